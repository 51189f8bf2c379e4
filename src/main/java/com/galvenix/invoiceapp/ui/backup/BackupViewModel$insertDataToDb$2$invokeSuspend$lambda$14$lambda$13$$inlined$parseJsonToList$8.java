/*
 * Captures List of PaymentMethod so Gson turns each JSON array element into a PaymentMethod
 * object.
 */
package com.galvenix.invoiceapp.ui.backup;

public final class BackupViewModel$insertDataToDb$2$invokeSuspend$lambda$14$lambda$13$$inlined$parseJsonToList$8 extends com.google.gson.reflect.TypeToken<java.util.List<? extends com.galvenix.invoiceapp.data.models.document.PaymentMethod>> {
}
