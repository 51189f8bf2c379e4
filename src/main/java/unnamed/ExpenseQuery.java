/*
 * Runs one of three read queries on the expenses table for a single business and turns the rows
 * into Expense objects. The kind fixed at construction picks the query each time invoke is called
 * with a connection. Kind 0 returns a list with one Expense per vendor, and kind 1 a list with one
 * per client; both lists are ordered by each group's earliest expense date. Any other kind returns
 * the most recently updated expense, or null. Each branch compiles a statement, binds businessId,
 * gets a position for each of 33 column names, reads each row into CurrencyInfo, ExpenseInfo,
 * Discount and Expense, and closes the statement in a finally block.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.commons.Discount;
import com.galvenix.invoiceapp.data.models.commons.DiscountType;
import com.galvenix.invoiceapp.data.models.expensedata.Expense;
import com.galvenix.invoiceapp.data.models.expensedata.ExpenseInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * An instance is tied to one business and one query kind and can be invoked many times. Each call
 * compiles and closes its own statement, so no cursor state is carried from one call to the next.
 */
public final class ExpenseQuery implements Function1<Object, Object> {
    /**
     * Chooses the branch in invoke. 0 groups by vendor and 1 groups by client. Every other value,
     * including negatives such as -1, falls through to the latest-updated single-row query.
     */
    public final int kind;
    /**
     * Bound as the only parameter of whichever query runs, so only this business's rows are read.
     */
    public final long businessId;
    public final ConverterHolder2 dataSource;

    /**
     * Parameters come in the order business id, holder, kind, which differs from the field order;
     * the values are stored unchanged.
     */
    public ExpenseQuery(long businessId, ConverterHolder2 converterHolder2, int kind) {
        this.kind = kind;
        this.businessId = businessId;
        this.dataSource = converterHolder2;
    }

    @Override
    public final Object invoke(Object _connection) {
        // Declared before the switch so each branch can assign the receipts text through its null
        // check; data holds the single-row result of the default branch.
        String receiptsJson;
        Expense data;
        String receiptsJson2;
        String receiptsJson3;
        int kind = this.kind;
        long businessId = this.businessId;
        switch (kind) {
            case 0:
                ConnectionSource connectionSource = (ConnectionSource) _connection;
                // Gathers one Expense per result row, kept in the order the query returns them.
                ArrayList arrayList = new ArrayList();
                // GROUP BY vendor_id collapses the rows to one per distinct vendor_id, and ORDER
                // BY MIN(expense_date) sorts those groups by their earliest date. Example: vendor
                // 7 has expenses dated 500 and 900, and vendor 3 has one dated 300. That gives two
                // rows, with vendor 3's group first because 300 is less than 500.
                SqlStatement prepare = connectionSource.compileStatement("SELECT * FROM expenses WHERE business_id = ? GROUP BY vendor_id ORDER BY MIN(expense_date)");
                // The finally below closes the statement on every way out: the normal return, or
                // an exception from a converter partway through a row.
                try {
                    // Parameter positions start at 1, so this fills the single ? in the query.
                    prepare.bindLong(1, businessId);
                    // The int obtained for each column name is the position that the loop later
                    // passes to getLong, getText or isNull. Getting them all once before stepping
                    // keeps the per-row code to plain positional reads.
                    int expenseIdColumn = gr.d(prepare, "expense_id");
                    int businessIdColumn = gr.d(prepare, "business_id");
                    int vendorIdColumn = gr.d(prepare, "vendor_id");
                    int vendorNameColumn = gr.d(prepare, "vendor_name");
                    int clientIdColumn = gr.d(prepare, "client_id");
                    int clientNameColumn = gr.d(prepare, "client_name");
                    int expenseItemListColumn = gr.d(prepare, "expense_item_list");
                    int descriptionColumn = gr.d(prepare, "description");
                    int taxListColumn = gr.d(prepare, "tax_list");
                    int receiptsColumn = gr.d(prepare, "receipts");
                    int uuidColumn = gr.d(prepare, "uuid");
                    int subtotalColumn = gr.d(prepare, "subtotal_amount");
                    int totalTaxColumn = gr.d(prepare, "total_tax_amount");
                    int totalDiscountColumn = gr.d(prepare, "total_discount_amount");
                    int totalShippingColumn = gr.d(prepare, "total_shipping_amount");
                    int totalAmountColumn = gr.d(prepare, "total_amount");
                    int isArchivedColumn = gr.d(prepare, "is_archived");
                    int archivedOnColumn = gr.d(prepare, "archived_on");
                    int currencyCountryColumn = gr.d(prepare, "currency_country");
                    int countryCodeColumn = gr.d(prepare, "country_code");
                    int currencyCodeColumn = gr.d(prepare, "currency_code");
                    int currencySymbolColumn = gr.d(prepare, "currency_symbol");
                    int currencyFormatColumn = gr.d(prepare, "currency_format");
                    int dateFormatColumn = gr.d(prepare, "date_format");
                    int decimalDigitsColumn = gr.d(prepare, "decimal_digits");
                    int dateFormatPatternColumn = gr.d(prepare, "date_format_pattern");
                    int currencyFormatPatternColumn = gr.d(prepare, "currency_format_pattern");
                    int expenseNumberColumn = gr.d(prepare, "expense_number");
                    int expenseDateColumn = gr.d(prepare, "expense_date");
                    int createdOnColumn = gr.d(prepare, "expense_created_on");
                    int updatedOnColumn = gr.d(prepare, "expense_updated_on");
                    int discountValueColumn = gr.d(prepare, "discount_value");
                    int discountTypeColumn = gr.d(prepare, "discount_type");
                    // step moves to the next row and returns false when none are left. An empty
                    // result gives an empty list, never null.
                    while (prepare.step()) {
                        long expenseId = prepare.getLong(expenseIdColumn);
                        long businessId2 = prepare.getLong(businessIdColumn);
                        long vendorId = prepare.getLong(vendorIdColumn);
                        String vendorName1 = prepare.getText(vendorNameColumn);
                        long clientId = prepare.getLong(clientIdColumn);
                        String clientName = prepare.getText(clientNameColumn);
                        // The item list is read as text and parsed into a List; the tax list just
                        // below goes through TaxListConverter the same way.
                        String expenseItemListJson = prepare.getText(expenseItemListColumn);
                        List expenseItems = NoteListConverter.parseExpenseItems(expenseItemListJson);
                        String description = prepare.getText(descriptionColumn);
                        List taxes = TaxListConverter.toTaxList(prepare.getText(taxListColumn));
                        // A NULL receipts cell is passed on as a Java null, so toAttachmentList
                        // gets null rather than whatever getText would return for that cell.
                        if (prepare.isNull(receiptsColumn)) {
                            receiptsJson = null;
                        } else {
                            receiptsJson = prepare.getText(receiptsColumn);
                        }
                        List receipts = AttachmentConverter.toAttachmentList(receiptsJson);
                        String uuid = prepare.getText(uuidColumn);
                        // Amounts are read as text and turned into BigDecimal, which keeps exact
                        // decimal values such as 19.99 that a double cannot hold exactly.
                        BigDecimal subtotal = Converters.toBigDecimal(prepare.getText(subtotalColumn));
                        BigDecimal totalTax = Converters.toBigDecimal(prepare.getText(totalTaxColumn));
                        BigDecimal totalDiscount = Converters.toBigDecimal(prepare.getText(totalDiscountColumn));
                        BigDecimal totalShipping = Converters.toBigDecimal(prepare.getText(totalShippingColumn));
                        BigDecimal total = Converters.toBigDecimal(prepare.getText(totalAmountColumn));
                        // The flag is stored as an integer. Any non-zero value, such as 1, reads
                        // as archived, and 0 reads as not archived.
                        boolean archived = ((int) prepare.getLong(isArchivedColumn)) != 0;
                        long archivedOn = prepare.getLong(archivedOnColumn);
                        String currencyCountry = prepare.getText(currencyCountryColumn);
                        String countryCode = prepare.getText(countryCodeColumn);
                        String currencyCode = prepare.getText(currencyCodeColumn);
                        String currencySymbol = prepare.getText(currencySymbolColumn);
                        // currency_format, date_format and decimal_digits are read as long values
                        // and narrowed to int for the CurrencyInfo constructor.
                        int currencyFormat = (int) prepare.getLong(currencyFormatColumn);
                        int dateFormat = (int) prepare.getLong(dateFormatColumn);
                        int decimalDigits = (int) prepare.getLong(decimalDigitsColumn);
                        String dateFormatPattern = prepare.getText(dateFormatPatternColumn);
                        String currencyFormatPattern = prepare.getText(currencyFormatPatternColumn);
                        // The nine currency and format columns go into one CurrencyInfo, which
                        // Expense receives as a single argument.
                        CurrencyInfo currencyInfo = new CurrencyInfo(currencyCountry, countryCode, currencyCode, currencySymbol, currencyFormat, dateFormat, decimalDigits, dateFormatPattern, currencyFormatPattern);
                        String expenseNumber = prepare.getText(expenseNumberColumn);
                        long expenseDate = prepare.getLong(expenseDateColumn);
                        long createdOn = prepare.getLong(createdOnColumn);
                        long updatedOn = prepare.getLong(updatedOnColumn);
                        // The expense number and its three timestamps (expense, created, updated)
                        // are grouped into ExpenseInfo.
                        ExpenseInfo expenseInfo = new ExpenseInfo(expenseNumber, expenseDate, createdOn, updatedOn);
                        BigDecimal discountValue = Converters.toBigDecimal(prepare.getText(discountValueColumn));
                        // The discount_type text is mapped to a DiscountType and paired with the
                        // discount value to form a Discount.
                        DiscountType discountType = AttachmentConverter.toDiscountType(prepare.getText(discountTypeColumn));
                        Discount discount = new Discount(discountValue, discountType);
                        // Argument order must match the Expense constructor. It runs: ids,
                        // CurrencyInfo, ExpenseInfo, vendor pair, client pair, items, description,
                        // Discount, taxes, receipts, uuid, the five amounts, archived flag,
                        // archive time. Swapping two adjacent long or BigDecimal arguments would
                        // still compile but would put values in the wrong fields.
                        Expense expense = new Expense(expenseId, businessId2, currencyInfo, expenseInfo, vendorId, vendorName1, clientId, clientName, expenseItems, description, discount, taxes, receipts, uuid, subtotal, totalTax, totalDiscount, totalShipping, total, archived, archivedOn);
                        arrayList.add(expense);
                    }
                    // The return happens inside try, so close runs before the caller receives the
                    // list.
                    return arrayList;
                } finally {
                    prepare.close();
                }
            // Maps rows exactly as case 0 does; only the grouping column differs. A schema change
            // has to be made in all three branches.
            case 1:
                ConnectionSource connectionSource2 = (ConnectionSource) _connection;
                ArrayList arrayList4 = new ArrayList();
                // One row per distinct client_id, with groups ordered by earliest expense_date.
                // Example: client 2 has dates 400 and 100, and client 5 has 250. Client 2 comes
                // first because 100 is less than 250.
                SqlStatement prepare2 = connectionSource2.compileStatement("SELECT * FROM expenses WHERE business_id = ? GROUP BY client_id ORDER BY MIN(expense_date)");
                try {
                    prepare2.bindLong(1, businessId);
                    int expenseIdColumn2 = gr.d(prepare2, "expense_id");
                    int businessIdColumn2 = gr.d(prepare2, "business_id");
                    int vendorIdColumn2 = gr.d(prepare2, "vendor_id");
                    int vendorNameColumn2 = gr.d(prepare2, "vendor_name");
                    int clientIdColumn2 = gr.d(prepare2, "client_id");
                    int clientNameColumn2 = gr.d(prepare2, "client_name");
                    int expenseItemListColumn2 = gr.d(prepare2, "expense_item_list");
                    int descriptionColumn2 = gr.d(prepare2, "description");
                    int taxListColumn2 = gr.d(prepare2, "tax_list");
                    int receiptsColumn2 = gr.d(prepare2, "receipts");
                    int uuidColumn2 = gr.d(prepare2, "uuid");
                    int subtotalColumn2 = gr.d(prepare2, "subtotal_amount");
                    int totalTaxColumn2 = gr.d(prepare2, "total_tax_amount");
                    int totalDiscountColumn2 = gr.d(prepare2, "total_discount_amount");
                    int totalShippingColumn2 = gr.d(prepare2, "total_shipping_amount");
                    int totalAmountColumn2 = gr.d(prepare2, "total_amount");
                    int isArchivedColumn2 = gr.d(prepare2, "is_archived");
                    int archivedOnColumn2 = gr.d(prepare2, "archived_on");
                    int currencyCountryColumn2 = gr.d(prepare2, "currency_country");
                    int countryCodeColumn2 = gr.d(prepare2, "country_code");
                    int currencyCodeColumn2 = gr.d(prepare2, "currency_code");
                    int currencySymbolColumn2 = gr.d(prepare2, "currency_symbol");
                    int currencyFormatColumn2 = gr.d(prepare2, "currency_format");
                    int dateFormatColumn2 = gr.d(prepare2, "date_format");
                    int decimalDigitsColumn2 = gr.d(prepare2, "decimal_digits");
                    int dateFormatPatternColumn2 = gr.d(prepare2, "date_format_pattern");
                    int currencyFormatPatternColumn2 = gr.d(prepare2, "currency_format_pattern");
                    int expenseNumberColumn2 = gr.d(prepare2, "expense_number");
                    int expenseDateColumn2 = gr.d(prepare2, "expense_date");
                    int createdOnColumn2 = gr.d(prepare2, "expense_created_on");
                    int updatedOnColumn2 = gr.d(prepare2, "expense_updated_on");
                    int discountValueColumn2 = gr.d(prepare2, "discount_value");
                    int discountTypeColumn2 = gr.d(prepare2, "discount_type");
                    // Runs once per client group; a business with no expenses returns an empty
                    // list.
                    while (prepare2.step()) {
                        long expenseId2 = prepare2.getLong(expenseIdColumn2);
                        long businessId3 = prepare2.getLong(businessIdColumn2);
                        long vendorId2 = prepare2.getLong(vendorIdColumn2);
                        String vendorName2 = prepare2.getText(vendorNameColumn2);
                        long clientId2 = prepare2.getLong(clientIdColumn2);
                        String clientName2 = prepare2.getText(clientNameColumn2);
                        String noteItemListJson = prepare2.getText(expenseItemListColumn2);
                        List expenseItems2 = NoteListConverter.parseExpenseItems(noteItemListJson);
                        String description2 = prepare2.getText(descriptionColumn2);
                        List taxes2 = TaxListConverter.toTaxList(prepare2.getText(taxListColumn2));
                        // Same null handling as case 0: a NULL receipts cell reaches the converter
                        // as null.
                        if (prepare2.isNull(receiptsColumn2)) {
                            receiptsJson2 = null;
                        } else {
                            receiptsJson2 = prepare2.getText(receiptsColumn2);
                        }
                        List receipts2 = AttachmentConverter.toAttachmentList(receiptsJson2);
                        String uuid2 = prepare2.getText(uuidColumn2);
                        BigDecimal subtotal2 = Converters.toBigDecimal(prepare2.getText(subtotalColumn2));
                        BigDecimal totalTax2 = Converters.toBigDecimal(prepare2.getText(totalTaxColumn2));
                        BigDecimal totalDiscount2 = Converters.toBigDecimal(prepare2.getText(totalDiscountColumn2));
                        BigDecimal totalShipping2 = Converters.toBigDecimal(prepare2.getText(totalShippingColumn2));
                        BigDecimal total2 = Converters.toBigDecimal(prepare2.getText(totalAmountColumn2));
                        // Non-zero means archived, as in case 0.
                        boolean archived2 = ((int) prepare2.getLong(isArchivedColumn2)) != 0;
                        long archivedOn2 = prepare2.getLong(archivedOnColumn2);
                        String currencyCountry2 = prepare2.getText(currencyCountryColumn2);
                        String countryCode2 = prepare2.getText(countryCodeColumn2);
                        String currencyCode2 = prepare2.getText(currencyCodeColumn2);
                        String currencySymbol2 = prepare2.getText(currencySymbolColumn2);
                        int currencyFormat2 = (int) prepare2.getLong(currencyFormatColumn2);
                        int dateFormat2 = (int) prepare2.getLong(dateFormatColumn2);
                        int decimalDigits2 = (int) prepare2.getLong(decimalDigitsColumn2);
                        String dateFormatPattern2 = prepare2.getText(dateFormatPatternColumn2);
                        String currencyFormatPattern2 = prepare2.getText(currencyFormatPatternColumn2);
                        CurrencyInfo currencyInfo2 = new CurrencyInfo(currencyCountry2, countryCode2, currencyCode2, currencySymbol2, currencyFormat2, dateFormat2, decimalDigits2, dateFormatPattern2, currencyFormatPattern2);
                        String expenseNumber2 = prepare2.getText(expenseNumberColumn2);
                        long expenseDate2 = prepare2.getLong(expenseDateColumn2);
                        long createdOn2 = prepare2.getLong(createdOnColumn2);
                        long updatedOn2 = prepare2.getLong(updatedOnColumn2);
                        ExpenseInfo expenseInfo2 = new ExpenseInfo(expenseNumber2, expenseDate2, createdOn2, updatedOn2);
                        BigDecimal discountValue2 = Converters.toBigDecimal(prepare2.getText(discountValueColumn2));
                        DiscountType discountType2 = AttachmentConverter.toDiscountType(prepare2.getText(discountTypeColumn2));
                        // Discount is built inline here; the remaining arguments follow the same
                        // constructor order as in case 0.
                        arrayList4.add(new Expense(expenseId2, businessId3, currencyInfo2, expenseInfo2, vendorId2, vendorName2, clientId2, clientName2, expenseItems2, description2, new Discount(discountValue2, discountType2), taxes2, receipts2, uuid2, subtotal2, totalTax2, totalDiscount2, totalShipping2, total2, archived2, archivedOn2));
                    }
                    // close in the finally runs before this list reaches the caller.
                    return arrayList4;
                } finally {
                    prepare2.close();
                }
            // Every kind other than 0 and 1 lands here, for example 2 or -1.
            default:
                ConnectionSource connectionSource3 = (ConnectionSource) _connection;
                // == is SQLite's equality operator. Sorting by expense_updated_on descending with
                // LIMIT 1 keeps only the most recently updated expense. Example: update times 100,
                // 300 and 200 select the 300 row.
                SqlStatement prepare3 = connectionSource3.compileStatement("SELECT * FROM expenses WHERE business_id==? ORDER BY expense_updated_on DESC LIMIT 1");
                try {
                    // The single placeholder takes the business id, as in the other branches.
                    prepare3.bindLong(1, businessId);
                    int expenseIdColumn3 = gr.d(prepare3, "expense_id");
                    int businessIdColumn3 = gr.d(prepare3, "business_id");
                    int vendorIdColumn3 = gr.d(prepare3, "vendor_id");
                    int vendorNameColumn3 = gr.d(prepare3, "vendor_name");
                    int clientIdColumn3 = gr.d(prepare3, "client_id");
                    int clientNameColumn3 = gr.d(prepare3, "client_name");
                    int expenseItemListColumn3 = gr.d(prepare3, "expense_item_list");
                    int descriptionColumn3 = gr.d(prepare3, "description");
                    int taxListColumn3 = gr.d(prepare3, "tax_list");
                    int receiptsColumn3 = gr.d(prepare3, "receipts");
                    int uuidColumn3 = gr.d(prepare3, "uuid");
                    int subtotalColumn3 = gr.d(prepare3, "subtotal_amount");
                    int totalTaxColumn3 = gr.d(prepare3, "total_tax_amount");
                    int totalDiscountColumn3 = gr.d(prepare3, "total_discount_amount");
                    int totalShippingColumn3 = gr.d(prepare3, "total_shipping_amount");
                    int totalAmountColumn3 = gr.d(prepare3, "total_amount");
                    int isArchivedColumn3 = gr.d(prepare3, "is_archived");
                    int archivedOnColumn3 = gr.d(prepare3, "archived_on");
                    int currencyCountryColumn3 = gr.d(prepare3, "currency_country");
                    int countryCodeColumn3 = gr.d(prepare3, "country_code");
                    int currencyCodeColumn3 = gr.d(prepare3, "currency_code");
                    int currencySymbolColumn3 = gr.d(prepare3, "currency_symbol");
                    int currencyFormatColumn3 = gr.d(prepare3, "currency_format");
                    int dateFormatColumn3 = gr.d(prepare3, "date_format");
                    int decimalDigitsColumn3 = gr.d(prepare3, "decimal_digits");
                    int dateFormatPatternColumn3 = gr.d(prepare3, "date_format_pattern");
                    int currencyFormatPatternColumn3 = gr.d(prepare3, "currency_format_pattern");
                    int expenseNumberColumn3 = gr.d(prepare3, "expense_number");
                    int expenseDateColumn3 = gr.d(prepare3, "expense_date");
                    int createdOnColumn3 = gr.d(prepare3, "expense_created_on");
                    int updatedOnColumn3 = gr.d(prepare3, "expense_updated_on");
                    int discountValueColumn3 = gr.d(prepare3, "discount_value");
                    int discountTypeColumn3 = gr.d(prepare3, "discount_type");
                    // if rather than while, because at most one row can come back. No row leaves
                    // data null, which is what callers get for a business with no expenses.
                    if (prepare3.step()) {
                        long expenseId3 = prepare3.getLong(expenseIdColumn3);
                        long businessId4 = prepare3.getLong(businessIdColumn3);
                        long vendorId3 = prepare3.getLong(vendorIdColumn3);
                        String vendorName = prepare3.getText(vendorNameColumn3);
                        long clientId3 = prepare3.getLong(clientIdColumn3);
                        String clientName3 = prepare3.getText(clientNameColumn3);
                        String expenseItemListJson3 = prepare3.getText(expenseItemListColumn3);
                        List expenseItems3 = NoteListConverter.parseExpenseItems(expenseItemListJson3);
                        String description3 = prepare3.getText(descriptionColumn3);
                        List taxes3 = TaxListConverter.toTaxList(prepare3.getText(taxListColumn3));
                        // A NULL receipts cell is passed to the converter as null, as in the list
                        // branches.
                        if (prepare3.isNull(receiptsColumn3)) {
                            receiptsJson3 = null;
                        } else {
                            receiptsJson3 = prepare3.getText(receiptsColumn3);
                        }
                        List receipts3 = AttachmentConverter.toAttachmentList(receiptsJson3);
                        String uuid3 = prepare3.getText(uuidColumn3);
                        BigDecimal subtotal3 = Converters.toBigDecimal(prepare3.getText(subtotalColumn3));
                        BigDecimal totalTax3 = Converters.toBigDecimal(prepare3.getText(totalTaxColumn3));
                        BigDecimal totalDiscount3 = Converters.toBigDecimal(prepare3.getText(totalDiscountColumn3));
                        BigDecimal totalShipping3 = Converters.toBigDecimal(prepare3.getText(totalShippingColumn3));
                        BigDecimal total3 = Converters.toBigDecimal(prepare3.getText(totalAmountColumn3));
                        // Non-zero means archived.
                        boolean archived3 = ((int) prepare3.getLong(isArchivedColumn3)) != 0;
                        long archivedOn3 = prepare3.getLong(archivedOnColumn3);
                        String currencyCountry3 = prepare3.getText(currencyCountryColumn3);
                        String countryCode3 = prepare3.getText(countryCodeColumn3);
                        String currencyCode3 = prepare3.getText(currencyCodeColumn3);
                        String currencySymbol3 = prepare3.getText(currencySymbolColumn3);
                        int currencyFormat3 = (int) prepare3.getLong(currencyFormatColumn3);
                        int dateFormat3 = (int) prepare3.getLong(dateFormatColumn3);
                        int decimalDigits3 = (int) prepare3.getLong(decimalDigitsColumn3);
                        String dateFormatPattern3 = prepare3.getText(dateFormatPatternColumn3);
                        String currencyFormatPattern3 = prepare3.getText(currencyFormatPatternColumn3);
                        // Currency and format columns are bundled exactly as in the list branches.
                        CurrencyInfo currencyInfo3 = new CurrencyInfo(currencyCountry3, countryCode3, currencyCode3, currencySymbol3, currencyFormat3, dateFormat3, decimalDigits3, dateFormatPattern3, currencyFormatPattern3);
                        String expenseNumber3 = prepare3.getText(expenseNumberColumn3);
                        long expenseDate3 = prepare3.getLong(expenseDateColumn3);
                        long createdOn3 = prepare3.getLong(createdOnColumn3);
                        long updatedOn3 = prepare3.getLong(updatedOnColumn3);
                        ExpenseInfo expenseInfo3 = new ExpenseInfo(expenseNumber3, expenseDate3, createdOn3, updatedOn3);
                        BigDecimal discountValue3 = Converters.toBigDecimal(prepare3.getText(discountValueColumn3));
                        DiscountType discountType3 = AttachmentConverter.toDiscountType(prepare3.getText(discountTypeColumn3));
                        // Same constructor order as the list branches, with Discount built inline.
                        data = new Expense(expenseId3, businessId4, currencyInfo3, expenseInfo3, vendorId3, vendorName, clientId3, clientName3, expenseItems3, description3, new Discount(discountValue3, discountType3), taxes3, receipts3, uuid3, subtotal3, totalTax3, totalDiscount3, totalShipping3, total3, archived3, archivedOn3);
                    } else {
                        data = null;
                    }
                    // Either the one mapped Expense or null; the finally closes the statement
                    // first.
                    return data;
                } finally {
                    prepare3.close();
                }
        }
    }
}
