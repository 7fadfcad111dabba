package com.zendarel.user.event;

/**
 * Stand-in for the maker's sign-in library (not served): the end of a payment, posted on RxBus by
 * type. Code "0000" is paid; any other code is not.
 */
public class PayFinishRxEvent {
    private final String code;

    public PayFinishRxEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
