/*
 * Holds a snapshot of an invoice document: its business, client, totals, taxes, attachments and
 * notes. It also moves that data to and from an Invoice. fromInvoice fills the receiving object
 * from an Invoice and returns it, while toInvoice builds a new Invoice from this object; neither
 * one transfers items, invoiceId, invoiceStatus or exportCount. The class is also Parcelable:
 * writeToParcel writes every field into a Parcel in a fixed order, and the nested Creator reads
 * them back in that same order, so the two must change together. The fields marked Transient still
 * travel through the Parcel.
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
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote
import java.math.BigDecimal
import unnamed.xo2

/**
 * The constructor defaults give an empty, unpaid invoice of type INVOICE with zero amounts, no
 * rounding and empty lists. isSampleInvoice is the only val, so it is fixed at construction and
 * neither conversion method changes it.
 */
data class RecentInvoice(
    @xo2("recent_invoice_business_id")
    var recentInvoiceBusinessId: Long = 0,
    @xo2("invoice_id")
    var invoiceId: Long = 0,
    @xo2("business_info")
    var businessInfo: Business = Business(),
    @xo2("invoice_detail")
    var invoiceDetail: DetailInfo = DetailInfo(),
    @xo2("client_info")
    var clientInfo: Client = Client(),
    @xo2("discount")
    var discount: Discount = Discount(),
    @xo2("signature")
    var signature: Signature? = null,
    @xo2("item_list")
    var items: MutableList<Item> = mutableListOf(),
    @xo2("subtotal_amount")
    var subTotalAmount: BigDecimal = BigDecimal.ZERO,
    @xo2("total_amount")
    var totalAmount: BigDecimal = BigDecimal.ZERO,
    @xo2("total_tax_amount")
    var totalTaxAmount: BigDecimal = BigDecimal.ZERO,
    @xo2("total_discount_amount")
    var totalDiscountAmount: BigDecimal = BigDecimal.ZERO,
    @xo2("total_shipping_amount")
    var totalShippingAmount: BigDecimal = BigDecimal.ZERO,
    @xo2("tax_list")
    var taxList: MutableList<Tax> = mutableListOf(),
    @xo2("payment_method_list")
    var paymentMethodList: MutableList<PaymentMethod> = mutableListOf(),
    @xo2("terms_conditions_list")
    var termsConditionsList: MutableList<TermsConditions> = mutableListOf(),
    @xo2("invoice_status")
    var invoiceStatus: Invoice.InvoiceStatus = Invoice.InvoiceStatus.UNPAID,
    @xo2("partially_paid_amount")
    var partiallyPaidAmount: BigDecimal = BigDecimal.ZERO,
    @xo2("export_count")
    var exportCount: Int = 0,
    @xo2("total_advance_amount")
    var totalAdvanceAmount: BigDecimal? = BigDecimal.ZERO,
    @xo2("total_balance_due")
    var totalBalanceDue: BigDecimal? = BigDecimal.ZERO,
    @xo2("attachments")
    var attachments: MutableList<Attachment>? = mutableListOf(),
    @xo2("uuid")
    var uuid: String? = null,
    @xo2("round_off_amount")
    var roundOffAmount: BigDecimal? = BigDecimal.ZERO,
    @xo2("round_off_method")
    var roundOffMethod: RoundOffMethod? = RoundOffMethod.NO_ROUNDING,
    @xo2("is_archived")
    var isArchived: Boolean = false,
    @xo2("archived_on")
    var archivedOn: Long = 0L,
    @xo2("paid_on")
    var paidOn: Long = 0L,
    @xo2("note_list")
    var noteList: MutableList<com.galvenix.invoiceapp.data.models.document.NoteItem>? = mutableListOf(),
    @Transient
    var docType: DocType = DocType.INVOICE,
    @Transient
    var estimateStatus: Estimate.EstimateStatus = Estimate.EstimateStatus.PENDING,
    @Transient
    var deliveryStatus: DeliveryNote.DeliveryStatus = DeliveryNote.DeliveryStatus.PENDING,
    /**
     * Transient flag: true for a sample invoice; not part of the serialized JSON.
     */
    @Transient
    val isSampleInvoice: Boolean = false,
) : Parcelable {

    // Overwrites this object's fields from invoice and returns this same instance, not a new one.
    // The list fields are appended to rather than replaced, so calling it twice on one object
    // leaves duplicate taxes, payment methods and terms. The same happens if the object already
    // holds any of these. Call it on a freshly constructed RecentInvoice to avoid that.
    fun fromInvoice(invoice: Invoice): RecentInvoice {
        estimateStatus = invoice.estimateStatus
        deliveryStatus = invoice.deliveryStatus
        // docType is forced to INVOICE, whatever the source's own document type was. The partially
        // paid amount on the next line is reset to zero rather than copied.
        docType = DocType.INVOICE
        partiallyPaidAmount = BigDecimal.ZERO
        termsConditionsList.addAll(invoice.termsConditionsList)
        paymentMethodList.addAll(invoice.paymentMethodList)
        taxList.addAll(invoice.taxList)
        totalShippingAmount = invoice.totalShippingAmount
        totalDiscountAmount = invoice.totalDiscountAmount
        totalTaxAmount = invoice.totalTaxAmount
        totalAmount = invoice.totalAmount
        subTotalAmount = invoice.subTotalAmount
        signature = invoice.signature
        discount = invoice.discount
        clientInfo = invoice.clientInfo
        businessInfo = invoice.businessInfo
        invoiceDetail = invoice.invoiceDetail
        // This has to come after businessInfo is assigned. Placed earlier, it would read the
        // business id of the previous businessInfo.
        recentInvoiceBusinessId = businessInfo.businessId
        totalAdvanceAmount = invoice.totalAdvanceAmount
        totalBalanceDue = invoice.totalBalanceDue
        // When invoice has no attachment list, this field becomes null. Otherwise the source
        // entries are appended to the existing list, or copied into a new list if this one is
        // null. For example, an existing [a] and a source [b] give [a, b].
        attachments = invoice.attachments?.let { list -> this.attachments?.also { it.addAll(list) } ?: list.toMutableList() }
        uuid = invoice.uuid
        roundOffAmount = invoice.roundOffAmount
        roundOffMethod = invoice.roundOffMethod
        isArchived = invoice.isArchived
        archivedOn = invoice.archivedOn
        paidOn = invoice.paidOn
        // Same rule as attachments: a null source note list clears this field, and a non-null one
        // is appended to the existing list or copied into a new one.
        this.noteList = invoice.noteList?.let { list -> this.noteList?.also { it.addAll(list) } ?: list.toMutableList() }
        return this
    }

    // Builds a new Invoice and copies this object's fields into it. items, invoiceId,
    // recentInvoiceBusinessId, invoiceStatus, exportCount and isSampleInvoice are not carried
    // over, so the result keeps Invoice's own values for them. Unlike fromInvoice, docType and
    // partiallyPaidAmount are copied as stored.
    fun toInvoice(): Invoice {
        return Invoice().apply {
            estimateStatus = this@RecentInvoice.estimateStatus
            deliveryStatus = this@RecentInvoice.deliveryStatus
            docType = this@RecentInvoice.docType
            partiallyPaidAmount = this@RecentInvoice.partiallyPaidAmount
            // Inside apply, unqualified names refer to the new Invoice, while this@RecentInvoice
            // reads the source. These lists are therefore appended to whatever the new Invoice
            // starts with.
            termsConditionsList.addAll(this@RecentInvoice.termsConditionsList)
            paymentMethodList.addAll(this@RecentInvoice.paymentMethodList)
            taxList.addAll(this@RecentInvoice.taxList)
            totalShippingAmount = this@RecentInvoice.totalShippingAmount
            totalDiscountAmount = this@RecentInvoice.totalDiscountAmount
            totalTaxAmount = this@RecentInvoice.totalTaxAmount
            totalAmount = this@RecentInvoice.totalAmount
            subTotalAmount = this@RecentInvoice.subTotalAmount
            signature = this@RecentInvoice.signature
            discount = this@RecentInvoice.discount
            clientInfo = this@RecentInvoice.clientInfo
            businessInfo = this@RecentInvoice.businessInfo
            invoiceDetail = this@RecentInvoice.invoiceDetail
            totalAdvanceAmount = this@RecentInvoice.totalAdvanceAmount
            totalBalanceDue = this@RecentInvoice.totalBalanceDue
            // If this object's attachment list is null, the new Invoice's attachments are set to
            // null. Otherwise the entries are added to the Invoice's own list when it has one, or
            // copied into a new list when it does not.
            attachments = this@RecentInvoice.attachments?.let { list ->
                this.attachments?.also { it.addAll(list) } ?: list.toMutableList()
            }
            uuid = this@RecentInvoice.uuid
            roundOffAmount = this@RecentInvoice.roundOffAmount
            roundOffMethod = this@RecentInvoice.roundOffMethod
            isArchived = this@RecentInvoice.isArchived
            archivedOn = this@RecentInvoice.archivedOn
            paidOn = this@RecentInvoice.paidOn
            // The note list follows the same null-or-merge rule as attachments above.
            noteList = this@RecentInvoice.noteList?.let { list ->
                this.noteList?.also { it.addAll(list) } ?: list.toMutableList()
            }
        }
    }

    // Returns 0, declaring that the written data holds no special objects such as file
    // descriptors.
    override fun describeContents(): Int = 0

    // Writes every field in one fixed sequence that createFromParcel reads back field by field.
    // Any insertion, removal or reordering here must be mirrored there, or later values are read
    // from the wrong bytes. Nested models write themselves inline through their own writeToParcel
    // with no length prefix, so each must read back exactly what it wrote.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(recentInvoiceBusinessId)
        parcel.writeLong(invoiceId)
        businessInfo.writeToParcel(parcel, flags)
        invoiceDetail.writeToParcel(parcel, flags)
        clientInfo.writeToParcel(parcel, flags)
        discount.writeToParcel(parcel, flags)
        // Nullable objects and lists are preceded by an int marker, 0 for null and 1 for present.
        // The reader checks this marker before reading any value.
        if (signature == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            signature!!.writeToParcel(parcel, flags)
        }
        // Each list is written as its size followed by its elements, so an empty list writes just
        // 0.
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
        // BigDecimal amounts go through Java serialization, and the reader casts them back to
        // BigDecimal.
        parcel.writeSerializable(subTotalAmount)
        parcel.writeSerializable(totalAmount)
        parcel.writeSerializable(totalTaxAmount)
        parcel.writeSerializable(totalDiscountAmount)
        parcel.writeSerializable(totalShippingAmount)
        parcel.writeInt(taxList.size)
        for (tax in taxList) {
            tax.writeToParcel(parcel, flags)
        }
        parcel.writeInt(paymentMethodList.size)
        for (paymentMethod in paymentMethodList) {
            paymentMethod.writeToParcel(parcel, flags)
        }
        parcel.writeInt(termsConditionsList.size)
        for (termsConditions in termsConditionsList) {
            termsConditions.writeToParcel(parcel, flags)
        }
        // Enums are stored by their name string and restored with valueOf, which throws for any
        // name the enum does not declare.
        parcel.writeString(invoiceStatus.name)
        parcel.writeSerializable(partiallyPaidAmount)
        parcel.writeInt(exportCount)
        // These two nullable amounts are written with no presence marker. writeSerializable
        // accepts null, and the reader casts to a nullable BigDecimal.
        parcel.writeSerializable(totalAdvanceAmount)
        parcel.writeSerializable(totalBalanceDue)
        if (attachments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(attachments!!.size)
            for (a in attachments!!) {
                a.writeToParcel(parcel, flags)
            }
        }
        // writeString handles a null uuid itself, so no marker is needed.
        parcel.writeString(uuid)
        parcel.writeSerializable(roundOffAmount)
        if (roundOffMethod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(roundOffMethod!!.name)
        }
        // Booleans are encoded as the ints 1 and 0.
        parcel.writeInt(if (isArchived) 1 else 0)
        parcel.writeLong(archivedOn)
        parcel.writeLong(paidOn)
        if (noteList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(noteList!!.size)
            for (n in noteList!!) {
                n.writeToParcel(parcel, flags)
            }
        }
        // These four values come last, after the note list, and the reader restores them in the
        // same order.
        parcel.writeString(docType.name)
        parcel.writeString(estimateStatus.name)
        parcel.writeString(deliveryStatus.name)
        parcel.writeInt(if (isSampleInvoice) 1 else 0)
    }

    // Rebuilds a RecentInvoice by reading values in exactly the order writeToParcel wrote them,
    // then passes them all to the constructor.
    class Creator : Parcelable.Creator<RecentInvoice> {
        override fun createFromParcel(parcel: Parcel): RecentInvoice {
            val recentInvoiceBusinessId = parcel.readLong()
            val invoiceId = parcel.readLong()
            val businessInfo = Business.CREATOR.createFromParcel(parcel)
            val invoiceDetail = DetailInfo.CREATOR.createFromParcel(parcel)
            val clientInfo = Client.CREATOR.createFromParcel(parcel)
            val discount = Discount.CREATOR.createFromParcel(parcel)
            // Reads the presence marker first. A 0 leaves signature null without reading any
            // signature data.
            val signature = if (parcel.readInt() == 0) null else Signature.CREATOR.createFromParcel(parcel)
            val itemsSize = parcel.readInt()
            // The list is sized from the count read just before it, then filled with that many
            // elements.
            val items = ArrayList<Item>(itemsSize)
            for (i in 0 until itemsSize) {
                items.add(Item.CREATOR.createFromParcel(parcel))
            }
            // These are non-null casts, so a null stored here would throw. writeToParcel does not
            // produce one, because these properties are non-nullable.
            val subTotalAmount = parcel.readSerializable() as java.math.BigDecimal
            val totalAmount = parcel.readSerializable() as java.math.BigDecimal
            val totalTaxAmount = parcel.readSerializable() as java.math.BigDecimal
            val totalDiscountAmount = parcel.readSerializable() as java.math.BigDecimal
            val totalShippingAmount = parcel.readSerializable() as java.math.BigDecimal
            val taxListSize = parcel.readInt()
            val taxList = ArrayList<Tax>(taxListSize)
            for (i in 0 until taxListSize) {
                taxList.add(Tax.CREATOR.createFromParcel(parcel))
            }
            val paymentMethodListSize = parcel.readInt()
            val paymentMethodList = ArrayList<PaymentMethod>(paymentMethodListSize)
            for (i in 0 until paymentMethodListSize) {
                paymentMethodList.add(PaymentMethod.CREATOR.createFromParcel(parcel))
            }
            val termsConditionsListSize = parcel.readInt()
            val termsConditionsList = ArrayList<TermsConditions>(termsConditionsListSize)
            for (i in 0 until termsConditionsListSize) {
                termsConditionsList.add(TermsConditions.CREATOR.createFromParcel(parcel))
            }
            // The !! relies on the writer having stored a non-null name here, as writeToParcel
            // always does for invoiceStatus.
            val invoiceStatus = Invoice.InvoiceStatus.valueOf(parcel.readString()!!)
            val partiallyPaidAmount = parcel.readSerializable() as java.math.BigDecimal
            val exportCount = parcel.readInt()
            val totalAdvanceAmount = parcel.readSerializable() as java.math.BigDecimal?
            val totalBalanceDue = parcel.readSerializable() as java.math.BigDecimal?
            val attachments: ArrayList<Attachment>?
            if (parcel.readInt() == 0) {
                attachments = null
            } else {
                val attachmentsSize = parcel.readInt()
                attachments = ArrayList(attachmentsSize)
                for (i in 0 until attachmentsSize) {
                    attachments.add(Attachment.CREATOR.createFromParcel(parcel))
                }
            }
            val uuid = parcel.readString()
            val roundOffAmount = parcel.readSerializable() as java.math.BigDecimal?
            val roundOffMethod = if (parcel.readInt() == 0) null else RoundOffMethod.valueOf(parcel.readString()!!)
            // Any non-zero int is read as true, matching the 1 written for true.
            val isArchived = parcel.readInt() != 0
            val archivedOn = parcel.readLong()
            val paidOn = parcel.readLong()
            val noteList: ArrayList<NoteItem>?
            if (parcel.readInt() == 0) {
                noteList = null
            } else {
                val noteListSize = parcel.readInt()
                noteList = ArrayList(noteListSize)
                for (i in 0 until noteListSize) {
                    noteList.add(NoteItem.CREATOR.createFromParcel(parcel))
                }
            }
            val docType = DocType.valueOf(parcel.readString()!!)
            val estimateStatus = Estimate.EstimateStatus.valueOf(parcel.readString()!!)
            val deliveryStatus = DeliveryNote.DeliveryStatus.valueOf(parcel.readString()!!)
            // This is the last value read, matching the final int that writeToParcel writes.
            val isSampleInvoice = parcel.readInt() != 0
            // Every value is passed by parameter name, so only the read order above must match the
            // writer, not the constructor's parameter order.
            return RecentInvoice(
                recentInvoiceBusinessId = recentInvoiceBusinessId,
                invoiceId = invoiceId,
                businessInfo = businessInfo,
                invoiceDetail = invoiceDetail,
                clientInfo = clientInfo,
                discount = discount,
                signature = signature,
                items = items,
                subTotalAmount = subTotalAmount,
                totalAmount = totalAmount,
                totalTaxAmount = totalTaxAmount,
                totalDiscountAmount = totalDiscountAmount,
                totalShippingAmount = totalShippingAmount,
                taxList = taxList,
                paymentMethodList = paymentMethodList,
                termsConditionsList = termsConditionsList,
                invoiceStatus = invoiceStatus,
                partiallyPaidAmount = partiallyPaidAmount,
                exportCount = exportCount,
                totalAdvanceAmount = totalAdvanceAmount,
                totalBalanceDue = totalBalanceDue,
                attachments = attachments,
                uuid = uuid,
                roundOffAmount = roundOffAmount,
                roundOffMethod = roundOffMethod,
                isArchived = isArchived,
                archivedOn = archivedOn,
                paidOn = paidOn,
                noteList = noteList,
                docType = docType,
                estimateStatus = estimateStatus,
                deliveryStatus = deliveryStatus,
                isSampleInvoice = isSampleInvoice,
            )
        }

        /**
         * Required by Parcelable.Creator to allocate arrays of this type; every slot starts as
         * null.
         */
        override fun newArray(size: Int): Array<RecentInvoice?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a public static field on RecentInvoice, which is where the
         * Android framework looks for a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RecentInvoice> = Creator()
    }
}
