package com.galvenix.invoiceapp.data.converters;

/**
 * Exact Template type, captured so Gson can rebuild a stored template.
 */
public final class TemplateConverter$fromStringToTemplate$type$1 extends com.google.gson.reflect.TypeToken<com.galvenix.invoiceapp.data.models.templatedata.Template> {
}
