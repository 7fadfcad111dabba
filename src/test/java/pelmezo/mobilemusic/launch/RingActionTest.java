/*
 * Robolectric tests of the module's RobotSdk entry point. The tests send requests to RingAction's
 * URL and check result codes, messages, bus events and log lines. They also check
 * RingServiceManager's query parsing and the requests it sends to a fake host action. RobotSdk and
 * RxBus are process-wide singletons, so every test removes the subscribers and host mappings it
 * adds before finishing.
 */
package pelmezo.mobilemusic.launch;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.robot.core.RobotAction;
import com.robot.core.RobotSdk;
import com.robot.core.provider.ProviderMappingInit_ring;
import com.robot.core.router.RobotActionResult;
import com.robot.core.router.RouterRequest;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.statistics.AmberServiceManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The module's start: its registration with the Robot SDK, the host's calls to RingAction, and its calls to the host. */
@RunWith(RobolectricTestRunner.class)
public class RingActionTest {
    /**
     * Base URL of the module's action; the type query parameter selects what the request does.
     */
    private static final String RING_ACTION = "migu://com.zendarel.lib_ring:ring/ring/ringAction";

    @BeforeClass
    public static void register() {
        // Registers the generated mapping once per JVM. The lookup keeps a second test class from
        // registering it again.
        if (RobotSdk.getInstance().getActionMap().get("com.zendarel.lib_ring:ring_ring") == null) {
            ProviderMappingInit_ring.init(RobotSdk.getInstance().getProviderMap(), RobotSdk.getInstance().getActionMap());
        }
    }

    @Test
    public void closeRingMainPageReachesSubscribersOfItsCode() {
        final List<Object> received = new ArrayList<>();
        // An anonymous subscriber listening on one event code. It is registered with init and
        // always removed in finally, so it does not outlive this test on the shared bus.
        Object subscriber = new Object() {
            @Subscribe(code = 20000016L, thread = EventThread.MAIN_THREAD)
            public void onClose(String s) {
                received.add(s);
            }
        };
        RxBus.getInstance().init(subscriber);
        try {
            RobotActionResult result = RobotSdk.getInstance().request(null, RING_ACTION + "?type=closeRingMainPage");
            assertEquals(0, result.getCode());
            assertEquals("request success!", result.getMsg());
            assertEquals(1, received.size());
        } finally {
            RxBus.getInstance().destroy(subscriber);
        }
    }

    @Test
    public void requestWithoutTypeOrActionAnswersCodeOne() {
        // A request without a type answers code 1 with a message naming the parameter.
        RobotActionResult noType = RobotSdk.getInstance().request(null, RING_ACTION + "?source_id=1");
        assertEquals(1, noType.getCode());
        assertEquals("param 'type' value is empty!", noType.getMsg());

        // A RouterRequest with an empty action, passed straight to RingActionHandler because the
        // SDK would not route it. It answers code 1 as well.
        RouterRequest noAction = new RouterRequest("com.zendarel.lib_ring:ring", "ring", "", "", new HashMap<String, String>(), null);
        RobotActionResult result = RingActionHandler.handleAction(null, noAction);
        assertEquals(1, result.getCode());
        assertEquals("action is empty,please check your url!", result.getMsg());
    }

    @Test
    public void splendidVisitIsReportedWithItsTwoValues() {
        RobotActionResult result = RobotSdk.getInstance().request(null,
                RING_ACTION + "?type=report_splendid_info_visit&source_id=301&source_title=topic");
        assertEquals(0, result.getCode());
        assertNull(result.getResult());
        boolean reported = false;
        // The report is detected in the log lines under AmberServiceManager.TAG: one line starting
        // with the event name and holding both query values.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AmberServiceManager.TAG)) {
            if (item.msg.startsWith("splendid_info_visit") && item.msg.contains("source_id=301")
                    && item.msg.contains("source_title=topic")) {
                reported = true;
            }
        }
        assertTrue(reported);
    }

    @Test
    public void routeToPageMovesTheQueryIntoTheBundle() {
        // Repeated keys keep their first value, so x=1&y=2&x=3 gives two entries with x = "1".
        Map<String, Object> params = RingServiceManager.parseQueryParams(Uri.parse("mgmusic://crbt-ring-list?x=1&y=2&x=3"));
        assertEquals(2, params.size());
        assertEquals("1", params.get("x"));

        final List<RouterRequest> hostRequests = new ArrayList<>();
        List<RobotAction> host = new ArrayList<>();
        // Fake host action named ringMain. It records every request and answers code 0
        // synchronously, since isAsync is false.
        host.add(new RobotAction() {
            @Override
            public String getName() {
                return "ringMain";
            }

            @Override
            public RobotActionResult invoke(Context context, RouterRequest request) {
                hostRequests.add(request);
                return new RobotActionResult.Builder().code(0).build();
            }

            @Override
            public boolean isAsync(Context context, RouterRequest request) {
                return false;
            }
        });
        // Replaces the host's action list; the finally block removes it again.
        RobotSdk.getInstance().getActionMap().put("com.zendarel.lib_app:app_app", host);
        try {
            Bundle bundle = new Bundle();
            bundle.putString("y", "old");
            bundle.putString("keep", "k");
            // The query is moved into the bundle and overrides existing keys: y changes from old
            // to 2, while keep survives. The route path loses its query, and the request code
            // travels as the string "7".
            RingServiceManager.routeToPage(null, "crbt-ring-list?x=1&y=2", "ring", 7, false, bundle);

            RouterRequest request = hostRequests.get(0);
            assertEquals("routeToPage_stringPath", request.getData().get("type"));
            assertEquals("crbt-ring-list", request.getData().get("routePath"));
            assertEquals("7", request.getData().get("request_code"));
            Bundle sent = (Bundle) request.getRequestObject();
            assertEquals("1", sent.getString("x"));
            assertEquals("2", sent.getString("y"));
            assertEquals("k", sent.getString("keep"));

            // routeToAllPage sends the stripped path under the key path, and its query values also
            // travel in the bundle.
            RingServiceManager.routeToAllPage(null, "crbt-diy?isRingMainPage=true", "", 0, false, true, null);
            assertEquals("crbt-diy", hostRequests.get(1).getData().get("path"));
            assertEquals("true", ((Bundle) hostRequests.get(1).getRequestObject()).getString("isRingMainPage"));
        } finally {
            RobotSdk.getInstance().getActionMap().remove("com.zendarel.lib_app:app_app");
        }
    }
}
