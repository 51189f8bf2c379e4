/*
 * Records List of TermsConditions as a runtime type, letting Gson build TermsConditions objects
 * from JSON array elements.
 */
package com.galvenix.invoiceapp.ui.backup;

public final class BackupViewModel$insertDataToDb$2$invokeSuspend$lambda$14$lambda$13$$inlined$parseJsonToList$6 extends com.google.gson.reflect.TypeToken<java.util.List<? extends com.galvenix.invoiceapp.data.models.document.TermsConditions>> {
}
