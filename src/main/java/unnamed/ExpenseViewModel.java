package unnamed;

import android.app.Application;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.AndroidViewModel;

import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.expensedata.Expense;
import com.galvenix.invoiceapp.data.models.expensedata.ExpenseInfo;
import com.galvenix.invoiceapp.data.models.expensedata.ExpenseSortOption;

import java.util.List;

import com.galvenix.invoiceapp.data.models.others.InvoiceFilter;

/**
 * Expenses of a business: the list screen's loads (active or archived, in the stored sort order),
 * one expense by id, save, archive and delete. The screens observe the results through
 * expensesEvent (list screen), expenses (archive tab), expenseEvents (the editor's screens to open) and sideEffects
 * (detail screen).
 */
public final class ExpenseViewModel extends AndroidViewModel {
    public final ExpenseDao dao;
    public final LiveEvent expensesEvent = new LiveEvent();
    public final LiveEvent expenses = new LiveEvent();
    public final LiveEvent sideEffects = new LiveEvent();
    public final LiveEvent expenseEvents = new LiveEvent();

    public ExpenseViewModel(Application application) {
        super(application);
        this.dao = AppStorage.getInstance(application).expenseDao();
    }

    /**
     * The expenses of a business in the given order; variant 0 gives the active ones, any other
     * value the archived ones; a filter (the archived expenses' InvoiceFilter) narrows them.
     */
    public final List<Expense> loadExpenses(long businessId, ExpenseSortOption option, Object filter, int variant) {
        int order;
        // The number and amount orders are sorted again in memory, each with its comparator, as
        // the DashboardRepository.getSortedExpenses pairs them (number as read: EXP-5
        // before EXP-20).
        int comparator = 0;
        switch (option) {
            case NUMBER_ASC: order = 0; comparator = 10; break;
            case NUMBER_DESC: order = 1; comparator = 12; break;
            case EXPENSE_AMOUNT_DESC: order = 2; comparator = 13; break;
            case DATE_DESC: order = 3; break;
            case EXPENSE_AMOUNT_ASC: order = 4; comparator = 11; break;
            default: order = 5; break;
        }
        //noinspection unchecked
        List<Expense> expenses = (List<Expense>) gr.l(dao.db, true, false, new ArchivedExpenseQuery(businessId, variant != 0, dao, order));
        if (comparator != 0) {
            //noinspection unchecked
            expenses = (List<Expense>) CollectionHelper.sortedWith(expenses, new ExpenseComparator(comparator));
        }
        return filter instanceof InvoiceFilter ? InvoiceListFilterLoaderKt.applyExpenseFilter(expenses, (InvoiceFilter) filter) : expenses;
    }

    /** Loads the list and hands it to the list screen. */
    public final void refreshExpenses(long businessId, ExpenseSortOption option, Object filter, int variant) {
        List<Expense> list = loadExpenses(businessId, option, filter, variant);
        if (variant == 0) {
            expensesEvent.post(list);
        } else {
            expenses.post(list);
        }
    }

    /**
     * Letters followed by digits ("EXP12"), as the invoice, estimate and delivery-note numbers are
     * checked (the next number keeps only such a number's series).
     */
    public final boolean isValidExpenseNumber(String number) {
        return number != null && number.matches("^([A-Za-z]+)(\\d+)$");
    }

    /** The expense with the given id, or null. */
    public final Expense getExpense(long expenseId) {
        return ExpenseQueries.findById(dao.db, expenseId);
    }

    /** Inserts a new expense (id 0) or replaces the stored one; returns the expense's id. */
    public final long saveExpense(Expense expense) {
        SQLiteDatabase db = dao.db.getWritableDatabase();
        ContentValues values = ExpenseQueries.toValues(expense);
        if (expense.getExpenseId() == 0L) {
            long id = db.insert("expenses", null, values);
            expense.setExpenseId(id);
        } else {
            db.update("expenses", values, "expense_id = ?", new String[]{String.valueOf(expense.getExpenseId())});
        }
        return expense.getExpenseId();
    }

    /**
     * Asks the editor to open className for a new entry (intent_for_edit false): the intent goes
     * out on expenseEvents, where the editor adds its extras and picks the launcher.
     */
    public static void openActivity(ExpenseViewModel viewModel, Class<?> className) {
        android.content.Intent intent = new android.content.Intent(viewModel.getApplication(), className);
        intent.putExtra("intent_for_edit", false);
        viewModel.expenseEvents.setValue(intent);
    }

    /** The same, for the editor's lazily made view model. */
    public static void openActivity(kotlin.Lazy<?> viewModel, Class<?> className) {
        openActivity((ExpenseViewModel) viewModel.getValue(), className);
    }

    public final void deleteExpense(long expenseId) {
        dao.db.getWritableDatabase().delete("expenses", "expense_id = ?", new String[]{String.valueOf(expenseId)});
        sideEffects.post(expenseId);
    }

    /** Row helpers shared by the loads and saves above. */
    static final class ExpenseQueries {
        private ExpenseQueries() {
        }

        static Expense findById(AppDatabase database, long expenseId) {
            //noinspection unchecked
            List<Expense> all = (List<Expense>) gr.l(database, true, false, connection -> {
                java.util.ArrayList<Expense> found = new java.util.ArrayList<>();
                SqlStatement statement = connection.compileStatement("SELECT business_id, is_archived FROM expenses WHERE expense_id = ?");
                long businessId;
                boolean archived;
                try {
                    statement.bindLong(1, expenseId);
                    if (!statement.step()) {
                        return found;
                    }
                    businessId = statement.getLong(0);
                    archived = statement.getLong(1) != 0;
                } finally {
                    statement.close();
                }
                for (Object row : (List<?>) new ArchivedExpenseQuery(businessId, archived, database.expenseDao(), 5).call(connection)) {
                    if (((Expense) row).getExpenseId() == expenseId) {
                        found.add((Expense) row);
                    }
                }
                return found;
            });
            return all.isEmpty() ? null : all.get(0);
        }

        static ContentValues toValues(Expense expense) {
            ContentValues values = new ContentValues();
            values.put("business_id", expense.getBusinessId());
            values.put("vendor_id", expense.getVendorId());
            values.put("vendor_name", expense.getVendorName());
            values.put("client_id", expense.getClientId());
            values.put("client_name", expense.getClientName());
            values.put("expense_item_list", Converters.toJson(expense.getItems()));
            values.put("description", expense.getDescription());
            values.put("tax_list", Converters.toJson(expense.getTaxList()));
            values.put("receipts", Converters.toJson(expense.getReceipts()));
            values.put("uuid", expense.getUuid());
            values.put("subtotal_amount", Converters.fromBigDecimal(expense.getSubTotalAmount()));
            values.put("total_tax_amount", Converters.fromBigDecimal(expense.getTotalTaxAmount()));
            values.put("total_discount_amount", Converters.fromBigDecimal(expense.getTotalDiscountAmount()));
            values.put("total_shipping_amount", Converters.fromBigDecimal(expense.getTotalShippingAmount()));
            values.put("total_amount", Converters.fromBigDecimal(expense.getTotalAmount()));
            values.put("is_archived", expense.isArchived() ? 1 : 0);
            values.put("archived_on", expense.getArchivedOn());
            CurrencyInfo currency = expense.getCurrencyInfo();
            values.put("currency_country", currency.getCurrencyCountry());
            values.put("country_code", currency.getCountryCode());
            values.put("currency_code", currency.getCurrencyCode());
            values.put("currency_symbol", currency.getCurrencySymbol());
            values.put("currency_format", currency.getCurrencyFormat());
            values.put("date_format", currency.getDateFormat());
            values.put("decimal_digits", currency.getDecimalDigits());
            values.put("date_format_pattern", currency.getDateFormatPattern());
            values.put("currency_format_pattern", currency.getCurrencyFormatPattern());
            ExpenseInfo info = expense.getExpenseDetail();
            values.put("expense_number", info.getNumber());
            values.put("expense_date", info.getDate());
            values.put("expense_created_on", info.getCreatedOn());
            values.put("expense_updated_on", info.getUpdatedOn());
            values.put("discount_value", Converters.fromBigDecimal(expense.getDiscount().getDiscountValue()));
            values.put("discount_type", expense.getDiscount().getDiscountType().name());
            return values;
        }
    }
}
