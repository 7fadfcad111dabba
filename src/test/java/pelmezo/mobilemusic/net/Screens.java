package pelmezo.mobilemusic.net;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendarel.example.HostScreens;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import pelmezo.mobilemusic.launch.RingServiceManager;
import server.RingServer;

/** Opens screens the way the host does and reads or taps what they show. */
final class Screens {
    private Screens() {
    }

    /** Opens the route through the host's routeToPage and waits for its loads. */
    static Activity open(RingServer server, String route, Bundle extras) {
        RingServiceManager.routeToPage(null, route, "", 0, false, extras);
        Activity activity = HostScreens.openNext();
        HostScreens.settle(server);
        return activity;
    }

    /** The shown texts under a view, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The shown row of a list under view that shows text, or null. */
    static View row(View view, String text) {
        if (view.getParent() instanceof RecyclerView && texts(view).contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = row(((ViewGroup) view).getChildAt(i), text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    static View row(Activity activity, String text) {
        return row(activity.getWindow().getDecorView(), text);
    }

    /** Taps the button of the last dialog shown that reads label, after checking the dialog says message. */
    static void answerDialog(String message, String label) {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<String> texts = texts(dialog);
        if (!texts.contains(message) || !texts.contains(label)) {
            throw new AssertionError("dialog shows " + texts);
        }
        click(dialog, label);
    }

    private static boolean click(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }
}
