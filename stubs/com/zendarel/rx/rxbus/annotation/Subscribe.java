package com.zendarel.rx.rxbus.annotation;

import com.zendarel.rx.rxbus.event.EventThread;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the maker's RxBus (not served): marks a one-argument method that receives events
 * posted under {@link #code()}, or, without a code, events posted by type alone.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    long NO_CODE = Long.MIN_VALUE;

    long code() default NO_CODE;

    EventThread thread() default EventThread.MAIN_THREAD;
}
