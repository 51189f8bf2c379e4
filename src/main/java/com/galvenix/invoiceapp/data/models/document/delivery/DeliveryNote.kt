/*
 * Holds one delivery note: its business, client, detail, signature, line items, terms, notes,
 * attachments, status and archive and export state, with a JsonField name on each property.
 * duplicate() starts from deepCopy() and then resets the identity and status fields, so the result
 * shares no mutable lists with its source. toInvoice() hands this note to
 * Invoice.fromDeliveryNote. writeToParcel and CREATOR.createFromParcel must stay in the same field
 * order, because the parcel stores values by position and not by name.
 */
package com.galvenix.invoiceapp.data.models.document.delivery

import android.os.Parcel
import android.os.Parcelable
import com.galvenix.invoiceapp.data.models.businessdata.Business
import com.galvenix.invoiceapp.data.models.clientitem.Client
import com.galvenix.invoiceapp.data.models.clientitem.Item
import com.galvenix.invoiceapp.data.models.document.Attachment
import com.galvenix.invoiceapp.data.models.document.DetailInfo
import com.galvenix.invoiceapp.data.models.document.Invoice
import com.galvenix.invoiceapp.data.models.document.NoteItem
import com.galvenix.invoiceapp.data.models.document.Signature
import com.galvenix.invoiceapp.data.models.document.TermsConditions
import java.util.UUID
import unnamed.JsonField

/**
 * Every property has a default, so DeliveryNote() gives an empty PENDING note with ID 0, no linked
 * invoice and a new uuid.
 */
data class DeliveryNote(
    @JsonField("delivery_note_id")
    var deliveryNoteId: Long = 0,

    @JsonField("invoice_id")
    var invoiceId: Long? = null,

    @JsonField("business_info")
    var businessInfo: Business = Business(),

    @JsonField("delivery_note_detail")
    var deliveryNoteDetail: DetailInfo = DetailInfo(),

    @JsonField("client_info")
    var clientInfo: Client = Client(),

    @JsonField("signature")
    var signature: Signature? = null,

    @JsonField("item_list")
    var items: MutableList<Item> = mutableListOf(),

    @JsonField("terms_conditions_list")
    var termsConditionsList: MutableList<TermsConditions> = mutableListOf(),

    @JsonField("note_list")
    var noteList: MutableList<NoteItem>? = mutableListOf(),

    @JsonField("attachments")
    var attachments: MutableList<Attachment>? = mutableListOf(),

    @JsonField("delivery_status")
    var deliveryStatus: DeliveryStatus = DeliveryStatus.PENDING,

    // Same format as generateUUID(): "dln_" followed by a UUID without dashes
    @JsonField("uuid")
    var uuid: String = "dln_" + UUID.randomUUID().toString().replace("-", ""),

    @JsonField("is_invoice_created")
    var isInvoiceCreated: Boolean = false,

    @JsonField("export_count")
    var exportCount: Int = 0,

    @JsonField("is_archived")
    var isArchived: Boolean = false,

    @JsonField("archived_on")
    var archivedOn: Long = 0L
) : Parcelable {

    /**
     * The status goes into the parcel by its name and comes back through valueOf, so renaming a
     * constant makes older parcels throw IllegalArgumentException on read.
     */
    enum class DeliveryStatus {
        PENDING,
        DELIVERED,
        CANCEL
    }

    private fun generateUUID(): String {
        return "dln_" + UUID.randomUUID().toString().replace("-", "")
    }

    // Always replaces the current UUID with a freshly generated one
    fun assignUUID(): String {
        // The previous value is overwritten and can't be recovered; the new value is returned so
        // callers can use it at once.
        uuid = generateUUID()
        return uuid
    }

    /**
     * Resets the ID, invoice link, detail, status, UUID, export count and archive state. Built on
     * a deep copy, so the item, terms, note and attachment lists are not shared with the original.
     */
    fun duplicate(): DeliveryNote {
        // Example: a note with ID 42, status DELIVERED and export count 3 becomes ID 0, PENDING
        // and count 0 with a new uuid, while items, client, business, signature, terms, notes and
        // attachments keep their content.
        return this.deepCopy().copy(
            deliveryNoteId = 0,
            invoiceId = null,
            isInvoiceCreated = false,
            deliveryNoteDetail = DetailInfo(),
            deliveryStatus = DeliveryStatus.PENDING,
            uuid = generateUUID(),
            exportCount = 0,
            isArchived = false,
            archivedOn = 0L
        )
    }

    /**
     * copy() alone would share the lists; each list and its elements are copied so edits to one
     * note leave the other's unchanged. clientInfo, deliveryNoteDetail and signature are copied
     * too.
     */
    fun deepCopy(): DeliveryNote {
        // businessInfo is copied as well; a null note or attachment list stays null, and an empty
        // one becomes a new empty list.
        return this.copy(
            businessInfo = this.businessInfo.copy(),
            deliveryNoteDetail = this.deliveryNoteDetail.copy(),
            clientInfo = this.clientInfo.copy(),
            signature = this.signature?.copy(),
            items = this.items.map { it.copy() }.toMutableList(),
            termsConditionsList = this.termsConditionsList.map { it.copy() }.toMutableList(),
            noteList = this.noteList?.map { it.copy() }?.toMutableList(),
            attachments = this.attachments?.map { it.copy() }?.toMutableList()
        )
    }

    /**
     * Converts this DeliveryNote to an Invoice object.
     *
     * @param isPaid Flag passed on to [Invoice.fromDeliveryNote] (default: true)
     * @return A new Invoice object built from this DeliveryNote
     */
    fun toInvoice(isPaid: Boolean = true): Invoice {
        // isPaid defaults to true here and is passed on unchanged.
        return Invoice().fromDeliveryNote(this, isPaid)
    }

    fun hasAttachments(): Boolean {
        // Both a null list and an empty list give false.
        return attachments?.isNotEmpty() == true
    }

    // Written by hand in the order of the constructor; createFromParcel reads the same order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(deliveryNoteId)
        // writeValue also records the type, so a null invoice ID survives the round trip through
        // readValue.
        parcel.writeValue(invoiceId)
        // The nested objects are written inline with no class marker, so the reader must call each
        // type's CREATOR directly, in this order.
        businessInfo.writeToParcel(parcel, flags)
        deliveryNoteDetail.writeToParcel(parcel, flags)
        clientInfo.writeToParcel(parcel, flags)
        // writeParcelable stores the class name with the value, so a null signature can be written
        // and is read back through readParcelable.
        parcel.writeParcelable(signature, flags)
        parcel.writeTypedList(items)
        parcel.writeTypedList(termsConditionsList)
        // The 0/1 flag written before each nullable list tells the reader whether a list follows
        // or the field should become null.
        parcel.writeInt(if (noteList == null) 0 else 1)
        noteList?.let { parcel.writeTypedList(it) }
        parcel.writeInt(if (attachments == null) 0 else 1)
        attachments?.let { parcel.writeTypedList(it) }
        parcel.writeString(deliveryStatus.name)
        parcel.writeString(uuid)
        // Booleans are stored as ints; the reader treats any non-zero value as true.
        parcel.writeInt(if (isInvoiceCreated) 1 else 0)
        parcel.writeInt(exportCount)
        parcel.writeInt(if (isArchived) 1 else 0)
        parcel.writeLong(archivedOn)
    }

    /**
     * Returning 0 marks the parcel as holding no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryNote> =
            object : Parcelable.Creator<DeliveryNote> {
                // Arguments are positional and read in the write order, so adding or moving a
                // field needs matching changes here, in writeToParcel and in the constructor.
                override fun createFromParcel(parcel: Parcel): DeliveryNote =
                    DeliveryNote(
                        parcel.readLong(),
                        parcel.readValue(Long::class.java.classLoader) as Long?,
                        Business.CREATOR.createFromParcel(parcel),
                        DetailInfo.CREATOR.createFromParcel(parcel),
                        Client.CREATOR.createFromParcel(parcel),
                        parcel.readParcelable(Signature::class.java.classLoader),
                        parcel.createTypedArrayList(Item.CREATOR) as MutableList<Item>,
                        parcel.createTypedArrayList(TermsConditions.CREATOR) as MutableList<TermsConditions>,
                        if (parcel.readInt() == 0) null else parcel.createTypedArrayList(NoteItem.CREATOR),
                        if (parcel.readInt() == 0) null else parcel.createTypedArrayList(Attachment.CREATOR),
                        DeliveryStatus.valueOf(parcel.readString() as String),
                        parcel.readString() as String,
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readInt() != 0,
                        parcel.readLong()
                    )

                // Creates an array of the requested size filled with nulls, as Parcelable.Creator
                // requires.
                override fun newArray(size: Int): Array<DeliveryNote?> = arrayOfNulls(size)
            }
    }
}
