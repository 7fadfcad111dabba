/*
 * Registers one RingProvider and one RingAction into caller-supplied maps that keep a list of
 * instances per string key, creating a key's list when it is missing or null and appending to it
 * otherwise.
 */
package com.robot.core.provider;

import pelmezo.mobilemusic.launch.provider.RingProvider;
import pelmezo.mobilemusic.launch.action.RingAction;

import java.util.ArrayList;
import java.util.HashMap;

public class ProviderMappingInit_ring {

    public static void init(HashMap providers, HashMap actions) {

        RingProvider ringProvider = new RingProvider();
        // An existing list is kept, so calling init again adds a further instance to the list
        // instead of replacing the earlier one.
        if (providers.get("com.zendarel.lib_ring:ring") == null) {
            providers.put("com.zendarel.lib_ring:ring", new ArrayList<>());
        }
        ((ArrayList) providers.get("com.zendarel.lib_ring:ring")).add(ringProvider);

        RingAction ringAction = new RingAction();
        if (actions.get("com.zendarel.lib_ring:ring_ring") == null) {
            actions.put("com.zendarel.lib_ring:ring_ring", new ArrayList<>());
        }
        ((ArrayList) actions.get("com.zendarel.lib_ring:ring_ring")).add(ringAction);
    }
}
