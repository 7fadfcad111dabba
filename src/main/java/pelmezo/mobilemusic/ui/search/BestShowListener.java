package pelmezo.mobilemusic.ui.search;

/**
 * 搜索页"最佳匹配"展示的监听，由 SearchVoiceRingFragment.setBestShowListener 接收。
 */
public interface BestShowListener {
}
