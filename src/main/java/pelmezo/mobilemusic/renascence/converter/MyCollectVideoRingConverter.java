/*
 * Turns a collected-video-ring result into a UIMyRingBean for display. convert delegates to
 * toUIMyRingBean, which copies the code, info and total count. toAudioRingBeans then maps each
 * collection entry to a UIAudioRingBean, using findCoverImageUrl to pick a cover.
 * copyAudioRingBeans then rebuilds each mapped bean as a fresh object with list view type 1 and
 * state 2, which also switches on the use, delete and like flags.
 */
package pelmezo.mobilemusic.renascence.converter;

import android.text.TextUtils;

import pelmezo.mobilemusic.renascence.data.entity.UIAudioRingBean;
import pelmezo.mobilemusic.renascence.data.entity.UIMyRingBean;

import com.zendarel.android.converter.IConverter;
import com.zendarel.bizz.entity.MyCollectVideoRingDateBean;
import com.zendarel.bizz.entity.MyCollectVideoRingImg;
import com.zendarel.bizz.entity.MyCollectVideoRingResult;
import com.zendarel.bizz.entity.UIMyVideoRingRateFormats;

import java.util.ArrayList;
import java.util.List;

public class MyCollectVideoRingConverter implements IConverter<UIMyRingBean, MyCollectVideoRingResult> {
    @Override
    public UIMyRingBean convert(MyCollectVideoRingResult obj) {
        return toUIMyRingBean((MyCollectVideoRingResult) obj);
    }

    /**
     * A null result returns a new bean with no fields set, so its list stays unset; a non-null
     * result always gets a non-null list, possibly empty.
     */
    public UIMyRingBean toUIMyRingBean(MyCollectVideoRingResult myCollectVideoRingResult) {
        UIMyRingBean uiMyRingBean = new UIMyRingBean();
        if (null != myCollectVideoRingResult) {
            //普通视频彩铃主界面code
            uiMyRingBean.setCode(String.valueOf(myCollectVideoRingResult.getCode()));
            uiMyRingBean.setInfo(myCollectVideoRingResult.getInfo());
            //视频彩铃收藏数量
            uiMyRingBean.setCollectCount(myCollectVideoRingResult.getTotalCount());

            // Starts empty, so if every entry is null or fails while mapping, the bean still
            // receives an empty list rather than no list.
            ArrayList<UIAudioRingBean> uiAllBeans = new ArrayList<>();
            if (myCollectVideoRingResult.getCollections() != null && !myCollectVideoRingResult.getCollections().isEmpty()) {
                ArrayList<UIAudioRingBean> audioRingBeans = toAudioRingBeans(myCollectVideoRingResult.getCollections());
                if (null != audioRingBeans && !audioRingBeans.isEmpty()) {
                    // The mapped beans already carry state 2, but only this copy pass sets item
                    // view type 1, hide false and the visibility flags, so skipping it would leave
                    // those values at the bean defaults.
                    ArrayList<UIAudioRingBean> uiAllAudioRingBeans = copyAudioRingBeans(audioRingBeans, 2);
                    uiAllBeans.addAll(uiAllAudioRingBeans);
                }
                uiMyRingBean.setAllBeanList(uiAllBeans);
            } else {
                uiMyRingBean.setAllBeanList(new ArrayList<UIAudioRingBean>());
            }
        }

        return uiMyRingBean;
    }

    /**
     * A null list yields an empty list, and null entries are skipped. Each entry is mapped inside
     * its own try, so an exception drops only that entry and the loop goes on to the next one.
     */
    private ArrayList<UIAudioRingBean> toAudioRingBeans(ArrayList<MyCollectVideoRingDateBean> myCollectVideoRingDateBeans) {
        ArrayList<UIAudioRingBean> uiAudioRingBeans = new ArrayList<>();
        if (null != myCollectVideoRingDateBeans) {
            for (int i = 0; i < myCollectVideoRingDateBeans.size(); i++) {
                MyCollectVideoRingDateBean audioRingBean = myCollectVideoRingDateBeans.get(i);
                try {
                    if (null != audioRingBean) {
                        final UIAudioRingBean uiAudioRingBean = new UIAudioRingBean();
                        // Every collected entry is given state 2 and status "1", whatever the
                        // source holds.
                        uiAudioRingBean.setVideoRingState(2);
                        uiAudioRingBean.setValidateDate(audioRingBean.getValidTime());
                        uiAudioRingBean.setStatus("1");
                        uiAudioRingBean.setCopyrightId(audioRingBean.getCopyrightId());
                        uiAudioRingBean.setContentId(audioRingBean.getContentId());
                        uiAudioRingBean.setResourceType(audioRingBean.getResourceType());
                        uiAudioRingBean.setRbtName(audioRingBean.getSongName());
                        uiAudioRingBean.setAuthor(audioRingBean.getSinger());
                        // When images exist, the types "01", "02" and "03" are tried in that
                        // order, and the first non-empty match wins; with images typed "02" and
                        // "03" the "02" URL is chosen. If none match, the cover is the empty
                        // string from findCoverImageUrl, and the share image is used only when the
                        // image list is null or empty.
                        if (audioRingBean.getImgs() != null && !audioRingBean.getImgs().isEmpty()) {
                            String imgUrl = findCoverImageUrl(audioRingBean.getImgs(), "01");
                            if (TextUtils.isEmpty(imgUrl)) {
                                imgUrl = findCoverImageUrl(audioRingBean.getImgs(), "02");
                            }
                            if (TextUtils.isEmpty(imgUrl)) {
                                imgUrl = findCoverImageUrl(audioRingBean.getImgs(), "03");
                            }
                            uiAudioRingBean.setCoverImg(imgUrl);
                        } else {
                            uiAudioRingBean.setCoverImg(audioRingBean.getShareImg());
                        }
                        // Only the URL of the first rate format becomes the play path; a missing
                        // or empty list leaves the play path unset.
                        if (audioRingBean.getRateFormats() != null && !audioRingBean.getRateFormats().isEmpty()) {
                            uiAudioRingBean.setPlayUrlPath(((UIMyVideoRingRateFormats) audioRingBean.getRateFormats().get(0)).getUrl());
                        }
                        uiAudioRingBeans.add(uiAudioRingBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return uiAudioRingBeans;
    }

    /**
     * Returns the URL of the first image whose size type equals the requested type and whose URL
     * is non-empty, or "" when the list is null or empty or nothing matches. It never returns
     * null.
     */
    private String findCoverImageUrl(List<MyCollectVideoRingImg> imgs, String type) {
        if (null != imgs && imgs.size() > 0) {

            String imageType = type;
            // An empty or null type falls back to "01", the first type the caller tries.
            if (TextUtils.isEmpty(imageType)) {
                imageType = "01";
            }
            for (MyCollectVideoRingImg myCollectVideoRingImg : imgs) {
                if (null != myCollectVideoRingImg.getImg() && !TextUtils.isEmpty(myCollectVideoRingImg.getImg())) {
                    if (TextUtils.equals(myCollectVideoRingImg.getImgSizeType(), imageType)) {
                        return myCollectVideoRingImg.getImg();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Builds new beans rather than changing the inputs. Only the listed fields are carried over,
     * and list view type 1 and hide false are forced on each copy.
     */
    private ArrayList<UIAudioRingBean> copyAudioRingBeans(List<UIAudioRingBean> audioRingBeans, int videoRingState) {
        ArrayList<UIAudioRingBean> uiCopyAudioRingBeans = new ArrayList<>();
        for (int i = 0; i < audioRingBeans.size(); i++) {
            UIAudioRingBean uiAudioRingBean = audioRingBeans.get(i);
            final UIAudioRingBean uiCopyAudioRingBean = new UIAudioRingBean();
            uiCopyAudioRingBean.setItemViewType(1);
            uiCopyAudioRingBean.setVideoRingState(videoRingState);
            uiCopyAudioRingBean.setHide(false);

            uiCopyAudioRingBean.setValidateDate(uiAudioRingBean.getValidateDate());
            uiCopyAudioRingBean.setIsDiy(uiAudioRingBean.getIsDiy());
            uiCopyAudioRingBean.setStatus(uiAudioRingBean.getStatus());
            uiCopyAudioRingBean.setCopyrightId(uiAudioRingBean.getCopyrightId());
            uiCopyAudioRingBean.setContentId(uiAudioRingBean.getContentId());
            uiCopyAudioRingBean.setResourceType(uiAudioRingBean.getResourceType());
            uiCopyAudioRingBean.setWillExpire(uiAudioRingBean.getWillExpire());
            uiCopyAudioRingBean.setRbtType(uiAudioRingBean.getRbtType());
            uiCopyAudioRingBean.setRbtName(uiAudioRingBean.getRbtName());
            uiCopyAudioRingBean.setAuthor(uiAudioRingBean.getAuthor());
            uiCopyAudioRingBean.setCoverImg(uiAudioRingBean.getCoverImg());
            uiCopyAudioRingBean.setListenCount(uiAudioRingBean.getListenCount());
            uiCopyAudioRingBean.setPlayUrlPath(uiAudioRingBean.getPlayUrlPath());
            // Only state 2 turns on the use, delete and like flags; any other state leaves them as
            // the new bean sets them.
            if (videoRingState == 2) {
                uiCopyAudioRingBean.setUseVisibility(true);
                uiCopyAudioRingBean.setDeleteVisibility(true);
                uiCopyAudioRingBean.setLikeVisibility(true);
            }
            uiCopyAudioRingBeans.add(uiCopyAudioRingBean);
        }
        return uiCopyAudioRingBeans;
    }
}
