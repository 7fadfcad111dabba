/*
 * Builds a UIMyVideoRingEntity for a user's DIY video rings, whose content list always starts with
 * a header entry of view type 0 and state 1 that holds the ring count. When rings exist,
 * toContentEntity maps each one. buildContentEntities lists up to three visibly, and
 * buildContentEntitiesWithMore handles longer lists with view-type-2 entries and hidden items.
 * With no rings, or no data at all, a single entry of view type 99 follows the header. The input
 * is dereferenced without a null check, so it must be non-null. Timestamps are logged at the start
 * and end of the conversion.
 */
package pelmezo.mobilemusic.renascence.converter;

import android.text.TextUtils;

import com.zendarel.android.converter.IConverter;
import com.zendarel.bizz.entity.MyDIYRingEntity;
import com.zendarel.bizz.entity.UIMyVideoRingContentEntity;
import com.zendarel.bizz.entity.UIMyVideoRingEntity;
import com.zendarel.bizz.entity.UIMyVideoRingParentEntity;
import com.zendarel.bizz_v2.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MyDiyRingToVideoRingConverter implements IConverter<UIMyVideoRingEntity, MyDIYRingEntity> {

    @Override
    public UIMyVideoRingEntity convert(MyDIYRingEntity object) {
        MyDIYRingEntity soure = (MyDIYRingEntity) object;
        return toUIMyVideoRingEntity(soure);
    }

    public UIMyVideoRingEntity toUIMyVideoRingEntity(MyDIYRingEntity myDIYRingEntity) {
        LogUtil.d("jdoe--time--convert1:" + System.currentTimeMillis());
        UIMyVideoRingEntity uiMyVideoRingEntity = new UIMyVideoRingEntity();
        //普通视频彩铃主界面code
        uiMyVideoRingEntity.setCode(myDIYRingEntity.getCode());
        uiMyVideoRingEntity.setInfo(myDIYRingEntity.getInfo());
        UIMyVideoRingParentEntity videoRingParentEntity = new UIMyVideoRingParentEntity();

        ArrayList<UIMyVideoRingContentEntity> uiMyVideoRingContentEntities = new ArrayList<>();
        // The header is added first so it sits at index 0, and it is kept in a local so its ring
        // count can be set later in whichever branch runs.
        UIMyVideoRingContentEntity setEntity = new UIMyVideoRingContentEntity();
        setEntity.setItemViewType(0);
        setEntity.setVideoRingState(1);
        uiMyVideoRingContentEntities.add(setEntity);
        if (myDIYRingEntity.getData() != null) {
            //视频彩铃主界面个数
            uiMyVideoRingEntity.setTabNum(myDIYRingEntity.getData().getCount());
            uiMyVideoRingEntity.setTabOtherNum(myDIYRingEntity.getData().getOtherCount());

            if (myDIYRingEntity.getData().getDiyRbtList() != null && !myDIYRingEntity.getData().getDiyRbtList().isEmpty()) {
                List<MyDIYRingEntity.DataBean.DiyRbtListBean> temp = myDIYRingEntity.getData().getDiyRbtList();
                setEntity.setVideoRingCount(temp.size());
                // A list of exactly 3 rings takes the plain path and gives header plus 3 entries;
                // a list of 4 takes the path with the extra view-type-2 entries.
                if (temp.size() <= 3) {
                    uiMyVideoRingContentEntities.addAll(buildContentEntities(temp, 1));
                } else {
                    uiMyVideoRingContentEntities.addAll(buildContentEntitiesWithMore(temp, 1));
                }

            } else {
                //设置视频彩铃的数量
                setEntity.setVideoRingCount(0);
                UIMyVideoRingContentEntity noDataEntity = new UIMyVideoRingContentEntity();
                noDataEntity.setItemViewType(99);
                // The empty-state entry gets state 1 when the response code equals "000000", and
                // -1 otherwise.
                noDataEntity.setVideoRingState(TextUtils.equals("000000", myDIYRingEntity.getCode()) ? 1 : -1);
                uiMyVideoRingContentEntities.add(noDataEntity);
            }
        } else {
            // With no data block, tabOtherNum becomes -1, while the branch above copies the
            // server's other count, which may be 0.
            uiMyVideoRingEntity.setTabNum(0);
            setEntity.setVideoRingCount(0);
            uiMyVideoRingEntity.setTabOtherNum(-1);
            UIMyVideoRingContentEntity noDataEntity = new UIMyVideoRingContentEntity();
            noDataEntity.setItemViewType(99);
            noDataEntity.setVideoRingState(TextUtils.equals("000000", myDIYRingEntity.getCode()) ? 1 : -1);
            uiMyVideoRingContentEntities.add(noDataEntity);
        }

        videoRingParentEntity.setContentList(uiMyVideoRingContentEntities);
        uiMyVideoRingEntity.setParentEntity(videoRingParentEntity);
        LogUtil.d("jdoe--time--convert2:" + System.currentTimeMillis());
        return uiMyVideoRingEntity;
    }

    /**
     * 加入内容实体
     */
    private List<UIMyVideoRingContentEntity> buildContentEntities(List<MyDIYRingEntity.DataBean.DiyRbtListBean> temp, int state) {
        List<UIMyVideoRingContentEntity> uiMyVideoRingContentEntities = new ArrayList<>();
        for (MyDIYRingEntity.DataBean.DiyRbtListBean item : temp) {
            UIMyVideoRingContentEntity contentEntity = toContentEntity(item);
            contentEntity.setItemViewType(1);
            contentEntity.setVideoRingState(state);
            contentEntity.setHide(false);
            uiMyVideoRingContentEntities.add(contentEntity);
        }
        return uiMyVideoRingContentEntities;
    }


    /**
     * 超过三个时，从第四个起隐藏，并加入展开和收起条目
     */
    private ArrayList<UIMyVideoRingContentEntity> buildContentEntitiesWithMore(List<MyDIYRingEntity.DataBean.DiyRbtListBean> temp, int state) {
        ArrayList<UIMyVideoRingContentEntity> uiMyVideoRingContentEntities = new ArrayList<>();
        for (int i = 0; i < temp.size(); i++) {
            UIMyVideoRingContentEntity contentEntity = toContentEntity(temp.get(i));
            if (i <= 2) {
                contentEntity.setItemViewType(1);
                contentEntity.setVideoRingState(state);
                contentEntity.setHide(false);
                uiMyVideoRingContentEntities.add(contentEntity);
            } else if (i == 3) {
                UIMyVideoRingContentEntity temp2 = new UIMyVideoRingContentEntity();
                temp2.setItemViewType(2);
                temp2.setVideoRingState(state);
                temp2.setHide(false);
                uiMyVideoRingContentEntities.add(temp2);
                contentEntity.setItemViewType(1);
                contentEntity.setVideoRingState(state);
                contentEntity.setHide(true);
                uiMyVideoRingContentEntities.add(contentEntity);
            } else {
                contentEntity.setItemViewType(1);
                contentEntity.setVideoRingState(state);
                contentEntity.setHide(true);
                uiMyVideoRingContentEntities.add(contentEntity);
            }
        }
        // The closing view-type-2 entry is appended after the loop, starts hidden and is marked
        // up. This tells it apart from the visible one inserted before the fourth ring.
        UIMyVideoRingContentEntity temp2 = new UIMyVideoRingContentEntity();
        temp2.setItemViewType(2);
        temp2.setVideoRingState(state);
        temp2.setHide(true);
        temp2.setUp(true);
        uiMyVideoRingContentEntities.add(temp2);
        return uiMyVideoRingContentEntities;
    }

    private UIMyVideoRingContentEntity toContentEntity(MyDIYRingEntity.DataBean.DiyRbtListBean myDIYRingEntity) {
        UIMyVideoRingContentEntity uiMyVideoRingContentEntity = new UIMyVideoRingContentEntity();
        //艺人名
        uiMyVideoRingContentEntity.setSingerName(myDIYRingEntity.getNickname());
        //视频彩铃名
        uiMyVideoRingContentEntity.setTitle(myDIYRingEntity.getDiyRbtName());
        //是否享有彩铃版权
        uiMyVideoRingContentEntity.setCopyright((myDIYRingEntity.isCopyright()) ? "1" : "0");
        //视频彩铃copyrightId
        uiMyVideoRingContentEntity.setCopyrightId(myDIYRingEntity.getCopyrightId());
        //视频彩铃contentId
        uiMyVideoRingContentEntity.setContentId(myDIYRingEntity.getContentId());
        uiMyVideoRingContentEntity.setResourceType(myDIYRingEntity.getResourceType());
        uiMyVideoRingContentEntity.setImageUrl(myDIYRingEntity.getImgUrl());
        String url = "";
        if (myDIYRingEntity.getPlayUrlPaths() != null && !myDIYRingEntity.getPlayUrlPaths().isEmpty()) {
            // Only the first path that is not empty is used, prefixed with a fixed host. For paths
            // "" and "/a.mp4", the result is the host followed by "/a.mp4". With no usable path,
            // the URL stays "".
            for (MyDIYRingEntity.DataBean.DiyRbtListBean.PlayUrlPathsBean item : myDIYRingEntity.getPlayUrlPaths()) {
                if (!TextUtils.isEmpty(item.getPath())) {
                    url = "http://freevod.media.example" + item.getPath();
                    break;
                }
            }
        }
        uiMyVideoRingContentEntity.setPlayUrl(url);
        uiMyVideoRingContentEntity.setStatus("" + myDIYRingEntity.getStatus());
        //试听地址
        uiMyVideoRingContentEntity.setAudioUrl(myDIYRingEntity.getAudioUrl());
        //songId
        uiMyVideoRingContentEntity.setSongId(myDIYRingEntity.getSongId());
        uiMyVideoRingContentEntity.setSource(myDIYRingEntity.getSource());
        uiMyVideoRingContentEntity.setProductId(myDIYRingEntity.getProductId());
        uiMyVideoRingContentEntity.setValidTime(myDIYRingEntity.getValidTime());
        uiMyVideoRingContentEntity.setFailMessage(myDIYRingEntity.getFailMessage());
        uiMyVideoRingContentEntity.setDelayStatus(myDIYRingEntity.getDelayStatus());
        uiMyVideoRingContentEntity.setCanDelay(myDIYRingEntity.isCanDelay() ? 1 : 0);
        return uiMyVideoRingContentEntity;

    }
}
