package com.zendarel.router.facade.enums;

/** Stand-in for the maker's router library (not served): what a route leads to. */
public enum RouteType {
    ACTIVITY
}
