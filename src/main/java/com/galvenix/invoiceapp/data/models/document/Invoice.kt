/*
 * Models one invoice as a mutable document that Gson maps by its serialized names and Android
 * passes between components as a Parcelable. writeToParcel and Creator.createFromParcel must walk
 * the fields in the same order, each nullable part behind a 0/1 flag and each list behind its
 * size. Balance, paid amount and overdue state are worked out on demand from the stored totals and
 * status, not kept in sync. Copies come from deepCopy or duplicate, while fromEstimate and
 * fromDeliveryNote fill this instance in place and return it. markInvoiceAs is the path that keeps
 * paidOn in step with invoiceStatus.
 */
package com.galvenix.invoiceapp.data.models.document

import android.os.Parcel
import android.os.Parcelable
import com.galvenix.invoiceapp.data.models.businessdata.Business
import com.galvenix.invoiceapp.data.models.clientitem.Client
import com.galvenix.invoiceapp.data.models.clientitem.Item
import com.galvenix.invoiceapp.data.models.commons.Discount
import com.galvenix.invoiceapp.data.models.commons.DocType
import com.galvenix.invoiceapp.data.models.commons.RoundOffMethod
import com.galvenix.invoiceapp.data.models.document.Estimate.EstimateStatus
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote.DeliveryStatus
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.UUID
import unnamed.DataPair
import unnamed.DateHelper
import unnamed.DefaultConstructorMarker

data class Invoice(
    @SerializedName("invoice_id")
    var invoiceId: Long = 0,

    @SerializedName("business_info")
    var businessInfo: Business = Business(),

    @SerializedName("invoice_detail")
    var invoiceDetail: DetailInfo = DetailInfo(),

    @SerializedName("client_info")
    var clientInfo: Client = Client(),

    @SerializedName("discount")
    var discount: Discount = Discount(),

    @SerializedName("signature")
    var signature: Signature? = null,

    @SerializedName("item_list")
    var items: MutableList<Item> = mutableListOf(),

    @SerializedName("subtotal_amount")
    var subTotalAmount: BigDecimal = BigDecimal.ZERO,

    @SerializedName("total_amount")
    var totalAmount: BigDecimal = BigDecimal.ZERO,

    @SerializedName("total_tax_amount")
    var totalTaxAmount: BigDecimal = BigDecimal.ZERO,

    @SerializedName("total_discount_amount")
    var totalDiscountAmount: BigDecimal = BigDecimal.ZERO,

    @SerializedName("total_shipping_amount")
    var totalShippingAmount: BigDecimal = BigDecimal.ZERO,

    @SerializedName("tax_list")
    var taxList: MutableList<Tax> = mutableListOf(),

    @SerializedName("payment_method_list")
    var paymentMethodList: MutableList<PaymentMethod> = mutableListOf(),

    @SerializedName("terms_conditions_list")
    var termsConditionsList: MutableList<TermsConditions> = mutableListOf(),

    @SerializedName("invoice_status")
    var invoiceStatus: InvoiceStatus = InvoiceStatus.UNPAID,

    @SerializedName("partially_paid_amount")
    var partiallyPaidAmount: BigDecimal = BigDecimal.ZERO,

    @SerializedName("export_count")
    var exportCount: Int = 0,

    @SerializedName("total_advance_amount")
    var totalAdvanceAmount: BigDecimal? = BigDecimal.ZERO,

    @SerializedName("total_balance_due")
    var totalBalanceDue: BigDecimal? = BigDecimal.ZERO,


    @SerializedName("attachments")
    var attachments: MutableList<Attachment>? = mutableListOf(),

    @SerializedName("uuid")
    var uuid: String? = null,

    @SerializedName("round_off_amount")
    var roundOffAmount: BigDecimal? = BigDecimal.ZERO,

    @SerializedName("round_off_method")
    var roundOffMethod: RoundOffMethod? = RoundOffMethod.NO_ROUNDING,

    @SerializedName("is_archived")
    var isArchived: Boolean = false,

    @SerializedName("archived_on")
    var archivedOn: Long = 0,

    @SerializedName("paid_on")
    var paidOn: Long = 0,

    @SerializedName("note_list")
    var noteList: MutableList<NoteItem>? = mutableListOf(),

    @Transient
    var docType: DocType = DocType.INVOICE,

    @Transient
    var estimateStatus: EstimateStatus = EstimateStatus.PENDING,

    @Transient
    var deliveryStatus: DeliveryStatus = DeliveryStatus.PENDING,

    @Transient
    val isSampleInvoice: Boolean = false
) : Parcelable {

    /**
     * The call Java makes to leave out arguments: each set bit of [mask] gives that argument its
     * default (bit 0 the first); a null for a non-null field also takes the default.
     */
    constructor(
        invoiceId: Long, businessInfo: Business?, invoiceDetail: DetailInfo?, clientInfo: Client?,
        discount: Discount?, signature: Signature?, items: MutableList<Item>?, subTotalAmount: BigDecimal?,
        totalAmount: BigDecimal?, totalTaxAmount: BigDecimal?, totalDiscountAmount: BigDecimal?, totalShippingAmount: BigDecimal?,
        taxList: MutableList<Tax>?, paymentMethodList: MutableList<PaymentMethod>?, termsConditionsList: MutableList<TermsConditions>?, invoiceStatus: InvoiceStatus?,
        partiallyPaidAmount: BigDecimal?, exportCount: Int, totalAdvanceAmount: BigDecimal?, totalBalanceDue: BigDecimal?,
        attachments: MutableList<Attachment>?, uuid: String?, roundOffAmount: BigDecimal?, roundOffMethod: RoundOffMethod?,
        isArchived: Boolean, archivedOn: Long, paidOn: Long, noteList: MutableList<NoteItem>?,
        docType: DocType?, estimateStatus: EstimateStatus?, deliveryStatus: DeliveryStatus?, isSampleInvoice: Boolean,
        mask: Int, marker: DefaultConstructorMarker?,
    ) : this(
        if (mask and 1 != 0) 0L else invoiceId,
        if (mask and 2 != 0 || businessInfo == null) Business() else businessInfo,
        if (mask and 4 != 0 || invoiceDetail == null) DetailInfo() else invoiceDetail,
        if (mask and 8 != 0 || clientInfo == null) Client() else clientInfo,
        if (mask and 16 != 0 || discount == null) Discount() else discount,
        if (mask and 32 != 0) null else signature,
        if (mask and 64 != 0 || items == null) mutableListOf() else items,
        if (mask and 128 != 0 || subTotalAmount == null) BigDecimal.ZERO else subTotalAmount,
        if (mask and 256 != 0 || totalAmount == null) BigDecimal.ZERO else totalAmount,
        if (mask and 512 != 0 || totalTaxAmount == null) BigDecimal.ZERO else totalTaxAmount,
        if (mask and 1024 != 0 || totalDiscountAmount == null) BigDecimal.ZERO else totalDiscountAmount,
        if (mask and 2048 != 0 || totalShippingAmount == null) BigDecimal.ZERO else totalShippingAmount,
        if (mask and 4096 != 0 || taxList == null) mutableListOf() else taxList,
        if (mask and 8192 != 0 || paymentMethodList == null) mutableListOf() else paymentMethodList,
        if (mask and 16384 != 0 || termsConditionsList == null) mutableListOf() else termsConditionsList,
        if (mask and 32768 != 0 || invoiceStatus == null) InvoiceStatus.UNPAID else invoiceStatus,
        if (mask and 65536 != 0 || partiallyPaidAmount == null) BigDecimal.ZERO else partiallyPaidAmount,
        if (mask and 131072 != 0) 0 else exportCount,
        if (mask and 262144 != 0) BigDecimal.ZERO else totalAdvanceAmount,
        if (mask and 524288 != 0) BigDecimal.ZERO else totalBalanceDue,
        if (mask and 1048576 != 0) mutableListOf() else attachments,
        if (mask and 2097152 != 0) null else uuid,
        if (mask and 4194304 != 0) BigDecimal.ZERO else roundOffAmount,
        if (mask and 8388608 != 0) RoundOffMethod.NO_ROUNDING else roundOffMethod,
        if (mask and 16777216 != 0) false else isArchived,
        if (mask and 33554432 != 0) 0 else archivedOn,
        if (mask and 67108864 != 0) 0 else paidOn,
        if (mask and 134217728 != 0) mutableListOf() else noteList,
        if (mask and 268435456 != 0 || docType == null) DocType.INVOICE else docType,
        if (mask and 536870912 != 0 || estimateStatus == null) EstimateStatus.PENDING else estimateStatus,
        if (mask and 1073741824 != 0 || deliveryStatus == null) DeliveryStatus.PENDING else deliveryStatus,
        if (mask and Int.MIN_VALUE != 0) false else isSampleInvoice,
    )

    companion object {
        // @JvmField makes CREATOR a plain static field, which is where the Android Parcelable
        // machinery looks for the creator.
        @JvmField
        val CREATOR: Parcelable.Creator<Invoice> = Creator()
    }

    class Creator : Parcelable.Creator<Invoice> {
        /**
         * Reads in exactly the order writeToParcel writes, so a field added, moved or removed on
         * one side must change on the other, or every later read is misaligned. Non-null
         * BigDecimal fields are cast to BigDecimal, the nullable ones to BigDecimal?.
         */
        override fun createFromParcel(input: Parcel) = Invoice(
            invoiceId = input.readLong(),
            businessInfo = Business.CREATOR.createFromParcel(input),
            invoiceDetail = DetailInfo.CREATOR.createFromParcel(input),
            clientInfo = Client.CREATOR.createFromParcel(input),
            discount = Discount.CREATOR.createFromParcel(input),
            signature = if (input.readInt() == 0) null else Signature.CREATOR.createFromParcel(input),
            items = input.readInt().let { size ->
                ArrayList<Item>(size).apply { repeat(size) { add(Item.CREATOR.createFromParcel(input)) } }
            },
            subTotalAmount = input.readSerializable() as BigDecimal,
            totalAmount = input.readSerializable() as BigDecimal,
            totalTaxAmount = input.readSerializable() as BigDecimal,
            totalDiscountAmount = input.readSerializable() as BigDecimal,
            totalShippingAmount = input.readSerializable() as BigDecimal,
            taxList = input.readInt().let { size ->
                ArrayList<Tax>(size).apply { repeat(size) { add(Tax.CREATOR.createFromParcel(input)) } }
            },
            paymentMethodList = input.readInt().let { size ->
                ArrayList<PaymentMethod>(size).apply {
                    // Each list is read as an int count, then that many elements through the
                    // element type's CREATOR; a count of 0 yields an empty list, not null.
                    repeat(size) { add(PaymentMethod.CREATOR.createFromParcel(input)) }
                }
            },
            termsConditionsList = input.readInt().let { size ->
                ArrayList<TermsConditions>(size).apply {
                    // Same count-then-elements layout as the other lists, matching
                    // termsConditionsList in writeToParcel.
                    repeat(size) { add(TermsConditions.CREATOR.createFromParcel(input)) }
                }
            },
            invoiceStatus = InvoiceStatus.valueOf(input.readString()),
            partiallyPaidAmount = input.readSerializable() as BigDecimal,
            exportCount = input.readInt(),
            totalAdvanceAmount = input.readSerializable() as BigDecimal?,
            totalBalanceDue = input.readSerializable() as BigDecimal?,
            attachments = if (input.readInt() == 0) null else input.readInt().let { size ->
                ArrayList<Attachment>(size).apply {
                    // attachments has two ints in front: a presence flag, where 0 means null, then
                    // the count when the flag is not 0.
                    repeat(size) { add(Attachment.CREATOR.createFromParcel(input)) }
                }
            },
            uuid = input.readString(),
            roundOffAmount = input.readSerializable() as BigDecimal?,
            roundOffMethod = if (input.readInt() == 0) null else RoundOffMethod.valueOf(input.readString()),
            isArchived = input.readInt() != 0,
            archivedOn = input.readLong(),
            paidOn = input.readLong(),
            noteList = if (input.readInt() == 0) null else input.readInt().let { size ->
                ArrayList<NoteItem>(size).apply { repeat(size) { add(NoteItem.CREATOR.createFromParcel(input)) } }
            },
            docType = DocType.valueOf(input.readString()),
            estimateStatus = EstimateStatus.valueOf(input.readString()),
            deliveryStatus = DeliveryStatus.valueOf(input.readString()),
            isSampleInvoice = input.readInt() != 0
        )

        /**
         * Gives the framework an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<Invoice?> {
            return arrayOfNulls(size = size)
        }
    }

    // When an UNPAID invoice has a positive advance, the advance is taken off the total; a null or
    // zero advance leaves the whole total due. For example, total 100.00 with advance 30 gives
    // 70.00. A PARTIALLY_PAID invoice subtracts partiallyPaidAmount instead, and PAID is always
    // zero.
    fun getBalanceDue(): BigDecimal {
        val balanceDue = when (this.invoiceStatus) {
            InvoiceStatus.UNPAID -> {
                // takeIf turns a zero or negative advance into null, so the elvis falls back to
                // totalAmount in those cases.
                totalAdvanceAmount?.takeIf { it > BigDecimal.ZERO }?.let { totalAmount - it } ?: totalAmount
            }

            InvoiceStatus.PAID -> {
                BigDecimal.ZERO
            }

            InvoiceStatus.PARTIALLY_PAID -> {
                // Negative when partiallyPaidAmount exceeds totalAmount; nothing here clamps it.
                totalAmount - partiallyPaidAmount
            }
        }
        // RoundingMode.DOWN truncates toward zero, so 59.445 becomes 59.44 and -0.005 becomes
        // 0.00; the result always has scale 2.
        return balanceDue.setScale(2, RoundingMode.DOWN)
    }

    fun getPaidAmount(): BigDecimal {
        // Derived from getBalanceDue, so it follows the same status rules. For example, total
        // 100.00 with balance 70.00 gives 30.00; a PAID invoice gives the whole total.
        return totalAmount.minus(getBalanceDue()).setScale(2, RoundingMode.DOWN)
    }

    fun getOverDueInfo(): DataPair<Boolean, Long> {
        // The day count comes from DateHelper, with today as the first argument and the due date
        // as the second.
        val daysOverdue = DateHelper.daysBetween(
            DateHelper.today(),
            invoiceDetail.dueDate
        )
        // The flag is true only when a due date is set (greater than 0) and the day count is
        // negative. The second value is the raw count in every case, even when no due date is set.
        return DataPair(invoiceDetail.dueDate > 0 && daysOverdue < 0, daysOverdue)
    }

    // Overwrites any existing uuid and returns the new one.
    fun assignUUID(): String {
        val uuid = UUID.randomUUID().toString()
        // A standard UUID string has 36 characters with four hyphens, so the result is "inv_" plus
        // 32 hex characters.
        this.uuid = "inv_" + uuid.replace("-", "")
        return this.uuid!!
    }


    fun getUUID(): String {
        // An empty string is treated like null: both cause a fresh id to be generated and stored.
        // Later calls then return that same id.
        return uuid?.ifEmpty { null } ?: assignUUID()
    }

    // Scalar fields and BigDecimal values are carried over by copy(); BigDecimal is immutable, so
    // sharing those is harmless.
    fun deepCopy(): Invoice {
        // copy() alone would share the lists with the original. Here every list is rebuilt from
        // copied elements, and invoiceDetail, clientInfo, discount and signature are copied too.
        return this.copy(
            businessInfo = this.businessInfo.copy(),
            invoiceDetail = this.invoiceDetail.copy(),
            clientInfo = this.clientInfo.copy(),
            discount = this.discount.copy(),
            signature = this.signature?.copy(),
            items = this.items.map { it.copy() }.toMutableList(),
            taxList = this.taxList.map { it.copy() }.toMutableList(),
            paymentMethodList = this.paymentMethodList.map { it.copy() }.toMutableList(),
            termsConditionsList = this.termsConditionsList.map { it.copy() }.toMutableList(),
            attachments = this.attachments?.map { it.copy() }?.toMutableList(),
            noteList = this.noteList?.map { it.copy() }?.toMutableList(),
        )
    }

    override fun describeContents(): Int {
        // 0 means the parcel carries no file descriptors.
        return 0
    }

    // Totals, items, taxes, discount, partiallyPaidAmount, advance, balance and round-off carry
    // over unchanged. Identity, status, export count, archive and paid-on fields are reset, along
    // with docType. estimateStatus and deliveryStatus are kept.
    fun duplicate(): Invoice {
        // Built on a deep copy, so the lists are not shared with the source. Clearing uuid makes
        // getUUID issue a new id, and only dueDays is kept from the detail.
        return this.deepCopy().copy(
            invoiceId = 0,
            invoiceDetail = DetailInfo(dueDays = invoiceDetail.dueDays),
            invoiceStatus = InvoiceStatus.UNPAID,
            exportCount = 0,
            uuid = null,
            isArchived = false,
            archivedOn = 0,
            paidOn = 0,
            docType = DocType.INVOICE
        )
    }

    // Mutates and returns this invoice rather than a new one. The note's items and terms are
    // appended to whatever lists this invoice already holds. Totals, taxes, discount and payment
    // methods are left untouched.
    fun fromDeliveryNote(deliveryNote: DeliveryNote, convertToInvoice: Boolean = true): Invoice {
        deliveryStatus = deliveryNote.deliveryStatus
        docType = if (convertToInvoice) DocType.DELIVERY_NOTE else DocType.INVOICE
        termsConditionsList.addAll(deliveryNote.termsConditionsList)
        items.addAll(deliveryNote.items)
        // signature, clientInfo, businessInfo and invoiceDetail are assigned by reference, so they
        // are the same objects the delivery note holds, and editing one side changes the other.
        signature = deliveryNote.signature
        clientInfo = deliveryNote.clientInfo
        businessInfo = deliveryNote.businessInfo
        invoiceDetail = deliveryNote.deliveryNoteDetail
        // If the note's attachments are null, this invoice's attachments become null even when it
        // had some. Otherwise the note's attachments are appended to the existing list, or to a
        // new list when this one was null.
        attachments =
            deliveryNote.attachments?.let { (attachments ?: mutableListOf()).apply { addAll(it) } }
        // The note's uuid is taken over as is, so getUUID returns the note's id unless that id is
        // null or empty.
        uuid = deliveryNote.uuid
        isArchived = deliveryNote.isArchived
        archivedOn = deliveryNote.archivedOn
        // Same rule as attachments: a null noteList on the note clears this invoice's list,
        // otherwise its notes are appended.
        noteList = deliveryNote.noteList?.let { (noteList ?: mutableListOf()).apply { addAll(it) } }
        return this
    }

    // Mutates and returns this invoice, appending the estimate's terms, payment methods, taxes and
    // items to the lists already here. Amounts are copied and nested objects are assigned by
    // reference. invoiceStatus is left as it was, so a fresh invoice stays UNPAID.
    fun fromEstimate(estimate: Estimate, convertToInvoice: Boolean = true): Invoice {
        estimateStatus = estimate.estimateStatus
        docType = if (convertToInvoice) DocType.ESTIMATE else DocType.INVOICE
        // With partiallyPaidAmount and the advance at zero, getBalanceDue starts from the
        // estimate's total.
        partiallyPaidAmount = BigDecimal.ZERO
        termsConditionsList.addAll(estimate.termsConditionsList)
        paymentMethodList.addAll(estimate.paymentMethodList)
        taxList.addAll(estimate.taxList)
        totalShippingAmount = estimate.totalShippingAmount
        totalDiscountAmount = estimate.totalDiscountAmount
        totalTaxAmount = estimate.totalTaxAmount
        totalAmount = estimate.totalAmount
        subTotalAmount = estimate.subTotalAmount
        items.addAll(estimate.items)
        signature = estimate.signature
        discount = estimate.discount
        clientInfo = estimate.clientInfo
        businessInfo = estimate.businessInfo
        invoiceDetail = estimate.estimateDetail
        // Both are zeroed instead of copied, so the estimate's advance never reduces the balance
        // of the new invoice.
        totalAdvanceAmount = BigDecimal.ZERO
        totalBalanceDue = BigDecimal.ZERO
        // A null attachment list on the estimate sets attachments to null here; otherwise its
        // items are appended.
        attachments =
            estimate.attachments?.let { (attachments ?: mutableListOf()).apply { addAll(it) } }
        // Like fromDeliveryNote, the source's uuid is reused, so the invoice shares the estimate's
        // id.
        uuid = estimate.uuid
        roundOffAmount = estimate.roundOffAmount
        roundOffMethod = estimate.roundOffMethod
        isArchived = estimate.isArchived
        archivedOn = estimate.archivedOn
        // Notes follow the same null-clears, otherwise-append rule as attachments.
        noteList = estimate.noteList?.let { (noteList ?: mutableListOf()).apply { addAll(it) } }
        return this
    }

    fun hasAttachments(): Boolean {
        // False for both a null list and an empty one.
        return attachments?.isNotEmpty() == true
    }


    fun resetPaidOn() {
        // 0 stands for "not paid"; markInvoiceAs calls this when the status moves to UNPAID.
        paidOn = 0
    }

    fun updatePaidOn() {
        // timeInMillis is the current time in epoch milliseconds, no matter which time zone
        // Calendar uses.
        val c = Calendar.getInstance()
        val currentTimeMillis = c.timeInMillis
        paidOn = currentTimeMillis
    }

    // Setting the same status again is a no-op, so paidOn keeps its earlier stamp. A move between
    // PAID and PARTIALLY_PAID counts as a change and stamps paidOn again with the current time.
    fun markInvoiceAs(invoiceStatus: InvoiceStatus) {
        if (this.invoiceStatus == invoiceStatus) return
        this.invoiceStatus = invoiceStatus
        // The when covers every InvoiceStatus constant; adding one means adding a branch here.
        when (invoiceStatus) {
            InvoiceStatus.PAID, InvoiceStatus.PARTIALLY_PAID -> updatePaidOn()
            InvoiceStatus.UNPAID -> resetPaidOn()
        }
    }

    /**
     * Status of the invoice
     */
    enum class InvoiceStatus {
        /**
         *  Invoice is created but payment is not yet received
         */
        UNPAID,

        /**
         *  Invoice is created and full payment is received
         */
        PAID,

        /**
         *   Invoice is created and payment is received partially
         */
        PARTIALLY_PAID
    }

    // The write order here is the read order in Creator.createFromParcel.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(invoiceId)
        businessInfo.writeToParcel(dest, flags)
        invoiceDetail.writeToParcel(dest, flags)
        clientInfo.writeToParcel(dest, flags)
        discount.writeToParcel(dest, flags)
        // The signature is written as a 0/1 presence flag, followed by its contents only when it
        // is present.
        signature.let {
            if (signature == null) writeInt(0) else {
                writeInt(1)
                it?.writeToParcel(dest, flags)
            }
        }
        // Each list is written as its size, then each element, which is what createFromParcel
        // reads back.
        writeInt(items.size)
        items.forEach { it.writeToParcel(dest, flags) }
        // BigDecimal goes through Java serialization because Parcel has no decimal type.
        writeSerializable(subTotalAmount)
        writeSerializable(totalAmount)
        writeSerializable(totalTaxAmount)
        writeSerializable(totalDiscountAmount)
        writeSerializable(totalShippingAmount)
        writeInt(taxList.size)
        taxList.forEach { it.writeToParcel(dest, flags) }
        writeInt(paymentMethodList.size)
        paymentMethodList.forEach { it.writeToParcel(dest, flags) }
        writeInt(termsConditionsList.size)
        termsConditionsList.forEach { it.writeToParcel(dest, flags) }
        // Enums travel as their names, and createFromParcel rebuilds them with valueOf. A name
        // with no matching constant throws there.
        writeString(invoiceStatus.name)
        writeSerializable(partiallyPaidAmount)
        writeInt(exportCount)
        // writeSerializable accepts null, so these nullable amounts need no presence flag.
        writeSerializable(totalAdvanceAmount)
        writeSerializable(totalBalanceDue)
        attachments.let {
            // The presence flag comes before the size, so a null list stays distinct from an empty
            // one.
            if (attachments == null) writeInt(0) else {
                writeInt(1)
                writeInt(it!!.size)
                it.forEach { attachment ->
                    attachment.writeToParcel(dest, flags)
                }
            }
        }
        // writeString accepts null, and readString gives the null back, so uuid needs no flag.
        writeString(uuid)
        writeSerializable(roundOffAmount)
        // Only the name is written, and only after a flag of 1; a null method is just the 0 flag.
        roundOffMethod.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(it.name)
            }
        }
        // Parcel has no boolean writer here, so the flag goes out as 1 or 0 and is read back with
        // != 0.
        writeInt(if (isArchived) 1 else 0)
        writeLong(archivedOn)
        writeLong(paidOn)
        // Written as a flag followed by size and elements, the same layout as attachments.
        noteList.let {
            if (noteList == null) writeInt(0) else {
                writeInt(1)
                writeInt(it!!.size)
                it.forEach { note -> note.writeToParcel(dest, flags) }
            }
        }
        // These @Transient values survive parceling even though Gson leaves them out.
        writeString(docType.name)
        writeString(estimateStatus.name)
        writeString(deliveryStatus.name)
        writeInt(if (isSampleInvoice) 1 else 0)
    }
}
