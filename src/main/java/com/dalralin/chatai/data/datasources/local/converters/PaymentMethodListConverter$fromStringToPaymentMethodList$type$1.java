/*
 * Holds the generic type List of PaymentMethod at runtime, so Gson can deserialize JSON into it
 * despite erasure.
 */
package com.dalralin.chatai.data.datasources.local.converters;

public final class PaymentMethodListConverter$fromStringToPaymentMethodList$type$1 extends com.google.gson.reflect.TypeToken<java.util.List<com.galvenix.invoiceapp.data.models.document.PaymentMethod>> {
}
