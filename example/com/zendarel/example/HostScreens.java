/*
 * Drives the host's activities under Robolectric as a small back stack. openNext turns the next
 * intent Robolectric recorded into a set-up activity and pushes its controller onto OPENED,
 * pausing the one below. back and closeAll pop the stack and tear screens down through close.
 * settle idles the main looper, answering permission requests through DevicePermissions, until the
 * server, the network client and the worker pool are quiet. The remaining methods read a screen's
 * texts, tap or type by label, or draw it to a PNG; they work on whatever activity is passed and
 * leave OPENED unchanged.
 */
package com.zendarel.example;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.zendarel.bizz_v2.BaseApplication;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import okhttp3.Dispatcher;

import server.RingServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's screen under Robolectric: Robolectric records the activities the router starts; this
 * launches them, waits for their loads, and reads or draws what they show.
 */
public final class HostScreens {
    /**
     * Controllers of the screens opened by openNext, oldest first; the last one is the top screen.
     */
    private static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

    private HostScreens() {
    }

    /** Launches the activity the host was last asked to start, or null when none was. */
    public static Activity openNext() {
        // Taking the intent removes it from Robolectric's record, so each started activity is
        // opened only once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            // A class that is not an Activity makes asSubclass throw ClassCastException.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            // The screen below pauses as the new one comes up, as on the device.
            if (!OPENED.isEmpty() && OPENED.get(OPENED.size() - 1).get().isResumed()) {
                OPENED.get(OPENED.size() - 1).pause();
            }
            OPENED.add(controller);
            // setup runs create, start and resume and makes the window visible, so the returned
            // activity is resumed.
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Leaves the top screen, as the back key does: it closes and the screen below resumes. */
    public static void back() {
        // At least one screen must be open; on an empty stack remove throws
        // IndexOutOfBoundsException.
        ActivityController<? extends Activity> top = OPENED.remove(OPENED.size() - 1);
        // finish marks the activity as finishing before it is destroyed, as the back key does.
        top.get().finish();
        close(top);
        if (!OPENED.isEmpty()) {
            OPENED.get(OPENED.size() - 1).resume();
        }
        // Idling runs the main-thread work that the lifecycle changes posted.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Closes the screens opened so far, newest first, as the host would when leaving them, so that
     * what they registered (bus subscribers, players) does not outlive them.
     */
    public static void closeAll() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            // Newest first, so each screen closes while the screens it was started from are still
            // alive.
            close(OPENED.get(i));
        }
        OPENED.clear();
        ShadowLooper.idleMainLooper();
    }

    /** Pauses the screen if it still runs, then stops and destroys it. */
    private static void close(ActivityController<? extends Activity> screen) {
        // A screen that openNext already paused is not paused again; stop and destroy always
        // follow.
        if (screen.get().isResumed()) {
            screen.pause();
        }
        screen.stop().destroy();
    }

    /**
     * Runs the main looper, answering the screens' permission requests as the user who taps allow,
     * until the server has been idle, no request is waiting or running in the network client, no
     * task runs on the app's worker pool and no main-thread task is left.
     */
    public static void settle(RingServer server) {
        Dispatcher client = OkGo.getInstance().getOkHttpClient().dispatcher();
        // The cast requires the app's executor to be a ThreadPoolExecutor, which supplies the
        // active task count.
        ThreadPoolExecutor workers = (ThreadPoolExecutor) BaseApplication.getApplication().getExecutorService();
        // At most 20 rounds; if things never settle, the method simply returns without an error.
        for (int round = 0; round < 20; round++) {
            ShadowLooper.idleMainLooper();
            boolean answered = false;
            for (ActivityController<? extends Activity> opened : OPENED) {
                answered |= DevicePermissions.answer(opened.get());
            }
            if (answered) {
                // A granted request can start new loads, so the round starts over with idling.
                continue;
            }
            // The result of this wait is ignored; only the later short wait decides.
            server.awaitIdle(300, 10000);
            ShadowLooper.idleMainLooper();
            // Any running or queued call, busy worker or pending main-thread task means another
            // round.
            if (client.runningCallsCount() > 0 || client.queuedCallsCount() > 0 || workers.getActiveCount() > 0
                    || !shadowOf(Looper.getMainLooper()).isIdle()) {
                continue;
            }
            // Things count as quiet only when the server also stays idle through this short wait;
            // the looper then runs once more for the last responses before returning.
            if (server.awaitIdle(300, 300)) {
                ShadowLooper.idleMainLooper();
                return;
            }
        }
    }

    /** The texts of the shown text views, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or gone view skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts are trimmed and blank ones are left out; the order is depth-first, with a
            // parent before its children.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * Taps the shown view that reads label, in the dialog on top if one shows, else in the
     * activity: the text view itself or, when it does not take clicks, its nearest parent that does.
     * A label '#name' taps the first view with that id. A label 'hint=text' types text into the
     * empty field showing that hint ('=text': the focused field, else the first empty one).
     */
    public static boolean tap(Activity activity, String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog replaces the activity window as the place to search.
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        int typed = label.indexOf('=');
        if (typed >= 0) {
            // A label starting with '=' first tries the focused field; a focused view that is not
            // an EditText is ignored.
            View field = typed == 0 ? activity.getCurrentFocus() : null;
            // Otherwise the field is found by hint: 'Search=abc' looks for an empty field whose
            // hint is Search, and the empty hint of '=abc' finds the first empty field.
            field = field instanceof EditText ? field : find(root, label.substring(0, typed));
            if (!(field instanceof EditText)) {
                return false;
            }
            ((EditText) field).setText(label.substring(typed + 1));
            return true;
        }
        // A '#name' label is resolved as an id in the activity's package; a '#' label that
        // contains '=' was already handled as typing above.
        View view = label.startsWith("#") ? root.findViewById(activity.getResources()
                .getIdentifier(label.substring(1), "id", activity.getPackageName())) : find(root, label);
        // Walks up to the nearest clickable ancestor; a view inside an AdapterView is clicked as
        // that list's item instead, at its position and id.
        while (view != null && !view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                return list.performItemClick(view, position, list.getItemIdAtPosition(position));
            }
            view = (View) view.getParent();
        }
        // Returns false when no view matched or no clickable view was found up to the root;
        // otherwise whatever performClick returns.
        return view != null && view.performClick();
    }

    private static View find(View view, String label) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // An EditText matches by hint only while it is empty, so a field with typed text is not
        // found by its hint; the empty label matches any empty EditText.
        if (view instanceof EditText && (label.isEmpty() ? ((EditText) view).length() == 0
                : ((EditText) view).length() == 0 && ((EditText) view).getHint() != null
                        && label.contentEquals(((EditText) view).getHint()))) {
            return view;
        }
        // Other text views, EditTexts included, must match their whole text exactly; the empty
        // label never matches text.
        if (view instanceof TextView && !label.isEmpty() && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Bitmap sizes must be positive, so a window that has not been laid out is drawn as 1x1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Parent directories are created first, and an existing file is overwritten.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
