/*
 * Runs one of three filtered reads over a business's stored documents (estimates, expenses or
 * invoices) and turns each result row into the matching model object. The constructor fixes the
 * document kind and all filters, so an instance always repeats the same query; invoke dispatches
 * on kind, and the chosen method casts the connection and the data-access object. Each query
 * method prepares its SQL, binds the business id and the optional date range and currency, looks
 * up column positions by name once, then walks the rows in ascending date order. For each row it
 * builds nested values (business, currency, language, client, discount, signature) and collects
 * the finished objects in a List. Once prepared, a statement is closed in a finally block, and any
 * failure reaches the caller of invoke as the original throwable.
 */
package unnamed;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.clientitem.Client;
import com.galvenix.invoiceapp.data.models.commons.Discount;
import com.galvenix.invoiceapp.data.models.commons.DiscountType;
import com.galvenix.invoiceapp.data.models.commons.LanguageInfo;
import com.galvenix.invoiceapp.data.models.commons.RoundOffMethod;
import com.galvenix.invoiceapp.data.models.document.DetailInfo;
import com.galvenix.invoiceapp.data.models.document.Estimate;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.document.Signature;
import com.galvenix.invoiceapp.data.models.expensedata.Expense;
import com.galvenix.invoiceapp.data.models.expensedata.ExpenseInfo;
import com.galvenix.invoiceapp.data.models.templatedata.Template;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements ConnectionCallback, so the caller supplies an open connection and receives the mapped
 * rows as the return value. All fields are final and set only by the constructor, so calling
 * invoke twice runs the same query with the same filters and builds a fresh list each time.
 */
public final class DocumentQuery implements ConnectionCallback {

    /**
     * Chooses the table and mapping: 0 reads estimates, 1 reads expenses, and every other value,
     * negative ones included, falls through to the invoice query.
     */
    public final int kind;
    /**
     * Always bound to the first placeholder and compared by equality, so only rows belonging to
     * this business are returned. Unlike the three filters below it is a primitive and cannot be
     * left out.
     */
    public final long businessId;
    /**
     * Inclusive lower bound on the document date: estimate_issue_date, expense_date or
     * invoice_issue_date depending on kind. Null turns the bound off. The value is compared
     * directly with the stored long, so it must use the same units as the stored dates.
     */
    public final Long fromDate;
    /**
     * Inclusive upper bound, handled like fromDate. If both bounds are set and fromDate is greater
     * than toDate, no row can pass both comparisons and the query returns an empty list rather
     * than failing.
     */
    public final Long toDate;
    /**
     * When non-null, only rows whose currency_code column equals this text are kept; when null,
     * rows in every currency are returned.
     */
    public final String currencyCode;
    /**
     * Held as Object and cast inside each query method to EstimateDao, ExpenseDao or InvoiceDao
     * according to kind. The caller must therefore pass the DAO that matches kind; a mismatch
     * surfaces as a ClassCastException thrown out of invoke.
     */
    public final Object dao;

    /**
     * Stores the arguments as given, with no validation. The parameter order differs from the
     * field order, with kind last. fromDate and toDate share a type, so swapping them at a call
     * site still compiles and silently narrows the range.
     */
    public DocumentQuery(long businessId, Long fromDate, Long toDate, String currencyCode, Object dao, int kind) {
        this.kind = kind;
        this.businessId = businessId;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.currencyCode = currencyCode;
        this.dao = dao;
    }

    /**
     * Called with the connection to query on. When it completes, it returns a non-null List of
     * Estimate, Expense or Invoice objects, chosen by kind and sorted by date.
     */
    @Override
    public final Object invoke(Object connection) {
        // The try wraps the whole dispatch, so a cast failure, a prepare or bind error, or an
        // exception from any column converter all go through the same rethrow below.
        try {
            // Only 0 and 1 are named cases; invoices are the default branch, which any kind other
            // than those two selects.
            switch (kind) {
                case 0:
                    return queryEstimates(connection);
                case 1:
                    return queryExpenses(connection);
                default:
                    return queryInvoices(connection);
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; it throws the throwable it is given. The throw
            // keyword here only tells the compiler that this path ends, so no return statement is
            // needed after the switch. Checked exceptions from the query methods therefore leave
            // invoke unwrapped, with their original type and stack trace.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads the business's estimates, filtered and ordered by estimate_issue_date. Each Estimate
     * is built with a Business (which holds currency and language info), a DetailInfo, a Client, a
     * Discount, an optional Signature, and lists parsed from text columns. Every value comes from
     * the estimates row itself, because the SQL selects from that single table.
     */
    private Object queryEstimates(Object connection) throws Exception {
        final EstimateDao estimateDao = (EstimateDao) dao;
        // If the caller passes another connection type, this cast throws before any statement is
        // prepared, so there is nothing to close.
        final DbConnection _db = (DbConnection) connection;
        // Each optional filter has the form (? IS NULL OR column op ?): when the bound value is
        // null the first test is true and the filter drops out. Example: fromDate 1000, toDate
        // null and currency "EUR" bind placeholders 2 to 7 to 1000, 1000, NULL, NULL, "EUR",
        // "EUR". Rows then need an issue date of at least 1000 and currency EUR, with no upper
        // limit.
        final String _sql = "SELECT * FROM estimates WHERE business_id=? AND (? IS NULL OR estimate_issue_date >= ?) AND (? IS NULL OR estimate_issue_date <= ?)  AND (? IS NULL OR currency_code = ?) ORDER BY estimate_issue_date";
        // Prepared outside the try, so a failure in prepare leaves nothing to close; from the next
        // line on, the finally block is responsible for closing the statement.
        final DbStatement _stmt = _db.prepare(_sql);
        final List<Estimate> _result;
        try {
            // Placeholders are numbered from 1 in the order they appear in the SQL text, so the
            // business_id equality takes index 1.
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, businessId);
            // Each optional filter is bound twice: once for its IS NULL test and once for its comparison.
            _argIndex = 2;
            // Binding NULL at index 2 makes its IS NULL test true, which disables the lower bound;
            // a non-null fromDate makes that test false, so the comparison at index 3 decides.
            if (fromDate == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, fromDate);
            }
            _argIndex = 3;
            // Index 3 is the operand of the >= comparison. The same value as index 2 is bound here
            // so that the two halves of the filter always agree.
            if (fromDate == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, fromDate);
            }
            _argIndex = 4;
            // Indexes 4 and 5 carry the upper bound in the same paired way, feeding the <=
            // comparison against estimate_issue_date.
            if (toDate == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, toDate);
            }
            _argIndex = 5;
            if (toDate == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, toDate);
            }
            _argIndex = 6;
            // Indexes 6 and 7 pair the currency filter. The code is bound as text and tested with
            // plain equality against currency_code.
            if (currencyCode == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindText(_argIndex, currencyCode);
            }
            _argIndex = 7;
            if (currencyCode == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindText(_argIndex, currencyCode);
            }
            // Positions are looked up by column name once, before the loop, because the code
            // relies on names rather than on the column order that SELECT * returns. Each index is
            // then reused for every row. If a column is renamed in the table, its string here must
            // change with it.
            final int _cursorIndexOfEstimateId = StatementColumns.indexOf(_stmt, "estimate_id");
            final int _cursorIndexOfItemList = StatementColumns.indexOf(_stmt, "item_list");
            final int _cursorIndexOfSubTotalAmount = StatementColumns.indexOf(_stmt, "subtotal_amount");
            final int _cursorIndexOfTotalAmount = StatementColumns.indexOf(_stmt, "total_amount");
            final int _cursorIndexOfTotalTaxAmount = StatementColumns.indexOf(_stmt, "total_tax_amount");
            final int _cursorIndexOfTotalDiscountAmount = StatementColumns.indexOf(_stmt, "total_discount_amount");
            final int _cursorIndexOfTotalShippingAmount = StatementColumns.indexOf(_stmt, "total_shipping_amount");
            final int _cursorIndexOfTaxList = StatementColumns.indexOf(_stmt, "tax_list");
            final int _cursorIndexOfPaymentMethodList = StatementColumns.indexOf(_stmt, "payment_method_list");
            final int _cursorIndexOfTermsConditionsList = StatementColumns.indexOf(_stmt, "terms_conditions_list");
            final int _cursorIndexOfEstimateStatus = StatementColumns.indexOf(_stmt, "estimate_status");
            final int _cursorIndexOfIsInvoiceCreated = StatementColumns.indexOf(_stmt, "is_invoice_created");
            final int _cursorIndexOfExportCount = StatementColumns.indexOf(_stmt, "export_count");
            final int _cursorIndexOfAttachments = StatementColumns.indexOf(_stmt, "attachments");
            final int _cursorIndexOfUuid = StatementColumns.indexOf(_stmt, "uuid");
            final int _cursorIndexOfRoundOffAmount = StatementColumns.indexOf(_stmt, "round_off_amount");
            final int _cursorIndexOfRoundOffMethod = StatementColumns.indexOf(_stmt, "round_off_method");
            final int _cursorIndexOfIsArchived = StatementColumns.indexOf(_stmt, "is_archived");
            final int _cursorIndexOfArchivedOn = StatementColumns.indexOf(_stmt, "archived_on");
            final int _cursorIndexOfNoteList = StatementColumns.indexOf(_stmt, "note_list");
            final int _cursorIndexOfBusinessId = StatementColumns.indexOf(_stmt, "business_id");
            final int _cursorIndexOfBusinessName = StatementColumns.indexOf(_stmt, "business_name");
            final int _cursorIndexOfBusinessEmail = StatementColumns.indexOf(_stmt, "business_email");
            final int _cursorIndexOfBusinessPhone = StatementColumns.indexOf(_stmt, "business_phone");
            final int _cursorIndexOfBusinessBillingAddressL1 = StatementColumns.indexOf(_stmt, "business_billing_address_l1");
            final int _cursorIndexOfBusinessBillingAddressL2 = StatementColumns.indexOf(_stmt, "business_billing_address_l2");
            final int _cursorIndexOfBusinessWebsite = StatementColumns.indexOf(_stmt, "business_website");
            final int _cursorIndexOfLastInvoiceNumber = StatementColumns.indexOf(_stmt, "last_invoice_number");
            final int _cursorIndexOfLastEstimateNumber = StatementColumns.indexOf(_stmt, "last_estimate_number");
            final int _cursorIndexOfBusinessLogo = StatementColumns.indexOf(_stmt, "business_logo");
            final int _cursorIndexOfIsDefaultLogo = StatementColumns.indexOf(_stmt, "is_default_logo");
            final int _cursorIndexOfDefaultDueDays = StatementColumns.indexOf(_stmt, "default_due_days");
            final int _cursorIndexOfTemplate = StatementColumns.indexOf(_stmt, "template");
            final int _cursorIndexOfPaidStampOnInvoice = StatementColumns.indexOf(_stmt, "paid_stamp_on_invoice");
            final int _cursorIndexOfApprovedStampOnEstimate = StatementColumns.indexOf(_stmt, "approved_stamp_on_estimate");
            final int _cursorIndexOfCreatedOn = StatementColumns.indexOf(_stmt, "created_on");
            final int _cursorIndexOfUpdatedOn = StatementColumns.indexOf(_stmt, "updated_on");
            final int _cursorIndexOfBusinessTaxName = StatementColumns.indexOf(_stmt, "business_tax_name");
            final int _cursorIndexOfBusinessTaxId = StatementColumns.indexOf(_stmt, "business_tax_id");
            final int _cursorIndexOfLastDeliveryNoteNumber = StatementColumns.indexOf(_stmt, "last_delivery_note_number");
            final int _cursorIndexOfLastExpenseNumber = StatementColumns.indexOf(_stmt, "last_expense_number");
            final int _cursorIndexOfCurrencyCountry = StatementColumns.indexOf(_stmt, "currency_country");
            final int _cursorIndexOfCountryCode = StatementColumns.indexOf(_stmt, "country_code");
            final int _cursorIndexOfCurrencyCode = StatementColumns.indexOf(_stmt, "currency_code");
            final int _cursorIndexOfCurrencySymbol = StatementColumns.indexOf(_stmt, "currency_symbol");
            final int _cursorIndexOfCurrencyFormat = StatementColumns.indexOf(_stmt, "currency_format");
            final int _cursorIndexOfDateFormat = StatementColumns.indexOf(_stmt, "date_format");
            final int _cursorIndexOfDecimalDigits = StatementColumns.indexOf(_stmt, "decimal_digits");
            final int _cursorIndexOfDateFormatPattern = StatementColumns.indexOf(_stmt, "date_format_pattern");
            final int _cursorIndexOfCurrencyFormatPattern = StatementColumns.indexOf(_stmt, "currency_format_pattern");
            // These two column names are camel case, unlike the snake_case names around them, and
            // must be written exactly as the table stores them.
            final int _cursorIndexOfLanguageCode = StatementColumns.indexOf(_stmt, "languageCode");
            final int _cursorIndexOfLanguageName = StatementColumns.indexOf(_stmt, "languageName");
            final int _cursorIndexOfEstimateNumber = StatementColumns.indexOf(_stmt, "estimate_number");
            final int _cursorIndexOfEstimateIssueDate = StatementColumns.indexOf(_stmt, "estimate_issue_date");
            final int _cursorIndexOfEstimateCreatedOn = StatementColumns.indexOf(_stmt, "estimate_created_on");
            final int _cursorIndexOfEstimateUpdatedOn = StatementColumns.indexOf(_stmt, "estimate_updated_on");
            final int _cursorIndexOfEstimateDueDays = StatementColumns.indexOf(_stmt, "estimate_due_days");
            final int _cursorIndexOfEstimateDueDate = StatementColumns.indexOf(_stmt, "estimate_due_date");
            final int _cursorIndexOfEstimatePoNumber = StatementColumns.indexOf(_stmt, "estimate_po_number");
            final int _cursorIndexOfEstimateTitle = StatementColumns.indexOf(_stmt, "estimate_title");
            final int _cursorIndexOfEstimateTitleForNumber = StatementColumns.indexOf(_stmt, "estimate_title_for_number");
            final int _cursorIndexOfEstimateToLabel = StatementColumns.indexOf(_stmt, "estimate_to_label");
            // The client is stored as flat columns in the estimates row, so the Client built below
            // reflects the values saved with the estimate, not a separate client record.
            final int _cursorIndexOfClientId = StatementColumns.indexOf(_stmt, "client_id");
            final int _cursorIndexOfClientBusinessId = StatementColumns.indexOf(_stmt, "client_business_id");
            final int _cursorIndexOfClientName = StatementColumns.indexOf(_stmt, "client_name");
            final int _cursorIndexOfClientEmail = StatementColumns.indexOf(_stmt, "client_email");
            final int _cursorIndexOfClientPhone = StatementColumns.indexOf(_stmt, "client_phone");
            final int _cursorIndexOfClientBillingAddressL1 = StatementColumns.indexOf(_stmt, "client_billing_address_l1");
            final int _cursorIndexOfClientBillingAddressL2 = StatementColumns.indexOf(_stmt, "client_billing_address_l2");
            final int _cursorIndexOfClientShippingAddressL1 = StatementColumns.indexOf(_stmt, "client_shipping_address_l1");
            final int _cursorIndexOfClientShippingAddressL2 = StatementColumns.indexOf(_stmt, "client_shipping_address_l2");
            final int _cursorIndexOfClientDetail = StatementColumns.indexOf(_stmt, "client_detail");
            final int _cursorIndexOfClientTaxName = StatementColumns.indexOf(_stmt, "client_tax_name");
            final int _cursorIndexOfClientTaxId = StatementColumns.indexOf(_stmt, "client_tax_id");
            final int _cursorIndexOfDiscountValue = StatementColumns.indexOf(_stmt, "discount_value");
            final int _cursorIndexOfDiscountType = StatementColumns.indexOf(_stmt, "discount_type");
            // These five signature columns form one group; the row loop decides from all five
            // together whether a Signature exists.
            final int _cursorIndexOfSignatureId = StatementColumns.indexOf(_stmt, "signature_id");
            final int _cursorIndexOfSignatureBusinessId = StatementColumns.indexOf(_stmt, "signature_business_id");
            final int _cursorIndexOfSignatureData = StatementColumns.indexOf(_stmt, "signature_data");
            final int _cursorIndexOfMakeAutoBold = StatementColumns.indexOf(_stmt, "make_auto_bold");
            final int _cursorIndexOfCreatedAt = StatementColumns.indexOf(_stmt, "created_at");
            // The list exists before the first step, so a query that matches no rows returns an
            // empty list, never null.
            _result = new ArrayList<>();
            // step moves to the next row and returns false once the rows are used up, which ends
            // the loop. Rows arrive in ascending estimate_issue_date order from ORDER BY, and add
            // keeps that order in the result.
            while (_stmt.step()) {
                final long _tmpEstimateId = _stmt.getLong(_cursorIndexOfEstimateId);
                final String _tmpItemList = _stmt.getText(_cursorIndexOfItemList);
                final ItemConverter _itemConverter = estimateDao.itemConverter;
                // The line items are stored as one text column and turned into a List by the
                // static ItemConverter parser.
                final List _tmpItems = ItemConverter.parseItemList(_tmpItemList);
                // Money amounts are stored as text and converted into BigDecimal, which keeps
                // decimal fractions exact where a double would round values such as 0.1.
                final BigDecimal _tmpSubTotalAmount = DecimalConverter.parseBigDecimal(_stmt.getText(_cursorIndexOfSubTotalAmount));
                final BigDecimal _tmpTotalAmount = DecimalConverter.parseBigDecimal(_stmt.getText(_cursorIndexOfTotalAmount));
                final BigDecimal _tmpTotalTaxAmount = DecimalConverter.parseBigDecimal(_stmt.getText(_cursorIndexOfTotalTaxAmount));
                final BigDecimal _tmpTotalDiscountAmount = DecimalConverter.parseBigDecimal(_stmt.getText(_cursorIndexOfTotalDiscountAmount));
                final BigDecimal _tmpTotalShippingAmount = DecimalConverter.parseBigDecimal(_stmt.getText(_cursorIndexOfTotalShippingAmount));
                final List _tmpTaxList = ListConverter.parseTaxList(_stmt.getText(_cursorIndexOfTaxList));
                final List _tmpPaymentMethodList = PaymentMethodConverter.parsePaymentMethods(_stmt.getText(_cursorIndexOfPaymentMethodList));
                final List _tmpTermsConditionsList = ListConverter.parseTermsList(_stmt.getText(_cursorIndexOfTermsConditionsList));
                // The stored status text is mapped back to an Estimate.EstimateStatus value by the
                // converter.
                final Estimate.EstimateStatus _tmpEstimateStatus = EstimateStatusConverter.parse(_stmt.getText(_cursorIndexOfEstimateStatus));
                // Booleans are stored as integers: the long is narrowed to int and compared with
                // zero, so a stored 1 reads as true and 0 as false.
                final boolean _tmpIsInvoiceCreated = (int) _stmt.getLong(_cursorIndexOfIsInvoiceCreated) != 0;
                final int _tmpExportCount = (int) _stmt.getLong(_cursorIndexOfExportCount);
                // For nullable columns, isNull is tested before reading, so a SQL NULL reaches the
                // converter as a Java null instead of being read as text.
                final List _tmpAttachments = CommonConverter.parseAttachments(_stmt.isNull(_cursorIndexOfAttachments) ? null : _stmt.getText(_cursorIndexOfAttachments));
                final String _tmpUuid = _stmt.isNull(_cursorIndexOfUuid) ? null : _stmt.getText(_cursorIndexOfUuid);
                final BigDecimal _tmpRoundOffAmount = DecimalConverter.parseBigDecimal(_stmt.isNull(_cursorIndexOfRoundOffAmount) ? null : _stmt.getText(_cursorIndexOfRoundOffAmount));
                final RoundOffMethod _tmpRoundOffMethod = RecordConverter.parseRoundOffMethod(_stmt.isNull(_cursorIndexOfRoundOffMethod) ? null : _stmt.getText(_cursorIndexOfRoundOffMethod));
                final boolean _tmpIsArchived = (int) _stmt.getLong(_cursorIndexOfIsArchived) != 0;
                final long _tmpArchivedOn = _stmt.getLong(_cursorIndexOfArchivedOn);
                final List _tmpNoteList = RecordConverter.parseNotes(_stmt.isNull(_cursorIndexOfNoteList) ? null : _stmt.getText(_cursorIndexOfNoteList));
                // This row's business_id; because the WHERE clause compares it by equality, it
                // matches the businessId field in every row returned.
                final long _tmpBusinessId = _stmt.getLong(_cursorIndexOfBusinessId);
                final String _tmpBusinessName = _stmt.getText(_cursorIndexOfBusinessName);
                final String _tmpBusinessEmail = _stmt.getText(_cursorIndexOfBusinessEmail);
                final String _tmpBusinessPhone = _stmt.getText(_cursorIndexOfBusinessPhone);
                final String _tmpBusinessBillingAddressL1 = _stmt.getText(_cursorIndexOfBusinessBillingAddressL1);
                final String _tmpBusinessBillingAddressL2 = _stmt.getText(_cursorIndexOfBusinessBillingAddressL2);
                final String _tmpBusinessWebsite = _stmt.getText(_cursorIndexOfBusinessWebsite);
                final String _tmpLastInvoiceNumber = _stmt.getText(_cursorIndexOfLastInvoiceNumber);
                final String _tmpLastEstimateNumber = _stmt.getText(_cursorIndexOfLastEstimateNumber);
                // The logo is binary and read as a blob only when present; a NULL column leaves
                // the array null.
                final byte[] _tmpBusinessLogo;
                if (_stmt.isNull(_cursorIndexOfBusinessLogo)) {
                    _tmpBusinessLogo = null;
                } else {
                    _tmpBusinessLogo = _stmt.getBlob(_cursorIndexOfBusinessLogo);
                }
                final boolean _tmpIsDefaultLogo = (int) _stmt.getLong(_cursorIndexOfIsDefaultLogo) != 0;
                final int _tmpDefaultDueDays = (int) _stmt.getLong(_cursorIndexOfDefaultDueDays);
                // The template is stored as text and rebuilt into a Template by the converter.
                final Template _tmpTemplate = TemplateConverter.parse(_stmt.getText(_cursorIndexOfTemplate));
                final boolean _tmpPaidStampOnInvoice = (int) _stmt.getLong(_cursorIndexOfPaidStampOnInvoice) != 0;
                final boolean _tmpApprovedStampOnEstimate = (int) _stmt.getLong(_cursorIndexOfApprovedStampOnEstimate) != 0;
                final long _tmpCreatedOn = _stmt.getLong(_cursorIndexOfCreatedOn);
                final long _tmpUpdatedOn = _stmt.getLong(_cursorIndexOfUpdatedOn);
                final String _tmpBusinessTaxName = _stmt.isNull(_cursorIndexOfBusinessTaxName) ? null : _stmt.getText(_cursorIndexOfBusinessTaxName);
                final String _tmpBusinessTaxId = _stmt.isNull(_cursorIndexOfBusinessTaxId) ? null : _stmt.getText(_cursorIndexOfBusinessTaxId);
                final String _tmpLastDeliveryNoteNumber = _stmt.isNull(_cursorIndexOfLastDeliveryNoteNumber) ? null : _stmt.getText(_cursorIndexOfLastDeliveryNoteNumber);
                final String _tmpLastExpenseNumber = _stmt.isNull(_cursorIndexOfLastExpenseNumber) ? null : _stmt.getText(_cursorIndexOfLastExpenseNumber);
                final String _tmpCurrencyCountry = _stmt.getText(_cursorIndexOfCurrencyCountry);
                final String _tmpCountryCode = _stmt.getText(_cursorIndexOfCountryCode);
                final String _tmpCurrencyCode = _stmt.getText(_cursorIndexOfCurrencyCode);
                final String _tmpCurrencySymbol = _stmt.getText(_cursorIndexOfCurrencySymbol);
                final int _tmpCurrencyFormat = (int) _stmt.getLong(_cursorIndexOfCurrencyFormat);
                final int _tmpDateFormat = (int) _stmt.getLong(_cursorIndexOfDateFormat);
                final int _tmpDecimalDigits = (int) _stmt.getLong(_cursorIndexOfDecimalDigits);
                final String _tmpDateFormatPattern = _stmt.getText(_cursorIndexOfDateFormatPattern);
                final String _tmpCurrencyFormatPattern = _stmt.getText(_cursorIndexOfCurrencyFormatPattern);
                // The currency and formatting columns are grouped into one CurrencyInfo, which is
                // nested inside the Business rather than attached to the estimate directly.
                final CurrencyInfo _tmpCurrencyInfo = new CurrencyInfo(_tmpCurrencyCountry,_tmpCountryCode,_tmpCurrencyCode,_tmpCurrencySymbol,_tmpCurrencyFormat,_tmpDateFormat,_tmpDecimalDigits,_tmpDateFormatPattern,_tmpCurrencyFormatPattern);
                final String _tmpLanguageCode = _stmt.getText(_cursorIndexOfLanguageCode);
                final String _tmpLanguageName = _stmt.getText(_cursorIndexOfLanguageName);
                final LanguageInfo _tmpLanguageInfo = new LanguageInfo(_tmpLanguageCode,_tmpLanguageName);
                // The arguments follow the Business constructor's positional order. Many
                // neighbouring parameters are Strings, so a reordering here would still compile
                // and silently swap fields such as email and phone.
                final Business _tmpBusinessInfo = new Business(_tmpBusinessId,_tmpCurrencyInfo,_tmpLanguageInfo,_tmpBusinessName,_tmpBusinessEmail,_tmpBusinessPhone,_tmpBusinessBillingAddressL1,_tmpBusinessBillingAddressL2,_tmpBusinessWebsite,_tmpLastInvoiceNumber,_tmpLastEstimateNumber,_tmpBusinessLogo,_tmpIsDefaultLogo,_tmpDefaultDueDays,_tmpTemplate,_tmpPaidStampOnInvoice,_tmpApprovedStampOnEstimate,_tmpCreatedOn,_tmpUpdatedOn,_tmpBusinessTaxName,_tmpBusinessTaxId,_tmpLastDeliveryNoteNumber,_tmpLastExpenseNumber);
                final String _tmpEstimateNumber = _stmt.getText(_cursorIndexOfEstimateNumber);
                final long _tmpEstimateIssueDate = _stmt.getLong(_cursorIndexOfEstimateIssueDate);
                final long _tmpEstimateCreatedOn = _stmt.getLong(_cursorIndexOfEstimateCreatedOn);
                final long _tmpEstimateUpdatedOn = _stmt.getLong(_cursorIndexOfEstimateUpdatedOn);
                final int _tmpEstimateDueDays = (int) _stmt.getLong(_cursorIndexOfEstimateDueDays);
                final long _tmpEstimateDueDate = _stmt.getLong(_cursorIndexOfEstimateDueDate);
                final String _tmpEstimatePoNumber = _stmt.getText(_cursorIndexOfEstimatePoNumber);
                final String _tmpEstimateTitle = _stmt.getText(_cursorIndexOfEstimateTitle);
                final String _tmpEstimateTitleForNumber = _stmt.isNull(_cursorIndexOfEstimateTitleForNumber) ? null : _stmt.getText(_cursorIndexOfEstimateTitleForNumber);
                final String _tmpEstimateToLabel = _stmt.isNull(_cursorIndexOfEstimateToLabel) ? null : _stmt.getText(_cursorIndexOfEstimateToLabel);
                // DetailInfo gathers the estimate's number, dates, due days, due date, PO number
                // and titles. The last two label values may be null and are passed on as null.
                final DetailInfo _tmpEstimateDetail = new DetailInfo(_tmpEstimateNumber,_tmpEstimateIssueDate,_tmpEstimateCreatedOn,_tmpEstimateUpdatedOn,_tmpEstimateDueDays,_tmpEstimateDueDate,_tmpEstimatePoNumber,_tmpEstimateTitle,_tmpEstimateTitleForNumber,_tmpEstimateToLabel);
                // The Client is filled through setters rather than a constructor. The tax name and
                // tax id are set to null explicitly when their columns are NULL, so no value from
                // an earlier read carries over.
                final Client _tmpClientInfo = new Client();
                _tmpClientInfo.setClientId(_stmt.getLong(_cursorIndexOfClientId));
                _tmpClientInfo.setClientBusinessId(_stmt.getLong(_cursorIndexOfClientBusinessId));
                _tmpClientInfo.setClientName(_stmt.getText(_cursorIndexOfClientName));
                _tmpClientInfo.setClientEmail(_stmt.getText(_cursorIndexOfClientEmail));
                _tmpClientInfo.setClientPhone(_stmt.getText(_cursorIndexOfClientPhone));
                _tmpClientInfo.setClientBillingAddressL1(_stmt.getText(_cursorIndexOfClientBillingAddressL1));
                _tmpClientInfo.setClientBillingAddressL2(_stmt.getText(_cursorIndexOfClientBillingAddressL2));
                _tmpClientInfo.setClientShippingAddressL1(_stmt.getText(_cursorIndexOfClientShippingAddressL1));
                _tmpClientInfo.setClientShippingAddressL2(_stmt.getText(_cursorIndexOfClientShippingAddressL2));
                _tmpClientInfo.setClientDetail(_stmt.getText(_cursorIndexOfClientDetail));
                if (_stmt.isNull(_cursorIndexOfClientTaxName)) {
                    _tmpClientInfo.setClientTaxName(null);
                } else {
                    _tmpClientInfo.setClientTaxName(_stmt.getText(_cursorIndexOfClientTaxName));
                }
                if (_stmt.isNull(_cursorIndexOfClientTaxId)) {
                    _tmpClientInfo.setClientTaxId(null);
                } else {
                    _tmpClientInfo.setClientTaxId(_stmt.getText(_cursorIndexOfClientTaxId));
                }
                // The discount value and type are read as a pair: the value goes through the same
                // BigDecimal conversion as the other amounts, and the type text through the
                // DiscountType converter.
                final BigDecimal _tmpDiscountValue = DecimalConverter.parseBigDecimal(_stmt.getText(_cursorIndexOfDiscountValue));
                final DiscountType _tmpDiscountType = CommonConverter.parseDiscountType(_stmt.getText(_cursorIndexOfDiscountType));
                final Discount _tmpDiscount = new Discount(_tmpDiscountValue,_tmpDiscountType);
                // The signature is embedded; it is absent only when all of its columns are null.
                final Signature _tmpSignature;
                // A signature is left out only when all five columns are NULL. If even one is
                // non-null, a Signature is built from all five, and the rest are read with getLong
                // and getBlob as they stand.
                if (_stmt.isNull(_cursorIndexOfSignatureId) && _stmt.isNull(_cursorIndexOfSignatureBusinessId) && _stmt.isNull(_cursorIndexOfSignatureData) && _stmt.isNull(_cursorIndexOfMakeAutoBold) && _stmt.isNull(_cursorIndexOfCreatedAt)) {
                    _tmpSignature = null;
                } else {
                    final long _tmpSignatureId = _stmt.getLong(_cursorIndexOfSignatureId);
                    final long _tmpSignatureBusinessId = _stmt.getLong(_cursorIndexOfSignatureBusinessId);
                    final byte[] _tmpSignatureData = _stmt.getBlob(_cursorIndexOfSignatureData);
                    final boolean _tmpMakeAutoBold = (int) _stmt.getLong(_cursorIndexOfMakeAutoBold) != 0;
                    final long _tmpCreatedAt = _stmt.getLong(_cursorIndexOfCreatedAt);
                    _tmpSignature = new Signature(_tmpSignatureId,_tmpSignatureBusinessId,_tmpSignatureData,_tmpMakeAutoBold,_tmpCreatedAt);
                }
                // The Estimate constructor takes its many parts in positional order, including
                // several adjacent BigDecimals and Lists. Any change to its parameter list must be
                // matched here, or the compiler may accept a swapped argument.
                _result.add(new Estimate(_tmpEstimateId,_tmpBusinessInfo,_tmpEstimateDetail,_tmpClientInfo,_tmpDiscount,_tmpSignature,_tmpItems,_tmpSubTotalAmount,_tmpTotalAmount,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalShippingAmount,_tmpTaxList,_tmpPaymentMethodList,_tmpTermsConditionsList,_tmpEstimateStatus,_tmpIsInvoiceCreated,_tmpExportCount,_tmpAttachments,_tmpUuid,_tmpRoundOffAmount,_tmpRoundOffMethod,_tmpIsArchived,_tmpArchivedOn,_tmpNoteList));
            }
        } finally {
            // Runs whether the loop finishes or a converter throws partway through, so the
            // statement is released before the exception reaches invoke.
            _stmt.close();
        }
        // Returned only after the finally block has closed the statement. The list holds fully
        // built objects that no longer depend on it.
        return _result;
    }

    /**
     * Reads the business's expenses, filtered and ordered by expense_date. Each Expense is built
     * with its CurrencyInfo, ExpenseInfo and Discount. Unlike the other two queries it builds no
     * Business, Client or Signature objects: vendor and client are carried as plain ids and names.
     */
    private Object queryExpenses(Object connection) throws Exception {
        final ExpenseDao expenseDao = (ExpenseDao) dao;
        final DbConnection _db = (DbConnection) connection;
        // Uses the same paired filters as the estimate query, applied to expense_date. For
        // example, fromDate 500 and toDate 900 keep expenses dated 500 through 900, both ends
        // included, in any currency when currencyCode is null.
        final String _sql = "SELECT * FROM expenses WHERE business_id=? AND (? IS NULL OR expense_date >= ?) AND (? IS NULL OR expense_date <= ?) AND (? IS NULL OR currency_code = ?) ORDER BY expense_date";
        final DbStatement _stmt = _db.prepare(_sql);
        final List<Expense> _result;
        try {
            // The binding order mirrors the estimate query: business id at 1, the lower bound at 2
            // and 3, the upper bound at 4 and 5, the currency at 6 and 7.
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, businessId);
            _argIndex = 2;
            if (fromDate == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, fromDate);
            }
            _argIndex = 3;
            if (fromDate == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, fromDate);
            }
            _argIndex = 4;
            if (toDate == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, toDate);
            }
            _argIndex = 5;
            if (toDate == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, toDate);
            }
            _argIndex = 6;
            if (currencyCode == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindText(_argIndex, currencyCode);
            }
            _argIndex = 7;
            if (currencyCode == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindText(_argIndex, currencyCode);
            }
            // Column positions are resolved by name once per query. The expenses table has
            // currency columns but no business, language, client detail or signature columns, so
            // none of those are looked up.
            final int _cursorIndexOfExpenseId = StatementColumns.indexOf(_stmt, "expense_id");
            final int _cursorIndexOfBusinessId = StatementColumns.indexOf(_stmt, "business_id");
            // Vendor and client are each stored as an id and name pair in the expense row and
            // passed on unchanged.
            final int _cursorIndexOfVendorId = StatementColumns.indexOf(_stmt, "vendor_id");
            final int _cursorIndexOfVendorName = StatementColumns.indexOf(_stmt, "vendor_name");
            final int _cursorIndexOfClientId = StatementColumns.indexOf(_stmt, "client_id");
            final int _cursorIndexOfClientName = StatementColumns.indexOf(_stmt, "client_name");
            final int _cursorIndexOfExpenseItemList = StatementColumns.indexOf(_stmt, "expense_item_list");
            final int _cursorIndexOfDescription = StatementColumns.indexOf(_stmt, "description");
            final int _cursorIndexOfTaxList = StatementColumns.indexOf(_stmt, "tax_list");
            final int _cursorIndexOfReceipts = StatementColumns.indexOf(_stmt, "receipts");
            final int _cursorIndexOfUuid = StatementColumns.indexOf(_stmt, "uuid");
            final int _cursorIndexOfSubtotalAmount = StatementColumns.indexOf(_stmt, "subtotal_amount");
            final int _cursorIndexOfTotalTaxAmount = StatementColumns.indexOf(_stmt, "total_tax_amount");
            final int _cursorIndexOfTotalDiscountAmount = StatementColumns.indexOf(_stmt, "total_discount_amount");
            final int _cursorIndexOfTotalShippingAmount = StatementColumns.indexOf(_stmt, "total_shipping_amount");
            final int _cursorIndexOfTotalAmount = StatementColumns.indexOf(_stmt, "total_amount");
            final int _cursorIndexOfIsArchived = StatementColumns.indexOf(_stmt, "is_archived");
            final int _cursorIndexOfArchivedOn = StatementColumns.indexOf(_stmt, "archived_on");
            final int _cursorIndexOfCurrencyCountry = StatementColumns.indexOf(_stmt, "currency_country");
            final int _cursorIndexOfCountryCode = StatementColumns.indexOf(_stmt, "country_code");
            final int _cursorIndexOfCurrencyCode = StatementColumns.indexOf(_stmt, "currency_code");
            final int _cursorIndexOfCurrencySymbol = StatementColumns.indexOf(_stmt, "currency_symbol");
            final int _cursorIndexOfCurrencyFormat = StatementColumns.indexOf(_stmt, "currency_format");
            final int _cursorIndexOfDateFormat = StatementColumns.indexOf(_stmt, "date_format");
            final int _cursorIndexOfDecimalDigits = StatementColumns.indexOf(_stmt, "decimal_digits");
            final int _cursorIndexOfDateFormatPattern = StatementColumns.indexOf(_stmt, "date_format_pattern");
            final int _cursorIndexOfCurrencyFormatPattern = StatementColumns.indexOf(_stmt, "currency_format_pattern");
            final int _cursorIndexOfExpenseNumber = StatementColumns.indexOf(_stmt, "expense_number");
            final int _cursorIndexOfExpenseDate = StatementColumns.indexOf(_stmt, "expense_date");
            final int _cursorIndexOfExpenseCreatedOn = StatementColumns.indexOf(_stmt, "expense_created_on");
            final int _cursorIndexOfExpenseUpdatedOn = StatementColumns.indexOf(_stmt, "expense_updated_on");
            final int _cursorIndexOfDiscountValue = StatementColumns.indexOf(_stmt, "discount_value");
            final int _cursorIndexOfDiscountType = StatementColumns.indexOf(_stmt, "discount_type");
            // Created before the loop, so an expense query with no matching rows also returns an
            // empty list.
            _result = new ArrayList<>();
            // Each step yields one expense in ascending expense_date order, and the Expense built
            // from it is appended in that order.
            while (_stmt.step()) {
                final long _tmpExpenseId = _stmt.getLong(_cursorIndexOfExpenseId);
                final long _tmpBusinessId = _stmt.getLong(_cursorIndexOfBusinessId);
                final long _tmpVendorId = _stmt.getLong(_cursorIndexOfVendorId);
                final String _tmpVendorName = _stmt.getText(_cursorIndexOfVendorName);
                final long _tmpClientId = _stmt.getLong(_cursorIndexOfClientId);
                final String _tmpClientName = _stmt.getText(_cursorIndexOfClientName);
                final String _tmpExpenseItemList = _stmt.getText(_cursorIndexOfExpenseItemList);
                final RecordConverter _recordConverter = expenseDao.recordConverter;
                // The expense items are one text column parsed into a List by the static
                // RecordConverter parser.
                final List _tmpExpenseItems = RecordConverter.parseExpenseItems(_tmpExpenseItemList);
                final String _tmpDescription = _stmt.getText(_cursorIndexOfDescription);
                final List _tmpTaxList = ListConverter.parseTaxList(_stmt.getText(_cursorIndexOfTaxList));
                // Receipts use the same attachment converter as estimate and invoice attachments,
                // and a NULL column reaches it as null.
                final List _tmpReceipts = CommonConverter.parseAttachments(_stmt.isNull(_cursorIndexOfReceipts) ? null : _stmt.getText(_cursorIndexOfReceipts));
                final String _tmpUuid = _stmt.getText(_cursorIndexOfUuid);
                // The five amounts go through the same text-to-BigDecimal conversion as the
                // estimate totals.
                final BigDecimal _tmpSubtotalAmount = DecimalConverter.parseBigDecimal(_stmt.getText(_cursorIndexOfSubtotalAmount));
                final BigDecimal _tmpTotalTaxAmount = DecimalConverter.parseBigDecimal(_stmt.getText(_cursorIndexOfTotalTaxAmount));
                final BigDecimal _tmpTotalDiscountAmount = DecimalConverter.parseBigDecimal(_stmt.getText(_cursorIndexOfTotalDiscountAmount));
                final BigDecimal _tmpTotalShippingAmount = DecimalConverter.parseBigDecimal(_stmt.getText(_cursorIndexOfTotalShippingAmount));
                final BigDecimal _tmpTotalAmount = DecimalConverter.parseBigDecimal(_stmt.getText(_cursorIndexOfTotalAmount));
                final boolean _tmpIsArchived = (int) _stmt.getLong(_cursorIndexOfIsArchived) != 0;
                final long _tmpArchivedOn = _stmt.getLong(_cursorIndexOfArchivedOn);
                final String _tmpCurrencyCountry = _stmt.getText(_cursorIndexOfCurrencyCountry);
                final String _tmpCountryCode = _stmt.getText(_cursorIndexOfCountryCode);
                final String _tmpCurrencyCode = _stmt.getText(_cursorIndexOfCurrencyCode);
                final String _tmpCurrencySymbol = _stmt.getText(_cursorIndexOfCurrencySymbol);
                final int _tmpCurrencyFormat = (int) _stmt.getLong(_cursorIndexOfCurrencyFormat);
                final int _tmpDateFormat = (int) _stmt.getLong(_cursorIndexOfDateFormat);
                final int _tmpDecimalDigits = (int) _stmt.getLong(_cursorIndexOfDecimalDigits);
                final String _tmpDateFormatPattern = _stmt.getText(_cursorIndexOfDateFormatPattern);
                final String _tmpCurrencyFormatPattern = _stmt.getText(_cursorIndexOfCurrencyFormatPattern);
                // This CurrencyInfo goes straight into the Expense, since no Business object is
                // built for expenses.
                final CurrencyInfo _tmpCurrencyInfo = new CurrencyInfo(_tmpCurrencyCountry,_tmpCountryCode,_tmpCurrencyCode,_tmpCurrencySymbol,_tmpCurrencyFormat,_tmpDateFormat,_tmpDecimalDigits,_tmpDateFormatPattern,_tmpCurrencyFormatPattern);
                final String _tmpExpenseNumber = _stmt.getText(_cursorIndexOfExpenseNumber);
                final long _tmpExpenseDate = _stmt.getLong(_cursorIndexOfExpenseDate);
                final long _tmpExpenseCreatedOn = _stmt.getLong(_cursorIndexOfExpenseCreatedOn);
                final long _tmpExpenseUpdatedOn = _stmt.getLong(_cursorIndexOfExpenseUpdatedOn);
                // ExpenseInfo holds only the expense number and three timestamps; this mapping
                // reads no due date or title for expenses.
                final ExpenseInfo _tmpExpenseDetail = new ExpenseInfo(_tmpExpenseNumber,_tmpExpenseDate,_tmpExpenseCreatedOn,_tmpExpenseUpdatedOn);
                final BigDecimal _tmpDiscountValue = DecimalConverter.parseBigDecimal(_stmt.getText(_cursorIndexOfDiscountValue));
                final DiscountType _tmpDiscountType = CommonConverter.parseDiscountType(_stmt.getText(_cursorIndexOfDiscountType));
                final Discount _tmpDiscount = new Discount(_tmpDiscountValue,_tmpDiscountType);
                // The Expense constructor is positional, with several adjacent BigDecimals and
                // longs, so this argument order must stay in step with its parameters.
                _result.add(new Expense(_tmpExpenseId,_tmpBusinessId,_tmpCurrencyInfo,_tmpExpenseDetail,_tmpVendorId,_tmpVendorName,_tmpClientId,_tmpClientName,_tmpExpenseItems,_tmpDescription,_tmpDiscount,_tmpTaxList,_tmpReceipts,_tmpUuid,_tmpSubtotalAmount,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalShippingAmount,_tmpTotalAmount,_tmpIsArchived,_tmpArchivedOn));
            }
        } finally {
            // Closes the statement whether the loop completes or a converter throws, as in the
            // estimate query.
            _stmt.close();
        }
        return _result;
    }

    /**
     * Reads the business's invoices, filtered and ordered by invoice_issue_date. Unlike estimates,
     * each Invoice is created empty and filled through setters. It also carries payment data
     * (partially paid amount, advance, balance due and paid_on) alongside the same business,
     * client, discount and signature parts.
     */
    private Object queryInvoices(Object connection) throws Exception {
        final InvoiceDao invoiceDao = (InvoiceDao) dao;
        final DbConnection _db = (DbConnection) connection;
        // The same paired optional filters as the other queries, applied to invoice_issue_date: a
        // null bound or currency binds NULL twice and drops that condition.
        final String _sql = "SELECT * FROM invoices WHERE business_id=? AND (? IS NULL OR invoice_issue_date >= ?) AND (? IS NULL OR invoice_issue_date <= ?)  AND (? IS NULL OR currency_code = ?) ORDER BY invoice_issue_date";
        final DbStatement _stmt = _db.prepare(_sql);
        final List<Invoice> _result;
        try {
            int _argIndex = 1;
            // The binding sequence is identical to the estimate and expense queries, so the three
            // SQL strings must keep the same placeholder order.
            _stmt.bindLong(_argIndex, businessId);
            _argIndex = 2;
            if (fromDate == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, fromDate);
            }
            _argIndex = 3;
            if (fromDate == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, fromDate);
            }
            _argIndex = 4;
            if (toDate == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, toDate);
            }
            _argIndex = 5;
            if (toDate == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, toDate);
            }
            _argIndex = 6;
            if (currencyCode == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindText(_argIndex, currencyCode);
            }
            _argIndex = 7;
            if (currencyCode == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindText(_argIndex, currencyCode);
            }
            // The indexes are looked up once here and reused for every row; the names must match
            // the invoices table's columns.
            final int _cursorIndexOfInvoiceId = StatementColumns.indexOf(_stmt, "invoice_id");
            final int _cursorIndexOfItemList = StatementColumns.indexOf(_stmt, "item_list");
            final int _cursorIndexOfSubTotalAmount = StatementColumns.indexOf(_stmt, "subtotal_amount");
            final int _cursorIndexOfTotalAmount = StatementColumns.indexOf(_stmt, "total_amount");
            final int _cursorIndexOfTotalTaxAmount = StatementColumns.indexOf(_stmt, "total_tax_amount");
            final int _cursorIndexOfTotalDiscountAmount = StatementColumns.indexOf(_stmt, "total_discount_amount");
            final int _cursorIndexOfTotalShippingAmount = StatementColumns.indexOf(_stmt, "total_shipping_amount");
            final int _cursorIndexOfTaxList = StatementColumns.indexOf(_stmt, "tax_list");
            final int _cursorIndexOfPaymentMethodList = StatementColumns.indexOf(_stmt, "payment_method_list");
            final int _cursorIndexOfTermsConditionsList = StatementColumns.indexOf(_stmt, "terms_conditions_list");
            final int _cursorIndexOfInvoiceStatus = StatementColumns.indexOf(_stmt, "invoice_status");
            // Invoice-only payment columns start here: partially paid, advance and balance due
            // amounts, with paid_on further down.
            final int _cursorIndexOfPartiallyPaidAmount = StatementColumns.indexOf(_stmt, "partially_paid_amount");
            final int _cursorIndexOfExportCount = StatementColumns.indexOf(_stmt, "export_count");
            final int _cursorIndexOfTotalAdvanceAmount = StatementColumns.indexOf(_stmt, "total_advance_amount");
            final int _cursorIndexOfTotalBalanceDue = StatementColumns.indexOf(_stmt, "total_balance_due");
            final int _cursorIndexOfAttachments = StatementColumns.indexOf(_stmt, "attachments");
            final int _cursorIndexOfUuid = StatementColumns.indexOf(_stmt, "uuid");
            final int _cursorIndexOfRoundOffAmount = StatementColumns.indexOf(_stmt, "round_off_amount");
            final int _cursorIndexOfRoundOffMethod = StatementColumns.indexOf(_stmt, "round_off_method");
            final int _cursorIndexOfIsArchived = StatementColumns.indexOf(_stmt, "is_archived");
            final int _cursorIndexOfArchivedOn = StatementColumns.indexOf(_stmt, "archived_on");
            final int _cursorIndexOfPaidOn = StatementColumns.indexOf(_stmt, "paid_on");
            final int _cursorIndexOfNoteList = StatementColumns.indexOf(_stmt, "note_list");
            final int _cursorIndexOfBusinessId = StatementColumns.indexOf(_stmt, "business_id");
            final int _cursorIndexOfBusinessName = StatementColumns.indexOf(_stmt, "business_name");
            final int _cursorIndexOfBusinessEmail = StatementColumns.indexOf(_stmt, "business_email");
            final int _cursorIndexOfBusinessPhone = StatementColumns.indexOf(_stmt, "business_phone");
            final int _cursorIndexOfBusinessBillingAddressL1 = StatementColumns.indexOf(_stmt, "business_billing_address_l1");
            final int _cursorIndexOfBusinessBillingAddressL2 = StatementColumns.indexOf(_stmt, "business_billing_address_l2");
            final int _cursorIndexOfBusinessWebsite = StatementColumns.indexOf(_stmt, "business_website");
            final int _cursorIndexOfLastInvoiceNumber = StatementColumns.indexOf(_stmt, "last_invoice_number");
            final int _cursorIndexOfLastEstimateNumber = StatementColumns.indexOf(_stmt, "last_estimate_number");
            final int _cursorIndexOfBusinessLogo = StatementColumns.indexOf(_stmt, "business_logo");
            final int _cursorIndexOfIsDefaultLogo = StatementColumns.indexOf(_stmt, "is_default_logo");
            final int _cursorIndexOfDefaultDueDays = StatementColumns.indexOf(_stmt, "default_due_days");
            final int _cursorIndexOfTemplate = StatementColumns.indexOf(_stmt, "template");
            final int _cursorIndexOfPaidStampOnInvoice = StatementColumns.indexOf(_stmt, "paid_stamp_on_invoice");
            final int _cursorIndexOfApprovedStampOnEstimate = StatementColumns.indexOf(_stmt, "approved_stamp_on_estimate");
            final int _cursorIndexOfCreatedOn = StatementColumns.indexOf(_stmt, "created_on");
            final int _cursorIndexOfUpdatedOn = StatementColumns.indexOf(_stmt, "updated_on");
            final int _cursorIndexOfBusinessTaxName = StatementColumns.indexOf(_stmt, "business_tax_name");
            final int _cursorIndexOfBusinessTaxId = StatementColumns.indexOf(_stmt, "business_tax_id");
            final int _cursorIndexOfLastDeliveryNoteNumber = StatementColumns.indexOf(_stmt, "last_delivery_note_number");
            final int _cursorIndexOfLastExpenseNumber = StatementColumns.indexOf(_stmt, "last_expense_number");
            final int _cursorIndexOfCurrencyCountry = StatementColumns.indexOf(_stmt, "currency_country");
            final int _cursorIndexOfCountryCode = StatementColumns.indexOf(_stmt, "country_code");
            final int _cursorIndexOfCurrencyCode = StatementColumns.indexOf(_stmt, "currency_code");
            final int _cursorIndexOfCurrencySymbol = StatementColumns.indexOf(_stmt, "currency_symbol");
            final int _cursorIndexOfCurrencyFormat = StatementColumns.indexOf(_stmt, "currency_format");
            final int _cursorIndexOfDateFormat = StatementColumns.indexOf(_stmt, "date_format");
            final int _cursorIndexOfDecimalDigits = StatementColumns.indexOf(_stmt, "decimal_digits");
            final int _cursorIndexOfDateFormatPattern = StatementColumns.indexOf(_stmt, "date_format_pattern");
            final int _cursorIndexOfCurrencyFormatPattern = StatementColumns.indexOf(_stmt, "currency_format_pattern");
            final int _cursorIndexOfLanguageCode = StatementColumns.indexOf(_stmt, "languageCode");
            final int _cursorIndexOfLanguageName = StatementColumns.indexOf(_stmt, "languageName");
            final int _cursorIndexOfInvoiceNumber = StatementColumns.indexOf(_stmt, "invoice_number");
            final int _cursorIndexOfInvoiceIssueDate = StatementColumns.indexOf(_stmt, "invoice_issue_date");
            final int _cursorIndexOfInvoiceCreatedOn = StatementColumns.indexOf(_stmt, "invoice_created_on");
            final int _cursorIndexOfInvoiceUpdatedOn = StatementColumns.indexOf(_stmt, "invoice_updated_on");
            final int _cursorIndexOfInvoiceDueDays = StatementColumns.indexOf(_stmt, "invoice_due_days");
            final int _cursorIndexOfInvoiceDueDate = StatementColumns.indexOf(_stmt, "invoice_due_date");
            final int _cursorIndexOfInvoicePoNumber = StatementColumns.indexOf(_stmt, "invoice_po_number");
            final int _cursorIndexOfInvoiceTitle = StatementColumns.indexOf(_stmt, "invoice_title");
            final int _cursorIndexOfInvoiceTitleForNumber = StatementColumns.indexOf(_stmt, "invoice_title_for_number");
            final int _cursorIndexOfInvoiceToLabel = StatementColumns.indexOf(_stmt, "invoice_to_label");
            final int _cursorIndexOfClientId = StatementColumns.indexOf(_stmt, "client_id");
            final int _cursorIndexOfClientBusinessId = StatementColumns.indexOf(_stmt, "client_business_id");
            final int _cursorIndexOfClientName = StatementColumns.indexOf(_stmt, "client_name");
            final int _cursorIndexOfClientEmail = StatementColumns.indexOf(_stmt, "client_email");
            final int _cursorIndexOfClientPhone = StatementColumns.indexOf(_stmt, "client_phone");
            final int _cursorIndexOfClientBillingAddressL1 = StatementColumns.indexOf(_stmt, "client_billing_address_l1");
            final int _cursorIndexOfClientBillingAddressL2 = StatementColumns.indexOf(_stmt, "client_billing_address_l2");
            final int _cursorIndexOfClientShippingAddressL1 = StatementColumns.indexOf(_stmt, "client_shipping_address_l1");
            final int _cursorIndexOfClientShippingAddressL2 = StatementColumns.indexOf(_stmt, "client_shipping_address_l2");
            final int _cursorIndexOfClientDetail = StatementColumns.indexOf(_stmt, "client_detail");
            final int _cursorIndexOfClientTaxName = StatementColumns.indexOf(_stmt, "client_tax_name");
            final int _cursorIndexOfClientTaxId = StatementColumns.indexOf(_stmt, "client_tax_id");
            final int _cursorIndexOfDiscountValue = StatementColumns.indexOf(_stmt, "discount_value");
            final int _cursorIndexOfDiscountType = StatementColumns.indexOf(_stmt, "discount_type");
            final int _cursorIndexOfSignatureId = StatementColumns.indexOf(_stmt, "signature_id");
            final int _cursorIndexOfSignatureBusinessId = StatementColumns.indexOf(_stmt, "signature_business_id");
            final int _cursorIndexOfSignatureData = StatementColumns.indexOf(_stmt, "signature_data");
            final int _cursorIndexOfMakeAutoBold = StatementColumns.indexOf(_stmt, "make_auto_bold");
            final int _cursorIndexOfCreatedAt = StatementColumns.indexOf(_stmt, "created_at");
            // An empty result gives an empty list, never null.
            _result = new ArrayList<>();
            // Rows come in ascending invoice_issue_date order. Within a row, columns are fetched
            // by their resolved index, so the nested parts can be read before the invoice's own
            // columns.
            while (_stmt.step()) {
                final long _tmpBusinessId = _stmt.getLong(_cursorIndexOfBusinessId);
                final String _tmpBusinessName = _stmt.getText(_cursorIndexOfBusinessName);
                final String _tmpBusinessEmail = _stmt.getText(_cursorIndexOfBusinessEmail);
                final String _tmpBusinessPhone = _stmt.getText(_cursorIndexOfBusinessPhone);
                final String _tmpBusinessBillingAddressL1 = _stmt.getText(_cursorIndexOfBusinessBillingAddressL1);
                final String _tmpBusinessBillingAddressL2 = _stmt.getText(_cursorIndexOfBusinessBillingAddressL2);
                final String _tmpBusinessWebsite = _stmt.getText(_cursorIndexOfBusinessWebsite);
                final String _tmpLastInvoiceNumber = _stmt.getText(_cursorIndexOfLastInvoiceNumber);
                final String _tmpLastEstimateNumber = _stmt.getText(_cursorIndexOfLastEstimateNumber);
                // A NULL logo column gives a null array; otherwise the blob bytes are read.
                final byte[] _tmpBusinessLogo = _stmt.isNull(_cursorIndexOfBusinessLogo) ? null : _stmt.getBlob(_cursorIndexOfBusinessLogo);
                final boolean _tmpIsDefaultLogo = (int) _stmt.getLong(_cursorIndexOfIsDefaultLogo) != 0;
                final int _tmpDefaultDueDays = (int) _stmt.getLong(_cursorIndexOfDefaultDueDays);
                final String _tmpTemplateText = _stmt.getText(_cursorIndexOfTemplate);
                final TemplateConverter _templateConverter = invoiceDao.templateConverter;
                // The template text from this row is rebuilt into a Template by the static
                // converter.
                final Template _tmpTemplate = TemplateConverter.parse(_tmpTemplateText);
                final boolean _tmpPaidStampOnInvoice = (int) _stmt.getLong(_cursorIndexOfPaidStampOnInvoice) != 0;
                final boolean _tmpApprovedStampOnEstimate = (int) _stmt.getLong(_cursorIndexOfApprovedStampOnEstimate) != 0;
                final long _tmpCreatedOn = _stmt.getLong(_cursorIndexOfCreatedOn);
                final long _tmpUpdatedOn = _stmt.getLong(_cursorIndexOfUpdatedOn);
                final String _tmpBusinessTaxName = _stmt.isNull(_cursorIndexOfBusinessTaxName) ? null : _stmt.getText(_cursorIndexOfBusinessTaxName);
                final String _tmpBusinessTaxId = _stmt.isNull(_cursorIndexOfBusinessTaxId) ? null : _stmt.getText(_cursorIndexOfBusinessTaxId);
                final String _tmpLastDeliveryNoteNumber = _stmt.isNull(_cursorIndexOfLastDeliveryNoteNumber) ? null : _stmt.getText(_cursorIndexOfLastDeliveryNoteNumber);
                final String _tmpLastExpenseNumber = _stmt.isNull(_cursorIndexOfLastExpenseNumber) ? null : _stmt.getText(_cursorIndexOfLastExpenseNumber);
                final String _tmpCurrencyCountry = _stmt.getText(_cursorIndexOfCurrencyCountry);
                final String _tmpCountryCode = _stmt.getText(_cursorIndexOfCountryCode);
                final String _tmpCurrencyCode = _stmt.getText(_cursorIndexOfCurrencyCode);
                final String _tmpCurrencySymbol = _stmt.getText(_cursorIndexOfCurrencySymbol);
                final int _tmpCurrencyFormat = (int) _stmt.getLong(_cursorIndexOfCurrencyFormat);
                final int _tmpDateFormat = (int) _stmt.getLong(_cursorIndexOfDateFormat);
                final int _tmpDecimalDigits = (int) _stmt.getLong(_cursorIndexOfDecimalDigits);
                final String _tmpDateFormatPattern = _stmt.getText(_cursorIndexOfDateFormatPattern);
                final String _tmpCurrencyFormatPattern = _stmt.getText(_cursorIndexOfCurrencyFormatPattern);
                // As for estimates, the currency and formatting columns are grouped into a
                // CurrencyInfo nested in the Business.
                final CurrencyInfo _tmpCurrencyInfo = new CurrencyInfo(_tmpCurrencyCountry,_tmpCountryCode,_tmpCurrencyCode,_tmpCurrencySymbol,_tmpCurrencyFormat,_tmpDateFormat,_tmpDecimalDigits,_tmpDateFormatPattern,_tmpCurrencyFormatPattern);
                final String _tmpLanguageCode = _stmt.getText(_cursorIndexOfLanguageCode);
                final String _tmpLanguageName = _stmt.getText(_cursorIndexOfLanguageName);
                final LanguageInfo _tmpLanguageInfo = new LanguageInfo(_tmpLanguageCode,_tmpLanguageName);
                // Same positional Business constructor as the estimate query; keep both calls in
                // step with its parameters.
                final Business _tmpBusinessInfo = new Business(_tmpBusinessId,_tmpCurrencyInfo,_tmpLanguageInfo,_tmpBusinessName,_tmpBusinessEmail,_tmpBusinessPhone,_tmpBusinessBillingAddressL1,_tmpBusinessBillingAddressL2,_tmpBusinessWebsite,_tmpLastInvoiceNumber,_tmpLastEstimateNumber,_tmpBusinessLogo,_tmpIsDefaultLogo,_tmpDefaultDueDays,_tmpTemplate,_tmpPaidStampOnInvoice,_tmpApprovedStampOnEstimate,_tmpCreatedOn,_tmpUpdatedOn,_tmpBusinessTaxName,_tmpBusinessTaxId,_tmpLastDeliveryNoteNumber,_tmpLastExpenseNumber);
                final String _tmpInvoiceNumber = _stmt.getText(_cursorIndexOfInvoiceNumber);
                final long _tmpInvoiceIssueDate = _stmt.getLong(_cursorIndexOfInvoiceIssueDate);
                final long _tmpInvoiceCreatedOn = _stmt.getLong(_cursorIndexOfInvoiceCreatedOn);
                final long _tmpInvoiceUpdatedOn = _stmt.getLong(_cursorIndexOfInvoiceUpdatedOn);
                final int _tmpInvoiceDueDays = (int) _stmt.getLong(_cursorIndexOfInvoiceDueDays);
                final long _tmpInvoiceDueDate = _stmt.getLong(_cursorIndexOfInvoiceDueDate);
                final String _tmpInvoicePoNumber = _stmt.getText(_cursorIndexOfInvoicePoNumber);
                final String _tmpInvoiceTitle = _stmt.getText(_cursorIndexOfInvoiceTitle);
                final String _tmpInvoiceTitleForNumber = _stmt.isNull(_cursorIndexOfInvoiceTitleForNumber) ? null : _stmt.getText(_cursorIndexOfInvoiceTitleForNumber);
                final String _tmpInvoiceToLabel = _stmt.isNull(_cursorIndexOfInvoiceToLabel) ? null : _stmt.getText(_cursorIndexOfInvoiceToLabel);
                // The invoice's number, dates, due days, due date, PO number and titles; the last
                // two may be null.
                final DetailInfo _tmpInvoiceDetail = new DetailInfo(_tmpInvoiceNumber,_tmpInvoiceIssueDate,_tmpInvoiceCreatedOn,_tmpInvoiceUpdatedOn,_tmpInvoiceDueDays,_tmpInvoiceDueDate,_tmpInvoicePoNumber,_tmpInvoiceTitle,_tmpInvoiceTitleForNumber,_tmpInvoiceToLabel);
                final Client _tmpClientInfo = new Client();
                _tmpClientInfo.setClientId(_stmt.getLong(_cursorIndexOfClientId));
                _tmpClientInfo.setClientBusinessId(_stmt.getLong(_cursorIndexOfClientBusinessId));
                _tmpClientInfo.setClientName(_stmt.getText(_cursorIndexOfClientName));
                _tmpClientInfo.setClientEmail(_stmt.getText(_cursorIndexOfClientEmail));
                _tmpClientInfo.setClientPhone(_stmt.getText(_cursorIndexOfClientPhone));
                _tmpClientInfo.setClientBillingAddressL1(_stmt.getText(_cursorIndexOfClientBillingAddressL1));
                _tmpClientInfo.setClientBillingAddressL2(_stmt.getText(_cursorIndexOfClientBillingAddressL2));
                _tmpClientInfo.setClientShippingAddressL1(_stmt.getText(_cursorIndexOfClientShippingAddressL1));
                _tmpClientInfo.setClientShippingAddressL2(_stmt.getText(_cursorIndexOfClientShippingAddressL2));
                _tmpClientInfo.setClientDetail(_stmt.getText(_cursorIndexOfClientDetail));
                // The tax fields are set to null explicitly when their columns are NULL, and read
                // as text otherwise.
                if (_stmt.isNull(_cursorIndexOfClientTaxName)) {
                    _tmpClientInfo.setClientTaxName(null);
                } else {
                    _tmpClientInfo.setClientTaxName(_stmt.getText(_cursorIndexOfClientTaxName));
                }
                if (_stmt.isNull(_cursorIndexOfClientTaxId)) {
                    _tmpClientInfo.setClientTaxId(null);
                } else {
                    _tmpClientInfo.setClientTaxId(_stmt.getText(_cursorIndexOfClientTaxId));
                }
                final BigDecimal _tmpDiscountValue = DecimalConverter.parseBigDecimal(_stmt.getText(_cursorIndexOfDiscountValue));
                final DiscountType _tmpDiscountType = CommonConverter.parseDiscountType(_stmt.getText(_cursorIndexOfDiscountType));
                final Discount _tmpDiscount = new Discount(_tmpDiscountValue,_tmpDiscountType);
                final Signature _tmpSignature;
                // Same all-or-nothing rule as for estimates: only when all five signature columns
                // are NULL is the signature left null.
                if (_stmt.isNull(_cursorIndexOfSignatureId) && _stmt.isNull(_cursorIndexOfSignatureBusinessId) && _stmt.isNull(_cursorIndexOfSignatureData) && _stmt.isNull(_cursorIndexOfMakeAutoBold) && _stmt.isNull(_cursorIndexOfCreatedAt)) {
                    _tmpSignature = null;
                } else {
                    final long _tmpSignatureId = _stmt.getLong(_cursorIndexOfSignatureId);
                    final long _tmpSignatureBusinessId = _stmt.getLong(_cursorIndexOfSignatureBusinessId);
                    final byte[] _tmpSignatureData = _stmt.getBlob(_cursorIndexOfSignatureData);
                    final boolean _tmpMakeAutoBold = (int) _stmt.getLong(_cursorIndexOfMakeAutoBold) != 0;
                    final long _tmpCreatedAt = _stmt.getLong(_cursorIndexOfCreatedAt);
                    _tmpSignature = new Signature(_tmpSignatureId,_tmpSignatureBusinessId,_tmpSignatureData,_tmpMakeAutoBold,_tmpCreatedAt);
                }
                // Filled field by field and added to the list only after every setter has run. A
                // converter exception ends the whole query, so a half-filled invoice never reaches
                // the caller.
                final Invoice _invoice = new Invoice();
                _invoice.setInvoiceId(_stmt.getLong(_cursorIndexOfInvoiceId));
                _invoice.setItems(ItemConverter.parseItemList(_stmt.getText(_cursorIndexOfItemList)));
                _invoice.setSubTotalAmount(DecimalConverter.parseBigDecimal(_stmt.getText(_cursorIndexOfSubTotalAmount)));
                _invoice.setTotalAmount(DecimalConverter.parseBigDecimal(_stmt.getText(_cursorIndexOfTotalAmount)));
                _invoice.setTotalTaxAmount(DecimalConverter.parseBigDecimal(_stmt.getText(_cursorIndexOfTotalTaxAmount)));
                _invoice.setTotalDiscountAmount(DecimalConverter.parseBigDecimal(_stmt.getText(_cursorIndexOfTotalDiscountAmount)));
                _invoice.setTotalShippingAmount(DecimalConverter.parseBigDecimal(_stmt.getText(_cursorIndexOfTotalShippingAmount)));
                _invoice.setTaxList(ListConverter.parseTaxList(_stmt.getText(_cursorIndexOfTaxList)));
                _invoice.setPaymentMethodList(PaymentMethodConverter.parsePaymentMethods(_stmt.getText(_cursorIndexOfPaymentMethodList)));
                _invoice.setTermsConditionsList(ListConverter.parseTermsList(_stmt.getText(_cursorIndexOfTermsConditionsList)));
                // The stored status text is mapped to the invoice status type by its own
                // converter.
                _invoice.setInvoiceStatus(InvoiceStatusConverter.parse(_stmt.getText(_cursorIndexOfInvoiceStatus)));
                // Read as plain text like the totals; the advance and balance-due amounts below
                // are nullable and reach the converter as null when their columns are NULL.
                _invoice.setPartiallyPaidAmount(DecimalConverter.parseBigDecimal(_stmt.getText(_cursorIndexOfPartiallyPaidAmount)));
                _invoice.setExportCount((int) _stmt.getLong(_cursorIndexOfExportCount));
                _invoice.setTotalAdvanceAmount(DecimalConverter.parseBigDecimal(_stmt.isNull(_cursorIndexOfTotalAdvanceAmount) ? null : _stmt.getText(_cursorIndexOfTotalAdvanceAmount)));
                _invoice.setTotalBalanceDue(DecimalConverter.parseBigDecimal(_stmt.isNull(_cursorIndexOfTotalBalanceDue) ? null : _stmt.getText(_cursorIndexOfTotalBalanceDue)));
                _invoice.setAttachments(CommonConverter.parseAttachments(_stmt.isNull(_cursorIndexOfAttachments) ? null : _stmt.getText(_cursorIndexOfAttachments)));
                // The uuid is nullable here; a NULL column sets null rather than reading text.
                if (_stmt.isNull(_cursorIndexOfUuid)) {
                    _invoice.setUuid(null);
                } else {
                    _invoice.setUuid(_stmt.getText(_cursorIndexOfUuid));
                }
                _invoice.setRoundOffAmount(DecimalConverter.parseBigDecimal(_stmt.isNull(_cursorIndexOfRoundOffAmount) ? null : _stmt.getText(_cursorIndexOfRoundOffAmount)));
                _invoice.setRoundOffMethod(RecordConverter.parseRoundOffMethod(_stmt.isNull(_cursorIndexOfRoundOffMethod) ? null : _stmt.getText(_cursorIndexOfRoundOffMethod)));
                // The archived flag is stored as an integer; any nonzero value sets it true.
                _invoice.setArchived((int) _stmt.getLong(_cursorIndexOfIsArchived) != 0);
                _invoice.setArchivedOn(_stmt.getLong(_cursorIndexOfArchivedOn));
                // paid_on is read as a plain long, as archived_on is just above.
                _invoice.setPaidOn(_stmt.getLong(_cursorIndexOfPaidOn));
                _invoice.setNoteList(RecordConverter.parseNotes(_stmt.isNull(_cursorIndexOfNoteList) ? null : _stmt.getText(_cursorIndexOfNoteList)));
                // The nested objects built earlier in this iteration are attached last, each new
                // per row, so no two invoices share a Business, Client or Discount instance.
                _invoice.setBusinessInfo(_tmpBusinessInfo);
                _invoice.setInvoiceDetail(_tmpInvoiceDetail);
                _invoice.setClientInfo(_tmpClientInfo);
                _invoice.setDiscount(_tmpDiscount);
                _invoice.setSignature(_tmpSignature);
                _result.add(_invoice);
            }
        } finally {
            // Closes the statement on both the normal and the exceptional path.
            _stmt.close();
        }
        // Returned after the statement is closed; the invoices hold only values copied out of the
        // row reads.
        return _result;
    }

    // Rethrows any throwable unchanged, since the callback cannot declare checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure, the cast to T does nothing at run time, so the original
        // throwable is thrown unchanged. Since T is inferred as an unchecked type at the call
        // site, callers need not declare checked exceptions. The declared RuntimeException result
        // is never produced; it exists only so callers can write throw in front of the call.
        throw (T) thrown;
    }
}
