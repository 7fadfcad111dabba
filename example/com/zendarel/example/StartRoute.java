/*
 * Runs one route end to end in a Robolectric test, with RingServer up for the whole run and
 * stopped in the finally block whatever happens. Each tap label is followed by a second of
 * main-looper time and HostScreens.settle, and the current activity is replaced whenever
 * HostScreens.openNext reports a new screen. The screen held at the end is the one printed and
 * captured.
 */
package com.zendarel.example;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

import pelmezo.mobilemusic.launch.RingServiceManager;
import server.RingServer;

/**
 * The start: {@code mvn -q -Pstart test -Droute=<route>}. Starts the server replacement, opens the
 * route through the host's routeToPage (a query in the route becomes extras), waits for the loads,
 * taps in turn the shown texts that -Dtaps lists (comma-separated; 'hint=text' types into the empty
 * field with that hint, '=text' into the focused one; '/route' opens that route; a second passes
 * after each tap and each screen it opens), following each screen it opens, then prints the last
 * screen's visible texts and writes target/screen-&lt;route&gt;.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RingHostApplication.class, qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRoute {

    @Test
    public void start() throws Exception {
        String route = System.getProperty("route", "crbt-homepage");
        RingServer server = RingServer.start();
        // The server's base URL is published as a system property before any route opens, so code
        // reading ring.server sees this run's server.
        System.setProperty("ring.server", server.baseUrl());
        try {
            RingServiceManager.routeToPage(null, route, "", 0, false, null);
            Activity activity = HostScreens.openNext();
            // With no screen the method returns early, and the finally block still stops the
            // server.
            if (activity == null) {
                System.out.println("No screen for route " + route);
                return;
            }
            HostScreens.settle(server);
            // A baseline count, so only toasts shown after the first screen settles are printed,
            // each one once.
            int toasts = ShadowToast.shownToastCount();
            for (String label : System.getProperty("taps", "").split(",")) {
                // Splitting an empty taps value gives one empty label, and doubled or trailing
                // commas give more; all of them are skipped.
                if (label.isEmpty()) {
                    continue;
                }
                if (label.startsWith("/")) {
                    RingServiceManager.routeToPage(null, label.substring(1), "", 0, false, null);
                }
                System.out.println("== " + activity.getClass().getSimpleName() + ": " + label
                        + (label.startsWith("/") || HostScreens.tap(activity, label) ? "" : " (not shown)"));
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                HostScreens.settle(server);
                if (ShadowToast.shownToastCount() > toasts) {
                    toasts = ShadowToast.shownToastCount();
                    System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
                }
                Activity next = HostScreens.openNext();
                // A new screen gets settle, a second of main-looper time, then settle again, so
                // work posted after its first loads also finishes.
                if (next != null) {
                    activity = next;
                    HostScreens.settle(server);
                    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                    HostScreens.settle(server);
                }
            }
            System.out.println("== " + route + " -> " + activity.getClass().getSimpleName());
            for (String text : HostScreens.visibleTexts(activity)) {
                System.out.println(text);
            }
            // Every character other than letters, digits, '_' and '-' becomes '_': the route
            // crbt-homepage?a=1 gives target/screen-crbt-homepage_a_1.png.
            File png = new File("target/screen-" + route.replaceAll("[^A-Za-z0-9_-]", "_") + ".png");
            HostScreens.screenshot(activity, png);
            System.out.println("== screen written to " + png.getPath());
        } finally {
            server.stop();
        }
    }
}
