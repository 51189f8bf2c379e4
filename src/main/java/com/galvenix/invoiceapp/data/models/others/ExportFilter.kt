/*
 * Carries optional export criteria through an Android Parcel: an issue-date range, a currency and
 * free text. Each nullable non-string field is preceded by an int flag, 0 for null or 1 followed
 * by the value. The Parcel constructor reads fields in the same order that the write method writes
 * them.
 */
package com.galvenix.invoiceapp.data.models.others

import android.os.Parcel
import android.os.Parcelable
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo

data class ExportFilter (
    var issueDateStart: Long? = null,
    var issueDateEnd: Long? = null,
    var currencyInfo: CurrencyInfo? = null,
    var filterText: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else CurrencyInfo.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (issueDateStart == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeLong(issueDateStart!!)
        }
        if (issueDateEnd == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeLong(issueDateEnd!!)
        }
        if (currencyInfo == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            currencyInfo!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(filterText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExportFilter> {
        override fun createFromParcel(parcel: Parcel): ExportFilter {
            return ExportFilter(parcel)
        }

        override fun newArray(size: Int): Array<ExportFilter?> {
            return arrayOfNulls(size)
        }
    }
}
