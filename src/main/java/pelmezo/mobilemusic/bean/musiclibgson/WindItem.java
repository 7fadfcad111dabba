/*
 * Read-only record pairing a number and an order time with the ordered ring as an RBTSongItem,
 * which is null when the data lacks it.
 */
package pelmezo.mobilemusic.bean.musiclibgson;

import java.io.Serializable;

/**
 * 风向标的一条：谁（msisdn）在何时订了哪首彩铃。
 */
public class WindItem implements Serializable {
    private String msisdn;
    private String orderTime;
    private RBTSongItem rbtTone;

    public String getMsisdn() {
        return msisdn;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public RBTSongItem getRbtTone() {
        return rbtTone;
    }
}
