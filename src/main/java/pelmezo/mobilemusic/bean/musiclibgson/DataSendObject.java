/*
 * Carries two contact lists as one Serializable object: the whole address book and the subset
 * already using the ring service. The setters store the given list objects themselves, so the
 * caller and this holder share them until the object is serialized.
 */
package pelmezo.mobilemusic.bean.musiclibgson;

import java.io.Serializable;
import java.util.List;

/**
 * 通讯录页之间传递的联系人：全部联系人与已开通彩铃的联系人。
 */
public class DataSendObject implements Serializable {
    private List<ContactBean> mAllUserDatas;
    private List<ContactBean> mCMCCUserDatas;

    public List<ContactBean> getmAllUserDatas() {
        return mAllUserDatas;
    }

    public void setmAllUserDatas(List<ContactBean> mAllUserDatas) {
        this.mAllUserDatas = mAllUserDatas;
    }

    public List<ContactBean> getmCMCCUserDatas() {
        return mCMCCUserDatas;
    }

    public void setmCMCCUserDatas(List<ContactBean> mCMCCUserDatas) {
        this.mCMCCUserDatas = mCMCCUserDatas;
    }
}
