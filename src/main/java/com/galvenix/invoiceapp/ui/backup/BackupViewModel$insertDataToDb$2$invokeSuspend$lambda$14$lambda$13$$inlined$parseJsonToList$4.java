/*
 * Holds List of Client at runtime, so Gson deserializes each element of the JSON array into
 * Client.
 */
package com.galvenix.invoiceapp.ui.backup;

public final class BackupViewModel$insertDataToDb$2$invokeSuspend$lambda$14$lambda$13$$inlined$parseJsonToList$4 extends com.google.gson.reflect.TypeToken<java.util.List<? extends com.galvenix.invoiceapp.data.models.clientitem.Client>> {
}
