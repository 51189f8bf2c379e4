/*
 * Pairs display text with an Int image value and an optional displayAllPro flag.
 */
package com.galvenix.invoiceapp.data.models.others

data class ProItem(
    val text: String,
    val image: Int,
    val displayAllPro: Boolean = false
)
