/*
 * Describes a dialog the server asks the client to handle. showType picks the behaviour, text and
 * textStyle give the body and its coloured runs, and buttonList gives the actions.
 */
package pelmezo.mobilemusic.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 服务端下发的弹窗（get-next-operation 等）。showType: 99 直接继续, 0/98 打开第一个按钮的地址, 1 成功提示, 2 弹窗。
 */
public class DialogInfoBean implements Serializable {
    /**
     * Kept as a String, so checks against 99, 0, 98, 1 or 2 must compare text, not numbers.
     */
    private String showType;
    private String title;
    private String text;
    private List<ContentStyleBean> textStyle;
    private List<ButtonInfoBean> buttonList;
    /**
     * A primitive flag that is never filled from the server data; it reads false until the client
     * calls the setter.
     */
    private boolean needFinishActivity; //关闭弹窗后是否结束页面，客户端设置

    public String getShowType() {
        return showType;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<ContentStyleBean> getTextStyle() {
        return textStyle;
    }

    public List<ButtonInfoBean> getButtonList() {
        return buttonList;
    }

    public void setButtonList(List<ButtonInfoBean> buttonList) {
        this.buttonList = buttonList;
    }

    public boolean isNeedFinishActivity() {
        return needFinishActivity;
    }

    public void setNeedFinishActivity(boolean needFinishActivity) {
        this.needFinishActivity = needFinishActivity;
    }
}
