package com.zendarel.cache.model;

import java.util.Map;

/** Stand-in for the maker's network library (not served): the headers of a request, made when it is sent. */
public interface NetHeader {
    Map<String, String> generateHeaders();
}
