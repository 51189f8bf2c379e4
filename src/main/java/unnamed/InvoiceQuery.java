/*
 * Runs one of five read queries against the invoices table, chosen by queryKind. All five share
 * the same filters: business, status, currency and client, plus an optional issue-date range.
 * execute takes the database as a plain Object, compiles the SQL, binds eight parameters in
 * placeholder order, steps the result and closes the statement in a finally block. Kind 0 maps
 * each matching row into an Invoice with its business, detail, client, discount and optional
 * signature, while the other kinds return one count or one sum. Every throwable is rethrown
 * unchecked through sneakyThrow.
 */
package unnamed;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.clientitem.Client;
import com.galvenix.invoiceapp.data.models.commons.Discount;
import com.galvenix.invoiceapp.data.models.commons.DiscountType;
import com.galvenix.invoiceapp.data.models.commons.LanguageInfo;
import com.galvenix.invoiceapp.data.models.document.DetailInfo;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.document.Signature;
import com.galvenix.invoiceapp.data.models.templatedata.Template;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * All fields are set once in the constructor, so an instance always runs the same query with the
 * same parameters. Each call to execute compiles and closes its own statement.
 */
public final  class InvoiceQuery implements DatabaseCallback {
    // 0 lists the invoices, 1 counts them, 2 and 3 sum amounts, any other value counts invoices with an advance
    public final int queryKind;
    /**
     * Matched exactly against business_id and bound as parameter 1 in every query.
     */
    public final long businessId;
    public final ConverterSet converters;
    /**
     * Turned into text by InvoiceStatusConverter.fromStatus and matched exactly against
     * invoice_status as parameter 2.
     */
    public final Invoice.InvoiceStatus invoiceStatus;
    /**
     * Matched exactly against currency_code as parameter 3; clientId below is matched against
     * client_id as parameter 4. None of these four filters can be switched off.
     */
    public final String currencyCode;
    public final long clientId;
    /**
     * Optional inclusive lower bound on invoice_issue_date, where null removes the bound. It is
     * bound twice, as parameters 5 and 6, because the SQL tests it for null before comparing.
     */
    public final Long issueDateFrom;
    /**
     * Optional inclusive upper bound on invoice_issue_date, bound twice as parameters 7 and 8 in
     * the same way as the lower bound.
     */
    public final Long issueDateTo;

    /**
     * queryKind is the last argument here, although it is the first field assigned.
     */
    public InvoiceQuery(long businessId, ConverterSet converters, Invoice.InvoiceStatus invoiceStatus, String currencyCode, long clientId, Long issueDateFrom, Long issueDateTo, int queryKind) {
        this.queryKind = queryKind;
        this.businessId = businessId;
        this.converters = converters;
        this.invoiceStatus = invoiceStatus;
        this.currencyCode = currencyCode;
        this.clientId = clientId;
        this.issueDateFrom = issueDateFrom;
        this.issueDateTo = issueDateTo;
    }

    /**
     * Returns the SUM of total_amount over the matching rows as a Double, or null. Its return type
     * is Object so execute can hand the value back unchanged. Any throwable from compiling,
     * binding or stepping is rethrown through sneakyThrow.
     */
    private final Object sumTotalAmount (Object db) throws Exception {
        try {
            Database database = (Database) db;
            // Each "? IS NULL OR" pair lets one value serve as both switch and bound. For example,
            // binding null to 5 and 6 makes NULL IS NULL true, so no lower bound applies. Binding
            // 1000 to both makes the test false, which leaves invoice_issue_date >= 1000.
            final String sql = "SELECT SUM(total_amount) FROM invoices WHERE business_id=? AND invoice_status=? AND currency_code=? AND client_id=? AND (? IS NULL OR invoice_issue_date >= ?) AND (? IS NULL OR invoice_issue_date <= ?)";
            // The statement is compiled before the try, so a failed compile leaves nothing to
            // close. From here on, the finally block closes it on every path.
            final SqlStatement statement = database.compileStatement(sql);
            Double sum;
            try {
                statement.bindLong(1, this.businessId);
                final InvoiceStatusConverter invoiceStatusConverter = this.converters.invoiceStatusConverter;
                statement.bindText(2, InvoiceStatusConverter.fromStatus(this.invoiceStatus));
                statement.bindText(3, this.currencyCode);
                statement.bindLong(4, this.clientId);
                // Parameters 5 and 6 must both get the same value, null or issueDateFrom; mixing
                // them would change what the range test means.
                if (this.issueDateFrom == null) {
                    statement.bindNull(5);
                }
                else {
                    statement.bindLong(5, this.issueDateFrom);
                }
                if (this.issueDateFrom == null) {
                    statement.bindNull(6);
                }
                else {
                    statement.bindLong(6, this.issueDateFrom);
                }
                // Parameters 7 and 8 follow the same rule with issueDateTo for the upper bound.
                if (this.issueDateTo == null) {
                    statement.bindNull(7);
                }
                else {
                    statement.bindLong(7, this.issueDateTo);
                }
                if (this.issueDateTo == null) {
                    statement.bindNull(8);
                }
                else {
                    statement.bindLong(8, this.issueDateTo);
                }
                // This is null when step() reports no row or the column is NULL. SQL SUM over zero
                // matching rows yields NULL, so an empty match returns null rather than 0.0.
                sum = statement.step() && !statement.isNull(0) ? Double.valueOf(statement.getDouble(0)) : null;
            }
            finally {
                // This runs even when a bind or step throws, so the statement is closed before the
                // throwable reaches the catch below.
                statement.close();
            }
            return sum;
        }
        catch (Throwable thrown) {
            // sneakyThrow never returns normally. The throw keyword only tells the compiler that
            // this path ends here.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * This method has the same filters, bindings and null outcome as sumTotalAmount but sums
     * partially_paid_amount. Its eight parameters must stay in the same order as the placeholders,
     * which is also the order the other queries use.
     */
    private final Object sumPartiallyPaidAmount (Object db) throws Exception {
        try {
            Database database = (Database) db;
            final String sql = "SELECT SUM(partially_paid_amount) FROM invoices WHERE business_id=? AND invoice_status=? AND currency_code=? AND client_id=? AND (? IS NULL OR invoice_issue_date >= ?) AND (? IS NULL OR invoice_issue_date <= ?)";
            final SqlStatement statement = database.compileStatement(sql);
            Double sum;
            try {
                statement.bindLong(1, this.businessId);
                final InvoiceStatusConverter invoiceStatusConverter = this.converters.invoiceStatusConverter;
                statement.bindText(2, InvoiceStatusConverter.fromStatus(this.invoiceStatus));
                statement.bindText(3, this.currencyCode);
                statement.bindLong(4, this.clientId);
                if (this.issueDateFrom == null) {
                    statement.bindNull(5);
                }
                else {
                    statement.bindLong(5, this.issueDateFrom);
                }
                if (this.issueDateFrom == null) {
                    statement.bindNull(6);
                }
                else {
                    statement.bindLong(6, this.issueDateFrom);
                }
                if (this.issueDateTo == null) {
                    statement.bindNull(7);
                }
                else {
                    statement.bindLong(7, this.issueDateTo);
                }
                if (this.issueDateTo == null) {
                    statement.bindNull(8);
                }
                else {
                    statement.bindLong(8, this.issueDateTo);
                }
                // Again, no matching rows gives null, not 0.0.
                sum = statement.step() && !statement.isNull(0) ? Double.valueOf(statement.getDouble(0)) : null;
            }
            finally {
                statement.close();
            }
            return sum;
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Dispatches on queryKind. Kind 0 returns an ArrayList of Invoice, kinds 2 and 3 return a
     * Double or null, and kind 1 and every other value return a boxed Integer count.
     */
    @Override
    public final Object execute(Object db) {
        // Wrapping the whole switch lets checked exceptions from the helper methods pass out
        // through sneakyThrow, even though execute declares no throws clause.
        try {
            switch (this.queryKind) {
                case 0: {
                    Database database = (Database) db;
                    // The query selects all columns, so each field is found by column name below
                    // rather than by position.
                    final String sql = "SELECT * FROM invoices WHERE business_id=? AND invoice_status=? AND currency_code=? AND client_id=? AND (? IS NULL OR invoice_issue_date >= ?) AND (? IS NULL OR invoice_issue_date <= ?)";
                    final SqlStatement statement = database.compileStatement(sql);
                    try {
                        statement.bindLong(1, this.businessId);
                        final InvoiceStatusConverter invoiceStatusConverter = this.converters.invoiceStatusConverter;
                        statement.bindText(2, InvoiceStatusConverter.fromStatus(this.invoiceStatus));
                        statement.bindText(3, this.currencyCode);
                        statement.bindLong(4, this.clientId);
                        if (this.issueDateFrom == null) {
                            statement.bindNull(5);
                        }
                        else {
                            statement.bindLong(5, this.issueDateFrom);
                        }
                        if (this.issueDateFrom == null) {
                            statement.bindNull(6);
                        }
                        else {
                            statement.bindLong(6, this.issueDateFrom);
                        }
                        if (this.issueDateTo == null) {
                            statement.bindNull(7);
                        }
                        else {
                            statement.bindLong(7, this.issueDateTo);
                        }
                        if (this.issueDateTo == null) {
                            statement.bindNull(8);
                        }
                        else {
                            statement.bindLong(8, this.issueDateTo);
                        }
                        // Column indexes are looked up once, after compiling and before the first
                        // step, and are reused for every row. A column rename in the SQL schema
                        // has to be matched in these string literals.
                        final int i = ColumnLookup.indexOf(statement, "invoice_id");
                        final int items = ColumnLookup.indexOf(statement, "item_list");
                        final int subTotalAmount = ColumnLookup.indexOf(statement, "subtotal_amount");
                        final int totalAmount = ColumnLookup.indexOf(statement, "total_amount");
                        final int totalTaxAmount = ColumnLookup.indexOf(statement, "total_tax_amount");
                        final int totalDiscountAmount = ColumnLookup.indexOf(statement, "total_discount_amount");
                        final int totalShippingAmount = ColumnLookup.indexOf(statement, "total_shipping_amount");
                        final int taxList = ColumnLookup.indexOf(statement, "tax_list");
                        final int paymentMethodList = ColumnLookup.indexOf(statement, "payment_method_list");
                        final int termsConditionsList = ColumnLookup.indexOf(statement, "terms_conditions_list");
                        final int invoiceStatus = ColumnLookup.indexOf(statement, "invoice_status");
                        final int partiallyPaidAmount = ColumnLookup.indexOf(statement, "partially_paid_amount");
                        final int exportCount = ColumnLookup.indexOf(statement, "export_count");
                        final int totalAdvanceAmount = ColumnLookup.indexOf(statement, "total_advance_amount");
                        final int totalBalanceDue = ColumnLookup.indexOf(statement, "total_balance_due");
                        final int attachments = ColumnLookup.indexOf(statement, "attachments");
                        final int uuid = ColumnLookup.indexOf(statement, "uuid");
                        final int roundOffAmountIndex = ColumnLookup.indexOf(statement, "round_off_amount");
                        final int roundOffMethodIndex = ColumnLookup.indexOf(statement, "round_off_method");
                        final int isArchived = ColumnLookup.indexOf(statement, "is_archived");
                        final int archivedOnIndex = ColumnLookup.indexOf(statement, "archived_on");
                        final int paidOn = ColumnLookup.indexOf(statement, "paid_on");
                        final int noteListIndex = ColumnLookup.indexOf(statement, "note_list");
                        final int businessIdIndex = ColumnLookup.indexOf(statement, "business_id");
                        final int businessNameIndex = ColumnLookup.indexOf(statement, "business_name");
                        final int businessEmailIndex = ColumnLookup.indexOf(statement, "business_email");
                        final int businessPhoneIndex = ColumnLookup.indexOf(statement, "business_phone");
                        final int businessAddressL1Index = ColumnLookup.indexOf(statement, "business_billing_address_l1");
                        final int businessAddressL2Index = ColumnLookup.indexOf(statement, "business_billing_address_l2");
                        final int businessWebsiteIndex = ColumnLookup.indexOf(statement, "business_website");
                        final int lastInvoiceNumberIndex = ColumnLookup.indexOf(statement, "last_invoice_number");
                        final int lastEstimateNumberIndex = ColumnLookup.indexOf(statement, "last_estimate_number");
                        final int businessLogoIndex = ColumnLookup.indexOf(statement, "business_logo");
                        final int defaultLogoIndex = ColumnLookup.indexOf(statement, "is_default_logo");
                        final int defaultDueDaysIndex = ColumnLookup.indexOf(statement, "default_due_days");
                        final int templateIndex = ColumnLookup.indexOf(statement, "template");
                        final int paidStampIndex = ColumnLookup.indexOf(statement, "paid_stamp_on_invoice");
                        final int approvedStampIndex = ColumnLookup.indexOf(statement, "approved_stamp_on_estimate");
                        final int createdOnIndex = ColumnLookup.indexOf(statement, "created_on");
                        final int updatedOnIndex = ColumnLookup.indexOf(statement, "updated_on");
                        final int businessTaxNameIndex = ColumnLookup.indexOf(statement, "business_tax_name");
                        final int businessTaxIdIndex = ColumnLookup.indexOf(statement, "business_tax_id");
                        final int lastDeliveryNoteNumberIndex = ColumnLookup.indexOf(statement, "last_delivery_note_number");
                        final int lastExpenseNumberIndex = ColumnLookup.indexOf(statement, "last_expense_number");
                        final int currencyCountryIndex = ColumnLookup.indexOf(statement, "currency_country");
                        final int countryCodeIndex = ColumnLookup.indexOf(statement, "country_code");
                        final int currencyCodeIndex = ColumnLookup.indexOf(statement, "currency_code");
                        final int currencySymbolIndex = ColumnLookup.indexOf(statement, "currency_symbol");
                        final int currencyFormatIndex = ColumnLookup.indexOf(statement, "currency_format");
                        final int dateFormatIndex = ColumnLookup.indexOf(statement, "date_format");
                        final int decimalDigitsIndex = ColumnLookup.indexOf(statement, "decimal_digits");
                        final int dateFormatPatternIndex = ColumnLookup.indexOf(statement, "date_format_pattern");
                        final int currencyFormatPatternIndex = ColumnLookup.indexOf(statement, "currency_format_pattern");
                        final int languageCodeIndex = ColumnLookup.indexOf(statement, "languageCode");
                        final int languageNameIndex = ColumnLookup.indexOf(statement, "languageName");
                        final int invoiceNumberIndex = ColumnLookup.indexOf(statement, "invoice_number");
                        final int issueDateIndex = ColumnLookup.indexOf(statement, "invoice_issue_date");
                        final int invoiceCreatedOnIndex = ColumnLookup.indexOf(statement, "invoice_created_on");
                        final int invoiceUpdatedOnIndex = ColumnLookup.indexOf(statement, "invoice_updated_on");
                        final int dueDaysIndex = ColumnLookup.indexOf(statement, "invoice_due_days");
                        final int dueDateIndex = ColumnLookup.indexOf(statement, "invoice_due_date");
                        final int poNumberIndex = ColumnLookup.indexOf(statement, "invoice_po_number");
                        final int titleIndex = ColumnLookup.indexOf(statement, "invoice_title");
                        final int titleForNumberIndex = ColumnLookup.indexOf(statement, "invoice_title_for_number");
                        final int toLabelIndex = ColumnLookup.indexOf(statement, "invoice_to_label");
                        final int clientIdIndex = ColumnLookup.indexOf(statement, "client_id");
                        final int clientBusinessIdIndex = ColumnLookup.indexOf(statement, "client_business_id");
                        final int clientNameIndex = ColumnLookup.indexOf(statement, "client_name");
                        final int clientEmailIndex = ColumnLookup.indexOf(statement, "client_email");
                        final int clientPhoneIndex = ColumnLookup.indexOf(statement, "client_phone");
                        final int clientBillingL1Index = ColumnLookup.indexOf(statement, "client_billing_address_l1");
                        final int clientBillingL2Index = ColumnLookup.indexOf(statement, "client_billing_address_l2");
                        final int clientShippingL1Index = ColumnLookup.indexOf(statement, "client_shipping_address_l1");
                        final int clientShippingL2Index = ColumnLookup.indexOf(statement, "client_shipping_address_l2");
                        final int clientDetailIndex = ColumnLookup.indexOf(statement, "client_detail");
                        final int clientTaxNameIndex = ColumnLookup.indexOf(statement, "client_tax_name");
                        final int clientTaxIdIndex = ColumnLookup.indexOf(statement, "client_tax_id");
                        final int discountValueIndex = ColumnLookup.indexOf(statement, "discount_value");
                        final int discountTypeIndex = ColumnLookup.indexOf(statement, "discount_type");
                        final int signatureIdIndex = ColumnLookup.indexOf(statement, "signature_id");
                        final int signatureBusinessIdIndex = ColumnLookup.indexOf(statement, "signature_business_id");
                        final int signatureDataIndex = ColumnLookup.indexOf(statement, "signature_data");
                        final int autoBoldIndex = ColumnLookup.indexOf(statement, "make_auto_bold");
                        // The signature's timestamp comes from created_at, a different column from
                        // created_on, which feeds the business.
                        final int signatureCreatedAtIndex = ColumnLookup.indexOf(statement, "created_at");
                        // The list stays empty when no row matches. An empty result is an empty
                        // list, never null.
                        final ArrayList<Invoice> collection = new ArrayList<>();
                        // Each step() moves to the next row, and the loop ends when it reports no
                        // more rows. Every iteration builds a fresh Business, DetailInfo, Client,
                        // Discount and Invoice, so no objects are shared between rows.
                        while (statement.step()) {
                            final long businessIdValue = statement.getLong(businessIdIndex);
                            final String businessName = statement.getText(businessNameIndex);
                            final String businessEmail = statement.getText(businessEmailIndex);
                            final String businessPhone = statement.getText(businessPhoneIndex);
                            final String businessAddressL1 = statement.getText(businessAddressL1Index);
                            final String businessAddressL2 = statement.getText(businessAddressL2Index);
                            final String businessWebsite = statement.getText(businessWebsiteIndex);
                            final String lastInvoiceNumber = statement.getText(lastInvoiceNumberIndex);
                            final String lastEstimateNumber = statement.getText(lastEstimateNumberIndex);
                            // The logo blob is read only when the column is not NULL; otherwise
                            // the Business gets a null logo.
                            byte[] logo;
                            if (statement.isNull(businessLogoIndex)) {
                                logo = null;
                            }
                            else {
                                logo = statement.getBlob(businessLogoIndex);
                            }
                            // Flag columns are read as long, narrowed to int and tested against
                            // zero. For example, 1 or 2 gives true and 0 gives false.
                            final int defaultLogoFlag = (int)statement.getLong(defaultLogoIndex);
                            final boolean stampDefault = true;
                            final boolean isDefaultLogo = defaultLogoFlag != 0;
                            final int defaultDueDays = (int)statement.getLong(defaultDueDaysIndex);
                            // The template column is stored as text and turned into a Template by
                            // TemplateConverter.
                            final Template template = TemplateConverter.toTemplate(statement.getText(templateIndex));
                            final boolean paidStamp = ((int)statement.getLong(paidStampIndex) != 0) ? true : false;
                            // approvedStamp starts at true and is cleared only when the column is
                            // 0. This gives the same non-zero test as paidStamp, reached a
                            // different way.
                            boolean approvedStamp = stampDefault;
                            if ((int)statement.getLong(approvedStampIndex) == 0) {
                                approvedStamp = false;
                            }
                            final long createdOn = statement.getLong(createdOnIndex);
                            final long updatedOn = statement.getLong(updatedOnIndex);
                            // Columns read behind an isNull check map SQL NULL to a Java null
                            // explicitly. Columns read directly, such as the ones above, go to
                            // getText as they are.
                            String businessTaxName;
                            if (statement.isNull(businessTaxNameIndex)) {
                                businessTaxName = null;
                            }
                            else {
                                businessTaxName = statement.getText(businessTaxNameIndex);
                            }
                            String businessTaxId;
                            if (statement.isNull(businessTaxIdIndex)) {
                                businessTaxId = null;
                            }
                            else {
                                businessTaxId = statement.getText(businessTaxIdIndex);
                            }
                            String lastDeliveryNoteNumber;
                            if (statement.isNull(lastDeliveryNoteNumberIndex)) {
                                lastDeliveryNoteNumber = null;
                            }
                            else {
                                lastDeliveryNoteNumber = statement.getText(lastDeliveryNoteNumberIndex);
                            }
                            String lastExpenseNumber;
                            if (statement.isNull(lastExpenseNumberIndex)) {
                                lastExpenseNumber = null;
                            }
                            else {
                                lastExpenseNumber = statement.getText(lastExpenseNumberIndex);
                            }
                            // The currency and language columns below feed the CurrencyInfo and
                            // LanguageInfo built inline in the Business constructor.
                            final String currencyCountry = statement.getText(currencyCountryIndex);
                            final String countryCode = statement.getText(countryCodeIndex);
                            final String currencyCodeValue = statement.getText(currencyCodeIndex);
                            final String currencySymbol = statement.getText(currencySymbolIndex);
                            final int currencyFormat = (int)statement.getLong(currencyFormatIndex);
                            final int dateFormat = (int)statement.getLong(dateFormatIndex);
                            final int decimalDigits = (int)statement.getLong(decimalDigitsIndex);
                            final String dateFormatPattern = statement.getText(dateFormatPatternIndex);
                            final String currencyFormatPattern = statement.getText(currencyFormatPatternIndex);
                            final String languageCode = statement.getText(languageCodeIndex);
                            final String languageName = statement.getText(languageNameIndex);
                            // The Business is built positionally. Its argument order must match
                            // the constructor's parameter order, because many neighbouring
                            // parameters share the String or long type and would compile even if
                            // swapped.
                            final Business business = new Business(businessIdValue, new CurrencyInfo(currencyCountry, countryCode, currencyCodeValue, currencySymbol, currencyFormat, dateFormat, decimalDigits, dateFormatPattern, currencyFormatPattern), new LanguageInfo(languageCode, languageName), businessName, businessEmail, businessPhone, businessAddressL1, businessAddressL2, businessWebsite, lastInvoiceNumber, lastEstimateNumber, logo, isDefaultLogo, defaultDueDays, template, paidStamp, approvedStamp, createdOn, updatedOn, businessTaxName, businessTaxId, lastDeliveryNoteNumber, lastExpenseNumber);
                            final String invoiceNumber = statement.getText(invoiceNumberIndex);
                            // The issue, created, updated and due values are passed on as raw
                            // longs, with no conversion here.
                            final long issueDate = statement.getLong(issueDateIndex);
                            final long invoiceCreatedOn = statement.getLong(invoiceCreatedOnIndex);
                            final long invoiceUpdatedOn = statement.getLong(invoiceUpdatedOnIndex);
                            final int dueDays = (int)statement.getLong(dueDaysIndex);
                            final long dueDate = statement.getLong(dueDateIndex);
                            final String poNumber = statement.getText(poNumberIndex);
                            final String title = statement.getText(titleIndex);
                            // Both the title-for-number and the to-label may be NULL in the row
                            // and become null in the DetailInfo.
                            String titleForNumber;
                            if (statement.isNull(titleForNumberIndex)) {
                                titleForNumber = null;
                            }
                            else {
                                titleForNumber = statement.getText(titleForNumberIndex);
                            }
                            String toLabel;
                            if (statement.isNull(toLabelIndex)) {
                                toLabel = null;
                            }
                            else {
                                toLabel = statement.getText(toLabelIndex);
                            }
                            // DetailInfo is also built positionally, from the ten invoice-detail
                            // values read just above.
                            final DetailInfo detailInfo = new DetailInfo(invoiceNumber, issueDate, invoiceCreatedOn, invoiceUpdatedOn, dueDays, dueDate, poNumber, title, titleForNumber, toLabel);
                            // Unlike Business, the Client is filled through setters, so field
                            // order here does not matter.
                            final Client client = new Client();
                            client.setClientId(statement.getLong(clientIdIndex));
                            client.setClientBusinessId(statement.getLong(clientBusinessIdIndex));
                            client.setClientName(statement.getText(clientNameIndex));
                            client.setClientEmail(statement.getText(clientEmailIndex));
                            client.setClientPhone(statement.getText(clientPhoneIndex));
                            client.setClientBillingAddressL1(statement.getText(clientBillingL1Index));
                            client.setClientBillingAddressL2(statement.getText(clientBillingL2Index));
                            client.setClientShippingAddressL1(statement.getText(clientShippingL1Index));
                            client.setClientShippingAddressL2(statement.getText(clientShippingL2Index));
                            client.setClientDetail(statement.getText(clientDetailIndex));
                            // Only the client's tax name and tax id get an explicit NULL check.
                            if (statement.isNull(clientTaxNameIndex)) {
                                client.setClientTaxName(null);
                            }
                            else {
                                client.setClientTaxName(statement.getText(clientTaxNameIndex));
                            }
                            if (statement.isNull(clientTaxIdIndex)) {
                                client.setClientTaxId(null);
                            }
                            else {
                                client.setClientTaxId(statement.getText(clientTaxIdIndex));
                            }
                            // The discount value text goes through the same
                            // DecimalConverter.parseBigDecimal used for the invoice amounts, and
                            // the type text is converted by DiscountConverter.toDiscountType.
                            final BigDecimal bigDecimal = DecimalConverter.parseBigDecimal(statement.getText(discountValueIndex));
                            final DiscountType discountType = DiscountConverter.toDiscountType(statement.getText(discountTypeIndex));
                            final Discount discount = new Discount(bigDecimal, discountType);
                            // The signature stays null when all of its joined columns are null
                            Signature signature = null;
                            if (!statement.isNull(signatureIdIndex) || !statement.isNull(signatureBusinessIdIndex) || !statement.isNull(signatureDataIndex) || !statement.isNull(autoBoldIndex) || !statement.isNull(signatureCreatedAtIndex)) {
                                // Once any one of the five signature columns is non-NULL, all five
                                // are read, including those that may be NULL.
                                final long signatureId = statement.getLong(signatureIdIndex);
                                final long signatureBusinessId = statement.getLong(signatureBusinessIdIndex);
                                final byte[] signatureData = statement.getBlob(signatureDataIndex);
                                // auto-bold uses the same non-zero flag test as the business
                                // flags.
                                final boolean autoBold = (int)statement.getLong(autoBoldIndex) != 0;
                                final long signatureCreatedAt = statement.getLong(signatureCreatedAtIndex);
                                signature = new Signature(signatureId, signatureBusinessId, signatureData, autoBold, signatureCreatedAt);
                            }
                            // The Invoice is filled through setters from the invoice's own
                            // columns, and then the nested objects built above are attached.
                            final Invoice invoice = new Invoice();
                            invoice.setInvoiceId(statement.getLong(i));
                            // The list and amount columns are stored as text and parsed by their
                            // converters on every row.
                            invoice.setItems(ItemListConverter.parseItemList(statement.getText(items)));
                            invoice.setSubTotalAmount(DecimalConverter.parseBigDecimal(statement.getText(subTotalAmount)));
                            invoice.setTotalAmount(DecimalConverter.parseBigDecimal(statement.getText(totalAmount)));
                            invoice.setTotalTaxAmount(DecimalConverter.parseBigDecimal(statement.getText(totalTaxAmount)));
                            invoice.setTotalDiscountAmount(DecimalConverter.parseBigDecimal(statement.getText(totalDiscountAmount)));
                            invoice.setTotalShippingAmount(DecimalConverter.parseBigDecimal(statement.getText(totalShippingAmount)));
                            invoice.setTaxList(TaxListConverter.toTaxList(statement.getText(taxList)));
                            invoice.setPaymentMethodList(PaymentMethodConverter.toPaymentMethodList(statement.getText(paymentMethodList)));
                            invoice.setTermsConditionsList(TaxListConverter.toTermsConditionsList(statement.getText(termsConditionsList)));
                            // The status text is converted back into an InvoiceStatus with
                            // toStatus, while binding uses fromStatus.
                            invoice.setInvoiceStatus(InvoiceStatusConverter.toStatus(statement.getText(invoiceStatus)));
                            invoice.setPartiallyPaidAmount(DecimalConverter.parseBigDecimal(statement.getText(partiallyPaidAmount)));
                            invoice.setExportCount((int)statement.getLong(exportCount));
                            // For the nullable text columns from here on, SQL NULL reaches the
                            // converter as a Java null. What the converter then yields is up to
                            // that converter.
                            String advanceAmountText;
                            if (statement.isNull(totalAdvanceAmount)) {
                                advanceAmountText = null;
                            }
                            else {
                                advanceAmountText = statement.getText(totalAdvanceAmount);
                            }
                            invoice.setTotalAdvanceAmount(DecimalConverter.parseBigDecimal(advanceAmountText));
                            String balanceDueText;
                            if (statement.isNull(totalBalanceDue)) {
                                balanceDueText = null;
                            }
                            else {
                                balanceDueText = statement.getText(totalBalanceDue);
                            }
                            invoice.setTotalBalanceDue(DecimalConverter.parseBigDecimal(balanceDueText));
                            String attachmentsText;
                            if (statement.isNull(attachments)) {
                                attachmentsText = null;
                            }
                            else {
                                attachmentsText = statement.getText(attachments);
                            }
                            // The attachments column is converted by
                            // DiscountConverter.toAttachments.
                            invoice.setAttachments(DiscountConverter.toAttachments(attachmentsText));
                            if (statement.isNull(uuid)) {
                                invoice.setUuid(null);
                            }
                            else {
                                invoice.setUuid(statement.getText(uuid));
                            }
                            String roundOffAmountText;
                            if (statement.isNull(roundOffAmountIndex)) {
                                roundOffAmountText = null;
                            }
                            else {
                                roundOffAmountText = statement.getText(roundOffAmountIndex);
                            }
                            invoice.setRoundOffAmount(DecimalConverter.parseBigDecimal(roundOffAmountText));
                            String roundOffMethodText;
                            if (statement.isNull(roundOffMethodIndex)) {
                                roundOffMethodText = null;
                            }
                            else {
                                roundOffMethodText = statement.getText(roundOffMethodIndex);
                            }
                            // The round-off method text is converted by
                            // NoteListConverter.toRoundOffMethod, and the note list below is
                            // converted by the same class.
                            invoice.setRoundOffMethod(NoteListConverter.toRoundOffMethod(roundOffMethodText));
                            boolean archived;
                            // is_archived uses the same non-zero test as the other flags.
                            if ((int)statement.getLong(isArchived) != 0) {
                                archived = true;
                            }
                            else {
                                archived = false;
                            }
                            invoice.setArchived(archived);
                            // archived_on and paid_on are read as plain longs with no NULL check.
                            invoice.setArchivedOn(statement.getLong(archivedOnIndex));
                            invoice.setPaidOn(statement.getLong(paidOn));
                            String noteListText;
                            if (statement.isNull(noteListIndex)) {
                                noteListText = null;
                            }
                            else {
                                noteListText = statement.getText(noteListIndex);
                            }
                            invoice.setNoteList(NoteListConverter.toNoteList(noteListText));
                            // The nested objects are attached last. signature may still be null
                            // here, when all its columns were NULL.
                            invoice.setBusinessInfo(business);
                            invoice.setInvoiceDetail(detailInfo);
                            invoice.setClientInfo(client);
                            invoice.setDiscount(discount);
                            invoice.setSignature(signature);
                            collection.add(invoice);
                        }
                        // The statement is closed by the finally block after this return value is
                        // computed, so the list is already complete when the statement closes.
                        return collection;
                    }
                    finally {
                        statement.close();
                    }
                }
                // Kind 3 sums partially_paid_amount and kind 2 sums total_amount. Each returns the
                // helper's Double, or null when nothing matches.
                case 3:
                    return this.sumPartiallyPaidAmount(db);
                case 2:
                    return this.sumTotalAmount(db);
                case 1: {
                    Database database = (Database) db;
                    // The filters and placeholder order are the same as in the list query, so the
                    // eight bindings below are identical.
                    final String sql = "SELECT COUNT(*) FROM invoices WHERE business_id=? AND invoice_status =? AND currency_code=? AND client_id=? AND (? IS NULL OR invoice_issue_date >= ?) AND (? IS NULL OR invoice_issue_date <= ?)";
                    final SqlStatement statement = database.compileStatement(sql);
                    int value;
                    try {
                        statement.bindLong(1, this.businessId);
                        final InvoiceStatusConverter invoiceStatusConverter = this.converters.invoiceStatusConverter;
                        statement.bindText(2, InvoiceStatusConverter.fromStatus(this.invoiceStatus));
                        statement.bindText(3, this.currencyCode);
                        statement.bindLong(4, this.clientId);
                        if (this.issueDateFrom == null) {
                            statement.bindNull(5);
                        }
                        else {
                            statement.bindLong(5, this.issueDateFrom);
                        }
                        if (this.issueDateFrom == null) {
                            statement.bindNull(6);
                        }
                        else {
                            statement.bindLong(6, this.issueDateFrom);
                        }
                        if (this.issueDateTo == null) {
                            statement.bindNull(7);
                        }
                        else {
                            statement.bindLong(7, this.issueDateTo);
                        }
                        if (this.issueDateTo == null) {
                            statement.bindNull(8);
                        }
                        else {
                            statement.bindLong(8, this.issueDateTo);
                        }
                        // SQL COUNT always returns one row, so the 0 fallback applies only if
                        // step() reports no row. The long count is narrowed to int.
                        if (statement.step()) {
                            value = (int)statement.getLong(0);
                        }
                        else {
                            value = 0;
                        }
                    }
                    finally {
                        statement.close();
                    }
                    // The int is autoboxed to an Integer, because execute returns Object.
                    return value;
                }
                default: {
                    Database database = (Database) db;
                    // The only extra filter is total_advance_amount > 0. It adds no placeholder,
                    // so the eight bindings keep the same positions as in the other queries.
                    final String sql = "SELECT COUNT(*) FROM invoices WHERE business_id=? AND invoice_status =? AND currency_code=?  AND client_id=? AND total_advance_amount > 0 AND (? IS NULL OR invoice_issue_date >= ?) AND (? IS NULL OR invoice_issue_date <= ?)";
                    final SqlStatement statement = database.compileStatement(sql);
                    int value2;
                    try {
                        statement.bindLong(1, this.businessId);
                        final InvoiceStatusConverter invoiceStatusConverter = this.converters.invoiceStatusConverter;
                        statement.bindText(2, InvoiceStatusConverter.fromStatus(this.invoiceStatus));
                        statement.bindText(3, this.currencyCode);
                        statement.bindLong(4, this.clientId);
                        if (this.issueDateFrom == null) {
                            statement.bindNull(5);
                        }
                        else {
                            statement.bindLong(5, this.issueDateFrom);
                        }
                        if (this.issueDateFrom == null) {
                            statement.bindNull(6);
                        }
                        else {
                            statement.bindLong(6, this.issueDateFrom);
                        }
                        if (this.issueDateTo == null) {
                            statement.bindNull(7);
                        }
                        else {
                            statement.bindLong(7, this.issueDateTo);
                        }
                        if (this.issueDateTo == null) {
                            statement.bindNull(8);
                        }
                        else {
                            statement.bindLong(8, this.issueDateTo);
                        }
                        // This uses the same single-row COUNT handling as kind 1, with 0 when no
                        // row is reported.
                        if (statement.step()) {
                            value2 = (int)statement.getLong(0);
                        }
                        else {
                            value2 = 0;
                        }
                    }
                    finally {
                        statement.close();
                    }
                    return value2;
                }
            }
        }
        catch (Throwable thrown) {
            // Throwables from every branch, including errors from the statement or the converters,
            // leave execute unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is erased, so it checks nothing, and the original
        // throwable object is thrown as it is.
        throw (T) thrown;
    }
}
