/*
 * Gson TypeToken subclass that keeps the list-of-objects type available at runtime.
 */
package com.galvenix.invoiceapp.data.managers.backup;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ListOfObjectTypeToken extends TypeToken<List<? extends Object>> {
}
