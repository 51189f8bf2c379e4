/*
 * Holds four string settings in static fields behind a single INSTANCE, with getters and setters,
 * and reports through isDataEmpty whether any of them is missing or still a placeholder.
 */
package com.galvenix.invoiceapp.data.models.base;

import android.text.TextUtils;

public final class DataHolder {

    public static final DataHolder INSTANCE = new DataHolder();
    /**
     * Static, so every reference to the holder reads and writes the same four values.
     */
    private static String algo;
    private static String iv;
    private static String key;
    private static String tran;

    private DataHolder() {
    }

    // A value still set to the all-zero placeholder counts as not configured.
    private final boolean isDataNoiValid() {
        return "000000000".equals(key) || "000000000".equals(iv) || "000000000".equals(algo) || "000000000".equals(tran);
    }

    public final String getAlgo() {
        return algo;
    }

    public final String getIv() {
        return iv;
    }

    public final String getKey() {
        return key;
    }

    public final String getTran() {
        return tran;
    }

    /**
     * TextUtils.isEmpty counts both null and an empty string as empty, and any one such field
     * makes the result true.
     */
    public final boolean isDataEmpty() {
        return TextUtils.isEmpty(key) || TextUtils.isEmpty(iv) || TextUtils.isEmpty(algo) || TextUtils.isEmpty(tran) || isDataNoiValid();
    }

    public final void setAlgo(String str) {
        algo = str;
    }

    public final void setIv(String str) {
        iv = str;
    }

    public final void setKey(String str) {
        key = str;
    }

    public final void setTran(String str) {
        tran = str;
    }
}
