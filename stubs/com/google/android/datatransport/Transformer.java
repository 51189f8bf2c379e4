/*
 * Stand-in for Google's data transport library (com.google.android.datatransport), which the Play
 * Billing library uses to send its own usage logs to Google. The library is not served here; this
 * stand-in gives the billing library the types it names and drops every event (nothing is sent).
 */
package com.google.android.datatransport;

public interface Transformer<T, U> {
    U apply(T input);
}
