/*
 * Turns rows of the invoices table for one business into Invoice objects, acting as a one-argument
 * function whose argument is cast to wi2 and used to run a fixed query. The mode field picks the
 * query in invoke: 0 goes through loadFirstInvoicePerClient and yields a List with one row per
 * client_id, and every other mode yields the row with the greatest invoice_updated_on, or null
 * when the business has none. Both paths read the same columns by name, build the nested business,
 * currency, language, detail, client, discount and optional signature values, and attach them to a
 * fresh Invoice through setters. Serialized columns go through static converter methods, except
 * the template, which needs the templateConverter reached through the source field. Both paths
 * close the cursor in a finally block, and any failure leaves invoke unchecked through
 * sneakyThrow.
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
 * Reads invoices of one business from the invoices table: mode 0 returns the first invoice
 * of each client, any other mode returns the most recently updated invoice or null.
 */
public final class InvoiceLoader2 implements Function1<Object, Object> {

    /**
     * Read only by the switch in invoke. 0 selects the per-client list, and any other value,
     * negative ones included, falls to the default branch and its single-invoice query. Because
     * the field is final, it fixes the result shape for the object's whole lifetime: one instance
     * always answers with a List, or always with a lone Invoice or null, and never mixes the two.
     */
    public final int mode;
    /**
     * The only query parameter in both modes, so rows whose business_id differs are never read.
     * The value is supplied anew on every call to invoke and nothing is kept between calls, so
     * each call re-runs its query against whatever the table holds at that moment.
     */
    public final long mBusinessId;
    /**
     * Used only for its templateConverter, once for each row read, to turn the template column
     * into a Template. A null source is not caught at construction; it only fails when the first
     * row is turned into an Invoice. With zero matching rows, neither mode ever touches it.
     */
    public final ConverterHolder source;

    /**
     * Stores the three values without any checks. The parameter order here (business id, converter
     * holder, mode) differs from the field declaration order, so call sites must pass the mode
     * last; an int and a long in the wrong places could still compile through widening.
     */
    public InvoiceLoader2(long businessId, ConverterHolder source, int mode) {
        this.mode = mode;
        this.mBusinessId = businessId;
        this.source = source;
    }

    /**
     * Backs mode 0. It runs the grouped query, resolves every column index once, then walks the
     * rows, turning each into an Invoice appended to a list in the order the rows come back. With
     * no matching rows the list comes back empty, never null. Checked exceptions are declared here
     * and become unchecked through the catch in invoke, the only caller in this class.
     */
    private final Object loadFirstInvoicePerClient(Object __db) throws Exception {
        // The argument arrives as Object because of the Function1 signature; anything that is not
        // a wi2 fails here with ClassCastException, which the catch in invoke passes on unchanged
        // as the same exception object.
        final wi2 _db = (wi2) __db;
        // GROUP BY client_id collapses the business's invoices to one row per distinct client, and
        // ORDER BY MIN(invoice_issue_date) sorts those groups by each client's earliest issue
        // date. Example: client 7 has invoices issued at 500 and 900, client 3 one at 600; client
        // 7's group comes first because 500 is below 600. In SQL, invoices whose client_id is NULL
        // all fall into one shared group.
        final cj2 _cursor = _db.B("SELECT * FROM invoices WHERE business_id = ? GROUP BY client_id ORDER BY MIN(invoice_issue_date)");
        // Everything up to the return sits inside this try, so the finally below closes the cursor
        // both on the normal return and on any exception thrown while reading or converting a row.
        try {
            // The query holds exactly one ? placeholder and SQL parameters count from 1, so index
            // 1 pairs it with mBusinessId; adding a second placeholder to the SQL would need a
            // matching call with index 2.
            int _argIndex = 1;
            _cursor.g(_argIndex, mBusinessId);
            // Every index is resolved from its column name once, before the loop, and then reused
            // for all rows, so reading a row costs no further name lookups. The strings must match
            // the invoices table columns exactly. Variable names are not a reliable guide to the
            // column: _columnIndexOfId holds the index for date_format, _columnIndexOfCountry for
            // currency_country, and _columnIndexOfCode_1 and _columnIndexOfName for languageCode
            // and languageName.
            final int _columnIndexOfInvoiceId = gr.d(_cursor, "invoice_id");
            final int _columnIndexOfItems = gr.d(_cursor, "item_list");
            final int _columnIndexOfSubTotalAmount = gr.d(_cursor, "subtotal_amount");
            final int _columnIndexOfTotalAmount = gr.d(_cursor, "total_amount");
            final int _columnIndexOfTotalTaxAmount = gr.d(_cursor, "total_tax_amount");
            final int _columnIndexOfTotalDiscountAmount = gr.d(_cursor, "total_discount_amount");
            final int _columnIndexOfTotalShippingAmount = gr.d(_cursor, "total_shipping_amount");
            final int _columnIndexOfTaxList = gr.d(_cursor, "tax_list");
            final int _columnIndexOfPaymentMethodList = gr.d(_cursor, "payment_method_list");
            final int _columnIndexOfTermsConditionsList = gr.d(_cursor, "terms_conditions_list");
            final int _columnIndexOfInvoiceStatus = gr.d(_cursor, "invoice_status");
            final int _columnIndexOfPartiallyPaidAmount = gr.d(_cursor, "partially_paid_amount");
            final int _columnIndexOfExportCount = gr.d(_cursor, "export_count");
            final int _columnIndexOfTotalAdvanceAmount = gr.d(_cursor, "total_advance_amount");
            final int _columnIndexOfTotalBalanceDue = gr.d(_cursor, "total_balance_due");
            final int _columnIndexOfAttachments = gr.d(_cursor, "attachments");
            final int _columnIndexOfUuid = gr.d(_cursor, "uuid");
            final int _columnIndexOfRoundOffAmount = gr.d(_cursor, "round_off_amount");
            final int _columnIndexOfRoundOffMethod = gr.d(_cursor, "round_off_method");
            final int _columnIndexOfIsArchived = gr.d(_cursor, "is_archived");
            final int _columnIndexOfArchivedOn = gr.d(_cursor, "archived_on");
            final int _columnIndexOfPaidOn = gr.d(_cursor, "paid_on");
            final int _columnIndexOfNotes = gr.d(_cursor, "note_list");
            // The business columns all live on the invoices row itself, since the query reads that
            // one table with no join; the Business built from them reflects what was stored with
            // each invoice, not a separate business record read at query time.
            final int _columnIndexOfBusinessId = gr.d(_cursor, "business_id");
            final int _columnIndexOfBusinessName = gr.d(_cursor, "business_name");
            final int _columnIndexOfBusinessEmail = gr.d(_cursor, "business_email");
            final int _columnIndexOfBusinessPhone = gr.d(_cursor, "business_phone");
            final int _columnIndexOfBusinessBillingAddressl1 = gr.d(_cursor, "business_billing_address_l1");
            final int _columnIndexOfBusinessBillingAddressl2 = gr.d(_cursor, "business_billing_address_l2");
            final int _columnIndexOfWebsite = gr.d(_cursor, "business_website");
            final int _columnIndexOfLastInvoiceNumber = gr.d(_cursor, "last_invoice_number");
            final int _columnIndexOfLastEstimateNumber = gr.d(_cursor, "last_estimate_number");
            final int _columnIndexOfLogo = gr.d(_cursor, "business_logo");
            final int _columnIndexOfIsDefaultLogo = gr.d(_cursor, "is_default_logo");
            final int _columnIndexOfDefaultDueDays = gr.d(_cursor, "default_due_days");
            final int _columnIndexOfTemplate = gr.d(_cursor, "template");
            final int _columnIndexOfPaidStampOnInvoice = gr.d(_cursor, "paid_stamp_on_invoice");
            final int _columnIndexOfApprovedStampOnEstimate = gr.d(_cursor, "approved_stamp_on_estimate");
            final int _columnIndexOfCreatedOn = gr.d(_cursor, "created_on");
            final int _columnIndexOfUpdatedOn = gr.d(_cursor, "updated_on");
            final int _columnIndexOfBusinessTaxName = gr.d(_cursor, "business_tax_name");
            final int _columnIndexOfBusinessTaxId = gr.d(_cursor, "business_tax_id");
            final int _columnIndexOfLastDeliveryNoteNumber = gr.d(_cursor, "last_delivery_note_number");
            final int _columnIndexOfLastExpenseNumber = gr.d(_cursor, "last_expense_number");
            // These nine indexes feed the CurrencyInfo built for each row, and the two after them
            // feed LanguageInfo; like the business columns, they are copies held on the invoice
            // row.
            final int _columnIndexOfCountry = gr.d(_cursor, "currency_country");
            final int _columnIndexOfCountryCode = gr.d(_cursor, "country_code");
            final int _columnIndexOfCode = gr.d(_cursor, "currency_code");
            final int _columnIndexOfSymbol = gr.d(_cursor, "currency_symbol");
            final int _columnIndexOfFormat = gr.d(_cursor, "currency_format");
            final int _columnIndexOfId = gr.d(_cursor, "date_format");
            final int _columnIndexOfDecimalDigits = gr.d(_cursor, "decimal_digits");
            final int _columnIndexOfDateFormatPattern = gr.d(_cursor, "date_format_pattern");
            final int _columnIndexOfCurrencyFormatPattern = gr.d(_cursor, "currency_format_pattern");
            final int _columnIndexOfCode_1 = gr.d(_cursor, "languageCode");
            final int _columnIndexOfName = gr.d(_cursor, "languageName");
            // The invoice_* columns here feed DetailInfo. invoice_issue_date is also the sort key
            // of the grouping query, and invoice_updated_on the sort key of the single-invoice
            // query in invoke.
            final int _columnIndexOfInvoiceNumber = gr.d(_cursor, "invoice_number");
            final int _columnIndexOfInvoiceIssueDate = gr.d(_cursor, "invoice_issue_date");
            final int _columnIndexOfInvoiceCreatedOn = gr.d(_cursor, "invoice_created_on");
            final int _columnIndexOfInvoiceUpdatedOn = gr.d(_cursor, "invoice_updated_on");
            final int _columnIndexOfInvoiceDueDays = gr.d(_cursor, "invoice_due_days");
            final int _columnIndexOfInvoiceDueDate = gr.d(_cursor, "invoice_due_date");
            final int _columnIndexOfInvoicePoNumber = gr.d(_cursor, "invoice_po_number");
            final int _columnIndexOfInvoiceTitle = gr.d(_cursor, "invoice_title");
            final int _columnIndexOfInvoiceTitleForNumber = gr.d(_cursor, "invoice_title_for_number");
            final int _columnIndexOfInvoiceTo = gr.d(_cursor, "invoice_to_label");
            // client_id is the grouping key in mode 0, so in that mode each Invoice in the list
            // carries a different client id; client_business_id is a separate column from the
            // invoice's own business_id and is read independently.
            final int _columnIndexOfClientId = gr.d(_cursor, "client_id");
            final int _columnIndexOfClientBusinessId = gr.d(_cursor, "client_business_id");
            final int _columnIndexOfClientName = gr.d(_cursor, "client_name");
            final int _columnIndexOfClientEmail = gr.d(_cursor, "client_email");
            final int _columnIndexOfClientPhone = gr.d(_cursor, "client_phone");
            final int _columnIndexOfClientBillingAddressl1 = gr.d(_cursor, "client_billing_address_l1");
            final int _columnIndexOfClientBillingAddressl2 = gr.d(_cursor, "client_billing_address_l2");
            final int _columnIndexOfClientShippingAddressl1 = gr.d(_cursor, "client_shipping_address_l1");
            final int _columnIndexOfClientShippingAddressl2 = gr.d(_cursor, "client_shipping_address_l2");
            final int _columnIndexOfClientDetail = gr.d(_cursor, "client_detail");
            final int _columnIndexOfClientTaxName = gr.d(_cursor, "client_tax_name");
            final int _columnIndexOfClientTaxId = gr.d(_cursor, "client_tax_id");
            final int _columnIndexOfValue = gr.d(_cursor, "discount_value");
            final int _columnIndexOfType = gr.d(_cursor, "discount_type");
            // The five signature columns are tested together on each row to decide whether a
            // Signature exists. created_at is distinct from the business's created_on column;
            // pointing one index at the other column would mix a business timestamp into the
            // signature or the reverse.
            final int _columnIndexOfSignatureId = gr.d(_cursor, "signature_id");
            final int _columnIndexOfSignatureBusinessId = gr.d(_cursor, "signature_business_id");
            final int _columnIndexOfSignatureData = gr.d(_cursor, "signature_data");
            final int _columnIndexOfMakeAutoBold = gr.d(_cursor, "make_auto_bold");
            final int _columnIndexOfSignatureCreatedAt = gr.d(_cursor, "created_at");
            // Starts empty, so a business with no invoices yields an empty list rather than null.
            // Rows are appended in cursor order, which keeps the ordering given by the grouping
            // query.
            final List<Invoice> _result = new ArrayList<Invoice>();
            // One pass per row: the loop continues while z returns true, and each pass builds
            // exactly one Invoice, together with fresh nested objects, from the current row's
            // values.
            while (_cursor.z()) {
                final Invoice _item;
                final Business _tmpBusiness;
                final long _tmpBusinessId;
                _tmpBusinessId = _cursor.getLong(_columnIndexOfBusinessId);
                final String _tmpBusinessName;
                // These business text columns, unlike the tax name, tax id and the last
                // delivery-note and expense numbers further down, are read with no isNull check,
                // so whatever k yields for a SQL NULL is what the Business receives.
                _tmpBusinessName = _cursor.k(_columnIndexOfBusinessName);
                final String _tmpBusinessEmail;
                _tmpBusinessEmail = _cursor.k(_columnIndexOfBusinessEmail);
                final String _tmpBusinessPhone;
                _tmpBusinessPhone = _cursor.k(_columnIndexOfBusinessPhone);
                final String _tmpBusinessBillingAddressL1;
                _tmpBusinessBillingAddressL1 = _cursor.k(_columnIndexOfBusinessBillingAddressl1);
                final String _tmpBusinessBillingAddressL2;
                _tmpBusinessBillingAddressL2 = _cursor.k(_columnIndexOfBusinessBillingAddressl2);
                final String _tmpWebsite;
                _tmpWebsite = _cursor.k(_columnIndexOfWebsite);
                final String _tmpLastInvoiceNumber;
                _tmpLastInvoiceNumber = _cursor.k(_columnIndexOfLastInvoiceNumber);
                final String _tmpLastEstimateNumber;
                _tmpLastEstimateNumber = _cursor.k(_columnIndexOfLastEstimateNumber);
                final byte[] _tmpLogo;
                // The logo blob is optional: a SQL NULL yields a null array, and only a non-null
                // column is read through getBlob.
                if (_cursor.isNull(_columnIndexOfLogo)) {
                    _tmpLogo = null;
                } else {
                    _tmpLogo = _cursor.getBlob(_columnIndexOfLogo);
                }
                final boolean _tmpIsDefaultLogo;
                final int _tmp;
                // Flags are stored as integers and mean true for any nonzero value: 1 and 2 both
                // give true, 0 gives false. The same test turns the paid-stamp, approved-stamp,
                // archived and auto-bold columns into booleans below.
                _tmp = (int) (_cursor.getLong(_columnIndexOfIsDefaultLogo));
                _tmpIsDefaultLogo = _tmp != 0;
                final int _tmpDefaultDueDays;
                // The narrowing cast keeps the low 32 bits of the stored long, so a stored 30
                // stays 30; the same cast produces every int field read in this method.
                _tmpDefaultDueDays = (int) (_cursor.getLong(_columnIndexOfDefaultDueDays));
                final Template _tmpTemplate;
                final String _tmp_1;
                _tmp_1 = _cursor.k(_columnIndexOfTemplate);
                // The template is the only column decoded through an instance,
                // source.templateConverter, instead of a static method. It is called once for
                // every row, so any state that converter holds is shared by all rows and by every
                // call of this object.
                _tmpTemplate = source.templateConverter.parseTemplate(_tmp_1);
                final boolean _tmpPaidStampOnInvoice;
                final int _tmp_2;
                _tmp_2 = (int) (_cursor.getLong(_columnIndexOfPaidStampOnInvoice));
                _tmpPaidStampOnInvoice = _tmp_2 != 0;
                final boolean _tmpApprovedStampOnEstimate;
                final int _tmp_3;
                _tmp_3 = (int) (_cursor.getLong(_columnIndexOfApprovedStampOnEstimate));
                _tmpApprovedStampOnEstimate = _tmp_3 != 0;
                final long _tmpCreatedOn;
                // created_on and updated_on are the business's own timestamps, distinct from
                // invoice_created_on and invoice_updated_on read for DetailInfo; the
                // single-invoice query sorts on the invoice column, not on this one.
                _tmpCreatedOn = _cursor.getLong(_columnIndexOfCreatedOn);
                final long _tmpUpdatedOn;
                _tmpUpdatedOn = _cursor.getLong(_columnIndexOfUpdatedOn);
                final String _tmpBusinessTaxName;
                // These four business fields accept SQL NULL and map it to a Java null explicitly;
                // without the isNull check the NULL would be handed to k instead.
                if (_cursor.isNull(_columnIndexOfBusinessTaxName)) {
                    _tmpBusinessTaxName = null;
                } else {
                    _tmpBusinessTaxName = _cursor.k(_columnIndexOfBusinessTaxName);
                }
                final String _tmpBusinessTaxId;
                if (_cursor.isNull(_columnIndexOfBusinessTaxId)) {
                    _tmpBusinessTaxId = null;
                } else {
                    _tmpBusinessTaxId = _cursor.k(_columnIndexOfBusinessTaxId);
                }
                final String _tmpLastDeliveryNoteNumber;
                if (_cursor.isNull(_columnIndexOfLastDeliveryNoteNumber)) {
                    _tmpLastDeliveryNoteNumber = null;
                } else {
                    _tmpLastDeliveryNoteNumber = _cursor.k(_columnIndexOfLastDeliveryNoteNumber);
                }
                final String _tmpLastExpenseNumber;
                if (_cursor.isNull(_columnIndexOfLastExpenseNumber)) {
                    _tmpLastExpenseNumber = null;
                } else {
                    _tmpLastExpenseNumber = _cursor.k(_columnIndexOfLastExpenseNumber);
                }
                final CurrencyInfo _tmpCurrencyInfo;
                final String _tmpCountry;
                _tmpCountry = _cursor.k(_columnIndexOfCountry);
                final String _tmpCountry_1;
                _tmpCountry_1 = _cursor.k(_columnIndexOfCountryCode);
                final String _tmpCode;
                _tmpCode = _cursor.k(_columnIndexOfCode);
                final String _tmpSymbol;
                _tmpSymbol = _cursor.k(_columnIndexOfSymbol);
                final int _tmpFormat;
                _tmpFormat = (int) (_cursor.getLong(_columnIndexOfFormat));
                final int _tmpId;
                _tmpId = (int) (_cursor.getLong(_columnIndexOfId));
                final int _tmpDecimalDigits;
                _tmpDecimalDigits = (int) (_cursor.getLong(_columnIndexOfDecimalDigits));
                final String _tmpDateFormatPattern;
                _tmpDateFormatPattern = _cursor.k(_columnIndexOfDateFormatPattern);
                final String _tmpCurrencyFormatPattern;
                _tmpCurrencyFormatPattern = _cursor.k(_columnIndexOfCurrencyFormatPattern);
                // CurrencyInfo takes nine positional arguments in this order: currency_country,
                // country_code, currency_code, currency_symbol, currency_format, date_format,
                // decimal_digits, date_format_pattern, currency_format_pattern. Four Strings and
                // then three ints sit side by side, so reordering either the reads or the
                // constructor parameters would still compile and quietly shift values into the
                // wrong fields.
                _tmpCurrencyInfo = new CurrencyInfo(_tmpCountry,_tmpCountry_1,_tmpCode,_tmpSymbol,_tmpFormat,_tmpId,_tmpDecimalDigits,_tmpDateFormatPattern,_tmpCurrencyFormatPattern);
                final LanguageInfo _tmpLanguageInfo;
                final String _tmpCode_1;
                _tmpCode_1 = _cursor.k(_columnIndexOfCode_1);
                final String _tmpName;
                _tmpName = _cursor.k(_columnIndexOfName);
                // LanguageInfo is built from languageCode first, then languageName. These two
                // column names use camel case, unlike every other column here, and the lookups
                // only work if that spelling is kept.
                _tmpLanguageInfo = new LanguageInfo(_tmpCode_1,_tmpName);
                // Business receives 23 positional arguments, with the two nested info objects
                // second and third. Type checking only catches swaps between different types, so
                // the runs of Strings, booleans and longs must stay in the constructor's exact
                // order.
                _tmpBusiness = new Business(_tmpBusinessId,_tmpCurrencyInfo,_tmpLanguageInfo,_tmpBusinessName,_tmpBusinessEmail,_tmpBusinessPhone,_tmpBusinessBillingAddressL1,_tmpBusinessBillingAddressL2,_tmpWebsite,_tmpLastInvoiceNumber,_tmpLastEstimateNumber,_tmpLogo,_tmpIsDefaultLogo,_tmpDefaultDueDays,_tmpTemplate,_tmpPaidStampOnInvoice,_tmpApprovedStampOnEstimate,_tmpCreatedOn,_tmpUpdatedOn,_tmpBusinessTaxName,_tmpBusinessTaxId,_tmpLastDeliveryNoteNumber,_tmpLastExpenseNumber);
                final DetailInfo _tmpDetailInfo;
                final String _tmpInvoiceNumber;
                _tmpInvoiceNumber = _cursor.k(_columnIndexOfInvoiceNumber);
                final long _tmpInvoiceIssueDate;
                // Issue date, created, updated and due date are all read as longs with no isNull
                // check; only the due-day count is narrowed to int.
                _tmpInvoiceIssueDate = _cursor.getLong(_columnIndexOfInvoiceIssueDate);
                final long _tmpInvoiceCreatedOn;
                _tmpInvoiceCreatedOn = _cursor.getLong(_columnIndexOfInvoiceCreatedOn);
                final long _tmpInvoiceUpdatedOn;
                _tmpInvoiceUpdatedOn = _cursor.getLong(_columnIndexOfInvoiceUpdatedOn);
                final int _tmpInvoiceDueDays;
                _tmpInvoiceDueDays = (int) (_cursor.getLong(_columnIndexOfInvoiceDueDays));
                final long _tmpInvoiceDueDate;
                _tmpInvoiceDueDate = _cursor.getLong(_columnIndexOfInvoiceDueDate);
                final String _tmpInvoicePoNumber;
                _tmpInvoicePoNumber = _cursor.k(_columnIndexOfInvoicePoNumber);
                final String _tmpInvoiceTitle;
                _tmpInvoiceTitle = _cursor.k(_columnIndexOfInvoiceTitle);
                final String _tmpInvoiceTitleForNumber;
                // Title-for-number and the to-label are the two optional DetailInfo strings; each
                // becomes null when its column is SQL NULL.
                if (_cursor.isNull(_columnIndexOfInvoiceTitleForNumber)) {
                    _tmpInvoiceTitleForNumber = null;
                } else {
                    _tmpInvoiceTitleForNumber = _cursor.k(_columnIndexOfInvoiceTitleForNumber);
                }
                final String _tmpInvoiceTo;
                if (_cursor.isNull(_columnIndexOfInvoiceTo)) {
                    _tmpInvoiceTo = null;
                } else {
                    _tmpInvoiceTo = _cursor.k(_columnIndexOfInvoiceTo);
                }
                // DetailInfo gets ten positional arguments: number, issue date, created, updated,
                // due days, due date, PO number, title, title for number and to-label. Three of
                // the longs are adjacent, so a swap among them would compile without complaint.
                _tmpDetailInfo = new DetailInfo(_tmpInvoiceNumber,_tmpInvoiceIssueDate,_tmpInvoiceCreatedOn,_tmpInvoiceUpdatedOn,_tmpInvoiceDueDays,_tmpInvoiceDueDate,_tmpInvoicePoNumber,_tmpInvoiceTitle,_tmpInvoiceTitleForNumber,_tmpInvoiceTo);
                final Client _tmpClient;
                // Client is built through its no-arg constructor and setters, unlike Business and
                // DetailInfo; any setter call removed here leaves that field at whatever default
                // Client gives it.
                final Client _tmpClient_1 = new Client();

                final long _tmpClientId;
                _tmpClientId = _cursor.getLong(_columnIndexOfClientId);
                _tmpClient_1.setClientId(_tmpClientId);
                final long _tmpClientBusinessId;
                _tmpClientBusinessId = _cursor.getLong(_columnIndexOfClientBusinessId);
                _tmpClient_1.setClientBusinessId(_tmpClientBusinessId);
                final String _tmpClientName;
                _tmpClientName = _cursor.k(_columnIndexOfClientName);
                _tmpClient_1.setClientName(_tmpClientName);
                final String _tmpClientEmail;
                _tmpClientEmail = _cursor.k(_columnIndexOfClientEmail);
                _tmpClient_1.setClientEmail(_tmpClientEmail);
                final String _tmpClientPhone;
                _tmpClientPhone = _cursor.k(_columnIndexOfClientPhone);
                _tmpClient_1.setClientPhone(_tmpClientPhone);
                final String _tmpClientBillingAddressL1;
                _tmpClientBillingAddressL1 = _cursor.k(_columnIndexOfClientBillingAddressl1);
                _tmpClient_1.setClientBillingAddressL1(_tmpClientBillingAddressL1);
                final String _tmpClientBillingAddressL2;
                _tmpClientBillingAddressL2 = _cursor.k(_columnIndexOfClientBillingAddressl2);
                _tmpClient_1.setClientBillingAddressL2(_tmpClientBillingAddressL2);
                final String _tmpClientShippingAddressL1;
                _tmpClientShippingAddressL1 = _cursor.k(_columnIndexOfClientShippingAddressl1);
                _tmpClient_1.setClientShippingAddressL1(_tmpClientShippingAddressL1);
                final String _tmpClientShippingAddressL2;
                _tmpClientShippingAddressL2 = _cursor.k(_columnIndexOfClientShippingAddressl2);
                _tmpClient_1.setClientShippingAddressL2(_tmpClientShippingAddressL2);
                final String _tmpClientDetail;
                _tmpClientDetail = _cursor.k(_columnIndexOfClientDetail);
                _tmpClient_1.setClientDetail(_tmpClientDetail);


                // Tax name and tax id are the only client fields checked for SQL NULL; a NULL
                // reaches the setter as null.
                if (_cursor.isNull(_columnIndexOfClientTaxName)) {
                    _tmpClient_1.setClientTaxName(null);
                } else {
                    _tmpClient_1.setClientTaxName(_cursor.k(_columnIndexOfClientTaxName));
                }
                if (_cursor.isNull(_columnIndexOfClientTaxId)) {
                    _tmpClient_1.setClientTaxId(null);
                } else {
                    _tmpClient_1.setClientTaxId(_cursor.k(_columnIndexOfClientTaxId));
                }
                // _tmpClient is only a second reference to the same Client object, so nothing is
                // copied.
                _tmpClient = _tmpClient_1;
                final Discount _tmpDiscount;
                final BigDecimal _tmpValue;
                // Discount value and type are read from their own columns without an isNull check
                // and converted by static helpers, Converters.parseBigDecimal for the amount and
                // AttachmentConverter.toDiscountType for the type, then paired in a new Discount
                // for every row.
                _tmpValue = Converters.parseBigDecimal(_cursor.k(_columnIndexOfValue));
                final DiscountType _tmpType;
                _tmpType = AttachmentConverter.toDiscountType(_cursor.k(_columnIndexOfType));
                _tmpDiscount = new Discount(_tmpValue,_tmpType);
                final Signature _tmpSignature;
                // A Signature is left null only when all five signature columns are SQL NULL at
                // once. If even one holds a value, say signature_id is 12 and the other four are
                // NULL, the else branch runs and reads all five through getLong and getBlob, so a
                // partly filled signature still yields a Signature object.
                if (_cursor.isNull(_columnIndexOfSignatureId) && _cursor.isNull(_columnIndexOfSignatureBusinessId) && _cursor.isNull(_columnIndexOfSignatureData) && _cursor.isNull(_columnIndexOfMakeAutoBold) && _cursor.isNull(_columnIndexOfSignatureCreatedAt)) {
                    _tmpSignature = null;
                } else {
                    final long _tmpId_1;
                    _tmpId_1 = _cursor.getLong(_columnIndexOfSignatureId);
                    final long _tmpBusinessId_1;
                    _tmpBusinessId_1 = _cursor.getLong(_columnIndexOfSignatureBusinessId);
                    final byte[] _tmpSignature_1;
                    // The signature data has no null check of its own; in the partly filled case
                    // it holds whatever getBlob returns for that column.
                    _tmpSignature_1 = _cursor.getBlob(_columnIndexOfSignatureData);
                    final boolean _tmpHasAutoBoldSignature;
                    final int _tmp_4;
                    _tmp_4 = (int) (_cursor.getLong(_columnIndexOfMakeAutoBold));
                    _tmpHasAutoBoldSignature = _tmp_4 != 0;
                    final long _tmpCreatedAt;
                    _tmpCreatedAt = _cursor.getLong(_columnIndexOfSignatureCreatedAt);
                    _tmpSignature = new Signature(_tmpId_1,_tmpBusinessId_1,_tmpSignature_1,_tmpHasAutoBoldSignature,_tmpCreatedAt);
                }
                // The Invoice starts empty and gets every field through setters; the nested values
                // built above are attached only at the end, after the money, list and status
                // fields.
                _item = new Invoice();
                final long _tmpInvoiceId;
                _tmpInvoiceId = _cursor.getLong(_columnIndexOfInvoiceId);
                _item.setInvoiceId(_tmpInvoiceId);
                final String _tmp_5;
                _tmp_5 = _cursor.k(_columnIndexOfItems);
                // The item list comes from one text column decoded by Converters.toItemList. The
                // other list-valued columns, taxes, payment methods, terms, attachments and notes,
                // follow the same pattern of one column decoded by one converter call.
                _item.setItems(Converters.toItemList(_tmp_5));
                final BigDecimal _tmpSubTotalAmount;
                final String _tmp_6;
                _tmp_6 = _cursor.k(_columnIndexOfSubTotalAmount);
                // Money amounts are stored as text and returned as BigDecimal. Subtotal, total,
                // tax, discount and shipping are read without an isNull check, while advance,
                // balance due and round-off further down are checked for NULL first.
                _tmpSubTotalAmount = Converters.parseBigDecimal(_tmp_6);
                _item.setSubTotalAmount(_tmpSubTotalAmount);
                final BigDecimal _tmpTotalAmount;
                final String _tmp_7;
                _tmp_7 = _cursor.k(_columnIndexOfTotalAmount);
                _tmpTotalAmount = Converters.parseBigDecimal(_tmp_7);
                _item.setTotalAmount(_tmpTotalAmount);
                final BigDecimal _tmpTotalTaxAmount;
                final String _tmp_8;
                _tmp_8 = _cursor.k(_columnIndexOfTotalTaxAmount);
                _tmpTotalTaxAmount = Converters.parseBigDecimal(_tmp_8);
                _item.setTotalTaxAmount(_tmpTotalTaxAmount);
                final BigDecimal _tmpTotalDiscountAmount;
                final String _tmp_9;
                _tmp_9 = _cursor.k(_columnIndexOfTotalDiscountAmount);
                _tmpTotalDiscountAmount = Converters.parseBigDecimal(_tmp_9);
                _item.setTotalDiscountAmount(_tmpTotalDiscountAmount);
                final BigDecimal _tmpTotalShippingAmount;
                final String _tmp_10;
                _tmp_10 = _cursor.k(_columnIndexOfTotalShippingAmount);
                _tmpTotalShippingAmount = Converters.parseBigDecimal(_tmp_10);
                _item.setTotalShippingAmount(_tmpTotalShippingAmount);
                final String _tmp_11;
                _tmp_11 = _cursor.k(_columnIndexOfTaxList);
                // Tax list and terms both go through TaxListConverter, while payment methods use
                // Converters; each decoder receives the raw column text and its result is set
                // directly on the Invoice.
                _item.setTaxList(TaxListConverter.toTaxList(_tmp_11));
                final String _tmpPaymentMethodList;
                _tmpPaymentMethodList = _cursor.k(_columnIndexOfPaymentMethodList);
                _item.setPaymentMethodList(Converters.toPaymentMethodList(_tmpPaymentMethodList));
                final String _tmp_13;
                _tmp_13 = _cursor.k(_columnIndexOfTermsConditionsList);
                _item.setTermsConditionsList(TaxListConverter.toTermsConditionsList(_tmp_13));
                // The status text goes from the column straight into
                // InvoiceStatusConverter.toInvoiceStatus in a single expression, with no isNull
                // check.
                _item.setInvoiceStatus(InvoiceStatusConverter.toInvoiceStatus(_cursor.k(_columnIndexOfInvoiceStatus)));
                final BigDecimal _tmpPartiallyPaidAmount;
                _tmpPartiallyPaidAmount = Converters.parseBigDecimal(_cursor.k(_columnIndexOfPartiallyPaidAmount));
                _item.setPartiallyPaidAmount(_tmpPartiallyPaidAmount);
                final int _tmpExportCount;
                _tmpExportCount = (int) (_cursor.getLong(_columnIndexOfExportCount));
                _item.setExportCount(_tmpExportCount);
                final BigDecimal _tmpTotalAdvanceAmount;
                final String _tmp_14;
                // Unlike the amounts above, this column may be NULL, and the null is then passed
                // to parseBigDecimal as is, so that method alone decides what the field holds for
                // an invoice with no advance; balance due and round-off amount are handled the
                // same way.
                if (_cursor.isNull(_columnIndexOfTotalAdvanceAmount)) {
                    _tmp_14 = null;
                } else {
                    _tmp_14 = _cursor.k(_columnIndexOfTotalAdvanceAmount);
                }
                _tmpTotalAdvanceAmount = Converters.parseBigDecimal(_tmp_14);
                _item.setTotalAdvanceAmount(_tmpTotalAdvanceAmount);
                final BigDecimal _tmpTotalBalanceDue;
                final String _tmp_15;
                if (_cursor.isNull(_columnIndexOfTotalBalanceDue)) {
                    _tmp_15 = null;
                } else {
                    _tmp_15 = _cursor.k(_columnIndexOfTotalBalanceDue);
                }
                _tmpTotalBalanceDue = Converters.parseBigDecimal(_tmp_15);
                _item.setTotalBalanceDue(_tmpTotalBalanceDue);
                final String _tmp_16;
                if (_cursor.isNull(_columnIndexOfAttachments)) {
                    _tmp_16 = null;
                } else {
                    _tmp_16 = _cursor.k(_columnIndexOfAttachments);
                }
                _item.setAttachments(AttachmentConverter.toAttachments(_tmp_16));
                // A NULL uuid becomes null on the Invoice; otherwise the text is stored as read.
                if (_cursor.isNull(_columnIndexOfUuid)) {
                    _item.setUuid(null);
                } else {
                    _item.setUuid(_cursor.k(_columnIndexOfUuid));
                }
                final BigDecimal _tmpRoundOffAmount;
                final String _tmp_17;
                if (_cursor.isNull(_columnIndexOfRoundOffAmount)) {
                    _tmp_17 = null;
                } else {
                    _tmp_17 = _cursor.k(_columnIndexOfRoundOffAmount);
                }
                _tmpRoundOffAmount = Converters.parseBigDecimal(_tmp_17);
                _item.setRoundOffAmount(_tmpRoundOffAmount);
                final String _tmp_18;
                if (_cursor.isNull(_columnIndexOfRoundOffMethod)) {
                    _tmp_18 = null;
                } else {
                    _tmp_18 = _cursor.k(_columnIndexOfRoundOffMethod);
                }
                // The round-off method text, possibly null, is decoded by
                // NoteListConverter.toRoundOffMethod, the same class that decodes the note list
                // below.
                _item.setRoundOffMethod(NoteListConverter.toRoundOffMethod(_tmp_18));
                final boolean _tmpIsArchived;
                final int _tmp_19;
                _tmp_19 = (int) (_cursor.getLong(_columnIndexOfIsArchived));
                _tmpIsArchived = _tmp_19 != 0;
                _item.setArchived(_tmpIsArchived);
                final long _tmpArchivedOn;
                // archived_on and paid_on are read as plain longs with no isNull check, whatever
                // the archived flag or the status says; nothing here checks them against each
                // other.
                _tmpArchivedOn = _cursor.getLong(_columnIndexOfArchivedOn);
                _item.setArchivedOn(_tmpArchivedOn);
                final long _tmpPaidOn;
                _tmpPaidOn = _cursor.getLong(_columnIndexOfPaidOn);
                _item.setPaidOn(_tmpPaidOn);
                final String _tmp_20;
                if (_cursor.isNull(_columnIndexOfNotes)) {
                    _tmp_20 = null;
                } else {
                    _tmp_20 = _cursor.k(_columnIndexOfNotes);
                }
                _item.setNoteList(NoteListConverter.toNoteList(_tmp_20));
                // The nested parts are attached last. Each Invoice gets its own Business,
                // DetailInfo, Client and Discount objects, created on this pass, so changing one
                // returned invoice's business or client does not change another's.
                _item.setBusinessInfo(_tmpBusiness);
                _item.setInvoiceDetail(_tmpDetailInfo);
                _item.setClientInfo(_tmpClient);
                _item.setDiscount(_tmpDiscount);
                _item.setSignature(_tmpSignature);
                // The list is returned after the loop ends; since the return sits inside try, the
                // finally closes the cursor before the caller receives the list.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Called with the wi2 as Object. Mode 0 delegates to the per-client method; every other mode
     * runs the single-invoice query inline. The return type is Object, so callers must cast to
     * List or to Invoice according to the mode given at construction.
     */
    @Override
    public final Object invoke(Object __db) {
        // This try wraps both branches, so any Throwable, checked or not, from the cast, the query
        // or a converter reaches the catch below.
        try {
            switch (mode) {
                case 0:
                    return loadFirstInvoicePerClient(__db);
                // Taken for every mode other than 0. It builds at most one Invoice with the same
                // column reads as the per-client method; the two copies share no code, so a schema
                // or constructor change must be made in both.
                default: {
                    final wi2 _db = (wi2) __db;
                    // Sorting by invoice_updated_on descending and keeping one row yields the most
                    // recently updated invoice. Example: invoices updated at 100, 300 and 200 give
                    // the one at 300. If two rows share the top value, the query names no
                    // tie-breaker, so the database decides which one comes back.
                    final cj2 _cursor = _db.B("SELECT * FROM invoices WHERE business_id=? ORDER BY invoice_updated_on DESC LIMIT 1");
                    // Declared before try so it can be returned after the finally closes the
                    // cursor; it stays null when no row matches.
                    Invoice _result = null;
                    try {
                        int _argIndex = 1;
                        // As in the per-client query, the single placeholder at index 1 pairs with
                        // mBusinessId.
                        _cursor.g(_argIndex, mBusinessId);
                        // Same name-based lookups as the per-client method, resolved even though
                        // at most one row is read; each string must name a column of the invoices
                        // table.
                        final int _columnIndexOfInvoiceId = gr.d(_cursor, "invoice_id");
                        final int _columnIndexOfItems = gr.d(_cursor, "item_list");
                        final int _columnIndexOfSubTotalAmount = gr.d(_cursor, "subtotal_amount");
                        final int _columnIndexOfTotalAmount = gr.d(_cursor, "total_amount");
                        final int _columnIndexOfTotalTaxAmount = gr.d(_cursor, "total_tax_amount");
                        final int _columnIndexOfTotalDiscountAmount = gr.d(_cursor, "total_discount_amount");
                        final int _columnIndexOfTotalShippingAmount = gr.d(_cursor, "total_shipping_amount");
                        final int _columnIndexOfTaxList = gr.d(_cursor, "tax_list");
                        final int _columnIndexOfPaymentMethodList = gr.d(_cursor, "payment_method_list");
                        final int _columnIndexOfTermsConditionsList = gr.d(_cursor, "terms_conditions_list");
                        final int _columnIndexOfInvoiceStatus = gr.d(_cursor, "invoice_status");
                        final int _columnIndexOfPartiallyPaidAmount = gr.d(_cursor, "partially_paid_amount");
                        final int _columnIndexOfExportCount = gr.d(_cursor, "export_count");
                        final int _columnIndexOfTotalAdvanceAmount = gr.d(_cursor, "total_advance_amount");
                        final int _columnIndexOfTotalBalanceDue = gr.d(_cursor, "total_balance_due");
                        final int _columnIndexOfAttachments = gr.d(_cursor, "attachments");
                        final int _columnIndexOfUuid = gr.d(_cursor, "uuid");
                        final int _columnIndexOfRoundOffAmount = gr.d(_cursor, "round_off_amount");
                        final int _columnIndexOfRoundOffMethod = gr.d(_cursor, "round_off_method");
                        final int _columnIndexOfIsArchived = gr.d(_cursor, "is_archived");
                        final int _columnIndexOfArchivedOn = gr.d(_cursor, "archived_on");
                        final int _columnIndexOfPaidOn = gr.d(_cursor, "paid_on");
                        final int _columnIndexOfNotes = gr.d(_cursor, "note_list");
                        final int _columnIndexOfBusinessId = gr.d(_cursor, "business_id");
                        final int _columnIndexOfBusinessName = gr.d(_cursor, "business_name");
                        final int _columnIndexOfBusinessEmail = gr.d(_cursor, "business_email");
                        final int _columnIndexOfBusinessPhone = gr.d(_cursor, "business_phone");
                        final int _columnIndexOfBusinessBillingAddressl1 = gr.d(_cursor, "business_billing_address_l1");
                        final int _columnIndexOfBusinessBillingAddressl2 = gr.d(_cursor, "business_billing_address_l2");
                        final int _columnIndexOfWebsite = gr.d(_cursor, "business_website");
                        final int _columnIndexOfLastInvoiceNumber = gr.d(_cursor, "last_invoice_number");
                        final int _columnIndexOfLastEstimateNumber = gr.d(_cursor, "last_estimate_number");
                        final int _columnIndexOfLogo = gr.d(_cursor, "business_logo");
                        final int _columnIndexOfIsDefaultLogo = gr.d(_cursor, "is_default_logo");
                        final int _columnIndexOfDefaultDueDays = gr.d(_cursor, "default_due_days");
                        final int _columnIndexOfTemplate = gr.d(_cursor, "template");
                        final int _columnIndexOfPaidStampOnInvoice = gr.d(_cursor, "paid_stamp_on_invoice");
                        final int _columnIndexOfApprovedStampOnEstimate = gr.d(_cursor, "approved_stamp_on_estimate");
                        final int _columnIndexOfCreatedOn = gr.d(_cursor, "created_on");
                        final int _columnIndexOfUpdatedOn = gr.d(_cursor, "updated_on");
                        final int _columnIndexOfBusinessTaxName = gr.d(_cursor, "business_tax_name");
                        final int _columnIndexOfBusinessTaxId = gr.d(_cursor, "business_tax_id");
                        final int _columnIndexOfLastDeliveryNoteNumber = gr.d(_cursor, "last_delivery_note_number");
                        final int _columnIndexOfLastExpenseNumber = gr.d(_cursor, "last_expense_number");
                        final int _columnIndexOfCountry = gr.d(_cursor, "currency_country");
                        final int _columnIndexOfCountryCode = gr.d(_cursor, "country_code");
                        final int _columnIndexOfCode = gr.d(_cursor, "currency_code");
                        final int _columnIndexOfSymbol = gr.d(_cursor, "currency_symbol");
                        final int _columnIndexOfFormat = gr.d(_cursor, "currency_format");
                        final int _columnIndexOfId = gr.d(_cursor, "date_format");
                        final int _columnIndexOfDecimalDigits = gr.d(_cursor, "decimal_digits");
                        final int _columnIndexOfDateFormatPattern = gr.d(_cursor, "date_format_pattern");
                        final int _columnIndexOfCurrencyFormatPattern = gr.d(_cursor, "currency_format_pattern");
                        final int _columnIndexOfCode_1 = gr.d(_cursor, "languageCode");
                        final int _columnIndexOfName = gr.d(_cursor, "languageName");
                        final int _columnIndexOfInvoiceNumber = gr.d(_cursor, "invoice_number");
                        final int _columnIndexOfInvoiceIssueDate = gr.d(_cursor, "invoice_issue_date");
                        final int _columnIndexOfInvoiceCreatedOn = gr.d(_cursor, "invoice_created_on");
                        final int _columnIndexOfInvoiceUpdatedOn = gr.d(_cursor, "invoice_updated_on");
                        final int _columnIndexOfInvoiceDueDays = gr.d(_cursor, "invoice_due_days");
                        final int _columnIndexOfInvoiceDueDate = gr.d(_cursor, "invoice_due_date");
                        final int _columnIndexOfInvoicePoNumber = gr.d(_cursor, "invoice_po_number");
                        final int _columnIndexOfInvoiceTitle = gr.d(_cursor, "invoice_title");
                        final int _columnIndexOfInvoiceTitleForNumber = gr.d(_cursor, "invoice_title_for_number");
                        final int _columnIndexOfInvoiceTo = gr.d(_cursor, "invoice_to_label");
                        final int _columnIndexOfClientId = gr.d(_cursor, "client_id");
                        final int _columnIndexOfClientBusinessId = gr.d(_cursor, "client_business_id");
                        final int _columnIndexOfClientName = gr.d(_cursor, "client_name");
                        final int _columnIndexOfClientEmail = gr.d(_cursor, "client_email");
                        final int _columnIndexOfClientPhone = gr.d(_cursor, "client_phone");
                        final int _columnIndexOfClientBillingAddressl1 = gr.d(_cursor, "client_billing_address_l1");
                        final int _columnIndexOfClientBillingAddressl2 = gr.d(_cursor, "client_billing_address_l2");
                        final int _columnIndexOfClientShippingAddressl1 = gr.d(_cursor, "client_shipping_address_l1");
                        final int _columnIndexOfClientShippingAddressl2 = gr.d(_cursor, "client_shipping_address_l2");
                        final int _columnIndexOfClientDetail = gr.d(_cursor, "client_detail");
                        final int _columnIndexOfClientTaxName = gr.d(_cursor, "client_tax_name");
                        final int _columnIndexOfClientTaxId = gr.d(_cursor, "client_tax_id");
                        final int _columnIndexOfValue = gr.d(_cursor, "discount_value");
                        final int _columnIndexOfType = gr.d(_cursor, "discount_type");
                        final int _columnIndexOfSignatureId = gr.d(_cursor, "signature_id");
                        final int _columnIndexOfSignatureBusinessId = gr.d(_cursor, "signature_business_id");
                        final int _columnIndexOfSignatureData = gr.d(_cursor, "signature_data");
                        final int _columnIndexOfMakeAutoBold = gr.d(_cursor, "make_auto_bold");
                        final int _columnIndexOfSignatureCreatedAt = gr.d(_cursor, "created_at");
                        // An if replaces the loop because LIMIT 1 allows at most one row; when z
                        // returns false nothing is built and null is returned.
                        if (_cursor.z()) {
                            final Invoice _item;
                            final Business _tmpBusiness;
                            final long _tmpBusinessId;
                            _tmpBusinessId = _cursor.getLong(_columnIndexOfBusinessId);
                            final String _tmpBusinessName;
                            _tmpBusinessName = _cursor.k(_columnIndexOfBusinessName);
                            final String _tmpBusinessEmail;
                            _tmpBusinessEmail = _cursor.k(_columnIndexOfBusinessEmail);
                            final String _tmpBusinessPhone;
                            _tmpBusinessPhone = _cursor.k(_columnIndexOfBusinessPhone);
                            final String _tmpBusinessBillingAddressL1;
                            _tmpBusinessBillingAddressL1 = _cursor.k(_columnIndexOfBusinessBillingAddressl1);
                            final String _tmpBusinessBillingAddressL2;
                            _tmpBusinessBillingAddressL2 = _cursor.k(_columnIndexOfBusinessBillingAddressl2);
                            final String _tmpWebsite;
                            _tmpWebsite = _cursor.k(_columnIndexOfWebsite);
                            final String _tmpLastInvoiceNumber;
                            _tmpLastInvoiceNumber = _cursor.k(_columnIndexOfLastInvoiceNumber);
                            final String _tmpLastEstimateNumber;
                            _tmpLastEstimateNumber = _cursor.k(_columnIndexOfLastEstimateNumber);
                            final byte[] _tmpLogo;
                            if (_cursor.isNull(_columnIndexOfLogo)) {
                                _tmpLogo = null;
                            } else {
                                _tmpLogo = _cursor.getBlob(_columnIndexOfLogo);
                            }
                            final boolean _tmpIsDefaultLogo;
                            final int _tmp;
                            _tmp = (int) (_cursor.getLong(_columnIndexOfIsDefaultLogo));
                            _tmpIsDefaultLogo = _tmp != 0;
                            final int _tmpDefaultDueDays;
                            _tmpDefaultDueDays = (int) (_cursor.getLong(_columnIndexOfDefaultDueDays));
                            final Template _tmpTemplate;
                            final String _tmp_1;
                            _tmp_1 = _cursor.k(_columnIndexOfTemplate);
                            // As in the list path, a null source fails here, but only when a row
                            // exists; with no invoices this branch returns null without touching
                            // source.
                            _tmpTemplate = source.templateConverter.parseTemplate(_tmp_1);
                            final boolean _tmpPaidStampOnInvoice;
                            final int _tmp_2;
                            _tmp_2 = (int) (_cursor.getLong(_columnIndexOfPaidStampOnInvoice));
                            _tmpPaidStampOnInvoice = _tmp_2 != 0;
                            final boolean _tmpApprovedStampOnEstimate;
                            final int _tmp_3;
                            _tmp_3 = (int) (_cursor.getLong(_columnIndexOfApprovedStampOnEstimate));
                            _tmpApprovedStampOnEstimate = _tmp_3 != 0;
                            final long _tmpCreatedOn;
                            _tmpCreatedOn = _cursor.getLong(_columnIndexOfCreatedOn);
                            final long _tmpUpdatedOn;
                            _tmpUpdatedOn = _cursor.getLong(_columnIndexOfUpdatedOn);
                            final String _tmpBusinessTaxName;
                            if (_cursor.isNull(_columnIndexOfBusinessTaxName)) {
                                _tmpBusinessTaxName = null;
                            } else {
                                _tmpBusinessTaxName = _cursor.k(_columnIndexOfBusinessTaxName);
                            }
                            final String _tmpBusinessTaxId;
                            if (_cursor.isNull(_columnIndexOfBusinessTaxId)) {
                                _tmpBusinessTaxId = null;
                            } else {
                                _tmpBusinessTaxId = _cursor.k(_columnIndexOfBusinessTaxId);
                            }
                            final String _tmpLastDeliveryNoteNumber;
                            if (_cursor.isNull(_columnIndexOfLastDeliveryNoteNumber)) {
                                _tmpLastDeliveryNoteNumber = null;
                            } else {
                                _tmpLastDeliveryNoteNumber = _cursor.k(_columnIndexOfLastDeliveryNoteNumber);
                            }
                            final String _tmpLastExpenseNumber;
                            if (_cursor.isNull(_columnIndexOfLastExpenseNumber)) {
                                _tmpLastExpenseNumber = null;
                            } else {
                                _tmpLastExpenseNumber = _cursor.k(_columnIndexOfLastExpenseNumber);
                            }
                            final CurrencyInfo _tmpCurrencyInfo;
                            final String _tmpCountry;
                            _tmpCountry = _cursor.k(_columnIndexOfCountry);
                            final String _tmpCountry_1;
                            _tmpCountry_1 = _cursor.k(_columnIndexOfCountryCode);
                            final String _tmpCode;
                            _tmpCode = _cursor.k(_columnIndexOfCode);
                            final String _tmpSymbol;
                            _tmpSymbol = _cursor.k(_columnIndexOfSymbol);
                            final int _tmpFormat;
                            _tmpFormat = (int) (_cursor.getLong(_columnIndexOfFormat));
                            final int _tmpId;
                            _tmpId = (int) (_cursor.getLong(_columnIndexOfId));
                            final int _tmpDecimalDigits;
                            _tmpDecimalDigits = (int) (_cursor.getLong(_columnIndexOfDecimalDigits));
                            final String _tmpDateFormatPattern;
                            _tmpDateFormatPattern = _cursor.k(_columnIndexOfDateFormatPattern);
                            final String _tmpCurrencyFormatPattern;
                            _tmpCurrencyFormatPattern = _cursor.k(_columnIndexOfCurrencyFormatPattern);
                            _tmpCurrencyInfo = new CurrencyInfo(_tmpCountry,_tmpCountry_1,_tmpCode,_tmpSymbol,_tmpFormat,_tmpId,_tmpDecimalDigits,_tmpDateFormatPattern,_tmpCurrencyFormatPattern);
                            final LanguageInfo _tmpLanguageInfo;
                            final String _tmpCode_1;
                            _tmpCode_1 = _cursor.k(_columnIndexOfCode_1);
                            final String _tmpName;
                            _tmpName = _cursor.k(_columnIndexOfName);
                            _tmpLanguageInfo = new LanguageInfo(_tmpCode_1,_tmpName);
                            // Same 23 positional Business arguments as in the per-client method;
                            // any change to the Business, CurrencyInfo or DetailInfo parameters
                            // has to be mirrored there.
                            _tmpBusiness = new Business(_tmpBusinessId,_tmpCurrencyInfo,_tmpLanguageInfo,_tmpBusinessName,_tmpBusinessEmail,_tmpBusinessPhone,_tmpBusinessBillingAddressL1,_tmpBusinessBillingAddressL2,_tmpWebsite,_tmpLastInvoiceNumber,_tmpLastEstimateNumber,_tmpLogo,_tmpIsDefaultLogo,_tmpDefaultDueDays,_tmpTemplate,_tmpPaidStampOnInvoice,_tmpApprovedStampOnEstimate,_tmpCreatedOn,_tmpUpdatedOn,_tmpBusinessTaxName,_tmpBusinessTaxId,_tmpLastDeliveryNoteNumber,_tmpLastExpenseNumber);
                            final DetailInfo _tmpDetailInfo;
                            final String _tmpInvoiceNumber;
                            _tmpInvoiceNumber = _cursor.k(_columnIndexOfInvoiceNumber);
                            final long _tmpInvoiceIssueDate;
                            _tmpInvoiceIssueDate = _cursor.getLong(_columnIndexOfInvoiceIssueDate);
                            final long _tmpInvoiceCreatedOn;
                            _tmpInvoiceCreatedOn = _cursor.getLong(_columnIndexOfInvoiceCreatedOn);
                            final long _tmpInvoiceUpdatedOn;
                            _tmpInvoiceUpdatedOn = _cursor.getLong(_columnIndexOfInvoiceUpdatedOn);
                            final int _tmpInvoiceDueDays;
                            _tmpInvoiceDueDays = (int) (_cursor.getLong(_columnIndexOfInvoiceDueDays));
                            final long _tmpInvoiceDueDate;
                            _tmpInvoiceDueDate = _cursor.getLong(_columnIndexOfInvoiceDueDate);
                            final String _tmpInvoicePoNumber;
                            _tmpInvoicePoNumber = _cursor.k(_columnIndexOfInvoicePoNumber);
                            final String _tmpInvoiceTitle;
                            _tmpInvoiceTitle = _cursor.k(_columnIndexOfInvoiceTitle);
                            final String _tmpInvoiceTitleForNumber;
                            if (_cursor.isNull(_columnIndexOfInvoiceTitleForNumber)) {
                                _tmpInvoiceTitleForNumber = null;
                            } else {
                                _tmpInvoiceTitleForNumber = _cursor.k(_columnIndexOfInvoiceTitleForNumber);
                            }
                            final String _tmpInvoiceTo;
                            if (_cursor.isNull(_columnIndexOfInvoiceTo)) {
                                _tmpInvoiceTo = null;
                            } else {
                                _tmpInvoiceTo = _cursor.k(_columnIndexOfInvoiceTo);
                            }
                            _tmpDetailInfo = new DetailInfo(_tmpInvoiceNumber,_tmpInvoiceIssueDate,_tmpInvoiceCreatedOn,_tmpInvoiceUpdatedOn,_tmpInvoiceDueDays,_tmpInvoiceDueDate,_tmpInvoicePoNumber,_tmpInvoiceTitle,_tmpInvoiceTitleForNumber,_tmpInvoiceTo);
                            final Client _tmpClient;
                            final Client _tmpClient_1 = new Client();

                            final long _tmpClientId;
                            _tmpClientId = _cursor.getLong(_columnIndexOfClientId);
                            _tmpClient_1.setClientId(_tmpClientId);
                            final long _tmpClientBusinessId;
                            _tmpClientBusinessId = _cursor.getLong(_columnIndexOfClientBusinessId);
                            _tmpClient_1.setClientBusinessId(_tmpClientBusinessId);
                            final String _tmpClientName;
                            _tmpClientName = _cursor.k(_columnIndexOfClientName);
                            _tmpClient_1.setClientName(_tmpClientName);
                            final String _tmpClientEmail;
                            _tmpClientEmail = _cursor.k(_columnIndexOfClientEmail);
                            _tmpClient_1.setClientEmail(_tmpClientEmail);
                            final String _tmpClientPhone;
                            _tmpClientPhone = _cursor.k(_columnIndexOfClientPhone);
                            _tmpClient_1.setClientPhone(_tmpClientPhone);
                            final String _tmpClientBillingAddressL1;
                            _tmpClientBillingAddressL1 = _cursor.k(_columnIndexOfClientBillingAddressl1);
                            _tmpClient_1.setClientBillingAddressL1(_tmpClientBillingAddressL1);
                            final String _tmpClientBillingAddressL2;
                            _tmpClientBillingAddressL2 = _cursor.k(_columnIndexOfClientBillingAddressl2);
                            _tmpClient_1.setClientBillingAddressL2(_tmpClientBillingAddressL2);
                            final String _tmpClientShippingAddressL1;
                            _tmpClientShippingAddressL1 = _cursor.k(_columnIndexOfClientShippingAddressl1);
                            _tmpClient_1.setClientShippingAddressL1(_tmpClientShippingAddressL1);
                            final String _tmpClientShippingAddressL2;
                            _tmpClientShippingAddressL2 = _cursor.k(_columnIndexOfClientShippingAddressl2);
                            _tmpClient_1.setClientShippingAddressL2(_tmpClientShippingAddressL2);
                            final String _tmpClientDetail;
                            _tmpClientDetail = _cursor.k(_columnIndexOfClientDetail);
                            _tmpClient_1.setClientDetail(_tmpClientDetail);


                            if (_cursor.isNull(_columnIndexOfClientTaxName)) {
                                _tmpClient_1.setClientTaxName(null);
                            } else {
                                _tmpClient_1.setClientTaxName(_cursor.k(_columnIndexOfClientTaxName));
                            }
                            if (_cursor.isNull(_columnIndexOfClientTaxId)) {
                                _tmpClient_1.setClientTaxId(null);
                            } else {
                                _tmpClient_1.setClientTaxId(_cursor.k(_columnIndexOfClientTaxId));
                            }
                            _tmpClient = _tmpClient_1;
                            final Discount _tmpDiscount;
                            final BigDecimal _tmpValue;
                            _tmpValue = Converters.parseBigDecimal(_cursor.k(_columnIndexOfValue));
                            final DiscountType _tmpType;
                            _tmpType = AttachmentConverter.toDiscountType(_cursor.k(_columnIndexOfType));
                            _tmpDiscount = new Discount(_tmpValue,_tmpType);
                            final Signature _tmpSignature;
                            // The same all-five-NULL rule decides whether this invoice carries a
                            // Signature.
                            if (_cursor.isNull(_columnIndexOfSignatureId) && _cursor.isNull(_columnIndexOfSignatureBusinessId) && _cursor.isNull(_columnIndexOfSignatureData) && _cursor.isNull(_columnIndexOfMakeAutoBold) && _cursor.isNull(_columnIndexOfSignatureCreatedAt)) {
                                _tmpSignature = null;
                            } else {
                                final long _tmpId_1;
                                _tmpId_1 = _cursor.getLong(_columnIndexOfSignatureId);
                                final long _tmpBusinessId_1;
                                _tmpBusinessId_1 = _cursor.getLong(_columnIndexOfSignatureBusinessId);
                                final byte[] _tmpSignature_1;
                                _tmpSignature_1 = _cursor.getBlob(_columnIndexOfSignatureData);
                                final boolean _tmpHasAutoBoldSignature;
                                final int _tmp_4;
                                _tmp_4 = (int) (_cursor.getLong(_columnIndexOfMakeAutoBold));
                                _tmpHasAutoBoldSignature = _tmp_4 != 0;
                                final long _tmpCreatedAt;
                                _tmpCreatedAt = _cursor.getLong(_columnIndexOfSignatureCreatedAt);
                                _tmpSignature = new Signature(_tmpId_1,_tmpBusinessId_1,_tmpSignature_1,_tmpHasAutoBoldSignature,_tmpCreatedAt);
                            }
                            _item = new Invoice();
                            final long _tmpInvoiceId;
                            _tmpInvoiceId = _cursor.getLong(_columnIndexOfInvoiceId);
                            _item.setInvoiceId(_tmpInvoiceId);
                            final String _tmp_5;
                            _tmp_5 = _cursor.k(_columnIndexOfItems);
                            _item.setItems(Converters.toItemList(_tmp_5));
                            final BigDecimal _tmpSubTotalAmount;
                            final String _tmp_6;
                            _tmp_6 = _cursor.k(_columnIndexOfSubTotalAmount);
                            _tmpSubTotalAmount = Converters.parseBigDecimal(_tmp_6);
                            _item.setSubTotalAmount(_tmpSubTotalAmount);
                            final BigDecimal _tmpTotalAmount;
                            final String _tmp_7;
                            _tmp_7 = _cursor.k(_columnIndexOfTotalAmount);
                            _tmpTotalAmount = Converters.parseBigDecimal(_tmp_7);
                            _item.setTotalAmount(_tmpTotalAmount);
                            final BigDecimal _tmpTotalTaxAmount;
                            final String _tmp_8;
                            _tmp_8 = _cursor.k(_columnIndexOfTotalTaxAmount);
                            _tmpTotalTaxAmount = Converters.parseBigDecimal(_tmp_8);
                            _item.setTotalTaxAmount(_tmpTotalTaxAmount);
                            final BigDecimal _tmpTotalDiscountAmount;
                            final String _tmp_9;
                            _tmp_9 = _cursor.k(_columnIndexOfTotalDiscountAmount);
                            _tmpTotalDiscountAmount = Converters.parseBigDecimal(_tmp_9);
                            _item.setTotalDiscountAmount(_tmpTotalDiscountAmount);
                            final BigDecimal _tmpTotalShippingAmount;
                            final String _tmp_10;
                            _tmp_10 = _cursor.k(_columnIndexOfTotalShippingAmount);
                            _tmpTotalShippingAmount = Converters.parseBigDecimal(_tmp_10);
                            _item.setTotalShippingAmount(_tmpTotalShippingAmount);
                            final String _tmp_11;
                            _tmp_11 = _cursor.k(_columnIndexOfTaxList);
                            _item.setTaxList(TaxListConverter.toTaxList(_tmp_11));
                            final String _tmpPaymentMethodList;
                            _tmpPaymentMethodList = _cursor.k(_columnIndexOfPaymentMethodList);
                            _item.setPaymentMethodList(Converters.toPaymentMethodList(_tmpPaymentMethodList));
                            final String _tmp_13;
                            _tmp_13 = _cursor.k(_columnIndexOfTermsConditionsList);
                            _item.setTermsConditionsList(TaxListConverter.toTermsConditionsList(_tmp_13));
                            _item.setInvoiceStatus(InvoiceStatusConverter.toInvoiceStatus(_cursor.k(_columnIndexOfInvoiceStatus)));
                            final BigDecimal _tmpPartiallyPaidAmount;
                            _tmpPartiallyPaidAmount = Converters.parseBigDecimal(_cursor.k(_columnIndexOfPartiallyPaidAmount));
                            _item.setPartiallyPaidAmount(_tmpPartiallyPaidAmount);
                            final int _tmpExportCount;
                            _tmpExportCount = (int) (_cursor.getLong(_columnIndexOfExportCount));
                            _item.setExportCount(_tmpExportCount);
                            final BigDecimal _tmpTotalAdvanceAmount;
                            final String _tmp_14;
                            if (_cursor.isNull(_columnIndexOfTotalAdvanceAmount)) {
                                _tmp_14 = null;
                            } else {
                                _tmp_14 = _cursor.k(_columnIndexOfTotalAdvanceAmount);
                            }
                            _tmpTotalAdvanceAmount = Converters.parseBigDecimal(_tmp_14);
                            _item.setTotalAdvanceAmount(_tmpTotalAdvanceAmount);
                            final BigDecimal _tmpTotalBalanceDue;
                            final String _tmp_15;
                            if (_cursor.isNull(_columnIndexOfTotalBalanceDue)) {
                                _tmp_15 = null;
                            } else {
                                _tmp_15 = _cursor.k(_columnIndexOfTotalBalanceDue);
                            }
                            _tmpTotalBalanceDue = Converters.parseBigDecimal(_tmp_15);
                            _item.setTotalBalanceDue(_tmpTotalBalanceDue);
                            final String _tmp_16;
                            if (_cursor.isNull(_columnIndexOfAttachments)) {
                                _tmp_16 = null;
                            } else {
                                _tmp_16 = _cursor.k(_columnIndexOfAttachments);
                            }
                            _item.setAttachments(AttachmentConverter.toAttachments(_tmp_16));
                            if (_cursor.isNull(_columnIndexOfUuid)) {
                                _item.setUuid(null);
                            } else {
                                _item.setUuid(_cursor.k(_columnIndexOfUuid));
                            }
                            final BigDecimal _tmpRoundOffAmount;
                            final String _tmp_17;
                            if (_cursor.isNull(_columnIndexOfRoundOffAmount)) {
                                _tmp_17 = null;
                            } else {
                                _tmp_17 = _cursor.k(_columnIndexOfRoundOffAmount);
                            }
                            _tmpRoundOffAmount = Converters.parseBigDecimal(_tmp_17);
                            _item.setRoundOffAmount(_tmpRoundOffAmount);
                            final String _tmp_18;
                            if (_cursor.isNull(_columnIndexOfRoundOffMethod)) {
                                _tmp_18 = null;
                            } else {
                                _tmp_18 = _cursor.k(_columnIndexOfRoundOffMethod);
                            }
                            _item.setRoundOffMethod(NoteListConverter.toRoundOffMethod(_tmp_18));
                            final boolean _tmpIsArchived;
                            final int _tmp_19;
                            _tmp_19 = (int) (_cursor.getLong(_columnIndexOfIsArchived));
                            _tmpIsArchived = _tmp_19 != 0;
                            _item.setArchived(_tmpIsArchived);
                            final long _tmpArchivedOn;
                            _tmpArchivedOn = _cursor.getLong(_columnIndexOfArchivedOn);
                            _item.setArchivedOn(_tmpArchivedOn);
                            final long _tmpPaidOn;
                            _tmpPaidOn = _cursor.getLong(_columnIndexOfPaidOn);
                            _item.setPaidOn(_tmpPaidOn);
                            final String _tmp_20;
                            if (_cursor.isNull(_columnIndexOfNotes)) {
                                _tmp_20 = null;
                            } else {
                                _tmp_20 = _cursor.k(_columnIndexOfNotes);
                            }
                            _item.setNoteList(NoteListConverter.toNoteList(_tmp_20));
                            _item.setBusinessInfo(_tmpBusiness);
                            _item.setInvoiceDetail(_tmpDetailInfo);
                            _item.setClientInfo(_tmpClient);
                            _item.setDiscount(_tmpDiscount);
                            _item.setSignature(_tmpSignature);
                            // _result now refers to the finished invoice; it is handed back only
                            // after the finally has closed the cursor.
                            _result = _item;
                        }
                    } finally {
                        // Runs whether or not a row was found, and also when building the Invoice
                        // throws.
                        _cursor.close();
                    }
                    return _result;
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow always throws and never returns, so the throw in front only lets the
            // compiler accept that invoke has no missing return. The caller receives the original
            // Throwable object, checked or not, without any wrapping.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time and never fails; the throws T clause lets callers
        // infer an unchecked type, so none of them has to declare the checked one.
        throw (T) thrown;
    }
}
