package com.zendarel.user;

/**
 * Stand-in for the maker's sign-in library (not served): checks on the current user and on a
 * phone's ring status ("toneStatus" / band-phone type: "0", "5", "6" China Mobile without the ring
 * function, "1" basic ring, "3"/"4" basic and video ring, "2" not China Mobile, "-1" or anything
 * else unknown).
 */
public class Util {

    /** Whether a user is signed in; when not and jump is true, the sign-in is started. */
    public static boolean checkIsLogin(boolean jump) {
        if (UserServiceManager.isLoginSuccess()) {
            return true;
        }
        if (jump) {
            UserServiceManager.startLogin();
        }
        return false;
    }

    /** A China Mobile number: every known status but "2". */
    public static boolean checkIsCMCCUser(String type) {
        return "0".equals(type) || "5".equals(type) || "6".equals(type) || checkIsCMCCRingUser(type);
    }

    /** A China Mobile number with the ring function open. */
    public static boolean checkIsCMCCRingUser(String type) {
        return "1".equals(type) || checkIsCMCCVideoRingUser(type);
    }

    /** A China Mobile number with the video ring function open. */
    public static boolean checkIsCMCCVideoRingUser(String type) {
        return "3".equals(type) || "4".equals(type);
    }
}
