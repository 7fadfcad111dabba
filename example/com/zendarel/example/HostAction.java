/*
 * Answers the ring module's router calls on the host's behalf by dispatching on the request's type
 * parameter. invoke reads the string data map, runs one branch and always returns code 0 with the
 * branch's result, which is null for setters and unknown types. The getter and setter branches
 * share HostSettings, so a setter changes what the matching getter later returns. Page routes go
 * through open, which rewrites the path and extras before handing them to Router along with an
 * activity to start from.
 */
package com.zendarel.example;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.robot.core.RobotAction;
import com.robot.core.router.RobotActionResult;
import com.robot.core.router.RouterRequest;
import com.zendarel.cache.model.NetHeader;
import com.zendarel.router.launcher.Router;

import java.util.HashMap;
import java.util.Map;

/**
 * The host app's answers to the ring module: {@code migu://com.zendarel.lib_app:app/app/ringMain?type=...}.
 * Routes open through the router; the getters answer from the host's settings, the setters change
 * them; the other types are taken and do nothing, as the host's own pages are not here.
 */
public class HostAction implements RobotAction {
    private static final String MGMUSIC = "mgmusic://";
    /**
     * Serves as the start context when the caller is not an activity, and as the fallback context
     * for the content resolver.
     */
    private final RingHostApplication app;
    private final HostSettings settings;

    HostAction(RingHostApplication app, HostSettings settings) {
        this.app = app;
        this.settings = settings;
    }

    @Override
    public String getName() {
        return "ringMain";
    }

    @Override
    public boolean isAsync(Context context, RouterRequest request) {
        return false;
    }

    @Override
    public RobotActionResult invoke(Context context, RouterRequest request) {
        Map<String, String> data = request.getData();
        String type = data.get("type");
        Object result = null;
        // A missing type falls through to the default and returns a null result.
        switch (type == null ? "" : type) {
            case "routeToPage_stringPath":
                result = open(context, data.get("routePath"), data.get("request_code"), request.getRequestObject());
                break;
            case "routeToAllPage":
                result = open(context, data.get("path"), data.get("request_code"), request.getRequestObject());
                break;
            case "getAIUIWakeUp":
            case "getIsFromColorRingMainPage":
            case "isNeedFlowWarning":
            case "getFirstScanFlag":
            case "getFlowTipsIsOpen":
            case "getIsDarkPackge":
            case "getIsDarkOrPersonalPackage":
                result = settings.getBoolean(type);
                break;
            case "getCurrentSendCailingPhone":
            case "getAmberSid":
                result = settings.get(type);
                break;
            case "setFlowWarning":
                // Setters store the raw string under the key the matching getter reads, so
                // setFlowWarning with warning=true later shows in isNeedFlowWarning.
                settings.set("isNeedFlowWarning", data.get("warning"));
                break;
            case "saveFirstScanMusic":
                settings.set("getFirstScanFlag", data.get("isFirstScan"));
                break;
            case "setFlowTipsIsOpen":
                settings.set("getFlowTipsIsOpen", data.get("flowTipsIsOpen"));
                break;
            case "stringMatch":
                result = matches(data.get("value"), data.get("keyword"));
                break;
            case "cardHeaderParams":
                result = cardHeader(data);
                break;
            case "getDefaultMapHeaders":
                result = settings.withPrefix("header.");
                break;
            case "getDataColumnFromUri4kitkat":
                result = dataColumn(context, data);
                break;
            default:
                break;
        }
        return new RobotActionResult.Builder().code(0).msg("request success!").result(result).build();
    }

    /** Opens a route through the router; a "mgmusic://" prefix is dropped and a query goes into the extras. */
    private Boolean open(Context context, String path, String requestCode, Object extras) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        if (path.startsWith(MGMUSIC)) {
            path = path.substring(MGMUSIC.length());
        }
        // A Bundle passed as the request object is filled in place; anything else is replaced by a
        // new bundle.
        Bundle bundle = extras instanceof Bundle ? (Bundle) extras : new Bundle();
        int q = path.indexOf('?');
        if (q >= 0) {
            Uri uri = Uri.parse(path);
            for (String key : uri.getQueryParameterNames()) {
                // Query values are put as strings and overwrite any key the bundle already had.
                bundle.putString(key, uri.getQueryParameter(key));
            }
            path = path.substring(0, q);
        }
        // Start from the calling activity, else the host's top activity, else the application.
        Context from = context instanceof Activity ? context : app.getTopActivity() != null ? app.getTopActivity() : app;
        // An empty code means 0; a non-numeric code throws NumberFormatException.
        int code = TextUtils.isEmpty(requestCode) ? 0 : Integer.parseInt(requestCode);
        return Router.getInstance().navigation(from, path, bundle, code);
    }

    private static Boolean matches(String value, String keyword) {
        // The match is case-insensitive containment: value "Hello World" with keyword "WORLD"
        // matches, while an empty or missing side never does.
        return !TextUtils.isEmpty(value) && !TextUtils.isEmpty(keyword)
                && value.toLowerCase().contains(keyword.toLowerCase());
    }

    /** The card pages' headers: the default headers, the template version and the caller's own. */
    private NetHeader cardHeader(Map<String, String> data) {
        final Map<String, String> headers = settings.withPrefix("header.");
        // The caller's version replaces any default version header, and entries in othersHeaderMap
        // override both.
        headers.put("version", data.get("version"));
        // A missing JSON string makes Gson return null, and then nothing is merged.
        Map<String, String> others = new Gson().fromJson(data.get("othersHeaderMap"), new TypeToken<Map<String, String>>() {
        }.getType());
        if (others != null) {
            headers.putAll(others);
        }
        return new NetHeader() {
            @Override
            public Map<String, String> generateHeaders() {
                // Each call returns a fresh copy, so a caller that changes the result does not
                // alter later headers.
                return new HashMap<>(headers);
            }
        };
    }

    /** The file path of a content uri, from its "_data" column. */
    private String dataColumn(Context context, Map<String, String> data) {
        String selection = TextUtils.isEmpty(data.get("selection")) ? null : data.get("selection");
        String args = data.get("selectionArgs");
        Context ctx = context != null ? context : app;
        try (Cursor cursor = ctx.getContentResolver().query(Uri.parse(data.get("uri")), new String[]{"_data"},
                selection, TextUtils.isEmpty(args) ? null : args.split("\\|"), null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        // No row, or a null cursor, gives an empty path rather than null.
        return "";
    }
}
