package com.galvenix.invoiceapp.ui.document.lists;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceActivity;
import com.galvenix.invoiceapp.ui.home.MainActivity;
import com.galvenix.invoiceapp.ui.settings.SettingsActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppDatabase;
import unnamed.MoreFragment;
import unnamed.PreferenceStore2;

/** The way in from the app's start to the list screens (Settings) and the pick screens (invoice editor). */
final class FromStart {
    private FromStart() {
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A fresh install past onboarding, with the given table emptied. */
    static void reset(String table) {
        PreferenceStore2.getInstance(app()).prefs.edit().clear().putBoolean("on_board_displayed", true).commit();
        AppDatabase.getInstance(app()).getWritableDatabase().delete(table, null, null);
    }

    static long rows(String table) {
        try (Cursor c = AppDatabase.getInstance(app()).getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + table, null)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    /** Lets the database work (on background threads) answer and the main looper run its results. */
    static void settle() {
        for (int i = 0; i < 20; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Builds the screen the given one started last (it must be of class cls). */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                app().getPackageManager().getLaunchIntentForPackage(app().getPackageName())).setup().get();
        settle();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the start opened
        }
        return main;
    }

    /** MainActivity, More tab, Settings card. */
    static SettingsActivity settings() {
        MainActivity main = main();
        main.binding.bottomNav.tabMore.performClick();
        settle();
        MoreFragment more = (MoreFragment) main.getSupportFragmentManager().findFragmentByTag("more");
        more.requireView().findViewById(R.id.cardSettings).performClick();
        settle();
        return next(main, SettingsActivity.class);
    }

    /** Settings, then the card with the given id: the list screen it opens. */
    static <T extends Activity> T listScreen(int cardId, Class<T> cls) {
        SettingsActivity settings = settings();
        settings.findViewById(cardId).performClick();
        settle();
        return next(settings, cls);
    }

    /** MainActivity, Invoices tab, the add button: a new invoice's editor. */
    static CreateOrEditInvoiceActivity invoiceEditor() {
        MainActivity main = main();
        main.binding.btnNew.performClick();
        settle();
        return next(main, CreateOrEditInvoiceActivity.class);
    }

    /** Clicks the editor's card, builds the pick screen it starts and hands its answer back by `done`. */
    static <T extends Activity> T pickScreen(Activity editor, int cardId, Class<T> cls) {
        editor.findViewById(cardId).performClick();
        settle();
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(cls.getName(), started.intent.getComponent().getClassName());
        lastRequest = started;
        T activity = Robolectric.buildActivity(cls, started.intent).setup().get();
        settle();
        return activity;
    }

    private static ShadowActivity.IntentForResult lastRequest;

    /** Types the text into the open dialog's first field and presses its save button. */
    static void typeAndSave(String text) {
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
    static void handBack(Activity editor, Activity picker) {
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(editor).receiveResult(lastRequest.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        settle();
    }
}
