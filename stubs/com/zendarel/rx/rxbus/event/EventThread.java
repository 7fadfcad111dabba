package com.zendarel.rx.rxbus.event;

/** Stand-in for the maker's RxBus (not served): the thread a subscriber method runs on. */
public enum EventThread {
    MAIN_THREAD
}
