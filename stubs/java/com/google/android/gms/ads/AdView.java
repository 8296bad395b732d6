package com.google.android.gms.ads;

/**
 * Plain stand-in for the ad view (an ad service, not rebuilt): its lifecycle calls do nothing.
 */
public class AdView {

    /**
     * Empty, unlike the SDK's AdView, which resumes after pause().
     */
    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
