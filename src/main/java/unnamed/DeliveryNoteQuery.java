/*
 * Reads the delivery notes of one business from the delivery_notes table and rebuilds each row
 * into a DeliveryNote that holds a Business, a Client, a DetailInfo and, when present, a
 * Signature. The constructor fixes the business id, the optional status filter, the archive flag
 * and a sort selector, and invoke receives the connection and hands it to one of four query
 * methods chosen by queryKind. Each query method follows the same path: compile the SQL, bind the
 * business id, the status twice and the archive flag, collect column positions, step through the
 * rows into an ArrayList, close the statement and return the list. Any throwable closes the
 * statement first and then leaves unchanged through sneakyThrow.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.clientitem.Client;
import com.galvenix.invoiceapp.data.models.commons.LanguageInfo;
import com.galvenix.invoiceapp.data.models.document.DetailInfo;
import com.galvenix.invoiceapp.data.models.document.Signature;
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote;
import com.galvenix.invoiceapp.data.models.templatedata.Template;

import java.util.ArrayList;
import java.util.List;

// Lists the delivery notes of one business, optionally filtered by status; queryKind picks the sort order.
public final class DeliveryNoteQuery implements Function1<Object, Object> {
    /**
     * Chooses the sort order in invoke: 0 sorts by number descending, 1 by issue date descending,
     * 2 by number ascending. Every other value, including negatives such as -1 or larger ones such
     * as 7, falls to issue date ascending, so an unexpected value still returns rows rather than
     * failing.
     */
    public final int queryKind;
    /**
     * Must be non-null whenever a status filter is set or at least one row matches, because its
     * converter fields are read at those points. A null here throws NullPointerException inside
     * the guarded block, which closes the statement and rethrows.
     */
    public final DatabaseProviderImpl database;
    /**
     * Null means no status filter: both status placeholders get NULL, so the '? IS NULL' test is
     * true for every row. A non-null value is bound as its enum constant name, so only rows whose
     * delivery_status text equals that name are returned.
     */
    public final DeliveryNote.DeliveryStatus statusFilter;
    /**
     * Bound to the business_id placeholder, so every returned note's Business carries exactly this
     * value as its business id. An id that matches no rows yields an empty list, not null.
     */
    public final long id;

    /**
     * Bound as 1 or 0 against is_archived, so one call returns either only archived notes or only
     * unarchived ones, never both. Each returned note's isArchived flag therefore equals this
     * field.
     */
    public final boolean archived;

    /**
     * Stores the five values as given, with no checks. The parameter order differs from the field
     * order, so callers pass the business id first and the sort selector last.
     */
    public DeliveryNoteQuery(long id, DeliveryNote.DeliveryStatus statusFilter, DatabaseProviderImpl database, boolean archived,
            int queryKind) {
        this.queryKind = queryKind;
        this.id = id;
        this.statusFilter = statusFilter;
        this.database = database;
        this.archived = archived;
    }

    /**
     * The argument is the connection this function is run with; it is passed on untouched and cast
     * inside each query method, so a connection of the wrong type shows up there as a
     * ClassCastException, rethrown unchanged.
     */
    @Override
    public final Object invoke(Object _connection) {
        // queryKind is final, so every call on one instance uses the same order. The chosen method
        // compiles a new statement on each call, so calling the same instance again reads the
        // table as it stands at that moment.
        switch (this.queryKind) {
            case 0:
                // Selector 0: largest delivery_note_number first.
                return queryByNumberDesc(_connection);

            case 1:
                // Selector 1: newest issue date first, with the larger note id first on equal
                // dates.
                return queryByIssueDateDesc(_connection);

            case 2:
                // Selector 2: smallest delivery_note_number first.
                return queryByNumberAsc(_connection);

            default:
                // Any other selector: oldest issue date first, with the smaller note id first on
                // equal dates.
                return queryByIssueDateAsc(_connection);

        }
    }

    /**
     * Returns matching notes ordered by delivery_note_number descending. The other three query
     * methods build rows in exactly the same way and differ only in their ORDER BY, so a change to
     * the column mapping or the bindings here has to be made in all four to keep the results
     * consistent across sort orders.
     */
    private Object queryByNumberDesc(Object _connection) {
        try {
            // Copies of the final fields. The archive flag becomes 1 for true and 0 for false,
            // because is_archived is compared as an integer and is read back with getLong.
            long queryId = this.id;
            int archivedFlag = this.archived ? 1 : 0;
            // A connection of any other type throws ClassCastException here, before any statement
            // exists, so there is nothing to close and the outer catch only rethrows it.
            DatabaseStatementSource connection = (DatabaseStatementSource) _connection;
            // Placeholders are numbered from 1 in the order they appear: 1 business id, 2 and 3
            // the status, 4 the archive flag. The status appears twice because parameter 2 feeds
            // '? IS NULL' and parameter 3 feeds the equality; binding NULL to only parameter 3
            // would match nothing, since delivery_status = NULL is never true in SQL. There is no
            // second sort key, so notes with equal numbers come back in an order SQL leaves
            // undefined.
            SqlStatement statement = connection.compileStatement("SELECT * FROM delivery_notes WHERE business_id==? AND (? IS NULL OR delivery_status = ?) AND is_archived = ? ORDER BY delivery_note_number DESC");
            // This first guarded block covers only the business id bind. The statement is already
            // open at this point, so a failing bind must close it here before the broader guarded
            // block below takes over.
            try {
                statement.bindLong(1, queryId);
            } catch (Throwable e) {
                statement.close();
                throw e;
            }
            // From here to the end of the loop every step runs inside one guarded block, so any
            // throwable, from a bind, a column read, a converter or a constructor, closes the
            // statement before it propagates.
            DeliveryNote.DeliveryStatus status = this.statusFilter;
            DatabaseProviderImpl db = this.database;
            ArrayList deliveryNotes;
            try {
                // The text bound for a filter is the constant's name() as declared in the enum,
                // not any display label, so the stored delivery_status values must use the same
                // spelling for the filter to match.
                String statusName;
                if (status == null) {
                    statusName = null;
                } else {
                    DeliveryStatusConverter converter = db.statusConverter;
                    statusName = status.name();
                }
                // statusName is null exactly when no filter was given, because name() never
                // returns null for an enum constant; the null case uses bindNull so that '? IS
                // NULL' sees a real SQL NULL.
                if (statusName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, statusName);
                }
                // Computed from the same status in the same way, so parameter 3 always receives
                // the same value as parameter 2 and the two halves of the condition cannot
                // disagree.
                String repeatedStatusName;
                if (status == null) {
                    repeatedStatusName = null;
                } else {
                    DeliveryStatusConverter converter = db.statusConverter;
                    repeatedStatusName = status.name();
                }
                if (repeatedStatusName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, repeatedStatusName);
                }
                // The archive flag is the last of the four placeholders; all four are bound before
                // the first step runs the query.
                statement.bindLong(4, archivedFlag);
                // Each int returned below is later used as the read position for its named column.
                // They are obtained once per call, before the loop, and reused for every row. The
                // unprefixed created_on and updated_on feed the Business, the note's own
                // timestamps come from the delivery_note_ prefixed columns, and created_at belongs
                // to the signature.
                int noteIdIndex = gr.d(statement, "delivery_note_id");
                int invoiceIdIndex = gr.d(statement, "invoice_id");
                int itemListIndex = gr.d(statement, "item_list");
                int termsIndex = gr.d(statement, "terms_conditions_list");
                int noteListIndex = gr.d(statement, "note_list");
                int attachmentsIndex = gr.d(statement, "attachments");
                int statusIndex = gr.d(statement, "delivery_status");
                int uuidIndex = gr.d(statement, "uuid");
                int invoiceCreatedIndex = gr.d(statement, "is_invoice_created");
                int exportCountIndex = gr.d(statement, "export_count");
                int archivedIndex = gr.d(statement, "is_archived");
                int archivedOnIndex = gr.d(statement, "archived_on");
                int businessIdIndex = gr.d(statement, "business_id");
                int businessNameIndex = gr.d(statement, "business_name");
                int businessEmailIndex = gr.d(statement, "business_email");
                int businessPhoneIndex = gr.d(statement, "business_phone");
                int businessAddress1Index = gr.d(statement, "business_billing_address_l1");
                int businessAddress2Index = gr.d(statement, "business_billing_address_l2");
                int businessWebsiteIndex = gr.d(statement, "business_website");
                int lastInvoiceNumberIndex = gr.d(statement, "last_invoice_number");
                int lastEstimateNumberIndex = gr.d(statement, "last_estimate_number");
                int businessLogoIndex = gr.d(statement, "business_logo");
                int defaultLogoIndex = gr.d(statement, "is_default_logo");
                int defaultDueDaysIndex = gr.d(statement, "default_due_days");
                int templateIndex = gr.d(statement, "template");
                int paidStampIndex = gr.d(statement, "paid_stamp_on_invoice");
                int approvedStampIndex = gr.d(statement, "approved_stamp_on_estimate");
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
                // These two camel-case column names feed LanguageInfo and are the only names here
                // that do not use underscores.
                int languageCodeIndex = gr.d(statement, "languageCode");
                int languageNameIndex = gr.d(statement, "languageName");
                int numberIndex = gr.d(statement, "delivery_note_number");
                int issueDateIndex = gr.d(statement, "delivery_note_issue_date");
                int noteCreatedOnIndex = gr.d(statement, "delivery_note_created_on");
                int noteUpdatedOnIndex = gr.d(statement, "delivery_note_updated_on");
                int dueDaysIndex = gr.d(statement, "delivery_note_due_days");
                int dueDateIndex = gr.d(statement, "delivery_note_due_date");
                int poNumberIndex = gr.d(statement, "delivery_note_po_number");
                int titleIndex = gr.d(statement, "delivery_note_title");
                int titleForNumberIndex = gr.d(statement, "delivery_note_title_for_number");
                int toLabelIndex = gr.d(statement, "delivery_note_to_label");
                // The client_ columns sit in the same delivery_notes row as the note and business
                // columns; SELECT * with no join returns them all from one table.
                int clientIdIndex = gr.d(statement, "client_id");
                int clientBusinessIdIndex = gr.d(statement, "client_business_id");
                int clientNameIndex = gr.d(statement, "client_name");
                int clientEmailIndex = gr.d(statement, "client_email");
                int clientPhoneIndex = gr.d(statement, "client_phone");
                int clientBilling1Index = gr.d(statement, "client_billing_address_l1");
                int clientBilling2Index = gr.d(statement, "client_billing_address_l2");
                int clientShipping1Index = gr.d(statement, "client_shipping_address_l1");
                int clientShipping2Index = gr.d(statement, "client_shipping_address_l2");
                int clientDetailIndex = gr.d(statement, "client_detail");
                int clientTaxNameIndex = gr.d(statement, "client_tax_name");
                int clientTaxIdIndex = gr.d(statement, "client_tax_id");
                // The five signature_ and related columns feed the optional Signature decided at
                // the end of each row.
                int signatureIdIndex = gr.d(statement, "signature_id");
                int signatureBusinessIdIndex = gr.d(statement, "signature_business_id");
                int signatureDataIndex = gr.d(statement, "signature_data");
                int autoBoldIndex = gr.d(statement, "make_auto_bold");
                int signatureCreatedAtIndex = gr.d(statement, "created_at");
                // Created before stepping, so a query with no matching rows returns an empty list,
                // never null.
                deliveryNotes = new ArrayList<>();
                // Each step advances to the next row in SQL order, and the loop ends when step
                // returns false. Every row yields exactly one DeliveryNote appended in that order,
                // so list index 0 is the first row of the ORDER BY.
                while (statement.step()) {
                    long noteId = statement.getLong(noteIdIndex);
                    // invoice_id may be NULL: a NULL column gives a null Long, any stored number
                    // is boxed, so invoiceId in a returned note is optional.
                    Long invoiceId = statement.isNull(invoiceIdIndex) ? null : Long.valueOf(statement.getLong(invoiceIdIndex));
                    String itemsJson = statement.getText(itemListIndex);
                    ItemListConverter itemConverter = db.itemListConverter;
                    // The item and terms columns are read with no NULL check and passed to their
                    // converters as raw text, while note_list and attachments below pass null to
                    // their converters when the column is NULL.
                    List items = ItemListConverter.parseItemList(itemsJson);
                    List terms = TaxListConverter.toTermsConditionsList(statement.getText(termsIndex));
                    List noteList = NoteListConverter.toNoteList(statement.isNull(noteListIndex) ? null : statement.getText(noteListIndex));
                    List attachments = AttachmentConverter.toAttachments(statement.isNull(attachmentsIndex) ? null : statement.getText(attachmentsIndex));
                    // The status is decoded per row from the stored text, independently of
                    // statusFilter; when a filter is set, the stored text equals the filter's name
                    // on every returned row.
                    DeliveryNote.DeliveryStatus deliveryStatus = DeliveryStatusConverter.toStatus(statement.getText(statusIndex));
                    String uuid = statement.getText(uuidIndex);
                    // The stored integer is narrowed to int and compared with zero, so a stored 1
                    // reads as true and 0 as false; every flag column in the row follows this same
                    // pattern.
                    boolean invoiceCreated = (int) statement.getLong(invoiceCreatedIndex) != 0;
                    // The cast keeps only the low 32 bits of the stored long, as for every int
                    // field read in this loop.
                    int exportCount = (int) statement.getLong(exportCountIndex);
                    boolean isArchived = (int) statement.getLong(archivedIndex) != 0;
                    long archivedOn = statement.getLong(archivedOnIndex);
                    long businessId = statement.getLong(businessIdIndex);
                    String businessName = statement.getText(businessNameIndex);
                    String businessEmail = statement.getText(businessEmailIndex);
                    String businessPhone = statement.getText(businessPhoneIndex);
                    String businessAddress1 = statement.getText(businessAddress1Index);
                    String businessAddress2 = statement.getText(businessAddress2Index);
                    String businessWebsite = statement.getText(businessWebsiteIndex);
                    String lastInvoiceNumber = statement.getText(lastInvoiceNumberIndex);
                    String lastEstimateNumber = statement.getText(lastEstimateNumberIndex);
                    // The logo is optional: a NULL column gives a null array, so a Business with
                    // no stored logo carries null rather than an empty array.
                    byte[] logo;
                    if (statement.isNull(businessLogoIndex)) {
                        logo = null;
                    } else {
                        logo = statement.getBlob(businessLogoIndex);
                    }
                    boolean defaultLogo = (int) statement.getLong(defaultLogoIndex) != 0;
                    int defaultDueDays = (int) statement.getLong(defaultDueDaysIndex);
                    // The template column is read as text and turned into a Template by its
                    // converter once per row.
                    Template template = TemplateConverter.toTemplate(statement.getText(templateIndex));
                    boolean paidStamp = (int) statement.getLong(paidStampIndex) != 0;
                    boolean approvedStamp = (int) statement.getLong(approvedStampIndex) != 0;
                    long createdOn = statement.getLong(createdOnIndex);
                    long updatedOn = statement.getLong(updatedOnIndex);
                    // These four business columns may be NULL and map to null strings; the
                    // business text columns read above are taken without that check.
                    String businessTaxName = statement.isNull(businessTaxNameIndex) ? null : statement.getText(businessTaxNameIndex);
                    String businessTaxId = statement.isNull(businessTaxIdIndex) ? null : statement.getText(businessTaxIdIndex);
                    String lastDeliveryNoteNumber = statement.isNull(lastDeliveryNoteNumberIndex) ? null : statement.getText(lastDeliveryNoteNumberIndex);
                    String lastExpenseNumber = statement.isNull(lastExpenseNumberIndex) ? null : statement.getText(lastExpenseNumberIndex);
                    String currencyCountry = statement.getText(currencyCountryIndex);
                    String countryCode = statement.getText(countryCodeIndex);
                    String currencyCode = statement.getText(currencyCodeIndex);
                    String currencySymbol = statement.getText(currencySymbolIndex);
                    int currencyFormat = (int) statement.getLong(currencyFormatIndex);
                    int dateFormat = (int) statement.getLong(dateFormatIndex);
                    int decimalDigits = (int) statement.getLong(decimalDigitsIndex);
                    String dateFormatPattern = statement.getText(dateFormatPatternIndex);
                    String currencyFormatPattern = statement.getText(currencyFormatPatternIndex);
                    // The nine arguments are positional and several share a type, such as the
                    // three ints and the string patterns, so their order here has to match the
                    // CurrencyInfo constructor exactly.
                    CurrencyInfo currencyInfo = new CurrencyInfo(currencyCountry, countryCode, currencyCode, currencySymbol,
                            currencyFormat, dateFormat, decimalDigits, dateFormatPattern, currencyFormatPattern);
                    String languageCode = statement.getText(languageCodeIndex);
                    String languageName = statement.getText(languageNameIndex);
                    LanguageInfo languageInfo = new LanguageInfo(languageCode, languageName);
                    // A new Business is built from the row's own columns for every note, so two
                    // notes of the same business produce two separate Business objects with equal
                    // data. Its businessId always equals this.id because of the WHERE clause.
                    Business business = new Business(businessId, currencyInfo, languageInfo, businessName, businessEmail,
                            businessPhone, businessAddress1, businessAddress2, businessWebsite, lastInvoiceNumber,
                            lastEstimateNumber, logo, defaultLogo, defaultDueDays, template, paidStamp, approvedStamp,
                            createdOn, updatedOn, businessTaxName, businessTaxId, lastDeliveryNoteNumber, lastExpenseNumber);
                    // The note number is read as text and forms part of DetailInfo; it is the sort
                    // key in this method, so rows reach this line already in descending number
                    // order.
                    String number = statement.getText(numberIndex);
                    long issueDate = statement.getLong(issueDateIndex);
                    long noteCreatedOn = statement.getLong(noteCreatedOnIndex);
                    long noteUpdatedOn = statement.getLong(noteUpdatedOnIndex);
                    int dueDays = (int) statement.getLong(dueDaysIndex);
                    long dueDate = statement.getLong(dueDateIndex);
                    String poNumber = statement.getText(poNumberIndex);
                    String title = statement.getText(titleIndex);
                    // The title-for-number and to-label columns may be NULL and then give null
                    // strings; the other detail columns are read without a NULL check.
                    String titleForNumber = statement.isNull(titleForNumberIndex) ? null : statement.getText(titleForNumberIndex);
                    String toLabel = statement.isNull(toLabelIndex) ? null : statement.getText(toLabelIndex);
                    DetailInfo detailInfo = new DetailInfo(number, issueDate, noteCreatedOn, noteUpdatedOn, dueDays, dueDate,
                            poNumber, title, titleForNumber, toLabel);
                    // Client is filled through setters on a new instance rather than through a
                    // constructor, so the set of columns copied is exactly the set of setter calls
                    // below.
                    Client client = new Client();
                    client.setClientId(statement.getLong(clientIdIndex));
                    client.setClientBusinessId(statement.getLong(clientBusinessIdIndex));
                    client.setClientName(statement.getText(clientNameIndex));
                    client.setClientEmail(statement.getText(clientEmailIndex));
                    client.setClientPhone(statement.getText(clientPhoneIndex));
                    client.setClientBillingAddressL1(statement.getText(clientBilling1Index));
                    client.setClientBillingAddressL2(statement.getText(clientBilling2Index));
                    client.setClientShippingAddressL1(statement.getText(clientShipping1Index));
                    client.setClientShippingAddressL2(statement.getText(clientShipping2Index));
                    client.setClientDetail(statement.getText(clientDetailIndex));
                    // Both client tax columns are optional and map NULL to null explicitly, unlike
                    // the client text columns above.
                    if (statement.isNull(clientTaxNameIndex)) {
                        client.setClientTaxName(null);
                    } else {
                        client.setClientTaxName(statement.getText(clientTaxNameIndex));
                    }
                    if (statement.isNull(clientTaxIdIndex)) {
                        client.setClientTaxId(null);
                    } else {
                        client.setClientTaxId(statement.getText(clientTaxIdIndex));
                    }
                    // No signature is attached when every joined signature column is null
                    Signature signature;
                    // A single non-null column among the five is enough to build a Signature from
                    // all five; for example, a row with only created_at set still gets a Signature
                    // object.
                    if (statement.isNull(signatureIdIndex) && (statement.isNull(signatureBusinessIdIndex) && statement.isNull(signatureDataIndex))
                            && (statement.isNull(autoBoldIndex) && statement.isNull(signatureCreatedAtIndex))) {
                        signature = null;
                    } else {
                        long signatureId = statement.getLong(signatureIdIndex);
                        long signatureBusinessId = statement.getLong(signatureBusinessIdIndex);
                        byte[] signatureData = statement.getBlob(signatureDataIndex);
                        boolean autoBold = (int) statement.getLong(autoBoldIndex) != 0;
                        long signatureCreatedAt = statement.getLong(signatureCreatedAtIndex);
                        signature = new Signature(signatureId, signatureBusinessId, signatureData, autoBold, signatureCreatedAt);
                    }
                    // Sixteen positional arguments; neighbours that share a type, such as the four
                    // List values or the long fields, would still compile if swapped, so their
                    // order has to match the DeliveryNote constructor exactly.
                    deliveryNotes.add(new DeliveryNote(noteId, invoiceId, business, detailInfo, client, signature, items,
                            terms, noteList, attachments, deliveryStatus, uuid, invoiceCreated, exportCount, isArchived,
                            archivedOn));
                }
            } catch (Throwable e) {
                // Closes the statement on any failure while binding or mapping, including an
                // exception thrown by a converter, then rethrows the same throwable to the outer
                // catch.
                statement.close();
                throw e;
            }
            // This close is the success path; it runs only after the loop has read every row,
            // because each read needs the statement open. Together with the two catch blocks, each
            // route out of the method reaches a close once.
            statement.close();
            return deliveryNotes;
        } catch (Throwable thrown) {
            // Any throwable caught here, from the cast, compile, bind, read or close, is passed to
            // sneakyThrow, which rethrows that same object; the throw keyword in front lets the
            // compiler treat this as the end of the method, so no return is needed after it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same row mapping as queryByNumberDesc, ordered by delivery_note_issue_date descending with
     * delivery_note_id descending as a tie-breaker. Example: notes with ids 5 and 8 sharing one
     * issue date come back 8 then 5, and a note with a later issue date comes before both.
     */
    private Object queryByIssueDateDesc(Object _connection) {
        try {
            // Copies of final fields, so every call on one instance binds the same id and the same
            // flag, 1 for true and 0 for false.
            long queryId = this.id;
            int archivedFlag = this.archived ? 1 : 0;
            // Fails with ClassCastException for any other connection type before a statement
            // exists, so the outer catch rethrows it with nothing to close.
            DatabaseStatementSource connection = (DatabaseStatementSource) _connection;
            // The statement is compiled per call and owned by this method alone; it is closed on
            // every path out of it, so callers never receive or manage it. The second sort key
            // makes the order fully defined, since note ids differ between rows.
            SqlStatement statement = connection.compileStatement("SELECT * FROM delivery_notes WHERE business_id==? AND (? IS NULL OR delivery_status = ?) AND is_archived = ? ORDER BY delivery_note_issue_date DESC, delivery_note_id DESC");
            try {
                // If this first bind throws, the statement is closed just below and the exception
                // moves on to the outer catch.
                statement.bindLong(1, queryId);
            } catch (Throwable e) {
                statement.close();
                throw e;
            }
            DeliveryNote.DeliveryStatus status = this.statusFilter;
            DatabaseProviderImpl db = this.database;
            ArrayList deliveryNotes;
            try {
                String statusName;
                // No filter gives null here and so NULL in both status placeholders.
                if (status == null) {
                    statusName = null;
                } else {
                    DeliveryStatusConverter converter = db.statusConverter;
                    statusName = status.name();
                }
                // The null case uses bindNull so that '? IS NULL' sees a real SQL NULL; the
                // non-null case binds the constant name as text.
                if (statusName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, statusName);
                }
                // Same value as parameter 2, computed the same way, so the two status placeholders
                // always agree.
                String repeatedStatusName;
                if (status == null) {
                    repeatedStatusName = null;
                } else {
                    DeliveryStatusConverter converter = db.statusConverter;
                    repeatedStatusName = status.name();
                }
                if (repeatedStatusName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, repeatedStatusName);
                }
                // All four placeholders are bound before the first step runs the query.
                statement.bindLong(4, archivedFlag);
                // Collected once per call before the loop and reused for every row; the mapping
                // from these positions to fields is identical to the other three query methods.
                int noteIdIndex = gr.d(statement, "delivery_note_id");
                int invoiceIdIndex = gr.d(statement, "invoice_id");
                int itemListIndex = gr.d(statement, "item_list");
                int termsIndex = gr.d(statement, "terms_conditions_list");
                int noteListIndex = gr.d(statement, "note_list");
                int attachmentsIndex = gr.d(statement, "attachments");
                int statusIndex = gr.d(statement, "delivery_status");
                int uuidIndex = gr.d(statement, "uuid");
                int invoiceCreatedIndex = gr.d(statement, "is_invoice_created");
                int exportCountIndex = gr.d(statement, "export_count");
                int archivedIndex = gr.d(statement, "is_archived");
                int archivedOnIndex = gr.d(statement, "archived_on");
                int businessIdIndex = gr.d(statement, "business_id");
                int businessNameIndex = gr.d(statement, "business_name");
                int businessEmailIndex = gr.d(statement, "business_email");
                int businessPhoneIndex = gr.d(statement, "business_phone");
                int businessAddress1Index = gr.d(statement, "business_billing_address_l1");
                int businessAddress2Index = gr.d(statement, "business_billing_address_l2");
                int businessWebsiteIndex = gr.d(statement, "business_website");
                int lastInvoiceNumberIndex = gr.d(statement, "last_invoice_number");
                int lastEstimateNumberIndex = gr.d(statement, "last_estimate_number");
                int businessLogoIndex = gr.d(statement, "business_logo");
                int defaultLogoIndex = gr.d(statement, "is_default_logo");
                int defaultDueDaysIndex = gr.d(statement, "default_due_days");
                int templateIndex = gr.d(statement, "template");
                int paidStampIndex = gr.d(statement, "paid_stamp_on_invoice");
                int approvedStampIndex = gr.d(statement, "approved_stamp_on_estimate");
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
                int numberIndex = gr.d(statement, "delivery_note_number");
                int issueDateIndex = gr.d(statement, "delivery_note_issue_date");
                int noteCreatedOnIndex = gr.d(statement, "delivery_note_created_on");
                int noteUpdatedOnIndex = gr.d(statement, "delivery_note_updated_on");
                int dueDaysIndex = gr.d(statement, "delivery_note_due_days");
                int dueDateIndex = gr.d(statement, "delivery_note_due_date");
                int poNumberIndex = gr.d(statement, "delivery_note_po_number");
                int titleIndex = gr.d(statement, "delivery_note_title");
                int titleForNumberIndex = gr.d(statement, "delivery_note_title_for_number");
                int toLabelIndex = gr.d(statement, "delivery_note_to_label");
                int clientIdIndex = gr.d(statement, "client_id");
                int clientBusinessIdIndex = gr.d(statement, "client_business_id");
                int clientNameIndex = gr.d(statement, "client_name");
                int clientEmailIndex = gr.d(statement, "client_email");
                int clientPhoneIndex = gr.d(statement, "client_phone");
                int clientBilling1Index = gr.d(statement, "client_billing_address_l1");
                int clientBilling2Index = gr.d(statement, "client_billing_address_l2");
                int clientShipping1Index = gr.d(statement, "client_shipping_address_l1");
                int clientShipping2Index = gr.d(statement, "client_shipping_address_l2");
                int clientDetailIndex = gr.d(statement, "client_detail");
                int clientTaxNameIndex = gr.d(statement, "client_tax_name");
                int clientTaxIdIndex = gr.d(statement, "client_tax_id");
                int signatureIdIndex = gr.d(statement, "signature_id");
                int signatureBusinessIdIndex = gr.d(statement, "signature_business_id");
                int signatureDataIndex = gr.d(statement, "signature_data");
                int autoBoldIndex = gr.d(statement, "make_auto_bold");
                int signatureCreatedAtIndex = gr.d(statement, "created_at");
                // Created empty before stepping, so no matching rows gives an empty list.
                deliveryNotes = new ArrayList<>();
                // Rows arrive newest issue date first; each one is turned into a DeliveryNote and
                // appended, so the list keeps that order.
                while (statement.step()) {
                    long noteId = statement.getLong(noteIdIndex);
                    // A NULL invoice_id gives a null Long; any stored value is boxed.
                    Long invoiceId = statement.isNull(invoiceIdIndex) ? null : Long.valueOf(statement.getLong(invoiceIdIndex));
                    String itemsJson = statement.getText(itemListIndex);
                    ItemListConverter itemConverter = db.itemListConverter;
                    // The raw item_list text is parsed once per row, so a note's items are built
                    // fresh each time the query runs.
                    List items = ItemListConverter.parseItemList(itemsJson);
                    List terms = TaxListConverter.toTermsConditionsList(statement.getText(termsIndex));
                    List noteList = NoteListConverter.toNoteList(statement.isNull(noteListIndex) ? null : statement.getText(noteListIndex));
                    List attachments = AttachmentConverter.toAttachments(statement.isNull(attachmentsIndex) ? null : statement.getText(attachmentsIndex));
                    // Decoded from stored text per row; with a status filter set, that text equals
                    // the filter's name on every returned row.
                    DeliveryNote.DeliveryStatus deliveryStatus = DeliveryStatusConverter.toStatus(statement.getText(statusIndex));
                    String uuid = statement.getText(uuidIndex);
                    // A stored integer is narrowed to int and tested against zero, so 1 reads as
                    // true and 0 as false.
                    boolean invoiceCreated = (int) statement.getLong(invoiceCreatedIndex) != 0;
                    int exportCount = (int) statement.getLong(exportCountIndex);
                    // Always equals this.archived, because the WHERE clause fixes is_archived to
                    // the bound flag.
                    boolean isArchived = (int) statement.getLong(archivedIndex) != 0;
                    long archivedOn = statement.getLong(archivedOnIndex);
                    long businessId = statement.getLong(businessIdIndex);
                    String businessName = statement.getText(businessNameIndex);
                    String businessEmail = statement.getText(businessEmailIndex);
                    String businessPhone = statement.getText(businessPhoneIndex);
                    String businessAddress1 = statement.getText(businessAddress1Index);
                    String businessAddress2 = statement.getText(businessAddress2Index);
                    String businessWebsite = statement.getText(businessWebsiteIndex);
                    String lastInvoiceNumber = statement.getText(lastInvoiceNumberIndex);
                    String lastEstimateNumber = statement.getText(lastEstimateNumberIndex);
                    byte[] logo;
                    // A NULL logo column gives a null array rather than an empty one.
                    if (statement.isNull(businessLogoIndex)) {
                        logo = null;
                    } else {
                        logo = statement.getBlob(businessLogoIndex);
                    }
                    boolean defaultLogo = (int) statement.getLong(defaultLogoIndex) != 0;
                    int defaultDueDays = (int) statement.getLong(defaultDueDaysIndex);
                    Template template = TemplateConverter.toTemplate(statement.getText(templateIndex));
                    boolean paidStamp = (int) statement.getLong(paidStampIndex) != 0;
                    boolean approvedStamp = (int) statement.getLong(approvedStampIndex) != 0;
                    long createdOn = statement.getLong(createdOnIndex);
                    long updatedOn = statement.getLong(updatedOnIndex);
                    // These four business columns map NULL to null; the other business text
                    // columns are read without that check.
                    String businessTaxName = statement.isNull(businessTaxNameIndex) ? null : statement.getText(businessTaxNameIndex);
                    String businessTaxId = statement.isNull(businessTaxIdIndex) ? null : statement.getText(businessTaxIdIndex);
                    String lastDeliveryNoteNumber = statement.isNull(lastDeliveryNoteNumberIndex) ? null : statement.getText(lastDeliveryNoteNumberIndex);
                    String lastExpenseNumber = statement.isNull(lastExpenseNumberIndex) ? null : statement.getText(lastExpenseNumberIndex);
                    String currencyCountry = statement.getText(currencyCountryIndex);
                    String countryCode = statement.getText(countryCodeIndex);
                    String currencyCode = statement.getText(currencyCodeIndex);
                    String currencySymbol = statement.getText(currencySymbolIndex);
                    int currencyFormat = (int) statement.getLong(currencyFormatIndex);
                    int dateFormat = (int) statement.getLong(dateFormatIndex);
                    int decimalDigits = (int) statement.getLong(decimalDigitsIndex);
                    String dateFormatPattern = statement.getText(dateFormatPatternIndex);
                    String currencyFormatPattern = statement.getText(currencyFormatPatternIndex);
                    // Positional arguments whose order has to match the CurrencyInfo constructor,
                    // since several of them share a type.
                    CurrencyInfo currencyInfo = new CurrencyInfo(currencyCountry, countryCode, currencyCode, currencySymbol,
                            currencyFormat, dateFormat, decimalDigits, dateFormatPattern, currencyFormatPattern);
                    String languageCode = statement.getText(languageCodeIndex);
                    String languageName = statement.getText(languageNameIndex);
                    LanguageInfo languageInfo = new LanguageInfo(languageCode, languageName);
                    // Built per row from the row's own columns, so notes of the same business hold
                    // separate but equal Business objects, each with businessId equal to this.id.
                    Business business = new Business(businessId, currencyInfo, languageInfo, businessName, businessEmail,
                            businessPhone, businessAddress1, businessAddress2, businessWebsite, lastInvoiceNumber,
                            lastEstimateNumber, logo, defaultLogo, defaultDueDays, template, paidStamp, approvedStamp,
                            createdOn, updatedOn, businessTaxName, businessTaxId, lastDeliveryNoteNumber, lastExpenseNumber);
                    String number = statement.getText(numberIndex);
                    // The issue date is the first sort key here and is read as a long; rows with
                    // equal values were ordered by note id by the query.
                    long issueDate = statement.getLong(issueDateIndex);
                    long noteCreatedOn = statement.getLong(noteCreatedOnIndex);
                    long noteUpdatedOn = statement.getLong(noteUpdatedOnIndex);
                    int dueDays = (int) statement.getLong(dueDaysIndex);
                    long dueDate = statement.getLong(dueDateIndex);
                    String poNumber = statement.getText(poNumberIndex);
                    String title = statement.getText(titleIndex);
                    // Optional detail columns: NULL maps to null.
                    String titleForNumber = statement.isNull(titleForNumberIndex) ? null : statement.getText(titleForNumberIndex);
                    String toLabel = statement.isNull(toLabelIndex) ? null : statement.getText(toLabelIndex);
                    DetailInfo detailInfo = new DetailInfo(number, issueDate, noteCreatedOn, noteUpdatedOn, dueDays, dueDate,
                            poNumber, title, titleForNumber, toLabel);
                    // Filled through setters on a fresh instance, so every copied client column
                    // appears as one setter call below.
                    Client client = new Client();
                    client.setClientId(statement.getLong(clientIdIndex));
                    client.setClientBusinessId(statement.getLong(clientBusinessIdIndex));
                    client.setClientName(statement.getText(clientNameIndex));
                    client.setClientEmail(statement.getText(clientEmailIndex));
                    client.setClientPhone(statement.getText(clientPhoneIndex));
                    client.setClientBillingAddressL1(statement.getText(clientBilling1Index));
                    client.setClientBillingAddressL2(statement.getText(clientBilling2Index));
                    client.setClientShippingAddressL1(statement.getText(clientShipping1Index));
                    client.setClientShippingAddressL2(statement.getText(clientShipping2Index));
                    client.setClientDetail(statement.getText(clientDetailIndex));
                    // The two client tax columns are optional and set to null when the column is
                    // NULL.
                    if (statement.isNull(clientTaxNameIndex)) {
                        client.setClientTaxName(null);
                    } else {
                        client.setClientTaxName(statement.getText(clientTaxNameIndex));
                    }
                    if (statement.isNull(clientTaxIdIndex)) {
                        client.setClientTaxId(null);
                    } else {
                        client.setClientTaxId(statement.getText(clientTaxIdIndex));
                    }
                    // No signature is attached when every joined signature column is null
                    Signature signature;
                    // Any single non-null signature column is enough to build a Signature from all
                    // five.
                    if (statement.isNull(signatureIdIndex) && (statement.isNull(signatureBusinessIdIndex) && statement.isNull(signatureDataIndex))
                            && (statement.isNull(autoBoldIndex) && statement.isNull(signatureCreatedAtIndex))) {
                        signature = null;
                    } else {
                        long signatureId = statement.getLong(signatureIdIndex);
                        long signatureBusinessId = statement.getLong(signatureBusinessIdIndex);
                        byte[] signatureData = statement.getBlob(signatureDataIndex);
                        boolean autoBold = (int) statement.getLong(autoBoldIndex) != 0;
                        long signatureCreatedAt = statement.getLong(signatureCreatedAtIndex);
                        signature = new Signature(signatureId, signatureBusinessId, signatureData, autoBold, signatureCreatedAt);
                    }
                    // Sixteen positional arguments in the same order as in the other query
                    // methods; swapping neighbours of one type would still compile.
                    deliveryNotes.add(new DeliveryNote(noteId, invoiceId, business, detailInfo, client, signature, items,
                            terms, noteList, attachments, deliveryStatus, uuid, invoiceCreated, exportCount, isArchived,
                            archivedOn));
                }
            } catch (Throwable e) {
                // Closes the statement on any failure in binding or mapping, then rethrows the
                // same throwable.
                statement.close();
                throw e;
            }
            // Success-path close, reached only after the last row has been read.
            statement.close();
            return deliveryNotes;
        } catch (Throwable thrown) {
            // Rethrows the caught throwable unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The method invoke uses for any queryKind other than 0, 1 or 2. Same row mapping as
     * queryByNumberDesc, ordered by issue date ascending with note id ascending as a tie-breaker.
     * Example: notes with ids 5 and 8 sharing one issue date come back 5 then 8, and the oldest
     * issue date comes first.
     */
    private Object queryByIssueDateAsc(Object _connection) {
        try {
            // Copies of final fields; the flag is bound as 1 for true and 0 for false.
            long queryId = this.id;
            int archivedFlag = this.archived ? 1 : 0;
            // A connection of another type throws here, before any statement exists, so the outer
            // catch rethrows it with nothing to close.
            DatabaseStatementSource connection = (DatabaseStatementSource) _connection;
            // The id tie-breaker fully defines the order, because note ids differ between rows, so
            // repeated calls on unchanged data return the same sequence.
            SqlStatement statement = connection.compileStatement("SELECT * FROM delivery_notes WHERE business_id==? AND (? IS NULL OR delivery_status = ?) AND is_archived = ? ORDER BY delivery_note_issue_date ASC, delivery_note_id ASC");
            try {
                // Only this bind is guarded by the first block; a failure closes the statement
                // just below.
                statement.bindLong(1, queryId);
            } catch (Throwable e) {
                statement.close();
                throw e;
            }
            DeliveryNote.DeliveryStatus status = this.statusFilter;
            DatabaseProviderImpl db = this.database;
            ArrayList deliveryNotes;
            try {
                // No filter gives a null name and so NULL in both status placeholders.
                String statusName;
                if (status == null) {
                    statusName = null;
                } else {
                    DeliveryStatusConverter converter = db.statusConverter;
                    statusName = status.name();
                }
                // bindNull keeps the 'no filter' case a real SQL NULL for the '? IS NULL' test.
                if (statusName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, statusName);
                }
                // Computed the same way as parameter 2, so both status placeholders always hold
                // the same value.
                String repeatedStatusName;
                if (status == null) {
                    repeatedStatusName = null;
                } else {
                    DeliveryStatusConverter converter = db.statusConverter;
                    repeatedStatusName = status.name();
                }
                if (repeatedStatusName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, repeatedStatusName);
                }
                // Last of the four placeholders; the query runs only when the first step is called
                // below.
                statement.bindLong(4, archivedFlag);
                // Collected once per call, before any row is read, and reused for every row of the
                // loop.
                int noteIdIndex = gr.d(statement, "delivery_note_id");
                int invoiceIdIndex = gr.d(statement, "invoice_id");
                int itemListIndex = gr.d(statement, "item_list");
                int termsIndex = gr.d(statement, "terms_conditions_list");
                int noteListIndex = gr.d(statement, "note_list");
                int attachmentsIndex = gr.d(statement, "attachments");
                int statusIndex = gr.d(statement, "delivery_status");
                int uuidIndex = gr.d(statement, "uuid");
                int invoiceCreatedIndex = gr.d(statement, "is_invoice_created");
                int exportCountIndex = gr.d(statement, "export_count");
                int archivedIndex = gr.d(statement, "is_archived");
                int archivedOnIndex = gr.d(statement, "archived_on");
                int businessIdIndex = gr.d(statement, "business_id");
                int businessNameIndex = gr.d(statement, "business_name");
                int businessEmailIndex = gr.d(statement, "business_email");
                int businessPhoneIndex = gr.d(statement, "business_phone");
                int businessAddress1Index = gr.d(statement, "business_billing_address_l1");
                int businessAddress2Index = gr.d(statement, "business_billing_address_l2");
                int businessWebsiteIndex = gr.d(statement, "business_website");
                int lastInvoiceNumberIndex = gr.d(statement, "last_invoice_number");
                int lastEstimateNumberIndex = gr.d(statement, "last_estimate_number");
                int businessLogoIndex = gr.d(statement, "business_logo");
                int defaultLogoIndex = gr.d(statement, "is_default_logo");
                int defaultDueDaysIndex = gr.d(statement, "default_due_days");
                int templateIndex = gr.d(statement, "template");
                int paidStampIndex = gr.d(statement, "paid_stamp_on_invoice");
                int approvedStampIndex = gr.d(statement, "approved_stamp_on_estimate");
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
                int numberIndex = gr.d(statement, "delivery_note_number");
                int issueDateIndex = gr.d(statement, "delivery_note_issue_date");
                int noteCreatedOnIndex = gr.d(statement, "delivery_note_created_on");
                int noteUpdatedOnIndex = gr.d(statement, "delivery_note_updated_on");
                int dueDaysIndex = gr.d(statement, "delivery_note_due_days");
                int dueDateIndex = gr.d(statement, "delivery_note_due_date");
                int poNumberIndex = gr.d(statement, "delivery_note_po_number");
                int titleIndex = gr.d(statement, "delivery_note_title");
                int titleForNumberIndex = gr.d(statement, "delivery_note_title_for_number");
                int toLabelIndex = gr.d(statement, "delivery_note_to_label");
                int clientIdIndex = gr.d(statement, "client_id");
                int clientBusinessIdIndex = gr.d(statement, "client_business_id");
                int clientNameIndex = gr.d(statement, "client_name");
                int clientEmailIndex = gr.d(statement, "client_email");
                int clientPhoneIndex = gr.d(statement, "client_phone");
                int clientBilling1Index = gr.d(statement, "client_billing_address_l1");
                int clientBilling2Index = gr.d(statement, "client_billing_address_l2");
                int clientShipping1Index = gr.d(statement, "client_shipping_address_l1");
                int clientShipping2Index = gr.d(statement, "client_shipping_address_l2");
                int clientDetailIndex = gr.d(statement, "client_detail");
                int clientTaxNameIndex = gr.d(statement, "client_tax_name");
                int clientTaxIdIndex = gr.d(statement, "client_tax_id");
                int signatureIdIndex = gr.d(statement, "signature_id");
                int signatureBusinessIdIndex = gr.d(statement, "signature_business_id");
                int signatureDataIndex = gr.d(statement, "signature_data");
                int autoBoldIndex = gr.d(statement, "make_auto_bold");
                int signatureCreatedAtIndex = gr.d(statement, "created_at");
                // Created before stepping, so no matching rows returns an empty list.
                deliveryNotes = new ArrayList<>();
                // Rows arrive oldest issue date first and are appended in that order.
                while (statement.step()) {
                    long noteId = statement.getLong(noteIdIndex);
                    // Optional link: NULL becomes a null Long, any stored value is boxed.
                    Long invoiceId = statement.isNull(invoiceIdIndex) ? null : Long.valueOf(statement.getLong(invoiceIdIndex));
                    String itemsJson = statement.getText(itemListIndex);
                    ItemListConverter itemConverter = db.itemListConverter;
                    // Items and terms are converted from their raw text without a NULL check;
                    // note_list and attachments pass null when their columns are NULL.
                    List items = ItemListConverter.parseItemList(itemsJson);
                    List terms = TaxListConverter.toTermsConditionsList(statement.getText(termsIndex));
                    List noteList = NoteListConverter.toNoteList(statement.isNull(noteListIndex) ? null : statement.getText(noteListIndex));
                    List attachments = AttachmentConverter.toAttachments(statement.isNull(attachmentsIndex) ? null : statement.getText(attachmentsIndex));
                    // Read back from stored text per row, independently of the filter used in the
                    // query.
                    DeliveryNote.DeliveryStatus deliveryStatus = DeliveryStatusConverter.toStatus(statement.getText(statusIndex));
                    String uuid = statement.getText(uuidIndex);
                    // Each flag is the stored integer narrowed to int and compared with zero.
                    boolean invoiceCreated = (int) statement.getLong(invoiceCreatedIndex) != 0;
                    int exportCount = (int) statement.getLong(exportCountIndex);
                    boolean isArchived = (int) statement.getLong(archivedIndex) != 0;
                    // Read as a long with no NULL check, like the other timestamp columns of the
                    // note.
                    long archivedOn = statement.getLong(archivedOnIndex);
                    long businessId = statement.getLong(businessIdIndex);
                    String businessName = statement.getText(businessNameIndex);
                    String businessEmail = statement.getText(businessEmailIndex);
                    String businessPhone = statement.getText(businessPhoneIndex);
                    String businessAddress1 = statement.getText(businessAddress1Index);
                    String businessAddress2 = statement.getText(businessAddress2Index);
                    String businessWebsite = statement.getText(businessWebsiteIndex);
                    String lastInvoiceNumber = statement.getText(lastInvoiceNumberIndex);
                    String lastEstimateNumber = statement.getText(lastEstimateNumberIndex);
                    byte[] logo;
                    // A NULL logo column gives a null array.
                    if (statement.isNull(businessLogoIndex)) {
                        logo = null;
                    } else {
                        logo = statement.getBlob(businessLogoIndex);
                    }
                    boolean defaultLogo = (int) statement.getLong(defaultLogoIndex) != 0;
                    int defaultDueDays = (int) statement.getLong(defaultDueDaysIndex);
                    // One Template is converted per row from the template text.
                    Template template = TemplateConverter.toTemplate(statement.getText(templateIndex));
                    boolean paidStamp = (int) statement.getLong(paidStampIndex) != 0;
                    boolean approvedStamp = (int) statement.getLong(approvedStampIndex) != 0;
                    long createdOn = statement.getLong(createdOnIndex);
                    long updatedOn = statement.getLong(updatedOnIndex);
                    // NULL in these four business columns maps to null.
                    String businessTaxName = statement.isNull(businessTaxNameIndex) ? null : statement.getText(businessTaxNameIndex);
                    String businessTaxId = statement.isNull(businessTaxIdIndex) ? null : statement.getText(businessTaxIdIndex);
                    String lastDeliveryNoteNumber = statement.isNull(lastDeliveryNoteNumberIndex) ? null : statement.getText(lastDeliveryNoteNumberIndex);
                    String lastExpenseNumber = statement.isNull(lastExpenseNumberIndex) ? null : statement.getText(lastExpenseNumberIndex);
                    String currencyCountry = statement.getText(currencyCountryIndex);
                    String countryCode = statement.getText(countryCodeIndex);
                    String currencyCode = statement.getText(currencyCodeIndex);
                    String currencySymbol = statement.getText(currencySymbolIndex);
                    int currencyFormat = (int) statement.getLong(currencyFormatIndex);
                    int dateFormat = (int) statement.getLong(dateFormatIndex);
                    int decimalDigits = (int) statement.getLong(decimalDigitsIndex);
                    String dateFormatPattern = statement.getText(dateFormatPatternIndex);
                    String currencyFormatPattern = statement.getText(currencyFormatPatternIndex);
                    // Argument order has to match the CurrencyInfo constructor.
                    CurrencyInfo currencyInfo = new CurrencyInfo(currencyCountry, countryCode, currencyCode, currencySymbol,
                            currencyFormat, dateFormat, decimalDigits, dateFormatPattern, currencyFormatPattern);
                    String languageCode = statement.getText(languageCodeIndex);
                    String languageName = statement.getText(languageNameIndex);
                    LanguageInfo languageInfo = new LanguageInfo(languageCode, languageName);
                    // A separate Business per row, whose businessId always equals this.id.
                    Business business = new Business(businessId, currencyInfo, languageInfo, businessName, businessEmail,
                            businessPhone, businessAddress1, businessAddress2, businessWebsite, lastInvoiceNumber,
                            lastEstimateNumber, logo, defaultLogo, defaultDueDays, template, paidStamp, approvedStamp,
                            createdOn, updatedOn, businessTaxName, businessTaxId, lastDeliveryNoteNumber, lastExpenseNumber);
                    String number = statement.getText(numberIndex);
                    // First sort key of this method, read as a long.
                    long issueDate = statement.getLong(issueDateIndex);
                    long noteCreatedOn = statement.getLong(noteCreatedOnIndex);
                    long noteUpdatedOn = statement.getLong(noteUpdatedOnIndex);
                    int dueDays = (int) statement.getLong(dueDaysIndex);
                    long dueDate = statement.getLong(dueDateIndex);
                    String poNumber = statement.getText(poNumberIndex);
                    String title = statement.getText(titleIndex);
                    // Optional detail columns map NULL to null.
                    String titleForNumber = statement.isNull(titleForNumberIndex) ? null : statement.getText(titleForNumberIndex);
                    String toLabel = statement.isNull(toLabelIndex) ? null : statement.getText(toLabelIndex);
                    DetailInfo detailInfo = new DetailInfo(number, issueDate, noteCreatedOn, noteUpdatedOn, dueDays, dueDate,
                            poNumber, title, titleForNumber, toLabel);
                    // A fresh Client per row, filled column by column through setters.
                    Client client = new Client();
                    client.setClientId(statement.getLong(clientIdIndex));
                    client.setClientBusinessId(statement.getLong(clientBusinessIdIndex));
                    client.setClientName(statement.getText(clientNameIndex));
                    client.setClientEmail(statement.getText(clientEmailIndex));
                    client.setClientPhone(statement.getText(clientPhoneIndex));
                    client.setClientBillingAddressL1(statement.getText(clientBilling1Index));
                    client.setClientBillingAddressL2(statement.getText(clientBilling2Index));
                    client.setClientShippingAddressL1(statement.getText(clientShipping1Index));
                    client.setClientShippingAddressL2(statement.getText(clientShipping2Index));
                    client.setClientDetail(statement.getText(clientDetailIndex));
                    // Optional client tax columns map NULL to null.
                    if (statement.isNull(clientTaxNameIndex)) {
                        client.setClientTaxName(null);
                    } else {
                        client.setClientTaxName(statement.getText(clientTaxNameIndex));
                    }
                    if (statement.isNull(clientTaxIdIndex)) {
                        client.setClientTaxId(null);
                    } else {
                        client.setClientTaxId(statement.getText(clientTaxIdIndex));
                    }
                    // No signature is attached when every joined signature column is null
                    Signature signature;
                    // A Signature is built when at least one of the five columns is non-null; only
                    // all five NULL gives none.
                    if (statement.isNull(signatureIdIndex) && (statement.isNull(signatureBusinessIdIndex) && statement.isNull(signatureDataIndex))
                            && (statement.isNull(autoBoldIndex) && statement.isNull(signatureCreatedAtIndex))) {
                        signature = null;
                    } else {
                        long signatureId = statement.getLong(signatureIdIndex);
                        long signatureBusinessId = statement.getLong(signatureBusinessIdIndex);
                        byte[] signatureData = statement.getBlob(signatureDataIndex);
                        boolean autoBold = (int) statement.getLong(autoBoldIndex) != 0;
                        long signatureCreatedAt = statement.getLong(signatureCreatedAtIndex);
                        signature = new Signature(signatureId, signatureBusinessId, signatureData, autoBold, signatureCreatedAt);
                    }
                    // Appended in row order, so the list follows the issue date and id order of
                    // the query.
                    deliveryNotes.add(new DeliveryNote(noteId, invoiceId, business, detailInfo, client, signature, items,
                            terms, noteList, attachments, deliveryStatus, uuid, invoiceCreated, exportCount, isArchived,
                            archivedOn));
                }
            } catch (Throwable e) {
                // Failure path: close, then rethrow the same throwable.
                statement.close();
                throw e;
            }
            // Success path: close after the last row, then return the list.
            statement.close();
            return deliveryNotes;
        } catch (Throwable thrown) {
            // Rethrows unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same row mapping as queryByNumberDesc, ordered by delivery_note_number ascending. Like the
     * descending number order it has no second sort key, so notes sharing one number come back in
     * an order SQL leaves undefined, and two calls on unchanged data may order such notes
     * differently.
     */
    private Object queryByNumberAsc(Object _connection) {
        try {
            // Copies of final fields; the flag becomes 1 or 0 for the is_archived comparison.
            long queryId = this.id;
            int archivedFlag = this.archived ? 1 : 0;
            // The cast fails before any statement exists for a connection of another type.
            DatabaseStatementSource connection = (DatabaseStatementSource) _connection;
            // Placeholders 1 to 4 in order: business id, status for the NULL test, status for the
            // equality, archive flag.
            SqlStatement statement = connection.compileStatement("SELECT * FROM delivery_notes WHERE business_id==? AND (? IS NULL OR delivery_status = ?) AND is_archived = ? ORDER BY delivery_note_number ASC");
            try {
                // Guarded on its own so the open statement is closed if this first bind fails.
                statement.bindLong(1, queryId);
            } catch (Throwable e) {
                statement.close();
                throw e;
            }
            DeliveryNote.DeliveryStatus status = this.statusFilter;
            DatabaseProviderImpl db = this.database;
            ArrayList deliveryNotes;
            try {
                String statusName;
                // No filter gives null and NULL in both status placeholders, which makes every
                // status match.
                if (status == null) {
                    statusName = null;
                } else {
                    DeliveryStatusConverter converter = db.statusConverter;
                    statusName = status.name();
                }
                // bindNull for no filter, bindText with the constant name otherwise.
                if (statusName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, statusName);
                }
                // Same value as parameter 2, so the two halves of the status condition always
                // agree.
                String repeatedStatusName;
                if (status == null) {
                    repeatedStatusName = null;
                } else {
                    DeliveryStatusConverter converter = db.statusConverter;
                    repeatedStatusName = status.name();
                }
                if (repeatedStatusName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, repeatedStatusName);
                }
                // Binding ends here; stepping below runs the query.
                statement.bindLong(4, archivedFlag);
                // Collected once per call before stepping and reused for every row.
                int noteIdIndex = gr.d(statement, "delivery_note_id");
                int invoiceIdIndex = gr.d(statement, "invoice_id");
                int itemListIndex = gr.d(statement, "item_list");
                int termsIndex = gr.d(statement, "terms_conditions_list");
                int noteListIndex = gr.d(statement, "note_list");
                int attachmentsIndex = gr.d(statement, "attachments");
                int statusIndex = gr.d(statement, "delivery_status");
                int uuidIndex = gr.d(statement, "uuid");
                int invoiceCreatedIndex = gr.d(statement, "is_invoice_created");
                int exportCountIndex = gr.d(statement, "export_count");
                int archivedIndex = gr.d(statement, "is_archived");
                int archivedOnIndex = gr.d(statement, "archived_on");
                int businessIdIndex = gr.d(statement, "business_id");
                int businessNameIndex = gr.d(statement, "business_name");
                int businessEmailIndex = gr.d(statement, "business_email");
                int businessPhoneIndex = gr.d(statement, "business_phone");
                int businessAddress1Index = gr.d(statement, "business_billing_address_l1");
                int businessAddress2Index = gr.d(statement, "business_billing_address_l2");
                int businessWebsiteIndex = gr.d(statement, "business_website");
                int lastInvoiceNumberIndex = gr.d(statement, "last_invoice_number");
                int lastEstimateNumberIndex = gr.d(statement, "last_estimate_number");
                int businessLogoIndex = gr.d(statement, "business_logo");
                int defaultLogoIndex = gr.d(statement, "is_default_logo");
                int defaultDueDaysIndex = gr.d(statement, "default_due_days");
                int templateIndex = gr.d(statement, "template");
                int paidStampIndex = gr.d(statement, "paid_stamp_on_invoice");
                int approvedStampIndex = gr.d(statement, "approved_stamp_on_estimate");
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
                int numberIndex = gr.d(statement, "delivery_note_number");
                int issueDateIndex = gr.d(statement, "delivery_note_issue_date");
                int noteCreatedOnIndex = gr.d(statement, "delivery_note_created_on");
                int noteUpdatedOnIndex = gr.d(statement, "delivery_note_updated_on");
                int dueDaysIndex = gr.d(statement, "delivery_note_due_days");
                int dueDateIndex = gr.d(statement, "delivery_note_due_date");
                int poNumberIndex = gr.d(statement, "delivery_note_po_number");
                int titleIndex = gr.d(statement, "delivery_note_title");
                int titleForNumberIndex = gr.d(statement, "delivery_note_title_for_number");
                int toLabelIndex = gr.d(statement, "delivery_note_to_label");
                int clientIdIndex = gr.d(statement, "client_id");
                int clientBusinessIdIndex = gr.d(statement, "client_business_id");
                int clientNameIndex = gr.d(statement, "client_name");
                int clientEmailIndex = gr.d(statement, "client_email");
                int clientPhoneIndex = gr.d(statement, "client_phone");
                int clientBilling1Index = gr.d(statement, "client_billing_address_l1");
                int clientBilling2Index = gr.d(statement, "client_billing_address_l2");
                int clientShipping1Index = gr.d(statement, "client_shipping_address_l1");
                int clientShipping2Index = gr.d(statement, "client_shipping_address_l2");
                int clientDetailIndex = gr.d(statement, "client_detail");
                int clientTaxNameIndex = gr.d(statement, "client_tax_name");
                int clientTaxIdIndex = gr.d(statement, "client_tax_id");
                int signatureIdIndex = gr.d(statement, "signature_id");
                int signatureBusinessIdIndex = gr.d(statement, "signature_business_id");
                int signatureDataIndex = gr.d(statement, "signature_data");
                int autoBoldIndex = gr.d(statement, "make_auto_bold");
                int signatureCreatedAtIndex = gr.d(statement, "created_at");
                // Created before stepping, so no matching rows returns an empty list rather than
                // null.
                deliveryNotes = new ArrayList<>();
                // Rows arrive smallest number first and are appended in that order.
                while (statement.step()) {
                    long noteId = statement.getLong(noteIdIndex);
                    // A NULL invoice_id gives a null Long.
                    Long invoiceId = statement.isNull(invoiceIdIndex) ? null : Long.valueOf(statement.getLong(invoiceIdIndex));
                    String itemsJson = statement.getText(itemListIndex);
                    ItemListConverter itemConverter = db.itemListConverter;
                    // Parsed once per row from the raw item_list text.
                    List items = ItemListConverter.parseItemList(itemsJson);
                    List terms = TaxListConverter.toTermsConditionsList(statement.getText(termsIndex));
                    List noteList = NoteListConverter.toNoteList(statement.isNull(noteListIndex) ? null : statement.getText(noteListIndex));
                    List attachments = AttachmentConverter.toAttachments(statement.isNull(attachmentsIndex) ? null : statement.getText(attachmentsIndex));
                    // Decoded per row; with a filter set, the stored text equals the filter's
                    // name.
                    DeliveryNote.DeliveryStatus deliveryStatus = DeliveryStatusConverter.toStatus(statement.getText(statusIndex));
                    String uuid = statement.getText(uuidIndex);
                    // Flag columns are narrowed to int and compared with zero, so 1 reads as true
                    // and 0 as false.
                    boolean invoiceCreated = (int) statement.getLong(invoiceCreatedIndex) != 0;
                    int exportCount = (int) statement.getLong(exportCountIndex);
                    // Always equals this.archived because of the WHERE clause.
                    boolean isArchived = (int) statement.getLong(archivedIndex) != 0;
                    long archivedOn = statement.getLong(archivedOnIndex);
                    long businessId = statement.getLong(businessIdIndex);
                    String businessName = statement.getText(businessNameIndex);
                    String businessEmail = statement.getText(businessEmailIndex);
                    String businessPhone = statement.getText(businessPhoneIndex);
                    String businessAddress1 = statement.getText(businessAddress1Index);
                    String businessAddress2 = statement.getText(businessAddress2Index);
                    String businessWebsite = statement.getText(businessWebsiteIndex);
                    String lastInvoiceNumber = statement.getText(lastInvoiceNumberIndex);
                    String lastEstimateNumber = statement.getText(lastEstimateNumberIndex);
                    byte[] logo;
                    // A NULL logo column gives a null array, not an empty one.
                    if (statement.isNull(businessLogoIndex)) {
                        logo = null;
                    } else {
                        logo = statement.getBlob(businessLogoIndex);
                    }
                    boolean defaultLogo = (int) statement.getLong(defaultLogoIndex) != 0;
                    int defaultDueDays = (int) statement.getLong(defaultDueDaysIndex);
                    Template template = TemplateConverter.toTemplate(statement.getText(templateIndex));
                    boolean paidStamp = (int) statement.getLong(paidStampIndex) != 0;
                    boolean approvedStamp = (int) statement.getLong(approvedStampIndex) != 0;
                    long createdOn = statement.getLong(createdOnIndex);
                    long updatedOn = statement.getLong(updatedOnIndex);
                    // Optional business columns: NULL maps to null.
                    String businessTaxName = statement.isNull(businessTaxNameIndex) ? null : statement.getText(businessTaxNameIndex);
                    String businessTaxId = statement.isNull(businessTaxIdIndex) ? null : statement.getText(businessTaxIdIndex);
                    String lastDeliveryNoteNumber = statement.isNull(lastDeliveryNoteNumberIndex) ? null : statement.getText(lastDeliveryNoteNumberIndex);
                    String lastExpenseNumber = statement.isNull(lastExpenseNumberIndex) ? null : statement.getText(lastExpenseNumberIndex);
                    String currencyCountry = statement.getText(currencyCountryIndex);
                    String countryCode = statement.getText(countryCodeIndex);
                    String currencyCode = statement.getText(currencyCodeIndex);
                    String currencySymbol = statement.getText(currencySymbolIndex);
                    int currencyFormat = (int) statement.getLong(currencyFormatIndex);
                    int dateFormat = (int) statement.getLong(dateFormatIndex);
                    int decimalDigits = (int) statement.getLong(decimalDigitsIndex);
                    String dateFormatPattern = statement.getText(dateFormatPatternIndex);
                    String currencyFormatPattern = statement.getText(currencyFormatPatternIndex);
                    // Positional arguments whose order has to match the CurrencyInfo constructor.
                    CurrencyInfo currencyInfo = new CurrencyInfo(currencyCountry, countryCode, currencyCode, currencySymbol,
                            currencyFormat, dateFormat, decimalDigits, dateFormatPattern, currencyFormatPattern);
                    String languageCode = statement.getText(languageCodeIndex);
                    String languageName = statement.getText(languageNameIndex);
                    LanguageInfo languageInfo = new LanguageInfo(languageCode, languageName);
                    // Built per row, with businessId always equal to this.id.
                    Business business = new Business(businessId, currencyInfo, languageInfo, businessName, businessEmail,
                            businessPhone, businessAddress1, businessAddress2, businessWebsite, lastInvoiceNumber,
                            lastEstimateNumber, logo, defaultLogo, defaultDueDays, template, paidStamp, approvedStamp,
                            createdOn, updatedOn, businessTaxName, businessTaxId, lastDeliveryNoteNumber, lastExpenseNumber);
                    // First and only sort key here, read as text.
                    String number = statement.getText(numberIndex);
                    long issueDate = statement.getLong(issueDateIndex);
                    long noteCreatedOn = statement.getLong(noteCreatedOnIndex);
                    long noteUpdatedOn = statement.getLong(noteUpdatedOnIndex);
                    int dueDays = (int) statement.getLong(dueDaysIndex);
                    long dueDate = statement.getLong(dueDateIndex);
                    String poNumber = statement.getText(poNumberIndex);
                    String title = statement.getText(titleIndex);
                    // Optional detail columns map NULL to null.
                    String titleForNumber = statement.isNull(titleForNumberIndex) ? null : statement.getText(titleForNumberIndex);
                    String toLabel = statement.isNull(toLabelIndex) ? null : statement.getText(toLabelIndex);
                    DetailInfo detailInfo = new DetailInfo(number, issueDate, noteCreatedOn, noteUpdatedOn, dueDays, dueDate,
                            poNumber, title, titleForNumber, toLabel);
                    // Fresh Client per row, filled through setters.
                    Client client = new Client();
                    client.setClientId(statement.getLong(clientIdIndex));
                    client.setClientBusinessId(statement.getLong(clientBusinessIdIndex));
                    client.setClientName(statement.getText(clientNameIndex));
                    client.setClientEmail(statement.getText(clientEmailIndex));
                    client.setClientPhone(statement.getText(clientPhoneIndex));
                    client.setClientBillingAddressL1(statement.getText(clientBilling1Index));
                    client.setClientBillingAddressL2(statement.getText(clientBilling2Index));
                    client.setClientShippingAddressL1(statement.getText(clientShipping1Index));
                    client.setClientShippingAddressL2(statement.getText(clientShipping2Index));
                    client.setClientDetail(statement.getText(clientDetailIndex));
                    // Optional client tax columns map NULL to null.
                    if (statement.isNull(clientTaxNameIndex)) {
                        client.setClientTaxName(null);
                    } else {
                        client.setClientTaxName(statement.getText(clientTaxNameIndex));
                    }
                    if (statement.isNull(clientTaxIdIndex)) {
                        client.setClientTaxId(null);
                    } else {
                        client.setClientTaxId(statement.getText(clientTaxIdIndex));
                    }
                    // No signature is attached when every joined signature column is null
                    Signature signature;
                    // All five signature columns NULL gives no Signature; any single non-null
                    // column builds one from all five.
                    if (statement.isNull(signatureIdIndex) && (statement.isNull(signatureBusinessIdIndex) && statement.isNull(signatureDataIndex))
                            && (statement.isNull(autoBoldIndex) && statement.isNull(signatureCreatedAtIndex))) {
                        signature = null;
                    } else {
                        long signatureId = statement.getLong(signatureIdIndex);
                        long signatureBusinessId = statement.getLong(signatureBusinessIdIndex);
                        byte[] signatureData = statement.getBlob(signatureDataIndex);
                        boolean autoBold = (int) statement.getLong(autoBoldIndex) != 0;
                        long signatureCreatedAt = statement.getLong(signatureCreatedAtIndex);
                        signature = new Signature(signatureId, signatureBusinessId, signatureData, autoBold, signatureCreatedAt);
                    }
                    // Appended in row order, matching the ascending number order of the query.
                    deliveryNotes.add(new DeliveryNote(noteId, invoiceId, business, detailInfo, client, signature, items,
                            terms, noteList, attachments, deliveryStatus, uuid, invoiceCreated, exportCount, isArchived,
                            archivedOn));
                }
            } catch (Throwable e) {
                // Failure path: close the statement, then rethrow.
                statement.close();
                throw e;
            }
            // Success path: close after the last row has been read.
            statement.close();
            return deliveryNotes;
        } catch (Throwable thrown) {
            // Rethrows the caught throwable unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no cast check happens and the original throwable
        // propagates as is. At the call sites T is inferred as RuntimeException, which is why the
        // query methods compile without a throws clause; the declared return value is never
        // produced.
        throw (T) thrown;
    }
}
