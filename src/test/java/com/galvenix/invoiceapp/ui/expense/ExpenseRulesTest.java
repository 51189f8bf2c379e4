/*
 * Checks the expense view model and the free-tier expense check against the app's real database
 * and preferences under Robolectric. Expenses are saved through the view model, then read back per
 * business, by sort option and by the archive flag. An expense is archived by raw SQL, fetched by
 * id and deleted. The second test writes the created count straight into the preferences and reads
 * the check at zero, two and three.
 */
package com.galvenix.invoiceapp.ui.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galvenix.invoiceapp.data.models.expensedata.Expense;
import com.galvenix.invoiceapp.data.models.expensedata.ExpenseSortOption;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.List;

import unnamed.AppDatabase;
import unnamed.ExpenseViewModel;
import unnamed.SettingsViewModel;

/** Expenses as the list reads them back (amounts, order, archive) and the free tier's expense limit. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseRulesTest {

    /** The database outlives a test in this JVM: the expenses read here start from none. */
    @Before
    public void noExpenses() {
        // A null where-clause deletes every row, and only this table is emptied.
        AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).getWritableDatabase().delete("expenses", null, null);
    }

    /**
     * Subtotal and total get the same amount. new BigDecimal keeps the text's scale, so "12.50"
     * stays at scale 2, which is why amounts are compared with compareTo rather than equals below.
     */
    private static Expense expense(long businessId, String number, String total) {
        Expense expense = new Expense();
        expense.setBusinessId(businessId);
        expense.getExpenseDetail().setNumber(number);
        expense.setSubTotalAmount(new BigDecimal(total));
        expense.setTotalAmount(new BigDecimal(total));
        return expense;
    }

    @Test
    public void savedExpensesListByAmountAndMoveToTheArchive() {
        ExpenseViewModel model = new ExpenseViewModel(RuntimeEnvironment.getApplication());
        // The returned value is used below as the expense_id of this row, both in the archive SQL
        // and in getExpense and deleteExpense.
        long small = model.saveExpense(expense(1, "EXP-1", "12.50"));
        model.saveExpense(expense(1, "EXP-2", "100.25"));
        // Business 2 reuses the number EXP-1 and is stored as its own row; business 1's lists must
        // leave it out, which gives the two rows asserted next.
        model.saveExpense(expense(2, "EXP-1", "7"));

        // Business 1, largest amount first, null as the third argument and 0 for rows not
        // archived: 100.25 comes before 12.50.
        List<Expense> byAmount = model.loadExpenses(1, ExpenseSortOption.EXPENSE_AMOUNT_DESC, null, 0);
        assertEquals(2, byAmount.size());
        assertEquals(0, new BigDecimal("100.25").compareTo(byAmount.get(0).getTotalAmount()));
        assertEquals(0, new BigDecimal("12.50").compareTo(byAmount.get(1).getTotalAmount()));
        assertEquals("EXP-2", byAmount.get(0).getExpenseDetail().getNumber());

        // Sets the archive flag straight in SQL, with the saved id bound to the placeholder, so
        // the view model's load is the only code under test here.
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .execSQL("UPDATE expenses SET is_archived = 1 WHERE expense_id = ?", new Object[]{small});
        // The last argument picks the archive side: 0 now lists only EXP-2, and 1 only the
        // archived EXP-1.
        assertEquals(1, model.loadExpenses(1, ExpenseSortOption.DATE_ASC, null, 0).size());
        List<Expense> archived = model.loadExpenses(1, ExpenseSortOption.DATE_ASC, null, 1);
        assertEquals(1, archived.size());
        assertTrue(archived.get(0).isArchived());
        assertEquals(small, model.getExpense(small).getExpenseId());

        model.deleteExpense(small);
        assertNull(model.getExpense(small));
        // A number made only of blanks is refused.
        assertFalse(model.isValidExpenseNumber("  "));
    }

    @Test
    public void freeUserCreatesThreeExpenses() {
        SettingsViewModel settings = new SettingsViewModel(RuntimeEnvironment.getApplication());
        assertTrue(settings.canCreateExpense());
        settings.preferences.prefs.edit().putInt("free_expenses_created", 2).commit();
        assertTrue(settings.canCreateExpense());
        settings.preferences.prefs.edit().putInt("free_expenses_created", 3).commit();
        assertFalse(settings.canCreateExpense());
    }
}
