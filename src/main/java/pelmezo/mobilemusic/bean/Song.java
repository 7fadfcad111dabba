/*
 * Represents a song that is passed between Android components as a Parcelable. writeToParcel
 * writes, and the Parcel constructor reads, the same values in the same order: twelve Strings, the
 * int music type, then the linked RelatedItem as a Serializable. CREATOR rebuilds a Song through
 * that constructor. Most fields are plain getter/setter pairs filled either from the media library
 * or from ring data.
 */
package pelmezo.mobilemusic.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一首歌（本地歌曲或要上报/剪辑的彩铃）。本地歌曲由媒体库填 title/artists/nameletters/times/localPath。
 */
public class Song implements Parcelable {
    public String singer;
    private String songName;
    private String songId;
    private String contentId;
    private String copyrightId;
    private String resourceType;
    private String logId;
    private String localPath;
    private String title;
    private String artists;
    private String nameletters; //歌名拼音首字母，用于检索
    private String times; //时长，mm:ss
    /**
     * A primitive int, so an unset type is 0 and travels through the Parcel as 0.
     */
    private int mMusicType;
    /**
     * Written with writeSerializable, so it must stay a Serializable type; a null value is written
     * and read back as null.
     */
    private RelatedItem songRing;

    /**
     * Leaves every reference field null and mMusicType 0. Values come from the setters afterwards.
     */
    public Song() {
    }

    /**
     * A Parcel carries no field names, so values are read in exactly the order writeToParcel wrote
     * them. Any added, removed or reordered field must change both methods in step, or later
     * values land in the wrong fields.
     */
    protected Song(Parcel in) {
        singer = in.readString();
        songName = in.readString();
        songId = in.readString();
        contentId = in.readString();
        copyrightId = in.readString();
        resourceType = in.readString();
        logId = in.readString();
        localPath = in.readString();
        title = in.readString();
        artists = in.readString();
        nameletters = in.readString();
        times = in.readString();
        mMusicType = in.readInt();
        // The cast holds because writeToParcel wrote a RelatedItem, or null, in this position.
        songRing = (RelatedItem) in.readSerializable();
    }

    /**
     * Android looks up this static CREATOR to rebuild a Song from a Parcel. newArray only
     * allocates an empty array of the given size.
     */
    public static final Creator<Song> CREATOR = new Creator<Song>() {
        @Override
        public Song createFromParcel(Parcel in) {
            return new Song(in);
        }

        @Override
        public Song[] newArray(int size) {
            return new Song[size];
        }
    };

    /**
     * Returns 0 because the Parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(singer);
        dest.writeString(songName);
        dest.writeString(songId);
        dest.writeString(contentId);
        dest.writeString(copyrightId);
        dest.writeString(resourceType);
        dest.writeString(logId);
        dest.writeString(localPath);
        dest.writeString(title);
        dest.writeString(artists);
        dest.writeString(nameletters);
        dest.writeString(times);
        dest.writeInt(mMusicType);
        dest.writeSerializable(songRing);
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public String getSongId() {
        return songId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getCopyrightId() {
        return copyrightId;
    }

    public void setCopyrightId(String copyrightId) {
        this.copyrightId = copyrightId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getLogId() {
        return logId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtists() {
        return artists;
    }

    public void setArtists(String artists) {
        this.artists = artists;
    }

    public String getNameletters() {
        return nameletters;
    }

    public void setNameletters(String nameletters) {
        this.nameletters = nameletters;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public int getmMusicType() {
        return mMusicType;
    }

    public void setmMusicType(int mMusicType) {
        this.mMusicType = mMusicType;
    }

    /**
     * Returns the linked RelatedItem itself, so changes made through it change this song's data.
     */
    public RelatedItem getSongRing() {
        return songRing;
    }

    public void setSongRing(RelatedItem songRing) {
        this.songRing = songRing;
    }
}
