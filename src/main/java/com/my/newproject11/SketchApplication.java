/*
 * At startup, before any activity runs, installs CrashReporter as the default handler for uncaught
 * exceptions on every thread.
 */
package com.my.newproject11;

import android.app.Application;

import modder.hub.CrashReporter;

public class SketchApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Any uncaught exception is handed to CrashReporter, which opens DebugActivity.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReporter(this));
    }
}
