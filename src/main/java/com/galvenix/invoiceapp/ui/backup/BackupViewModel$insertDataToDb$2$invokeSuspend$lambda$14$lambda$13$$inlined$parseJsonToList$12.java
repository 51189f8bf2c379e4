/*
 * Keeps List of RecentInvoice available at runtime so Gson can create RecentInvoice elements from
 * a JSON array.
 */
package com.galvenix.invoiceapp.ui.backup;

public final class BackupViewModel$insertDataToDb$2$invokeSuspend$lambda$14$lambda$13$$inlined$parseJsonToList$12 extends com.google.gson.reflect.TypeToken<java.util.List<? extends com.galvenix.invoiceapp.data.models.document.RecentInvoice>> {
}
