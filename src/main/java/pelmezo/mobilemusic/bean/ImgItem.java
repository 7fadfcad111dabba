/*
 * Names one image by address and size code. Match the code as text, since reading "01" as a number
 * drops the leading zero.
 */
package pelmezo.mobilemusic.bean;

import java.io.Serializable;

/**
 * 一张图，imgSizeType 01 大图、02 中图、03 小图。
 */
public class ImgItem implements Serializable {
    private String imgSizeType;
    private String img;

    public String getImgSizeType() {
        return imgSizeType;
    }

    public String getImg() {
        return img;
    }
}
