package com.galvenix.invoiceapp.ui.document.invoices;

import static com.galvenix.invoiceapp.FromStart.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.ViewGroup;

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

import java.math.BigDecimal;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import unnamed.AppDatabase;
import unnamed.AppFileHelper;
import unnamed.InvoiceRepository;
import unnamed.InvoiceTemplateController;
import unnamed.TemplatePageFragment;
import unnamed.TemplatePagerAdapter;

/**
 * Customize from an invoice's detail screen: a new colour is saved as a customized template
 * (a my_templates row) and handed back with its row id.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceCustomizeTest {

    @Before
    public void afterOnboarding() {
        fresh("invoices", "my_templates");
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
        // The profile changes after the invoice was made.
        AppDatabase.getInstance(app()).getWritableDatabase().execSQL("UPDATE businesses SET business_name = 'Renamed'");
        // A customized template saved before.
        AppDatabase.getInstance(app()).getWritableDatabase().execSQL("INSERT INTO my_templates (template_id, template) VALUES (0, '{\"header_bg_info\":{\"background\":\"#112233\"},\"page_bg_info\":{\"background\":\"#445566\"}}')");

        MainActivity main = start();
        InvoiceTemplateController tab = (InvoiceTemplateController) main.getSupportFragmentManager().findFragmentByTag("invoices");
        ((RecyclerView) tab.requireView().findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Intent toDetail = shadowOf(main).getNextStartedActivity();
        while (!InvoiceDetailActivity.class.getName().equals(toDetail.getComponent().getClassName())) {
            toDetail = shadowOf(main).getNextStartedActivity();
        }
        InvoiceDetailActivity detail = Robolectric.buildActivity(InvoiceDetailActivity.class, toDetail).setup().get();
        waitUntil(() -> detail.binding.tvInvoiceStatus.hasOnClickListeners());

        shadowOf(detail).clickMenuItem(R.id.action_customize);
        settle();
        CustomizeActivity customize = nextScreen(detail, CustomizeActivity.class);

        // Each panel from the option bar (Back closes it and drops its pick): the palette colours the fields, and the
        // headers and shades list the backgrounds of the templates the templates panel holds (here the customized one).
        customize.findViewById(R.id.btnColors).performClick();
        settle();
        ((ViewGroup) ((RecyclerView) customize.binding.viewPagerColors.getChildAt(0)).getChildAt(0)).getChildAt(1).performClick();
        assertEquals(customize.getResources().getStringArray(R.array.customize_colors)[1], customize.getTemplate().getFieldBgColor());
        customize.onBackPressed();
        customize.findViewById(R.id.btnHeaders).performClick();
        settle();
        customize.binding.recyclerViewHeaderList.getChildAt(0).findViewById(R.id.headerContainer).performClick();
        assertEquals("#112233", customize.getTemplate().getHeaderBgInfo().getBackground());
        customize.onBackPressed();
        customize.findViewById(R.id.btnShades).performClick();
        settle();
        customize.binding.recyclerViewPageList.getChildAt(0).performClick();
        assertEquals("#445566", customize.getTemplate().getPageBgInfo().getBackground());
        customize.applyBackgroundColor("#336699");
        shadowOf(customize).clickMenuItem(R.id.menu_save);
        // Saving draws the template's preview first, which can take more than a second.
        waitUntil(customize::isFinishing);
        Template back = shadowOf(customize).getResultIntent().getParcelableExtra("template");
        assertEquals("#336699", back.getFieldBgColor());
        // White text on the dark field colour.
        assertEquals("#FFFFFF", back.getFieldTextColor());
        // Its preview image, which the invoice editor shows for the template, is made.
        assertNotNull(AppFileHelper.getCachedTemplateFile(app(), back.getCustomizedOrTemplateIdForCache(), false));
        try (Cursor c = AppDatabase.getInstance(app()).getReadableDatabase()
                .rawQuery("SELECT template FROM my_templates WHERE id = ?", new String[]{String.valueOf(back.getCustomizedId())})) {
            assertTrue(c.moveToFirst());
            assertTrue(c.getString(0).contains("#336699"));
        }
        // The business takes the template for its next invoices and keeps its profile.
        shadowOf(detail).receiveResult(customize.getIntent(), android.app.Activity.RESULT_OK, shadowOf(customize).getResultIntent());
        settle();
        try (Cursor c = AppDatabase.getInstance(app()).getReadableDatabase().rawQuery("SELECT business_name, template FROM businesses WHERE business_id = ?",
                new String[]{String.valueOf(business.getBusinessId())})) {
            assertTrue(c.moveToFirst());
            assertEquals("Renamed", c.getString(0));
            assertTrue(c.getString(1).contains("#336699"));
        }
        // Customize again on the saved template: Back shows it on the customized page and closes.
        detail.invoice.getBusinessInfo().setTemplate(back);
        shadowOf(detail).clickMenuItem(R.id.action_customize);
        settle();
        CustomizeActivity again = nextScreen(detail, CustomizeActivity.class);
        settle();
        // The templates panel opens on the customized page with the template in use selected.
        again.findViewById(R.id.btnTemplates).performClick();
        settle();
        assertEquals(1, again.binding.viewPagerTemplates.getCurrentItem());
        assertEquals(1, ((TemplatePageFragment) ((TemplatePagerAdapter) again.getPresenter().getPagerAdapter()).pages.get(1)).selectedPosition);
        // Back closes the panel, then the screen.
        again.onBackPressed();
        again.onBackPressed();
        settle();
        assertTrue(again.isFinishing());
    }
}
