/*
 * Base for Robolectric tests run in RingHostApplication against the server replacement; the rule
 * starts a server for each test, and the server field is copied from it so subclasses can use it
 * directly.
 */
package pelmezo.mobilemusic.net;

import android.app.Activity;

import com.zendarel.example.HostScreens;
import com.zendarel.example.RingHostApplication;

import org.junit.Before;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.RingServer;

import static org.junit.Assert.assertTrue;

/**
 * A test against the server replacement through the host: {@link RingServerRule} starts the server
 * for each test and points the module at it, and afterwards closes the screens and stops it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RingHostApplication.class)
abstract class ServerTest {
    @Rule
    public final RingServerRule rule = new RingServerRule();
    RingServer server;

    @Before
    public void takeServer() {
        server = rule.server;
    }

    /** Taps the shown text on the screen and opens the screen that the tap started. */
    Activity tapOpen(Activity screen, String label) {
        // If the label is missing, the failure message lists the texts the screen shows.
        assertTrue(label + " not shown on " + HostScreens.visibleTexts(screen), HostScreens.tap(screen, label));
        // Settles before openNext so the tap's work has started the next screen, then settles
        // again so that screen's loads finish.
        HostScreens.settle(server);
        Activity next = HostScreens.openNext();
        HostScreens.settle(server);
        return next;
    }
}
