/*
 * RecentEstimate holds a flat snapshot of an estimate: its business, client, detail, totals,
 * lists, status and archive state. Gson maps it to the snake_case keys in its annotations, and it
 * can be passed through an Android Parcel. fromEstimate copies an Estimate into this instance, and
 * toEstimate builds a new Estimate back from it. Neither copies estimateId, items,
 * isInvoiceCreated or exportCount. writeToParcel and Creator.createFromParcel must handle the same
 * fields in the same order with the same presence flags, so any field change has to be made in
 * both.
 */
package com.galvenix.invoiceapp.data.models.document

import android.os.Parcel
import android.os.Parcelable
import com.galvenix.invoiceapp.data.models.businessdata.Business
import com.galvenix.invoiceapp.data.models.clientitem.Client
import com.galvenix.invoiceapp.data.models.clientitem.Item
import com.galvenix.invoiceapp.data.models.commons.Discount
import com.galvenix.invoiceapp.data.models.commons.RoundOffMethod
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Every property has a default, so RecentEstimate() yields an empty record with zero amounts,
 * empty lists and PENDING status, ready to be filled by fromEstimate.
 */
data class RecentEstimate(
  @SerializedName("recent_estimate_business_id")
  var recentEstimateBusinessId: Long = 0L,

  @SerializedName("estimate_id")
  var estimateId: Long = 0L,

  @SerializedName("business_info")
  var businessInfo: Business = Business(),

  @SerializedName("estimate_detail")
  var estimateDetail: DetailInfo = DetailInfo(),

  @SerializedName("client_info")
  var clientInfo: Client = Client(),

  @SerializedName("discount")
  var discount: Discount = Discount(),

  @SerializedName("signature")
  var signature: Signature? = null,

  @SerializedName("item_list")
  var items: MutableList<Item> = ArrayList(),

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
  var taxList: MutableList<Tax> = ArrayList(),

  @SerializedName("payment_method_list")
  var paymentMethodList: MutableList<PaymentMethod> = ArrayList(),

  @SerializedName("terms_conditions_list")
  var termsConditionsList: MutableList<TermsConditions> = ArrayList(),

  @SerializedName("estimate_status")
  var estimateStatus: Estimate.EstimateStatus = Estimate.EstimateStatus.PENDING,

  @SerializedName("is_invoice_created")
  var isInvoiceCreated: Boolean = false,

  @SerializedName("export_count")
  var exportCount: Int = 0,

  @SerializedName("attachments")
  var attachments: MutableList<Attachment>? = ArrayList(),

  @SerializedName("uuid")
  var uuid: String? = null,

  @SerializedName("round_off_amount")
  var roundOffAmount: BigDecimal? = BigDecimal.ZERO,

  @SerializedName("round_off_method")
  var roundOffMethod: RoundOffMethod? = RoundOffMethod.NO_ROUNDING,

  @SerializedName("is_archived")
  var isArchived: Boolean = false,

  @SerializedName("archived_on")
  var archivedOn: Long = 0L,

  @SerializedName("note_list")
  var noteList: MutableList<NoteItem>? = ArrayList(),
) : Parcelable {
  // Reads fields strictly in the sequence writeToParcel wrote them, because a Parcel has no field
  // names; reading one field early or late misaligns every field after it.
  class Creator : Parcelable.Creator<RecentEstimate> {
    /**
     * Nullable single values are preceded by an int flag where 0 means null, and lists are
     * preceded by their size, so a size of 2 triggers exactly two element reads.
     */
    override fun createFromParcel(parcel: Parcel): RecentEstimate = RecentEstimate(
      recentEstimateBusinessId = parcel.readLong(),
      estimateId = parcel.readLong(),
      businessInfo = Business.CREATOR.createFromParcel(parcel),
      estimateDetail = DetailInfo.CREATOR.createFromParcel(parcel),
      clientInfo = Client.CREATOR.createFromParcel(parcel),
      discount = Discount.CREATOR.createFromParcel(parcel),
      signature = if (parcel.readInt() == 0) null else Signature.CREATOR.createFromParcel(parcel),
      items = parcel.readInt().let { count -> ArrayList<Item>(count).apply { repeat(count) { add(Item.CREATOR.createFromParcel(parcel)) } } },
      subTotalAmount = parcel.readSerializable() as BigDecimal,
      totalAmount = parcel.readSerializable() as BigDecimal,
      totalTaxAmount = parcel.readSerializable() as BigDecimal,
      totalDiscountAmount = parcel.readSerializable() as BigDecimal,
      totalShippingAmount = parcel.readSerializable() as BigDecimal,
      taxList = parcel.readInt().let { count -> ArrayList<Tax>(count).apply { repeat(count) { add(Tax.CREATOR.createFromParcel(parcel)) } } },
      paymentMethodList = parcel.readInt().let { count -> ArrayList<PaymentMethod>(count).apply { repeat(count) { add(PaymentMethod.CREATOR.createFromParcel(parcel)) } } },
      termsConditionsList = parcel.readInt().let { count -> ArrayList<TermsConditions>(count).apply { repeat(count) { add(TermsConditions.CREATOR.createFromParcel(parcel)) } } },
      estimateStatus = Estimate.EstimateStatus.valueOf(parcel.readString()!!),
      isInvoiceCreated = parcel.readInt() != 0,
      exportCount = parcel.readInt(),
      attachments = if (parcel.readInt() != 0) {
        // This size is read only after the outer flag was non-zero, which keeps a null list apart
        // from an empty one: null is written as 0, and an empty list as 1 then 0.
        parcel.readInt().let { count ->
          ArrayList<Attachment>(count).apply {
            // Each Attachment consumes its own bytes from the parcel in turn, so element order
            // matches the written list.
            repeat(count) { add(Attachment.CREATOR.createFromParcel(parcel)) }
          }
        }
      } else null,
      uuid = parcel.readString(),
      roundOffAmount = parcel.readSerializable() as BigDecimal?,
      roundOffMethod = if (parcel.readInt() == 0) null else RoundOffMethod.valueOf(parcel.readString()!!),
      isArchived = parcel.readInt() != 0,
      archivedOn = parcel.readLong(),
      noteList = if (parcel.readInt() != 0) {
        // Same flag-then-size layout as attachments, restoring null, empty or populated note lists
        // faithfully.
        parcel.readInt().let { count ->
          ArrayList<NoteItem>(count).apply {
            // NoteItem entries are read back one by one in the order they were written.
            repeat(count) { add(NoteItem.CREATOR.createFromParcel(parcel)) }
          }
        }
      } else null,
    )

    /**
     * Used by Android to size arrays of this type; slots start as null.
     */
    override fun newArray(size: Int): Array<RecentEstimate?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RecentEstimate> = Creator()
  }

  // Mutates and returns this rather than a new object, so it can be chained after
  // RecentEstimate().
  fun fromEstimate(estimate: Estimate): RecentEstimate {
    estimateStatus = estimate.estimateStatus
    // Lists are appended with addAll rather than replaced, so calling this on an instance that
    // already has entries duplicates them.
    termsConditionsList.addAll(estimate.termsConditionsList)
    paymentMethodList.addAll(estimate.paymentMethodList)
    taxList.addAll(estimate.taxList)
    totalShippingAmount = estimate.totalShippingAmount
    totalDiscountAmount = estimate.totalDiscountAmount
    totalTaxAmount = estimate.totalTaxAmount
    totalAmount = estimate.totalAmount
    subTotalAmount = estimate.subTotalAmount
    // These objects are assigned by reference, so later changes to the estimate's signature,
    // discount, client, business or detail are visible through this snapshot too.
    signature = estimate.signature
    discount = estimate.discount
    clientInfo = estimate.clientInfo
    businessInfo = estimate.businessInfo
    estimateDetail = estimate.estimateDetail
    // The business key is taken from the nested business info, not from a separate field on
    // Estimate.
    recentEstimateBusinessId = estimate.businessInfo.businessId
    // If the estimate's attachments are null the result is null, discarding any existing list;
    // otherwise they are appended to the existing list or to a new one.
    attachments = estimate.attachments?.let { (attachments ?: ArrayList<Attachment>()).apply { addAll(it) } }
    uuid = estimate.uuid
    roundOffAmount = estimate.roundOffAmount
    roundOffMethod = estimate.roundOffMethod
    isArchived = estimate.isArchived
    archivedOn = estimate.archivedOn
    // Same rule as attachments: a null source clears noteList, while a non-null source is appended
    // onto any existing notes.
    noteList = estimate.noteList?.let { (noteList ?: ArrayList<NoteItem>()).apply { addAll(it) } }
    return this
  }

  // Inside apply, bare names refer to the new Estimate, so this@RecentEstimate is needed to read
  // this snapshot's values.
  fun toEstimate(): Estimate = Estimate().apply {
    estimateStatus = this@RecentEstimate.estimateStatus
    // Appends onto the fresh Estimate's own list, so the result does not share list objects with
    // this snapshot, although the elements are the same references.
    termsConditionsList.addAll(this@RecentEstimate.termsConditionsList)
    paymentMethodList.addAll(this@RecentEstimate.paymentMethodList)
    taxList.addAll(this@RecentEstimate.taxList)
    totalShippingAmount = this@RecentEstimate.totalShippingAmount
    totalDiscountAmount = this@RecentEstimate.totalDiscountAmount
    totalTaxAmount = this@RecentEstimate.totalTaxAmount
    totalAmount = this@RecentEstimate.totalAmount
    subTotalAmount = this@RecentEstimate.subTotalAmount
    signature = this@RecentEstimate.signature
    discount = this@RecentEstimate.discount
    clientInfo = this@RecentEstimate.clientInfo
    businessInfo = this@RecentEstimate.businessInfo
    estimateDetail = this@RecentEstimate.estimateDetail
    // Here the elvis operand is the new Estimate's attachments, so a null snapshot list leaves the
    // Estimate's attachments null.
    attachments = this@RecentEstimate.attachments?.let { (attachments ?: ArrayList<Attachment>()).apply { addAll(it) } }
    uuid = this@RecentEstimate.uuid
    roundOffAmount = this@RecentEstimate.roundOffAmount
    roundOffMethod = this@RecentEstimate.roundOffMethod
    isArchived = this@RecentEstimate.isArchived
    archivedOn = this@RecentEstimate.archivedOn
    // Mirrors the attachments rule for notes: null stays null, and otherwise entries are added
    // onto the Estimate's list or a new one.
    noteList = this@RecentEstimate.noteList?.let { (noteList ?: ArrayList<NoteItem>()).apply { addAll(it) } }
  }

  // Returns 0 because nothing written here is flagged as a file descriptor.
  override fun describeContents(): Int = 0

  // Write order defines the wire layout that Creator.createFromParcel depends on.
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(recentEstimateBusinessId)
    parcel.writeLong(estimateId)
    businessInfo.writeToParcel(parcel, flags)
    estimateDetail.writeToParcel(parcel, flags)
    clientInfo.writeToParcel(parcel, flags)
    discount.writeToParcel(parcel, flags)
    // A 0/1 flag records presence so the reader knows whether a Signature follows.
    if (signature == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      signature?.writeToParcel(parcel, flags)
    }
    // The size comes first so the reader knows how many Item records to consume.
    parcel.writeInt(items.size)
    for (item in items) item.writeToParcel(parcel, flags)
    // BigDecimal goes through Java serialization, which keeps its scale, for example 10.50 stays
    // distinct from 10.5.
    parcel.writeSerializable(subTotalAmount)
    parcel.writeSerializable(totalAmount)
    parcel.writeSerializable(totalTaxAmount)
    parcel.writeSerializable(totalDiscountAmount)
    parcel.writeSerializable(totalShippingAmount)
    parcel.writeInt(taxList.size)
    for (entry in taxList) entry.writeToParcel(parcel, flags)
    parcel.writeInt(paymentMethodList.size)
    for (entry in paymentMethodList) entry.writeToParcel(parcel, flags)
    parcel.writeInt(termsConditionsList.size)
    for (entry in termsConditionsList) entry.writeToParcel(parcel, flags)
    // Stored by constant name and read back with valueOf, which throws if the name no longer
    // matches a constant.
    parcel.writeString(estimateStatus.name)
    parcel.writeInt(if (isInvoiceCreated) 1 else 0)
    parcel.writeInt(exportCount)
    // Copied to a local so the null check smart-casts, which a mutable property does not allow.
    val list = attachments
    if (list == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(list.size)
      for (entry in list) entry.writeToParcel(parcel, flags)
    }
    parcel.writeString(uuid)
    // writeSerializable accepts null here, matching the nullable cast on the read side.
    parcel.writeSerializable(roundOffAmount)
    if (roundOffMethod == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // The non-null assertion is needed because roundOffMethod is a var property and is not
      // smart-cast by the check above.
      parcel.writeString(roundOffMethod!!.name)
    }
    parcel.writeInt(if (isArchived) 1 else 0)
    parcel.writeLong(archivedOn)
    // This local shadows the property, so the null check and size apply to one stable reference.
    val noteList = this@RecentEstimate.noteList
    if (noteList == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(noteList.size)
      for (note in noteList) note.writeToParcel(parcel, flags)
    }
  }
}
