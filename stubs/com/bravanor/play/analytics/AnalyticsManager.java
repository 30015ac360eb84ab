/* Stand-in for the analytics service: it keeps the tracking id and sends nothing. */
package com.bravanor.play.analytics;

import android.app.Activity;

public class AnalyticsManager {
    private static String sTrackingId;

    /** Called from the activity's constructor, before it has a Context, so no Context is used. */
    public static void init(final Activity pActivity, final String pTrackingId) {
        sTrackingId = pTrackingId;
    }

    public static String getTrackingId() {
        return sTrackingId;
    }
}
