/*
 * Loads delivery notes for one business from the delivery_notes table and rebuilds them as
 * DeliveryNote objects, including the business, client and signature data that each row carries in
 * its own columns. The loader is a Kotlin Function1: the caller passes a Database connection to
 * invoke, and the mode fixed at construction picks the query. Mode 0 returns the single most
 * recently updated note or null, and any other mode returns a list with one note per client. Both
 * paths bind the stored businessId, walk the rows with the same column mapping, and close the
 * statement before returning or throwing.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no mutable state: all three fields are final and set once by the constructor, so one
 * loader can be invoked repeatedly and each call compiles and closes its own statement.
 */
public final class DeliveryNoteLoader implements Function1<Object, Object> {
    /**
     * Selects the query in invoke: 0 runs queryLatest, and every other value, negative ones
     * included, runs the per-client query.
     */
    public final int mode;
    /**
     * Bound to the single placeholder of whichever query runs, so only rows whose business_id
     * equals it are read.
     */
    public final long businessId;
    /**
     * Only its converters field is read by this class, once per mapped row.
     */
    public final DatabaseProviderImpl database;

    /**
     * Stores the three values as given; no query runs until invoke is called with a connection.
     */
    public DeliveryNoteLoader(long businessId, DatabaseProviderImpl database, int mode) {
        this.mode = mode;
        this.businessId = businessId;
        this.database = database;
    }

    /**
     * Runs the newest-note query and maps its one row, if any, to a DeliveryNote; checked
     * exceptions are declared here and left for invoke to rethrow. Example: with notes for the
     * business updated at 10, 30 and 20, ORDER BY delivery_note_updated_on DESC LIMIT 1 keeps only
     * the note updated at 30, and a business with no notes yields null.
     */
    private Object queryLatest(Object conn) throws Exception {
        final long businessId = this.businessId;
        final DatabaseProviderImpl database = this.database;
        // The argument arrives as Object because of the Function1 signature; anything other than a
        // Database fails here with a ClassCastException, which invoke passes on unchanged.
        Database connection = (Database) conn;
        // SQLite treats == the same as =; ordering on the note's own update time before LIMIT 1 is
        // what makes the single row the latest note rather than an arbitrary one.
        String sql = "SELECT * FROM delivery_notes WHERE business_id==? ORDER BY delivery_note_updated_on DESC LIMIT 1";
        SqlStatement statement = connection.compileStatement(sql);
        // From here the try block owns the statement: whatever fails in binding, index lookups or
        // mapping, the finally clause still closes it.
        try {
            // Placeholders are numbered from 1, so this fills the only ? in the query; it has to
            // happen before the first step() call.
            statement.bindLong(1, businessId);
            // Every column index is taken here, before step(), and the getters below use these
            // variables instead of names, so adding or renaming a column needs both a line here
            // and a matching read in the mapping.
            int deliveryNoteIdIndex = gr.d(statement, "delivery_note_id");
            int invoiceIdIndex = gr.d(statement, "invoice_id");
            int itemListIndex = gr.d(statement, "item_list");
            int termsConditionsListIndex = gr.d(statement, "terms_conditions_list");
            int noteListIndex = gr.d(statement, "note_list");
            int attachmentsIndex = gr.d(statement, "attachments");
            int deliveryStatusIndex = gr.d(statement, "delivery_status");
            int uuidIndex = gr.d(statement, "uuid");
            int isInvoiceCreatedIndex = gr.d(statement, "is_invoice_created");
            int exportCountIndex = gr.d(statement, "export_count");
            int isArchivedIndex = gr.d(statement, "is_archived");
            int archivedOnIndex = gr.d(statement, "archived_on");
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
            // These two column names are camelCase while the rest are snake_case; each string has
            // to match the table column exactly as spelled.
            int languageCodeIndex = gr.d(statement, "languageCode");
            int languageNameIndex = gr.d(statement, "languageName");
            int deliveryNoteNumberIndex = gr.d(statement, "delivery_note_number");
            int deliveryNoteIssueDateIndex = gr.d(statement, "delivery_note_issue_date");
            int deliveryNoteCreatedOnIndex = gr.d(statement, "delivery_note_created_on");
            int deliveryNoteUpdatedOnIndex = gr.d(statement, "delivery_note_updated_on");
            int deliveryNoteDueDaysIndex = gr.d(statement, "delivery_note_due_days");
            int deliveryNoteDueDateIndex = gr.d(statement, "delivery_note_due_date");
            int deliveryNotePoNumberIndex = gr.d(statement, "delivery_note_po_number");
            int deliveryNoteTitleIndex = gr.d(statement, "delivery_note_title");
            int deliveryNoteTitleForNumberIndex = gr.d(statement, "delivery_note_title_for_number");
            int deliveryNoteToLabelIndex = gr.d(statement, "delivery_note_to_label");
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
            int signatureIdIndex = gr.d(statement, "signature_id");
            int signatureBusinessIdIndex = gr.d(statement, "signature_business_id");
            int signatureDataIndex = gr.d(statement, "signature_data");
            int makeAutoBoldIndex = gr.d(statement, "make_auto_bold");
            int createdAtIndex = gr.d(statement, "created_at");
            // One step is enough because LIMIT 1 allows at most one row; false means the business
            // has no delivery notes.
            boolean hasRow = statement.step();
            // Stays null when no row exists, and that null is what the caller receives for a
            // business without notes.
            DeliveryNote deliveryNote = null;
            if (hasRow) {
                long deliveryNoteId = statement.getLong(deliveryNoteIdIndex);
                // invoice_id is treated as nullable: a NULL column gives a null Long, and any
                // stored number is boxed as is.
                Long invoiceId = statement.isNull(invoiceIdIndex) ? null : Long.valueOf(statement.getLong(invoiceIdIndex));
                String itemListJson = statement.getText(itemListIndex);
                ItemListConverter converter = database.converters;
                // The item_list text is read with no NULL check and handed to
                // Converters.parseItemList; terms and conditions follow the same pattern on the
                // next line through TaxListConverter.
                List items = Converters.parseItemList(itemListJson);
                List termsConditions = TaxListConverter.toTermsConditionsList(statement.getText(termsConditionsListIndex));
                // Notes and attachments are optional columns, so a NULL becomes a null string and
                // the converter receives null instead of text.
                String noteListJson = statement.isNull(noteListIndex) ? null : statement.getText(noteListIndex);
                List notes = NoteListConverter.parseNoteList(noteListJson);
                String attachmentsJson = statement.isNull(attachmentsIndex) ? null : statement.getText(attachmentsIndex);
                List attachments = AttachmentConverter.parseAttachments(attachmentsJson);
                String deliveryStatusText = statement.getText(deliveryStatusIndex);
                // The stored status text is turned into a DeliveryNote.DeliveryStatus value by
                // DeliveryStatusConverter.
                DeliveryNote.DeliveryStatus deliveryStatus = DeliveryStatusConverter.toDeliveryStatus(deliveryStatusText);
                String uuid = statement.getText(uuidIndex);
                // Integer flags are narrowed to int and compared with 0: a stored 1 gives true, 0
                // gives false, and any other non-zero value also counts as true. The same rule
                // decodes is_archived, is_default_logo and both stamp flags.
                boolean invoiceCreated = ((int) statement.getLong(isInvoiceCreatedIndex)) != 0;
                int exportCount = (int) statement.getLong(exportCountIndex);
                boolean archived = ((int) statement.getLong(isArchivedIndex)) != 0;
                // archived_on is read as a plain long with no NULL check, whatever the archived
                // flag says.
                long archivedOn = statement.getLong(archivedOnIndex);
                // Because the query filters on business_id, this equals the bound businessId for
                // the row read.
                long ownerBusinessId = statement.getLong(businessIdIndex);
                String businessName = statement.getText(businessNameIndex);
                String businessEmail = statement.getText(businessEmailIndex);
                String businessPhone = statement.getText(businessPhoneIndex);
                String businessAddressL1 = statement.getText(businessBillingAddressL1Index);
                String businessAddressL2 = statement.getText(businessBillingAddressL2Index);
                String businessWebsite = statement.getText(businessWebsiteIndex);
                String lastInvoiceNumber = statement.getText(lastInvoiceNumberIndex);
                String lastEstimateNumber = statement.getText(lastEstimateNumberIndex);
                // The logo blob is optional; a NULL column gives a null array instead of a blob
                // read.
                byte[] businessLogo = statement.isNull(businessLogoIndex) ? null : statement.getBlob(businessLogoIndex);
                boolean defaultLogo = ((int) statement.getLong(isDefaultLogoIndex)) != 0;
                // Business is built from the row's own business columns; the positional arguments
                // must stay in the constructor's order, and its CurrencyInfo and LanguageInfo
                // parts are built inline from the currency and language columns. created_on and
                // updated_on here belong to the business, separate from delivery_note_created_on
                // and delivery_note_updated_on read below. The last four values, tax name, tax id
                // and the two last-number fields, are nullable and checked before reading.
                Business business = new Business(ownerBusinessId, new CurrencyInfo(statement.getText(currencyCountryIndex), statement.getText(countryCodeIndex), statement.getText(currencyCodeIndex), statement.getText(currencySymbolIndex), (int) statement.getLong(currencyFormatIndex), (int) statement.getLong(dateFormatIndex), (int) statement.getLong(decimalDigitsIndex), statement.getText(dateFormatPatternIndex), statement.getText(currencyFormatPatternIndex)), new LanguageInfo(statement.getText(languageCodeIndex), statement.getText(languageNameIndex)), businessName, businessEmail, businessPhone, businessAddressL1, businessAddressL2, businessWebsite, lastInvoiceNumber, lastEstimateNumber, businessLogo, defaultLogo, (int) statement.getLong(defaultDueDaysIndex), Converters.parseTemplate(statement.getText(templateIndex)), ((int) statement.getLong(paidStampOnInvoiceIndex)) != 0, ((int) statement.getLong(approvedStampOnEstimateIndex)) != 0, statement.getLong(createdOnIndex), statement.getLong(updatedOnIndex), statement.isNull(businessTaxNameIndex) ? null : statement.getText(businessTaxNameIndex), statement.isNull(businessTaxIdIndex) ? null : statement.getText(businessTaxIdIndex), statement.isNull(lastDeliveryNoteNumberIndex) ? null : statement.getText(lastDeliveryNoteNumberIndex), statement.isNull(lastExpenseNumberIndex) ? null : statement.getText(lastExpenseNumberIndex));
                // The values from here to toLabel form the note's DetailInfo, passed in this
                // order: number, issue date, created, updated, due days, due date, PO number,
                // title, title for number, to label.
                String deliveryNoteNumber = statement.getText(deliveryNoteNumberIndex);
                long issueDate = statement.getLong(deliveryNoteIssueDateIndex);
                long createdOn = statement.getLong(deliveryNoteCreatedOnIndex);
                long updatedOn = statement.getLong(deliveryNoteUpdatedOnIndex);
                // Due days is stored as a long and narrowed to int before it goes into DetailInfo.
                int dueDays = (int) statement.getLong(deliveryNoteDueDaysIndex);
                long dueDate = statement.getLong(deliveryNoteDueDateIndex);
                String poNumber = statement.getText(deliveryNotePoNumberIndex);
                String title = statement.getText(deliveryNoteTitleIndex);
                // Only this field and toLabel are treated as nullable among the detail values; the
                // other detail columns are read directly.
                String titleForNumber = statement.isNull(deliveryNoteTitleForNumberIndex) ? null : statement.getText(deliveryNoteTitleForNumberIndex);
                String toLabel = statement.isNull(deliveryNoteToLabelIndex) ? null : statement.getText(deliveryNoteToLabelIndex);
                // Client is filled through setters rather than a constructor, one column per
                // setter, from client columns stored in the same delivery note row.
                Client client = new Client();
                client.setClientId(statement.getLong(clientIdIndex));
                client.setClientBusinessId(statement.getLong(clientBusinessIdIndex));
                client.setClientName(statement.getText(clientNameIndex));
                client.setClientEmail(statement.getText(clientEmailIndex));
                client.setClientPhone(statement.getText(clientPhoneIndex));
                client.setClientBillingAddressL1(statement.getText(clientBillingAddressL1Index));
                client.setClientBillingAddressL2(statement.getText(clientBillingAddressL2Index));
                client.setClientShippingAddressL1(statement.getText(clientShippingAddressL1Index));
                client.setClientShippingAddressL2(statement.getText(clientShippingAddressL2Index));
                client.setClientDetail(statement.getText(clientDetailIndex));
                // Tax name and tax id are the only client columns checked for NULL; each is set to
                // null explicitly when its column is NULL.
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
                // The signature is left out only when all five signature columns are NULL; as soon
                // as any one holds a value, a Signature is built from all five, with
                // make_auto_bold decoded by the same non-zero rule as the other flags.
                Signature signature = (statement.isNull(signatureIdIndex) && statement.isNull(signatureBusinessIdIndex) && statement.isNull(signatureDataIndex) && statement.isNull(makeAutoBoldIndex) && statement.isNull(createdAtIndex)) ? null : new Signature(statement.getLong(signatureIdIndex), statement.getLong(signatureBusinessIdIndex), statement.getBlob(signatureDataIndex), ((int) statement.getLong(makeAutoBoldIndex)) != 0, statement.getLong(createdAtIndex));
                // The note combines the parsed lists, the Business, the DetailInfo, the Client and
                // the optional Signature with the note's own status and bookkeeping fields, in the
                // constructor's positional order.
                deliveryNote = new DeliveryNote(deliveryNoteId, invoiceId, business, new DetailInfo(deliveryNoteNumber, issueDate, createdOn, updatedOn, dueDays, dueDate, poNumber, title, titleForNumber, toLabel), client, signature, items, termsConditions, notes, attachments, deliveryStatus, uuid, invoiceCreated, exportCount, archived, archivedOn);
            }
            // Either a fully built note or null; the finally block closes the statement before
            // this value reaches invoke.
            return deliveryNote;
        } finally {
            // Runs on success and on any exception, so a failed mapping does not leave the
            // statement open.
            statement.close();
        }
    }

    /**
     * Entry point called with the connection. The return type depends on mode: a DeliveryNote or
     * null for 0, an ArrayList of DeliveryNote for anything else, so callers must cast according
     * to the mode they chose.
     */
    @Override
    public final Object invoke(Object conn) {
        // Every Throwable from either branch, checked or not, is caught below and rethrown without
        // wrapping.
        try {
            switch (mode) {
                case 0:
                    return queryLatest(conn);
                // This branch repeats the column list and row mapping of queryLatest line for
                // line, so a schema change must be applied in both places.
                default: {
                    // Fields are copied into locals as in queryLatest; nothing in this branch
                    // changes the loader's own state.
                    final long businessId = this.businessId;
                    final DatabaseProviderImpl database = this.database;
                    Database connection = (Database) conn;
                    // GROUP BY client_id produces one row per distinct client, and the groups are
                    // ordered by their earliest issue date. Example: notes for clients 7, 7 and 9
                    // with issue dates 300, 100 and 200 give two rows, client 7 (earliest 100)
                    // before client 9 (200).
                    String sql = "SELECT * FROM delivery_notes WHERE business_id = ? GROUP BY client_id ORDER BY MIN(delivery_note_issue_date)";
                    SqlStatement statement = connection.compileStatement(sql);
                    try {
                        // Same binding as the single-note query: the one ? takes businessId before
                        // any step.
                        statement.bindLong(1, businessId);
                        int deliveryNoteIdIndex = gr.d(statement, "delivery_note_id");
                        int invoiceIdIndex = gr.d(statement, "invoice_id");
                        int itemListIndex = gr.d(statement, "item_list");
                        int termsConditionsListIndex = gr.d(statement, "terms_conditions_list");
                        int noteListIndex = gr.d(statement, "note_list");
                        int attachmentsIndex = gr.d(statement, "attachments");
                        int deliveryStatusIndex = gr.d(statement, "delivery_status");
                        int uuidIndex = gr.d(statement, "uuid");
                        int isInvoiceCreatedIndex = gr.d(statement, "is_invoice_created");
                        int exportCountIndex = gr.d(statement, "export_count");
                        int isArchivedIndex = gr.d(statement, "is_archived");
                        int archivedOnIndex = gr.d(statement, "archived_on");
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
                        int deliveryNoteNumberIndex = gr.d(statement, "delivery_note_number");
                        int deliveryNoteIssueDateIndex = gr.d(statement, "delivery_note_issue_date");
                        int deliveryNoteCreatedOnIndex = gr.d(statement, "delivery_note_created_on");
                        int deliveryNoteUpdatedOnIndex = gr.d(statement, "delivery_note_updated_on");
                        int deliveryNoteDueDaysIndex = gr.d(statement, "delivery_note_due_days");
                        int deliveryNoteDueDateIndex = gr.d(statement, "delivery_note_due_date");
                        int deliveryNotePoNumberIndex = gr.d(statement, "delivery_note_po_number");
                        int deliveryNoteTitleIndex = gr.d(statement, "delivery_note_title");
                        int deliveryNoteTitleForNumberIndex = gr.d(statement, "delivery_note_title_for_number");
                        int deliveryNoteToLabelIndex = gr.d(statement, "delivery_note_to_label");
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
                        int signatureIdIndex = gr.d(statement, "signature_id");
                        int signatureBusinessIdIndex = gr.d(statement, "signature_business_id");
                        int signatureDataIndex = gr.d(statement, "signature_data");
                        int makeAutoBoldIndex = gr.d(statement, "make_auto_bold");
                        int createdAtIndex = gr.d(statement, "created_at");
                        // Created before the loop so a business with no notes yields an empty
                        // list, never null.
                        ArrayList arrayList = new ArrayList();
                        // Each true from step() means one more grouped row to map; false ends the
                        // loop, whether after zero rows or after the last one.
                        while (statement.step()) {
                            long deliveryNoteId = statement.getLong(deliveryNoteIdIndex);
                            Long invoiceId = statement.isNull(invoiceIdIndex) ? null : Long.valueOf(statement.getLong(invoiceIdIndex));
                            String itemListJson = statement.getText(itemListIndex);
                            ItemListConverter converter = database.converters;
                            List items = Converters.parseItemList(itemListJson);
                            List termsConditions = TaxListConverter.toTermsConditionsList(statement.getText(termsConditionsListIndex));
                            String noteListJson = statement.isNull(noteListIndex) ? null : statement.getText(noteListIndex);
                            List notes = NoteListConverter.parseNoteList(noteListJson);
                            String attachmentsJson = statement.isNull(attachmentsIndex) ? null : statement.getText(attachmentsIndex);
                            List attachments = AttachmentConverter.parseAttachments(attachmentsJson);
                            DeliveryNote.DeliveryStatus deliveryStatus = DeliveryStatusConverter.toDeliveryStatus(statement.getText(deliveryStatusIndex));
                            String uuid = statement.getText(uuidIndex);
                            boolean invoiceCreated = ((int) statement.getLong(isInvoiceCreatedIndex)) != 0;
                            int exportCount = (int) statement.getLong(exportCountIndex);
                            boolean archived = ((int) statement.getLong(isArchivedIndex)) != 0;
                            long archivedOn = statement.getLong(archivedOnIndex);
                            long ownerBusinessId = statement.getLong(businessIdIndex);
                            String businessName = statement.getText(businessNameIndex);
                            String businessEmail = statement.getText(businessEmailIndex);
                            String businessPhone = statement.getText(businessPhoneIndex);
                            String businessAddressL1 = statement.getText(businessBillingAddressL1Index);
                            String businessAddressL2 = statement.getText(businessBillingAddressL2Index);
                            String businessWebsite = statement.getText(businessWebsiteIndex);
                            String lastInvoiceNumber = statement.getText(lastInvoiceNumberIndex);
                            String lastEstimateNumber = statement.getText(lastEstimateNumberIndex);
                            byte[] businessLogo = statement.isNull(businessLogoIndex) ? null : statement.getBlob(businessLogoIndex);
                            // Unlike queryLatest, is_default_logo is decoded inline here, but the
                            // decoding rule and the argument order are the same.
                            Business business = new Business(ownerBusinessId, new CurrencyInfo(statement.getText(currencyCountryIndex), statement.getText(countryCodeIndex), statement.getText(currencyCodeIndex), statement.getText(currencySymbolIndex), (int) statement.getLong(currencyFormatIndex), (int) statement.getLong(dateFormatIndex), (int) statement.getLong(decimalDigitsIndex), statement.getText(dateFormatPatternIndex), statement.getText(currencyFormatPatternIndex)), new LanguageInfo(statement.getText(languageCodeIndex), statement.getText(languageNameIndex)), businessName, businessEmail, businessPhone, businessAddressL1, businessAddressL2, businessWebsite, lastInvoiceNumber, lastEstimateNumber, businessLogo, ((int) statement.getLong(isDefaultLogoIndex)) != 0, (int) statement.getLong(defaultDueDaysIndex), Converters.parseTemplate(statement.getText(templateIndex)), ((int) statement.getLong(paidStampOnInvoiceIndex)) != 0, ((int) statement.getLong(approvedStampOnEstimateIndex)) != 0, statement.getLong(createdOnIndex), statement.getLong(updatedOnIndex), statement.isNull(businessTaxNameIndex) ? null : statement.getText(businessTaxNameIndex), statement.isNull(businessTaxIdIndex) ? null : statement.getText(businessTaxIdIndex), statement.isNull(lastDeliveryNoteNumberIndex) ? null : statement.getText(lastDeliveryNoteNumberIndex), statement.isNull(lastExpenseNumberIndex) ? null : statement.getText(lastExpenseNumberIndex));
                            String deliveryNoteNumber = statement.getText(deliveryNoteNumberIndex);
                            long issueDate = statement.getLong(deliveryNoteIssueDateIndex);
                            long createdOn = statement.getLong(deliveryNoteCreatedOnIndex);
                            long updatedOn = statement.getLong(deliveryNoteUpdatedOnIndex);
                            int dueDays = (int) statement.getLong(deliveryNoteDueDaysIndex);
                            long dueDate = statement.getLong(deliveryNoteDueDateIndex);
                            String poNumber = statement.getText(deliveryNotePoNumberIndex);
                            String title = statement.getText(deliveryNoteTitleIndex);
                            String titleForNumber = statement.isNull(deliveryNoteTitleForNumberIndex) ? null : statement.getText(deliveryNoteTitleForNumberIndex);
                            String toLabel = statement.isNull(deliveryNoteToLabelIndex) ? null : statement.getText(deliveryNoteToLabelIndex);
                            Client client = new Client();
                            client.setClientId(statement.getLong(clientIdIndex));
                            client.setClientBusinessId(statement.getLong(clientBusinessIdIndex));
                            client.setClientName(statement.getText(clientNameIndex));
                            client.setClientEmail(statement.getText(clientEmailIndex));
                            client.setClientPhone(statement.getText(clientPhoneIndex));
                            client.setClientBillingAddressL1(statement.getText(clientBillingAddressL1Index));
                            client.setClientBillingAddressL2(statement.getText(clientBillingAddressL2Index));
                            client.setClientShippingAddressL1(statement.getText(clientShippingAddressL1Index));
                            client.setClientShippingAddressL2(statement.getText(clientShippingAddressL2Index));
                            client.setClientDetail(statement.getText(clientDetailIndex));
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
                            // Same rule as in queryLatest: the Signature is omitted only when all
                            // five signature columns are NULL.
                            Signature signature = (statement.isNull(signatureIdIndex) && statement.isNull(signatureBusinessIdIndex) && statement.isNull(signatureDataIndex) && statement.isNull(makeAutoBoldIndex) && statement.isNull(createdAtIndex)) ? null : new Signature(statement.getLong(signatureIdIndex), statement.getLong(signatureBusinessIdIndex), statement.getBlob(signatureDataIndex), ((int) statement.getLong(makeAutoBoldIndex)) != 0, statement.getLong(createdAtIndex));
                            // Notes are appended in the order the rows arrive, which follows the
                            // earliest-issue-date ordering of the query.
                            arrayList.add(new DeliveryNote(deliveryNoteId, invoiceId, business, new DetailInfo(deliveryNoteNumber, issueDate, createdOn, updatedOn, dueDays, dueDate, poNumber, title, titleForNumber, toLabel), client, signature, items, termsConditions, notes, attachments, deliveryStatus, uuid, invoiceCreated, exportCount, archived, archivedOn));
                        }
                        // The list holds one note per client group; the finally block still closes
                        // the statement before the list is returned.
                        return arrayList;
                    } finally {
                        statement.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw in front of its call only tells the
            // compiler this path ends here. The caller therefore sees the original exception type,
            // for example the ClassCastException from a wrong argument or an exception raised
            // while mapping a row.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked because of type erasure, so it never fails at run time and
        // the original object is thrown as is.
        throw (T) thrown;
    }
}
