package com.robot.core.multiprocess;

/** Stand-in for the Robot SDK (maker's library, not served): a module's logic, created once when registered. */
public class BasePresenterLogic {
    public void onCreate() {
    }
}
