/*
 * Drives the main screen from a fresh start under Robolectric: the bottom tabs, the toolbar menu,
 * the add button and the list rows, then the editors and pick screens they open. Before each test
 * the preferences are cleared except the onboarding flag, five tables are emptied and FromStart's
 * tap guard is reset; after each, the tables are emptied again. A started activity is taken from
 * the shadow of the screen that launched it, built from that same intent, filled and saved, and
 * its result is handed back with receiveResult, so every launcher-to-child round trip is done by
 * hand. settle runs between steps so background loads and posted main-thread work finish.
 */
package com.galvenix.invoiceapp.ui.home;

import static com.galvenix.invoiceapp.FromStart.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.clientitem.Client;
import com.galvenix.invoiceapp.data.models.clientitem.Item;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.clients.ClientDashboardActivity;
import com.galvenix.invoiceapp.ui.clients.CreateOrEditClientActivity;
import com.galvenix.invoiceapp.ui.clients.SelectClientActivity;
import com.galvenix.invoiceapp.ui.document.estimates.CreateOrEditEstimateActivity;
import com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceActivity;
import com.galvenix.invoiceapp.ui.items.CreateOrEditItemActivity;
import com.galvenix.invoiceapp.ui.items.SelectItemActivity;
import com.galvenix.invoiceapp.ui.upgrade.UpgradeToPremiumActivity;

import java.math.BigDecimal;
import java.time.Duration;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import com.galvenix.invoiceapp.FromStart;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import unnamed.AppDatabase;
import unnamed.ClientsListFragment;
import unnamed.InvoiceRepository;
import unnamed.ItemsFragment;
import unnamed.PreferenceStore2;

/** The Clients and Items tabs from the start: the add button, the lists, a row's screen. */
@RunWith(RobolectricTestRunner.class)
public class ClientsItemsTabsTest {

    /**
     * The preferences of PreferenceStore2's single instance, where the free counts and flags that
     * these tests set and read are kept.
     */
    private static SharedPreferences prefs() {
        return PreferenceStore2.getInstance(app()).prefs;
    }

    @Before
    public void freshStart() {
        // clear drops every count and flag left by earlier tests; on_board_displayed is put back
        // as true, and commit writes synchronously so the activity started next reads the new
        // values.
        prefs().edit().clear().putBoolean("on_board_displayed", true).commit();
        freshStartRows();
        FromStart.tapGuardReset();
    }

    /** Leaves no rows behind for the tests that follow in this process. */
    @After
    public void noRowsLeft() {
        freshStartRows();
    }

    private static void freshStartRows() {
        // Only these five tables are emptied; businesses are kept, so currentBusiness still finds
        // a business and the currency_format change in one test must be undone by that test.
        for (String table : new String[] {"clients", "items", "item_units", "invoices", "expenses"}) {
            AppDatabase.getDatabase(app()).getWritableDatabase().delete(table, null, null);
        }
    }

    /** Lets the background loads finish, and the app's clock move on as a user's would. */
    private static void settle() throws InterruptedException {
        // Twenty rounds of a 50 ms real sleep, which lets worker threads run, followed by 50 ms of
        // main looper time, which runs the tasks they posted: about one second of each in all.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static int count(String table) {
        // The table name is joined into the SQL text, so only the fixed names used in this class
        // are passed; try-with-resources closes the cursor even when the caller's assertion fails.
        try (Cursor c = AppDatabase.getDatabase(app()).getReadableDatabase().rawQuery("SELECT * FROM " + table, null)) {
            return c.getCount();
        }
    }

    /** The list's row at [position], laid out as the screen shows it. */
    private static View row(RecyclerView list, int position) {
        // Measuring with unspecified specs and laying out in a 1000 by 1000 box makes the
        // RecyclerView bind its visible holders; without it findViewHolderForAdapterPosition
        // returns null and itemView throws.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The colour a row's background shows in its present state (0 for none). */
    private static int shade(View row) {
        // getCurrent resolves a state-list background to the drawable for the row's present state,
        // so a ticked row shows its ticked colour.
        android.graphics.drawable.Drawable shown = row.getBackground() == null ? null : row.getBackground().getCurrent();
        // No background, or one that is not a plain colour, gives 0.
        return shown instanceof android.graphics.drawable.ColorDrawable ? ((android.graphics.drawable.ColorDrawable) shown).getColor() : 0;
    }

    private static void clickRow(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    /** The toolbar's search item tapped, and the text typed into its field. */
    private static void search(MainActivity main, Menu menu, String text) throws InterruptedException {
        // The search action is taken as the menu's first item; clicking its view expands the
        // search field before any text is set.
        MenuItem search = menu.getItem(0);
        main.findViewById(search.getItemId()).performClick();
        // The query is set without submitting it, so the list must already follow the text as it
        // changes for the counts below to hold.
        settle();
        ((SearchView) search.getActionView()).setQuery(text, false);
        settle();
    }

    /**
     * The toolbar holds the shown tab's items: the Invoices tab's filter is gone on the Clients
     * tab, whose search lists the clients with the typed name, as the Items tab's does its items;
     * the free counts stay those of the stored clients and items. The More tab has no items.
     */
    @Test
    public void theToolbarFollowsTheTabAndTheListsSearch() throws InterruptedException {
        // The clients and items are inserted after start, straight into the tables, so the lists
        // see them only when their tabs load.
        MainActivity main = start();
        seedClient("Ada Lovelace");
        seedClient("Grace Hopper");
        seedItem("Hour of work");
        seedItem("Day of work");
        // One Menu object is read throughout; the asserts see its items change as the tabs swap
        // them in and out.
        Menu menu = main.binding.toolbarLayout.toolbar.getMenu();
        // The Invoices tab is shown first, and it holds the filter item.
        assertNotNull(menu.findItem(R.id.action_filter));
        main.binding.bottomNav.tabClients.performClick();
        settle();
        // The tab shown is drawn apart from the others.
        org.junit.Assert.assertNotEquals(main.binding.bottomNav.tabInvoices.getCurrentTextColor(),
                main.binding.bottomNav.tabClients.getCurrentTextColor());
        // The fragment is looked up by the tag it was added with.
        ClientsListFragment tab = (ClientsListFragment) main.getSupportFragmentManager().findFragmentByTag("clients");
        assertEquals(2, tab.adapter.getItemCount());
        assertNull(menu.findItem(R.id.action_filter));
        search(main, menu, "Grace");
        assertEquals(1, tab.adapter.getItemCount());
        // The search shows one row, but the count stays 2, matching the two stored clients.
        assertEquals(2, prefs().getInt("free_clients_created", 0));
        // A row edited while the search is shown: the reloaded list is still the search's.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the start opened
        }
        // The row's more button opens a PopupMenu; Robolectric keeps the latest one, and its click
        // listener is called with the Edit item directly.
        row((RecyclerView) tab.binding.q, 0).findViewById(R.id.btnMore).performClick();
        PopupMenu rowMenu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(rowMenu).getOnMenuItemClickListener().onMenuItemClick(rowMenu.getMenu().findItem(R.id.action_edit));
        settle();
        // getNextStartedActivity takes entries off a queue, which is why the queue was drained
        // just above, leaving the edit form's intent first.
        Intent edit = shadowOf(main).getNextStartedActivity();
        CreateOrEditClientActivity form = Robolectric.buildActivity(CreateOrEditClientActivity.class, edit).setup().get();
        form.binding.phone.setText("555 0100");
        shadowOf(form).clickMenuItem(R.id.menu_save);
        settle();
        // receiveResult hands main the form's result as if the form had returned to it, which
        // makes the tab reload its list.
        shadowOf(main).receiveResult(edit, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        settle();
        // After the reload the search field still holds Grace and the list still shows one row.
        assertEquals("Grace", ((SearchView) menu.getItem(0).getActionView()).getQuery().toString());
        assertEquals(1, tab.adapter.getItemCount());
        main.binding.bottomNav.tabItems.performClick();
        settle();
        // The Items tab's fragment, found by its tag once that tab is shown.
        ItemsFragment items = (ItemsFragment) main.getSupportFragmentManager().findFragmentByTag("items");
        search(main, menu, "Day");
        assertEquals(1, items.adapter.getItemCount());
        // As for clients: one row shown by the search, and 2 stored items counted.
        assertEquals(2, prefs().getInt("free_items_created", 0));
        // So is the Items tab's, after its row is saved in the editor.
        clickRow((RecyclerView) items.binding.recyclerView, 0);
        settle();
        // The row tap starts the item editor with a plain start, not one for a result.
        Intent itemEdit = shadowOf(main).getNextStartedActivity();
        CreateOrEditItemActivity itemForm = Robolectric.buildActivity(CreateOrEditItemActivity.class, itemEdit).setup().get();
        settle();
        // Saved with no field changed.
        shadowOf(itemForm).clickMenuItem(R.id.menu_save);
        settle();
        shadowOf(main).receiveResult(itemEdit, shadowOf(itemForm).getResultCode(), shadowOf(itemForm).getResultIntent());
        settle();
        // Still one row: the search on Day holds after the save and reload.
        assertEquals(1, items.adapter.getItemCount());
        main.binding.bottomNav.tabMore.performClick();
        settle();
        // The More tab leaves the shared toolbar menu with no items at all.
        assertEquals(0, menu.size());
    }

    @Test
    public void clientsTabAddsAClientListsItAndOpensItsDashboard() throws InterruptedException {
        // With import_contacts_from_phone false before start, the next activity started for a
        // result must be the client form, as checked below.
        prefs().edit().putBoolean("import_contacts_from_phone", false).commit();
        MainActivity main = start();
        main.binding.bottomNav.tabClients.performClick();
        settle();
        main.binding.btnNew.performClick();
        settle();
        // The started intent is kept: the form is built from it, and it is passed back in
        // receiveResult so main can match the result to its request.
        Intent form = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CreateOrEditClientActivity.class.getName(), form.getComponent().getClassName());

        // setup moves the form through create, start and resume to visible, so its binding and
        // menu are ready for text and menu clicks.
        CreateOrEditClientActivity create = Robolectric.buildActivity(CreateOrEditClientActivity.class, form).setup().get();
        create.binding.clientName.setText("Ada Lovelace");
        // The form neither fills nor saves a shipping address, so it offers none.
        assertEquals(View.GONE, create.findViewById(R.id.etShippingAddressL1).getVisibility());
        shadowOf(create).clickMenuItem(R.id.menu_save);
        settle();
        // Saving finishes the form and has written the row before any result reaches main.
        assertTrue(create.isFinishing());
        assertEquals(1, count("clients"));

        // Robolectric does not return a finished activity's result by itself, so it is delivered
        // here by hand.
        shadowOf(main).receiveResult(form, shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        settle();
        ClientsListFragment tab = (ClientsListFragment) main.getSupportFragmentManager().findFragmentByTag("clients");
        assertEquals(1, tab.adapter.getItemCount());
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the start opened
        }
        // The start may have queued activities of its own; they were drained above, so the row
        // tap's intent is read next.
        clickRow((RecyclerView) tab.binding.q, 0);
        settle();
        Intent dashboard = shadowOf(main).getNextStartedActivity();
        assertEquals(ClientDashboardActivity.class.getName(), dashboard.getComponent().getClassName());
        ClientDashboardActivity screen = Robolectric.buildActivity(ClientDashboardActivity.class, dashboard).setup().get();
        settle();
        // The dashboard's toolbar title is the client's name.
        assertEquals("Ada Lovelace", screen.toolbar.getTitle().toString());
        // A client with no invoices: the count line built from the same string resources the
        // screen uses, with 0.
        assertEquals("0 " + main.getString(R.string.text_invoices) + " " + main.getString(R.string.text_issued_till_now),
                screen.binding.totalCountView.getText().toString());

        // Edit: the client saved in the editor is shown on the dashboard.
        shadowOf(screen).clickMenuItem(R.id.action_edit);
        settle();
        // The dashboard's Edit starts the client form for a result.
        Intent toEdit = shadowOf(screen).getNextStartedActivityForResult().intent;
        CreateOrEditClientActivity edit = Robolectric.buildActivity(CreateOrEditClientActivity.class, toEdit).setup().get();
        settle();
        edit.binding.clientName.setText("Ada King");
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        settle();
        // The edited client comes back in the form's result, and the dashboard shows its new name.
        shadowOf(screen).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        settle();
        assertEquals("Ada King", screen.toolbar.getTitle().toString());
        // A tap on the client's card opens the client in the editor too.
        screen.binding.cardClientInfo.performClick();
        settle();
        Intent fromCard = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(CreateOrEditClientActivity.class.getName(), fromCard.getComponent().getClassName());
        // The card's intent carries the edited client as a parcelable under the key client, with
        // the new name.
        assertEquals("Ada King", ((Client) fromCard.getParcelableExtra("client")).getClientName());
    }

    @Test
    public void itemsTabAddsAnItemWithAUnitAndARowOpensItInTheEditor() throws InterruptedException {
        // With import_items_from_csv false before start, the add button's next started activity
        // must be the item editor, as checked below.
        prefs().edit().putBoolean("import_items_from_csv", false).commit();
        MainActivity main = start();
        main.binding.bottomNav.tabItems.performClick();
        settle();
        main.binding.btnNew.performClick();
        settle();
        Intent form = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CreateOrEditItemActivity.class.getName(), form.getComponent().getClassName());
        CreateOrEditItemActivity create = Robolectric.buildActivity(CreateOrEditItemActivity.class, form).setup().get();
        settle();
        ((EditText) create.findViewById(R.id.etItemName)).setText("Hour of work");
        ((EditText) create.findViewById(R.id.etItemPrice)).setText("40");
        // A third decimal is refused (ItemNameWatcher over DecimalInputWatcher).
        ((EditText) create.findViewById(R.id.etItemPrice)).setText("40.123");
        // The field reads 40 afterwards, so the whole three-decimal value was dropped rather than
        // cut to 40.12.
        assertEquals("40", ((EditText) create.findViewById(R.id.etItemPrice)).getText().toString());
        ((EditText) create.findViewById(R.id.etUnit)).setText("hrs");
        // Saved with name, price 40 and unit typed as hrs.
        shadowOf(create).clickMenuItem(R.id.menu_save);
        settle();
        assertTrue(create.isFinishing());
        assertEquals(1, count("items"));
        // A new unit is kept for the business, by its code.
        try (Cursor c = AppDatabase.getDatabase(app()).getReadableDatabase().rawQuery("SELECT unit_code FROM item_units", null)) {
            assertTrue(c.moveToFirst());
            // Typed as hrs, stored as HRS: the unit code is kept in capitals.
            assertEquals("HRS", c.getString(0));
        }
        shadowOf(main).receiveResult(form, shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        settle();

        ItemsFragment tab = (ItemsFragment) main.getSupportFragmentManager().findFragmentByTag("items");
        // One item after the result is delivered to main.
        assertEquals(1, tab.adapter.getItemCount());
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the start opened
        }
        clickRow((RecyclerView) tab.binding.recyclerView, 0);
        settle();
        // As on the Clients tab, the row tap opens the editor with a plain start.
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(CreateOrEditItemActivity.class.getName(), edit.getComponent().getClassName());
        CreateOrEditItemActivity editor = Robolectric.buildActivity(CreateOrEditItemActivity.class, edit).setup().get();
        settle();
        // The editor opens filled with the stored item's name.
        assertEquals("Hour of work", ((EditText) editor.findViewById(R.id.etItemName)).getText().toString());
        ((EditText) editor.findViewById(R.id.etItemName)).setText("Day of work");
        shadowOf(editor).clickMenuItem(R.id.menu_save);
        settle();
        try (Cursor c = AppDatabase.getDatabase(app()).getReadableDatabase().rawQuery("SELECT item_name FROM items", null)) {
            // Still one row after the rename: the save changed the stored item instead of adding
            // another.
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("Day of work", c.getString(0));
        }
        // Back on the tab, the row shows the saved name.
        shadowOf(main).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        settle();
        // The row's name sits in the view with the id android.R.id.text1.
        assertEquals("Day of work", ((TextView) row((RecyclerView) tab.binding.recyclerView, 0).findViewById(android.R.id.text1)).getText().toString());
    }

    @Test
    public void anItemInACommaDecimalCurrencyKeepsItsPriceAndTaxRate() throws InterruptedException {
        MainActivity main = start();
        // Every business row gets currency_format 1 before the item form is built, so the form
        // sees that format when it is created.
        AppDatabase.getDatabase(app()).getWritableDatabase().execSQL("UPDATE businesses SET currency_format = 1");
        CreateOrEditItemActivity create = Robolectric.buildActivity(CreateOrEditItemActivity.class,
                new Intent(main, CreateOrEditItemActivity.class)).setup().get();
        settle();
        ((EditText) create.findViewById(R.id.etItemName)).setText("Paint");
        ((EditText) create.findViewById(R.id.etItemPrice)).setText("12,5");
        ((EditText) create.findViewById(R.id.etTax)).setText("7.5");
        // The price was typed with a comma and the tax rate with a point.
        shadowOf(create).clickMenuItem(R.id.menu_save);
        settle();
        // Put back to 0 at once, since freshStartRows keeps the businesses table and later tests
        // in this process would see format 1.
        AppDatabase.getDatabase(app()).getWritableDatabase().execSQL("UPDATE businesses SET currency_format = 0");
        try (Cursor c = AppDatabase.getDatabase(app()).getReadableDatabase()
                .rawQuery("SELECT item_price, item_tax_rate FROM items", null)) {
            assertTrue(c.moveToFirst());
            // Both columns are compared by value, so a stored 12.50 would match as well as 12.5.
            assertEquals(0, new BigDecimal("12.5").compareTo(new BigDecimal(c.getString(0))));
            assertEquals(0, new BigDecimal("7.5").compareTo(new BigDecimal(c.getString(1))));
        }
    }

    /**
     * MIN over the whole table always returns one row, so moveToFirst is not checked; the lowest
     * business id is used as the owner of seeded rows.
     */
    private static long currentBusiness() {
        try (Cursor c = AppDatabase.getDatabase(app()).getReadableDatabase().rawQuery("SELECT MIN(business_id) FROM businesses", null)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    /**
     * Inserted by raw SQL with only the business id and name, so the client form and its checks
     * are not run.
     */
    private static void seedClient(String name) {
        ContentValues client = new ContentValues();
        client.put("client_business_id", currentBusiness());
        client.put("client_name", name);
        AppDatabase.getDatabase(app()).getWritableDatabase().insert("clients", null, client);
    }

    /**
     * Every amount-like column gets the text "1", the unit and description are empty, and the
     * discount type is PERCENTAGE, so the item reads back with plain values.
     */
    private static void seedItem(String name) {
        ContentValues item = new ContentValues();
        item.put("item_business_id", currentBusiness());
        item.put("item_name", name);
        item.put("item_description", "");
        item.put("item_unit", "");
        for (String column : new String[] {"item_price", "item_quantity", "item_tax_rate", "item_amount", "discount_amount", "tax_amount", "item_discount_value"}) {
            item.put(column, "1");
        }
        item.put("item_discount_type", "PERCENTAGE");
        AppDatabase.getDatabase(app()).getWritableDatabase().insert("items", null, item);
    }

    /**
     * What the add button opens on a tab after [created] documents (a count in the settings) or
     * clients and items (rows: the tabs count their lists).
     */
    private static String addOn(int tab, String key, int created) throws InterruptedException {
        // Each call starts from empty tables, so calls in one test don't see each other's rows;
        // the preferences are not cleared here, so the subscription flag set later in a test stays
        // for the calls after it.
        freshStartRows();
        prefs().edit().putBoolean("import_contacts_from_phone", false).putBoolean("import_items_from_csv", false)
                .putInt(key, created).commit();
        // A new main screen for each call, started after the preferences are written so it reads
        // them.
        MainActivity main = start();
        // Rows are seeded only for the Clients and Items tabs; for example tabClients with 3
        // inserts Client 0, Client 1 and Client 2. The document tabs rely on the stored count
        // alone.
        for (int i = 0; i < created; i++) {
            if (tab == R.id.tabClients) {
                seedClient("Client " + i);
            } else if (tab == R.id.tabItems) {
                seedItem("Item " + i);
            }
        }
        // The bottom bar view with the given id is clicked to show that tab.
        main.findViewById(tab).performClick();
        settle();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the start opened
        }
        main.binding.btnNew.performClick();
        settle();
        // Whatever the add button started is read with a plain getNextStartedActivity, whether it
        // is an editor or the upgrade screen.
        Intent started = shadowOf(main).getNextStartedActivity();
        return started.getComponent().getClassName();
    }

    @Test
    public void addButtonOpensEachTabsEditorUntilItsFreeLimit() throws InterruptedException {
        // Each tab's limit is checked on both sides: at 2 created the editor opens, at 3 the
        // upgrade screen.
        String paywall = UpgradeToPremiumActivity.class.getName();
        assertEquals(CreateOrEditInvoiceActivity.class.getName(), addOn(R.id.tabInvoice, "free_invoices_created", 2));
        assertEquals(paywall, addOn(R.id.tabInvoice, "free_invoices_created", 3));
        assertEquals(CreateOrEditEstimateActivity.class.getName(), addOn(R.id.tabEstimate, "free_estimates_created", 2));
        assertEquals(paywall, addOn(R.id.tabEstimate, "free_estimates_created", 3));
        assertEquals(CreateOrEditClientActivity.class.getName(), addOn(R.id.tabClients, "free_clients_created", 2));
        assertEquals(paywall, addOn(R.id.tabClients, "free_clients_created", 3));
        assertEquals(CreateOrEditItemActivity.class.getName(), addOn(R.id.tabItems, "free_items_created", 2));
        assertEquals(paywall, addOn(R.id.tabItems, "free_items_created", 3));
        // Set by the test only: a premium user is not counted.
        prefs().edit().putBoolean("subscription", true).commit();
        // The same 3 clients with subscription true open the client form instead of the upgrade
        // screen.
        assertEquals(CreateOrEditClientActivity.class.getName(), addOn(R.id.tabClients, "free_clients_created", 3));
    }

    @Test
    public void firstDocumentHintShowsOnTheDocumentTabsUntilOneIsCreated() throws InterruptedException {
        MainActivity main = start();
        // On a fresh start the Invoices tab shows the floating hint with the first-invoice text.
        assertEquals(View.VISIBLE, main.binding.flFloatingHint.getVisibility());
        assertEquals(main.getString(R.string.text_first_invoice), main.binding.tvFloatHint.getText().toString());
        // The hint leaves the screen usable: a finger on the Clients tab opens that tab, no new invoice.
        tapCentre(main, main.binding.bottomNav.tabClients);
        // Runs the main looper's queued tasks, so the tap's handling is done before the tab is
        // checked.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // The tap on the tab is the one that landed: the Clients tab is selected and the hint is
        // gone.
        assertEquals(R.id.tabClients, (int) main.navSelection.selectedTabId);
        assertEquals(View.GONE, main.binding.flFloatingHint.getVisibility());
        // Read right after the click, with no settle: the hint's text changes with the click
        // itself.
        main.binding.bottomNav.tabEstimates.performClick();
        assertEquals(main.getString(R.string.text_first_estimate), main.binding.tvFloatHint.getText().toString());

        // With first_invoice_created true, showing the Invoices tab again hides the hint.
        prefs().edit().putBoolean("first_invoice_created", true).commit();
        main.binding.bottomNav.tabInvoices.performClick();
        assertEquals(View.GONE, main.binding.flFloatingHint.getVisibility());
    }

    /** The Invoices tab's add button, with a client and an item saved before: the new invoice's editor. */
    private static CreateOrEditInvoiceActivity newInvoiceWithASavedClientAndItem() throws InterruptedException {
        MainActivity main = start();
        seedClient("Ada Lovelace");
        seedItem("Hour of work");
        // With no tab clicked, the add button belongs to the Invoices tab and starts the invoice
        // editor for a result.
        main.binding.btnNew.performClick();
        settle();
        Intent form = shadowOf(main).getNextStartedActivityForResult().intent;
        CreateOrEditInvoiceActivity invoice = Robolectric.buildActivity(CreateOrEditInvoiceActivity.class, form).setup().get();
        settle();
        return invoice;
    }

    @Test
    public void aNewInvoicePicksASavedClientAndItem() throws InterruptedException {
        CreateOrEditInvoiceActivity invoice = newInvoiceWithASavedClientAndItem();
        // Bill To starts the client pick screen for a result.
        invoice.binding.cardBillTo.performClick();
        settle();
        Intent pickClient = shadowOf(invoice).getNextStartedActivityForResult().intent;
        SelectClientActivity clients = Robolectric.buildActivity(SelectClientActivity.class, pickClient).setup().get();
        settle();
        // A row tap sets the pick screen's result; that result is then handed to the invoice.
        clickRow(clients.binding.recyclerView, 0);
        shadowOf(invoice).receiveResult(pickClient, shadowOf(clients).getResultCode(), shadowOf(clients).getResultIntent());
        settle();
        // The picked client's name is on the invoice being edited.
        assertEquals("Ada Lovelace", invoice.invoice.getClientInfo().getClientName());

        // Quantity 1 for the picked item.
        pickFirstItem(invoice, "1");
        assertEquals(1, invoice.invoice.getItems().size());
        assertEquals("Hour of work", invoice.invoice.getItems().get(0).getItemName());
    }

    /**
     * The invoice's Add item and its pick screen's first row, which opens in the item editor: the
     * quantity typed there and saved, the line goes back to the invoice through the pick screen.
     */
    private static void pickFirstItem(CreateOrEditInvoiceActivity invoice, String quantity) throws InterruptedException {
        // Add item starts the item pick screen for a result.
        invoice.binding.btnAddItem.performClick();
        settle();
        Intent pickItem = shadowOf(invoice).getNextStartedActivityForResult().intent;
        SelectItemActivity items = Robolectric.buildActivity(SelectItemActivity.class, pickItem).setup().get();
        settle();
        // The saved items are listed under their title, as the client pick screen's are.
        assertTrue(items.binding.tvItemListTitle.isShown());
        assertEquals(items.getString(R.string.text_items), items.binding.tvItemListTitle.getText().toString());
        // A row tap here does not return the item at once; it starts the item editor for a result.
        clickRow(items.binding.recyclerView, 0);
        settle();
        ShadowActivity.IntentForResult toEditor = shadowOf(items).getNextStartedActivityForResult();
        while (toEditor != null && toEditor.intent.getComponent() == null) {
            // the notification permission the screen asks for
            toEditor = shadowOf(items).getNextStartedActivityForResult();
        }
        // Null here means only component-less requests were queued and the editor was never
        // started.
        assertNotNull("the picked item opens in the item editor", toEditor);
        CreateOrEditItemActivity editor = Robolectric.buildActivity(CreateOrEditItemActivity.class, toEditor.intent).setup().get();
        settle();
        ((EditText) editor.findViewById(R.id.etItemQty)).setText(quantity);
        shadowOf(editor).clickMenuItem(R.id.menu_save);
        settle();
        // The editor's result goes to the pick screen first, which then finishes with its own
        // result.
        shadowOf(items).receiveResult(toEditor.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        settle();
        assertTrue(items.isFinishing());
        // That result is then handed to the invoice that started the pick screen.
        shadowOf(invoice).receiveResult(pickItem, shadowOf(items).getResultCode(), shadowOf(items).getResultIntent());
        settle();
    }

    /** A saved item is stored without a line amount and counted; picked into an invoice, its line has one. */
    @Test
    public void aSavedItemPickedIntoAnInvoiceHasItsAmount() throws InterruptedException {
        MainActivity main = start();
        CreateOrEditItemActivity create = Robolectric.buildActivity(CreateOrEditItemActivity.class,
                new Intent(main, CreateOrEditItemActivity.class)).setup().get();
        settle();
        ((EditText) create.findViewById(R.id.etItemName)).setText("Hour of work");
        ((EditText) create.findViewById(R.id.etItemPrice)).setText("40");
        // Saved straight from an editor built here, not through a tab.
        shadowOf(create).clickMenuItem(R.id.menu_save);
        settle();
        // It counts for the free tier.
        assertEquals(1, prefs().getInt("free_items_created", 0));
        // The Invoices tab's add button starts a new invoice editor.
        main.binding.btnNew.performClick();
        settle();
        CreateOrEditInvoiceActivity invoice = Robolectric.buildActivity(CreateOrEditInvoiceActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        settle();
        pickFirstItem(invoice, "2");
        assertEquals("Hour of work", invoice.invoice.getItems().get(0).getItemName());
        // Price 40 times quantity 2 gives a line amount of 80; with one line the subtotal is 80
        // too.
        assertEquals(0, new BigDecimal("80").compareTo(invoice.invoice.getItems().get(0).getItemAmount()));
        assertEquals(0, new BigDecimal("80").compareTo(invoice.invoice.getSubTotalAmount()));
        // The saved item is not stored again.
        assertEquals(1, count("items"));
    }

    /**
     * The pick screen that tapping the card starts, and its create button's form, filled by fill
     * and saved: the form's answer goes to the pick screen, which hands it on and closes, and the
     * pick screen's answer goes back to the invoice.
     */
    private static <F extends Activity> void createOnPickScreen(CreateOrEditInvoiceActivity invoice, View card,
            Class<? extends Activity> pickScreen, Class<F> formScreen, Consumer<F> fill) throws InterruptedException {
        // The card (Bill To or Add item) starts the pick screen for a result.
        card.performClick();
        settle();
        Intent toPick = shadowOf(invoice).getNextStartedActivityForResult().intent;
        Activity pick = Robolectric.buildActivity(pickScreen, toPick).setup().get();
        settle();
        // The pick screen's create button starts the form for a result.
        pick.findViewById(R.id.btnCreate).performClick();
        settle();
        Intent toForm = shadowOf(pick).getNextStartedActivityForResult().intent;
        F form = Robolectric.buildActivity(formScreen, toForm).setup().get();
        settle();
        // fill types the values the test chooses before saving.
        fill.accept(form);
        shadowOf(form).clickMenuItem(R.id.menu_save);
        settle();
        shadowOf(pick).receiveResult(toForm, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        settle();
        // Once handed the form's result, the pick screen is finishing, and its own result is
        // passed on to the invoice.
        assertTrue(pick.isFinishing());
        shadowOf(invoice).receiveResult(toPick, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        settle();
    }

    /** The pick screens' create buttons: the new client and item go on to the invoice. */
    @Test
    public void aNewInvoiceCreatesItsClientAndItemFromThePickScreens() throws InterruptedException {
        CreateOrEditInvoiceActivity invoice = newInvoiceWithASavedClientAndItem();
        createOnPickScreen(invoice, invoice.binding.cardBillTo, SelectClientActivity.class, CreateOrEditClientActivity.class,
                client -> client.binding.clientName.setText("Grace Hopper"));
        // The client made on the pick screen is the invoice's client.
        assertEquals("Grace Hopper", invoice.invoice.getClientInfo().getClientName());
        // The new client is reported at once, so the tabs reload even if the invoice is not saved.
        assertEquals(Activity.RESULT_OK, shadowOf(invoice).getResultCode());
        assertTrue(shadowOf(invoice).getResultIntent().getBooleanExtra("new_client_created", false));

        // A new item named and priced on the item pick screen's form.
        createOnPickScreen(invoice, invoice.binding.btnAddItem, SelectItemActivity.class, CreateOrEditItemActivity.class, item -> {
            ((EditText) item.findViewById(R.id.etItemName)).setText("Code review");
            ((EditText) item.findViewById(R.id.etItemPrice)).setText("60");
        });
        assertEquals(1, invoice.invoice.getItems().size());
        assertEquals("Code review", invoice.invoice.getItems().get(0).getItemName());
        // Two rows: the seeded item and the one made on the pick screen.
        assertEquals(2, count("items"));
    }

    @Test
    public void aClientRowsMoreButtonEditsTheClient() throws InterruptedException {
        MainActivity main = start();
        seedClient("Ada Lovelace");
        main.binding.bottomNav.tabClients.performClick();
        settle();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the start opened
        }
        ClientsListFragment tab = (ClientsListFragment) main.getSupportFragmentManager().findFragmentByTag("clients");
        // The row's more button, then Edit in its popup menu, as on the toolbar search test.
        row((RecyclerView) tab.binding.q, 0).findViewById(R.id.btnMore).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_edit));
        settle();
        Intent edit = shadowOf(main).getNextStartedActivity();
        CreateOrEditClientActivity form = Robolectric.buildActivity(CreateOrEditClientActivity.class, edit).setup().get();
        // The form opens filled with the stored client's name.
        assertEquals("Ada Lovelace", form.binding.clientName.getText().toString());
        form.binding.clientName.setText("Ada King");
        // An e-mail is set but no phone, and a detail line.
        form.binding.email.setText("ada@example.com");
        form.binding.clientDetail.setText("Analytical Engine");
        shadowOf(form).clickMenuItem(R.id.menu_save);
        settle();
        try (Cursor c = AppDatabase.getDatabase(app()).getReadableDatabase().rawQuery("SELECT client_name FROM clients", null)) {
            // Still one client row after the save, now holding the new name.
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("Ada King", c.getString(0));
        }
        // Back on the tab, the row shows the saved name.
        shadowOf(main).receiveResult(edit, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        settle();
        assertEquals("Ada King", ((TextView) row((RecyclerView) tab.binding.q, 0).findViewById(R.id.tvClientName)).getText().toString());
        // Below the name, as on a vendor's row: the e-mail for a client with no phone, then the details.
        assertEquals("ada@example.com", ((TextView) row((RecyclerView) tab.binding.q, 0).findViewById(R.id.tvPhone)).getText().toString());
        // The info view shows the detail line.
        assertEquals("Analytical Engine", ((TextView) row((RecyclerView) tab.binding.q, 0).findViewById(R.id.tvInfo)).getText().toString());
    }

    @Test
    public void selectedClientsAreDeletedFromTheTab() throws InterruptedException {
        MainActivity main = start();
        seedClient("Ada Lovelace");
        seedClient("Charles Babbage");
        main.binding.bottomNav.tabClients.performClick();
        settle();
        ClientsListFragment tab = (ClientsListFragment) main.getSupportFragmentManager().findFragmentByTag("clients");
        // An invoice for the first listed client is built in memory before the client is deleted,
        // to be reopened afterwards.
        Invoice invoice = new Invoice();
        invoice.setBusinessInfo(tab.business);
        invoice.setClientInfo((Client) tab.adapter.items.get(0));
        // A long press starts the selection, a tap ticks the row; so does a tap on a row's select box.
        row((RecyclerView) tab.binding.q, 0).performLongClick();
        clickRow((RecyclerView) tab.binding.q, 0);
        // The long press starts the selection and the tap ticks row 0, giving 1.
        assertEquals(1, tab.adapter.getSelectedCount());
        row((RecyclerView) tab.binding.q, 1).findViewById(R.id.cbSelect).performClick();
        settle();
        // The select box on row 1 ticks it too, giving 2.
        assertEquals(2, tab.adapter.getSelectedCount());
        // The action mode's delete is called through its callback, then the confirm dialog's
        // positive button is pressed.
        tab.actionModeCallback.onActionItemClicked(tab.actionMode, tab.actionMode.getMenu().findItem(R.id.action_delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // Both clients are gone from the table and from the list.
        assertEquals(0, count("clients"));
        assertEquals(0, tab.adapter.getItemCount());

        // An invoice of a deleted client, opened again: with no client left to pick, Bill To opens
        // the client's form, whose Save stores the client again.
        CreateOrEditInvoiceActivity editor = Robolectric.buildActivity(CreateOrEditInvoiceActivity.class,
                new Intent(main, CreateOrEditInvoiceActivity.class).putExtra("invoice", invoice)).setup().get();
        settle();
        editor.binding.cardBillTo.performClick();
        settle();
        // The form is built from the next intent started for a result, and saved as it opened,
        // with nothing typed.
        CreateOrEditClientActivity form = Robolectric.buildActivity(CreateOrEditClientActivity.class,
                shadowOf(editor).getNextStartedActivityForResult().intent).setup().get();
        shadowOf(form).clickMenuItem(R.id.menu_save);
        settle();
        // The save stores a client again: one row.
        assertEquals(1, count("clients"));
    }

    @Test
    public void selectedItemsAreDeletedFromTheTab() throws InterruptedException {
        MainActivity main = start();
        seedItem("Hour of work");
        seedItem("Travel");
        main.binding.bottomNav.tabItems.performClick();
        settle();
        ItemsFragment tab = (ItemsFragment) main.getSupportFragmentManager().findFragmentByTag("items");
        // The toolbar's delete starts the selection, a tap ticks the row.
        shadowOf(main).clickMenuItem(R.id.action_delete);
        clickRow((RecyclerView) tab.binding.recyclerView, 0);
        // The ticked row is drawn apart from the other.
        org.junit.Assert.assertNotEquals(shade(row((RecyclerView) tab.binding.recyclerView, 1)),
                shade(row((RecyclerView) tab.binding.recyclerView, 0)));
        // The action mode's delete through its callback, then the dialog's positive button, as on
        // the Clients tab.
        tab.actionCallback.onActionItemClicked(tab.actionMode, tab.actionMode.getMenu().findItem(R.id.action_delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // Only the ticked row 0 is deleted, leaving one row and Travel in the list.
        assertEquals(1, count("items"));
        assertEquals(1, tab.adapter.getItemCount());
        assertEquals("Travel", ((Item) tab.adapter.items.get(0)).getItemName());

        // The row menu's delete: the last item goes, and the free count follows.
        row((RecyclerView) tab.binding.recyclerView, 0).performLongClick();
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(0, count("items"));
        // The default of -1 tells a missing key from a stored 0: the count is written down to 0.
        assertEquals(0, prefs().getInt("free_items_created", -1));
    }

    /** Stores an invoice of the client through the app's invoice repository. */
    private static void seedInvoice(long id, Business business, Client client, String total, Invoice.InvoiceStatus status)
            throws InterruptedException {
        // A bare invoices row with this id is inserted first, so the repository's update then
        // works on an existing row.
        AppDatabase.getDatabase(app()).getWritableDatabase().execSQL("INSERT INTO invoices (invoice_id) VALUES (" + id + ")");
        Invoice invoice = new Invoice();
        invoice.setInvoiceId(id);
        invoice.setBusinessInfo(business);
        invoice.setClientInfo(client);
        invoice.setTotalAmount(new BigDecimal(total));
        invoice.setInvoiceStatus(status);
        // Due five days ahead: 5 × 24 × 60 × 60 × 1000 = 432,000,000 ms after now.
        invoice.getInvoiceDetail().setDueDate(System.currentTimeMillis() + 5 * 24 * 60 * 60 * 1000L);
        InvoiceRepository repository = new InvoiceRepository(app());
        // runBlocking calls the repository's suspend update from Java, passing the continuation,
        // and returns when the update is done.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> repository.update(invoice, continuation));
    }

    @Test
    public void clientDashboardTotalsTheClientsInvoices() throws InterruptedException {
        MainActivity main = start();
        seedClient("Ada Lovelace");
        main.binding.bottomNav.tabClients.performClick();
        settle();
        ClientsListFragment tab = (ClientsListFragment) main.getSupportFragmentManager().findFragmentByTag("clients");
        Client client = (Client) tab.adapter.items.get(0);
        // Paid 41.80 and unpaid 50.00: a sale of 91.80 over two invoices.
        seedInvoice(1, tab.business, client, "41.80", Invoice.InvoiceStatus.PAID);
        seedInvoice(2, tab.business, client, "50.00", Invoice.InvoiceStatus.UNPAID);
        com.galvenix.invoiceapp.data.models.expensedata.Expense expense = new com.galvenix.invoiceapp.data.models.expensedata.Expense();
        expense.setBusinessId(tab.business.getBusinessId());
        expense.setCurrencyInfo(tab.business.getCurrencyInfo());
        expense.setClientId(client.getClientId());
        // An expense of 30 for this client, in the business's currency.
        expense.setTotalAmount(new BigDecimal("30"));
        new unnamed.ExpenseViewModel(app()).saveExpense(expense);
        // The start's activities are drained so the row tap's dashboard intent is read next.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the start opened
        }
        clickRow((RecyclerView) tab.binding.q, 0);
        settle();
        ClientDashboardActivity dashboard = Robolectric.buildActivity(ClientDashboardActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        settle();
        String invoice = main.getString(R.string.text_invoice);
        assertEquals("2 " + main.getString(R.string.text_invoices) + " " + main.getString(R.string.text_issued_till_now),
                dashboard.binding.totalCountView.getText().toString());
        // The message argument shows the actual text if 91.80 is not in it.
        assertTrue(dashboard.binding.tvClientTotalSale.getText().toString(), dashboard.binding.tvClientTotalSale.getText().toString().contains("91.80"));
        assertTrue(dashboard.binding.tvClientTotalPaid.getText().toString().contains("41.80"));
        // One paid invoice; text in brackets follows the count.
        assertTrue(dashboard.binding.tvClientPaidInvoicesCount.getText().toString().startsWith("1 " + invoice + " ("));
        assertTrue(dashboard.binding.tvClientTotalUnpaid.getText().toString().contains("50.00"));
        assertEquals("1 " + invoice, dashboard.binding.tvClientUnpaidInvoiceCount.getText().toString());
        // Both invoices are due ahead, so none is overdue.
        assertEquals("0 " + main.getString(R.string.text_invoices), dashboard.binding.tvClientOverdueInvoiceCount.getText().toString());
        // Expenses are the client's expenses, and the profit is what was paid less them (amounts
        // like 91.80 are not cut to 91.79 on the way).
        assertTrue(dashboard.binding.amountText.getText().toString().contains("30.00"));
        // One expense for the client.
        assertEquals(main.getString(R.string.text_client_expense_desc, "1"), dashboard.binding.expenseCountText.getText().toString());
        // 41.80 paid less the 30 expense gives 11.80.
        assertTrue(dashboard.binding.balanceText.getText().toString(), dashboard.binding.balanceText.getText().toString().contains("11.80"));

        // A partly paid invoice past its due date is not overdue (its row and detail say paid
        // partially; overdue are the unpaid ones): the 15 left on it counts as unpaid.
        seedInvoice(3, tab.business, client, "20.00", Invoice.InvoiceStatus.PARTIALLY_PAID);
        // Invoice 3: total 20.00 with 5 paid, due 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms ago.
        AppDatabase.getDatabase(app()).getWritableDatabase().execSQL("UPDATE invoices SET partially_paid_amount = ?, invoice_due_date = ? WHERE invoice_id = 3",
                new Object[] {5, System.currentTimeMillis() - 3 * 24 * 60 * 60 * 1000L});
        // Each change is read by building a fresh dashboard from a new row tap.
        clickRow((RecyclerView) tab.binding.q, 0);
        settle();
        dashboard = Robolectric.buildActivity(ClientDashboardActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settle();
        assertEquals("0 " + main.getString(R.string.text_invoices), dashboard.binding.tvClientOverdueInvoiceCount.getText().toString());
        // 20 − 5 = 15 left, so unpaid is 50 + 15 = 65.00 over two invoices.
        assertEquals("2 " + main.getString(R.string.text_invoices), dashboard.binding.tvClientUnpaidInvoiceCount.getText().toString());
        assertTrue(dashboard.binding.tvClientTotalUnpaid.getText().toString().contains("65.00"));
        // The balance line's overdue figure is 0.
        assertTrue(dashboard.binding.tvClientBalanceInvoicesCount.getText().toString().contains(main.getString(R.string.text_total_overdue) + " 0"));
        // An invoice in a currency sorted before the business's is the one first shown, on a later
        // start too (the shared currency list empty).
        seedInvoice(4, tab.business, client, "7.00", Invoice.InvoiceStatus.UNPAID);
        // Invoice 4 is moved to AUD.
        AppDatabase.getDatabase(app()).getWritableDatabase().execSQL("UPDATE invoices SET currency_code = 'AUD' WHERE invoice_id = 4");
        com.galvenix.invoiceapp.data.models.businessdata.CurrencyListSingleton.getInstance().setCurrencyList(new java.util.ArrayList<>());
        clickRow((RecyclerView) tab.binding.q, 0);
        settle();
        dashboard = Robolectric.buildActivity(ClientDashboardActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settle();
        // AUD is shown first, and only invoice 4 is in it, so the count uses the singular invoice
        // string with 1.
        assertEquals("AUD", dashboard.binding.currencyDropdown.getText().toString());
        assertEquals("1 " + main.getString(R.string.text_invoice) + " " + main.getString(R.string.text_issued_till_now),
                dashboard.binding.totalCountView.getText().toString());
        // The currencies offered are those of the client's invoices and expenses: an expense in a
        // currency no invoice of the client uses is shown in its own.
        com.galvenix.invoiceapp.data.models.expensedata.Expense dirhams = new com.galvenix.invoiceapp.data.models.expensedata.Expense();
        dirhams.setBusinessId(tab.business.getBusinessId());
        // The expense is in AED, which no invoice of the client uses.
        dirhams.getCurrencyInfo().setCurrencyCode("AED");
        dirhams.setClientId(client.getClientId());
        dirhams.setTotalAmount(new BigDecimal("12"));
        new unnamed.ExpenseViewModel(app()).saveExpense(dirhams);
        clickRow((RecyclerView) tab.binding.q, 0);
        settle();
        dashboard = Robolectric.buildActivity(ClientDashboardActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settle();
        assertEquals("AED", dashboard.binding.currencyDropdown.getText().toString());
        // AED comes first now, and the amount shows the 12 expense as 12.00.
        assertTrue(dashboard.binding.amountText.getText().toString(), dashboard.binding.amountText.getText().toString().contains("12.00"));
    }
}
