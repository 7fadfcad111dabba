/*
 * Carries the one-key function query answer. Code and data have getters only, and info is a public
 * field.
 */
package pelmezo.mobilemusic.bean;

/**
 * 一键功能查询的应答：data 是功能标识。
 */
public class CheckOneKeyFunBean {
    private String code;
    public String info;
    private String data;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
