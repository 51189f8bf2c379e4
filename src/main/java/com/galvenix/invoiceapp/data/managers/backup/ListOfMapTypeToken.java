/*
 * Gson TypeToken subclass that keeps the list-of-string-keyed-maps type available at runtime.
 */
package com.galvenix.invoiceapp.data.managers.backup;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public final class ListOfMapTypeToken extends TypeToken<List<? extends Map<String, ? extends Object>>> {
}
