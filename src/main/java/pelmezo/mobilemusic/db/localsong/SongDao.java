/*
 * Keeps a table of scanned local songs in its own SQLite file through a helper built on the
 * application context. replaceAll swaps the whole table in one transaction, and queryByWhere reads
 * rows back as Song objects. Both close the helper when done, and the next call reopens the
 * database.
 */
package pelmezo.mobilemusic.db.localsong;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import pelmezo.mobilemusic.bean.Song;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地歌曲表（MusicScanTask 扫描媒体库后写入）。列：title、artists、nameletters（拼音首字母）、
 * times（mm:ss）、localPath（唯一）、suffix（文件扩展名，不带点，大小写照文件名）。
 */
public class SongDao {

    private static final String DB_NAME = "local_song.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "local_song";

    private final SQLiteOpenHelper helper;

    public SongDao(Context context) {
        // Using the application context keeps the helper from holding on to an activity.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT,"
                        + " artists TEXT, nameletters TEXT, times TEXT, localPath TEXT UNIQUE, suffix TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * 查出满足任一条件 columns[i] = values[i] 的歌曲（同一列给几个值即“取其中之一”）。
     * 歌曲的 songName、singer 与 title、artists 相同。
     */
    public List<Song> queryByWhere(String[] columns, String[] values) {
        // Builds an OR of equality tests: columns {"title","title"} with values {"A","B"} give
        // "title = ? OR title = ?", which matches either title. Column names go into the SQL text,
        // so they must be real column names. Values are bound as arguments, one for each column.
        StringBuilder where = new StringBuilder();
        for (int i = 0; i < columns.length; i++) {
            if (i > 0) {
                where.append(" OR ");
            }
            where.append(columns[i]).append(" = ?");
        }
        List<Song> songs = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        // With no columns, the where clause and its arguments are both null, so every row is
        // returned; suffix is not read back.
        Cursor cursor = db.query(TABLE, new String[]{"title", "artists", "nameletters", "times", "localPath"},
                where.length() > 0 ? where.toString() : null, where.length() > 0 ? values : null,
                null, null, null);
        try {
            while (cursor.moveToNext()) {
                Song song = new Song();
                song.setTitle(cursor.getString(0));
                // Each stored value fills two Song fields, title and songName, and likewise
                // artists and singer, so either name can be read from the result.
                song.setSongName(cursor.getString(0));
                song.setArtists(cursor.getString(1));
                song.setSinger(cursor.getString(1));
                song.setNameletters(cursor.getString(2));
                song.setTimes(cursor.getString(3));
                song.setLocalPath(cursor.getString(4));
                songs.add(song);
            }
        } finally {
            cursor.close();
            helper.close();
        }
        return songs;
    }

    /**
     * 用一次扫描的结果替换整张表。
     */
    public void replaceAll(List<Song> songs) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            // The delete and the inserts share one transaction, and endTransaction rolls back
            // unless setTransactionSuccessful was reached, so a failure leaves the old rows in
            // place.
            db.delete(TABLE, null, null);
            for (Song song : songs) {
                String path = song.getLocalPath();
                int dot = path.lastIndexOf('.');
                ContentValues values = new ContentValues();
                values.put("title", song.getTitle());
                values.put("artists", song.getArtists());
                values.put("nameletters", song.getNameletters());
                values.put("times", song.getTimes());
                values.put("localPath", path);
                // The suffix is the text after the last dot, e.g. "/m/a.Mp3" gives "Mp3"; a path
                // with no dot gives an empty string.
                values.put("suffix", dot >= 0 ? path.substring(dot + 1) : "");
                // Replace on conflict with the unique localPath means a path listed twice keeps
                // only its later entry.
                db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            helper.close();
        }
    }
}
