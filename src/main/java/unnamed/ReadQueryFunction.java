/*
 * Turns one Object argument into one of thirty behaviours chosen by the id fixed at construction:
 * cases 0 to 28 plus a default. Most branches treat the argument as a database handle and compile
 * a single statement. That statement reads every row of a table into model objects, counts
 * businesses, or deletes every row. A few other branches format list entries as text, pick a
 * coroutine dispatcher from a context element, or answer a DataStore corruption with a default.
 * The five largest readers are private methods that invoke delegates to. Each statement is closed
 * in a finally block, and any throwable leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import android.util.Log;

import androidx.datastore.core.CorruptionException;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.clientitem.Client;
import com.galvenix.invoiceapp.data.models.clientitem.Item;
import com.galvenix.invoiceapp.data.models.clientitem.ItemUnit;
import com.galvenix.invoiceapp.data.models.commons.Discount;
import com.galvenix.invoiceapp.data.models.commons.DiscountType;
import com.galvenix.invoiceapp.data.models.commons.LanguageInfo;
import com.galvenix.invoiceapp.data.models.commons.RoundOffMethod;
import com.galvenix.invoiceapp.data.models.document.DetailInfo;
import com.galvenix.invoiceapp.data.models.document.Estimate;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.document.NoteItem;
import com.galvenix.invoiceapp.data.models.document.PaymentMethod;
import com.galvenix.invoiceapp.data.models.document.Signature;
import com.galvenix.invoiceapp.data.models.document.TermsConditions;
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote;
import com.galvenix.invoiceapp.data.models.expensedata.Expense;
import com.galvenix.invoiceapp.data.models.expensedata.ExpenseInfo;
import com.galvenix.invoiceapp.data.models.expensedata.ExpenseItem;
import com.galvenix.invoiceapp.data.models.templatedata.Template;
import com.galvenix.invoiceapp.ui.document.delivery.DeliveryNotesActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument function whose behaviour is chosen by {@link #id}: table reads and deletes,
 * list entry formatters and a DataStore corruption handler.
 */
public final class ReadQueryFunction implements Function1 {
   /**
    * Picks the branch that invoke runs. It is final, so an instance keeps one behaviour for life.
    * Values 0 to 28 select explicit cases. Every other value, negative ones included, falls
    * through to the default branch, which reads item_units.
    */
   public final int id;

   /**
    * Accepts any int without checking it. An out-of-range id is not rejected here; it only decides
    * which branch invoke runs later.
    */
   public ReadQueryFunction(int id) {
      this.id = id;
   }

   public ReadQueryFunction(int id, Object captured) {
      this.id = id;
   }

    /**
     * Builds one DeliveryNote per row of delivery_notes. The argument must be a
     * DatabaseStatementSource, or the cast throws ClassCastException before any statement exists.
     * Column positions are obtained once before the loop. Inside the loop each row is read into
     * flat locals. Those are grouped into a Business (holding a CurrencyInfo and a LanguageInfo),
     * a DetailInfo, a Client and an optional Signature, and the DeliveryNote constructor joins
     * them. The list is created anew on every call and is empty, not null, when the table has no
     * rows.
     */
    private final Object readDeliveryNotes(Object p0) throws java.lang.Exception{
        DatabaseStatementSource db = (DatabaseStatementSource) p0;
        // Every value needed for the nested objects comes from this one table. Business, client,
        // detail and signature fields are all columns of delivery_notes, so no join or second
        // query is made for any row.
        final SqlStatement stmt = db.compileStatement("SELECT * FROM delivery_notes");
        // The finally block closes the statement whether the loop finishes or a getter or
        // converter throws part-way through a row. On a normal return the list reference is
        // computed first and the close runs afterwards. If close itself threw, that exception
        // would replace the return value.
        try {
            final List result = new ArrayList();
            // These lookups run once, not per row, and their results are the only positions the
            // getters below receive. The same column names recur in the estimate and invoice
            // readers and in the businesses and clients branches of invoke. Renaming a column
            // therefore means changing each of those places.
            int _deliveryNoteId = gr.d(stmt, "delivery_note_id");
            int _invoiceId = gr.d(stmt, "invoice_id");
            int _itemList = gr.d(stmt, "item_list");
            int _termsConditionsList = gr.d(stmt, "terms_conditions_list");
            int _noteList = gr.d(stmt, "note_list");
            int _attachments = gr.d(stmt, "attachments");
            int _deliveryStatus = gr.d(stmt, "delivery_status");
            int _uuid = gr.d(stmt, "uuid");
            int _isInvoiceCreated = gr.d(stmt, "is_invoice_created");
            int _exportCount = gr.d(stmt, "export_count");
            int _isArchived = gr.d(stmt, "is_archived");
            int _archivedOn = gr.d(stmt, "archived_on");
            int _businessId = gr.d(stmt, "business_id");
            int _businessName = gr.d(stmt, "business_name");
            int _businessEmail = gr.d(stmt, "business_email");
            int _businessPhone = gr.d(stmt, "business_phone");
            int _businessBillingAddressL1 = gr.d(stmt, "business_billing_address_l1");
            int _businessBillingAddressL2 = gr.d(stmt, "business_billing_address_l2");
            int _businessWebsite = gr.d(stmt, "business_website");
            int _lastInvoiceNumber = gr.d(stmt, "last_invoice_number");
            int _lastEstimateNumber = gr.d(stmt, "last_estimate_number");
            int _businessLogo = gr.d(stmt, "business_logo");
            int _isDefaultLogo = gr.d(stmt, "is_default_logo");
            int _defaultDueDays = gr.d(stmt, "default_due_days");
            int _template = gr.d(stmt, "template");
            int _paidStampOnInvoice = gr.d(stmt, "paid_stamp_on_invoice");
            int _approvedStampOnEstimate = gr.d(stmt, "approved_stamp_on_estimate");
            int _createdOn = gr.d(stmt, "created_on");
            int _updatedOn = gr.d(stmt, "updated_on");
            int _businessTaxName = gr.d(stmt, "business_tax_name");
            int _businessTaxId = gr.d(stmt, "business_tax_id");
            int _lastDeliveryNoteNumber = gr.d(stmt, "last_delivery_note_number");
            int _lastExpenseNumber = gr.d(stmt, "last_expense_number");
            int _currencyCountry = gr.d(stmt, "currency_country");
            int _countryCode = gr.d(stmt, "country_code");
            int _currencyCode = gr.d(stmt, "currency_code");
            int _currencySymbol = gr.d(stmt, "currency_symbol");
            int _currencyFormat = gr.d(stmt, "currency_format");
            int _dateFormat = gr.d(stmt, "date_format");
            int _decimalDigits = gr.d(stmt, "decimal_digits");
            int _dateFormatPattern = gr.d(stmt, "date_format_pattern");
            int _currencyFormatPattern = gr.d(stmt, "currency_format_pattern");
            // These two names are the only camelCase ones in the list; the rest are snake_case.
            // Every reader that builds a LanguageInfo uses the same two spellings, so a change to
            // either has to be made in all of them.
            int _languageCode = gr.d(stmt, "languageCode");
            int _languageName = gr.d(stmt, "languageName");
            int _deliveryNoteNumber = gr.d(stmt, "delivery_note_number");
            int _deliveryNoteIssueDate = gr.d(stmt, "delivery_note_issue_date");
            int _deliveryNoteCreatedOn = gr.d(stmt, "delivery_note_created_on");
            int _deliveryNoteUpdatedOn = gr.d(stmt, "delivery_note_updated_on");
            int _deliveryNoteDueDays = gr.d(stmt, "delivery_note_due_days");
            int _deliveryNoteDueDate = gr.d(stmt, "delivery_note_due_date");
            int _deliveryNotePoNumber = gr.d(stmt, "delivery_note_po_number");
            int _deliveryNoteTitle = gr.d(stmt, "delivery_note_title");
            int _deliveryNoteTitleForNumber = gr.d(stmt, "delivery_note_title_for_number");
            int _deliveryNoteToLabel = gr.d(stmt, "delivery_note_to_label");
            int _clientId = gr.d(stmt, "client_id");
            int _clientBusinessId = gr.d(stmt, "client_business_id");
            int _clientName = gr.d(stmt, "client_name");
            int _clientEmail = gr.d(stmt, "client_email");
            int _clientPhone = gr.d(stmt, "client_phone");
            int _clientBillingAddressL1 = gr.d(stmt, "client_billing_address_l1");
            int _clientBillingAddressL2 = gr.d(stmt, "client_billing_address_l2");
            int _clientShippingAddressL1 = gr.d(stmt, "client_shipping_address_l1");
            int _clientShippingAddressL2 = gr.d(stmt, "client_shipping_address_l2");
            int _clientDetail = gr.d(stmt, "client_detail");
            int _clientTaxName = gr.d(stmt, "client_tax_name");
            int _clientTaxId = gr.d(stmt, "client_tax_id");
            int _signatureId = gr.d(stmt, "signature_id");
            int _signatureBusinessId = gr.d(stmt, "signature_business_id");
            int _signatureData = gr.d(stmt, "signature_data");
            int _makeAutoBold = gr.d(stmt, "make_auto_bold");
            // The signature timestamp is looked up under the plain name created_at, while the
            // business timestamps use created_on and updated_on. The names differ by one word, so
            // swapping them would give the signature a business date without any compile error.
            int _signatureCreatedAt = gr.d(stmt, "created_at");
            // Each call to step that returns true yields exactly one DeliveryNote in the list.
            // When the first call returns false, the body never runs and the empty list is
            // returned.
            while (stmt.step()) {
                final long _tmpDeliveryNoteId = stmt.getLong(_deliveryNoteId);
                final Long _tmpInvoiceId;
                // invoice_id may be NULL, so it is read into a boxed Long that stays null when the
                // column is NULL. The note's own id and the other long columns are primitives read
                // without such a check.
                if (stmt.isNull(_invoiceId)) {
                    _tmpInvoiceId = null;
                } else {
                    _tmpInvoiceId = stmt.getLong(_invoiceId);
                }
                final String _tmp;
                // item_list and terms_conditions_list are read without a NULL check, and whatever
                // getString returns goes straight to the parser. For note_list and attachments
                // below, the parser is handed a Java null when the column is NULL.
                _tmp = stmt.getString(_itemList);
                final List _tmpItemList_Businessitem;
                _tmpItemList_Businessitem = Converters.parseItemList(_tmp);
                final String _tmp_1;
                _tmp_1 = stmt.getString(_termsConditionsList);
                final List _tmpTermsConditionsList;
                _tmpTermsConditionsList = TaxListConverter.parseTermsConditions(_tmp_1);
                final String _tmp_2;
                if (stmt.isNull(_noteList)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = stmt.getString(_noteList);
                }
                final List _tmpNoteList_Note;
                _tmpNoteList_Note = NoteListConverter.parseNoteList(_tmp_2);
                final String _tmp_3;
                if (stmt.isNull(_attachments)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = stmt.getString(_attachments);
                }
                final List _tmpAttachments;
                _tmpAttachments = AttachmentConverter.parseAttachments(_tmp_3);
                final String _tmp_4;
                // Delivery status is stored as text and converted into a
                // DeliveryNote.DeliveryStatus by its converter. Only the parsed value reaches the
                // note; the raw string is dropped.
                _tmp_4 = stmt.getString(_deliveryStatus);
                final DeliveryNote.DeliveryStatus _tmpDeliveryStatus;
                _tmpDeliveryStatus = DeliveryStatusConverter.parseDeliveryStatus(_tmp_4);
                final String _tmpUuid;
                _tmpUuid = stmt.getString(_uuid);
                final boolean _tmpIsInvoiceCreated;
                final int _tmp_5;
                // Flags are stored as integers. The long is narrowed to int, and any nonzero
                // result counts as true: a stored 1 gives true, 0 gives false and 2 also gives
                // true. The narrowing keeps only the low 32 bits, so a stored 4294967296 becomes 0
                // and reads as false.
                _tmp_5 = (int) stmt.getLong(_isInvoiceCreated);
                _tmpIsInvoiceCreated = _tmp_5 != 0;
                final int _tmpExportCount;
                // export_count is narrowed to int the same way. A stored value above 2147483647
                // wraps, so 2147483648 becomes -2147483648.
                _tmpExportCount = (int) stmt.getLong(_exportCount);
                final boolean _tmpIsArchived;
                final int _tmp_6;
                _tmp_6 = (int) stmt.getLong(_isArchived);
                _tmpIsArchived = _tmp_6 != 0;
                final long _tmpArchivedOn;
                // archived_on is a primitive long read without a NULL check. The note therefore
                // always carries a number here, with no null available to mark an absent date.
                _tmpArchivedOn = stmt.getLong(_archivedOn);
                final long _tmpBusinessId;
                _tmpBusinessId = stmt.getLong(_businessId);
                final String _tmpBusinessName;
                _tmpBusinessName = stmt.getString(_businessName);
                final String _tmpBusinessEmail;
                _tmpBusinessEmail = stmt.getString(_businessEmail);
                final String _tmpBusinessPhone;
                _tmpBusinessPhone = stmt.getString(_businessPhone);
                final String _tmpBusinessBillingAddressL1;
                _tmpBusinessBillingAddressL1 = stmt.getString(_businessBillingAddressL1);
                final String _tmpBusinessBillingAddressL2;
                _tmpBusinessBillingAddressL2 = stmt.getString(_businessBillingAddressL2);
                final String _tmpBusinessWebsite;
                _tmpBusinessWebsite = stmt.getString(_businessWebsite);
                final String _tmpLastInvoiceNumber;
                _tmpLastInvoiceNumber = stmt.getString(_lastInvoiceNumber);
                final String _tmpLastEstimateNumber;
                _tmpLastEstimateNumber = stmt.getString(_lastEstimateNumber);
                final byte[] _tmpBusinessLogo;
                // The logo is the only blob among the business columns and the only one of them
                // checked for NULL before reading. A NULL column gives a null array instead of a
                // call to getBlob.
                if (stmt.isNull(_businessLogo)) {
                    _tmpBusinessLogo = null;
                } else {
                    _tmpBusinessLogo = stmt.getBlob(_businessLogo);
                }
                final boolean _tmpIsDefaultLogo;
                final int _tmp_7;
                _tmp_7 = (int) stmt.getLong(_isDefaultLogo);
                _tmpIsDefaultLogo = _tmp_7 != 0;
                final int _tmpDefaultDueDays;
                // default_due_days is narrowed to int just like the flags, so only its low 32 bits
                // survive.
                _tmpDefaultDueDays = (int) stmt.getLong(_defaultDueDays);
                final String _tmp_8;
                // The template is stored as one text column and parsed into a Template for every
                // row. Two notes for the same business each run their own parse.
                _tmp_8 = stmt.getString(_template);
                final Template _tmpTemplate;
                _tmpTemplate = Converters.parseTemplate(_tmp_8);
                final boolean _tmpPaidStampOnInvoice;
                final int _tmp_9;
                _tmp_9 = (int) stmt.getLong(_paidStampOnInvoice);
                _tmpPaidStampOnInvoice = _tmp_9 != 0;
                final boolean _tmpApprovedStampOnEstimate;
                final int _tmp_10;
                _tmp_10 = (int) stmt.getLong(_approvedStampOnEstimate);
                _tmpApprovedStampOnEstimate = _tmp_10 != 0;
                final long _tmpCreatedOn;
                _tmpCreatedOn = stmt.getLong(_createdOn);
                final long _tmpUpdatedOn;
                _tmpUpdatedOn = stmt.getLong(_updatedOn);
                final String _tmpBusinessTaxName;
                // The four trailing business fields are the only nullable strings of the business:
                // tax name, tax id, and the last delivery note and expense numbers. Each is set to
                // null when its column is NULL instead of being read.
                if (stmt.isNull(_businessTaxName)) {
                    _tmpBusinessTaxName = null;
                } else {
                    _tmpBusinessTaxName = stmt.getString(_businessTaxName);
                }
                final String _tmpBusinessTaxId;
                if (stmt.isNull(_businessTaxId)) {
                    _tmpBusinessTaxId = null;
                } else {
                    _tmpBusinessTaxId = stmt.getString(_businessTaxId);
                }
                final String _tmpLastDeliveryNoteNumber;
                if (stmt.isNull(_lastDeliveryNoteNumber)) {
                    _tmpLastDeliveryNoteNumber = null;
                } else {
                    _tmpLastDeliveryNoteNumber = stmt.getString(_lastDeliveryNoteNumber);
                }
                final String _tmpLastExpenseNumber;
                if (stmt.isNull(_lastExpenseNumber)) {
                    _tmpLastExpenseNumber = null;
                } else {
                    _tmpLastExpenseNumber = stmt.getString(_lastExpenseNumber);
                }
                final String _tmpCurrencyCountry;
                // The currency and language strings are read without NULL checks, unlike the four
                // nullable business fields above.
                _tmpCurrencyCountry = stmt.getString(_currencyCountry);
                final String _tmpCountryCode;
                _tmpCountryCode = stmt.getString(_countryCode);
                final String _tmpCurrencyCode;
                _tmpCurrencyCode = stmt.getString(_currencyCode);
                final String _tmpCurrencySymbol;
                _tmpCurrencySymbol = stmt.getString(_currencySymbol);
                final int _tmpCurrencyFormat;
                _tmpCurrencyFormat = (int) stmt.getLong(_currencyFormat);
                final int _tmpDateFormat;
                _tmpDateFormat = (int) stmt.getLong(_dateFormat);
                final int _tmpDecimalDigits;
                _tmpDecimalDigits = (int) stmt.getLong(_decimalDigits);
                final String _tmpDateFormatPattern;
                _tmpDateFormatPattern = stmt.getString(_dateFormatPattern);
                final String _tmpCurrencyFormatPattern;
                _tmpCurrencyFormatPattern = stmt.getString(_currencyFormatPattern);
                final CurrencyInfo _tmpCurrencyInfo;
                // Nine columns go into one CurrencyInfo in the constructor's positional order. The
                // order is country, country code, currency code, symbol, the two int format codes,
                // decimal digits, then the date and currency patterns. Adjacent arguments share
                // types, so a reordering would compile and silently swap values.
                _tmpCurrencyInfo = new CurrencyInfo(_tmpCurrencyCountry,_tmpCountryCode,_tmpCurrencyCode,_tmpCurrencySymbol,_tmpCurrencyFormat,_tmpDateFormat,_tmpDecimalDigits,_tmpDateFormatPattern,_tmpCurrencyFormatPattern
                );
                final String _tmpLanguageCode;
                _tmpLanguageCode = stmt.getString(_languageCode);
                final String _tmpLanguageName;
                _tmpLanguageName = stmt.getString(_languageName);
                final LanguageInfo _tmpLanguageInfo;
                // LanguageInfo takes the code first and the name second. Both are strings, so only
                // the constructor's parameter order keeps them apart.
                _tmpLanguageInfo = new LanguageInfo(_tmpLanguageCode,_tmpLanguageName);
                final Business _tmpBusinessInfo_Businessbusiness;
                // The Business constructor takes twenty-three positional arguments. The id comes
                // first, then the CurrencyInfo and LanguageInfo built just above, then the plain
                // fields in column order. Many neighbours are Strings or booleans, so any change
                // here must be checked against the constructor exactly. The invoice reader and the
                // businesses branch pass the same sequence.
                _tmpBusinessInfo_Businessbusiness = new Business(_tmpBusinessId,_tmpCurrencyInfo,_tmpLanguageInfo,_tmpBusinessName,_tmpBusinessEmail,_tmpBusinessPhone,_tmpBusinessBillingAddressL1,_tmpBusinessBillingAddressL2,_tmpBusinessWebsite,_tmpLastInvoiceNumber,_tmpLastEstimateNumber,_tmpBusinessLogo,_tmpIsDefaultLogo,_tmpDefaultDueDays,_tmpTemplate,_tmpPaidStampOnInvoice,_tmpApprovedStampOnEstimate,_tmpCreatedOn,_tmpUpdatedOn,_tmpBusinessTaxName,_tmpBusinessTaxId,_tmpLastDeliveryNoteNumber,_tmpLastExpenseNumber
                );
                final String _tmpDeliveryNoteNumber;
                // The delivery note's own number, dates, due days, PO number and titles are
                // grouped into a DetailInfo. The estimate and invoice readers build the same type
                // from their own prefixed columns.
                _tmpDeliveryNoteNumber = stmt.getString(_deliveryNoteNumber);
                final long _tmpDeliveryNoteIssueDate;
                _tmpDeliveryNoteIssueDate = stmt.getLong(_deliveryNoteIssueDate);
                final long _tmpDeliveryNoteCreatedOn;
                _tmpDeliveryNoteCreatedOn = stmt.getLong(_deliveryNoteCreatedOn);
                final long _tmpDeliveryNoteUpdatedOn;
                _tmpDeliveryNoteUpdatedOn = stmt.getLong(_deliveryNoteUpdatedOn);
                final int _tmpDeliveryNoteDueDays;
                // Due days is narrowed to int. The issue, created, updated and due dates stay
                // longs.
                _tmpDeliveryNoteDueDays = (int) stmt.getLong(_deliveryNoteDueDays);
                final long _tmpDeliveryNoteDueDate;
                _tmpDeliveryNoteDueDate = stmt.getLong(_deliveryNoteDueDate);
                final String _tmpDeliveryNotePoNumber;
                _tmpDeliveryNotePoNumber = stmt.getString(_deliveryNotePoNumber);
                final String _tmpDeliveryNoteTitle;
                _tmpDeliveryNoteTitle = stmt.getString(_deliveryNoteTitle);
                final String _tmpDeliveryNoteTitleForNumber;
                // The number title and the to label are the only nullable detail fields. Each
                // becomes null when its column is NULL.
                if (stmt.isNull(_deliveryNoteTitleForNumber)) {
                    _tmpDeliveryNoteTitleForNumber = null;
                } else {
                    _tmpDeliveryNoteTitleForNumber = stmt.getString(_deliveryNoteTitleForNumber);
                }
                final String _tmpDeliveryNoteToLabel;
                if (stmt.isNull(_deliveryNoteToLabel)) {
                    _tmpDeliveryNoteToLabel = null;
                } else {
                    _tmpDeliveryNoteToLabel = stmt.getString(_deliveryNoteToLabel);
                }
                final DetailInfo _tmpDeliveryNoteDetail;
                // DetailInfo takes ten positional arguments. The order is number, issue date,
                // created, updated, due days, due date, PO number, title, title for number, and to
                // label.
                _tmpDeliveryNoteDetail = new DetailInfo(_tmpDeliveryNoteNumber,_tmpDeliveryNoteIssueDate,_tmpDeliveryNoteCreatedOn,_tmpDeliveryNoteUpdatedOn,_tmpDeliveryNoteDueDays,_tmpDeliveryNoteDueDate,_tmpDeliveryNotePoNumber,_tmpDeliveryNoteTitle,_tmpDeliveryNoteTitleForNumber,_tmpDeliveryNoteToLabel
                );
                final Client _tmpClientInfo;
                // Client is built through its no-argument constructor and setters, not a
                // constructor call. The local is named _result and has nothing to do with the
                // result list returned at the end.
                final Client _result = new Client();
                final long _tmpClientId;
                _tmpClientId = stmt.getLong(_clientId);
                _result.setClientId(_tmpClientId);
                final long _tmpClientBusinessId;
                _tmpClientBusinessId = stmt.getLong(_clientBusinessId);
                _result.setClientBusinessId(_tmpClientBusinessId);
                final String _tmpClientName;
                _tmpClientName = stmt.getString(_clientName);
                _result.setClientName(_tmpClientName);
                final String _tmpClientEmail;
                _tmpClientEmail = stmt.getString(_clientEmail);
                _result.setClientEmail(_tmpClientEmail);
                final String _tmpClientPhone;
                _tmpClientPhone = stmt.getString(_clientPhone);
                _result.setClientPhone(_tmpClientPhone);
                final String _tmpClientBillingAddressL1;
                _tmpClientBillingAddressL1 = stmt.getString(_clientBillingAddressL1);
                _result.setClientBillingAddressL1(_tmpClientBillingAddressL1);
                final String _tmpClientBillingAddressL2;
                _tmpClientBillingAddressL2 = stmt.getString(_clientBillingAddressL2);
                _result.setClientBillingAddressL2(_tmpClientBillingAddressL2);
                final String _tmpClientShippingAddressL1;
                _tmpClientShippingAddressL1 = stmt.getString(_clientShippingAddressL1);
                _result.setClientShippingAddressL1(_tmpClientShippingAddressL1);
                final String _tmpClientShippingAddressL2;
                _tmpClientShippingAddressL2 = stmt.getString(_clientShippingAddressL2);
                _result.setClientShippingAddressL2(_tmpClientShippingAddressL2);
                final String _tmpClientDetail;
                _tmpClientDetail = stmt.getString(_clientDetail);
                _result.setClientDetail(_tmpClientDetail);
                final String _tmpClientTaxName;
                // For a NULL tax name the setter is still called, with null. The Client's field is
                // thus set explicitly rather than left at whatever the no-argument constructor
                // chose.
                if (stmt.isNull(_clientTaxName)) {
                    _result.setClientTaxName(null);
                } else {
                    _tmpClientTaxName = stmt.getString(_clientTaxName);
                    _result.setClientTaxName(_tmpClientTaxName);
                }
                final String _tmpClientTaxId;
                if (stmt.isNull(_clientTaxId)) {
                    _result.setClientTaxId(null);
                } else {
                    _tmpClientTaxId = stmt.getString(_clientTaxId);
                    _result.setClientTaxId(_tmpClientTaxId);
                }
                // The Client is handed on only after every setter has run, so the DeliveryNote
                // receives it fully populated from this row.
                _tmpClientInfo = _result;
                final Signature _tmpSignature;
                final boolean _tmp_11;
                // The Signature is null only when all five signature columns are NULL. If even one
                // holds a value, every getter below runs. For example, a row with a signature id
                // but a NULL created_at still yields a Signature, built from whatever getLong
                // returns for the NULL column.
                if (stmt.isNull(_signatureId) && stmt.isNull(_signatureBusinessId) && stmt.isNull(_signatureData) && stmt.isNull(_makeAutoBold) && stmt.isNull(_signatureCreatedAt)) {
                    _tmp_11 = true;
                } else {
                    _tmp_11 = false;
                }
                if (_tmp_11) {
                    _tmpSignature = null;
                } else {
                    final long _tmpSignatureId;
                    _tmpSignatureId = stmt.getLong(_signatureId);
                    final long _tmpSignatureBusinessId;
                    _tmpSignatureBusinessId = stmt.getLong(_signatureBusinessId);
                    final byte[] _tmpSignatureData;
                    // The signature image is read as a blob without a NULL check of its own,
                    // unlike the business logo.
                    _tmpSignatureData = stmt.getBlob(_signatureData);
                    final boolean _tmpMakeAutoBold;
                    final int _tmp_12;
                    _tmp_12 = (int) stmt.getLong(_makeAutoBold);
                    _tmpMakeAutoBold = _tmp_12 != 0;
                    final long _tmpSignatureCreatedAt;
                    _tmpSignatureCreatedAt = stmt.getLong(_signatureCreatedAt);
                    _tmpSignature = new Signature(_tmpSignatureId,_tmpSignatureBusinessId,_tmpSignatureData,_tmpMakeAutoBold,_tmpSignatureCreatedAt
                    );
                }
                // DeliveryNote takes sixteen positional arguments. They are: id, optional invoice
                // id, business, detail, client, signature, items, terms, notes, attachments,
                // status, uuid, the invoice-created flag, export count, archived flag and archived
                // date.
                result.add(new DeliveryNote(_tmpDeliveryNoteId,_tmpInvoiceId,_tmpBusinessInfo_Businessbusiness,_tmpDeliveryNoteDetail,_tmpClientInfo,_tmpSignature,_tmpItemList_Businessitem,_tmpTermsConditionsList,_tmpNoteList_Note,_tmpAttachments,_tmpDeliveryStatus,_tmpUuid,_tmpIsInvoiceCreated,_tmpExportCount,_tmpIsArchived,_tmpArchivedOn
                ));
            }
            return result;
        } finally {
            // The statement is closed after the last row or on the first exception. Nothing
            // reopens it, so each call to this reader compiles a fresh statement.
            stmt.close();
        }
    }

    /**
     * Builds one Estimate per row of estimates, using the same read-flat-then-group approach as
     * the delivery note reader. It adds money totals, tax and payment method lists, a Discount,
     * round-off data and an estimate status. All totals come from text columns parsed into
     * BigDecimal. The result is a new list, empty when the table has no rows.
     */
    private final Object readEstimates(Object p0) throws java.lang.Exception{
        DatabaseStatementSource db = (DatabaseStatementSource) p0;
        final SqlStatement stmt = db.compileStatement("SELECT * FROM estimates");
        try {
            final List result = new ArrayList();
            int _estimateId = gr.d(stmt, "estimate_id");
            int _itemList = gr.d(stmt, "item_list");
            int _subtotalAmount = gr.d(stmt, "subtotal_amount");
            int _totalAmount = gr.d(stmt, "total_amount");
            int _totalTaxAmount = gr.d(stmt, "total_tax_amount");
            int _totalDiscountAmount = gr.d(stmt, "total_discount_amount");
            int _totalShippingAmount = gr.d(stmt, "total_shipping_amount");
            int _taxList = gr.d(stmt, "tax_list");
            int _paymentMethodList = gr.d(stmt, "payment_method_list");
            int _termsConditionsList = gr.d(stmt, "terms_conditions_list");
            int _estimateStatus = gr.d(stmt, "estimate_status");
            int _isInvoiceCreated = gr.d(stmt, "is_invoice_created");
            int _exportCount = gr.d(stmt, "export_count");
            int _attachments = gr.d(stmt, "attachments");
            int _uuid = gr.d(stmt, "uuid");
            int _roundOffAmount = gr.d(stmt, "round_off_amount");
            int _roundOffMethod = gr.d(stmt, "round_off_method");
            int _isArchived = gr.d(stmt, "is_archived");
            int _archivedOn = gr.d(stmt, "archived_on");
            int _noteList = gr.d(stmt, "note_list");
            int _businessId = gr.d(stmt, "business_id");
            int _businessName = gr.d(stmt, "business_name");
            int _businessEmail = gr.d(stmt, "business_email");
            int _businessPhone = gr.d(stmt, "business_phone");
            int _businessBillingAddressL1 = gr.d(stmt, "business_billing_address_l1");
            int _businessBillingAddressL2 = gr.d(stmt, "business_billing_address_l2");
            int _businessWebsite = gr.d(stmt, "business_website");
            int _lastInvoiceNumber = gr.d(stmt, "last_invoice_number");
            int _lastEstimateNumber = gr.d(stmt, "last_estimate_number");
            int _businessLogo = gr.d(stmt, "business_logo");
            int _isDefaultLogo = gr.d(stmt, "is_default_logo");
            int _defaultDueDays = gr.d(stmt, "default_due_days");
            int _template = gr.d(stmt, "template");
            int _paidStampOnInvoice = gr.d(stmt, "paid_stamp_on_invoice");
            int _approvedStampOnEstimate = gr.d(stmt, "approved_stamp_on_estimate");
            int _createdOn = gr.d(stmt, "created_on");
            int _updatedOn = gr.d(stmt, "updated_on");
            int _businessTaxName = gr.d(stmt, "business_tax_name");
            int _businessTaxId = gr.d(stmt, "business_tax_id");
            int _lastDeliveryNoteNumber = gr.d(stmt, "last_delivery_note_number");
            int _lastExpenseNumber = gr.d(stmt, "last_expense_number");
            int _currencyCountry = gr.d(stmt, "currency_country");
            int _countryCode = gr.d(stmt, "country_code");
            int _currencyCode = gr.d(stmt, "currency_code");
            int _currencySymbol = gr.d(stmt, "currency_symbol");
            int _currencyFormat = gr.d(stmt, "currency_format");
            int _dateFormat = gr.d(stmt, "date_format");
            int _decimalDigits = gr.d(stmt, "decimal_digits");
            int _dateFormatPattern = gr.d(stmt, "date_format_pattern");
            int _currencyFormatPattern = gr.d(stmt, "currency_format_pattern");
            int _languageCode = gr.d(stmt, "languageCode");
            int _languageName = gr.d(stmt, "languageName");
            int _estimateNumber = gr.d(stmt, "estimate_number");
            int _estimateIssueDate = gr.d(stmt, "estimate_issue_date");
            int _estimateCreatedOn = gr.d(stmt, "estimate_created_on");
            int _estimateUpdatedOn = gr.d(stmt, "estimate_updated_on");
            int _estimateDueDays = gr.d(stmt, "estimate_due_days");
            int _estimateDueDate = gr.d(stmt, "estimate_due_date");
            int _estimatePoNumber = gr.d(stmt, "estimate_po_number");
            int _estimateTitle = gr.d(stmt, "estimate_title");
            int _estimateTitleForNumber = gr.d(stmt, "estimate_title_for_number");
            int _estimateToLabel = gr.d(stmt, "estimate_to_label");
            int _clientId = gr.d(stmt, "client_id");
            int _clientBusinessId = gr.d(stmt, "client_business_id");
            int _clientName = gr.d(stmt, "client_name");
            int _clientEmail = gr.d(stmt, "client_email");
            int _clientPhone = gr.d(stmt, "client_phone");
            int _clientBillingAddressL1 = gr.d(stmt, "client_billing_address_l1");
            int _clientBillingAddressL2 = gr.d(stmt, "client_billing_address_l2");
            int _clientShippingAddressL1 = gr.d(stmt, "client_shipping_address_l1");
            int _clientShippingAddressL2 = gr.d(stmt, "client_shipping_address_l2");
            int _clientDetail = gr.d(stmt, "client_detail");
            int _clientTaxName = gr.d(stmt, "client_tax_name");
            int _clientTaxId = gr.d(stmt, "client_tax_id");
            int _discountValue = gr.d(stmt, "discount_value");
            int _discountType = gr.d(stmt, "discount_type");
            int _signatureId = gr.d(stmt, "signature_id");
            int _signatureBusinessId = gr.d(stmt, "signature_business_id");
            int _signatureData = gr.d(stmt, "signature_data");
            int _makeAutoBold = gr.d(stmt, "make_auto_bold");
            int _signatureCreatedAt = gr.d(stmt, "created_at");
            while (stmt.step()) {
                final long _tmpEstimateId;
                _tmpEstimateId = stmt.getLong(_estimateId);
                final String _tmp;
                _tmp = stmt.getString(_itemList);
                final List _tmpItemList_Businessitem;
                _tmpItemList_Businessitem = Converters.parseItemList(_tmp);
                final String _tmp_1;
                // Money values are read with getString, not a numeric getter, and
                // Converters.parseBigDecimal turns the text into BigDecimal, so decimals never
                // pass through a double. The five totals all follow this pattern and none has a
                // NULL check.
                _tmp_1 = stmt.getString(_subtotalAmount);
                final BigDecimal _tmpSubTotalAmount;
                _tmpSubTotalAmount = Converters.parseBigDecimal(_tmp_1);
                final String _tmp_2;
                _tmp_2 = stmt.getString(_totalAmount);
                final BigDecimal _tmpTotalAmount;
                _tmpTotalAmount = Converters.parseBigDecimal(_tmp_2);
                final String _tmp_3;
                _tmp_3 = stmt.getString(_totalTaxAmount);
                final BigDecimal _tmpTotalTaxAmount;
                _tmpTotalTaxAmount = Converters.parseBigDecimal(_tmp_3);
                final String _tmp_4;
                _tmp_4 = stmt.getString(_totalDiscountAmount);
                final BigDecimal _tmpTotalDiscountAmount;
                _tmpTotalDiscountAmount = Converters.parseBigDecimal(_tmp_4);
                final String _tmp_5;
                _tmp_5 = stmt.getString(_totalShippingAmount);
                final BigDecimal _tmpTotalShippingAmount;
                _tmpTotalShippingAmount = Converters.parseBigDecimal(_tmp_5);
                final String _tmp_6;
                _tmp_6 = stmt.getString(_taxList);
                final List _tmpTaxList;
                // Tax and terms lists both go through TaxListConverter, while the payment method
                // list goes through Converters. Each list lives in a single text column that is
                // parsed as a whole.
                _tmpTaxList = TaxListConverter.parseTaxList(_tmp_6);
                final String _tmp_7;
                _tmp_7 = stmt.getString(_paymentMethodList);
                final List _tmpPaymentMethodList;
                _tmpPaymentMethodList = Converters.parsePaymentMethods(_tmp_7);
                final String _tmp_8;
                _tmp_8 = stmt.getString(_termsConditionsList);
                final List _tmpTermsConditionsList;
                _tmpTermsConditionsList = TaxListConverter.parseTermsConditions(_tmp_8);
                final String _tmp_9;
                _tmp_9 = stmt.getString(_estimateStatus);
                final Estimate.EstimateStatus _tmpEstimateStatus;
                // The estimate status is text parsed into an Estimate.EstimateStatus, and only the
                // parsed value is passed on.
                _tmpEstimateStatus = EstimateStatusConverter.parseEstimateStatus(_tmp_9);
                final boolean _tmpIsInvoiceCreated;
                final int _tmp_10;
                _tmp_10 = (int) stmt.getLong(_isInvoiceCreated);
                _tmpIsInvoiceCreated = _tmp_10 != 0;
                final int _tmpExportCount;
                // Export count is narrowed to int, so only the low 32 bits of the stored long are
                // kept.
                _tmpExportCount = (int) stmt.getLong(_exportCount);
                final String _tmp_11;
                if (stmt.isNull(_attachments)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = stmt.getString(_attachments);
                }
                final List _tmpAttachments;
                _tmpAttachments = AttachmentConverter.parseAttachments(_tmp_11);
                final String _tmpUuid;
                // Here uuid is nullable and becomes null for a NULL column. The delivery note
                // reader reads uuid without that check.
                if (stmt.isNull(_uuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = stmt.getString(_uuid);
                }
                final String _tmp_12;
                // Round-off amount and method may both be NULL. In that case each converter
                // receives a Java null, so whatever a missing round-off turns into is decided
                // inside the converters.
                if (stmt.isNull(_roundOffAmount)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = stmt.getString(_roundOffAmount);
                }
                final BigDecimal _tmpRoundOffAmount;
                _tmpRoundOffAmount = Converters.parseBigDecimal(_tmp_12);
                final String _tmp_13;
                if (stmt.isNull(_roundOffMethod)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = stmt.getString(_roundOffMethod);
                }
                final RoundOffMethod _tmpRoundOffMethod;
                // The round-off method is parsed by NoteListConverter, not by the Converters class
                // used for the amount.
                _tmpRoundOffMethod = NoteListConverter.parseRoundOffMethod(_tmp_13);
                final boolean _tmpIsArchived;
                final int _tmp_14;
                _tmp_14 = (int) stmt.getLong(_isArchived);
                _tmpIsArchived = _tmp_14 != 0;
                final long _tmpArchivedOn;
                _tmpArchivedOn = stmt.getLong(_archivedOn);
                final String _tmp_15;
                if (stmt.isNull(_noteList)) {
                    _tmp_15 = null;
                } else {
                    _tmp_15 = stmt.getString(_noteList);
                }
                final List _tmpNoteList_Note;
                // The note list is checked for NULL before parsing, as in the delivery note
                // reader. The resulting list is passed last to the Estimate constructor.
                _tmpNoteList_Note = NoteListConverter.parseNoteList(_tmp_15);
                final long _tmpBusinessId;
                _tmpBusinessId = stmt.getLong(_businessId);
                final String _tmpBusinessName;
                _tmpBusinessName = stmt.getString(_businessName);
                final String _tmpBusinessEmail;
                _tmpBusinessEmail = stmt.getString(_businessEmail);
                final String _tmpBusinessPhone;
                _tmpBusinessPhone = stmt.getString(_businessPhone);
                final String _tmpBusinessBillingAddressL1;
                _tmpBusinessBillingAddressL1 = stmt.getString(_businessBillingAddressL1);
                final String _tmpBusinessBillingAddressL2;
                _tmpBusinessBillingAddressL2 = stmt.getString(_businessBillingAddressL2);
                final String _tmpBusinessWebsite;
                _tmpBusinessWebsite = stmt.getString(_businessWebsite);
                final String _tmpLastInvoiceNumber;
                _tmpLastInvoiceNumber = stmt.getString(_lastInvoiceNumber);
                final String _tmpLastEstimateNumber;
                _tmpLastEstimateNumber = stmt.getString(_lastEstimateNumber);
                final byte[] _tmpBusinessLogo;
                if (stmt.isNull(_businessLogo)) {
                    _tmpBusinessLogo = null;
                } else {
                    _tmpBusinessLogo = stmt.getBlob(_businessLogo);
                }
                final boolean _tmpIsDefaultLogo;
                final int _tmp_16;
                _tmp_16 = (int) stmt.getLong(_isDefaultLogo);
                _tmpIsDefaultLogo = _tmp_16 != 0;
                final int _tmpDefaultDueDays;
                _tmpDefaultDueDays = (int) stmt.getLong(_defaultDueDays);
                final String _tmp_17;
                _tmp_17 = stmt.getString(_template);
                final Template _tmpTemplate;
                _tmpTemplate = Converters.parseTemplate(_tmp_17);
                final boolean _tmpPaidStampOnInvoice;
                final int _tmp_18;
                _tmp_18 = (int) stmt.getLong(_paidStampOnInvoice);
                _tmpPaidStampOnInvoice = _tmp_18 != 0;
                final boolean _tmpApprovedStampOnEstimate;
                final int _tmp_19;
                _tmp_19 = (int) stmt.getLong(_approvedStampOnEstimate);
                _tmpApprovedStampOnEstimate = _tmp_19 != 0;
                final long _tmpCreatedOn;
                _tmpCreatedOn = stmt.getLong(_createdOn);
                final long _tmpUpdatedOn;
                _tmpUpdatedOn = stmt.getLong(_updatedOn);
                final String _tmpBusinessTaxName;
                if (stmt.isNull(_businessTaxName)) {
                    _tmpBusinessTaxName = null;
                } else {
                    _tmpBusinessTaxName = stmt.getString(_businessTaxName);
                }
                final String _tmpBusinessTaxId;
                if (stmt.isNull(_businessTaxId)) {
                    _tmpBusinessTaxId = null;
                } else {
                    _tmpBusinessTaxId = stmt.getString(_businessTaxId);
                }
                final String _tmpLastDeliveryNoteNumber;
                if (stmt.isNull(_lastDeliveryNoteNumber)) {
                    _tmpLastDeliveryNoteNumber = null;
                } else {
                    _tmpLastDeliveryNoteNumber = stmt.getString(_lastDeliveryNoteNumber);
                }
                final String _tmpLastExpenseNumber;
                if (stmt.isNull(_lastExpenseNumber)) {
                    _tmpLastExpenseNumber = null;
                } else {
                    _tmpLastExpenseNumber = stmt.getString(_lastExpenseNumber);
                }
                final String _tmpCurrencyCountry;
                _tmpCurrencyCountry = stmt.getString(_currencyCountry);
                final String _tmpCountryCode;
                _tmpCountryCode = stmt.getString(_countryCode);
                final String _tmpCurrencyCode;
                _tmpCurrencyCode = stmt.getString(_currencyCode);
                final String _tmpCurrencySymbol;
                _tmpCurrencySymbol = stmt.getString(_currencySymbol);
                final int _tmpCurrencyFormat;
                _tmpCurrencyFormat = (int) stmt.getLong(_currencyFormat);
                final int _tmpDateFormat;
                _tmpDateFormat = (int) stmt.getLong(_dateFormat);
                final int _tmpDecimalDigits;
                _tmpDecimalDigits = (int) stmt.getLong(_decimalDigits);
                final String _tmpDateFormatPattern;
                _tmpDateFormatPattern = stmt.getString(_dateFormatPattern);
                final String _tmpCurrencyFormatPattern;
                _tmpCurrencyFormatPattern = stmt.getString(_currencyFormatPattern);
                final CurrencyInfo _tmpCurrencyInfo;
                // The CurrencyInfo and Business below repeat the delivery note reader's argument
                // order exactly. The business columns in estimates carry the same names as in
                // delivery_notes.
                _tmpCurrencyInfo = new CurrencyInfo(_tmpCurrencyCountry,_tmpCountryCode,_tmpCurrencyCode,_tmpCurrencySymbol,_tmpCurrencyFormat,_tmpDateFormat,_tmpDecimalDigits,_tmpDateFormatPattern,_tmpCurrencyFormatPattern
                );
                final String _tmpLanguageCode;
                _tmpLanguageCode = stmt.getString(_languageCode);
                final String _tmpLanguageName;
                _tmpLanguageName = stmt.getString(_languageName);
                final LanguageInfo _tmpLanguageInfo;
                _tmpLanguageInfo = new LanguageInfo(_tmpLanguageCode,_tmpLanguageName);
                final Business _tmpBusinessInfo_Businessbusiness;
                _tmpBusinessInfo_Businessbusiness = new Business(_tmpBusinessId,_tmpCurrencyInfo,_tmpLanguageInfo,_tmpBusinessName,_tmpBusinessEmail,_tmpBusinessPhone,_tmpBusinessBillingAddressL1,_tmpBusinessBillingAddressL2,_tmpBusinessWebsite,_tmpLastInvoiceNumber,_tmpLastEstimateNumber,_tmpBusinessLogo,_tmpIsDefaultLogo,_tmpDefaultDueDays,_tmpTemplate,_tmpPaidStampOnInvoice,_tmpApprovedStampOnEstimate,_tmpCreatedOn,_tmpUpdatedOn,_tmpBusinessTaxName,_tmpBusinessTaxId,_tmpLastDeliveryNoteNumber,_tmpLastExpenseNumber
                );
                final String _tmpEstimateNumber;
                _tmpEstimateNumber = stmt.getString(_estimateNumber);
                final long _tmpEstimateIssueDate;
                _tmpEstimateIssueDate = stmt.getLong(_estimateIssueDate);
                final long _tmpEstimateCreatedOn;
                _tmpEstimateCreatedOn = stmt.getLong(_estimateCreatedOn);
                final long _tmpEstimateUpdatedOn;
                _tmpEstimateUpdatedOn = stmt.getLong(_estimateUpdatedOn);
                final int _tmpEstimateDueDays;
                _tmpEstimateDueDays = (int) stmt.getLong(_estimateDueDays);
                final long _tmpEstimateDueDate;
                _tmpEstimateDueDate = stmt.getLong(_estimateDueDate);
                final String _tmpEstimatePoNumber;
                _tmpEstimatePoNumber = stmt.getString(_estimatePoNumber);
                final String _tmpEstimateTitle;
                _tmpEstimateTitle = stmt.getString(_estimateTitle);
                final String _tmpEstimateTitleForNumber;
                if (stmt.isNull(_estimateTitleForNumber)) {
                    _tmpEstimateTitleForNumber = null;
                } else {
                    _tmpEstimateTitleForNumber = stmt.getString(_estimateTitleForNumber);
                }
                final String _tmpEstimateToLabel;
                if (stmt.isNull(_estimateToLabel)) {
                    _tmpEstimateToLabel = null;
                } else {
                    _tmpEstimateToLabel = stmt.getString(_estimateToLabel);
                }
                final DetailInfo _tmpEstimateDetail;
                // The detail comes from estimate-prefixed columns. Its ten arguments follow the
                // same order as for delivery notes, with the title for number and the to label
                // nullable.
                _tmpEstimateDetail = new DetailInfo(_tmpEstimateNumber,_tmpEstimateIssueDate,_tmpEstimateCreatedOn,_tmpEstimateUpdatedOn,_tmpEstimateDueDays,_tmpEstimateDueDate,_tmpEstimatePoNumber,_tmpEstimateTitle,_tmpEstimateTitleForNumber,_tmpEstimateToLabel
                );
                final Client _tmpClientInfo;
                final Client _result = new Client();
                final long _tmpClientId;
                _tmpClientId = stmt.getLong(_clientId);
                _result.setClientId(_tmpClientId);
                final long _tmpClientBusinessId;
                _tmpClientBusinessId = stmt.getLong(_clientBusinessId);
                _result.setClientBusinessId(_tmpClientBusinessId);
                final String _tmpClientName;
                _tmpClientName = stmt.getString(_clientName);
                _result.setClientName(_tmpClientName);
                final String _tmpClientEmail;
                _tmpClientEmail = stmt.getString(_clientEmail);
                _result.setClientEmail(_tmpClientEmail);
                final String _tmpClientPhone;
                _tmpClientPhone = stmt.getString(_clientPhone);
                _result.setClientPhone(_tmpClientPhone);
                final String _tmpClientBillingAddressL1;
                _tmpClientBillingAddressL1 = stmt.getString(_clientBillingAddressL1);
                _result.setClientBillingAddressL1(_tmpClientBillingAddressL1);
                final String _tmpClientBillingAddressL2;
                _tmpClientBillingAddressL2 = stmt.getString(_clientBillingAddressL2);
                _result.setClientBillingAddressL2(_tmpClientBillingAddressL2);
                final String _tmpClientShippingAddressL1;
                _tmpClientShippingAddressL1 = stmt.getString(_clientShippingAddressL1);
                _result.setClientShippingAddressL1(_tmpClientShippingAddressL1);
                final String _tmpClientShippingAddressL2;
                _tmpClientShippingAddressL2 = stmt.getString(_clientShippingAddressL2);
                _result.setClientShippingAddressL2(_tmpClientShippingAddressL2);
                final String _tmpClientDetail;
                _tmpClientDetail = stmt.getString(_clientDetail);
                _result.setClientDetail(_tmpClientDetail);
                final String _tmpClientTaxName;
                if (stmt.isNull(_clientTaxName)) {
                    _result.setClientTaxName(null);
                } else {
                    _tmpClientTaxName = stmt.getString(_clientTaxName);
                    _result.setClientTaxName(_tmpClientTaxName);
                }
                final String _tmpClientTaxId;
                if (stmt.isNull(_clientTaxId)) {
                    _result.setClientTaxId(null);
                } else {
                    _tmpClientTaxId = stmt.getString(_clientTaxId);
                    _result.setClientTaxId(_tmpClientTaxId);
                }
                _tmpClientInfo = _result;
                final String _tmp_20;
                // The discount value and type have no NULL checks. They are parsed separately and
                // always paired into one Discount, so every Estimate is given a Discount object.
                _tmp_20 = stmt.getString(_discountValue);
                final BigDecimal _tmpDiscountValue;
                _tmpDiscountValue = Converters.parseBigDecimal(_tmp_20);
                final String _tmp_21;
                _tmp_21 = stmt.getString(_discountType);
                final DiscountType _tmpDiscountType;
                // Discount types are parsed by AttachmentConverter. The same call produces the
                // DiscountType for items, expenses and expense items elsewhere in this class.
                _tmpDiscountType = AttachmentConverter.parseDiscountType(_tmp_21);
                final Discount _tmpDiscount;
                _tmpDiscount = new Discount(_tmpDiscountValue,_tmpDiscountType);
                final Signature _tmpSignature;
                final boolean _tmp_22;
                // This is the same rule as for delivery notes: the Signature is null only when all
                // five signature columns are NULL.
                if (stmt.isNull(_signatureId) && stmt.isNull(_signatureBusinessId) && stmt.isNull(_signatureData) && stmt.isNull(_makeAutoBold) && stmt.isNull(_signatureCreatedAt)) {
                    _tmp_22 = true;
                } else {
                    _tmp_22 = false;
                }
                if (_tmp_22) {
                    _tmpSignature = null;
                } else {
                    final long _tmpSignatureId;
                    _tmpSignatureId = stmt.getLong(_signatureId);
                    final long _tmpSignatureBusinessId;
                    _tmpSignatureBusinessId = stmt.getLong(_signatureBusinessId);
                    final byte[] _tmpSignatureData;
                    _tmpSignatureData = stmt.getBlob(_signatureData);
                    final boolean _tmpMakeAutoBold;
                    final int _tmp_23;
                    _tmp_23 = (int) stmt.getLong(_makeAutoBold);
                    _tmpMakeAutoBold = _tmp_23 != 0;
                    final long _tmpSignatureCreatedAt;
                    _tmpSignatureCreatedAt = stmt.getLong(_signatureCreatedAt);
                    _tmpSignature = new Signature(_tmpSignatureId,_tmpSignatureBusinessId,_tmpSignatureData,_tmpMakeAutoBold,_tmpSignatureCreatedAt
                    );
                }
                // Estimate takes twenty-five positional arguments. Unlike DeliveryNote it has no
                // invoice id. It adds the Discount after the client and the five BigDecimal totals
                // after the item list, and its note list comes last instead of after the terms.
                result.add(new Estimate(_tmpEstimateId,_tmpBusinessInfo_Businessbusiness,_tmpEstimateDetail,_tmpClientInfo,_tmpDiscount,_tmpSignature,_tmpItemList_Businessitem,_tmpSubTotalAmount,_tmpTotalAmount,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalShippingAmount,_tmpTaxList,_tmpPaymentMethodList,_tmpTermsConditionsList,_tmpEstimateStatus,_tmpIsInvoiceCreated,_tmpExportCount,_tmpAttachments,_tmpUuid,_tmpRoundOffAmount,_tmpRoundOffMethod,_tmpIsArchived,_tmpArchivedOn,_tmpNoteList_Note
                ));
            }
            return result;
        } finally {
            stmt.close();
        }
    }

    /**
     * Reads invoices with the estimate columns plus partially paid, advance, balance due and
     * paid-on fields, but assembles each result differently. The Business, DetailInfo, Client,
     * Discount and Signature are built first. Then an Invoice is created with its no-argument
     * constructor, and every field is stored through a setter as it is read. The list is new on
     * each call and empty for an empty table.
     */
    private final Object readInvoices(Object p0) throws java.lang.Exception{
        DatabaseStatementSource db = (DatabaseStatementSource) p0;
        final SqlStatement stmt = db.compileStatement("SELECT * FROM invoices");
        try {
            final List result = new ArrayList();
            int _invoiceId = gr.d(stmt, "invoice_id");
            int _itemList = gr.d(stmt, "item_list");
            int _subtotalAmount = gr.d(stmt, "subtotal_amount");
            int _totalAmount = gr.d(stmt, "total_amount");
            int _totalTaxAmount = gr.d(stmt, "total_tax_amount");
            int _totalDiscountAmount = gr.d(stmt, "total_discount_amount");
            int _totalShippingAmount = gr.d(stmt, "total_shipping_amount");
            int _taxList = gr.d(stmt, "tax_list");
            int _paymentMethodList = gr.d(stmt, "payment_method_list");
            int _termsConditionsList = gr.d(stmt, "terms_conditions_list");
            int _invoiceStatus = gr.d(stmt, "invoice_status");
            int _partiallyPaidAmount = gr.d(stmt, "partially_paid_amount");
            int _exportCount = gr.d(stmt, "export_count");
            int _totalAdvanceAmount = gr.d(stmt, "total_advance_amount");
            int _totalBalanceDue = gr.d(stmt, "total_balance_due");
            int _attachments = gr.d(stmt, "attachments");
            int _uuid = gr.d(stmt, "uuid");
            int _roundOffAmount = gr.d(stmt, "round_off_amount");
            int _roundOffMethod = gr.d(stmt, "round_off_method");
            int _isArchived = gr.d(stmt, "is_archived");
            int _archivedOn = gr.d(stmt, "archived_on");
            int _paidOn = gr.d(stmt, "paid_on");
            int _noteList = gr.d(stmt, "note_list");
            int _businessId = gr.d(stmt, "business_id");
            int _businessName = gr.d(stmt, "business_name");
            int _businessEmail = gr.d(stmt, "business_email");
            int _businessPhone = gr.d(stmt, "business_phone");
            int _businessBillingAddressL1 = gr.d(stmt, "business_billing_address_l1");
            int _businessBillingAddressL2 = gr.d(stmt, "business_billing_address_l2");
            int _businessWebsite = gr.d(stmt, "business_website");
            int _lastInvoiceNumber = gr.d(stmt, "last_invoice_number");
            int _lastEstimateNumber = gr.d(stmt, "last_estimate_number");
            int _businessLogo = gr.d(stmt, "business_logo");
            int _isDefaultLogo = gr.d(stmt, "is_default_logo");
            int _defaultDueDays = gr.d(stmt, "default_due_days");
            int _template = gr.d(stmt, "template");
            int _paidStampOnInvoice = gr.d(stmt, "paid_stamp_on_invoice");
            int _approvedStampOnEstimate = gr.d(stmt, "approved_stamp_on_estimate");
            int _createdOn = gr.d(stmt, "created_on");
            int _updatedOn = gr.d(stmt, "updated_on");
            int _businessTaxName = gr.d(stmt, "business_tax_name");
            int _businessTaxId = gr.d(stmt, "business_tax_id");
            int _lastDeliveryNoteNumber = gr.d(stmt, "last_delivery_note_number");
            int _lastExpenseNumber = gr.d(stmt, "last_expense_number");
            int _currencyCountry = gr.d(stmt, "currency_country");
            int _countryCode = gr.d(stmt, "country_code");
            int _currencyCode = gr.d(stmt, "currency_code");
            int _currencySymbol = gr.d(stmt, "currency_symbol");
            int _currencyFormat = gr.d(stmt, "currency_format");
            int _dateFormat = gr.d(stmt, "date_format");
            int _decimalDigits = gr.d(stmt, "decimal_digits");
            int _dateFormatPattern = gr.d(stmt, "date_format_pattern");
            int _currencyFormatPattern = gr.d(stmt, "currency_format_pattern");
            int _languageCode = gr.d(stmt, "languageCode");
            int _languageName = gr.d(stmt, "languageName");
            int _invoiceNumber = gr.d(stmt, "invoice_number");
            int _invoiceIssueDate = gr.d(stmt, "invoice_issue_date");
            int _invoiceCreatedOn = gr.d(stmt, "invoice_created_on");
            int _invoiceUpdatedOn = gr.d(stmt, "invoice_updated_on");
            int _invoiceDueDays = gr.d(stmt, "invoice_due_days");
            int _invoiceDueDate = gr.d(stmt, "invoice_due_date");
            int _invoicePoNumber = gr.d(stmt, "invoice_po_number");
            int _invoiceTitle = gr.d(stmt, "invoice_title");
            int _invoiceTitleForNumber = gr.d(stmt, "invoice_title_for_number");
            int _invoiceToLabel = gr.d(stmt, "invoice_to_label");
            int _clientId = gr.d(stmt, "client_id");
            int _clientBusinessId = gr.d(stmt, "client_business_id");
            int _clientName = gr.d(stmt, "client_name");
            int _clientEmail = gr.d(stmt, "client_email");
            int _clientPhone = gr.d(stmt, "client_phone");
            int _clientBillingAddressL1 = gr.d(stmt, "client_billing_address_l1");
            int _clientBillingAddressL2 = gr.d(stmt, "client_billing_address_l2");
            int _clientShippingAddressL1 = gr.d(stmt, "client_shipping_address_l1");
            int _clientShippingAddressL2 = gr.d(stmt, "client_shipping_address_l2");
            int _clientDetail = gr.d(stmt, "client_detail");
            int _clientTaxName = gr.d(stmt, "client_tax_name");
            int _clientTaxId = gr.d(stmt, "client_tax_id");
            int _discountValue = gr.d(stmt, "discount_value");
            int _discountType = gr.d(stmt, "discount_type");
            int _signatureId = gr.d(stmt, "signature_id");
            int _signatureBusinessId = gr.d(stmt, "signature_business_id");
            int _signatureData = gr.d(stmt, "signature_data");
            int _makeAutoBold = gr.d(stmt, "make_auto_bold");
            int _signatureCreatedAt = gr.d(stmt, "created_at");
            while (stmt.step()) {
                // _item is final and assigned once, after the nested parts exist. The setters at
                // the bottom of the loop rely on that order, because using _item before the
                // assignment would not compile.
                final Invoice _item;
                final Business _tmpBusinessInfo;
                final long _tmpId;
                // The business id goes into _tmpId, and the business locals here drop the business
                // prefix used in the other readers. The column names passed in are still the
                // prefixed ones.
                _tmpId = stmt.getLong(_businessId);
                final String _tmpBusinessName;
                _tmpBusinessName = stmt.getString(_businessName);
                final String _tmpBusinessEmail;
                _tmpBusinessEmail = stmt.getString(_businessEmail);
                final String _tmpBusinessPhone;
                _tmpBusinessPhone = stmt.getString(_businessPhone);
                final String _tmpBillingAddressL1;
                _tmpBillingAddressL1 = stmt.getString(_businessBillingAddressL1);
                final String _tmpBillingAddressL2;
                _tmpBillingAddressL2 = stmt.getString(_businessBillingAddressL2);
                final String _tmpWebsite;
                _tmpWebsite = stmt.getString(_businessWebsite);
                final String _tmpLastInvoiceNumber;
                _tmpLastInvoiceNumber = stmt.getString(_lastInvoiceNumber);
                final String _tmpLastEstimateNumber;
                _tmpLastEstimateNumber = stmt.getString(_lastEstimateNumber);
                final byte[] _tmpLogo;
                if (stmt.isNull(_businessLogo)) {
                    _tmpLogo = null;
                } else {
                    _tmpLogo = stmt.getBlob(_businessLogo);
                }
                final boolean _tmpIsDefaultLogo;
                final int _tmp;
                _tmp = (int) stmt.getLong(_isDefaultLogo);
                _tmpIsDefaultLogo = _tmp != 0;
                final int _tmpDefaultDueDays;
                _tmpDefaultDueDays = (int) stmt.getLong(_defaultDueDays);
                final String _tmp_1;
                _tmp_1 = stmt.getString(_template);
                final Template _tmpTemplate;
                _tmpTemplate = Converters.parseTemplate(_tmp_1);
                final boolean _tmpPaidStampOnInvoice;
                final int _tmp_2;
                _tmp_2 = (int) stmt.getLong(_paidStampOnInvoice);
                _tmpPaidStampOnInvoice = _tmp_2 != 0;
                final boolean _tmpApprovedStampOnEstimate;
                final int _tmp_3;
                _tmp_3 = (int) stmt.getLong(_approvedStampOnEstimate);
                _tmpApprovedStampOnEstimate = _tmp_3 != 0;
                final long _tmpCreatedOn;
                _tmpCreatedOn = stmt.getLong(_createdOn);
                final long _tmpUpdatedOn;
                _tmpUpdatedOn = stmt.getLong(_updatedOn);
                final String _tmpTaxName;
                if (stmt.isNull(_businessTaxName)) {
                    _tmpTaxName = null;
                } else {
                    _tmpTaxName = stmt.getString(_businessTaxName);
                }
                final String _tmpTaxId;
                if (stmt.isNull(_businessTaxId)) {
                    _tmpTaxId = null;
                } else {
                    _tmpTaxId = stmt.getString(_businessTaxId);
                }
                final String _tmpLastDeliveryNoteNumber;
                if (stmt.isNull(_lastDeliveryNoteNumber)) {
                    _tmpLastDeliveryNoteNumber = null;
                } else {
                    _tmpLastDeliveryNoteNumber = stmt.getString(_lastDeliveryNoteNumber);
                }
                final String _tmpLastExpenseNumber;
                if (stmt.isNull(_lastExpenseNumber)) {
                    _tmpLastExpenseNumber = null;
                } else {
                    _tmpLastExpenseNumber = stmt.getString(_lastExpenseNumber);
                }
                final String _tmpCurrencyCountry;
                _tmpCurrencyCountry = stmt.getString(_currencyCountry);
                final String _tmpCountryCode;
                _tmpCountryCode = stmt.getString(_countryCode);
                final String _tmpCurrencyCode;
                _tmpCurrencyCode = stmt.getString(_currencyCode);
                final String _tmpCurrencySymbol;
                _tmpCurrencySymbol = stmt.getString(_currencySymbol);
                final int _tmpCurrencyFormat;
                _tmpCurrencyFormat = (int) stmt.getLong(_currencyFormat);
                final int _tmpDateFormat;
                _tmpDateFormat = (int) stmt.getLong(_dateFormat);
                final int _tmpDecimalDigits;
                _tmpDecimalDigits = (int) stmt.getLong(_decimalDigits);
                final String _tmpDateFormatPattern;
                _tmpDateFormatPattern = stmt.getString(_dateFormatPattern);
                final String _tmpCurrencyFormatPattern;
                _tmpCurrencyFormatPattern = stmt.getString(_currencyFormatPattern);
                final CurrencyInfo _tmpCurrencyInfo;
                _tmpCurrencyInfo = new CurrencyInfo(_tmpCurrencyCountry,_tmpCountryCode,_tmpCurrencyCode,_tmpCurrencySymbol,_tmpCurrencyFormat,_tmpDateFormat,_tmpDecimalDigits,_tmpDateFormatPattern,_tmpCurrencyFormatPattern
                );
                final String _tmpLanguageCode;
                _tmpLanguageCode = stmt.getString(_languageCode);
                final String _tmpLanguageName;
                _tmpLanguageName = stmt.getString(_languageName);
                final LanguageInfo _tmpLanguageInfo;
                _tmpLanguageInfo = new LanguageInfo(_tmpLanguageCode,_tmpLanguageName);
                // This is the same twenty-three-argument Business constructor call as in the other
                // readers, with the shortened local names in the same positions.
                _tmpBusinessInfo = new Business(_tmpId,_tmpCurrencyInfo,_tmpLanguageInfo,_tmpBusinessName,_tmpBusinessEmail,_tmpBusinessPhone,_tmpBillingAddressL1,_tmpBillingAddressL2,_tmpWebsite,_tmpLastInvoiceNumber,_tmpLastEstimateNumber,_tmpLogo,_tmpIsDefaultLogo,_tmpDefaultDueDays,_tmpTemplate,_tmpPaidStampOnInvoice,_tmpApprovedStampOnEstimate,_tmpCreatedOn,_tmpUpdatedOn,_tmpTaxName,_tmpTaxId,_tmpLastDeliveryNoteNumber,_tmpLastExpenseNumber
                );
                final String _tmpInvoiceNumber;
                _tmpInvoiceNumber = stmt.getString(_invoiceNumber);
                final long _tmpInvoiceIssueDate;
                _tmpInvoiceIssueDate = stmt.getLong(_invoiceIssueDate);
                final long _tmpInvoiceCreatedOn;
                _tmpInvoiceCreatedOn = stmt.getLong(_invoiceCreatedOn);
                final long _tmpInvoiceUpdatedOn;
                _tmpInvoiceUpdatedOn = stmt.getLong(_invoiceUpdatedOn);
                final int _tmpInvoiceDueDays;
                _tmpInvoiceDueDays = (int) stmt.getLong(_invoiceDueDays);
                final long _tmpInvoiceDueDate;
                _tmpInvoiceDueDate = stmt.getLong(_invoiceDueDate);
                final String _tmpInvoicePoNumber;
                _tmpInvoicePoNumber = stmt.getString(_invoicePoNumber);
                final String _tmpInvoiceTitle;
                _tmpInvoiceTitle = stmt.getString(_invoiceTitle);
                final String _tmpInvoiceTitleForNumber;
                if (stmt.isNull(_invoiceTitleForNumber)) {
                    _tmpInvoiceTitleForNumber = null;
                } else {
                    _tmpInvoiceTitleForNumber = stmt.getString(_invoiceTitleForNumber);
                }
                final String _tmpInvoiceToLabel;
                if (stmt.isNull(_invoiceToLabel)) {
                    _tmpInvoiceToLabel = null;
                } else {
                    _tmpInvoiceToLabel = stmt.getString(_invoiceToLabel);
                }
                final DetailInfo _tmpInvoiceDetail;
                // Invoice detail columns use the invoice_ prefix but fill the same ten DetailInfo
                // positions as estimates and delivery notes.
                _tmpInvoiceDetail = new DetailInfo(_tmpInvoiceNumber,_tmpInvoiceIssueDate,_tmpInvoiceCreatedOn,_tmpInvoiceUpdatedOn,_tmpInvoiceDueDays,_tmpInvoiceDueDate,_tmpInvoicePoNumber,_tmpInvoiceTitle,_tmpInvoiceTitleForNumber,_tmpInvoiceToLabel
                );
                final Client _tmpClientInfo;
                final Client _result = new Client();
                final long _tmpClientId;
                _tmpClientId = stmt.getLong(_clientId);
                _result.setClientId(_tmpClientId);
                final long _tmpClientBusinessId;
                _tmpClientBusinessId = stmt.getLong(_clientBusinessId);
                _result.setClientBusinessId(_tmpClientBusinessId);
                final String _tmpClientName;
                _tmpClientName = stmt.getString(_clientName);
                _result.setClientName(_tmpClientName);
                final String _tmpClientEmail;
                _tmpClientEmail = stmt.getString(_clientEmail);
                _result.setClientEmail(_tmpClientEmail);
                final String _tmpClientPhone;
                _tmpClientPhone = stmt.getString(_clientPhone);
                _result.setClientPhone(_tmpClientPhone);
                final String _tmpClientBillingAddressL1;
                _tmpClientBillingAddressL1 = stmt.getString(_clientBillingAddressL1);
                _result.setClientBillingAddressL1(_tmpClientBillingAddressL1);
                final String _tmpClientBillingAddressL2;
                _tmpClientBillingAddressL2 = stmt.getString(_clientBillingAddressL2);
                _result.setClientBillingAddressL2(_tmpClientBillingAddressL2);
                final String _tmpClientShippingAddressL1;
                _tmpClientShippingAddressL1 = stmt.getString(_clientShippingAddressL1);
                _result.setClientShippingAddressL1(_tmpClientShippingAddressL1);
                final String _tmpClientShippingAddressL2;
                _tmpClientShippingAddressL2 = stmt.getString(_clientShippingAddressL2);
                _result.setClientShippingAddressL2(_tmpClientShippingAddressL2);
                final String _tmpClientDetail;
                _tmpClientDetail = stmt.getString(_clientDetail);
                _result.setClientDetail(_tmpClientDetail);
                final String _tmpClientTaxName;
                if (stmt.isNull(_clientTaxName)) {
                    _result.setClientTaxName(null);
                } else {
                    _tmpClientTaxName = stmt.getString(_clientTaxName);
                    _result.setClientTaxName(_tmpClientTaxName);
                }
                final String _tmpClientTaxId;
                if (stmt.isNull(_clientTaxId)) {
                    _result.setClientTaxId(null);
                } else {
                    _tmpClientTaxId = stmt.getString(_clientTaxId);
                    _result.setClientTaxId(_tmpClientTaxId);
                }
                _tmpClientInfo = _result;
                final String _tmp_4;
                _tmp_4 = stmt.getString(_discountValue);
                final BigDecimal _tmpDiscountValue;
                // As with estimates, the discount value and type are parsed without NULL checks
                // and combined into a Discount that is always attached.
                _tmpDiscountValue = Converters.parseBigDecimal(_tmp_4);
                final String _tmp_5;
                _tmp_5 = stmt.getString(_discountType);
                final DiscountType _tmpDiscountType;
                _tmpDiscountType = AttachmentConverter.parseDiscountType(_tmp_5);
                final Discount _tmpDiscount;
                _tmpDiscount = new Discount(_tmpDiscountValue,_tmpDiscountType);
                final Signature _tmpSignature;
                final boolean _tmp_6;
                if (stmt.isNull(_signatureId) && stmt.isNull(_signatureBusinessId) && stmt.isNull(_signatureData) && stmt.isNull(_makeAutoBold) && stmt.isNull(_signatureCreatedAt)) {
                    _tmp_6 = true;
                } else {
                    _tmp_6 = false;
                }
                if (_tmp_6) {
                    _tmpSignature = null;
                } else {
                    // The signature locals carry a _1 suffix so they do not clash with _tmpId and
                    // the business locals already declared in this loop body.
                    final long _tmpId_1;
                    _tmpId_1 = stmt.getLong(_signatureId);
                    final long _tmpBusinessId_1;
                    _tmpBusinessId_1 = stmt.getLong(_signatureBusinessId);
                    final byte[] _tmpData;
                    _tmpData = stmt.getBlob(_signatureData);
                    final boolean _tmpMakeAutoBold;
                    final int _tmp_7;
                    _tmp_7 = (int) stmt.getLong(_makeAutoBold);
                    _tmpMakeAutoBold = _tmp_7 != 0;
                    final long _tmpCreatedAt;
                    _tmpCreatedAt = stmt.getLong(_signatureCreatedAt);
                    _tmpSignature = new Signature(_tmpId_1,_tmpBusinessId_1,_tmpData,_tmpMakeAutoBold,_tmpCreatedAt
                    );
                }
                // The Invoice is created only here, after every nested part is ready. Its own
                // columns are then read one by one, and each is stored with a setter immediately.
                _item = new Invoice();
                final long _tmpInvoiceId;
                _tmpInvoiceId = stmt.getLong(_invoiceId);
                _item.setInvoiceId(_tmpInvoiceId);
                final String _tmp_8;
                _tmp_8 = stmt.getString(_itemList);
                final List _tmpItemList_Businessitem;
                _tmpItemList_Businessitem = Converters.parseItemList(_tmp_8);
                _item.setItems(_tmpItemList_Businessitem);
                final String _tmp_9;
                _tmp_9 = stmt.getString(_subtotalAmount);
                final BigDecimal _tmpSubTotalAmount;
                _tmpSubTotalAmount = Converters.parseBigDecimal(_tmp_9);
                _item.setSubTotalAmount(_tmpSubTotalAmount);
                final String _tmp_10;
                _tmp_10 = stmt.getString(_totalAmount);
                final BigDecimal _tmpTotalAmount;
                _tmpTotalAmount = Converters.parseBigDecimal(_tmp_10);
                _item.setTotalAmount(_tmpTotalAmount);
                final String _tmp_11;
                _tmp_11 = stmt.getString(_totalTaxAmount);
                final BigDecimal _tmpTotalTaxAmount;
                _tmpTotalTaxAmount = Converters.parseBigDecimal(_tmp_11);
                _item.setTotalTaxAmount(_tmpTotalTaxAmount);
                final String _tmp_12;
                _tmp_12 = stmt.getString(_totalDiscountAmount);
                final BigDecimal _tmpTotalDiscountAmount;
                _tmpTotalDiscountAmount = Converters.parseBigDecimal(_tmp_12);
                _item.setTotalDiscountAmount(_tmpTotalDiscountAmount);
                final String _tmp_13;
                _tmp_13 = stmt.getString(_totalShippingAmount);
                final BigDecimal _tmpTotalShippingAmount;
                _tmpTotalShippingAmount = Converters.parseBigDecimal(_tmp_13);
                _item.setTotalShippingAmount(_tmpTotalShippingAmount);
                final String _tmp_14;
                _tmp_14 = stmt.getString(_taxList);
                final List _tmpTaxList;
                _tmpTaxList = TaxListConverter.parseTaxList(_tmp_14);
                _item.setTaxList(_tmpTaxList);
                final String _tmp_15;
                _tmp_15 = stmt.getString(_paymentMethodList);
                final List _tmpPaymentMethodList;
                _tmpPaymentMethodList = Converters.parsePaymentMethods(_tmp_15);
                _item.setPaymentMethodList(_tmpPaymentMethodList);
                final String _tmp_16;
                _tmp_16 = stmt.getString(_termsConditionsList);
                final List _tmpTermsConditionsList;
                _tmpTermsConditionsList = TaxListConverter.parseTermsConditions(_tmp_16);
                _item.setTermsConditionsList(_tmpTermsConditionsList);
                final String _tmp_17;
                _tmp_17 = stmt.getString(_invoiceStatus);
                // The status string is parsed and stored in one step, without a separate local.
                _item.setInvoiceStatus(InvoiceStatusConverter.parseInvoiceStatus(_tmp_17));
                final String _tmp_18;
                // The partially paid amount is read without a NULL check. The advance amount and
                // balance due below pass null to the parser when their columns are NULL.
                _tmp_18 = stmt.getString(_partiallyPaidAmount);
                final BigDecimal _tmpPartiallyPaidAmount;
                _tmpPartiallyPaidAmount = Converters.parseBigDecimal(_tmp_18);
                _item.setPartiallyPaidAmount(_tmpPartiallyPaidAmount);
                final int _tmpExportCount;
                _tmpExportCount = (int) stmt.getLong(_exportCount);
                _item.setExportCount(_tmpExportCount);
                final String _tmp_19;
                if (stmt.isNull(_totalAdvanceAmount)) {
                    _tmp_19 = null;
                } else {
                    _tmp_19 = stmt.getString(_totalAdvanceAmount);
                }
                final BigDecimal _tmpTotalAdvanceAmount;
                _tmpTotalAdvanceAmount = Converters.parseBigDecimal(_tmp_19);
                _item.setTotalAdvanceAmount(_tmpTotalAdvanceAmount);
                final String _tmp_20;
                if (stmt.isNull(_totalBalanceDue)) {
                    _tmp_20 = null;
                } else {
                    _tmp_20 = stmt.getString(_totalBalanceDue);
                }
                final BigDecimal _tmpTotalBalanceDue;
                _tmpTotalBalanceDue = Converters.parseBigDecimal(_tmp_20);
                _item.setTotalBalanceDue(_tmpTotalBalanceDue);
                final String _tmp_21;
                if (stmt.isNull(_attachments)) {
                    _tmp_21 = null;
                } else {
                    _tmp_21 = stmt.getString(_attachments);
                }
                final List _tmpAttachments;
                // Attachments are NULL-checked before parsing, so the converter decides what an
                // absent attachment list becomes.
                _tmpAttachments = AttachmentConverter.parseAttachments(_tmp_21);
                _item.setAttachments(_tmpAttachments);
                final String _tmpUuid;
                if (stmt.isNull(_uuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = stmt.getString(_uuid);
                }
                // The uuid setter receives null for a NULL column, matching the estimate reader
                // and differing from the delivery note and expense readers.
                _item.setUuid(_tmpUuid);
                final String _tmp_22;
                if (stmt.isNull(_roundOffAmount)) {
                    _tmp_22 = null;
                } else {
                    _tmp_22 = stmt.getString(_roundOffAmount);
                }
                final BigDecimal _tmpRoundOffAmount;
                _tmpRoundOffAmount = Converters.parseBigDecimal(_tmp_22);
                _item.setRoundOffAmount(_tmpRoundOffAmount);
                final String _tmp_23;
                if (stmt.isNull(_roundOffMethod)) {
                    _tmp_23 = null;
                } else {
                    _tmp_23 = stmt.getString(_roundOffMethod);
                }
                final RoundOffMethod _tmpRoundOffMethod;
                _tmpRoundOffMethod = NoteListConverter.parseRoundOffMethod(_tmp_23);
                _item.setRoundOffMethod(_tmpRoundOffMethod);
                final boolean _tmpIsArchived;
                final int _tmp_24;
                _tmp_24 = (int) stmt.getLong(_isArchived);
                _tmpIsArchived = _tmp_24 != 0;
                // The archived flag uses setArchived. paid_on is read as a primitive long with no
                // NULL check, like archived_on.
                _item.setArchived(_tmpIsArchived);
                final long _tmpArchivedOn;
                _tmpArchivedOn = stmt.getLong(_archivedOn);
                _item.setArchivedOn(_tmpArchivedOn);
                final long _tmpPaidOn;
                _tmpPaidOn = stmt.getLong(_paidOn);
                _item.setPaidOn(_tmpPaidOn);
                final String _tmp_25;
                if (stmt.isNull(_noteList)) {
                    _tmp_25 = null;
                } else {
                    _tmp_25 = stmt.getString(_noteList);
                }
                final List _tmpNoteList_Note;
                _tmpNoteList_Note = NoteListConverter.parseNoteList(_tmp_25);
                _item.setNoteList(_tmpNoteList_Note);
                // The five nested parts are attached last. They were built before _item existed,
                // so they could not have been set any earlier.
                _item.setBusinessInfo(_tmpBusinessInfo);
                _item.setInvoiceDetail(_tmpInvoiceDetail);
                _item.setClientInfo(_tmpClientInfo);
                _item.setDiscount(_tmpDiscount);
                _item.setSignature(_tmpSignature);
                result.add(_item);
            }
            return result;
        } finally {
            stmt.close();
        }
    }

    /**
     * Builds one Item per row of items through the no-argument constructor and setters. Price,
     * quantity, tax rate, amount, discount amount and tax amount are all text parsed into
     * BigDecimal. The unit stays a raw string, and the per-item discount value and type are paired
     * into a Discount.
     */
    private final Object readItems(Object p0) throws java.lang.Exception{
        DatabaseStatementSource db = (DatabaseStatementSource) p0;
        final SqlStatement stmt = db.compileStatement("SELECT * FROM items");
        try {
            final List result = new ArrayList();
            int _itemId = gr.d(stmt, "item_id");
            // The column names here carry the item_ prefix, except discount_amount and tax_amount,
            // which the same column names also use in expense_items.
            int _itemBusinessId = gr.d(stmt, "item_business_id");
            int _itemName = gr.d(stmt, "item_name");
            int _itemPrice = gr.d(stmt, "item_price");
            int _itemQuantity = gr.d(stmt, "item_quantity");
            int _itemUnit = gr.d(stmt, "item_unit");
            int _itemTaxRate = gr.d(stmt, "item_tax_rate");
            int _itemDescription = gr.d(stmt, "item_description");
            int _itemAmount = gr.d(stmt, "item_amount");
            int _discountAmount = gr.d(stmt, "discount_amount");
            int _taxAmount = gr.d(stmt, "tax_amount");
            int _itemDiscountValue = gr.d(stmt, "item_discount_value");
            int _itemDiscountType = gr.d(stmt, "item_discount_type");
            while (stmt.step()) {
                final Item _item;
                final long _tmpItemId;
                _tmpItemId = stmt.getLong(_itemId);
                final long _tmpItemBusinessId;
                _tmpItemBusinessId = stmt.getLong(_itemBusinessId);
                final String _tmpItemName;
                _tmpItemName = stmt.getString(_itemName);
                final String _tmp;
                _tmp = stmt.getString(_itemPrice);
                final BigDecimal _tmpItemPrice;
                _tmpItemPrice = Converters.parseBigDecimal(_tmp);
                final String _tmp_1;
                _tmp_1 = stmt.getString(_itemQuantity);
                final BigDecimal _tmpItemQuantity;
                _tmpItemQuantity = Converters.parseBigDecimal(_tmp_1);
                final String _tmpItemUnit;
                // The unit is kept as the stored string and is not parsed into an ItemUnit. The
                // item_units table is read separately, by the default branch of invoke.
                _tmpItemUnit = stmt.getString(_itemUnit);
                final String _tmp_2;
                _tmp_2 = stmt.getString(_itemTaxRate);
                final BigDecimal _tmpItemTaxRate;
                _tmpItemTaxRate = Converters.parseBigDecimal(_tmp_2);
                final String _tmpItemDescription;
                _tmpItemDescription = stmt.getString(_itemDescription);
                final String _tmp_3;
                _tmp_3 = stmt.getString(_itemAmount);
                final BigDecimal _tmpItemAmount;
                _tmpItemAmount = Converters.parseBigDecimal(_tmp_3);
                final String _tmp_4;
                _tmp_4 = stmt.getString(_discountAmount);
                final BigDecimal _tmpItemDiscountAmount;
                _tmpItemDiscountAmount = Converters.parseBigDecimal(_tmp_4);
                final String _tmp_5;
                _tmp_5 = stmt.getString(_taxAmount);
                final BigDecimal _tmpItemTaxAmount;
                _tmpItemTaxAmount = Converters.parseBigDecimal(_tmp_5);
                final String _tmp_6;
                _tmp_6 = stmt.getString(_itemDiscountValue);
                final BigDecimal _tmpDiscountValue;
                _tmpDiscountValue = Converters.parseBigDecimal(_tmp_6);
                final String _tmp_7;
                _tmp_7 = stmt.getString(_itemDiscountType);
                final DiscountType _tmpDiscountType;
                _tmpDiscountType = AttachmentConverter.parseDiscountType(_tmp_7);
                final Discount _tmpItemDiscount;
                // The discount is assembled before the Item exists and attached with
                // setItemDiscount. Every Item therefore gets its own Discount instance built from
                // its own row.
                _tmpItemDiscount = new Discount(_tmpDiscountValue,_tmpDiscountType);
                _item = new Item();
                // Every column of the row has been read before the first setter runs. The setters
                // only copy locals into the new Item.
                _item.setItemId(_tmpItemId);
                _item.setItemBusinessId(_tmpItemBusinessId);
                _item.setItemName(_tmpItemName);
                _item.setItemPrice(_tmpItemPrice);
                _item.setItemQuantity(_tmpItemQuantity);
                _item.setItemUnit(_tmpItemUnit);
                _item.setItemTaxRate(_tmpItemTaxRate);
                _item.setItemDescription(_tmpItemDescription);
                _item.setItemAmount(_tmpItemAmount);
                _item.setItemDiscountAmount(_tmpItemDiscountAmount);
                _item.setItemTaxAmount(_tmpItemTaxAmount);
                _item.setItemDiscount(_tmpItemDiscount);
                result.add(_item);
            }
            return result;
        } finally {
            stmt.close();
        }
    }

   /**
    * Runs the branch for id on the single argument and returns the result as an Object. Readers
    * return a List, the business count an Integer, deletes return Unit, and the remaining branches
    * return a String or another object. The caller must pass the type the branch casts to. A wrong
    * type throws ClassCastException, which leaves through the catch below unchanged.
    */
   @Override
   public final Object invoke(Object p0) {
      // The try covers the whole switch, so the checked exceptions declared by the private readers
      // can leave invoke even though Function1.invoke declares none.
      try {
         // One Unit instance is the return value of every branch that has nothing else to give
         // back.
         Unit unit = Unit.INSTANCE;
         switch(this.id) {
         // Reads every business row into a Business, using the twenty-three-argument order of the
         // document readers. Only the businesses table is queried, and no related rows are
         // fetched.
         case 0: {
            DatabaseStatementSource db = (DatabaseStatementSource) p0;
            SqlStatement stmt = db.compileStatement("SELECT * FROM businesses");
            try {
               List result = new ArrayList();
               // These are the same business and currency column names that the delivery note,
               // estimate and invoice readers look up in their own tables.
               int _businessId = gr.d(stmt, "business_id");
               int _businessName = gr.d(stmt, "business_name");
               int _businessEmail = gr.d(stmt, "business_email");
               int _businessPhone = gr.d(stmt, "business_phone");
               int _businessBillingAddressL1 = gr.d(stmt, "business_billing_address_l1");
               int _businessBillingAddressL2 = gr.d(stmt, "business_billing_address_l2");
               int _businessWebsite = gr.d(stmt, "business_website");
               int _lastInvoiceNumber = gr.d(stmt, "last_invoice_number");
               int _lastEstimateNumber = gr.d(stmt, "last_estimate_number");
               int _businessLogo = gr.d(stmt, "business_logo");
               int _isDefaultLogo = gr.d(stmt, "is_default_logo");
               int _defaultDueDays = gr.d(stmt, "default_due_days");
               int _template = gr.d(stmt, "template");
               int _paidStampOnInvoice = gr.d(stmt, "paid_stamp_on_invoice");
               int _approvedStampOnEstimate = gr.d(stmt, "approved_stamp_on_estimate");
               int _createdOn = gr.d(stmt, "created_on");
               int _updatedOn = gr.d(stmt, "updated_on");
               int _businessTaxName = gr.d(stmt, "business_tax_name");
               int _businessTaxId = gr.d(stmt, "business_tax_id");
               int _lastDeliveryNoteNumber = gr.d(stmt, "last_delivery_note_number");
               int _lastExpenseNumber = gr.d(stmt, "last_expense_number");
               int _currencyCountry = gr.d(stmt, "currency_country");
               int _countryCode = gr.d(stmt, "country_code");
               int _currencyCode = gr.d(stmt, "currency_code");
               int _currencySymbol = gr.d(stmt, "currency_symbol");
               int _currencyFormat = gr.d(stmt, "currency_format");
               int _dateFormat = gr.d(stmt, "date_format");
               int _decimalDigits = gr.d(stmt, "decimal_digits");
               int _dateFormatPattern = gr.d(stmt, "date_format_pattern");
               int _currencyFormatPattern = gr.d(stmt, "currency_format_pattern");
               int _languageCode = gr.d(stmt, "languageCode");
               int _languageName = gr.d(stmt, "languageName");
               while(stmt.step()) {
                  long _tmpBusinessId = stmt.getLong(_businessId);
                  String _tmpBusinessName = stmt.getString(_businessName);
                  String _tmpBusinessEmail = stmt.getString(_businessEmail);
                  String _tmpBusinessPhone = stmt.getString(_businessPhone);
                  String _tmpBusinessBillingAddressL1 = stmt.getString(_businessBillingAddressL1);
                  String _tmpBusinessBillingAddressL2 = stmt.getString(_businessBillingAddressL2);
                  String _tmpBusinessWebsite = stmt.getString(_businessWebsite);
                  String _tmpLastInvoiceNumber = stmt.getString(_lastInvoiceNumber);
                  String _tmpLastEstimateNumber = stmt.getString(_lastEstimateNumber);
                  byte[] _tmpBusinessLogo;
                  if (stmt.isNull(_businessLogo)) {
                     _tmpBusinessLogo = null;
                  } else {
                     _tmpBusinessLogo = stmt.getBlob(_businessLogo);
                  }

                  // These flag reads do the long-to-int narrowing and the nonzero test inline,
                  // where the private readers use two steps. The outcome is the same: 0 gives
                  // false, 1 gives true.
                  boolean _tmpIsDefaultLogo = (int)stmt.getLong(_isDefaultLogo) != 0;
                  int _tmpDefaultDueDays = (int)stmt.getLong(_defaultDueDays);
                  String _tmp = stmt.getString(_template);
                  // The template is parsed from text for each business row, as in the document
                  // readers.
                  Template _tmpTemplate = Converters.parseTemplate(_tmp);
                  boolean _tmpPaidStampOnInvoice = (int)stmt.getLong(_paidStampOnInvoice) != 0;
                  boolean _tmpApprovedStampOnEstimate = (int)stmt.getLong(_approvedStampOnEstimate) != 0;
                  long _tmpCreatedOn = stmt.getLong(_createdOn);
                  long _tmpUpdatedOn = stmt.getLong(_updatedOn);
                  String _tmpBusinessTaxName;
                  if (stmt.isNull(_businessTaxName)) {
                     _tmpBusinessTaxName = null;
                  } else {
                     _tmpBusinessTaxName = stmt.getString(_businessTaxName);
                  }

                  String _tmpBusinessTaxId;
                  if (stmt.isNull(_businessTaxId)) {
                     _tmpBusinessTaxId = null;
                  } else {
                     _tmpBusinessTaxId = stmt.getString(_businessTaxId);
                  }

                  String _tmpLastDeliveryNoteNumber;
                  if (stmt.isNull(_lastDeliveryNoteNumber)) {
                     _tmpLastDeliveryNoteNumber = null;
                  } else {
                     _tmpLastDeliveryNoteNumber = stmt.getString(_lastDeliveryNoteNumber);
                  }

                  String _tmpLastExpenseNumber;
                  if (stmt.isNull(_lastExpenseNumber)) {
                     _tmpLastExpenseNumber = null;
                  } else {
                     _tmpLastExpenseNumber = stmt.getString(_lastExpenseNumber);
                  }

                  String _tmpCurrencyCountry = stmt.getString(_currencyCountry);
                  String _tmpCountryCode = stmt.getString(_countryCode);
                  String _tmpCurrencyCode = stmt.getString(_currencyCode);
                  String _tmpCurrencySymbol = stmt.getString(_currencySymbol);
                  int _tmpCurrencyFormat = (int)stmt.getLong(_currencyFormat);
                  int _tmpDateFormat = (int)stmt.getLong(_dateFormat);
                  int _tmpDecimalDigits = (int)stmt.getLong(_decimalDigits);
                  String _tmpDateFormatPattern = stmt.getString(_dateFormatPattern);
                  String _tmpCurrencyFormatPattern = stmt.getString(_currencyFormatPattern);
                  // The nine currency columns are passed in the same order as everywhere else. The
                  // int format codes and decimal digits are narrowed from longs.
                  CurrencyInfo _tmpCurrencyInfo = new CurrencyInfo(_tmpCurrencyCountry, _tmpCountryCode, _tmpCurrencyCode, _tmpCurrencySymbol, _tmpCurrencyFormat, _tmpDateFormat, _tmpDecimalDigits, _tmpDateFormatPattern, _tmpCurrencyFormatPattern);
                  String _tmpLanguageCode = stmt.getString(_languageCode);
                  String _tmpLanguageName = stmt.getString(_languageName);
                  LanguageInfo _tmpLanguageInfo = new LanguageInfo(_tmpLanguageCode, _tmpLanguageName);
                  Business business = new Business(_tmpBusinessId,
                          _tmpCurrencyInfo,
                          _tmpLanguageInfo,
                          _tmpBusinessName,
                          _tmpBusinessEmail,
                          _tmpBusinessPhone,
                          _tmpBusinessBillingAddressL1,
                          _tmpBusinessBillingAddressL2,
                          _tmpBusinessWebsite,
                          _tmpLastInvoiceNumber,
                          _tmpLastEstimateNumber,
                          _tmpBusinessLogo,
                          _tmpIsDefaultLogo,
                          _tmpDefaultDueDays,
                          _tmpTemplate,
                          _tmpPaidStampOnInvoice,
                          _tmpApprovedStampOnEstimate,
                          _tmpCreatedOn,
                          _tmpUpdatedOn,
                          _tmpBusinessTaxName,
                          _tmpBusinessTaxId,
                          _tmpLastDeliveryNoteNumber,
                          _tmpLastExpenseNumber);
                  result.add(business);
               }

               // The list holds one Business per row and is empty, never null, for an empty table.
               return result;
            } finally {
               stmt.close();
            }
         }
         // Counts businesses. The single value is read from position 0, the first and only result
         // column of COUNT(*), and narrowed to int; a table of 3 rows gives 3.
         case 1: {
            DatabaseStatementSource db = (DatabaseStatementSource) p0;
            SqlStatement stmt = db.compileStatement("SELECT COUNT(*) FROM businesses");

            try {
               int count = 0;
               // COUNT(*) yields one row even for an empty table, and that row gives 0. The if
               // only guards the case where step returns false, and then the count also stays 0.
               if (stmt.step()) {
                  count = (int)stmt.getLong(0);
               }

               // The int is boxed to an Integer, because invoke returns Object.
               return count;
            } finally {
               stmt.close();
            }
         }
         // Removes every row of businesses, because the DELETE has no WHERE clause. One step is
         // enough since the statement returns no rows, and its return value is ignored. Unit is
         // returned only after the finally block has closed the statement.
         case 2: {
            DatabaseStatementSource db = (DatabaseStatementSource) p0;
            SqlStatement stmt = db.compileStatement("DELETE FROM businesses");

            try {
               stmt.step();
            } finally {
               stmt.close();
            }

            return unit;
         }
         // Reads each client row into a Client through setters. This mirrors the client part of
         // the document readers, but the columns come from the clients table itself.
         case 3: {
            DatabaseStatementSource db = (DatabaseStatementSource) p0;
            SqlStatement stmt = db.compileStatement("SELECT * FROM clients");

            try {
               List result = new ArrayList();
               int _clientId = gr.d(stmt, "client_id");
               int _clientBusinessId = gr.d(stmt, "client_business_id");
               int _clientName = gr.d(stmt, "client_name");
               int _clientEmail = gr.d(stmt, "client_email");
               int _clientPhone = gr.d(stmt, "client_phone");
               int _clientBillingAddressL1 = gr.d(stmt, "client_billing_address_l1");
               int _clientBillingAddressL2 = gr.d(stmt, "client_billing_address_l2");
               int _clientShippingAddressL1 = gr.d(stmt, "client_shipping_address_l1");
               int _clientShippingAddressL2 = gr.d(stmt, "client_shipping_address_l2");
               int _clientDetail = gr.d(stmt, "client_detail");
               int _clientTaxName = gr.d(stmt, "client_tax_name");
               int _clientTaxId = gr.d(stmt, "client_tax_id");

               while(stmt.step()) {
                  // A new Client is created for each row, so the list never shares one object
                  // between rows.
                  Client _item = new Client();
                  long _tmpClientId = stmt.getLong(_clientId);
                  _item.setClientId(_tmpClientId);
                  long _tmpClientBusinessId = stmt.getLong(_clientBusinessId);
                  _item.setClientBusinessId(_tmpClientBusinessId);
                  String _tmpClientName = stmt.getString(_clientName);
                  _item.setClientName(_tmpClientName);
                  String _tmpClientEmail = stmt.getString(_clientEmail);
                  _item.setClientEmail(_tmpClientEmail);
                  String _tmpClientPhone = stmt.getString(_clientPhone);
                  _item.setClientPhone(_tmpClientPhone);
                  String _tmpClientBillingAddressL1 = stmt.getString(_clientBillingAddressL1);
                  _item.setClientBillingAddressL1(_tmpClientBillingAddressL1);
                  String _tmpClientBillingAddressL2 = stmt.getString(_clientBillingAddressL2);
                  _item.setClientBillingAddressL2(_tmpClientBillingAddressL2);
                  String _tmpClientShippingAddressL1 = stmt.getString(_clientShippingAddressL1);
                  _item.setClientShippingAddressL1(_tmpClientShippingAddressL1);
                  String _tmpClientShippingAddressL2 = stmt.getString(_clientShippingAddressL2);
                  _item.setClientShippingAddressL2(_tmpClientShippingAddressL2);
                  String _tmpClientDetail = stmt.getString(_clientDetail);
                  _item.setClientDetail(_tmpClientDetail);
                  String _tmpClientTaxName;
                  // A NULL tax name or tax id is stored as an explicit null through its setter
                  // rather than skipped.
                  if (stmt.isNull(_clientTaxName)) {
                     _item.setClientTaxName(null);
                  } else {
                     _tmpClientTaxName = stmt.getString(_clientTaxName);
                     _item.setClientTaxName(_tmpClientTaxName);
                  }

                  String _tmpClientTaxId;
                  if (stmt.isNull(_clientTaxId)) {
                     _item.setClientTaxId(null);
                  } else {
                     _tmpClientTaxId = stmt.getString(_clientTaxId);
                     _item.setClientTaxId(_tmpClientTaxId);
                  }

                  result.add(_item);
               }

               return result;
            } finally {
               stmt.close();
            }
         }
         // Applies the same delete-and-close pattern as the businesses branch to clients, so every
         // row goes.
         case 4: {
            DatabaseStatementSource db = (DatabaseStatementSource) p0;
            SqlStatement stmt = db.compileStatement("DELETE FROM clients");

            try {
               stmt.step();
            } finally {
               stmt.close();
            }

            return unit;
         }
         case 5: {
            // The cast runs before the instanceof test. A non-null argument that is not a
            // CoroutineContext.Element therefore throws ClassCastException, which invoke rethrows.
            kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) p0;
            // Returns the element itself when it is a CoroutineDispatcher and null for any other
            // context element. A null argument also gives null, because instanceof is false for null.
            return element instanceof kotlinx.coroutines.CoroutineDispatcher ? (kotlinx.coroutines.CoroutineDispatcher)element : null;
         }
         // Formats a map entry as the key, then " : ", then the value. For example, "tags" mapped
         // to an Object[] of "a" and "b" becomes "tags : [a, b]", and "count" mapped to 5 becomes
         // "count : 5".
         case 6: {
            Map.Entry it = (Map.Entry) p0;
            // The key is cast to String, so an entry whose key has any other non-null type throws
            // ClassCastException.
            String key = (String) it.getKey();
            Object value = it.getValue();
            StringBuilder builder = new StringBuilder().append(key).append(" : ");
            Object shown;
            // Only object arrays are expanded. A primitive array such as int[] is not an Object[],
            // so it is appended through its own toString. An array nested inside an Object[] is
            // printed by Arrays.toString as its identity string, not its contents. A null value is
            // appended as the text null.
            if (value instanceof Object[]) {
               shown = Arrays.toString((Object[])value);
            } else {
               shown = value;
            }

            return builder.append(shown).toString();
         }
         // The delivery note, estimate, invoice and item readers live in private methods. Ids 7,
         // 10, 25 and 27 only forward the argument and return their list.
         case 7:
            return readDeliveryNotes(p0);
         // Deletes all delivery notes with a single step and closes the statement in finally
         // before returning Unit.
         case 8: {
            DatabaseStatementSource db = (DatabaseStatementSource) p0;
            SqlStatement stmt = db.compileStatement("DELETE FROM delivery_notes");

            try {
               stmt.step();
            } finally {
               stmt.close();
            }

            return unit;
         }
         case 9: {
            Boolean fullList = (Boolean) p0;
            int position = DeliveryNotesActivity.DEFAULT_POSITION;
            return unit;
         }
         case 10:
            return readEstimates(p0);
         // Applies the same whole-table delete to estimates. With no WHERE clause, every estimate
         // row is removed.
         case 11: {
            DatabaseStatementSource db = (DatabaseStatementSource) p0;
            SqlStatement stmt = db.compileStatement("DELETE FROM estimates");

            try {
               stmt.step();
            } finally {
               stmt.close();
            }

            return unit;
         }
         // Builds one Expense per row of expenses. Unlike invoices and estimates, an expense
         // carries only a business id and its own CurrencyInfo, not a nested Business. The vendor
         // and the client are stored as plain ids and names, not as Client objects.
         case 12: {
            DatabaseStatementSource db = (DatabaseStatementSource) p0;
            SqlStatement stmt = db.compileStatement("SELECT * FROM expenses");

            try {
               List result = new ArrayList();
               int _expenseId = gr.d(stmt, "expense_id");
               int _businessId = gr.d(stmt, "business_id");
               int _vendorId = gr.d(stmt, "vendor_id");
               int _vendorName = gr.d(stmt, "vendor_name");
               int _clientId = gr.d(stmt, "client_id");
               int _clientName = gr.d(stmt, "client_name");
               int _expenseItemList = gr.d(stmt, "expense_item_list");
               int _description = gr.d(stmt, "description");
               int _taxList = gr.d(stmt, "tax_list");
               int _receipts = gr.d(stmt, "receipts");
               int _uuid = gr.d(stmt, "uuid");
               int _subtotalAmount = gr.d(stmt, "subtotal_amount");
               int _totalTaxAmount = gr.d(stmt, "total_tax_amount");
               int _totalDiscountAmount = gr.d(stmt, "total_discount_amount");
               int _totalShippingAmount = gr.d(stmt, "total_shipping_amount");
               int _totalAmount = gr.d(stmt, "total_amount");
               int _isArchived = gr.d(stmt, "is_archived");
               int _archivedOn = gr.d(stmt, "archived_on");
               int _currencyCountry = gr.d(stmt, "currency_country");
               int _countryCode = gr.d(stmt, "country_code");
               int _currencyCode = gr.d(stmt, "currency_code");
               int _currencySymbol = gr.d(stmt, "currency_symbol");
               int _currencyFormat = gr.d(stmt, "currency_format");
               int _dateFormat = gr.d(stmt, "date_format");
               int _decimalDigits = gr.d(stmt, "decimal_digits");
               int _dateFormatPattern = gr.d(stmt, "date_format_pattern");
               int _currencyFormatPattern = gr.d(stmt, "currency_format_pattern");
               int _expenseNumber = gr.d(stmt, "expense_number");
               int _expenseDate = gr.d(stmt, "expense_date");
               int _expenseCreatedOn = gr.d(stmt, "expense_created_on");
               int _expenseUpdatedOn = gr.d(stmt, "expense_updated_on");
               int _discountValue = gr.d(stmt, "discount_value");
               int _discountType = gr.d(stmt, "discount_type");

               while(stmt.step()) {
                  long _tmpExpenseId = stmt.getLong(_expenseId);
                  long _tmpBusinessId = stmt.getLong(_businessId);
                  long _tmpVendorId = stmt.getLong(_vendorId);
                  String _tmpVendorName = stmt.getString(_vendorName);
                  long _tmpClientId = stmt.getLong(_clientId);
                  String _tmpClientName = stmt.getString(_clientName);
                  String _tmp = stmt.getString(_expenseItemList);
                  // The expense item list is a single text column parsed by NoteListConverter.
                  List _tmpExpenseItems = NoteListConverter.parseExpenseItems(_tmp);
                  String _tmpDescription = stmt.getString(_description);
                  String _tmp_1 = stmt.getString(_taxList);
                  List _tmpTaxList = TaxListConverter.parseTaxList(_tmp_1);
                  String _tmp_2;
                  // Receipts may be NULL and reuse the attachment parser, which is handed a Java
                  // null for a NULL column.
                  if (stmt.isNull(_receipts)) {
                     _tmp_2 = null;
                  } else {
                     _tmp_2 = stmt.getString(_receipts);
                  }

                  List _tmpReceipts = AttachmentConverter.parseAttachments(_tmp_2);
                  // uuid is read without a NULL check here, unlike in the estimate and invoice
                  // readers.
                  String _tmpUuid = stmt.getString(_uuid);
                  String _tmp_3 = stmt.getString(_subtotalAmount);
                  BigDecimal _tmpSubtotalAmount = Converters.parseBigDecimal(_tmp_3);
                  String _tmp_4 = stmt.getString(_totalTaxAmount);
                  BigDecimal _tmpTotalTaxAmount = Converters.parseBigDecimal(_tmp_4);
                  String _tmp_5 = stmt.getString(_totalDiscountAmount);
                  BigDecimal _tmpTotalDiscountAmount = Converters.parseBigDecimal(_tmp_5);
                  String _tmp_6 = stmt.getString(_totalShippingAmount);
                  BigDecimal _tmpTotalShippingAmount = Converters.parseBigDecimal(_tmp_6);
                  String _tmp_7 = stmt.getString(_totalAmount);
                  BigDecimal _tmpTotalAmount = Converters.parseBigDecimal(_tmp_7);
                  // The archived flag uses the nonzero-is-true rule after narrowing to int.
                  // archived_on is a primitive long with no NULL check.
                  boolean _tmpIsArchived = (int)stmt.getLong(_isArchived) != 0;
                  long _tmpArchivedOn = stmt.getLong(_archivedOn);
                  String _tmpCurrencyCountry = stmt.getString(_currencyCountry);
                  String _tmpCountryCode = stmt.getString(_countryCode);
                  String _tmpCurrencyCode = stmt.getString(_currencyCode);
                  String _tmpCurrencySymbol = stmt.getString(_currencySymbol);
                  int _tmpCurrencyFormat = (int)stmt.getLong(_currencyFormat);
                  int _tmpDateFormat = (int)stmt.getLong(_dateFormat);
                  int _tmpDecimalDigits = (int)stmt.getLong(_decimalDigits);
                  String _tmpDateFormatPattern = stmt.getString(_dateFormatPattern);
                  String _tmpCurrencyFormatPattern = stmt.getString(_currencyFormatPattern);
                  CurrencyInfo _tmpCurrencyInfo = new CurrencyInfo(_tmpCurrencyCountry, _tmpCountryCode, _tmpCurrencyCode, _tmpCurrencySymbol, _tmpCurrencyFormat, _tmpDateFormat, _tmpDecimalDigits, _tmpDateFormatPattern, _tmpCurrencyFormatPattern);
                  String _tmpExpenseNumber = stmt.getString(_expenseNumber);
                  long _tmpExpenseDate = stmt.getLong(_expenseDate);
                  long _tmpExpenseCreatedOn = stmt.getLong(_expenseCreatedOn);
                  long _tmpExpenseUpdatedOn = stmt.getLong(_expenseUpdatedOn);
                  // ExpenseInfo groups the number, date, created and updated values in that order.
                  // The three times are longs and the number is a string.
                  ExpenseInfo _tmpExpenseInfo = new ExpenseInfo(_tmpExpenseNumber, _tmpExpenseDate, _tmpExpenseCreatedOn, _tmpExpenseUpdatedOn);
                  String _tmp_8 = stmt.getString(_discountValue);
                  BigDecimal _tmpDiscountValue = Converters.parseBigDecimal(_tmp_8);
                  String _tmp_9 = stmt.getString(_discountType);
                  DiscountType _tmpDiscountType = AttachmentConverter.parseDiscountType(_tmp_9);
                  // As in the other readers, the discount value and type are parsed separately and
                  // always combined into a Discount.
                  Discount _tmpDiscount = new Discount(_tmpDiscountValue, _tmpDiscountType);
                  // Expense takes twenty-one positional arguments. The business id is second, and
                  // the CurrencyInfo and ExpenseInfo are third and fourth even though they were
                  // read later. The four BigDecimal totals and the total amount follow the uuid.
                  Expense expense = new Expense(_tmpExpenseId, _tmpBusinessId, _tmpCurrencyInfo, _tmpExpenseInfo, _tmpVendorId, _tmpVendorName, _tmpClientId, _tmpClientName, _tmpExpenseItems, _tmpDescription, _tmpDiscount, _tmpTaxList, _tmpReceipts, _tmpUuid, _tmpSubtotalAmount, _tmpTotalTaxAmount, _tmpTotalDiscountAmount, _tmpTotalShippingAmount, _tmpTotalAmount, _tmpIsArchived, _tmpArchivedOn);
                  result.add(expense);
               }

               return result;
            } finally {
               stmt.close();
            }
         }
         // Removes every expense row with one step, closing the statement before Unit is returned.
         case 13: {
            DatabaseStatementSource db = (DatabaseStatementSource) p0;
            SqlStatement stmt = db.compileStatement("DELETE FROM expenses");

            try {
               stmt.step();
            } finally {
               stmt.close();
            }

            return unit;
         }
         // Reads expense_items into ExpenseItem objects. The layout follows the items table but
         // uses item_cost where items has item_price, and it adds two predefined flags.
         case 14: {
            DatabaseStatementSource db = (DatabaseStatementSource) p0;
            SqlStatement stmt = db.compileStatement("SELECT * FROM expense_items");

            try {
               List result = new ArrayList();
               int _itemId = gr.d(stmt, "item_id");
               int _itemBusinessId = gr.d(stmt, "item_business_id");
               int _itemName = gr.d(stmt, "item_name");
               int _itemCost = gr.d(stmt, "item_cost");
               int _itemQuantity = gr.d(stmt, "item_quantity");
               int _itemUnit = gr.d(stmt, "item_unit");
               int _itemTaxRate = gr.d(stmt, "item_tax_rate");
               int _itemDescription = gr.d(stmt, "item_description");
               int _itemAmount = gr.d(stmt, "item_amount");
               int _discountAmount = gr.d(stmt, "discount_amount");
               int _taxAmount = gr.d(stmt, "tax_amount");
               int _isPredefined = gr.d(stmt, "is_predefined");
               int _isPredefinedHidden = gr.d(stmt, "is_predefined_hidden");
               int _itemDiscountValue = gr.d(stmt, "item_discount_value");
               int _itemDiscountType = gr.d(stmt, "item_discount_type");

               while(stmt.step()) {
                  // Each row gets a fresh ExpenseItem, and every field is stored through a setter
                  // right after its column is read.
                  ExpenseItem _item = new ExpenseItem();
                  long _tmpItemId = stmt.getLong(_itemId);
                  _item.setItemId(_tmpItemId);
                  long _tmpItemBusinessId = stmt.getLong(_itemBusinessId);
                  _item.setItemBusinessId(_tmpItemBusinessId);
                  String _tmpItemName = stmt.getString(_itemName);
                  _item.setItemName(_tmpItemName);
                  String _tmp = stmt.getString(_itemCost);
                  BigDecimal _tmpItemCost = Converters.parseBigDecimal(_tmp);
                  _item.setItemCost(_tmpItemCost);
                  String _tmp_1 = stmt.getString(_itemQuantity);
                  BigDecimal _tmpItemQuantity = Converters.parseBigDecimal(_tmp_1);
                  _item.setItemQuantity(_tmpItemQuantity);
                  String _tmpItemUnit = stmt.getString(_itemUnit);
                  _item.setItemUnit(_tmpItemUnit);
                  String _tmp_2 = stmt.getString(_itemTaxRate);
                  BigDecimal _tmpItemTaxRate = Converters.parseBigDecimal(_tmp_2);
                  _item.setItemTaxRate(_tmpItemTaxRate);
                  String _tmpItemDescription = stmt.getString(_itemDescription);
                  _item.setItemDescription(_tmpItemDescription);
                  String _tmp_3 = stmt.getString(_itemAmount);
                  BigDecimal _tmpItemAmount = Converters.parseBigDecimal(_tmp_3);
                  _item.setItemAmount(_tmpItemAmount);
                  String _tmp_4 = stmt.getString(_discountAmount);
                  BigDecimal _tmpItemDiscountAmount = Converters.parseBigDecimal(_tmp_4);
                  _item.setItemDiscountAmount(_tmpItemDiscountAmount);
                  String _tmp_5 = stmt.getString(_taxAmount);
                  BigDecimal _tmpItemTaxAmount = Converters.parseBigDecimal(_tmp_5);
                  _item.setItemTaxAmount(_tmpItemTaxAmount);
                  // Both predefined flags follow the nonzero-is-true rule, so any nonzero stored
                  // value marks the item as predefined or as hidden.
                  boolean _tmpIsPredefined = (int)stmt.getLong(_isPredefined) != 0;
                  _item.setPredefined(_tmpIsPredefined);
                  boolean _tmpIsPredefinedHidden = (int)stmt.getLong(_isPredefinedHidden) != 0;
                  _item.setPredefinedHidden(_tmpIsPredefinedHidden);
                  String _tmp_6 = stmt.getString(_itemDiscountValue);
                  BigDecimal _tmpDiscountValue = Converters.parseBigDecimal(_tmp_6);
                  String _tmp_7 = stmt.getString(_itemDiscountType);
                  DiscountType _tmpDiscountType = AttachmentConverter.parseDiscountType(_tmp_7);
                  Discount _tmpItemDiscount = new Discount(_tmpDiscountValue, _tmpDiscountType);
                  _item.setItemDiscount(_tmpItemDiscount);
                  result.add(_item);
               }

               return result;
            } finally {
               stmt.close();
            }
         }
         // Removes every row of expense_items, using the same single-step delete and finally-close
         // as the other tables.
         case 15: {
            DatabaseStatementSource db = (DatabaseStatementSource) p0;
            SqlStatement stmt = db.compileStatement("DELETE FROM expense_items");

            try {
               stmt.step();
            } finally {
               stmt.close();
            }

            return unit;
         }
         // Ids 16 to 23 map one list entry to its text. Several ids share a body: 16, 18 and 21
         // return the terms text, 17, 20 and 23 return the note, and 19 and 22 return the payment
         // method description. An entry of the wrong type throws ClassCastException.
         case 16:
            return ((TermsConditions)p0).getTermsAndConditionsDesc();
         case 17:
            return ((NoteItem)p0).getNote();
         case 18:
            return ((TermsConditions)p0).getTermsAndConditionsDesc();
         case 19:
            return ((PaymentMethod)p0).getPaymentMethodDesc();
         case 20:
            return ((NoteItem)p0).getNote();
         case 21:
            return ((TermsConditions)p0).getTermsAndConditionsDesc();
         case 22:
            return ((PaymentMethod)p0).getPaymentMethodDesc();
         case 23:
            return ((NoteItem)p0).getNote();
         // Handles a CorruptionException by logging a warning with the exception attached, so its
         // stack trace appears alongside the message.
         case 24: {
            CorruptionException it = (CorruptionException) p0;
            Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", it);
            // Returns the default config instead of rethrowing, so the caller receives a usable
            // value in place of the corrupted data.
            return SessionConfigDefaults.DEFAULT_CONFIG;
         }
         case 25:
            return readInvoices(p0);
         // Deletes all invoices with one step, closes the statement in finally, and returns Unit
         // after the close.
         case 26: {
            DatabaseStatementSource db = (DatabaseStatementSource) p0;
            SqlStatement stmt = db.compileStatement("DELETE FROM invoices");

            try {
               stmt.step();
            } finally {
               stmt.close();
            }

            return unit;
         }
         case 27:
            return readItems(p0);
         // Deletes all items with the same single-step pattern, closing the statement before Unit
         // is returned.
         case 28: {
            DatabaseStatementSource db = (DatabaseStatementSource) p0;
            SqlStatement stmt = db.compileStatement("DELETE FROM items");

            try {
               stmt.step();
            } finally {
               stmt.close();
            }

            return unit;
         }
         // Any id outside 0 to 28 lands here, negative values included, and reads item_units. An
         // id that matches no case therefore gets a list of units rather than an error.
         default: {
            DatabaseStatementSource db = (DatabaseStatementSource) p0;
            SqlStatement stmt = db.compileStatement("SELECT * FROM item_units");

            try {
               List result = new ArrayList();
               int _unitId = gr.d(stmt, "unit_id");
               int _unitBusinessId = gr.d(stmt, "unit_business_id");
               int _unitName = gr.d(stmt, "unit_name");
               int _unitCode = gr.d(stmt, "unit_code");

               while(stmt.step()) {
                  long _tmpUnitId = stmt.getLong(_unitId);
                  long _tmpUnitBusinessId = stmt.getLong(_unitBusinessId);
                  String _tmpUnitName = stmt.getString(_unitName);
                  String _tmpUnitCode = stmt.getString(_unitCode);
                  // ItemUnit takes the id, business id, name and code in that order. Name and code
                  // are both strings, so their order rests on the constructor alone.
                  ItemUnit unitItem = new ItemUnit(_tmpUnitId, _tmpUnitBusinessId, _tmpUnitName, _tmpUnitCode);
                  result.add(unitItem);
               }

               // One ItemUnit per row is returned, and the list is empty when item_units has no
               // rows.
               return result;
            } finally {
               stmt.close();
            }
         }
         }
      } catch (Throwable thrown) {
         // sneakyThrow never returns normally, because it always throws. The throw in front of the
         // call only gives the compiler a statement that ends the catch block, so invoke needs no
         // return after it.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it, so the readers' checked exceptions pass through invoke.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is erased, so this cast is unchecked and does nothing at run time. The original object,
      // checked or not, is thrown exactly as it was caught.
      throw (T) thrown;
   }
}
