/*
 * Builds a flat allBeanList for another user's rings, setting rows before idle rows, with every
 * row given state 2 and the others flag. The two builders copy display and playback fields only.
 * They set no action-button visibility, lastItem, settingId, diyType or delay fields, so these
 * stay at the bean's defaults. The input must not be null, because getData is called on it
 * directly. A result without data yields null.
 */
package pelmezo.mobilemusic.renascence.converter;

import pelmezo.mobilemusic.renascence.data.entity.UIAudioRingBean;
import pelmezo.mobilemusic.renascence.data.entity.UIMyRingBean;

import com.zendarel.android.converter.IConverter;
import com.zendarel.bizz.entity.MyAudioRingResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 表示其它Ta的彩铃
 */
public class AudioRingOthersConverter implements IConverter<UIMyRingBean, MyAudioRingResult> {

    @Override
    public UIMyRingBean convert(MyAudioRingResult myAudioRingResult) {
        // Same as calling convertResult directly.
        return convertResult(myAudioRingResult);
    }

    /**
     * When data is present, a missing setting or idle section is skipped, and their lists are
     * checked as well. Missing data returns null.
     */
    public UIMyRingBean convertResult(MyAudioRingResult myAudioRingResult) {
        // 设置中的歌曲集合
        List<MyAudioRingResult.DataBean.SettingBean.ListBean> settingList;
        // 空闲中的歌曲集合
        List<MyAudioRingResult.DataBean.IdleBean.ListBeanX> idleList;
        UIMyRingBean uiMyRingBean ;
        // This branch is the only one that builds a bean; without data the method returns null.
        if (myAudioRingResult.getData() != null ) {
            uiMyRingBean = new UIMyRingBean() ;
            ArrayList<UIAudioRingBean> uiAudioRingAllBean = new ArrayList<>() ;
            // Resolving the list through a ternary lets a missing section count as a null list, so
            // it is skipped without a separate check.
            settingList = myAudioRingResult.getData().getSetting() != null
                    ? myAudioRingResult.getData().getSetting().getList() : null;
            if (settingList != null && !settingList.isEmpty()) {
                // Both sections use state 2, so setting and idle rows carry the same state and can
                // be told apart only by their order in the list.
                uiAudioRingAllBean.addAll(createSettingBeans(settingList,2));
            }
            idleList = myAudioRingResult.getData().getIdle() != null
                    ? myAudioRingResult.getData().getIdle().getList() : null ;
            if (idleList != null && !idleList.isEmpty() ) {
                uiAudioRingAllBean.addAll(createIdleBeans(idleList,2));
            }
             // 总的数据集合
            uiMyRingBean.setAllBeanList(uiAudioRingAllBean);
        } else {
            uiMyRingBean = null ;
        }
        return uiMyRingBean ;
    }

    /**
     * 创建设置里面的其它Ta的彩铃集合
     * @param list
     * @param videoRingState
     * @return
     */
    private ArrayList<UIAudioRingBean> createSettingBeans(List<MyAudioRingResult.DataBean.SettingBean.ListBean> list, int videoRingState) {
        ArrayList<UIAudioRingBean> singleBeanList = new ArrayList<>();
        // Entries are read without a null check, so the list must hold no null items.
        for (int i = 0; i < list.size(); i++) {
            MyAudioRingResult.DataBean.SettingBean.ListBean item = list.get(i);
            // 实例化条目对象
            UIAudioRingBean uiAudioNotCmccBean = new UIAudioRingBean();
            //条目类型
            uiAudioNotCmccBean.setItemViewType(1);
            uiAudioNotCmccBean.setVideoRingState(videoRingState);
            uiAudioNotCmccBean.setHide(false);//显示
            // Every row built here is flagged as another user's ring.
            uiAudioNotCmccBean.setOthers(true);
            uiAudioNotCmccBean.setValidateDate(item.getValidateDate());
            uiAudioNotCmccBean.setIsDiy(item.getIsDiy());
            uiAudioNotCmccBean.setStatus(item.getStatus());
            uiAudioNotCmccBean.setCopyrightId(item.getCopyrightId());
            uiAudioNotCmccBean.setContentId(item.getContentId());
            uiAudioNotCmccBean.setResourceType(item.getResourceType());
            uiAudioNotCmccBean.setWillExpire(item.getWillExpire());
            uiAudioNotCmccBean.setRbtType(item.getRbtType());
            uiAudioNotCmccBean.setRbtName(item.getRbtName());
            uiAudioNotCmccBean.setAuthor(item.getAuthor());
            uiAudioNotCmccBean.setCoverImg(item.getCoverImg());
            uiAudioNotCmccBean.setListenCount(item.getListenCount());
            uiAudioNotCmccBean.setPlayUrlPath(item.getPlayUrlPath());
            // No lastItem is set, so no row in this converter's output is marked as last.
            singleBeanList.add(uiAudioNotCmccBean);
        }
        return singleBeanList;
    }

    /**
     * 创建空闲状态中其它Ta的彩铃集合
     * @param list
     * @param videoRingState
     * @return
     */
    private ArrayList<UIAudioRingBean> createIdleBeans(List<MyAudioRingResult.DataBean.IdleBean.ListBeanX> list, int videoRingState) {
        ArrayList<UIAudioRingBean> singleBeanList = new ArrayList<>();
        // Same rules as createSettingBeans: no null check, state and the others flag on every row,
        // no lastItem.
        for (int i = 0; i < list.size(); i++) {
            MyAudioRingResult.DataBean.IdleBean.ListBeanX item = list.get(i);
            // 实例化条目对象
            UIAudioRingBean uiAudioNotCmccBean = new UIAudioRingBean();
            //条目类型
            uiAudioNotCmccBean.setItemViewType(1);
            uiAudioNotCmccBean.setVideoRingState(videoRingState);
            uiAudioNotCmccBean.setHide(false);//显示
            uiAudioNotCmccBean.setOthers(true);
            uiAudioNotCmccBean.setValidateDate(item.getValidateDate());
            uiAudioNotCmccBean.setIsDiy(item.getIsDiy());
            uiAudioNotCmccBean.setStatus(item.getStatus());
            uiAudioNotCmccBean.setCopyrightId(item.getCopyrightId());
            uiAudioNotCmccBean.setContentId(item.getContentId());
            uiAudioNotCmccBean.setResourceType(item.getResourceType());
            uiAudioNotCmccBean.setWillExpire(item.getWillExpire());
            uiAudioNotCmccBean.setRbtType(item.getRbtType());
            uiAudioNotCmccBean.setRbtName(item.getRbtName());
            uiAudioNotCmccBean.setAuthor(item.getAuthor());
            uiAudioNotCmccBean.setCoverImg(item.getCoverImg());
            uiAudioNotCmccBean.setListenCount(item.getListenCount());
            uiAudioNotCmccBean.setPlayUrlPath(item.getPlayUrlPath());
            singleBeanList.add(uiAudioNotCmccBean);
        }
        return singleBeanList;
    }
}
