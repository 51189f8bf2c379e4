package com.galvenix.invoiceapp.data.models.businessdata

/**
 * One of the logos offered for a business; its image is cached as logo_<id>.webp.
 */
data class BusinessLogo(
    val id: Int = 0,
)
