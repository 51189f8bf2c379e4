package com.galvenix.invoiceapp.data.datasources;

import android.content.Context;

/**
 * Stand-in for the native key holder library. The real one fills DataHolder (key, iv, algo, tran)
 * from native code to read the encrypted template assets; those values are hidden on purpose, so
 * this stand-in writes nothing and DataHolder stays empty. The app's own fallbacks then run.
 */
public final class InvoiceLib {
    public static final InvoiceLib INSTANCE = new InvoiceLib();

    private InvoiceLib() {
    }

    public final void initHolderData(Context context) {
        // No keys: DataHolder.isDataEmpty() stays true.
    }
}
