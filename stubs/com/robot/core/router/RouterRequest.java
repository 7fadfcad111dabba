package com.robot.core.router;

import java.util.HashMap;

/** Stand-in for the Robot SDK (maker's library, not served): one parsed request to an action. */
public class RouterRequest {
    private final String domain;
    private final String provider;
    private final String action;
    private final String from;
    private final HashMap<String, String> data;
    private final Object requestObject;

    public RouterRequest(String domain, String provider, String action, String from,
                         HashMap<String, String> data, Object requestObject) {
        this.domain = domain;
        this.provider = provider;
        this.action = action;
        this.from = from;
        this.data = data;
        this.requestObject = requestObject;
    }

    public String getDomain() {
        return domain;
    }

    public String getProvider() {
        return provider;
    }

    public String getAction() {
        return action;
    }

    public String getFrom() {
        return from;
    }

    public HashMap<String, String> getData() {
        return data;
    }

    public Object getRequestObject() {
        return requestObject;
    }
}
