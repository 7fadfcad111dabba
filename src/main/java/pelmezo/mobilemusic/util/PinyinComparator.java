package pelmezo.mobilemusic.util;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

import pelmezo.mobilemusic.bean.Song;

/**
 * 按歌曲名排序：中文按拼音，与字母一起按字母顺序。
 */
public class PinyinComparator implements Comparator<Song> {

    private final Collator mCollator = Collator.getInstance(Locale.CHINA);

    @Override
    public int compare(Song lhs, Song rhs) {
        String l = lhs.getTitle() == null ? "" : lhs.getTitle();
        String r = rhs.getTitle() == null ? "" : rhs.getTitle();
        return mCollator.compare(l, r);
    }
}
