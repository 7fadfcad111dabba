/*
 * An immutable event pairing a type string with an optional payload. The one-argument constructor
 * leaves data null, so receivers must check it before casting.
 */
package pelmezo.mobilemusic.renascence.ring.openring;

/**
 * 开通彩铃功能的结果事件，type 如 OPEN_BASIC_RINGTONE_SUCCESS；data 为附带数据（如支付价格）。
 */
public class OpenRingEvent {
    private String type;
    private Object data;

    public OpenRingEvent(String type) {
        this.type = type;
    }

    public OpenRingEvent(String type, Object data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
