/*
 * Tests friends' rings and ring gifts against the server replacement and the contacts held by
 * DeviceContacts. The friends list shows only contacts who use rings, sorted by the pinyin of
 * their names, while its search covers all contacts. On the gift page, a number is typed or
 * brought back from the contact chooser. returnResult mimics the system passing the chooser's
 * result back. give() taps 赠送 and answers the gift dialog, and the form's checks show either its
 * notice or a toast. A gift that fails leaves a session whose failures the give-fault screen
 * lists.
 */
package pelmezo.mobilemusic.net;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zendarel.example.DeviceContacts;
import com.zendarel.example.HostScreens;
import com.zendarel.example.HostSettings;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.activity.RingSetTitleActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pelmezo.mobilemusic.bean.musiclibgson.DataSendObject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Friends' rings and giving a ring, against the server replacement and the phone's contacts (the
 * host's DeviceContacts): the ring users among the contacts, a friend's library, the search over the
 * contacts; on the gift page the friend's number typed or chosen (the chooser, its search), the
 * checks the form rests on, the free gift, a priced gift at the unpaid billing gate, and the failed
 * gifts of a session.
 */
public class FriendRingTest extends ServerTest {
    /** The gift page with the extras the order page's 赠送 hands on. */
    private Activity openGive(String productId, String copyrightId) {
        // The same extras the order page's 赠送 passes on, so the gift page loads the product and
        // prices it.
        Bundle extras = new Bundle();
        extras.putString("titleName", "赠送彩铃");
        extras.putString("productId", productId);
        extras.putString("copyrightId", copyrightId);
        extras.putString("resourceType", "0");
        extras.putString("logId", "");
        return Screens.open(server, "ring/local/ring/give", extras);
    }

    private EditText number(Activity give) {
        return (EditText) give.findViewById(R.id.normal_give_friendPhoneNum);
    }

    private void type(Activity give, String number) {
        number(give).setText(number);
        // Settling lets any check that typing sets off run before the test reads the notice or
        // toast.
        HostScreens.settle(server);
    }

    /** Taps 赠送; when the gift dialog comes (after its 200 ms delay), taps its button. */
    private void give(Activity give, String button) {
        give.findViewById(R.id.give_ring_giveRing).performClick();
        HostScreens.settle(server);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // With null the caller expects no gift dialog, or handles the dialog itself.
        if (button != null) {
            Screens.answerDialog("赠送提示", button);
            HostScreens.settle(server);
        }
    }

    /** Types the number, gives the free ring to it and returns the toast that answers. */
    private String freeGiftTo(Activity give, String number) {
        type(give, number);
        give(give, "免费赠送");
        return ShadowToast.getTextOfLatestToast();
    }

    private String notice(Activity give) {
        TextView notice = (TextView) give.findViewById(R.id.normal_give_error_notice);
        // The notice counts only while shown; a hidden notice with old text reads as null.
        return notice.isShown() ? notice.getText().toString() : null;
    }

    /** Hands the closed screen's result back to the screen that opened it, as the system does. */
    private void returnResult(Activity caller, Activity closed) {
        // The closed screen must have finished; only then does the system hand back its result
        // code and data.
        assertTrue(closed.isFinishing());
        // Receiving the result with the closed screen's own intent lets the caller match it to the
        // request it started.
        shadowOf(caller).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        HostScreens.settle(server);
    }

    /** Types the keyword into the chooser's search and taps 搜索. */
    private void search(Activity search, String keyword) {
        ((EditText) search.findViewById(R.id.titleEditText)).setText(keyword);
        search.findViewById(R.id.title_search).performClick();
        HostScreens.settle(server);
    }

    private Activity openChooser(Activity give) {
        give.findViewById(R.id.normal_give_contactNum).performClick();
        Activity choose = HostScreens.openNext();
        HostScreens.settle(server);
        return choose;
    }

    @Test
    public void friendsListsTheRingUsersByPinyinAndOpensAFriendsLibrary() {
        Activity friends = Screens.open(server, "crbt-friends", null);
        List<String> texts = HostScreens.visibleTexts(friends);
        assertEquals("2", ((TextView) friends.findViewById(R.id.friend_cmcc_number)).getText().toString());
        // The contact whose name's pinyin starts with L sorts before the one with Z; the text list
        // is the message on failure.
        assertTrue(texts.toString(), texts.indexOf("李四") >= 0 && texts.indexOf("李四") < texts.indexOf("张三"));
        // A contact who does not use rings is left off the friends list.
        assertNull(Screens.row(friends, "王五"));

        Screens.row(friends, "张三").findViewById(R.id.contact_cmcc).performClick();
        Activity library = HostScreens.openNext();
        HostScreens.settle(server);
        assertTrue(library instanceof RingSetTitleActivity);
        assertTrue(HostScreens.visibleTexts(library).containsAll(Arrays.asList("张三的彩铃库", "城市夜景", "老街")));
        HostScreens.tap(library, "城市夜景");
        // The ring's contentId reaches the screen opened from the library.
        assertEquals("7000000003", HostScreens.openNext().getIntent().getStringExtra("contentId"));
    }

    @Test
    public void searchFiltersAllContactsAndOnlyRingUsersOpenTheirLibrary() {
        Activity friends = Screens.open(server, "crbt-friends", null);
        friends.findViewById(R.id.friend_search_part).performClick();
        Activity search = HostScreens.openNext();
        HostScreens.settle(server);
        EditText field = (EditText) search.findViewById(R.id.friend_search_edit);

        // A keyword with a space in it still finds the contact by number, and that contact is not
        // a ring user.
        field.setText("136 00");
        HostScreens.settle(server);
        View row = Screens.row(search, "王五");
        assertNotNull(row);
        assertEquals("未开通彩铃", ((TextView) row.findViewById(R.id.contact_cmcc_content)).getText().toString());
        // The library button is gone for a contact who does not use rings.
        assertEquals(View.GONE, row.findViewById(R.id.contact_cmcc).getVisibility());
        assertNull(Screens.row(search, "张三"));

        field.setText("李");
        HostScreens.settle(server);
        Screens.row(search, "李四").findViewById(R.id.contact_cmcc).performClick();
        Activity library = HostScreens.openNext();
        HostScreens.settle(server);
        assertTrue(HostScreens.visibleTexts(library).contains("李四的彩铃库"));

        // Clearing the keyword clears the results instead of listing all contacts.
        field.setText("");
        HostScreens.settle(server);
        assertNull(Screens.row(search, "李四"));
    }

    @Test
    public void withNoRingUserAmongTheContactsTheSearchStillOpens() {
        HostSettings contacts = new HostSettings();
        // Only one contact, and not a ring user; the value is the name and number split by a
        // comma.
        contacts.set("contact.1", "王五,13600136000");
        DeviceContacts.register(contacts);
        Activity friends = Screens.open(server, "crbt-friends", null);
        // The friends list must not leave a dialog open when no contact uses rings, and its search
        // must still open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        friends.findViewById(R.id.friend_search_part).performClick();
        assertNotNull(HostScreens.openNext());
    }

    @Test
    public void aFreeGiftToATypedRingUserSucceedsAndResetsTheForm() {
        Activity give = openGive("6000000006", "699000000006");
        // The ring costs 0 now, against an original price of ￥1.
        assertTrue(HostScreens.visibleTexts(give).containsAll(Arrays.asList("新年好", "0", "原价￥1")));
        type(give, "13900139000");
        // A valid number of a ring user shows no notice.
        assertNull(notice(give));

        give(give, "免费赠送");
        assertEquals("彩铃赠送成功", ShadowToast.getTextOfLatestToast());
        // A successful gift empties the number field.
        assertEquals("", number(give).getText().toString());
        // A second gift of the same ring to the same friend is refused, since the friend now owns
        // it.
        assertEquals("对方已拥有该彩铃，无法赠送", freeGiftTo(give, "13900139000"));
    }

    @Test
    public void aRingUserChosenFromTheContactsFillsTheNumber() {
        Activity give = openGive("6000000006", "699000000006");
        Activity choose = openChooser(give);
        // The chooser lists only ring users.
        assertTrue(HostScreens.visibleTexts(choose).containsAll(Arrays.asList("李四", "张三")));
        assertNull(Screens.row(choose, "王五"));

        Screens.row(choose, "张三").findViewById(R.id.content).performClick();
        HostScreens.settle(server);
        returnResult(give, choose);
        assertEquals("13900139000", number(give).getText().toString());
    }

    @Test
    public void theChoosersSearchFindsAnyContactButReturnsOnlyRingUsers() {
        Activity give = openGive("6000000006", "699000000006");
        Activity choose = openChooser(give);
        choose.findViewById(R.id.title).performClick();
        Activity search = HostScreens.openNext();
        HostScreens.settle(server);

        search(search, "王");
        View other = Screens.row(search, "王五");
        assertTrue(Screens.texts(other).contains("未开通彩铃"));
        other.findViewById(R.id.content).performClick();
        HostScreens.settle(server);
        // Choosing a contact who does not use rings leaves the search open and returns nothing.
        assertFalse(search.isFinishing());

        search(search, "1370");
        Screens.row(search, "李四").findViewById(R.id.content).performClick();
        HostScreens.settle(server);
        // The number goes back through two screens: from the search to the chooser, then from the
        // chooser to the gift page.
        returnResult(choose, search);
        returnResult(give, choose);
        assertEquals("13700137000", number(give).getText().toString());
    }

    @Test
    public void theFormRefusesEmptyMalformedOwnAndNonRingUserNumbers() {
        Activity give = openGive("6000000006", "699000000006");
        give(give, null);
        // An empty number shows the notice instead of a gift dialog.
        assertEquals("请输入好友的手机号码", notice(give));

        // A landline number fails the same check as an empty field.
        type(give, "02088886666");
        give(give, null);
        assertEquals("请输入好友的手机号码", notice(give));

        type(give, "13800138000");
        // The user's own number is refused by toast as soon as it is typed, before 赠送 is tapped.
        assertEquals("不能给自己赠送彩铃", ShadowToast.getTextOfLatestToast());

        // A contact who does not use rings passes the form, but the server refuses the gift.
        assertEquals("赠送失败：对方暂时无法接收该彩铃", freeGiftTo(give, "13600136000"));
    }

    @Test
    public void aPricedGiftMeetsBillingWhichAnswersUnpaid() {
        Activity give = openGive("6000000004", "699000000004");
        type(give, "13900139000");
        give(give, null);
        // This ring is priced, so the dialog asks for 3.0 to be paid instead of offering a free
        // gift.
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("赠送1首彩铃给好友，需支付：3.0元"));
        Screens.answerDialog("赠送提示", "确认支付");
        HostScreens.settle(server);
        assertEquals("", server.lastGiftSession());
        // The number stays in the field, unlike after a gift that succeeded.
        assertEquals("13900139000", number(give).getText().toString());
    }

    @Test
    public void theFailedGiftsOfASessionShowWithTheirReasons() {
        Activity give = openGive("6000000006", "699000000006");
        // A refused gift leaves its session on the server, which the fault screen reads.
        assertEquals("对方已拥有该彩铃，无法赠送", freeGiftTo(give, "13700137000"));

        Bundle extras = new Bundle();
        // The session id from the refused gift lets the fault screen load its failures from the
        // server.
        extras.putString("sessionId", server.lastGiftSession());
        extras.putSerializable("resultObject", new DataSendObject());
        extras.putBoolean("SHOWMINIPALYER", false);
        Activity fault = Screens.open(server, "ring/local/ring/give-fault", extras);
        View row = Screens.row(fault, "13700137000");
        assertTrue(Screens.texts(row).contains("对方已拥有该彩铃"));
        // The number belongs to a contact, so the row shows the contact title view.
        assertEquals(View.VISIBLE, row.findViewById(R.id.contact_cmcc_title).getVisibility());
    }
}
