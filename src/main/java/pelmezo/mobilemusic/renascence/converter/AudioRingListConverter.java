/*
 * Flattens a MyAudioRingResult into one allBeanList: setting rows with state 0 come first, then
 * idle rows with state 1, all of item type 1. Both section builders copy the entry fields, set the
 * action buttons through setActionVisibility, and mark the final row of their own section as
 * lastItem. A result without data returns null. Missing sections or empty lists add nothing, so
 * the returned list can be empty.
 */
package pelmezo.mobilemusic.renascence.converter;

import pelmezo.mobilemusic.renascence.data.entity.UIAudioRingBean;
import pelmezo.mobilemusic.renascence.data.entity.UIMyRingBean;

import com.zendarel.android.converter.IConverter;
import com.zendarel.bizz.entity.MyAudioRingResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 非热音的彩铃列表转换类
 */
public class AudioRingListConverter implements IConverter<UIMyRingBean, MyAudioRingResult> {

    @Override
    public UIMyRingBean convert(MyAudioRingResult myAudioRingResult) {
        // Same as calling convertResult directly.
        return convertResult(myAudioRingResult);
    }

    public UIMyRingBean convertResult(MyAudioRingResult myAudioRingResult) {
        UIMyRingBean uiMyRingBean ;
        // The result itself must not be null, since getData is called on it directly. Missing data
        // is the only case that returns null.
        if (myAudioRingResult.getData() == null )
            return null ;
        uiMyRingBean = new UIMyRingBean() ;
        // Setting rows are added before idle rows. For example, 2 setting and 3 idle entries give
        // 5 rows, with lastItem true at positions 1 and 4.
        ArrayList<UIAudioRingBean> uiAudioRingAllBean = new ArrayList<>() ;
        if ( myAudioRingResult.getData().getSetting() != null ) {
            //设置状态下的彩铃集合
            List<MyAudioRingResult.DataBean.SettingBean.ListBean> singleList = myAudioRingResult.getData().getSetting().getList() ;
            if (singleList != null && !singleList.isEmpty()) {
                // State 0 marks setting rows and selects the free/delete/share buttons.
                uiAudioRingAllBean.addAll(createSettingBeans(singleList, 0));
            }
        }
        if ( myAudioRingResult.getData().getIdle() != null ) {
            List<MyAudioRingResult.DataBean.IdleBean.ListBeanX> idleList = myAudioRingResult.getData().getIdle().getList() ;
            if (idleList != null && !idleList.isEmpty() ) {
                // Idle rows follow with state 1. createIdleBeans stores the state and sets the
                // visibility flags.
                uiAudioRingAllBean.addAll(createIdleBeans(idleList, 1));
            }
        }
        // 总的数据集合
        uiMyRingBean.setAllBeanList(uiAudioRingAllBean);
        return uiMyRingBean ;
    }

    /**
     * 循环创建设置里面的具体条目
     * @param settingList
     * @param videoRingState
     * @return
     */
    private ArrayList<UIAudioRingBean> createSettingBeans( List<MyAudioRingResult.DataBean.SettingBean.ListBean> settingList, int videoRingState) {
        // Entries are read without a null check, so the source list must hold no null items.
        ArrayList<UIAudioRingBean> singleBeanList = new ArrayList<>();
        for (int i = 0; i < settingList.size(); i++) {
            MyAudioRingResult.DataBean.SettingBean.ListBean item = settingList.get(i);
            // 实例化条目对象
            UIAudioRingBean uiAudioNotCmccBean = new UIAudioRingBean();
            //条目类型
            uiAudioNotCmccBean.setItemViewType(1);
            // The same state is stored on the row and passed to setActionVisibility below, so the
            // stored state and the buttons shown always agree.
            uiAudioNotCmccBean.setVideoRingState(videoRingState);
            // Every row starts visible; these lists have no collapsed part.
            uiAudioNotCmccBean.setHide(false);//显示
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
            uiAudioNotCmccBean.setSettingId(item.getSettingId());
            uiAudioNotCmccBean.setDiyType(item.getDiyType());
            uiAudioNotCmccBean.setCanDelay(item.getCanDelay()?1:0);
            uiAudioNotCmccBean.setDelayStatus(item.getDelayStatus());
            // Visibility depends only on the state, not on any copied field, so it can be set
            // after the copying.
            setActionVisibility(uiAudioNotCmccBean, videoRingState);
            //添加数据
            if (i == settingList.size() - 1) {
                uiAudioNotCmccBean.setLastItem(true);//是条目中的最后一条
            }
            singleBeanList.add(uiAudioNotCmccBean);
        }
        return singleBeanList;
    }

    /**
     * 空闲状态下的数据转换
     * @param idleList
     * @param videoRingState
     * @return
     */
    private ArrayList<UIAudioRingBean> createIdleBeans(List<MyAudioRingResult.DataBean.IdleBean.ListBeanX> idleList, int videoRingState) {
        // Copies the same fields and action-button visibility flags as createSettingBeans.
        ArrayList<UIAudioRingBean> singleBeanList = new ArrayList<>();
        for (int i = 0; i < idleList.size(); i++) {
            MyAudioRingResult.DataBean.IdleBean.ListBeanX item = idleList.get(i);
            // 实例化条目对象
            UIAudioRingBean uiAudioNotCmccBean = new UIAudioRingBean();
            //条目类型
            uiAudioNotCmccBean.setItemViewType(1);
            // State 1 comes from convertResult and marks idle rows.
            uiAudioNotCmccBean.setVideoRingState(videoRingState);
            uiAudioNotCmccBean.setHide(false);//显示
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
            uiAudioNotCmccBean.setDiyType(item.getDiyType());
            uiAudioNotCmccBean.setCanDelay(item.getCanDelay()?1:0);
            uiAudioNotCmccBean.setDelayStatus(item.getDelayStatus());
            uiAudioNotCmccBean.setSettingId(item.getSettingId());
            setActionVisibility(uiAudioNotCmccBean, videoRingState);

            //添加最后一次条目
            if (i == idleList.size() - 1) {
                uiAudioNotCmccBean.setLastItem(true);//是条目中的最后一条
            }
            singleBeanList.add(uiAudioNotCmccBean);
        }
        return singleBeanList;
    }

    /**
     * The action buttons a row shows: free/delete/share in state 0, use/delete/share in state 1.
     */
    private void setActionVisibility(UIAudioRingBean uiAudioNotCmccBean, int videoRingState) {
        // Any state other than 0 or 1 sets none of the four flags, leaving them at the bean's
        // defaults.
        if (videoRingState == 0) {//显示免费/删除/分享
            uiAudioNotCmccBean.setFreeVisibility(true);//免费显示
            uiAudioNotCmccBean.setDeleteVisibility(true);//删除显示
            uiAudioNotCmccBean.setShareVisibility(true);//分享显示
        }else if (videoRingState == 1) {//显示使用/删除/分享
            uiAudioNotCmccBean.setUseVisibility(true);//使用显示
            uiAudioNotCmccBean.setDeleteVisibility(true);//删除显示
            uiAudioNotCmccBean.setShareVisibility(true);//分享显示
        }
    }
}
