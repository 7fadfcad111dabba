package pelmezo.mobilemusic.util;

/**
 * 铃音名校验前的过滤：去掉 U+0800–U+4E00 区间内属于中文的字符（中文标点、〇、扩展 A 区汉字和“一”），
 * 剩下的才按非中文文字检查。
 */
public class StringFilter {

    public static String stripFilterChars(String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll("[\u3000-\u303f\u3400-\u4dbf\u4e00]", "");
    }
}
