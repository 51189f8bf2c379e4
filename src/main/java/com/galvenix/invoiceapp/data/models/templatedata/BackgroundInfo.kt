package com.galvenix.invoiceapp.data.models.templatedata

import com.google.gson.annotations.SerializedName

/**
 * A template area's background: a "#RRGGBB" colour or the name of a background image, and for an
 * image how it is scaled (1 fit start, 2 fit centre, 3 fit end, 4 centre crop).
 */
data class BackgroundInfo(
    @SerializedName("background")
    val background: String? = null,
    @SerializedName("scaleType")
    val scaleType: Int? = null,
)
