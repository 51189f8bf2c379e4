package com.galvenix.invoiceapp;

import android.app.Application;

import unnamed.BillingManager;
import unnamed.InAppBillingManager;

/**
 * The application: holds the Play Billing managers for the screens that read purchases
 * (subscriptions and in-app products) and the listeners told of purchase updates.
 */
public final class InvoiceMakerApp extends Application {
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

    public final InAppBillingManager getInAppBillingManager() {
        return this.inAppBillingManager;
    }
}
