/*
 * Sets up process-wide services once, before any screen: the typeface service gets this
 * application, then MyAppodeal starts.
 */
package me.zentalio.pregnancytest;

import android.app.Application;

import me.zentalio.pregnancytest.ptq.TypeFaceService;

public class PregnancyTestApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        TypeFaceService.initialize(this);
        MyAppodeal.initialize();
    }
}
