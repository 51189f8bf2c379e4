/*
 * Loads the estimates of one business from a single SQL table and turns each matching row into an
 * Estimate, returning them as a list. invoke picks one of six SELECT statements by kind. The six
 * differ only in their ORDER BY clause, and each filters on business_id, an optional status and
 * the archive flag. Every branch fills the same four placeholders, looks up the 81 column
 * positions once, then builds per row a Business, DetailInfo, Client, Discount, optional Signature
 * and the Estimate from that row's own columns. The statement is closed in a finally block, and
 * exceptions leave invoke unwrapped through sneakyThrow.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.clientitem.Client;
import com.galvenix.invoiceapp.data.models.commons.Discount;
import com.galvenix.invoiceapp.data.models.commons.LanguageInfo;
import com.galvenix.invoiceapp.data.models.commons.RoundOffMethod;
import com.galvenix.invoiceapp.data.models.document.DetailInfo;
import com.galvenix.invoiceapp.data.models.document.Estimate;
import com.galvenix.invoiceapp.data.models.document.Signature;
import com.galvenix.invoiceapp.data.models.templatedata.Template;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the estimates of one business, filtered by status and archive flag,
 * in the sort order selected by {@code kind}.
 */
public final class EstimateQuery implements Function1<Object, Object> {
    // 0..4 pick a sort order handled by the query methods below, anything else sorts by issue date descending
    public final int kind;
    /**
     * Given to the first placeholder of every query. The WHERE clause compares business_id against
     * it, so every returned row carries this same business_id, and every Business built from those
     * rows gets this value as its id.
     */
    public final long businessId;
    /**
     * Null means no status filter: the SQL condition (? IS NULL OR estimate_status = ?) is true
     * for every row when its first placeholder holds NULL. A non-null value keeps only rows whose
     * estimate_status text equals that constant's name() exactly, letter case included.
     */
    public final Estimate.EstimateStatus status;
    /**
     * Each query copies this into a local named converters, then reads its registry field for each
     * non-null status and its multiFacade field on each row.
     */
    public final EstimateDao converters;
    /**
     * Turned into 1 or 0 for the fourth placeholder. The SQL compares is_archived with =, so true
     * returns rows stored as 1 and false returns rows stored as 0. A row holding any other number,
     * such as 2, matches neither flag, even though the row reader would mark it archived because
     * it only tests for nonzero.
     */
    public final boolean archived;

    /**
     * The parameter order differs from the field order: kind comes last here but is declared
     * first, so callers must keep the int at the end. Nothing is checked here. A null converters
     * object throws NullPointerException at the first converters.registry read when a status is
     * set, or at converters.multiFacade on the first row. With a null status and no matching rows
     * it is never touched.
     */
    public EstimateQuery(long businessId, Estimate.EstimateStatus status, EstimateDao converters, boolean archived, int kind) {
        // Stored without a range check. Any value outside 0..4, negative ones included, later
        // selects the issue-date-descending branch in invoke.
        this.kind = kind;
        this.businessId = businessId;
        this.status = status;
        this.converters = converters;
        this.archived = archived;
    }

    /**
     * Runs the kind 0 query, oldest issue date first. The statement is obtained before the try, so
     * a failure there leaves nothing to close. Once it exists, the finally block closes it after
     * either the return or an exception. The result is an ArrayList of Estimate, empty when no row
     * matches, and never null on a normal return.
     */
    private final Object queryByIssueDateAsc(Object obj) throws Exception {
        final long businessId = this.businessId;
        final int archivedFlag = this.archived ? 1 : 0;
        // The cast throws ClassCastException for any other argument type. It runs before any
        // statement exists and outside the try, so nothing needs closing, and invoke's catch
        // rethrows that same exception object.
        final wi2 connection = (wi2) obj;
        // The == in business_id==? is SQLite's accepted spelling of equality. Sorting by
        // estimate_id ASC after the issue date makes the order total: two estimates with the same
        // estimate_issue_date and ids 7 and 3 come out as 3, then 7. The four ? marks, read left
        // to right, are business id, status, status again, and archive flag.
        final String sql = "SELECT * FROM estimates WHERE business_id==? AND (? IS NULL OR estimate_status = ?) AND is_archived = ? ORDER BY estimate_issue_date ASC, estimate_id ASC";
        final cj2 statement = connection.B(sql);
        // Everything up to the return is inside this try, including the column lookups and every
        // per-row parse. So a parse failure on the fifth row still reaches close, and the four
        // estimates already built are dropped with the unfinished list.
        try {
            // The indexes 1 to 4 passed here and below follow the left-to-right order of the ?
            // marks in the SQL string. Reordering the WHERE conditions means renumbering every one
            // of these calls in all six queries.
            statement.g(1, businessId);
            // Read once and used for both status placeholders, so the two positions always
            // describe the same filter.
            Estimate.EstimateStatus estimateStatus = this.status;
            final EstimateDao converters = this.converters;
            // With no status, both status positions take the branch that calls f with the index
            // instead of passing a name. In the SQL, ? IS NULL then holds for every row, so the
            // status does not narrow the result.
            if (estimateStatus == null) {
                statement.f(2);
            } else {
                // The ordinal is widened to long and cast back to int to index values(). For any
                // constant this returns that same constant, so statusName equals the status's own
                // name(): the constant at ordinal 2 yields values()[2].name(), which is its own
                // name.
                long ordinal = estimateStatus.ordinal();
                EstimateStatusConverter estimateStatusConverter = converters.registry;
                String statusName = Estimate.EstimateStatus.values()[(int) ordinal].name();
                if (statusName == null) {
                    statement.f(2);
                } else {
                    statement.w(2, statusName);
                }
            }
            // Placeholder 3 gets the same name through a second, identical lookup. In the SQL,
            // estimate_status = ? compares against this position, while position 2 only feeds the
            // IS NULL test.
            if (estimateStatus == null) {
                statement.f(3);
            } else {
                long ordinal = estimateStatus.ordinal();
                EstimateStatusConverter estimateStatusConverter = converters.registry;
                String statusName = Estimate.EstimateStatus.values()[(int) ordinal].name();
                if (statusName == null) {
                    statement.f(3);
                } else {
                    statement.w(3, statusName);
                }
            }
            // The archive flag fills the last placeholder, so all four ? marks are set before the
            // first column lookup and before the first row is read.
            statement.g(4, archivedFlag);
            // Each gr.d call pairs the statement with a column name, and its int result is what
            // the loop passes to the reads for that column. All 81 lookups run once, before the
            // first row. The quoted string is the only link between a read and its column, so
            // renaming a column means changing the string in all six queries.
            final int estimateIdIndex = gr.d(statement, "estimate_id");
            final int itemListIndex = gr.d(statement, "item_list");
            final int subtotalIndex = gr.d(statement, "subtotal_amount");
            final int totalIndex = gr.d(statement, "total_amount");
            final int totalTaxIndex = gr.d(statement, "total_tax_amount");
            final int totalDiscountIndex = gr.d(statement, "total_discount_amount");
            final int totalShippingIndex = gr.d(statement, "total_shipping_amount");
            final int taxListIndex = gr.d(statement, "tax_list");
            final int paymentMethodListIndex = gr.d(statement, "payment_method_list");
            final int termsConditionsIndex = gr.d(statement, "terms_conditions_list");
            final int statusIndex = gr.d(statement, "estimate_status");
            final int invoiceCreatedIndex = gr.d(statement, "is_invoice_created");
            final int exportCountIndex = gr.d(statement, "export_count");
            final int attachmentsIndex = gr.d(statement, "attachments");
            final int uuidIndex = gr.d(statement, "uuid");
            final int roundOffAmountIndex = gr.d(statement, "round_off_amount");
            final int roundOffMethodIndex = gr.d(statement, "round_off_method");
            final int archivedIndex = gr.d(statement, "is_archived");
            final int archivedOnIndex = gr.d(statement, "archived_on");
            final int noteListIndex = gr.d(statement, "note_list");
            final int businessIdIndex = gr.d(statement, "business_id");
            final int businessNameIndex = gr.d(statement, "business_name");
            final int businessEmailIndex = gr.d(statement, "business_email");
            final int businessPhoneIndex = gr.d(statement, "business_phone");
            final int businessAddressL1Index = gr.d(statement, "business_billing_address_l1");
            final int businessAddressL2Index = gr.d(statement, "business_billing_address_l2");
            final int businessWebsiteIndex = gr.d(statement, "business_website");
            final int lastInvoiceNumberIndex = gr.d(statement, "last_invoice_number");
            final int lastEstimateNumberIndex = gr.d(statement, "last_estimate_number");
            // business_logo is the only business column read as bytes, through getBlob, and it has
            // its own NULL check in the loop.
            final int businessLogoIndex = gr.d(statement, "business_logo");
            final int defaultLogoIndex = gr.d(statement, "is_default_logo");
            final int defaultDueDaysIndex = gr.d(statement, "default_due_days");
            final int templateIndex = gr.d(statement, "template");
            final int paidStampIndex = gr.d(statement, "paid_stamp_on_invoice");
            final int approvedStampIndex = gr.d(statement, "approved_stamp_on_estimate");
            final int createdOnIndex = gr.d(statement, "created_on");
            final int updatedOnIndex = gr.d(statement, "updated_on");
            final int businessTaxNameIndex = gr.d(statement, "business_tax_name");
            final int businessTaxIdIndex = gr.d(statement, "business_tax_id");
            final int lastDeliveryNoteNumberIndex = gr.d(statement, "last_delivery_note_number");
            final int lastExpenseNumberIndex = gr.d(statement, "last_expense_number");
            final int currencyCountryIndex = gr.d(statement, "currency_country");
            final int countryCodeIndex = gr.d(statement, "country_code");
            final int currencyCodeIndex = gr.d(statement, "currency_code");
            final int currencySymbolIndex = gr.d(statement, "currency_symbol");
            final int currencyFormatIndex = gr.d(statement, "currency_format");
            final int dateFormatIndex = gr.d(statement, "date_format");
            final int decimalDigitsIndex = gr.d(statement, "decimal_digits");
            final int dateFormatPatternIndex = gr.d(statement, "date_format_pattern");
            final int currencyFormatPatternIndex = gr.d(statement, "currency_format_pattern");
            // Unlike every other column name here, these two are camelCase. They are looked up
            // exactly as written, languageCode and languageName, so they cannot be changed to
            // snake_case on this side alone.
            final int languageCodeIndex = gr.d(statement, "languageCode");
            final int languageNameIndex = gr.d(statement, "languageName");
            final int estimateNumberIndex = gr.d(statement, "estimate_number");
            final int issueDateIndex = gr.d(statement, "estimate_issue_date");
            final int estimateCreatedOnIndex = gr.d(statement, "estimate_created_on");
            final int estimateUpdatedOnIndex = gr.d(statement, "estimate_updated_on");
            final int dueDaysIndex = gr.d(statement, "estimate_due_days");
            final int dueDateIndex = gr.d(statement, "estimate_due_date");
            final int poNumberIndex = gr.d(statement, "estimate_po_number");
            final int titleIndex = gr.d(statement, "estimate_title");
            final int titleForNumberIndex = gr.d(statement, "estimate_title_for_number");
            final int toLabelIndex = gr.d(statement, "estimate_to_label");
            final int clientIdIndex = gr.d(statement, "client_id");
            final int clientBusinessIdIndex = gr.d(statement, "client_business_id");
            final int clientNameIndex = gr.d(statement, "client_name");
            final int clientEmailIndex = gr.d(statement, "client_email");
            final int clientPhoneIndex = gr.d(statement, "client_phone");
            final int clientBillingL1Index = gr.d(statement, "client_billing_address_l1");
            final int clientBillingL2Index = gr.d(statement, "client_billing_address_l2");
            final int clientShippingL1Index = gr.d(statement, "client_shipping_address_l1");
            final int clientShippingL2Index = gr.d(statement, "client_shipping_address_l2");
            final int clientDetailIndex = gr.d(statement, "client_detail");
            final int clientTaxNameIndex = gr.d(statement, "client_tax_name");
            final int clientTaxIdIndex = gr.d(statement, "client_tax_id");
            final int discountValueIndex = gr.d(statement, "discount_value");
            final int discountTypeIndex = gr.d(statement, "discount_type");
            final int signatureIdIndex = gr.d(statement, "signature_id");
            final int signatureBusinessIdIndex = gr.d(statement, "signature_business_id");
            final int signatureDataIndex = gr.d(statement, "signature_data");
            final int autoBoldIndex = gr.d(statement, "make_auto_bold");
            // created_at is the signature's timestamp column. It is separate from the business's
            // created_on and updated_on and from the estimate's estimate_created_on. These similar
            // names feed three different objects, so mixing them up would still compile.
            final int signatureCreatedAtIndex = gr.d(statement, "created_at");
            // A raw ArrayList that holds only Estimate objects. It leaves invoke typed as Object,
            // so callers must cast it before use.
            final ArrayList estimates = new ArrayList();
            // Each pass while z returns true builds one Estimate and appends it. Nothing is cached
            // between passes, so two rows with identical business or client columns still get
            // separate Business and Client objects.
            while (statement.z()) {
                final long estimateId = statement.getLong(estimateIdIndex);
                ItemListConverter multiFacade = converters.multiFacade;
                // item_list has no isNull check, unlike attachments or note_list further down.
                // Whatever k yields for that column goes straight to Converters.parseItemList,
                // which decides how an empty or NULL value ends up.
                List itemList = Converters.parseItemList(statement.k(itemListIndex));
                // The five money columns arrive as strings from k and become BigDecimal only
                // through Converters.parseBigDecimal. None of the five is checked for NULL, in
                // contrast to round_off_amount below.
                BigDecimal subtotal = Converters.parseBigDecimal(statement.k(subtotalIndex));
                BigDecimal total = Converters.parseBigDecimal(statement.k(totalIndex));
                BigDecimal totalTax = Converters.parseBigDecimal(statement.k(totalTaxIndex));
                BigDecimal totalDiscount = Converters.parseBigDecimal(statement.k(totalDiscountIndex));
                BigDecimal totalShipping = Converters.parseBigDecimal(statement.k(totalShippingIndex));
                // The tax and terms lists go through TaxListConverter, while the item and payment
                // lists go through Converters. All four return raw Lists, so handing a column to
                // the wrong parser would compile.
                List taxList = TaxListConverter.parseTaxList(statement.k(taxListIndex));
                List paymentMethodsList = Converters.parsePaymentMethods(statement.k(paymentMethodListIndex));
                List termsConditionsList = TaxListConverter.parseTermsConditions(statement.k(termsConditionsIndex));
                // rowStatus comes from the row, not from the filter field. With a null filter,
                // rows of every status come back and each one carries its own status.
                Estimate.EstimateStatus rowStatus = EstimateStatusConverter.toEstimateStatus(statement.k(statusIndex));
                // The int cast comes before the != 0 test, so only the low 32 bits decide. A
                // stored 1 gives true and 0 gives false, but 4294967296 (2 to the 32nd) narrows to
                // 0 and gives false. The same rule applies to every boolean column read below.
                boolean invoiceCreated = ((int) statement.getLong(invoiceCreatedIndex)) != 0;
                // Narrowed from long to int, so a stored count above 2147483647 wraps to a
                // negative number.
                int exportCount = (int) statement.getLong(exportCountIndex);
                // attachments is nullable. A NULL column passes null to
                // AttachmentConverter.parseAttachments, which decides what list, if any, results.
                List attachments = AttachmentConverter.parseAttachments(statement.isNull(attachmentsIndex) ? null : statement.k(attachmentsIndex));
                // uuid stays null when its column is NULL; no identifier is generated here.
                String uuid = statement.isNull(uuidIndex) ? null : statement.k(uuidIndex);
                // round_off_amount is checked for NULL, unlike the five totals above, so in that
                // case Converters.parseBigDecimal is called with null.
                BigDecimal roundOffAmount = Converters.parseBigDecimal(statement.isNull(roundOffAmountIndex) ? null : statement.k(roundOffAmountIndex));
                // round_off_method is parsed by NoteListConverter.parseRoundOffMethod. A NULL
                // column hands it null.
                RoundOffMethod roundOffMethod = NoteListConverter.parseRoundOffMethod(statement.isNull(roundOffMethodIndex) ? null : statement.k(roundOffMethodIndex));
                // Read from the row rather than copied from the archived field. Under the
                // is_archived = ? filter, this is true for every row of an archived query and
                // false for every row otherwise.
                boolean isArchived = ((int) statement.getLong(archivedIndex)) != 0;
                // archived_on is read as a long with no NULL check, so rows that were never
                // archived still get whatever number the read yields.
                long archivedOn = statement.getLong(archivedOnIndex);
                // note_list follows the same NULL-to-null rule as attachments before reaching
                // NoteListConverter.parseNoteList.
                List notesList = NoteListConverter.parseNoteList(statement.isNull(noteListIndex) ? null : statement.k(noteListIndex));
                // Because of the WHERE clause, this always equals this.businessId for the rows
                // returned. It is still read from the row and becomes the Business id.
                final long rowBusinessId = statement.getLong(businessIdIndex);
                // These eight business strings, name through last estimate number, have no NULL
                // check. The four optional business columns read further down do have one.
                final String businessName = statement.k(businessNameIndex);
                final String businessEmail = statement.k(businessEmailIndex);
                final String businessPhone = statement.k(businessPhoneIndex);
                final String businessAddressL1 = statement.k(businessAddressL1Index);
                final String businessAddressL2 = statement.k(businessAddressL2Index);
                final String businessWebsite = statement.k(businessWebsiteIndex);
                final String lastInvoiceNumber = statement.k(lastInvoiceNumberIndex);
                final String lastEstimateNumber = statement.k(lastEstimateNumberIndex);
                // A NULL logo is turned into null here; only a non-NULL column is read through
                // getBlob.
                final byte[] businessLogo = statement.isNull(businessLogoIndex) ? null : statement.getBlob(businessLogoIndex);
                final boolean isDefaultLogo = ((int) statement.getLong(defaultLogoIndex)) != 0;
                // default_due_days is narrowed from long to int like the other counts.
                final int defaultDueDays = (int) statement.getLong(defaultDueDaysIndex);
                // template is read without a NULL check and parsed by Converters.parseTemplate
                // into the Template the Business receives.
                final Template template = Converters.parseTemplate(statement.k(templateIndex));
                final boolean paidStamp = ((int) statement.getLong(paidStampIndex)) != 0;
                final boolean approvedStamp = ((int) statement.getLong(approvedStampIndex)) != 0;
                // These are the business's own timestamps, separate from estimate_created_on and
                // estimate_updated_on, which are read further down for DetailInfo.
                final long createdOn = statement.getLong(createdOnIndex);
                final long updatedOn = statement.getLong(updatedOnIndex);
                // These four are the optional business columns; each becomes null when its column
                // is NULL.
                final String businessTaxName = statement.isNull(businessTaxNameIndex) ? null : statement.k(businessTaxNameIndex);
                final String businessTaxId = statement.isNull(businessTaxIdIndex) ? null : statement.k(businessTaxIdIndex);
                final String lastDeliveryNoteNumber = statement.isNull(lastDeliveryNoteNumberIndex) ? null : statement.k(lastDeliveryNoteNumberIndex);
                final String lastExpenseNumber = statement.isNull(lastExpenseNumberIndex) ? null : statement.k(lastExpenseNumberIndex);
                final String currencyCountry = statement.k(currencyCountryIndex);
                final String countryCode = statement.k(countryCodeIndex);
                final String currencyCode = statement.k(currencyCodeIndex);
                final String currencySymbol = statement.k(currencySymbolIndex);
                // currency_format, date_format and decimal_digits are narrowed from long to int
                // and passed on unchanged. What they mean is up to CurrencyInfo.
                final int currencyFormat = (int) statement.getLong(currencyFormatIndex);
                final int dateFormat = (int) statement.getLong(dateFormatIndex);
                final int decimalDigits = (int) statement.getLong(decimalDigitsIndex);
                final String dateFormatPattern = statement.k(dateFormatPatternIndex);
                final String currencyFormatPattern = statement.k(currencyFormatPatternIndex);
                // CurrencyInfo takes nine positional arguments: four Strings, three ints and two
                // more Strings. Swapping two of the same type compiles and silently misplaces the
                // value.
                CurrencyInfo currencyInfo = new CurrencyInfo(currencyCountry, countryCode, currencyCode, currencySymbol, currencyFormat, dateFormat, decimalDigits, dateFormatPattern, currencyFormatPattern);
                String languageCode = statement.k(languageCodeIndex);
                String languageName = statement.k(languageNameIndex);
                LanguageInfo languageInfo = new LanguageInfo(languageCode, languageName);
                // Business takes 23 positional arguments in exactly this order. Eight of the first
                // eleven are Strings, and createdOn and updatedOn are both long, so only the order
                // keeps each value in its place.
                Business business = new Business(rowBusinessId, currencyInfo, languageInfo, businessName, businessEmail, businessPhone, businessAddressL1, businessAddressL2, businessWebsite, lastInvoiceNumber, lastEstimateNumber, businessLogo, isDefaultLogo, defaultDueDays, template, paidStamp, approvedStamp, createdOn, updatedOn, businessTaxName, businessTaxId, lastDeliveryNoteNumber, lastExpenseNumber);
                String estimateNumber = statement.k(estimateNumberIndex);
                // estimate_issue_date is the sort key of kind 0 and of invoke's default branch. It
                // is read as a long, so the SQL orders rows by that stored number.
                long issueDate = statement.getLong(issueDateIndex);
                long estimateCreatedOn = statement.getLong(estimateCreatedOnIndex);
                long estimateUpdatedOn = statement.getLong(estimateUpdatedOnIndex);
                // estimate_due_days is narrowed to int, while estimate_due_date stays a long.
                int dueDays = (int) statement.getLong(dueDaysIndex);
                long dueDate = statement.getLong(dueDateIndex);
                String poNumber = statement.k(poNumberIndex);
                String title = statement.k(titleIndex);
                // estimate_title_for_number is nullable, and so is estimate_to_label, read inline
                // as the tenth DetailInfo argument. The other eight DetailInfo values have no NULL
                // check.
                String titleForNumber = statement.isNull(titleForNumberIndex) ? null : statement.k(titleForNumberIndex);
                DetailInfo detailInfo = new DetailInfo(estimateNumber, issueDate, estimateCreatedOn, estimateUpdatedOn, dueDays, dueDate, poNumber, title, titleForNumber, statement.isNull(toLabelIndex) ? null : statement.k(toLabelIndex));
                // Client starts from its no-argument constructor and is filled through setters,
                // one per column. Any Client field without a setter call here keeps whatever that
                // constructor gives it.
                Client client = new Client();
                client.setClientId(statement.getLong(clientIdIndex));
                client.setClientBusinessId(statement.getLong(clientBusinessIdIndex));
                client.setClientName(statement.k(clientNameIndex));
                client.setClientEmail(statement.k(clientEmailIndex));
                client.setClientPhone(statement.k(clientPhoneIndex));
                client.setClientBillingAddressL1(statement.k(clientBillingL1Index));
                client.setClientBillingAddressL2(statement.k(clientBillingL2Index));
                client.setClientShippingAddressL1(statement.k(clientShippingL1Index));
                client.setClientShippingAddressL2(statement.k(clientShippingL2Index));
                client.setClientDetail(statement.k(clientDetailIndex));
                // The tax name and tax id use explicit branches so that a NULL column sets null.
                // The eight string setters above pass whatever k returns, with no NULL check.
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
                // discount_value and discount_type are both read without NULL checks and combined
                // into one Discount per row. The type is parsed by
                // AttachmentConverter.parseDiscountType.
                Discount discount = new Discount(Converters.parseBigDecimal(statement.k(discountValueIndex)), AttachmentConverter.parseDiscountType(statement.k(discountTypeIndex)));
                // A Signature is built unless all five signature columns are NULL. If even one
                // holds a value, all five are read, NULL ones included: with signature_data
                // present but signature_id NULL, the id argument is whatever getLong returns for a
                // NULL column. A row with no signature data at all gets null.
                Signature signature = (statement.isNull(signatureIdIndex) && statement.isNull(signatureBusinessIdIndex) && statement.isNull(signatureDataIndex) && statement.isNull(autoBoldIndex) && statement.isNull(signatureCreatedAtIndex)) ? null : new Signature(statement.getLong(signatureIdIndex), statement.getLong(signatureBusinessIdIndex), statement.getBlob(signatureDataIndex), ((int) statement.getLong(autoBoldIndex)) != 0, statement.getLong(signatureCreatedAtIndex));
                // The 25 arguments are positional. subtotal through totalShipping are five
                // adjacent BigDecimals, and taxList, paymentMethodsList and termsConditionsList
                // are three adjacent raw Lists, so reordering them compiles and mislabels the
                // values.
                estimates.add(new Estimate(estimateId, business, detailInfo, client, discount, signature, itemList, subtotal, total, totalTax, totalDiscount, totalShipping, taxList, paymentMethodsList, termsConditionsList, rowStatus, invoiceCreated, exportCount, attachments, uuid, roundOffAmount, roundOffMethod, isArchived, archivedOn, notesList));
            }
            // Reached only after the last row. The finally runs after this return value is
            // evaluated, so the list is complete before the statement is closed.
            return estimates;
        } finally {
            statement.close();
        }
    }

    /**
     * Runs the kind 1 query, largest total first. Apart from its SQL string, the body matches
     * queryByIssueDateAsc step for step. A change to binding or row mapping must be made in the
     * five methods and in invoke's default branch to keep every sort order returning the same
     * Estimate shape.
     */
    private final Object queryByTotalDesc(Object obj) throws Exception {
        final long businessId = this.businessId;
        final int archivedFlag = this.archived ? 1 : 0;
        final wi2 connection = (wi2) obj;
        // CAST(total_amount AS REAL) sorts by numeric value rather than by stored text. As text,
        // "100.00" would sort below "9.50" because '1' comes before '9'. As REAL, 100.0 comes
        // ahead of 9.5 in this descending order. In SQLite, text with no leading number casts to
        // 0.0, so such rows sit among the zero totals.
        final String sql = "SELECT * FROM estimates WHERE business_id==? AND (? IS NULL OR estimate_status = ?) AND is_archived = ? ORDER BY CAST(total_amount AS REAL) DESC, estimate_id DESC";
        final cj2 statement = connection.B(sql);
        // The try starts right after the statement is created, so the finally also covers the
        // placeholder calls. A failure while filling any of the four still reaches close.
        try {
            statement.g(1, businessId);
            Estimate.EstimateStatus estimateStatus = this.status;
            final EstimateDao converters = this.converters;
            if (estimateStatus == null) {
                statement.f(2);
            } else {
                // The status name goes through values()[ordinal] exactly as in the other queries,
                // so a status filter selects the same rows whichever sort order is chosen.
                long ordinal = estimateStatus.ordinal();
                EstimateStatusConverter estimateStatusConverter = converters.registry;
                String statusName = Estimate.EstimateStatus.values()[(int) ordinal].name();
                if (statusName == null) {
                    statement.f(2);
                } else {
                    statement.w(2, statusName);
                }
            }
            if (estimateStatus == null) {
                statement.f(3);
            } else {
                long ordinal = estimateStatus.ordinal();
                EstimateStatusConverter estimateStatusConverter = converters.registry;
                String statusName = Estimate.EstimateStatus.values()[(int) ordinal].name();
                if (statusName == null) {
                    statement.f(3);
                } else {
                    statement.w(3, statusName);
                }
            }
            statement.g(4, archivedFlag);
            final int estimateIdIndex = gr.d(statement, "estimate_id");
            final int itemListIndex = gr.d(statement, "item_list");
            final int subtotalIndex = gr.d(statement, "subtotal_amount");
            // total_amount is the sort key above but is read back here as a string for
            // Converters.parseBigDecimal. The SQL cast affects only the ordering and leaves the
            // stored value as it is.
            final int totalIndex = gr.d(statement, "total_amount");
            final int totalTaxIndex = gr.d(statement, "total_tax_amount");
            final int totalDiscountIndex = gr.d(statement, "total_discount_amount");
            final int totalShippingIndex = gr.d(statement, "total_shipping_amount");
            final int taxListIndex = gr.d(statement, "tax_list");
            final int paymentMethodListIndex = gr.d(statement, "payment_method_list");
            final int termsConditionsIndex = gr.d(statement, "terms_conditions_list");
            final int statusIndex = gr.d(statement, "estimate_status");
            final int invoiceCreatedIndex = gr.d(statement, "is_invoice_created");
            final int exportCountIndex = gr.d(statement, "export_count");
            final int attachmentsIndex = gr.d(statement, "attachments");
            final int uuidIndex = gr.d(statement, "uuid");
            final int roundOffAmountIndex = gr.d(statement, "round_off_amount");
            final int roundOffMethodIndex = gr.d(statement, "round_off_method");
            final int archivedIndex = gr.d(statement, "is_archived");
            final int archivedOnIndex = gr.d(statement, "archived_on");
            final int noteListIndex = gr.d(statement, "note_list");
            final int businessIdIndex = gr.d(statement, "business_id");
            final int businessNameIndex = gr.d(statement, "business_name");
            final int businessEmailIndex = gr.d(statement, "business_email");
            final int businessPhoneIndex = gr.d(statement, "business_phone");
            final int businessAddressL1Index = gr.d(statement, "business_billing_address_l1");
            final int businessAddressL2Index = gr.d(statement, "business_billing_address_l2");
            final int businessWebsiteIndex = gr.d(statement, "business_website");
            final int lastInvoiceNumberIndex = gr.d(statement, "last_invoice_number");
            final int lastEstimateNumberIndex = gr.d(statement, "last_estimate_number");
            final int businessLogoIndex = gr.d(statement, "business_logo");
            final int defaultLogoIndex = gr.d(statement, "is_default_logo");
            final int defaultDueDaysIndex = gr.d(statement, "default_due_days");
            final int templateIndex = gr.d(statement, "template");
            final int paidStampIndex = gr.d(statement, "paid_stamp_on_invoice");
            final int approvedStampIndex = gr.d(statement, "approved_stamp_on_estimate");
            final int createdOnIndex = gr.d(statement, "created_on");
            final int updatedOnIndex = gr.d(statement, "updated_on");
            final int businessTaxNameIndex = gr.d(statement, "business_tax_name");
            final int businessTaxIdIndex = gr.d(statement, "business_tax_id");
            final int lastDeliveryNoteNumberIndex = gr.d(statement, "last_delivery_note_number");
            final int lastExpenseNumberIndex = gr.d(statement, "last_expense_number");
            final int currencyCountryIndex = gr.d(statement, "currency_country");
            final int countryCodeIndex = gr.d(statement, "country_code");
            final int currencyCodeIndex = gr.d(statement, "currency_code");
            final int currencySymbolIndex = gr.d(statement, "currency_symbol");
            final int currencyFormatIndex = gr.d(statement, "currency_format");
            final int dateFormatIndex = gr.d(statement, "date_format");
            final int decimalDigitsIndex = gr.d(statement, "decimal_digits");
            final int dateFormatPatternIndex = gr.d(statement, "date_format_pattern");
            final int currencyFormatPatternIndex = gr.d(statement, "currency_format_pattern");
            final int languageCodeIndex = gr.d(statement, "languageCode");
            final int languageNameIndex = gr.d(statement, "languageName");
            final int estimateNumberIndex = gr.d(statement, "estimate_number");
            final int issueDateIndex = gr.d(statement, "estimate_issue_date");
            final int estimateCreatedOnIndex = gr.d(statement, "estimate_created_on");
            final int estimateUpdatedOnIndex = gr.d(statement, "estimate_updated_on");
            final int dueDaysIndex = gr.d(statement, "estimate_due_days");
            final int dueDateIndex = gr.d(statement, "estimate_due_date");
            final int poNumberIndex = gr.d(statement, "estimate_po_number");
            final int titleIndex = gr.d(statement, "estimate_title");
            final int titleForNumberIndex = gr.d(statement, "estimate_title_for_number");
            final int toLabelIndex = gr.d(statement, "estimate_to_label");
            final int clientIdIndex = gr.d(statement, "client_id");
            final int clientBusinessIdIndex = gr.d(statement, "client_business_id");
            final int clientNameIndex = gr.d(statement, "client_name");
            final int clientEmailIndex = gr.d(statement, "client_email");
            final int clientPhoneIndex = gr.d(statement, "client_phone");
            final int clientBillingL1Index = gr.d(statement, "client_billing_address_l1");
            final int clientBillingL2Index = gr.d(statement, "client_billing_address_l2");
            final int clientShippingL1Index = gr.d(statement, "client_shipping_address_l1");
            final int clientShippingL2Index = gr.d(statement, "client_shipping_address_l2");
            final int clientDetailIndex = gr.d(statement, "client_detail");
            final int clientTaxNameIndex = gr.d(statement, "client_tax_name");
            final int clientTaxIdIndex = gr.d(statement, "client_tax_id");
            final int discountValueIndex = gr.d(statement, "discount_value");
            final int discountTypeIndex = gr.d(statement, "discount_type");
            final int signatureIdIndex = gr.d(statement, "signature_id");
            final int signatureBusinessIdIndex = gr.d(statement, "signature_business_id");
            final int signatureDataIndex = gr.d(statement, "signature_data");
            final int autoBoldIndex = gr.d(statement, "make_auto_bold");
            final int signatureCreatedAtIndex = gr.d(statement, "created_at");
            final ArrayList estimates = new ArrayList();
            // Rows are appended in the order the ORDER BY gives, with no sorting in Java. Whenever
            // at least one row matches, index 0 of the list holds the largest total.
            while (statement.z()) {
                final long estimateId = statement.getLong(estimateIdIndex);
                ItemListConverter multiFacade = converters.multiFacade;
                List itemList = Converters.parseItemList(statement.k(itemListIndex));
                BigDecimal subtotal = Converters.parseBigDecimal(statement.k(subtotalIndex));
                // The parsed BigDecimal can hold more digits than the REAL comparison sees. Totals
                // "0.1000000000000000001" and "0.1" become the same double, so their relative
                // order is set by estimate_id DESC, not by their exact values.
                BigDecimal total = Converters.parseBigDecimal(statement.k(totalIndex));
                BigDecimal totalTax = Converters.parseBigDecimal(statement.k(totalTaxIndex));
                BigDecimal totalDiscount = Converters.parseBigDecimal(statement.k(totalDiscountIndex));
                BigDecimal totalShipping = Converters.parseBigDecimal(statement.k(totalShippingIndex));
                List taxList = TaxListConverter.parseTaxList(statement.k(taxListIndex));
                List paymentMethodsList = Converters.parsePaymentMethods(statement.k(paymentMethodListIndex));
                List termsConditionsList = TaxListConverter.parseTermsConditions(statement.k(termsConditionsIndex));
                Estimate.EstimateStatus rowStatus = EstimateStatusConverter.toEstimateStatus(statement.k(statusIndex));
                boolean invoiceCreated = ((int) statement.getLong(invoiceCreatedIndex)) != 0;
                int exportCount = (int) statement.getLong(exportCountIndex);
                List attachments = AttachmentConverter.parseAttachments(statement.isNull(attachmentsIndex) ? null : statement.k(attachmentsIndex));
                String uuid = statement.isNull(uuidIndex) ? null : statement.k(uuidIndex);
                BigDecimal roundOffAmount = Converters.parseBigDecimal(statement.isNull(roundOffAmountIndex) ? null : statement.k(roundOffAmountIndex));
                RoundOffMethod roundOffMethod = NoteListConverter.parseRoundOffMethod(statement.isNull(roundOffMethodIndex) ? null : statement.k(roundOffMethodIndex));
                boolean isArchived = ((int) statement.getLong(archivedIndex)) != 0;
                long archivedOn = statement.getLong(archivedOnIndex);
                List notesList = NoteListConverter.parseNoteList(statement.isNull(noteListIndex) ? null : statement.k(noteListIndex));
                final long rowBusinessId = statement.getLong(businessIdIndex);
                final String businessName = statement.k(businessNameIndex);
                final String businessEmail = statement.k(businessEmailIndex);
                final String businessPhone = statement.k(businessPhoneIndex);
                final String businessAddressL1 = statement.k(businessAddressL1Index);
                final String businessAddressL2 = statement.k(businessAddressL2Index);
                final String businessWebsite = statement.k(businessWebsiteIndex);
                final String lastInvoiceNumber = statement.k(lastInvoiceNumberIndex);
                final String lastEstimateNumber = statement.k(lastEstimateNumberIndex);
                final byte[] businessLogo = statement.isNull(businessLogoIndex) ? null : statement.getBlob(businessLogoIndex);
                final boolean isDefaultLogo = ((int) statement.getLong(defaultLogoIndex)) != 0;
                final int defaultDueDays = (int) statement.getLong(defaultDueDaysIndex);
                final Template template = Converters.parseTemplate(statement.k(templateIndex));
                final boolean paidStamp = ((int) statement.getLong(paidStampIndex)) != 0;
                final boolean approvedStamp = ((int) statement.getLong(approvedStampIndex)) != 0;
                final long createdOn = statement.getLong(createdOnIndex);
                final long updatedOn = statement.getLong(updatedOnIndex);
                final String businessTaxName = statement.isNull(businessTaxNameIndex) ? null : statement.k(businessTaxNameIndex);
                final String businessTaxId = statement.isNull(businessTaxIdIndex) ? null : statement.k(businessTaxIdIndex);
                final String lastDeliveryNoteNumber = statement.isNull(lastDeliveryNoteNumberIndex) ? null : statement.k(lastDeliveryNoteNumberIndex);
                final String lastExpenseNumber = statement.isNull(lastExpenseNumberIndex) ? null : statement.k(lastExpenseNumberIndex);
                final String currencyCountry = statement.k(currencyCountryIndex);
                final String countryCode = statement.k(countryCodeIndex);
                final String currencyCode = statement.k(currencyCodeIndex);
                final String currencySymbol = statement.k(currencySymbolIndex);
                final int currencyFormat = (int) statement.getLong(currencyFormatIndex);
                final int dateFormat = (int) statement.getLong(dateFormatIndex);
                final int decimalDigits = (int) statement.getLong(decimalDigitsIndex);
                final String dateFormatPattern = statement.k(dateFormatPatternIndex);
                final String currencyFormatPattern = statement.k(currencyFormatPatternIndex);
                CurrencyInfo currencyInfo = new CurrencyInfo(currencyCountry, countryCode, currencyCode, currencySymbol, currencyFormat, dateFormat, decimalDigits, dateFormatPattern, currencyFormatPattern);
                String languageCode = statement.k(languageCodeIndex);
                String languageName = statement.k(languageNameIndex);
                LanguageInfo languageInfo = new LanguageInfo(languageCode, languageName);
                Business business = new Business(rowBusinessId, currencyInfo, languageInfo, businessName, businessEmail, businessPhone, businessAddressL1, businessAddressL2, businessWebsite, lastInvoiceNumber, lastEstimateNumber, businessLogo, isDefaultLogo, defaultDueDays, template, paidStamp, approvedStamp, createdOn, updatedOn, businessTaxName, businessTaxId, lastDeliveryNoteNumber, lastExpenseNumber);
                String estimateNumber = statement.k(estimateNumberIndex);
                long issueDate = statement.getLong(issueDateIndex);
                long estimateCreatedOn = statement.getLong(estimateCreatedOnIndex);
                long estimateUpdatedOn = statement.getLong(estimateUpdatedOnIndex);
                int dueDays = (int) statement.getLong(dueDaysIndex);
                long dueDate = statement.getLong(dueDateIndex);
                String poNumber = statement.k(poNumberIndex);
                String title = statement.k(titleIndex);
                String titleForNumber = statement.isNull(titleForNumberIndex) ? null : statement.k(titleForNumberIndex);
                DetailInfo detailInfo = new DetailInfo(estimateNumber, issueDate, estimateCreatedOn, estimateUpdatedOn, dueDays, dueDate, poNumber, title, titleForNumber, statement.isNull(toLabelIndex) ? null : statement.k(toLabelIndex));
                Client client = new Client();
                client.setClientId(statement.getLong(clientIdIndex));
                client.setClientBusinessId(statement.getLong(clientBusinessIdIndex));
                client.setClientName(statement.k(clientNameIndex));
                client.setClientEmail(statement.k(clientEmailIndex));
                client.setClientPhone(statement.k(clientPhoneIndex));
                client.setClientBillingAddressL1(statement.k(clientBillingL1Index));
                client.setClientBillingAddressL2(statement.k(clientBillingL2Index));
                client.setClientShippingAddressL1(statement.k(clientShippingL1Index));
                client.setClientShippingAddressL2(statement.k(clientShippingL2Index));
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
                Discount discount = new Discount(Converters.parseBigDecimal(statement.k(discountValueIndex)), AttachmentConverter.parseDiscountType(statement.k(discountTypeIndex)));
                // Like every other nested object, the Signature is rebuilt per row. Two estimates
                // that share a signature_id get two separate Signature objects.
                Signature signature = (statement.isNull(signatureIdIndex) && statement.isNull(signatureBusinessIdIndex) && statement.isNull(signatureDataIndex) && statement.isNull(autoBoldIndex) && statement.isNull(signatureCreatedAtIndex)) ? null : new Signature(statement.getLong(signatureIdIndex), statement.getLong(signatureBusinessIdIndex), statement.getBlob(signatureDataIndex), ((int) statement.getLong(autoBoldIndex)) != 0, statement.getLong(signatureCreatedAtIndex));
                // Appending is the last step for each row. An exception in any earlier parse
                // leaves that row out and ends the loop, and the finally then closes the
                // statement.
                estimates.add(new Estimate(estimateId, business, detailInfo, client, discount, signature, itemList, subtotal, total, totalTax, totalDiscount, totalShipping, taxList, paymentMethodsList, termsConditionsList, rowStatus, invoiceCreated, exportCount, attachments, uuid, roundOffAmount, roundOffMethod, isArchived, archivedOn, notesList));
            }
            return estimates;
        } finally {
            statement.close();
        }
    }

    /**
     * Runs the kind 2 query, smallest total first, with ties broken by the lower estimate_id. When
     * estimate ids are distinct, this is exactly the kind 1 order reversed.
     */
    private final Object queryByTotalAsc(Object obj) throws Exception {
        final long businessId = this.businessId;
        final int archivedFlag = this.archived ? 1 : 0;
        final wi2 connection = (wi2) obj;
        // In SQLite, NULL sorts before every number in ascending order, and CAST keeps NULL as
        // NULL. So estimates whose total_amount is NULL come first here and last in the descending
        // query.
        final String sql = "SELECT * FROM estimates WHERE business_id==? AND (? IS NULL OR estimate_status = ?) AND is_archived = ? ORDER BY CAST(total_amount AS REAL) ASC, estimate_id ASC";
        final cj2 statement = connection.B(sql);
        try {
            statement.g(1, businessId);
            Estimate.EstimateStatus estimateStatus = this.status;
            final EstimateDao converters = this.converters;
            if (estimateStatus == null) {
                statement.f(2);
            } else {
                long ordinal = estimateStatus.ordinal();
                EstimateStatusConverter estimateStatusConverter = converters.registry;
                String statusName = Estimate.EstimateStatus.values()[(int) ordinal].name();
                if (statusName == null) {
                    statement.f(2);
                } else {
                    statement.w(2, statusName);
                }
            }
            if (estimateStatus == null) {
                statement.f(3);
            } else {
                long ordinal = estimateStatus.ordinal();
                EstimateStatusConverter estimateStatusConverter = converters.registry;
                String statusName = Estimate.EstimateStatus.values()[(int) ordinal].name();
                if (statusName == null) {
                    statement.f(3);
                } else {
                    statement.w(3, statusName);
                }
            }
            statement.g(4, archivedFlag);
            final int estimateIdIndex = gr.d(statement, "estimate_id");
            final int itemListIndex = gr.d(statement, "item_list");
            final int subtotalIndex = gr.d(statement, "subtotal_amount");
            final int totalIndex = gr.d(statement, "total_amount");
            final int totalTaxIndex = gr.d(statement, "total_tax_amount");
            final int totalDiscountIndex = gr.d(statement, "total_discount_amount");
            final int totalShippingIndex = gr.d(statement, "total_shipping_amount");
            final int taxListIndex = gr.d(statement, "tax_list");
            final int paymentMethodListIndex = gr.d(statement, "payment_method_list");
            final int termsConditionsIndex = gr.d(statement, "terms_conditions_list");
            final int statusIndex = gr.d(statement, "estimate_status");
            final int invoiceCreatedIndex = gr.d(statement, "is_invoice_created");
            final int exportCountIndex = gr.d(statement, "export_count");
            final int attachmentsIndex = gr.d(statement, "attachments");
            final int uuidIndex = gr.d(statement, "uuid");
            final int roundOffAmountIndex = gr.d(statement, "round_off_amount");
            final int roundOffMethodIndex = gr.d(statement, "round_off_method");
            final int archivedIndex = gr.d(statement, "is_archived");
            final int archivedOnIndex = gr.d(statement, "archived_on");
            final int noteListIndex = gr.d(statement, "note_list");
            final int businessIdIndex = gr.d(statement, "business_id");
            final int businessNameIndex = gr.d(statement, "business_name");
            final int businessEmailIndex = gr.d(statement, "business_email");
            final int businessPhoneIndex = gr.d(statement, "business_phone");
            final int businessAddressL1Index = gr.d(statement, "business_billing_address_l1");
            final int businessAddressL2Index = gr.d(statement, "business_billing_address_l2");
            final int businessWebsiteIndex = gr.d(statement, "business_website");
            final int lastInvoiceNumberIndex = gr.d(statement, "last_invoice_number");
            final int lastEstimateNumberIndex = gr.d(statement, "last_estimate_number");
            final int businessLogoIndex = gr.d(statement, "business_logo");
            final int defaultLogoIndex = gr.d(statement, "is_default_logo");
            final int defaultDueDaysIndex = gr.d(statement, "default_due_days");
            final int templateIndex = gr.d(statement, "template");
            final int paidStampIndex = gr.d(statement, "paid_stamp_on_invoice");
            final int approvedStampIndex = gr.d(statement, "approved_stamp_on_estimate");
            final int createdOnIndex = gr.d(statement, "created_on");
            final int updatedOnIndex = gr.d(statement, "updated_on");
            final int businessTaxNameIndex = gr.d(statement, "business_tax_name");
            final int businessTaxIdIndex = gr.d(statement, "business_tax_id");
            final int lastDeliveryNoteNumberIndex = gr.d(statement, "last_delivery_note_number");
            final int lastExpenseNumberIndex = gr.d(statement, "last_expense_number");
            final int currencyCountryIndex = gr.d(statement, "currency_country");
            final int countryCodeIndex = gr.d(statement, "country_code");
            final int currencyCodeIndex = gr.d(statement, "currency_code");
            final int currencySymbolIndex = gr.d(statement, "currency_symbol");
            final int currencyFormatIndex = gr.d(statement, "currency_format");
            final int dateFormatIndex = gr.d(statement, "date_format");
            final int decimalDigitsIndex = gr.d(statement, "decimal_digits");
            final int dateFormatPatternIndex = gr.d(statement, "date_format_pattern");
            final int currencyFormatPatternIndex = gr.d(statement, "currency_format_pattern");
            final int languageCodeIndex = gr.d(statement, "languageCode");
            final int languageNameIndex = gr.d(statement, "languageName");
            final int estimateNumberIndex = gr.d(statement, "estimate_number");
            final int issueDateIndex = gr.d(statement, "estimate_issue_date");
            final int estimateCreatedOnIndex = gr.d(statement, "estimate_created_on");
            final int estimateUpdatedOnIndex = gr.d(statement, "estimate_updated_on");
            final int dueDaysIndex = gr.d(statement, "estimate_due_days");
            final int dueDateIndex = gr.d(statement, "estimate_due_date");
            final int poNumberIndex = gr.d(statement, "estimate_po_number");
            final int titleIndex = gr.d(statement, "estimate_title");
            final int titleForNumberIndex = gr.d(statement, "estimate_title_for_number");
            final int toLabelIndex = gr.d(statement, "estimate_to_label");
            final int clientIdIndex = gr.d(statement, "client_id");
            final int clientBusinessIdIndex = gr.d(statement, "client_business_id");
            final int clientNameIndex = gr.d(statement, "client_name");
            final int clientEmailIndex = gr.d(statement, "client_email");
            final int clientPhoneIndex = gr.d(statement, "client_phone");
            final int clientBillingL1Index = gr.d(statement, "client_billing_address_l1");
            final int clientBillingL2Index = gr.d(statement, "client_billing_address_l2");
            final int clientShippingL1Index = gr.d(statement, "client_shipping_address_l1");
            final int clientShippingL2Index = gr.d(statement, "client_shipping_address_l2");
            final int clientDetailIndex = gr.d(statement, "client_detail");
            final int clientTaxNameIndex = gr.d(statement, "client_tax_name");
            final int clientTaxIdIndex = gr.d(statement, "client_tax_id");
            final int discountValueIndex = gr.d(statement, "discount_value");
            final int discountTypeIndex = gr.d(statement, "discount_type");
            final int signatureIdIndex = gr.d(statement, "signature_id");
            final int signatureBusinessIdIndex = gr.d(statement, "signature_business_id");
            final int signatureDataIndex = gr.d(statement, "signature_data");
            final int autoBoldIndex = gr.d(statement, "make_auto_bold");
            final int signatureCreatedAtIndex = gr.d(statement, "created_at");
            // Each call starts a fresh list. Nothing from an earlier call is reused or updated, so
            // a caller holding an older result keeps the objects it already had.
            final ArrayList estimates = new ArrayList();
            // With no matching rows, the body never runs and the empty list is returned. The
            // finally closes the statement either way.
            while (statement.z()) {
                final long estimateId = statement.getLong(estimateIdIndex);
                ItemListConverter multiFacade = converters.multiFacade;
                List itemList = Converters.parseItemList(statement.k(itemListIndex));
                BigDecimal subtotal = Converters.parseBigDecimal(statement.k(subtotalIndex));
                // Reading total_amount here does not depend on the ORDER BY. A total that cast to
                // 0.0 for sorting is still handed to the parser as its original text.
                BigDecimal total = Converters.parseBigDecimal(statement.k(totalIndex));
                BigDecimal totalTax = Converters.parseBigDecimal(statement.k(totalTaxIndex));
                BigDecimal totalDiscount = Converters.parseBigDecimal(statement.k(totalDiscountIndex));
                BigDecimal totalShipping = Converters.parseBigDecimal(statement.k(totalShippingIndex));
                List taxList = TaxListConverter.parseTaxList(statement.k(taxListIndex));
                List paymentMethodsList = Converters.parsePaymentMethods(statement.k(paymentMethodListIndex));
                List termsConditionsList = TaxListConverter.parseTermsConditions(statement.k(termsConditionsIndex));
                Estimate.EstimateStatus rowStatus = EstimateStatusConverter.toEstimateStatus(statement.k(statusIndex));
                boolean invoiceCreated = ((int) statement.getLong(invoiceCreatedIndex)) != 0;
                int exportCount = (int) statement.getLong(exportCountIndex);
                List attachments = AttachmentConverter.parseAttachments(statement.isNull(attachmentsIndex) ? null : statement.k(attachmentsIndex));
                String uuid = statement.isNull(uuidIndex) ? null : statement.k(uuidIndex);
                BigDecimal roundOffAmount = Converters.parseBigDecimal(statement.isNull(roundOffAmountIndex) ? null : statement.k(roundOffAmountIndex));
                RoundOffMethod roundOffMethod = NoteListConverter.parseRoundOffMethod(statement.isNull(roundOffMethodIndex) ? null : statement.k(roundOffMethodIndex));
                boolean isArchived = ((int) statement.getLong(archivedIndex)) != 0;
                long archivedOn = statement.getLong(archivedOnIndex);
                List notesList = NoteListConverter.parseNoteList(statement.isNull(noteListIndex) ? null : statement.k(noteListIndex));
                final long rowBusinessId = statement.getLong(businessIdIndex);
                final String businessName = statement.k(businessNameIndex);
                final String businessEmail = statement.k(businessEmailIndex);
                final String businessPhone = statement.k(businessPhoneIndex);
                final String businessAddressL1 = statement.k(businessAddressL1Index);
                final String businessAddressL2 = statement.k(businessAddressL2Index);
                final String businessWebsite = statement.k(businessWebsiteIndex);
                final String lastInvoiceNumber = statement.k(lastInvoiceNumberIndex);
                final String lastEstimateNumber = statement.k(lastEstimateNumberIndex);
                final byte[] businessLogo = statement.isNull(businessLogoIndex) ? null : statement.getBlob(businessLogoIndex);
                final boolean isDefaultLogo = ((int) statement.getLong(defaultLogoIndex)) != 0;
                final int defaultDueDays = (int) statement.getLong(defaultDueDaysIndex);
                final Template template = Converters.parseTemplate(statement.k(templateIndex));
                final boolean paidStamp = ((int) statement.getLong(paidStampIndex)) != 0;
                final boolean approvedStamp = ((int) statement.getLong(approvedStampIndex)) != 0;
                final long createdOn = statement.getLong(createdOnIndex);
                final long updatedOn = statement.getLong(updatedOnIndex);
                final String businessTaxName = statement.isNull(businessTaxNameIndex) ? null : statement.k(businessTaxNameIndex);
                final String businessTaxId = statement.isNull(businessTaxIdIndex) ? null : statement.k(businessTaxIdIndex);
                final String lastDeliveryNoteNumber = statement.isNull(lastDeliveryNoteNumberIndex) ? null : statement.k(lastDeliveryNoteNumberIndex);
                final String lastExpenseNumber = statement.isNull(lastExpenseNumberIndex) ? null : statement.k(lastExpenseNumberIndex);
                final String currencyCountry = statement.k(currencyCountryIndex);
                final String countryCode = statement.k(countryCodeIndex);
                final String currencyCode = statement.k(currencyCodeIndex);
                final String currencySymbol = statement.k(currencySymbolIndex);
                final int currencyFormat = (int) statement.getLong(currencyFormatIndex);
                final int dateFormat = (int) statement.getLong(dateFormatIndex);
                final int decimalDigits = (int) statement.getLong(decimalDigitsIndex);
                final String dateFormatPattern = statement.k(dateFormatPatternIndex);
                final String currencyFormatPattern = statement.k(currencyFormatPatternIndex);
                CurrencyInfo currencyInfo = new CurrencyInfo(currencyCountry, countryCode, currencyCode, currencySymbol, currencyFormat, dateFormat, decimalDigits, dateFormatPattern, currencyFormatPattern);
                String languageCode = statement.k(languageCodeIndex);
                String languageName = statement.k(languageNameIndex);
                LanguageInfo languageInfo = new LanguageInfo(languageCode, languageName);
                // Every row builds a new Business even though all rows share one business_id.
                // Whether two estimates' businesses compare equal therefore depends on how
                // Business defines equality, not on object identity.
                Business business = new Business(rowBusinessId, currencyInfo, languageInfo, businessName, businessEmail, businessPhone, businessAddressL1, businessAddressL2, businessWebsite, lastInvoiceNumber, lastEstimateNumber, businessLogo, isDefaultLogo, defaultDueDays, template, paidStamp, approvedStamp, createdOn, updatedOn, businessTaxName, businessTaxId, lastDeliveryNoteNumber, lastExpenseNumber);
                String estimateNumber = statement.k(estimateNumberIndex);
                long issueDate = statement.getLong(issueDateIndex);
                long estimateCreatedOn = statement.getLong(estimateCreatedOnIndex);
                long estimateUpdatedOn = statement.getLong(estimateUpdatedOnIndex);
                int dueDays = (int) statement.getLong(dueDaysIndex);
                long dueDate = statement.getLong(dueDateIndex);
                String poNumber = statement.k(poNumberIndex);
                String title = statement.k(titleIndex);
                String titleForNumber = statement.isNull(titleForNumberIndex) ? null : statement.k(titleForNumberIndex);
                DetailInfo detailInfo = new DetailInfo(estimateNumber, issueDate, estimateCreatedOn, estimateUpdatedOn, dueDays, dueDate, poNumber, title, titleForNumber, statement.isNull(toLabelIndex) ? null : statement.k(toLabelIndex));
                Client client = new Client();
                // client_id and client_business_id are read as longs with no NULL check, so an
                // estimate row without a linked client still produces a Client with whatever those
                // reads yield.
                client.setClientId(statement.getLong(clientIdIndex));
                client.setClientBusinessId(statement.getLong(clientBusinessIdIndex));
                client.setClientName(statement.k(clientNameIndex));
                client.setClientEmail(statement.k(clientEmailIndex));
                client.setClientPhone(statement.k(clientPhoneIndex));
                client.setClientBillingAddressL1(statement.k(clientBillingL1Index));
                client.setClientBillingAddressL2(statement.k(clientBillingL2Index));
                client.setClientShippingAddressL1(statement.k(clientShippingL1Index));
                client.setClientShippingAddressL2(statement.k(clientShippingL2Index));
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
                // The discount value passes through the same Converters.parseBigDecimal as the
                // totals, so a value it rejects ends the whole query, not just this row.
                Discount discount = new Discount(Converters.parseBigDecimal(statement.k(discountValueIndex)), AttachmentConverter.parseDiscountType(statement.k(discountTypeIndex)));
                Signature signature = (statement.isNull(signatureIdIndex) && statement.isNull(signatureBusinessIdIndex) && statement.isNull(signatureDataIndex) && statement.isNull(autoBoldIndex) && statement.isNull(signatureCreatedAtIndex)) ? null : new Signature(statement.getLong(signatureIdIndex), statement.getLong(signatureBusinessIdIndex), statement.getBlob(signatureDataIndex), ((int) statement.getLong(autoBoldIndex)) != 0, statement.getLong(signatureCreatedAtIndex));
                estimates.add(new Estimate(estimateId, business, detailInfo, client, discount, signature, itemList, subtotal, total, totalTax, totalDiscount, totalShipping, taxList, paymentMethodsList, termsConditionsList, rowStatus, invoiceCreated, exportCount, attachments, uuid, roundOffAmount, roundOffMethod, isArchived, archivedOn, notesList));
            }
            return estimates;
        } finally {
            statement.close();
        }
    }

    /**
     * Runs the kind 3 query, estimate numbers descending. Unlike the total and date queries, its
     * ORDER BY has no estimate_id tie-breaker, so estimates sharing an estimate_number can come
     * back in any relative order, and that order may differ between calls.
     */
    private final Object queryByNumberDesc(Object obj) throws Exception {
        final long businessId = this.businessId;
        final int archivedFlag = this.archived ? 1 : 0;
        final wi2 connection = (wi2) obj;
        // estimate_number is compared as stored. When it is stored as text, comparison goes
        // character by character: descending order puts "EST-9" before "EST-10" because '9'
        // follows '1'.
        final String sql = "SELECT * FROM estimates WHERE business_id==? AND (? IS NULL OR estimate_status = ?) AND is_archived = ? ORDER BY estimate_number DESC";
        final cj2 statement = connection.B(sql);
        try {
            statement.g(1, businessId);
            Estimate.EstimateStatus estimateStatus = this.status;
            final EstimateDao converters = this.converters;
            if (estimateStatus == null) {
                statement.f(2);
            } else {
                long ordinal = estimateStatus.ordinal();
                EstimateStatusConverter estimateStatusConverter = converters.registry;
                String statusName = Estimate.EstimateStatus.values()[(int) ordinal].name();
                if (statusName == null) {
                    statement.f(2);
                } else {
                    statement.w(2, statusName);
                }
            }
            if (estimateStatus == null) {
                statement.f(3);
            } else {
                long ordinal = estimateStatus.ordinal();
                EstimateStatusConverter estimateStatusConverter = converters.registry;
                String statusName = Estimate.EstimateStatus.values()[(int) ordinal].name();
                if (statusName == null) {
                    statement.f(3);
                } else {
                    statement.w(3, statusName);
                }
            }
            statement.g(4, archivedFlag);
            final int estimateIdIndex = gr.d(statement, "estimate_id");
            final int itemListIndex = gr.d(statement, "item_list");
            final int subtotalIndex = gr.d(statement, "subtotal_amount");
            final int totalIndex = gr.d(statement, "total_amount");
            final int totalTaxIndex = gr.d(statement, "total_tax_amount");
            final int totalDiscountIndex = gr.d(statement, "total_discount_amount");
            final int totalShippingIndex = gr.d(statement, "total_shipping_amount");
            final int taxListIndex = gr.d(statement, "tax_list");
            final int paymentMethodListIndex = gr.d(statement, "payment_method_list");
            final int termsConditionsIndex = gr.d(statement, "terms_conditions_list");
            final int statusIndex = gr.d(statement, "estimate_status");
            final int invoiceCreatedIndex = gr.d(statement, "is_invoice_created");
            final int exportCountIndex = gr.d(statement, "export_count");
            final int attachmentsIndex = gr.d(statement, "attachments");
            final int uuidIndex = gr.d(statement, "uuid");
            final int roundOffAmountIndex = gr.d(statement, "round_off_amount");
            final int roundOffMethodIndex = gr.d(statement, "round_off_method");
            final int archivedIndex = gr.d(statement, "is_archived");
            final int archivedOnIndex = gr.d(statement, "archived_on");
            final int noteListIndex = gr.d(statement, "note_list");
            final int businessIdIndex = gr.d(statement, "business_id");
            final int businessNameIndex = gr.d(statement, "business_name");
            final int businessEmailIndex = gr.d(statement, "business_email");
            final int businessPhoneIndex = gr.d(statement, "business_phone");
            final int businessAddressL1Index = gr.d(statement, "business_billing_address_l1");
            final int businessAddressL2Index = gr.d(statement, "business_billing_address_l2");
            final int businessWebsiteIndex = gr.d(statement, "business_website");
            final int lastInvoiceNumberIndex = gr.d(statement, "last_invoice_number");
            final int lastEstimateNumberIndex = gr.d(statement, "last_estimate_number");
            final int businessLogoIndex = gr.d(statement, "business_logo");
            final int defaultLogoIndex = gr.d(statement, "is_default_logo");
            final int defaultDueDaysIndex = gr.d(statement, "default_due_days");
            final int templateIndex = gr.d(statement, "template");
            final int paidStampIndex = gr.d(statement, "paid_stamp_on_invoice");
            final int approvedStampIndex = gr.d(statement, "approved_stamp_on_estimate");
            final int createdOnIndex = gr.d(statement, "created_on");
            final int updatedOnIndex = gr.d(statement, "updated_on");
            final int businessTaxNameIndex = gr.d(statement, "business_tax_name");
            final int businessTaxIdIndex = gr.d(statement, "business_tax_id");
            final int lastDeliveryNoteNumberIndex = gr.d(statement, "last_delivery_note_number");
            final int lastExpenseNumberIndex = gr.d(statement, "last_expense_number");
            final int currencyCountryIndex = gr.d(statement, "currency_country");
            final int countryCodeIndex = gr.d(statement, "country_code");
            final int currencyCodeIndex = gr.d(statement, "currency_code");
            final int currencySymbolIndex = gr.d(statement, "currency_symbol");
            final int currencyFormatIndex = gr.d(statement, "currency_format");
            final int dateFormatIndex = gr.d(statement, "date_format");
            final int decimalDigitsIndex = gr.d(statement, "decimal_digits");
            final int dateFormatPatternIndex = gr.d(statement, "date_format_pattern");
            final int currencyFormatPatternIndex = gr.d(statement, "currency_format_pattern");
            final int languageCodeIndex = gr.d(statement, "languageCode");
            final int languageNameIndex = gr.d(statement, "languageName");
            // estimate_number is both the ORDER BY key and the first DetailInfo argument, so the
            // value read with this position is what decided the row's place in the list.
            final int estimateNumberIndex = gr.d(statement, "estimate_number");
            final int issueDateIndex = gr.d(statement, "estimate_issue_date");
            final int estimateCreatedOnIndex = gr.d(statement, "estimate_created_on");
            final int estimateUpdatedOnIndex = gr.d(statement, "estimate_updated_on");
            final int dueDaysIndex = gr.d(statement, "estimate_due_days");
            final int dueDateIndex = gr.d(statement, "estimate_due_date");
            final int poNumberIndex = gr.d(statement, "estimate_po_number");
            final int titleIndex = gr.d(statement, "estimate_title");
            final int titleForNumberIndex = gr.d(statement, "estimate_title_for_number");
            final int toLabelIndex = gr.d(statement, "estimate_to_label");
            final int clientIdIndex = gr.d(statement, "client_id");
            final int clientBusinessIdIndex = gr.d(statement, "client_business_id");
            final int clientNameIndex = gr.d(statement, "client_name");
            final int clientEmailIndex = gr.d(statement, "client_email");
            final int clientPhoneIndex = gr.d(statement, "client_phone");
            final int clientBillingL1Index = gr.d(statement, "client_billing_address_l1");
            final int clientBillingL2Index = gr.d(statement, "client_billing_address_l2");
            final int clientShippingL1Index = gr.d(statement, "client_shipping_address_l1");
            final int clientShippingL2Index = gr.d(statement, "client_shipping_address_l2");
            final int clientDetailIndex = gr.d(statement, "client_detail");
            final int clientTaxNameIndex = gr.d(statement, "client_tax_name");
            final int clientTaxIdIndex = gr.d(statement, "client_tax_id");
            final int discountValueIndex = gr.d(statement, "discount_value");
            final int discountTypeIndex = gr.d(statement, "discount_type");
            final int signatureIdIndex = gr.d(statement, "signature_id");
            final int signatureBusinessIdIndex = gr.d(statement, "signature_business_id");
            final int signatureDataIndex = gr.d(statement, "signature_data");
            final int autoBoldIndex = gr.d(statement, "make_auto_bold");
            final int signatureCreatedAtIndex = gr.d(statement, "created_at");
            final ArrayList estimates = new ArrayList();
            while (statement.z()) {
                final long estimateId = statement.getLong(estimateIdIndex);
                ItemListConverter multiFacade = converters.multiFacade;
                List itemList = Converters.parseItemList(statement.k(itemListIndex));
                BigDecimal subtotal = Converters.parseBigDecimal(statement.k(subtotalIndex));
                BigDecimal total = Converters.parseBigDecimal(statement.k(totalIndex));
                BigDecimal totalTax = Converters.parseBigDecimal(statement.k(totalTaxIndex));
                BigDecimal totalDiscount = Converters.parseBigDecimal(statement.k(totalDiscountIndex));
                BigDecimal totalShipping = Converters.parseBigDecimal(statement.k(totalShippingIndex));
                List taxList = TaxListConverter.parseTaxList(statement.k(taxListIndex));
                List paymentMethodsList = Converters.parsePaymentMethods(statement.k(paymentMethodListIndex));
                List termsConditionsList = TaxListConverter.parseTermsConditions(statement.k(termsConditionsIndex));
                Estimate.EstimateStatus rowStatus = EstimateStatusConverter.toEstimateStatus(statement.k(statusIndex));
                boolean invoiceCreated = ((int) statement.getLong(invoiceCreatedIndex)) != 0;
                int exportCount = (int) statement.getLong(exportCountIndex);
                List attachments = AttachmentConverter.parseAttachments(statement.isNull(attachmentsIndex) ? null : statement.k(attachmentsIndex));
                String uuid = statement.isNull(uuidIndex) ? null : statement.k(uuidIndex);
                BigDecimal roundOffAmount = Converters.parseBigDecimal(statement.isNull(roundOffAmountIndex) ? null : statement.k(roundOffAmountIndex));
                RoundOffMethod roundOffMethod = NoteListConverter.parseRoundOffMethod(statement.isNull(roundOffMethodIndex) ? null : statement.k(roundOffMethodIndex));
                boolean isArchived = ((int) statement.getLong(archivedIndex)) != 0;
                long archivedOn = statement.getLong(archivedOnIndex);
                List notesList = NoteListConverter.parseNoteList(statement.isNull(noteListIndex) ? null : statement.k(noteListIndex));
                final long rowBusinessId = statement.getLong(businessIdIndex);
                final String businessName = statement.k(businessNameIndex);
                final String businessEmail = statement.k(businessEmailIndex);
                final String businessPhone = statement.k(businessPhoneIndex);
                final String businessAddressL1 = statement.k(businessAddressL1Index);
                final String businessAddressL2 = statement.k(businessAddressL2Index);
                final String businessWebsite = statement.k(businessWebsiteIndex);
                final String lastInvoiceNumber = statement.k(lastInvoiceNumberIndex);
                final String lastEstimateNumber = statement.k(lastEstimateNumberIndex);
                final byte[] businessLogo = statement.isNull(businessLogoIndex) ? null : statement.getBlob(businessLogoIndex);
                final boolean isDefaultLogo = ((int) statement.getLong(defaultLogoIndex)) != 0;
                final int defaultDueDays = (int) statement.getLong(defaultDueDaysIndex);
                final Template template = Converters.parseTemplate(statement.k(templateIndex));
                final boolean paidStamp = ((int) statement.getLong(paidStampIndex)) != 0;
                final boolean approvedStamp = ((int) statement.getLong(approvedStampIndex)) != 0;
                final long createdOn = statement.getLong(createdOnIndex);
                final long updatedOn = statement.getLong(updatedOnIndex);
                final String businessTaxName = statement.isNull(businessTaxNameIndex) ? null : statement.k(businessTaxNameIndex);
                final String businessTaxId = statement.isNull(businessTaxIdIndex) ? null : statement.k(businessTaxIdIndex);
                final String lastDeliveryNoteNumber = statement.isNull(lastDeliveryNoteNumberIndex) ? null : statement.k(lastDeliveryNoteNumberIndex);
                final String lastExpenseNumber = statement.isNull(lastExpenseNumberIndex) ? null : statement.k(lastExpenseNumberIndex);
                final String currencyCountry = statement.k(currencyCountryIndex);
                final String countryCode = statement.k(countryCodeIndex);
                final String currencyCode = statement.k(currencyCodeIndex);
                final String currencySymbol = statement.k(currencySymbolIndex);
                final int currencyFormat = (int) statement.getLong(currencyFormatIndex);
                final int dateFormat = (int) statement.getLong(dateFormatIndex);
                final int decimalDigits = (int) statement.getLong(decimalDigitsIndex);
                final String dateFormatPattern = statement.k(dateFormatPatternIndex);
                final String currencyFormatPattern = statement.k(currencyFormatPatternIndex);
                CurrencyInfo currencyInfo = new CurrencyInfo(currencyCountry, countryCode, currencyCode, currencySymbol, currencyFormat, dateFormat, decimalDigits, dateFormatPattern, currencyFormatPattern);
                String languageCode = statement.k(languageCodeIndex);
                String languageName = statement.k(languageNameIndex);
                LanguageInfo languageInfo = new LanguageInfo(languageCode, languageName);
                Business business = new Business(rowBusinessId, currencyInfo, languageInfo, businessName, businessEmail, businessPhone, businessAddressL1, businessAddressL2, businessWebsite, lastInvoiceNumber, lastEstimateNumber, businessLogo, isDefaultLogo, defaultDueDays, template, paidStamp, approvedStamp, createdOn, updatedOn, businessTaxName, businessTaxId, lastDeliveryNoteNumber, lastExpenseNumber);
                String estimateNumber = statement.k(estimateNumberIndex);
                long issueDate = statement.getLong(issueDateIndex);
                long estimateCreatedOn = statement.getLong(estimateCreatedOnIndex);
                long estimateUpdatedOn = statement.getLong(estimateUpdatedOnIndex);
                int dueDays = (int) statement.getLong(dueDaysIndex);
                long dueDate = statement.getLong(dueDateIndex);
                String poNumber = statement.k(poNumberIndex);
                String title = statement.k(titleIndex);
                String titleForNumber = statement.isNull(titleForNumberIndex) ? null : statement.k(titleForNumberIndex);
                // DetailInfo takes ten positional values. issueDate, estimateCreatedOn,
                // estimateUpdatedOn and dueDate are all long, so a swap among them compiles and
                // silently exchanges dates.
                DetailInfo detailInfo = new DetailInfo(estimateNumber, issueDate, estimateCreatedOn, estimateUpdatedOn, dueDays, dueDate, poNumber, title, titleForNumber, statement.isNull(toLabelIndex) ? null : statement.k(toLabelIndex));
                Client client = new Client();
                client.setClientId(statement.getLong(clientIdIndex));
                client.setClientBusinessId(statement.getLong(clientBusinessIdIndex));
                client.setClientName(statement.k(clientNameIndex));
                client.setClientEmail(statement.k(clientEmailIndex));
                client.setClientPhone(statement.k(clientPhoneIndex));
                client.setClientBillingAddressL1(statement.k(clientBillingL1Index));
                client.setClientBillingAddressL2(statement.k(clientBillingL2Index));
                client.setClientShippingAddressL1(statement.k(clientShippingL1Index));
                client.setClientShippingAddressL2(statement.k(clientShippingL2Index));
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
                Discount discount = new Discount(Converters.parseBigDecimal(statement.k(discountValueIndex)), AttachmentConverter.parseDiscountType(statement.k(discountTypeIndex)));
                // make_auto_bold becomes a boolean by the same int-then-nonzero rule as the other
                // flags. signature_data is the second blob read per row, after business_logo, but
                // has no NULL check of its own once the Signature is built.
                Signature signature = (statement.isNull(signatureIdIndex) && statement.isNull(signatureBusinessIdIndex) && statement.isNull(signatureDataIndex) && statement.isNull(autoBoldIndex) && statement.isNull(signatureCreatedAtIndex)) ? null : new Signature(statement.getLong(signatureIdIndex), statement.getLong(signatureBusinessIdIndex), statement.getBlob(signatureDataIndex), ((int) statement.getLong(autoBoldIndex)) != 0, statement.getLong(signatureCreatedAtIndex));
                estimates.add(new Estimate(estimateId, business, detailInfo, client, discount, signature, itemList, subtotal, total, totalTax, totalDiscount, totalShipping, taxList, paymentMethodsList, termsConditionsList, rowStatus, invoiceCreated, exportCount, attachments, uuid, roundOffAmount, roundOffMethod, isArchived, archivedOn, notesList));
            }
            // The returned order is the SQL's number order; nothing here parses estimate_number as
            // a number before the list is handed back.
            return estimates;
        } finally {
            statement.close();
        }
    }

    /**
     * Runs the kind 4 query, estimate numbers ascending. It is the reverse of kind 3 only where
     * numbers are distinct; equal numbers have no defined order in either query.
     */
    private final Object queryByNumberAsc(Object obj) throws Exception {
        final long businessId = this.businessId;
        final int archivedFlag = this.archived ? 1 : 0;
        final wi2 connection = (wi2) obj;
        // When numbers are stored as text, ascending order places "EST-10" before "EST-9". Numbers
        // padded to the same width, such as "EST-009" and "EST-010", sort in numeric sequence.
        final String sql = "SELECT * FROM estimates WHERE business_id==? AND (? IS NULL OR estimate_status = ?) AND is_archived = ? ORDER BY estimate_number ASC";
        final cj2 statement = connection.B(sql);
        try {
            statement.g(1, businessId);
            Estimate.EstimateStatus estimateStatus = this.status;
            final EstimateDao converters = this.converters;
            if (estimateStatus == null) {
                statement.f(2);
            } else {
                long ordinal = estimateStatus.ordinal();
                EstimateStatusConverter estimateStatusConverter = converters.registry;
                String statusName = Estimate.EstimateStatus.values()[(int) ordinal].name();
                if (statusName == null) {
                    statement.f(2);
                } else {
                    statement.w(2, statusName);
                }
            }
            if (estimateStatus == null) {
                statement.f(3);
            } else {
                long ordinal = estimateStatus.ordinal();
                EstimateStatusConverter estimateStatusConverter = converters.registry;
                String statusName = Estimate.EstimateStatus.values()[(int) ordinal].name();
                if (statusName == null) {
                    statement.f(3);
                } else {
                    statement.w(3, statusName);
                }
            }
            statement.g(4, archivedFlag);
            final int estimateIdIndex = gr.d(statement, "estimate_id");
            final int itemListIndex = gr.d(statement, "item_list");
            final int subtotalIndex = gr.d(statement, "subtotal_amount");
            final int totalIndex = gr.d(statement, "total_amount");
            final int totalTaxIndex = gr.d(statement, "total_tax_amount");
            final int totalDiscountIndex = gr.d(statement, "total_discount_amount");
            final int totalShippingIndex = gr.d(statement, "total_shipping_amount");
            final int taxListIndex = gr.d(statement, "tax_list");
            final int paymentMethodListIndex = gr.d(statement, "payment_method_list");
            final int termsConditionsIndex = gr.d(statement, "terms_conditions_list");
            final int statusIndex = gr.d(statement, "estimate_status");
            final int invoiceCreatedIndex = gr.d(statement, "is_invoice_created");
            final int exportCountIndex = gr.d(statement, "export_count");
            final int attachmentsIndex = gr.d(statement, "attachments");
            final int uuidIndex = gr.d(statement, "uuid");
            final int roundOffAmountIndex = gr.d(statement, "round_off_amount");
            final int roundOffMethodIndex = gr.d(statement, "round_off_method");
            final int archivedIndex = gr.d(statement, "is_archived");
            final int archivedOnIndex = gr.d(statement, "archived_on");
            final int noteListIndex = gr.d(statement, "note_list");
            final int businessIdIndex = gr.d(statement, "business_id");
            final int businessNameIndex = gr.d(statement, "business_name");
            final int businessEmailIndex = gr.d(statement, "business_email");
            final int businessPhoneIndex = gr.d(statement, "business_phone");
            final int businessAddressL1Index = gr.d(statement, "business_billing_address_l1");
            final int businessAddressL2Index = gr.d(statement, "business_billing_address_l2");
            final int businessWebsiteIndex = gr.d(statement, "business_website");
            final int lastInvoiceNumberIndex = gr.d(statement, "last_invoice_number");
            final int lastEstimateNumberIndex = gr.d(statement, "last_estimate_number");
            final int businessLogoIndex = gr.d(statement, "business_logo");
            final int defaultLogoIndex = gr.d(statement, "is_default_logo");
            final int defaultDueDaysIndex = gr.d(statement, "default_due_days");
            final int templateIndex = gr.d(statement, "template");
            final int paidStampIndex = gr.d(statement, "paid_stamp_on_invoice");
            final int approvedStampIndex = gr.d(statement, "approved_stamp_on_estimate");
            final int createdOnIndex = gr.d(statement, "created_on");
            final int updatedOnIndex = gr.d(statement, "updated_on");
            final int businessTaxNameIndex = gr.d(statement, "business_tax_name");
            final int businessTaxIdIndex = gr.d(statement, "business_tax_id");
            final int lastDeliveryNoteNumberIndex = gr.d(statement, "last_delivery_note_number");
            final int lastExpenseNumberIndex = gr.d(statement, "last_expense_number");
            final int currencyCountryIndex = gr.d(statement, "currency_country");
            final int countryCodeIndex = gr.d(statement, "country_code");
            final int currencyCodeIndex = gr.d(statement, "currency_code");
            final int currencySymbolIndex = gr.d(statement, "currency_symbol");
            final int currencyFormatIndex = gr.d(statement, "currency_format");
            final int dateFormatIndex = gr.d(statement, "date_format");
            final int decimalDigitsIndex = gr.d(statement, "decimal_digits");
            final int dateFormatPatternIndex = gr.d(statement, "date_format_pattern");
            final int currencyFormatPatternIndex = gr.d(statement, "currency_format_pattern");
            final int languageCodeIndex = gr.d(statement, "languageCode");
            final int languageNameIndex = gr.d(statement, "languageName");
            final int estimateNumberIndex = gr.d(statement, "estimate_number");
            final int issueDateIndex = gr.d(statement, "estimate_issue_date");
            final int estimateCreatedOnIndex = gr.d(statement, "estimate_created_on");
            final int estimateUpdatedOnIndex = gr.d(statement, "estimate_updated_on");
            final int dueDaysIndex = gr.d(statement, "estimate_due_days");
            final int dueDateIndex = gr.d(statement, "estimate_due_date");
            final int poNumberIndex = gr.d(statement, "estimate_po_number");
            final int titleIndex = gr.d(statement, "estimate_title");
            final int titleForNumberIndex = gr.d(statement, "estimate_title_for_number");
            final int toLabelIndex = gr.d(statement, "estimate_to_label");
            final int clientIdIndex = gr.d(statement, "client_id");
            final int clientBusinessIdIndex = gr.d(statement, "client_business_id");
            final int clientNameIndex = gr.d(statement, "client_name");
            final int clientEmailIndex = gr.d(statement, "client_email");
            final int clientPhoneIndex = gr.d(statement, "client_phone");
            final int clientBillingL1Index = gr.d(statement, "client_billing_address_l1");
            final int clientBillingL2Index = gr.d(statement, "client_billing_address_l2");
            final int clientShippingL1Index = gr.d(statement, "client_shipping_address_l1");
            final int clientShippingL2Index = gr.d(statement, "client_shipping_address_l2");
            final int clientDetailIndex = gr.d(statement, "client_detail");
            final int clientTaxNameIndex = gr.d(statement, "client_tax_name");
            final int clientTaxIdIndex = gr.d(statement, "client_tax_id");
            final int discountValueIndex = gr.d(statement, "discount_value");
            final int discountTypeIndex = gr.d(statement, "discount_type");
            final int signatureIdIndex = gr.d(statement, "signature_id");
            final int signatureBusinessIdIndex = gr.d(statement, "signature_business_id");
            final int signatureDataIndex = gr.d(statement, "signature_data");
            final int autoBoldIndex = gr.d(statement, "make_auto_bold");
            final int signatureCreatedAtIndex = gr.d(statement, "created_at");
            final ArrayList estimates = new ArrayList();
            while (statement.z()) {
                final long estimateId = statement.getLong(estimateIdIndex);
                ItemListConverter multiFacade = converters.multiFacade;
                List itemList = Converters.parseItemList(statement.k(itemListIndex));
                BigDecimal subtotal = Converters.parseBigDecimal(statement.k(subtotalIndex));
                BigDecimal total = Converters.parseBigDecimal(statement.k(totalIndex));
                BigDecimal totalTax = Converters.parseBigDecimal(statement.k(totalTaxIndex));
                BigDecimal totalDiscount = Converters.parseBigDecimal(statement.k(totalDiscountIndex));
                BigDecimal totalShipping = Converters.parseBigDecimal(statement.k(totalShippingIndex));
                List taxList = TaxListConverter.parseTaxList(statement.k(taxListIndex));
                List paymentMethodsList = Converters.parsePaymentMethods(statement.k(paymentMethodListIndex));
                List termsConditionsList = TaxListConverter.parseTermsConditions(statement.k(termsConditionsIndex));
                // Each row's stored status text is turned back into a constant by
                // EstimateStatusConverter.toEstimateStatus, the reverse direction of the name()
                // used for the filter above.
                Estimate.EstimateStatus rowStatus = EstimateStatusConverter.toEstimateStatus(statement.k(statusIndex));
                boolean invoiceCreated = ((int) statement.getLong(invoiceCreatedIndex)) != 0;
                int exportCount = (int) statement.getLong(exportCountIndex);
                List attachments = AttachmentConverter.parseAttachments(statement.isNull(attachmentsIndex) ? null : statement.k(attachmentsIndex));
                String uuid = statement.isNull(uuidIndex) ? null : statement.k(uuidIndex);
                BigDecimal roundOffAmount = Converters.parseBigDecimal(statement.isNull(roundOffAmountIndex) ? null : statement.k(roundOffAmountIndex));
                RoundOffMethod roundOffMethod = NoteListConverter.parseRoundOffMethod(statement.isNull(roundOffMethodIndex) ? null : statement.k(roundOffMethodIndex));
                boolean isArchived = ((int) statement.getLong(archivedIndex)) != 0;
                long archivedOn = statement.getLong(archivedOnIndex);
                List notesList = NoteListConverter.parseNoteList(statement.isNull(noteListIndex) ? null : statement.k(noteListIndex));
                final long rowBusinessId = statement.getLong(businessIdIndex);
                final String businessName = statement.k(businessNameIndex);
                final String businessEmail = statement.k(businessEmailIndex);
                final String businessPhone = statement.k(businessPhoneIndex);
                final String businessAddressL1 = statement.k(businessAddressL1Index);
                final String businessAddressL2 = statement.k(businessAddressL2Index);
                final String businessWebsite = statement.k(businessWebsiteIndex);
                // last_invoice_number and last_estimate_number are read as strings, not numbers,
                // and are copied into every estimate's Business.
                final String lastInvoiceNumber = statement.k(lastInvoiceNumberIndex);
                final String lastEstimateNumber = statement.k(lastEstimateNumberIndex);
                final byte[] businessLogo = statement.isNull(businessLogoIndex) ? null : statement.getBlob(businessLogoIndex);
                final boolean isDefaultLogo = ((int) statement.getLong(defaultLogoIndex)) != 0;
                final int defaultDueDays = (int) statement.getLong(defaultDueDaysIndex);
                final Template template = Converters.parseTemplate(statement.k(templateIndex));
                final boolean paidStamp = ((int) statement.getLong(paidStampIndex)) != 0;
                final boolean approvedStamp = ((int) statement.getLong(approvedStampIndex)) != 0;
                final long createdOn = statement.getLong(createdOnIndex);
                final long updatedOn = statement.getLong(updatedOnIndex);
                final String businessTaxName = statement.isNull(businessTaxNameIndex) ? null : statement.k(businessTaxNameIndex);
                final String businessTaxId = statement.isNull(businessTaxIdIndex) ? null : statement.k(businessTaxIdIndex);
                final String lastDeliveryNoteNumber = statement.isNull(lastDeliveryNoteNumberIndex) ? null : statement.k(lastDeliveryNoteNumberIndex);
                final String lastExpenseNumber = statement.isNull(lastExpenseNumberIndex) ? null : statement.k(lastExpenseNumberIndex);
                final String currencyCountry = statement.k(currencyCountryIndex);
                final String countryCode = statement.k(countryCodeIndex);
                final String currencyCode = statement.k(currencyCodeIndex);
                final String currencySymbol = statement.k(currencySymbolIndex);
                final int currencyFormat = (int) statement.getLong(currencyFormatIndex);
                final int dateFormat = (int) statement.getLong(dateFormatIndex);
                final int decimalDigits = (int) statement.getLong(decimalDigitsIndex);
                final String dateFormatPattern = statement.k(dateFormatPatternIndex);
                final String currencyFormatPattern = statement.k(currencyFormatPatternIndex);
                CurrencyInfo currencyInfo = new CurrencyInfo(currencyCountry, countryCode, currencyCode, currencySymbol, currencyFormat, dateFormat, decimalDigits, dateFormatPattern, currencyFormatPattern);
                String languageCode = statement.k(languageCodeIndex);
                String languageName = statement.k(languageNameIndex);
                LanguageInfo languageInfo = new LanguageInfo(languageCode, languageName);
                Business business = new Business(rowBusinessId, currencyInfo, languageInfo, businessName, businessEmail, businessPhone, businessAddressL1, businessAddressL2, businessWebsite, lastInvoiceNumber, lastEstimateNumber, businessLogo, isDefaultLogo, defaultDueDays, template, paidStamp, approvedStamp, createdOn, updatedOn, businessTaxName, businessTaxId, lastDeliveryNoteNumber, lastExpenseNumber);
                String estimateNumber = statement.k(estimateNumberIndex);
                long issueDate = statement.getLong(issueDateIndex);
                long estimateCreatedOn = statement.getLong(estimateCreatedOnIndex);
                long estimateUpdatedOn = statement.getLong(estimateUpdatedOnIndex);
                int dueDays = (int) statement.getLong(dueDaysIndex);
                long dueDate = statement.getLong(dueDateIndex);
                String poNumber = statement.k(poNumberIndex);
                String title = statement.k(titleIndex);
                String titleForNumber = statement.isNull(titleForNumberIndex) ? null : statement.k(titleForNumberIndex);
                DetailInfo detailInfo = new DetailInfo(estimateNumber, issueDate, estimateCreatedOn, estimateUpdatedOn, dueDays, dueDate, poNumber, title, titleForNumber, statement.isNull(toLabelIndex) ? null : statement.k(toLabelIndex));
                Client client = new Client();
                client.setClientId(statement.getLong(clientIdIndex));
                client.setClientBusinessId(statement.getLong(clientBusinessIdIndex));
                client.setClientName(statement.k(clientNameIndex));
                client.setClientEmail(statement.k(clientEmailIndex));
                client.setClientPhone(statement.k(clientPhoneIndex));
                client.setClientBillingAddressL1(statement.k(clientBillingL1Index));
                client.setClientBillingAddressL2(statement.k(clientBillingL2Index));
                client.setClientShippingAddressL1(statement.k(clientShippingL1Index));
                client.setClientShippingAddressL2(statement.k(clientShippingL2Index));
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
                Discount discount = new Discount(Converters.parseBigDecimal(statement.k(discountValueIndex)), AttachmentConverter.parseDiscountType(statement.k(discountTypeIndex)));
                Signature signature = (statement.isNull(signatureIdIndex) && statement.isNull(signatureBusinessIdIndex) && statement.isNull(signatureDataIndex) && statement.isNull(autoBoldIndex) && statement.isNull(signatureCreatedAtIndex)) ? null : new Signature(statement.getLong(signatureIdIndex), statement.getLong(signatureBusinessIdIndex), statement.getBlob(signatureDataIndex), ((int) statement.getLong(autoBoldIndex)) != 0, statement.getLong(signatureCreatedAtIndex));
                estimates.add(new Estimate(estimateId, business, detailInfo, client, discount, signature, itemList, subtotal, total, totalTax, totalDiscount, totalShipping, taxList, paymentMethodsList, termsConditionsList, rowStatus, invoiceCreated, exportCount, attachments, uuid, roundOffAmount, roundOffMethod, isArchived, archivedOn, notesList));
            }
            return estimates;
        } finally {
            statement.close();
        }
    }

    /**
     * The entry point Function1 requires. It hands obj unchanged to the query chosen by kind and
     * returns that query's list as Object. The five private methods declare throws Exception,
     * which Function1.invoke cannot, so the try and catch here let this method compile while
     * passing checked exceptions through.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            // Values 0 to 4 select issue date ascending, total descending, total ascending, number
            // descending and number ascending. Every other value, negatives included, falls to the
            // default and sorts by issue date descending, so kind 5 and kind -1 give the same
            // result.
            switch (this.kind) {
                case 0:
                    return queryByIssueDateAsc(obj);
                case 1:
                    return queryByTotalDesc(obj);
                case 2:
                    return queryByTotalAsc(obj);
                case 3:
                    return queryByNumberDesc(obj);
                case 4:
                    return queryByNumberAsc(obj);
                default:
                    // The default case keeps its query inline rather than in a private method,
                    // with the same binding and row mapping as the five methods. Because it sits
                    // inside the outer try, its exceptions reach the same catch.
                    long businessId = this.businessId;
                    final int archivedFlag = this.archived ? 1 : 0;
                    final wi2 connection = (wi2) obj;
                    // Newest issue date first; among equal issue dates, the higher estimate_id
                    // comes first. When estimate ids are distinct, this is the exact reverse of
                    // kind 0.
                    final String sql = "SELECT * FROM estimates WHERE business_id==? AND (? IS NULL OR estimate_status = ?) AND is_archived = ? ORDER BY estimate_issue_date DESC, estimate_id DESC";
                    final cj2 statement = connection.B(sql);
                    // The inner finally closes the statement, so the outer catch sees any
                    // exception only after close has run.
                    try {
                        statement.g(1, businessId);
                        Estimate.EstimateStatus estimateStatus = this.status;
                        final EstimateDao converters = this.converters;
                        if (estimateStatus == null) {
                            statement.f(2);
                        } else {
                            long ordinal = estimateStatus.ordinal();
                            EstimateStatusConverter estimateStatusConverter = converters.registry;
                            String statusName = Estimate.EstimateStatus.values()[(int) ordinal].name();
                            if (statusName == null) {
                                statement.f(2);
                            } else {
                                statement.w(2, statusName);
                            }
                        }
                        if (estimateStatus == null) {
                            statement.f(3);
                        } else {
                            long ordinal = estimateStatus.ordinal();
                            EstimateStatusConverter estimateStatusConverter = converters.registry;
                            String statusName = Estimate.EstimateStatus.values()[(int) ordinal].name();
                            if (statusName == null) {
                                statement.f(3);
                            } else {
                                statement.w(3, statusName);
                            }
                        }
                        statement.g(4, archivedFlag);
                        final int estimateIdIndex = gr.d(statement, "estimate_id");
                        final int itemListIndex = gr.d(statement, "item_list");
                        final int subtotalIndex = gr.d(statement, "subtotal_amount");
                        final int totalIndex = gr.d(statement, "total_amount");
                        final int totalTaxIndex = gr.d(statement, "total_tax_amount");
                        final int totalDiscountIndex = gr.d(statement, "total_discount_amount");
                        final int totalShippingIndex = gr.d(statement, "total_shipping_amount");
                        final int taxListIndex = gr.d(statement, "tax_list");
                        final int paymentMethodListIndex = gr.d(statement, "payment_method_list");
                        final int termsConditionsIndex = gr.d(statement, "terms_conditions_list");
                        final int statusIndex = gr.d(statement, "estimate_status");
                        final int invoiceCreatedIndex = gr.d(statement, "is_invoice_created");
                        final int exportCountIndex = gr.d(statement, "export_count");
                        final int attachmentsIndex = gr.d(statement, "attachments");
                        final int uuidIndex = gr.d(statement, "uuid");
                        final int roundOffAmountIndex = gr.d(statement, "round_off_amount");
                        final int roundOffMethodIndex = gr.d(statement, "round_off_method");
                        final int archivedIndex = gr.d(statement, "is_archived");
                        final int archivedOnIndex = gr.d(statement, "archived_on");
                        final int noteListIndex = gr.d(statement, "note_list");
                        final int businessIdIndex = gr.d(statement, "business_id");
                        final int businessNameIndex = gr.d(statement, "business_name");
                        final int businessEmailIndex = gr.d(statement, "business_email");
                        final int businessPhoneIndex = gr.d(statement, "business_phone");
                        final int businessAddressL1Index = gr.d(statement, "business_billing_address_l1");
                        final int businessAddressL2Index = gr.d(statement, "business_billing_address_l2");
                        final int businessWebsiteIndex = gr.d(statement, "business_website");
                        final int lastInvoiceNumberIndex = gr.d(statement, "last_invoice_number");
                        final int lastEstimateNumberIndex = gr.d(statement, "last_estimate_number");
                        final int businessLogoIndex = gr.d(statement, "business_logo");
                        final int defaultLogoIndex = gr.d(statement, "is_default_logo");
                        final int defaultDueDaysIndex = gr.d(statement, "default_due_days");
                        final int templateIndex = gr.d(statement, "template");
                        final int paidStampIndex = gr.d(statement, "paid_stamp_on_invoice");
                        final int approvedStampIndex = gr.d(statement, "approved_stamp_on_estimate");
                        final int createdOnIndex = gr.d(statement, "created_on");
                        final int updatedOnIndex = gr.d(statement, "updated_on");
                        final int businessTaxNameIndex = gr.d(statement, "business_tax_name");
                        final int businessTaxIdIndex = gr.d(statement, "business_tax_id");
                        final int lastDeliveryNoteNumberIndex = gr.d(statement, "last_delivery_note_number");
                        final int lastExpenseNumberIndex = gr.d(statement, "last_expense_number");
                        final int currencyCountryIndex = gr.d(statement, "currency_country");
                        final int countryCodeIndex = gr.d(statement, "country_code");
                        final int currencyCodeIndex = gr.d(statement, "currency_code");
                        final int currencySymbolIndex = gr.d(statement, "currency_symbol");
                        final int currencyFormatIndex = gr.d(statement, "currency_format");
                        final int dateFormatIndex = gr.d(statement, "date_format");
                        final int decimalDigitsIndex = gr.d(statement, "decimal_digits");
                        final int dateFormatPatternIndex = gr.d(statement, "date_format_pattern");
                        final int currencyFormatPatternIndex = gr.d(statement, "currency_format_pattern");
                        final int languageCodeIndex = gr.d(statement, "languageCode");
                        final int languageNameIndex = gr.d(statement, "languageName");
                        final int estimateNumberIndex = gr.d(statement, "estimate_number");
                        // estimate_issue_date is the sort key of this branch and of kind 0; no
                        // other order uses it.
                        final int issueDateIndex = gr.d(statement, "estimate_issue_date");
                        final int estimateCreatedOnIndex = gr.d(statement, "estimate_created_on");
                        final int estimateUpdatedOnIndex = gr.d(statement, "estimate_updated_on");
                        final int dueDaysIndex = gr.d(statement, "estimate_due_days");
                        final int dueDateIndex = gr.d(statement, "estimate_due_date");
                        final int poNumberIndex = gr.d(statement, "estimate_po_number");
                        final int titleIndex = gr.d(statement, "estimate_title");
                        final int titleForNumberIndex = gr.d(statement, "estimate_title_for_number");
                        final int toLabelIndex = gr.d(statement, "estimate_to_label");
                        final int clientIdIndex = gr.d(statement, "client_id");
                        final int clientBusinessIdIndex = gr.d(statement, "client_business_id");
                        final int clientNameIndex = gr.d(statement, "client_name");
                        final int clientEmailIndex = gr.d(statement, "client_email");
                        final int clientPhoneIndex = gr.d(statement, "client_phone");
                        final int clientBillingL1Index = gr.d(statement, "client_billing_address_l1");
                        final int clientBillingL2Index = gr.d(statement, "client_billing_address_l2");
                        final int clientShippingL1Index = gr.d(statement, "client_shipping_address_l1");
                        final int clientShippingL2Index = gr.d(statement, "client_shipping_address_l2");
                        final int clientDetailIndex = gr.d(statement, "client_detail");
                        final int clientTaxNameIndex = gr.d(statement, "client_tax_name");
                        final int clientTaxIdIndex = gr.d(statement, "client_tax_id");
                        final int discountValueIndex = gr.d(statement, "discount_value");
                        final int discountTypeIndex = gr.d(statement, "discount_type");
                        final int signatureIdIndex = gr.d(statement, "signature_id");
                        final int signatureBusinessIdIndex = gr.d(statement, "signature_business_id");
                        final int signatureDataIndex = gr.d(statement, "signature_data");
                        final int autoBoldIndex = gr.d(statement, "make_auto_bold");
                        final int signatureCreatedAtIndex = gr.d(statement, "created_at");
                        final ArrayList estimates = new ArrayList();
                        while (statement.z()) {
                            final long estimateId = statement.getLong(estimateIdIndex);
                            ItemListConverter multiFacade = converters.multiFacade;
                            List itemList = Converters.parseItemList(statement.k(itemListIndex));
                            BigDecimal subtotal = Converters.parseBigDecimal(statement.k(subtotalIndex));
                            BigDecimal total = Converters.parseBigDecimal(statement.k(totalIndex));
                            BigDecimal totalTax = Converters.parseBigDecimal(statement.k(totalTaxIndex));
                            BigDecimal totalDiscount = Converters.parseBigDecimal(statement.k(totalDiscountIndex));
                            BigDecimal totalShipping = Converters.parseBigDecimal(statement.k(totalShippingIndex));
                            List taxList = TaxListConverter.parseTaxList(statement.k(taxListIndex));
                            List paymentMethodsList = Converters.parsePaymentMethods(statement.k(paymentMethodListIndex));
                            List termsConditionsList = TaxListConverter.parseTermsConditions(statement.k(termsConditionsIndex));
                            Estimate.EstimateStatus rowStatus = EstimateStatusConverter.toEstimateStatus(statement.k(statusIndex));
                            boolean invoiceCreated = ((int) statement.getLong(invoiceCreatedIndex)) != 0;
                            int exportCount = (int) statement.getLong(exportCountIndex);
                            List attachments = AttachmentConverter.parseAttachments(statement.isNull(attachmentsIndex) ? null : statement.k(attachmentsIndex));
                            String uuid = statement.isNull(uuidIndex) ? null : statement.k(uuidIndex);
                            BigDecimal roundOffAmount = Converters.parseBigDecimal(statement.isNull(roundOffAmountIndex) ? null : statement.k(roundOffAmountIndex));
                            RoundOffMethod roundOffMethod = NoteListConverter.parseRoundOffMethod(statement.isNull(roundOffMethodIndex) ? null : statement.k(roundOffMethodIndex));
                            boolean isArchived = ((int) statement.getLong(archivedIndex)) != 0;
                            long archivedOn = statement.getLong(archivedOnIndex);
                            List notesList = NoteListConverter.parseNoteList(statement.isNull(noteListIndex) ? null : statement.k(noteListIndex));
                            final long rowBusinessId = statement.getLong(businessIdIndex);
                            final String businessName = statement.k(businessNameIndex);
                            final String businessEmail = statement.k(businessEmailIndex);
                            final String businessPhone = statement.k(businessPhoneIndex);
                            final String businessAddressL1 = statement.k(businessAddressL1Index);
                            final String businessAddressL2 = statement.k(businessAddressL2Index);
                            final String businessWebsite = statement.k(businessWebsiteIndex);
                            final String lastInvoiceNumber = statement.k(lastInvoiceNumberIndex);
                            final String lastEstimateNumber = statement.k(lastEstimateNumberIndex);
                            final byte[] businessLogo = statement.isNull(businessLogoIndex) ? null : statement.getBlob(businessLogoIndex);
                            final boolean isDefaultLogo = ((int) statement.getLong(defaultLogoIndex)) != 0;
                            final int defaultDueDays = (int) statement.getLong(defaultDueDaysIndex);
                            final Template template = Converters.parseTemplate(statement.k(templateIndex));
                            final boolean paidStamp = ((int) statement.getLong(paidStampIndex)) != 0;
                            final boolean approvedStamp = ((int) statement.getLong(approvedStampIndex)) != 0;
                            final long createdOn = statement.getLong(createdOnIndex);
                            final long updatedOn = statement.getLong(updatedOnIndex);
                            final String businessTaxName = statement.isNull(businessTaxNameIndex) ? null : statement.k(businessTaxNameIndex);
                            final String businessTaxId = statement.isNull(businessTaxIdIndex) ? null : statement.k(businessTaxIdIndex);
                            final String lastDeliveryNoteNumber = statement.isNull(lastDeliveryNoteNumberIndex) ? null : statement.k(lastDeliveryNoteNumberIndex);
                            final String lastExpenseNumber = statement.isNull(lastExpenseNumberIndex) ? null : statement.k(lastExpenseNumberIndex);
                            final String currencyCountry = statement.k(currencyCountryIndex);
                            final String countryCode = statement.k(countryCodeIndex);
                            final String currencyCode = statement.k(currencyCodeIndex);
                            final String currencySymbol = statement.k(currencySymbolIndex);
                            final int currencyFormat = (int) statement.getLong(currencyFormatIndex);
                            final int dateFormat = (int) statement.getLong(dateFormatIndex);
                            final int decimalDigits = (int) statement.getLong(decimalDigitsIndex);
                            final String dateFormatPattern = statement.k(dateFormatPatternIndex);
                            final String currencyFormatPattern = statement.k(currencyFormatPatternIndex);
                            CurrencyInfo currencyInfo = new CurrencyInfo(currencyCountry, countryCode, currencyCode, currencySymbol, currencyFormat, dateFormat, decimalDigits, dateFormatPattern, currencyFormatPattern);
                            String languageCode = statement.k(languageCodeIndex);
                            String languageName = statement.k(languageNameIndex);
                            LanguageInfo languageInfo = new LanguageInfo(languageCode, languageName);
                            Business business = new Business(rowBusinessId, currencyInfo, languageInfo, businessName, businessEmail, businessPhone, businessAddressL1, businessAddressL2, businessWebsite, lastInvoiceNumber, lastEstimateNumber, businessLogo, isDefaultLogo, defaultDueDays, template, paidStamp, approvedStamp, createdOn, updatedOn, businessTaxName, businessTaxId, lastDeliveryNoteNumber, lastExpenseNumber);
                            String estimateNumber = statement.k(estimateNumberIndex);
                            long issueDate = statement.getLong(issueDateIndex);
                            long estimateCreatedOn = statement.getLong(estimateCreatedOnIndex);
                            long estimateUpdatedOn = statement.getLong(estimateUpdatedOnIndex);
                            int dueDays = (int) statement.getLong(dueDaysIndex);
                            long dueDate = statement.getLong(dueDateIndex);
                            String poNumber = statement.k(poNumberIndex);
                            String title = statement.k(titleIndex);
                            String titleForNumber = statement.isNull(titleForNumberIndex) ? null : statement.k(titleForNumberIndex);
                            DetailInfo detailInfo = new DetailInfo(estimateNumber, issueDate, estimateCreatedOn, estimateUpdatedOn, dueDays, dueDate, poNumber, title, titleForNumber, statement.isNull(toLabelIndex) ? null : statement.k(toLabelIndex));
                            Client client = new Client();
                            client.setClientId(statement.getLong(clientIdIndex));
                            client.setClientBusinessId(statement.getLong(clientBusinessIdIndex));
                            client.setClientName(statement.k(clientNameIndex));
                            client.setClientEmail(statement.k(clientEmailIndex));
                            client.setClientPhone(statement.k(clientPhoneIndex));
                            client.setClientBillingAddressL1(statement.k(clientBillingL1Index));
                            client.setClientBillingAddressL2(statement.k(clientBillingL2Index));
                            client.setClientShippingAddressL1(statement.k(clientShippingL1Index));
                            client.setClientShippingAddressL2(statement.k(clientShippingL2Index));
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
                            Discount discount = new Discount(Converters.parseBigDecimal(statement.k(discountValueIndex)), AttachmentConverter.parseDiscountType(statement.k(discountTypeIndex)));
                            Signature signature = (statement.isNull(signatureIdIndex) && statement.isNull(signatureBusinessIdIndex) && statement.isNull(signatureDataIndex) && statement.isNull(autoBoldIndex) && statement.isNull(signatureCreatedAtIndex)) ? null : new Signature(statement.getLong(signatureIdIndex), statement.getLong(signatureBusinessIdIndex), statement.getBlob(signatureDataIndex), ((int) statement.getLong(autoBoldIndex)) != 0, statement.getLong(signatureCreatedAtIndex));
                            estimates.add(new Estimate(estimateId, business, detailInfo, client, discount, signature, itemList, subtotal, total, totalTax, totalDiscount, totalShipping, taxList, paymentMethodsList, termsConditionsList, rowStatus, invoiceCreated, exportCount, attachments, uuid, roundOffAmount, roundOffMethod, isArchived, archivedOn, notesList));
                        }
                        // Returning from inside the inner try runs its finally first, so the
                        // statement is closed before the list reaches invoke's caller.
                        return estimates;
                    } finally {
                        statement.close();
                    }
            }
        } catch (Throwable thrown) {
            // Throwable is caught, so Errors pass through sneakyThrow as well as exceptions. The
            // same object is rethrown, so a caller sees the original exception, such as the
            // ClassCastException from the wi2 cast, not a wrapper. The throw keyword never acts
            // because sneakyThrow always throws; it tells the compiler that this path ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and the
        // original Throwable is thrown as is. At the call in invoke, T is inferred as
        // RuntimeException, which is why invoke needs no throws clause.
        throw (T) thrown;
    }
}
