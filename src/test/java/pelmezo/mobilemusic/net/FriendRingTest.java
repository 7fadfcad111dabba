package pelmezo.mobilemusic.net;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zendarel.example.HostScreens;
import com.zendarel.example.RingHostApplication;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.activity.RingSetTitleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import server.RingServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Friends' rings from the phone's contacts (the host's DeviceContacts): the ring users among them,
 * checked against the server replacement, a friend's ring library, and the search over the contacts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RingHostApplication.class)
public class FriendRingTest {
    private RingServer server;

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

    @Test
    public void friendsListsTheRingUsersByPinyinAndOpensAFriendsLibrary() {
        Activity friends = Screens.open(server, "crbt-friends", null);
        List<String> texts = HostScreens.visibleTexts(friends);
        assertEquals("2", ((TextView) friends.findViewById(R.id.friend_cmcc_number)).getText().toString());
        assertTrue(texts.toString(), texts.indexOf("李四") >= 0 && texts.indexOf("李四") < texts.indexOf("张三"));
        assertNull(Screens.row(friends, "王五"));

        Screens.row(friends, "张三").findViewById(R.id.contact_cmcc).performClick();
        Activity library = HostScreens.openNext();
        HostScreens.settle(server);
        assertTrue(library instanceof RingSetTitleActivity);
        assertTrue(HostScreens.visibleTexts(library).containsAll(Arrays.asList("张三的彩铃库", "城市夜景", "老街")));
        HostScreens.tap(library, "城市夜景");
        assertEquals("7000000003", HostScreens.openNext().getIntent().getStringExtra("contentId"));
    }

    @Test
    public void searchFiltersAllContactsAndOnlyRingUsersOpenTheirLibrary() {
        Activity friends = Screens.open(server, "crbt-friends", null);
        friends.findViewById(R.id.friend_search_part).performClick();
        Activity search = HostScreens.openNext();
        HostScreens.settle(server);
        EditText field = (EditText) search.findViewById(R.id.friend_search_edit);

        field.setText("136 00");
        HostScreens.settle(server);
        View row = Screens.row(search, "王五");
        assertNotNull(row);
        assertEquals("未开通彩铃", ((TextView) row.findViewById(R.id.contact_cmcc_content)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.contact_cmcc).getVisibility());
        assertNull(Screens.row(search, "张三"));

        field.setText("李");
        HostScreens.settle(server);
        Screens.row(search, "李四").findViewById(R.id.contact_cmcc).performClick();
        Activity library = HostScreens.openNext();
        HostScreens.settle(server);
        assertTrue(HostScreens.visibleTexts(library).contains("李四的彩铃库"));

        field.setText("");
        HostScreens.settle(server);
        assertNull(Screens.row(search, "李四"));
    }
}
