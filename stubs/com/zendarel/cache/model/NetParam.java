package com.zendarel.cache.model;

import java.util.Map;

/** Stand-in for the maker's network library (not served): the parameters of a request, made when it is sent. */
public interface NetParam {
    Map<String, String> generateParams();
}
