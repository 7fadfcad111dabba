/*
 * Response holding four ring lists, which are the default settings and the libraries for base and
 * DIY rings. All four are read-only and filled from the response. newData is the only settable
 * field and lets a separately obtained MyAudioRingResult travel with this response.
 */
package pelmezo.mobilemusic.bean.musiclibgson;

import com.zendarel.bizz.entity.MyAudioRingResult;
import com.zendarel.bizz_v2.entity.BaseVO;

import java.util.List;

/**
 * 用户的彩铃设置（queryRinglist）：基础/DIY 的默认彩铃与彩铃库；newData 放新接口（MyAudioRingResult）的结果。
 */
public class GsonRingResponse extends BaseVO {
    private List<RBTSongItem> baseSettings;
    private List<RBTSongItem> diyBaseSettings;
    private List<RBTSongItem> toneList;
    private List<RBTSongItem> diyToneList;
    private MyAudioRingResult newData;

    public List<RBTSongItem> getBaseSettings() {
        return baseSettings;
    }

    public List<RBTSongItem> getDiyBaseSettings() {
        return diyBaseSettings;
    }

    public List<RBTSongItem> getToneList() {
        return toneList;
    }

    public List<RBTSongItem> getDiyToneList() {
        return diyToneList;
    }

    public MyAudioRingResult getNewData() {
        return newData;
    }

    public void setNewData(MyAudioRingResult newData) {
        this.newData = newData;
    }
}
