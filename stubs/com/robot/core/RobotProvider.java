package com.robot.core;

/** Stand-in for the Robot SDK (maker's library, not served): a named provider that groups actions of a domain. */
public abstract class RobotProvider {
    protected abstract String getName();
}
