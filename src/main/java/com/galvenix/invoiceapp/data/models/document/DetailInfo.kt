/*
 * Holds a document's details: its number, issue, creation, update and due dates, PO number, titles
 * and recipient label, with Gson names for JSON and Parcelable support. The three timestamps
 * default to StringUtils2.currentTimestamp(). The due date defaults from dueDays through
 * DateCalculations.dueDateFromDays, but only once, at construction, so a later change to dueDays
 * does not move dueDate. Three getters return the stored text or fall back to a string resource
 * chosen by DocType. writeToParcel and CREATOR must keep the same field order.
 */
package com.galvenix.invoiceapp.data.models.document

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.galvenix.invoiceapp.data.models.commons.DocType
import com.galvenix.invoiceapp.invoicemaker.billingapp.R
import com.google.gson.annotations.SerializedName
import unnamed.DateCalculations
import unnamed.StringUtils2
import unnamed.TextChecks
import unnamed.DefaultConstructorMarker

data class DetailInfo(
    @SerializedName("number")
    var number: String = "",
    @SerializedName("issue_date")
    var issueDate: Long = StringUtils2.currentTimestamp(),
    @SerializedName("created_on")
    val createdOn: Long = StringUtils2.currentTimestamp(),
    @SerializedName("updated_on")
    var updatedOn: Long = StringUtils2.currentTimestamp(),
    @SerializedName("due_days")
    var dueDays: Int = 7,
    // Due date derived from the number of due days
    @SerializedName("due_date")
    var dueDate: Long = DateCalculations.dueDateFromDays(dueDays),
    @SerializedName("po_number")
    var poNumber: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("title_for_number")
    var titleForNumber: String? = "",
    @SerializedName("to_label")
    var toLabel: String? = "",
) : Parcelable {

    /**
     * The call Java makes to leave out arguments: each set bit of [mask] gives that argument its
     * default (bit 0 the first); the default due date follows the due days.
     */
    constructor(
        number: String?, issueDate: Long, createdOn: Long, updatedOn: Long, dueDays: Int, dueDate: Long,
        poNumber: String?, title: String?, titleForNumber: String?, toLabel: String?,
        mask: Int, marker: DefaultConstructorMarker?,
    ) : this(
        if (mask and 1 != 0 || number == null) "" else number,
        if (mask and 2 != 0) StringUtils2.currentTimestamp() else issueDate,
        if (mask and 4 != 0) StringUtils2.currentTimestamp() else createdOn,
        if (mask and 8 != 0) StringUtils2.currentTimestamp() else updatedOn,
        if (mask and 16 != 0) 7 else dueDays,
        if (mask and 32 != 0) DateCalculations.dueDateFromDays(if (mask and 16 != 0) 7 else dueDays) else dueDate,
        if (mask and 64 != 0 || poNumber == null) "" else poNumber,
        if (mask and 128 != 0 || title == null) "" else title,
        if (mask and 256 != 0) "" else titleForNumber,
        if (mask and 512 != 0) "" else toLabel,
    )
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetailInfo> =
            object : Parcelable.Creator<DetailInfo> {
                // This reads a string, three longs, an int, a long and four strings, matching
                // writeToParcel. The last two strings are nullable fields, so they are read
                // without a non-null cast.
                override fun createFromParcel(source: Parcel): DetailInfo =
                    DetailInfo(
                        source.readString() as String,
                        source.readLong(),
                        source.readLong(),
                        source.readLong(),
                        source.readInt(),
                        source.readLong(),
                        source.readString() as String,
                        source.readString() as String,
                        source.readString(),
                        source.readString(),
                    )

                override fun newArray(size: Int): Array<DetailInfo?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    /**
     * Returns titleForNumber only when it is non-null and non-empty, so " " is returned as it is.
     * Otherwise it returns the resource for the type, and any type other than the three listed
     * gets the invoice text.
     */
    fun getNumberTitleOrDefault(
        type: DocType,
        context: Context,
    ): String = takeIf { it.titleForNumber?.isNotEmpty() == true }?.titleForNumber
        ?: when (type) {
            DocType.INVOICE -> context.getString(R.string.text_tpl_invoice_no)
            DocType.ESTIMATE -> context.getString(R.string.text_tpl_estimate_no)
            DocType.DELIVERY_NOTE -> context.getString(R.string.text_tpl_delivery_note_no)
            else -> context.getString(R.string.text_tpl_invoice_no)
        }

    fun getTitleOrDefault(
        type: DocType,
        context: Context,
    ): String {
        // Because title is non-null, only emptiness is checked. An empty title falls back to the
        // type's resource, with the invoice text for unlisted types.
        return takeIf { this.title.isNotEmpty() }?.title
            ?: when (type) {
                DocType.INVOICE -> context.getString(R.string.text_tpl_invoice)
                DocType.ESTIMATE -> context.getString(R.string.text_tpl_estimate)
                DocType.DELIVERY_NOTE -> context.getString(R.string.text_tpl_delivery_note)
                else -> context.getString(R.string.text_tpl_invoice)
            }
    }

    fun getToLabel(
        type: DocType,
        context: Context,
    ): String {
        // Trace of the cases: a null label makes the let yield null, and null != true passes
        // takeIf, but .toLabel is null, so the when runs. A label that isBlank reports as blank
        // gives true != true, which is false, so it also falls back. Only a non-blank label is
        // returned.
        return takeIf { toLabel?.let { TextChecks.isBlank(it) } != true }?.toLabel
            ?: when (type) {
                DocType.INVOICE -> context.getString(R.string.text_tpl_bill_to)
                DocType.ESTIMATE -> context.getString(R.string.text_tpl_estimate_to)
                DocType.DELIVERY_NOTE -> context.getString(R.string.text_tpl_delivery_to)
                else -> context.getString(R.string.text_tpl_bill_to)
            }
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The write order here must match the read order in createFromParcel. Nullable
        // titleForNumber and toLabel may be written as null.
        dest.writeString(number)
        dest.writeLong(issueDate)
        dest.writeLong(createdOn)
        dest.writeLong(updatedOn)
        dest.writeInt(dueDays)
        dest.writeLong(dueDate)
        dest.writeString(poNumber)
        dest.writeString(title)
        dest.writeString(titleForNumber)
        dest.writeString(toLabel)
    }
}
