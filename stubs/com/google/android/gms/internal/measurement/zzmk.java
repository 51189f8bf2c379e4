/*
 * Stand-in for play-services-measurement's zzmk (a measurement failure), which is not served
 * here: TypedDelegate's flag loader falls back to an empty flag set when a load fails with it.
 */
package com.google.android.gms.internal.measurement;

public class zzmk extends Exception {
    public zzmk(String message) {
        super(message);
    }
}
