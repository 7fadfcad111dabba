/*
 * Read-only business option whose type, price and params have getters only, so they come from
 * response data; an absent price reads as 0.
 */
package pelmezo.mobilemusic.bean.musiclibgson;

import java.io.Serializable;

/**
 * 一种可用的业务（订购方式）：bizType 28/30 等，price 单位为分。
 */
public class BizsBean implements Serializable {
    private String bizType;
    private int price;
    private String params;

    public String getBizType() {
        return bizType;
    }

    public int getPrice() {
        return price;
    }

    public String getParams() {
        return params;
    }
}
