/*
 * Runs one parameterised SQLite query against the invoices table and turns each matching row into
 * a fully populated Invoice. The constructor fixes a business id, an optional status, an archive
 * flag, a sort mode and a ConverterHolder. invoke then receives the database as a plain Object,
 * casts it to DatabaseStatementSource, compiles the SQL string picked by sortMode and binds the
 * same four parameters in every branch. Each branch walks the rows and builds the nested business,
 * currency, language, detail, client, discount and signature values from that same row, then
 * attaches them to a new Invoice. The statement is closed in a finally block, and the list keeps
 * the row order the SQL produced.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.clientitem.Client;
import com.galvenix.invoiceapp.data.models.commons.Discount;
import com.galvenix.invoiceapp.data.models.commons.LanguageInfo;
import com.galvenix.invoiceapp.data.models.document.DetailInfo;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.document.Signature;

import java.util.ArrayList;

/**
 * Lists the invoices of a business, filtered by status (null means any) and archive flag,
 * in one of six orders chosen by sortMode.
 */
public final class InvoiceListQuery implements Function1<Object, Object> {
    /**
     * Picks the ORDER BY clause in invoke. Modes 0 and 2 order by invoice_number ascending and
     * descending. Modes 1 and 3 order by total_amount, with invoice_id breaking ties. Mode 4
     * orders by invoice_issue_date ascending with invoice_id. Every other value, negative ones
     * included, reaches the default branch, which orders by issue date descending, so 5, 42 and -1
     * all behave alike. The value is only matched against the case labels and never validated.
     */
    public final int sortMode;
    /**
     * Bound as the first placeholder against business_id. Because the WHERE clause demands
     * equality, every Business built from a returned row carries this same id, and rows stored for
     * any other business id never reach the loop.
     */
    public final long businessId;
    /**
     * Optional filter. When null, the two placeholders that mention the status are both bound to
     * SQL NULL and the condition accepts every status. Otherwise both receive the enum constant's
     * name() text, and only rows whose invoice_status holds exactly that text come back.
     */
    public final Invoice.InvoiceStatus status;
    /**
     * Holder supplied by the caller. invoke copies it into a local at the start, and each branch
     * reads its statusConverter field while binding and its templateConverter field once per row.
     */
    public final ConverterHolder converters;
    /**
     * Bound as 1 for true and 0 for false against is_archived, so a row matches only when its
     * stored value equals that integer. A row storing 2, for instance, is returned for neither
     * setting.
     */
    public final boolean archived;

    /**
     * Stores the five inputs as given, with no checks. A null status is legal and means any
     * status. sortMode needs no range check because values outside 0 to 4 select the default
     * ordering in invoke. All fields are final, so one instance always compiles the same SQL with
     * the same bound values.
     */
    public InvoiceListQuery(long businessId, Invoice.InvoiceStatus status,
        ConverterHolder converters, boolean archived, int sortMode) {
        this.sortMode = sortMode;
        this.businessId = businessId;
        this.status = status;
        this.converters = converters;
        this.archived = archived;
    }

    /**
     * Expects database to be a DatabaseStatementSource. Any other non-null object makes the cast
     * throw ClassCastException before a statement exists; a null one passes the cast and then
     * fails with NullPointerException when compileStatement is called on it. The result is an
     * ArrayList of Invoice, typed as Object to fit Function1. It is empty when no row matches and
     * never null on a normal return. Each call compiles, runs and closes its own statement, so
     * calling the same instance again reruns the query and yields a fresh list.
     */
    @Override
    public final Object invoke(Object database) {
        // Local copies of the final fields. Every branch reads these, so each branch sees exactly
        // the values the constructor stored.
        var sortMode = this.sortMode;
        var businessId = this.businessId;
        var status = this.status;
        var binderProvider = this.converters;
        var archived = this.archived;
        // A switch expression: every arm yields its list from inside a try, and that arm's finally
        // runs before the value leaves the switch. The statement is therefore already closed by
        // the time invoke hands the list back.
        return switch (sortMode) {
            // Mode 0 sorts ascending by invoice_number with no second key. Rows that share an
            // invoice number come back in an order SQLite does not fix, which can differ between
            // calls.
            case 0 -> {
                // The status is tested twice, first for NULL and then for equality. With status
                // null, the IS NULL arm is true and the OR accepts every row. With a non-null
                // status whose name() is N, the IS NULL arm is false and the row must have
                // invoice_status = N. The four placeholders are numbered 1 to 4 from left to
                // right, and the binds below follow that numbering.
                var sql = "SELECT * FROM invoices WHERE business_id=? AND "
                        + "(? IS NULL OR invoice_status = ?) AND is_archived = ? "
                        + "ORDER BY invoice_number ASC";
                // Compiled before the try. If compiling throws, there is no statement to close and
                // the exception simply propagates; once it succeeds, the finally at the end of
                // this arm is responsible for closing it.
                var stmt = ((DatabaseStatementSource) database).compileStatement(sql);
                var binderProvider_1 = binderProvider;
                try {
                    // Placeholder 1 receives the raw long, which SQLite compares against
                    // business_id.
                    stmt.bindLong(1, businessId);
                    var it = status;
                    var binderProvider_2 = binderProvider_1;
                    String str;
                    // A null status becomes a null string so that the step below binds SQL NULL.
                    // Otherwise the text is the enum constant's declared name, which is exactly
                    // what invoice_status must contain for the equality test to succeed.
                    if (it == null) {
                        str = null;
                    } else {
                        var converter = binderProvider_2.statusConverter;
                        str = it.name();
                    }
                    // Binding NULL here is what makes placeholder 2 satisfy the IS NULL test and
                    // opens the filter to every status. A non-null name makes that test false and
                    // leaves the decision to placeholder 3.
                    if (str == null) {
                        stmt.bindNull(2);
                    } else {
                        stmt.bindString(2, str);
                    }
                    // Placeholder 3 gets a value derived from the same status as placeholder 2, so
                    // the two are always both NULL or both the same name. The filter depends on
                    // that pairing: text at 2 with NULL at 3 would match nothing.
                    var it_1 = status;
                    String str_1;
                    if (it_1 == null) {
                        str_1 = null;
                    } else {
                        var converter_1 = binderProvider_2.statusConverter;
                        str_1 = it_1.name();
                    }
                    // The NULL case never decides anything at placeholder 3. An equality with NULL
                    // is unknown in SQL, but when this is NULL placeholder 2 is NULL as well and
                    // the OR is already true, so rows are accepted regardless.
                    if (str_1 == null) {
                        stmt.bindNull(3);
                    } else {
                        stmt.bindString(3, str_1);
                    }
                    // Booleans are stored as integers, so true becomes 1 and false becomes 0 for
                    // placeholder 4.
                    var _tmp = archived ? 1 : 0;
                    stmt.bindLong(4, _tmp);
                    // Each call below takes the statement and one column name, and its result is
                    // kept as the position that the getters in the loop pass for that column. The
                    // calls run once per query, before the first next(), because SELECT * gives
                    // every row the same column layout. Any name added here must match the
                    // invoices table as written.
                    var _cursorIndexOfInvoiceId = gr
                            .d(stmt, "invoice_id");
                    var _cursorIndexOfItemList = gr
                            .d(stmt, "item_list");
                    var _cursorIndexOfSubTotalAmount = gr
                            .d(stmt, "subtotal_amount");
                    var _cursorIndexOfTotalAmount = gr
                            .d(stmt, "total_amount");
                    var _cursorIndexOfTotalTaxAmount = gr
                            .d(stmt, "total_tax_amount");
                    var _cursorIndexOfTotalDiscountAmount = gr
                            .d(stmt, "total_discount_amount");
                    var _cursorIndexOfTotalShippingAmount = gr
                            .d(stmt, "total_shipping_amount");
                    var _cursorIndexOfTaxList = gr
                            .d(stmt, "tax_list");
                    var _cursorIndexOfPaymentMethodList = gr
                            .d(stmt, "payment_method_list");
                    var _cursorIndexOfTermsConditionsList = gr
                            .d(stmt, "terms_conditions_list");
                    var _cursorIndexOfInvoiceStatus = gr
                            .d(stmt, "invoice_status");
                    var _cursorIndexOfPartiallyPaidAmount = gr
                            .d(stmt, "partially_paid_amount");
                    var _cursorIndexOfExportCount = gr
                            .d(stmt, "export_count");
                    var _cursorIndexOfTotalAdvanceAmount = gr
                            .d(stmt, "total_advance_amount");
                    var _cursorIndexOfTotalBalanceDue = gr
                            .d(stmt, "total_balance_due");
                    var _cursorIndexOfAttachments = gr
                            .d(stmt, "attachments");
                    var _cursorIndexOfUuid = gr.d(stmt, "uuid");
                    var _cursorIndexOfRoundOffAmount = gr
                            .d(stmt, "round_off_amount");
                    var _cursorIndexOfRoundOffMethod = gr
                            .d(stmt, "round_off_method");
                    var _cursorIndexOfIsArchived = gr
                            .d(stmt, "is_archived");
                    var _cursorIndexOfArchivedOn = gr
                            .d(stmt, "archived_on");
                    var _cursorIndexOfPaidOn = gr.d(stmt, "paid_on");
                    var _cursorIndexOfNoteList = gr
                            .d(stmt, "note_list");
                    // The business columns start here. They live in the invoices row itself, since
                    // the query has no join, so each invoice carries the business values stored in
                    // its own row.
                    var _cursorIndexOfBusinessId = gr
                            .d(stmt, "business_id");
                    var _cursorIndexOfBusinessName = gr
                            .d(stmt, "business_name");
                    var _cursorIndexOfBusinessEmail = gr
                            .d(stmt, "business_email");
                    var _cursorIndexOfBusinessPhone = gr
                            .d(stmt, "business_phone");
                    var _cursorIndexOfBusinessBillingAddressL1 = gr
                            .d(stmt, "business_billing_address_l1");
                    var _cursorIndexOfBusinessBillingAddressL2 = gr
                            .d(stmt, "business_billing_address_l2");
                    var _cursorIndexOfBusinessWebsite = gr
                            .d(stmt, "business_website");
                    var _cursorIndexOfLastInvoiceNumber = gr
                            .d(stmt, "last_invoice_number");
                    var _cursorIndexOfLastEstimateNumber = gr
                            .d(stmt, "last_estimate_number");
                    var _cursorIndexOfBusinessLogo = gr
                            .d(stmt, "business_logo");
                    var _cursorIndexOfIsDefaultLogo = gr
                            .d(stmt, "is_default_logo");
                    var _cursorIndexOfDefaultDueDays = gr
                            .d(stmt, "default_due_days");
                    var _cursorIndexOfTemplate = gr
                            .d(stmt, "template");
                    var _cursorIndexOfPaidStampOnInvoice = gr
                            .d(stmt, "paid_stamp_on_invoice");
                    var _cursorIndexOfApprovedStampOnEstimate = gr
                            .d(stmt, "approved_stamp_on_estimate");
                    // created_on and updated_on belong to the business part of the row. The
                    // invoice's own timestamps are invoice_created_on and invoice_updated_on
                    // further down, held in the variables ending in _1.
                    var _cursorIndexOfCreatedOn = gr
                            .d(stmt, "created_on");
                    var _cursorIndexOfUpdatedOn = gr
                            .d(stmt, "updated_on");
                    var _cursorIndexOfBusinessTaxName = gr
                            .d(stmt, "business_tax_name");
                    var _cursorIndexOfBusinessTaxId = gr
                            .d(stmt, "business_tax_id");
                    var _cursorIndexOfLastDeliveryNoteNumber = gr
                            .d(stmt, "last_delivery_note_number");
                    var _cursorIndexOfLastExpenseNumber = gr
                            .d(stmt, "last_expense_number");
                    // Currency columns, later grouped into CurrencyInfo. Like the business fields,
                    // they are read from the same invoices row.
                    var _cursorIndexOfCurrencyCountry = gr
                            .d(stmt, "currency_country");
                    var _cursorIndexOfCountryCode = gr
                            .d(stmt, "country_code");
                    var _cursorIndexOfCurrencyCode = gr
                            .d(stmt, "currency_code");
                    var _cursorIndexOfCurrencySymbol = gr
                            .d(stmt, "currency_symbol");
                    var _cursorIndexOfCurrencyFormat = gr
                            .d(stmt, "currency_format");
                    var _cursorIndexOfDateFormat = gr
                            .d(stmt, "date_format");
                    var _cursorIndexOfDecimalDigits = gr
                            .d(stmt, "decimal_digits");
                    var _cursorIndexOfDateFormatPattern = gr
                            .d(stmt, "date_format_pattern");
                    var _cursorIndexOfCurrencyFormatPattern = gr
                            .d(stmt, "currency_format_pattern");
                    // These two column names are camelCase while the rest use underscores. The
                    // strings must stay exactly as they are to match the table.
                    var _cursorIndexOfLanguageCode = gr
                            .d(stmt, "languageCode");
                    var _cursorIndexOfLanguageName = gr
                            .d(stmt, "languageName");
                    // Start of the invoice detail columns that later form DetailInfo.
                    // invoice_number is also the sort key of modes 0 and 2.
                    var _cursorIndexOfInvoiceNumber = gr
                            .d(stmt, "invoice_number");
                    var _cursorIndexOfIssueDate = gr
                            .d(stmt, "invoice_issue_date");
                    var _cursorIndexOfCreatedOn_1 = gr
                            .d(stmt, "invoice_created_on");
                    var _cursorIndexOfUpdatedOn_1 = gr
                            .d(stmt, "invoice_updated_on");
                    var _cursorIndexOfDueDays = gr
                            .d(stmt, "invoice_due_days");
                    var _cursorIndexOfDueDate = gr
                            .d(stmt, "invoice_due_date");
                    var _cursorIndexOfPoNumber = gr
                            .d(stmt, "invoice_po_number");
                    var _cursorIndexOfInvoiceTitle = gr
                            .d(stmt, "invoice_title");
                    // Despite its name, this variable holds the position of
                    // invoice_title_for_number, which later feeds the title-for-number argument of
                    // DetailInfo. invoice_title itself is the variable just above.
                    var _cursorIndexOfInvoiceTitle_1 = gr
                            .d(stmt, "invoice_title_for_number");
                    var _cursorIndexOfInvoiceToLabel = gr
                            .d(stmt, "invoice_to_label");
                    // Client columns, copied into a Client through setters inside the loop.
                    var _cursorIndexOfClientId = gr
                            .d(stmt, "client_id");
                    var _cursorIndexOfClientBusinessId = gr
                            .d(stmt, "client_business_id");
                    var _cursorIndexOfClientName = gr
                            .d(stmt, "client_name");
                    var _cursorIndexOfClientEmail = gr
                            .d(stmt, "client_email");
                    var _cursorIndexOfClientPhone = gr
                            .d(stmt, "client_phone");
                    var _cursorIndexOfClientBillingAddressL1 = gr
                            .d(stmt, "client_billing_address_l1");
                    var _cursorIndexOfClientBillingAddressL2 = gr
                            .d(stmt, "client_billing_address_l2");
                    var _cursorIndexOfClientShippingAddressL1 = gr
                            .d(stmt, "client_shipping_address_l1");
                    var _cursorIndexOfClientShippingAddressL2 = gr
                            .d(stmt, "client_shipping_address_l2");
                    var _cursorIndexOfClientDetail = gr
                            .d(stmt, "client_detail");
                    var _cursorIndexOfClientTaxName = gr
                            .d(stmt, "client_tax_name");
                    var _cursorIndexOfClientTaxId = gr
                            .d(stmt, "client_tax_id");
                    // Discount value and type, combined into one Discount per row.
                    var _cursorIndexOfDiscountValue = gr
                            .d(stmt, "discount_value");
                    var _cursorIndexOfDiscountType = gr
                            .d(stmt, "discount_type");
                    // The five signature columns are tested together inside the loop to decide
                    // whether the row has a signature at all.
                    var _cursorIndexOfSignatureId = gr
                            .d(stmt, "signature_id");
                    var _cursorIndexOfSignatureBusinessId = gr
                            .d(stmt, "signature_business_id");
                    var _cursorIndexOfSignatureData = gr
                            .d(stmt, "signature_data");
                    var _cursorIndexOfMakeAutoBold = gr
                            .d(stmt, "make_auto_bold");
                    var _cursorIndexOfCreatedAt = gr
                            .d(stmt, "created_at");
                    // Filled in the order the ORDER BY produced, one Invoice per row. When no row
                    // matches, the loop body never runs and the empty list is yielded.
                    var _result = new ArrayList<Invoice>();
                    // next() moves to the following result row and returns false after the last
                    // one. Every getter in the body reads from the row it currently points at.
                    while (stmt.next()) {
                        // Because the WHERE clause fixed business_id, this value always equals the
                        // businessId the query was built with.
                        var _tmpBusinessId = stmt.getLong(_cursorIndexOfBusinessId);
                        // Columns read with a bare getString have no isNull guard. Whatever the
                        // statement returns for them goes into the Business constructor unchanged.
                        var _tmpBusinessName = stmt.getString(_cursorIndexOfBusinessName);
                        var _tmpBusinessEmail = stmt.getString(_cursorIndexOfBusinessEmail);
                        var _tmpBusinessPhone = stmt.getString(_cursorIndexOfBusinessPhone);
                        var _tmpBusinessBillingAddressL1 = stmt
                                .getString(_cursorIndexOfBusinessBillingAddressL1);
                        var _tmpBusinessBillingAddressL2 = stmt
                                .getString(_cursorIndexOfBusinessBillingAddressL2);
                        var _tmpBusinessWebsite = stmt
                                .getString(_cursorIndexOfBusinessWebsite);
                        var _tmpLastInvoiceNumber = stmt
                                .getString(_cursorIndexOfLastInvoiceNumber);
                        var _tmpLastEstimateNumber = stmt
                                .getString(_cursorIndexOfLastEstimateNumber);
                        // The logo is optional: a SQL NULL gives a null array, and any other value
                        // gives the stored bytes.
                        var _tmpBusinessLogo = stmt.isNull(_cursorIndexOfBusinessLogo)
                                                   ? null
                                                   : stmt
                                                           .getBlob(_cursorIndexOfBusinessLogo);
                        // Flags are read as long, narrowed to int, then compared with zero. 1
                        // gives true, 0 gives false, and any other nonzero int also gives true.
                        // The narrowing keeps only the low 32 bits, so a stored 4294967296 would
                        // read as false.
                        var _tmp_1 = (int) stmt.getLong(_cursorIndexOfIsDefaultLogo);
                        var _tmpIsDefaultLogo = _tmp_1 != 0;
                        // Default due days is stored as an integer and narrowed to int. A stored
                        // value beyond the int range would wrap under Java's narrowing rules.
                        var _tmpDefaultDueDays = (int) stmt
                                .getLong(_cursorIndexOfDefaultDueDays);
                        // The stored template text is handed to Converters.parseTemplate, whose
                        // result becomes the Business template. Handling of unknown or null text
                        // is left to that method.
                        var _tmpTemplate = stmt.getString(_cursorIndexOfTemplate);
                        var templateConverter = binderProvider_1.templateConverter;
                        var _tmp_2 = Converters.parseTemplate(_tmpTemplate);
                        var _tmpTemplate_1 = _tmp_2;
                        // The same zero test as the logo flag, applied to the paid stamp here and
                        // to the approved stamp just after.
                        var _tmp_3 = (int) stmt.getLong(_cursorIndexOfPaidStampOnInvoice);
                        var _tmpPaidStampOnInvoice = _tmp_3 != 0;
                        var _tmp_4 = (int) stmt
                                .getLong(_cursorIndexOfApprovedStampOnEstimate);
                        var _tmpApprovedStampOnEstimate = _tmp_4 != 0;
                        // Business creation and update times, read as raw longs with no
                        // conversion.
                        var _tmpCreatedOn = stmt.getLong(_cursorIndexOfCreatedOn);
                        var _tmpUpdatedOn = stmt.getLong(_cursorIndexOfUpdatedOn);
                        // Tax name, tax id and the delivery-note and expense counters are the
                        // nullable business fields. Each is read only after isNull reports a
                        // value; otherwise null goes into Business.
                        var _tmpBusinessTaxName = stmt
                                .isNull(_cursorIndexOfBusinessTaxName)
                                                  ? null
                                                  : stmt
                                                          .getString(_cursorIndexOfBusinessTaxName);
                        var _tmpBusinessTaxId = stmt.isNull(_cursorIndexOfBusinessTaxId)
                                                ? null
                                                : stmt
                                                        .getString(_cursorIndexOfBusinessTaxId);
                        var _tmpLastDeliveryNoteNumber = stmt
                                .isNull(_cursorIndexOfLastDeliveryNoteNumber)
                                                         ? null
                                                         : stmt
                                                                 .getString(
                                                                     _cursorIndexOfLastDeliveryNoteNumber);
                        var _tmpLastExpenseNumber = stmt
                                .isNull(_cursorIndexOfLastExpenseNumber)
                                                    ? null
                                                    : stmt
                                                            .getString(_cursorIndexOfLastExpenseNumber);
                        // Currency text fields are read without guards, in the order CurrencyInfo
                        // expects them.
                        var _tmpCurrencyCountry = stmt
                                .getString(_cursorIndexOfCurrencyCountry);
                        var _tmpCountryCode = stmt.getString(_cursorIndexOfCountryCode);
                        var _tmpCurrencyCode = stmt.getString(_cursorIndexOfCurrencyCode);
                        var _tmpCurrencySymbol = stmt
                                .getString(_cursorIndexOfCurrencySymbol);
                        // Currency format, date format and decimal digits are stored as integers
                        // and narrowed to int before CurrencyInfo is built.
                        var _tmpCurrencyFormat = (int) stmt
                                .getLong(_cursorIndexOfCurrencyFormat);
                        var _tmpDateFormat = (int) stmt.getLong(_cursorIndexOfDateFormat);
                        var _tmpDecimalDigits = (int) stmt
                                .getLong(_cursorIndexOfDecimalDigits);
                        var _tmpDateFormatPattern = stmt
                                .getString(_cursorIndexOfDateFormatPattern);
                        var _tmpCurrencyFormatPattern = stmt
                                .getString(_cursorIndexOfCurrencyFormatPattern);
                        // CurrencyInfo takes its nine values by position, so the argument order
                        // must follow its constructor. Swapping two of the strings would still
                        // compile and silently exchange fields.
                        var _tmpCurrency = new CurrencyInfo(_tmpCurrencyCountry,
                                _tmpCountryCode, _tmpCurrencyCode, _tmpCurrencySymbol,
                                _tmpCurrencyFormat, _tmpDateFormat, _tmpDecimalDigits,
                                _tmpDateFormatPattern, _tmpCurrencyFormatPattern);
                        var _tmpLanguageCode = stmt.getString(_cursorIndexOfLanguageCode);
                        var _tmpLanguageName = stmt.getString(_cursorIndexOfLanguageName);
                        // Language code and name from the same row, grouped into LanguageInfo.
                        var _tmpLanguage = new LanguageInfo(_tmpLanguageCode,
                                _tmpLanguageName);
                        // Business receives 23 positional arguments: the id, then the CurrencyInfo
                        // and LanguageInfo built just above, then the scalar fields in the order
                        // they were read. The eight strings after the language share one type, so
                        // only reading the constructor confirms their order.
                        var _tmpBusiness = new Business(_tmpBusinessId, _tmpCurrency,
                                _tmpLanguage, _tmpBusinessName, _tmpBusinessEmail,
                                _tmpBusinessPhone, _tmpBusinessBillingAddressL1,
                                _tmpBusinessBillingAddressL2, _tmpBusinessWebsite,
                                _tmpLastInvoiceNumber, _tmpLastEstimateNumber,
                                _tmpBusinessLogo, _tmpIsDefaultLogo, _tmpDefaultDueDays,
                                _tmpTemplate_1, _tmpPaidStampOnInvoice,
                                _tmpApprovedStampOnEstimate, _tmpCreatedOn, _tmpUpdatedOn,
                                _tmpBusinessTaxName, _tmpBusinessTaxId,
                                _tmpLastDeliveryNoteNumber, _tmpLastExpenseNumber);
                        // Invoice detail values. Issue date, created and updated times and due
                        // date are raw longs; due days is an int.
                        var _tmpInvoiceNumber = stmt.getString(_cursorIndexOfInvoiceNumber);
                        // The issue date read here is the value that mode 4 and the default mode
                        // sort by.
                        var _tmpIssueDate = stmt.getLong(_cursorIndexOfIssueDate);
                        var _tmpCreatedOn_1 = stmt.getLong(_cursorIndexOfCreatedOn_1);
                        var _tmpUpdatedOn_1 = stmt.getLong(_cursorIndexOfUpdatedOn_1);
                        var _tmpDueDays = (int) stmt.getLong(_cursorIndexOfDueDays);
                        var _tmpDueDate = stmt.getLong(_cursorIndexOfDueDate);
                        var _tmpPoNumber = stmt.getString(_cursorIndexOfPoNumber);
                        var _tmpTitle = stmt.getString(_cursorIndexOfInvoiceTitle);
                        // Title-for-number and to-label are optional and become null for a SQL
                        // NULL. Number, po number and title are read with a plain getString.
                        var _tmpTitleForNumber = stmt.isNull(_cursorIndexOfInvoiceTitle_1)
                                                 ? null
                                                 : stmt
                                                         .getString(_cursorIndexOfInvoiceTitle_1);
                        var _tmpToLabel = stmt.isNull(_cursorIndexOfInvoiceToLabel)
                                          ? null
                                          : stmt.getString(_cursorIndexOfInvoiceToLabel);
                        // DetailInfo takes ten positional values in this order: number, issue
                        // date, created, updated, due days, due date, po number, title,
                        // title-for-number and to-label.
                        var _tmpInvoiceDetail = new DetailInfo(_tmpInvoiceNumber,
                                _tmpIssueDate, _tmpCreatedOn_1, _tmpUpdatedOn_1,
                                _tmpDueDays, _tmpDueDate, _tmpPoNumber, _tmpTitle,
                                _tmpTitleForNumber, _tmpToLabel);
                        // Client is built empty and filled through setters, unlike Business and
                        // DetailInfo, which receive everything through their constructors.
                        var _tmpClientInfo = new Client();
                        var _tmpClientId = stmt.getLong(_cursorIndexOfClientId);
                        _tmpClientInfo.setClientId(_tmpClientId);
                        var _tmpClientBusinessId = stmt
                                .getLong(_cursorIndexOfClientBusinessId);
                        _tmpClientInfo.setClientBusinessId(_tmpClientBusinessId);
                        var _tmpClientName = stmt.getString(_cursorIndexOfClientName);
                        _tmpClientInfo.setClientName(_tmpClientName);
                        var _tmpClientEmail = stmt.getString(_cursorIndexOfClientEmail);
                        _tmpClientInfo.setClientEmail(_tmpClientEmail);
                        var _tmpClientPhone = stmt.getString(_cursorIndexOfClientPhone);
                        _tmpClientInfo.setClientPhone(_tmpClientPhone);
                        var _tmpClientBillingAddressL1 = stmt
                                .getString(_cursorIndexOfClientBillingAddressL1);
                        _tmpClientInfo.setClientBillingAddressL1(_tmpClientBillingAddressL1);
                        var _tmpClientBillingAddressL2 = stmt
                                .getString(_cursorIndexOfClientBillingAddressL2);
                        _tmpClientInfo.setClientBillingAddressL2(_tmpClientBillingAddressL2);
                        var _tmpClientShippingAddressL1 = stmt
                                .getString(_cursorIndexOfClientShippingAddressL1);
                        _tmpClientInfo.setClientShippingAddressL1(_tmpClientShippingAddressL1);
                        var _tmpClientShippingAddressL2 = stmt
                                .getString(_cursorIndexOfClientShippingAddressL2);
                        _tmpClientInfo.setClientShippingAddressL2(_tmpClientShippingAddressL2);
                        var _tmpClientDetail = stmt.getString(_cursorIndexOfClientDetail);
                        _tmpClientInfo.setClientDetail(_tmpClientDetail);
                        // Both branches call the setter, so the tax name is always assigned, with
                        // null when the column is NULL. The tax id below follows the same pattern.
                        if (stmt.isNull(_cursorIndexOfClientTaxName)) {
                            _tmpClientInfo.setClientTaxName(null);
                        } else {
                            var _tmpClientTaxName = stmt
                                    .getString(_cursorIndexOfClientTaxName);
                            _tmpClientInfo.setClientTaxName(_tmpClientTaxName);
                        }
                        if (stmt.isNull(_cursorIndexOfClientTaxId)) {
                            _tmpClientInfo.setClientTaxId(null);
                        } else {
                            var _tmpClientTaxId = stmt
                                    .getString(_cursorIndexOfClientTaxId);
                            _tmpClientInfo.setClientTaxId(_tmpClientTaxId);
                        }
                        // The discount value text goes to Converters.parseBigDecimal without an
                        // isNull guard, unlike the advance and balance amounts further down. The
                        // type text goes to AttachmentConverter.parseDiscountType.
                        var _tmpValue = Converters
                                .parseBigDecimal(stmt.getString(_cursorIndexOfDiscountValue));
                        var _tmpType = AttachmentConverter
                                .parseDiscountType(stmt
                                        .getString(_cursorIndexOfDiscountType));
                        var _tmpDiscount = new Discount(_tmpValue, _tmpType);
                        // A Signature is built unless all five signature columns are NULL. The &&
                        // chain stops at the first non-NULL column, after which all five getters
                        // run for the constructor. A row with only created_at set therefore still
                        // produces a Signature. make_auto_bold becomes a boolean through the same
                        // nonzero test used for the flags.
                        var _result_1 = stmt.isNull(_cursorIndexOfSignatureId)
                                && stmt
                                        .isNull(_cursorIndexOfSignatureBusinessId)
                                && stmt
                                        .isNull(_cursorIndexOfSignatureData) && ((stmt
                                    .isNull(_cursorIndexOfMakeAutoBold)
                                && stmt
                                        .isNull(_cursorIndexOfCreatedAt))) ? null
                                : new Signature(stmt
                                        .getLong(_cursorIndexOfSignatureId), stmt
                                        .getLong(_cursorIndexOfSignatureBusinessId), stmt
                                        .getBlob(_cursorIndexOfSignatureData), (int) stmt
                                        .getLong(_cursorIndexOfMakeAutoBold) != 0, stmt
                                        .getLong(_cursorIndexOfCreatedAt));
                        // The Invoice itself is also built empty and filled by setters. The nested
                        // objects built above are attached at the end.
                        var item = new Invoice();
                        var _tmpInvoiceId = stmt.getLong(_cursorIndexOfInvoiceId);
                        item.setInvoiceId(_tmpInvoiceId);
                        // The item list is stored as text and rebuilt by Converters.parseItemList.
                        var _tmpItems = Converters
                                .parseItemList(stmt.getString(_cursorIndexOfItemList));
                        item.setItems(_tmpItems);
                        // The amount columns are read as text, not as numbers, and converted by
                        // Converters.parseBigDecimal. Subtotal, total, tax, discount and shipping
                        // all follow this pattern.
                        var _tmpSubTotalAmount = Converters
                                .parseBigDecimal(stmt
                                        .getString(_cursorIndexOfSubTotalAmount));
                        item.setSubTotalAmount(_tmpSubTotalAmount);
                        var _tmpTotalAmount = Converters
                                .parseBigDecimal(stmt
                                        .getString(_cursorIndexOfTotalAmount));
                        item.setTotalAmount(_tmpTotalAmount);
                        var _tmpTotalTaxAmount = Converters
                                .parseBigDecimal(stmt
                                        .getString(_cursorIndexOfTotalTaxAmount));
                        item.setTotalTaxAmount(_tmpTotalTaxAmount);
                        var _tmpTotalDiscountAmount = Converters
                                .parseBigDecimal(stmt
                                        .getString(_cursorIndexOfTotalDiscountAmount));
                        item.setTotalDiscountAmount(_tmpTotalDiscountAmount);
                        var _tmpTotalShippingAmount = Converters
                                .parseBigDecimal(stmt
                                        .getString(_cursorIndexOfTotalShippingAmount));
                        item.setTotalShippingAmount(_tmpTotalShippingAmount);
                        // Tax list and terms go through TaxListConverter, and payment methods
                        // through Converters. Each receives the stored text with no guard.
                        var _tmpTaxList = TaxListConverter
                                .parseTaxList(stmt.getString(_cursorIndexOfTaxList));
                        item.setTaxList(_tmpTaxList);
                        var _tmpPaymentMethodList = Converters
                                .parsePaymentMethods(stmt
                                        .getString(_cursorIndexOfPaymentMethodList));
                        item.setPaymentMethodList(_tmpPaymentMethodList);
                        var _tmpTermsConditionsList = TaxListConverter
                                .parseTermsConditions(stmt
                                        .getString(_cursorIndexOfTermsConditionsList));
                        item.setTermsConditionsList(_tmpTermsConditionsList);
                        // With a status filter, every row reaching here stored that status's name,
                        // so the parsed status corresponds to the filter. Without one, any stored
                        // status can appear.
                        var _tmpInvoiceStatus = InvoiceStatusConverter
                                .parseInvoiceStatus(stmt
                                        .getString(_cursorIndexOfInvoiceStatus));
                        item.setInvoiceStatus(_tmpInvoiceStatus);
                        var _tmpPartiallyPaidAmount = Converters
                                .parseBigDecimal(stmt
                                        .getString(_cursorIndexOfPartiallyPaidAmount));
                        item.setPartiallyPaidAmount(_tmpPartiallyPaidAmount);
                        // Export count is narrowed from long to int.
                        var _tmpExportCount = (int) stmt
                                .getLong(_cursorIndexOfExportCount);
                        item.setExportCount(_tmpExportCount);
                        // Advance amount, balance due, attachments, round-off amount, round-off
                        // method and note list are nullable. A SQL NULL reaches the converter as a
                        // Java null, and the converter decides what the Invoice receives.
                        var _tmpTotalAdvanceAmount = Converters
                                .parseBigDecimal(stmt
                                        .isNull(_cursorIndexOfTotalAdvanceAmount)
                                                         ? null
                                                         : stmt
                                                                 .getString(_cursorIndexOfTotalAdvanceAmount));
                        item.setTotalAdvanceAmount(_tmpTotalAdvanceAmount);
                        var _tmpTotalBalanceDue = Converters
                                .parseBigDecimal(stmt
                                        .isNull(_cursorIndexOfTotalBalanceDue)
                                                       ? null
                                                       : stmt
                                                               .getString(_cursorIndexOfTotalBalanceDue));
                        item.setTotalBalanceDue(_tmpTotalBalanceDue);
                        var _tmpAttachments = AttachmentConverter
                                .parseAttachments(stmt
                                        .isNull(_cursorIndexOfAttachments)
                                                  ? null
                                                  : stmt
                                                          .getString(_cursorIndexOfAttachments));
                        item.setAttachments(_tmpAttachments);
                        // The uuid is assigned on both paths, null when the column is NULL.
                        if (stmt.isNull(_cursorIndexOfUuid)) {
                            item.setUuid(null);
                        } else {
                            var _tmpUuid = stmt.getString(_cursorIndexOfUuid);
                            item.setUuid(_tmpUuid);
                        }
                        var _tmpRoundOffAmount = Converters
                                .parseBigDecimal(stmt
                                        .isNull(_cursorIndexOfRoundOffAmount)
                                                        ? null
                                                        : stmt
                                                                .getString(_cursorIndexOfRoundOffAmount));
                        item.setRoundOffAmount(_tmpRoundOffAmount);
                        var _tmpRoundOffMethod = NoteListConverter
                                .parseRoundOffMethod(stmt
                                        .isNull(_cursorIndexOfRoundOffMethod)
                                                       ? null
                                                       : stmt
                                                               .getString(_cursorIndexOfRoundOffMethod));
                        item.setRoundOffMethod(_tmpRoundOffMethod);
                        // Read back from the row rather than copied from the field. Given the
                        // bound filter, the value set here always equals archived.
                        var _tmp_5 = (int) stmt.getLong(_cursorIndexOfIsArchived);
                        item.setArchived(_tmp_5 != 0);
                        // Archive and payment times are plain longs read without an isNull guard.
                        var _tmpArchivedOn = stmt.getLong(_cursorIndexOfArchivedOn);
                        item.setArchivedOn(_tmpArchivedOn);
                        var _tmpPaidOn = stmt.getLong(_cursorIndexOfPaidOn);
                        item.setPaidOn(_tmpPaidOn);
                        var _tmpNoteList = NoteListConverter
                                .parseNoteList(stmt.isNull(_cursorIndexOfNoteList)
                                                   ? null
                                                   : stmt.getString(_cursorIndexOfNoteList));
                        item.setNoteList(_tmpNoteList);
                        // The nested values built in this iteration are attached last. Each
                        // Invoice gets its own Business, DetailInfo, Client and Discount
                        // instances, none shared between rows.
                        item.setBusinessInfo(_tmpBusiness);
                        item.setInvoiceDetail(_tmpInvoiceDetail);
                        item.setClientInfo(_tmpClientInfo);
                        item.setDiscount(_tmpDiscount);
                        item.setSignature(_result_1);
                        // Appending here keeps list order equal to cursor order, which is the
                        // ORDER BY order.
                        _result.add(item);
                    }
                    // The finally below runs before this list becomes invoke's result.
                    yield _result;
                } finally {
                    // Runs on both paths. If a getter or converter throws mid-loop, the partly
                    // built list is dropped, the statement is still closed, and the exception
                    // reaches the caller.
                    stmt.close();
                }
            }
            // Mode 1 sorts ascending by total_amount, with invoice_id as the second key. Two
            // invoices with equal totals and ids 3 and 7 come out 3 then 7. The comparison is
            // SQLite's ordering of the stored total_amount value, not of the value
            // Converters.parseBigDecimal later builds in Java.
            case 1 -> {
                // Only the ORDER BY differs from mode 0. The WHERE clause, and so the four binds
                // and their positions, are identical, which means a change to the filter has to be
                // made in all six strings and all six bind sequences.
                var sql_1 = "SELECT * FROM invoices WHERE business_id=? AND "
                        + "(? IS NULL OR invoice_status = ?) AND is_archived = ? "
                        + "ORDER BY total_amount ASC, invoice_id ASC";
                // As in every branch, compiling happens before the try, so a failed compile leaves
                // nothing to close and nothing half-bound.
                var stmt_1 = ((DatabaseStatementSource) database).compileStatement(sql_1);
                var binderProvider_3 = binderProvider;
                try {
                    // Placeholder 1 again takes the business id. The three binds that follow must
                    // keep positions 2, 3 and 4 as written in the SQL above.
                    stmt_1.bindLong(1, businessId);
                    var it_2 = status;
                    String str_2;
                    // A null status yields a null string, which becomes SQL NULL at placeholder 2
                    // and turns the status condition into a pass for every row.
                    if (it_2 == null) {
                        str_2 = null;
                    } else {
                        var converter_2 = binderProvider_3.statusConverter;
                        str_2 = it_2.name();
                    }
                    // Placeholder 2 carries the IS NULL test. A name here means only rows with
                    // that exact invoice_status text survive.
                    if (str_2 == null) {
                        stmt_1.bindNull(2);
                    } else {
                        stmt_1.bindString(2, str_2);
                    }
                    // The second conversion gives the same value as the first, keeping
                    // placeholders 2 and 3 in step.
                    var it_3 = status;
                    String str_3;
                    if (it_3 == null) {
                        str_3 = null;
                    } else {
                        var converter_3 = binderProvider_3.statusConverter;
                        str_3 = it_3.name();
                    }
                    // Placeholder 3 is the right side of the equality. When it is NULL,
                    // placeholder 2 is NULL too and the OR has already accepted the row.
                    if (str_3 == null) {
                        stmt_1.bindNull(3);
                    } else {
                        stmt_1.bindString(3, str_3);
                    }
                    // The archive flag as 1 or 0, matching the integer stored in is_archived.
                    var _tmp_6 = archived ? 1 : 0;
                    stmt_1.bindLong(4, _tmp_6);
                    // The same per-query column lookups as in mode 0. The _1 suffix only keeps
                    // names unique within invoke; each variable still belongs to the column string
                    // passed beside it.
                    var _cursorIndexOfInvoiceId_1 = gr
                            .d(stmt_1, "invoice_id");
                    var _cursorIndexOfItemList_1 = gr
                            .d(stmt_1, "item_list");
                    var _cursorIndexOfSubTotalAmount_1 = gr
                            .d(stmt_1, "subtotal_amount");
                    var _cursorIndexOfTotalAmount_1 = gr
                            .d(stmt_1, "total_amount");
                    var _cursorIndexOfTotalTaxAmount_1 = gr
                            .d(stmt_1, "total_tax_amount");
                    var _cursorIndexOfTotalDiscountAmount_1 = gr
                            .d(stmt_1, "total_discount_amount");
                    var _cursorIndexOfTotalShippingAmount_1 = gr
                            .d(stmt_1, "total_shipping_amount");
                    var _cursorIndexOfTaxList_1 = gr
                            .d(stmt_1, "tax_list");
                    var _cursorIndexOfPaymentMethodList_1 = gr
                            .d(stmt_1, "payment_method_list");
                    var _cursorIndexOfTermsConditionsList_1 = gr
                            .d(stmt_1, "terms_conditions_list");
                    var _cursorIndexOfInvoiceStatus_1 = gr
                            .d(stmt_1, "invoice_status");
                    var _cursorIndexOfPartiallyPaidAmount_1 = gr
                            .d(stmt_1, "partially_paid_amount");
                    var _cursorIndexOfExportCount_1 = gr
                            .d(stmt_1, "export_count");
                    var _cursorIndexOfTotalAdvanceAmount_1 = gr
                            .d(stmt_1, "total_advance_amount");
                    var _cursorIndexOfTotalBalanceDue_1 = gr
                            .d(stmt_1, "total_balance_due");
                    var _cursorIndexOfAttachments_1 = gr
                            .d(stmt_1, "attachments");
                    var _cursorIndexOfUuid_1 = gr
                            .d(stmt_1, "uuid");
                    var _cursorIndexOfRoundOffAmount_1 = gr
                            .d(stmt_1, "round_off_amount");
                    var _cursorIndexOfRoundOffMethod_1 = gr
                            .d(stmt_1, "round_off_method");
                    var _cursorIndexOfIsArchived_1 = gr
                            .d(stmt_1, "is_archived");
                    var _cursorIndexOfArchivedOn_1 = gr
                            .d(stmt_1, "archived_on");
                    var _cursorIndexOfPaidOn_1 = gr
                            .d(stmt_1, "paid_on");
                    var _cursorIndexOfNoteList_1 = gr
                            .d(stmt_1, "note_list");
                    // Business columns of this row, read in the loop to build one Business per
                    // invoice.
                    var _cursorIndexOfBusinessId_1 = gr
                            .d(stmt_1, "business_id");
                    var _cursorIndexOfBusinessName_1 = gr
                            .d(stmt_1, "business_name");
                    var _cursorIndexOfBusinessEmail_1 = gr
                            .d(stmt_1, "business_email");
                    var _cursorIndexOfBusinessPhone_1 = gr
                            .d(stmt_1, "business_phone");
                    var _cursorIndexOfBusinessBillingAddressL1_1 = gr
                            .d(stmt_1, "business_billing_address_l1");
                    var _cursorIndexOfBusinessBillingAddressL2_1 = gr
                            .d(stmt_1, "business_billing_address_l2");
                    var _cursorIndexOfBusinessWebsite_1 = gr
                            .d(stmt_1, "business_website");
                    var _cursorIndexOfLastInvoiceNumber_1 = gr
                            .d(stmt_1, "last_invoice_number");
                    var _cursorIndexOfLastEstimateNumber_1 = gr
                            .d(stmt_1, "last_estimate_number");
                    var _cursorIndexOfBusinessLogo_1 = gr
                            .d(stmt_1, "business_logo");
                    var _cursorIndexOfIsDefaultLogo_1 = gr
                            .d(stmt_1, "is_default_logo");
                    var _cursorIndexOfDefaultDueDays_1 = gr
                            .d(stmt_1, "default_due_days");
                    var _cursorIndexOfTemplate_1 = gr
                            .d(stmt_1, "template");
                    var _cursorIndexOfPaidStampOnInvoice_1 = gr
                            .d(stmt_1, "paid_stamp_on_invoice");
                    var _cursorIndexOfApprovedStampOnEstimate_1 = gr
                            .d(stmt_1, "approved_stamp_on_estimate");
                    // Here the suffixes diverge. The business created_on and updated_on use _2,
                    // while invoice_created_on and invoice_updated_on further down use _3, so the
                    // suffix number alone does not show which timestamp a variable holds.
                    var _cursorIndexOfCreatedOn_2 = gr
                            .d(stmt_1, "created_on");
                    var _cursorIndexOfUpdatedOn_2 = gr
                            .d(stmt_1, "updated_on");
                    var _cursorIndexOfBusinessTaxName_1 = gr
                            .d(stmt_1, "business_tax_name");
                    var _cursorIndexOfBusinessTaxId_1 = gr
                            .d(stmt_1, "business_tax_id");
                    var _cursorIndexOfLastDeliveryNoteNumber_1 = gr
                            .d(stmt_1, "last_delivery_note_number");
                    var _cursorIndexOfLastExpenseNumber_1 = gr
                            .d(stmt_1, "last_expense_number");
                    var _cursorIndexOfCurrencyCountry_1 = gr
                            .d(stmt_1, "currency_country");
                    var _cursorIndexOfCountryCode_1 = gr
                            .d(stmt_1, "country_code");
                    var _cursorIndexOfCurrencyCode_1 = gr
                            .d(stmt_1, "currency_code");
                    var _cursorIndexOfCurrencySymbol_1 = gr
                            .d(stmt_1, "currency_symbol");
                    var _cursorIndexOfCurrencyFormat_1 = gr
                            .d(stmt_1, "currency_format");
                    var _cursorIndexOfDateFormat_1 = gr
                            .d(stmt_1, "date_format");
                    var _cursorIndexOfDecimalDigits_1 = gr
                            .d(stmt_1, "decimal_digits");
                    var _cursorIndexOfDateFormatPattern_1 = gr
                            .d(stmt_1, "date_format_pattern");
                    var _cursorIndexOfCurrencyFormatPattern_1 = gr
                            .d(stmt_1, "currency_format_pattern");
                    var _cursorIndexOfLanguageCode_1 = gr
                            .d(stmt_1, "languageCode");
                    var _cursorIndexOfLanguageName_1 = gr
                            .d(stmt_1, "languageName");
                    var _cursorIndexOfInvoiceNumber_1 = gr
                            .d(stmt_1, "invoice_number");
                    var _cursorIndexOfIssueDate_1 = gr
                            .d(stmt_1, "invoice_issue_date");
                    var _cursorIndexOfCreatedOn_3 = gr
                            .d(stmt_1, "invoice_created_on");
                    var _cursorIndexOfUpdatedOn_3 = gr
                            .d(stmt_1, "invoice_updated_on");
                    var _cursorIndexOfDueDays_1 = gr
                            .d(stmt_1, "invoice_due_days");
                    var _cursorIndexOfDueDate_1 = gr
                            .d(stmt_1, "invoice_due_date");
                    var _cursorIndexOfPoNumber_1 = gr
                            .d(stmt_1, "invoice_po_number");
                    var _cursorIndexOfInvoiceTitle_2 = gr
                            .d(stmt_1, "invoice_title");
                    // Despite its title name, this variable is the position of
                    // invoice_title_for_number. The variable above ending in _2 is invoice_title.
                    var _cursorIndexOfInvoiceTitle_3 = gr
                            .d(stmt_1, "invoice_title_for_number");
                    var _cursorIndexOfInvoiceToLabel_1 = gr
                            .d(stmt_1, "invoice_to_label");
                    var _cursorIndexOfClientId_1 = gr
                            .d(stmt_1, "client_id");
                    var _cursorIndexOfClientBusinessId_1 = gr
                            .d(stmt_1, "client_business_id");
                    var _cursorIndexOfClientName_1 = gr
                            .d(stmt_1, "client_name");
                    var _cursorIndexOfClientEmail_1 = gr
                            .d(stmt_1, "client_email");
                    var _cursorIndexOfClientPhone_1 = gr
                            .d(stmt_1, "client_phone");
                    var _cursorIndexOfClientBillingAddressL1_1 = gr
                            .d(stmt_1, "client_billing_address_l1");
                    var _cursorIndexOfClientBillingAddressL2_1 = gr
                            .d(stmt_1, "client_billing_address_l2");
                    var _cursorIndexOfClientShippingAddressL1_1 = gr
                            .d(stmt_1, "client_shipping_address_l1");
                    var _cursorIndexOfClientShippingAddressL2_1 = gr
                            .d(stmt_1, "client_shipping_address_l2");
                    var _cursorIndexOfClientDetail_1 = gr
                            .d(stmt_1, "client_detail");
                    var _cursorIndexOfClientTaxName_1 = gr
                            .d(stmt_1, "client_tax_name");
                    var _cursorIndexOfClientTaxId_1 = gr
                            .d(stmt_1, "client_tax_id");
                    var _cursorIndexOfDiscountValue_1 = gr
                            .d(stmt_1, "discount_value");
                    var _cursorIndexOfDiscountType_1 = gr
                            .d(stmt_1, "discount_type");
                    // The signature column positions used by the all-NULL test in the loop.
                    var _cursorIndexOfSignatureId_1 = gr
                            .d(stmt_1, "signature_id");
                    var _cursorIndexOfSignatureBusinessId_1 = gr
                            .d(stmt_1, "signature_business_id");
                    var _cursorIndexOfSignatureData_1 = gr
                            .d(stmt_1, "signature_data");
                    var _cursorIndexOfMakeAutoBold_1 = gr
                            .d(stmt_1, "make_auto_bold");
                    var _cursorIndexOfCreatedAt_1 = gr
                            .d(stmt_1, "created_at");
                    // Rows arrive already sorted by total and then id, and the list keeps that
                    // order because items are only ever appended.
                    var _result_2 = new ArrayList<Invoice>();
                    // Each pass builds one Invoice from the current row. The loop ends when next()
                    // reports no further row.
                    while (stmt_1.next()) {
                        // Equal to businessId for every row, because the WHERE clause fixed it.
                        var _tmpBusinessId_1 = stmt_1
                                .getLong(_cursorIndexOfBusinessId_1);
                        var _tmpBusinessName_1 = stmt_1
                                .getString(_cursorIndexOfBusinessName_1);
                        var _tmpBusinessEmail_1 = stmt_1
                                .getString(_cursorIndexOfBusinessEmail_1);
                        var _tmpBusinessPhone_1 = stmt_1
                                .getString(_cursorIndexOfBusinessPhone_1);
                        var _tmpBusinessBillingAddressL1_1 = stmt_1
                                .getString(_cursorIndexOfBusinessBillingAddressL1_1);
                        var _tmpBusinessBillingAddressL2_1 = stmt_1
                                .getString(_cursorIndexOfBusinessBillingAddressL2_1);
                        var _tmpBusinessWebsite_1 = stmt_1
                                .getString(_cursorIndexOfBusinessWebsite_1);
                        var _tmpLastInvoiceNumber_1 = stmt_1
                                .getString(_cursorIndexOfLastInvoiceNumber_1);
                        var _tmpLastEstimateNumber_1 = stmt_1
                                .getString(_cursorIndexOfLastEstimateNumber_1);
                        // Optional logo: null for SQL NULL, otherwise the stored bytes.
                        var _tmpBusinessLogo_1 = stmt_1
                                .isNull(_cursorIndexOfBusinessLogo_1)
                                                 ? null
                                                 : stmt_1
                                                         .getBlob(_cursorIndexOfBusinessLogo_1);
                        // Nonzero-to-true conversion for the default-logo flag. The int cast
                        // happens before the comparison, so only the low 32 bits decide.
                        var _tmp_7 = (int) stmt_1.getLong(_cursorIndexOfIsDefaultLogo_1);
                        var _tmpIsDefaultLogo_1 = _tmp_7 != 0;
                        var _tmpDefaultDueDays_1 = (int) stmt_1
                                .getLong(_cursorIndexOfDefaultDueDays_1);
                        var _tmpTemplate_2 = stmt_1
                                .getString(_cursorIndexOfTemplate_1);
                        var templateConverter_1 = binderProvider_3.templateConverter;
                        // The template text is converted by Converters.parseTemplate before being
                        // handed to Business.
                        var _tmp_8 = Converters.parseTemplate(_tmpTemplate_2);
                        var _tmpTemplate_3 = _tmp_8;
                        var _tmp_9 = (int) stmt_1
                                .getLong(_cursorIndexOfPaidStampOnInvoice_1);
                        var _tmpPaidStampOnInvoice_1 = _tmp_9 != 0;
                        var _tmp_10 = (int) stmt_1
                                .getLong(_cursorIndexOfApprovedStampOnEstimate_1);
                        var _tmpApprovedStampOnEstimate_1 = _tmp_10 != 0;
                        var _tmpCreatedOn_4 = stmt_1
                                .getLong(_cursorIndexOfCreatedOn_2);
                        var _tmpUpdatedOn_4 = stmt_1
                                .getLong(_cursorIndexOfUpdatedOn_2);
                        // Nullable business fields are read behind isNull guards and yield null
                        // when the column is NULL.
                        var _tmpBusinessTaxName_1 = stmt_1
                                .isNull(_cursorIndexOfBusinessTaxName_1)
                                                    ? null
                                                    : stmt_1
                                                            .getString(_cursorIndexOfBusinessTaxName_1);
                        var _tmpBusinessTaxId_1 = stmt_1
                                .isNull(_cursorIndexOfBusinessTaxId_1)
                                                  ? null
                                                  : stmt_1
                                                          .getString(_cursorIndexOfBusinessTaxId_1);
                        var _tmpLastDeliveryNoteNumber_1 = stmt_1
                                .isNull(_cursorIndexOfLastDeliveryNoteNumber_1)
                                                           ? null
                                                           : stmt_1
                                                                   .getString(
                                                                       _cursorIndexOfLastDeliveryNoteNumber_1);
                        var _tmpLastExpenseNumber_1 = stmt_1
                                .isNull(_cursorIndexOfLastExpenseNumber_1)
                                                      ? null
                                                      : stmt_1
                                                              .getString(_cursorIndexOfLastExpenseNumber_1);
                        var _tmpCurrencyCountry_1 = stmt_1
                                .getString(_cursorIndexOfCurrencyCountry_1);
                        var _tmpCountryCode_1 = stmt_1
                                .getString(_cursorIndexOfCountryCode_1);
                        var _tmpCurrencyCode_1 = stmt_1
                                .getString(_cursorIndexOfCurrencyCode_1);
                        var _tmpCurrencySymbol_1 = stmt_1
                                .getString(_cursorIndexOfCurrencySymbol_1);
                        // Three integer settings are narrowed from long to int for CurrencyInfo.
                        var _tmpCurrencyFormat_1 = (int) stmt_1
                                .getLong(_cursorIndexOfCurrencyFormat_1);
                        var _tmpDateFormat_1 = (int) stmt_1
                                .getLong(_cursorIndexOfDateFormat_1);
                        var _tmpDecimalDigits_1 = (int) stmt_1
                                .getLong(_cursorIndexOfDecimalDigits_1);
                        var _tmpDateFormatPattern_1 = stmt_1
                                .getString(_cursorIndexOfDateFormatPattern_1);
                        var _tmpCurrencyFormatPattern_1 = stmt_1
                                .getString(_cursorIndexOfCurrencyFormatPattern_1);
                        // Positional CurrencyInfo arguments, in the same order as in mode 0.
                        var _tmpCurrency_1 = new CurrencyInfo(_tmpCurrencyCountry_1,
                                _tmpCountryCode_1, _tmpCurrencyCode_1,
                                _tmpCurrencySymbol_1, _tmpCurrencyFormat_1,
                                _tmpDateFormat_1, _tmpDecimalDigits_1,
                                _tmpDateFormatPattern_1, _tmpCurrencyFormatPattern_1);
                        var _tmpLanguageCode_1 = stmt_1
                                .getString(_cursorIndexOfLanguageCode_1);
                        var _tmpLanguageName_1 = stmt_1
                                .getString(_cursorIndexOfLanguageName_1);
                        var _tmpLanguage_1 = new LanguageInfo(_tmpLanguageCode_1,
                                _tmpLanguageName_1);
                        // The same 23 positional arguments as in mode 0, built from this row's
                        // values.
                        var _tmpBusiness_1 = new Business(_tmpBusinessId_1, _tmpCurrency_1,
                                _tmpLanguage_1, _tmpBusinessName_1, _tmpBusinessEmail_1,
                                _tmpBusinessPhone_1, _tmpBusinessBillingAddressL1_1,
                                _tmpBusinessBillingAddressL2_1, _tmpBusinessWebsite_1,
                                _tmpLastInvoiceNumber_1, _tmpLastEstimateNumber_1,
                                _tmpBusinessLogo_1, _tmpIsDefaultLogo_1,
                                _tmpDefaultDueDays_1, _tmpTemplate_3,
                                _tmpPaidStampOnInvoice_1,
                                _tmpApprovedStampOnEstimate_1, _tmpCreatedOn_4,
                                _tmpUpdatedOn_4, _tmpBusinessTaxName_1,
                                _tmpBusinessTaxId_1, _tmpLastDeliveryNoteNumber_1,
                                _tmpLastExpenseNumber_1);
                        var _tmpInvoiceNumber_1 = stmt_1
                                .getString(_cursorIndexOfInvoiceNumber_1);
                        // The issue date is read but plays no part in this mode's ordering, which
                        // uses total_amount and invoice_id.
                        var _tmpIssueDate_1 = stmt_1
                                .getLong(_cursorIndexOfIssueDate_1);
                        var _tmpCreatedOn_5 = stmt_1
                                .getLong(_cursorIndexOfCreatedOn_3);
                        var _tmpUpdatedOn_5 = stmt_1
                                .getLong(_cursorIndexOfUpdatedOn_3);
                        var _tmpDueDays_1 = (int) stmt_1
                                .getLong(_cursorIndexOfDueDays_1);
                        var _tmpDueDate_1 = stmt_1
                                .getLong(_cursorIndexOfDueDate_1);
                        var _tmpPoNumber_1 = stmt_1
                                .getString(_cursorIndexOfPoNumber_1);
                        var _tmpTitle_1 = stmt_1
                                .getString(_cursorIndexOfInvoiceTitle_2);
                        // Optional title-for-number, null for SQL NULL.
                        var _tmpTitleForNumber_1 = stmt_1
                                .isNull(_cursorIndexOfInvoiceTitle_3)
                                                   ? null
                                                   : stmt_1
                                                           .getString(_cursorIndexOfInvoiceTitle_3);
                        var _tmpToLabel_1 = stmt_1
                                .isNull(_cursorIndexOfInvoiceToLabel_1)
                                            ? null
                                            : stmt_1
                                                    .getString(_cursorIndexOfInvoiceToLabel_1);
                        // Ten positional DetailInfo arguments, in the same order as every other
                        // branch.
                        var _tmpInvoiceDetail_1 = new DetailInfo(_tmpInvoiceNumber_1,
                                _tmpIssueDate_1, _tmpCreatedOn_5, _tmpUpdatedOn_5,
                                _tmpDueDays_1, _tmpDueDate_1, _tmpPoNumber_1, _tmpTitle_1,
                                _tmpTitleForNumber_1, _tmpToLabel_1);
                        // Client filled through setters, one setter per client column.
                        var _tmpClientInfo_1 = new Client();
                        var _tmpClientId_1 = stmt_1.getLong(_cursorIndexOfClientId_1);
                        _tmpClientInfo_1.setClientId(_tmpClientId_1);
                        var _tmpClientBusinessId_1 = stmt_1
                                .getLong(_cursorIndexOfClientBusinessId_1);
                        _tmpClientInfo_1.setClientBusinessId(_tmpClientBusinessId_1);
                        var _tmpClientName_1 = stmt_1
                                .getString(_cursorIndexOfClientName_1);
                        _tmpClientInfo_1.setClientName(_tmpClientName_1);
                        var _tmpClientEmail_1 = stmt_1
                                .getString(_cursorIndexOfClientEmail_1);
                        _tmpClientInfo_1.setClientEmail(_tmpClientEmail_1);
                        var _tmpClientPhone_1 = stmt_1
                                .getString(_cursorIndexOfClientPhone_1);
                        _tmpClientInfo_1.setClientPhone(_tmpClientPhone_1);
                        var _tmpClientBillingAddressL1_1 = stmt_1
                                .getString(_cursorIndexOfClientBillingAddressL1_1);
                        _tmpClientInfo_1.setClientBillingAddressL1(_tmpClientBillingAddressL1_1);
                        var _tmpClientBillingAddressL2_1 = stmt_1
                                .getString(_cursorIndexOfClientBillingAddressL2_1);
                        _tmpClientInfo_1.setClientBillingAddressL2(_tmpClientBillingAddressL2_1);
                        var _tmpClientShippingAddressL1_1 = stmt_1
                                .getString(_cursorIndexOfClientShippingAddressL1_1);
                        _tmpClientInfo_1.setClientShippingAddressL1(_tmpClientShippingAddressL1_1);
                        var _tmpClientShippingAddressL2_1 = stmt_1
                                .getString(_cursorIndexOfClientShippingAddressL2_1);
                        _tmpClientInfo_1.setClientShippingAddressL2(_tmpClientShippingAddressL2_1);
                        var _tmpClientDetail_1 = stmt_1
                                .getString(_cursorIndexOfClientDetail_1);
                        _tmpClientInfo_1.setClientDetail(_tmpClientDetail_1);
                        // Tax name and tax id are set on both paths, null for SQL NULL.
                        if (stmt_1.isNull(_cursorIndexOfClientTaxName_1)) {
                            _tmpClientInfo_1.setClientTaxName(null);
                        } else {
                            var _tmpClientTaxName_1 = stmt_1
                                    .getString(_cursorIndexOfClientTaxName_1);
                            _tmpClientInfo_1.setClientTaxName(_tmpClientTaxName_1);
                        }
                        if (stmt_1.isNull(_cursorIndexOfClientTaxId_1)) {
                            _tmpClientInfo_1.setClientTaxId(null);
                        } else {
                            var _tmpClientTaxId_1 = stmt_1
                                    .getString(_cursorIndexOfClientTaxId_1);
                            _tmpClientInfo_1.setClientTaxId(_tmpClientTaxId_1);
                        }
                        // Discount value and type are converted from their stored text and then
                        // combined.
                        var _tmpValue_1 = Converters
                                .parseBigDecimal(stmt_1
                                        .getString(_cursorIndexOfDiscountValue_1));
                        var _tmpType_1 = AttachmentConverter
                                .parseDiscountType(stmt_1
                                        .getString(_cursorIndexOfDiscountType_1));
                        var _tmpDiscount_1 = new Discount(_tmpValue_1, _tmpType_1);
                        // A Signature is built unless all five signature columns are NULL. A
                        // single non-NULL column is enough to create one from all five values.
                        var _result_3 = stmt_1.isNull(_cursorIndexOfSignatureId_1)
                                && stmt_1
                                        .isNull(_cursorIndexOfSignatureBusinessId_1)
                                && stmt_1
                                        .isNull(_cursorIndexOfSignatureData_1) && ((stmt_1
                                    .isNull(_cursorIndexOfMakeAutoBold_1)
                                && stmt_1
                                        .isNull(_cursorIndexOfCreatedAt_1))) ? null
                                : new Signature(stmt_1
                                        .getLong(_cursorIndexOfSignatureId_1), stmt_1
                                        .getLong(_cursorIndexOfSignatureBusinessId_1), stmt_1
                                        .getBlob(_cursorIndexOfSignatureData_1), (int) stmt_1
                                        .getLong(_cursorIndexOfMakeAutoBold_1) != 0, stmt_1
                                        .getLong(_cursorIndexOfCreatedAt_1));
                        // A new Invoice per row, filled by setters and then given its nested
                        // objects.
                        var item_1 = new Invoice();
                        var _tmpInvoiceId_1 = stmt_1.getLong(_cursorIndexOfInvoiceId_1);
                        item_1.setInvoiceId(_tmpInvoiceId_1);
                        var _tmpItems_1 = Converters
                                .parseItemList(stmt_1.getString(_cursorIndexOfItemList_1));
                        item_1.setItems(_tmpItems_1);
                        var _tmpSubTotalAmount_1 = Converters
                                .parseBigDecimal(stmt_1
                                        .getString(_cursorIndexOfSubTotalAmount_1));
                        item_1.setSubTotalAmount(_tmpSubTotalAmount_1);
                        // This is the same total_amount column the mode sorts by, read as text and
                        // passed to Converters.parseBigDecimal. The list order was already fixed
                        // by SQLite before this conversion, so the parsed values do not reorder
                        // anything.
                        var _tmpTotalAmount_1 = Converters
                                .parseBigDecimal(stmt_1
                                        .getString(_cursorIndexOfTotalAmount_1));
                        item_1.setTotalAmount(_tmpTotalAmount_1);
                        var _tmpTotalTaxAmount_1 = Converters
                                .parseBigDecimal(stmt_1
                                        .getString(_cursorIndexOfTotalTaxAmount_1));
                        item_1.setTotalTaxAmount(_tmpTotalTaxAmount_1);
                        var _tmpTotalDiscountAmount_1 = Converters
                                .parseBigDecimal(stmt_1
                                        .getString(_cursorIndexOfTotalDiscountAmount_1));
                        item_1.setTotalDiscountAmount(_tmpTotalDiscountAmount_1);
                        var _tmpTotalShippingAmount_1 = Converters
                                .parseBigDecimal(stmt_1
                                        .getString(_cursorIndexOfTotalShippingAmount_1));
                        item_1.setTotalShippingAmount(_tmpTotalShippingAmount_1);
                        // Stored tax list text is rebuilt by TaxListConverter with no null guard.
                        var _tmpTaxList_1 = TaxListConverter
                                .parseTaxList(stmt_1.getString(_cursorIndexOfTaxList_1));
                        item_1.setTaxList(_tmpTaxList_1);
                        var _tmpPaymentMethodList_1 = Converters
                                .parsePaymentMethods(stmt_1
                                        .getString(_cursorIndexOfPaymentMethodList_1));
                        item_1.setPaymentMethodList(_tmpPaymentMethodList_1);
                        var _tmpTermsConditionsList_1 = TaxListConverter
                                .parseTermsConditions(stmt_1
                                        .getString(_cursorIndexOfTermsConditionsList_1));
                        item_1.setTermsConditionsList(_tmpTermsConditionsList_1);
                        // When a status filter applies, every parsed status here comes from a row
                        // matching that filter's name.
                        var _tmpInvoiceStatus_1 = InvoiceStatusConverter
                                .parseInvoiceStatus(stmt_1
                                        .getString(_cursorIndexOfInvoiceStatus_1));
                        item_1.setInvoiceStatus(_tmpInvoiceStatus_1);
                        var _tmpPartiallyPaidAmount_1 = Converters
                                .parseBigDecimal(stmt_1
                                        .getString(_cursorIndexOfPartiallyPaidAmount_1));
                        item_1.setPartiallyPaidAmount(_tmpPartiallyPaidAmount_1);
                        var _tmpExportCount_1 = (int) stmt_1
                                .getLong(_cursorIndexOfExportCount_1);
                        item_1.setExportCount(_tmpExportCount_1);
                        // Nullable amounts pass a Java null to the converter for a SQL NULL.
                        var _tmpTotalAdvanceAmount_1 = Converters
                                .parseBigDecimal(stmt_1
                                        .isNull(_cursorIndexOfTotalAdvanceAmount_1)
                                                           ? null
                                                           : stmt_1
                                                                   .getString(_cursorIndexOfTotalAdvanceAmount_1));
                        item_1.setTotalAdvanceAmount(_tmpTotalAdvanceAmount_1);
                        var _tmpTotalBalanceDue_1 = Converters
                                .parseBigDecimal(stmt_1
                                        .isNull(_cursorIndexOfTotalBalanceDue_1)
                                                         ? null
                                                         : stmt_1
                                                                 .getString(_cursorIndexOfTotalBalanceDue_1));
                        item_1.setTotalBalanceDue(_tmpTotalBalanceDue_1);
                        var _tmpAttachments_1 = AttachmentConverter
                                .parseAttachments(stmt_1
                                        .isNull(_cursorIndexOfAttachments_1)
                                                    ? null
                                                    : stmt_1
                                                            .getString(_cursorIndexOfAttachments_1));
                        item_1.setAttachments(_tmpAttachments_1);
                        // The uuid is set on both paths.
                        if (stmt_1.isNull(_cursorIndexOfUuid_1)) {
                            item_1.setUuid(null);
                        } else {
                            var _tmpUuid_1 = stmt_1.getString(_cursorIndexOfUuid_1);
                            item_1.setUuid(_tmpUuid_1);
                        }
                        var _tmpRoundOffAmount_1 = Converters
                                .parseBigDecimal(stmt_1
                                        .isNull(_cursorIndexOfRoundOffAmount_1)
                                                          ? null
                                                          : stmt_1
                                                                  .getString(_cursorIndexOfRoundOffAmount_1));
                        item_1.setRoundOffAmount(_tmpRoundOffAmount_1);
                        // The nullable round-off method is converted by NoteListConverter.
                        var _tmpRoundOffMethod_1 = NoteListConverter
                                .parseRoundOffMethod(stmt_1
                                        .isNull(_cursorIndexOfRoundOffMethod_1)
                                                         ? null
                                                         : stmt_1
                                                                 .getString(_cursorIndexOfRoundOffMethod_1));
                        item_1.setRoundOffMethod(_tmpRoundOffMethod_1);
                        // Always equals archived, since only rows holding the bound value passed
                        // the filter.
                        var _tmp_11 = (int) stmt_1
                                .getLong(_cursorIndexOfIsArchived_1);
                        item_1.setArchived(_tmp_11 != 0);
                        // Archive time as a raw long.
                        var _tmpArchivedOn_1 = stmt_1
                                .getLong(_cursorIndexOfArchivedOn_1);
                        item_1.setArchivedOn(_tmpArchivedOn_1);
                        var _tmpPaidOn_1 = stmt_1.getLong(_cursorIndexOfPaidOn_1);
                        item_1.setPaidOn(_tmpPaidOn_1);
                        // The nullable note list is converted by NoteListConverter.
                        var _tmpNoteList_1 = NoteListConverter
                                .parseNoteList(stmt_1.isNull(_cursorIndexOfNoteList_1)
                                                     ? null
                                                     : stmt_1
                                                             .getString(_cursorIndexOfNoteList_1));
                        item_1.setNoteList(_tmpNoteList_1);
                        // Nested values from this iteration are attached to this Invoice only.
                        item_1.setBusinessInfo(_tmpBusiness_1);
                        item_1.setInvoiceDetail(_tmpInvoiceDetail_1);
                        item_1.setClientInfo(_tmpClientInfo_1);
                        item_1.setDiscount(_tmpDiscount_1);
                        item_1.setSignature(_result_3);
                        // Appended in cursor order, preserving the total-then-id ordering.
                        _result_2.add(item_1);
                    }
                    // Yielded after the finally has closed the statement.
                    yield _result_2;
                } finally {
                    // Closes the statement whether the loop finishes or throws.
                    stmt_1.close();
                }
            }
            // Mode 2 sorts descending by invoice_number with no second key. For distinct numbers
            // it is the reverse of mode 0; for equal numbers neither mode fixes an order, so the
            // two lists need not be exact mirrors.
            case 2 -> {
                // The WHERE clause is unchanged from the other modes. Only the sort direction
                // differs from mode 0.
                var sql_2 = "SELECT * FROM invoices WHERE business_id=? AND "
                        + "(? IS NULL OR invoice_status = ?) AND is_archived = ? "
                        + "ORDER BY invoice_number DESC";
                // Compiled outside the try, so only a successfully compiled statement reaches the
                // finally.
                var stmt_2 = ((DatabaseStatementSource) database).compileStatement(sql_2);
                var binderProvider_5 = binderProvider;
                try {
                    // The business id at placeholder 1, restricting rows to one business.
                    stmt_2.bindLong(1, businessId);
                    var it_6 = status;
                    String str_6;
                    // The status becomes its enum name or null; the result decides whether
                    // placeholder 2 is text or NULL.
                    if (it_6 == null) {
                        str_6 = null;
                    } else {
                        var converter_6 = binderProvider_5.statusConverter;
                        str_6 = it_6.name();
                    }
                    // A NULL at placeholder 2 makes the IS NULL test true and lets every status
                    // through.
                    if (str_6 == null) {
                        stmt_2.bindNull(2);
                    } else {
                        stmt_2.bindString(2, str_6);
                    }
                    // The same status is converted again for placeholder 3, so 2 and 3 always
                    // agree.
                    var it_7 = status;
                    String str_7;
                    if (it_7 == null) {
                        str_7 = null;
                    } else {
                        var converter_7 = binderProvider_5.statusConverter;
                        str_7 = it_7.name();
                    }
                    // Placeholder 3 only matters when a status was given; then it must equal
                    // invoice_status exactly.
                    if (str_7 == null) {
                        stmt_2.bindNull(3);
                    } else {
                        stmt_2.bindString(3, str_7);
                    }
                    // true maps to 1 and false to 0, the two values is_archived can match.
                    var _tmp_12 = archived ? 1 : 0;
                    stmt_2.bindLong(4, _tmp_12);
                    // Column positions are fetched once here, before the loop. The _2 suffix is
                    // only for uniqueness within invoke.
                    var _cursorIndexOfInvoiceId_2 = gr
                            .d(stmt_2, "invoice_id");
                    var _cursorIndexOfItemList_2 = gr
                            .d(stmt_2, "item_list");
                    var _cursorIndexOfSubTotalAmount_2 = gr
                            .d(stmt_2, "subtotal_amount");
                    var _cursorIndexOfTotalAmount_2 = gr
                            .d(stmt_2, "total_amount");
                    var _cursorIndexOfTotalTaxAmount_2 = gr
                            .d(stmt_2, "total_tax_amount");
                    var _cursorIndexOfTotalDiscountAmount_2 = gr
                            .d(stmt_2, "total_discount_amount");
                    var _cursorIndexOfTotalShippingAmount_2 = gr
                            .d(stmt_2, "total_shipping_amount");
                    var _cursorIndexOfTaxList_2 = gr
                            .d(stmt_2, "tax_list");
                    var _cursorIndexOfPaymentMethodList_2 = gr
                            .d(stmt_2, "payment_method_list");
                    var _cursorIndexOfTermsConditionsList_2 = gr
                            .d(stmt_2, "terms_conditions_list");
                    var _cursorIndexOfInvoiceStatus_2 = gr
                            .d(stmt_2, "invoice_status");
                    var _cursorIndexOfPartiallyPaidAmount_2 = gr
                            .d(stmt_2, "partially_paid_amount");
                    var _cursorIndexOfExportCount_2 = gr
                            .d(stmt_2, "export_count");
                    var _cursorIndexOfTotalAdvanceAmount_2 = gr
                            .d(stmt_2, "total_advance_amount");
                    var _cursorIndexOfTotalBalanceDue_2 = gr
                            .d(stmt_2, "total_balance_due");
                    var _cursorIndexOfAttachments_2 = gr
                            .d(stmt_2, "attachments");
                    var _cursorIndexOfUuid_2 = gr
                            .d(stmt_2, "uuid");
                    var _cursorIndexOfRoundOffAmount_2 = gr
                            .d(stmt_2, "round_off_amount");
                    var _cursorIndexOfRoundOffMethod_2 = gr
                            .d(stmt_2, "round_off_method");
                    var _cursorIndexOfIsArchived_2 = gr
                            .d(stmt_2, "is_archived");
                    var _cursorIndexOfArchivedOn_2 = gr
                            .d(stmt_2, "archived_on");
                    var _cursorIndexOfPaidOn_2 = gr
                            .d(stmt_2, "paid_on");
                    var _cursorIndexOfNoteList_2 = gr
                            .d(stmt_2, "note_list");
                    // Business columns of the same invoices row; no other table is read.
                    var _cursorIndexOfBusinessId_2 = gr
                            .d(stmt_2, "business_id");
                    var _cursorIndexOfBusinessName_2 = gr
                            .d(stmt_2, "business_name");
                    var _cursorIndexOfBusinessEmail_2 = gr
                            .d(stmt_2, "business_email");
                    var _cursorIndexOfBusinessPhone_2 = gr
                            .d(stmt_2, "business_phone");
                    var _cursorIndexOfBusinessBillingAddressL1_2 = gr
                            .d(stmt_2, "business_billing_address_l1");
                    var _cursorIndexOfBusinessBillingAddressL2_2 = gr
                            .d(stmt_2, "business_billing_address_l2");
                    var _cursorIndexOfBusinessWebsite_2 = gr
                            .d(stmt_2, "business_website");
                    var _cursorIndexOfLastInvoiceNumber_2 = gr
                            .d(stmt_2, "last_invoice_number");
                    var _cursorIndexOfLastEstimateNumber_2 = gr
                            .d(stmt_2, "last_estimate_number");
                    var _cursorIndexOfBusinessLogo_2 = gr
                            .d(stmt_2, "business_logo");
                    var _cursorIndexOfIsDefaultLogo_2 = gr
                            .d(stmt_2, "is_default_logo");
                    var _cursorIndexOfDefaultDueDays_2 = gr
                            .d(stmt_2, "default_due_days");
                    var _cursorIndexOfTemplate_2 = gr
                            .d(stmt_2, "template");
                    var _cursorIndexOfPaidStampOnInvoice_2 = gr
                            .d(stmt_2, "paid_stamp_on_invoice");
                    var _cursorIndexOfApprovedStampOnEstimate_2 = gr
                            .d(stmt_2, "approved_stamp_on_estimate");
                    // created_on and updated_on with suffix _6 are the business timestamps; suffix
                    // _7 below holds invoice_created_on and invoice_updated_on.
                    var _cursorIndexOfCreatedOn_6 = gr
                            .d(stmt_2, "created_on");
                    var _cursorIndexOfUpdatedOn_6 = gr
                            .d(stmt_2, "updated_on");
                    var _cursorIndexOfBusinessTaxName_2 = gr
                            .d(stmt_2, "business_tax_name");
                    var _cursorIndexOfBusinessTaxId_2 = gr
                            .d(stmt_2, "business_tax_id");
                    var _cursorIndexOfLastDeliveryNoteNumber_2 = gr
                            .d(stmt_2, "last_delivery_note_number");
                    var _cursorIndexOfLastExpenseNumber_2 = gr
                            .d(stmt_2, "last_expense_number");
                    var _cursorIndexOfCurrencyCountry_2 = gr
                            .d(stmt_2, "currency_country");
                    var _cursorIndexOfCountryCode_2 = gr
                            .d(stmt_2, "country_code");
                    var _cursorIndexOfCurrencyCode_2 = gr
                            .d(stmt_2, "currency_code");
                    var _cursorIndexOfCurrencySymbol_2 = gr
                            .d(stmt_2, "currency_symbol");
                    var _cursorIndexOfCurrencyFormat_2 = gr
                            .d(stmt_2, "currency_format");
                    var _cursorIndexOfDateFormat_2 = gr
                            .d(stmt_2, "date_format");
                    var _cursorIndexOfDecimalDigits_2 = gr
                            .d(stmt_2, "decimal_digits");
                    var _cursorIndexOfDateFormatPattern_2 = gr
                            .d(stmt_2, "date_format_pattern");
                    var _cursorIndexOfCurrencyFormatPattern_2 = gr
                            .d(stmt_2, "currency_format_pattern");
                    // The camelCase language column names are kept exactly as the table defines
                    // them.
                    var _cursorIndexOfLanguageCode_2 = gr
                            .d(stmt_2, "languageCode");
                    var _cursorIndexOfLanguageName_2 = gr
                            .d(stmt_2, "languageName");
                    // invoice_number, the sort key of this mode, also read into DetailInfo.
                    var _cursorIndexOfInvoiceNumber_2 = gr
                            .d(stmt_2, "invoice_number");
                    var _cursorIndexOfIssueDate_2 = gr
                            .d(stmt_2, "invoice_issue_date");
                    var _cursorIndexOfCreatedOn_7 = gr
                            .d(stmt_2, "invoice_created_on");
                    var _cursorIndexOfUpdatedOn_7 = gr
                            .d(stmt_2, "invoice_updated_on");
                    var _cursorIndexOfDueDays_2 = gr
                            .d(stmt_2, "invoice_due_days");
                    var _cursorIndexOfDueDate_2 = gr
                            .d(stmt_2, "invoice_due_date");
                    var _cursorIndexOfPoNumber_2 = gr
                            .d(stmt_2, "invoice_po_number");
                    var _cursorIndexOfInvoiceTitle_4 = gr
                            .d(stmt_2, "invoice_title");
                    // This _5 variable is invoice_title_for_number; the _4 one above is
                    // invoice_title.
                    var _cursorIndexOfInvoiceTitle_5 = gr
                            .d(stmt_2, "invoice_title_for_number");
                    var _cursorIndexOfInvoiceToLabel_2 = gr
                            .d(stmt_2, "invoice_to_label");
                    var _cursorIndexOfClientId_2 = gr
                            .d(stmt_2, "client_id");
                    var _cursorIndexOfClientBusinessId_2 = gr
                            .d(stmt_2, "client_business_id");
                    var _cursorIndexOfClientName_2 = gr
                            .d(stmt_2, "client_name");
                    var _cursorIndexOfClientEmail_2 = gr
                            .d(stmt_2, "client_email");
                    var _cursorIndexOfClientPhone_2 = gr
                            .d(stmt_2, "client_phone");
                    var _cursorIndexOfClientBillingAddressL1_2 = gr
                            .d(stmt_2, "client_billing_address_l1");
                    var _cursorIndexOfClientBillingAddressL2_2 = gr
                            .d(stmt_2, "client_billing_address_l2");
                    var _cursorIndexOfClientShippingAddressL1_2 = gr
                            .d(stmt_2, "client_shipping_address_l1");
                    var _cursorIndexOfClientShippingAddressL2_2 = gr
                            .d(stmt_2, "client_shipping_address_l2");
                    var _cursorIndexOfClientDetail_2 = gr
                            .d(stmt_2, "client_detail");
                    var _cursorIndexOfClientTaxName_2 = gr
                            .d(stmt_2, "client_tax_name");
                    var _cursorIndexOfClientTaxId_2 = gr
                            .d(stmt_2, "client_tax_id");
                    var _cursorIndexOfDiscountValue_2 = gr
                            .d(stmt_2, "discount_value");
                    var _cursorIndexOfDiscountType_2 = gr
                            .d(stmt_2, "discount_type");
                    // The signature column positions checked together in the loop.
                    var _cursorIndexOfSignatureId_2 = gr
                            .d(stmt_2, "signature_id");
                    var _cursorIndexOfSignatureBusinessId_2 = gr
                            .d(stmt_2, "signature_business_id");
                    var _cursorIndexOfSignatureData_2 = gr
                            .d(stmt_2, "signature_data");
                    var _cursorIndexOfMakeAutoBold_2 = gr
                            .d(stmt_2, "make_auto_bold");
                    var _cursorIndexOfCreatedAt_2 = gr
                            .d(stmt_2, "created_at");
                    // Receives the rows in descending invoice-number order; an empty result leaves
                    // it empty.
                    var _result_4 = new ArrayList<Invoice>();
                    // One iteration per result row, stopping when next() returns false.
                    while (stmt_2.next()) {
                        // Equal to businessId for every row, because of the WHERE clause.
                        var _tmpBusinessId_2 = stmt_2
                                .getLong(_cursorIndexOfBusinessId_2);
                        var _tmpBusinessName_2 = stmt_2
                                .getString(_cursorIndexOfBusinessName_2);
                        var _tmpBusinessEmail_2 = stmt_2
                                .getString(_cursorIndexOfBusinessEmail_2);
                        var _tmpBusinessPhone_2 = stmt_2
                                .getString(_cursorIndexOfBusinessPhone_2);
                        var _tmpBusinessBillingAddressL1_2 = stmt_2
                                .getString(_cursorIndexOfBusinessBillingAddressL1_2);
                        var _tmpBusinessBillingAddressL2_2 = stmt_2
                                .getString(_cursorIndexOfBusinessBillingAddressL2_2);
                        var _tmpBusinessWebsite_2 = stmt_2
                                .getString(_cursorIndexOfBusinessWebsite_2);
                        var _tmpLastInvoiceNumber_2 = stmt_2
                                .getString(_cursorIndexOfLastInvoiceNumber_2);
                        var _tmpLastEstimateNumber_2 = stmt_2
                                .getString(_cursorIndexOfLastEstimateNumber_2);
                        // Null logo for SQL NULL, otherwise the stored bytes.
                        var _tmpBusinessLogo_2 = stmt_2
                                .isNull(_cursorIndexOfBusinessLogo_2)
                                                 ? null
                                                 : stmt_2
                                                         .getBlob(_cursorIndexOfBusinessLogo_2);
                        // Nonzero becomes true, after narrowing to int.
                        var _tmp_13 = (int) stmt_2.getLong(_cursorIndexOfIsDefaultLogo_2);
                        var _tmpIsDefaultLogo_2 = _tmp_13 != 0;
                        var _tmpDefaultDueDays_2 = (int) stmt_2
                                .getLong(_cursorIndexOfDefaultDueDays_2);
                        var _tmpTemplate_4 = stmt_2
                                .getString(_cursorIndexOfTemplate_2);
                        var templateConverter_2 = binderProvider_5.templateConverter;
                        // The template is converted through Converters.parseTemplate for this row.
                        var _tmp_14 = Converters.parseTemplate(_tmpTemplate_4);
                        var _tmpTemplate_5 = _tmp_14;
                        var _tmp_15 = (int) stmt_2
                                .getLong(_cursorIndexOfPaidStampOnInvoice_2);
                        var _tmpPaidStampOnInvoice_2 = _tmp_15 != 0;
                        var _tmp_16 = (int) stmt_2
                                .getLong(_cursorIndexOfApprovedStampOnEstimate_2);
                        var _tmpApprovedStampOnEstimate_2 = _tmp_16 != 0;
                        var _tmpCreatedOn_8 = stmt_2
                                .getLong(_cursorIndexOfCreatedOn_6);
                        var _tmpUpdatedOn_8 = stmt_2
                                .getLong(_cursorIndexOfUpdatedOn_6);
                        // Guarded reads: each of these four business fields is null when its
                        // column is NULL.
                        var _tmpBusinessTaxName_2 = stmt_2
                                .isNull(_cursorIndexOfBusinessTaxName_2)
                                                    ? null
                                                    : stmt_2
                                                            .getString(_cursorIndexOfBusinessTaxName_2);
                        var _tmpBusinessTaxId_2 = stmt_2
                                .isNull(_cursorIndexOfBusinessTaxId_2)
                                                  ? null
                                                  : stmt_2
                                                          .getString(_cursorIndexOfBusinessTaxId_2);
                        var _tmpLastDeliveryNoteNumber_2 = stmt_2
                                .isNull(_cursorIndexOfLastDeliveryNoteNumber_2)
                                                           ? null
                                                           : stmt_2
                                                                   .getString(
                                                                       _cursorIndexOfLastDeliveryNoteNumber_2);
                        var _tmpLastExpenseNumber_2 = stmt_2
                                .isNull(_cursorIndexOfLastExpenseNumber_2)
                                                      ? null
                                                      : stmt_2
                                                              .getString(_cursorIndexOfLastExpenseNumber_2);
                        var _tmpCurrencyCountry_2 = stmt_2
                                .getString(_cursorIndexOfCurrencyCountry_2);
                        var _tmpCountryCode_2 = stmt_2
                                .getString(_cursorIndexOfCountryCode_2);
                        var _tmpCurrencyCode_2 = stmt_2
                                .getString(_cursorIndexOfCurrencyCode_2);
                        var _tmpCurrencySymbol_2 = stmt_2
                                .getString(_cursorIndexOfCurrencySymbol_2);
                        // Integer currency and date settings, narrowed to int.
                        var _tmpCurrencyFormat_2 = (int) stmt_2
                                .getLong(_cursorIndexOfCurrencyFormat_2);
                        var _tmpDateFormat_2 = (int) stmt_2
                                .getLong(_cursorIndexOfDateFormat_2);
                        var _tmpDecimalDigits_2 = (int) stmt_2
                                .getLong(_cursorIndexOfDecimalDigits_2);
                        var _tmpDateFormatPattern_2 = stmt_2
                                .getString(_cursorIndexOfDateFormatPattern_2);
                        var _tmpCurrencyFormatPattern_2 = stmt_2
                                .getString(_cursorIndexOfCurrencyFormatPattern_2);
                        // CurrencyInfo arguments are positional; their order must match the
                        // constructor.
                        var _tmpCurrency_2 = new CurrencyInfo(_tmpCurrencyCountry_2,
                                _tmpCountryCode_2, _tmpCurrencyCode_2,
                                _tmpCurrencySymbol_2, _tmpCurrencyFormat_2,
                                _tmpDateFormat_2, _tmpDecimalDigits_2,
                                _tmpDateFormatPattern_2, _tmpCurrencyFormatPattern_2);
                        var _tmpLanguageCode_2 = stmt_2
                                .getString(_cursorIndexOfLanguageCode_2);
                        var _tmpLanguageName_2 = stmt_2
                                .getString(_cursorIndexOfLanguageName_2);
                        var _tmpLanguage_2 = new LanguageInfo(_tmpLanguageCode_2,
                                _tmpLanguageName_2);
                        // The same 23-argument Business construction as the other branches.
                        var _tmpBusiness_2 = new Business(_tmpBusinessId_2, _tmpCurrency_2,
                                _tmpLanguage_2, _tmpBusinessName_2, _tmpBusinessEmail_2,
                                _tmpBusinessPhone_2, _tmpBusinessBillingAddressL1_2,
                                _tmpBusinessBillingAddressL2_2, _tmpBusinessWebsite_2,
                                _tmpLastInvoiceNumber_2, _tmpLastEstimateNumber_2,
                                _tmpBusinessLogo_2, _tmpIsDefaultLogo_2,
                                _tmpDefaultDueDays_2, _tmpTemplate_5,
                                _tmpPaidStampOnInvoice_2,
                                _tmpApprovedStampOnEstimate_2, _tmpCreatedOn_8,
                                _tmpUpdatedOn_8, _tmpBusinessTaxName_2,
                                _tmpBusinessTaxId_2, _tmpLastDeliveryNoteNumber_2,
                                _tmpLastExpenseNumber_2);
                        // The invoice number read here is the value this mode sorts by,
                        // descending.
                        var _tmpInvoiceNumber_2 = stmt_2
                                .getString(_cursorIndexOfInvoiceNumber_2);
                        var _tmpIssueDate_2 = stmt_2
                                .getLong(_cursorIndexOfIssueDate_2);
                        var _tmpCreatedOn_9 = stmt_2
                                .getLong(_cursorIndexOfCreatedOn_7);
                        var _tmpUpdatedOn_9 = stmt_2
                                .getLong(_cursorIndexOfUpdatedOn_7);
                        var _tmpDueDays_2 = (int) stmt_2
                                .getLong(_cursorIndexOfDueDays_2);
                        var _tmpDueDate_2 = stmt_2
                                .getLong(_cursorIndexOfDueDate_2);
                        var _tmpPoNumber_2 = stmt_2
                                .getString(_cursorIndexOfPoNumber_2);
                        var _tmpTitle_2 = stmt_2
                                .getString(_cursorIndexOfInvoiceTitle_4);
                        // Optional title-for-number, null for SQL NULL.
                        var _tmpTitleForNumber_2 = stmt_2
                                .isNull(_cursorIndexOfInvoiceTitle_5)
                                                   ? null
                                                   : stmt_2
                                                           .getString(_cursorIndexOfInvoiceTitle_5);
                        var _tmpToLabel_2 = stmt_2
                                .isNull(_cursorIndexOfInvoiceToLabel_2)
                                            ? null
                                            : stmt_2
                                                    .getString(_cursorIndexOfInvoiceToLabel_2);
                        // DetailInfo arguments in the shared positional order.
                        var _tmpInvoiceDetail_2 = new DetailInfo(_tmpInvoiceNumber_2,
                                _tmpIssueDate_2, _tmpCreatedOn_9, _tmpUpdatedOn_9,
                                _tmpDueDays_2, _tmpDueDate_2, _tmpPoNumber_2, _tmpTitle_2,
                                _tmpTitleForNumber_2, _tmpToLabel_2);
                        // Client created empty and filled by setters.
                        var _tmpClientInfo_2 = new Client();
                        var _tmpClientId_2 = stmt_2.getLong(_cursorIndexOfClientId_2);
                        _tmpClientInfo_2.setClientId(_tmpClientId_2);
                        var _tmpClientBusinessId_2 = stmt_2
                                .getLong(_cursorIndexOfClientBusinessId_2);
                        _tmpClientInfo_2.setClientBusinessId(_tmpClientBusinessId_2);
                        var _tmpClientName_2 = stmt_2
                                .getString(_cursorIndexOfClientName_2);
                        _tmpClientInfo_2.setClientName(_tmpClientName_2);
                        var _tmpClientEmail_2 = stmt_2
                                .getString(_cursorIndexOfClientEmail_2);
                        _tmpClientInfo_2.setClientEmail(_tmpClientEmail_2);
                        var _tmpClientPhone_2 = stmt_2
                                .getString(_cursorIndexOfClientPhone_2);
                        _tmpClientInfo_2.setClientPhone(_tmpClientPhone_2);
                        var _tmpClientBillingAddressL1_2 = stmt_2
                                .getString(_cursorIndexOfClientBillingAddressL1_2);
                        _tmpClientInfo_2.setClientBillingAddressL1(_tmpClientBillingAddressL1_2);
                        var _tmpClientBillingAddressL2_2 = stmt_2
                                .getString(_cursorIndexOfClientBillingAddressL2_2);
                        _tmpClientInfo_2.setClientBillingAddressL2(_tmpClientBillingAddressL2_2);
                        var _tmpClientShippingAddressL1_2 = stmt_2
                                .getString(_cursorIndexOfClientShippingAddressL1_2);
                        _tmpClientInfo_2.setClientShippingAddressL1(_tmpClientShippingAddressL1_2);
                        var _tmpClientShippingAddressL2_2 = stmt_2
                                .getString(_cursorIndexOfClientShippingAddressL2_2);
                        _tmpClientInfo_2.setClientShippingAddressL2(_tmpClientShippingAddressL2_2);
                        var _tmpClientDetail_2 = stmt_2
                                .getString(_cursorIndexOfClientDetail_2);
                        _tmpClientInfo_2.setClientDetail(_tmpClientDetail_2);
                        // The tax name is always assigned, null for SQL NULL; the tax id follows.
                        if (stmt_2.isNull(_cursorIndexOfClientTaxName_2)) {
                            _tmpClientInfo_2.setClientTaxName(null);
                        } else {
                            var _tmpClientTaxName_2 = stmt_2
                                    .getString(_cursorIndexOfClientTaxName_2);
                            _tmpClientInfo_2.setClientTaxName(_tmpClientTaxName_2);
                        }
                        if (stmt_2.isNull(_cursorIndexOfClientTaxId_2)) {
                            _tmpClientInfo_2.setClientTaxId(null);
                        } else {
                            var _tmpClientTaxId_2 = stmt_2
                                    .getString(_cursorIndexOfClientTaxId_2);
                            _tmpClientInfo_2.setClientTaxId(_tmpClientTaxId_2);
                        }
                        // Discount value text is converted without a null guard, then paired with
                        // its type.
                        var _tmpValue_2 = Converters
                                .parseBigDecimal(stmt_2
                                        .getString(_cursorIndexOfDiscountValue_2));
                        var _tmpType_2 = AttachmentConverter
                                .parseDiscountType(stmt_2
                                        .getString(_cursorIndexOfDiscountType_2));
                        var _tmpDiscount_2 = new Discount(_tmpValue_2, _tmpType_2);
                        // The signature is null only when all five signature columns are NULL;
                        // otherwise one is built from all five.
                        var _result_5 = stmt_2.isNull(_cursorIndexOfSignatureId_2)
                                && stmt_2
                                        .isNull(_cursorIndexOfSignatureBusinessId_2)
                                && stmt_2
                                        .isNull(_cursorIndexOfSignatureData_2) && ((stmt_2
                                    .isNull(_cursorIndexOfMakeAutoBold_2)
                                && stmt_2
                                        .isNull(_cursorIndexOfCreatedAt_2))) ? null
                                : new Signature(stmt_2
                                        .getLong(_cursorIndexOfSignatureId_2), stmt_2
                                        .getLong(_cursorIndexOfSignatureBusinessId_2), stmt_2
                                        .getBlob(_cursorIndexOfSignatureData_2), (int) stmt_2
                                        .getLong(_cursorIndexOfMakeAutoBold_2) != 0, stmt_2
                                        .getLong(_cursorIndexOfCreatedAt_2));
                        // One new Invoice per row.
                        var item_2 = new Invoice();
                        var _tmpInvoiceId_2 = stmt_2.getLong(_cursorIndexOfInvoiceId_2);
                        item_2.setInvoiceId(_tmpInvoiceId_2);
                        // Item list text rebuilt by Converters.parseItemList.
                        var _tmpItems_2 = Converters
                                .parseItemList(stmt_2.getString(_cursorIndexOfItemList_2));
                        item_2.setItems(_tmpItems_2);
                        var _tmpSubTotalAmount_2 = Converters
                                .parseBigDecimal(stmt_2
                                        .getString(_cursorIndexOfSubTotalAmount_2));
                        item_2.setSubTotalAmount(_tmpSubTotalAmount_2);
                        // The total amount is read as text and converted; this mode does not sort
                        // by it.
                        var _tmpTotalAmount_2 = Converters
                                .parseBigDecimal(stmt_2
                                        .getString(_cursorIndexOfTotalAmount_2));
                        item_2.setTotalAmount(_tmpTotalAmount_2);
                        var _tmpTotalTaxAmount_2 = Converters
                                .parseBigDecimal(stmt_2
                                        .getString(_cursorIndexOfTotalTaxAmount_2));
                        item_2.setTotalTaxAmount(_tmpTotalTaxAmount_2);
                        var _tmpTotalDiscountAmount_2 = Converters
                                .parseBigDecimal(stmt_2
                                        .getString(_cursorIndexOfTotalDiscountAmount_2));
                        item_2.setTotalDiscountAmount(_tmpTotalDiscountAmount_2);
                        var _tmpTotalShippingAmount_2 = Converters
                                .parseBigDecimal(stmt_2
                                        .getString(_cursorIndexOfTotalShippingAmount_2));
                        item_2.setTotalShippingAmount(_tmpTotalShippingAmount_2);
                        // Tax list through TaxListConverter.
                        var _tmpTaxList_2 = TaxListConverter
                                .parseTaxList(stmt_2.getString(_cursorIndexOfTaxList_2));
                        item_2.setTaxList(_tmpTaxList_2);
                        var _tmpPaymentMethodList_2 = Converters
                                .parsePaymentMethods(stmt_2
                                        .getString(_cursorIndexOfPaymentMethodList_2));
                        item_2.setPaymentMethodList(_tmpPaymentMethodList_2);
                        var _tmpTermsConditionsList_2 = TaxListConverter
                                .parseTermsConditions(stmt_2
                                        .getString(_cursorIndexOfTermsConditionsList_2));
                        item_2.setTermsConditionsList(_tmpTermsConditionsList_2);
                        // Parsed status; with a filter, every row here carries the filtered name.
                        var _tmpInvoiceStatus_2 = InvoiceStatusConverter
                                .parseInvoiceStatus(stmt_2
                                        .getString(_cursorIndexOfInvoiceStatus_2));
                        item_2.setInvoiceStatus(_tmpInvoiceStatus_2);
                        var _tmpPartiallyPaidAmount_2 = Converters
                                .parseBigDecimal(stmt_2
                                        .getString(_cursorIndexOfPartiallyPaidAmount_2));
                        item_2.setPartiallyPaidAmount(_tmpPartiallyPaidAmount_2);
                        // Export count narrowed to int.
                        var _tmpExportCount_2 = (int) stmt_2
                                .getLong(_cursorIndexOfExportCount_2);
                        item_2.setExportCount(_tmpExportCount_2);
                        // Nullable advance amount: a SQL NULL arrives at the converter as a Java
                        // null.
                        var _tmpTotalAdvanceAmount_2 = Converters
                                .parseBigDecimal(stmt_2
                                        .isNull(_cursorIndexOfTotalAdvanceAmount_2)
                                                           ? null
                                                           : stmt_2
                                                                   .getString(_cursorIndexOfTotalAdvanceAmount_2));
                        item_2.setTotalAdvanceAmount(_tmpTotalAdvanceAmount_2);
                        var _tmpTotalBalanceDue_2 = Converters
                                .parseBigDecimal(stmt_2
                                        .isNull(_cursorIndexOfTotalBalanceDue_2)
                                                         ? null
                                                         : stmt_2
                                                                 .getString(_cursorIndexOfTotalBalanceDue_2));
                        item_2.setTotalBalanceDue(_tmpTotalBalanceDue_2);
                        // Nullable attachments are handled the same way, with null passed to
                        // AttachmentConverter.
                        var _tmpAttachments_2 = AttachmentConverter
                                .parseAttachments(stmt_2
                                        .isNull(_cursorIndexOfAttachments_2)
                                                    ? null
                                                    : stmt_2
                                                            .getString(_cursorIndexOfAttachments_2));
                        item_2.setAttachments(_tmpAttachments_2);
                        // The uuid is assigned on both paths.
                        if (stmt_2.isNull(_cursorIndexOfUuid_2)) {
                            item_2.setUuid(null);
                        } else {
                            var _tmpUuid_2 = stmt_2.getString(_cursorIndexOfUuid_2);
                            item_2.setUuid(_tmpUuid_2);
                        }
                        var _tmpRoundOffAmount_2 = Converters
                                .parseBigDecimal(stmt_2
                                        .isNull(_cursorIndexOfRoundOffAmount_2)
                                                          ? null
                                                          : stmt_2
                                                                  .getString(_cursorIndexOfRoundOffAmount_2));
                        item_2.setRoundOffAmount(_tmpRoundOffAmount_2);
                        // Nullable round-off method is converted by NoteListConverter.
                        var _tmpRoundOffMethod_2 = NoteListConverter
                                .parseRoundOffMethod(stmt_2
                                        .isNull(_cursorIndexOfRoundOffMethod_2)
                                                         ? null
                                                         : stmt_2
                                                                 .getString(_cursorIndexOfRoundOffMethod_2));
                        item_2.setRoundOffMethod(_tmpRoundOffMethod_2);
                        // The archived flag read back always equals the bound archived value.
                        var _tmp_17 = (int) stmt_2
                                .getLong(_cursorIndexOfIsArchived_2);
                        item_2.setArchived(_tmp_17 != 0);
                        // Archive and paid times are raw longs.
                        var _tmpArchivedOn_2 = stmt_2
                                .getLong(_cursorIndexOfArchivedOn_2);
                        item_2.setArchivedOn(_tmpArchivedOn_2);
                        var _tmpPaidOn_2 = stmt_2.getLong(_cursorIndexOfPaidOn_2);
                        item_2.setPaidOn(_tmpPaidOn_2);
                        // The nullable note list is converted by NoteListConverter.
                        var _tmpNoteList_2 = NoteListConverter
                                .parseNoteList(stmt_2.isNull(_cursorIndexOfNoteList_2)
                                                     ? null
                                                     : stmt_2
                                                             .getString(_cursorIndexOfNoteList_2));
                        item_2.setNoteList(_tmpNoteList_2);
                        // Nested objects built in this pass are attached to this Invoice.
                        item_2.setBusinessInfo(_tmpBusiness_2);
                        item_2.setInvoiceDetail(_tmpInvoiceDetail_2);
                        item_2.setClientInfo(_tmpClientInfo_2);
                        item_2.setDiscount(_tmpDiscount_2);
                        item_2.setSignature(_result_5);
                        // Appended in cursor order, so the list stays in descending number order.
                        _result_4.add(item_2);
                    }
                    // The finally closes the statement before this list is returned.
                    yield _result_4;
                } finally {
                    // Closes the statement on success and on any exception from the loop.
                    stmt_2.close();
                }
            }
            // Mode 3 sorts descending by total_amount, then descending by invoice_id. Equal totals
            // with ids 3 and 7 come out 7 then 3. Because both keys are reversed, the list is the
            // exact reverse of mode 1 whenever invoice ids are distinct.
            case 3 -> {
                // The WHERE clause is shared with every mode; only the ORDER BY directions change.
                var sql_3 = "SELECT * FROM invoices WHERE business_id=? AND "
                        + "(? IS NULL OR invoice_status = ?) AND is_archived = ? "
                        + "ORDER BY total_amount DESC, invoice_id DESC";
                // Compiled before the try, like every branch.
                var stmt_3 = ((DatabaseStatementSource) database).compileStatement(sql_3);
                var binderProvider_7 = binderProvider;
                try {
                    // The business id is bound at position 1.
                    stmt_3.bindLong(1, businessId);
                    var it_10 = status;
                    String str_10;
                    // A null status gives a null string and therefore a NULL bind below.
                    if (it_10 == null) {
                        str_10 = null;
                    } else {
                        var converter_10 = binderProvider_7.statusConverter;
                        str_10 = it_10.name();
                    }
                    // NULL here opens the filter to every status; a name restricts it.
                    if (str_10 == null) {
                        stmt_3.bindNull(2);
                    } else {
                        stmt_3.bindString(2, str_10);
                    }
                    // Repeated conversion so placeholder 3 carries the same value as placeholder
                    // 2.
                    var it_11 = status;
                    String str_11;
                    if (it_11 == null) {
                        str_11 = null;
                    } else {
                        var converter_11 = binderProvider_7.statusConverter;
                        str_11 = it_11.name();
                    }
                    // Placeholder 3 is compared with invoice_status only when a status was
                    // supplied.
                    if (str_11 == null) {
                        stmt_3.bindNull(3);
                    } else {
                        stmt_3.bindString(3, str_11);
                    }
                    // The archive flag as the integer 1 or 0.
                    var _tmp_18 = archived ? 1 : 0;
                    stmt_3.bindLong(4, _tmp_18);
                    // Per-query column positions, fetched before any row is read.
                    var _cursorIndexOfInvoiceId_3 = gr
                            .d(stmt_3, "invoice_id");
                    var _cursorIndexOfItemList_3 = gr
                            .d(stmt_3, "item_list");
                    var _cursorIndexOfSubTotalAmount_3 = gr
                            .d(stmt_3, "subtotal_amount");
                    var _cursorIndexOfTotalAmount_3 = gr
                            .d(stmt_3, "total_amount");
                    var _cursorIndexOfTotalTaxAmount_3 = gr
                            .d(stmt_3, "total_tax_amount");
                    var _cursorIndexOfTotalDiscountAmount_3 = gr
                            .d(stmt_3, "total_discount_amount");
                    var _cursorIndexOfTotalShippingAmount_3 = gr
                            .d(stmt_3, "total_shipping_amount");
                    var _cursorIndexOfTaxList_3 = gr
                            .d(stmt_3, "tax_list");
                    var _cursorIndexOfPaymentMethodList_3 = gr
                            .d(stmt_3, "payment_method_list");
                    var _cursorIndexOfTermsConditionsList_3 = gr
                            .d(stmt_3, "terms_conditions_list");
                    var _cursorIndexOfInvoiceStatus_3 = gr
                            .d(stmt_3, "invoice_status");
                    var _cursorIndexOfPartiallyPaidAmount_3 = gr
                            .d(stmt_3, "partially_paid_amount");
                    var _cursorIndexOfExportCount_3 = gr
                            .d(stmt_3, "export_count");
                    var _cursorIndexOfTotalAdvanceAmount_3 = gr
                            .d(stmt_3, "total_advance_amount");
                    var _cursorIndexOfTotalBalanceDue_3 = gr
                            .d(stmt_3, "total_balance_due");
                    var _cursorIndexOfAttachments_3 = gr
                            .d(stmt_3, "attachments");
                    var _cursorIndexOfUuid_3 = gr
                            .d(stmt_3, "uuid");
                    var _cursorIndexOfRoundOffAmount_3 = gr
                            .d(stmt_3, "round_off_amount");
                    var _cursorIndexOfRoundOffMethod_3 = gr
                            .d(stmt_3, "round_off_method");
                    var _cursorIndexOfIsArchived_3 = gr
                            .d(stmt_3, "is_archived");
                    var _cursorIndexOfArchivedOn_3 = gr
                            .d(stmt_3, "archived_on");
                    var _cursorIndexOfPaidOn_3 = gr
                            .d(stmt_3, "paid_on");
                    var _cursorIndexOfNoteList_3 = gr
                            .d(stmt_3, "note_list");
                    // Business columns, taken from the invoice row itself.
                    var _cursorIndexOfBusinessId_3 = gr
                            .d(stmt_3, "business_id");
                    var _cursorIndexOfBusinessName_3 = gr
                            .d(stmt_3, "business_name");
                    var _cursorIndexOfBusinessEmail_3 = gr
                            .d(stmt_3, "business_email");
                    var _cursorIndexOfBusinessPhone_3 = gr
                            .d(stmt_3, "business_phone");
                    var _cursorIndexOfBusinessBillingAddressL1_3 = gr
                            .d(stmt_3, "business_billing_address_l1");
                    var _cursorIndexOfBusinessBillingAddressL2_3 = gr
                            .d(stmt_3, "business_billing_address_l2");
                    var _cursorIndexOfBusinessWebsite_3 = gr
                            .d(stmt_3, "business_website");
                    var _cursorIndexOfLastInvoiceNumber_3 = gr
                            .d(stmt_3, "last_invoice_number");
                    var _cursorIndexOfLastEstimateNumber_3 = gr
                            .d(stmt_3, "last_estimate_number");
                    var _cursorIndexOfBusinessLogo_3 = gr
                            .d(stmt_3, "business_logo");
                    var _cursorIndexOfIsDefaultLogo_3 = gr
                            .d(stmt_3, "is_default_logo");
                    var _cursorIndexOfDefaultDueDays_3 = gr
                            .d(stmt_3, "default_due_days");
                    var _cursorIndexOfTemplate_3 = gr
                            .d(stmt_3, "template");
                    var _cursorIndexOfPaidStampOnInvoice_3 = gr
                            .d(stmt_3, "paid_stamp_on_invoice");
                    var _cursorIndexOfApprovedStampOnEstimate_3 = gr
                            .d(stmt_3, "approved_stamp_on_estimate");
                    // Suffix _10 is the business created_on and updated_on; suffix _11 below is
                    // the invoice timestamps.
                    var _cursorIndexOfCreatedOn_10 = gr
                            .d(stmt_3, "created_on");
                    var _cursorIndexOfUpdatedOn_10 = gr
                            .d(stmt_3, "updated_on");
                    var _cursorIndexOfBusinessTaxName_3 = gr
                            .d(stmt_3, "business_tax_name");
                    var _cursorIndexOfBusinessTaxId_3 = gr
                            .d(stmt_3, "business_tax_id");
                    var _cursorIndexOfLastDeliveryNoteNumber_3 = gr
                            .d(stmt_3, "last_delivery_note_number");
                    var _cursorIndexOfLastExpenseNumber_3 = gr
                            .d(stmt_3, "last_expense_number");
                    var _cursorIndexOfCurrencyCountry_3 = gr
                            .d(stmt_3, "currency_country");
                    var _cursorIndexOfCountryCode_3 = gr
                            .d(stmt_3, "country_code");
                    var _cursorIndexOfCurrencyCode_3 = gr
                            .d(stmt_3, "currency_code");
                    var _cursorIndexOfCurrencySymbol_3 = gr
                            .d(stmt_3, "currency_symbol");
                    var _cursorIndexOfCurrencyFormat_3 = gr
                            .d(stmt_3, "currency_format");
                    var _cursorIndexOfDateFormat_3 = gr
                            .d(stmt_3, "date_format");
                    var _cursorIndexOfDecimalDigits_3 = gr
                            .d(stmt_3, "decimal_digits");
                    var _cursorIndexOfDateFormatPattern_3 = gr
                            .d(stmt_3, "date_format_pattern");
                    var _cursorIndexOfCurrencyFormatPattern_3 = gr
                            .d(stmt_3, "currency_format_pattern");
                    var _cursorIndexOfLanguageCode_3 = gr
                            .d(stmt_3, "languageCode");
                    var _cursorIndexOfLanguageName_3 = gr
                            .d(stmt_3, "languageName");
                    var _cursorIndexOfInvoiceNumber_3 = gr
                            .d(stmt_3, "invoice_number");
                    var _cursorIndexOfIssueDate_3 = gr
                            .d(stmt_3, "invoice_issue_date");
                    // invoice_created_on, which feeds DetailInfo rather than Business.
                    var _cursorIndexOfCreatedOn_11 = gr
                            .d(stmt_3, "invoice_created_on");
                    var _cursorIndexOfUpdatedOn_11 = gr
                            .d(stmt_3, "invoice_updated_on");
                    var _cursorIndexOfDueDays_3 = gr
                            .d(stmt_3, "invoice_due_days");
                    var _cursorIndexOfDueDate_3 = gr
                            .d(stmt_3, "invoice_due_date");
                    var _cursorIndexOfPoNumber_3 = gr
                            .d(stmt_3, "invoice_po_number");
                    var _cursorIndexOfInvoiceTitle_6 = gr
                            .d(stmt_3, "invoice_title");
                    // This _7 variable belongs to invoice_title_for_number; _6 is invoice_title.
                    var _cursorIndexOfInvoiceTitle_7 = gr
                            .d(stmt_3, "invoice_title_for_number");
                    var _cursorIndexOfInvoiceToLabel_3 = gr
                            .d(stmt_3, "invoice_to_label");
                    var _cursorIndexOfClientId_3 = gr
                            .d(stmt_3, "client_id");
                    var _cursorIndexOfClientBusinessId_3 = gr
                            .d(stmt_3, "client_business_id");
                    var _cursorIndexOfClientName_3 = gr
                            .d(stmt_3, "client_name");
                    var _cursorIndexOfClientEmail_3 = gr
                            .d(stmt_3, "client_email");
                    var _cursorIndexOfClientPhone_3 = gr
                            .d(stmt_3, "client_phone");
                    var _cursorIndexOfClientBillingAddressL1_3 = gr
                            .d(stmt_3, "client_billing_address_l1");
                    var _cursorIndexOfClientBillingAddressL2_3 = gr
                            .d(stmt_3, "client_billing_address_l2");
                    var _cursorIndexOfClientShippingAddressL1_3 = gr
                            .d(stmt_3, "client_shipping_address_l1");
                    var _cursorIndexOfClientShippingAddressL2_3 = gr
                            .d(stmt_3, "client_shipping_address_l2");
                    var _cursorIndexOfClientDetail_3 = gr
                            .d(stmt_3, "client_detail");
                    var _cursorIndexOfClientTaxName_3 = gr
                            .d(stmt_3, "client_tax_name");
                    var _cursorIndexOfClientTaxId_3 = gr
                            .d(stmt_3, "client_tax_id");
                    var _cursorIndexOfDiscountValue_3 = gr
                            .d(stmt_3, "discount_value");
                    var _cursorIndexOfDiscountType_3 = gr
                            .d(stmt_3, "discount_type");
                    // The signature columns used in the all-NULL test.
                    var _cursorIndexOfSignatureId_3 = gr
                            .d(stmt_3, "signature_id");
                    var _cursorIndexOfSignatureBusinessId_3 = gr
                            .d(stmt_3, "signature_business_id");
                    var _cursorIndexOfSignatureData_3 = gr
                            .d(stmt_3, "signature_data");
                    var _cursorIndexOfMakeAutoBold_3 = gr
                            .d(stmt_3, "make_auto_bold");
                    var _cursorIndexOfCreatedAt_3 = gr
                            .d(stmt_3, "created_at");
                    // Rows enter highest total first; the list keeps that order.
                    var _result_6 = new ArrayList<Invoice>();
                    // One Invoice per row until next() returns false.
                    while (stmt_3.next()) {
                        // Always equal to businessId under the WHERE clause.
                        var _tmpBusinessId_3 = stmt_3
                                .getLong(_cursorIndexOfBusinessId_3);
                        var _tmpBusinessName_3 = stmt_3
                                .getString(_cursorIndexOfBusinessName_3);
                        var _tmpBusinessEmail_3 = stmt_3
                                .getString(_cursorIndexOfBusinessEmail_3);
                        var _tmpBusinessPhone_3 = stmt_3
                                .getString(_cursorIndexOfBusinessPhone_3);
                        var _tmpBusinessBillingAddressL1_3 = stmt_3
                                .getString(_cursorIndexOfBusinessBillingAddressL1_3);
                        var _tmpBusinessBillingAddressL2_3 = stmt_3
                                .getString(_cursorIndexOfBusinessBillingAddressL2_3);
                        var _tmpBusinessWebsite_3 = stmt_3
                                .getString(_cursorIndexOfBusinessWebsite_3);
                        var _tmpLastInvoiceNumber_3 = stmt_3
                                .getString(_cursorIndexOfLastInvoiceNumber_3);
                        var _tmpLastEstimateNumber_3 = stmt_3
                                .getString(_cursorIndexOfLastEstimateNumber_3);
                        // Optional logo bytes, null for SQL NULL.
                        var _tmpBusinessLogo_3 = stmt_3
                                .isNull(_cursorIndexOfBusinessLogo_3)
                                                 ? null
                                                 : stmt_3
                                                         .getBlob(_cursorIndexOfBusinessLogo_3);
                        // Flag conversion: any nonzero int after narrowing means true.
                        var _tmp_19 = (int) stmt_3.getLong(_cursorIndexOfIsDefaultLogo_3);
                        var _tmpIsDefaultLogo_3 = _tmp_19 != 0;
                        var _tmpDefaultDueDays_3 = (int) stmt_3
                                .getLong(_cursorIndexOfDefaultDueDays_3);
                        var _tmpTemplate_6 = stmt_3
                                .getString(_cursorIndexOfTemplate_3);
                        var templateConverter_3 = binderProvider_7.templateConverter;
                        // The template is converted through Converters.parseTemplate.
                        var _tmp_20 = Converters.parseTemplate(_tmpTemplate_6);
                        var _tmpTemplate_7 = _tmp_20;
                        var _tmp_21 = (int) stmt_3
                                .getLong(_cursorIndexOfPaidStampOnInvoice_3);
                        var _tmpPaidStampOnInvoice_3 = _tmp_21 != 0;
                        var _tmp_22 = (int) stmt_3
                                .getLong(_cursorIndexOfApprovedStampOnEstimate_3);
                        var _tmpApprovedStampOnEstimate_3 = _tmp_22 != 0;
                        var _tmpCreatedOn_12 = stmt_3
                                .getLong(_cursorIndexOfCreatedOn_10);
                        var _tmpUpdatedOn_12 = stmt_3
                                .getLong(_cursorIndexOfUpdatedOn_10);
                        // Nullable business fields are guarded with isNull.
                        var _tmpBusinessTaxName_3 = stmt_3
                                .isNull(_cursorIndexOfBusinessTaxName_3)
                                                    ? null
                                                    : stmt_3
                                                            .getString(_cursorIndexOfBusinessTaxName_3);
                        var _tmpBusinessTaxId_3 = stmt_3
                                .isNull(_cursorIndexOfBusinessTaxId_3)
                                                  ? null
                                                  : stmt_3
                                                          .getString(_cursorIndexOfBusinessTaxId_3);
                        var _tmpLastDeliveryNoteNumber_3 = stmt_3
                                .isNull(_cursorIndexOfLastDeliveryNoteNumber_3)
                                                           ? null
                                                           : stmt_3
                                                                   .getString(
                                                                       _cursorIndexOfLastDeliveryNoteNumber_3);
                        var _tmpLastExpenseNumber_3 = stmt_3
                                .isNull(_cursorIndexOfLastExpenseNumber_3)
                                                      ? null
                                                      : stmt_3
                                                              .getString(_cursorIndexOfLastExpenseNumber_3);
                        var _tmpCurrencyCountry_3 = stmt_3
                                .getString(_cursorIndexOfCurrencyCountry_3);
                        var _tmpCountryCode_3 = stmt_3
                                .getString(_cursorIndexOfCountryCode_3);
                        var _tmpCurrencyCode_3 = stmt_3
                                .getString(_cursorIndexOfCurrencyCode_3);
                        var _tmpCurrencySymbol_3 = stmt_3
                                .getString(_cursorIndexOfCurrencySymbol_3);
                        // Integer settings narrowed from long to int.
                        var _tmpCurrencyFormat_3 = (int) stmt_3
                                .getLong(_cursorIndexOfCurrencyFormat_3);
                        var _tmpDateFormat_3 = (int) stmt_3
                                .getLong(_cursorIndexOfDateFormat_3);
                        var _tmpDecimalDigits_3 = (int) stmt_3
                                .getLong(_cursorIndexOfDecimalDigits_3);
                        var _tmpDateFormatPattern_3 = stmt_3
                                .getString(_cursorIndexOfDateFormatPattern_3);
                        var _tmpCurrencyFormatPattern_3 = stmt_3
                                .getString(_cursorIndexOfCurrencyFormatPattern_3);
                        // Positional CurrencyInfo construction, in the shared order.
                        var _tmpCurrency_3 = new CurrencyInfo(_tmpCurrencyCountry_3,
                                _tmpCountryCode_3, _tmpCurrencyCode_3,
                                _tmpCurrencySymbol_3, _tmpCurrencyFormat_3,
                                _tmpDateFormat_3, _tmpDecimalDigits_3,
                                _tmpDateFormatPattern_3, _tmpCurrencyFormatPattern_3);
                        var _tmpLanguageCode_3 = stmt_3
                                .getString(_cursorIndexOfLanguageCode_3);
                        var _tmpLanguageName_3 = stmt_3
                                .getString(_cursorIndexOfLanguageName_3);
                        var _tmpLanguage_3 = new LanguageInfo(_tmpLanguageCode_3,
                                _tmpLanguageName_3);
                        // Business built from this row's 23 values in the shared order.
                        var _tmpBusiness_3 = new Business(_tmpBusinessId_3, _tmpCurrency_3,
                                _tmpLanguage_3, _tmpBusinessName_3, _tmpBusinessEmail_3,
                                _tmpBusinessPhone_3, _tmpBusinessBillingAddressL1_3,
                                _tmpBusinessBillingAddressL2_3, _tmpBusinessWebsite_3,
                                _tmpLastInvoiceNumber_3, _tmpLastEstimateNumber_3,
                                _tmpBusinessLogo_3, _tmpIsDefaultLogo_3,
                                _tmpDefaultDueDays_3, _tmpTemplate_7,
                                _tmpPaidStampOnInvoice_3,
                                _tmpApprovedStampOnEstimate_3, _tmpCreatedOn_12,
                                _tmpUpdatedOn_12, _tmpBusinessTaxName_3,
                                _tmpBusinessTaxId_3, _tmpLastDeliveryNoteNumber_3,
                                _tmpLastExpenseNumber_3);
                        // The invoice number is read for DetailInfo; this mode does not sort by
                        // it.
                        var _tmpInvoiceNumber_3 = stmt_3
                                .getString(_cursorIndexOfInvoiceNumber_3);
                        var _tmpIssueDate_3 = stmt_3
                                .getLong(_cursorIndexOfIssueDate_3);
                        var _tmpCreatedOn_13 = stmt_3
                                .getLong(_cursorIndexOfCreatedOn_11);
                        var _tmpUpdatedOn_13 = stmt_3
                                .getLong(_cursorIndexOfUpdatedOn_11);
                        var _tmpDueDays_3 = (int) stmt_3
                                .getLong(_cursorIndexOfDueDays_3);
                        var _tmpDueDate_3 = stmt_3
                                .getLong(_cursorIndexOfDueDate_3);
                        var _tmpPoNumber_3 = stmt_3
                                .getString(_cursorIndexOfPoNumber_3);
                        var _tmpTitle_3 = stmt_3
                                .getString(_cursorIndexOfInvoiceTitle_6);
                        // Optional title-for-number.
                        var _tmpTitleForNumber_3 = stmt_3
                                .isNull(_cursorIndexOfInvoiceTitle_7)
                                                   ? null
                                                   : stmt_3
                                                           .getString(_cursorIndexOfInvoiceTitle_7);
                        var _tmpToLabel_3 = stmt_3
                                .isNull(_cursorIndexOfInvoiceToLabel_3)
                                            ? null
                                            : stmt_3
                                                    .getString(_cursorIndexOfInvoiceToLabel_3);
                        // DetailInfo in the shared ten-argument order.
                        var _tmpInvoiceDetail_3 = new DetailInfo(_tmpInvoiceNumber_3,
                                _tmpIssueDate_3, _tmpCreatedOn_13, _tmpUpdatedOn_13,
                                _tmpDueDays_3, _tmpDueDate_3, _tmpPoNumber_3, _tmpTitle_3,
                                _tmpTitleForNumber_3, _tmpToLabel_3);
                        // Client filled field by field through setters.
                        var _tmpClientInfo_3 = new Client();
                        var _tmpClientId_3 = stmt_3.getLong(_cursorIndexOfClientId_3);
                        _tmpClientInfo_3.setClientId(_tmpClientId_3);
                        var _tmpClientBusinessId_3 = stmt_3
                                .getLong(_cursorIndexOfClientBusinessId_3);
                        _tmpClientInfo_3.setClientBusinessId(_tmpClientBusinessId_3);
                        var _tmpClientName_3 = stmt_3
                                .getString(_cursorIndexOfClientName_3);
                        _tmpClientInfo_3.setClientName(_tmpClientName_3);
                        var _tmpClientEmail_3 = stmt_3
                                .getString(_cursorIndexOfClientEmail_3);
                        _tmpClientInfo_3.setClientEmail(_tmpClientEmail_3);
                        var _tmpClientPhone_3 = stmt_3
                                .getString(_cursorIndexOfClientPhone_3);
                        _tmpClientInfo_3.setClientPhone(_tmpClientPhone_3);
                        var _tmpClientBillingAddressL1_3 = stmt_3
                                .getString(_cursorIndexOfClientBillingAddressL1_3);
                        _tmpClientInfo_3.setClientBillingAddressL1(_tmpClientBillingAddressL1_3);
                        var _tmpClientBillingAddressL2_3 = stmt_3
                                .getString(_cursorIndexOfClientBillingAddressL2_3);
                        _tmpClientInfo_3.setClientBillingAddressL2(_tmpClientBillingAddressL2_3);
                        var _tmpClientShippingAddressL1_3 = stmt_3
                                .getString(_cursorIndexOfClientShippingAddressL1_3);
                        _tmpClientInfo_3.setClientShippingAddressL1(_tmpClientShippingAddressL1_3);
                        var _tmpClientShippingAddressL2_3 = stmt_3
                                .getString(_cursorIndexOfClientShippingAddressL2_3);
                        _tmpClientInfo_3.setClientShippingAddressL2(_tmpClientShippingAddressL2_3);
                        var _tmpClientDetail_3 = stmt_3
                                .getString(_cursorIndexOfClientDetail_3);
                        _tmpClientInfo_3.setClientDetail(_tmpClientDetail_3);
                        // The tax name is assigned on both paths.
                        if (stmt_3.isNull(_cursorIndexOfClientTaxName_3)) {
                            _tmpClientInfo_3.setClientTaxName(null);
                        } else {
                            var _tmpClientTaxName_3 = stmt_3
                                    .getString(_cursorIndexOfClientTaxName_3);
                            _tmpClientInfo_3.setClientTaxName(_tmpClientTaxName_3);
                        }
                        if (stmt_3.isNull(_cursorIndexOfClientTaxId_3)) {
                            _tmpClientInfo_3.setClientTaxId(null);
                        } else {
                            var _tmpClientTaxId_3 = stmt_3
                                    .getString(_cursorIndexOfClientTaxId_3);
                            _tmpClientInfo_3.setClientTaxId(_tmpClientTaxId_3);
                        }
                        // Discount value and type converted from text.
                        var _tmpValue_3 = Converters
                                .parseBigDecimal(stmt_3
                                        .getString(_cursorIndexOfDiscountValue_3));
                        var _tmpType_3 = AttachmentConverter
                                .parseDiscountType(stmt_3
                                        .getString(_cursorIndexOfDiscountType_3));
                        var _tmpDiscount_3 = new Discount(_tmpValue_3, _tmpType_3);
                        // A signature exists unless every one of its five columns is NULL.
                        var _result_7 = stmt_3.isNull(_cursorIndexOfSignatureId_3)
                                && stmt_3
                                        .isNull(_cursorIndexOfSignatureBusinessId_3)
                                && stmt_3
                                        .isNull(_cursorIndexOfSignatureData_3) && ((stmt_3
                                    .isNull(_cursorIndexOfMakeAutoBold_3)
                                && stmt_3
                                        .isNull(_cursorIndexOfCreatedAt_3))) ? null
                                : new Signature(stmt_3
                                        .getLong(_cursorIndexOfSignatureId_3), stmt_3
                                        .getLong(_cursorIndexOfSignatureBusinessId_3), stmt_3
                                        .getBlob(_cursorIndexOfSignatureData_3), (int) stmt_3
                                        .getLong(_cursorIndexOfMakeAutoBold_3) != 0, stmt_3
                                        .getLong(_cursorIndexOfCreatedAt_3));
                        // A new Invoice for this row.
                        var item_3 = new Invoice();
                        var _tmpInvoiceId_3 = stmt_3.getLong(_cursorIndexOfInvoiceId_3);
                        item_3.setInvoiceId(_tmpInvoiceId_3);
                        var _tmpItems_3 = Converters
                                .parseItemList(stmt_3.getString(_cursorIndexOfItemList_3));
                        item_3.setItems(_tmpItems_3);
                        var _tmpSubTotalAmount_3 = Converters
                                .parseBigDecimal(stmt_3
                                        .getString(_cursorIndexOfSubTotalAmount_3));
                        item_3.setSubTotalAmount(_tmpSubTotalAmount_3);
                        // The total amount, this mode's primary sort key, is converted only after
                        // SQLite has already ordered the rows by the stored value.
                        var _tmpTotalAmount_3 = Converters
                                .parseBigDecimal(stmt_3
                                        .getString(_cursorIndexOfTotalAmount_3));
                        item_3.setTotalAmount(_tmpTotalAmount_3);
                        var _tmpTotalTaxAmount_3 = Converters
                                .parseBigDecimal(stmt_3
                                        .getString(_cursorIndexOfTotalTaxAmount_3));
                        item_3.setTotalTaxAmount(_tmpTotalTaxAmount_3);
                        var _tmpTotalDiscountAmount_3 = Converters
                                .parseBigDecimal(stmt_3
                                        .getString(_cursorIndexOfTotalDiscountAmount_3));
                        item_3.setTotalDiscountAmount(_tmpTotalDiscountAmount_3);
                        var _tmpTotalShippingAmount_3 = Converters
                                .parseBigDecimal(stmt_3
                                        .getString(_cursorIndexOfTotalShippingAmount_3));
                        item_3.setTotalShippingAmount(_tmpTotalShippingAmount_3);
                        // Tax list rebuilt from text.
                        var _tmpTaxList_3 = TaxListConverter
                                .parseTaxList(stmt_3.getString(_cursorIndexOfTaxList_3));
                        item_3.setTaxList(_tmpTaxList_3);
                        var _tmpPaymentMethodList_3 = Converters
                                .parsePaymentMethods(stmt_3
                                        .getString(_cursorIndexOfPaymentMethodList_3));
                        item_3.setPaymentMethodList(_tmpPaymentMethodList_3);
                        var _tmpTermsConditionsList_3 = TaxListConverter
                                .parseTermsConditions(stmt_3
                                        .getString(_cursorIndexOfTermsConditionsList_3));
                        item_3.setTermsConditionsList(_tmpTermsConditionsList_3);
                        // Status parsed from the stored text; with a filter, it matches the filter
                        // name.
                        var _tmpInvoiceStatus_3 = InvoiceStatusConverter
                                .parseInvoiceStatus(stmt_3
                                        .getString(_cursorIndexOfInvoiceStatus_3));
                        item_3.setInvoiceStatus(_tmpInvoiceStatus_3);
                        var _tmpPartiallyPaidAmount_3 = Converters
                                .parseBigDecimal(stmt_3
                                        .getString(_cursorIndexOfPartiallyPaidAmount_3));
                        item_3.setPartiallyPaidAmount(_tmpPartiallyPaidAmount_3);
                        // Export count narrowed to int.
                        var _tmpExportCount_3 = (int) stmt_3
                                .getLong(_cursorIndexOfExportCount_3);
                        item_3.setExportCount(_tmpExportCount_3);
                        // Nullable advance amount, passed as a Java null for SQL NULL.
                        var _tmpTotalAdvanceAmount_3 = Converters
                                .parseBigDecimal(stmt_3
                                        .isNull(_cursorIndexOfTotalAdvanceAmount_3)
                                                           ? null
                                                           : stmt_3
                                                                   .getString(_cursorIndexOfTotalAdvanceAmount_3));
                        item_3.setTotalAdvanceAmount(_tmpTotalAdvanceAmount_3);
                        var _tmpTotalBalanceDue_3 = Converters
                                .parseBigDecimal(stmt_3
                                        .isNull(_cursorIndexOfTotalBalanceDue_3)
                                                         ? null
                                                         : stmt_3
                                                                 .getString(_cursorIndexOfTotalBalanceDue_3));
                        item_3.setTotalBalanceDue(_tmpTotalBalanceDue_3);
                        var _tmpAttachments_3 = AttachmentConverter
                                .parseAttachments(stmt_3
                                        .isNull(_cursorIndexOfAttachments_3)
                                                    ? null
                                                    : stmt_3
                                                            .getString(_cursorIndexOfAttachments_3));
                        item_3.setAttachments(_tmpAttachments_3);
                        // The uuid is assigned on both paths.
                        if (stmt_3.isNull(_cursorIndexOfUuid_3)) {
                            item_3.setUuid(null);
                        } else {
                            var _tmpUuid_3 = stmt_3.getString(_cursorIndexOfUuid_3);
                            item_3.setUuid(_tmpUuid_3);
                        }
                        var _tmpRoundOffAmount_3 = Converters
                                .parseBigDecimal(stmt_3
                                        .isNull(_cursorIndexOfRoundOffAmount_3)
                                                          ? null
                                                          : stmt_3
                                                                  .getString(_cursorIndexOfRoundOffAmount_3));
                        item_3.setRoundOffAmount(_tmpRoundOffAmount_3);
                        // The round-off method may be null before conversion.
                        var _tmpRoundOffMethod_3 = NoteListConverter
                                .parseRoundOffMethod(stmt_3
                                        .isNull(_cursorIndexOfRoundOffMethod_3)
                                                         ? null
                                                         : stmt_3
                                                                 .getString(_cursorIndexOfRoundOffMethod_3));
                        item_3.setRoundOffMethod(_tmpRoundOffMethod_3);
                        // Equals the bound archived flag for every returned row.
                        var _tmp_23 = (int) stmt_3
                                .getLong(_cursorIndexOfIsArchived_3);
                        item_3.setArchived(_tmp_23 != 0);
                        // Archive time as a long.
                        var _tmpArchivedOn_3 = stmt_3
                                .getLong(_cursorIndexOfArchivedOn_3);
                        item_3.setArchivedOn(_tmpArchivedOn_3);
                        var _tmpPaidOn_3 = stmt_3.getLong(_cursorIndexOfPaidOn_3);
                        item_3.setPaidOn(_tmpPaidOn_3);
                        // Nullable note list conversion.
                        var _tmpNoteList_3 = NoteListConverter
                                .parseNoteList(stmt_3.isNull(_cursorIndexOfNoteList_3)
                                                     ? null
                                                     : stmt_3
                                                             .getString(_cursorIndexOfNoteList_3));
                        item_3.setNoteList(_tmpNoteList_3);
                        // Attaches this iteration's nested objects.
                        item_3.setBusinessInfo(_tmpBusiness_3);
                        item_3.setInvoiceDetail(_tmpInvoiceDetail_3);
                        item_3.setClientInfo(_tmpClientInfo_3);
                        item_3.setDiscount(_tmpDiscount_3);
                        item_3.setSignature(_result_7);
                        // Appended in cursor order, preserving the descending order.
                        _result_6.add(item_3);
                    }
                    // Returned after the finally runs.
                    yield _result_6;
                } finally {
                    // The statement is closed on every exit from this arm.
                    stmt_3.close();
                }
            }
            // Mode 4 sorts ascending by invoice_issue_date, with invoice_id as the second key. Two
            // invoices with the same stored issue date and ids 12 and 5 come out 5 then 12. The
            // comparison uses SQLite's ordering of the stored issue-date value.
            case 4 -> {
                // The shared WHERE clause with the issue-date ordering.
                var sql_4 = "SELECT * FROM invoices WHERE business_id=? AND "
                        + "(? IS NULL OR invoice_status = ?) AND is_archived = ? "
                        + "ORDER BY invoice_issue_date ASC, invoice_id ASC";
                // The compile stays outside the try, so the finally only ever closes a real
                // statement.
                var stmt_4 = ((DatabaseStatementSource) database).compileStatement(sql_4);
                var binderProvider_9 = binderProvider;
                try {
                    // The business id at position 1.
                    stmt_4.bindLong(1, businessId);
                    var it_14 = status;
                    String str_14;
                    // A null status becomes null text, which leads to a NULL bind.
                    if (it_14 == null) {
                        str_14 = null;
                    } else {
                        var converter_14 = binderProvider_9.statusConverter;
                        str_14 = it_14.name();
                    }
                    // The IS NULL placeholder: NULL admits every status.
                    if (str_14 == null) {
                        stmt_4.bindNull(2);
                    } else {
                        stmt_4.bindString(2, str_14);
                    }
                    // The same status is converted again for the equality placeholder.
                    var it_15 = status;
                    String str_15;
                    if (it_15 == null) {
                        str_15 = null;
                    } else {
                        var converter_15 = binderProvider_9.statusConverter;
                        str_15 = it_15.name();
                    }
                    // Equality placeholder, relevant only when a status was given.
                    if (str_15 == null) {
                        stmt_4.bindNull(3);
                    } else {
                        stmt_4.bindString(3, str_15);
                    }
                    // The boolean is stored as 1 or 0.
                    var _tmp_24 = archived ? 1 : 0;
                    stmt_4.bindLong(4, _tmp_24);
                    // Column positions are fetched once, before iterating.
                    var _cursorIndexOfInvoiceId_4 = gr
                            .d(stmt_4, "invoice_id");
                    var _cursorIndexOfItemList_4 = gr
                            .d(stmt_4, "item_list");
                    var _cursorIndexOfSubTotalAmount_4 = gr
                            .d(stmt_4, "subtotal_amount");
                    var _cursorIndexOfTotalAmount_4 = gr
                            .d(stmt_4, "total_amount");
                    var _cursorIndexOfTotalTaxAmount_4 = gr
                            .d(stmt_4, "total_tax_amount");
                    var _cursorIndexOfTotalDiscountAmount_4 = gr
                            .d(stmt_4, "total_discount_amount");
                    var _cursorIndexOfTotalShippingAmount_4 = gr
                            .d(stmt_4, "total_shipping_amount");
                    var _cursorIndexOfTaxList_4 = gr
                            .d(stmt_4, "tax_list");
                    var _cursorIndexOfPaymentMethodList_4 = gr
                            .d(stmt_4, "payment_method_list");
                    var _cursorIndexOfTermsConditionsList_4 = gr
                            .d(stmt_4, "terms_conditions_list");
                    var _cursorIndexOfInvoiceStatus_4 = gr
                            .d(stmt_4, "invoice_status");
                    var _cursorIndexOfPartiallyPaidAmount_4 = gr
                            .d(stmt_4, "partially_paid_amount");
                    var _cursorIndexOfExportCount_4 = gr
                            .d(stmt_4, "export_count");
                    var _cursorIndexOfTotalAdvanceAmount_4 = gr
                            .d(stmt_4, "total_advance_amount");
                    var _cursorIndexOfTotalBalanceDue_4 = gr
                            .d(stmt_4, "total_balance_due");
                    var _cursorIndexOfAttachments_4 = gr
                            .d(stmt_4, "attachments");
                    var _cursorIndexOfUuid_4 = gr
                            .d(stmt_4, "uuid");
                    var _cursorIndexOfRoundOffAmount_4 = gr
                            .d(stmt_4, "round_off_amount");
                    var _cursorIndexOfRoundOffMethod_4 = gr
                            .d(stmt_4, "round_off_method");
                    var _cursorIndexOfIsArchived_4 = gr
                            .d(stmt_4, "is_archived");
                    var _cursorIndexOfArchivedOn_4 = gr
                            .d(stmt_4, "archived_on");
                    var _cursorIndexOfPaidOn_4 = gr
                            .d(stmt_4, "paid_on");
                    var _cursorIndexOfNoteList_4 = gr
                            .d(stmt_4, "note_list");
                    // Business columns, taken from the same row.
                    var _cursorIndexOfBusinessId_4 = gr
                            .d(stmt_4, "business_id");
                    var _cursorIndexOfBusinessName_4 = gr
                            .d(stmt_4, "business_name");
                    var _cursorIndexOfBusinessEmail_4 = gr
                            .d(stmt_4, "business_email");
                    var _cursorIndexOfBusinessPhone_4 = gr
                            .d(stmt_4, "business_phone");
                    var _cursorIndexOfBusinessBillingAddressL1_4 = gr
                            .d(stmt_4, "business_billing_address_l1");
                    var _cursorIndexOfBusinessBillingAddressL2_4 = gr
                            .d(stmt_4, "business_billing_address_l2");
                    var _cursorIndexOfBusinessWebsite_4 = gr
                            .d(stmt_4, "business_website");
                    var _cursorIndexOfLastInvoiceNumber_4 = gr
                            .d(stmt_4, "last_invoice_number");
                    var _cursorIndexOfLastEstimateNumber_4 = gr
                            .d(stmt_4, "last_estimate_number");
                    var _cursorIndexOfBusinessLogo_4 = gr
                            .d(stmt_4, "business_logo");
                    var _cursorIndexOfIsDefaultLogo_4 = gr
                            .d(stmt_4, "is_default_logo");
                    var _cursorIndexOfDefaultDueDays_4 = gr
                            .d(stmt_4, "default_due_days");
                    var _cursorIndexOfTemplate_4 = gr
                            .d(stmt_4, "template");
                    var _cursorIndexOfPaidStampOnInvoice_4 = gr
                            .d(stmt_4, "paid_stamp_on_invoice");
                    var _cursorIndexOfApprovedStampOnEstimate_4 = gr
                            .d(stmt_4, "approved_stamp_on_estimate");
                    // Suffix _14 is the business created_on and updated_on; _15 below is the
                    // invoice timestamps.
                    var _cursorIndexOfCreatedOn_14 = gr
                            .d(stmt_4, "created_on");
                    var _cursorIndexOfUpdatedOn_14 = gr
                            .d(stmt_4, "updated_on");
                    var _cursorIndexOfBusinessTaxName_4 = gr
                            .d(stmt_4, "business_tax_name");
                    var _cursorIndexOfBusinessTaxId_4 = gr
                            .d(stmt_4, "business_tax_id");
                    var _cursorIndexOfLastDeliveryNoteNumber_4 = gr
                            .d(stmt_4, "last_delivery_note_number");
                    var _cursorIndexOfLastExpenseNumber_4 = gr
                            .d(stmt_4, "last_expense_number");
                    var _cursorIndexOfCurrencyCountry_4 = gr
                            .d(stmt_4, "currency_country");
                    var _cursorIndexOfCountryCode_4 = gr
                            .d(stmt_4, "country_code");
                    var _cursorIndexOfCurrencyCode_4 = gr
                            .d(stmt_4, "currency_code");
                    var _cursorIndexOfCurrencySymbol_4 = gr
                            .d(stmt_4, "currency_symbol");
                    var _cursorIndexOfCurrencyFormat_4 = gr
                            .d(stmt_4, "currency_format");
                    var _cursorIndexOfDateFormat_4 = gr
                            .d(stmt_4, "date_format");
                    var _cursorIndexOfDecimalDigits_4 = gr
                            .d(stmt_4, "decimal_digits");
                    var _cursorIndexOfDateFormatPattern_4 = gr
                            .d(stmt_4, "date_format_pattern");
                    var _cursorIndexOfCurrencyFormatPattern_4 = gr
                            .d(stmt_4, "currency_format_pattern");
                    var _cursorIndexOfLanguageCode_4 = gr
                            .d(stmt_4, "languageCode");
                    var _cursorIndexOfLanguageName_4 = gr
                            .d(stmt_4, "languageName");
                    var _cursorIndexOfInvoiceNumber_4 = gr
                            .d(stmt_4, "invoice_number");
                    // invoice_issue_date, this mode's primary sort key.
                    var _cursorIndexOfIssueDate_4 = gr
                            .d(stmt_4, "invoice_issue_date");
                    var _cursorIndexOfCreatedOn_15 = gr
                            .d(stmt_4, "invoice_created_on");
                    var _cursorIndexOfUpdatedOn_15 = gr
                            .d(stmt_4, "invoice_updated_on");
                    var _cursorIndexOfDueDays_4 = gr
                            .d(stmt_4, "invoice_due_days");
                    var _cursorIndexOfDueDate_4 = gr
                            .d(stmt_4, "invoice_due_date");
                    var _cursorIndexOfPoNumber_4 = gr
                            .d(stmt_4, "invoice_po_number");
                    var _cursorIndexOfInvoiceTitle_8 = gr
                            .d(stmt_4, "invoice_title");
                    // This _9 variable is invoice_title_for_number; _8 is invoice_title.
                    var _cursorIndexOfInvoiceTitle_9 = gr
                            .d(stmt_4, "invoice_title_for_number");
                    var _cursorIndexOfInvoiceToLabel_4 = gr
                            .d(stmt_4, "invoice_to_label");
                    var _cursorIndexOfClientId_4 = gr
                            .d(stmt_4, "client_id");
                    var _cursorIndexOfClientBusinessId_4 = gr
                            .d(stmt_4, "client_business_id");
                    var _cursorIndexOfClientName_4 = gr
                            .d(stmt_4, "client_name");
                    var _cursorIndexOfClientEmail_4 = gr
                            .d(stmt_4, "client_email");
                    var _cursorIndexOfClientPhone_4 = gr
                            .d(stmt_4, "client_phone");
                    var _cursorIndexOfClientBillingAddressL1_4 = gr
                            .d(stmt_4, "client_billing_address_l1");
                    var _cursorIndexOfClientBillingAddressL2_4 = gr
                            .d(stmt_4, "client_billing_address_l2");
                    var _cursorIndexOfClientShippingAddressL1_4 = gr
                            .d(stmt_4, "client_shipping_address_l1");
                    var _cursorIndexOfClientShippingAddressL2_4 = gr
                            .d(stmt_4, "client_shipping_address_l2");
                    var _cursorIndexOfClientDetail_4 = gr
                            .d(stmt_4, "client_detail");
                    var _cursorIndexOfClientTaxName_4 = gr
                            .d(stmt_4, "client_tax_name");
                    var _cursorIndexOfClientTaxId_4 = gr
                            .d(stmt_4, "client_tax_id");
                    var _cursorIndexOfDiscountValue_4 = gr
                            .d(stmt_4, "discount_value");
                    var _cursorIndexOfDiscountType_4 = gr
                            .d(stmt_4, "discount_type");
                    // The signature columns for the all-NULL test.
                    var _cursorIndexOfSignatureId_4 = gr
                            .d(stmt_4, "signature_id");
                    var _cursorIndexOfSignatureBusinessId_4 = gr
                            .d(stmt_4, "signature_business_id");
                    var _cursorIndexOfSignatureData_4 = gr
                            .d(stmt_4, "signature_data");
                    var _cursorIndexOfMakeAutoBold_4 = gr
                            .d(stmt_4, "make_auto_bold");
                    var _cursorIndexOfCreatedAt_4 = gr
                            .d(stmt_4, "created_at");
                    // Rows arrive earliest issue date first.
                    var _result_8 = new ArrayList<Invoice>();
                    // One Invoice per row.
                    while (stmt_4.next()) {
                        // Always equal to businessId.
                        var _tmpBusinessId_4 = stmt_4
                                .getLong(_cursorIndexOfBusinessId_4);
                        var _tmpBusinessName_4 = stmt_4
                                .getString(_cursorIndexOfBusinessName_4);
                        var _tmpBusinessEmail_4 = stmt_4
                                .getString(_cursorIndexOfBusinessEmail_4);
                        var _tmpBusinessPhone_4 = stmt_4
                                .getString(_cursorIndexOfBusinessPhone_4);
                        var _tmpBusinessBillingAddressL1_4 = stmt_4
                                .getString(_cursorIndexOfBusinessBillingAddressL1_4);
                        var _tmpBusinessBillingAddressL2_4 = stmt_4
                                .getString(_cursorIndexOfBusinessBillingAddressL2_4);
                        var _tmpBusinessWebsite_4 = stmt_4
                                .getString(_cursorIndexOfBusinessWebsite_4);
                        var _tmpLastInvoiceNumber_4 = stmt_4
                                .getString(_cursorIndexOfLastInvoiceNumber_4);
                        var _tmpLastEstimateNumber_4 = stmt_4
                                .getString(_cursorIndexOfLastEstimateNumber_4);
                        // Null logo for SQL NULL.
                        var _tmpBusinessLogo_4 = stmt_4
                                .isNull(_cursorIndexOfBusinessLogo_4)
                                                 ? null
                                                 : stmt_4
                                                         .getBlob(_cursorIndexOfBusinessLogo_4);
                        // Nonzero-to-true after narrowing to int.
                        var _tmp_25 = (int) stmt_4.getLong(_cursorIndexOfIsDefaultLogo_4);
                        var _tmpIsDefaultLogo_4 = _tmp_25 != 0;
                        var _tmpDefaultDueDays_4 = (int) stmt_4
                                .getLong(_cursorIndexOfDefaultDueDays_4);
                        var _tmpTemplate_8 = stmt_4
                                .getString(_cursorIndexOfTemplate_4);
                        var templateConverter_4 = binderProvider_9.templateConverter;
                        // Template converted through Converters.parseTemplate.
                        var _tmp_26 = Converters.parseTemplate(_tmpTemplate_8);
                        var _tmpTemplate_9 = _tmp_26;
                        var _tmp_27 = (int) stmt_4
                                .getLong(_cursorIndexOfPaidStampOnInvoice_4);
                        var _tmpPaidStampOnInvoice_4 = _tmp_27 != 0;
                        var _tmp_28 = (int) stmt_4
                                .getLong(_cursorIndexOfApprovedStampOnEstimate_4);
                        var _tmpApprovedStampOnEstimate_4 = _tmp_28 != 0;
                        var _tmpCreatedOn_16 = stmt_4
                                .getLong(_cursorIndexOfCreatedOn_14);
                        var _tmpUpdatedOn_16 = stmt_4
                                .getLong(_cursorIndexOfUpdatedOn_14);
                        // Guarded nullable business fields.
                        var _tmpBusinessTaxName_4 = stmt_4
                                .isNull(_cursorIndexOfBusinessTaxName_4)
                                                    ? null
                                                    : stmt_4
                                                            .getString(_cursorIndexOfBusinessTaxName_4);
                        var _tmpBusinessTaxId_4 = stmt_4
                                .isNull(_cursorIndexOfBusinessTaxId_4)
                                                  ? null
                                                  : stmt_4
                                                          .getString(_cursorIndexOfBusinessTaxId_4);
                        var _tmpLastDeliveryNoteNumber_4 = stmt_4
                                .isNull(_cursorIndexOfLastDeliveryNoteNumber_4)
                                                           ? null
                                                           : stmt_4
                                                                   .getString(
                                                                       _cursorIndexOfLastDeliveryNoteNumber_4);
                        var _tmpLastExpenseNumber_4 = stmt_4
                                .isNull(_cursorIndexOfLastExpenseNumber_4)
                                                      ? null
                                                      : stmt_4
                                                              .getString(_cursorIndexOfLastExpenseNumber_4);
                        var _tmpCurrencyCountry_4 = stmt_4
                                .getString(_cursorIndexOfCurrencyCountry_4);
                        var _tmpCountryCode_4 = stmt_4
                                .getString(_cursorIndexOfCountryCode_4);
                        var _tmpCurrencyCode_4 = stmt_4
                                .getString(_cursorIndexOfCurrencyCode_4);
                        var _tmpCurrencySymbol_4 = stmt_4
                                .getString(_cursorIndexOfCurrencySymbol_4);
                        // Settings narrowed to int.
                        var _tmpCurrencyFormat_4 = (int) stmt_4
                                .getLong(_cursorIndexOfCurrencyFormat_4);
                        var _tmpDateFormat_4 = (int) stmt_4
                                .getLong(_cursorIndexOfDateFormat_4);
                        var _tmpDecimalDigits_4 = (int) stmt_4
                                .getLong(_cursorIndexOfDecimalDigits_4);
                        var _tmpDateFormatPattern_4 = stmt_4
                                .getString(_cursorIndexOfDateFormatPattern_4);
                        var _tmpCurrencyFormatPattern_4 = stmt_4
                                .getString(_cursorIndexOfCurrencyFormatPattern_4);
                        // CurrencyInfo in the shared positional order.
                        var _tmpCurrency_4 = new CurrencyInfo(_tmpCurrencyCountry_4,
                                _tmpCountryCode_4, _tmpCurrencyCode_4,
                                _tmpCurrencySymbol_4, _tmpCurrencyFormat_4,
                                _tmpDateFormat_4, _tmpDecimalDigits_4,
                                _tmpDateFormatPattern_4, _tmpCurrencyFormatPattern_4);
                        var _tmpLanguageCode_4 = stmt_4
                                .getString(_cursorIndexOfLanguageCode_4);
                        var _tmpLanguageName_4 = stmt_4
                                .getString(_cursorIndexOfLanguageName_4);
                        var _tmpLanguage_4 = new LanguageInfo(_tmpLanguageCode_4,
                                _tmpLanguageName_4);
                        // Business built from 23 positional values.
                        var _tmpBusiness_4 = new Business(_tmpBusinessId_4, _tmpCurrency_4,
                                _tmpLanguage_4, _tmpBusinessName_4, _tmpBusinessEmail_4,
                                _tmpBusinessPhone_4, _tmpBusinessBillingAddressL1_4,
                                _tmpBusinessBillingAddressL2_4, _tmpBusinessWebsite_4,
                                _tmpLastInvoiceNumber_4, _tmpLastEstimateNumber_4,
                                _tmpBusinessLogo_4, _tmpIsDefaultLogo_4,
                                _tmpDefaultDueDays_4, _tmpTemplate_9,
                                _tmpPaidStampOnInvoice_4,
                                _tmpApprovedStampOnEstimate_4, _tmpCreatedOn_16,
                                _tmpUpdatedOn_16, _tmpBusinessTaxName_4,
                                _tmpBusinessTaxId_4, _tmpLastDeliveryNoteNumber_4,
                                _tmpLastExpenseNumber_4);
                        // The invoice number, read but not used for ordering in this mode.
                        var _tmpInvoiceNumber_4 = stmt_4
                                .getString(_cursorIndexOfInvoiceNumber_4);
                        // The issue date that this mode sorts by ascending, stored in DetailInfo
                        // as a raw long.
                        var _tmpIssueDate_4 = stmt_4
                                .getLong(_cursorIndexOfIssueDate_4);
                        var _tmpCreatedOn_17 = stmt_4
                                .getLong(_cursorIndexOfCreatedOn_15);
                        var _tmpUpdatedOn_17 = stmt_4
                                .getLong(_cursorIndexOfUpdatedOn_15);
                        var _tmpDueDays_4 = (int) stmt_4
                                .getLong(_cursorIndexOfDueDays_4);
                        var _tmpDueDate_4 = stmt_4
                                .getLong(_cursorIndexOfDueDate_4);
                        var _tmpPoNumber_4 = stmt_4
                                .getString(_cursorIndexOfPoNumber_4);
                        var _tmpTitle_4 = stmt_4
                                .getString(_cursorIndexOfInvoiceTitle_8);
                        // Optional title-for-number.
                        var _tmpTitleForNumber_4 = stmt_4
                                .isNull(_cursorIndexOfInvoiceTitle_9)
                                                   ? null
                                                   : stmt_4
                                                           .getString(_cursorIndexOfInvoiceTitle_9);
                        var _tmpToLabel_4 = stmt_4
                                .isNull(_cursorIndexOfInvoiceToLabel_4)
                                            ? null
                                            : stmt_4
                                                    .getString(_cursorIndexOfInvoiceToLabel_4);
                        // DetailInfo in the shared order.
                        var _tmpInvoiceDetail_4 = new DetailInfo(_tmpInvoiceNumber_4,
                                _tmpIssueDate_4, _tmpCreatedOn_17, _tmpUpdatedOn_17,
                                _tmpDueDays_4, _tmpDueDate_4, _tmpPoNumber_4, _tmpTitle_4,
                                _tmpTitleForNumber_4, _tmpToLabel_4);
                        // Client built by setters.
                        var _tmpClientInfo_4 = new Client();
                        var _tmpClientId_4 = stmt_4.getLong(_cursorIndexOfClientId_4);
                        _tmpClientInfo_4.setClientId(_tmpClientId_4);
                        var _tmpClientBusinessId_4 = stmt_4
                                .getLong(_cursorIndexOfClientBusinessId_4);
                        _tmpClientInfo_4.setClientBusinessId(_tmpClientBusinessId_4);
                        var _tmpClientName_4 = stmt_4
                                .getString(_cursorIndexOfClientName_4);
                        _tmpClientInfo_4.setClientName(_tmpClientName_4);
                        var _tmpClientEmail_4 = stmt_4
                                .getString(_cursorIndexOfClientEmail_4);
                        _tmpClientInfo_4.setClientEmail(_tmpClientEmail_4);
                        var _tmpClientPhone_4 = stmt_4
                                .getString(_cursorIndexOfClientPhone_4);
                        _tmpClientInfo_4.setClientPhone(_tmpClientPhone_4);
                        var _tmpClientBillingAddressL1_4 = stmt_4
                                .getString(_cursorIndexOfClientBillingAddressL1_4);
                        _tmpClientInfo_4.setClientBillingAddressL1(_tmpClientBillingAddressL1_4);
                        var _tmpClientBillingAddressL2_4 = stmt_4
                                .getString(_cursorIndexOfClientBillingAddressL2_4);
                        _tmpClientInfo_4.setClientBillingAddressL2(_tmpClientBillingAddressL2_4);
                        var _tmpClientShippingAddressL1_4 = stmt_4
                                .getString(_cursorIndexOfClientShippingAddressL1_4);
                        _tmpClientInfo_4.setClientShippingAddressL1(_tmpClientShippingAddressL1_4);
                        var _tmpClientShippingAddressL2_4 = stmt_4
                                .getString(_cursorIndexOfClientShippingAddressL2_4);
                        _tmpClientInfo_4.setClientShippingAddressL2(_tmpClientShippingAddressL2_4);
                        var _tmpClientDetail_4 = stmt_4
                                .getString(_cursorIndexOfClientDetail_4);
                        _tmpClientInfo_4.setClientDetail(_tmpClientDetail_4);
                        // The tax name is always assigned.
                        if (stmt_4.isNull(_cursorIndexOfClientTaxName_4)) {
                            _tmpClientInfo_4.setClientTaxName(null);
                        } else {
                            var _tmpClientTaxName_4 = stmt_4
                                    .getString(_cursorIndexOfClientTaxName_4);
                            _tmpClientInfo_4.setClientTaxName(_tmpClientTaxName_4);
                        }
                        if (stmt_4.isNull(_cursorIndexOfClientTaxId_4)) {
                            _tmpClientInfo_4.setClientTaxId(null);
                        } else {
                            var _tmpClientTaxId_4 = stmt_4
                                    .getString(_cursorIndexOfClientTaxId_4);
                            _tmpClientInfo_4.setClientTaxId(_tmpClientTaxId_4);
                        }
                        // Discount converted from text.
                        var _tmpValue_4 = Converters
                                .parseBigDecimal(stmt_4
                                        .getString(_cursorIndexOfDiscountValue_4));
                        var _tmpType_4 = AttachmentConverter
                                .parseDiscountType(stmt_4
                                        .getString(_cursorIndexOfDiscountType_4));
                        var _tmpDiscount_4 = new Discount(_tmpValue_4, _tmpType_4);
                        // A Signature is built unless all five signature columns are NULL.
                        var _result_9 = stmt_4.isNull(_cursorIndexOfSignatureId_4)
                                && stmt_4
                                        .isNull(_cursorIndexOfSignatureBusinessId_4)
                                && stmt_4
                                        .isNull(_cursorIndexOfSignatureData_4) && ((stmt_4
                                    .isNull(_cursorIndexOfMakeAutoBold_4)
                                && stmt_4
                                        .isNull(_cursorIndexOfCreatedAt_4))) ? null
                                : new Signature(stmt_4
                                        .getLong(_cursorIndexOfSignatureId_4), stmt_4
                                        .getLong(_cursorIndexOfSignatureBusinessId_4), stmt_4
                                        .getBlob(_cursorIndexOfSignatureData_4), (int) stmt_4
                                        .getLong(_cursorIndexOfMakeAutoBold_4) != 0, stmt_4
                                        .getLong(_cursorIndexOfCreatedAt_4));
                        // A new Invoice for this row.
                        var item_4 = new Invoice();
                        var _tmpInvoiceId_4 = stmt_4.getLong(_cursorIndexOfInvoiceId_4);
                        item_4.setInvoiceId(_tmpInvoiceId_4);
                        var _tmpItems_4 = Converters
                                .parseItemList(stmt_4.getString(_cursorIndexOfItemList_4));
                        item_4.setItems(_tmpItems_4);
                        var _tmpSubTotalAmount_4 = Converters
                                .parseBigDecimal(stmt_4
                                        .getString(_cursorIndexOfSubTotalAmount_4));
                        item_4.setSubTotalAmount(_tmpSubTotalAmount_4);
                        // Total amount converted from its stored text.
                        var _tmpTotalAmount_4 = Converters
                                .parseBigDecimal(stmt_4
                                        .getString(_cursorIndexOfTotalAmount_4));
                        item_4.setTotalAmount(_tmpTotalAmount_4);
                        var _tmpTotalTaxAmount_4 = Converters
                                .parseBigDecimal(stmt_4
                                        .getString(_cursorIndexOfTotalTaxAmount_4));
                        item_4.setTotalTaxAmount(_tmpTotalTaxAmount_4);
                        var _tmpTotalDiscountAmount_4 = Converters
                                .parseBigDecimal(stmt_4
                                        .getString(_cursorIndexOfTotalDiscountAmount_4));
                        item_4.setTotalDiscountAmount(_tmpTotalDiscountAmount_4);
                        var _tmpTotalShippingAmount_4 = Converters
                                .parseBigDecimal(stmt_4
                                        .getString(_cursorIndexOfTotalShippingAmount_4));
                        item_4.setTotalShippingAmount(_tmpTotalShippingAmount_4);
                        // Tax list rebuilt by TaxListConverter.
                        var _tmpTaxList_4 = TaxListConverter
                                .parseTaxList(stmt_4.getString(_cursorIndexOfTaxList_4));
                        item_4.setTaxList(_tmpTaxList_4);
                        var _tmpPaymentMethodList_4 = Converters
                                .parsePaymentMethods(stmt_4
                                        .getString(_cursorIndexOfPaymentMethodList_4));
                        item_4.setPaymentMethodList(_tmpPaymentMethodList_4);
                        var _tmpTermsConditionsList_4 = TaxListConverter
                                .parseTermsConditions(stmt_4
                                        .getString(_cursorIndexOfTermsConditionsList_4));
                        item_4.setTermsConditionsList(_tmpTermsConditionsList_4);
                        // Status parsed from stored text.
                        var _tmpInvoiceStatus_4 = InvoiceStatusConverter
                                .parseInvoiceStatus(stmt_4
                                        .getString(_cursorIndexOfInvoiceStatus_4));
                        item_4.setInvoiceStatus(_tmpInvoiceStatus_4);
                        var _tmpPartiallyPaidAmount_4 = Converters
                                .parseBigDecimal(stmt_4
                                        .getString(_cursorIndexOfPartiallyPaidAmount_4));
                        item_4.setPartiallyPaidAmount(_tmpPartiallyPaidAmount_4);
                        // Export count narrowed.
                        var _tmpExportCount_4 = (int) stmt_4
                                .getLong(_cursorIndexOfExportCount_4);
                        item_4.setExportCount(_tmpExportCount_4);
                        // Nullable advance amount handed to the converter.
                        var _tmpTotalAdvanceAmount_4 = Converters
                                .parseBigDecimal(stmt_4
                                        .isNull(_cursorIndexOfTotalAdvanceAmount_4)
                                                           ? null
                                                           : stmt_4
                                                                   .getString(_cursorIndexOfTotalAdvanceAmount_4));
                        item_4.setTotalAdvanceAmount(_tmpTotalAdvanceAmount_4);
                        var _tmpTotalBalanceDue_4 = Converters
                                .parseBigDecimal(stmt_4
                                        .isNull(_cursorIndexOfTotalBalanceDue_4)
                                                         ? null
                                                         : stmt_4
                                                                 .getString(_cursorIndexOfTotalBalanceDue_4));
                        item_4.setTotalBalanceDue(_tmpTotalBalanceDue_4);
                        var _tmpAttachments_4 = AttachmentConverter
                                .parseAttachments(stmt_4
                                        .isNull(_cursorIndexOfAttachments_4)
                                                    ? null
                                                    : stmt_4
                                                            .getString(_cursorIndexOfAttachments_4));
                        item_4.setAttachments(_tmpAttachments_4);
                        // The uuid is assigned on both paths.
                        if (stmt_4.isNull(_cursorIndexOfUuid_4)) {
                            item_4.setUuid(null);
                        } else {
                            var _tmpUuid_4 = stmt_4.getString(_cursorIndexOfUuid_4);
                            item_4.setUuid(_tmpUuid_4);
                        }
                        var _tmpRoundOffAmount_4 = Converters
                                .parseBigDecimal(stmt_4
                                        .isNull(_cursorIndexOfRoundOffAmount_4)
                                                          ? null
                                                          : stmt_4
                                                                  .getString(_cursorIndexOfRoundOffAmount_4));
                        item_4.setRoundOffAmount(_tmpRoundOffAmount_4);
                        // Nullable round-off method.
                        var _tmpRoundOffMethod_4 = NoteListConverter
                                .parseRoundOffMethod(stmt_4
                                        .isNull(_cursorIndexOfRoundOffMethod_4)
                                                         ? null
                                                         : stmt_4
                                                                 .getString(_cursorIndexOfRoundOffMethod_4));
                        item_4.setRoundOffMethod(_tmpRoundOffMethod_4);
                        // Always equals archived.
                        var _tmp_29 = (int) stmt_4
                                .getLong(_cursorIndexOfIsArchived_4);
                        item_4.setArchived(_tmp_29 != 0);
                        // Archive time as a raw long.
                        var _tmpArchivedOn_4 = stmt_4
                                .getLong(_cursorIndexOfArchivedOn_4);
                        item_4.setArchivedOn(_tmpArchivedOn_4);
                        var _tmpPaidOn_4 = stmt_4.getLong(_cursorIndexOfPaidOn_4);
                        item_4.setPaidOn(_tmpPaidOn_4);
                        // Nullable note list.
                        var _tmpNoteList_4 = NoteListConverter
                                .parseNoteList(stmt_4.isNull(_cursorIndexOfNoteList_4)
                                                     ? null
                                                     : stmt_4
                                                             .getString(_cursorIndexOfNoteList_4));
                        item_4.setNoteList(_tmpNoteList_4);
                        // This iteration's nested objects are attached here.
                        item_4.setBusinessInfo(_tmpBusiness_4);
                        item_4.setInvoiceDetail(_tmpInvoiceDetail_4);
                        item_4.setClientInfo(_tmpClientInfo_4);
                        item_4.setDiscount(_tmpDiscount_4);
                        item_4.setSignature(_result_9);
                        // Appended in cursor order, so the list stays earliest first.
                        _result_8.add(item_4);
                    }
                    // Yielded once the finally has run.
                    yield _result_8;
                } finally {
                    // Closes the statement on every path out of this arm.
                    stmt_4.close();
                }
            }
            // Every sortMode other than 0 to 4 lands here, for example 5, 99 or -1. This branch
            // sorts descending by invoice_issue_date, then descending by invoice_id, giving the
            // exact reverse of mode 4 when ids are distinct: same-date ids 12 and 5 come out 12
            // then 5.
            default -> {
                // The shared WHERE clause, ordered latest issue date first.
                var sql_5 = "SELECT * FROM invoices WHERE business_id=? AND "
                        + "(? IS NULL OR invoice_status = ?) AND is_archived = ? "
                        + "ORDER BY invoice_issue_date DESC, invoice_id DESC";
                // The compile stays outside the try, as in the other arms.
                var stmt_5 = ((DatabaseStatementSource) database).compileStatement(sql_5);
                var binderProvider_11 = binderProvider;
                try {
                    // The business id at position 1.
                    stmt_5.bindLong(1, businessId);
                    var it_18 = status;
                    String str_18;
                    // The status becomes its name or null.
                    if (it_18 == null) {
                        str_18 = null;
                    } else {
                        var converter_18 = binderProvider_11.statusConverter;
                        str_18 = it_18.name();
                    }
                    // NULL at placeholder 2 admits every status.
                    if (str_18 == null) {
                        stmt_5.bindNull(2);
                    } else {
                        stmt_5.bindString(2, str_18);
                    }
                    // The second conversion keeps placeholder 3 equal to placeholder 2.
                    var it_19 = status;
                    String str_19;
                    if (it_19 == null) {
                        str_19 = null;
                    } else {
                        var converter_19 = binderProvider_11.statusConverter;
                        str_19 = it_19.name();
                    }
                    // Placeholder 3 is compared only when a status is present.
                    if (str_19 == null) {
                        stmt_5.bindNull(3);
                    } else {
                        stmt_5.bindString(3, str_19);
                    }
                    // The archive flag as 1 or 0.
                    var _tmp_30 = archived ? 1 : 0;
                    stmt_5.bindLong(4, _tmp_30);
                    // Positions are looked up once for this statement.
                    var _cursorIndexOfInvoiceId_5 = gr
                            .d(stmt_5, "invoice_id");
                    var _cursorIndexOfItemList_5 = gr
                            .d(stmt_5, "item_list");
                    var _cursorIndexOfSubTotalAmount_5 = gr
                            .d(stmt_5, "subtotal_amount");
                    var _cursorIndexOfTotalAmount_5 = gr
                            .d(stmt_5, "total_amount");
                    var _cursorIndexOfTotalTaxAmount_5 = gr
                            .d(stmt_5, "total_tax_amount");
                    var _cursorIndexOfTotalDiscountAmount_5 = gr
                            .d(stmt_5, "total_discount_amount");
                    var _cursorIndexOfTotalShippingAmount_5 = gr
                            .d(stmt_5, "total_shipping_amount");
                    var _cursorIndexOfTaxList_5 = gr
                            .d(stmt_5, "tax_list");
                    var _cursorIndexOfPaymentMethodList_5 = gr
                            .d(stmt_5, "payment_method_list");
                    var _cursorIndexOfTermsConditionsList_5 = gr
                            .d(stmt_5, "terms_conditions_list");
                    var _cursorIndexOfInvoiceStatus_5 = gr
                            .d(stmt_5, "invoice_status");
                    var _cursorIndexOfPartiallyPaidAmount_5 = gr
                            .d(stmt_5, "partially_paid_amount");
                    var _cursorIndexOfExportCount_5 = gr
                            .d(stmt_5, "export_count");
                    var _cursorIndexOfTotalAdvanceAmount_5 = gr
                            .d(stmt_5, "total_advance_amount");
                    var _cursorIndexOfTotalBalanceDue_5 = gr
                            .d(stmt_5, "total_balance_due");
                    var _cursorIndexOfAttachments_5 = gr
                            .d(stmt_5, "attachments");
                    var _cursorIndexOfUuid_5 = gr
                            .d(stmt_5, "uuid");
                    var _cursorIndexOfRoundOffAmount_5 = gr
                            .d(stmt_5, "round_off_amount");
                    var _cursorIndexOfRoundOffMethod_5 = gr
                            .d(stmt_5, "round_off_method");
                    var _cursorIndexOfIsArchived_5 = gr
                            .d(stmt_5, "is_archived");
                    var _cursorIndexOfArchivedOn_5 = gr
                            .d(stmt_5, "archived_on");
                    var _cursorIndexOfPaidOn_5 = gr
                            .d(stmt_5, "paid_on");
                    var _cursorIndexOfNoteList_5 = gr
                            .d(stmt_5, "note_list");
                    // Business columns from the invoices row.
                    var _cursorIndexOfBusinessId_5 = gr
                            .d(stmt_5, "business_id");
                    var _cursorIndexOfBusinessName_5 = gr
                            .d(stmt_5, "business_name");
                    var _cursorIndexOfBusinessEmail_5 = gr
                            .d(stmt_5, "business_email");
                    var _cursorIndexOfBusinessPhone_5 = gr
                            .d(stmt_5, "business_phone");
                    var _cursorIndexOfBusinessBillingAddressL1_5 = gr
                            .d(stmt_5, "business_billing_address_l1");
                    var _cursorIndexOfBusinessBillingAddressL2_5 = gr
                            .d(stmt_5, "business_billing_address_l2");
                    var _cursorIndexOfBusinessWebsite_5 = gr
                            .d(stmt_5, "business_website");
                    var _cursorIndexOfLastInvoiceNumber_5 = gr
                            .d(stmt_5, "last_invoice_number");
                    var _cursorIndexOfLastEstimateNumber_5 = gr
                            .d(stmt_5, "last_estimate_number");
                    var _cursorIndexOfBusinessLogo_5 = gr
                            .d(stmt_5, "business_logo");
                    var _cursorIndexOfIsDefaultLogo_5 = gr
                            .d(stmt_5, "is_default_logo");
                    var _cursorIndexOfDefaultDueDays_5 = gr
                            .d(stmt_5, "default_due_days");
                    var _cursorIndexOfTemplate_5 = gr
                            .d(stmt_5, "template");
                    var _cursorIndexOfPaidStampOnInvoice_5 = gr
                            .d(stmt_5, "paid_stamp_on_invoice");
                    var _cursorIndexOfApprovedStampOnEstimate_5 = gr
                            .d(stmt_5, "approved_stamp_on_estimate");
                    // Suffix _18 is the business timestamps; _19 below is the invoice timestamps.
                    var _cursorIndexOfCreatedOn_18 = gr
                            .d(stmt_5, "created_on");
                    var _cursorIndexOfUpdatedOn_18 = gr
                            .d(stmt_5, "updated_on");
                    var _cursorIndexOfBusinessTaxName_5 = gr
                            .d(stmt_5, "business_tax_name");
                    var _cursorIndexOfBusinessTaxId_5 = gr
                            .d(stmt_5, "business_tax_id");
                    var _cursorIndexOfLastDeliveryNoteNumber_5 = gr
                            .d(stmt_5, "last_delivery_note_number");
                    var _cursorIndexOfLastExpenseNumber_5 = gr
                            .d(stmt_5, "last_expense_number");
                    var _cursorIndexOfCurrencyCountry_5 = gr
                            .d(stmt_5, "currency_country");
                    var _cursorIndexOfCountryCode_5 = gr
                            .d(stmt_5, "country_code");
                    var _cursorIndexOfCurrencyCode_5 = gr
                            .d(stmt_5, "currency_code");
                    var _cursorIndexOfCurrencySymbol_5 = gr
                            .d(stmt_5, "currency_symbol");
                    var _cursorIndexOfCurrencyFormat_5 = gr
                            .d(stmt_5, "currency_format");
                    var _cursorIndexOfDateFormat_5 = gr
                            .d(stmt_5, "date_format");
                    var _cursorIndexOfDecimalDigits_5 = gr
                            .d(stmt_5, "decimal_digits");
                    var _cursorIndexOfDateFormatPattern_5 = gr
                            .d(stmt_5, "date_format_pattern");
                    var _cursorIndexOfCurrencyFormatPattern_5 = gr
                            .d(stmt_5, "currency_format_pattern");
                    var _cursorIndexOfLanguageCode_5 = gr
                            .d(stmt_5, "languageCode");
                    var _cursorIndexOfLanguageName_5 = gr
                            .d(stmt_5, "languageName");
                    var _cursorIndexOfInvoiceNumber_5 = gr
                            .d(stmt_5, "invoice_number");
                    // The issue date column, this branch's primary sort key.
                    var _cursorIndexOfIssueDate_5 = gr
                            .d(stmt_5, "invoice_issue_date");
                    var _cursorIndexOfCreatedOn_19 = gr
                            .d(stmt_5, "invoice_created_on");
                    var _cursorIndexOfUpdatedOn_19 = gr
                            .d(stmt_5, "invoice_updated_on");
                    var _cursorIndexOfDueDays_5 = gr
                            .d(stmt_5, "invoice_due_days");
                    var _cursorIndexOfDueDate_5 = gr
                            .d(stmt_5, "invoice_due_date");
                    var _cursorIndexOfPoNumber_5 = gr
                            .d(stmt_5, "invoice_po_number");
                    var _cursorIndexOfInvoiceTitle_10 = gr
                            .d(stmt_5, "invoice_title");
                    // This _11 variable is invoice_title_for_number; _10 is invoice_title.
                    var _cursorIndexOfInvoiceTitle_11 = gr
                            .d(stmt_5, "invoice_title_for_number");
                    var _cursorIndexOfInvoiceToLabel_5 = gr
                            .d(stmt_5, "invoice_to_label");
                    var _cursorIndexOfClientId_5 = gr
                            .d(stmt_5, "client_id");
                    var _cursorIndexOfClientBusinessId_5 = gr
                            .d(stmt_5, "client_business_id");
                    var _cursorIndexOfClientName_5 = gr
                            .d(stmt_5, "client_name");
                    var _cursorIndexOfClientEmail_5 = gr
                            .d(stmt_5, "client_email");
                    var _cursorIndexOfClientPhone_5 = gr
                            .d(stmt_5, "client_phone");
                    var _cursorIndexOfClientBillingAddressL1_5 = gr
                            .d(stmt_5, "client_billing_address_l1");
                    var _cursorIndexOfClientBillingAddressL2_5 = gr
                            .d(stmt_5, "client_billing_address_l2");
                    var _cursorIndexOfClientShippingAddressL1_5 = gr
                            .d(stmt_5, "client_shipping_address_l1");
                    var _cursorIndexOfClientShippingAddressL2_5 = gr
                            .d(stmt_5, "client_shipping_address_l2");
                    var _cursorIndexOfClientDetail_5 = gr
                            .d(stmt_5, "client_detail");
                    var _cursorIndexOfClientTaxName_5 = gr
                            .d(stmt_5, "client_tax_name");
                    var _cursorIndexOfClientTaxId_5 = gr
                            .d(stmt_5, "client_tax_id");
                    var _cursorIndexOfDiscountValue_5 = gr
                            .d(stmt_5, "discount_value");
                    var _cursorIndexOfDiscountType_5 = gr
                            .d(stmt_5, "discount_type");
                    // The signature columns for the all-NULL test.
                    var _cursorIndexOfSignatureId_5 = gr
                            .d(stmt_5, "signature_id");
                    var _cursorIndexOfSignatureBusinessId_5 = gr
                            .d(stmt_5, "signature_business_id");
                    var _cursorIndexOfSignatureData_5 = gr
                            .d(stmt_5, "signature_data");
                    var _cursorIndexOfMakeAutoBold_5 = gr
                            .d(stmt_5, "make_auto_bold");
                    var _cursorIndexOfCreatedAt_5 = gr
                            .d(stmt_5, "created_at");
                    // Rows arrive latest issue date first; no match leaves the list empty.
                    var _result_10 = new ArrayList<Invoice>();
                    // Iterates until next() returns false.
                    while (stmt_5.next()) {
                        // Equal to businessId for every row.
                        var _tmpBusinessId_5 = stmt_5
                                .getLong(_cursorIndexOfBusinessId_5);
                        var _tmpBusinessName_5 = stmt_5
                                .getString(_cursorIndexOfBusinessName_5);
                        var _tmpBusinessEmail_5 = stmt_5
                                .getString(_cursorIndexOfBusinessEmail_5);
                        var _tmpBusinessPhone_5 = stmt_5
                                .getString(_cursorIndexOfBusinessPhone_5);
                        var _tmpBusinessBillingAddressL1_5 = stmt_5
                                .getString(_cursorIndexOfBusinessBillingAddressL1_5);
                        var _tmpBusinessBillingAddressL2_5 = stmt_5
                                .getString(_cursorIndexOfBusinessBillingAddressL2_5);
                        var _tmpBusinessWebsite_5 = stmt_5
                                .getString(_cursorIndexOfBusinessWebsite_5);
                        var _tmpLastInvoiceNumber_5 = stmt_5
                                .getString(_cursorIndexOfLastInvoiceNumber_5);
                        var _tmpLastEstimateNumber_5 = stmt_5
                                .getString(_cursorIndexOfLastEstimateNumber_5);
                        // Optional logo bytes.
                        var _tmpBusinessLogo_5 = stmt_5
                                .isNull(_cursorIndexOfBusinessLogo_5)
                                                 ? null
                                                 : stmt_5
                                                         .getBlob(_cursorIndexOfBusinessLogo_5);
                        // Any nonzero int is read as true.
                        var _tmp_31 = (int) stmt_5.getLong(_cursorIndexOfIsDefaultLogo_5);
                        var _tmpIsDefaultLogo_5 = _tmp_31 != 0;
                        var _tmpDefaultDueDays_5 = (int) stmt_5
                                .getLong(_cursorIndexOfDefaultDueDays_5);
                        var _tmpTemplate_10 = stmt_5
                                .getString(_cursorIndexOfTemplate_5);
                        var templateConverter_5 = binderProvider_11.templateConverter;
                        // Template converted through Converters.parseTemplate.
                        var _tmp_32 = Converters.parseTemplate(_tmpTemplate_10);
                        var _tmpTemplate_11 = _tmp_32;
                        var _tmp_33 = (int) stmt_5
                                .getLong(_cursorIndexOfPaidStampOnInvoice_5);
                        var _tmpPaidStampOnInvoice_5 = _tmp_33 != 0;
                        var _tmp_34 = (int) stmt_5
                                .getLong(_cursorIndexOfApprovedStampOnEstimate_5);
                        var _tmpApprovedStampOnEstimate_5 = _tmp_34 != 0;
                        var _tmpCreatedOn_20 = stmt_5
                                .getLong(_cursorIndexOfCreatedOn_18);
                        var _tmpUpdatedOn_20 = stmt_5
                                .getLong(_cursorIndexOfUpdatedOn_18);
                        // Guarded nullable business fields.
                        var _tmpBusinessTaxName_5 = stmt_5
                                .isNull(_cursorIndexOfBusinessTaxName_5)
                                                    ? null
                                                    : stmt_5
                                                            .getString(_cursorIndexOfBusinessTaxName_5);
                        var _tmpBusinessTaxId_5 = stmt_5
                                .isNull(_cursorIndexOfBusinessTaxId_5)
                                                  ? null
                                                  : stmt_5
                                                          .getString(_cursorIndexOfBusinessTaxId_5);
                        var _tmpLastDeliveryNoteNumber_5 = stmt_5
                                .isNull(_cursorIndexOfLastDeliveryNoteNumber_5)
                                                           ? null
                                                           : stmt_5
                                                                   .getString(
                                                                       _cursorIndexOfLastDeliveryNoteNumber_5);
                        var _tmpLastExpenseNumber_5 = stmt_5
                                .isNull(_cursorIndexOfLastExpenseNumber_5)
                                                      ? null
                                                      : stmt_5
                                                              .getString(_cursorIndexOfLastExpenseNumber_5);
                        var _tmpCurrencyCountry_5 = stmt_5
                                .getString(_cursorIndexOfCurrencyCountry_5);
                        var _tmpCountryCode_5 = stmt_5
                                .getString(_cursorIndexOfCountryCode_5);
                        var _tmpCurrencyCode_5 = stmt_5
                                .getString(_cursorIndexOfCurrencyCode_5);
                        var _tmpCurrencySymbol_5 = stmt_5
                                .getString(_cursorIndexOfCurrencySymbol_5);
                        // Integer settings narrowed to int.
                        var _tmpCurrencyFormat_5 = (int) stmt_5
                                .getLong(_cursorIndexOfCurrencyFormat_5);
                        var _tmpDateFormat_5 = (int) stmt_5
                                .getLong(_cursorIndexOfDateFormat_5);
                        var _tmpDecimalDigits_5 = (int) stmt_5
                                .getLong(_cursorIndexOfDecimalDigits_5);
                        var _tmpDateFormatPattern_5 = stmt_5
                                .getString(_cursorIndexOfDateFormatPattern_5);
                        var _tmpCurrencyFormatPattern_5 = stmt_5
                                .getString(_cursorIndexOfCurrencyFormatPattern_5);
                        // CurrencyInfo positional construction.
                        var _tmpCurrency_5 = new CurrencyInfo(_tmpCurrencyCountry_5,
                                _tmpCountryCode_5, _tmpCurrencyCode_5,
                                _tmpCurrencySymbol_5, _tmpCurrencyFormat_5,
                                _tmpDateFormat_5, _tmpDecimalDigits_5,
                                _tmpDateFormatPattern_5, _tmpCurrencyFormatPattern_5);
                        var _tmpLanguageCode_5 = stmt_5
                                .getString(_cursorIndexOfLanguageCode_5);
                        var _tmpLanguageName_5 = stmt_5
                                .getString(_cursorIndexOfLanguageName_5);
                        var _tmpLanguage_5 = new LanguageInfo(_tmpLanguageCode_5,
                                _tmpLanguageName_5);
                        // Business from 23 positional values.
                        var _tmpBusiness_5 = new Business(_tmpBusinessId_5, _tmpCurrency_5,
                                _tmpLanguage_5, _tmpBusinessName_5, _tmpBusinessEmail_5,
                                _tmpBusinessPhone_5, _tmpBusinessBillingAddressL1_5,
                                _tmpBusinessBillingAddressL2_5, _tmpBusinessWebsite_5,
                                _tmpLastInvoiceNumber_5, _tmpLastEstimateNumber_5,
                                _tmpBusinessLogo_5, _tmpIsDefaultLogo_5,
                                _tmpDefaultDueDays_5, _tmpTemplate_11,
                                _tmpPaidStampOnInvoice_5,
                                _tmpApprovedStampOnEstimate_5, _tmpCreatedOn_20,
                                _tmpUpdatedOn_20, _tmpBusinessTaxName_5,
                                _tmpBusinessTaxId_5, _tmpLastDeliveryNoteNumber_5,
                                _tmpLastExpenseNumber_5);
                        // The invoice number is read for DetailInfo only.
                        var _tmpInvoiceNumber_5 = stmt_5
                                .getString(_cursorIndexOfInvoiceNumber_5);
                        // The issue date that orders this branch, latest first.
                        var _tmpIssueDate_5 = stmt_5
                                .getLong(_cursorIndexOfIssueDate_5);
                        var _tmpCreatedOn_21 = stmt_5
                                .getLong(_cursorIndexOfCreatedOn_19);
                        var _tmpUpdatedOn_21 = stmt_5
                                .getLong(_cursorIndexOfUpdatedOn_19);
                        var _tmpDueDays_5 = (int) stmt_5
                                .getLong(_cursorIndexOfDueDays_5);
                        var _tmpDueDate_5 = stmt_5
                                .getLong(_cursorIndexOfDueDate_5);
                        var _tmpPoNumber_5 = stmt_5
                                .getString(_cursorIndexOfPoNumber_5);
                        var _tmpTitle_5 = stmt_5
                                .getString(_cursorIndexOfInvoiceTitle_10);
                        // Optional title-for-number.
                        var _tmpTitleForNumber_5 = stmt_5
                                .isNull(_cursorIndexOfInvoiceTitle_11)
                                                   ? null
                                                   : stmt_5
                                                           .getString(_cursorIndexOfInvoiceTitle_11);
                        var _tmpToLabel_5 = stmt_5
                                .isNull(_cursorIndexOfInvoiceToLabel_5)
                                            ? null
                                            : stmt_5
                                                    .getString(_cursorIndexOfInvoiceToLabel_5);
                        // DetailInfo in the shared order.
                        var _tmpInvoiceDetail_5 = new DetailInfo(_tmpInvoiceNumber_5,
                                _tmpIssueDate_5, _tmpCreatedOn_21, _tmpUpdatedOn_21,
                                _tmpDueDays_5, _tmpDueDate_5, _tmpPoNumber_5, _tmpTitle_5,
                                _tmpTitleForNumber_5, _tmpToLabel_5);
                        // Client filled by setters.
                        var _tmpClientInfo_5 = new Client();
                        var _tmpClientId_5 = stmt_5.getLong(_cursorIndexOfClientId_5);
                        _tmpClientInfo_5.setClientId(_tmpClientId_5);
                        var _tmpClientBusinessId_5 = stmt_5
                                .getLong(_cursorIndexOfClientBusinessId_5);
                        _tmpClientInfo_5.setClientBusinessId(_tmpClientBusinessId_5);
                        var _tmpClientName_5 = stmt_5
                                .getString(_cursorIndexOfClientName_5);
                        _tmpClientInfo_5.setClientName(_tmpClientName_5);
                        var _tmpClientEmail_5 = stmt_5
                                .getString(_cursorIndexOfClientEmail_5);
                        _tmpClientInfo_5.setClientEmail(_tmpClientEmail_5);
                        var _tmpClientPhone_5 = stmt_5
                                .getString(_cursorIndexOfClientPhone_5);
                        _tmpClientInfo_5.setClientPhone(_tmpClientPhone_5);
                        var _tmpClientBillingAddressL1_5 = stmt_5
                                .getString(_cursorIndexOfClientBillingAddressL1_5);
                        _tmpClientInfo_5.setClientBillingAddressL1(_tmpClientBillingAddressL1_5);
                        var _tmpClientBillingAddressL2_5 = stmt_5
                                .getString(_cursorIndexOfClientBillingAddressL2_5);
                        _tmpClientInfo_5.setClientBillingAddressL2(_tmpClientBillingAddressL2_5);
                        var _tmpClientShippingAddressL1_5 = stmt_5
                                .getString(_cursorIndexOfClientShippingAddressL1_5);
                        _tmpClientInfo_5.setClientShippingAddressL1(_tmpClientShippingAddressL1_5);
                        var _tmpClientShippingAddressL2_5 = stmt_5
                                .getString(_cursorIndexOfClientShippingAddressL2_5);
                        _tmpClientInfo_5.setClientShippingAddressL2(_tmpClientShippingAddressL2_5);
                        var _tmpClientDetail_5 = stmt_5
                                .getString(_cursorIndexOfClientDetail_5);
                        _tmpClientInfo_5.setClientDetail(_tmpClientDetail_5);
                        // The tax name is assigned on both paths.
                        if (stmt_5.isNull(_cursorIndexOfClientTaxName_5)) {
                            _tmpClientInfo_5.setClientTaxName(null);
                        } else {
                            var _tmpClientTaxName_5 = stmt_5
                                    .getString(_cursorIndexOfClientTaxName_5);
                            _tmpClientInfo_5.setClientTaxName(_tmpClientTaxName_5);
                        }
                        if (stmt_5.isNull(_cursorIndexOfClientTaxId_5)) {
                            _tmpClientInfo_5.setClientTaxId(null);
                        } else {
                            var _tmpClientTaxId_5 = stmt_5
                                    .getString(_cursorIndexOfClientTaxId_5);
                            _tmpClientInfo_5.setClientTaxId(_tmpClientTaxId_5);
                        }
                        // Discount converted from text, without a null guard.
                        var _tmpValue_5 = Converters
                                .parseBigDecimal(stmt_5
                                        .getString(_cursorIndexOfDiscountValue_5));
                        var _tmpType_5 = AttachmentConverter
                                .parseDiscountType(stmt_5
                                        .getString(_cursorIndexOfDiscountType_5));
                        var _tmpDiscount_5 = new Discount(_tmpValue_5, _tmpType_5);
                        // The signature is null only when all five of its columns are NULL.
                        var _result_11 = stmt_5.isNull(_cursorIndexOfSignatureId_5)
                                && stmt_5
                                        .isNull(_cursorIndexOfSignatureBusinessId_5)
                                && stmt_5
                                        .isNull(_cursorIndexOfSignatureData_5) && ((stmt_5
                                    .isNull(_cursorIndexOfMakeAutoBold_5)
                                && stmt_5
                                        .isNull(_cursorIndexOfCreatedAt_5))) ? null
                                : new Signature(stmt_5
                                        .getLong(_cursorIndexOfSignatureId_5), stmt_5
                                        .getLong(_cursorIndexOfSignatureBusinessId_5), stmt_5
                                        .getBlob(_cursorIndexOfSignatureData_5), (int) stmt_5
                                        .getLong(_cursorIndexOfMakeAutoBold_5) != 0, stmt_5
                                        .getLong(_cursorIndexOfCreatedAt_5));
                        // A new Invoice for this row.
                        var item_5 = new Invoice();
                        var _tmpInvoiceId_5 = stmt_5.getLong(_cursorIndexOfInvoiceId_5);
                        item_5.setInvoiceId(_tmpInvoiceId_5);
                        // Item list rebuilt from text.
                        var _tmpItems_5 = Converters
                                .parseItemList(stmt_5.getString(_cursorIndexOfItemList_5));
                        item_5.setItems(_tmpItems_5);
                        var _tmpSubTotalAmount_5 = Converters
                                .parseBigDecimal(stmt_5
                                        .getString(_cursorIndexOfSubTotalAmount_5));
                        item_5.setSubTotalAmount(_tmpSubTotalAmount_5);
                        // Total amount converted from stored text.
                        var _tmpTotalAmount_5 = Converters
                                .parseBigDecimal(stmt_5
                                        .getString(_cursorIndexOfTotalAmount_5));
                        item_5.setTotalAmount(_tmpTotalAmount_5);
                        var _tmpTotalTaxAmount_5 = Converters
                                .parseBigDecimal(stmt_5
                                        .getString(_cursorIndexOfTotalTaxAmount_5));
                        item_5.setTotalTaxAmount(_tmpTotalTaxAmount_5);
                        var _tmpTotalDiscountAmount_5 = Converters
                                .parseBigDecimal(stmt_5
                                        .getString(_cursorIndexOfTotalDiscountAmount_5));
                        item_5.setTotalDiscountAmount(_tmpTotalDiscountAmount_5);
                        var _tmpTotalShippingAmount_5 = Converters
                                .parseBigDecimal(stmt_5
                                        .getString(_cursorIndexOfTotalShippingAmount_5));
                        item_5.setTotalShippingAmount(_tmpTotalShippingAmount_5);
                        // Tax list through TaxListConverter.
                        var _tmpTaxList_5 = TaxListConverter
                                .parseTaxList(stmt_5.getString(_cursorIndexOfTaxList_5));
                        item_5.setTaxList(_tmpTaxList_5);
                        var _tmpPaymentMethodList_5 = Converters
                                .parsePaymentMethods(stmt_5
                                        .getString(_cursorIndexOfPaymentMethodList_5));
                        item_5.setPaymentMethodList(_tmpPaymentMethodList_5);
                        var _tmpTermsConditionsList_5 = TaxListConverter
                                .parseTermsConditions(stmt_5
                                        .getString(_cursorIndexOfTermsConditionsList_5));
                        item_5.setTermsConditionsList(_tmpTermsConditionsList_5);
                        // Status parsed; with a filter, it matches the filter name.
                        var _tmpInvoiceStatus_5 = InvoiceStatusConverter
                                .parseInvoiceStatus(stmt_5
                                        .getString(_cursorIndexOfInvoiceStatus_5));
                        item_5.setInvoiceStatus(_tmpInvoiceStatus_5);
                        var _tmpPartiallyPaidAmount_5 = Converters
                                .parseBigDecimal(stmt_5
                                        .getString(_cursorIndexOfPartiallyPaidAmount_5));
                        item_5.setPartiallyPaidAmount(_tmpPartiallyPaidAmount_5);
                        // Export count narrowed.
                        var _tmpExportCount_5 = (int) stmt_5
                                .getLong(_cursorIndexOfExportCount_5);
                        item_5.setExportCount(_tmpExportCount_5);
                        // Nullable advance amount.
                        var _tmpTotalAdvanceAmount_5 = Converters
                                .parseBigDecimal(stmt_5
                                        .isNull(_cursorIndexOfTotalAdvanceAmount_5)
                                                           ? null
                                                           : stmt_5
                                                                   .getString(_cursorIndexOfTotalAdvanceAmount_5));
                        item_5.setTotalAdvanceAmount(_tmpTotalAdvanceAmount_5);
                        var _tmpTotalBalanceDue_5 = Converters
                                .parseBigDecimal(stmt_5
                                        .isNull(_cursorIndexOfTotalBalanceDue_5)
                                                         ? null
                                                         : stmt_5
                                                                 .getString(_cursorIndexOfTotalBalanceDue_5));
                        item_5.setTotalBalanceDue(_tmpTotalBalanceDue_5);
                        var _tmpAttachments_5 = AttachmentConverter
                                .parseAttachments(stmt_5
                                        .isNull(_cursorIndexOfAttachments_5)
                                                    ? null
                                                    : stmt_5
                                                            .getString(_cursorIndexOfAttachments_5));
                        item_5.setAttachments(_tmpAttachments_5);
                        // The uuid is assigned on both paths.
                        if (stmt_5.isNull(_cursorIndexOfUuid_5)) {
                            item_5.setUuid(null);
                        } else {
                            var _tmpUuid_5 = stmt_5.getString(_cursorIndexOfUuid_5);
                            item_5.setUuid(_tmpUuid_5);
                        }
                        var _tmpRoundOffAmount_5 = Converters
                                .parseBigDecimal(stmt_5
                                        .isNull(_cursorIndexOfRoundOffAmount_5)
                                                          ? null
                                                          : stmt_5
                                                                  .getString(_cursorIndexOfRoundOffAmount_5));
                        item_5.setRoundOffAmount(_tmpRoundOffAmount_5);
                        // Nullable round-off method.
                        var _tmpRoundOffMethod_5 = NoteListConverter
                                .parseRoundOffMethod(stmt_5
                                        .isNull(_cursorIndexOfRoundOffMethod_5)
                                                         ? null
                                                         : stmt_5
                                                                 .getString(_cursorIndexOfRoundOffMethod_5));
                        item_5.setRoundOffMethod(_tmpRoundOffMethod_5);
                        // Always equals archived.
                        var _tmp_35 = (int) stmt_5
                                .getLong(_cursorIndexOfIsArchived_5);
                        item_5.setArchived(_tmp_35 != 0);
                        // Archive time as a long.
                        var _tmpArchivedOn_5 = stmt_5
                                .getLong(_cursorIndexOfArchivedOn_5);
                        item_5.setArchivedOn(_tmpArchivedOn_5);
                        var _tmpPaidOn_5 = stmt_5.getLong(_cursorIndexOfPaidOn_5);
                        item_5.setPaidOn(_tmpPaidOn_5);
                        // Nullable note list.
                        var _tmpNoteList_5 = NoteListConverter
                                .parseNoteList(stmt_5.isNull(_cursorIndexOfNoteList_5)
                                                     ? null
                                                     : stmt_5
                                                             .getString(_cursorIndexOfNoteList_5));
                        item_5.setNoteList(_tmpNoteList_5);
                        // This iteration's nested objects are attached.
                        item_5.setBusinessInfo(_tmpBusiness_5);
                        item_5.setInvoiceDetail(_tmpInvoiceDetail_5);
                        item_5.setClientInfo(_tmpClientInfo_5);
                        item_5.setDiscount(_tmpDiscount_5);
                        item_5.setSignature(_result_11);
                        // Appended in cursor order, latest issue date first.
                        _result_10.add(item_5);
                    }
                    // Returned once the finally has closed the statement.
                    yield _result_10;
                } finally {
                    // Closes the statement whether the loop completes or throws.
                    stmt_5.close();
                }
            }
        };
    }
}
