// Stand-in for the ad service's MobileAds, which no registry here serves: it contacts no ad server.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }
}
