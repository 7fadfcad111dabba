/*
 * Read-only holder of one template id, filled from response data and null when absent.
 */
package pelmezo.mobilemusic.bean.musiclibgson;

import java.io.Serializable;

/**
 * 专题使用的模板。
 */
public class Template implements Serializable {
    private String templateId;

    public String getTemplateId() {
        return templateId;
    }
}
