/*
 * Adapts a list of Song objects into rows for an Android list, one inflated ring_edit_song_item
 * row per song, with its title and artist drawn on it. A row whose local file is missing is drawn
 * in the disable color. Otherwise the first case-insensitive match of the current search text is
 * drawn in the highlight color. Skin colors are read once when the adapter is built, and
 * setSearchText only changes what later getView calls draw. As an Indexer, it offers 27 sections,
 * "#" then A to Z, and maps a section to the first song whose name letters match it.
 */
package pelmezo.mobilemusic.ui.music_lib.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelmezo.mobilemusic.bean.Song;
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.ui.view.widget.indexablelistview.scroller.Indexer;

import com.zendarel.bizz_v2.util.SkinChangeUtil;
import com.zendarel.bizz_v2.util.StringUtils;
import com.zendarel.lib_ring.R;
import com.zendarel.skin.SkinManager;

import java.io.File;
import java.util.List;

public class RingEditSelectAdapter extends BaseAdapter implements Indexer {

    /**
     * Holds the row's child views, looked up once when a row is inflated and found again through
     * the row's tag when that row is reused. getView fills only LinearLayout1, mSongName,
     * mSingerName and divider.
     */
    public final class ViewHolder {
        public LinearLayout LinearLayout1;
        public ImageView mSongType;
        public TextView mSongName;
        public ImageView mIconType;
        public View mTop;
        public TextView mLetterTextView;
        public TextView mSingerName;
        public ImageView mMore;
        public View divider;
        public ImageView playStauts;
    }

    /**
     * Starts empty, which means no highlighting. It must not be null, because getView calls
     * toLowerCase on it for every song that has a title or artist.
     */
    private String searchText = "";

    private Context context;
    private List<Song> songLists;

    /**
     * The four colors are resolved from the skin at construction, so rows keep the colors of the
     * skin that was active when this adapter was created.
     */
    private final int skin_MGHighlightColor;
    private final int skin_MGTitleColor;
    private final int skin_MGLightTextColor;
    private final int skin_MGDisableColor;


    public RingEditSelectAdapter(Context context, List<Song> songLists,
            boolean mSortByTime) {
        this.context = context;
        this.songLists = songLists;
        skin_MGHighlightColor = SkinChangeUtil.getSkinColor(R.color.skin_MGHighlightColor,"skin_MGHighlightColor");
        skin_MGTitleColor = SkinChangeUtil.getSkinColor(R.color.skin_MGTitleColor,"skin_MGTitleColor");
        skin_MGLightTextColor = SkinChangeUtil.getSkinColor(R.color.skin_MGLightTextColor,"skin_MGLightTextColor");
        skin_MGDisableColor = SkinChangeUtil.getSkinColor(R.color.skin_MGDisableColor,"skin_MGDisableColor");
    }

    public int getCount() {
        return songLists.size();
    }

    public Song getItem(int position) {
        return songLists.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public int getViewTypeCount() {
        return 2;
    }

    /**
     * The last row is type 0 and every other row is type 1, so getView can hide the divider under
     * the final row. For example, with 5 songs, position 4 is type 0 and positions 0 to 3 are type
     * 1.
     */
    public int getItemViewType(int position) {
        return position == songLists.size() -1 ? 0 : 1;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // A new row is skinned and has its views looked up once. A reused row already has its
        // holder stored as its tag.
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(context).inflate(
                    R.layout.ring_edit_song_item, null);
            SkinManager.getInstance().applySkin(convertView, true);
            holder.LinearLayout1 = (LinearLayout) convertView
                    .findViewById(R.id.LinearLayout1);
            holder.mSongName = (TextView) convertView
                    .findViewById(R.id.tv_songname);
            holder.mSingerName = (TextView) convertView
                    .findViewById(R.id.tv_singer);
            holder.divider = convertView.findViewById(R.id.divider);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // This is reset on every call because a reused row may come from a position with the other
        // divider state.
        if (getItemViewType(position) == 0) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        Song song = songLists.get(position);
        if (song != null) {
            // getLocalPath must be non-null, because the File constructor throws on null. The
            // file's existence decides between the disabled color and the normal or highlighted
            // rendering.
            File cacheFile = new File(song.getLocalPath());
            ForegroundColorSpan foreSpan = new ForegroundColorSpan(skin_MGHighlightColor);
            if (song.getTitle() != null && StringUtils.isNotEmpty(song.getTitle())) {
                ForegroundColorSpan foreSpan2 = new ForegroundColorSpan(skin_MGTitleColor);
                if(!cacheFile.exists()){
                    holder.mSongName.setTextColor(skin_MGDisableColor);
                    holder.mSongName.setText(song.getTitle());

                }else if (StringUtils.isNotEmpty(searchText.toLowerCase())) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(
                            song.getTitle());
                    int index = song.getTitle().toLowerCase()
                            .indexOf(searchText.toLowerCase());
                    // For example, with title "Hello World" and search "wor", index is 6, so the
                    // spans are title color over 0 to 6, highlight over 6 to 9, and title color
                    // over 9 to 11. With search "hel", index is 0, so the spans are highlight over
                    // 0 to 3 and title color after that.
                    if (index == 0) {
                        builder.setSpan(foreSpan, index, searchText.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(foreSpan2, searchText.length(), song
                                .getTitle().length(),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    } else if (index > 0) {
                        builder.setSpan(foreSpan2, 0, index,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(foreSpan, index, index
                                + searchText.length(),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        builder.setSpan(foreSpan2, index + searchText.length(),
                                song.getTitle().length(),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    } else {
                        builder.setSpan(foreSpan2, 0, song.getTitle().length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    holder.mSongName.setText(builder);
                }else {
                    holder.mSongName.setTextColor(skin_MGTitleColor);
                    holder.mSongName.setText(song.getTitle());
                }

            }
            // Follows the same three cases as the title, using the light text color instead of the
            // title color.
            if (StringUtils.isNotEmpty(song.getArtists())) {
                ForegroundColorSpan foreSpan2 = new ForegroundColorSpan(skin_MGLightTextColor);
                if(!cacheFile.exists()){
                    holder.mSingerName.setText(song.getArtists());
                    holder.mSingerName.setTextColor(skin_MGDisableColor);
                }else if (StringUtils.isNotEmpty(searchText.toLowerCase())) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(
                            song.getArtists());
                    int index = song.getArtists().toLowerCase()
                            .indexOf(searchText.toLowerCase());
                    if (index == 0) {
                        builder.setSpan(foreSpan, index, searchText.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(foreSpan2, searchText.length(), song
                                .getArtists().length(),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    } else if (index > 0) {
                        builder.setSpan(foreSpan2, 0, index,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(foreSpan, index, index
                                + searchText.length(),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        // Same end offset as the title case, index plus the search length, with
                        // the terms written in the other order.
                        builder.setSpan(foreSpan2, searchText.length() + index,
                                song.getArtists().length(),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    } else {
                        builder.setSpan(foreSpan2, 0, song.getArtists()
                                .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    holder.mSingerName.setText(builder);
                } else {
                    holder.mSingerName.setText(song.getArtists());
                    holder.mSingerName.setTextColor(skin_MGLightTextColor);
                }
            } else {
                // Cleared so a reused row does not show the previous song's artist.
                holder.mSingerName.setText("");
            }
        }
        return convertView;
    }

    public void setOnClickMore(View.OnClickListener onClicklistener) {

    }

    /**
     * Affects rows only when they are drawn again.
     */
    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    /**
     * Section 0 is "#", which stands for digits in getPositionForSection. Sections 1 to 26 are the
     * letters A to Z in order.
     */
    private String mSections = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * Searches from the requested section back toward section 0, and for each section scans every
     * song in list order. It returns the first song whose upper-cased name letters
     * RingServiceManager.stringMatch matches against that section's letter. At section 0, each
     * song is tried against the digits 0 to 9. For example, if section 3 ("C") has no match, "B"
     * is tried next, then "A", then the digits. If nothing matches, the result is 0. Each section
     * costs a full pass over the list.
     */
    @Override
    public int getPositionForSection(int section) {
        for (int i = section; i >= 0; i--) {
            for (int j = 0; j < getCount(); j++) {
                if (i == 0) {
                    for (int k1 = 0; k1 <= 9; k1++) {
                        if (getItem(j) != null
                                && !TextUtils.isEmpty(getItem(j).getNameletters())) {
                            if (RingServiceManager.stringMatch(getItem(j).getNameletters()
                                    .toUpperCase(), String.valueOf(k1))) {
                                return j;
                            }
                        }
                    }
                } else {
                    if (getItem(j) != null
                            && !TextUtils.isEmpty(getItem(j).getNameletters())) {
                        if (RingServiceManager.stringMatch(getItem(j).getNameletters()
                                .toUpperCase(), String.valueOf(mSections.charAt(i)))) {
                            return j;
                        }
                    }
                }
            }
        }
        return 0;
    }

    @Override
    public Object[] getSections() {
        // Builds one single-character string per entry of mSections, 27 in all, so section indices
        // line up with getPositionForSection.
        String[] sections = new String[mSections.length()];
        for (int i = 0; i < mSections.length(); i++)
            sections[i] = String.valueOf(mSections.charAt(i));
        return sections;
    }

    /**
     * Returns the artist string of the song at that position. An out-of-range position throws from
     * List.get.
     */
    public String getComponentName(int position) {
        return songLists.get(position).getArtists();
    }

}
