/*
 * Carries code, data and info strings, each bound by Gson to the same-named JSON key, and is
 * Java-serializable.
 */
package pelmezo.mobilemusic.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MvCutImgBean implements Serializable {
    @SerializedName("code")
    public String code;

    @SerializedName("data")
    public String data;

    @SerializedName("info")
    public String info;

}
