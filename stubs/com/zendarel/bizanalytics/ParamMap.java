package com.zendarel.bizanalytics;

import java.util.HashMap;

/** Stand-in for the maker's analytics library (not served): an event's parameters. */
public class ParamMap extends HashMap<String, Object> {
}
