/*
 * Flattens a document's business, client, detail, discount and signature objects into
 * ContentValues columns, one put per field, so that several of these calls on the same
 * ContentValues build one row for an insert or update. The functions keep no state and write only
 * into the ContentValues passed in; a later put of an existing key replaces the earlier value.
 * Column names are plain strings that must match the table and its readers exactly.
 */
package unnamed

import android.content.ContentValues
import com.galvenix.invoiceapp.data.models.businessdata.Business
import com.galvenix.invoiceapp.data.models.clientitem.Client
import com.galvenix.invoiceapp.data.models.commons.Discount
import com.galvenix.invoiceapp.data.models.document.DetailInfo
import com.galvenix.invoiceapp.data.models.document.Signature

/**
 * The columns a document row (estimates, invoices, delivery notes) keeps of its business, client,
 * detail, discount and signature, in the form the query classes read them back.
 */
object DocumentColumns {
    /**
     * Booleans are stored as 1 or 0 and the template as JSON text via Converters.toJson; the
     * nested currency and language info are flattened into columns of the same row.
     */
    @JvmStatic
    fun putBusiness(values: ContentValues, business: Business) = values.run {
        put("business_id", business.businessId)
        put("business_name", business.businessName)
        put("business_email", business.businessEmail)
        put("business_phone", business.businessPhone)
        put("business_billing_address_l1", business.businessBillingAddressL1)
        put("business_billing_address_l2", business.businessBillingAddressL2)
        put("business_website", business.businessWebsite)
        put("last_invoice_number", business.lastInvoiceNumber)
        put("last_estimate_number", business.lastEstimateNumber)
        put("business_logo", business.businessLogo)
        put("is_default_logo", if (business.isDefaultLogo) 1 else 0)
        put("default_due_days", business.defaultDueDays)
        put("template", Converters.toJson(business.template))
        put("paid_stamp_on_invoice", if (business.paidStampOnInvoice) 1 else 0)
        put("approved_stamp_on_estimate", if (business.approvedStampOnEstimate) 1 else 0)
        put("created_on", business.createdOn)
        put("updated_on", business.updatedOn)
        put("business_tax_name", business.businessTaxName)
        put("business_tax_id", business.businessTaxId)
        put("last_delivery_note_number", business.lastDeliveryNoteNumber)
        put("last_expense_number", business.lastExpenseNumber)
        // The nine currency fields each get a column of their own, so the row holds no nested
        // object.
        val currency = business.currencyInfo
        put("currency_country", currency.currencyCountry)
        put("country_code", currency.countryCode)
        put("currency_code", currency.currencyCode)
        put("currency_symbol", currency.currencySymbol)
        put("currency_format", currency.currencyFormat)
        put("date_format", currency.dateFormat)
        put("decimal_digits", currency.decimalDigits)
        put("date_format_pattern", currency.dateFormatPattern)
        put("currency_format_pattern", currency.currencyFormatPattern)
        // These two keys are camelCase, unlike every other key here, and readers must use the same
        // spelling.
        put("languageCode", business.languageInfo.languageCode)
        put("languageName", business.languageInfo.languageName)
    }

    /**
     * Copies each client field as is into its own client_ column, with no conversion.
     */
    @JvmStatic
    fun putClient(values: ContentValues, client: Client) = values.run {
        put("client_id", client.clientId)
        put("client_business_id", client.clientBusinessId)
        put("client_name", client.clientName)
        put("client_email", client.clientEmail)
        put("client_phone", client.clientPhone)
        put("client_billing_address_l1", client.clientBillingAddressL1)
        put("client_billing_address_l2", client.clientBillingAddressL2)
        put("client_shipping_address_l1", client.clientShippingAddressL1)
        put("client_shipping_address_l2", client.clientShippingAddressL2)
        put("client_detail", client.clientDetail)
        put("client_tax_name", client.clientTaxName)
        put("client_tax_id", client.clientTaxId)
    }

    /** The detail columns under the document's prefix (estimate_number, estimate_issue_date...). */
    @JvmStatic
    fun putDetail(values: ContentValues, prefix: String, detail: DetailInfo) = values.run {
        // With prefix invoice the keys are invoice_number, invoice_issue_date and so on, so one
        // helper serves each document kind.
        put("${prefix}_number", detail.number)
        put("${prefix}_issue_date", detail.issueDate)
        put("${prefix}_created_on", detail.createdOn)
        put("${prefix}_updated_on", detail.updatedOn)
        put("${prefix}_due_days", detail.dueDays)
        put("${prefix}_due_date", detail.dueDate)
        put("${prefix}_po_number", detail.poNumber)
        put("${prefix}_title", detail.title)
        put("${prefix}_title_for_number", detail.titleForNumber)
        put("${prefix}_to_label", detail.toLabel)
    }

    @JvmStatic
    fun putDiscount(values: ContentValues, discount: Discount) = values.run {
        // The amount goes through Converters.fromBigDecimal, and the discount type is stored by
        // its enum name, not its ordinal.
        put("discount_value", Converters.fromBigDecimal(discount.discountValue))
        put("discount_type", discount.discountType.name)
    }

    /** A document without a signature keeps its signature columns NULL. */
    @JvmStatic
    fun putSignature(values: ContentValues, signature: Signature?) = values.run {
        // putNull writes an explicit NULL per key, so an update with these values clears an
        // earlier signature instead of leaving its columns untouched.
        if (signature == null) {
            putNull("signature_id")
            putNull("signature_business_id")
            putNull("signature_data")
            putNull("make_auto_bold")
            putNull("created_at")
        } else {
            put("signature_id", signature.signatureId)
            put("signature_business_id", signature.signatureBusinessId)
            put("signature_data", signature.signatureData)
            put("make_auto_bold", if (signature.makeAutoBold) 1 else 0)
            // The signature's createdOn goes into created_at, a different column from the
            // created_on that putBusiness writes.
            put("created_at", signature.createdOn)
        }
    }
}
