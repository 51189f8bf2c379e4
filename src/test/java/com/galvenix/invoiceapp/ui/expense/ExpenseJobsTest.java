package com.galvenix.invoiceapp.ui.expense;

import static com.galvenix.invoiceapp.FromStart.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.ContentValues;
import android.os.Looper;
import android.widget.PopupMenu;

import androidx.viewpager2.widget.ViewPager2;

import com.galvenix.invoiceapp.data.models.document.Attachment;
import com.galvenix.invoiceapp.data.models.document.Tax;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.expensedata.Expense;
import com.galvenix.invoiceapp.data.models.expensedata.ExpenseSortOption;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.expense.item.CreateOrEditExpenseItemActivity;
import com.galvenix.invoiceapp.ui.expense.item.SelectExpenseItemActivity;
import com.galvenix.invoiceapp.ui.home.MainActivity;
import com.galvenix.invoiceapp.data.models.expensedata.ExpenseItem;
import com.galvenix.invoiceapp.data.models.vendordata.Vendor;
import com.galvenix.invoiceapp.ui.expense.item.ExpenseItemActivity;
import com.galvenix.invoiceapp.ui.settings.SettingsActivity;
import com.galvenix.invoiceapp.ui.upgrade.UpgradeToPremiumActivity;
import com.galvenix.invoiceapp.ui.vendors.CreateOrEditVendorActivity;
import com.galvenix.invoiceapp.ui.vendors.SelectVendorActivity;
import com.galvenix.invoiceapp.ui.vendors.VendorActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
    }

    static void settle() {
        for (int i = 0; i < 20; i++) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Launcher, the More tab, its Settings card: the settings screen opens. */
    static SettingsActivity openSettings() {
        MoreFragment more = openMore();
        more._binding.cardSettings.performClick();
        settle();
        return open((Activity) more.requireActivity(), SettingsActivity.class);
    }

    static MoreFragment openMore() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        settle();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the start opened
        }
        main.binding.bottomNav.tabMore.performClick();
        settle();
        return (MoreFragment) main.getSupportFragmentManager().findFragmentByTag("more");
    }

    /** Launcher, the More tab, its Expenses card: the expense list opens. */
    static ExpensesActivity openExpenses() {
        MoreFragment more = openMore();
        more._binding.cardExpenses.performClick();
        settle();
        return open((Activity) more.requireActivity(), ExpensesActivity.class);
    }

    static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        settle();
        return activity;
    }

    static void handBack(Activity from, Activity to) {
        shadowOf(to).receiveResult(shadowOf(to).peekNextStartedActivity() == null ? new Intent() : shadowOf(to).getNextStartedActivity(),
                shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        settle();
    }

    static void tapRow(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    /**
     * The list's new button opens the editor; a vendor is created from it, an expense item created
     * from it comes in as a line, the line is edited from its row, and saving lists the expense
     * with its total.
     */
    @Test
    public void createWithVendorAndItemFromTheList() {
        ExpensesActivity list = openExpenses();
        ((View) list.binding.firstValue).performClick();
        settle();
        Intent editorIntent = shadowOf(list).peekNextStartedActivity();
        CreateOrEditExpenseActivity create = open(list, CreateOrEditExpenseActivity.class);

        create.binding.cardVendor.performClick();
        settle();
        Intent vendorIntent = shadowOf(create).peekNextStartedActivity();
        CreateOrEditVendorActivity vendorForm = open(create, CreateOrEditVendorActivity.class);
        vendorForm.nameInput.setText("Paper Co");
        shadowOf(vendorForm).clickMenuItem(R.id.menu_save);
        settle();
        shadowOf(create).receiveResult(vendorIntent, shadowOf(vendorForm).getResultCode(), shadowOf(vendorForm).getResultIntent());
        settle();
        assertEquals("Paper Co", create.binding.tvVendorDetail.getText().toString());

        create.binding.btnAddItem.performClick();
        settle();
        Intent itemFormIntent = shadowOf(create).peekNextStartedActivity();
        CreateOrEditExpenseItemActivity itemForm = open(create, CreateOrEditExpenseItemActivity.class);
        ((TextView) itemForm.findViewById(R.id.etItemName)).setText("Paper");
        ((TextView) itemForm.findViewById(R.id.etItemQty)).setText("3");
        ((TextView) itemForm.findViewById(R.id.etItemCost)).setText("2.50");
        shadowOf(itemForm).clickMenuItem(R.id.menu_save);
        settle();
        assertTrue(itemForm.isFinishing());
        shadowOf(create).receiveResult(itemFormIntent, shadowOf(itemForm).getResultCode(), shadowOf(itemForm).getResultIntent());
        settle();
        assertEquals(0, new BigDecimal("7.50").compareTo(create.expense.getSubTotalAmount()));
        assertEquals(1, create.expense.getItems().size());
        Intent editLineIntent = tapAndPeek(create, create.binding.recyclerViewItems);
        CreateOrEditExpenseItemActivity editLine = open(create, CreateOrEditExpenseItemActivity.class);
        ((TextView) editLine.findViewById(R.id.etItemQty)).setText("4");
        shadowOf(editLine).clickMenuItem(R.id.menu_save);
        settle();
        shadowOf(create).receiveResult(editLineIntent, shadowOf(editLine).getResultCode(), shadowOf(editLine).getResultIntent());
        settle();
        assertEquals(1, create.expense.getItems().size());

        create.binding.btnSaveExpense.performClick();
        settle();
        assertTrue(create.isFinishing());
        shadowOf(list).receiveResult(editorIntent, Activity.RESULT_OK, shadowOf(create).getResultIntent());
        settle();
        assertEquals(1, list.expensesAdapter.getItemCount());
        Expense saved = list.getExpenseViewModel().loadExpenses(create.expense.getBusinessId(), ExpenseSortOption.DATE_ASC, null, 0).get(0);
        assertEquals("Paper Co", saved.getVendorName());
        assertEquals(0, new BigDecimal("10.00").compareTo(saved.getTotalAmount()));
        assertEquals(1, prefs().getInt("free_expenses_created", 0));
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
        RecyclerView rows = (RecyclerView) list.binding.priorityReportsDir;
        Intent detailIntent = tapAndPeek(list, rows);
        ExpenseDetailActivity detail = open(list, ExpenseDetailActivity.class);
        assertEquals("Paper Co", detail.binding.tvVendorName.getText().toString());
        assertTrue(detail.binding.tvTotalAmount.getText().toString().contains("12.50"));

        tapRow(detail.binding.recyclerViewReceipts, 0);
        ExpenseReceiptsPagerActivity pager = open(detail, ExpenseReceiptsPagerActivity.class);
        assertEquals(1, ((ViewPager2) pager.binding.pager).getAdapter().getItemCount());

        shadowOf(detail).clickMenuItem(R.id.action_archive);
        settle();
        assertTrue(detail.isFinishing());
        shadowOf(list).receiveResult(detailIntent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        settle();
        assertEquals(0, list.expensesAdapter.getItemCount());
        assertTrue(list.getExpenseViewModel().loadExpenses(stored.getBusinessId(), ExpenseSortOption.DATE_ASC, null, 1).get(0).isArchived());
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
        stored.setTotalAmount(new BigDecimal("40"));
        new ExpenseViewModel(RuntimeEnvironment.getApplication()).saveExpense(stored);
        ExpensesActivity list = openExpenses();
        Intent detailIntent = tapAndPeek(list, (RecyclerView) list.binding.priorityReportsDir);
        ExpenseDetailActivity detail = open(list, ExpenseDetailActivity.class);

        shadowOf(detail).clickMenuItem(R.id.action_edit);
        settle();
        Intent editIntent = shadowOf(detail).peekNextStartedActivity();
        CreateOrEditExpenseActivity edit = open(detail, CreateOrEditExpenseActivity.class);
        edit.binding.etItemDescription.setText("Taxi to the client");
        edit.binding.btnSaveExpense.performClick();
        settle();
        shadowOf(detail).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        settle();
        assertEquals("Taxi to the client", detail.binding.tvDescription.getText().toString());

        detail.binding.btnDuplicate.performClick();
        settle();
        Intent copyIntent = shadowOf(detail).peekNextStartedActivity();
        CreateOrEditExpenseActivity copy = open(detail, CreateOrEditExpenseActivity.class);
        copy.binding.btnSaveExpense.performClick();
        settle();
        shadowOf(detail).receiveResult(copyIntent, shadowOf(copy).getResultCode(), shadowOf(copy).getResultIntent());
        settle();
        assertTrue(detail.isFinishing());
        shadowOf(list).receiveResult(detailIntent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        settle();
        assertEquals(2, list.expensesAdapter.getItemCount());
        List<Expense> saved = list.getExpenseViewModel().loadExpenses(stored.getBusinessId(), ExpenseSortOption.DATE_ASC, null, 0);
        assertEquals("Taxi to the client", saved.get(1).getDescription());
        assertTrue(!saved.get(0).getExpenseDetail().getNumber().equals(saved.get(1).getExpenseDetail().getNumber()));
        assertEquals(1, prefs().getInt("free_expenses_created", 0));
    }

    /**
     * The list's sort item orders by amount and keeps the choice; a row is deleted from its
     * actions after the question, archiving the other two empties the list, and the archive
     * notice then opens the archive's expenses tab.
     */
    @Test
    public void sortArchiveAndTheArchiveNotice() {
        long businessId = openExpenses().business.getBusinessId();
        ExpenseViewModel model = new ExpenseViewModel(RuntimeEnvironment.getApplication());
        for (String amount : new String[]{"20", "50", "5"}) {
            Expense stored = new Expense();
            stored.setBusinessId(businessId);
            stored.getExpenseDetail().setNumber("EXP-" + amount);
            stored.setTotalAmount(new BigDecimal(amount));
            model.saveExpense(stored);
        }
        ExpensesActivity list = openExpenses();
        shadowOf(list).clickMenuItem(R.id.action_sort);
        settle();
        chooseInLatestDialog(java.util.Arrays.asList(ExpenseSortOption.values()).indexOf(ExpenseSortOption.EXPENSE_AMOUNT_DESC));
        assertEquals(ExpenseSortOption.EXPENSE_AMOUNT_DESC, list.getViewModel().getExpenseSortOption());
        assertEquals("EXP-50", list.expensesAdapter.getExpense(0).getExpenseDetail().getNumber());

        RecyclerView rows = (RecyclerView) list.binding.priorityReportsDir;
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.findViewHolderForAdapterPosition(2).itemView.performLongClick();
        settle();
        chooseInLatestDialog(2);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(2, list.expensesAdapter.getItemCount());
        for (int i = 0; i < 2; i++) {
            rows.measure(0, 0);
            rows.layout(0, 0, 1000, 2000);
            rows.findViewHolderForAdapterPosition(0).itemView.performLongClick();
            settle();
            chooseInLatestDialog(1);
        }
        assertEquals(0, list.expensesAdapter.getItemCount());
        MaterialCardView notice = (MaterialCardView) ((LazyViewModel) list.binding.crashlyticsDir).fourth;
        assertEquals(View.VISIBLE, notice.getVisibility());
        ((View) ((LazyViewModel) list.binding.crashlyticsDir).first).performClick();
        settle();
        ArchiveActivity archive = open(list, ArchiveActivity.class);
        ArchiveExpensesFragment archived = (ArchiveExpensesFragment) archive.getSupportFragmentManager().findFragmentByTag("archived_expenses");
        assertEquals(2, archived.adapter.getItemCount());
    }

    /**
     * The totals: a line of 3 x 2.50 less 10% plus 5% tax is 7.0875, cut to 7.08; the expense takes
     * 10% off that and adds 10% tax on the rest, unrounded.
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
        ExpensesActivity list = openExpenses();
        ((View) list.binding.firstValue).performClick();
        settle();
        CreateOrEditExpenseActivity create = open(list, CreateOrEditExpenseActivity.class);

        create.binding.btnAddItem.performClick();
        settle();
        Intent pickIntent = shadowOf(create).peekNextStartedActivity();
        SelectExpenseItemActivity pick = open(create, SelectExpenseItemActivity.class);
        Intent lineIntent = tapAndPeek(pick, pick.binding.recyclerView);
        CreateOrEditExpenseItemActivity line = open(pick, CreateOrEditExpenseItemActivity.class);
        ((TextView) line.findViewById(R.id.etItemQty)).setText("3");
        ((TextView) line.findViewById(R.id.etItemCost)).setText("2.50");
        ((TextView) line.findViewById(R.id.etDiscount)).setText("10");
        ((TextView) line.findViewById(R.id.etTax)).setText("5");
        shadowOf(line).clickMenuItem(R.id.menu_save);
        settle();
        shadowOf(pick).receiveResult(lineIntent, shadowOf(line).getResultCode(), shadowOf(line).getResultIntent());
        settle();
        shadowOf(create).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        settle();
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
        Intent deleteIntent = tapAndPeek(create, create.binding.recyclerViewItems);
        CreateOrEditExpenseItemActivity delete = open(create, CreateOrEditExpenseItemActivity.class);
        shadowOf(delete).clickMenuItem(R.id.menu_delete);
        settle();
        shadowOf(create).receiveResult(deleteIntent, shadowOf(delete).getResultCode(), shadowOf(delete).getResultIntent());
        settle();
        assertTrue(create.expense.getItems().isEmpty());
        assertEquals(0, BigDecimal.ZERO.compareTo(create.expense.getSubTotalAmount()));
    }

    /**
     * At the free limits (three expenses made, three vendors stored) the list's new button and the
     * vendor list's add open the upgrade screen (a vendor is then deleted from its row's menu); a
     * subscriber gets the editor.
     */
    @Test
    public void freeLimitsOpenTheUpgradeScreen() {
        prefs().edit().putInt("free_expenses_created", 3).commit();
        ExpensesActivity list = openExpenses();
        VendorViewModel vendorModel = new VendorViewModel(RuntimeEnvironment.getApplication());
        for (int i = 0; i < VendorViewModel.FREE_VENDOR_LIMIT; i++) {
            Vendor vendor = new Vendor();
            vendor.setVendorBusinessId(list.business.getBusinessId());
            vendor.setVendorName("Vendor " + i);
            vendorModel.save(vendor);
        }
        ((View) list.binding.firstValue).performClick();
        settle();
        assertEquals(UpgradeToPremiumActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        SettingsActivity settings = openSettings();
        settings.binding.cardVendor.performClick();
        settle();
        VendorActivity vendors = open(settings, VendorActivity.class);
        vendors.binding.addButton.performClick();
        settle();
        assertEquals(UpgradeToPremiumActivity.class.getName(), shadowOf(vendors).getNextStartedActivity().getComponent().getClassName());
        // A row's menu deletes its vendor after the question.
        RecyclerView vendorRows = vendors.binding.recyclerView;
        vendorRows.measure(0, 0);
        vendorRows.layout(0, 0, 1000, 2000);
        ((VendorViewHolder) vendorRows.findViewHolderForAdapterPosition(0)).binding.button.performClick();
        settle();
        PopupMenu rowMenu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(rowMenu).getOnMenuItemClickListener().onMenuItemClick(rowMenu.getMenu().findItem(R.id.action_delete));
        settle();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        settle();
        assertEquals(2, vendors.adapter.getItemCount());
        assertEquals(2, vendorModel.countVendors(list.business.getBusinessId()));

        // Set by the test only: a subscriber is not held to the limit.
        prefs().edit().putBoolean("subscription", true).commit();
        ((View) list.binding.firstValue).performClick();
        settle();
        assertEquals(CreateOrEditExpenseActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The editor's client card creates a client for the expense, and a receipt image chosen from
     * the gallery is stored with the expense when it is saved.
     */
    @Test
    public void clientAndReceiptImageFromTheEditor() throws Exception {
        ExpensesActivity list = openExpenses();
        ((View) list.binding.firstValue).performClick();
        settle();
        CreateOrEditExpenseActivity create = open(list, CreateOrEditExpenseActivity.class);
        create.binding.cardClient.performClick();
        settle();
        Intent clientIntent = shadowOf(create).peekNextStartedActivity();
        CreateOrEditClientActivity client = open(create, CreateOrEditClientActivity.class);
        client.binding.clientName.setText("Ada Lovelace");
        shadowOf(client).clickMenuItem(R.id.menu_save);
        settle();
        shadowOf(create).receiveResult(clientIntent, shadowOf(client).getResultCode(), shadowOf(client).getResultIntent());
        settle();
        assertEquals("Ada Lovelace", create.binding.tvClientDetail.getText().toString());

        create.binding.cardAddReceipts.performClick();
        settle();
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        java.util.ArrayList<View> rows = new java.util.ArrayList<>();
        picker.getWindow().getDecorView().findViewsWithText(rows, create.getString(R.string.text_from_gallery), View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
        settle();
        Intent gallery = shadowOf(create).getNextStartedActivity();
        java.io.File image = new java.io.File(create.getCacheDir(), "receipt.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(image)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(create).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(image)));
        settle();
        assertEquals(1, create.receiptsAdapter.attachments.size());

        create.binding.btnSaveExpense.performClick();
        settle();
        assertTrue(create.isFinishing());
        Expense saved = list.getExpenseViewModel().loadExpenses(create.expense.getBusinessId(), ExpenseSortOption.DATE_ASC, null, 0).get(0);
        assertEquals("Ada Lovelace", saved.getClientName());
        assertEquals(1, saved.getReceipts().size());
        java.io.File stored = new java.io.File(android.net.Uri.parse(saved.getReceipts().get(0).getUriPath()).getPath());
        assertTrue(stored.exists() && !stored.equals(image));
    }

    static void chooseInLatestDialog(int position) {
        android.widget.ListView items = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        settle();
    }

    static Intent tapAndPeek(Activity from, RecyclerView rows) {
        tapRow(rows, 0);
        return shadowOf(from).peekNextStartedActivity();
    }

    /** Settings, Expense items: an item is added from the empty list, renamed from its row, deleted from its menu. */
    @Test
    public void expenseItemsFromSettings() {
        SettingsActivity settings = openSettings();
        settings.binding.cardExpenseItem.performClick();
        settle();
        ExpenseItemActivity items = open(settings, ExpenseItemActivity.class);
        items.binding.addButton.performClick();
        settle();
        Intent formIntent = shadowOf(items).peekNextStartedActivity();
        CreateOrEditExpenseItemActivity form = open(items, CreateOrEditExpenseItemActivity.class);
        ((TextView) form.findViewById(R.id.etItemName)).setText("Toner");
        shadowOf(form).clickMenuItem(R.id.menu_save);
        settle();
        assertTrue(form.isFinishing());
        shadowOf(items).receiveResult(formIntent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        settle();
        assertEquals(1, items.adapter.getItemCount());

        Intent editIntent = tapAndPeek(items, items.binding.recyclerView);
        CreateOrEditExpenseItemActivity edit = open(items, CreateOrEditExpenseItemActivity.class);
        ((TextView) edit.findViewById(R.id.etItemName)).setText("Toner XL");
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        settle();
        shadowOf(items).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        settle();
        assertEquals(1, items.adapter.getItemCount());
        assertEquals("Toner XL", ((ExpenseItem) items.adapter.items.get(0)).getItemName());

        // The row's menu deletes the item after the question.
        items.binding.recyclerView.measure(0, 0);
        items.binding.recyclerView.layout(0, 0, 1000, 2000);
        ((ExpenseItemRowHolder) items.binding.recyclerView.findViewHolderForAdapterPosition(0)).binding.second.performClick();
        settle();
        PopupMenu rowMenu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(rowMenu).getOnMenuItemClickListener().onMenuItemClick(rowMenu.getMenu().findItem(R.id.action_delete));
        settle();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        settle();
        assertEquals(0, items.adapter.getItemCount());
    }

    /**
     * Settings, Vendor: a vendor is added and its phone changed from its row; the expense editor
     * then offers the vendor list, and the vendor picked there is the expense's.
     */
    @Test
    public void vendorsFromSettingsThenPickedForAnExpense() {
        SettingsActivity settings = openSettings();
        settings.binding.cardVendor.performClick();
        settle();
        VendorActivity vendors = open(settings, VendorActivity.class);
        vendors.binding.addButton.performClick();
        settle();
        Intent formIntent = shadowOf(vendors).peekNextStartedActivity();
        CreateOrEditVendorActivity form = open(vendors, CreateOrEditVendorActivity.class);
        form.nameInput.setText("Ink Ltd");
        shadowOf(form).clickMenuItem(R.id.menu_save);
        settle();
        shadowOf(vendors).receiveResult(formIntent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        settle();
        assertEquals(1, vendors.adapter.getItemCount());

        Intent editIntent = tapAndPeek(vendors, vendors.binding.recyclerView);
        CreateOrEditVendorActivity edit = open(vendors, CreateOrEditVendorActivity.class);
        edit.phoneInput.setText("555 0100");
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        settle();
        shadowOf(vendors).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        settle();
        assertEquals(1, vendors.adapter.getItemCount());
        assertEquals("555 0100", ((Vendor) vendors.adapter.items.get(0)).getVendorPhone());

        ExpensesActivity list = openExpenses();
        ((View) list.binding.firstValue).performClick();
        settle();
        CreateOrEditExpenseActivity create = open(list, CreateOrEditExpenseActivity.class);
        create.binding.cardVendor.performClick();
        settle();
        Intent pickIntent = shadowOf(create).peekNextStartedActivity();
        SelectVendorActivity pick = open(create, SelectVendorActivity.class);
        tapRow(pick.binding.recyclerView, 0);
        assertTrue(pick.isFinishing());
        shadowOf(create).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        settle();
        assertEquals("Ink Ltd", create.binding.tvVendorDetail.getText().toString());
    }
}
