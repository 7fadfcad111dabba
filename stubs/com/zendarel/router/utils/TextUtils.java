package com.zendarel.router.utils;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the maker's router library (not served): text helpers. */
public class TextUtils {
    /** The query of a uri as a map; a repeated key keeps its first value. */
    public static Map<String, String> splitQueryParameters(Uri uri) {
        Map<String, String> params = new HashMap<>();
        String query = uri.getEncodedQuery();
        if (query != null) {
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        return params;
    }
}
