package com.galvenix.invoiceapp.data.models.commons

import unnamed.DefaultConstructorMarker
/**
 * Pairs a format pattern with its display text; the description is optional.
 */
data class DataFormat(
    val formatPattern: String,
    val formatDisplay: String,
    val description: String = ""
) {
    /**
     * The call Java makes to leave out the description: bit 4 of [mask] set gives the default.
     */
    constructor(formatPattern: String, formatDisplay: String, description: String?, mask: Int, marker: DefaultConstructorMarker?) :
        this(formatPattern, formatDisplay, if (mask and 4 != 0 || description == null) "" else description)
}
