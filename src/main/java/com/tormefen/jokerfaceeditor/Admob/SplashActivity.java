/*
 * Starts three things together in onCreate. An update check sends success to UpdateFlowListener
 * and failure to UpdateFailureListener. The ads SDK starts along with a first interstitial load. A
 * 3000 ms SplashTimer, when it finishes, leads to MainScreen.
 */
package com.tormefen.jokerfaceeditor.Admob;

import adsetup.MobileAdsInit;

import android.os.Bundle;

import app.ads.SplashTimer;
import app.ads.UpdateFailureListener;
import app.ads.UpdateFlowListener;

import appupdate.UpdateManager;

import base.BaseActivity;

import com.tormefen.jokerfaceeditor.R;

import tasks.AsyncRunner;

/**
 * Launcher screen: checks for an update, starts the ads and hands over to MainScreen when the
 * splash timer ends.
 */
public final class SplashActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        UpdateManager manager = new UpdateManager();
        manager.getUpdateInfo()
                .addOnSuccess(new UpdateFlowListener(manager, this))
                .addOnFailure(new UpdateFailureListener(0));

        // No completion listener is passed, so neither the interstitial load nor the timer waits
        // for the SDK to finish starting.
        MobileAdsInit.instance().initialize(this, null);
        AsyncRunner.initAds(this);
        new SplashTimer(this, 3000).start();
    }
}
