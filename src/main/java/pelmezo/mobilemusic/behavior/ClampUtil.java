/*
 * Returns value pinned to min or max when it falls outside that range.
 */
package pelmezo.mobilemusic.behavior;

class ClampUtil {

    static int clamp(int value, int min, int max) {
        return value < min ? min : (value > max ? max : value);
    }

}
