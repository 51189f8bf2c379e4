package com.galvenix.invoiceapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.clientitem.Item;
import com.galvenix.invoiceapp.data.models.templatedata.Template;
import com.galvenix.invoiceapp.ui.document.preview.PreviewActivity;
import com.galvenix.invoiceapp.ui.document.tax.TaxActivity;
import com.google.gson.Gson;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceActivity;
import com.galvenix.invoiceapp.ui.home.MainActivity;
import com.galvenix.invoiceapp.ui.settings.SettingsActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Map;
import java.util.function.BooleanSupplier;

import unnamed.AppDatabase;
import unnamed.LiveEvent;
import unnamed.MenuAction;
import unnamed.MoreFragment;
import unnamed.PreferenceStore2;

/**
 * The tests' shared helpers: the app, its database and main looper, a fresh install past onboarding,
 * and the way in from the app's start to its screens (the list screens of Settings, the pick screens
 * of the invoice editor).
 */
public final class FromStart {
    private FromStart() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * A fresh install past onboarding, with the given tables emptied. The view models' factory and
     * the file provider's folders keep the first test's Application (one a process on a phone);
     * each test has its own, so they are cleared.
     */
    public static void fresh(String... tables) {
        try {
            Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
            Field paths = FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((Map<?, ?>) paths.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        PreferenceStore2.getInstance(app()).prefs.edit().clear().putBoolean("on_board_displayed", true).commit();
        tapGuardReset();
        for (String table : tables) {
            AppDatabase.getInstance(app()).getWritableDatabase().delete(table, null, null);
        }
    }

    /**
     * The menus' double-tap guard (MenuAction) keeps the last tap's time for the process, while the
     * host's clock starts again with each test: the guard is set back as a new process has it.
     */
    public static void tapGuardReset() {
        try {
            Field lastClick = MenuAction.Companion.getClass().getDeclaredField("lastClick");
            lastClick.setAccessible(true);
            lastClick.setLong(null, -MenuAction.MIN_INTERVAL_MS);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public static long rows(String table) {
        return count("SELECT COUNT(*) FROM " + table);
    }

    /** The first column of the first row the query answers, as a number (a COUNT). */
    public static long count(String sql) {
        try (Cursor c = AppDatabase.getInstance(app()).getReadableDatabase().rawQuery(sql, null)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    /** Presses OK on a shown Material date picker as if selection (a day's UTC midnight, or a Pair of them) were picked. */
    @SuppressWarnings("unchecked")
    public static void choose(Object picker, Object selection) {
        try {
            Field listeners = com.google.android.material.datepicker.MaterialDatePicker.class.getDeclaredField("onPositiveButtonClickListeners");
            listeners.setAccessible(true);
            for (Object listener : new java.util.ArrayList<>((java.util.Collection<?>) listeners.get(picker))) {
                ((com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener<Object>) listener).onPositiveButtonClick(selection);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The fill a button shows in its present state (selected, checked or not). */
    public static int tint(View button) {
        return button.getBackgroundTintList().getColorForState(button.getDrawableState(), 0);
    }

    /** In the open picker dialog, taps the row at position of its list and saves. */
    public static void pickInDialog(int position) {
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView rows = picker.findViewById(R.id.recyclerView);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.getChildAt(position).performClick();
        picker.findViewById(R.id.btnSave).performClick();
        settle();
    }

    /** A finger tap at the middle of the view, through the window: whatever lies on top there takes it. */
    public static void tapCentre(Activity screen, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        View window = screen.getWindow().getDecorView();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Lets the database work (on background threads) answer and the main looper run its results. */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            sleep();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** An invoices row (no invoice_id) with every column filled the way the converters store it: zeros, "[]" for lists, "". */
    public static ContentValues invoiceRow(SQLiteDatabase db) {
        return documentRow(db, "invoices", "invoice_id");
    }

    /** The first Spinner in the view tree (a filter dialog's clients), or null. */
    public static android.widget.Spinner spinner(View root) {
        if (root instanceof android.widget.Spinner) {
            return (android.widget.Spinner) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            android.widget.Spinner found = spinner(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A row of the table, as invoiceRow fills one, without its id column. */
    public static ContentValues documentRow(SQLiteDatabase db, String table, String idColumn) {
        ContentValues values = new ContentValues();
        try (Cursor columns = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (columns.moveToNext()) {
                String name = columns.getString(1);
                String type = columns.getString(2);
                if (name.equals(idColumn)) {
                    continue;
                }
                if (type.equals("INTEGER")) {
                    values.put(name, 0L);
                } else if (type.equals("NUMERIC") || name.endsWith("_amount") || name.equals("total_balance_due")) {
                    values.put(name, "0");
                } else if (name.endsWith("_list") || name.equals("attachments")) {
                    values.put(name, "[]");
                } else if (!type.equals("BLOB")) {
                    values.put(name, "");
                }
            }
        }
        return values;
    }

    /** Waits (up to 10 s) until the event has a value, running the main looper; the value. */
    public static Object settle(LiveEvent<?> event) {
        for (int i = 0; i < 1000 && event.getValue() == null; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return event.getValue();
    }

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs the main looper until the screen shows what the condition asks (up to 10 s). */
    public static void waitUntil(BooleanSupplier condition) {
        for (int tries = 0; tries < 200 && !condition.getAsBoolean(); tries++) {
            sleep();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The next started screen of the given class (others started before are passed over); waits up to 10 s. */
    public static Intent next(Activity from, Class<?> screen) {
        for (int tries = 0; tries < 200; tries++) {
            Intent intent;
            while ((intent = shadowOf(from).getNextStartedActivity()) != null
                    || (intent = shadowOf(app()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                    return intent;
                }
                System.out.println("passed over: " + intent);
            }
            sleep();
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError(screen.getSimpleName() + " not started");
    }

    /** Builds the screen the given one started last (it must be of class cls). */
    public static <T extends Activity> T nextScreen(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** MainActivity, as the launcher starts it. */
    public static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                app().getPackageManager().getLaunchIntentForPackage(app().getPackageName())).setup().get();
        settle();
        waitForTabs(main);
        return main;
    }

    /** Runs the main looper until the main screen's tabs are added, once the templates have loaded in the background. */
    public static void waitForTabs(MainActivity main) {
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("invoices") != null);
    }

    /** MainActivity, as the launcher starts it, with what the start opened dropped. */
    public static MainActivity main() {
        MainActivity main = start();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the start opened
        }
        return main;
    }

    /** MainActivity, More tab, Settings card. */
    public static SettingsActivity settings() {
        MainActivity main = main();
        main.binding.bottomNav.tabMore.performClick();
        settle();
        MoreFragment more = (MoreFragment) main.getSupportFragmentManager().findFragmentByTag("more");
        more.requireView().findViewById(R.id.cardSettings).performClick();
        settle();
        return nextScreen(main, SettingsActivity.class);
    }

    /** Settings, then the card with the given id: the list screen it opens. */
    public static <T extends Activity> T listScreen(int cardId, Class<T> cls) {
        SettingsActivity settings = settings();
        settings.findViewById(cardId).performClick();
        settle();
        return nextScreen(settings, cls);
    }

    /** MainActivity, Invoices tab, the add button: a new invoice's editor. */
    public static CreateOrEditInvoiceActivity invoiceEditor() {
        return invoiceEditor(main());
    }

    /** The Invoices tab's add button of the given MainActivity: a new invoice's editor. */
    public static CreateOrEditInvoiceActivity invoiceEditor(MainActivity main) {
        main.binding.btnNew.performClick();
        settle();
        return nextScreen(main, CreateOrEditInvoiceActivity.class);
    }

    /** Clicks the editor's card, builds the pick screen it starts and hands its answer back by `done`. */
    public static <T extends Activity> T pickScreen(Activity editor, int cardId, Class<T> cls) {
        View card = editor.findViewById(cardId);
        // A card with no size on the screen cannot be tapped.
        assertTrue(card.isShown() && card.getHeight() > 0);
        card.performClick();
        settle();
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(cls.getName(), started.intent.getComponent().getClassName());
        lastRequest = started;
        T activity = Robolectric.buildActivity(cls, started.intent).setup().get();
        settle();
        return activity;
    }

    private static ShadowActivity.IntentForResult lastRequest;

    /** A new invoice's editor; the card's pick screen has its first row picked and saved back. */
    public static CreateOrEditInvoiceActivity pickFirstIntoInvoice(int cardId, Class<? extends Activity> cls) {
        CreateOrEditInvoiceActivity editor = invoiceEditor();
        Activity pick = pickScreen(editor, cardId, cls);
        ((RecyclerView) pick.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        assertTrue(shadowOf(pick).clickMenuItem(R.id.menu_save));
        handBack(editor, pick);
        return editor;
    }

    /** Settings, the card's list screen: its add button, the text typed into the dialog and saved. */
    public static <T extends Activity> T addToListScreen(int cardId, Class<T> cls, String text) {
        T list = listScreen(cardId, cls);
        list.findViewById(R.id.btnAdd).performClick();
        settle();
        typeAndSave(text);
        return list;
    }

    /** Settings, Taxes: the add button's dialog filled with the name and rate and saved. */
    public static TaxActivity addTax(String name, String rate) {
        TaxActivity taxes = listScreen(R.id.cardTax, TaxActivity.class);
        taxes.binding.addButton.performClick();
        settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etTaxName)).setText(name);
        ((EditText) dialog.findViewById(R.id.etTaxRate)).setText(rate);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        return taxes;
    }

    /** An item of the given name and amount. */
    public static Item item(String name, String amount) {
        Item item = new Item();
        item.setItemName(name);
        item.setItemAmount(new BigDecimal(amount));
        return item;
    }

    /** Checks the open dialog asks the question, then confirms it. */
    public static void answer(String question) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains(question));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Types the text into the open dialog's first field and presses its save button. */
    public static void typeAndSave(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        firstEditText(dialog.getWindow().getDecorView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The pick screen has finished: its result goes back to the editor that started it. */
    public static void handBack(Activity editor, Activity picker) {
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(editor).receiveResult(lastRequest.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        settle();
    }

    /**
     * A customized template (id 2) of the business, tapped in the preview the screen started and
     * saved; its result goes back to the screen. Gives the template the preview handed back.
     */
    public static Template pickCustomizedTemplate(Activity screen, Intent toPreview, long businessId) {
        Template mine = new Template();
        mine.setTemplateId(2);
        ContentValues row = new ContentValues();
        row.put("template_business_id", businessId);
        row.put("template", new Gson().toJson(mine));
        AppDatabase.getInstance(app()).getWritableDatabase().insert("my_templates", null, row);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, toPreview).setup().get();
        settle();
        RecyclerView templates = null;
        for (Fragment page : preview.getSupportFragmentManager().getFragments()) {
            if (page.requireArguments().getBoolean("is_custom_list")) {
                templates = (RecyclerView) page.requireView();
            }
        }
        templates.measure(0, 0);
        templates.layout(0, 0, 2000, 1000);
        templates.getChildAt(0).performClick();
        shadowOf(preview).clickMenuItem(R.id.menu_save);
        shadowOf(screen).receiveResult(toPreview, Activity.RESULT_OK, shadowOf(preview).getResultIntent());
        settle();
        return shadowOf(preview).getResultIntent().getParcelableExtra("template");
    }
}
