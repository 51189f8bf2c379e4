/*
 * Walks the first run end to end from the launcher: MainActivity forwards to onboarding, four
 * Continue taps lead to the first-template screen, and a template is handed to that screen and
 * confirmed. The test then checks that MainActivity is started with "from_onboard_screen", that
 * the onboarding flag is stored, and that the business in use carries the chosen template. Each
 * screen is built from the intent the previous one started, and settle lets background work finish
 * between steps.
 */
package com.galvenix.invoiceapp.ui.onboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.galvenix.invoiceapp.FromStart;
import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.templatedata.Template;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.customize.templates.SelectTemplateIntroActivity;
import com.galvenix.invoiceapp.ui.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppDatabase;
import unnamed.BusinessViewModel;
import unnamed.PreferenceStore2;

/** First run from the launcher: the intro pages, the first template, then the main screen with a business in use. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    /**
     * About 0.6 s in all, 60 passes of 10 ms sleep plus a main-looper idle, so background loads
     * can post their results.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void theFirstTemplateIsSavedOnANewBusinessAndTheMainScreenOpens() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // An empty store means "on_board_displayed" is false, so the launcher start goes to
        // onboarding.
        PreferenceStore2.getInstance(app).prefs.edit().clear().commit();
        SQLiteDatabase db = AppDatabase.getDatabase(app).getWritableDatabase();
        // Emptying the businesses table means any business found later was created during this
        // run.
        db.delete("businesses", null, null);

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity first = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        ShadowLooper.idleMainLooper();
        Intent onboarding = shadowOf(first).getNextStartedActivity();
        OnBoardActivity intro = Robolectric.buildActivity(OnBoardActivity.class, onboarding).setup().get();
        // Three taps move through the intro pages and the fourth leaves for the template screen.
        for (int page = 0; page < 4; page++) {
            intro.findViewById(R.id.btnContinue).performClick();
        }
        Intent templates = shadowOf(intro).getNextStartedActivity();
        SelectTemplateIntroActivity choose = Robolectric.buildActivity(SelectTemplateIntroActivity.class, templates).setup().get();
        settle();

        // The main screen's start made the business already; the template chosen on the pager (its pages need stock
        // templates this host has not) is handed over as a page does.
        Template chosen = new Template();
        // Any id works here; the check only compares it with the id stored on the business.
        chosen.setTemplateId(5);
        choose.onTemplateSelected(chosen);
        choose.findViewById(R.id.btnSelectTemplate).performClick();
        settle();
        Intent main = shadowOf(choose).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The flag tells MainActivity it is arriving from onboarding.
        assertTrue(main.getBooleanExtra("from_onboard_screen", false));
        assertTrue(choose.isFinishing());
        assertTrue(PreferenceStore2.getInstance(app).prefs.getBoolean("on_board_displayed", false));
        // Waits for the stored settings and reads the business they select; a non-zero id means it
        // was saved.
        Business inUse = (Business) FromStart.settle(new BusinessViewModel(app).loadSettings());
        assertTrue(inUse.getBusinessId() != 0);
        assertEquals(choose.selectedTemplate.getTemplateId(), inUse.getTemplate().getTemplateId());

        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Waits until the tabs are built, so selectedTabId can be read.
        FromStart.waitForTabs(home);
        assertEquals(R.id.tabInvoice, (int) home.navSelection.selectedTabId);
    }
}
