/*
 * Supplies Gson the parameterized type List of RecentEstimate, which erasure would otherwise strip
 * from a plain class literal.
 */
package com.galvenix.invoiceapp.ui.backup;

public final class BackupViewModel$insertDataToDb$2$invokeSuspend$lambda$14$lambda$13$$inlined$parseJsonToList$13 extends com.google.gson.reflect.TypeToken<java.util.List<? extends com.galvenix.invoiceapp.data.models.document.RecentEstimate>> {
}
