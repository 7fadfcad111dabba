/*
 * Mutable holder for a chosen source: its type code, id, path and name, each with a plain getter
 * and setter and no validation. Unset fields stay at their defaults, 0 for the type and null for
 * the strings.
 */
package pelmezo.mobilemusic.lib.ring.diy.clip.params;

public class ResultInfo {
    /**
     * The type is kept as a raw int, and no range of values is enforced here.
     */
    private int source_type;
    private String source_id;
    private String source_path;
    private String source_name;

    public String getSource_id() {
        return source_id;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }

    public int getSource_type() {
        return source_type;
    }

    public void setSource_type(int source_type) {
        this.source_type = source_type;
    }

    public String getSource_path() {
        return source_path;
    }

    public void setSource_path(String source_path) {
        this.source_path = source_path;
    }

    public String getSource_name() {
        return source_name;
    }

    public void setSource_name(String source_name) {
        this.source_name = source_name;
    }

}
