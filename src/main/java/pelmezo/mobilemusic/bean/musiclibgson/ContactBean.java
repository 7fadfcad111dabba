/*
 * Models one address-book contact and derives what the list shows from it. The two predicates
 * classify toneStatus, getToneDescription turns that status into a label, and getSuspensionTag and
 * getHeadText pick the group letter and avatar text from the name. Only setToneStatus changes the
 * status, so a contact never updated keeps "-1" and reads as neither kind of user, with an empty
 * description.
 */
package pelmezo.mobilemusic.bean.musiclibgson;

import android.icu.text.Transliterator;
import com.indexlib.suspension.ISuspensionInterface;
import com.zendarel.bizz_v2.widget.CN;

import java.io.Serializable;

/**
 * 通讯录中的一个联系人，toneStatus 是查到的彩铃功能（默认 "-1" 未查询）：0 移动未开通, 1 基础彩铃, 3/4 音视频彩铃, 5/6 仅视频彩铃, 2 非移动。
 */
public class ContactBean implements Serializable, ISuspensionInterface, CN {
    private String desplayName;
    private String phoneNum;
    private String photoUri;
    private String toneStatus = "-1";
    private String color;
    private String returnCode;
    private String returnSummary;

    /**
     * Shared by all instances and built only once, on the first Chinese name seen; every creation
     * and use is guarded by the class lock in getSuspensionTag.
     */
    private static Transliterator sToLatin;

    public ContactBean() {
    }

    public ContactBean(String desplayName, String phoneNum, String photoUri) {
        this.desplayName = desplayName;
        this.phoneNum = phoneNum;
        this.photoUri = photoUri;
    }

    /**
     * 已开通（基础）彩铃：可以收彩铃。
     */
    public boolean isCMCCRingUser() {
        return "1".equals(toneStatus) || "3".equals(toneStatus) || "4".equals(toneStatus);
    }

    /**
     * 中国移动号码（查询过且不是非移动）。
     */
    public boolean isCMCCUser() {
        // True for any non-empty status other than "-1" and "2", so "0" (no ring service yet)
        // still counts; null or empty gives false.
        return toneStatus != null && !"-1".equals(toneStatus) && !"2".equals(toneStatus) && toneStatus.length() > 0;
    }

    /**
     * 列表中号码下方的说明。
     */
    public String getToneDescription() {
        // Any status not matched here, including the default "-1", falls through to an empty
        // string rather than a label.
        if ("2".equals(toneStatus)) {
            return "非中国移动用户";
        } else if ("0".equals(toneStatus)) {
            return "未开通彩铃";
        } else if ("5".equals(toneStatus) || "6".equals(toneStatus)) {
            return "仅开通视频彩铃";
        } else if (isCMCCRingUser()) {
            return "已开通彩铃";
        }
        return "";
    }

    /**
     * 通讯录分组的字母：名字第一个字（汉字取拼音）的大写首字母，其它为 "#"。
     */
    @Override
    public String getSuspensionTag() {
        if (desplayName == null || desplayName.trim().length() == 0) {
            return "#";
        }
        String first = desplayName.trim().substring(0, 1);
        // Only a first character from U+4E00 to U+9FA5 is transliterated, e.g. 李 becomes "li" and
        // groups under "L"; other characters are used as they are.
        if (first.charAt(0) >= 0x4E00 && first.charAt(0) <= 0x9FA5) {
            // The class lock makes the lazy creation happen once and stops two threads from using
            // the single shared transliterator at the same time.
            synchronized (ContactBean.class) {
                if (sToLatin == null) {
                    sToLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
                }
                first = sToLatin.transliterate(first);
            }
        }
        // A first character that is not A to Z after upper-casing, such as a digit, groups under
        // "#", and so does an empty transliteration.
        char c = first.length() > 0 ? Character.toUpperCase(first.charAt(0)) : '#';
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    /**
     * 没有头像时圆形头像上的字：名字的第一个字，没有名字时为号码的最后一位。
     */
    public String getHeadText() {
        if (desplayName != null && desplayName.trim().length() > 0) {
            return desplayName.trim().substring(0, 1);
        }
        if (phoneNum != null && phoneNum.length() > 0) {
            // With no usable name the avatar shows the number's last character, e.g. "12345" gives
            // "5"; with neither name nor number it is empty.
            return phoneNum.substring(phoneNum.length() - 1);
        }
        return "";
    }

    public String getDesplayName() {
        return desplayName;
    }

    public void setDesplayName(String desplayName) {
        this.desplayName = desplayName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getPhotoUri() {
        return photoUri;
    }

    public String getToneStatus() {
        return toneStatus;
    }

    public void setToneStatus(String toneStatus) {
        this.toneStatus = toneStatus;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnSummary() {
        return returnSummary;
    }

    public void setReturnSummary(String returnSummary) {
        this.returnSummary = returnSummary;
    }

    /** The name, whose pinyin sorts and groups the contact list. */
    @Override
    public String chinese() {
        return desplayName;
    }
}
