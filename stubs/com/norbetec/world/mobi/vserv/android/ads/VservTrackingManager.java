// Stands in for the ad SDK's core: the tracker that keeps the SDK's preferences and sends its
// reports; what would go to the ad server is kept in `sent`, in order.
package com.norbetec.world.mobi.vserv.android.ads;

import android.content.SharedPreferences;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VservTrackingManager {
    static SharedPreferences preferences;
    public static final List<String> sent = Collections.synchronizedList(new ArrayList<>());
}
