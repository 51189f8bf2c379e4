/*
 * Records List of MyTemplate as a runtime type, and Gson reads the wildcard by its MyTemplate
 * upper bound.
 */
package com.galvenix.invoiceapp.ui.backup;

public final class BackupViewModel$insertDataToDb$2$invokeSuspend$lambda$14$lambda$13$$inlined$parseJsonToList$11 extends com.google.gson.reflect.TypeToken<java.util.List<? extends com.galvenix.invoiceapp.data.models.templatedata.MyTemplate>> {
}
