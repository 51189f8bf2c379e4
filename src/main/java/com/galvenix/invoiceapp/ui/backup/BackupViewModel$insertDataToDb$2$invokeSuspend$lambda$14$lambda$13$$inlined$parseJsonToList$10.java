/*
 * Gives Gson the element type ItemUnit, since a raw List would come back holding generic maps.
 */
package com.galvenix.invoiceapp.ui.backup;

public final class BackupViewModel$insertDataToDb$2$invokeSuspend$lambda$14$lambda$13$$inlined$parseJsonToList$10 extends com.google.gson.reflect.TypeToken<java.util.List<? extends com.galvenix.invoiceapp.data.models.clientitem.ItemUnit>> {
}
