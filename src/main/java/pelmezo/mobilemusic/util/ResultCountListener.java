package pelmezo.mobilemusic.util;

/**
 * 列表加载完成后回报结果条数。
 */
public interface ResultCountListener {
    void resultDataNum(int resultDataNum);
}
