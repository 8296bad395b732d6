package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

/**
 * Plain stand-in for Fabric's start-up (a crash-reporting service, not rebuilt): nothing is sent.
 */
public class Fabric {

    /**
     * Kits are ignored; Fabric starts those passed to with().
     */
    public static Fabric with(Context context, Crashlytics... kits) {
        return new Fabric();
    }
}
