package unnamed;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.clientitem.Client;
import com.galvenix.invoiceapp.data.models.commons.Discount;
import com.galvenix.invoiceapp.data.models.commons.LanguageInfo;
import com.galvenix.invoiceapp.data.models.document.DetailInfo;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.document.Signature;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the invoices of one business whose issue date lies in a range and whose currency matches,
 * one Invoice per row. Business, client, detail, discount and signature values are all read from
 * that same row, so no further query runs per invoice.
 */
public final class InvoiceLoader implements i61 {
    public final long businessId;
    public final long fromDate;
    public final long toDate;
    public final String currencyCode;
    public final ConverterHolder converters;

    /**
     * The filter values are kept in final fields, so every call to j runs the same query with the
     * same bindings.
     */
    public InvoiceLoader(long businessId, long fromDate, long toDate, String currencyCode, ConverterHolder converters) {
        this.businessId = businessId;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.currencyCode = currencyCode;
        this.converters = converters;
    }

    /**
     * Returns a List<Invoice> typed as Object. An empty result gives an empty list, never null.
     */
    @Override
    public final Object j(Object connection) {
        // Each date appears twice in the SQL, once in the IS NULL test and once in the comparison.
        // That is why six placeholders take only four distinct values.
        final String query = "SELECT * FROM invoices WHERE business_id=? AND (? IS NULL OR invoice_issue_date >= ?) AND (? IS NULL OR invoice_issue_date <= ?) AND currency_code=?";
        // The connection must be a wi2; any other type throws ClassCastException before anything
        // is bound.
        final cj2 statement = ((wi2) connection).B(query);
        try {
            // Positions 2 and 3 both take fromDate, and 4 and 5 both take toDate. Adding or
            // removing a condition in the query shifts every later position, so these bindings
            // must move with it.
            statement.g(1, businessId);
            statement.g(2, fromDate);
            statement.g(3, fromDate);
            statement.g(4, toDate);
            statement.g(5, toDate);
            statement.w(6, currencyCode);
            // Column positions are looked up by name once, before the loop, and reused for every
            // row. Each name must match a column of the result exactly.
            int invoiceIdIndex = gr.d(statement, "invoice_id");
            int itemListIndex = gr.d(statement, "item_list");
            int subtotalAmountIndex = gr.d(statement, "subtotal_amount");
            int totalAmountIndex = gr.d(statement, "total_amount");
            int totalTaxAmountIndex = gr.d(statement, "total_tax_amount");
            int totalDiscountAmountIndex = gr.d(statement, "total_discount_amount");
            int totalShippingAmountIndex = gr.d(statement, "total_shipping_amount");
            int taxListIndex = gr.d(statement, "tax_list");
            int paymentMethodListIndex = gr.d(statement, "payment_method_list");
            int termsConditionsListIndex = gr.d(statement, "terms_conditions_list");
            int invoiceStatusIndex = gr.d(statement, "invoice_status");
            int partiallyPaidAmountIndex = gr.d(statement, "partially_paid_amount");
            int exportCountIndex = gr.d(statement, "export_count");
            int totalAdvanceAmountIndex = gr.d(statement, "total_advance_amount");
            int totalBalanceDueIndex = gr.d(statement, "total_balance_due");
            int attachmentsIndex = gr.d(statement, "attachments");
            int uuidIndex = gr.d(statement, "uuid");
            int roundOffAmountIndex = gr.d(statement, "round_off_amount");
            int roundOffMethodIndex = gr.d(statement, "round_off_method");
            int isArchivedIndex = gr.d(statement, "is_archived");
            int archivedOnIndex = gr.d(statement, "archived_on");
            int paidOnIndex = gr.d(statement, "paid_on");
            int noteListIndex = gr.d(statement, "note_list");
            int businessIdIndex = gr.d(statement, "business_id");
            int businessNameIndex = gr.d(statement, "business_name");
            int businessEmailIndex = gr.d(statement, "business_email");
            int businessPhoneIndex = gr.d(statement, "business_phone");
            int businessBillingAddressL1Index = gr.d(statement, "business_billing_address_l1");
            int businessBillingAddressL2Index = gr.d(statement, "business_billing_address_l2");
            int businessWebsiteIndex = gr.d(statement, "business_website");
            int lastInvoiceNumberIndex = gr.d(statement, "last_invoice_number");
            int lastEstimateNumberIndex = gr.d(statement, "last_estimate_number");
            int businessLogoIndex = gr.d(statement, "business_logo");
            int isDefaultLogoIndex = gr.d(statement, "is_default_logo");
            int defaultDueDaysIndex = gr.d(statement, "default_due_days");
            int templateIndex = gr.d(statement, "template");
            int paidStampOnInvoiceIndex = gr.d(statement, "paid_stamp_on_invoice");
            int approvedStampOnEstimateIndex = gr.d(statement, "approved_stamp_on_estimate");
            int createdOnIndex = gr.d(statement, "created_on");
            int updatedOnIndex = gr.d(statement, "updated_on");
            int businessTaxNameIndex = gr.d(statement, "business_tax_name");
            int businessTaxIdIndex = gr.d(statement, "business_tax_id");
            int lastDeliveryNoteNumberIndex = gr.d(statement, "last_delivery_note_number");
            int lastExpenseNumberIndex = gr.d(statement, "last_expense_number");
            int currencyCountryIndex = gr.d(statement, "currency_country");
            int countryCodeIndex = gr.d(statement, "country_code");
            int currencyCodeIndex = gr.d(statement, "currency_code");
            int currencySymbolIndex = gr.d(statement, "currency_symbol");
            int currencyFormatIndex = gr.d(statement, "currency_format");
            int dateFormatIndex = gr.d(statement, "date_format");
            int decimalDigitsIndex = gr.d(statement, "decimal_digits");
            int dateFormatPatternIndex = gr.d(statement, "date_format_pattern");
            int currencyFormatPatternIndex = gr.d(statement, "currency_format_pattern");
            // These two names are camel case, unlike the rest, and must be kept as written.
            int languageCodeIndex = gr.d(statement, "languageCode");
            int languageNameIndex = gr.d(statement, "languageName");
            int invoiceNumberIndex = gr.d(statement, "invoice_number");
            int invoiceIssueDateIndex = gr.d(statement, "invoice_issue_date");
            int invoiceCreatedOnIndex = gr.d(statement, "invoice_created_on");
            int invoiceUpdatedOnIndex = gr.d(statement, "invoice_updated_on");
            int invoiceDueDaysIndex = gr.d(statement, "invoice_due_days");
            int invoiceDueDateIndex = gr.d(statement, "invoice_due_date");
            int invoicePoNumberIndex = gr.d(statement, "invoice_po_number");
            int invoiceTitleIndex = gr.d(statement, "invoice_title");
            int invoiceTitleForNumberIndex = gr.d(statement, "invoice_title_for_number");
            int invoiceToLabelIndex = gr.d(statement, "invoice_to_label");
            int clientIdIndex = gr.d(statement, "client_id");
            int clientBusinessIdIndex = gr.d(statement, "client_business_id");
            int clientNameIndex = gr.d(statement, "client_name");
            int clientEmailIndex = gr.d(statement, "client_email");
            int clientPhoneIndex = gr.d(statement, "client_phone");
            int clientBillingAddressL1Index = gr.d(statement, "client_billing_address_l1");
            int clientBillingAddressL2Index = gr.d(statement, "client_billing_address_l2");
            int clientShippingAddressL1Index = gr.d(statement, "client_shipping_address_l1");
            int clientShippingAddressL2Index = gr.d(statement, "client_shipping_address_l2");
            int clientDetailIndex = gr.d(statement, "client_detail");
            int clientTaxNameIndex = gr.d(statement, "client_tax_name");
            int clientTaxIdIndex = gr.d(statement, "client_tax_id");
            int discountValueIndex = gr.d(statement, "discount_value");
            int discountTypeIndex = gr.d(statement, "discount_type");
            int signatureIdIndex = gr.d(statement, "signature_id");
            int signatureBusinessIdIndex = gr.d(statement, "signature_business_id");
            int signatureDataIndex = gr.d(statement, "signature_data");
            int makeAutoBoldIndex = gr.d(statement, "make_auto_bold");
            int createdAtIndex = gr.d(statement, "created_at");
            List<Invoice> result = new ArrayList<>();
            // One Invoice is built per row, in the order the rows come back. The query has no
            // ORDER BY, so no order is promised.
            while (statement.z()) {
                // Integer flag columns become booleans by comparing with zero, so any non-zero
                // value reads as true. The logo, tax name, tax id and last delivery note and
                // expense numbers are read only after an isNull check and come back as null. The
                // other columns are read directly.
                Business business = new Business(
                    statement.getLong(businessIdIndex),
                    new CurrencyInfo(
                        statement.k(currencyCountryIndex),
                        statement.k(countryCodeIndex),
                        statement.k(currencyCodeIndex),
                        statement.k(currencySymbolIndex),
                        (int) statement.getLong(currencyFormatIndex),
                        (int) statement.getLong(dateFormatIndex),
                        (int) statement.getLong(decimalDigitsIndex),
                        statement.k(dateFormatPatternIndex),
                        statement.k(currencyFormatPatternIndex)
                    ),
                    new LanguageInfo(
                        statement.k(languageCodeIndex),
                        statement.k(languageNameIndex)
                    ),
                    statement.k(businessNameIndex),
                    statement.k(businessEmailIndex),
                    statement.k(businessPhoneIndex),
                    statement.k(businessBillingAddressL1Index),
                    statement.k(businessBillingAddressL2Index),
                    statement.k(businessWebsiteIndex),
                    statement.k(lastInvoiceNumberIndex),
                    statement.k(lastEstimateNumberIndex),
                    statement.isNull(businessLogoIndex) ? null : statement.getBlob(businessLogoIndex),
                    (int) statement.getLong(isDefaultLogoIndex) != 0,
                    (int) statement.getLong(defaultDueDaysIndex),
                    TemplateConverter.parseTemplate(statement.k(templateIndex)),
                    (int) statement.getLong(paidStampOnInvoiceIndex) != 0,
                    (int) statement.getLong(approvedStampOnEstimateIndex) != 0,
                    statement.getLong(createdOnIndex),
                    statement.getLong(updatedOnIndex),
                    statement.isNull(businessTaxNameIndex) ? null : statement.k(businessTaxNameIndex),
                    statement.isNull(businessTaxIdIndex) ? null : statement.k(businessTaxIdIndex),
                    statement.isNull(lastDeliveryNoteNumberIndex) ? null : statement.k(lastDeliveryNoteNumberIndex),
                    statement.isNull(lastExpenseNumberIndex) ? null : statement.k(lastExpenseNumberIndex)
                );
                Invoice invoice = new Invoice();
                invoice.setInvoiceId(statement.getLong(invoiceIdIndex));
                invoice.setItems(Converters.parseItemList(statement.k(itemListIndex)));
                // Amounts are stored as text and parsed into BigDecimal, which keeps exact decimal
                // values such as 0.10 that a double cannot hold.
                invoice.setSubTotalAmount(Converters.parseBigDecimal(statement.k(subtotalAmountIndex)));
                invoice.setTotalAmount(Converters.parseBigDecimal(statement.k(totalAmountIndex)));
                invoice.setTotalTaxAmount(Converters.parseBigDecimal(statement.k(totalTaxAmountIndex)));
                invoice.setTotalDiscountAmount(Converters.parseBigDecimal(statement.k(totalDiscountAmountIndex)));
                invoice.setTotalShippingAmount(Converters.parseBigDecimal(statement.k(totalShippingAmountIndex)));
                invoice.setTaxList(TaxListConverter.toTaxListWithFallback(statement.k(taxListIndex)));
                invoice.setPaymentMethodList(PaymentMethodConverter.parsePaymentMethods(statement.k(paymentMethodListIndex)));
                invoice.setTermsConditionsList(TaxListConverter.toTermsConditionsList(statement.k(termsConditionsListIndex)));
                invoice.setInvoiceStatus(InvoiceStatusConverter.parseInvoiceStatus(statement.k(invoiceStatusIndex)));
                invoice.setPartiallyPaidAmount(Converters.parseBigDecimal(statement.k(partiallyPaidAmountIndex)));
                invoice.setExportCount((int) statement.getLong(exportCountIndex));
                // These amount columns may be null. In that case null is handed to the parser
                // instead of reading the column.
                invoice.setTotalAdvanceAmount(Converters.parseBigDecimal(statement.isNull(totalAdvanceAmountIndex) ? null : statement.k(totalAdvanceAmountIndex)));
                invoice.setTotalBalanceDue(Converters.parseBigDecimal(statement.isNull(totalBalanceDueIndex) ? null : statement.k(totalBalanceDueIndex)));
                invoice.setAttachments(CommonConverters.toAttachments(statement.isNull(attachmentsIndex) ? null : statement.k(attachmentsIndex)));
                invoice.setUuid(statement.isNull(uuidIndex) ? null : statement.k(uuidIndex));
                invoice.setRoundOffAmount(Converters.parseBigDecimal(statement.isNull(roundOffAmountIndex) ? null : statement.k(roundOffAmountIndex)));
                invoice.setRoundOffMethod(InvoiceExtrasConverter.parseRoundOffMethod(statement.isNull(roundOffMethodIndex) ? null : statement.k(roundOffMethodIndex)));
                invoice.setArchived((int) statement.getLong(isArchivedIndex) != 0);
                invoice.setArchivedOn(statement.getLong(archivedOnIndex));
                invoice.setPaidOn(statement.getLong(paidOnIndex));
                invoice.setNoteList(InvoiceExtrasConverter.parseNoteList(statement.isNull(noteListIndex) ? null : statement.k(noteListIndex)));
                invoice.setBusinessInfo(business);
                // Only the title-for-number and to-label columns are treated as nullable here.
                invoice.setInvoiceDetail(new DetailInfo(
                    statement.k(invoiceNumberIndex),
                    statement.getLong(invoiceIssueDateIndex),
                    statement.getLong(invoiceCreatedOnIndex),
                    statement.getLong(invoiceUpdatedOnIndex),
                    (int) statement.getLong(invoiceDueDaysIndex),
                    statement.getLong(invoiceDueDateIndex),
                    statement.k(invoicePoNumberIndex),
                    statement.k(invoiceTitleIndex),
                    statement.isNull(invoiceTitleForNumberIndex) ? null : statement.k(invoiceTitleForNumberIndex),
                    statement.isNull(invoiceToLabelIndex) ? null : statement.k(invoiceToLabelIndex)
                ));
                Client client = new Client();
                client.setClientId(statement.getLong(clientIdIndex));
                client.setClientBusinessId(statement.getLong(clientBusinessIdIndex));
                client.setClientName(statement.k(clientNameIndex));
                client.setClientEmail(statement.k(clientEmailIndex));
                client.setClientPhone(statement.k(clientPhoneIndex));
                client.setClientBillingAddressL1(statement.k(clientBillingAddressL1Index));
                client.setClientBillingAddressL2(statement.k(clientBillingAddressL2Index));
                client.setClientShippingAddressL1(statement.k(clientShippingAddressL1Index));
                client.setClientShippingAddressL2(statement.k(clientShippingAddressL2Index));
                client.setClientDetail(statement.k(clientDetailIndex));
                // Tax name and id are the client's only null-checked columns; a null column leaves
                // the field null.
                if (statement.isNull(clientTaxNameIndex)) {
                    client.setClientTaxName(null);
                } else {
                    client.setClientTaxName(statement.k(clientTaxNameIndex));
                }
                if (statement.isNull(clientTaxIdIndex)) {
                    client.setClientTaxId(null);
                } else {
                    client.setClientTaxId(statement.k(clientTaxIdIndex));
                }
                invoice.setClientInfo(client);
                invoice.setDiscount(new Discount(
                    Converters.parseBigDecimal(statement.k(discountValueIndex)),
                    CommonConverters.toDiscountType(statement.k(discountTypeIndex))
                ));
                // The signature comes from optional columns, and if all five are null the
                // invoice's signature stays null. If any one of them is present, the signature is
                // built from all five.
                Signature signature = null;
                if (!statement.isNull(signatureIdIndex) || !statement.isNull(signatureBusinessIdIndex) ||
                        !statement.isNull(signatureDataIndex) || !statement.isNull(makeAutoBoldIndex) ||
                        !statement.isNull(createdAtIndex)) {
                    signature = new Signature(
                        statement.getLong(signatureIdIndex),
                        statement.getLong(signatureBusinessIdIndex),
                        statement.getBlob(signatureDataIndex),
                        (int) statement.getLong(makeAutoBoldIndex) != 0,
                        statement.getLong(createdAtIndex)
                    );
                }
                invoice.setSignature(signature);
                result.add(invoice);
            }
            return result;
        } finally {
            // Runs on every exit, including when a bind, a column read or a converter throws.
            statement.close();
        }
    }
}
