/*
 * Checks that the business logo screen lists the .webp files of a logos folder in the cache
 * directory and lets a row be chosen only when the stored preferences mark a subscription.
 * Preferences are cleared before and after each test, so the subscription flag set midway stays
 * within this test.
 */
package com.galvenix.invoiceapp.ui.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

import java.io.File;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PreferenceStore2;

/** The business logo screen: the cached logos are listed; choosing one is premium. */
@RunWith(RobolectricTestRunner.class)
public class BusinessLogoTest {
    private Application app;

    @Before
    public void reset() {
        app = RuntimeEnvironment.getApplication();
        PreferenceStore2.getInstance(app).prefs.edit().clear().commit();
    }

    @After
    public void dropThePaidState() {
        PreferenceStore2.getInstance(app).prefs.edit().clear().commit();
    }

    /**
     * Runs the main looper sixty times over roughly 600 ms, giving background loads time to post
     * their results.
     */
    private static void settleViews() throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void aCachedLogoIsChosenOnlyByAPremiumUser() throws IOException, InterruptedException {
        // Where the screen's model reads them: AndroidX keeps the first Application of the process for its models.
        BusinessLogoActivity empty = Robolectric.buildActivity(BusinessLogoActivity.class).setup().get();
        File logos = new File(((unnamed.LogoViewModel) empty.logoViewModel.getValue()).getApplication().getCacheDir(), "logos");
        logos.mkdirs();
        // Files are created in the order 3, 1, txt; the check below expects two rows, so the .txt
        // file is not listed.
        for (String name : new String[] {"logo_3.webp", "logo_1.webp", "notes.txt"}) {
            new File(logos, name).createNewFile();
        }
        BusinessLogoActivity free = Robolectric.buildActivity(BusinessLogoActivity.class).setup().get();
        settleViews();
        RecyclerView rows = (RecyclerView) free.binding.recyclerView;
        // Polls up to 1000 times, about ten seconds, and stops as soon as the adapter has any row.
        for (int i = 0; i < 1000 && rows.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Measuring and laying out gives the RecyclerView bound view holders; without them
        // findViewHolderForAdapterPosition returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals(2, rows.getAdapter().getItemCount());
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Without a subscription the tap leaves the selection null and posts an upgrade event
        // instead.
        assertEquals(null, free.selectedLogo);
        assertNotNull(free.getSecondaryViewModel().upgradeEvent.getValue());

        // Set by the test only: the paid branch.
        PreferenceStore2.getInstance(app).prefs.edit().putBoolean("subscription", true).commit();
        BusinessLogoActivity premium = Robolectric.buildActivity(BusinessLogoActivity.class).setup().get();
        settleViews();
        // Saving before any row is chosen must keep the screen open.
        shadowOf(premium).clickMenuItem(R.id.menu_save);
        assertTrue(!premium.isFinishing());
        rows = (RecyclerView) premium.binding.recyclerView;
        for (int i = 0; i < 1000 && rows.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(premium).clickMenuItem(R.id.menu_save);
        assertTrue(premium.isFinishing());
        // A logo_id of 3 from the second row means logo_3.webp is listed after logo_1.webp, though
        // it was created first.
        assertEquals(3, shadowOf(premium).getResultIntent().getIntExtra("logo_id", 0));
    }
}
