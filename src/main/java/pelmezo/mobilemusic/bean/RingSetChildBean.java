/*
 * Holds a group of RBTSongItem entries plus a running number. setChildList appends non-empty input
 * and ignores null or empty input; setNumber adds (5 then 3 gives 8), while replaceNumber
 * overwrites.
 */
package pelmezo.mobilemusic.bean;

import pelmezo.mobilemusic.bean.musiclibgson.RBTSongItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RingSetChildBean implements Serializable{
    private List<RBTSongItem> childList = new ArrayList<>();
    private int number = 0;

    public List<RBTSongItem> getChildList() {
        return childList;
    }

    public void setChildList(List<RBTSongItem> childList) {
        if(childList != null && !childList.isEmpty()){
            this.childList.addAll(childList);
        }
    }

    public int getNumber() {
        return number;
    }

    public void replaceNumber(int number) {
        this.number = number;
    }

    public void setNumber(int number) {
        this.number = this.number + number;
    }
}
