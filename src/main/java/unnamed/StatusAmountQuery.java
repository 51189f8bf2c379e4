/*
 * Runs one of five invoice queries on a database connection passed to invoke. All of them filter
 * by business id, invoice status, currency code and an optional inclusive issue-date range.
 * queryType picks the query: 0 counts matching invoices with a positive advance amount, 1 counts
 * all matches, 2 loads full Invoice objects through loadInvoices, 3 sums partially paid amounts,
 * and any other value sums total amounts. Each query binds its seven placeholders the same way,
 * reads its result, and closes its statement on both success and failure. Any throwable is
 * rethrown from invoke without being wrapped.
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

/**
 * One instance holds one fixed set of filter values, so each call to invoke runs the same query
 * against whatever connection it is given.
 */
public final class StatusAmountQuery implements Function1<Object, Object> {
    /**
     * Selects the query in invoke. Values outside 0 to 3 all fall through to the total_amount sum,
     * so an unknown type raises no error.
     */
    public final int queryType;
    /**
     * Bound at placeholder 1 of every query.
     */
    public final long $businessId;
    /**
     * Used only to turn $status into its database form before it is bound at placeholder 2. Rows
     * read back in loadInvoices use the static InvoiceStatusConverter.fromDbValue instead.
     */
    public final ConverterHolder $converter;
    /**
     * Bound at placeholder 3 and compared with = against currency_code.
     */
    public final String $currencyCode;
    /**
     * Optional lower bound on invoice_issue_date, inclusive through >=; null removes the bound.
     */
    public final Long $fromDate;
    public final Invoice.InvoiceStatus $status;
    /**
     * Optional upper bound, inclusive through <=. With bounds 100 and 200, an invoice issued at
     * 200 is still counted.
     */
    public final Long $toDate;

    /**
     * The parameter order differs from the field order: the trailing int is queryType, and the two
     * Longs are the from date and the to date, in that order.
     */
    public StatusAmountQuery(long j, ConverterHolder converterHolder, Invoice.InvoiceStatus invoiceStatus, String str, Long l, Long l2, int i) {
        this.queryType = i;
        this.$businessId = j;
        this.$converter = converterHolder;
        this.$status = invoiceStatus;
        this.$currencyCode = str;
        this.$fromDate = l;
        this.$toDate = l2;
    }

    /**
     * Returns every invoices row that matches the filters as a fully built Invoice, including its
     * embedded business, detail, client and discount parts and an optional signature. It runs on
     * the caller's connection and keeps no state between calls.
     */
    private final Object loadInvoices(Object obj) throws Exception {
        wi2 _connection = (wi2) obj;
        // The column positions are declared here and filled inside the try once the arguments are
        // bound; they are then reused for every row.
        int _columnIndexOfId;
        int _columnIndexOfItemList;
        int _columnIndexOfSubTotal;
        int _columnIndexOfTotalAmount;
        int _columnIndexOfTotalTax;
        int _columnIndexOfTotalDisc;
        int _columnIndexOfTotalShip;
        int _columnIndexOfTaxList;
        int _columnIndexOfPm;
        int _columnIndexOfTc;
        int _columnIndexOfStatus;
        int _columnIndexOfPartialPaid;
        int _columnIndexOfExportCount;
        int _columnIndexOfTotalAdvance;
        int _columnIndexOfTotalBalance;
        int _columnIndexOfAttachments;
        int _columnIndexOfUuid;
        int _columnIndexOfRoundOff;
        int _columnIndexOfRoundOffMethod;
        int _columnIndexOfIsArchived;
        int _columnIndexOfArchivedOn;
        int _columnIndexOfPaidOn;
        int _columnIndexOfNotes;
        int _columnIndexOfBusinessId;
        int _columnIndexOfBusinessName;
        int _columnIndexOfBusinessEmail;
        int _columnIndexOfBusinessPhone;
        int _columnIndexOfBusinessAddress;
        int _columnIndexOfBusinessAddress2;
        int _columnIndexOfBusinessWebsite;
        int _columnIndexOfInvoiceNumberSeq;
        int _columnIndexOfEstimateNumberSeq;
        int _columnIndexOfBusinessLogo;
        int _columnIndexOfDefaultLogo;
        int _columnIndexOfDueDays;
        int _columnIndexOfTemplate;
        int _columnIndexOfPaidStamp;
        int _columnIndexOfApprovedStamp;
        int _columnIndexOfCreatedOn;
        int _columnIndexOfUpdatedOn;
        int _columnIndexOfBusTaxName;
        int _columnIndexOfBusTaxId;
        int _columnIndexOfDnNum;
        int _columnIndexOfExpNum;
        int _columnIndexOfCountry;
        int _columnIndexOfCountryCode;
        int _columnIndexOfCurrencyCode;
        int _columnIndexOfCurrencySymbol;
        int _columnIndexOfCurrencyFormat;
        int _columnIndexOfDateFormat;
        int _columnIndexOfDecimalDigits;
        int _columnIndexOfDatePattern;
        int _columnIndexOfCurrencyPattern;
        int _columnIndexOfLangCode;
        int _columnIndexOfLangName;
        int _columnIndexOfInvoiceNumber;
        int _columnIndexOfIssueDate;
        int _columnIndexOfCreatedOn2;
        int _columnIndexOfUpdatedOn2;
        int _columnIndexOfDueDays2;
        int _columnIndexOfDueDate;
        int _columnIndexOfPoNumber;
        int _columnIndexOfTitle;
        int _columnIndexOfTitleForNumber;
        int _columnIndexOfToLabel;
        int _columnIndexOfClientId;
        int _columnIndexOfClientBusinessId;
        int _columnIndexOfClientName;
        int _columnIndexOfClientEmail;
        int _columnIndexOfClientPhone;
        int _columnIndexOfClientBillingAddress;
        int _columnIndexOfClientBillingAddress2;
        int _columnIndexOfClientShippingAddress;
        int _columnIndexOfClientShippingAddress2;
        int _columnIndexOfClientDetail;
        int _columnIndexOfClientTaxName;
        int _columnIndexOfClientTaxId;
        int _columnIndexOfDiscountAmount;
        int _columnIndexOfDiscountType;
        int _columnIndexOfSignatureId;
        int _columnIndexOfSignatureBizId;
        int _columnIndexOfSignatureData;
        int _columnIndexOfAutoBold;
        int _columnIndexOfCreatedAt;
        // The query has seven placeholders: business id, status, currency, then each date twice.
        // Each date appears once for the IS NULL test and once for the comparison, because each
        // positional placeholder takes its own value.
        String _sql = "SELECT * FROM invoices WHERE business_id=? AND invoice_status=? AND currency_code=? AND (? IS NULL OR invoice_issue_date >= ?) AND (? IS NULL OR invoice_issue_date <= ?)";
        // The statement comes from the connection's B method and is closed on both exits below; a
        // new one is made for each call.
        cj2 statement = _connection.B(_sql);
        ArrayList _result;
        // Everything that can fail sits inside this try: binding, the gr.d calls, row reading and
        // the converters. That lets the catch close the statement before rethrowing.
        try {
            int _argIndex = 1;
            // Bind positions count from 1 here, while the COUNT and SUM reads in invoke use result
            // column 0.
            statement.g(_argIndex, this.$businessId);
            _argIndex = 2;
            // The status is converted first, so the bound value is whatever toDbValue gives for
            // this status rather than the enum itself.
            statement.w(_argIndex, this.$converter.invoiceStatusConverter.toDbValue(this.$status));
            _argIndex = 3;
            statement.w(_argIndex, this.$currencyCode);
            _argIndex = 4;
            // A null fromDate sends positions 4 and 5 through f instead of g, which lets the (? IS
            // NULL OR ...) clause switch off the lower bound. With fromDate 100, both positions
            // get 100 and rows issued before 100 are dropped.
            Long v4 = this.$fromDate;
            if (v4 == null) {
                statement.f(_argIndex);
            } else {
                statement.g(_argIndex, v4);
            }
            _argIndex = 5;
            Long v5 = this.$fromDate;
            if (v5 == null) {
                statement.f(_argIndex);
            } else {
                statement.g(_argIndex, v5);
            }
            _argIndex = 6;
            // The upper bound follows the same pattern at positions 6 and 7, independently of
            // fromDate, so either end of the range can be left open on its own.
            Long v6 = this.$toDate;
            if (v6 == null) {
                statement.f(_argIndex);
            } else {
                statement.g(_argIndex, v6);
            }
            _argIndex = 7;
            Long v7 = this.$toDate;
            if (v7 == null) {
                statement.f(_argIndex);
            } else {
                statement.g(_argIndex, v7);
            }
            // Each gr.d result is stored once before the row loop. The row reads below use these
            // stored positions, so each name here must match a column that SELECT * returns from
            // invoices.
            _columnIndexOfId = gr.d(statement, "invoice_id");
            _columnIndexOfItemList = gr.d(statement, "item_list");
            _columnIndexOfSubTotal = gr.d(statement, "subtotal_amount");
            _columnIndexOfTotalAmount = gr.d(statement, "total_amount");
            _columnIndexOfTotalTax = gr.d(statement, "total_tax_amount");
            _columnIndexOfTotalDisc = gr.d(statement, "total_discount_amount");
            _columnIndexOfTotalShip = gr.d(statement, "total_shipping_amount");
            _columnIndexOfTaxList = gr.d(statement, "tax_list");
            _columnIndexOfPm = gr.d(statement, "payment_method_list");
            _columnIndexOfTc = gr.d(statement, "terms_conditions_list");
            _columnIndexOfStatus = gr.d(statement, "invoice_status");
            _columnIndexOfPartialPaid = gr.d(statement, "partially_paid_amount");
            _columnIndexOfExportCount = gr.d(statement, "export_count");
            _columnIndexOfTotalAdvance = gr.d(statement, "total_advance_amount");
            _columnIndexOfTotalBalance = gr.d(statement, "total_balance_due");
            _columnIndexOfAttachments = gr.d(statement, "attachments");
            _columnIndexOfUuid = gr.d(statement, "uuid");
            _columnIndexOfRoundOff = gr.d(statement, "round_off_amount");
            _columnIndexOfRoundOffMethod = gr.d(statement, "round_off_method");
            _columnIndexOfIsArchived = gr.d(statement, "is_archived");
            _columnIndexOfArchivedOn = gr.d(statement, "archived_on");
            _columnIndexOfPaidOn = gr.d(statement, "paid_on");
            _columnIndexOfNotes = gr.d(statement, "note_list");
            // The business, currency and language columns are read from the invoices row itself,
            // since the query selects from invoices alone.
            _columnIndexOfBusinessId = gr.d(statement, "business_id");
            _columnIndexOfBusinessName = gr.d(statement, "business_name");
            _columnIndexOfBusinessEmail = gr.d(statement, "business_email");
            _columnIndexOfBusinessPhone = gr.d(statement, "business_phone");
            _columnIndexOfBusinessAddress = gr.d(statement, "business_billing_address_l1");
            _columnIndexOfBusinessAddress2 = gr.d(statement, "business_billing_address_l2");
            _columnIndexOfBusinessWebsite = gr.d(statement, "business_website");
            _columnIndexOfInvoiceNumberSeq = gr.d(statement, "last_invoice_number");
            _columnIndexOfEstimateNumberSeq = gr.d(statement, "last_estimate_number");
            _columnIndexOfBusinessLogo = gr.d(statement, "business_logo");
            _columnIndexOfDefaultLogo = gr.d(statement, "is_default_logo");
            _columnIndexOfDueDays = gr.d(statement, "default_due_days");
            _columnIndexOfTemplate = gr.d(statement, "template");
            _columnIndexOfPaidStamp = gr.d(statement, "paid_stamp_on_invoice");
            _columnIndexOfApprovedStamp = gr.d(statement, "approved_stamp_on_estimate");
            _columnIndexOfCreatedOn = gr.d(statement, "created_on");
            _columnIndexOfUpdatedOn = gr.d(statement, "updated_on");
            _columnIndexOfBusTaxName = gr.d(statement, "business_tax_name");
            _columnIndexOfBusTaxId = gr.d(statement, "business_tax_id");
            _columnIndexOfDnNum = gr.d(statement, "last_delivery_note_number");
            _columnIndexOfExpNum = gr.d(statement, "last_expense_number");
            _columnIndexOfCountry = gr.d(statement, "currency_country");
            _columnIndexOfCountryCode = gr.d(statement, "country_code");
            _columnIndexOfCurrencyCode = gr.d(statement, "currency_code");
            _columnIndexOfCurrencySymbol = gr.d(statement, "currency_symbol");
            _columnIndexOfCurrencyFormat = gr.d(statement, "currency_format");
            _columnIndexOfDateFormat = gr.d(statement, "date_format");
            _columnIndexOfDecimalDigits = gr.d(statement, "decimal_digits");
            _columnIndexOfDatePattern = gr.d(statement, "date_format_pattern");
            _columnIndexOfCurrencyPattern = gr.d(statement, "currency_format_pattern");
            _columnIndexOfLangCode = gr.d(statement, "languageCode");
            _columnIndexOfLangName = gr.d(statement, "languageName");
            _columnIndexOfInvoiceNumber = gr.d(statement, "invoice_number");
            _columnIndexOfIssueDate = gr.d(statement, "invoice_issue_date");
            _columnIndexOfCreatedOn2 = gr.d(statement, "invoice_created_on");
            _columnIndexOfUpdatedOn2 = gr.d(statement, "invoice_updated_on");
            _columnIndexOfDueDays2 = gr.d(statement, "invoice_due_days");
            _columnIndexOfDueDate = gr.d(statement, "invoice_due_date");
            _columnIndexOfPoNumber = gr.d(statement, "invoice_po_number");
            _columnIndexOfTitle = gr.d(statement, "invoice_title");
            _columnIndexOfTitleForNumber = gr.d(statement, "invoice_title_for_number");
            _columnIndexOfToLabel = gr.d(statement, "invoice_to_label");
            _columnIndexOfClientId = gr.d(statement, "client_id");
            _columnIndexOfClientBusinessId = gr.d(statement, "client_business_id");
            _columnIndexOfClientName = gr.d(statement, "client_name");
            _columnIndexOfClientEmail = gr.d(statement, "client_email");
            _columnIndexOfClientPhone = gr.d(statement, "client_phone");
            _columnIndexOfClientBillingAddress = gr.d(statement, "client_billing_address_l1");
            _columnIndexOfClientBillingAddress2 = gr.d(statement, "client_billing_address_l2");
            _columnIndexOfClientShippingAddress = gr.d(statement, "client_shipping_address_l1");
            _columnIndexOfClientShippingAddress2 = gr.d(statement, "client_shipping_address_l2");
            _columnIndexOfClientDetail = gr.d(statement, "client_detail");
            _columnIndexOfClientTaxName = gr.d(statement, "client_tax_name");
            _columnIndexOfClientTaxId = gr.d(statement, "client_tax_id");
            _columnIndexOfDiscountAmount = gr.d(statement, "discount_value");
            _columnIndexOfDiscountType = gr.d(statement, "discount_type");
            _columnIndexOfSignatureId = gr.d(statement, "signature_id");
            _columnIndexOfSignatureBizId = gr.d(statement, "signature_business_id");
            _columnIndexOfSignatureData = gr.d(statement, "signature_data");
            _columnIndexOfAutoBold = gr.d(statement, "make_auto_bold");
            _columnIndexOfCreatedAt = gr.d(statement, "created_at");
            // The list starts empty, so a query with no matching rows returns an empty list, not
            // null.
            _result = new ArrayList();
            // One Invoice is built per row while z() returns true. There is no ORDER BY, so the
            // list follows whatever order the database yields.
            while (statement.z()) {
                // These per-row temporaries are declared fresh in each iteration, so no value
                // carries over from the previous row.
                Invoice _item;
                long tmpBusinessId;
                String tmpBusinessName;
                String tmpBusinessEmail;
                String tmpBusinessPhone;
                String tmpBusinessAddress;
                String tmpBusinessAddress2;
                String tmpBusinessWebsite;
                String tmpInvoiceNumberSeq;
                String tmpEstimateNumberSeq;
                byte[] tmpBusinessLogo;
                boolean tmpDefaultLogo;
                int tmpDueDays;
                Template tmpTemplate;
                boolean tmpPaidStamp;
                boolean tmpApprovedStamp;
                long tmpCreatedOn;
                long tmpUpdatedOn;
                String tmpBusTaxName;
                String tmpBusTaxId;
                String tmpDnNum;
                String tmpExpNum;
                String tmpInvoiceNumber;
                long tmpIssueDate;
                long tmpCreatedOn2;
                long tmpUpdatedOn2;
                int tmpDueDays3;
                long tmpDueDate;
                String tmpPoNumber;
                String tmpTitle;
                String tmpTitleForNumber;
                String tmpToLabel;
                long tmpClientId;
                long tmpClientBusinessId;
                String tmpClientName;
                String tmpClientEmail;
                String tmpClientPhone;
                String tmpClientBillingAddress;
                String tmpClientBillingAddress2;
                String tmpClientShippingAddress;
                String tmpClientShippingAddress2;
                String tmpClientDetail;
                String tmpClientTaxName;
                String tmpClientTaxId;
                BigDecimal tmpDiscountAmount;
                DiscountType tmpDiscountType;
                long tmpSignatureId;
                long tmpSignatureBizId;
                byte[] tmpSignatureData;
                boolean tmpAutoBold;
                long tmpCreatedAt;
                // CurrencyInfo and LanguageInfo are assembled first because the Business
                // constructor takes them as its second and third arguments.
                tmpBusinessId = statement.getLong(_columnIndexOfBusinessId);
                // The nine currency columns are read in the order of the CurrencyInfo constructor
                // arguments.
                String _tmpCurrencyCountry = statement.k(_columnIndexOfCountry);
                String _tmpCountryCode = statement.k(_columnIndexOfCountryCode);
                String _tmpCurrencyCode = statement.k(_columnIndexOfCurrencyCode);
                String _tmpCurrencySymbol = statement.k(_columnIndexOfCurrencySymbol);
                // Integer columns are read as long and narrowed with an int cast, which keeps only
                // the low 32 bits.
                int _tmpCurrencyFormat = (int) statement.getLong(_columnIndexOfCurrencyFormat);
                int _tmpDateFormat = (int) statement.getLong(_columnIndexOfDateFormat);
                int _tmpDecimalDigits = (int) statement.getLong(_columnIndexOfDecimalDigits);
                String _tmpDateFormatPattern = statement.k(_columnIndexOfDatePattern);
                String _tmpCurrencyFormatPattern = statement.k(_columnIndexOfCurrencyPattern);
                CurrencyInfo _tmpCurrencyInfo = new CurrencyInfo(_tmpCurrencyCountry, _tmpCountryCode, _tmpCurrencyCode, _tmpCurrencySymbol, _tmpCurrencyFormat, _tmpDateFormat, _tmpDecimalDigits, _tmpDateFormatPattern, _tmpCurrencyFormatPattern);
                String _tmpLanguageCode = statement.k(_columnIndexOfLangCode);
                String _tmpLanguageName = statement.k(_columnIndexOfLangName);
                LanguageInfo _tmpLanguageInfo = new LanguageInfo(_tmpLanguageCode, _tmpLanguageName);
                tmpBusinessName = statement.k(_columnIndexOfBusinessName);
                tmpBusinessEmail = statement.k(_columnIndexOfBusinessEmail);
                tmpBusinessPhone = statement.k(_columnIndexOfBusinessPhone);
                tmpBusinessAddress = statement.k(_columnIndexOfBusinessAddress);
                tmpBusinessAddress2 = statement.k(_columnIndexOfBusinessAddress2);
                tmpBusinessWebsite = statement.k(_columnIndexOfBusinessWebsite);
                tmpInvoiceNumberSeq = statement.k(_columnIndexOfInvoiceNumberSeq);
                tmpEstimateNumberSeq = statement.k(_columnIndexOfEstimateNumberSeq);
                // A null logo column stays null instead of being read as a blob.
                tmpBusinessLogo = statement.isNull(_columnIndexOfBusinessLogo) ? null : statement.getBlob(_columnIndexOfBusinessLogo);
                // Flags are stored as integers: 0 gives false, and any other value, such as 1 or
                // 2, gives true.
                tmpDefaultLogo = (int) statement.getLong(_columnIndexOfDefaultLogo) != 0;
                tmpDueDays = (int) statement.getLong(_columnIndexOfDueDays);
                // The template column is text and becomes a Template only through
                // Converters.parseTemplate.
                tmpTemplate = Converters.parseTemplate(statement.k(_columnIndexOfTemplate));
                tmpPaidStamp = (int) statement.getLong(_columnIndexOfPaidStamp) != 0;
                tmpApprovedStamp = (int) statement.getLong(_columnIndexOfApprovedStamp) != 0;
                tmpCreatedOn = statement.getLong(_columnIndexOfCreatedOn);
                tmpUpdatedOn = statement.getLong(_columnIndexOfUpdatedOn);
                // An isNull check maps a database NULL in these four business text columns to a
                // Java null before k is called.
                tmpBusTaxName = statement.isNull(_columnIndexOfBusTaxName) ? null : statement.k(_columnIndexOfBusTaxName);
                tmpBusTaxId = statement.isNull(_columnIndexOfBusTaxId) ? null : statement.k(_columnIndexOfBusTaxId);
                tmpDnNum = statement.isNull(_columnIndexOfDnNum) ? null : statement.k(_columnIndexOfDnNum);
                tmpExpNum = statement.isNull(_columnIndexOfExpNum) ? null : statement.k(_columnIndexOfExpNum);
                // The Business constructor is positional, with 23 arguments in a fixed order.
                // Adding a column means inserting its value at the matching position here.
                Business _tmpBusinessInfo = new Business(tmpBusinessId, _tmpCurrencyInfo, _tmpLanguageInfo, tmpBusinessName, tmpBusinessEmail, tmpBusinessPhone, tmpBusinessAddress, tmpBusinessAddress2, tmpBusinessWebsite, tmpInvoiceNumberSeq, tmpEstimateNumberSeq, tmpBusinessLogo, tmpDefaultLogo, tmpDueDays, tmpTemplate, tmpPaidStamp, tmpApprovedStamp, tmpCreatedOn, tmpUpdatedOn, tmpBusTaxName, tmpBusTaxId, tmpDnNum, tmpExpNum);
                // The invoice detail uses its own created, updated and due-day columns, separate
                // from the business created_on, updated_on and default_due_days read above.
                tmpInvoiceNumber = statement.k(_columnIndexOfInvoiceNumber);
                tmpIssueDate = statement.getLong(_columnIndexOfIssueDate);
                tmpCreatedOn2 = statement.getLong(_columnIndexOfCreatedOn2);
                tmpUpdatedOn2 = statement.getLong(_columnIndexOfUpdatedOn2);
                // invoice_due_days is narrowed to int like the other integer columns, while the
                // due date itself stays a long.
                tmpDueDays3 = (int) statement.getLong(_columnIndexOfDueDays2);
                tmpDueDate = statement.getLong(_columnIndexOfDueDate);
                tmpPoNumber = statement.k(_columnIndexOfPoNumber);
                tmpTitle = statement.k(_columnIndexOfTitle);
                // Only these two detail columns are guarded with isNull.
                tmpTitleForNumber = statement.isNull(_columnIndexOfTitleForNumber) ? null : statement.k(_columnIndexOfTitleForNumber);
                tmpToLabel = statement.isNull(_columnIndexOfToLabel) ? null : statement.k(_columnIndexOfToLabel);
                DetailInfo _tmpInvoiceDetail = new DetailInfo(tmpInvoiceNumber, tmpIssueDate, tmpCreatedOn2, tmpUpdatedOn2, tmpDueDays3, tmpDueDate, tmpPoNumber, tmpTitle, tmpTitleForNumber, tmpToLabel);
                // Client values are read as plain columns of the same row, and only the tax name
                // and tax id are guarded for NULL.
                tmpClientId = statement.getLong(_columnIndexOfClientId);
                tmpClientBusinessId = statement.getLong(_columnIndexOfClientBusinessId);
                tmpClientName = statement.k(_columnIndexOfClientName);
                tmpClientEmail = statement.k(_columnIndexOfClientEmail);
                tmpClientPhone = statement.k(_columnIndexOfClientPhone);
                tmpClientBillingAddress = statement.k(_columnIndexOfClientBillingAddress);
                tmpClientBillingAddress2 = statement.k(_columnIndexOfClientBillingAddress2);
                tmpClientShippingAddress = statement.k(_columnIndexOfClientShippingAddress);
                tmpClientShippingAddress2 = statement.k(_columnIndexOfClientShippingAddress2);
                tmpClientDetail = statement.k(_columnIndexOfClientDetail);
                tmpClientTaxName = statement.isNull(_columnIndexOfClientTaxName) ? null : statement.k(_columnIndexOfClientTaxName);
                tmpClientTaxId = statement.isNull(_columnIndexOfClientTaxId) ? null : statement.k(_columnIndexOfClientTaxId);
                // Client is filled through setters after a no-argument constructor, unlike
                // Business and DetailInfo, which take every value at construction.
                Client _tmpClientInfo = new Client();
                _tmpClientInfo.setClientId(tmpClientId);
                _tmpClientInfo.setClientBusinessId(tmpClientBusinessId);
                _tmpClientInfo.setClientName(tmpClientName);
                _tmpClientInfo.setClientEmail(tmpClientEmail);
                _tmpClientInfo.setClientPhone(tmpClientPhone);
                _tmpClientInfo.setClientBillingAddressL1(tmpClientBillingAddress);
                _tmpClientInfo.setClientBillingAddressL2(tmpClientBillingAddress2);
                _tmpClientInfo.setClientShippingAddressL1(tmpClientShippingAddress);
                _tmpClientInfo.setClientShippingAddressL2(tmpClientShippingAddress2);
                _tmpClientInfo.setClientDetail(tmpClientDetail);
                _tmpClientInfo.setClientTaxName(tmpClientTaxName);
                _tmpClientInfo.setClientTaxId(tmpClientTaxId);
                // Discount combines the amount parsed by Converters.parseBigDecimal with the type
                // parsed by AttachmentConverter.parseDiscountType; neither column is checked for
                // NULL first.
                tmpDiscountAmount = Converters.parseBigDecimal(statement.k(_columnIndexOfDiscountAmount));
                tmpDiscountType = AttachmentConverter.parseDiscountType(statement.k(_columnIndexOfDiscountType));
                Discount _tmpDiscount = new Discount(tmpDiscountAmount, tmpDiscountType);
                Signature _tmpSignature;
                // The signature is absent only when every joined signature column is null
                if (statement.isNull(_columnIndexOfSignatureId) && statement.isNull(_columnIndexOfSignatureBizId) && statement.isNull(_columnIndexOfSignatureData) && statement.isNull(_columnIndexOfAutoBold) && statement.isNull(_columnIndexOfCreatedAt)) {
                    // A row with no signature leaves the Invoice's signature null rather than
                    // holding an empty Signature.
                    _tmpSignature = null;
                } else {
                    // If any one of the five columns holds a value, all five are read, so a partly
                    // filled signature still produces a Signature object.
                    tmpSignatureId = statement.getLong(_columnIndexOfSignatureId);
                    tmpSignatureBizId = statement.getLong(_columnIndexOfSignatureBizId);
                    tmpSignatureData = statement.getBlob(_columnIndexOfSignatureData);
                    tmpAutoBold = (int) statement.getLong(_columnIndexOfAutoBold) != 0;
                    tmpCreatedAt = statement.getLong(_columnIndexOfCreatedAt);
                    _tmpSignature = new Signature(tmpSignatureId, tmpSignatureBizId, tmpSignatureData, tmpAutoBold, tmpCreatedAt);
                }
                // The Invoice itself is filled by setters: first the scalar and list columns, then
                // the nested parts built above.
                Invoice _tmpInvoice = new Invoice();
                _tmpInvoice.setInvoiceId(statement.getLong(_columnIndexOfId));
                // Lists and amounts are stored as text and turned into objects by the converter
                // classes; each setter receives the converter's result unchanged.
                _tmpInvoice.setItems(Converters.parseItemList(statement.k(_columnIndexOfItemList)));
                _tmpInvoice.setSubTotalAmount(Converters.parseBigDecimal(statement.k(_columnIndexOfSubTotal)));
                _tmpInvoice.setTotalAmount(Converters.parseBigDecimal(statement.k(_columnIndexOfTotalAmount)));
                _tmpInvoice.setTotalTaxAmount(Converters.parseBigDecimal(statement.k(_columnIndexOfTotalTax)));
                _tmpInvoice.setTotalDiscountAmount(Converters.parseBigDecimal(statement.k(_columnIndexOfTotalDisc)));
                _tmpInvoice.setTotalShippingAmount(Converters.parseBigDecimal(statement.k(_columnIndexOfTotalShip)));
                _tmpInvoice.setTaxList(TaxListConverter.parseTaxList(statement.k(_columnIndexOfTaxList)));
                _tmpInvoice.setPaymentMethodList(Converters.parsePaymentMethods(statement.k(_columnIndexOfPm)));
                _tmpInvoice.setTermsConditionsList(TaxListConverter.parseTermsConditions(statement.k(_columnIndexOfTc)));
                // The status text is read back through the static fromDbValue, while binding used
                // the converter instance held by $converter.
                _tmpInvoice.setInvoiceStatus(InvoiceStatusConverter.fromDbValue(statement.k(_columnIndexOfStatus)));
                _tmpInvoice.setPartiallyPaidAmount(Converters.parseBigDecimal(statement.k(_columnIndexOfPartialPaid)));
                _tmpInvoice.setExportCount((int) statement.getLong(_columnIndexOfExportCount));
                // For these nullable columns, a NULL reaches the converter as a Java null, so the
                // converter decides what a missing amount, list or method becomes.
                _tmpInvoice.setTotalAdvanceAmount(Converters.parseBigDecimal(statement.isNull(_columnIndexOfTotalAdvance) ? null : statement.k(_columnIndexOfTotalAdvance)));
                _tmpInvoice.setTotalBalanceDue(Converters.parseBigDecimal(statement.isNull(_columnIndexOfTotalBalance) ? null : statement.k(_columnIndexOfTotalBalance)));
                // The attachments text, or null, is parsed by AttachmentConverter, the same class
                // that parses the discount type above.
                _tmpInvoice.setAttachments(AttachmentConverter.parseAttachments(statement.isNull(_columnIndexOfAttachments) ? null : statement.k(_columnIndexOfAttachments)));
                // uuid is stored as plain text with no conversion; a NULL column gives a null
                // uuid.
                _tmpInvoice.setUuid(statement.isNull(_columnIndexOfUuid) ? null : statement.k(_columnIndexOfUuid));
                _tmpInvoice.setRoundOffAmount(Converters.parseBigDecimal(statement.isNull(_columnIndexOfRoundOff) ? null : statement.k(_columnIndexOfRoundOff)));
                _tmpInvoice.setRoundOffMethod(NoteListConverter.parseRoundOffMethod(statement.isNull(_columnIndexOfRoundOffMethod) ? null : statement.k(_columnIndexOfRoundOffMethod)));
                // is_archived uses the same non-zero rule as the other flags.
                _tmpInvoice.setArchived((int) statement.getLong(_columnIndexOfIsArchived) != 0);
                _tmpInvoice.setArchivedOn(statement.getLong(_columnIndexOfArchivedOn));
                _tmpInvoice.setPaidOn(statement.getLong(_columnIndexOfPaidOn));
                _tmpInvoice.setNoteList(NoteListConverter.parseNoteList(statement.isNull(_columnIndexOfNotes) ? null : statement.k(_columnIndexOfNotes)));
                // The nested Business, DetailInfo, Client, Discount and Signature objects are
                // attached last, and each one is built fresh for this row.
                _tmpInvoice.setBusinessInfo(_tmpBusinessInfo);
                _tmpInvoice.setInvoiceDetail(_tmpInvoiceDetail);
                _tmpInvoice.setClientInfo(_tmpClientInfo);
                _tmpInvoice.setDiscount(_tmpDiscount);
                _tmpInvoice.setSignature(_tmpSignature);
                _item = _tmpInvoice;
                _result.add(_item);
            }
        } catch (Throwable th) {
            // On failure the statement is closed, then the same throwable is rethrown so the
            // caller sees the original error.
            statement.close();
            throw th;
        }
        // On success the statement is closed only after the last row has been read, since the
        // Invoice objects need no further access to it.
        statement.close();
        return _result;
    }

    @Override
    public final Object invoke(Object obj) {
        // The single try around the switch sends every throwable to sneakyThrow, so checked
        // exceptions from loadInvoices leave invoke without being wrapped.
        try {
            switch (this.queryType) {
                // Type 0 counts matching invoices whose total_advance_amount is above 0; its other
                // filters are the same as in type 1.
                case 0: {
                    String str = "SELECT COUNT(*) FROM invoices WHERE business_id=? AND invoice_status =? AND currency_code=? AND total_advance_amount > 0 AND (? IS NULL OR invoice_issue_date >= ?) AND (? IS NULL OR invoice_issue_date <= ?)";
                    // Each case prepares its own statement from the connection and closes it in
                    // its own finally, so no statement outlives the call.
                    cj2 _stmt = ((wi2) obj).B(str);
                    try {
                        // Binding matches loadInvoices position for position, so all five queries
                        // filter the same way apart from type 0's advance condition.
                        int _argIndex = 1;
                        _stmt.g(_argIndex, this.$businessId);
                        _argIndex = 2;
                        _stmt.w(_argIndex, this.$converter.invoiceStatusConverter.toDbValue(this.$status));
                        _argIndex = 3;
                        _stmt.w(_argIndex, this.$currencyCode);
                        _argIndex = 4;
                        final Long from = this.$fromDate;
                        if (from == null) {
                            _stmt.f(_argIndex);
                        } else {
                            _stmt.g(_argIndex, from);
                        }
                        _argIndex = 5;
                        final Long from2 = this.$fromDate;
                        if (from2 == null) {
                            _stmt.f(_argIndex);
                        } else {
                            _stmt.g(_argIndex, from2);
                        }
                        _argIndex = 6;
                        final Long to = this.$toDate;
                        if (to == null) {
                            _stmt.f(_argIndex);
                        } else {
                            _stmt.g(_argIndex, to);
                        }
                        _argIndex = 7;
                        final Long to2 = this.$toDate;
                        if (to2 == null) {
                            _stmt.f(_argIndex);
                        } else {
                            _stmt.g(_argIndex, to2);
                        }
                        // COUNT(*) yields one row, which is read at column 0 and narrowed to int.
                        // If z() reports no row, the count falls back to 0.
                        return Integer.valueOf(_stmt.z() ? (int) _stmt.getLong(0) : 0);
                    } finally {
                        _stmt.close();
                    }
                }
                // Type 1 runs the same count without the advance condition, so its result is never
                // below type 0's for the same filters.
                case 1: {
                    // It uses the same seven placeholders and filters as loadInvoices, but counts
                    // rows instead of selecting them.
                    String str = "SELECT COUNT(*) FROM invoices WHERE business_id=? AND invoice_status =? AND currency_code=? AND (? IS NULL OR invoice_issue_date >= ?) AND (? IS NULL OR invoice_issue_date <= ?)";
                    cj2 _stmt = ((wi2) obj).B(str);
                    try {
                        int _argIndex = 1;
                        _stmt.g(_argIndex, this.$businessId);
                        _argIndex = 2;
                        _stmt.w(_argIndex, this.$converter.invoiceStatusConverter.toDbValue(this.$status));
                        _argIndex = 3;
                        _stmt.w(_argIndex, this.$currencyCode);
                        _argIndex = 4;
                        final Long from = this.$fromDate;
                        if (from == null) {
                            _stmt.f(_argIndex);
                        } else {
                            _stmt.g(_argIndex, from);
                        }
                        _argIndex = 5;
                        final Long from2 = this.$fromDate;
                        if (from2 == null) {
                            _stmt.f(_argIndex);
                        } else {
                            _stmt.g(_argIndex, from2);
                        }
                        _argIndex = 6;
                        final Long to = this.$toDate;
                        if (to == null) {
                            _stmt.f(_argIndex);
                        } else {
                            _stmt.g(_argIndex, to);
                        }
                        _argIndex = 7;
                        final Long to2 = this.$toDate;
                        if (to2 == null) {
                            _stmt.f(_argIndex);
                        } else {
                            _stmt.g(_argIndex, to2);
                        }
                        // As in type 0, an absent row reads as a count of 0.
                        return Integer.valueOf(_stmt.z() ? (int) _stmt.getLong(0) : 0);
                    } finally {
                        _stmt.close();
                    }
                }
                // Type 2 hands the connection to loadInvoices, which manages its own statement.
                case 2:
                    return loadInvoices(obj);
                // Type 3 sums partially_paid_amount over the matching invoices.
                case 3: {
                    // Unlike the counts, the SUM result can be NULL, which the read below handles.
                    String str2 = "SELECT SUM(partially_paid_amount) FROM invoices WHERE business_id=? AND invoice_status=? AND currency_code=? AND (? IS NULL OR invoice_issue_date >= ?) AND (? IS NULL OR invoice_issue_date <= ?)";
                    cj2 _stmt = ((wi2) obj).B(str2);
                    try {
                        int _argIndex = 1;
                        _stmt.g(_argIndex, this.$businessId);
                        _argIndex = 2;
                        _stmt.w(_argIndex, this.$converter.invoiceStatusConverter.toDbValue(this.$status));
                        _argIndex = 3;
                        _stmt.w(_argIndex, this.$currencyCode);
                        _argIndex = 4;
                        final Long from3 = this.$fromDate;
                        if (from3 == null) {
                            _stmt.f(_argIndex);
                        } else {
                            _stmt.g(_argIndex, from3);
                        }
                        _argIndex = 5;
                        final Long from4 = this.$fromDate;
                        if (from4 == null) {
                            _stmt.f(_argIndex);
                        } else {
                            _stmt.g(_argIndex, from4);
                        }
                        _argIndex = 6;
                        final Long to3 = this.$toDate;
                        if (to3 == null) {
                            _stmt.f(_argIndex);
                        } else {
                            _stmt.g(_argIndex, to3);
                        }
                        _argIndex = 7;
                        final Long to4 = this.$toDate;
                        if (to4 == null) {
                            _stmt.f(_argIndex);
                        } else {
                            _stmt.g(_argIndex, to4);
                        }
                        // SQL SUM over zero rows gives NULL, which is returned as null rather than
                        // 0.0. With matching amounts 10.5 and 4.5, the result is Double 15.0.
                        Object obj7 = _stmt.z() && !_stmt.isNull(0) ? Double.valueOf(_stmt.getDouble(0)) : null;
                        return obj7;
                    } finally {
                        _stmt.close();
                    }
                }
                // Every other queryType, not just 4, lands here and sums total_amount with the
                // same filters.
                default: {
                    // This SQL differs from type 3 only in the summed column.
                    String str = "SELECT SUM(total_amount) FROM invoices WHERE business_id=? AND invoice_status=? AND currency_code=? AND (? IS NULL OR invoice_issue_date >= ?) AND (? IS NULL OR invoice_issue_date <= ?)";
                    cj2 _stmt = ((wi2) obj).B(str);
                    try {
                        int _argIndex = 1;
                        _stmt.g(_argIndex, this.$businessId);
                        _argIndex = 2;
                        _stmt.w(_argIndex, this.$converter.invoiceStatusConverter.toDbValue(this.$status));
                        _argIndex = 3;
                        _stmt.w(_argIndex, this.$currencyCode);
                        _argIndex = 4;
                        final Long from5 = this.$fromDate;
                        if (from5 == null) {
                            _stmt.f(_argIndex);
                        } else {
                            _stmt.g(_argIndex, from5);
                        }
                        _argIndex = 5;
                        final Long from6 = this.$fromDate;
                        if (from6 == null) {
                            _stmt.f(_argIndex);
                        } else {
                            _stmt.g(_argIndex, from6);
                        }
                        _argIndex = 6;
                        final Long to5 = this.$toDate;
                        if (to5 == null) {
                            _stmt.f(_argIndex);
                        } else {
                            _stmt.g(_argIndex, to5);
                        }
                        _argIndex = 7;
                        final Long to6 = this.$toDate;
                        if (to6 == null) {
                            _stmt.f(_argIndex);
                        } else {
                            _stmt.g(_argIndex, to6);
                        }
                        // This is the same read as type 3: a Double when the sum exists, null when
                        // nothing matched.
                        Object obj8 = _stmt.z() && !_stmt.isNull(0) ? Double.valueOf(_stmt.getDouble(0)) : null;
                        return obj8;
                    } finally {
                        _stmt.close();
                    }
                }
            }
        } catch (Throwable th) {
            // Rethrows th unchanged; the throw keyword here only tells the compiler that this path
            // ends.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable leaves
        // unchanged whatever its type. The RuntimeException return type exists only so callers can
        // write throw before the call.
        throw (T) thrown;
    }
}
