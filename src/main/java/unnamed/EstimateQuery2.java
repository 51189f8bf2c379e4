/*
 * Reads estimate rows for one business from the estimates table and turns each row into an
 * Estimate with its nested Business, DetailInfo, Client, Discount and optional Signature. invoke
 * receives the statement source and picks a query by the variant fixed at construction. Either
 * query binds businessId as its only parameter and maps columns to objects through static
 * converter helpers. Both queries resolve every column index once before reading rows, pass values
 * to constructors by position, and close the statement in a finally block. Any exception, checked
 * or not, leaves invoke unwrapped.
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
import com.galvenix.invoiceapp.data.models.document.Signature;
import com.galvenix.invoiceapp.data.models.templatedata.Template;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

// Estimate queries for one business: variant 0 lists one estimate per client ordered by
// the earliest issue date, any other variant loads the most recently updated estimate.
public final class EstimateQuery2 implements UnaryFunction {
    /**
     * Chooses the query inside invoke. Exactly 0 runs the grouped list; every other value,
     * negative ones included, goes to the single-estimate branch.
     */
    public final int variant;
    /**
     * Bound as the sole ? parameter of either query, so only rows whose business_id column equals
     * it are read.
     */
    public final long businessId;
    /**
     * Only its multiFacade field is touched, once per mapped row, in both queries. The reference
     * is held for the life of this object.
     */
    public final EstimateDao componentHolder;

    /**
     * Argument order differs from field order, with variant last, so positional callers must keep
     * the long and the int apart. All three fields are final, so one instance runs the same query
     * for the same business on every invoke.
     */
    public EstimateQuery2(long businessId, EstimateDao componentHolder, int variant) {
        this.variant = variant;
        this.businessId = businessId;
        this.componentHolder = componentHolder;
    }

    /**
     * Runs the per-client query and returns an ArrayList of Estimate, one element per row the
     * database yields, in ORDER BY sequence. A business with no estimates gets an empty list, not
     * null. The argument must be the same statement source that invoke received.
     */
    private final Object queryEstimatesGroupedByClient(Object obj) throws Exception {
        // The fields are copied into locals before the statement is opened; the mapping below
        // reads only these copies.
        final long _businessId = this.businessId;
        final EstimateDao _holder = this.componentHolder;
        // The cast throws ClassCastException for anything other than a DatabaseStatementSource,
        // before any SQL is compiled.
        DatabaseStatementSource _connection = (DatabaseStatementSource) obj;
        // getClass() is called only for its side effect. It throws NullPointerException here when
        // the source is null, instead of failing later inside compileStatement.
        _connection.getClass();
        // GROUP BY client_id collapses each client's estimates to one row. ORDER BY
        // MIN(estimate_issue_date) sorts those groups by the earliest issue date inside each
        // group. For example, client A with dates 5 and 9 and client B with date 7 come out as A,
        // then B.
        final String _sql = "SELECT * FROM estimates WHERE business_id = ? GROUP BY client_id ORDER BY MIN(estimate_issue_date)";
        // The statement is compiled before the try, so a compile failure has nothing to close and
        // skips the finally block entirely.
        final SqlStatement _stmt = _connection.compileStatement(_sql);
        // Declared outside the try so it can be returned after the finally block has closed the
        // statement.
        final ArrayList<Estimate> _result;
        try {
            // SQL parameters are numbered from 1, so index 1 targets the single ? in the WHERE
            // clause.
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, _businessId);
            // Each column position is resolved by name once, before the loop, and every row reuses
            // these ints. The lookup strings must match the estimates table's column names
            // exactly.
            final int _cursorIndexOfEstimateId = StatementColumns.indexOf(_stmt, "estimate_id");
            final int _cursorIndexOfItemList = StatementColumns.indexOf(_stmt, "item_list");
            final int _cursorIndexOfSubtotalAmount = StatementColumns.indexOf(_stmt, "subtotal_amount");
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
            // From here on, the business, client, discount and signature columns are all read from
            // the same estimates row. The query has no join, so each nested object is rebuilt from
            // columns stored on the estimate itself.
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
            // These two names are camelCase, unlike the snake_case names around them. The lookup
            // strings have to match the schema as written.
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
            // Created only after every index lookup has succeeded. If a lookup throws, the finally
            // block still closes the statement and nothing is returned.
            _result = new ArrayList<>();
            // step() moves to the next row and returns false once the rows are used up, so the
            // body runs once per client group. Zero groups leave the list empty.
            while (_stmt.step()) {
                final long _tmpEstimateId = _stmt.getLong(_cursorIndexOfEstimateId);
                final String _tmpItemList = _stmt.getText(_cursorIndexOfItemList);
                // The holder's facade is fetched on every row. The item list itself is parsed by
                // the static Converters.parseItemList on the next line.
                final ItemListConverter _converters = _holder.multiFacade;
                // Item list text is parsed with no NULL check, and whatever the parser returns is
                // stored in the Estimate as is. The lists here are raw List types, so their
                // element types are not checked at compile time.
                final List _tmpItemList_1 = Converters.parseItemList(_tmpItemList);
                // Money totals are read as text and turned into BigDecimal by
                // Converters.parseBigDecimal. These five are read without an isNull check,
                // unlike round_off_amount below.
                final BigDecimal _tmpSubtotalAmount = Converters.parseBigDecimal(_stmt.getText(_cursorIndexOfSubtotalAmount));
                final BigDecimal _tmpTotalAmount = Converters.parseBigDecimal(_stmt.getText(_cursorIndexOfTotalAmount));
                final BigDecimal _tmpTotalTaxAmount = Converters.parseBigDecimal(_stmt.getText(_cursorIndexOfTotalTaxAmount));
                final BigDecimal _tmpTotalDiscountAmount = Converters.parseBigDecimal(_stmt.getText(_cursorIndexOfTotalDiscountAmount));
                final BigDecimal _tmpTotalShippingAmount = Converters.parseBigDecimal(_stmt.getText(_cursorIndexOfTotalShippingAmount));
                // Tax list, payment methods, terms and status are read as text with no isNull
                // check and handed straight to their converters.
                final List _tmpTaxList = TaxListConverter.toTaxList(_stmt.getText(_cursorIndexOfTaxList));
                final List _tmpPaymentMethodList = Converters.parsePaymentMethods(_stmt.getText(_cursorIndexOfPaymentMethodList));
                final List _tmpTermsConditionsList = TaxListConverter.toTermsConditionsList(_stmt.getText(_cursorIndexOfTermsConditionsList));
                // The status is rebuilt from its stored text by EstimateStatusConverter; the
                // mapping from text to enum is decided there.
                final Estimate.EstimateStatus _tmpEstimateStatus = EstimateStatusConverter.toEstimateStatus(_stmt.getText(_cursorIndexOfEstimateStatus));
                final boolean _tmpIsInvoiceCreated;
                // SQLite has no boolean type, so flags are stored as integers and any nonzero
                // value counts as true. 1 gives true, 0 gives false, and 2 would also give true.
                final int _tmp = (int) _stmt.getLong(_cursorIndexOfIsInvoiceCreated);
                _tmpIsInvoiceCreated = _tmp != 0;
                final int _tmpExportCount;
                // The (int) cast keeps only the low 32 bits of the stored long, so export_count
                // comes through unchanged only while it stays within int range.
                _tmpExportCount = (int) _stmt.getLong(_cursorIndexOfExportCount);
                final List _tmpAttachments;
                final String _tmp_1;
                // Nullable text columns are checked with isNull first, so a SQL NULL becomes a
                // Java null that the converter receives as is. Here toAttachments gets null when
                // no attachments are stored.
                if (_stmt.isNull(_cursorIndexOfAttachments)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _stmt.getText(_cursorIndexOfAttachments);
                }
                _tmpAttachments = ColumnConverters.toAttachments(_tmp_1);
                final String _tmpUuid;
                // uuid is kept as a plain String and stays null when the column is NULL.
                if (_stmt.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _stmt.getText(_cursorIndexOfUuid);
                }
                final BigDecimal _tmpRoundOffAmount;
                final String _tmp_2;
                // A NULL round_off_amount is passed to parseBigDecimal as null, and whatever that
                // yields is stored on the Estimate.
                if (_stmt.isNull(_cursorIndexOfRoundOffAmount)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _stmt.getText(_cursorIndexOfRoundOffAmount);
                }
                _tmpRoundOffAmount = Converters.parseBigDecimal(_tmp_2);
                final RoundOffMethod _tmpRoundOffMethod;
                final String _tmp_3;
                // A NULL round_off_method reaches NoteListConverter.toRoundOffMethod as null; what
                // it maps that to is decided there.
                if (_stmt.isNull(_cursorIndexOfRoundOffMethod)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _stmt.getText(_cursorIndexOfRoundOffMethod);
                }
                _tmpRoundOffMethod = NoteListConverter.toRoundOffMethod(_tmp_3);
                final boolean _tmpIsArchived;
                // is_archived follows the same nonzero-means-true rule as the other flags.
                final int _tmp_4 = (int) _stmt.getLong(_cursorIndexOfIsArchived);
                _tmpIsArchived = _tmp_4 != 0;
                final long _tmpArchivedOn;
                // archived_on is read as a long with no NULL check, whatever is_archived holds.
                _tmpArchivedOn = _stmt.getLong(_cursorIndexOfArchivedOn);
                final List _tmpNoteList;
                final String _tmp_5;
                if (_stmt.isNull(_cursorIndexOfNoteList)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _stmt.getText(_cursorIndexOfNoteList);
                }
                // note_list goes through the same null-first pattern before NoteListConverter
                // parses it.
                _tmpNoteList = NoteListConverter.toNoteList(_tmp_5);
                final long _tmpBusinessId;
                // This business_id comes from the row itself. Because the WHERE clause filters on
                // that column, it equals the bound businessId for every row.
                _tmpBusinessId = _stmt.getLong(_cursorIndexOfBusinessId);
                final String _tmpBusinessName;
                // The business's name, contact, address, website and last-number columns are read
                // with no NULL check.
                _tmpBusinessName = _stmt.getText(_cursorIndexOfBusinessName);
                final String _tmpBusinessEmail;
                _tmpBusinessEmail = _stmt.getText(_cursorIndexOfBusinessEmail);
                final String _tmpBusinessPhone;
                _tmpBusinessPhone = _stmt.getText(_cursorIndexOfBusinessPhone);
                final String _tmpBusinessBillingAddressL1;
                _tmpBusinessBillingAddressL1 = _stmt.getText(_cursorIndexOfBusinessBillingAddressL1);
                final String _tmpBusinessBillingAddressL2;
                _tmpBusinessBillingAddressL2 = _stmt.getText(_cursorIndexOfBusinessBillingAddressL2);
                final String _tmpBusinessWebsite;
                _tmpBusinessWebsite = _stmt.getText(_cursorIndexOfBusinessWebsite);
                final String _tmpLastInvoiceNumber;
                _tmpLastInvoiceNumber = _stmt.getText(_cursorIndexOfLastInvoiceNumber);
                final String _tmpLastEstimateNumber;
                _tmpLastEstimateNumber = _stmt.getText(_cursorIndexOfLastEstimateNumber);
                // The logo is raw bytes read with getBlob. It stays null when the column is NULL.
                final byte[] _tmpBusinessLogo;
                if (_stmt.isNull(_cursorIndexOfBusinessLogo)) {
                    _tmpBusinessLogo = null;
                } else {
                    _tmpBusinessLogo = _stmt.getBlob(_cursorIndexOfBusinessLogo);
                }
                final boolean _tmpIsDefaultLogo;
                // The default-logo flag uses the nonzero-is-true rule.
                final int _tmp_6 = (int) _stmt.getLong(_cursorIndexOfIsDefaultLogo);
                _tmpIsDefaultLogo = _tmp_6 != 0;
                final int _tmpDefaultDueDays;
                // Truncated to int by the same cast as the other small counters.
                _tmpDefaultDueDays = (int) _stmt.getLong(_cursorIndexOfDefaultDueDays);
                final Template _tmpTemplate;
                final String _tmp_7;
                _tmp_7 = _stmt.getText(_cursorIndexOfTemplate);
                // template is read as text without a null check and parsed by
                // Converters.parseTemplate.
                _tmpTemplate = Converters.parseTemplate(_tmp_7);
                // Both stamp settings are integer flags, each true for any nonzero value.
                final boolean _tmpPaidStampOnInvoice;
                final int _tmp_8 = (int) _stmt.getLong(_cursorIndexOfPaidStampOnInvoice);
                _tmpPaidStampOnInvoice = _tmp_8 != 0;
                final boolean _tmpApprovedStampOnEstimate;
                final int _tmp_9 = (int) _stmt.getLong(_cursorIndexOfApprovedStampOnEstimate);
                _tmpApprovedStampOnEstimate = _tmp_9 != 0;
                final long _tmpCreatedOn;
                // These two timestamps go into Business. The estimate_created_on and
                // estimate_updated_on values read later go into DetailInfo instead.
                _tmpCreatedOn = _stmt.getLong(_cursorIndexOfCreatedOn);
                final long _tmpUpdatedOn;
                _tmpUpdatedOn = _stmt.getLong(_cursorIndexOfUpdatedOn);
                final String _tmpBusinessTaxName;
                // The four business columns from tax name through last expense number are the only
                // business fields checked for NULL; the rest are read directly.
                if (_stmt.isNull(_cursorIndexOfBusinessTaxName)) {
                    _tmpBusinessTaxName = null;
                } else {
                    _tmpBusinessTaxName = _stmt.getText(_cursorIndexOfBusinessTaxName);
                }
                final String _tmpBusinessTaxId;
                if (_stmt.isNull(_cursorIndexOfBusinessTaxId)) {
                    _tmpBusinessTaxId = null;
                } else {
                    _tmpBusinessTaxId = _stmt.getText(_cursorIndexOfBusinessTaxId);
                }
                final String _tmpLastDeliveryNoteNumber;
                if (_stmt.isNull(_cursorIndexOfLastDeliveryNoteNumber)) {
                    _tmpLastDeliveryNoteNumber = null;
                } else {
                    _tmpLastDeliveryNoteNumber = _stmt.getText(_cursorIndexOfLastDeliveryNoteNumber);
                }
                final String _tmpLastExpenseNumber;
                if (_stmt.isNull(_cursorIndexOfLastExpenseNumber)) {
                    _tmpLastExpenseNumber = null;
                } else {
                    _tmpLastExpenseNumber = _stmt.getText(_cursorIndexOfLastExpenseNumber);
                }
                final String _tmpCurrencyCountry;
                // The currency and format columns are read without NULL checks. Currency format,
                // date format and decimal digits are then truncated to int.
                _tmpCurrencyCountry = _stmt.getText(_cursorIndexOfCurrencyCountry);
                final String _tmpCountryCode;
                _tmpCountryCode = _stmt.getText(_cursorIndexOfCountryCode);
                final String _tmpCurrencyCode;
                _tmpCurrencyCode = _stmt.getText(_cursorIndexOfCurrencyCode);
                final String _tmpCurrencySymbol;
                _tmpCurrencySymbol = _stmt.getText(_cursorIndexOfCurrencySymbol);
                final int _tmpCurrencyFormat;
                _tmpCurrencyFormat = (int) _stmt.getLong(_cursorIndexOfCurrencyFormat);
                final int _tmpDateFormat;
                _tmpDateFormat = (int) _stmt.getLong(_cursorIndexOfDateFormat);
                final int _tmpDecimalDigits;
                _tmpDecimalDigits = (int) _stmt.getLong(_cursorIndexOfDecimalDigits);
                final String _tmpDateFormatPattern;
                _tmpDateFormatPattern = _stmt.getText(_cursorIndexOfDateFormatPattern);
                final String _tmpCurrencyFormatPattern;
                _tmpCurrencyFormatPattern = _stmt.getText(_cursorIndexOfCurrencyFormatPattern);
                final CurrencyInfo _tmpCurrencyInfo;
                // CurrencyInfo takes its nine arguments by position, so their order must follow
                // the constructor's parameters exactly. Swapping two Strings would still compile
                // but would mix up fields.
                _tmpCurrencyInfo = new CurrencyInfo(_tmpCurrencyCountry,_tmpCountryCode,_tmpCurrencyCode,_tmpCurrencySymbol,_tmpCurrencyFormat,_tmpDateFormat,_tmpDecimalDigits,_tmpDateFormatPattern,_tmpCurrencyFormatPattern);
                final String _tmpLanguageCode;
                _tmpLanguageCode = _stmt.getText(_cursorIndexOfLanguageCode);
                final String _tmpLanguageName;
                _tmpLanguageName = _stmt.getText(_cursorIndexOfLanguageName);
                final LanguageInfo _tmpLanguageInfo;
                // Language code and name are wrapped in a LanguageInfo before the Business is
                // built, since Business takes it as its third argument.
                _tmpLanguageInfo = new LanguageInfo(_tmpLanguageCode,_tmpLanguageName);
                final Business _tmp_10;
                // Business is assembled by position from the id, the two nested info objects and
                // the remaining business columns, ending with the four nullable ones.
                _tmp_10 = new Business(_tmpBusinessId,_tmpCurrencyInfo,_tmpLanguageInfo,_tmpBusinessName,_tmpBusinessEmail,_tmpBusinessPhone,_tmpBusinessBillingAddressL1,_tmpBusinessBillingAddressL2,_tmpBusinessWebsite,_tmpLastInvoiceNumber,_tmpLastEstimateNumber,_tmpBusinessLogo,_tmpIsDefaultLogo,_tmpDefaultDueDays,_tmpTemplate,_tmpPaidStampOnInvoice,_tmpApprovedStampOnEstimate,_tmpCreatedOn,_tmpUpdatedOn,_tmpBusinessTaxName,_tmpBusinessTaxId,_tmpLastDeliveryNoteNumber,_tmpLastExpenseNumber);
                final String _tmpEstimateNumber;
                _tmpEstimateNumber = _stmt.getText(_cursorIndexOfEstimateNumber);
                final long _tmpEstimateIssueDate;
                // Issue, created, updated and due dates are stored as longs and copied unchanged;
                // no conversion to a date type happens here.
                _tmpEstimateIssueDate = _stmt.getLong(_cursorIndexOfEstimateIssueDate);
                final long _tmpEstimateCreatedOn;
                _tmpEstimateCreatedOn = _stmt.getLong(_cursorIndexOfEstimateCreatedOn);
                final long _tmpEstimateUpdatedOn;
                _tmpEstimateUpdatedOn = _stmt.getLong(_cursorIndexOfEstimateUpdatedOn);
                final int _tmpEstimateDueDays;
                // estimate_due_days is cast to int, while estimate_due_date stays a long.
                _tmpEstimateDueDays = (int) _stmt.getLong(_cursorIndexOfEstimateDueDays);
                final long _tmpEstimateDueDate;
                _tmpEstimateDueDate = _stmt.getLong(_cursorIndexOfEstimateDueDate);
                final String _tmpEstimatePoNumber;
                _tmpEstimatePoNumber = _stmt.getText(_cursorIndexOfEstimatePoNumber);
                final String _tmpEstimateTitle;
                _tmpEstimateTitle = _stmt.getText(_cursorIndexOfEstimateTitle);
                final String _tmpEstimateTitleForNumber;
                // Of the DetailInfo fields, only title-for-number and to-label are checked for
                // NULL.
                if (_stmt.isNull(_cursorIndexOfEstimateTitleForNumber)) {
                    _tmpEstimateTitleForNumber = null;
                } else {
                    _tmpEstimateTitleForNumber = _stmt.getText(_cursorIndexOfEstimateTitleForNumber);
                }
                final String _tmpEstimateToLabel;
                if (_stmt.isNull(_cursorIndexOfEstimateToLabel)) {
                    _tmpEstimateToLabel = null;
                } else {
                    _tmpEstimateToLabel = _stmt.getText(_cursorIndexOfEstimateToLabel);
                }
                final DetailInfo _tmpDetailInfo;
                // DetailInfo receives these ten values by position, in the order they were read
                // above.
                _tmpDetailInfo = new DetailInfo(_tmpEstimateNumber,_tmpEstimateIssueDate,_tmpEstimateCreatedOn,_tmpEstimateUpdatedOn,_tmpEstimateDueDays,_tmpEstimateDueDate,_tmpEstimatePoNumber,_tmpEstimateTitle,_tmpEstimateTitleForNumber,_tmpEstimateToLabel);
                final Client _tmpClient;
                final long _tmpClientId;
                // client_id is the grouping column, so within this list each client_id value
                // appears at most once.
                _tmpClientId = _stmt.getLong(_cursorIndexOfClientId);
                final long _tmpClientBusinessId;
                _tmpClientBusinessId = _stmt.getLong(_cursorIndexOfClientBusinessId);
                final String _tmpClientName;
                _tmpClientName = _stmt.getText(_cursorIndexOfClientName);
                final String _tmpClientEmail;
                _tmpClientEmail = _stmt.getText(_cursorIndexOfClientEmail);
                final String _tmpClientPhone;
                _tmpClientPhone = _stmt.getText(_cursorIndexOfClientPhone);
                final String _tmpClientBillingAddressL1;
                _tmpClientBillingAddressL1 = _stmt.getText(_cursorIndexOfClientBillingAddressL1);
                final String _tmpClientBillingAddressL2;
                _tmpClientBillingAddressL2 = _stmt.getText(_cursorIndexOfClientBillingAddressL2);
                final String _tmpClientShippingAddressL1;
                _tmpClientShippingAddressL1 = _stmt.getText(_cursorIndexOfClientShippingAddressL1);
                final String _tmpClientShippingAddressL2;
                _tmpClientShippingAddressL2 = _stmt.getText(_cursorIndexOfClientShippingAddressL2);
                final String _tmpClientDetail;
                _tmpClientDetail = _stmt.getText(_cursorIndexOfClientDetail);
                // Unlike Business and DetailInfo, Client is built with its no-argument constructor
                // and filled through setters, one per column.
                _tmpClient = new Client();
                _tmpClient.setClientId(_tmpClientId);
                _tmpClient.setClientBusinessId(_tmpClientBusinessId);
                _tmpClient.setClientName(_tmpClientName);
                _tmpClient.setClientEmail(_tmpClientEmail);
                _tmpClient.setClientPhone(_tmpClientPhone);
                _tmpClient.setClientBillingAddressL1(_tmpClientBillingAddressL1);
                _tmpClient.setClientBillingAddressL2(_tmpClientBillingAddressL2);
                _tmpClient.setClientShippingAddressL1(_tmpClientShippingAddressL1);
                _tmpClient.setClientShippingAddressL2(_tmpClientShippingAddressL2);
                _tmpClient.setClientDetail(_tmpClientDetail);
                // Tax name and tax id are the only client fields explicitly set to null when their
                // column is NULL.
                if (_stmt.isNull(_cursorIndexOfClientTaxName)) {
                    _tmpClient.setClientTaxName(null);
                } else {
                    _tmpClient.setClientTaxName(_stmt.getText(_cursorIndexOfClientTaxName));
                }
                if (_stmt.isNull(_cursorIndexOfClientTaxId)) {
                    _tmpClient.setClientTaxId(null);
                } else {
                    _tmpClient.setClientTaxId(_stmt.getText(_cursorIndexOfClientTaxId));
                }
                final Discount _tmpDiscount;
                final BigDecimal _tmpDiscountValue;
                final String _tmp_11;
                _tmp_11 = _stmt.getText(_cursorIndexOfDiscountValue);
                // Discount value and type are read without a NULL check. The value goes through
                // the same BigDecimal parser as the totals, and the type goes through
                // toDiscountType.
                _tmpDiscountValue = Converters.parseBigDecimal(_tmp_11);
                final DiscountType _tmpDiscountType;
                final String _tmp_12;
                _tmp_12 = _stmt.getText(_cursorIndexOfDiscountType);
                _tmpDiscountType = ColumnConverters.toDiscountType(_tmp_12);
                // A Discount object is created for every row; unlike Signature it is never left
                // null here.
                _tmpDiscount = new Discount(_tmpDiscountValue,_tmpDiscountType);
                final Signature _tmpSignature;
                // The signature counts as absent only when all five signature columns are NULL.
                // The && chain stops at the first column that holds a value.
                final boolean _tmp_13 = _stmt.isNull(_cursorIndexOfSignatureId) && _stmt.isNull(_cursorIndexOfSignatureBusinessId) && _stmt.isNull(_cursorIndexOfSignatureData) && _stmt.isNull(_cursorIndexOfMakeAutoBold) && _stmt.isNull(_cursorIndexOfCreatedAt);
                // If even one of the five columns holds a value, the else branch reads all five
                // and builds a Signature.
                if (_tmp_13) {
                    _tmpSignature = null;
                } else {
                    final long _tmpId;
                    _tmpId = _stmt.getLong(_cursorIndexOfSignatureId);
                    final long _tmpSignatureBusinessId;
                    _tmpSignatureBusinessId = _stmt.getLong(_cursorIndexOfSignatureBusinessId);
                    final byte[] _tmpSignatureData;
                    // The signature data is raw bytes taken with getBlob.
                    _tmpSignatureData = _stmt.getBlob(_cursorIndexOfSignatureData);
                    final boolean _tmpIsBold;
                    final int _tmp_14;
                    _tmp_14 = (int) _stmt.getLong(_cursorIndexOfMakeAutoBold);
                    // make_auto_bold follows the flag rule, so nonzero means true.
                    _tmpIsBold = _tmp_14 != 0;
                    final long _tmpCreatedAt;
                    _tmpCreatedAt = _stmt.getLong(_cursorIndexOfCreatedAt);
                    _tmpSignature = new Signature(_tmpId,_tmpSignatureBusinessId,_tmpSignatureData,_tmpIsBold,_tmpCreatedAt);
                }
                // Estimate receives its twenty-five arguments in constructor order: the id, the
                // nested objects, the item list and amounts, the other lists and status, and
                // finally flags, counts and notes. One object is added per row, in the query's row
                // order.
                _result.add(new Estimate(_tmpEstimateId,_tmp_10,_tmpDetailInfo,_tmpClient,_tmpDiscount,_tmpSignature,_tmpItemList_1,_tmpSubtotalAmount,_tmpTotalAmount,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalShippingAmount,_tmpTaxList,_tmpPaymentMethodList,_tmpTermsConditionsList,_tmpEstimateStatus,_tmpIsInvoiceCreated,_tmpExportCount,_tmpAttachments,_tmpUuid,_tmpRoundOffAmount,_tmpRoundOffMethod,_tmpIsArchived,_tmpArchivedOn,_tmpNoteList));
            }
        } finally {
            // Runs on normal exit and on exceptions alike, so the compiled statement is closed
            // exactly once per call whatever the converters do.
            _stmt.close();
        }
        // Returned as Object so it fits the invoke signature of UnaryFunction.
        return _result;
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping it. The cast to T is
     * unchecked and erased, so the compiler accepts it while the original exception travels on
     * unchanged. The method never returns normally; its RuntimeException return type only lets
     * callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * obj must be the statement source. The result is a List of Estimate for variant 0, or a
     * single Estimate or null for any other variant.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            // case 0 is still matched even though it is written after default. Java uses default
            // only when no case label equals the variant.
            switch (this.variant) {
                default:
                    final long _businessId = this.businessId;
                    final EstimateDao _holder = this.componentHolder;
                    // The source gets the same cast and null check as in the grouped query, done
                    // before compiling.
                    DatabaseStatementSource _connection = (DatabaseStatementSource) obj;
                    _connection.getClass();
                    // ORDER BY estimate_updated_on DESC with LIMIT 1 keeps only the estimate with
                    // the largest update time. With updates at 100, 250 and 180, the one at 250 is
                    // returned.
                    final String _sql = "SELECT * FROM estimates WHERE business_id==? ORDER BY estimate_updated_on DESC LIMIT 1";
                    final SqlStatement _stmt = _connection.compileStatement(_sql);
                    Estimate _result;
                    try {
                        int _argIndex = 1;
                        // The one parameter is bound to businessId exactly as in the grouped
                        // query.
                        _stmt.bindLong(_argIndex, _businessId);
                        // The full set of index lookups is repeated here instead of being shared,
                        // so a column rename has to be made in both lists.
                        final int _cursorIndexOfEstimateId = StatementColumns.indexOf(_stmt, "estimate_id");
                        final int _cursorIndexOfItemList = StatementColumns.indexOf(_stmt, "item_list");
                        final int _cursorIndexOfSubtotalAmount = StatementColumns.indexOf(_stmt, "subtotal_amount");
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
                        // A single step() replaces the loop because LIMIT 1 allows at most one
                        // row. A false result sends control to the else branch, which yields null.
                        if (_stmt.step()) {
                            final long _tmpEstimateId = _stmt.getLong(_cursorIndexOfEstimateId);
                            // From here to the Estimate constructor, the mapping matches the
                            // per-row mapping in queryEstimatesGroupedByClient step for step.
                            final String _tmpItemList = _stmt.getText(_cursorIndexOfItemList);
                            final ItemListConverter _converters = _holder.multiFacade;
                            final List _tmpItemList_1 = Converters.parseItemList(_tmpItemList);
                            // The totals are parsed to BigDecimal the same way as in the grouped
                            // query.
                            final BigDecimal _tmpSubtotalAmount = Converters.parseBigDecimal(_stmt.getText(_cursorIndexOfSubtotalAmount));
                            final BigDecimal _tmpTotalAmount = Converters.parseBigDecimal(_stmt.getText(_cursorIndexOfTotalAmount));
                            final BigDecimal _tmpTotalTaxAmount = Converters.parseBigDecimal(_stmt.getText(_cursorIndexOfTotalTaxAmount));
                            final BigDecimal _tmpTotalDiscountAmount = Converters.parseBigDecimal(_stmt.getText(_cursorIndexOfTotalDiscountAmount));
                            final BigDecimal _tmpTotalShippingAmount = Converters.parseBigDecimal(_stmt.getText(_cursorIndexOfTotalShippingAmount));
                            final List _tmpTaxList = TaxListConverter.toTaxList(_stmt.getText(_cursorIndexOfTaxList));
                            final List _tmpPaymentMethodList = Converters.parsePaymentMethods(_stmt.getText(_cursorIndexOfPaymentMethodList));
                            final List _tmpTermsConditionsList = TaxListConverter.toTermsConditionsList(_stmt.getText(_cursorIndexOfTermsConditionsList));
                            // The status text goes through the same EstimateStatusConverter as
                            // before.
                            final Estimate.EstimateStatus _tmpEstimateStatus = EstimateStatusConverter.toEstimateStatus(_stmt.getText(_cursorIndexOfEstimateStatus));
                            final boolean _tmpIsInvoiceCreated;
                            // Flag columns again use the nonzero-is-true rule, with the same int
                            // cast.
                            final int _tmp = (int) _stmt.getLong(_cursorIndexOfIsInvoiceCreated);
                            _tmpIsInvoiceCreated = _tmp != 0;
                            final int _tmpExportCount;
                            _tmpExportCount = (int) _stmt.getLong(_cursorIndexOfExportCount);
                            final List _tmpAttachments;
                            final String _tmp_1;
                            // Attachments, uuid, round-off amount, round-off method and note list
                            // are the estimate-level columns checked for NULL before conversion.
                            if (_stmt.isNull(_cursorIndexOfAttachments)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _stmt.getText(_cursorIndexOfAttachments);
                            }
                            _tmpAttachments = ColumnConverters.toAttachments(_tmp_1);
                            final String _tmpUuid;
                            if (_stmt.isNull(_cursorIndexOfUuid)) {
                                _tmpUuid = null;
                            } else {
                                _tmpUuid = _stmt.getText(_cursorIndexOfUuid);
                            }
                            final BigDecimal _tmpRoundOffAmount;
                            final String _tmp_2;
                            if (_stmt.isNull(_cursorIndexOfRoundOffAmount)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _stmt.getText(_cursorIndexOfRoundOffAmount);
                            }
                            _tmpRoundOffAmount = Converters.parseBigDecimal(_tmp_2);
                            final RoundOffMethod _tmpRoundOffMethod;
                            final String _tmp_3;
                            if (_stmt.isNull(_cursorIndexOfRoundOffMethod)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _stmt.getText(_cursorIndexOfRoundOffMethod);
                            }
                            _tmpRoundOffMethod = NoteListConverter.toRoundOffMethod(_tmp_3);
                            final boolean _tmpIsArchived;
                            final int _tmp_4 = (int) _stmt.getLong(_cursorIndexOfIsArchived);
                            _tmpIsArchived = _tmp_4 != 0;
                            final long _tmpArchivedOn;
                            _tmpArchivedOn = _stmt.getLong(_cursorIndexOfArchivedOn);
                            final List _tmpNoteList;
                            final String _tmp_5;
                            if (_stmt.isNull(_cursorIndexOfNoteList)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = _stmt.getText(_cursorIndexOfNoteList);
                            }
                            _tmpNoteList = NoteListConverter.toNoteList(_tmp_5);
                            final long _tmpBusinessId;
                            // This equals the bound businessId because of the WHERE filter.
                            _tmpBusinessId = _stmt.getLong(_cursorIndexOfBusinessId);
                            final String _tmpBusinessName;
                            _tmpBusinessName = _stmt.getText(_cursorIndexOfBusinessName);
                            final String _tmpBusinessEmail;
                            _tmpBusinessEmail = _stmt.getText(_cursorIndexOfBusinessEmail);
                            final String _tmpBusinessPhone;
                            _tmpBusinessPhone = _stmt.getText(_cursorIndexOfBusinessPhone);
                            final String _tmpBusinessBillingAddressL1;
                            _tmpBusinessBillingAddressL1 = _stmt.getText(_cursorIndexOfBusinessBillingAddressL1);
                            final String _tmpBusinessBillingAddressL2;
                            _tmpBusinessBillingAddressL2 = _stmt.getText(_cursorIndexOfBusinessBillingAddressL2);
                            final String _tmpBusinessWebsite;
                            _tmpBusinessWebsite = _stmt.getText(_cursorIndexOfBusinessWebsite);
                            final String _tmpLastInvoiceNumber;
                            _tmpLastInvoiceNumber = _stmt.getText(_cursorIndexOfLastInvoiceNumber);
                            final String _tmpLastEstimateNumber;
                            _tmpLastEstimateNumber = _stmt.getText(_cursorIndexOfLastEstimateNumber);
                            final byte[] _tmpBusinessLogo;
                            // The logo blob stays null when the column is NULL.
                            if (_stmt.isNull(_cursorIndexOfBusinessLogo)) {
                                _tmpBusinessLogo = null;
                            } else {
                                _tmpBusinessLogo = _stmt.getBlob(_cursorIndexOfBusinessLogo);
                            }
                            final boolean _tmpIsDefaultLogo;
                            final int _tmp_6 = (int) _stmt.getLong(_cursorIndexOfIsDefaultLogo);
                            _tmpIsDefaultLogo = _tmp_6 != 0;
                            final int _tmpDefaultDueDays;
                            _tmpDefaultDueDays = (int) _stmt.getLong(_cursorIndexOfDefaultDueDays);
                            final Template _tmpTemplate;
                            final String _tmp_7;
                            _tmp_7 = _stmt.getText(_cursorIndexOfTemplate);
                            _tmpTemplate = Converters.parseTemplate(_tmp_7);
                            final boolean _tmpPaidStampOnInvoice;
                            final int _tmp_8 = (int) _stmt.getLong(_cursorIndexOfPaidStampOnInvoice);
                            _tmpPaidStampOnInvoice = _tmp_8 != 0;
                            final boolean _tmpApprovedStampOnEstimate;
                            final int _tmp_9 = (int) _stmt.getLong(_cursorIndexOfApprovedStampOnEstimate);
                            _tmpApprovedStampOnEstimate = _tmp_9 != 0;
                            final long _tmpCreatedOn;
                            _tmpCreatedOn = _stmt.getLong(_cursorIndexOfCreatedOn);
                            final long _tmpUpdatedOn;
                            _tmpUpdatedOn = _stmt.getLong(_cursorIndexOfUpdatedOn);
                            final String _tmpBusinessTaxName;
                            // As before, only these four business columns are checked for NULL.
                            if (_stmt.isNull(_cursorIndexOfBusinessTaxName)) {
                                _tmpBusinessTaxName = null;
                            } else {
                                _tmpBusinessTaxName = _stmt.getText(_cursorIndexOfBusinessTaxName);
                            }
                            final String _tmpBusinessTaxId;
                            if (_stmt.isNull(_cursorIndexOfBusinessTaxId)) {
                                _tmpBusinessTaxId = null;
                            } else {
                                _tmpBusinessTaxId = _stmt.getText(_cursorIndexOfBusinessTaxId);
                            }
                            final String _tmpLastDeliveryNoteNumber;
                            if (_stmt.isNull(_cursorIndexOfLastDeliveryNoteNumber)) {
                                _tmpLastDeliveryNoteNumber = null;
                            } else {
                                _tmpLastDeliveryNoteNumber = _stmt.getText(_cursorIndexOfLastDeliveryNoteNumber);
                            }
                            final String _tmpLastExpenseNumber;
                            if (_stmt.isNull(_cursorIndexOfLastExpenseNumber)) {
                                _tmpLastExpenseNumber = null;
                            } else {
                                _tmpLastExpenseNumber = _stmt.getText(_cursorIndexOfLastExpenseNumber);
                            }
                            final String _tmpCurrencyCountry;
                            _tmpCurrencyCountry = _stmt.getText(_cursorIndexOfCurrencyCountry);
                            final String _tmpCountryCode;
                            _tmpCountryCode = _stmt.getText(_cursorIndexOfCountryCode);
                            final String _tmpCurrencyCode;
                            _tmpCurrencyCode = _stmt.getText(_cursorIndexOfCurrencyCode);
                            final String _tmpCurrencySymbol;
                            _tmpCurrencySymbol = _stmt.getText(_cursorIndexOfCurrencySymbol);
                            final int _tmpCurrencyFormat;
                            _tmpCurrencyFormat = (int) _stmt.getLong(_cursorIndexOfCurrencyFormat);
                            final int _tmpDateFormat;
                            _tmpDateFormat = (int) _stmt.getLong(_cursorIndexOfDateFormat);
                            final int _tmpDecimalDigits;
                            _tmpDecimalDigits = (int) _stmt.getLong(_cursorIndexOfDecimalDigits);
                            final String _tmpDateFormatPattern;
                            _tmpDateFormatPattern = _stmt.getText(_cursorIndexOfDateFormatPattern);
                            final String _tmpCurrencyFormatPattern;
                            _tmpCurrencyFormatPattern = _stmt.getText(_cursorIndexOfCurrencyFormatPattern);
                            final CurrencyInfo _tmpCurrencyInfo;
                            // CurrencyInfo takes its nine values by position, as in the grouped
                            // query.
                            _tmpCurrencyInfo = new CurrencyInfo(_tmpCurrencyCountry,_tmpCountryCode,_tmpCurrencyCode,_tmpCurrencySymbol,_tmpCurrencyFormat,_tmpDateFormat,_tmpDecimalDigits,_tmpDateFormatPattern,_tmpCurrencyFormatPattern);
                            final String _tmpLanguageCode;
                            _tmpLanguageCode = _stmt.getText(_cursorIndexOfLanguageCode);
                            final String _tmpLanguageName;
                            _tmpLanguageName = _stmt.getText(_cursorIndexOfLanguageName);
                            final LanguageInfo _tmpLanguageInfo;
                            _tmpLanguageInfo = new LanguageInfo(_tmpLanguageCode,_tmpLanguageName);
                            final Business _tmp_10;
                            // Business is built by position from the same argument list as in the
                            // grouped query.
                            _tmp_10 = new Business(_tmpBusinessId,_tmpCurrencyInfo,_tmpLanguageInfo,_tmpBusinessName,_tmpBusinessEmail,_tmpBusinessPhone,_tmpBusinessBillingAddressL1,_tmpBusinessBillingAddressL2,_tmpBusinessWebsite,_tmpLastInvoiceNumber,_tmpLastEstimateNumber,_tmpBusinessLogo,_tmpIsDefaultLogo,_tmpDefaultDueDays,_tmpTemplate,_tmpPaidStampOnInvoice,_tmpApprovedStampOnEstimate,_tmpCreatedOn,_tmpUpdatedOn,_tmpBusinessTaxName,_tmpBusinessTaxId,_tmpLastDeliveryNoteNumber,_tmpLastExpenseNumber);
                            final String _tmpEstimateNumber;
                            _tmpEstimateNumber = _stmt.getText(_cursorIndexOfEstimateNumber);
                            final long _tmpEstimateIssueDate;
                            _tmpEstimateIssueDate = _stmt.getLong(_cursorIndexOfEstimateIssueDate);
                            final long _tmpEstimateCreatedOn;
                            _tmpEstimateCreatedOn = _stmt.getLong(_cursorIndexOfEstimateCreatedOn);
                            final long _tmpEstimateUpdatedOn;
                            _tmpEstimateUpdatedOn = _stmt.getLong(_cursorIndexOfEstimateUpdatedOn);
                            final int _tmpEstimateDueDays;
                            _tmpEstimateDueDays = (int) _stmt.getLong(_cursorIndexOfEstimateDueDays);
                            final long _tmpEstimateDueDate;
                            _tmpEstimateDueDate = _stmt.getLong(_cursorIndexOfEstimateDueDate);
                            final String _tmpEstimatePoNumber;
                            _tmpEstimatePoNumber = _stmt.getText(_cursorIndexOfEstimatePoNumber);
                            final String _tmpEstimateTitle;
                            _tmpEstimateTitle = _stmt.getText(_cursorIndexOfEstimateTitle);
                            final String _tmpEstimateTitleForNumber;
                            // Only these two DetailInfo fields can become null.
                            if (_stmt.isNull(_cursorIndexOfEstimateTitleForNumber)) {
                                _tmpEstimateTitleForNumber = null;
                            } else {
                                _tmpEstimateTitleForNumber = _stmt.getText(_cursorIndexOfEstimateTitleForNumber);
                            }
                            final String _tmpEstimateToLabel;
                            if (_stmt.isNull(_cursorIndexOfEstimateToLabel)) {
                                _tmpEstimateToLabel = null;
                            } else {
                                _tmpEstimateToLabel = _stmt.getText(_cursorIndexOfEstimateToLabel);
                            }
                            final DetailInfo _tmpDetailInfo;
                            _tmpDetailInfo = new DetailInfo(_tmpEstimateNumber,_tmpEstimateIssueDate,_tmpEstimateCreatedOn,_tmpEstimateUpdatedOn,_tmpEstimateDueDays,_tmpEstimateDueDate,_tmpEstimatePoNumber,_tmpEstimateTitle,_tmpEstimateTitleForNumber,_tmpEstimateToLabel);
                            final Client _tmpClient;
                            final long _tmpClientId;
                            _tmpClientId = _stmt.getLong(_cursorIndexOfClientId);
                            final long _tmpClientBusinessId;
                            _tmpClientBusinessId = _stmt.getLong(_cursorIndexOfClientBusinessId);
                            final String _tmpClientName;
                            _tmpClientName = _stmt.getText(_cursorIndexOfClientName);
                            final String _tmpClientEmail;
                            _tmpClientEmail = _stmt.getText(_cursorIndexOfClientEmail);
                            final String _tmpClientPhone;
                            _tmpClientPhone = _stmt.getText(_cursorIndexOfClientPhone);
                            final String _tmpClientBillingAddressL1;
                            _tmpClientBillingAddressL1 = _stmt.getText(_cursorIndexOfClientBillingAddressL1);
                            final String _tmpClientBillingAddressL2;
                            _tmpClientBillingAddressL2 = _stmt.getText(_cursorIndexOfClientBillingAddressL2);
                            final String _tmpClientShippingAddressL1;
                            _tmpClientShippingAddressL1 = _stmt.getText(_cursorIndexOfClientShippingAddressL1);
                            final String _tmpClientShippingAddressL2;
                            _tmpClientShippingAddressL2 = _stmt.getText(_cursorIndexOfClientShippingAddressL2);
                            final String _tmpClientDetail;
                            _tmpClientDetail = _stmt.getText(_cursorIndexOfClientDetail);
                            // Client is built through setters, as in the grouped query.
                            _tmpClient = new Client();
                            _tmpClient.setClientId(_tmpClientId);
                            _tmpClient.setClientBusinessId(_tmpClientBusinessId);
                            _tmpClient.setClientName(_tmpClientName);
                            _tmpClient.setClientEmail(_tmpClientEmail);
                            _tmpClient.setClientPhone(_tmpClientPhone);
                            _tmpClient.setClientBillingAddressL1(_tmpClientBillingAddressL1);
                            _tmpClient.setClientBillingAddressL2(_tmpClientBillingAddressL2);
                            _tmpClient.setClientShippingAddressL1(_tmpClientShippingAddressL1);
                            _tmpClient.setClientShippingAddressL2(_tmpClientShippingAddressL2);
                            _tmpClient.setClientDetail(_tmpClientDetail);
                            // Client tax name and id are set to null explicitly when their columns
                            // are NULL.
                            if (_stmt.isNull(_cursorIndexOfClientTaxName)) {
                                _tmpClient.setClientTaxName(null);
                            } else {
                                _tmpClient.setClientTaxName(_stmt.getText(_cursorIndexOfClientTaxName));
                            }
                            if (_stmt.isNull(_cursorIndexOfClientTaxId)) {
                                _tmpClient.setClientTaxId(null);
                            } else {
                                _tmpClient.setClientTaxId(_stmt.getText(_cursorIndexOfClientTaxId));
                            }
                            final Discount _tmpDiscount;
                            final BigDecimal _tmpDiscountValue;
                            final String _tmp_11;
                            _tmp_11 = _stmt.getText(_cursorIndexOfDiscountValue);
                            _tmpDiscountValue = Converters.parseBigDecimal(_tmp_11);
                            final DiscountType _tmpDiscountType;
                            final String _tmp_12;
                            _tmp_12 = _stmt.getText(_cursorIndexOfDiscountType);
                            _tmpDiscountType = ColumnConverters.toDiscountType(_tmp_12);
                            // Discount is always constructed, whatever its columns hold.
                            _tmpDiscount = new Discount(_tmpDiscountValue,_tmpDiscountType);
                            final Signature _tmpSignature;
                            // The signature stays null only if all five of its columns are NULL.
                            final boolean _tmp_13 = _stmt.isNull(_cursorIndexOfSignatureId) && _stmt.isNull(_cursorIndexOfSignatureBusinessId) && _stmt.isNull(_cursorIndexOfSignatureData) && _stmt.isNull(_cursorIndexOfMakeAutoBold) && _stmt.isNull(_cursorIndexOfCreatedAt);
                            if (_tmp_13) {
                                _tmpSignature = null;
                            } else {
                                final long _tmpId;
                                _tmpId = _stmt.getLong(_cursorIndexOfSignatureId);
                                final long _tmpSignatureBusinessId;
                                _tmpSignatureBusinessId = _stmt.getLong(_cursorIndexOfSignatureBusinessId);
                                final byte[] _tmpSignatureData;
                                _tmpSignatureData = _stmt.getBlob(_cursorIndexOfSignatureData);
                                final boolean _tmpIsBold;
                                final int _tmp_14;
                                _tmp_14 = (int) _stmt.getLong(_cursorIndexOfMakeAutoBold);
                                _tmpIsBold = _tmp_14 != 0;
                                final long _tmpCreatedAt;
                                _tmpCreatedAt = _stmt.getLong(_cursorIndexOfCreatedAt);
                                _tmpSignature = new Signature(_tmpId,_tmpSignatureBusinessId,_tmpSignatureData,_tmpIsBold,_tmpCreatedAt);
                            }
                            // The single mapped Estimate becomes the result of this branch.
                            _result = new Estimate(_tmpEstimateId,_tmp_10,_tmpDetailInfo,_tmpClient,_tmpDiscount,_tmpSignature,_tmpItemList_1,_tmpSubtotalAmount,_tmpTotalAmount,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalShippingAmount,_tmpTaxList,_tmpPaymentMethodList,_tmpTermsConditionsList,_tmpEstimateStatus,_tmpIsInvoiceCreated,_tmpExportCount,_tmpAttachments,_tmpUuid,_tmpRoundOffAmount,_tmpRoundOffMethod,_tmpIsArchived,_tmpArchivedOn,_tmpNoteList);
                        } else {
                            // No estimate exists for this business, so invoke returns null instead
                            // of throwing.
                            _result = null;
                        }
                    } finally {
                        // Closes the statement on every exit path of this branch, including
                        // exceptions thrown by converters.
                        _stmt.close();
                    }
                    // This return sits inside the default branch, so control never falls through
                    // into case 0.
                    return _result;
                case 0:
                    // Delegates to the grouped query; its List result is returned as Object.
                    return queryEstimatesGroupedByClient(obj);
            }
        } catch (Throwable th) {
            // Catches every Throwable from either branch and rethrows it unchanged through
            // rethrow. The throw keyword only lets the compiler see that the method ends here.
            throw rethrow(th);
        }
    }
}
