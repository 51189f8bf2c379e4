package com.galvenix.invoiceapp.data.models.templatedata

import com.google.gson.annotations.SerializedName

/**
 * A template area's background: a "#RRGGBB" colour or the name of a background image.
 */
data class BackgroundInfo(
    @SerializedName("background")
    val background: String? = null,
)
