/*
 * A JUnit rule that starts a RingServer before each test and sets the ring.server system property
 * to its base URL; after the test it closes every host screen first and only then stops the
 * server.
 */
package pelmezo.mobilemusic.net;

import com.zendarel.example.HostScreens;

import org.junit.rules.ExternalResource;

import server.RingServer;

/** Starts the server replacement for each test and points the module at it; closes the screens after. */
class RingServerRule extends ExternalResource {
    RingServer server;

    @Override
    protected void before() {
        server = RingServer.start();
        System.setProperty("ring.server", server.baseUrl());
    }

    @Override
    protected void after() {
        HostScreens.closeAll();
        server.stop();
    }
}
