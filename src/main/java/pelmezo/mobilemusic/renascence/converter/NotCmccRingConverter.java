/*
 * Builds the flat row list for the collections screen from a MyAudioNotCmccBean. The list is a
 * header row (type 6), a title row (type 0) carrying the collection count, then either the
 * collection rows or an empty-hint row (type 4), and finally a footer row (type 3). Up to three
 * collections become visible type-1 rows. Longer lists show three rows, then a toggle row (type
 * 2), then the rest hidden, ending with a hidden collapse row. Both branches return a new,
 * non-null UIMyRingBean; the input itself must not be null.
 */
package pelmezo.mobilemusic.renascence.converter;

import pelmezo.mobilemusic.renascence.data.entity.UIAudioRingBean;
import pelmezo.mobilemusic.renascence.data.entity.UIMyRingBean;

import com.zendarel.android.converter.IConverter;
import com.zendarel.bizz.entity.MyAudioNotCmccBean;
import com.zendarel.bizz.entity.MyAudioNotCmccDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 非热音音乐转换类
 */

public class NotCmccRingConverter implements IConverter<UIMyRingBean, MyAudioNotCmccBean> {
    @Override
    public UIMyRingBean convert(MyAudioNotCmccBean notCmccBean) {
        return convertNotCmcc(notCmccBean);
    }

    public UIMyRingBean convertNotCmcc(MyAudioNotCmccBean notCmccBean) {
        UIMyRingBean uiMyRingNotCmccBean;
        //判断获取到的数据是否有收藏歌曲
        if (notCmccBean.getCollections() != null) {
            uiMyRingNotCmccBean = new UIMyRingBean();
            //总的Bean集合
            ArrayList<UIAudioRingBean> allBeanList = new ArrayList<>();

            // The header row is added first in both branches, so every list starts with type 6 and
            // then the title.
            UIAudioRingBean topItem = new UIAudioRingBean();
            topItem.setItemViewType(6);// 设置头容器类型
            allBeanList.add(topItem);

            List<MyAudioNotCmccDataBean> collectList = notCmccBean.getCollections();
            //设置标题部分
            UIAudioRingBean titleItem = new UIAudioRingBean();
            titleItem.setItemViewType(0);//设置标题类型
            // Title state is 2 whenever collections exist, even as an empty list; the branch for
            // null collections uses 0.
            titleItem.setVideoRingState(2);//设置状态(目前非热音界面都是标题一样是"已收藏")
            if (collectList == null || collectList.isEmpty()) {//当收藏为空,此时"收藏"个数显示为0
                // Empty list: the result is header, title with count 0, empty hint and footer,
                // which is 4 rows.
                titleItem.setVideoRingCount(0);
                allBeanList.add(titleItem);
                //收藏界面空提示
                UIAudioRingBean emptyItem = new UIAudioRingBean();
                emptyItem.setItemViewType(4);//设置空类型
                allBeanList.add(emptyItem);
            } else {//当收藏不为空,先设置条目总数,在根据数据情况添加item、收起/展开item进行拼接
                // The count is the full size, including rows that start hidden. For example, 5
                // collections give count 5 while only 3 rows are visible at first.
                titleItem.setVideoRingCount(collectList.size());
                allBeanList.add(titleItem);
                //有收藏歌曲的情况
                if (collectList.size() <= 3) {//当歌曲个数小于等于3处理
                    // With state 2, both builders skip their state-0 and state-1 branches, so no
                    // free, use, delete or share flags are set on collection rows.
                    allBeanList.addAll(createCollectionBeans(collectList, 2));
                } else {//当歌曲个数大于3处理
                    allBeanList.addAll(createLimitedBeans(collectList, 2));
                }
            }
            //底部条目
            UIAudioRingBean needItem = new UIAudioRingBean();
            // The footer is appended last in both branches, after the rows or the empty hint.
            needItem.setItemViewType(3);
            allBeanList.add(needItem);
            //设置总数据集合
            uiMyRingNotCmccBean.setAllBeanList(allBeanList);
        } else {
            // Null collections give the same four-row layout as an empty list, but the title state
            // is 0 instead of 2.
            uiMyRingNotCmccBean = new UIMyRingBean();

            ArrayList<UIAudioRingBean> allBeanList = new ArrayList<>();

            UIAudioRingBean topItem = new UIAudioRingBean();
            topItem.setItemViewType(6);// 设置头容器类型
            allBeanList.add(topItem);

            //设置标题部分
            UIAudioRingBean titleItem = new UIAudioRingBean();
            titleItem.setItemViewType(0);//设置标题类型
            titleItem.setVideoRingState(0);//设置状态(目前非热音界面都是标题一样是"已收藏")
            //此时"收藏"个数显示为0
            titleItem.setVideoRingCount(0);
            allBeanList.add(titleItem);
            //收藏界面空提示
            UIAudioRingBean emptyItem = new UIAudioRingBean();
            emptyItem.setItemViewType(4);//设置空类型
            allBeanList.add(emptyItem);

            //底部条目
            UIAudioRingBean needItem = new UIAudioRingBean();
            needItem.setItemViewType(3);
            allBeanList.add(needItem);
            //设置总数据集合
            uiMyRingNotCmccBean.setAllBeanList(allBeanList);
        }
        return uiMyRingNotCmccBean;
    }


    /**
     * 创建收藏部分的条目集合(当个数大于3的处理)
     *
     * @param collectList
     * @param videoRingState
     * @return
     */
    private ArrayList<UIAudioRingBean> createLimitedBeans(List<MyAudioNotCmccDataBean> collectList, int videoRingState) {
        // Produces size + 2 rows. For example, 5 collections give c0 and c1 visible, c2 visible
        // with lastItem, a visible toggle, c3 hidden, c4 hidden with lastItem, and a hidden
        // collapse row with up true: 7 rows in all.
        ArrayList<UIAudioRingBean> collectBeanList = new ArrayList<>();
        //循环创建全部条目,前三条显示,其余隐藏
        for (int i = 0; i < collectList.size(); i++) {
            MyAudioNotCmccDataBean item = collectList.get(i);
            // 实例化条目对象
            UIAudioRingBean uiAudioNotCmccBean = new UIAudioRingBean();
            //0,1,2为显示的前三个所以额外处理
            if (i <= 2) {
                //条目类型
                uiAudioNotCmccBean.setItemViewType(1);
                uiAudioNotCmccBean.setVideoRingState(videoRingState);
                uiAudioNotCmccBean.setHide(false);
                uiAudioNotCmccBean.setTemplate(212);//设置模板
                //是前三条的最后一条
                if (i == 2) {
                    uiAudioNotCmccBean.setLastItem(true);//是条目中的最后一条
                }
                //条目数量大于3条的第四条(即多余出来的条目,需要收起和展开)
            } else if (i == 3) {
                //此时需要添加一条收起/展开数据,需要展示
                UIAudioRingBean upBean = new UIAudioRingBean();
                // The toggle is added before the fourth entry itself, which is only added at the
                // end of this iteration. This places the toggle between the visible and the hidden
                // rows.
                upBean.setItemViewType(2);
                upBean.setVideoRingState(videoRingState);
                upBean.setHide(false);// 显示
                collectBeanList.add(upBean);
                //设置第四条数据并且是需要隐藏的
                uiAudioNotCmccBean.setItemViewType(1);
                uiAudioNotCmccBean.setVideoRingState(videoRingState);
                // Hidden rows stay in the list with hide set to true rather than being left out.
                uiAudioNotCmccBean.setHide(true);//需要隐藏
                uiAudioNotCmccBean.setTemplate(212);//设置模板
                //是之后的数据,显示项为隐藏
            } else {
                uiAudioNotCmccBean.setItemViewType(1);
                uiAudioNotCmccBean.setVideoRingState(videoRingState);
                uiAudioNotCmccBean.setHide(true);//需要隐藏
                uiAudioNotCmccBean.setTemplate(212);//设置模板
            }
            uiAudioNotCmccBean.setStatus(item.getStatus());
            uiAudioNotCmccBean.setCopyrightId(item.getCopyrightId());
            uiAudioNotCmccBean.setContentId(item.getContentId());
            uiAudioNotCmccBean.setResourceType(item.getResourceType());
            // Song name and singer are stored in the rbtName and author fields, so collection rows
            // use the same fields as ring rows.
            uiAudioNotCmccBean.setRbtName(item.getSongName());// 名称
            uiAudioNotCmccBean.setAuthor(item.getSinger());// 歌手
            uiAudioNotCmccBean.setPlayUrlPath(item.getPlayUrl());// 格式化后的试听地址
            // Both the formatted preview URL and the real audio URL are kept on the row.
            uiAudioNotCmccBean.setRealPlayUrl(item.getAudioUrl());//真实播放地址

            // convertNotCmcc always passes 2, so neither branch runs for its rows.
            if (videoRingState == 0) {//显示免费/删除/分享
                uiAudioNotCmccBean.setFreeVisibility(true);//免费显示
                uiAudioNotCmccBean.setDeleteVisibility(true);//删除显示
                uiAudioNotCmccBean.setShareVisibility(true);//分享显示
            } else if (videoRingState == 1) {//显示使用/删除/分享
                uiAudioNotCmccBean.setUseVisibility(true);//使用显示
                uiAudioNotCmccBean.setDeleteVisibility(true);//删除显示
                uiAudioNotCmccBean.setShareVisibility(true);//分享显示
            }
            //添加数据
            if (i == collectList.size() - 1) {
                uiAudioNotCmccBean.setLastItem(true);//是条目中的最后一条
            }
            collectBeanList.add(uiAudioNotCmccBean);
        }

        //添加一条新的数据,在hidden集合的底部
        UIAudioRingBean bottomUpBean = new UIAudioRingBean();
        bottomUpBean.setItemViewType(2);
        bottomUpBean.setVideoRingState(videoRingState);
        bottomUpBean.setHide(true);//需要隐藏
        bottomUpBean.setUp(true);//设置向上,显示收起
        collectBeanList.add(bottomUpBean);
        return collectBeanList;
    }

    /**
     * 创建收藏部分的条目集合(当个数小于等于3的处理)
     *
     * @param collectList
     * @param videoRingState
     * @return
     */
    private ArrayList<UIAudioRingBean> createCollectionBeans(List<MyAudioNotCmccDataBean> collectList, int videoRingState) {
        // Every row is visible and only the last gets lastItem. For example, 2 collections give 2
        // rows, with index 1 as lastItem and no toggle rows.
        ArrayList<UIAudioRingBean> collectBeanList = new ArrayList<>();
        //当歌曲数量小于等于3,循环创建数据
        for (int i = 0; i < collectList.size(); i++) {
            MyAudioNotCmccDataBean item = collectList.get(i);
            // 实例化条目对象
            UIAudioRingBean uiAudioNotCmccBean = new UIAudioRingBean();
            //条目类型
            uiAudioNotCmccBean.setItemViewType(1);
            uiAudioNotCmccBean.setVideoRingState(videoRingState);
            uiAudioNotCmccBean.setHide(false);//显示
            uiAudioNotCmccBean.setStatus(item.getStatus());
            uiAudioNotCmccBean.setCopyrightId(item.getCopyrightId());
            uiAudioNotCmccBean.setContentId(item.getContentId());
            uiAudioNotCmccBean.setResourceType(item.getResourceType());
            uiAudioNotCmccBean.setRbtName(item.getSongName());// 名称
            uiAudioNotCmccBean.setAuthor(item.getSinger());// 歌手
            uiAudioNotCmccBean.setPlayUrlPath(item.getPlayUrl());// 格式化后的试听地址
            uiAudioNotCmccBean.setRealPlayUrl(item.getAudioUrl());//真实的播放url
            uiAudioNotCmccBean.setTemplate(212);//模板

            if (videoRingState == 0) {//显示免费/删除/分享
                uiAudioNotCmccBean.setFreeVisibility(true);//免费显示
                uiAudioNotCmccBean.setDeleteVisibility(true);//删除显示
                uiAudioNotCmccBean.setShareVisibility(true);//分享显示
            } else if (videoRingState == 1) {//显示使用/删除/分享
                uiAudioNotCmccBean.setUseVisibility(true);//使用显示
                uiAudioNotCmccBean.setDeleteVisibility(true);//删除显示
                uiAudioNotCmccBean.setShareVisibility(true);//分享显示
            }
            //添加数据
            if (i == collectList.size() - 1) {
                uiAudioNotCmccBean.setLastItem(true);//是条目中的最后一条
            }
            collectBeanList.add(uiAudioNotCmccBean);
        }
        return collectBeanList;
    }
}
