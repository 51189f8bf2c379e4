/*
 * Reads the expenses of one business, filtered by archived state, from an expenses table and turns
 * each row into an Expense carrying its currency settings, dates, discount, taxes, items and
 * receipts. call is the entry point: it switches on variant, runs the query for 0, 1 and the
 * default case inline, and hands 2, 3 and 4 to one private method each. Every branch follows the
 * same steps: compile a statement from the connection, bind the business id and then the archived
 * flag as 1 or 0, look up each column position by name once, map rows into a new ArrayList, and
 * close the statement in a finally block. The four fields are final and only read, so an instance
 * holds no per-call state. Any throwable raised inside call leaves it unchanged through
 * sneakyThrow, checked ones included.
 */
package unnamed;

import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.commons.Discount;
import com.galvenix.invoiceapp.data.models.commons.DiscountType;
import com.galvenix.invoiceapp.data.models.expensedata.Expense;
import com.galvenix.invoiceapp.data.models.expensedata.ExpenseInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the expenses of a business that have the given archived flag.
 * The sort order depends on {@link #variant}:
 * 0 expense number ascending, 1 expense number descending, 2 total amount descending,
 * 3 expense date descending, 4 total amount ascending, otherwise expense date ascending.
 */
public final class ArchivedExpenseQuery implements ConnectionFunction {
    /**
     * Read once per call into a local, and then read again on every row for its noteListConverter
     * field. A null here does not fail when the object is built or when the result is empty; it
     * fails only once the first row is mapped, and that failure leaves call through sneakyThrow.
     */
    public final ConverterHolder2 converters;
    /**
     * Bound to the first placeholder of every query, so only rows whose business_id equals this
     * value come back. Each Expense still takes its business id from its own row rather than from
     * this field.
     */
    public final long businessId;
    /**
     * Bound to the second placeholder as 1 for true and 0 for false, so it matches rows whose
     * is_archived column holds exactly that integer.
     */
    public final boolean archived;
    /**
     * Chooses the branch in call. It is not range-checked: 5, 42 or -1 all reach the default
     * branch, which sorts by expense date ascending.
     */
    public final int variant;

    /**
     * The parameter order (businessId, archived, converters, variant) differs from the order the
     * fields are declared in, so callers must follow this signature. Nothing is checked or copied
     * here; the values are stored exactly as passed in.
     */
    public ArchivedExpenseQuery(long businessId, boolean archived, ConverterHolder2 converters, int variant) {
        this.variant = variant;
        this.businessId = businessId;
        this.archived = archived;
        this.converters = converters;
    }

    /**
     * Runs for variant 2. It returns the list as Object to match call, and it declares Exception
     * because compileStatement, bind and the row reads may throw. call catches any such exception
     * and rethrows it.
     */
    private final Object queryByTotalAmountDesc(Object connection) throws Exception {
        // The fields are copied into locals before the statement is compiled, so the query below
        // reads only these values.
        long businessId = this.businessId;
        // The flag is turned into the integer the is_archived column is compared against, for
        // example false becomes 0.
        int archivedValue = this.archived ? 1 : 0;
        ConverterHolder2 converters = this.converters;
        // The connection must be a DatabaseStatementSource. Any other object causes a
        // ClassCastException here, before a statement exists, so there is nothing to close on this
        // path.
        DatabaseStatementSource source = (DatabaseStatementSource) connection;
        // The second sort key fixes the order when totals are equal. For example, two expenses
        // with a total of 50 and ids 7 and 9 come back as 9 and then 7.
        DatabaseStatement preparedStatement = source.compileStatement("SELECT * FROM expenses WHERE business_id==? AND is_archived = ? ORDER BY total_amount DESC, expense_id DESC");
        // This is declared outside the try so it can be returned after the finally block has
        // closed the statement.
        ArrayList<Expense> expenses;
        try {
            // Placeholders are numbered from 1 in the order they appear in the SQL: business_id
            // first, is_archived second. Swapping the two would filter on the wrong columns.
            preparedStatement.bind(1, businessId);
            preparedStatement.bind(2, archivedValue);

            // All column positions are looked up by name once, before the loop, so the row code
            // does not depend on the order in which SELECT * returns the columns and no lookup is
            // repeated for each row.
            int expenseIdIndex = StatementColumns.indexOf(preparedStatement, "expense_id");
            int businessIdIndex = StatementColumns.indexOf(preparedStatement, "business_id");
            int vendorIdIndex = StatementColumns.indexOf(preparedStatement, "vendor_id");
            int vendorNameIndex = StatementColumns.indexOf(preparedStatement, "vendor_name");
            int clientIdIndex = StatementColumns.indexOf(preparedStatement, "client_id");
            int clientNameIndex = StatementColumns.indexOf(preparedStatement, "client_name");
            int itemListIndex = StatementColumns.indexOf(preparedStatement, "expense_item_list");
            int descriptionIndex = StatementColumns.indexOf(preparedStatement, "description");
            int taxListIndex = StatementColumns.indexOf(preparedStatement, "tax_list");
            int receiptsIndex = StatementColumns.indexOf(preparedStatement, "receipts");
            int uuidIndex = StatementColumns.indexOf(preparedStatement, "uuid");
            int subtotalIndex = StatementColumns.indexOf(preparedStatement, "subtotal_amount");
            int totalTaxIndex = StatementColumns.indexOf(preparedStatement, "total_tax_amount");
            int totalDiscountIndex = StatementColumns.indexOf(preparedStatement, "total_discount_amount");
            int totalShippingIndex = StatementColumns.indexOf(preparedStatement, "total_shipping_amount");
            int totalAmountIndex = StatementColumns.indexOf(preparedStatement, "total_amount");
            int isArchivedIndex = StatementColumns.indexOf(preparedStatement, "is_archived");
            int archivedOnIndex = StatementColumns.indexOf(preparedStatement, "archived_on");
            int currencyCountryIndex = StatementColumns.indexOf(preparedStatement, "currency_country");
            int countryCodeIndex = StatementColumns.indexOf(preparedStatement, "country_code");
            int currencyCodeIndex = StatementColumns.indexOf(preparedStatement, "currency_code");
            int currencySymbolIndex = StatementColumns.indexOf(preparedStatement, "currency_symbol");
            int currencyFormatIndex = StatementColumns.indexOf(preparedStatement, "currency_format");
            int dateFormatIndex = StatementColumns.indexOf(preparedStatement, "date_format");
            int decimalDigitsIndex = StatementColumns.indexOf(preparedStatement, "decimal_digits");
            int dateFormatPatternIndex = StatementColumns.indexOf(preparedStatement, "date_format_pattern");
            int currencyFormatPatternIndex = StatementColumns.indexOf(preparedStatement, "currency_format_pattern");
            int expenseNumberIndex = StatementColumns.indexOf(preparedStatement, "expense_number");
            int expenseDateIndex = StatementColumns.indexOf(preparedStatement, "expense_date");
            int createdOnIndex = StatementColumns.indexOf(preparedStatement, "expense_created_on");
            int updatedOnIndex = StatementColumns.indexOf(preparedStatement, "expense_updated_on");
            int discountValueIndex = StatementColumns.indexOf(preparedStatement, "discount_value");
            int discountTypeIndex = StatementColumns.indexOf(preparedStatement, "discount_type");
            // A new list is made for each call. A business with no matching rows gets an empty
            // list, not null.
            expenses = new ArrayList<>();
            // Each pass advances to the next result row. The loop ends when moveToNext reports
            // that no row is left, so a result with zero rows skips the body entirely.
            while (preparedStatement.moveToNext()) {
                // The ids of the expense, the business, the vendor and the client are read as
                // long. The names are read as text beside them.
                long expenseId = preparedStatement.getLong(expenseIdIndex);
                long expenseBusinessId = preparedStatement.getLong(businessIdIndex);
                long vendorId = preparedStatement.getLong(vendorIdIndex);
                String vendorName = preparedStatement.getString(vendorNameIndex);
                long clientId = preparedStatement.getLong(clientIdIndex);
                String clientName = preparedStatement.getString(clientNameIndex);
                // The item list is stored as a single text value and parsed into a List by the
                // static NoteListConverter.parseExpenseItems.
                String itemListJson = preparedStatement.getString(itemListIndex);
                NoteListConverter itemListConverter = converters.noteListConverter;
                List itemList = NoteListConverter.parseExpenseItems(itemListJson);
                String description = preparedStatement.getString(descriptionIndex);
                // The tax list is also kept as text in one column and is parsed into a List by
                // TaxListConverter.toTaxList.
                List taxList = TaxListConverter.toTaxList(preparedStatement.getString(taxListIndex));
                // Receipts are the only column checked with isNull first, so a SQL NULL in it
                // reaches AttachmentConverter.toAttachments as a Java null rather than as whatever
                // getString would give for it.
                List receipts = AttachmentConverter.toAttachments(preparedStatement.isNull(receiptsIndex) ? null : preparedStatement.getString(receiptsIndex));
                String uuid = preparedStatement.getString(uuidIndex);
                // The monetary columns are read as text and turned into BigDecimal by
                // Converters.parseBigDecimal. That method receives whatever string the column
                // holds.
                BigDecimal subtotal = Converters.parseBigDecimal(preparedStatement.getString(subtotalIndex));
                BigDecimal totalTax = Converters.parseBigDecimal(preparedStatement.getString(totalTaxIndex));
                BigDecimal totalDiscount = Converters.parseBigDecimal(preparedStatement.getString(totalDiscountIndex));
                BigDecimal totalShipping = Converters.parseBigDecimal(preparedStatement.getString(totalShippingIndex));
                BigDecimal totalAmount = Converters.parseBigDecimal(preparedStatement.getString(totalAmountIndex));
                // The long is cast to int before it is tested, so only the low 32 bits count. A
                // stored 1 reads as true, 0 as false, and 4294967296 (2^32) also reads as false,
                // because its low 32 bits are all zero.
                boolean isArchived = ((int) preparedStatement.getLong(isArchivedIndex)) != 0;
                // archived_on is read as a plain long, whatever the archived state of the row.
                long archivedOn = preparedStatement.getLong(archivedOnIndex);
                String currencyCountry = preparedStatement.getString(currencyCountryIndex);
                String countryCode = preparedStatement.getString(countryCodeIndex);
                String currencyCode = preparedStatement.getString(currencyCodeIndex);
                String currencySymbol = preparedStatement.getString(currencySymbolIndex);
                // These three settings are narrowed from long to int and keep their low 32 bits.
                // For example, a stored 4294967298 becomes 2.
                int currencyFormat = (int) preparedStatement.getLong(currencyFormatIndex);
                int dateFormat = (int) preparedStatement.getLong(dateFormatIndex);
                int decimalDigits = (int) preparedStatement.getLong(decimalDigitsIndex);
                String dateFormatPattern = preparedStatement.getString(dateFormatPatternIndex);
                String currencyFormatPattern = preparedStatement.getString(currencyFormatPatternIndex);
                String expenseNumber = preparedStatement.getString(expenseNumberIndex);
                long expenseDate = preparedStatement.getLong(expenseDateIndex);
                long createdOn = preparedStatement.getLong(createdOnIndex);
                long updatedOn = preparedStatement.getLong(updatedOnIndex);
                // The expense number and its three timestamps are grouped into one ExpenseInfo,
                // which the Expense constructor takes as a single argument.
                ExpenseInfo expenseInfo = new ExpenseInfo(expenseNumber, expenseDate, createdOn, updatedOn);
                // The discount value and its type come from two separate columns and are combined
                // below into one Discount. The type string is parsed by
                // AttachmentConverter.parseDiscountType.
                BigDecimal discountValue = Converters.parseBigDecimal(preparedStatement.getString(discountValueIndex));
                DiscountType discountType = AttachmentConverter.parseDiscountType(preparedStatement.getString(discountTypeIndex));
                // The Expense and CurrencyInfo constructors take their arguments by position, so
                // the order of the values passed here must follow their parameter lists. A new
                // column needs this same change in all six branches that map rows.
                expenses.add(new Expense(expenseId, expenseBusinessId, new CurrencyInfo(currencyCountry, countryCode, currencyCode, currencySymbol, currencyFormat, dateFormat, decimalDigits, dateFormatPattern, currencyFormatPattern), expenseInfo, vendorId, vendorName, clientId, clientName, itemList, description, new Discount(discountValue, discountType), taxList, receipts, uuid, subtotal, totalTax, totalDiscount, totalShipping, totalAmount, isArchived, archivedOn));
            }
        } finally {
            // This runs whether the loop finishes or a read or parse throws, so the statement is
            // closed on every path that reaches the try.
            preparedStatement.close();
        }
        // By this point every matching row has been mapped and the statement is closed.
        return expenses;
    }

    /**
     * Runs for variant 3. It maps rows the same way as queryByTotalAmountDesc, but compiles a
     * query that sorts by expense date, newest first.
     */
    private final Object queryByExpenseDateDesc(Object connection) throws Exception {
        // The fields are read into locals exactly as in the other branches.
        long businessId = this.businessId;
        int archivedValue = this.archived ? 1 : 0;
        ConverterHolder2 converters = this.converters;
        DatabaseStatementSource source = (DatabaseStatementSource) connection;
        // expense_date is read as a long below. When two expenses share a date, the higher
        // expense_id comes first: ids 3 and 8 on the same date return as 8 and then 3.
        DatabaseStatement preparedStatement = source.compileStatement("SELECT * FROM expenses WHERE business_id==? AND is_archived = ? ORDER BY expense_date DESC, expense_id DESC");
        ArrayList<Expense> expenses;
        try {
            // The business id is bound first and the archived flag second, following the order of
            // the placeholders in the SQL.
            preparedStatement.bind(1, businessId);
            preparedStatement.bind(2, archivedValue);

            // Column positions are resolved by name once for this statement. They are not shared
            // with the other branches, because each branch compiles its own statement.
            int expenseIdIndex = StatementColumns.indexOf(preparedStatement, "expense_id");
            int businessIdIndex = StatementColumns.indexOf(preparedStatement, "business_id");
            int vendorIdIndex = StatementColumns.indexOf(preparedStatement, "vendor_id");
            int vendorNameIndex = StatementColumns.indexOf(preparedStatement, "vendor_name");
            int clientIdIndex = StatementColumns.indexOf(preparedStatement, "client_id");
            int clientNameIndex = StatementColumns.indexOf(preparedStatement, "client_name");
            int itemListIndex = StatementColumns.indexOf(preparedStatement, "expense_item_list");
            int descriptionIndex = StatementColumns.indexOf(preparedStatement, "description");
            int taxListIndex = StatementColumns.indexOf(preparedStatement, "tax_list");
            int receiptsIndex = StatementColumns.indexOf(preparedStatement, "receipts");
            int uuidIndex = StatementColumns.indexOf(preparedStatement, "uuid");
            int subtotalIndex = StatementColumns.indexOf(preparedStatement, "subtotal_amount");
            int totalTaxIndex = StatementColumns.indexOf(preparedStatement, "total_tax_amount");
            int totalDiscountIndex = StatementColumns.indexOf(preparedStatement, "total_discount_amount");
            int totalShippingIndex = StatementColumns.indexOf(preparedStatement, "total_shipping_amount");
            int totalAmountIndex = StatementColumns.indexOf(preparedStatement, "total_amount");
            int isArchivedIndex = StatementColumns.indexOf(preparedStatement, "is_archived");
            int archivedOnIndex = StatementColumns.indexOf(preparedStatement, "archived_on");
            int currencyCountryIndex = StatementColumns.indexOf(preparedStatement, "currency_country");
            int countryCodeIndex = StatementColumns.indexOf(preparedStatement, "country_code");
            int currencyCodeIndex = StatementColumns.indexOf(preparedStatement, "currency_code");
            int currencySymbolIndex = StatementColumns.indexOf(preparedStatement, "currency_symbol");
            int currencyFormatIndex = StatementColumns.indexOf(preparedStatement, "currency_format");
            int dateFormatIndex = StatementColumns.indexOf(preparedStatement, "date_format");
            int decimalDigitsIndex = StatementColumns.indexOf(preparedStatement, "decimal_digits");
            int dateFormatPatternIndex = StatementColumns.indexOf(preparedStatement, "date_format_pattern");
            int currencyFormatPatternIndex = StatementColumns.indexOf(preparedStatement, "currency_format_pattern");
            int expenseNumberIndex = StatementColumns.indexOf(preparedStatement, "expense_number");
            int expenseDateIndex = StatementColumns.indexOf(preparedStatement, "expense_date");
            int createdOnIndex = StatementColumns.indexOf(preparedStatement, "expense_created_on");
            int updatedOnIndex = StatementColumns.indexOf(preparedStatement, "expense_updated_on");
            int discountValueIndex = StatementColumns.indexOf(preparedStatement, "discount_value");
            int discountTypeIndex = StatementColumns.indexOf(preparedStatement, "discount_type");
            // A new, empty list is created for this call. If no row matches, this empty list is
            // what the method returns.
            expenses = new ArrayList<>();
            // Rows are consumed one by one in the order the query sorted them, and the list keeps
            // that order.
            while (preparedStatement.moveToNext()) {
                long expenseId = preparedStatement.getLong(expenseIdIndex);
                long expenseBusinessId = preparedStatement.getLong(businessIdIndex);
                long vendorId = preparedStatement.getLong(vendorIdIndex);
                String vendorName = preparedStatement.getString(vendorNameIndex);
                long clientId = preparedStatement.getLong(clientIdIndex);
                String clientName = preparedStatement.getString(clientNameIndex);
                String itemListJson = preparedStatement.getString(itemListIndex);
                NoteListConverter itemListConverter = converters.noteListConverter;
                // The item text is parsed through the static method. The converter taken from the
                // holder on the line above is held in a local.
                List itemList = NoteListConverter.parseExpenseItems(itemListJson);
                String description = preparedStatement.getString(descriptionIndex);
                List taxList = TaxListConverter.toTaxList(preparedStatement.getString(taxListIndex));
                // A NULL in receipts is passed on as null. Every other text column is read
                // directly with getString.
                List receipts = AttachmentConverter.toAttachments(preparedStatement.isNull(receiptsIndex) ? null : preparedStatement.getString(receiptsIndex));
                String uuid = preparedStatement.getString(uuidIndex);
                BigDecimal subtotal = Converters.parseBigDecimal(preparedStatement.getString(subtotalIndex));
                BigDecimal totalTax = Converters.parseBigDecimal(preparedStatement.getString(totalTaxIndex));
                BigDecimal totalDiscount = Converters.parseBigDecimal(preparedStatement.getString(totalDiscountIndex));
                BigDecimal totalShipping = Converters.parseBigDecimal(preparedStatement.getString(totalShippingIndex));
                BigDecimal totalAmount = Converters.parseBigDecimal(preparedStatement.getString(totalAmountIndex));
                // Same rule as in the other branches: the value is cast to int and then tested for
                // nonzero.
                boolean isArchived = ((int) preparedStatement.getLong(isArchivedIndex)) != 0;
                long archivedOn = preparedStatement.getLong(archivedOnIndex);
                String currencyCountry = preparedStatement.getString(currencyCountryIndex);
                String countryCode = preparedStatement.getString(countryCodeIndex);
                String currencyCode = preparedStatement.getString(currencyCodeIndex);
                String currencySymbol = preparedStatement.getString(currencySymbolIndex);
                // Narrowing casts: a stored value outside the int range wraps around instead of
                // failing.
                int currencyFormat = (int) preparedStatement.getLong(currencyFormatIndex);
                int dateFormat = (int) preparedStatement.getLong(dateFormatIndex);
                int decimalDigits = (int) preparedStatement.getLong(decimalDigitsIndex);
                String dateFormatPattern = preparedStatement.getString(dateFormatPatternIndex);
                String currencyFormatPattern = preparedStatement.getString(currencyFormatPatternIndex);
                String expenseNumber = preparedStatement.getString(expenseNumberIndex);
                long expenseDate = preparedStatement.getLong(expenseDateIndex);
                long createdOn = preparedStatement.getLong(createdOnIndex);
                long updatedOn = preparedStatement.getLong(updatedOnIndex);
                ExpenseInfo expenseInfo = new ExpenseInfo(expenseNumber, expenseDate, createdOn, updatedOn);
                BigDecimal discountValue = Converters.parseBigDecimal(preparedStatement.getString(discountValueIndex));
                DiscountType discountType = AttachmentConverter.parseDiscountType(preparedStatement.getString(discountTypeIndex));
                // CurrencyInfo and Discount are built inline for each row, so no row shares those
                // objects with another.
                expenses.add(new Expense(expenseId, expenseBusinessId, new CurrencyInfo(currencyCountry, countryCode, currencyCode, currencySymbol, currencyFormat, dateFormat, decimalDigits, dateFormatPattern, currencyFormatPattern), expenseInfo, vendorId, vendorName, clientId, clientName, itemList, description, new Discount(discountValue, discountType), taxList, receipts, uuid, subtotal, totalTax, totalDiscount, totalShipping, totalAmount, isArchived, archivedOn));
            }
        } finally {
            // The statement is closed before the list is returned or an exception leaves the
            // method.
            preparedStatement.close();
        }
        // The list comes back typed as Object, as call returns it.
        return expenses;
    }

    /**
     * Runs for variant 4. It mirrors queryByTotalAmountDesc with both sort keys reversed, so the
     * smallest totals come first.
     */
    private final Object queryByTotalAmountAsc(Object connection) throws Exception {
        long businessId = this.businessId;
        int archivedValue = this.archived ? 1 : 0;
        ConverterHolder2 converters = this.converters;
        DatabaseStatementSource source = (DatabaseStatementSource) connection;
        // Both keys ascend. For example, totals of 20, 5 and 5 with ids 4, 9 and 2 come back as id
        // 2 (5), id 9 (5), id 4 (20).
        DatabaseStatement preparedStatement = source.compileStatement("SELECT * FROM expenses WHERE business_id==? AND is_archived = ? ORDER BY total_amount ASC, expense_id ASC");
        ArrayList<Expense> expenses;
        try {
            // The binding order is the same as in every branch: placeholder 1 is the business id,
            // placeholder 2 is 1 or 0.
            preparedStatement.bind(1, businessId);
            preparedStatement.bind(2, archivedValue);
            // Resolved before the loop, as in the other branches. No blank line separates this
            // step here.
            int expenseIdIndex = StatementColumns.indexOf(preparedStatement, "expense_id");
            int businessIdIndex = StatementColumns.indexOf(preparedStatement, "business_id");
            int vendorIdIndex = StatementColumns.indexOf(preparedStatement, "vendor_id");
            int vendorNameIndex = StatementColumns.indexOf(preparedStatement, "vendor_name");
            int clientIdIndex = StatementColumns.indexOf(preparedStatement, "client_id");
            int clientNameIndex = StatementColumns.indexOf(preparedStatement, "client_name");
            int itemListIndex = StatementColumns.indexOf(preparedStatement, "expense_item_list");
            int descriptionIndex = StatementColumns.indexOf(preparedStatement, "description");
            int taxListIndex = StatementColumns.indexOf(preparedStatement, "tax_list");
            int receiptsIndex = StatementColumns.indexOf(preparedStatement, "receipts");
            int uuidIndex = StatementColumns.indexOf(preparedStatement, "uuid");
            int subtotalIndex = StatementColumns.indexOf(preparedStatement, "subtotal_amount");
            int totalTaxIndex = StatementColumns.indexOf(preparedStatement, "total_tax_amount");
            int totalDiscountIndex = StatementColumns.indexOf(preparedStatement, "total_discount_amount");
            int totalShippingIndex = StatementColumns.indexOf(preparedStatement, "total_shipping_amount");
            int totalAmountIndex = StatementColumns.indexOf(preparedStatement, "total_amount");
            int isArchivedIndex = StatementColumns.indexOf(preparedStatement, "is_archived");
            int archivedOnIndex = StatementColumns.indexOf(preparedStatement, "archived_on");
            int currencyCountryIndex = StatementColumns.indexOf(preparedStatement, "currency_country");
            int countryCodeIndex = StatementColumns.indexOf(preparedStatement, "country_code");
            int currencyCodeIndex = StatementColumns.indexOf(preparedStatement, "currency_code");
            int currencySymbolIndex = StatementColumns.indexOf(preparedStatement, "currency_symbol");
            int currencyFormatIndex = StatementColumns.indexOf(preparedStatement, "currency_format");
            int dateFormatIndex = StatementColumns.indexOf(preparedStatement, "date_format");
            int decimalDigitsIndex = StatementColumns.indexOf(preparedStatement, "decimal_digits");
            int dateFormatPatternIndex = StatementColumns.indexOf(preparedStatement, "date_format_pattern");
            int currencyFormatPatternIndex = StatementColumns.indexOf(preparedStatement, "currency_format_pattern");
            int expenseNumberIndex = StatementColumns.indexOf(preparedStatement, "expense_number");
            int expenseDateIndex = StatementColumns.indexOf(preparedStatement, "expense_date");
            int createdOnIndex = StatementColumns.indexOf(preparedStatement, "expense_created_on");
            int updatedOnIndex = StatementColumns.indexOf(preparedStatement, "expense_updated_on");
            int discountValueIndex = StatementColumns.indexOf(preparedStatement, "discount_value");
            int discountTypeIndex = StatementColumns.indexOf(preparedStatement, "discount_type");
            // If the loop throws partway through, this partly filled list is dropped and the
            // exception propagates after the finally block.
            expenses = new ArrayList<>();
            while (preparedStatement.moveToNext()) {
                long expenseId = preparedStatement.getLong(expenseIdIndex);
                long expenseBusinessId = preparedStatement.getLong(businessIdIndex);
                long vendorId = preparedStatement.getLong(vendorIdIndex);
                String vendorName = preparedStatement.getString(vendorNameIndex);
                long clientId = preparedStatement.getLong(clientIdIndex);
                String clientName = preparedStatement.getString(clientNameIndex);
                String itemListJson = preparedStatement.getString(itemListIndex);
                NoteListConverter itemListConverter = converters.noteListConverter;
                // The item list text is parsed into a List, as in every branch.
                List itemList = NoteListConverter.parseExpenseItems(itemListJson);
                String description = preparedStatement.getString(descriptionIndex);
                List taxList = TaxListConverter.toTaxList(preparedStatement.getString(taxListIndex));
                // The isNull check comes before getString, so the receipts converter sees null for
                // a NULL column.
                List receipts = AttachmentConverter.toAttachments(preparedStatement.isNull(receiptsIndex) ? null : preparedStatement.getString(receiptsIndex));
                String uuid = preparedStatement.getString(uuidIndex);
                BigDecimal subtotal = Converters.parseBigDecimal(preparedStatement.getString(subtotalIndex));
                BigDecimal totalTax = Converters.parseBigDecimal(preparedStatement.getString(totalTaxIndex));
                BigDecimal totalDiscount = Converters.parseBigDecimal(preparedStatement.getString(totalDiscountIndex));
                BigDecimal totalShipping = Converters.parseBigDecimal(preparedStatement.getString(totalShippingIndex));
                BigDecimal totalAmount = Converters.parseBigDecimal(preparedStatement.getString(totalAmountIndex));
                // Any nonzero value in the low 32 bits means archived. For example, -1 reads as
                // true.
                boolean isArchived = ((int) preparedStatement.getLong(isArchivedIndex)) != 0;
                long archivedOn = preparedStatement.getLong(archivedOnIndex);
                String currencyCountry = preparedStatement.getString(currencyCountryIndex);
                String countryCode = preparedStatement.getString(countryCodeIndex);
                String currencyCode = preparedStatement.getString(currencyCodeIndex);
                String currencySymbol = preparedStatement.getString(currencySymbolIndex);
                int currencyFormat = (int) preparedStatement.getLong(currencyFormatIndex);
                int dateFormat = (int) preparedStatement.getLong(dateFormatIndex);
                // decimal_digits is narrowed to int along with the two format codes read above it.
                int decimalDigits = (int) preparedStatement.getLong(decimalDigitsIndex);
                String dateFormatPattern = preparedStatement.getString(dateFormatPatternIndex);
                String currencyFormatPattern = preparedStatement.getString(currencyFormatPatternIndex);
                String expenseNumber = preparedStatement.getString(expenseNumberIndex);
                long expenseDate = preparedStatement.getLong(expenseDateIndex);
                long createdOn = preparedStatement.getLong(createdOnIndex);
                long updatedOn = preparedStatement.getLong(updatedOnIndex);
                ExpenseInfo expenseInfo = new ExpenseInfo(expenseNumber, expenseDate, createdOn, updatedOn);
                BigDecimal discountValue = Converters.parseBigDecimal(preparedStatement.getString(discountValueIndex));
                DiscountType discountType = AttachmentConverter.parseDiscountType(preparedStatement.getString(discountTypeIndex));
                // The positional order is the same as in the other branches: ids, currency, info,
                // vendor, client, items, description, discount, taxes, receipts, uuid, five
                // amounts, archived state.
                expenses.add(new Expense(expenseId, expenseBusinessId, new CurrencyInfo(currencyCountry, countryCode, currencyCode, currencySymbol, currencyFormat, dateFormat, decimalDigits, dateFormatPattern, currencyFormatPattern), expenseInfo, vendorId, vendorName, clientId, clientName, itemList, description, new Discount(discountValue, discountType), taxList, receipts, uuid, subtotal, totalTax, totalDiscount, totalShipping, totalAmount, isArchived, archivedOn));
            }
        } finally {
            // The statement is closed even when the loop throws.
            preparedStatement.close();
        }
        // The list holds the rows ordered by total, smallest first.
        return expenses;
    }

    /**
     * Implements ConnectionFunction. The result is an ArrayList of Expense returned as Object, so
     * a caller has to cast it before it can read the elements.
     */
    @Override
    public final Object call(Object connection) {
        // One try covers every branch, including the private methods that declare Exception, so
        // any throwable from any variant reaches the same catch.
        try {
            // Each case ends in a return, and every return happens inside the try, so there is no
            // fall-through from one case into the next.
            switch (variant) {
                // Variant 0 is handled inline rather than in a private method, but it follows the
                // same steps as queryByTotalAmountDesc.
                case 0: {
                    long businessId = this.businessId;
                    int archivedValue = this.archived ? 1 : 0;
                    ConverterHolder2 converters = this.converters;
                    DatabaseStatementSource source = (DatabaseStatementSource) connection;
                    // This query sorts on expense_number alone, with no second key, so rows that
                    // share an expense number come in whatever order the database returns them.
                    DatabaseStatement preparedStatement = source.compileStatement("SELECT * FROM expenses WHERE business_id==? AND is_archived = ? ORDER BY expense_number ASC");
                    try {
                        // The business id is bound before the archived value, matching the
                        // placeholder order.
                        preparedStatement.bind(1, businessId);
                        preparedStatement.bind(2, archivedValue);
                        // Column indexes are looked up by name once for this statement, before any
                        // row is read.
                        int expenseIdIndex = StatementColumns.indexOf(preparedStatement, "expense_id");
                        int businessIdIndex = StatementColumns.indexOf(preparedStatement, "business_id");
                        int vendorIdIndex = StatementColumns.indexOf(preparedStatement, "vendor_id");
                        int vendorNameIndex = StatementColumns.indexOf(preparedStatement, "vendor_name");
                        int clientIdIndex = StatementColumns.indexOf(preparedStatement, "client_id");
                        int clientNameIndex = StatementColumns.indexOf(preparedStatement, "client_name");
                        int itemListIndex = StatementColumns.indexOf(preparedStatement, "expense_item_list");
                        int descriptionIndex = StatementColumns.indexOf(preparedStatement, "description");
                        int taxListIndex = StatementColumns.indexOf(preparedStatement, "tax_list");
                        int receiptsIndex = StatementColumns.indexOf(preparedStatement, "receipts");
                        int uuidIndex = StatementColumns.indexOf(preparedStatement, "uuid");
                        int subtotalIndex = StatementColumns.indexOf(preparedStatement, "subtotal_amount");
                        int totalTaxIndex = StatementColumns.indexOf(preparedStatement, "total_tax_amount");
                        int totalDiscountIndex = StatementColumns.indexOf(preparedStatement, "total_discount_amount");
                        int totalShippingIndex = StatementColumns.indexOf(preparedStatement, "total_shipping_amount");
                        int totalAmountIndex = StatementColumns.indexOf(preparedStatement, "total_amount");
                        int isArchivedIndex = StatementColumns.indexOf(preparedStatement, "is_archived");
                        int archivedOnIndex = StatementColumns.indexOf(preparedStatement, "archived_on");
                        int currencyCountryIndex = StatementColumns.indexOf(preparedStatement, "currency_country");
                        int countryCodeIndex = StatementColumns.indexOf(preparedStatement, "country_code");
                        int currencyCodeIndex = StatementColumns.indexOf(preparedStatement, "currency_code");
                        int currencySymbolIndex = StatementColumns.indexOf(preparedStatement, "currency_symbol");
                        int currencyFormatIndex = StatementColumns.indexOf(preparedStatement, "currency_format");
                        int dateFormatIndex = StatementColumns.indexOf(preparedStatement, "date_format");
                        int decimalDigitsIndex = StatementColumns.indexOf(preparedStatement, "decimal_digits");
                        int dateFormatPatternIndex = StatementColumns.indexOf(preparedStatement, "date_format_pattern");
                        int currencyFormatPatternIndex = StatementColumns.indexOf(preparedStatement, "currency_format_pattern");
                        int expenseNumberIndex = StatementColumns.indexOf(preparedStatement, "expense_number");
                        int expenseDateIndex = StatementColumns.indexOf(preparedStatement, "expense_date");
                        int createdOnIndex = StatementColumns.indexOf(preparedStatement, "expense_created_on");
                        int updatedOnIndex = StatementColumns.indexOf(preparedStatement, "expense_updated_on");
                        int discountValueIndex = StatementColumns.indexOf(preparedStatement, "discount_value");
                        int discountTypeIndex = StatementColumns.indexOf(preparedStatement, "discount_type");
                        // Declared inside the try because this branch returns from within the try.
                        ArrayList<Expense> expenses = new ArrayList<>();
                        // Rows are read in the order the expense_number sort gives.
                        while (preparedStatement.moveToNext()) {
                            long expenseId = preparedStatement.getLong(expenseIdIndex);
                            long expenseBusinessId = preparedStatement.getLong(businessIdIndex);
                            long vendorId = preparedStatement.getLong(vendorIdIndex);
                            String vendorName = preparedStatement.getString(vendorNameIndex);
                            long clientId = preparedStatement.getLong(clientIdIndex);
                            String clientName = preparedStatement.getString(clientNameIndex);

                            // The item list is read as text and parsed by the static method.
                            String itemListJson = preparedStatement.getString(itemListIndex);
                            NoteListConverter itemListConverter = converters.noteListConverter;
                            List itemList = NoteListConverter.parseExpenseItems(itemListJson);
                            String description = preparedStatement.getString(descriptionIndex);

                            List taxList = TaxListConverter.toTaxList(preparedStatement.getString(taxListIndex));

                            // A NULL receipts column reaches the converter as null.
                            List receipts = AttachmentConverter.toAttachments(preparedStatement.isNull(receiptsIndex) ? null : preparedStatement.getString(receiptsIndex));

                            String uuid = preparedStatement.getString(uuidIndex);
                            BigDecimal subtotal = Converters.parseBigDecimal(preparedStatement.getString(subtotalIndex));

                            BigDecimal totalTax = Converters.parseBigDecimal(preparedStatement.getString(totalTaxIndex));

                            BigDecimal totalDiscount = Converters.parseBigDecimal(preparedStatement.getString(totalDiscountIndex));

                            BigDecimal totalShipping = Converters.parseBigDecimal(preparedStatement.getString(totalShippingIndex));

                            BigDecimal totalAmount = Converters.parseBigDecimal(preparedStatement.getString(totalAmountIndex));
                            // The value is cast to int before the zero test, so 2^32 reads as
                            // false and 1 reads as true.
                            boolean isArchived = ((int) preparedStatement.getLong(isArchivedIndex)) != 0;

                            long archivedOn = preparedStatement.getLong(archivedOnIndex);

                            String currencyCountry = preparedStatement.getString(currencyCountryIndex);

                            String countryCode = preparedStatement.getString(countryCodeIndex);
                            String currencyCode = preparedStatement.getString(currencyCodeIndex);
                            String currencySymbol = preparedStatement.getString(currencySymbolIndex);

                            // The currency format, date format and decimal digits are narrowed
                            // from long to int.
                            int currencyFormat = (int) preparedStatement.getLong(currencyFormatIndex);

                            int dateFormat = (int) preparedStatement.getLong(dateFormatIndex);
                            int decimalDigits = (int) preparedStatement.getLong(decimalDigitsIndex);

                            String dateFormatPattern = preparedStatement.getString(dateFormatPatternIndex);

                            String currencyFormatPattern = preparedStatement.getString(currencyFormatPatternIndex);

                            String expenseNumber = preparedStatement.getString(expenseNumberIndex);

                            long expenseDate = preparedStatement.getLong(expenseDateIndex);
                            long createdOn = preparedStatement.getLong(createdOnIndex);
                            long updatedOn = preparedStatement.getLong(updatedOnIndex);

                            // ExpenseInfo takes the expense number and three long timestamps, in
                            // that order.
                            ExpenseInfo expenseInfo = new ExpenseInfo(expenseNumber, expenseDate, createdOn, updatedOn);

                            BigDecimal discountValue = Converters.parseBigDecimal(preparedStatement.getString(discountValueIndex));

                            DiscountType discountType = AttachmentConverter.parseDiscountType(preparedStatement.getString(discountTypeIndex));
                            // The arguments are the same, in the same positional order, as in the
                            // single-line builds in the private methods, only wrapped across
                            // several lines.
                            expenses.add(
                                    new Expense(expenseId, expenseBusinessId, new CurrencyInfo(currencyCountry, countryCode, currencyCode, currencySymbol, currencyFormat, dateFormat,
                                            decimalDigits, dateFormatPattern,
                                            currencyFormatPattern), expenseInfo, vendorId,
                                            vendorName, clientId,
                                            clientName, itemList,
                                            description, new Discount(discountValue,
                                            discountType), taxList,
                                            receipts, uuid,
                                            subtotal, totalTax, totalDiscount, totalShipping,
                                            totalAmount, isArchived, archivedOn)
                            );
                        }
                        // The return is inside the try, so the finally block closes the statement
                        // before the caller receives the list.
                        return expenses;
                    } finally {
                        // This runs after the return value has been computed and also when an
                        // exception is thrown.
                        preparedStatement.close();
                    }
                }
                // Variant 1 is the same as variant 0 with the expense_number sort reversed.
                case 1: {
                    long businessId = this.businessId;
                    int archivedValue = this.archived ? 1 : 0;
                    ConverterHolder2 converters = this.converters;
                    DatabaseStatementSource source = (DatabaseStatementSource) connection;
                    // The sort is descending on expense_number only. Rows that share a number have
                    // no second key to order them.
                    DatabaseStatement preparedStatement = source.compileStatement("SELECT * FROM expenses WHERE business_id==? AND is_archived = ? ORDER BY expense_number DESC");
                    try {
                        // The placeholders are bound in order: business id first, then 1 or 0.
                        preparedStatement.bind(1, businessId);
                        preparedStatement.bind(2, archivedValue);
                        // Positions are resolved once, before the loop, and are used for every
                        // row.
                        int expenseIdIndex = StatementColumns.indexOf(preparedStatement, "expense_id");
                        int businessIdIndex = StatementColumns.indexOf(preparedStatement, "business_id");
                        int vendorIdIndex = StatementColumns.indexOf(preparedStatement, "vendor_id");
                        int vendorNameIndex = StatementColumns.indexOf(preparedStatement, "vendor_name");
                        int clientIdIndex = StatementColumns.indexOf(preparedStatement, "client_id");
                        int clientNameIndex = StatementColumns.indexOf(preparedStatement, "client_name");
                        int itemListIndex = StatementColumns.indexOf(preparedStatement, "expense_item_list");
                        int descriptionIndex = StatementColumns.indexOf(preparedStatement, "description");
                        int taxListIndex = StatementColumns.indexOf(preparedStatement, "tax_list");
                        int receiptsIndex = StatementColumns.indexOf(preparedStatement, "receipts");
                        int uuidIndex = StatementColumns.indexOf(preparedStatement, "uuid");
                        int subtotalIndex = StatementColumns.indexOf(preparedStatement, "subtotal_amount");
                        int totalTaxIndex = StatementColumns.indexOf(preparedStatement, "total_tax_amount");
                        int totalDiscountIndex = StatementColumns.indexOf(preparedStatement, "total_discount_amount");
                        int totalShippingIndex = StatementColumns.indexOf(preparedStatement, "total_shipping_amount");
                        int totalAmountIndex = StatementColumns.indexOf(preparedStatement, "total_amount");
                        int isArchivedIndex = StatementColumns.indexOf(preparedStatement, "is_archived");
                        int archivedOnIndex = StatementColumns.indexOf(preparedStatement, "archived_on");
                        int currencyCountryIndex = StatementColumns.indexOf(preparedStatement, "currency_country");
                        int countryCodeIndex = StatementColumns.indexOf(preparedStatement, "country_code");
                        int currencyCodeIndex = StatementColumns.indexOf(preparedStatement, "currency_code");
                        int currencySymbolIndex = StatementColumns.indexOf(preparedStatement, "currency_symbol");
                        int currencyFormatIndex = StatementColumns.indexOf(preparedStatement, "currency_format");
                        int dateFormatIndex = StatementColumns.indexOf(preparedStatement, "date_format");
                        int decimalDigitsIndex = StatementColumns.indexOf(preparedStatement, "decimal_digits");
                        int dateFormatPatternIndex = StatementColumns.indexOf(preparedStatement, "date_format_pattern");
                        int currencyFormatPatternIndex = StatementColumns.indexOf(preparedStatement, "currency_format_pattern");
                        int expenseNumberIndex = StatementColumns.indexOf(preparedStatement, "expense_number");
                        int expenseDateIndex = StatementColumns.indexOf(preparedStatement, "expense_date");
                        int createdOnIndex = StatementColumns.indexOf(preparedStatement, "expense_created_on");
                        int updatedOnIndex = StatementColumns.indexOf(preparedStatement, "expense_updated_on");
                        int discountValueIndex = StatementColumns.indexOf(preparedStatement, "discount_value");
                        int discountTypeIndex = StatementColumns.indexOf(preparedStatement, "discount_type");
                        // A new list is made for each call. With no matching rows it is returned
                        // empty.
                        ArrayList<Expense> expenses = new ArrayList<>();
                        while (preparedStatement.moveToNext()) {
                            long expenseId = preparedStatement.getLong(expenseIdIndex);
                            long expenseBusinessId = preparedStatement.getLong(businessIdIndex);
                            long vendorId = preparedStatement.getLong(vendorIdIndex);
                            String vendorName = preparedStatement.getString(vendorNameIndex);
                            long clientId = preparedStatement.getLong(clientIdIndex);
                            String clientName = preparedStatement.getString(clientNameIndex);
                            String itemListJson = preparedStatement.getString(itemListIndex);
                            NoteListConverter itemListConverter = converters.noteListConverter;
                            List itemList = NoteListConverter.parseExpenseItems(itemListJson);
                            String description = preparedStatement.getString(descriptionIndex);
                            List taxList = TaxListConverter.toTaxList(preparedStatement.getString(taxListIndex));
                            // receipts is the one column with an explicit NULL check.
                            List receipts = AttachmentConverter.toAttachments(preparedStatement.isNull(receiptsIndex) ? null : preparedStatement.getString(receiptsIndex));
                            String uuid = preparedStatement.getString(uuidIndex);
                            BigDecimal subtotal = Converters.parseBigDecimal(preparedStatement.getString(subtotalIndex));
                            BigDecimal totalTax = Converters.parseBigDecimal(preparedStatement.getString(totalTaxIndex));
                            BigDecimal totalDiscount = Converters.parseBigDecimal(preparedStatement.getString(totalDiscountIndex));
                            BigDecimal totalShipping = Converters.parseBigDecimal(preparedStatement.getString(totalShippingIndex));
                            BigDecimal totalAmount = Converters.parseBigDecimal(preparedStatement.getString(totalAmountIndex));
                            // Nonzero in the low 32 bits of the stored value means archived.
                            boolean isArchived = ((int) preparedStatement.getLong(isArchivedIndex)) != 0;
                            long archivedOn = preparedStatement.getLong(archivedOnIndex);
                            String currencyCountry = preparedStatement.getString(currencyCountryIndex);
                            String countryCode = preparedStatement.getString(countryCodeIndex);
                            String currencyCode = preparedStatement.getString(currencyCodeIndex);
                            String currencySymbol = preparedStatement.getString(currencySymbolIndex);
                            int currencyFormat = (int) preparedStatement.getLong(currencyFormatIndex);
                            int dateFormat = (int) preparedStatement.getLong(dateFormatIndex);
                            int decimalDigits = (int) preparedStatement.getLong(decimalDigitsIndex);
                            String dateFormatPattern = preparedStatement.getString(dateFormatPatternIndex);
                            String currencyFormatPattern = preparedStatement.getString(currencyFormatPatternIndex);
                            String expenseNumber = preparedStatement.getString(expenseNumberIndex);
                            long expenseDate = preparedStatement.getLong(expenseDateIndex);
                            long createdOn = preparedStatement.getLong(createdOnIndex);
                            long updatedOn = preparedStatement.getLong(updatedOnIndex);
                            ExpenseInfo expenseInfo = new ExpenseInfo(expenseNumber, expenseDate, createdOn, updatedOn);
                            BigDecimal discountValue = Converters.parseBigDecimal(preparedStatement.getString(discountValueIndex));
                            DiscountType discountType = AttachmentConverter.parseDiscountType(preparedStatement.getString(discountTypeIndex));
                            // The constructor order is shared with the other five branches, so it
                            // has to change in all of them together.
                            expenses.add(
                                    new Expense(expenseId, expenseBusinessId, new CurrencyInfo(currencyCountry, countryCode, currencyCode, currencySymbol, currencyFormat, dateFormat,
                                            decimalDigits, dateFormatPattern,
                                            currencyFormatPattern), expenseInfo, vendorId,
                                            vendorName, clientId,
                                            clientName, itemList,
                                            description, new Discount(discountValue,
                                            discountType), taxList,
                                            receipts, uuid,
                                            subtotal, totalTax, totalDiscount, totalShipping,
                                            totalAmount, isArchived, archivedOn)
                            );
                        }
                        // The statement is closed by the finally block before this list reaches
                        // the caller.
                        return expenses;
                    } finally {
                        // The statement is released on both the normal path and the failure path.
                        preparedStatement.close();
                    }
                }
                // Variants 2, 3 and 4 are delegated. Any exception from those methods is caught by
                // the same catch below.
                case 2:
                    return queryByTotalAmountDesc(connection);
                // Variant 3 sorts by expense date, newest first.
                case 3:
                    return queryByExpenseDateDesc(connection);
                // Variant 4 sorts by total amount, smallest first.
                case 4:
                    return queryByTotalAmountAsc(connection);
                // Covers every variant not listed above, for example 5, 100 or -1, and sorts by
                // expense date, oldest first.
                default: {
                    long businessId = this.businessId;
                    int archivedValue = this.archived ? 1 : 0;
                    ConverterHolder2 converters = this.converters;
                    DatabaseStatementSource source = (DatabaseStatementSource) connection;
                    // For example, ids 6 and 2 with the same expense date come back as 2 and then
                    // 6, because expense_id ascends as the tie-breaker.
                    DatabaseStatement preparedStatement = source.compileStatement("SELECT * FROM expenses WHERE business_id==? AND is_archived = ? ORDER BY expense_date ASC, expense_id ASC");
                    try {
                        // The binding order is the same as in the other branches.
                        preparedStatement.bind(1, businessId);
                        preparedStatement.bind(2, archivedValue);

                        // Looked up by name, so a different column order in the table does not
                        // change the mapping.
                        int expenseIdIndex = StatementColumns.indexOf(preparedStatement, "expense_id");
                        int businessIdIndex = StatementColumns.indexOf(preparedStatement, "business_id");
                        int vendorIdIndex = StatementColumns.indexOf(preparedStatement, "vendor_id");
                        int vendorNameIndex = StatementColumns.indexOf(preparedStatement, "vendor_name");
                        int clientIdIndex = StatementColumns.indexOf(preparedStatement, "client_id");
                        int clientNameIndex = StatementColumns.indexOf(preparedStatement, "client_name");
                        int itemListIndex = StatementColumns.indexOf(preparedStatement, "expense_item_list");
                        int descriptionIndex = StatementColumns.indexOf(preparedStatement, "description");
                        int taxListIndex = StatementColumns.indexOf(preparedStatement, "tax_list");
                        int receiptsIndex = StatementColumns.indexOf(preparedStatement, "receipts");
                        int uuidIndex = StatementColumns.indexOf(preparedStatement, "uuid");
                        int subtotalIndex = StatementColumns.indexOf(preparedStatement, "subtotal_amount");
                        int totalTaxIndex = StatementColumns.indexOf(preparedStatement, "total_tax_amount");
                        int totalDiscountIndex = StatementColumns.indexOf(preparedStatement, "total_discount_amount");
                        int totalShippingIndex = StatementColumns.indexOf(preparedStatement, "total_shipping_amount");
                        int totalAmountIndex = StatementColumns.indexOf(preparedStatement, "total_amount");
                        int isArchivedIndex = StatementColumns.indexOf(preparedStatement, "is_archived");
                        int archivedOnIndex = StatementColumns.indexOf(preparedStatement, "archived_on");
                        int currencyCountryIndex = StatementColumns.indexOf(preparedStatement, "currency_country");
                        int countryCodeIndex = StatementColumns.indexOf(preparedStatement, "country_code");
                        int currencyCodeIndex = StatementColumns.indexOf(preparedStatement, "currency_code");
                        int currencySymbolIndex = StatementColumns.indexOf(preparedStatement, "currency_symbol");
                        int currencyFormatIndex = StatementColumns.indexOf(preparedStatement, "currency_format");
                        int dateFormatIndex = StatementColumns.indexOf(preparedStatement, "date_format");
                        int decimalDigitsIndex = StatementColumns.indexOf(preparedStatement, "decimal_digits");
                        int dateFormatPatternIndex = StatementColumns.indexOf(preparedStatement, "date_format_pattern");
                        int currencyFormatPatternIndex = StatementColumns.indexOf(preparedStatement, "currency_format_pattern");
                        int expenseNumberIndex = StatementColumns.indexOf(preparedStatement, "expense_number");
                        int expenseDateIndex = StatementColumns.indexOf(preparedStatement, "expense_date");
                        int createdOnIndex = StatementColumns.indexOf(preparedStatement, "expense_created_on");
                        int updatedOnIndex = StatementColumns.indexOf(preparedStatement, "expense_updated_on");
                        int discountValueIndex = StatementColumns.indexOf(preparedStatement, "discount_value");
                        int discountTypeIndex = StatementColumns.indexOf(preparedStatement, "discount_type");
                        // The list is declared inside the try because the return is inside it.
                        ArrayList<Expense> expenses = new ArrayList<>();
                        while (preparedStatement.moveToNext()) {

                            long expenseId = preparedStatement.getLong(expenseIdIndex);
                            long expenseBusinessId = preparedStatement.getLong(businessIdIndex);
                            long vendorId = preparedStatement.getLong(vendorIdIndex);
                            String vendorName = preparedStatement.getString(vendorNameIndex);
                            long clientId = preparedStatement.getLong(clientIdIndex);
                            String clientName = preparedStatement.getString(clientNameIndex);

                            String itemListJson = preparedStatement.getString(itemListIndex);
                            NoteListConverter itemListConverter = converters.noteListConverter;
                            List itemList = NoteListConverter.parseExpenseItems(itemListJson);
                            String description = preparedStatement.getString(descriptionIndex);
                            List taxList = TaxListConverter.toTaxList(preparedStatement.getString(taxListIndex));
                            // receipts is checked for NULL before being read as text.
                            List receipts = AttachmentConverter.toAttachments(preparedStatement.isNull(receiptsIndex) ? null : preparedStatement.getString(receiptsIndex));

                            String uuid = preparedStatement.getString(uuidIndex);

                            BigDecimal subtotal = Converters.parseBigDecimal(preparedStatement.getString(subtotalIndex));

                            BigDecimal totalTax = Converters.parseBigDecimal(preparedStatement.getString(totalTaxIndex));

                            BigDecimal totalDiscount = Converters.parseBigDecimal(preparedStatement.getString(totalDiscountIndex));

                            BigDecimal totalShipping = Converters.parseBigDecimal(preparedStatement.getString(totalShippingIndex));

                            BigDecimal totalAmount = Converters.parseBigDecimal(preparedStatement.getString(totalAmountIndex));
                            // The stored value is cast to int and then compared with zero.
                            boolean isArchived = ((int) preparedStatement.getLong(isArchivedIndex)) != 0;

                            long archivedOn = preparedStatement.getLong(archivedOnIndex);

                            String currencyCountry = preparedStatement.getString(currencyCountryIndex);
                            String countryCode = preparedStatement.getString(countryCodeIndex);
                            String currencyCode = preparedStatement.getString(currencyCodeIndex);
                            String currencySymbol = preparedStatement.getString(currencySymbolIndex);

                            int currencyFormat = (int) preparedStatement.getLong(currencyFormatIndex);

                            // Narrowing casts from long to int wrap for values outside the int
                            // range.
                            int dateFormat = (int) preparedStatement.getLong(dateFormatIndex);
                            int decimalDigits = (int) preparedStatement.getLong(decimalDigitsIndex);

                            String dateFormatPattern = preparedStatement.getString(dateFormatPatternIndex);

                            String currencyFormatPattern = preparedStatement.getString(currencyFormatPatternIndex);

                            String expenseNumber = preparedStatement.getString(expenseNumberIndex);

                            long expenseDate = preparedStatement.getLong(expenseDateIndex);
                            long createdOn = preparedStatement.getLong(createdOnIndex);
                            long updatedOn = preparedStatement.getLong(updatedOnIndex);

                            ExpenseInfo expenseInfo = new ExpenseInfo(expenseNumber, expenseDate, createdOn, updatedOn);

                            BigDecimal discountValue = Converters.parseBigDecimal(preparedStatement.getString(discountValueIndex));

                            // The discount type text is parsed by
                            // AttachmentConverter.parseDiscountType and paired with the value read
                            // above it.
                            DiscountType discountType = AttachmentConverter.parseDiscountType(preparedStatement.getString(discountTypeIndex));
                            // The same Expense and CurrencyInfo argument layout is used as in the
                            // other branches.
                            expenses.add(
                                    new Expense(expenseId, expenseBusinessId, new CurrencyInfo(currencyCountry, countryCode, currencyCode, currencySymbol, currencyFormat, dateFormat,
                                            decimalDigits, dateFormatPattern,
                                            currencyFormatPattern), expenseInfo, vendorId,
                                            vendorName, clientId,
                                            clientName, itemList, description, new Discount(discountValue,
                                            discountType), taxList,
                                            receipts, uuid,
                                            subtotal, totalTax, totalDiscount, totalShipping,
                                            totalAmount, isArchived, archivedOn)
                            );
                        }
                        // The list comes back oldest first, and the finally block still closes the
                        // statement before the caller receives it.
                        return expenses;
                    } finally {
                        // This runs on both the return path and the exception path of the default
                        // branch.
                        preparedStatement.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally. The throw in front of it only tells the compiler
            // that this path ends, so no return value is needed. T is inferred as RuntimeException
            // here, which lets call throw a checked Exception from the private methods without
            // declaring it, and the original exception object reaches the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check happens and the same throwable object,
        // with its own type and stack trace, is thrown.
        throw (T) thrown;
    }
}
