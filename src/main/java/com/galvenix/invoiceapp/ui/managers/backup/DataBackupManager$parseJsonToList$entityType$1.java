/*
 * Gives Gson List of Object, so elements come back as generic values such as maps, lists, strings,
 * doubles.
 */
package com.galvenix.invoiceapp.ui.managers.backup;

public final class DataBackupManager$parseJsonToList$entityType$1 extends com.google.gson.reflect.TypeToken<java.util.List<java.lang.Object>> {
}
