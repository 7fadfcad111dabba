package com.zendarel.rx.rxbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zendarel.rx.rxbus.annotation.Subscribe;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the maker's event bus (not served). {@link #init} registers a subscriber's
 * {@link Subscribe} methods; {@link #post(long, Object)} delivers an event to the methods of that
 * code whose parameter takes it, {@link #post(Object)} to the methods without a code; main-thread
 * methods run on the main thread, at once when posted from it. {@link #destroy} unregisters.
 */
public class RxBus {
    private static final String TAG = "RxBus";
    private static final RxBus INSTANCE = new RxBus();

    private final Map<Object, List<Method>> subscribers = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void init(Object subscriber) {
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes().length == 1) {
                    method.setAccessible(true);
                    methods.add(method);
                }
            }
        }
        subscribers.put(subscriber, methods);
    }

    public void destroy(Object subscriber) {
        if (subscriber != null) {
            subscribers.remove(subscriber);
        }
    }

    public void post(long code, Object event) {
        deliver(code, event);
    }

    public void post(Object event) {
        deliver(Subscribe.NO_CODE, event);
    }

    private void deliver(long code, Object event) {
        for (Map.Entry<Object, List<Method>> entry : subscribers.entrySet()) {
            for (Method method : entry.getValue()) {
                if (method.getAnnotation(Subscribe.class).code() == code && accepts(method.getParameterTypes()[0], event)) {
                    invoke(entry.getKey(), method, event);
                }
            }
        }
    }

    private void invoke(final Object subscriber, final Method method, final Object event) {
        Runnable call = new Runnable() {
            @Override
            public void run() {
                if (!subscribers.containsKey(subscriber)) {
                    return;
                }
                try {
                    method.invoke(subscriber, event);
                } catch (IllegalAccessException e) {
                    Log.e(TAG, "cannot call " + method, e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    Log.e(TAG, "subscriber failed: " + method, cause);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            call.run();
        } else {
            mainHandler.post(call);
        }
    }

    private static boolean accepts(Class<?> type, Object event) {
        if (event == null) {
            return !type.isPrimitive();
        }
        if (type.isPrimitive()) {
            type = type == boolean.class ? Boolean.class : type == int.class ? Integer.class
                    : type == long.class ? Long.class : type == double.class ? Double.class
                    : type == float.class ? Float.class : type;
        }
        return type.isInstance(event);
    }
}
