package com.google.android.gms;

import android.app.Activity;

/**
 * Stand-in for the Google Play services start-up hook MainActivity calls first in onCreate (an
 * analytics/measurement hook that cannot be had here): it records nothing.
 */
public final class activity {
    private activity() {
    }

    public static void onCreate(Activity activity) {
    }
}
