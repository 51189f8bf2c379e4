package com.galvenix.invoiceapp.ui.document.invoices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.templatedata.Template;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.customize.CustomizeActivity;
import com.galvenix.invoiceapp.ui.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import unnamed.AppDatabase;
import unnamed.InvoiceRepository;
import unnamed.InvoiceTemplateController;
import unnamed.PreferenceStore2;

/**
 * Customize from an invoice's detail screen: a new colour is saved as a customized template
 * (a my_templates row) and handed back with its row id.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceCustomizeTest {

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    @Before
    public void afterOnboarding() {
        PreferenceStore2.getInstance(app()).prefs.edit().clear().putBoolean("on_board_displayed", true).commit();
        AppDatabase.getInstance(app()).getWritableDatabase().delete("invoices", null, null);
        AppDatabase.getInstance(app()).getWritableDatabase().delete("my_templates", null, null);
    }

    private static MainActivity start() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                app().getPackageManager().getLaunchIntentForPackage(app().getPackageName())).setup().get();
        settle();
        return main;
    }

    @Test
    public void customColourIsSaved() throws Exception {
        Business business = ((InvoiceTemplateController) start().getSupportFragmentManager().findFragmentByTag("invoices")).business;
        Invoice stored = new Invoice();
        stored.setBusinessInfo(business);
        stored.getInvoiceDetail().setNumber("INV9");
        stored.setTotalAmount(new BigDecimal("12"));
        InvoiceRepository repository = new InvoiceRepository((android.app.Application) app());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> repository.insert(stored, done));

        MainActivity main = start();
        InvoiceTemplateController tab = (InvoiceTemplateController) main.getSupportFragmentManager().findFragmentByTag("invoices");
        ((RecyclerView) tab.requireView().findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Intent toDetail = shadowOf(main).getNextStartedActivity();
        while (!InvoiceDetailActivity.class.getName().equals(toDetail.getComponent().getClassName())) {
            toDetail = shadowOf(main).getNextStartedActivity();
        }
        InvoiceDetailActivity detail = Robolectric.buildActivity(InvoiceDetailActivity.class, toDetail).setup().get();
        settle();

        shadowOf(detail).clickMenuItem(R.id.action_customize);
        settle();
        Intent toCustomize = shadowOf(detail).getNextStartedActivity();
        assertEquals(CustomizeActivity.class.getName(), toCustomize.getComponent().getClassName());
        CustomizeActivity customize = Robolectric.buildActivity(CustomizeActivity.class, toCustomize).setup().get();
        settle();

        customize.applyBackgroundColor("#336699");
        shadowOf(customize).clickMenuItem(R.id.menu_save);
        settle();
        assertTrue(customize.isFinishing());
        Template back = shadowOf(customize).getResultIntent().getParcelableExtra("template");
        assertEquals("#336699", back.getFieldBgColor());
        // White text on the dark field colour.
        assertEquals("#FFFFFF", back.getFieldTextColor());
        try (Cursor c = AppDatabase.getInstance(app()).getReadableDatabase()
                .rawQuery("SELECT template FROM my_templates WHERE id = ?", new String[]{String.valueOf(back.getCustomizedId())})) {
            assertTrue(c.moveToFirst());
            assertTrue(c.getString(0).contains("#336699"));
        }
    }
}
