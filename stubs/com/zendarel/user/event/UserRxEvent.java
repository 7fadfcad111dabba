package com.zendarel.user.event;

/**
 * Stand-in for the maker's sign-in library (not served): a change of the user posted on RxBus by
 * type, e.g. "request_member" when a membership was bought.
 */
public class UserRxEvent {
    private final String type;

    public UserRxEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
