/*
 * Extends NetResult with counts and lists of UIAudioRingBean items: a collect count with a ring
 * list, setting and idle counts each with a list, and an all-items list. It only stores what
 * callers set, and no method derives one list from another, so allBeanList does not follow
 * settingList or idleList unless a caller keeps them in step.
 */
package pelmezo.mobilemusic.renascence.data.entity;

import com.zendarel.android.entity.NetResult;

import java.util.List;

public class UIMyRingBean extends NetResult {

    private int collectCount;

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public List<UIAudioRingBean> getRingList() {
        return ringList;
    }

    public void setRingList(List<UIAudioRingBean> ringList) {
        this.ringList = ringList;
    }

    private List<UIAudioRingBean> ringList;

    /**
     * The setting and idle counts are strings, unlike the int collectCount, and nothing checks
     * them against the sizes of their lists.
     */
    private String settingCount;
    private String idleCount;
    private List<UIAudioRingBean> settingList;
    private List<UIAudioRingBean> idleList;

    /**
     * Null until set; the getter returns the stored list itself, so changes a caller makes to it
     * show up here.
     */
    private List<UIAudioRingBean> allBeanList;

    public String getSettingCount() {
        return settingCount;
    }

    public void setSettingCount(String settingCount) {
        this.settingCount = settingCount;
    }

    public String getIdleCount() {
        return idleCount;
    }

    public void setIdleCount(String idleCount) {
        this.idleCount = idleCount;
    }

    public List<UIAudioRingBean> getSettingList() {
        return settingList;
    }

    public void setSettingList(List<UIAudioRingBean> settingList) {
        this.settingList = settingList;
    }

    public List<UIAudioRingBean> getIdleList() {
        return idleList;
    }

    public void setIdleList(List<UIAudioRingBean> idleList) {
        this.idleList = idleList;
    }

    public List<UIAudioRingBean> getAllBeanList() {
        return allBeanList;
    }

    public void setAllBeanList(List<UIAudioRingBean> allBeanList) {
        this.allBeanList = allBeanList;
    }
}
