/*
 * Reads records for one business through a prepared-statement API and turns each result row into
 * the app's model objects. execute picks a branch by queryType, prepares one SQL statement, binds
 * businessId to its only placeholder, looks up each needed column's index by name, then steps
 * through the results. Four branches build one object from the first matching row and return null
 * when no row matches. The other two return a list with one entry per row, empty when nothing
 * matches. Each branch closes its statement in a finally block, and any throwable, checked or not,
 * leaves execute unchanged through sneakyThrow.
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
import com.galvenix.invoiceapp.data.models.document.RecentEstimate;
import com.galvenix.invoiceapp.data.models.document.RecentInvoice;
import com.galvenix.invoiceapp.data.models.document.Signature;
import com.galvenix.invoiceapp.data.models.document.Tax;
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote;
import com.galvenix.invoiceapp.data.models.document.delivery.RecentDeliveryNote;
import com.galvenix.invoiceapp.data.models.expensedata.ExpenseItem;
import com.galvenix.invoiceapp.data.models.templatedata.Template;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs one of six read queries for a single business on a given connection, chosen by queryType.
 * Each branch casts source to a different holder type, so queryType and source must be given as a
 * matching pair: 0 AppDatabase, 1 ExpenseItemConverters, 2 DeliveryNoteConverters, 3
 * EstimateConverters, 4 InvoiceConverters, and any other value TaxDao. A mismatch fails
 * with ClassCastException when execute runs, not when the object is built.
 */
final public class BusinessDataQuery implements QueryFunction {
    /**
     * Chooses the branch in execute. Only 0 to 4 have their own case, so every other value,
     * including negatives such as -1 and larger ones such as 5, runs the tax query in the default
     * branch.
     */
    public final int queryType;
    /**
     * Bound as the single placeholder of whichever query runs. Each branch compares it with its
     * own column: business_id, item_business_id, recent_delivery_note_business_id,
     * recent_estimate_business_id, recent_invoice_business_id or tax_business_id.
     */
    public final long businessId;
    /**
     * Held as a plain Object and cast only inside execute, so its type is checked when a query
     * runs. Each branch reads a converter field from the cast value before it parses a column.
     */
    public final Object source;

    /**
     * Stores the three values without checking them. A wrong pairing of queryType and source, or a
     * null source, only shows up later, when execute casts source or reads its converter field.
     */
    public BusinessDataQuery(int i, long j, Object obj) {
        this.queryType = i;
        this.businessId = j;
        this.source = obj;
    }

    /**
     * The argument must be the connection to query on. Every branch casts it to DbConnection after
     * casting source, so a wrong argument fails with ClassCastException before any statement is
     * prepared. The returned Object is a Business, RecentDeliveryNote, RecentEstimate,
     * RecentInvoice, a List, or null, depending on queryType and on whether a row matched.
     */
    @Override
    public final Object execute(Object obj) {
        // Covers the whole switch, so a failed cast, a preparation error, a parse failure or a
        // checked exception from the statement API all go through the same rethrow at the end.
        try {
            // Each case returns from inside its own block, so control never falls through from one
            // query to the next.
            switch (this.queryType) {
                case 0: {
                    // The source cast comes first in this branch. Its converter field is read only
                    // after a row has been found.
                    AppDatabase this_executeAndTrace = (AppDatabase) this.source;
                    long j = this.businessId;
                    DbConnection connection = (DbConnection) obj;
                    // The query selects whole rows of the businesses table for one id. The column
                    // indexes are looked up below by name, so the order of columns that SELECT *
                    // returns does not matter.
                    DbStatement statementSync = connection.prepare("SELECT * FROM businesses WHERE business_id=?");
                    Object result;
                    // result is declared before the try so that it is still in scope for the
                    // return after the finally block closes the statement.
                    try {
                        // Placeholders are numbered from 1, so index 1 binds businessId to the
                        // single question mark in the query.
                        statementSync.bindLong(1, j);
                        // All column indexes are resolved once, before stepping. Each later read
                        // uses the matching variable, so a column added to this list needs a read
                        // below that uses the same index variable.
                        int columnIndex = SqlUtil.getColumnIndex(statementSync, "business_id");
                        int columnIndex2 = SqlUtil.getColumnIndex(statementSync, "business_name");
                        int columnIndex3 = SqlUtil.getColumnIndex(statementSync, "business_email");
                        int columnIndex4 = SqlUtil.getColumnIndex(statementSync, "business_phone");
                        int columnIndex5 = SqlUtil.getColumnIndex(statementSync, "business_billing_address_l1");
                        int columnIndex6 = SqlUtil.getColumnIndex(statementSync, "business_billing_address_l2");
                        int columnIndex7 = SqlUtil.getColumnIndex(statementSync, "business_website");
                        int columnIndex8 = SqlUtil.getColumnIndex(statementSync, "last_invoice_number");
                        int columnIndex9 = SqlUtil.getColumnIndex(statementSync, "last_estimate_number");
                        int columnIndex10 = SqlUtil.getColumnIndex(statementSync, "business_logo");
                        int columnIndex11 = SqlUtil.getColumnIndex(statementSync, "is_default_logo");
                        int columnIndex12 = SqlUtil.getColumnIndex(statementSync, "default_due_days");
                        int columnIndex13 = SqlUtil.getColumnIndex(statementSync, "template");
                        int columnIndex14 = SqlUtil.getColumnIndex(statementSync, "paid_stamp_on_invoice");
                        int columnIndex15 = SqlUtil.getColumnIndex(statementSync, "approved_stamp_on_estimate");
                        int columnIndex16 = SqlUtil.getColumnIndex(statementSync, "created_on");
                        int columnIndex17 = SqlUtil.getColumnIndex(statementSync, "updated_on");
                        int columnIndex18 = SqlUtil.getColumnIndex(statementSync, "business_tax_name");
                        int columnIndex19 = SqlUtil.getColumnIndex(statementSync, "business_tax_id");
                        int columnIndex20 = SqlUtil.getColumnIndex(statementSync, "last_delivery_note_number");
                        int columnIndex21 = SqlUtil.getColumnIndex(statementSync, "last_expense_number");
                        int columnIndex22 = SqlUtil.getColumnIndex(statementSync, "currency_country");
                        int columnIndex23 = SqlUtil.getColumnIndex(statementSync, "country_code");
                        int columnIndex24 = SqlUtil.getColumnIndex(statementSync, "currency_code");
                        int columnIndex25 = SqlUtil.getColumnIndex(statementSync, "currency_symbol");
                        int columnIndex26 = SqlUtil.getColumnIndex(statementSync, "currency_format");
                        int columnIndex27 = SqlUtil.getColumnIndex(statementSync, "date_format");
                        int columnIndex28 = SqlUtil.getColumnIndex(statementSync, "decimal_digits");
                        int columnIndex29 = SqlUtil.getColumnIndex(statementSync, "date_format_pattern");
                        int columnIndex30 = SqlUtil.getColumnIndex(statementSync, "currency_format_pattern");
                        int columnIndex31 = SqlUtil.getColumnIndex(statementSync, "languageCode");
                        int columnIndex32 = SqlUtil.getColumnIndex(statementSync, "languageName");
                        // Holds last_expense_number. It starts as null and is replaced only when
                        // that column holds a value, so a row with SQL NULL there passes null to
                        // Business.
                        String str = null;
                        // Stays null when the query finds no row. That null is what execute
                        // returns to the caller in that case.
                        result = null;
                        // step is called only once, so the first returned row is used and any
                        // further matching rows are ignored. When no row matches, the block is
                        // skipped and result stays null.
                        if (statementSync.step()) {
                            long j2 = statementSync.getLong(columnIndex);
                            String textSync = statementSync.getText(columnIndex2);
                            String textSync2 = statementSync.getText(columnIndex3);
                            String textSync3 = statementSync.getText(columnIndex4);
                            String textSync4 = statementSync.getText(columnIndex5);
                            String textSync5 = statementSync.getText(columnIndex6);
                            String textSync6 = statementSync.getText(columnIndex7);
                            String textSync7 = statementSync.getText(columnIndex8);
                            String textSync8 = statementSync.getText(columnIndex9);
                            // business_logo may be SQL NULL. In that case the Business gets a null
                            // byte array instead of a blob read.
                            byte[] blob = statementSync.isNull(columnIndex10) ? null : statementSync.getBlob(columnIndex10);
                            // Flags are stored as integers and read as true for any nonzero value.
                            // For example, 1 gives true and 0 gives false. The same conversion is
                            // used for paid_stamp_on_invoice and approved_stamp_on_estimate.
                            boolean z = (int) statementSync.getLong(columnIndex11) != 0;
                            // default_due_days is read as a long and narrowed to int before it
                            // goes into Business.
                            int i = (int) statementSync.getLong(columnIndex12);
                            String templateText = statementSync.getText(columnIndex13);
                            TemplateConverter converter = this_executeAndTrace.converter;
                            // The template column is stored as text and parsed into a Template
                            // here. That parse runs inside the try, so a failure still closes the
                            // statement.
                            Template parseTemplate = TemplateConverter.parseTemplate(templateText);
                            boolean z2 = (int) statementSync.getLong(columnIndex14) != 0;
                            boolean z3 = (int) statementSync.getLong(columnIndex15) != 0;
                            // created_on and updated_on are passed on as raw long values, with no
                            // conversion.
                            long j3 = statementSync.getLong(columnIndex16);
                            long j4 = statementSync.getLong(columnIndex17);
                            // Only these four text columns (tax name, tax id, last delivery note
                            // number and last expense number) are null-checked. The business name,
                            // email, phone, address, website and last invoice and estimate numbers
                            // above are read directly.
                            String textSync9 = statementSync.isNull(columnIndex18) ? null : statementSync.getText(columnIndex18);
                            String textSync10 = statementSync.isNull(columnIndex19) ? null : statementSync.getText(columnIndex19);
                            String textSync11 = statementSync.isNull(columnIndex20) ? null : statementSync.getText(columnIndex20);
                            if (!statementSync.isNull(columnIndex21)) {
                                str = statementSync.getText(columnIndex21);
                            }
                            // The next nine columns, from currency_country to
                            // currency_format_pattern, make up CurrencyInfo. The three format and
                            // digit columns between them are narrowed from long to int.
                            String textSync12 = statementSync.getText(columnIndex22);
                            String textSync13 = statementSync.getText(columnIndex23);
                            String textSync14 = statementSync.getText(columnIndex24);
                            String textSync15 = statementSync.getText(columnIndex25);
                            int i2 = (int) statementSync.getLong(columnIndex26);
                            int i3 = (int) statementSync.getLong(columnIndex27);
                            int i4 = (int) statementSync.getLong(columnIndex28);
                            String textSync16 = statementSync.getText(columnIndex29);
                            String textSync17 = statementSync.getText(columnIndex30);
                            // The CurrencyInfo arguments follow the column order: country, country
                            // code, currency code, symbol, format, date format, decimal digits,
                            // date pattern, currency pattern.
                            CurrencyInfo currencyInfo = new CurrencyInfo(textSync12, textSync13, textSync14, textSync15, i2, i3, i4, textSync16, textSync17);
                            String textSync18 = statementSync.getText(columnIndex31);
                            String textSync19 = statementSync.getText(columnIndex32);
                            // languageCode and languageName are the last two columns the row
                            // reads. They pair into the LanguageInfo that goes into Business.
                            LanguageInfo languageInfo = new LanguageInfo(textSync18, textSync19);
                            // The Business constructor takes the id, currency and language first,
                            // then the remaining values in the order their columns were looked up.
                            // The later branches build their embedded Business with the same
                            // argument order.
                            result = new Business(j2, currencyInfo, languageInfo, textSync, textSync2, textSync3, textSync4, textSync5, textSync6, textSync7, textSync8, blob, z, i, parseTemplate, z2, z3, j3, j4, textSync9, textSync10, textSync11, str);
                        }
                    } finally {
                        // Runs whether the row was read, absent or failed to parse, so the
                        // statement is released before execute returns or rethrows.
                        statementSync.close();
                    }
                    // Either the Business built from the first matching row or null.
                    return result;
                }
                case 1: {
                    // In this branch the source must be an ExpenseItemConverters. Its converter
                    // field is read on every loop pass.
                    ExpenseItemConverters this_executeAndTrace2 = (ExpenseItemConverters) this.source;
                    long j5 = this.businessId;
                    DbConnection connection2 = (DbConnection) obj;
                    // Filters to the business's items whose is_predefined_hidden is 0 and sorts
                    // them by name, ignoring letter case. For example, "apple", "Banana" and
                    // "cherry" come out in that order, where a plain ascending sort would put
                    // "Banana" first.
                    DbStatement statementSync2 = connection2.prepare("SELECT * FROM expense_items WHERE item_business_id = ? AND is_predefined_hidden = 0 ORDER BY item_name COLLATE NOCASE ASC");
                    List arrayList;
                    try {
                        // Binds businessId to the item_business_id placeholder. The literal 0 in
                        // the hidden filter is part of the SQL text, not a bound value.
                        statementSync2.bindLong(1, j5);
                        // The indexes are resolved once and reused for every row of the loop
                        // below, rather than looked up again per row.
                        int columnIndex = SqlUtil.getColumnIndex(statementSync2, "item_id");
                        int columnIndex2 = SqlUtil.getColumnIndex(statementSync2, "item_business_id");
                        int columnIndex3 = SqlUtil.getColumnIndex(statementSync2, "item_name");
                        int columnIndex4 = SqlUtil.getColumnIndex(statementSync2, "item_cost");
                        int columnIndex5 = SqlUtil.getColumnIndex(statementSync2, "item_quantity");
                        int columnIndex6 = SqlUtil.getColumnIndex(statementSync2, "item_unit");
                        int columnIndex7 = SqlUtil.getColumnIndex(statementSync2, "item_tax_rate");
                        int columnIndex8 = SqlUtil.getColumnIndex(statementSync2, "item_description");
                        int columnIndex9 = SqlUtil.getColumnIndex(statementSync2, "item_amount");
                        int columnIndex10 = SqlUtil.getColumnIndex(statementSync2, "discount_amount");
                        int columnIndex11 = SqlUtil.getColumnIndex(statementSync2, "tax_amount");
                        int columnIndex12 = SqlUtil.getColumnIndex(statementSync2, "is_predefined");
                        int columnIndex13 = SqlUtil.getColumnIndex(statementSync2, "is_predefined_hidden");
                        int columnIndex14 = SqlUtil.getColumnIndex(statementSync2, "item_discount_value");
                        int columnIndex15 = SqlUtil.getColumnIndex(statementSync2, "item_discount_type");
                        // The list is created before any row is read, so a business with no
                        // visible items yields an empty list, not null.
                        arrayList = new ArrayList();
                        // Each step moves to the next row. The list keeps the NOCASE name order
                        // the query produced.
                        while (statementSync2.step()) {
                            // The discount value and type columns are combined into one Discount
                            // before the item itself is built. That Discount is attached last,
                            // through setItemDiscount.
                            String discountValue = statementSync2.getText(columnIndex14);
                            BigDecimalConverter converter = this_executeAndTrace2.converter;
                            BigDecimal parseBigDecimal = BigDecimalConverter.parseBigDecimal(discountValue);
                            // The discount type text is parsed through AttachmentConverters. The
                            // other branches use the same helper for their discount_type columns.
                            DiscountType discountType = AttachmentConverters.parseDiscountType(statementSync2.getText(columnIndex15));
                            Discount discount = new Discount(parseBigDecimal, discountType);
                            // ExpenseItem is filled through setters, in the order its columns were
                            // looked up, rather than through a constructor.
                            ExpenseItem expenseItem = new ExpenseItem();
                            expenseItem.setItemId(statementSync2.getLong(columnIndex));
                            expenseItem.setItemBusinessId(statementSync2.getLong(columnIndex2));
                            expenseItem.setItemName(statementSync2.getText(columnIndex3));
                            // Cost, quantity, tax rate, amount, discount amount and tax amount are
                            // stored as text. Each is parsed into a BigDecimal with the same
                            // converter, and none of them is null-checked first.
                            expenseItem.setItemCost(BigDecimalConverter.parseBigDecimal(statementSync2.getText(columnIndex4)));
                            expenseItem.setItemQuantity(BigDecimalConverter.parseBigDecimal(statementSync2.getText(columnIndex5)));
                            expenseItem.setItemUnit(statementSync2.getText(columnIndex6));
                            expenseItem.setItemTaxRate(BigDecimalConverter.parseBigDecimal(statementSync2.getText(columnIndex7)));
                            expenseItem.setItemDescription(statementSync2.getText(columnIndex8));
                            expenseItem.setItemAmount(BigDecimalConverter.parseBigDecimal(statementSync2.getText(columnIndex9)));
                            expenseItem.setItemDiscountAmount(BigDecimalConverter.parseBigDecimal(statementSync2.getText(columnIndex10)));
                            expenseItem.setItemTaxAmount(BigDecimalConverter.parseBigDecimal(statementSync2.getText(columnIndex11)));
                            // is_predefined is converted like the other flags, with any nonzero
                            // value meaning true.
                            expenseItem.setPredefined((int) statementSync2.getLong(columnIndex12) != 0);
                            // Rows reaching this point passed the is_predefined_hidden = 0 filter,
                            // so for them the stored value is zero and the flag is set to false.
                            expenseItem.setPredefinedHidden((int) statementSync2.getLong(columnIndex13) != 0);
                            expenseItem.setItemDiscount(discount);
                            // Items are appended in step order, so the list's order is the query's
                            // sort order.
                            arrayList.add(expenseItem);
                        }
                    } finally {
                        statementSync2.close();
                    }
                    // Returned after the finally block has closed the statement. The list may be
                    // empty but is never null.
                    return arrayList;
                }
                case 2: {
                    // In this branch the source must be a DeliveryNoteConverters. Its converter
                    // field is read just before the item list is parsed.
                    DeliveryNoteConverters this_executeAndTrace3 = (DeliveryNoteConverters) this.source;
                    long j8 = this.businessId;
                    DbConnection connection3 = (DbConnection) obj;
                    // Reads the recent delivery note for one business. That row carries its own
                    // columns plus flattened copies of the business, detail, client and signature
                    // data.
                    DbStatement statementSync3 = connection3.prepare("SELECT * FROM recent_delivery_note WHERE recent_delivery_note_business_id=?");
                    Object result;
                    try {
                        // As in the other branches, businessId is bound as the single placeholder,
                        // at index 1.
                        statementSync3.bindLong(1, j8);
                        // The 72 lookups fall into groups: the note's own columns, the business
                        // columns, the detail columns, the client columns and the signature
                        // columns. The reads below follow these groups in the same order.
                        int columnIndex = SqlUtil.getColumnIndex(statementSync3, "recent_delivery_note_business_id");
                        int columnIndex2 = SqlUtil.getColumnIndex(statementSync3, "delivery_note_id");
                        int columnIndex3 = SqlUtil.getColumnIndex(statementSync3, "invoice_id");
                        int columnIndex4 = SqlUtil.getColumnIndex(statementSync3, "item_list");
                        int columnIndex5 = SqlUtil.getColumnIndex(statementSync3, "terms_conditions_list");
                        int columnIndex6 = SqlUtil.getColumnIndex(statementSync3, "note_list");
                        int columnIndex7 = SqlUtil.getColumnIndex(statementSync3, "attachments");
                        int columnIndex8 = SqlUtil.getColumnIndex(statementSync3, "delivery_status");
                        int columnIndex9 = SqlUtil.getColumnIndex(statementSync3, "uuid");
                        int columnIndex10 = SqlUtil.getColumnIndex(statementSync3, "is_invoice_created");
                        int columnIndex11 = SqlUtil.getColumnIndex(statementSync3, "export_count");
                        int columnIndex12 = SqlUtil.getColumnIndex(statementSync3, "is_archived");
                        int columnIndex13 = SqlUtil.getColumnIndex(statementSync3, "archived_on");
                        int columnIndex14 = SqlUtil.getColumnIndex(statementSync3, "business_id");
                        int columnIndex15 = SqlUtil.getColumnIndex(statementSync3, "business_name");
                        int columnIndex16 = SqlUtil.getColumnIndex(statementSync3, "business_email");
                        int columnIndex17 = SqlUtil.getColumnIndex(statementSync3, "business_phone");
                        int columnIndex18 = SqlUtil.getColumnIndex(statementSync3, "business_billing_address_l1");
                        int columnIndex19 = SqlUtil.getColumnIndex(statementSync3, "business_billing_address_l2");
                        int columnIndex20 = SqlUtil.getColumnIndex(statementSync3, "business_website");
                        int columnIndex21 = SqlUtil.getColumnIndex(statementSync3, "last_invoice_number");
                        int columnIndex22 = SqlUtil.getColumnIndex(statementSync3, "last_estimate_number");
                        int columnIndex23 = SqlUtil.getColumnIndex(statementSync3, "business_logo");
                        int columnIndex24 = SqlUtil.getColumnIndex(statementSync3, "is_default_logo");
                        int columnIndex25 = SqlUtil.getColumnIndex(statementSync3, "default_due_days");
                        int columnIndex26 = SqlUtil.getColumnIndex(statementSync3, "template");
                        int columnIndex27 = SqlUtil.getColumnIndex(statementSync3, "paid_stamp_on_invoice");
                        int columnIndex28 = SqlUtil.getColumnIndex(statementSync3, "approved_stamp_on_estimate");
                        int columnIndex29 = SqlUtil.getColumnIndex(statementSync3, "created_on");
                        int columnIndex30 = SqlUtil.getColumnIndex(statementSync3, "updated_on");
                        int columnIndex31 = SqlUtil.getColumnIndex(statementSync3, "business_tax_name");
                        int columnIndex32 = SqlUtil.getColumnIndex(statementSync3, "business_tax_id");
                        int columnIndex33 = SqlUtil.getColumnIndex(statementSync3, "last_delivery_note_number");
                        int columnIndex34 = SqlUtil.getColumnIndex(statementSync3, "last_expense_number");
                        int columnIndex35 = SqlUtil.getColumnIndex(statementSync3, "currency_country");
                        int columnIndex36 = SqlUtil.getColumnIndex(statementSync3, "country_code");
                        int columnIndex37 = SqlUtil.getColumnIndex(statementSync3, "currency_code");
                        int columnIndex38 = SqlUtil.getColumnIndex(statementSync3, "currency_symbol");
                        int columnIndex39 = SqlUtil.getColumnIndex(statementSync3, "currency_format");
                        int columnIndex40 = SqlUtil.getColumnIndex(statementSync3, "date_format");
                        int columnIndex41 = SqlUtil.getColumnIndex(statementSync3, "decimal_digits");
                        int columnIndex42 = SqlUtil.getColumnIndex(statementSync3, "date_format_pattern");
                        int columnIndex43 = SqlUtil.getColumnIndex(statementSync3, "currency_format_pattern");
                        int columnIndex44 = SqlUtil.getColumnIndex(statementSync3, "languageCode");
                        int columnIndex45 = SqlUtil.getColumnIndex(statementSync3, "languageName");
                        int columnIndex46 = SqlUtil.getColumnIndex(statementSync3, "delivery_note_number");
                        int columnIndex47 = SqlUtil.getColumnIndex(statementSync3, "delivery_note_issue_date");
                        int columnIndex48 = SqlUtil.getColumnIndex(statementSync3, "delivery_note_created_on");
                        int columnIndex49 = SqlUtil.getColumnIndex(statementSync3, "delivery_note_updated_on");
                        int columnIndex50 = SqlUtil.getColumnIndex(statementSync3, "delivery_note_due_days");
                        int columnIndex51 = SqlUtil.getColumnIndex(statementSync3, "delivery_note_due_date");
                        int columnIndex52 = SqlUtil.getColumnIndex(statementSync3, "delivery_note_po_number");
                        int columnIndex53 = SqlUtil.getColumnIndex(statementSync3, "delivery_note_title");
                        int columnIndex54 = SqlUtil.getColumnIndex(statementSync3, "delivery_note_title_for_number");
                        int columnIndex55 = SqlUtil.getColumnIndex(statementSync3, "delivery_note_to_label");
                        int columnIndex56 = SqlUtil.getColumnIndex(statementSync3, "client_id");
                        int columnIndex57 = SqlUtil.getColumnIndex(statementSync3, "client_business_id");
                        int columnIndex58 = SqlUtil.getColumnIndex(statementSync3, "client_name");
                        int columnIndex59 = SqlUtil.getColumnIndex(statementSync3, "client_email");
                        int columnIndex60 = SqlUtil.getColumnIndex(statementSync3, "client_phone");
                        int columnIndex61 = SqlUtil.getColumnIndex(statementSync3, "client_billing_address_l1");
                        int columnIndex62 = SqlUtil.getColumnIndex(statementSync3, "client_billing_address_l2");
                        int columnIndex63 = SqlUtil.getColumnIndex(statementSync3, "client_shipping_address_l1");
                        int columnIndex64 = SqlUtil.getColumnIndex(statementSync3, "client_shipping_address_l2");
                        int columnIndex65 = SqlUtil.getColumnIndex(statementSync3, "client_detail");
                        int columnIndex66 = SqlUtil.getColumnIndex(statementSync3, "client_tax_name");
                        int columnIndex67 = SqlUtil.getColumnIndex(statementSync3, "client_tax_id");
                        int columnIndex68 = SqlUtil.getColumnIndex(statementSync3, "signature_id");
                        int columnIndex69 = SqlUtil.getColumnIndex(statementSync3, "signature_business_id");
                        int columnIndex70 = SqlUtil.getColumnIndex(statementSync3, "signature_data");
                        int columnIndex71 = SqlUtil.getColumnIndex(statementSync3, "make_auto_bold");
                        int columnIndex72 = SqlUtil.getColumnIndex(statementSync3, "created_at");
                        // Stays null when the business has no recent delivery note row.
                        result = null;
                        // Only the first matching row is turned into a RecentDeliveryNote. Any
                        // further rows are not read.
                        if (statementSync3.step()) {
                            long j9 = statementSync3.getLong(columnIndex);
                            long j10 = statementSync3.getLong(columnIndex2);
                            // invoice_id is the only nullable long here. It is boxed into a Long,
                            // so SQL NULL becomes null rather than a number.
                            Long valueOf = statementSync3.isNull(columnIndex3) ? null : Long.valueOf(statementSync3.getLong(columnIndex3));
                            String text = statementSync3.getText(columnIndex4);
                            ItemListConverter converter = this_executeAndTrace3.converter;
                            // The item list is kept in the row as text and parsed into a List
                            // before the object is built.
                            List itemList = Converters.parseItemList(text);
                            // terms_conditions_list is passed straight to its parser, while
                            // note_list and attachments are first checked for SQL NULL and passed
                            // as null.
                            List termsConditionsList = ListConverters.parseTermsConditions(statementSync3.getText(columnIndex5));
                            List noteList = NoteConverters.getNoteList(statementSync3.isNull(columnIndex6) ? null : statementSync3.getText(columnIndex6));
                            List attachments = AttachmentConverters.getAttachments(statementSync3.isNull(columnIndex7) ? null : statementSync3.getText(columnIndex7));
                            // delivery_status text is mapped to the DeliveryNote.DeliveryStatus
                            // type through its own converter.
                            DeliveryNote.DeliveryStatus deliveryStatus = DeliveryStatusConverter.deliveryStatus(statementSync3.getText(columnIndex8));
                            String text2 = statementSync3.getText(columnIndex9);
                            // is_invoice_created and is_archived use nonzero-means-true.
                            // export_count is narrowed to int, and archived_on stays a raw long.
                            boolean z6 = (int) statementSync3.getLong(columnIndex10) != 0;
                            int i16 = (int) statementSync3.getLong(columnIndex11);
                            boolean z7 = (int) statementSync3.getLong(columnIndex12) != 0;
                            long j11 = statementSync3.getLong(columnIndex13);
                            // The embedded business takes its id from this row's business_id
                            // column, not from the businessId field bound to the query.
                            long j19 = statementSync3.getLong(columnIndex14);
                            String textSync = statementSync3.getText(columnIndex15);
                            String textSync2 = statementSync3.getText(columnIndex16);
                            String textSync3 = statementSync3.getText(columnIndex17);
                            String textSync4 = statementSync3.getText(columnIndex18);
                            String textSync5 = statementSync3.getText(columnIndex19);
                            String textSync6 = statementSync3.getText(columnIndex20);
                            String textSync7 = statementSync3.getText(columnIndex21);
                            String textSync8 = statementSync3.getText(columnIndex22);
                            // The embedded logo follows the same rule as the standalone business
                            // query: SQL NULL gives a null array.
                            byte[] blob = statementSync3.isNull(columnIndex23) ? null : statementSync3.getBlob(columnIndex23);
                            boolean z = (int) statementSync3.getLong(columnIndex24) != 0;
                            int i = (int) statementSync3.getLong(columnIndex25);
                            // The template column is parsed through TemplateConverter here as
                            // well, inside the try, so a parse failure still closes the statement.
                            Template parseTemplate = TemplateConverter.parseTemplate(statementSync3.getText(columnIndex26));
                            boolean z2 = (int) statementSync3.getLong(columnIndex27) != 0;
                            boolean z3 = (int) statementSync3.getLong(columnIndex28) != 0;
                            long j3 = statementSync3.getLong(columnIndex29);
                            long j4 = statementSync3.getLong(columnIndex30);
                            // The same four business text columns as in the businesses query are
                            // null-checked here.
                            String textSync9 = statementSync3.isNull(columnIndex31) ? null : statementSync3.getText(columnIndex31);
                            String textSync10 = statementSync3.isNull(columnIndex32) ? null : statementSync3.getText(columnIndex32);
                            String textSync11 = statementSync3.isNull(columnIndex33) ? null : statementSync3.getText(columnIndex33);
                            String textSync12 = statementSync3.isNull(columnIndex34) ? null : statementSync3.getText(columnIndex34);
                            String textSync13 = statementSync3.getText(columnIndex35);
                            String textSync14 = statementSync3.getText(columnIndex36);
                            String textSync15 = statementSync3.getText(columnIndex37);
                            String textSync16 = statementSync3.getText(columnIndex38);
                            int i2 = (int) statementSync3.getLong(columnIndex39);
                            int i3 = (int) statementSync3.getLong(columnIndex40);
                            int i4 = (int) statementSync3.getLong(columnIndex41);
                            String textSync17 = statementSync3.getText(columnIndex42);
                            String textSync18 = statementSync3.getText(columnIndex43);
                            // The embedded currency is built from the same nine column names, in
                            // the same order, as in the businesses query.
                            CurrencyInfo currencyInfo = new CurrencyInfo(textSync13, textSync14, textSync15, textSync16, i2, i3, i4, textSync17, textSync18);
                            String textSync19 = statementSync3.getText(columnIndex44);
                            String textSync20 = statementSync3.getText(columnIndex45);
                            LanguageInfo languageInfo = new LanguageInfo(textSync19, textSync20);
                            // The argument order matches the Business built from the businesses
                            // table. The embedded copy is then handed to the RecentDeliveryNote
                            // below.
                            Business business = new Business(j19, currencyInfo, languageInfo, textSync, textSync2, textSync3, textSync4, textSync5, textSync6, textSync7, textSync8, blob, z, i, parseTemplate, z2, z3, j3, j4, textSync9, textSync10, textSync11, textSync12);
                            // The ten detail columns become a DetailInfo. These are the number,
                            // issue date, created and updated times, due days narrowed to int, due
                            // date, PO number, title, and two nullable labels.
                            String text3 = statementSync3.getText(columnIndex46);
                            long j12 = statementSync3.getLong(columnIndex47);
                            long j13 = statementSync3.getLong(columnIndex48);
                            long j14 = statementSync3.getLong(columnIndex49);
                            int i17 = (int) statementSync3.getLong(columnIndex50);
                            long j15 = statementSync3.getLong(columnIndex51);
                            String textSync21 = statementSync3.getText(columnIndex52);
                            String textSync22 = statementSync3.getText(columnIndex53);
                            String textSync23 = statementSync3.isNull(columnIndex54) ? null : statementSync3.getText(columnIndex54);
                            String textSync24 = statementSync3.isNull(columnIndex55) ? null : statementSync3.getText(columnIndex55);
                            DetailInfo detailInfo = new DetailInfo(text3, j12, j13, j14, i17, j15, textSync21, textSync22, textSync23, textSync24);
                            // The client is filled through setters. Only its tax name and tax id
                            // are null-checked, and every other client text column is read
                            // directly.
                            Client client = new Client();
                            client.setClientId(statementSync3.getLong(columnIndex56));
                            client.setClientBusinessId(statementSync3.getLong(columnIndex57));
                            client.setClientName(statementSync3.getText(columnIndex58));
                            client.setClientEmail(statementSync3.getText(columnIndex59));
                            client.setClientPhone(statementSync3.getText(columnIndex60));
                            client.setClientBillingAddressL1(statementSync3.getText(columnIndex61));
                            client.setClientBillingAddressL2(statementSync3.getText(columnIndex62));
                            client.setClientShippingAddressL1(statementSync3.getText(columnIndex63));
                            client.setClientShippingAddressL2(statementSync3.getText(columnIndex64));
                            client.setClientDetail(statementSync3.getText(columnIndex65));
                            client.setClientTaxName(statementSync3.isNull(columnIndex66) ? null : statementSync3.getText(columnIndex66));
                            client.setClientTaxId(statementSync3.isNull(columnIndex67) ? null : statementSync3.getText(columnIndex67));
                            // A signature exists when any of its columns is set
                            Signature signature = null;
                            // Once any one of the five signature columns is non-null, all five are
                            // read as they stand, without their own null checks. For example, a
                            // row with only created_at set still produces a Signature.
                            if (!statementSync3.isNull(columnIndex68) || !statementSync3.isNull(columnIndex69) || !statementSync3.isNull(columnIndex70) || !statementSync3.isNull(columnIndex71) || !statementSync3.isNull(columnIndex72)) {
                                signature = new Signature(statementSync3.getLong(columnIndex68), statementSync3.getLong(columnIndex69), statementSync3.getBlob(columnIndex70), (int) statementSync3.getLong(columnIndex71) != 0, statementSync3.getLong(columnIndex72));
                            }
                            // The constructor takes the row's ids first, then the embedded
                            // objects, then the lists, status, uuid and flags. The nullable
                            // invoice id stays a Long in third position.
                            result = new RecentDeliveryNote(j9, j10, valueOf, business, detailInfo, client, signature, itemList, termsConditionsList, noteList, attachments, deliveryStatus, text2, z6, i16, z7, j11);
                        }
                    } finally {
                        // Closed in finally, so a failure in any of the parsers above still
                        // releases the statement.
                        statementSync3.close();
                    }
                    // Either the RecentDeliveryNote or null when no row matched.
                    return result;
                }
                case 3: {
                    // In this branch the source must be an EstimateConverters. Its converter field
                    // is read just before the item list is parsed.
                    EstimateConverters this_executeAndTrace4 = (EstimateConverters) this.source;
                    long j15 = this.businessId;
                    DbConnection connection4 = (DbConnection) obj;
                    // Reads the recent estimate for one business. As with delivery notes, the row
                    // flattens the business, detail, client, discount and signature data into its
                    // own columns.
                    DbStatement statementSync4 = connection4.prepare("SELECT * FROM recent_estimate WHERE recent_estimate_business_id=?");
                    RecentEstimate result;
                    try {
                        statementSync4.bindLong(1, j15);
                        // The 82 lookups group as estimate columns, business columns, detail
                        // columns, client columns, discount columns and signature columns. The
                        // reads follow the same grouping.
                        int columnIndex = SqlUtil.getColumnIndex(statementSync4, "recent_estimate_business_id");
                        int columnIndex2 = SqlUtil.getColumnIndex(statementSync4, "estimate_id");
                        int columnIndex3 = SqlUtil.getColumnIndex(statementSync4, "item_list");
                        int columnIndex4 = SqlUtil.getColumnIndex(statementSync4, "subtotal_amount");
                        int columnIndex5 = SqlUtil.getColumnIndex(statementSync4, "total_amount");
                        int columnIndex6 = SqlUtil.getColumnIndex(statementSync4, "total_tax_amount");
                        int columnIndex7 = SqlUtil.getColumnIndex(statementSync4, "total_discount_amount");
                        int columnIndex8 = SqlUtil.getColumnIndex(statementSync4, "total_shipping_amount");
                        int columnIndex9 = SqlUtil.getColumnIndex(statementSync4, "tax_list");
                        int columnIndex10 = SqlUtil.getColumnIndex(statementSync4, "payment_method_list");
                        int columnIndex11 = SqlUtil.getColumnIndex(statementSync4, "terms_conditions_list");
                        int columnIndex12 = SqlUtil.getColumnIndex(statementSync4, "estimate_status");
                        int columnIndex13 = SqlUtil.getColumnIndex(statementSync4, "is_invoice_created");
                        int columnIndex14 = SqlUtil.getColumnIndex(statementSync4, "export_count");
                        int columnIndex15 = SqlUtil.getColumnIndex(statementSync4, "attachments");
                        int columnIndex16 = SqlUtil.getColumnIndex(statementSync4, "uuid");
                        int columnIndex17 = SqlUtil.getColumnIndex(statementSync4, "round_off_amount");
                        int columnIndex18 = SqlUtil.getColumnIndex(statementSync4, "round_off_method");
                        int columnIndex19 = SqlUtil.getColumnIndex(statementSync4, "is_archived");
                        int columnIndex20 = SqlUtil.getColumnIndex(statementSync4, "archived_on");
                        int columnIndex21 = SqlUtil.getColumnIndex(statementSync4, "note_list");
                        int columnIndex22 = SqlUtil.getColumnIndex(statementSync4, "business_id");
                        int columnIndex23 = SqlUtil.getColumnIndex(statementSync4, "business_name");
                        int columnIndex24 = SqlUtil.getColumnIndex(statementSync4, "business_email");
                        int columnIndex25 = SqlUtil.getColumnIndex(statementSync4, "business_phone");
                        int columnIndex26 = SqlUtil.getColumnIndex(statementSync4, "business_billing_address_l1");
                        int columnIndex27 = SqlUtil.getColumnIndex(statementSync4, "business_billing_address_l2");
                        int columnIndex28 = SqlUtil.getColumnIndex(statementSync4, "business_website");
                        int columnIndex29 = SqlUtil.getColumnIndex(statementSync4, "last_invoice_number");
                        int columnIndex30 = SqlUtil.getColumnIndex(statementSync4, "last_estimate_number");
                        int columnIndex31 = SqlUtil.getColumnIndex(statementSync4, "business_logo");
                        int columnIndex32 = SqlUtil.getColumnIndex(statementSync4, "is_default_logo");
                        int columnIndex33 = SqlUtil.getColumnIndex(statementSync4, "default_due_days");
                        int columnIndex34 = SqlUtil.getColumnIndex(statementSync4, "template");
                        int columnIndex35 = SqlUtil.getColumnIndex(statementSync4, "paid_stamp_on_invoice");
                        int columnIndex36 = SqlUtil.getColumnIndex(statementSync4, "approved_stamp_on_estimate");
                        int columnIndex37 = SqlUtil.getColumnIndex(statementSync4, "created_on");
                        int columnIndex38 = SqlUtil.getColumnIndex(statementSync4, "updated_on");
                        int columnIndex39 = SqlUtil.getColumnIndex(statementSync4, "business_tax_name");
                        int columnIndex40 = SqlUtil.getColumnIndex(statementSync4, "business_tax_id");
                        int columnIndex41 = SqlUtil.getColumnIndex(statementSync4, "last_delivery_note_number");
                        int columnIndex42 = SqlUtil.getColumnIndex(statementSync4, "last_expense_number");
                        int columnIndex43 = SqlUtil.getColumnIndex(statementSync4, "currency_country");
                        int columnIndex44 = SqlUtil.getColumnIndex(statementSync4, "country_code");
                        int columnIndex45 = SqlUtil.getColumnIndex(statementSync4, "currency_code");
                        int columnIndex46 = SqlUtil.getColumnIndex(statementSync4, "currency_symbol");
                        int columnIndex47 = SqlUtil.getColumnIndex(statementSync4, "currency_format");
                        int columnIndex48 = SqlUtil.getColumnIndex(statementSync4, "date_format");
                        int columnIndex49 = SqlUtil.getColumnIndex(statementSync4, "decimal_digits");
                        int columnIndex50 = SqlUtil.getColumnIndex(statementSync4, "date_format_pattern");
                        int columnIndex51 = SqlUtil.getColumnIndex(statementSync4, "currency_format_pattern");
                        int columnIndex52 = SqlUtil.getColumnIndex(statementSync4, "languageCode");
                        int columnIndex53 = SqlUtil.getColumnIndex(statementSync4, "languageName");
                        int columnIndex54 = SqlUtil.getColumnIndex(statementSync4, "estimate_number");
                        int columnIndex55 = SqlUtil.getColumnIndex(statementSync4, "estimate_issue_date");
                        int columnIndex56 = SqlUtil.getColumnIndex(statementSync4, "estimate_created_on");
                        int columnIndex57 = SqlUtil.getColumnIndex(statementSync4, "estimate_updated_on");
                        int columnIndex58 = SqlUtil.getColumnIndex(statementSync4, "estimate_due_days");
                        int columnIndex59 = SqlUtil.getColumnIndex(statementSync4, "estimate_due_date");
                        int columnIndex60 = SqlUtil.getColumnIndex(statementSync4, "estimate_po_number");
                        int columnIndex61 = SqlUtil.getColumnIndex(statementSync4, "estimate_title");
                        int columnIndex62 = SqlUtil.getColumnIndex(statementSync4, "estimate_title_for_number");
                        int columnIndex63 = SqlUtil.getColumnIndex(statementSync4, "estimate_to_label");
                        int columnIndex64 = SqlUtil.getColumnIndex(statementSync4, "client_id");
                        int columnIndex65 = SqlUtil.getColumnIndex(statementSync4, "client_business_id");
                        int columnIndex66 = SqlUtil.getColumnIndex(statementSync4, "client_name");
                        int columnIndex67 = SqlUtil.getColumnIndex(statementSync4, "client_email");
                        int columnIndex68 = SqlUtil.getColumnIndex(statementSync4, "client_phone");
                        int columnIndex69 = SqlUtil.getColumnIndex(statementSync4, "client_billing_address_l1");
                        int columnIndex70 = SqlUtil.getColumnIndex(statementSync4, "client_billing_address_l2");
                        int columnIndex71 = SqlUtil.getColumnIndex(statementSync4, "client_shipping_address_l1");
                        int columnIndex72 = SqlUtil.getColumnIndex(statementSync4, "client_shipping_address_l2");
                        int columnIndex73 = SqlUtil.getColumnIndex(statementSync4, "client_detail");
                        int columnIndex74 = SqlUtil.getColumnIndex(statementSync4, "client_tax_name");
                        int columnIndex75 = SqlUtil.getColumnIndex(statementSync4, "client_tax_id");
                        int columnIndex76 = SqlUtil.getColumnIndex(statementSync4, "discount_value");
                        int columnIndex77 = SqlUtil.getColumnIndex(statementSync4, "discount_type");
                        int columnIndex78 = SqlUtil.getColumnIndex(statementSync4, "signature_id");
                        int columnIndex79 = SqlUtil.getColumnIndex(statementSync4, "signature_business_id");
                        int columnIndex80 = SqlUtil.getColumnIndex(statementSync4, "signature_data");
                        int columnIndex81 = SqlUtil.getColumnIndex(statementSync4, "make_auto_bold");
                        int columnIndex82 = SqlUtil.getColumnIndex(statementSync4, "created_at");
                        // result is typed as RecentEstimate here, unlike the Object used in the
                        // other single-row branches, and stays null when no row matches.
                        result = null;
                        // Only the first matching row is read.
                        if (statementSync4.step()) {
                            long j16 = statementSync4.getLong(columnIndex);
                            long j17 = statementSync4.getLong(columnIndex2);
                            String text4 = statementSync4.getText(columnIndex3);
                            ItemListConverter converter = this_executeAndTrace4.converter;
                            // The item list text is parsed first, then the five stored totals.
                            List itemList2 = Converters.parseItemList(text4);
                            // The subtotal, total, tax, discount and shipping amounts are each
                            // parsed from text without a null check.
                            BigDecimal subTotalAmount = BigDecimalConverter.parseBigDecimal(statementSync4.getText(columnIndex4));
                            BigDecimal totalAmount = BigDecimalConverter.parseBigDecimal(statementSync4.getText(columnIndex5));
                            BigDecimal totalTaxAmount = BigDecimalConverter.parseBigDecimal(statementSync4.getText(columnIndex6));
                            BigDecimal totalDiscountAmount = BigDecimalConverter.parseBigDecimal(statementSync4.getText(columnIndex7));
                            BigDecimal totalShippingAmount = BigDecimalConverter.parseBigDecimal(statementSync4.getText(columnIndex8));
                            // The tax, payment method and terms lists are each parsed from their
                            // own text column, with no null check before parsing.
                            List taxList = ListConverters.parseTaxList(statementSync4.getText(columnIndex9));
                            List paymentMethodList = PaymentMethodConverter.parsePaymentMethods(statementSync4.getText(columnIndex10));
                            List termsConditionsList2 = ListConverters.parseTermsConditions(statementSync4.getText(columnIndex11));
                            // estimate_status text is mapped to Estimate.EstimateStatus through
                            // its own converter.
                            Estimate.EstimateStatus estimateStatus = EstimateStatusConverter.getEstimateStatus(statementSync4.getText(columnIndex12));
                            boolean z8 = (int) statementSync4.getLong(columnIndex13) != 0;
                            int i18 = (int) statementSync4.getLong(columnIndex14);
                            // attachments, uuid, round_off_amount and round_off_method are the
                            // nullable estimate columns. Each turns SQL NULL into a null argument,
                            // either for its parser or for the constructor itself.
                            List attachments2 = AttachmentConverters.getAttachments(statementSync4.isNull(columnIndex15) ? null : statementSync4.getText(columnIndex15));
                            String textSync20 = statementSync4.isNull(columnIndex16) ? null : statementSync4.getText(columnIndex16);
                            // For a row with no round_off_amount, the parser receives null rather
                            // than text. Its result is passed on as is.
                            BigDecimal createRoundOffAmount = BigDecimalConverter.parseBigDecimal(statementSync4.isNull(columnIndex17) ? null : statementSync4.getText(columnIndex17));
                            // The round-off method is mapped through NoteConverters, the same
                            // helper that parses note_list.
                            RoundOffMethod roundOffMethod = NoteConverters.getRoundOffMethod(statementSync4.isNull(columnIndex18) ? null : statementSync4.getText(columnIndex18));
                            boolean z9 = (int) statementSync4.getLong(columnIndex19) != 0;
                            // archived_on is kept as a raw long alongside the is_archived flag
                            // read just before it.
                            long j18 = statementSync4.getLong(columnIndex20);
                            List noteList2 = NoteConverters.getNoteList(statementSync4.isNull(columnIndex21) ? null : statementSync4.getText(columnIndex21));
                            // As for delivery notes, the embedded business id comes from this
                            // row's business_id column.
                            long j19 = statementSync4.getLong(columnIndex22);
                            String textSync21 = statementSync4.getText(columnIndex23);
                            String textSync22 = statementSync4.getText(columnIndex24);
                            String textSync23 = statementSync4.getText(columnIndex25);
                            String textSync24 = statementSync4.getText(columnIndex26);
                            String textSync25 = statementSync4.getText(columnIndex27);
                            String textSync26 = statementSync4.getText(columnIndex28);
                            String textSync27 = statementSync4.getText(columnIndex29);
                            String textSync28 = statementSync4.getText(columnIndex30);
                            // A null business_logo gives a null array, as in the other queries.
                            byte[] blob2 = statementSync4.isNull(columnIndex31) ? null : statementSync4.getBlob(columnIndex31);
                            boolean z3 = (int) statementSync4.getLong(columnIndex32) != 0;
                            int i1 = (int) statementSync4.getLong(columnIndex33);
                            // The template column is parsed into the embedded business's Template
                            // here.
                            Template parseTemplate = TemplateConverter.parseTemplate(statementSync4.getText(columnIndex34));
                            boolean z4 = (int) statementSync4.getLong(columnIndex35) != 0;
                            boolean z5 = (int) statementSync4.getLong(columnIndex36) != 0;
                            long j4 = statementSync4.getLong(columnIndex37);
                            long j5 = statementSync4.getLong(columnIndex38);
                            // The same four business text columns as elsewhere are the only
                            // null-checked ones in this group.
                            String textSync10 = statementSync4.isNull(columnIndex39) ? null : statementSync4.getText(columnIndex39);
                            String textSync11 = statementSync4.isNull(columnIndex40) ? null : statementSync4.getText(columnIndex40);
                            String textSync12 = statementSync4.isNull(columnIndex41) ? null : statementSync4.getText(columnIndex41);
                            String textSync13 = statementSync4.isNull(columnIndex42) ? null : statementSync4.getText(columnIndex42);
                            String textSync14 = statementSync4.getText(columnIndex43);
                            String textSync15 = statementSync4.getText(columnIndex44);
                            String textSync16 = statementSync4.getText(columnIndex45);
                            String textSync17 = statementSync4.getText(columnIndex46);
                            int i2 = (int) statementSync4.getLong(columnIndex47);
                            int i3 = (int) statementSync4.getLong(columnIndex48);
                            int i4 = (int) statementSync4.getLong(columnIndex49);
                            String textSync18 = statementSync4.getText(columnIndex50);
                            String textSync19 = statementSync4.getText(columnIndex51);
                            // The currency arguments again follow the nine currency columns in
                            // order.
                            CurrencyInfo currencyInfo = new CurrencyInfo(textSync14, textSync15, textSync16, textSync17, i2, i3, i4, textSync18, textSync19);
                            String languageCode = statementSync4.getText(columnIndex52);
                            String languageName = statementSync4.getText(columnIndex53);
                            LanguageInfo languageInfo = new LanguageInfo(languageCode, languageName);
                            // Built with the same argument order as every other Business in this
                            // class.
                            Business business = new Business(j19, currencyInfo, languageInfo, textSync21, textSync22, textSync23, textSync24, textSync25, textSync26, textSync27, textSync28, blob2, z3, i1, parseTemplate, z4, z5, j4, j5, textSync10, textSync11, textSync12, textSync13);
                            // The estimate's detail columns follow the same ten-column shape as
                            // the delivery note's, so both build a DetailInfo the same way.
                            String text5 = statementSync4.getText(columnIndex54);
                            long j20 = statementSync4.getLong(columnIndex55);
                            long j21 = statementSync4.getLong(columnIndex56);
                            long j22 = statementSync4.getLong(columnIndex57);
                            int i19 = (int) statementSync4.getLong(columnIndex58);
                            long j23 = statementSync4.getLong(columnIndex59);
                            String textSync29 = statementSync4.getText(columnIndex60);
                            String textSync30 = statementSync4.getText(columnIndex61);
                            String textSync31 = statementSync4.isNull(columnIndex62) ? null : statementSync4.getText(columnIndex62);
                            String textSync32 = statementSync4.isNull(columnIndex63) ? null : statementSync4.getText(columnIndex63);
                            DetailInfo detailInfo2 = new DetailInfo(text5, j20, j21, j22, i19, j23, textSync29, textSync30, textSync31, textSync32);
                            // The client is filled through setters. Only its tax name and tax id
                            // may be null.
                            Client client2 = new Client();
                            client2.setClientId(statementSync4.getLong(columnIndex64));
                            client2.setClientBusinessId(statementSync4.getLong(columnIndex65));
                            client2.setClientName(statementSync4.getText(columnIndex66));
                            client2.setClientEmail(statementSync4.getText(columnIndex67));
                            client2.setClientPhone(statementSync4.getText(columnIndex68));
                            client2.setClientBillingAddressL1(statementSync4.getText(columnIndex69));
                            client2.setClientBillingAddressL2(statementSync4.getText(columnIndex70));
                            client2.setClientShippingAddressL1(statementSync4.getText(columnIndex71));
                            client2.setClientShippingAddressL2(statementSync4.getText(columnIndex72));
                            client2.setClientDetail(statementSync4.getText(columnIndex73));
                            client2.setClientTaxName(statementSync4.isNull(columnIndex74) ? null : statementSync4.getText(columnIndex74));
                            client2.setClientTaxId(statementSync4.isNull(columnIndex75) ? null : statementSync4.getText(columnIndex75));
                            // Estimates carry a document-level discount made from discount_value
                            // and discount_type. Neither column is null-checked before parsing.
                            BigDecimal discountValue = BigDecimalConverter.parseBigDecimal(statementSync4.getText(columnIndex76));
                            DiscountType discountType = AttachmentConverters.parseDiscountType(statementSync4.getText(columnIndex77));
                            Discount discount = new Discount(discountValue, discountType);
                            Signature signature;
                            // This is the same rule as for delivery notes, written the other way
                            // round: the signature is null only when all five columns are null.
                            // Otherwise all five are read without their own checks.
                            if (statementSync4.isNull(columnIndex78) && statementSync4.isNull(columnIndex79) && statementSync4.isNull(columnIndex80) && statementSync4.isNull(columnIndex81) && statementSync4.isNull(columnIndex82)) {
                                signature = null;
                            } else {
                                signature = new Signature(statementSync4.getLong(columnIndex78), statementSync4.getLong(columnIndex79), statementSync4.getBlob(columnIndex80), (int) statementSync4.getLong(columnIndex81) != 0, statementSync4.getLong(columnIndex82));
                            }
                            // The constructor takes the ids, embedded objects, items, totals,
                            // lists, status and flags, then the nullable fields and notes last.
                            // Its argument order must follow this sequence.
                            result = new RecentEstimate(j16, j17, business, detailInfo2, client2, discount, signature, itemList2, subTotalAmount, totalAmount, totalTaxAmount, totalDiscountAmount, totalShippingAmount, taxList, paymentMethodList, termsConditionsList2, estimateStatus, z8, i18, attachments2, textSync20, createRoundOffAmount, roundOffMethod, z9, j18, noteList2);
                        }
                    } finally {
                        // Closed whether or not a row was found or parsed.
                        statementSync4.close();
                    }
                    // Either the RecentEstimate or null when no row matched.
                    return result;
                }
                case 4: {
                    // In this branch the source must be an InvoiceConverters. Its converter field
                    // is read while the embedded business is built.
                    InvoiceConverters this_executeAndTrace5 = (InvoiceConverters) this.source;
                    long j24 = this.businessId;
                    DbConnection connection5 = (DbConnection) obj;
                    // Reads the recent invoice for one business, a single wide row with the
                    // business, detail, client, discount and signature data flattened into it.
                    DbStatement statementSync5 = connection5.prepare("SELECT * FROM recent_invoice WHERE recent_invoice_business_id=?");
                    Object result;
                    try {
                        statementSync5.bindLong(1, j24);
                        // The 85 lookups group as invoice columns, business columns, detail
                        // columns, client columns, discount columns and signature columns.
                        int columnIndex = SqlUtil.getColumnIndex(statementSync5, "recent_invoice_business_id");
                        int columnIndex2 = SqlUtil.getColumnIndex(statementSync5, "invoice_id");
                        int columnIndex3 = SqlUtil.getColumnIndex(statementSync5, "item_list");
                        int columnIndex4 = SqlUtil.getColumnIndex(statementSync5, "subtotal_amount");
                        int columnIndex5 = SqlUtil.getColumnIndex(statementSync5, "total_amount");
                        int columnIndex6 = SqlUtil.getColumnIndex(statementSync5, "total_tax_amount");
                        int columnIndex7 = SqlUtil.getColumnIndex(statementSync5, "total_discount_amount");
                        int columnIndex8 = SqlUtil.getColumnIndex(statementSync5, "total_shipping_amount");
                        int columnIndex9 = SqlUtil.getColumnIndex(statementSync5, "tax_list");
                        int columnIndex10 = SqlUtil.getColumnIndex(statementSync5, "payment_method_list");
                        int columnIndex11 = SqlUtil.getColumnIndex(statementSync5, "terms_conditions_list");
                        int columnIndex12 = SqlUtil.getColumnIndex(statementSync5, "invoice_status");
                        int columnIndex13 = SqlUtil.getColumnIndex(statementSync5, "partially_paid_amount");
                        int columnIndex14 = SqlUtil.getColumnIndex(statementSync5, "export_count");
                        int columnIndex15 = SqlUtil.getColumnIndex(statementSync5, "total_advance_amount");
                        int columnIndex16 = SqlUtil.getColumnIndex(statementSync5, "total_balance_due");
                        int columnIndex17 = SqlUtil.getColumnIndex(statementSync5, "attachments");
                        int columnIndex18 = SqlUtil.getColumnIndex(statementSync5, "uuid");
                        int columnIndex19 = SqlUtil.getColumnIndex(statementSync5, "round_off_amount");
                        int columnIndex20 = SqlUtil.getColumnIndex(statementSync5, "round_off_method");
                        int columnIndex21 = SqlUtil.getColumnIndex(statementSync5, "is_archived");
                        int columnIndex22 = SqlUtil.getColumnIndex(statementSync5, "archived_on");
                        int columnIndex23 = SqlUtil.getColumnIndex(statementSync5, "paid_on");
                        int columnIndex24 = SqlUtil.getColumnIndex(statementSync5, "note_list");
                        int columnIndex25 = SqlUtil.getColumnIndex(statementSync5, "business_id");
                        int columnIndex26 = SqlUtil.getColumnIndex(statementSync5, "business_name");
                        int columnIndex27 = SqlUtil.getColumnIndex(statementSync5, "business_email");
                        int columnIndex28 = SqlUtil.getColumnIndex(statementSync5, "business_phone");
                        int columnIndex29 = SqlUtil.getColumnIndex(statementSync5, "business_billing_address_l1");
                        int columnIndex30 = SqlUtil.getColumnIndex(statementSync5, "business_billing_address_l2");
                        int columnIndex31 = SqlUtil.getColumnIndex(statementSync5, "business_website");
                        int columnIndex32 = SqlUtil.getColumnIndex(statementSync5, "last_invoice_number");
                        int columnIndex33 = SqlUtil.getColumnIndex(statementSync5, "last_estimate_number");
                        int columnIndex34 = SqlUtil.getColumnIndex(statementSync5, "business_logo");
                        int columnIndex35 = SqlUtil.getColumnIndex(statementSync5, "is_default_logo");
                        int columnIndex36 = SqlUtil.getColumnIndex(statementSync5, "default_due_days");
                        int columnIndex37 = SqlUtil.getColumnIndex(statementSync5, "template");
                        int columnIndex38 = SqlUtil.getColumnIndex(statementSync5, "paid_stamp_on_invoice");
                        int columnIndex39 = SqlUtil.getColumnIndex(statementSync5, "approved_stamp_on_estimate");
                        int columnIndex40 = SqlUtil.getColumnIndex(statementSync5, "created_on");
                        int columnIndex41 = SqlUtil.getColumnIndex(statementSync5, "updated_on");
                        int columnIndex42 = SqlUtil.getColumnIndex(statementSync5, "business_tax_name");
                        int columnIndex43 = SqlUtil.getColumnIndex(statementSync5, "business_tax_id");
                        int columnIndex44 = SqlUtil.getColumnIndex(statementSync5, "last_delivery_note_number");
                        int columnIndex45 = SqlUtil.getColumnIndex(statementSync5, "last_expense_number");
                        int columnIndex46 = SqlUtil.getColumnIndex(statementSync5, "currency_country");
                        int columnIndex47 = SqlUtil.getColumnIndex(statementSync5, "country_code");
                        int columnIndex48 = SqlUtil.getColumnIndex(statementSync5, "currency_code");
                        int columnIndex49 = SqlUtil.getColumnIndex(statementSync5, "currency_symbol");
                        int columnIndex50 = SqlUtil.getColumnIndex(statementSync5, "currency_format");
                        int columnIndex51 = SqlUtil.getColumnIndex(statementSync5, "date_format");
                        int columnIndex52 = SqlUtil.getColumnIndex(statementSync5, "decimal_digits");
                        int columnIndex53 = SqlUtil.getColumnIndex(statementSync5, "date_format_pattern");
                        int columnIndex54 = SqlUtil.getColumnIndex(statementSync5, "currency_format_pattern");
                        int columnIndex55 = SqlUtil.getColumnIndex(statementSync5, "languageCode");
                        int columnIndex56 = SqlUtil.getColumnIndex(statementSync5, "languageName");
                        int columnIndex57 = SqlUtil.getColumnIndex(statementSync5, "invoice_number");
                        int columnIndex58 = SqlUtil.getColumnIndex(statementSync5, "invoice_issue_date");
                        int columnIndex59 = SqlUtil.getColumnIndex(statementSync5, "invoice_created_on");
                        int columnIndex60 = SqlUtil.getColumnIndex(statementSync5, "invoice_updated_on");
                        int columnIndex61 = SqlUtil.getColumnIndex(statementSync5, "invoice_due_days");
                        int columnIndex62 = SqlUtil.getColumnIndex(statementSync5, "invoice_due_date");
                        int columnIndex63 = SqlUtil.getColumnIndex(statementSync5, "invoice_po_number");
                        int columnIndex64 = SqlUtil.getColumnIndex(statementSync5, "invoice_title");
                        int columnIndex65 = SqlUtil.getColumnIndex(statementSync5, "invoice_title_for_number");
                        int columnIndex66 = SqlUtil.getColumnIndex(statementSync5, "invoice_to_label");
                        int columnIndex67 = SqlUtil.getColumnIndex(statementSync5, "client_id");
                        int columnIndex68 = SqlUtil.getColumnIndex(statementSync5, "client_business_id");
                        int columnIndex69 = SqlUtil.getColumnIndex(statementSync5, "client_name");
                        int columnIndex70 = SqlUtil.getColumnIndex(statementSync5, "client_email");
                        int columnIndex71 = SqlUtil.getColumnIndex(statementSync5, "client_phone");
                        int columnIndex72 = SqlUtil.getColumnIndex(statementSync5, "client_billing_address_l1");
                        int columnIndex73 = SqlUtil.getColumnIndex(statementSync5, "client_billing_address_l2");
                        int columnIndex74 = SqlUtil.getColumnIndex(statementSync5, "client_shipping_address_l1");
                        int columnIndex75 = SqlUtil.getColumnIndex(statementSync5, "client_shipping_address_l2");
                        int columnIndex76 = SqlUtil.getColumnIndex(statementSync5, "client_detail");
                        int columnIndex77 = SqlUtil.getColumnIndex(statementSync5, "client_tax_name");
                        int columnIndex78 = SqlUtil.getColumnIndex(statementSync5, "client_tax_id");
                        int columnIndex79 = SqlUtil.getColumnIndex(statementSync5, "discount_value");
                        int columnIndex80 = SqlUtil.getColumnIndex(statementSync5, "discount_type");
                        int columnIndex81 = SqlUtil.getColumnIndex(statementSync5, "signature_id");
                        int columnIndex82 = SqlUtil.getColumnIndex(statementSync5, "signature_business_id");
                        int columnIndex83 = SqlUtil.getColumnIndex(statementSync5, "signature_data");
                        int columnIndex84 = SqlUtil.getColumnIndex(statementSync5, "make_auto_bold");
                        int columnIndex85 = SqlUtil.getColumnIndex(statementSync5, "created_at");
                        // Holds note_list. It stays null unless that column holds a value, and the
                        // note parser receives whichever it ends up with.
                        String noteText = null;
                        result = null;
                        // Only the first matching row becomes a RecentInvoice.
                        if (statementSync5.step()) {
                            // This branch reads the business columns first and the invoice's own
                            // columns last. Each read goes by its looked-up index, so the order of
                            // reads does not have to match the column order.
                            long j2 = statementSync5.getLong(columnIndex25);
                            String textSync = statementSync5.getText(columnIndex26);
                            String textSync2 = statementSync5.getText(columnIndex27);
                            String textSync3 = statementSync5.getText(columnIndex28);
                            String textSync4 = statementSync5.getText(columnIndex29);
                            String textSync5 = statementSync5.getText(columnIndex30);
                            String textSync6 = statementSync5.getText(columnIndex31);
                            String textSync7 = statementSync5.getText(columnIndex32);
                            String textSync8 = statementSync5.getText(columnIndex33);
                            // A null business_logo gives a null array, as elsewhere.
                            byte[] blob = statementSync5.isNull(columnIndex34) ? null : statementSync5.getBlob(columnIndex34);
                            boolean z = (int) statementSync5.getLong(columnIndex35) != 0;
                            int i = (int) statementSync5.getLong(columnIndex36);
                            String templateText = statementSync5.getText(columnIndex37);
                            TemplateConverter converter = this_executeAndTrace5.converter;
                            // The template text is parsed while the embedded business is
                            // assembled.
                            Template parseTemplate = TemplateConverter.parseTemplate(templateText);
                            boolean z2 = (int) statementSync5.getLong(columnIndex38) != 0;
                            boolean z3 = (int) statementSync5.getLong(columnIndex39) != 0;
                            long j3 = statementSync5.getLong(columnIndex40);
                            long j4 = statementSync5.getLong(columnIndex41);
                            // The same four nullable business text columns are checked here as in
                            // every Business built in this class.
                            String textSync9 = statementSync5.isNull(columnIndex42) ? null : statementSync5.getText(columnIndex42);
                            String textSync10 = statementSync5.isNull(columnIndex43) ? null : statementSync5.getText(columnIndex43);
                            String textSync11 = statementSync5.isNull(columnIndex44) ? null : statementSync5.getText(columnIndex44);
                            String textSync12 = statementSync5.isNull(columnIndex45) ? null : statementSync5.getText(columnIndex45);
                            String textSync13 = statementSync5.getText(columnIndex46);
                            String textSync14 = statementSync5.getText(columnIndex47);
                            String textSync15 = statementSync5.getText(columnIndex48);
                            String textSync16 = statementSync5.getText(columnIndex49);
                            int i2 = (int) statementSync5.getLong(columnIndex50);
                            int i3 = (int) statementSync5.getLong(columnIndex51);
                            int i4 = (int) statementSync5.getLong(columnIndex52);
                            String textSync17 = statementSync5.getText(columnIndex53);
                            String textSync18 = statementSync5.getText(columnIndex54);
                            // The currency arguments follow the same nine-column order.
                            CurrencyInfo currencyInfo = new CurrencyInfo(textSync13, textSync14, textSync15, textSync16, i2, i3, i4, textSync17, textSync18);
                            String textSync19 = statementSync5.getText(columnIndex55);
                            String textSync20 = statementSync5.getText(columnIndex56);
                            LanguageInfo languageInfo = new LanguageInfo(textSync19, textSync20);
                            // Built with the shared Business argument order and attached to the
                            // invoice later through setBusinessInfo.
                            Business business = new Business(j2, currencyInfo, languageInfo, textSync, textSync2, textSync3, textSync4, textSync5, textSync6, textSync7, textSync8, blob, z, i, parseTemplate, z2, z3, j3, j4, textSync9, textSync10, textSync11, textSync12);
                            // The invoice's detail columns have the same ten-column shape as the
                            // estimate and delivery note ones.
                            String text6 = statementSync5.getText(columnIndex57);
                            long j5 = statementSync5.getLong(columnIndex58);
                            long j6 = statementSync5.getLong(columnIndex59);
                            long j7 = statementSync5.getLong(columnIndex60);
                            int i5 = (int) statementSync5.getLong(columnIndex61);
                            long j8 = statementSync5.getLong(columnIndex62);
                            String textSync21 = statementSync5.getText(columnIndex63);
                            String textSync22 = statementSync5.getText(columnIndex64);
                            String textSync23 = statementSync5.isNull(columnIndex65) ? null : statementSync5.getText(columnIndex65);
                            String textSync24 = statementSync5.isNull(columnIndex66) ? null : statementSync5.getText(columnIndex66);
                            DetailInfo detailInfo = new DetailInfo(text6, j5, j6, j7, i5, j8, textSync21, textSync22, textSync23, textSync24);
                            // Client setters run in column order. Tax name and tax id are the only
                            // null-checked client columns.
                            Client client = new Client();
                            client.setClientId(statementSync5.getLong(columnIndex67));
                            client.setClientBusinessId(statementSync5.getLong(columnIndex68));
                            client.setClientName(statementSync5.getText(columnIndex69));
                            client.setClientEmail(statementSync5.getText(columnIndex70));
                            client.setClientPhone(statementSync5.getText(columnIndex71));
                            client.setClientBillingAddressL1(statementSync5.getText(columnIndex72));
                            client.setClientBillingAddressL2(statementSync5.getText(columnIndex73));
                            client.setClientShippingAddressL1(statementSync5.getText(columnIndex74));
                            client.setClientShippingAddressL2(statementSync5.getText(columnIndex75));
                            client.setClientDetail(statementSync5.getText(columnIndex76));
                            client.setClientTaxName(statementSync5.isNull(columnIndex77) ? null : statementSync5.getText(columnIndex77));
                            client.setClientTaxId(statementSync5.isNull(columnIndex78) ? null : statementSync5.getText(columnIndex78));
                            // The invoice discount is built from discount_value and discount_type,
                            // the same way as for estimates.
                            BigDecimal discountValue = BigDecimalConverter.parseBigDecimal(statementSync5.getText(columnIndex79));
                            DiscountType discountType = AttachmentConverters.parseDiscountType(statementSync5.getText(columnIndex80));
                            Discount discount = new Discount(discountValue, discountType);
                            Signature signature;
                            // The signature is null only when all five signature columns are null.
                            // Otherwise every column is read as it stands.
                            if (statementSync5.isNull(columnIndex81) && statementSync5.isNull(columnIndex82) && statementSync5.isNull(columnIndex83) && statementSync5.isNull(columnIndex84) && statementSync5.isNull(columnIndex85)) {
                                signature = null;
                            } else {
                                signature = new Signature(statementSync5.getLong(columnIndex81), statementSync5.getLong(columnIndex82), statementSync5.getBlob(columnIndex83), (int) statementSync5.getLong(columnIndex84) != 0, statementSync5.getLong(columnIndex85));
                            }
                            // Unlike the estimate and delivery note, the invoice is assembled
                            // through setters. Each setter is independent, so adding a column
                            // needs only a new setter call and no change to an argument list.
                            RecentInvoice invoice = new RecentInvoice();
                            invoice.setRecentInvoiceBusinessId(statementSync5.getLong(columnIndex));
                            invoice.setInvoiceId(statementSync5.getLong(columnIndex2));
                            // The item list is parsed from text before the amounts are set.
                            invoice.setItems(Converters.parseItemList(statementSync5.getText(columnIndex3)));
                            // The subtotal, total, tax, discount and shipping amounts are each
                            // parsed from text with no null check.
                            invoice.setSubTotalAmount(BigDecimalConverter.parseBigDecimal(statementSync5.getText(columnIndex4)));
                            invoice.setTotalAmount(BigDecimalConverter.parseBigDecimal(statementSync5.getText(columnIndex5)));
                            invoice.setTotalTaxAmount(BigDecimalConverter.parseBigDecimal(statementSync5.getText(columnIndex6)));
                            invoice.setTotalDiscountAmount(BigDecimalConverter.parseBigDecimal(statementSync5.getText(columnIndex7)));
                            invoice.setTotalShippingAmount(BigDecimalConverter.parseBigDecimal(statementSync5.getText(columnIndex8)));
                            invoice.setTaxList(ListConverters.parseTaxList(statementSync5.getText(columnIndex9)));
                            invoice.setPaymentMethodList(PaymentMethodConverter.parsePaymentMethods(statementSync5.getText(columnIndex10)));
                            invoice.setTermsConditionsList(ListConverters.parseTermsConditions(statementSync5.getText(columnIndex11)));
                            // invoice_status text is mapped to a status value through
                            // InvoiceStatusConverter.
                            invoice.setInvoiceStatus(InvoiceStatusConverter.getInvoiceStatus(statementSync5.getText(columnIndex12)));
                            // partially_paid_amount is parsed without a null check, whereas the
                            // advance and balance amounts after it are checked first.
                            invoice.setPartiallyPaidAmount(BigDecimalConverter.parseBigDecimal(statementSync5.getText(columnIndex13)));
                            invoice.setExportCount((int) statementSync5.getLong(columnIndex14));
                            // When total_advance_amount or total_balance_due is SQL NULL, the
                            // parser receives null instead of text.
                            invoice.setTotalAdvanceAmount(BigDecimalConverter.parseBigDecimal(statementSync5.isNull(columnIndex15) ? null : statementSync5.getText(columnIndex15)));
                            invoice.setTotalBalanceDue(BigDecimalConverter.parseBigDecimal(statementSync5.isNull(columnIndex16) ? null : statementSync5.getText(columnIndex16)));
                            invoice.setAttachments(AttachmentConverters.getAttachments(statementSync5.isNull(columnIndex17) ? null : statementSync5.getText(columnIndex17)));
                            // uuid is stored as null when the column is SQL NULL.
                            invoice.setUuid(statementSync5.isNull(columnIndex18) ? null : statementSync5.getText(columnIndex18));
                            // The round-off amount and method are null-checked before parsing, as
                            // for estimates.
                            invoice.setRoundOffAmount(BigDecimalConverter.parseBigDecimal(statementSync5.isNull(columnIndex19) ? null : statementSync5.getText(columnIndex19)));
                            invoice.setRoundOffMethod(NoteConverters.getRoundOffMethod(statementSync5.isNull(columnIndex20) ? null : statementSync5.getText(columnIndex20)));
                            // The archive flag and archived_on time are read as a pair, with any
                            // nonzero value meaning archived.
                            invoice.setArchived((int) statementSync5.getLong(columnIndex21) != 0);
                            invoice.setArchivedOn(statementSync5.getLong(columnIndex22));
                            // paid_on is set from its raw long value, with no null check.
                            invoice.setPaidOn(statementSync5.getLong(columnIndex23));
                            if (!statementSync5.isNull(columnIndex24)) {
                                noteText = statementSync5.getText(columnIndex24);
                            }
                            // noteText is either the note_list text or null, as set just above.
                            invoice.setNoteList(NoteConverters.getNoteList(noteText));
                            // The embedded objects are attached last, after all of the invoice's
                            // own columns have been set.
                            invoice.setBusinessInfo(business);
                            invoice.setInvoiceDetail(detailInfo);
                            invoice.setClientInfo(client);
                            invoice.setDiscount(discount);
                            invoice.setSignature(signature);
                            // result stays null when no row matched. Otherwise it holds the fully
                            // filled invoice.
                            result = invoice;
                        }
                    } finally {
                        // Closed in finally, so a failure in any setter or parser still releases
                        // the statement.
                        statementSync5.close();
                    }
                    // Either the RecentInvoice or null.
                    return result;
                }
                default: {
                    // The default branch handles every queryType other than 0 to 4 and expects the
                    // source to be a TaxDao.
                    TaxDao this_executeAndTrace6 = (TaxDao) this.source;
                    long j25 = this.businessId;
                    DbConnection connection6 = (DbConnection) obj;
                    // Returns every tax of the business, newest change first. For example, rows
                    // with updated_at 200, 50 and 120 come back ordered 200, 120, 50.
                    DbStatement statementSync6 = connection6.prepare("SELECT * FROM taxes WHERE tax_business_id=? ORDER BY updated_at DESC");
                    ArrayList arrayList2;
                    try {
                        // Binds businessId to the tax_business_id placeholder.
                        statementSync6.bindLong(1, j25);
                        // The nine indexes are resolved once and reused for every row in the loop.
                        int columnIndex = SqlUtil.getColumnIndex(statementSync6, "tax_id");
                        int columnIndex2 = SqlUtil.getColumnIndex(statementSync6, "tax_business_id");
                        int columnIndex3 = SqlUtil.getColumnIndex(statementSync6, "is_selected");
                        int columnIndex4 = SqlUtil.getColumnIndex(statementSync6, "tax_name");
                        int columnIndex5 = SqlUtil.getColumnIndex(statementSync6, "tax_display_name");
                        int columnIndex6 = SqlUtil.getColumnIndex(statementSync6, "tax_display_name_for_template");
                        int columnIndex7 = SqlUtil.getColumnIndex(statementSync6, "tax_rate");
                        int columnIndex8 = SqlUtil.getColumnIndex(statementSync6, "created_at");
                        int columnIndex9 = SqlUtil.getColumnIndex(statementSync6, "updated_at");
                        // Created before stepping, so a business with no taxes yields an empty
                        // list.
                        arrayList2 = new ArrayList();
                        // One Tax is appended per row, keeping the updated_at DESC order from the
                        // query.
                        while (statementSync6.step()) {
                            long taxId = statementSync6.getLong(columnIndex);
                            long taxBusinessId = statementSync6.getLong(columnIndex2);
                            // is_selected becomes true for any nonzero value.
                            boolean selected = (int) statementSync6.getLong(columnIndex3) != 0;
                            String taxName = statementSync6.getText(columnIndex4);
                            String taxDisplayName = statementSync6.getText(columnIndex5);
                            String taxDisplayNameForTemplate = statementSync6.getText(columnIndex6);
                            String taxRateText = statementSync6.getText(columnIndex7);
                            BigDecimalConverter converter = this_executeAndTrace6.converter;
                            // The tax rate is stored as text and parsed into a BigDecimal with no
                            // null check.
                            BigDecimal taxRate = BigDecimalConverter.parseBigDecimal(taxRateText);
                            // created_at and updated_at are passed on as raw long values.
                            long createdAt = statementSync6.getLong(columnIndex8);
                            long updatedAt = statementSync6.getLong(columnIndex9);
                            // The Tax arguments follow the column order, with the parsed rate in
                            // place of its text.
                            arrayList2.add(new Tax(taxId, taxBusinessId, selected, taxName, taxDisplayName, taxDisplayNameForTemplate, taxRate, createdAt, updatedAt));
                        }
                    } finally {
                        // Releases the statement after the last row or after a failure during the
                        // loop.
                        statementSync6.close();
                    }
                    // The list is never null, though it may be empty.
                    return arrayList2;
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this throw is never reached. It is there so the
            // compiler treats the catch block as ending execute. The original throwable, including
            // any ClassCastException from a mismatched source or connection, reaches the caller
            // unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from the statement API without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it does not convert or wrap anything. At the
        // call site T is inferred as RuntimeException, which lets a checked exception leave
        // execute without a throws clause.
        throw (T) thrown;
    }
}
