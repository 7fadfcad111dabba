/*
 * Pairs one run of dialog body text with the colour string it is drawn in. Both values are
 * read-only here.
 */
package pelmezo.mobilemusic.bean;

import java.io.Serializable;

/**
 * 弹窗正文中要着色的一段文字。
 */
public class ContentStyleBean implements Serializable {
    private String text;
    private String textColor;

    public String getText() {
        return text;
    }

    public String getTextColor() {
        return textColor;
    }
}
