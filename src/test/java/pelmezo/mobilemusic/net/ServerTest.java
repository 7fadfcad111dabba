package pelmezo.mobilemusic.net;

import android.app.Activity;

import com.zendarel.example.HostScreens;
import com.zendarel.example.RingHostApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.RingServer;

import static org.junit.Assert.assertTrue;

/**
 * A test against the server replacement through the host: each test starts the server and points
 * the module at it, and afterwards closes the screens it opened and stops the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RingHostApplication.class)
abstract class ServerTest {
    RingServer server;

    @Before
    public void startServer() {
        server = RingServer.start();
        System.setProperty("ring.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        HostScreens.closeAll();
        server.stop();
    }

    /** Taps the shown text on the screen and opens the screen that the tap started. */
    Activity tapOpen(Activity screen, String label) {
        assertTrue(label + " not shown on " + HostScreens.visibleTexts(screen), HostScreens.tap(screen, label));
        HostScreens.settle(server);
        Activity next = HostScreens.openNext();
        HostScreens.settle(server);
        return next;
    }
}
