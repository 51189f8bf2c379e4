/*
 * Keeps one shared, replaceable list of CurrencyInfo objects, created lazily on the first
 * getInstance call. The static getInstance delegates to the Companion, whose synchronized method
 * creates the instance at most once.
 */
package com.galvenix.invoiceapp.data.models.businessdata;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConstructorMarker;

public final class CurrencyListSingleton {
    public static final Companion Companion = new Companion(null);
    private static CurrencyListSingleton INSTANCE;
    /**
     * Starts empty, so getCurrencyList returns an empty list rather than null before any set call.
     */
    private List<CurrencyInfo> currencyList = new ArrayList();

    public static final class Companion {
        private Companion() {
        }

        public final synchronized CurrencyListSingleton getInstance() {
            if (CurrencyListSingleton.INSTANCE == null) {
                CurrencyListSingleton.INSTANCE = new CurrencyListSingleton(null);
            }
            return CurrencyListSingleton.INSTANCE;
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }

    private CurrencyListSingleton() {
    }

    public CurrencyListSingleton(ConstructorMarker marker) {
        this();
    }

    public static synchronized CurrencyListSingleton getInstance() {
        return Companion.getInstance();
    }

    public final List<CurrencyInfo> getCurrencyList() {
        return this.currencyList;
    }

    public final void setCurrencyList(List<CurrencyInfo> list) {
        // Throws NullPointerException on a null list; the reference itself is stored, not copied,
        // so later changes by the caller show through.
        list.getClass();
        this.currencyList = list;
    }
}
