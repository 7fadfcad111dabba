/*
 * Maps a MyAudioRingResult into a UIMyRingBean that keeps the idle and setting sections apart,
 * each with its own count string and list of UIAudioRingBean rows. convert and convertResult both
 * lead to convertDetail. A null result gives null, while a result without data gives an empty
 * UIMyRingBean. Every copied row gets template 212; idle rows get ringType 2 and setting rows get
 * ringType 1.
 */
package pelmezo.mobilemusic.renascence.converter;

import android.text.TextUtils;

import pelmezo.mobilemusic.renascence.data.entity.UIAudioRingBean;
import pelmezo.mobilemusic.renascence.data.entity.UIMyRingBean;

import com.zendarel.android.converter.IConverter;
import com.zendarel.bizz.entity.MyAudioRingResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户拥有的彩铃的详情转换
 */
public class AudioRingDetailConverter implements IConverter<UIMyRingBean, MyAudioRingResult> {

    @Override
    public UIMyRingBean convert(MyAudioRingResult myAudioDetailBean) {
        return convertResult(myAudioDetailBean);
    }

    /**
     * Public entry that does the same as convert, for callers holding the concrete converter type.
     */
    public UIMyRingBean convertResult(MyAudioRingResult myAudioDetailBean) {
        return convertDetail(myAudioDetailBean);
    }

    private UIMyRingBean convertDetail(MyAudioRingResult myAudioDetailBean) {
        // Stays null only when the input is null; any non-null input yields a bean, even if its
        // data and both sections are missing.
        UIMyRingBean uiMyRingBean = null ;
        if ( myAudioDetailBean != null ) {
            uiMyRingBean = new UIMyRingBean();
            if (myAudioDetailBean.getData() != null) {
                //表示一个用户有的彩铃的信息
                MyAudioRingResult.DataBean dataBean = myAudioDetailBean.getData();
                //表示空闲状态下的彩铃
                if (dataBean.getIdle() != null ) {
                    MyAudioRingResult.DataBean.IdleBean idleBean = dataBean.getIdle();
                    //表示空闲状态下的彩铃的数量
                    if (idleBean.getCount() != null) {
                        // The count is kept as the server's string. A missing count becomes ""
                        // rather than null, so getIdleCount never returns null once an idle
                        // section exists.
                        uiMyRingBean.setIdleCount(idleBean.getCount());
                    } else {
                        uiMyRingBean.setIdleCount("");
                    }
                    //判断是否存在空闲的彩铃
                    if (idleBean.getList()!= null && idleBean.getList().size() > 0 ) {
                        List<MyAudioRingResult.DataBean.IdleBean.ListBeanX> idleList = idleBean.getList();
                        List<UIAudioRingBean> uiAudioRingBeanList = new ArrayList<>();
                        for ( MyAudioRingResult.DataBean.IdleBean.ListBeanX  idleListBean : idleList ) {
                            // Null entries are skipped, so the list can be shorter than the
                            // source. For example, three entries with one null give two rows,
                            // while idleCount still reports the server's count string.
                            if ( idleListBean != null ) {
                                UIAudioRingBean uiAudioRingList = new UIAudioRingBean() ;
                                // Template 212 with ringType 2 marks this as an idle ring row;
                                // setting rows below use the same template with ringType 1.
                                uiAudioRingList.setTemplate(212);
                                uiAudioRingList.setRingType(2);
                                if ( TextUtils.equals(uiAudioRingList.getIsDiy(),"1") ) {
                                    uiAudioRingList.setAuthor(idleListBean.getAuthor());
                                } else {
                                    uiAudioRingList.setAuthor(idleListBean.getAuthor());
                                }
                                uiAudioRingList.setContentId(idleListBean.getContentId());
                                uiAudioRingList.setCopyrightId(idleListBean.getCopyrightId());
                                uiAudioRingList.setCoverImg(idleListBean.getCoverImg());
                                uiAudioRingList.setIsDiy(idleListBean.getIsDiy());
                                uiAudioRingList.setDiyType(idleListBean.getDiyType());
                                uiAudioRingList.setVipType(idleListBean.getVipType());
                                uiAudioRingList.setListenCount(idleListBean.getListenCount());
                                uiAudioRingList.setPlayUrlPath(idleListBean.getPlayUrlPath());
                                uiAudioRingList.setRbtName(idleListBean.getRbtName());
                                uiAudioRingList.setRbtType(idleListBean.getRbtType());
                                uiAudioRingList.setResourceType(idleListBean.getResourceType());
                                uiAudioRingList.setStatus(idleListBean.getStatus());
                                uiAudioRingList.setWillExpire(idleListBean.getWillExpire());
                                uiAudioRingList.setValidateDate(idleListBean.getValidateDate());
                                uiAudioRingList.setDelayStatus(idleListBean.getDelayStatus());
                                // The boolean canDelay is stored as an int, with 1 for true and 0
                                // for false.
                                uiAudioRingList.setCanDelay(idleListBean.getCanDelay()?1:0);
                                // settingId is copied for idle entries too, so idle and setting
                                // rows carry the same set of fields.
                                uiAudioRingList.setSettingId(idleListBean.getSettingId());
                                uiAudioRingBeanList.add(uiAudioRingList);
                            }
                        }
                        // Set only after the loop. If every entry was null, an empty list is
                        // stored rather than nothing.
                        uiMyRingBean.setIdleList(uiAudioRingBeanList);
                    }

                }

                //表示设置状态下的彩铃
                if (dataBean.getSetting() != null ) {
                    MyAudioRingResult.DataBean.SettingBean settingBean = dataBean.getSetting() ;
                    //表示设置状态下的彩铃的个数
                    if (settingBean.getCount() != null) {
                        uiMyRingBean.setSettingCount(settingBean.getCount());
                    } else {
                        // Same rule as idleCount: a missing count becomes "" so settingCount is
                        // never null once a setting section exists.
                        uiMyRingBean.setSettingCount("");
                    }
                    //判断是否有设置状态下的彩铃
                    if (settingBean.getList()!= null && settingBean.getList().size() > 0 ) {
                        List<MyAudioRingResult.DataBean.SettingBean.ListBean> isOrderedList = settingBean.getList();
                        List<UIAudioRingBean> uiAudioNotCmccSettingBeanList = new ArrayList<>();
                        for (MyAudioRingResult.DataBean.SettingBean.ListBean listBean : isOrderedList ) {
                            // Null setting entries are skipped the same way as idle ones.
                            if ( listBean != null ) {
                                UIAudioRingBean uiAudioNotCmccSettingBean = new UIAudioRingBean() ;
                                uiAudioNotCmccSettingBean.setTemplate(212);
                                // ringType 1 distinguishes setting rows from the idle rows built
                                // above with ringType 2.
                                uiAudioNotCmccSettingBean.setRingType(1);
                                uiAudioNotCmccSettingBean.setAuthor(listBean.getAuthor());
                                uiAudioNotCmccSettingBean.setContentId(listBean.getContentId());
                                uiAudioNotCmccSettingBean.setCopyrightId(listBean.getCopyrightId());
                                uiAudioNotCmccSettingBean.setCoverImg(listBean.getCoverImg());
                                uiAudioNotCmccSettingBean.setIsDiy(listBean.getIsDiy());
                                uiAudioNotCmccSettingBean.setDiyType(listBean.getDiyType());
                                uiAudioNotCmccSettingBean.setVipType(listBean.getVipType());
                                uiAudioNotCmccSettingBean.setListenCount(listBean.getListenCount());
                                uiAudioNotCmccSettingBean.setPlayUrlPath(listBean.getPlayUrlPath());
                                uiAudioNotCmccSettingBean.setRbtName(listBean.getRbtName());
                                uiAudioNotCmccSettingBean.setRbtType(listBean.getRbtType());
                                uiAudioNotCmccSettingBean.setResourceType(listBean.getResourceType());
                                uiAudioNotCmccSettingBean.setStatus(listBean.getStatus());
                                uiAudioNotCmccSettingBean.setWillExpire(listBean.getWillExpire());
                                uiAudioNotCmccSettingBean.setValidateDate(listBean.getValidateDate());
                                // Same 1/0 mapping of canDelay as for idle rows.
                                uiAudioNotCmccSettingBean.setCanDelay(listBean.getCanDelay()?1:0);
                                uiAudioNotCmccSettingBean.setDelayStatus(listBean.getDelayStatus());
                                uiAudioNotCmccSettingBean.setSettingId(listBean.getSettingId());
                                uiAudioNotCmccSettingBeanList.add(uiAudioNotCmccSettingBean);
                            }
                        }
                        // As with idle rows, an absent or empty source list leaves settingList
                        // unset.
                        uiMyRingBean.setSettingList(uiAudioNotCmccSettingBeanList);
                    }
                }
            }
        }
        // Either null (null input) or a bean whose fields reflect only the sections and counts
        // that were present.
        return uiMyRingBean;
    }

}
