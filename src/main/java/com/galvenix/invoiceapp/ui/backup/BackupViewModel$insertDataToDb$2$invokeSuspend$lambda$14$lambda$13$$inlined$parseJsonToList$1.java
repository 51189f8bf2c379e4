/*
 * Carries the runtime type List of Business, so Gson builds Business objects instead of untyped
 * maps from JSON.
 */
package com.galvenix.invoiceapp.ui.backup;

public final class BackupViewModel$insertDataToDb$2$invokeSuspend$lambda$14$lambda$13$$inlined$parseJsonToList$1 extends com.google.gson.reflect.TypeToken<java.util.List<? extends com.galvenix.invoiceapp.data.models.businessdata.Business>> {
}
