/*
 * Captures List of Estimate for Gson, letting each JSON array element become an Estimate instead
 * of a map.
 */
package com.galvenix.invoiceapp.ui.backup;

public final class BackupViewModel$insertDataToDb$2$invokeSuspend$lambda$14$lambda$13$$inlined$parseJsonToList$3 extends com.google.gson.reflect.TypeToken<java.util.List<? extends com.galvenix.invoiceapp.data.models.document.Estimate>> {
}
