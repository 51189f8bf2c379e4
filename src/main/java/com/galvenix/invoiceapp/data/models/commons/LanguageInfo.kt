/*
 * Pairs a language code with its display name, defaulting to English, and makes the pair
 * Parcelable. writeToParcel writes the code and then the name, and CREATOR reads the two strings
 * back in that order. Changing the order on only one side would swap the two fields.
 */
package com.galvenix.invoiceapp.data.models.commons

import android.os.Parcel
import android.os.Parcelable

data class LanguageInfo(
    val languageCode: String = "en",
    val languageName: String = "English",
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LanguageInfo> =
            object : Parcelable.Creator<LanguageInfo> {
                override fun createFromParcel(source: Parcel): LanguageInfo =
                    LanguageInfo(
                        source.readString() as String,
                        source.readString() as String,
                    )

                override fun newArray(size: Int): Array<LanguageInfo?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(languageCode)
        dest.writeString(languageName)
    }
}
