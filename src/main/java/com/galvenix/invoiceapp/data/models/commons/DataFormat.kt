package com.galvenix.invoiceapp.data.models.commons

/**
 * Pairs a format pattern with its display text; the description is optional.
 */
data class DataFormat(
    val formatPattern: String,
    val formatDisplay: String,
    val description: String = ""
)
