/*
 * Subclass of h whose static initializer constructs a SparseIntArray of initial capacity zero when
 * the class loads.
 */
package se.pelmevan.signatureview;

import android.util.SparseIntArray;

import com.google.android.gms.internal.auth.h;

public class DataBinderMapperImpl extends h {
    static {
        new SparseIntArray(0);
    }
}
