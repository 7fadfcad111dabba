/*
 * Holds an ordered list of RingSetChildBean groups. setGroupList replaces the contents only for a
 * non-empty list, so null or empty input leaves the current groups untouched.
 */
package pelmezo.mobilemusic.bean;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class RingSetExpandableListBean implements Serializable {
    private List<RingSetChildBean> groupList = new LinkedList<>();

    public List<RingSetChildBean> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<RingSetChildBean> groupList) {
        if(groupList != null && !groupList.isEmpty()){
            this.groupList.clear();
            this.groupList.addAll(groupList);
        }
    }
}
