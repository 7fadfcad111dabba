/*
 * Static helpers for the ring features: validating and filtering ring names against four character
 * patterns, reading the clipboard, checking local files, and opening the video-clip, local-ring
 * editor and in-app browser pages through RingServiceManager. It also pulls the audio out of an
 * MP4 and converts it to MP3, reads an audio duration, and colours search keywords with spans. The
 * same patterns serve validateRingNameWithTips and the three InputFilter fields, so editing one
 * pattern changes both typed-input filtering and final validation. Page-opening helpers can end
 * the caller through finishDelayed, which needs a thread with a Looper. Failures the user should
 * see are shown as MiguToast toasts instead of exceptions.
 */
package pelmezo.mobilemusic.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import cafe.adriel.androidaudioconverter.AndroidAudioConverter;
import cafe.adriel.androidaudioconverter.callback.IConvertCallback;
import cafe.adriel.androidaudioconverter.model.AudioFormat;

import pelmezo.mobilemusic.bean.Song;
import pelmezo.mobilemusic.launch.RingServiceManager;

import com.coremedia.iso.boxes.Container;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;
import com.zendarel.bizz.entity.UploadLocalVideoEntity;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.BizzSettingParameter;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.bizz_v2.util.SkinChangeUtil;
import com.zendarel.bizz_v2.util.Utils;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.lib_ring.R;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RingUtils
{
    /**
     * Java regex reads each surrogate pair as one code point, so this matches U+1F000 to U+1F3FF,
     * U+1F400 to U+1F7FF and U+2600 to U+27FF; a single match anywhere rejects the text.
     */
    private static final Pattern emojiPattern = Pattern.compile("[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]",
            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

    /**
     * Any single listed ASCII or full-width punctuation character; because find() is used, one
     * occurrence anywhere is enough to fail.
     */
    private static final Pattern symbolPattern = Pattern.compile(
            "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");

    /**
     * Hangul syllable block; one syllable anywhere in the text is a match.
     */
    private static final Pattern hangulPattern = Pattern.compile("[\uAC00-\uD7A3]+");
    
    /**
     * Any character from U+0800 through U+4E00 inclusive.
     */
    private static final Pattern cjkPattern = Pattern.compile("[\u0800-\u4e00]+");

    /**
     * Passes true as isHidedTips, so emoji and symbol failures show their toast.
     */
    public static boolean validateRingName(String name, boolean isRingName)
    {
        return validateRingNameWithTips(name, isRingName, true);
    }

    /**
     * Checks run in a fixed order (emoji, symbols, Hangul, then the U+0800 to U+4E00 range on a
     * stripped copy), and the first one that matches decides; true comes back only when none
     * match, e.g. "Ring!" fails at the symbol check.
     */
    public static boolean validateRingNameWithTips(String name, boolean isRingName, boolean isHidedTips)
    {
        boolean result = false;
        Matcher tempMatcher;
        tempMatcher = emojiPattern.matcher(name);
        if (tempMatcher.find())
        {
            // A true isHidedTips shows the toast; false fails without any message.
            if (isHidedTips)
            {
                MiguToast.showNomalNotice(BaseApplication.getApplication(), BaseApplication.getApplication().getString(
                        R.string.ring_name_contains_sensitive_words_and_symbol));
            }

            return false;
        }
        tempMatcher = symbolPattern.matcher(name);
        if (tempMatcher.find())
        {
            if (isHidedTips)
            {
                MiguToast.showNomalNotice(BaseApplication.getApplication(), BaseApplication.getApplication().getString(
                        R.string.ring_name_contains_sensitive_words_and_symbol));
            }
            return false;
        }
        
        tempMatcher = hangulPattern.matcher(name);
        if (tempMatcher.find())
        {
            // Unlike the emoji and symbol checks, this toast is shown whatever isHidedTips is.
            MiguToast.showNomalNotice(BaseApplication.getApplication(), BaseApplication.getApplication().getString(
                    R.string.ring_name_contains_sensitive_words_and_symbol));
        }
        else
        {
            // The range check runs on StringFilter.stripFilterChars(name) rather than the raw
            // name, so characters removed by that call cannot fail it.
            String stripFilter = StringFilter.stripFilterChars(name);
            tempMatcher = cjkPattern.matcher(stripFilter);
            if (tempMatcher.find())
            {
                MiguToast.showNomalNotice(
                        BaseApplication.getApplication(),
                        BaseApplication.getApplication().getString(
                                R.string.ring_name_contains_sensitive_words_and_symbol));
            }
            else
            {
                // The only place result becomes true; every other path returns false.
                result = true;
            }
        }
        return result;
    }

    /**
     * Reads only the first item of the primary clip and returns "" when the service, clip, item or
     * text is missing, so callers never receive null.
     */
    public static String getClipboardText()
    {
        ClipboardManager clipboard = (ClipboardManager) BaseApplication.getApplication().getSystemService(
                Context.CLIPBOARD_SERVICE);
        if (clipboard != null)
        {
            ClipData clipData = clipboard.getPrimaryClip();
            if (clipData != null && clipData.getItemCount() > 0)
            {
                CharSequence copyText = clipData.getItemAt(0).getText();
                // non-text clips (e.g. a URI or an intent) have no text
                if (copyText != null)
                {
                    LogUtil.d("zhongxin", "getClipboardContent--" + copyText.toString());
                    return copyText.toString();
                }
            }
        }
        return "";
    }

    public static int getResourceId(Context context, int defaultResId, String resName, String resType, String packageName)
    {
        // getIdentifier resolves the resource by name at runtime and yields 0 when nothing matches
        // name, type and package, which is why 0 is swapped for defaultResId.
        int resId = context.getResources().getIdentifier(resName, resType, packageName);
        if (resId == 0)
        {
            resId = defaultResId;
        }
        return resId;
    }

    /**
     * True only for a non-empty path whose File exists; isTips decides whether a failure also
     * shows the not-a-file toast.
     */
    public static boolean isRingFileExists(String localFilePath, boolean isTips)
    {
        LogUtil.e("yinrui", "RingUtil download path = " + localFilePath);
        boolean result = true;
        if (TextUtils.isEmpty(localFilePath))
        {
            result = false;
            if (isTips)
            {
                MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.ring_not_file_tips));
            }
            return result;
        }
        
        File file = new File(localFilePath);
        if (!file.exists())
        {
            result = false;
            if (isTips)
            {
                MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.ring_not_file_tips));
            }
        }
        return result;
    }

    public static void uploadLocalVideo(final Activity activity, String localFilePath, UploadLocalVideoEntity localVideo, final boolean isFinishAfter, boolean isUploadFile, 
            boolean isCheckDuration, boolean isUpload)
    {     
        // A bare path is wrapped in a new UploadLocalVideoEntity; the entity only decides whether
        // to go on, since the page below receives localFilePath itself.
        if (localVideo == null && !TextUtils.isEmpty(localFilePath))
        {
            //传入视频路径
            localVideo = new UploadLocalVideoEntity();
            localVideo.setPath(localFilePath);
        }
        if (localVideo == null)
        {
            MiguToast.showFailNotice(BaseApplication.getApplication().getString(
                    R.string.ring_not_file_tips));
        }
        else
        {
            // The length check runs only when requested and a path exists; an empty duration
            // string skips it. A value under 7000, e.g. "6500", shows the tip toast and the page
            // is not opened, while "7000" passes.
            if (isCheckDuration && !TextUtils.isEmpty(localFilePath))
            {
                String durationStr = Utils.getVideoRingDuration(localFilePath);
                if (!TextUtils.isEmpty(durationStr))
                {
                    long duration = Long.parseLong(durationStr);
                    if (duration < 7000)
                    {
                        MiguToast.showFailNotice(activity.getString(
                                R.string.video_ring_tips_7times));
                        return;
                    }
                }
            }
            // activityId is forwarded from the intent that started the calling activity and is
            // null when that extra is absent.
            RingServiceManager.launchVideoClip(activity, localFilePath, "mode_standard", activity.getIntent().getStringExtra("activityId"), null);
                     
            if (isFinishAfter)
            {
                finishDelayed(activity);
            }
        }
    }

    /**
     * Opens the local ring editor page with a bundle holding the song, the local audio type and an
     * activityId, building a Song from localFilePath when none is given.
     */
    public static void openRingDroid(final Activity activity, String localFilePath, Song localSong,
            final boolean isFinishAfter)
    {
        if (localSong == null && !TextUtils.isEmpty(localFilePath))
        {
            localSong = new Song();
            localSong.setLocalPath(localFilePath);
        }
        if (localSong == null)
        {
            MiguToast.showFailNotice(BaseApplication.getApplication().getString(
                    R.string.ring_not_file_tips));
        }
        else
        {
            String strActivityId = null;
            Bundle bundle = activity.getIntent().getExtras();
            if (bundle != null)
            {
                strActivityId = bundle.getString("activityId");
            }

            Bundle bundleForAddUser = new Bundle();
            bundleForAddUser.putParcelable(BizzSettingParameter.BUNDLE_SONG, localSong);
            bundleForAddUser.putString(BizzSettingParameter.AUDIOTYPE, AppConstants.AUDIO_TYPE_LOCAL);
            // The caller's activityId extra wins; when it is missing or empty the song's log id is
            // sent under the same key.
            if(TextUtils.isEmpty(strActivityId)){
                bundleForAddUser.putString("activityId", localSong.getLogId());
            }else{
                bundleForAddUser.putString("activityId", strActivityId);   
            }
            RingServiceManager.routeToPage(activity, "ring/local/ring/ringdroid", null, 0, false, bundleForAddUser);
            if (isFinishAfter)
            {
                finishDelayed(activity);
            }
        }
    }
    
    /**
     * Reads the MP4 at resultPath (the source, despite its name), joins its sound tracks with
     * AppendTrack so they play one after another, writes an MP4 holding only that track to
     * filePath, then hands filePath to AndroidAudioConverter for MP3; callback hears only from the
     * converter.
     */
    public static void extractAudioFromVideo(String resultPath,String filePath,IConvertCallback callback)
    {
        try
        {
            List<Track> videoTracks = new LinkedList<Track>();
            List<Track> audioTracks = new LinkedList<Track>();
           
            Movie movie;
            // An empty or missing source leaves both lists empty, and the MP4 written below then
            // has no tracks.
            if (!TextUtils.isEmpty(resultPath) && new File(resultPath).exists())
            {
                movie = MovieCreator.build(resultPath);
                for (Track t : movie.getTracks())
                {
                    // "soun" and "vide" are the standard MP4 handler types for audio and video
                    // tracks.
                    if (t.getHandler().equals("soun"))
                    {
                        audioTracks.add(t);
                    }
                    if (t.getHandler().equals("vide"))
                    {
                        videoTracks.add(t);
                    }
                }
            }
            movie = new Movie();
            if (audioTracks.size() > 0)
            {
                movie.addTrack(new AppendTrack(audioTracks.toArray(new Track[audioTracks.size()])));
            }
            // The whole container is built in memory before the output file is opened.
            Container result = new DefaultMp4Builder().build(movie);
            File file = new File(filePath);
            if (!file.exists())
            {
                LogUtil.e("yinrui", "resultFile is not exit");
                file.createNewFile();
            }
            FileChannel resultFileChannel = new RandomAccessFile(filePath, "rw").getChannel();
            result.writeContainer(resultFileChannel);
            resultFileChannel.close();
            LogUtil.e("yinrui", "RandomAccessFile success " + file.exists());
        }
        catch (IOException e)
        {
            // An IOException is only logged; the existence check below still decides whether
            // conversion starts.
            ThrowableExtension.printStackTrace(e);
        }
        
        LogUtil.e("yinrui", "getAudioFromVideo = " + filePath + " " + new File(filePath).exists());
        // A missing output shows the failure toast and callback is never invoked, so callers must
        // not wait on it.
        if (RingUtils.isRingFileExists(filePath,true))
        {
            File audioFile = new File(filePath);
            AndroidAudioConverter.with(BaseApplication.getApplication()).setFile(audioFile).setFormat(AudioFormat.MP3)
                .setCallback(callback).convert();
        }
        else
        {
            LogUtil.e("yinrui", "aacFile = " + filePath + " " + new File(filePath).exists());
        }
    }    

    public static void openExtractHelp(Activity activity, int resType)
    {
        String url = "";
        // resType 2 opens the music extraction help page; any other value opens the video ring
        // one.
        if (resType == 2)//get music
        {
            url = "https://help.example/app/v3/p/help/extract/music/index.html";
        }
        else
        {
            url = "https://help.example/app/v3/p/help/extract/vrbt/index.html";
        }
        openBrowser(activity, url);
    }

    public static void openBrowser(Activity activity, String url)
    {
        // An empty or null url does nothing; otherwise the "browser" page opens with the mini
        // player hidden.
        if (!TextUtils.isEmpty(url))
        {
            Bundle webBundle = new Bundle();
            webBundle.putBoolean("SHOWMINIPALYER", false);
            webBundle.putString("url", url);
            RingServiceManager.routeToPage(activity, "browser", "", 0, false, webBundle);
        }
    }

    /**
     * Opens the url (an agreement or help page) in the app's browser page, as openBrowser.
     */
    public static void openUrl(Activity activity, String url)
    {
        openBrowser(activity, url);
    }

    public static void finishDelayed(final Activity activity)
    {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, normally the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run()
            {
                if (activity != null)
                {
                    // By the time 500 ms have passed the activity may already be gone, so it is
                    // finished only if Utils.isUIAlive still reports it alive.
                    if (Utils.isUIAlive(activity))
                    {
                        activity.finish();
                    }
                }
            }
        }, 500);
    }

    /**
     * Receives the duration in whole seconds, or 0 when the path is empty or setup fails.
     */
    public interface OnAudioDurationListener
    {
        void onAudioDuration(long duration);
    }

    /**
     * prepare() runs synchronously, so the calling thread blocks while the source is opened; an
     * empty path reports 0 at once without creating a player.
     */
    public static void getAudioDuration(String path,
            final OnAudioDurationListener listener) {
        if (!TextUtils.isEmpty(path)) {
            final MediaPlayer player = new MediaPlayer();
            try {
                player.setDataSource(path);
                player.prepare();
                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // getDuration is in milliseconds and integer division truncates, e.g.
                        // 185900 becomes 185.
                        final int duration = player.getDuration();
                        LogUtil.d("getMediaFileDuration:" + duration / 1000);
                        if (null != listener) {
                            listener.onAudioDuration(duration / 1000);
                        }
                        player.release();
                    }
                });
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
                // On any setup failure the listener gets 0 and the player is released so its
                // native resources are not held.
                if (null != listener) {
                    listener.onAudioDuration(0);
                }
                player.release();
            }

        } else {
            if (null != listener) {
                listener.onAudioDuration(0);
            }
        }
    }
    
    /**
     * Reads the versionName of the application's own package through BaseApplication, not the
     * passed context; "Unknown" stays when the package lookup fails.
     */
    public static String getVersionName(Context context) 
    {  
        String versionName = "Unknown";
        try {  
            // 获取packagemanager的实例  
            PackageManager packageManager = BaseApplication.getApplication().getPackageManager();  
            PackageInfo packInfo = packageManager.getPackageInfo(BaseApplication.getApplication().getPackageName(),0);  
            versionName = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {  
        }  
        return versionName;
    }
    
    /**
     * Drops the directory and the last extension: "/a/b/song.mp3" gives "song", "song.mp3" gives
     * "song", "/a/song" gives "song"; null or empty is returned as is.
     */
    public static String getFileNameWithoutExtension(String path)
    {
        if (TextUtils.isEmpty(path))
        {
            return path;
        }
        else
        {
            int dot = path.lastIndexOf(".");
            int sep = path.lastIndexOf(File.separator);
            if (sep == -1)
            {
                return dot == -1 ? path : path.substring(0, dot);
            }
            else
            {
                if (dot == -1)
                {
                    return path.substring(sep + 1);
                }
                else
                {
                    // A dot before the last separator belongs to a directory name, e.g.
                    // "/a.b/song" gives "song" with nothing cut.
                    return sep < dot ? path.substring(sep + 1, dot) : path.substring(sep + 1);
                }
            }
        }
    }
    
    /**
     * In the dark package the tab image is redrawn through a black SRC_IN filter, which keeps each
     * pixel's alpha but sets its colour to black, giving a black silhouette; otherwise the
     * resource is returned unchanged.
     */
    public static Drawable getProjectionTabDrawable()
    {
        Drawable drawable = null;
        if (RingServiceManager.getIsDarkPackge())
        {
            Resources resource = BaseApplication.getApplication().getResources();
            Bitmap bitmap = BitmapFactory.decodeResource(resource, R.drawable.skin_projection_tab);
            Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                    bitmap.getConfig());
            Canvas canvas = new Canvas(newBitmap);
            Paint paint = new Paint();
            PorterDuffColorFilter filter = new PorterDuffColorFilter(BaseApplication.getApplication().getResources().getColor(R.color.black),
                PorterDuff.Mode.SRC_IN);
            paint.setColorFilter(filter);
            canvas.drawBitmap(bitmap, 0, 0, paint);

            drawable = new BitmapDrawable(BaseApplication.getApplication().getResources(), newBitmap);
        }
        else
        {
            drawable = ContextCompat.getDrawable(BaseApplication.getApplication(), R.drawable.skin_projection_tab);
        }
        return drawable;
    }

    /**
     * Returning "" drops the whole inserted text when the pattern matches anywhere in source, and
     * returning source keeps the input as typed; only the new text is tested, never dest.
     */
    public static InputFilter emojiFilter = new InputFilter()
    {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
        {
            Matcher emojiMatcher = emojiPattern.matcher(source);
            if (emojiMatcher.find())
            {
                MiguToast.showNomalNotice(BaseApplication.getApplication(), BaseApplication.getApplication()
                        .getString(R.string.ring_name_contains_sensitive_words_and_symbol));
                return "";
            }
            return source;
        }
    };

    /**
     * Same rule as emojiFilter, using the punctuation set.
     */
    public static InputFilter symbolFilter = new InputFilter()
    {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
        {
            Matcher symbolMatcher = symbolPattern.matcher(source);
            if (symbolMatcher.find())
            {
                MiguToast.showNomalNotice(BaseApplication.getApplication(), BaseApplication.getApplication()
                        .getString(R.string.ring_name_contains_sensitive_words_and_symbol));
                return "";
            }
            return source;
        }
    };
    
    /**
     * Tests the raw input against both patterns, unlike the validator, which runs the range check
     * only on the stripped name.
     */
    public static InputFilter hangulCjkFilter = new InputFilter()
    {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
        {
            Matcher hangulMatcher = hangulPattern.matcher(source);
            Matcher cjkMatcher = cjkPattern.matcher(source);
            if (hangulMatcher.find() || cjkMatcher.find())
            {
                MiguToast.showNomalNotice(BaseApplication.getApplication(), BaseApplication.getApplication()
                        .getString(R.string.ring_name_contains_sensitive_words_and_symbol));
                return "";
            }
            return source;
        }
    };

    /**
     * The keyword is escaped, matched without regard to case, and every match gets a skin-coloured
     * span; any exception, e.g. a null keyword failing in Pattern.compile, is swallowed and the
     * string comes back with the spans set so far.
     */
    private static SpannableString highlightKeyword(SpannableString string, String keyword)
    {
        try
        {
            String escapeStr = escapeRegex(keyword);
            Pattern pattern = Pattern.compile(escapeStr, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(string);

            while (matcher.find())
            {
                int fromIndex = matcher.start();
                int toIndex = matcher.end();
                string.setSpan(new ForegroundColorSpan(SkinChangeUtil.getSkinColor(R.color.color_ff507daf, "skin_key_words")), fromIndex, toIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        catch (Exception e)
        {
        }
        return string;
    }

    /**
     * Null or empty text gives an empty string, and no keywords gives plain text; each keyword
     * adds its spans to the same SpannableString, so matches of different keywords all end up
     * coloured.
     */
    public static SpannableString highlightKeywords(String text, List<String> keywords)
    {
        if (TextUtils.isEmpty(text))
        {
            return new SpannableString("");
        }
        if (keywords == null || keywords.size() == 0)
        {
            return new SpannableString(text);
        }

        SpannableString string = new SpannableString(text);

        for (int i = 0; i < keywords.size(); i++)
        {
            string = highlightKeyword(string, keywords.get(i));
        }
        return string;
    }
    

    /**
     * Text with the search keywords highlighted, as highlightKeywords.
     */
    public static SpannableString getHighLightText(String text, List<String> keywords)
    {
        return highlightKeywords(text, keywords);
    }

    /**
     * Prefixes each regex metacharacter with a backslash so the keyword matches literally, e.g.
     * "a.b" becomes "a\.b". The backslash is listed first, because escaping it later would double
     * the backslashes inserted for the other characters; null or empty input is returned
     * unchanged.
     */
    public static String escapeRegex(String path)
    {
        if (!TextUtils.isEmpty(path))
        {
            String[] strArray = { "\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|" };

            int length = strArray.length;
            for (int i = 0; i < length; i++)
            {
                String key = strArray[i];
                if (path.contains(key))
                {
                    path = path.replace(key, "\\" + key);
                }
            }
        }
        return path;
    }
}
