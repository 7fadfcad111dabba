package com.zendarel.rx.lifecycle;

/**
 * Stand-in for the maker's Rx lifecycle library (not served): something with a life (an activity or
 * a fragment) that requests can be bound to; once it is destroyed their answers are dropped.
 */
public interface ILifeCycle {
    boolean isDestroyed();
}
