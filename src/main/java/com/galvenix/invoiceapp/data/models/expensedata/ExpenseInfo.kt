/*
 * Holds an expense's number and three Long values (date, created on, updated on), and passes them
 * across an Android Parcel. The Parcel constructor reads the fields back in the same order that
 * writeToParcel writes them, and CREATOR is the hook Android uses to rebuild instances.
 */
package com.galvenix.invoiceapp.data.models.expensedata

import android.os.Parcel
import android.os.Parcelable
import unnamed.StringUtils2
import unnamed.xo2

data class ExpenseInfo(@xo2("number") var number:  String = "",
                       @xo2("date") var date: Long = StringUtils2.d(),
                       @xo2("created_on") val createdOn: Long = StringUtils2.d(),
                       @xo2("updated_on") var updatedOn: Long = StringUtils2.d()) : Parcelable {
    /**
     * readString()!! throws if the parcel holds a null at this spot, so the string written first
     * by writeToParcel must be the number.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
        parcel.writeLong(date)
        parcel.writeLong(createdOn)
        parcel.writeLong(updatedOn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExpenseInfo> {
        override fun createFromParcel(parcel: Parcel): ExpenseInfo {
            return ExpenseInfo(parcel)
        }

        override fun newArray(size: Int): Array<ExpenseInfo?> {
            return arrayOfNulls(size)
        }
    }
}
