/*
 * RecentDeliveryNote holds a delivery note's business, client, detail, items, terms, notes,
 * attachments, status and archive state, with Gson keys from SerializedName and Android Parcelable
 * support. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same
 * order: each nullable field is preceded by an int flag (1 present, 0 absent) and each list by its
 * size. fromDeliveryNote copies a DeliveryNote into this object, and toDeliveryNote builds a new
 * DeliveryNote from it. Neither method transfers items, deliveryNoteId, isInvoiceCreated or
 * exportCount.
 */
package com.galvenix.invoiceapp.data.models.document.delivery

import android.os.Parcel
import android.os.Parcelable
import com.galvenix.invoiceapp.data.models.businessdata.Business
import com.galvenix.invoiceapp.data.models.clientitem.Client
import com.galvenix.invoiceapp.data.models.clientitem.Item
import com.galvenix.invoiceapp.data.models.document.Attachment
import com.galvenix.invoiceapp.data.models.document.DetailInfo
import com.galvenix.invoiceapp.data.models.document.NoteItem
import com.galvenix.invoiceapp.data.models.document.Signature
import com.galvenix.invoiceapp.data.models.document.TermsConditions
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * The default uuid is "dln_" followed by 32 hex characters, because a 36-character random UUID
 * string loses its four hyphens.
 */
data class RecentDeliveryNote(
    @SerializedName("recent_delivery_note_business_id")
    var recentDeliveryNoteBusinessId: Long = 0,

    @SerializedName("delivery_note_id")
    var deliveryNoteId: Long = 0,

    var invoiceId: Long? = null,

    @SerializedName("business_info")
    var businessInfo: Business = Business(),

    @SerializedName("delivery_note_detail")
    var deliveryNoteDetail: DetailInfo = DetailInfo(),

    @SerializedName("client_info")
    var clientInfo: Client = Client(),

    @SerializedName("signature")
    var signature: Signature? = null,

    @SerializedName("item_list")
    var items: MutableList<Item> = mutableListOf(),

    @SerializedName("terms_conditions_list")
    var termsConditionsList: MutableList<TermsConditions> = mutableListOf(),

    @SerializedName("note_list")
    var noteList: MutableList<NoteItem>? = mutableListOf(),

    @SerializedName("attachments")
    var attachments: MutableList<Attachment>? = mutableListOf(),

    @SerializedName("delivery_status")
    var deliveryStatus: DeliveryNote.DeliveryStatus = DeliveryNote.DeliveryStatus.PENDING,

    @SerializedName("uuid")
    var uuid: String = "dln_${UUID.randomUUID().toString().replace("-", "")}",

    @SerializedName("is_invoice_created")
    var isInvoiceCreated: Boolean = false,

    @SerializedName("export_count")
    var exportCount: Int = 0,

    @SerializedName("is_archived")
    var isArchived: Boolean = false,

    @SerializedName("archived_on")
    var archivedOn: Long = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecentDeliveryNote> {
            override fun createFromParcel(parcel: Parcel): RecentDeliveryNote {
                // Arguments are read in the order writeToParcel wrote them. For invoiceId, a flag
                // of 0 yields null without reading a long. The status is restored by enum name
                // through valueOf, so an unknown name throws. A null uuid or status string fails
                // at the non-null assertion.
                return RecentDeliveryNote(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                    Business.CREATOR.createFromParcel(parcel),
                    DetailInfo.CREATOR.createFromParcel(parcel),
                    Client.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Signature.CREATOR.createFromParcel(
                        parcel
                    ),
                    mutableListOf<Item>().apply {
                        // The stored size sets the loop count, so a size of 0 rebuilds an empty
                        // list.
                        repeat(parcel.readInt()) {
                            add(Item.CREATOR.createFromParcel(parcel))
                        }
                    },
                    mutableListOf<TermsConditions>().apply {
                        repeat(parcel.readInt()) {
                            add(TermsConditions.CREATOR.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() == 0) null else mutableListOf<NoteItem>().apply {
                        // The outer flag keeps a null list apart from an empty one: flag 0 gives
                        // null, while flag 1 with size 0 gives an empty list.
                        repeat(parcel.readInt()) {
                            add(NoteItem.CREATOR.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() == 0) null else mutableListOf<Attachment>().apply {
                        repeat(parcel.readInt()) {
                            add(Attachment.CREATOR.createFromParcel(parcel))
                        }
                    },
                    DeliveryNote.DeliveryStatus.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readLong()
                )
            }

            // Returns an array of nulls for the Parcelable framework to fill.
            override fun newArray(size: Int): Array<RecentDeliveryNote?> {
                return arrayOfNulls(size)
            }
        }
    }

    // 0 declares that the parcel carries no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Copies the fields of the given DeliveryNote into this note and returns it
     */
    fun fromDeliveryNote(deliveryNote: DeliveryNote): RecentDeliveryNote {
        this.deliveryStatus = deliveryNote.deliveryStatus
        this.invoiceId = deliveryNote.invoiceId
        // Appends to the existing list rather than replacing it, so a note that already holds 2
        // terms and receives 3 ends with 5. Calling the method twice duplicates the entries.
        this.termsConditionsList.addAll(deliveryNote.termsConditionsList)
        // A null source list makes this list null. Otherwise the source notes are appended to the
        // current list, or to a new list if the current one is null.
        this.noteList = deliveryNote.noteList?.let {
            noteList?.apply { addAll(it) } ?: mutableListOf<NoteItem>().apply { addAll(it) }
        }
        this.signature = deliveryNote.signature
        this.clientInfo = deliveryNote.clientInfo
        this.businessInfo = deliveryNote.businessInfo
        this.deliveryNoteDetail = deliveryNote.deliveryNoteDetail
        // The business id is taken from the copied businessInfo, so it always matches that
        // business.
        this.recentDeliveryNoteBusinessId = deliveryNote.businessInfo.businessId
        this.attachments = deliveryNote.attachments?.let {
            attachments?.apply { addAll(it) } ?: mutableListOf<Attachment>().apply { addAll(it) }
        }
        // Overwrites the randomly generated default, so both notes share one uuid.
        this.uuid = deliveryNote.uuid
        this.isArchived = deliveryNote.isArchived
        this.archivedOn = deliveryNote.archivedOn
        return this
    }

    /**
     * Convert this RecentDeliveryNote to a DeliveryNote
     */
    fun toDeliveryNote(): DeliveryNote {
        // The new note starts from DeliveryNote defaults. Its terms, notes and attachments are
        // appended to whatever those defaults contain.
        val deliveryNote = DeliveryNote()
        deliveryNote.deliveryStatus = this.deliveryStatus
        deliveryNote.invoiceId = this.invoiceId
        deliveryNote.termsConditionsList.addAll(this.termsConditionsList)
        // Follows the same null handling as in fromDeliveryNote: a null source list gives null,
        // and otherwise the entries are appended to the default list or to a new one.
        deliveryNote.noteList = this.noteList?.let {
            deliveryNote.noteList?.apply { addAll(it) } ?: mutableListOf<NoteItem>().apply { addAll(it) }
        }
        deliveryNote.signature = this.signature
        deliveryNote.clientInfo = this.clientInfo
        deliveryNote.businessInfo = this.businessInfo
        deliveryNote.deliveryNoteDetail = this.deliveryNoteDetail
        deliveryNote.attachments = this.attachments?.let {
            deliveryNote.attachments?.apply { addAll(it) } ?: mutableListOf<Attachment>().apply { addAll(it) }
        }
        deliveryNote.uuid = this.uuid
        deliveryNote.isArchived = this.isArchived
        deliveryNote.archivedOn = this.archivedOn
        return deliveryNote
    }

    // Any change to this write order must be mirrored in createFromParcel, or every later field is
    // read from the wrong position.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeLong(recentDeliveryNoteBusinessId)
            writeLong(deliveryNoteId)
            // Writes flag 1 and then the value, or only flag 0 when invoiceId is null.
            invoiceId?.let { writeInt(1); writeLong(it) } ?: writeInt(0)
            businessInfo.writeToParcel(this, flags)
            deliveryNoteDetail.writeToParcel(this, flags)
            clientInfo.writeToParcel(this, flags)
            signature?.let { writeInt(1); it.writeToParcel(this, flags) } ?: writeInt(0)
            writeInt(items.size)
            items.forEach { item -> item.writeToParcel(this, flags) }
            writeInt(termsConditionsList.size)
            termsConditionsList.forEach { tc -> tc.writeToParcel(this, flags) }
            // Notes and attachments write a presence flag before their size, unlike items and
            // terms, which always write a size because they are non-nullable.
            noteList?.let { writeInt(1); writeInt(it.size); it.forEach { note -> note.writeToParcel(this, flags) } } ?: writeInt(0)
            attachments?.let { writeInt(1); writeInt(it.size); it.forEach { attachment -> attachment.writeToParcel(this, flags) } } ?: writeInt(0)
            // The status is stored by name, so renaming an enum constant breaks the reading of
            // parcels written under the old name.
            writeString(deliveryStatus.name)
            writeString(uuid)
            // Booleans are written as 1 or 0, and reading treats any non-zero value as true.
            writeInt(if (isInvoiceCreated) 1 else 0)
            writeInt(exportCount)
            writeInt(if (isArchived) 1 else 0)
            writeLong(archivedOn)
        }
    }
}
