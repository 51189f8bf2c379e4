package com.galvenix.invoiceapp;

import android.app.Application;

import androidx.work.Configuration;

import unnamed.BillingManager;
import unnamed.InAppBillingManager;

/**
 * The application: holds the Play Billing managers for the screens that read purchases
 * (subscriptions and in-app products) and the listeners told of purchase updates.
 */
public final class InvoiceMakerApp extends Application implements Configuration.Provider {
    private BillingManager billingManager;
    private InAppBillingManager inAppBillingManager;

    @Override
    public void onCreate() {
        super.onCreate();
        this.billingManager = new BillingManager(this);
        this.inAppBillingManager = new InAppBillingManager(this);
    }

    public final BillingManager getBillingManager() {
        return this.billingManager;
    }

    public final BillingManager getBillingClient() {
        return this.getBillingManager();
    }

    /** WorkManager (the auto backup schedule) is set up on first use with the default configuration. */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    public final InAppBillingManager getInAppBillingManager() {
        return this.inAppBillingManager;
    }
}
