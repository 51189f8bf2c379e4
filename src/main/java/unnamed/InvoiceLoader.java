/*
 * Reads invoices from a single table whose rows carry their own copy of the business, currency,
 * language, client, discount and signature columns, and turns each row into an Invoice graph.
 * invoke is the entry point. A loader from the client constructor runs a query filtered by
 * business, currency, client and optional dates and ordered by issue date. A loader from the other
 * constructor is sent to loadInCurrency, which runs an unordered query without the client filter.
 * Both methods look up column positions by name once, walk the result row by row, and close the
 * statement in a finally block, returning a list that may be empty.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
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
import java.util.List;

/**
 * Loads the invoices of one business and client in one currency, optionally limited to an
 * issue-date range, as fully built Invoice objects with their business, client, discount and
 * signature. *
 * Built without a client (the second constructor), it loads the invoices of one business whose
 * issue date lies in a range and whose currency matches, one Invoice per row. Business, client,
 * detail, discount and signature values are all read from that same row, so no further query runs
 * per invoice.
 */
public final class InvoiceLoader implements Function1<Object, Object> {
    /**
     * Matched against business_id in both queries; the Business built for each row reads
     * business_id from that row, so its id equals this value.
     */
    public final long businessId;
    /**
     * Compared with currency_code in both queries, so the CurrencyInfo of each returned invoice
     * carries a code equal to this one.
     */
    public final String currencyCode;
    /**
     * Filters on client_id only in invoke's own query; the no-client constructor fixes it at 0 and
     * loadInCurrency never reads it.
     */
    public final long clientId;
    /**
     * Inclusive lower bound on invoice_issue_date. It can be null only through the client
     * constructor, and there a null turns the bound off; the other constructor stores a boxed
     * long, so it is never null on that path.
     */
    public final Long fromDate;
    /**
     * Inclusive upper bound on invoice_issue_date, following the same null rule as fromDate.
     */
    public final Long toDate;
    /**
     * Supplies templateConverter, which only invoke's row loop uses; loadInCurrency parses the
     * template through the static TemplateConverter.parseTemplate and never reads this field.
     */
    public final unnamed.ConverterHolder converters;
    /** False for a loader built without a client: its j runs {@link #loadInCurrency}. */
    public final boolean forClient;

    /**
     * Client constructor: all six values are stored as given, either date may be null, and
     * forClient is set to true so invoke runs its own client query.
     */
    public InvoiceLoader(long businessId, String currencyCode, long clientId, Long fromDate, Long toDate, unnamed.ConverterHolder converters) {
        this.businessId = businessId;
        this.currencyCode = currencyCode;
        this.clientId = clientId;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.converters = converters;
        this.forClient = true;
    }

    /**
     * No-client constructor: its parameter order differs from the other constructor, with the
     * dates before the currency code and taken as primitives; clientId is fixed at 0 and forClient
     * at false.
     */
    public InvoiceLoader(long businessId, long fromDate, long toDate, String currencyCode, ConverterHolder converters) {
        this.businessId = businessId;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.currencyCode = currencyCode;
        this.converters = converters;
        this.clientId = 0L;
        this.forClient = false;
    }

    /**
     * The argument is cast to wi2 on both paths, so a value of another type fails with
     * ClassCastException before any SQL is prepared. The result is always a List of Invoice,
     * possibly empty.
     */
    @Override
    public final Object invoke(Object _connection) {
        // The redirect comes before the statement is prepared, so a no-client loader never builds
        // this query or any of the temporaries below.
        if (!forClient) {
            return loadInCurrency(_connection);
        }
        // Seven placeholders: 1 is business_id, 2 is currency_code, 3 is client_id, 4 and 5 are
        // the lower date bound, and 6 and 7 are the upper one. Each bound is passed twice because
        // (? IS NULL OR invoice_issue_date >= ?) needs the same value once for the null test and
        // once for the comparison. ORDER BY makes the list ascend by issue date; ties keep the
        // database's order.
        final String _sql = "SELECT * FROM invoices WHERE business_id=? AND currency_code=? AND client_id=? AND (? IS NULL OR invoice_issue_date >= ?) AND (? IS NULL OR invoice_issue_date <= ?) ORDER BY invoice_issue_date";
        wi2 _connection_1 = (wi2) _connection;
        // The statement prepared here is closed in the finally block whether the loop finishes
        // normally or a read or a converter throws.
        cj2 _stmt = _connection_1.B(_sql);
        try {
            // Indexes are 1-based and follow the placeholder order in _sql, so moving a condition
            // in the SQL means renumbering every call that follows.
            int _argIndex = 1;
            long _tmpBusinessId = this.businessId;
            _stmt.g(_argIndex, _tmpBusinessId);
            _argIndex = 2;
            String _tmpCurrencyCode = this.currencyCode;
            _stmt.w(_argIndex, _tmpCurrencyCode);
            _argIndex = 3;
            long _tmpClientId = this.clientId;
            _stmt.g(_argIndex, _tmpClientId);
            // Example: fromDate null and toDate 500 make the lower condition NULL IS NULL, which
            // is true for every row, and the upper condition invoice_issue_date <= 500, so only
            // invoices issued at or before 500 come back. A null bound takes the branch that
            // passes only the index, with no value.
            _argIndex = 4;
            Long _tmpFromDate = this.fromDate;
            if (_tmpFromDate == null) {
                _stmt.f(_argIndex);
            } else {
                _stmt.g(_argIndex, _tmpFromDate);
            }
            _argIndex = 5;
            // fromDate is read again for position 5 so that both placeholders of the lower pair
            // always receive the same value; positions 6 and 7 do the same with toDate.
            Long _tmpFromDate_1 = this.fromDate;
            if (_tmpFromDate_1 == null) {
                _stmt.f(_argIndex);
            } else {
                _stmt.g(_argIndex, _tmpFromDate_1);
            }
            _argIndex = 6;
            Long _tmpToDate = this.toDate;
            if (_tmpToDate == null) {
                _stmt.f(_argIndex);
            } else {
                _stmt.g(_argIndex, _tmpToDate);
            }
            _argIndex = 7;
            Long _tmpToDate_1 = this.toDate;
            if (_tmpToDate_1 == null) {
                _stmt.f(_argIndex);
            } else {
                _stmt.g(_argIndex, _tmpToDate_1);
            }
            // Every column position is obtained once, before the loop, from gr.d with the column
            // name, and the loop reuses these ints for each row. The names must match the stored
            // column names exactly.
            int _cursorIndexOfInvoiceId = gr.d(_stmt, "invoice_id");
            int _cursorIndexOfItemList = gr.d(_stmt, "item_list");
            int _cursorIndexOfSubTotalAmount = gr.d(_stmt, "subtotal_amount");
            int _cursorIndexOfTotalAmount = gr.d(_stmt, "total_amount");
            int _cursorIndexOfTotalTaxAmount = gr.d(_stmt, "total_tax_amount");
            int _cursorIndexOfTotalDiscountAmount = gr.d(_stmt, "total_discount_amount");
            int _cursorIndexOfTotalShippingAmount = gr.d(_stmt, "total_shipping_amount");
            int _cursorIndexOfTaxList = gr.d(_stmt, "tax_list");
            int _cursorIndexOfPaymentMethodList = gr.d(_stmt, "payment_method_list");
            int _cursorIndexOfTermsConditionsList = gr.d(_stmt, "terms_conditions_list");
            int _cursorIndexOfInvoiceStatus = gr.d(_stmt, "invoice_status");
            int _cursorIndexOfPartiallyPaidAmount = gr.d(_stmt, "partially_paid_amount");
            int _cursorIndexOfExportCount = gr.d(_stmt, "export_count");
            int _cursorIndexOfTotalAdvanceAmount = gr.d(_stmt, "total_advance_amount");
            int _cursorIndexOfTotalBalanceDue = gr.d(_stmt, "total_balance_due");
            int _cursorIndexOfAttachments = gr.d(_stmt, "attachments");
            int _cursorIndexOfUuid = gr.d(_stmt, "uuid");
            int _cursorIndexOfRoundOffAmount = gr.d(_stmt, "round_off_amount");
            int _cursorIndexOfRoundOffMethod = gr.d(_stmt, "round_off_method");
            int _cursorIndexOfIsArchived = gr.d(_stmt, "is_archived");
            int _cursorIndexOfArchivedOn = gr.d(_stmt, "archived_on");
            int _cursorIndexOfPaidOn = gr.d(_stmt, "paid_on");
            int _cursorIndexOfNoteList = gr.d(_stmt, "note_list");
            // Despite its name, this variable holds the position of business_id, which feeds the
            // Business id; the position of signature_business_id is kept further down in
            // _cursorIndexOfBusinessId.
            int _cursorIndexOfId = gr.d(_stmt, "business_id");
            int _cursorIndexOfBusinessName = gr.d(_stmt, "business_name");
            int _cursorIndexOfBusinessEmail = gr.d(_stmt, "business_email");
            int _cursorIndexOfBusinessPhone = gr.d(_stmt, "business_phone");
            int _cursorIndexOfBusinessBillingAddressL1 = gr.d(_stmt, "business_billing_address_l1");
            int _cursorIndexOfBusinessBillingAddressL2 = gr.d(_stmt, "business_billing_address_l2");
            int _cursorIndexOfBusinessWebsite = gr.d(_stmt, "business_website");
            int _cursorIndexOfLastInvoiceNumber = gr.d(_stmt, "last_invoice_number");
            int _cursorIndexOfLastEstimateNumber = gr.d(_stmt, "last_estimate_number");
            int _cursorIndexOfBusinessLogo = gr.d(_stmt, "business_logo");
            int _cursorIndexOfIsDefaultLogo = gr.d(_stmt, "is_default_logo");
            int _cursorIndexOfDefaultDueDays = gr.d(_stmt, "default_due_days");
            int _cursorIndexOfTemplate = gr.d(_stmt, "template");
            int _cursorIndexOfPaidStampOnInvoice = gr.d(_stmt, "paid_stamp_on_invoice");
            int _cursorIndexOfApprovedStampOnEstimate = gr.d(_stmt, "approved_stamp_on_estimate");
            // created_on and updated_on belong to the Business; the invoice's own timestamps come
            // from invoice_created_on and invoice_updated_on, which are held in the _1 variables.
            int _cursorIndexOfCreatedOn = gr.d(_stmt, "created_on");
            int _cursorIndexOfUpdatedOn = gr.d(_stmt, "updated_on");
            int _cursorIndexOfBusinessTaxName = gr.d(_stmt, "business_tax_name");
            int _cursorIndexOfBusinessTaxId = gr.d(_stmt, "business_tax_id");
            int _cursorIndexOfLastDeliveryNoteNumber = gr.d(_stmt, "last_delivery_note_number");
            int _cursorIndexOfLastExpenseNumber = gr.d(_stmt, "last_expense_number");
            int _cursorIndexOfCurrencyCountry = gr.d(_stmt, "currency_country");
            int _cursorIndexOfCountryCode = gr.d(_stmt, "country_code");
            int _cursorIndexOfCurrencyCode = gr.d(_stmt, "currency_code");
            int _cursorIndexOfCurrencySymbol = gr.d(_stmt, "currency_symbol");
            int _cursorIndexOfCurrencyFormat = gr.d(_stmt, "currency_format");
            int _cursorIndexOfDateFormat = gr.d(_stmt, "date_format");
            int _cursorIndexOfDecimalDigits = gr.d(_stmt, "decimal_digits");
            int _cursorIndexOfDateFormatPattern = gr.d(_stmt, "date_format_pattern");
            int _cursorIndexOfCurrencyFormatPattern = gr.d(_stmt, "currency_format_pattern");
            // languageCode and languageName are the only camel-case column names here; renaming
            // them in the table means changing both methods.
            int _cursorIndexOfLanguageCode = gr.d(_stmt, "languageCode");
            int _cursorIndexOfLanguageName = gr.d(_stmt, "languageName");
            int _cursorIndexOfInvoiceNumber = gr.d(_stmt, "invoice_number");
            int _cursorIndexOfInvoiceIssueDate = gr.d(_stmt, "invoice_issue_date");
            int _cursorIndexOfCreatedOn_1 = gr.d(_stmt, "invoice_created_on");
            int _cursorIndexOfUpdatedOn_1 = gr.d(_stmt, "invoice_updated_on");
            int _cursorIndexOfInvoiceDueDays = gr.d(_stmt, "invoice_due_days");
            int _cursorIndexOfInvoiceDueDate = gr.d(_stmt, "invoice_due_date");
            int _cursorIndexOfPoNumber = gr.d(_stmt, "invoice_po_number");
            int _cursorIndexOfInvoiceTitle = gr.d(_stmt, "invoice_title");
            int _cursorIndexOfInvoiceTitleForNumber = gr.d(_stmt, "invoice_title_for_number");
            int _cursorIndexOfInvoiceToLabel = gr.d(_stmt, "invoice_to_label");
            int _cursorIndexOfClientId = gr.d(_stmt, "client_id");
            int _cursorIndexOfClientBusinessId = gr.d(_stmt, "client_business_id");
            int _cursorIndexOfClientName = gr.d(_stmt, "client_name");
            int _cursorIndexOfClientEmail = gr.d(_stmt, "client_email");
            int _cursorIndexOfClientPhone = gr.d(_stmt, "client_phone");
            int _cursorIndexOfClientBillingAddressL1 = gr.d(_stmt, "client_billing_address_l1");
            int _cursorIndexOfClientBillingAddressL2 = gr.d(_stmt, "client_billing_address_l2");
            int _cursorIndexOfClientShippingAddressL1 = gr.d(_stmt, "client_shipping_address_l1");
            int _cursorIndexOfClientShippingAddressL2 = gr.d(_stmt, "client_shipping_address_l2");
            int _cursorIndexOfClientDetail = gr.d(_stmt, "client_detail");
            int _cursorIndexOfClientTaxName = gr.d(_stmt, "client_tax_name");
            int _cursorIndexOfClientTaxId = gr.d(_stmt, "client_tax_id");
            // These generically named positions refer to discount_value and discount_type only.
            int _cursorIndexOfValue = gr.d(_stmt, "discount_value");
            int _cursorIndexOfType = gr.d(_stmt, "discount_type");
            // The five signature columns are read as a group, and together they decide whether the
            // invoice gets a Signature at all.
            int _cursorIndexOfSignatureId = gr.d(_stmt, "signature_id");
            int _cursorIndexOfBusinessId = gr.d(_stmt, "signature_business_id");
            int _cursorIndexOfSignatureData = gr.d(_stmt, "signature_data");
            int _cursorIndexOfMakeAutoBold = gr.d(_stmt, "make_auto_bold");
            int _cursorIndexOfCreatedAt = gr.d(_stmt, "created_at");
            // The list exists before the first row is read, so a query with no matches returns it
            // empty rather than null.
            final List<com.galvenix.invoiceapp.data.models.document.Invoice> _result = new ArrayList<com.galvenix.invoiceapp.data.models.document.Invoice>();
            // Each pass builds exactly one Invoice from the current row and appends it, so the
            // list has one entry per matching row, in row order.
            while (_stmt.z()) {
                final Invoice _item;
                final long _tmpId;
                // The Business is assembled first, from the business columns, the currency and
                // language columns and the template, before any of the invoice's own fields are
                // read.
                _tmpId = _stmt.getLong(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _stmt.k(_cursorIndexOfBusinessName);
                final String _tmpEmail;
                _tmpEmail = _stmt.k(_cursorIndexOfBusinessEmail);
                final String _tmpPhone;
                _tmpPhone = _stmt.k(_cursorIndexOfBusinessPhone);
                final String _tmpBillingAddressL1;
                _tmpBillingAddressL1 = _stmt.k(_cursorIndexOfBusinessBillingAddressL1);
                final String _tmpBillingAddressL2;
                _tmpBillingAddressL2 = _stmt.k(_cursorIndexOfBusinessBillingAddressL2);
                final String _tmpWebsite;
                _tmpWebsite = _stmt.k(_cursorIndexOfBusinessWebsite);
                final String _tmpLastInvoiceNumber;
                _tmpLastInvoiceNumber = _stmt.k(_cursorIndexOfLastInvoiceNumber);
                final String _tmpLastEstimateNumber;
                _tmpLastEstimateNumber = _stmt.k(_cursorIndexOfLastEstimateNumber);
                // Only columns read behind an isNull check are turned into Java null explicitly;
                // text columns read straight through k, such as the business name or email, have
                // no such check here.
                final byte[] _tmpBusinessLogo;
                if (_stmt.isNull(_cursorIndexOfBusinessLogo)) {
                    _tmpBusinessLogo = null;
                } else {
                    _tmpBusinessLogo = _stmt.getBlob(_cursorIndexOfBusinessLogo);
                }
                final boolean _tmpIsDefaultLogo;
                final int _tmp;
                // Flags are stored as integers: any non-zero value, for example 1 or 2, reads as
                // true and 0 reads as false. The (int) cast keeps only the low 32 bits of the long
                // before the comparison.
                _tmp = (int) (_stmt.getLong(_cursorIndexOfIsDefaultLogo));
                _tmpIsDefaultLogo = _tmp != 0;
                final int _tmpDefaultDueDays;
                // The due days are narrowed from long to int by the cast, which keeps only the low
                // 32 bits.
                _tmpDefaultDueDays = (int) (_stmt.getLong(_cursorIndexOfDefaultDueDays));
                final Template _tmpTemplate;
                final String _tmp_1;
                _tmp_1 = _stmt.k(_cursorIndexOfTemplate);
                // The template text goes through the ConverterHolder given to the constructor, the
                // only converter in this loop reached through an instance rather than a class
                // name.
                _tmpTemplate = this.converters.templateConverter.parseTemplate(_tmp_1);
                final boolean _tmpPaidStampOnInvoice;
                final int _tmp_2;
                _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfPaidStampOnInvoice));
                _tmpPaidStampOnInvoice = _tmp_2 != 0;
                final boolean _tmpApprovedStampOnEstimate;
                final int _tmp_3;
                _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfApprovedStampOnEstimate));
                _tmpApprovedStampOnEstimate = _tmp_3 != 0;
                final long _tmpCreatedOn;
                _tmpCreatedOn = _stmt.getLong(_cursorIndexOfCreatedOn);
                final long _tmpUpdatedOn;
                _tmpUpdatedOn = _stmt.getLong(_cursorIndexOfUpdatedOn);
                final String _tmpBusinessTaxName;
                // The four business fields from business_tax_name to last_expense_number may be
                // NULL, and they then arrive in Business as null.
                if (_stmt.isNull(_cursorIndexOfBusinessTaxName)) {
                    _tmpBusinessTaxName = null;
                } else {
                    _tmpBusinessTaxName = _stmt.k(_cursorIndexOfBusinessTaxName);
                }
                final String _tmpBusinessTaxId;
                if (_stmt.isNull(_cursorIndexOfBusinessTaxId)) {
                    _tmpBusinessTaxId = null;
                } else {
                    _tmpBusinessTaxId = _stmt.k(_cursorIndexOfBusinessTaxId);
                }
                final String _tmpLastDeliveryNoteNumber;
                if (_stmt.isNull(_cursorIndexOfLastDeliveryNoteNumber)) {
                    _tmpLastDeliveryNoteNumber = null;
                } else {
                    _tmpLastDeliveryNoteNumber = _stmt.k(_cursorIndexOfLastDeliveryNoteNumber);
                }
                final String _tmpLastExpenseNumber;
                if (_stmt.isNull(_cursorIndexOfLastExpenseNumber)) {
                    _tmpLastExpenseNumber = null;
                } else {
                    _tmpLastExpenseNumber = _stmt.k(_cursorIndexOfLastExpenseNumber);
                }
                final String _tmpCurrencyCountry;
                _tmpCurrencyCountry = _stmt.k(_cursorIndexOfCurrencyCountry);
                final String _tmpCountryCode;
                _tmpCountryCode = _stmt.k(_cursorIndexOfCountryCode);
                final String _tmpCurrencyCode_1;
                // The row's own currency_code; because of the WHERE clause it matches
                // this.currencyCode in every returned row.
                _tmpCurrencyCode_1 = _stmt.k(_cursorIndexOfCurrencyCode);
                final String _tmpSymbol;
                _tmpSymbol = _stmt.k(_cursorIndexOfCurrencySymbol);
                final int _tmpCurrencyFormat;
                _tmpCurrencyFormat = (int) (_stmt.getLong(_cursorIndexOfCurrencyFormat));
                final int _tmpDateFormat;
                _tmpDateFormat = (int) (_stmt.getLong(_cursorIndexOfDateFormat));
                final int _tmpDecimalDigits;
                _tmpDecimalDigits = (int) (_stmt.getLong(_cursorIndexOfDecimalDigits));
                final String _tmpDateFormatPattern;
                _tmpDateFormatPattern = _stmt.k(_cursorIndexOfDateFormatPattern);
                final String _tmpCurrencyFormatPattern;
                _tmpCurrencyFormatPattern = _stmt.k(_cursorIndexOfCurrencyFormatPattern);
                final CurrencyInfo _tmpCurrencyInfo;
                // CurrencyInfo and LanguageInfo are built before Business because its constructor
                // takes them as its second and third arguments.
                _tmpCurrencyInfo = new CurrencyInfo(_tmpCurrencyCountry, _tmpCountryCode, _tmpCurrencyCode_1, _tmpSymbol, _tmpCurrencyFormat, _tmpDateFormat, _tmpDecimalDigits, _tmpDateFormatPattern, _tmpCurrencyFormatPattern);
                final String _tmpLanguageCode;
                _tmpLanguageCode = _stmt.k(_cursorIndexOfLanguageCode);
                final String _tmpLanguageName;
                _tmpLanguageName = _stmt.k(_cursorIndexOfLanguageName);
                final LanguageInfo _tmpLanguageInfo;
                _tmpLanguageInfo = new LanguageInfo(_tmpLanguageCode, _tmpLanguageName);
                final Business _tmpBusinessInfo;
                // The constructor takes 23 positional arguments in an order unlike the column
                // order above. loadInCurrency passes the same values in the same order, so a
                // change to Business has to be made in both places.
                _tmpBusinessInfo = new Business(_tmpId, _tmpCurrencyInfo, _tmpLanguageInfo, _tmpName, _tmpEmail, _tmpPhone, _tmpBillingAddressL1, _tmpBillingAddressL2, _tmpWebsite, _tmpLastInvoiceNumber, _tmpLastEstimateNumber, _tmpBusinessLogo, _tmpIsDefaultLogo, _tmpDefaultDueDays, _tmpTemplate, _tmpPaidStampOnInvoice, _tmpApprovedStampOnEstimate, _tmpCreatedOn, _tmpUpdatedOn, _tmpBusinessTaxName, _tmpBusinessTaxId, _tmpLastDeliveryNoteNumber, _tmpLastExpenseNumber);
                final String _tmpInvoiceNumber;
                _tmpInvoiceNumber = _stmt.k(_cursorIndexOfInvoiceNumber);
                final long _tmpInvoiceDate;
                // The issue date read here is the same column that both the WHERE bounds and the
                // ORDER BY use.
                _tmpInvoiceDate = _stmt.getLong(_cursorIndexOfInvoiceIssueDate);
                final long _tmpCreatedOn_1;
                _tmpCreatedOn_1 = _stmt.getLong(_cursorIndexOfCreatedOn_1);
                final long _tmpUpdatedOn_1;
                _tmpUpdatedOn_1 = _stmt.getLong(_cursorIndexOfUpdatedOn_1);
                final int _tmpInvoiceDueDays;
                _tmpInvoiceDueDays = (int) (_stmt.getLong(_cursorIndexOfInvoiceDueDays));
                final long _tmpInvoiceDueDate;
                _tmpInvoiceDueDate = _stmt.getLong(_cursorIndexOfInvoiceDueDate);
                final String _tmpPoNumber;
                _tmpPoNumber = _stmt.k(_cursorIndexOfPoNumber);
                final String _tmpInvoiceTitle;
                _tmpInvoiceTitle = _stmt.k(_cursorIndexOfInvoiceTitle);
                final String _tmpInvoiceTitleForNumber;
                if (_stmt.isNull(_cursorIndexOfInvoiceTitleForNumber)) {
                    _tmpInvoiceTitleForNumber = null;
                } else {
                    _tmpInvoiceTitleForNumber = _stmt.k(_cursorIndexOfInvoiceTitleForNumber);
                }
                final String _tmpInvoiceToLabel;
                if (_stmt.isNull(_cursorIndexOfInvoiceToLabel)) {
                    _tmpInvoiceToLabel = null;
                } else {
                    _tmpInvoiceToLabel = _stmt.k(_cursorIndexOfInvoiceToLabel);
                }
                final DetailInfo _tmpInvoiceDetail;
                // Of the DetailInfo arguments, only the last two, the title for number and the to
                // label, can come through as null from an isNull check.
                _tmpInvoiceDetail = new DetailInfo(_tmpInvoiceNumber, _tmpInvoiceDate, _tmpCreatedOn_1, _tmpUpdatedOn_1, _tmpInvoiceDueDays, _tmpInvoiceDueDate, _tmpPoNumber, _tmpInvoiceTitle, _tmpInvoiceTitleForNumber, _tmpInvoiceToLabel);
                final Client _tmpClientInfo;
                final Client _result_1;
                // Client is filled through setters rather than a constructor; tax name and tax id
                // are its only fields with an isNull check.
                _result_1 = new Client();
                final long _tmpId_1;
                // Because of the WHERE clause, the client id read here equals this.clientId on
                // every row.
                _tmpId_1 = _stmt.getLong(_cursorIndexOfClientId);
                _result_1.setClientId(_tmpId_1);
                final long _tmpBusinessId_2;
                // client_business_id is a separate column from business_id and is copied as
                // stored, with no check against this.businessId.
                _tmpBusinessId_2 = _stmt.getLong(_cursorIndexOfClientBusinessId);
                _result_1.setClientBusinessId(_tmpBusinessId_2);
                final String _tmpClientName;
                _tmpClientName = _stmt.k(_cursorIndexOfClientName);
                _result_1.setClientName(_tmpClientName);
                final String _tmpClientEmail;
                _tmpClientEmail = _stmt.k(_cursorIndexOfClientEmail);
                _result_1.setClientEmail(_tmpClientEmail);
                final String _tmpClientPhone;
                _tmpClientPhone = _stmt.k(_cursorIndexOfClientPhone);
                _result_1.setClientPhone(_tmpClientPhone);
                final String _tmpClientBillingAddressL1;
                _tmpClientBillingAddressL1 = _stmt.k(_cursorIndexOfClientBillingAddressL1);
                _result_1.setClientBillingAddressL1(_tmpClientBillingAddressL1);
                final String _tmpClientBillingAddressL2;
                _tmpClientBillingAddressL2 = _stmt.k(_cursorIndexOfClientBillingAddressL2);
                _result_1.setClientBillingAddressL2(_tmpClientBillingAddressL2);
                final String _tmpClientShippingAddressL1;
                _tmpClientShippingAddressL1 = _stmt.k(_cursorIndexOfClientShippingAddressL1);
                _result_1.setClientShippingAddressL1(_tmpClientShippingAddressL1);
                final String _tmpClientShippingAddressL2;
                _tmpClientShippingAddressL2 = _stmt.k(_cursorIndexOfClientShippingAddressL2);
                _result_1.setClientShippingAddressL2(_tmpClientShippingAddressL2);
                final String _tmpClientDetail;
                _tmpClientDetail = _stmt.k(_cursorIndexOfClientDetail);
                _result_1.setClientDetail(_tmpClientDetail);
                // A NULL tax name is set as null explicitly instead of being read through k; the
                // tax id below follows the same rule.
                if (_stmt.isNull(_cursorIndexOfClientTaxName)) {
                    _result_1.setClientTaxName(null);
                } else {
                    final String _tmpClientTaxName;
                    _tmpClientTaxName = _stmt.k(_cursorIndexOfClientTaxName);
                    _result_1.setClientTaxName(_tmpClientTaxName);
                }
                if (_stmt.isNull(_cursorIndexOfClientTaxId)) {
                    _result_1.setClientTaxId(null);
                } else {
                    final String _tmpClientTaxId;
                    _tmpClientTaxId = _stmt.k(_cursorIndexOfClientTaxId);
                    _result_1.setClientTaxId(_tmpClientTaxId);
                }
                _tmpClientInfo = _result_1;
                final com.galvenix.invoiceapp.data.models.commons.Discount _tmpDiscount;
                final java.math.BigDecimal _tmpValue;
                final String _tmp_4;
                _tmp_4 = _stmt.k(_cursorIndexOfValue);
                // The discount is built from two text columns, value and type, both read without
                // an isNull check and handed to static converters.
                _tmpValue = Converters.parseBigDecimal(_tmp_4);
                final com.galvenix.invoiceapp.data.models.commons.DiscountType _tmpType;
                final String _tmp_5;
                _tmp_5 = _stmt.k(_cursorIndexOfType);
                // On this path the type is parsed by AttachmentConverter.parseDiscountType;
                // loadInCurrency uses CommonConverters.toDiscountType for the same column.
                _tmpType = AttachmentConverter.parseDiscountType(_tmp_5);
                _tmpDiscount = new com.galvenix.invoiceapp.data.models.commons.Discount(_tmpValue, _tmpType);
                final com.galvenix.invoiceapp.data.models.document.Signature _tmpSignature;
                // _result_2 becomes true only when all five signature columns are NULL. The nested
                // ifs test them in column order and settle on false at the first non-NULL one,
                // which is the same condition loadInCurrency writes as one expression.
                final boolean _result_2;
                final boolean _cursorIndexOfSignatureId_1;
                _cursorIndexOfSignatureId_1 = _stmt.isNull(_cursorIndexOfSignatureId);
                if (_cursorIndexOfSignatureId_1) {
                    final boolean _cursorIndexOfBusinessId_1;
                    _cursorIndexOfBusinessId_1 = _stmt.isNull(_cursorIndexOfBusinessId);
                    if (_cursorIndexOfBusinessId_1) {
                        final boolean _cursorIndexOfSignatureData_1;
                        _cursorIndexOfSignatureData_1 = _stmt.isNull(_cursorIndexOfSignatureData);
                        if (_cursorIndexOfSignatureData_1) {
                            final boolean _cursorIndexOfMakeAutoBold_1;
                            _cursorIndexOfMakeAutoBold_1 = _stmt.isNull(_cursorIndexOfMakeAutoBold);
                            if (_cursorIndexOfMakeAutoBold_1) {
                                final boolean _cursorIndexOfCreatedAt_1;
                                _cursorIndexOfCreatedAt_1 = _stmt.isNull(_cursorIndexOfCreatedAt);
                                if (_cursorIndexOfCreatedAt_1) {
                                    _result_2 = true;
                                } else {
                                    _result_2 = false;
                                }
                            } else {
                                _result_2 = false;
                            }
                        } else {
                            _result_2 = false;
                        }
                    } else {
                        _result_2 = false;
                    }
                } else {
                    _result_2 = false;
                }
                // Even one non-NULL signature column, for example signature_id 7 with the other
                // four NULL, produces a Signature; the NULL columns are then read through getLong
                // and getBlob as they are.
                if (_result_2) {
                    _tmpSignature = null;
                } else {
                    final long _tmpId_2;
                    _tmpId_2 = _stmt.getLong(_cursorIndexOfSignatureId);
                    final long _tmpBusinessId_1;
                    _tmpBusinessId_1 = _stmt.getLong(_cursorIndexOfBusinessId);
                    final byte[] _tmpSignatureData;
                    _tmpSignatureData = _stmt.getBlob(_cursorIndexOfSignatureData);
                    final boolean _tmpMakeAutoBold;
                    final int _tmp_6;
                    // make_auto_bold follows the same non-zero rule as the other flag columns.
                    _tmp_6 = (int) (_stmt.getLong(_cursorIndexOfMakeAutoBold));
                    _tmpMakeAutoBold = _tmp_6 != 0;
                    final long _tmpCreatedAt;
                    _tmpCreatedAt = _stmt.getLong(_cursorIndexOfCreatedAt);
                    _tmpSignature = new com.galvenix.invoiceapp.data.models.document.Signature(_tmpId_2, _tmpBusinessId_1, _tmpSignatureData, _tmpMakeAutoBold, _tmpCreatedAt);
                }
                final Invoice _result_3;
                // The Invoice itself is built last, after its Business, DetailInfo, Client,
                // Discount and Signature parts, and those parts are attached only at the end of
                // the row.
                _result_3 = new Invoice();
                final long _tmpInvoiceId;
                _tmpInvoiceId = _stmt.getLong(_cursorIndexOfInvoiceId);
                _result_3.setInvoiceId(_tmpInvoiceId);
                final String _tmp_7;
                _tmp_7 = _stmt.k(_cursorIndexOfItemList);
                // The item list and the money columns up to partially_paid_amount are read as text
                // without an isNull check and parsed by static converters.
                _result_3.setItems(Converters.parseItemList(_tmp_7));
                final java.math.BigDecimal _tmpSubTotalAmount;
                final String _tmp_8;
                _tmp_8 = _stmt.k(_cursorIndexOfSubTotalAmount);
                _tmpSubTotalAmount = Converters.parseBigDecimal(_tmp_8);
                _result_3.setSubTotalAmount(_tmpSubTotalAmount);
                final java.math.BigDecimal _tmpTotalAmount;
                final String _tmp_9;
                _tmp_9 = _stmt.k(_cursorIndexOfTotalAmount);
                _tmpTotalAmount = Converters.parseBigDecimal(_tmp_9);
                _result_3.setTotalAmount(_tmpTotalAmount);
                final java.math.BigDecimal _tmpTotalTaxAmount;
                final String _tmp_10;
                _tmp_10 = _stmt.k(_cursorIndexOfTotalTaxAmount);
                _tmpTotalTaxAmount = Converters.parseBigDecimal(_tmp_10);
                _result_3.setTotalTaxAmount(_tmpTotalTaxAmount);
                final java.math.BigDecimal _tmpTotalDiscountAmount;
                final String _tmp_11;
                _tmp_11 = _stmt.k(_cursorIndexOfTotalDiscountAmount);
                _tmpTotalDiscountAmount = Converters.parseBigDecimal(_tmp_11);
                _result_3.setTotalDiscountAmount(_tmpTotalDiscountAmount);
                final java.math.BigDecimal _tmpTotalShippingAmount;
                final String _tmp_12;
                _tmp_12 = _stmt.k(_cursorIndexOfTotalShippingAmount);
                _tmpTotalShippingAmount = Converters.parseBigDecimal(_tmp_12);
                _result_3.setTotalShippingAmount(_tmpTotalShippingAmount);
                final String _tmp_13;
                _tmp_13 = _stmt.k(_cursorIndexOfTaxList);
                // loadInCurrency reads these same columns with other converter methods:
                // toTaxListWithFallback, PaymentMethodConverter.parsePaymentMethods and
                // toTermsConditionsList instead of parseTaxList, Converters.parsePaymentMethods
                // and parseTermsConditions.
                _result_3.setTaxList(TaxListConverter.parseTaxList(_tmp_13));
                final String _tmp_14;
                _tmp_14 = _stmt.k(_cursorIndexOfPaymentMethodList);
                _result_3.setPaymentMethodList(Converters.parsePaymentMethods(_tmp_14));
                final String _tmp_15;
                _tmp_15 = _stmt.k(_cursorIndexOfTermsConditionsList);
                _result_3.setTermsConditionsList(TaxListConverter.parseTermsConditions(_tmp_15));
                final String _tmp_16;
                _tmp_16 = _stmt.k(_cursorIndexOfInvoiceStatus);
                // The status is stored as text and parsed by
                // InvoiceStatusConverter.parseInvoiceStatus, the same call both methods make.
                _result_3.setInvoiceStatus(InvoiceStatusConverter.parseInvoiceStatus(_tmp_16));
                final java.math.BigDecimal _tmpPartiallyPaidAmount;
                final String _tmp_17;
                _tmp_17 = _stmt.k(_cursorIndexOfPartiallyPaidAmount);
                _tmpPartiallyPaidAmount = Converters.parseBigDecimal(_tmp_17);
                _result_3.setPartiallyPaidAmount(_tmpPartiallyPaidAmount);
                final int _tmpExportCount;
                // export_count is narrowed from long to int by the cast.
                _tmpExportCount = (int) (_stmt.getLong(_cursorIndexOfExportCount));
                _result_3.setExportCount(_tmpExportCount);
                final java.math.BigDecimal _tmpTotalAdvanceAmount;
                final String _tmp_18;
                // From total_advance_amount on, most columns are checked with isNull first, and a
                // NULL column reaches its converter as a null string; what each converter returns
                // for null decides the stored value.
                if (_stmt.isNull(_cursorIndexOfTotalAdvanceAmount)) {
                    _tmp_18 = null;
                } else {
                    _tmp_18 = _stmt.k(_cursorIndexOfTotalAdvanceAmount);
                }
                _tmpTotalAdvanceAmount = Converters.parseBigDecimal(_tmp_18);
                _result_3.setTotalAdvanceAmount(_tmpTotalAdvanceAmount);
                final java.math.BigDecimal _tmpTotalBalanceDue;
                final String _tmp_19;
                if (_stmt.isNull(_cursorIndexOfTotalBalanceDue)) {
                    _tmp_19 = null;
                } else {
                    _tmp_19 = _stmt.k(_cursorIndexOfTotalBalanceDue);
                }
                _tmpTotalBalanceDue = Converters.parseBigDecimal(_tmp_19);
                _result_3.setTotalBalanceDue(_tmpTotalBalanceDue);
                final String _tmp_20;
                // Attachments go through AttachmentConverter here and through
                // CommonConverters.toAttachments in loadInCurrency.
                if (_stmt.isNull(_cursorIndexOfAttachments)) {
                    _tmp_20 = null;
                } else {
                    _tmp_20 = _stmt.k(_cursorIndexOfAttachments);
                }
                _result_3.setAttachments(AttachmentConverter.parseAttachments(_tmp_20));
                // A NULL uuid is set on the invoice as null directly, with no converter involved.
                if (_stmt.isNull(_cursorIndexOfUuid)) {
                    _result_3.setUuid(null);
                } else {
                    final String _tmpUuid;
                    _tmpUuid = _stmt.k(_cursorIndexOfUuid);
                    _result_3.setUuid(_tmpUuid);
                }
                final java.math.BigDecimal _tmpRoundOffAmount;
                final String _tmp_21;
                if (_stmt.isNull(_cursorIndexOfRoundOffAmount)) {
                    _tmp_21 = null;
                } else {
                    _tmp_21 = _stmt.k(_cursorIndexOfRoundOffAmount);
                }
                _tmpRoundOffAmount = Converters.parseBigDecimal(_tmp_21);
                _result_3.setRoundOffAmount(_tmpRoundOffAmount);
                final String _tmp_22;
                // Round-off method and note list use NoteListConverter here, while loadInCurrency
                // calls InvoiceExtrasConverter for both columns.
                if (_stmt.isNull(_cursorIndexOfRoundOffMethod)) {
                    _tmp_22 = null;
                } else {
                    _tmp_22 = _stmt.k(_cursorIndexOfRoundOffMethod);
                }
                _result_3.setRoundOffMethod(NoteListConverter.parseRoundOffMethod(_tmp_22));
                final boolean _tmpIsArchived;
                final int _tmp_23;
                // is_archived follows the same non-zero rule as the other flags, while archived_on
                // and paid_on are read as plain longs without an isNull check.
                _tmp_23 = (int) (_stmt.getLong(_cursorIndexOfIsArchived));
                _tmpIsArchived = _tmp_23 != 0;
                _result_3.setArchived(_tmpIsArchived);
                final long _tmpArchivedOn;
                _tmpArchivedOn = _stmt.getLong(_cursorIndexOfArchivedOn);
                _result_3.setArchivedOn(_tmpArchivedOn);
                final long _tmpPaidOn;
                _tmpPaidOn = _stmt.getLong(_cursorIndexOfPaidOn);
                _result_3.setPaidOn(_tmpPaidOn);
                final String _tmp_24;
                if (_stmt.isNull(_cursorIndexOfNoteList)) {
                    _tmp_24 = null;
                } else {
                    _tmp_24 = _stmt.k(_cursorIndexOfNoteList);
                }
                _result_3.setNoteList(NoteListConverter.parseNoteList(_tmp_24));
                // The parts are attached last, so each Invoice holds its own Business, Client and
                // other objects, built fresh from its row even when several rows share one
                // business.
                _result_3.setBusinessInfo(_tmpBusinessInfo);
                _result_3.setInvoiceDetail(_tmpInvoiceDetail);
                _result_3.setClientInfo(_tmpClientInfo);
                _result_3.setDiscount(_tmpDiscount);
                _result_3.setSignature(_tmpSignature);
                _item = _result_3;
                // ArrayList keeps every entry, so two rows with equal invoice ids would give two
                // separate Invoice objects.
                _result.add(_item);
            }
            // Returning inside try still runs the finally, so the statement is closed before the
            // caller receives the list.
            return _result;
        } finally {
            // If a read or converter throws mid-loop, the statement is still closed here and the
            // invoices built so far are dropped along with the exception.
            _stmt.close();
        }
    }

    /**
     * Only the no-client constructor leads here, and it stores boxed primitive dates, so fromDate
     * and toDate are never null and both date conditions always apply. For example, bounds 100 and
     * 200 keep invoices issued from 100 to 200 inclusive.
     */
    private Object loadInCurrency(Object connection) {
        // Six placeholders in a different order from invoke's query: 1 is business_id, 2 to 5 are
        // the date pairs, and 6 is currency_code. There is no ORDER BY, so the list follows
        // whatever row order the database returns.
        final String query = "SELECT * FROM invoices WHERE business_id=? AND (? IS NULL OR invoice_issue_date >= ?) AND (? IS NULL OR invoice_issue_date <= ?) AND currency_code=?";
        final cj2 statement = ((wi2) connection).B(query);
        try {
            // Positions follow this query's order, not invoke's. The Long dates are passed
            // straight through, with no null branch, since they are never null on this path.
            statement.g(1, businessId);
            statement.g(2, fromDate);
            statement.g(3, fromDate);
            statement.g(4, toDate);
            statement.g(5, toDate);
            statement.w(6, currencyCode);
            // Column positions are looked up once by name, as in invoke, but here each variable's
            // name matches its own column, including signatureBusinessIdIndex for
            // signature_business_id.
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
            // Created before the first row is read, so a query with no matches returns an empty
            // list, not null.
            List<Invoice> result = new ArrayList<>();
            while (statement.z()) {
                // Java evaluates the arguments left to right, so the nested CurrencyInfo and
                // LanguageInfo are built before the business name is read; the argument order must
                // stay identical to invoke's Business call.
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
                // The Invoice is filled in the same field order as invoke, but each part is
                // attached as soon as it is built instead of all at the end.
                Invoice invoice = new Invoice();
                invoice.setInvoiceId(statement.getLong(invoiceIdIndex));
                // As in invoke, these text columns have no isNull check.
                invoice.setItems(Converters.parseItemList(statement.k(itemListIndex)));
                invoice.setSubTotalAmount(Converters.parseBigDecimal(statement.k(subtotalAmountIndex)));
                invoice.setTotalAmount(Converters.parseBigDecimal(statement.k(totalAmountIndex)));
                invoice.setTotalTaxAmount(Converters.parseBigDecimal(statement.k(totalTaxAmountIndex)));
                invoice.setTotalDiscountAmount(Converters.parseBigDecimal(statement.k(totalDiscountAmountIndex)));
                invoice.setTotalShippingAmount(Converters.parseBigDecimal(statement.k(totalShippingAmountIndex)));
                // These three list columns use converter methods other than the ones invoke calls
                // for the same columns.
                invoice.setTaxList(TaxListConverter.toTaxListWithFallback(statement.k(taxListIndex)));
                invoice.setPaymentMethodList(PaymentMethodConverter.parsePaymentMethods(statement.k(paymentMethodListIndex)));
                invoice.setTermsConditionsList(TaxListConverter.toTermsConditionsList(statement.k(termsConditionsListIndex)));
                invoice.setInvoiceStatus(InvoiceStatusConverter.parseInvoiceStatus(statement.k(invoiceStatusIndex)));
                invoice.setPartiallyPaidAmount(Converters.parseBigDecimal(statement.k(partiallyPaidAmountIndex)));
                invoice.setExportCount((int) statement.getLong(exportCountIndex));
                // Only the columns from total_advance_amount on, except is_archived, archived_on
                // and paid_on, are checked with isNull before conversion.
                invoice.setTotalAdvanceAmount(Converters.parseBigDecimal(statement.isNull(totalAdvanceAmountIndex) ? null : statement.k(totalAdvanceAmountIndex)));
                invoice.setTotalBalanceDue(Converters.parseBigDecimal(statement.isNull(totalBalanceDueIndex) ? null : statement.k(totalBalanceDueIndex)));
                invoice.setAttachments(CommonConverters.toAttachments(statement.isNull(attachmentsIndex) ? null : statement.k(attachmentsIndex)));
                invoice.setUuid(statement.isNull(uuidIndex) ? null : statement.k(uuidIndex));
                invoice.setRoundOffAmount(Converters.parseBigDecimal(statement.isNull(roundOffAmountIndex) ? null : statement.k(roundOffAmountIndex)));
                // Round-off method and note list go through InvoiceExtrasConverter here rather
                // than NoteListConverter.
                invoice.setRoundOffMethod(InvoiceExtrasConverter.parseRoundOffMethod(statement.isNull(roundOffMethodIndex) ? null : statement.k(roundOffMethodIndex)));
                invoice.setArchived((int) statement.getLong(isArchivedIndex) != 0);
                invoice.setArchivedOn(statement.getLong(archivedOnIndex));
                invoice.setPaidOn(statement.getLong(paidOnIndex));
                invoice.setNoteList(InvoiceExtrasConverter.parseNoteList(statement.isNull(noteListIndex) ? null : statement.k(noteListIndex)));
                invoice.setBusinessInfo(business);
                // DetailInfo takes ten positional arguments in the same order invoke uses, and
                // only the last two can be null through an isNull check.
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
                // A new Client is made for each row and filled by setters; only tax name and tax
                // id map NULL to null through isNull.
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
                // The discount type is parsed by CommonConverters.toDiscountType here, not by
                // AttachmentConverter.parseDiscountType as in invoke.
                invoice.setDiscount(new Discount(
                    Converters.parseBigDecimal(statement.k(discountValueIndex)),
                    CommonConverters.toDiscountType(statement.k(discountTypeIndex))
                ));
                // The signature stays null only when all five signature columns are NULL. If any
                // one is set, for instance only created_at, a Signature is built from all five,
                // and the NULL ones are read as they are.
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
            // Returned inside try, so the finally closes the statement first; an exception thrown
            // while reading also closes it and drops the invoices built so far.
            return result;
        } finally {
            statement.close();
        }
    }
}
