/*
 * A unit of measure with a display label and an uppercase prefix match for unit search.
 */
package com.galvenix.invoiceapp.data.models.clientitem

import unnamed.xo2

data class ItemUnit(
    val unitId: Long = 0,
    @xo2("unit_business_id")
    var unitBusinessId: Long = 0,
    @xo2("unit_name")
    val unitName: String = "",
    @xo2("unit_code")
    val unitCode: String = ""
) {
    /**
     * Code "KG" with name "Kilogram" gives "KG (Kilogram)"; an empty name gives "KG".
     */
    val displayName: String
        get() = if (unitName.isEmpty()) unitCode else "$unitCode ($unitName)"

    /**
     * Query must already be uppercase; an empty query matches every unit.
     */
    fun matches(query: String): Boolean {
        return unitCode.uppercase().startsWith(query) ||
                (unitName.isNotEmpty() && unitName.uppercase().startsWith(query))
    }
}
