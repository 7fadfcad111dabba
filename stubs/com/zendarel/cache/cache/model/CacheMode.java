package com.zendarel.cache.cache.model;

/**
 * Stand-in for the maker's network library (not served): how a request uses the response cache.
 * The stand-in keeps no cache, so every request goes to the network.
 */
public enum CacheMode {
    NO_CACHE
}
