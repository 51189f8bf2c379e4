package com.galvenix.invoiceapp.ui.expense;

import static com.galvenix.invoiceapp.FromStart.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.ContentValues;
import android.widget.PopupMenu;

import androidx.viewpager2.widget.ViewPager2;

import com.galvenix.invoiceapp.data.models.document.Attachment;
import com.galvenix.invoiceapp.data.models.document.Tax;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.expensedata.Expense;
import com.galvenix.invoiceapp.data.models.expensedata.ExpenseSortOption;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.custom.ZoomImageView;
import com.galvenix.invoiceapp.ui.expense.item.CreateOrEditExpenseItemActivity;
import com.galvenix.invoiceapp.ui.expense.item.SelectExpenseItemActivity;
import com.galvenix.invoiceapp.ui.home.MainActivity;
import com.galvenix.invoiceapp.data.models.expensedata.ExpenseItem;
import com.galvenix.invoiceapp.data.models.vendordata.Vendor;
import com.galvenix.invoiceapp.ui.expense.item.ExpenseItemActivity;
import com.galvenix.invoiceapp.ui.upgrade.UpgradeToPremiumActivity;
import com.galvenix.invoiceapp.ui.vendors.CreateOrEditVendorActivity;
import com.galvenix.invoiceapp.ui.vendors.SelectVendorActivity;
import com.galvenix.invoiceapp.ui.vendors.VendorActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.galvenix.invoiceapp.ui.archive.ArchiveActivity;
import com.galvenix.invoiceapp.ui.clients.CreateOrEditClientActivity;
import com.google.android.material.card.MaterialCardView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import unnamed.AppDatabase;
import unnamed.ArchiveExpensesFragment;
import unnamed.LazyViewModel;
import unnamed.ExpenseItemRowHolder;
import unnamed.ExpenseViewModel;
import unnamed.MoreFragment;
import unnamed.VendorViewHolder;
import unnamed.VendorViewModel;
import unnamed.PreferenceStore2;

/** The expense jobs from the app's start: More, then Expenses. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseJobsTest {
    private static SharedPreferences prefs() {
        return PreferenceStore2.getInstance(RuntimeEnvironment.getApplication()).prefs;
    }

    @Before
    public void freshInstall() {
        fresh("expenses", "expense_items", "vendors", "clients");
    }

    /** A test here may set the paid state: it does not outlive the test. */
    @After
    public void dropSettings() {
        prefs().edit().clear().commit();
        openers.clear();
        requests.clear();
    }

    /** Launcher, the More tab, its Expenses card: the expense list opens. */
    static ExpensesActivity openExpenses() {
        MainActivity main = main();
        main.binding.bottomNav.tabMore.performClick();
        settle();
        MoreFragment more = (MoreFragment) main.getSupportFragmentManager().findFragmentByTag("more");
        return clickOpen(more._binding.cardExpenses, main, ExpensesActivity.class);
    }

    /** The list's new button: the expense editor. */
    static CreateOrEditExpenseActivity newExpense(ExpensesActivity list) {
        return clickOpen((View) list.binding.firstValue, list, CreateOrEditExpenseActivity.class);
    }

    /** The screen each screen opened here was started from, and the intent it was started with. */
    private static final Map<Activity, Activity> openers = new HashMap<>();
    private static final Map<Activity, Intent> requests = new HashMap<>();

    /** Builds the screen `from` started last (of class cls), kept for back(). */
    static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        T activity = nextScreen(from, screen);
        openers.put(activity, from);
        requests.put(activity, next);
        return activity;
    }

    /** Clicks the view, then builds the screen it started. */
    static <T extends Activity> T clickOpen(View button, Activity from, Class<T> screen) {
        button.performClick();
        settle();
        return open(from, screen);
    }

    /** The screen's result goes back to the screen that opened it. */
    static void back(Activity screen) {
        shadowOf(openers.get(screen)).receiveResult(requests.get(screen), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle();
    }

    /** Clicks the screen's menu item; its result goes back to the screen that opened it. */
    static void menuBack(Activity screen, int item) {
        shadowOf(screen).clickMenuItem(item);
        settle();
        back(screen);
    }

    /** The row's holder, the list laid out. */
    static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position);
    }

    static void tapRow(RecyclerView list, int position) {
        holder(list, position).itemView.performClick();
        settle();
    }

    /** Taps the list's first row, then builds the screen it started. */
    static <T extends Activity> T openRow(Activity from, RecyclerView rows, Class<T> screen) {
        tapRow(rows, 0);
        return open(from, screen);
    }

    /** The row's menu button (a finger tap on the screen), its delete item, then yes to the question. */
    static void deleteFromRowMenu(Activity screen, View menuButton) {
        tapCentre(screen, menuButton);
        settle();
        PopupMenu rowMenu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(rowMenu).getOnMenuItemClickListener().onMenuItemClick(rowMenu.getMenu().findItem(R.id.action_delete));
        settle();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        settle();
    }

    /** A row of the list of expenses, long-pressed, and the action at the position picked. */
    static void longPressAndChoose(RecyclerView rows, int row, int action) {
        holder(rows, row).itemView.performLongClick();
        settle();
        chooseInLatestDialog(action);
    }

    /**
     * The list's new button opens the editor; a vendor is created from it, one of the business's
     * predefined expense items picked from it comes in as a line, the line is edited from its row, and saving lists the expense
     * with its total; opened again for editing, it is unchanged.
     */
    @Test
    public void createWithVendorAndItemFromTheList() {
        ExpensesActivity list = openExpenses();
        // Before the first expense the hint shows; a finger on the (empty) list opens no editor.
        assertEquals(View.VISIBLE, list.findViewById(R.id.flFloatingHint).getVisibility());
        tapCentre(list, list.findViewById(R.id.recyclerView));
        settle();
        assertFalse(String.valueOf(shadowOf(list).peekNextStartedActivity()).contains(CreateOrEditExpenseActivity.class.getName()));
        CreateOrEditExpenseActivity create = newExpense(list);

        CreateOrEditVendorActivity vendorForm = clickOpen(create.binding.cardVendor, create, CreateOrEditVendorActivity.class);
        vendorForm.nameInput.setText("Paper Co");
        menuBack(vendorForm, R.id.menu_save);
        assertEquals("Paper Co", create.binding.tvVendorDetail.getText().toString());

        // The business's predefined expense items were stored as the list opened: Add item lists them.
        SelectExpenseItemActivity pick = clickOpen(create.binding.btnAddItem, create, SelectExpenseItemActivity.class);
        assertEquals(list.getResources().getStringArray(R.array.predefined_expense_items).length, pick.adapter.getItemCount());
        // Each item has a row of its own on the screen; a finger on the first opens its line form.
        assertTrue(pick.binding.recyclerView.getChildCount() > 1);
        tapCentre(pick, pick.binding.recyclerView.getChildAt(0));
        settle();
        CreateOrEditExpenseItemActivity itemForm = open(pick, CreateOrEditExpenseItemActivity.class);
        ((TextView) itemForm.findViewById(R.id.etItemName)).setText("Paper");
        ((TextView) itemForm.findViewById(R.id.etItemQty)).setText("3");
        ((TextView) itemForm.findViewById(R.id.etItemCost)).setText("2.50");
        menuBack(itemForm, R.id.menu_save);
        assertTrue(itemForm.isFinishing());
        back(pick);
        assertEquals(0, new BigDecimal("7.50").compareTo(create.expense.getSubTotalAmount()));
        assertEquals(1, create.expense.getItems().size());
        CreateOrEditExpenseItemActivity editLine = openRow(create, create.binding.recyclerViewItems, CreateOrEditExpenseItemActivity.class);
        ((TextView) editLine.findViewById(R.id.etItemQty)).setText("4");
        menuBack(editLine, R.id.menu_save);
        assertEquals(1, create.expense.getItems().size());

        create.binding.btnSaveExpense.performClick();
        settle();
        assertTrue(create.isFinishing());
        back(create);
        assertEquals(1, list.expensesAdapter.getItemCount());
        Expense saved = list.getExpenseViewModel().loadExpenses(create.expense.getBusinessId(), ExpenseSortOption.DATE_ASC, null, 0).get(0);
        assertEquals("Paper Co", saved.getVendorName());
        assertEquals(0, new BigDecimal("10.00").compareTo(saved.getTotalAmount()));
        assertEquals(1, prefs().getInt("free_expenses_created", 0));

        // Opened again for editing from its detail and left unchanged, Back leaves without asking.
        ExpenseDetailActivity detail = openRow(list, (RecyclerView) list.binding.priorityReportsDir, ExpenseDetailActivity.class);
        shadowOf(detail).clickMenuItem(R.id.action_edit);
        settle();
        CreateOrEditExpenseActivity edit = open(detail, CreateOrEditExpenseActivity.class);
        edit.onBackPressed();
        assertTrue("an unchanged expense asked before leaving", edit.isFinishing());
    }

    /**
     * A stored expense with a receipt: its row opens the detail, the receipt opens the pager, and
     * archiving from the detail's menu takes it off the list.
     */
    @Test
    public void viewReceiptAndArchiveFromTheList() {
        // Stored for the business the start opens with, then the list opened again.
        Expense stored = new Expense();
        stored.setBusinessId(openExpenses().business.getBusinessId());
        stored.getExpenseDetail().setNumber("EXP-7");
        stored.setVendorName("Paper Co");
        stored.setSubTotalAmount(new BigDecimal("12.50"));
        stored.setTotalAmount(new BigDecimal("12.50"));
        stored.getReceipts().add(new Attachment("file:///receipt.png", "receipt.png"));
        new ExpenseViewModel(RuntimeEnvironment.getApplication()).saveExpense(stored);

        ExpensesActivity list = openExpenses();
        assertEquals(1, list.expensesAdapter.getItemCount());
        ExpenseDetailActivity detail = openRow(list, (RecyclerView) list.binding.priorityReportsDir, ExpenseDetailActivity.class);
        assertEquals("Paper Co", detail.binding.tvVendorName.getText().toString());
        assertTrue(detail.binding.tvTotalAmount.getText().toString().contains("12.50"));
        // The items and the receipts under their headings (the screen never sets these).
        assertEquals(detail.getString(R.string.text_items), ((TextView) detail.findViewById(R.id.tvItemCount)).getText().toString());
        assertEquals(detail.getString(R.string.text_receipts), ((TextView) detail.findViewById(R.id.tvAttachmentName)).getText().toString());

        ExpenseReceiptsPagerActivity pager = openRow(detail, detail.binding.recyclerViewReceipts, ExpenseReceiptsPagerActivity.class);
        ViewPager2 receipts = (ViewPager2) pager.binding.pager;
        assertEquals(1, receipts.getAdapter().getItemCount());
        // Two fingers spread on the page zoom the receipt in, and the pager stops swiping.
        ZoomImageView page = (ZoomImageView) ((RecyclerView) receipts.getChildAt(0)).getChildAt(0);
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(fingers(t, MotionEvent.ACTION_DOWN, 0));
        page.dispatchTouchEvent(fingers(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100));
        page.dispatchTouchEvent(fingers(t + 50, MotionEvent.ACTION_MOVE, 200));
        page.dispatchTouchEvent(fingers(t + 100, MotionEvent.ACTION_MOVE, 300));
        page.dispatchTouchEvent(fingers(t + 150, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 300));
        assertTrue(page.currentZoom > 1.0f);
        assertFalse(receipts.isUserInputEnabled());

        // Archive asks first; the screen then closes.
        shadowOf(detail).clickMenuItem(R.id.action_archive);
        settle();
        answer("will be moved to the archive");
        back(detail);
        assertTrue(detail.isFinishing());
        assertEquals(0, list.expensesAdapter.getItemCount());
        assertTrue(list.getExpenseViewModel().loadExpenses(stored.getBusinessId(), ExpenseSortOption.DATE_ASC, null, 1).get(0).isArchived());
    }

    /** A touch event with two fingers spread by the given distance (one finger at 0). */
    private static MotionEvent fingers(long time, int action, float spread) {
        int count = spread == 0 ? 1 : 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 150 + (i == 0 ? -spread : spread);
            coords[i].y = 200;
        }
        return MotionEvent.obtain(time - 100, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /**
     * A stored expense opened from the list: edited from the detail's menu, then duplicated from
     * its button; the copy is saved under a new number and counted for the free tier.
     */
    @Test
    public void editAndCopyFromTheDetail() {
        Expense stored = new Expense();
        stored.setBusinessId(openExpenses().business.getBusinessId());
        stored.getExpenseDetail().setNumber("EXP-9");
        new ExpenseViewModel(RuntimeEnvironment.getApplication()).saveExpense(stored);
        ExpensesActivity list = openExpenses();
        ExpenseDetailActivity detail = openRow(list, (RecyclerView) list.binding.priorityReportsDir, ExpenseDetailActivity.class);

        shadowOf(detail).clickMenuItem(R.id.action_edit);
        settle();
        CreateOrEditExpenseActivity edit = open(detail, CreateOrEditExpenseActivity.class);
        // A number that is not letters then digits is refused, as the invoice header refuses it.
        edit.binding.cardExpenseNumber.performClick();
        Dialog refused = ShadowDialog.getLatestDialog();
        typeAndSave("EXP-10");
        assertTrue(refused.isShowing());
        assertEquals("EXP-9", edit.expense.getExpenseDetail().getNumber());
        refused.dismiss();
        // A new number is a change: Back asks before leaving.
        edit.binding.cardExpenseNumber.performClick();
        typeAndSave("EXP10");
        edit.onBackPressed();
        assertFalse(edit.isFinishing());
        edit.binding.etItemDescription.setText("Taxi to the client");
        saveBack(edit);
        assertEquals("Taxi to the client", detail.binding.tvDescription.getText().toString());

        CreateOrEditExpenseActivity copy = clickOpen(detail.binding.btnDuplicate, detail, CreateOrEditExpenseActivity.class);
        // The stored expense's number is taken: the dialog stays open.
        copy.binding.cardExpenseNumber.performClick();
        Dialog number = ShadowDialog.getLatestDialog();
        typeAndSave("EXP10");
        assertTrue(number.isShowing());
        number.dismiss();
        saveBack(copy);
        // The copy is reported; the detail stays on the expense it was copied from.
        assertFalse(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        back(detail);
        assertEquals(2, list.expensesAdapter.getItemCount());
        List<Expense> saved = list.getExpenseViewModel().loadExpenses(stored.getBusinessId(), ExpenseSortOption.DATE_ASC, null, 0);
        assertEquals("Taxi to the client", saved.get(1).getDescription());
        assertTrue(!saved.get(0).getExpenseDetail().getNumber().equals(saved.get(1).getExpenseDetail().getNumber()));
        assertEquals(1, prefs().getInt("free_expenses_created", 0));
    }

    /**
     * A new expense takes the taxes of the business's last updated expense (the first-commit
     * ExpenseQuery's latest), here an older one edited after a newer one was made.
     */
    @Test
    public void aNewExpenseTakesTheLastUpdatedExpensesTaxes() {
        long businessId = openExpenses().business.getBusinessId();
        ExpenseViewModel store = new ExpenseViewModel(RuntimeEnvironment.getApplication());
        Tax vat = new Tax();
        vat.setTaxName("VAT");
        vat.setTaxDisplayName("VAT (10%)");
        vat.setTaxRate(new BigDecimal("10"));
        vat.setSelected(true);
        for (String number : new String[]{"EXP-1", "EXP-2"}) {
            Expense stored = new Expense();
            stored.setBusinessId(businessId);
            stored.getExpenseDetail().setNumber(number);
            // EXP-1, made first, carries the tax and was saved last.
            stored.getExpenseDetail().setUpdatedOn(number.equals("EXP-1") ? 2000L : 1000L);
            if (number.equals("EXP-1")) {
                stored.getTaxList().add(vat);
            }
            store.saveExpense(stored);
        }
        CreateOrEditExpenseActivity create = newExpense(openExpenses());
        assertEquals("VAT (10%)", create.binding.tvTaxes.getText().toString());
    }

    /**
     * The list's sort item orders by number as read (exp-5 before EXP-20, not as text, case aside) and by
     * amount, and keeps the choice; a row is deleted from its
     * actions after the question (with its stored receipt), archiving the other two empties the list, and the archive
     * notice then opens the archive's expenses tab.
     */
    @Test
    public void sortArchiveAndTheArchiveNotice() throws Exception {
        long businessId = openExpenses().business.getBusinessId();
        ExpenseViewModel model = new ExpenseViewModel(RuntimeEnvironment.getApplication());
        for (String amount : new String[]{"20", "50", "5"}) {
            Expense stored = new Expense();
            stored.setBusinessId(businessId);
            // One number in lower case: the number order ignores case, as the invoices' does.
            stored.getExpenseDetail().setNumber((amount.equals("5") ? "exp-" : "EXP-") + amount);
            stored.setTotalAmount(new BigDecimal(amount));
            stored.setVendorName("Vendor " + amount);
            // EXP-50 has no uuid, as an expense restored from a backup without one.
            if (amount.equals("50")) {
                stored.setUuid("");
            }
            model.saveExpense(stored);
        }
        ExpensesActivity list = openExpenses();
        shadowOf(list).clickMenuItem(R.id.action_sort);
        settle();
        chooseInLatestDialog(java.util.Arrays.asList(ExpenseSortOption.values()).indexOf(ExpenseSortOption.NUMBER_ASC));
        String[] numbers = new String[3];
        for (int i = 0; i < 3; i++) {
            numbers[i] = list.expensesAdapter.getExpense(i).getExpenseDetail().getNumber();
        }
        assertEquals("[exp-5, EXP-20, EXP-50]", java.util.Arrays.toString(numbers));
        shadowOf(list).clickMenuItem(R.id.action_sort);
        settle();
        chooseInLatestDialog(java.util.Arrays.asList(ExpenseSortOption.values()).indexOf(ExpenseSortOption.EXPENSE_AMOUNT_DESC));
        assertEquals(ExpenseSortOption.EXPENSE_AMOUNT_DESC, list.getViewModel().getExpenseSortOption());
        assertEquals("EXP-50", list.expensesAdapter.getExpense(0).getExpenseDetail().getNumber());

        RecyclerView rows = (RecyclerView) list.binding.priorityReportsDir;
        java.io.File receipt = new java.io.File(new java.io.File(com.galvenix.invoiceapp.ui.managers.backup.DataBackupManager.attachedFilesDir(RuntimeEnvironment.getApplication()), list.expensesAdapter.getExpense(2).getUuid()), "receipt.png");
        receipt.getParentFile().mkdirs();
        java.nio.file.Files.write(receipt.toPath(), new byte[]{1});
        longPressAndChoose(rows, 2, 2);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(2, list.expensesAdapter.getItemCount());
        // Its stored receipt goes with it.
        waitUntil(() -> !receipt.exists());
        for (int i = 0; i < 2; i++) {
            longPressAndChoose(rows, 0, 1);
            answer("will be moved to the archive");
        }
        assertEquals(0, list.expensesAdapter.getItemCount());
        MaterialCardView notice = (MaterialCardView) ((LazyViewModel) list.binding.crashlyticsDir).fourth;
        assertEquals(View.VISIBLE, notice.getVisibility());
        ArchiveActivity archive = clickOpen((View) ((LazyViewModel) list.binding.crashlyticsDir).first, list, ArchiveActivity.class);
        ArchiveExpensesFragment archived = (ArchiveExpensesFragment) archive.getSupportFragmentManager().findFragmentByTag("archived_expenses");
        assertEquals(2, archived.adapter.getItemCount());

        // The archive's filter offers both archived expenses' vendors, and currencies.
        android.view.MenuItem filter = ((androidx.appcompat.widget.Toolbar) archive.findViewById(R.id.includeToolbar)).getMenu().findItem(R.id.action_filter);
        assertTrue(shadowOf(archive).clickMenuItem(R.id.action_filter));
        settle();
        List<android.widget.Spinner> spinners = new java.util.ArrayList<>();
        spinners(ShadowDialog.getLatestDialog().getWindow().getDecorView(), spinners);
        assertEquals(3, spinners.get(0).getAdapter().getCount());
        android.widget.SpinnerAdapter currencies = spinners.get(1).getAdapter();
        assertTrue(currencies.getCount() > 2);
        for (int i = 1; i < currencies.getCount(); i++) {
            assertTrue(String.valueOf(currencies.getItem(i)).matches("[A-Z]{3}"));
        }
        // One vendor applied: the archive lists that vendor's expense alone.
        android.widget.Spinner vendors = spinners.get(0);
        for (int i = 0; i < vendors.getAdapter().getCount(); i++) {
            if ("Vendor 50".equals(vendors.getAdapter().getItem(i))) {
                vendors.setSelection(i);
            }
        }
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(1, archived.adapter.getItemCount());
        assertEquals("Vendor 50", archived.adapter.getExpense(0).getVendorName());
        // The filter item shows the filter on.
        assertEquals(R.drawable.ic_filter_on, shadowOf(filter.getIcon()).getCreatedFromResId());
        // Its detail, opened from the archive, offers no Delete, as the other archived documents' details do.
        ExpenseDetailActivity detail = openRow(archive, archived.binding.recyclerView, ExpenseDetailActivity.class);
        assertFalse(shadowOf(detail).getOptionsMenu().findItem(R.id.action_delete).isVisible());
        // Unarchive asks too; the archive reports it, so the list shows the expense again.
        longPressAndChoose(archived.binding.recyclerView, 0, 1);
        answer("will be moved back to the expenses list");
        assertEquals(0, archived.adapter.getItemCount());
        back(archive);
        assertEquals(1, list.expensesAdapter.getItemCount());

        // Deleted from its row, the expense without a uuid takes no other document's stored files.
        java.io.File other = new java.io.File(new java.io.File(com.galvenix.invoiceapp.ui.managers.backup.DataBackupManager.attachedFilesDir(RuntimeEnvironment.getApplication()), "inv_kept"), "scan.png");
        other.getParentFile().mkdirs();
        java.nio.file.Files.write(other.toPath(), new byte[]{1});
        longPressAndChoose(rows, 0, 2);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(0, list.expensesAdapter.getItemCount());
        Thread.sleep(500);
        settle();
        assertTrue("another document's attachment was deleted", other.exists());
        other.delete();
        other.getParentFile().delete();
    }

    /**
     * The list's filter item offers the expenses' vendors, the currencies and the clients; applying
     * a vendor (or a client) lists its expenses alone (the item's icon shows the filter on), and
     * the item again clears the filter.
     */
    @Test
    public void filterTheListByVendor() {
        long businessId = openExpenses().business.getBusinessId();
        ExpenseViewModel model = new ExpenseViewModel(RuntimeEnvironment.getApplication());
        for (String vendor : new String[]{"Paper Co", "Ink Ltd"}) {
            Expense stored = new Expense();
            stored.setBusinessId(businessId);
            stored.getExpenseDetail().setNumber("EXP-" + vendor);
            stored.setVendorName(vendor);
            stored.setClientName(vendor.startsWith("Paper") ? "Ada Lovelace" : "");
            model.saveExpense(stored);
        }
        ExpensesActivity list = openExpenses();
        assertEquals(2, list.expensesAdapter.getItemCount());

        // A later start: the shared currency list is empty until something reads it.
        com.galvenix.invoiceapp.data.models.businessdata.CurrencyListSingleton.getInstance().setCurrencyList(new ArrayList<>());
        shadowOf(list).clickMenuItem(R.id.action_filter);
        settle();
        List<android.widget.Spinner> found = new ArrayList<>();
        spinners(ShadowDialog.getLatestDialog().getWindow().getDecorView(), found);
        android.widget.Spinner vendors = found.get(0);
        assertEquals(3, vendors.getAdapter().getCount());
        assertTrue(found.get(1).getAdapter().getCount() > 2);
        for (int i = 0; i < vendors.getAdapter().getCount(); i++) {
            if ("Ink Ltd".equals(vendors.getAdapter().getItem(i))) {
                vendors.setSelection(i);
            }
        }
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(1, list.expensesAdapter.getItemCount());
        assertEquals("Ink Ltd", list.expensesAdapter.getExpense(0).getVendorName());
        // The filter item shows the filter on, as the other lists' do, and off once cleared.
        android.view.MenuItem filterItem = ((androidx.appcompat.widget.Toolbar) list.findViewById(R.id.includeToolbar)).getMenu().findItem(R.id.action_filter);
        assertEquals(R.drawable.ic_filter_on, shadowOf(filterItem.getIcon()).getCreatedFromResId());

        shadowOf(list).clickMenuItem(R.id.action_filter);
        settle();
        assertEquals(2, list.expensesAdapter.getItemCount());
        assertEquals(R.drawable.ic_filter_off, shadowOf(filterItem.getIcon()).getCreatedFromResId());

        // The expenses' clients are offered too (the first commit hands the dialog both name lists).
        shadowOf(list).clickMenuItem(R.id.action_filter);
        settle();
        found.clear();
        spinners(ShadowDialog.getLatestDialog().getWindow().getDecorView(), found);
        assertEquals("the expense filter's clients", 3, found.size());
        assertEquals(2, found.get(2).getAdapter().getCount());
        found.get(2).setSelection(1);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(1, list.expensesAdapter.getItemCount());
        assertEquals("Paper Co", list.expensesAdapter.getExpense(0).getVendorName());
    }

    private static void spinners(View view, List<android.widget.Spinner> found) {
        if (view instanceof android.widget.Spinner) {
            found.add((android.widget.Spinner) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                spinners(((android.view.ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /**
     * The totals: a line of 3 x 2.50 less 10% plus 5% tax is 7.0875, cut to 7.08; the expense takes
     * 10% off that and adds 10% tax on the rest, unrounded; turned, the editor opens no screen again.
     */
    @Test
    public void expenseTotalsFromLineAndExpenseDiscountAndTax() {
        long businessId = openExpenses().business.getBusinessId();
        ContentValues item = new ContentValues();
        item.put("item_business_id", businessId);
        item.put("item_name", "Paper");
        for (String column : new String[]{"item_cost", "item_tax_rate", "item_amount", "discount_amount", "tax_amount", "item_discount_value"}) {
            item.put(column, "0");
        }
        item.put("item_quantity", "1");
        item.put("item_unit", "");
        item.put("item_description", "");
        item.put("item_discount_type", "PERCENTAGE");
        item.put("is_predefined", 0);
        item.put("is_predefined_hidden", 0);
        AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("expense_items", null, item);
        CreateOrEditExpenseActivity create = newExpense(openExpenses());

        SelectExpenseItemActivity pick = clickOpen(create.binding.btnAddItem, create, SelectExpenseItemActivity.class);
        CreateOrEditExpenseItemActivity line = openRow(pick, pick.binding.recyclerView, CreateOrEditExpenseItemActivity.class);
        ((TextView) line.findViewById(R.id.etItemQty)).setText("3");
        ((TextView) line.findViewById(R.id.etItemCost)).setText("2.50");
        ((TextView) line.findViewById(R.id.etDiscount)).setText("10");
        ((TextView) line.findViewById(R.id.etTax)).setText("5");
        menuBack(line, R.id.menu_save);
        back(pick);
        assertEquals(0, new BigDecimal("7.08").compareTo(create.expense.getSubTotalAmount()));

        create.binding.cardAddDiscount.performClick();
        settle();
        android.app.Dialog discount = ShadowDialog.getLatestDialog();
        ((TextView) discount.findViewById(R.id.etDiscount)).setText("10");
        ((androidx.appcompat.app.AlertDialog) discount).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        create.binding.cardAddTax.performClick();
        settle();
        Intent taxIntent = shadowOf(create).getNextStartedActivity();
        Tax tax = new Tax();
        tax.setTaxName("VAT");
        tax.setTaxRate(new BigDecimal("10"));
        tax.setSelected(true);
        ArrayList<Tax> taxes = new ArrayList<>();
        taxes.add(tax);
        shadowOf(create).receiveResult(taxIntent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("tax_list", taxes));
        settle();
        assertEquals(0, new BigDecimal("0.708").compareTo(create.expense.getTotalDiscountAmount()));
        assertEquals(0, new BigDecimal("0.6372").compareTo(create.expense.getTotalTaxAmount()));
        assertEquals(0, new BigDecimal("7.0092").compareTo(create.expense.getTotalAmount()));

        // The line's editor deletes it from the expense.
        menuBack(openRow(create, create.binding.recyclerViewItems, CreateOrEditExpenseItemActivity.class), R.id.menu_delete);
        assertTrue(create.expense.getItems().isEmpty());
        assertEquals(0, BigDecimal.ZERO.compareTo(create.expense.getSubTotalAmount()));

        // In a currency without decimals the quantity keeps its two decimals when entered again.
        create.business.getCurrencyInfo().setDecimalDigits(0);
        pick = clickOpen(create.binding.btnAddItem, create, SelectExpenseItemActivity.class);
        line = openRow(pick, pick.binding.recyclerView, CreateOrEditExpenseItemActivity.class);
        ((TextView) line.findViewById(R.id.etItemQty)).setText("1.5");
        line.findViewById(R.id.etItemCost).requestFocus();
        line.findViewById(R.id.etItemQty).requestFocus();
        ((TextView) line.findViewById(R.id.etItemCost)).setText("100");
        menuBack(line, R.id.menu_save);
        back(pick);
        assertEquals(create.expense.getSubTotalAmount().toPlainString(), 0, new BigDecimal("150").compareTo(create.expense.getSubTotalAmount()));

        // A flat discount of 120 turned into a percentage is held at 100%: the line comes to nothing, not less.
        line = openRow(create, create.binding.recyclerViewItems, CreateOrEditExpenseItemActivity.class);
        android.widget.AutoCompleteTextView discountType = line.findViewById(R.id.etDiscountType);
        discountType.getOnItemClickListener().onItemClick(null, null, 1, 1);
        ((TextView) line.findViewById(R.id.etDiscount)).setText("120");
        discountType.getOnItemClickListener().onItemClick(null, null, 0, 0);
        menuBack(line, R.id.menu_save);
        assertEquals(create.expense.getSubTotalAmount().toPlainString(), 0, BigDecimal.ZERO.compareTo(create.expense.getSubTotalAmount()));

        // Turned (made again), the editor opens none of the screens it opened before.
        create.recreate();
        settle();
        assertNull(shadowOf(create).getNextStartedActivity());
    }

    /**
     * At the free limits (three expenses made, three vendors stored) the list's new button, the
     * vendor pick screen's add and the vendor list's add open the upgrade screen (a vendor is then
     * deleted from its row's menu); a subscriber gets the editor.
     */
    @Test
    public void freeLimitsOpenTheUpgradeScreen() {
        ExpensesActivity list = openExpenses();
        VendorViewModel vendorModel = new VendorViewModel(RuntimeEnvironment.getApplication());
        for (int i = 0; i < VendorViewModel.FREE_VENDOR_LIMIT; i++) {
            Vendor vendor = new Vendor();
            vendor.setVendorBusinessId(list.business.getBusinessId());
            vendor.setVendorName("Vendor " + i);
            vendorModel.save(vendor);
        }
        // The expense editor's vendor pick screen counts the vendors it lists: its add opens the upgrade screen.
        CreateOrEditExpenseActivity create = newExpense(list);
        SelectVendorActivity pick = clickOpen(create.binding.cardVendor, create, SelectVendorActivity.class);
        pick.binding.fab.performClick();
        settle();
        assertEquals(UpgradeToPremiumActivity.class.getName(), shadowOf(pick).getNextStartedActivity().getComponent().getClassName());
        prefs().edit().putInt("free_expenses_created", 3).commit();
        ((View) list.binding.firstValue).performClick();
        settle();
        assertEquals(UpgradeToPremiumActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        VendorActivity vendors = listScreen(R.id.cardVendor, VendorActivity.class);
        vendors.binding.addButton.performClick();
        settle();
        assertEquals(UpgradeToPremiumActivity.class.getName(), shadowOf(vendors).getNextStartedActivity().getComponent().getClassName());
        // Each vendor has a row of its own on the screen; a row's menu deletes its vendor after the question.
        assertTrue(vendors.binding.recyclerView.getChildCount() > 1);
        deleteFromRowMenu(vendors, ((VendorViewHolder) vendors.binding.recyclerView.findViewHolderForAdapterPosition(0)).binding.button);
        assertEquals(2, vendors.adapter.getItemCount());
        assertEquals(2, vendorModel.countVendors(list.business.getBusinessId()));
        // Below the limit again, add opens the editor.
        vendors.binding.fab.performClick();
        settle();
        assertEquals(CreateOrEditVendorActivity.class.getName(), shadowOf(vendors).getNextStartedActivity().getComponent().getClassName());

        // Set by the test only: a subscriber is not held to the limit.
        prefs().edit().putBoolean("subscription", true).commit();
        ((View) list.binding.firstValue).performClick();
        settle();
        assertEquals(CreateOrEditExpenseActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /** At the free limit, an archived expense's Duplicate opens the upgrade screen, as the list's does. */
    @Test
    public void anArchivedExpensesCopyAtTheFreeLimitOpensTheUpgradeScreen() {
        Expense stored = new Expense();
        stored.setBusinessId(openExpenses().business.getBusinessId());
        stored.getExpenseDetail().setNumber("EXP-1");
        stored.setArchived(true);
        new ExpenseViewModel(RuntimeEnvironment.getApplication()).saveExpense(stored);
        prefs().edit().putInt("free_expenses_created", 3).commit();
        ExpensesActivity list = openExpenses();
        ArchiveActivity archive = clickOpen((View) ((LazyViewModel) list.binding.crashlyticsDir).first, list, ArchiveActivity.class);
        ArchiveExpensesFragment archived = (ArchiveExpensesFragment) archive.getSupportFragmentManager().findFragmentByTag("archived_expenses");
        longPressAndChoose(archived.binding.recyclerView, 0, 0);
        assertEquals(UpgradeToPremiumActivity.class.getName(), shadowOf(archive).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The editor's client card creates a client for the expense, and a receipt image chosen from
     * the gallery is stored with the expense when it is saved.
     */
    @Test
    public void clientAndReceiptImageFromTheEditor() throws Exception {
        ExpensesActivity list = openExpenses();
        CreateOrEditExpenseActivity create = newExpense(list);
        CreateOrEditClientActivity client = clickOpen(create.binding.cardClient, create, CreateOrEditClientActivity.class);
        client.binding.clientName.setText("Ada Lovelace");
        menuBack(client, R.id.menu_save);
        assertEquals("Ada Lovelace", create.binding.tvClientDetail.getText().toString());

        java.io.File image = new java.io.File(create.getCacheDir(), "receipt.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(image)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        chooseReceipt(create, image);
        assertEquals(1, create.receiptsAdapter.attachments.size());
        // Its remove button drops it from the expense as well; chosen again, it is back.
        RecyclerView receipts = (RecyclerView) create.binding.recyclerViewReceipts;
        receipts.measure(0, 0);
        receipts.layout(0, 0, 1000, 1000);
        // The receipt and the add tile after it are both laid out, the receipt not filling the list.
        assertEquals(2, receipts.getChildCount());
        receipts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnRemove).performClick();
        assertEquals(0, create.expense.getReceipts().size());
        android.app.Dialog picker = chooseReceipt(create, image);
        assertEquals(1, create.expense.getReceipts().size());
        // The receipts list's add tile, after the receipt, opens the same picker.
        receipts.scrollToPosition(1);
        receipts.measure(0, 0);
        receipts.layout(0, 0, 1000, 1000);
        receipts.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertNotSame(picker, ShadowDialog.getLatestDialog());

        create.binding.btnSaveExpense.performClick();
        settle();
        assertTrue(create.isFinishing());
        Expense saved = list.getExpenseViewModel().loadExpenses(create.expense.getBusinessId(), ExpenseSortOption.DATE_ASC, null, 0).get(0);
        assertEquals("Ada Lovelace", saved.getClientName());
        assertEquals(1, saved.getReceipts().size());
        java.io.File stored = new java.io.File(android.net.Uri.parse(saved.getReceipts().get(0).getUriPath()).getPath());
        assertTrue(stored.exists() && !stored.equals(image));
    }

    /** The receipt card's gallery choice, answered with the image; returns the source picker. */
    private static android.app.Dialog chooseReceipt(CreateOrEditExpenseActivity create, java.io.File image) {
        create.binding.cardAddReceipts.performClick();
        settle();
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        java.util.ArrayList<View> rows = new java.util.ArrayList<>();
        picker.getWindow().getDecorView().findViewsWithText(rows, create.getString(R.string.text_from_gallery), View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
        settle();
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(image)));
        settle();
        return picker;
    }

    static void chooseInLatestDialog(int position) {
        android.widget.ListView items = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        settle();
    }

    /** Presses the editor's save button; its result goes back to the screen that opened it. */
    static void saveBack(CreateOrEditExpenseActivity editor) {
        editor.binding.btnSaveExpense.performClick();
        settle();
        back(editor);
    }

    /** Settings, Expense items: an item is added from the empty list, renamed from its row, deleted from its menu (for good). */
    @Test
    public void expenseItemsFromSettings() {
        ExpenseItemActivity items = listScreen(R.id.cardExpenseItem, ExpenseItemActivity.class);
        CreateOrEditExpenseItemActivity form = clickOpen(items.binding.addButton, items, CreateOrEditExpenseItemActivity.class);
        ((TextView) form.findViewById(R.id.etItemName)).setText("Toner");
        menuBack(form, R.id.menu_save);
        assertTrue(form.isFinishing());
        assertEquals(1, items.adapter.getItemCount());

        CreateOrEditExpenseItemActivity edit = openRow(items, items.binding.recyclerView, CreateOrEditExpenseItemActivity.class);
        ((TextView) edit.findViewById(R.id.etItemName)).setText("Toner XL");
        menuBack(edit, R.id.menu_save);
        assertEquals(1, items.adapter.getItemCount());
        assertEquals("Toner XL", ((ExpenseItem) items.adapter.items.get(0)).getItemName());

        // The row's menu deletes the item after the question; a search does not bring it back,
        // and the emptied list shows its empty state.
        form = clickOpen(items.binding.fab, items, CreateOrEditExpenseItemActivity.class);
        ((TextView) form.findViewById(R.id.etItemName)).setText("Paper");
        menuBack(form, R.id.menu_save);
        assertEquals(2, items.adapter.getItemCount());
        assertTrue(items.binding.recyclerView.getChildCount() > 1);
        deleteFromRowMenu(items, ((ExpenseItemRowHolder) items.binding.recyclerView.findViewHolderForAdapterPosition(0)).binding.second);
        String kept = ((ExpenseItem) items.adapter.items.get(0)).getItemName();
        android.view.MenuItem search = ((androidx.appcompat.widget.Toolbar) items.binding.toolbar.root).getMenu().getItem(0);
        search.expandActionView();
        ((androidx.appcompat.widget.SearchView) search.getActionView()).setQuery("e", false);
        settle();
        assertEquals(1, items.adapter.getItemCount());
        assertEquals(kept, ((ExpenseItem) items.adapter.items.get(0)).getItemName());
        deleteFromRowMenu(items, ((ExpenseItemRowHolder) items.binding.recyclerView.findViewHolderForAdapterPosition(0)).binding.second);
        assertEquals(0, items.adapter.getItemCount());
        assertEquals(View.VISIBLE, ((View) items.binding.emptyState.root).getVisibility());
    }

    /**
     * Settings, Vendor: a vendor is added and its phone changed from its row; the expense editor
     * then offers the vendor list, and the vendor picked there is the expense's.
     */
    @Test
    public void vendorsFromSettingsThenPickedForAnExpense() {
        VendorActivity vendors = listScreen(R.id.cardVendor, VendorActivity.class);
        CreateOrEditVendorActivity form = clickOpen(vendors.binding.addButton, vendors, CreateOrEditVendorActivity.class);
        form.nameInput.setText("Ink Ltd");
        menuBack(form, R.id.menu_save);
        assertEquals(1, vendors.adapter.getItemCount());

        CreateOrEditVendorActivity edit = openRow(vendors, vendors.binding.recyclerView, CreateOrEditVendorActivity.class);
        edit.phoneInput.setText("555 0100");
        menuBack(edit, R.id.menu_save);
        assertEquals(1, vendors.adapter.getItemCount());
        assertEquals("555 0100", ((Vendor) vendors.adapter.items.get(0)).getVendorPhone());
        // The toolbar's search lists the vendors that match.
        android.view.MenuItem search = ((androidx.appcompat.widget.Toolbar) vendors.binding.toolbar.root).getMenu().getItem(0);
        search.expandActionView();
        ((androidx.appcompat.widget.SearchView) search.getActionView()).setQuery("0199", false);
        settle();
        assertEquals(0, vendors.adapter.getItemCount());
        ((androidx.appcompat.widget.SearchView) search.getActionView()).setQuery("0100", false);
        settle();
        assertEquals(1, vendors.adapter.getItemCount());

        CreateOrEditExpenseActivity create = newExpense(openExpenses());
        SelectVendorActivity pick = clickOpen(create.binding.cardVendor, create, SelectVendorActivity.class);
        // With vendors listed, its bottom add button opens the vendor form.
        assertEquals(View.VISIBLE, pick.binding.fab.getVisibility());
        pick.binding.fab.performClick();
        settle();
        assertEquals(CreateOrEditVendorActivity.class.getName(), shadowOf(pick).getNextStartedActivity().getComponent().getClassName());
        // The pick screen's toolbar search lists the vendors that match, as the list's does.
        android.view.Menu pickMenu = ((androidx.appcompat.widget.Toolbar) pick.binding.toolbar.root).getMenu();
        assertEquals("the vendor pick screen's search", 1, pickMenu.size());
        pickMenu.getItem(0).expandActionView();
        ((androidx.appcompat.widget.SearchView) pickMenu.getItem(0).getActionView()).setQuery("0199", false);
        settle();
        assertEquals(0, pick.adapter.getItemCount());
        ((androidx.appcompat.widget.SearchView) pickMenu.getItem(0).getActionView()).setQuery("0100", false);
        settle();
        assertEquals(1, pick.adapter.getItemCount());
        tapRow(pick.binding.recyclerView, 0);
        assertTrue(pick.isFinishing());
        back(pick);
        assertEquals("Ink Ltd", create.binding.tvVendorDetail.getText().toString());
    }
}
