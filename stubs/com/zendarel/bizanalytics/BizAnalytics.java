package com.zendarel.bizanalytics;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the maker's analytics library (not served): events are written to the log and sent
 * nowhere; the upload interface is told of each one.
 */
public class BizAnalytics {
    private static final BizAnalytics INSTANCE = new BizAnalytics();
    private Map<String, String> globalContext;
    private OnUploadInterface onUploadInterface;

    /** Told when an event has been taken for upload. */
    public interface OnUploadInterface {
        void onUpload(String eventName);
    }

    public static BizAnalytics getInstance() {
        return INSTANCE;
    }

    public void setGlobalContext(Map<String, String> globalContext) {
        this.globalContext = globalContext;
    }

    public void setOnUploadInterface(OnUploadInterface onUploadInterface) {
        this.onUploadInterface = onUploadInterface;
    }

    public void addEvent(String name, String type, ParamMap params) {
        record(name, type, params);
    }

    public void addInstantEvent(String name, String type, ParamMap params) {
        record(name, type, params);
    }

    private void record(String name, String type, ParamMap params) {
        Log.d("BizAnalytics", name + " " + type + " " + params + " " + globalContext);
        if (onUploadInterface != null) {
            onUploadInterface.onUpload(name);
        }
    }
}
