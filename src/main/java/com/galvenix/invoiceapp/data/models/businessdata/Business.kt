/*
 * Holds one business's profile as a Parcelable value: identity, currency and language, contact and
 * address details, the last numbers issued for invoices, estimates, delivery notes and expenses,
 * logo bytes, stamp flags, a template and tax fields. Two helpers turn the address lines and the
 * tax fields into single display strings. equals and hashCode are written by hand so that the logo
 * array is compared by its bytes rather than by reference. writeToParcel and
 * CREATOR.createFromParcel walk the fields in the same order, which is the primary constructor's
 * order, so the two must change together.
 */
package com.galvenix.invoiceapp.data.models.businessdata

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.galvenix.invoiceapp.data.models.commons.LanguageInfo
import com.galvenix.invoiceapp.data.models.templatedata.Template
import com.galvenix.invoiceapp.invoicemaker.billingapp.R
import java.util.Locale
import unnamed.DateUtils
import unnamed.JsonKey

/**
 * businessId, createdOn and updatedOn are val and fixed at construction; every other field is var.
 * The createdOn and updatedOn defaults call DateUtils.getCurrentTime() separately on each
 * construction that omits them, so the two values can differ.
 */
data class Business(

    @field:JsonKey("business_id") val businessId: Long = 0,

    @field:JsonKey("currency_info") var currencyInfo: CurrencyInfo = CurrencyInfo(),

    @field:JsonKey("language_info") var languageInfo: LanguageInfo = LanguageInfo(),

    @field:JsonKey("business_name") var businessName: String = "",

    @field:JsonKey("business_email") var businessEmail: String = "",

    @field:JsonKey("business_phone") var businessPhone: String = "",

    @field:JsonKey("business_billing_address_l1") var businessBillingAddressL1: String = "",

    @field:JsonKey("business_billing_address_l2") var businessBillingAddressL2: String = "",

    @field:JsonKey("business_website") var businessWebsite: String = "",

    @field:JsonKey("last_invoice_number") var lastInvoiceNumber: String = "INV00000",

    @field:JsonKey("last_estimate_number") var lastEstimateNumber: String = "EST00000",

    @field:JsonKey("business_logo") var businessLogo: ByteArray? = null,

    @field:JsonKey("is_default_logo") var isDefaultLogo: Boolean = true,

    @field:JsonKey("default_due_days") var defaultDueDays: Int = 7,

    @field:JsonKey("template") var template: Template = Template(),

    @field:JsonKey("paid_stamp_on_invoice") var paidStampOnInvoice: Boolean = true,

    @field:JsonKey("approved_stamp_on_estimate") var approvedStampOnEstimate: Boolean = true,

    @field:JsonKey("created_on") val createdOn: Long = DateUtils.getCurrentTime(),

    @field:JsonKey("updated_on") val updatedOn: Long = DateUtils.getCurrentTime(),

    @field:JsonKey("business_tax_name") var businessTaxName: String? = "",

    @field:JsonKey("business_tax_id") var businessTaxId: String? = "",

    @field:JsonKey("last_delivery_note_number") var lastDeliveryNoteNumber: String? = "DLN00000",

    @field:JsonKey("last_expense_number") var lastExpenseNumber: String? = "EXP00000",

    ) : Parcelable {
    /** Kotlin's defaults constructor as Java callers call it: a set bit of [mask] takes that argument's default. */
    constructor(
        businessId: Long, currencyInfo: CurrencyInfo?, languageInfo: LanguageInfo?, businessName: String?, businessEmail: String?, businessPhone: String?, businessBillingAddressL1: String?, businessBillingAddressL2: String?, businessWebsite: String?, lastInvoiceNumber: String?, lastEstimateNumber: String?, businessLogo: ByteArray?, isDefaultLogo: Boolean, defaultDueDays: Int, template: Template?, paidStampOnInvoice: Boolean, approvedStampOnEstimate: Boolean, createdOn: Long, updatedOn: Long, businessTaxName: String?, businessTaxId: String?, lastDeliveryNoteNumber: String?, lastExpenseNumber: String?,
        mask: Int, marker: Any?,
    ) : this(
        if (mask and 1 != 0) 0L else businessId,
        if (mask and 2 != 0) CurrencyInfo() else currencyInfo!!,
        if (mask and 4 != 0) LanguageInfo() else languageInfo!!,
        if (mask and 8 != 0) "" else businessName!!,
        if (mask and 16 != 0) "" else businessEmail!!,
        if (mask and 32 != 0) "" else businessPhone!!,
        if (mask and 64 != 0) "" else businessBillingAddressL1!!,
        if (mask and 128 != 0) "" else businessBillingAddressL2!!,
        if (mask and 256 != 0) "" else businessWebsite!!,
        if (mask and 512 != 0) "INV00000" else lastInvoiceNumber!!,
        if (mask and 1024 != 0) "EST00000" else lastEstimateNumber!!,
        if (mask and 2048 != 0) null else businessLogo,
        if (mask and 4096 != 0) true else isDefaultLogo,
        if (mask and 8192 != 0) 7 else defaultDueDays,
        if (mask and 16384 != 0) Template() else template!!,
        if (mask and 32768 != 0) true else paidStampOnInvoice,
        if (mask and 65536 != 0) true else approvedStampOnEstimate,
        if (mask and 131072 != 0) DateUtils.getCurrentTime() else createdOn,
        if (mask and 262144 != 0) DateUtils.getCurrentTime() else updatedOn,
        if (mask and 524288 != 0) "" else businessTaxName,
        if (mask and 1048576 != 0) "" else businessTaxId,
        if (mask and 2097152 != 0) "DLN00000" else lastDeliveryNoteNumber,
        if (mask and 4194304 != 0) "EXP00000" else lastExpenseNumber,
    )

    // Joins the two billing lines with ", " only when both have non-whitespace text. For example,
    // "12 Main St" and "Suite 4" give "12 Main St, Suite 4". A whitespace-only first line returns
    // the second line unchanged, so two blank lines return the second line as it is.
    fun getBusinessAddress(): String {
        return if (businessBillingAddressL1.isBlank()) {
            businessBillingAddressL2
        } else if (businessBillingAddressL2.isBlank()) {
            businessBillingAddressL1
        } else {
            "$businessBillingAddressL1, $businessBillingAddressL2"
        }
    }

    // Builds a "name: id" line for documents, or "" when there is no tax id.
    fun getTaxInfo(context: Context): String {
        // A null or empty id returns "". A whitespace-only id is not empty, so it still produces a
        // line.
        if (businessTaxId.isNullOrEmpty()) return ""

        // Without a custom tax name, the localized default label is used
        val rawTaxName =
            businessTaxName?.takeIf { it.isNotEmpty() }
                ?: Locale.getDefault().let { locale ->
                    context.createConfigurationContext(context.resources.configuration.apply {
                        // createConfigurationContext gives a context whose resources resolve for
                        // Locale.getDefault(), and the auto label is read from that context.
                        setLocale(locale)
                    }).getString(R.string.text_tax_name_auto)
                }

        // A colon anywhere in the name suppresses the added one. For example, "GST" with id "123"
        // gives "GST: 123", while "VAT No:" gives "VAT No: 123".
        return rawTaxName.let { taxName ->
            if (taxName.contains(":")) {
                "$taxName $businessTaxId"
            } else {
                "$taxName: $businessTaxId"
            }
        }
    }

    // lastExpenseNumber is not part of equality or the hash code
    override fun equals(other: Any?): Boolean {
        // Same instance short-circuits to true before any field is read.
        if (this === other) return true
        // Requires the exact same runtime class. A null other fails here, so the cast below cannot
        // fail.
        if (javaClass != other?.javaClass) return false

        other as Business

        // Fields are compared in constructor order and the first mismatch returns false.
        if (businessId != other.businessId) return false
        if (currencyInfo != other.currencyInfo) return false
        if (languageInfo != other.languageInfo) return false
        if (businessName != other.businessName) return false
        if (businessEmail != other.businessEmail) return false
        if (businessPhone != other.businessPhone) return false
        if (businessBillingAddressL1 != other.businessBillingAddressL1) return false
        if (businessBillingAddressL2 != other.businessBillingAddressL2) return false
        if (businessWebsite != other.businessWebsite) return false
        if (lastInvoiceNumber != other.lastInvoiceNumber) return false
        if (lastEstimateNumber != other.lastEstimateNumber) return false
        // Two logos are equal when both are null or both hold the same bytes. Two separately
        // loaded copies of one image therefore compare equal.
        if (businessLogo != null) {
            if (other.businessLogo == null) return false
            if (!businessLogo.contentEquals(other.businessLogo)) return false
        } else if (other.businessLogo != null) return false
        if (isDefaultLogo != other.isDefaultLogo) return false
        if (defaultDueDays != other.defaultDueDays) return false
        if (template != other.template) return false
        if (paidStampOnInvoice != other.paidStampOnInvoice) return false
        if (approvedStampOnEstimate != other.approvedStampOnEstimate) return false
        if (createdOn != other.createdOn) return false
        if (updatedOn != other.updatedOn) return false
        // The nullable tax and delivery-note fields use ==, so null equals only null and "" does
        // not equal null.
        if (businessTaxName != other.businessTaxName) return false
        if (businessTaxId != other.businessTaxId) return false
        if (lastDeliveryNoteNumber != other.lastDeliveryNoteNumber) return false

        return true
    }

    // Combines the same fields equals checks, so equal objects hash alike. Each step multiplies
    // the running value by 31 and adds the next field's hash, and Int overflow simply wraps.
    override fun hashCode(): Int {
        var result = businessId.hashCode()
        result = 31 * result + currencyInfo.hashCode()
        result = 31 * result + languageInfo.hashCode()
        result = 31 * result + businessName.hashCode()
        result = 31 * result + businessEmail.hashCode()
        result = 31 * result + businessPhone.hashCode()
        result = 31 * result + businessBillingAddressL1.hashCode()
        result = 31 * result + businessBillingAddressL2.hashCode()
        result = 31 * result + businessWebsite.hashCode()
        result = 31 * result + lastInvoiceNumber.hashCode()
        result = 31 * result + lastEstimateNumber.hashCode()
        // contentHashCode matches contentEquals in equals, and a null logo contributes 0.
        result = 31 * result + (businessLogo?.contentHashCode() ?: 0)
        result = 31 * result + isDefaultLogo.hashCode()
        // The Int value is added directly as its own hash.
        result = 31 * result + defaultDueDays
        result = 31 * result + template.hashCode()
        result = 31 * result + paidStampOnInvoice.hashCode()
        result = 31 * result + approvedStampOnEstimate.hashCode()
        result = 31 * result + createdOn.hashCode()
        result = 31 * result + updatedOn.hashCode()
        // A null string contributes 0, the same as in the logo case.
        result = 31 * result + (businessTaxName?.hashCode() ?: 0)
        result = 31 * result + (businessTaxId?.hashCode() ?: 0)
        result = 31 * result + (lastDeliveryNoteNumber?.hashCode() ?: 0)
        return result
    }

    // Writes every constructor field in constructor order. Any reordering here must be mirrored in
    // createFromParcel, or the values are read into the wrong fields.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(businessId)
        // The nested objects are written inline through their own writeToParcel without class
        // information, so the reader must call each matching CREATOR at the same position.
        currencyInfo.writeToParcel(parcel, flags)
        languageInfo.writeToParcel(parcel, flags)
        parcel.writeString(businessName)
        parcel.writeString(businessEmail)
        parcel.writeString(businessPhone)
        parcel.writeString(businessBillingAddressL1)
        parcel.writeString(businessBillingAddressL2)
        parcel.writeString(businessWebsite)
        parcel.writeString(lastInvoiceNumber)
        parcel.writeString(lastEstimateNumber)
        // A null logo is written so that createByteArray reads it back as null.
        parcel.writeByteArray(businessLogo)
        // Booleans are stored as 1 or 0 ints and are read back with != 0.
        parcel.writeInt(if (isDefaultLogo) 1 else 0)
        parcel.writeInt(defaultDueDays)
        template.writeToParcel(parcel, flags)
        parcel.writeInt(if (paidStampOnInvoice) 1 else 0)
        parcel.writeInt(if (approvedStampOnEstimate) 1 else 0)
        parcel.writeLong(createdOn)
        parcel.writeLong(updatedOn)
        parcel.writeString(businessTaxName)
        parcel.writeString(businessTaxId)
        parcel.writeString(lastDeliveryNoteNumber)
        // lastExpenseNumber is written even though equals ignores it, so it survives the round
        // trip.
        parcel.writeString(lastExpenseNumber)
    }

    // 0 means the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
    // rebuild Business from a parcel.
    companion object CREATOR : Parcelable.Creator<Business> {
        override fun createFromParcel(parcel: Parcel): Business {
            // Reads values in exactly the order writeToParcel wrote them. The first eight strings
            // are non-null fields, so !! holds for parcels written by writeToParcel. The last four
            // strings are nullable and are passed through as read.
            return Business(
                parcel.readLong(),
                CurrencyInfo.CREATOR.createFromParcel(parcel),
                LanguageInfo.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createByteArray(),
                parcel.readInt() != 0,
                parcel.readInt(),
                Template.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<Business?> {
            return arrayOfNulls(size)
        }
    }

}
