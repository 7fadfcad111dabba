/*
 * Maps a row's view type to a new view holder for the card lists and the audio ring lists.
 * getViewHolder is a plain switch over the type constants below. Three audio types share
 * AudioInfoViewHolder, which keeps the type to pick its layout and binding. The two my-ring types
 * share MyRingEntryViewHolder through a head flag. Any type not listed falls to BlankViewHolder,
 * so an unknown show type never throws here.
 */
package pelmezo.mobilemusic.renascence.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import pelmezo.mobilemusic.renascence.ui.adapter.viewholder.AudioControlViewHolder;
import pelmezo.mobilemusic.renascence.ui.adapter.viewholder.AudioInfoViewHolder;
import pelmezo.mobilemusic.renascence.ui.adapter.viewholder.BannerViewHolder;
import pelmezo.mobilemusic.renascence.ui.adapter.viewholder.BlankViewHolder;
import pelmezo.mobilemusic.renascence.ui.adapter.viewholder.ColorRingRowTowViewHolder;
import pelmezo.mobilemusic.renascence.ui.adapter.viewholder.GroupTitleViewHolder;
import pelmezo.mobilemusic.renascence.ui.adapter.viewholder.ImageCardViewHolder;
import pelmezo.mobilemusic.renascence.ui.adapter.viewholder.MyRingEntryViewHolder;
import pelmezo.mobilemusic.renascence.ui.adapter.viewholder.RingCoverViewHolder;
import pelmezo.mobilemusic.renascence.ui.adapter.viewholder.RingPlayerViewHolder;
import pelmezo.mobilemusic.renascence.ui.adapter.viewholder.VideoBarViewHolder;

/**
 * Builds the holder for a list row from its view type: a card group's show type
 * (UIGroup.showType) in the card adapters, a ring bean's template in the audio ring adapters.
 * Types without a holder of their own get a blank row, so every card adapter can bind what it
 * receives.
 */
public class ViewHolderFactory {

    /** A full-width picture card. */
    public static final int TYPE_IMAGE = 20;
    /** Empty space sized by the card's style. */
    public static final int TYPE_BLANK = 40;
    /** Audio ring lists: section header, head row, show-more row, explanation text. */
    public static final int TYPE_AUDIO_SECTION = 210;
    /**
     * 212 has no constant, so it falls to the blank row like any other unlisted type.
     */
    public static final int TYPE_AUDIO_HEAD = 211;
    public static final int TYPE_AUDIO_CONTROL = 213;
    public static final int TYPE_AUDIO_TEXT = 214;
    /** My-ring page: the user head and an entry row. */
    public static final int TYPE_MY_RING_HEAD = 239;
    public static final int TYPE_MY_RING_ENTRY = 240;
    /** A group's title with an optional "more" link. */
    public static final int TYPE_GROUP_TITLE = 2101;
    /** A ring card of a grid: cover, title, singer. */
    public static final int TYPE_RING_CARD = 2102;
    /** The ring's own large cover on the ring order page. */
    public static final int TYPE_RING_COVER = 2103;
    /** Pictures of the group's cards turning in a pager. */
    public static final int TYPE_BANNER = 2104;
    /** A video ring player card and the bar under it. */
    public static final int TYPE_VIDEO_PLAYER = 9268;
    public static final int TYPE_VIDEO_BAR = 9269;

    /**
     * Private so this class, which has only static members, is not instantiated from outside.
     */
    private ViewHolderFactory() {
    }

    /**
     * Each call builds a fresh holder. The activity goes only to holders that load images, read
     * the user or open action URLs, and the others ignore it.
     */
    public static RecyclerView.ViewHolder getViewHolder(int viewType, ViewGroup parent, Activity activity) {
        switch (viewType) {
            case TYPE_IMAGE:
                return ImageCardViewHolder.create(parent, activity);
            case TYPE_AUDIO_SECTION:
            case TYPE_AUDIO_HEAD:
            case TYPE_AUDIO_TEXT:
                // The template is passed on so one holder can style its title per row kind. 214
                // gets 13sp grey text of up to 20 lines, while 210 and 211 get a single 16sp line.
                return AudioInfoViewHolder.create(parent, viewType);
            case TYPE_AUDIO_CONTROL:
                return AudioControlViewHolder.create(parent);
            case TYPE_MY_RING_HEAD:
                // true builds the vertical, centred head layout, and the false below builds a
                // horizontal entry row.
                return MyRingEntryViewHolder.create(parent, activity, true);
            case TYPE_MY_RING_ENTRY:
                return MyRingEntryViewHolder.create(parent, activity, false);
            case TYPE_GROUP_TITLE:
                return GroupTitleViewHolder.create(parent);
            case TYPE_RING_CARD:
                return ColorRingRowTowViewHolder.create(parent, activity);
            case TYPE_RING_COVER:
                return RingCoverViewHolder.create(parent, activity);
            case TYPE_BANNER:
                return BannerViewHolder.create(parent, activity);
            case TYPE_VIDEO_PLAYER:
                return RingPlayerViewHolder.create(parent, activity);
            case TYPE_VIDEO_BAR:
                return VideoBarViewHolder.create(parent, activity);
            // 40 shares the default branch, so a show type with no holder of its own gets a blank
            // row that starts at zero height.
            case TYPE_BLANK:
            default:
                return BlankViewHolder.create(parent);
        }
    }
}
