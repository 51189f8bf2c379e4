/*
 * Stand-in for Google's data transport library (com.google.android.datatransport), which the Play
 * Billing library uses to send its own usage logs to Google. The library is not served here; this
 * stand-in gives the billing library the types it names and drops every event (nothing is sent).
 */
package com.google.android.datatransport.runtime;

import android.content.Context;

import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportFactory;

public final class TransportRuntime {
    private static final TransportRuntime INSTANCE = new TransportRuntime();

    public static void initialize(Context context) {
    }

    public static TransportRuntime getInstance() {
        return INSTANCE;
    }

    /** Every transport drops its events. */
    public TransportFactory newFactory(Destination destination) {
        return new TransportFactory() {
            @Override
            public <T> Transport<T> getTransport(String name, Class<T> payloadType, com.google.android.datatransport.Encoding encoding,
                                                 com.google.android.datatransport.Transformer<T, byte[]> transformer) {
                return event -> {
                };
            }
        };
    }
}
