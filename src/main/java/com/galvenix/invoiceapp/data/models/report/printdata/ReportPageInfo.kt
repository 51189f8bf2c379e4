package com.galvenix.invoiceapp.data.models.report.printdata

import android.view.View
import android.widget.LinearLayout
import unnamed.DataPair

/**
 * A page being filled: its root view, the measured width and height of its item container, the
 * container rows are added to, and the height the added rows take so far.
 */
data class ReportPageInfo(
    val view: View,
    val measureSpec: DataPair<Int, Int>,
    val itemContainer: LinearLayout,
    var occupiedHeight: Int = 0,
)
