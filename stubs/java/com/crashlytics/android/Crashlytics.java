package com.crashlytics.android;

/**
 * Plain stand-in for the Crashlytics kit (a crash-reporting service, not rebuilt).
 */
public class Crashlytics {
}
