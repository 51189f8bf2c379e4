/*
 * Holds the criteria for a report: an issue-date range as two Long values, a currency code, an
 * integer filter kind defaulting to 1 and an optional day-selection label. As a Parcelable it can
 * pass between Android components.
 */
package com.galvenix.invoiceapp.data.models.others

import android.os.Parcel
import android.os.Parcelable

data class ReportFilter(var issueDateStart: Long,
                        var issueDateEnd: Long,
                        var currencyCode: String,
                        var filterFor: Int = 1,
                        var reportDaysSelection: String? = ""): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(issueDateStart)
        parcel.writeLong(issueDateEnd)
        parcel.writeString(currencyCode)
        parcel.writeInt(filterFor)
        parcel.writeString(reportDaysSelection)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReportFilter> {
        /**
         * Reads fields in the same order writeToParcel wrote them, so changing either side alone
         * misaligns every later field. A null currency code throws here through the non-null
         * assertion.
         */
        override fun createFromParcel(parcel: Parcel): ReportFilter {
            return ReportFilter(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<ReportFilter?> {
            return arrayOfNulls(size)
        }
    }
}
