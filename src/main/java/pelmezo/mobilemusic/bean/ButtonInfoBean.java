/*
 * Holds one button of a server-sent dialog as a mutable pair of label and target address. Both
 * fields have setters, so a button can also be built on the client.
 */
package pelmezo.mobilemusic.bean;

import java.io.Serializable;

/**
 * 服务端弹窗上的一个按钮：文字与点击后要打开的地址。
 */
public class ButtonInfoBean implements Serializable {
    private String buttonText;
    /**
     * For dialog show types 0 and 98, the first button's address is the one opened.
     */
    private String actionUrl;

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }
}
