/*
 * Acts as the media store's content provider for videos, backed by an in-memory SQLite table.
 * install takes whatever provider held the media authority before, registers this one with the old
 * one as fallback, sets the thumbnail stub and adds the settings' videos. add writes an MP4
 * through MediaFile, registers its decoder facts with decodes and inserts a row through the static
 * current instance. Video uris go to the table; every other uri of the authority is forwarded to
 * the earlier provider, or answered with null or 0 when there was none. install must run before
 * add, which relies on current.
 */
package com.zendarel.example;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaStore;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import server.MediaFile;

/**
 * The videos on the phone: MP4 files in the camera folder (made with {@link MediaFile}), found as
 * the system finds them, through a plain stand-in of the MediaStore provider (authority "media")
 * whose video table answers the caller's own projection, selection and order (other tables are
 * those of the media store provider registered before it, if any); a thumbnail is a
 * small grey picture (Robolectric's MediaStore thumbnail stub). The decoders' facts (duration,
 * size, tracks) are given to Robolectric's media metadata retriever. The start
 * puts the videos of the settings' "device.video.&lt;title&gt;=&lt;seconds&gt;"; a test may add
 * its own with {@link #add}, or tell of a video file the app keeps with {@link #decodes}.
 */
public final class DeviceVideos extends ContentProvider {
    /**
     * Set by install and used by add; a later install replaces it, and with it the whole video
     * table.
     */
    private static DeviceVideos current;
    private SQLiteDatabase db;
    /**
     * The provider that held the media authority before this one, or null.
     */
    private ContentProvider others;

    /** Registers the provider and puts the settings' videos on the phone. */
    public static void install(HostSettings settings) {
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        // The earlier provider is looked up before this one is built and takes over the authority.
        ContentProvider others = ShadowContentResolver.getProvider(Uri.parse("content://" + MediaStore.AUTHORITY));
        current = Robolectric.buildContentProvider(DeviceVideos.class).create(info).get();
        current.others = others;
        Bitmap thumbnail = Bitmap.createBitmap(96, 72, Bitmap.Config.ARGB_8888);
        thumbnail.eraseColor(Color.GRAY);
        ShadowMediaStore.setStubBitmapForThumbnails(thumbnail);
        // The key is the title after the prefix and the value is whole seconds, e.g.
        // device.video.Trip= 12 adds Trip.mp4 of 12 s; trim allows spaces, and a non-number throws
        // NumberFormatException.
        for (Map.Entry<String, String> video : settings.withPrefix("device.video.").entrySet()) {
            add(video.getKey(), Integer.parseInt(video.getValue().trim()));
        }
    }

    /** Records a video of this title and length with the camera and returns its file. */
    public static File add(String title, int seconds) {
        // Files go under DCIM/Camera, named by the title exactly as given.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "Camera/" + title + ".mp4");
        try {
            MediaFile.write(file, seconds);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        String path = file.getPath();
        decodes(file, seconds);
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.Media.TITLE, title);
        row.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        row.put(MediaStore.Video.Media.ARTIST, "<unknown>");
        row.put(MediaStore.Video.Media.ALBUM, "Camera");
        row.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        row.put(MediaStore.Video.Media.DATA, path);
        // The duration is in ms, e.g. 12 s gives 12000; the size is read after writing, so it is
        // the written file's length.
        row.put(MediaStore.Video.Media.DURATION, seconds * 1000L);
        row.put(MediaStore.Video.Media.SIZE, file.length());
        // This goes through current, so install must have run first.
        current.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        return file;
    }

    /**
     * What the phone's decoders tell of a video file of this length that the phone keeps (made
     * with {@link MediaFile}): its facts for the media metadata retriever (the media player's are
     * {@link DeviceMedia}'s).
     */
    public static void decodes(File file, int seconds) {
        String path = file.getPath();
        // The facts are keyed by the file path string; the duration is in ms, like the row's.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(seconds * 1000L));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(MediaFile.WIDTH));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(MediaFile.HEIGHT));
    }

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database, so every new provider starts with an empty
        // table.
        db = SQLiteDatabase.create(null);
        // The column names match the MediaStore.Video.Media constants that add fills, so callers'
        // projections, selections and orders by those names work directly.
        db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, _display_name TEXT, "
                + "artist TEXT, album TEXT, mime_type TEXT, _data TEXT, duration INTEGER, _size INTEGER)");
        return true;
    }

    private static boolean isVideos(Uri uri) {
        // This matches the external video media uri and the same uri with an appended id;
        // thumbnail or audio paths do not match.
        return uri.getPath() != null && uri.getPath().contains("/video/media");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The caller's projection, selection and order go straight to SQLite, with no grouping.
        return isVideos(uri) ? db.query("video", projection, selection, selectionArgs, null, null, sortOrder)
                : others == null ? null : others.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The new row id from the table is appended to the request uri.
        return isVideos(uri) ? ContentUris.withAppendedId(uri, db.insert("video", null, values))
                : others == null ? null : others.insert(uri, values);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return isVideos(uri) ? db.delete("video", selection, selectionArgs)
                : others == null ? 0 : others.delete(uri, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return isVideos(uri) ? db.update("video", values, selection, selectionArgs)
                : others == null ? 0 : others.update(uri, values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // Every video uri, whether for a single row or the table, reports video/mp4.
        return isVideos(uri) ? "video/mp4" : others == null ? null : others.getType(uri);
    }
}
