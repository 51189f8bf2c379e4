package com.galvenix.invoiceapp.data.models.templatedata

import com.google.gson.annotations.SerializedName

/**
 * How a template shows the logo: its shape (1 round, else square) and the sample logo's colours.
 */
data class LogoInfo(
    @SerializedName("logo_shape")
    val logoShape: Int? = null,
    @SerializedName("sample_logo_text_color")
    val sampleLogoTextColor: String? = null,
    @SerializedName("sample_logo_background_color")
    val sampleLogoBackgroundColor: String? = null,
)
