/*
 * Pairs a View with a mutable type code and its measured height.
 */
package com.galvenix.invoiceapp.data.models.others

import android.view.View

data class ViewInfo(val view: View, var viewType: Int, val measureHeight: Int)
