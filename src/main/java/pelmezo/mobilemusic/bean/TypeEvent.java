/*
 * Carries an event type code and an untyped payload. Receivers must cast data to whatever that
 * type code sends.
 */
package pelmezo.mobilemusic.bean;

/**
 * 按 type 区分的通用事件（支付结果、刷新等），data 为附带数据。
 */
public class TypeEvent {
    public int type;
    private Object data;

    public TypeEvent() {
    }

    public TypeEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
