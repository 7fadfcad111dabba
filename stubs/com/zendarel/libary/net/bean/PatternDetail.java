package com.zendarel.libary.net.bean;

/**
 * Stand-in for the maker's app library (not served): whether the mode switch shows, and its texts
 * for switching to ring mode (OFF), back to music mode (ON) and after a switch (ONSuccess).
 */
public class PatternDetail {
    private boolean needShow;
    private Detail rightDetailON;
    private Detail rightDetailOFF;
    private Detail rightDetailONSuccess;

    public boolean isNeedShow() {
        return needShow;
    }

    public Detail getRightDetailON() {
        return rightDetailON;
    }

    public Detail getRightDetailOFF() {
        return rightDetailOFF;
    }

    public Detail getRightDetailONSuccess() {
        return rightDetailONSuccess;
    }
}
