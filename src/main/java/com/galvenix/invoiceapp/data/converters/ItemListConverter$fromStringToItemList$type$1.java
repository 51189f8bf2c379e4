package com.galvenix.invoiceapp.data.converters;

/**
 * Exact List&lt;Item&gt; type, captured so Gson can rebuild a stored item list.
 */
public final class ItemListConverter$fromStringToItemList$type$1 extends com.google.gson.reflect.TypeToken<java.util.List<com.galvenix.invoiceapp.data.models.clientitem.Item>> {
}
