package pelmezo.mobilemusic.util;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

import pelmezo.mobilemusic.bean.Song;

/**
 * 按歌曲名排序：中文按拼音，与字母一起按字母顺序（先比歌名的拼音首字母 nameletters，相同时再比歌名）。
 */
public class PinyinComparator implements Comparator<Song> {

    private final Collator mCollator = Collator.getInstance(Locale.CHINA);

    @Override
    public int compare(Song lhs, Song rhs) {
        String l = lhs.getTitle() == null ? "" : lhs.getTitle();
        String r = rhs.getTitle() == null ? "" : rhs.getTitle();
        String lLetters = lhs.getNameletters() == null ? "" : lhs.getNameletters().toUpperCase(Locale.US);
        String rLetters = rhs.getNameletters() == null ? "" : rhs.getNameletters().toUpperCase(Locale.US);
        int byLetters = lLetters.compareTo(rLetters);
        return byLetters != 0 ? byLetters : mCollator.compare(l, r);
    }
}
