/*
 * Carries a dashboard currency code, optional start and end dates, and currency info through an
 * Android Parcel. The write method and the Parcel constructor must keep the same field order: the
 * code string, then one int flag per date, then the CurrencyInfo.
 */
package com.galvenix.invoiceapp.data.models.others

import android.os.Parcel
import android.os.Parcelable
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo

data class DashboardFilter (
    var currencyCode: String,
    var startDate: Long?,
    var endDate: Long?,
    var currencyInfo: CurrencyInfo
        ) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        CurrencyInfo.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currencyCode)
        if (startDate == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeLong(startDate!!)
        }
        if (endDate == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeLong(endDate!!)
        }
        currencyInfo.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DashboardFilter> {
        override fun createFromParcel(parcel: Parcel): DashboardFilter {
            return DashboardFilter(parcel)
        }

        override fun newArray(size: Int): Array<DashboardFilter?> {
            return arrayOfNulls(size)
        }
    }
}
