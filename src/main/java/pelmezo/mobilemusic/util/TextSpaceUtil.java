package pelmezo.mobilemusic.util;

/**
 * 文本空格判断。
 */
public class TextSpaceUtil {

    public static boolean containsSpace(String text) {
        return text != null && text.indexOf(' ') >= 0;
    }
}
