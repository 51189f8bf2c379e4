/*
 * Asks Gson for a list of string-keyed maps, so each JSON object in the array becomes one map.
 */
package com.galvenix.invoiceapp.ui.managers.backup;

public final class DataBackupManager$parseJsonToListMap$listType$1 extends com.google.gson.reflect.TypeToken<java.util.List<? extends java.util.Map<java.lang.String, ? extends java.lang.Object>>> {
}
