/*
 * Holds a business's currency identity and its amount and date display settings, which Gson reads
 * and writes under the snake_case keys and a Parcel carries field by field. The two helpers split
 * the fields into two groups: copyCountryCodeAndSymbol returns a new object with another's
 * country, codes and symbol, while updateFormatForCurrencyAndDate changes this object in place
 * with another's formats. The mask constructor gives any left-out argument, and any null string,
 * the same default as the primary constructor; for example mask 65 (bits 0 and 6) sets the country
 * to "United State" and decimalDigits to 2.
 */
package com.galvenix.invoiceapp.data.models.businessdata

import unnamed.DefaultConstructorMarker
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A business's currency and how its amounts and dates are shown. The defaults are US dollars.
 */
data class CurrencyInfo(
    @SerializedName("currency_country")
    var currencyCountry: String = "United State",
    @SerializedName("country_code")
    var countryCode: String = "US",
    @SerializedName("currency_code")
    var currencyCode: String = "USD",
    @SerializedName("currency_symbol")
    var currencySymbol: String = "$",
    @SerializedName("currency_format")
    var currencyFormat: Int = 0,
    @SerializedName("date_format")
    var dateFormat: Int = 0,
    @SerializedName("decimal_digits")
    var decimalDigits: Int = 2,
    @SerializedName("date_format_pattern")
    var dateFormatPattern: String = "dd/MM/yyyy",
    @SerializedName("currency_format_pattern")
    var currencyFormatPattern: String = "#,##0.00",
) : Parcelable {

    /**
     * The call Java makes to leave out arguments: each set bit of [mask] gives that argument its
     * default (bit 0 the first).
     */
    constructor(
        currencyCountry: String?, countryCode: String?, currencyCode: String?, currencySymbol: String?,
        currencyFormat: Int, dateFormat: Int, decimalDigits: Int, dateFormatPattern: String?,
        currencyFormatPattern: String?, mask: Int, marker: DefaultConstructorMarker?,
    ) : this(
        if (mask and 1 != 0 || currencyCountry == null) "United State" else currencyCountry,
        if (mask and 2 != 0 || countryCode == null) "US" else countryCode,
        if (mask and 4 != 0 || currencyCode == null) "USD" else currencyCode,
        if (mask and 8 != 0 || currencySymbol == null) "$" else currencySymbol,
        if (mask and 16 != 0) 0 else currencyFormat,
        if (mask and 32 != 0) 0 else dateFormat,
        if (mask and 64 != 0) 2 else decimalDigits,
        if (mask and 128 != 0 || dateFormatPattern == null) "dd/MM/yyyy" else dateFormatPattern,
        if (mask and 256 != 0 || currencyFormatPattern == null) "#,##0.00" else currencyFormatPattern,
    )

    /**
     * A copy of this currency info that takes the country, codes and symbol of [currency] and
     * keeps this one's amount and date formats.
     */
    fun copyCountryCodeAndSymbol(currency: CurrencyInfo): CurrencyInfo =
        copy(
            currencyCountry = currency.currencyCountry,
            countryCode = currency.countryCode,
            currencyCode = currency.currencyCode,
            currencySymbol = currency.currencySymbol,
        )

    /**
     * Takes the amount and date formats of [currency] into this one, keeping this currency.
     */
    fun updateFormatForCurrencyAndDate(currency: CurrencyInfo) {
        // Changes this instance itself, so every holder of the same reference sees the new
        // formats, whereas copyCountryCodeAndSymbol leaves both inputs unchanged.
        currencyFormat = currency.currencyFormat
        dateFormat = currency.dateFormat
        decimalDigits = currency.decimalDigits
        dateFormatPattern = currency.dateFormatPattern
        currencyFormatPattern = currency.currencyFormatPattern
    }

    override fun describeContents(): Int = 0

    /**
     * Four strings, three ints, then two strings: createFromParcel reads in exactly this order, so
     * adding or moving a field means changing both sides together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(currencyCountry)
        dest.writeString(countryCode)
        dest.writeString(currencyCode)
        dest.writeString(currencySymbol)
        // The two format codes and decimalDigits are written as plain ints with no range check, so
        // any int value round-trips unchanged.
        dest.writeInt(currencyFormat)
        dest.writeInt(dateFormat)
        dest.writeInt(decimalDigits)
        dest.writeString(dateFormatPattern)
        dest.writeString(currencyFormatPattern)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrencyInfo> =
            object : Parcelable.Creator<CurrencyInfo> {
                // The string casts hold because writeToParcel only writes the non-null String
                // fields, so no null comes back here.
                override fun createFromParcel(source: Parcel): CurrencyInfo =
                    CurrencyInfo(
                        source.readString() as String,
                        source.readString() as String,
                        source.readString() as String,
                        source.readString() as String,
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readString() as String,
                        source.readString() as String,
                    )

                override fun newArray(size: Int): Array<CurrencyInfo?> = arrayOfNulls(size)
            }
    }
}
