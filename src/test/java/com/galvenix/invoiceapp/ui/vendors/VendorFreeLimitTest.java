/*
 * Drives CreateOrEditVendorActivity through two helpers. open builds the activity with a
 * business_id extra, and save fills in the name and phone and then calls saveVendor directly. One
 * test reads the result intent and the view model to confirm the vendor was stored for business 7.
 * The other saves FREE_VENDOR_LIMIT vendors for business 8 and shows that one more save keeps the
 * editor open.
 */
package com.galvenix.invoiceapp.ui.vendors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;


import com.galvenix.invoiceapp.data.models.vendordata.Vendor;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.textfield.TextInputEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import unnamed.VendorViewModel;

/** The vendor job through its editor: a vendor is stored and handed back, within the free limit. */
@RunWith(RobolectricTestRunner.class)
public class VendorFreeLimitTest {
    private CreateOrEditVendorActivity open(long businessId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateOrEditVendorActivity.class)
                .putExtra("business_id", businessId);
        ActivityController<CreateOrEditVendorActivity> controller = Robolectric.buildActivity(CreateOrEditVendorActivity.class, intent);
        // setup() runs the activity through create, start, resume and visible, so it is ready for
        // input when returned.
        return controller.setup().get();
    }

    private CreateOrEditVendorActivity save(long businessId, String name) {
        CreateOrEditVendorActivity activity = open(businessId);
        ((TextInputEditText) activity.findViewById(R.id.etVendorName)).setText(name);
        ((TextInputEditText) activity.findViewById(R.id.etVendorPhone)).setText("555");
        // Calls saveVendor directly, so the test does not depend on which control triggers a save.
        activity.saveVendor();
        return activity;
    }

    @Test
    public void vendorIsStoredAndHandedBack() {
        CreateOrEditVendorActivity activity = save(7L, "Paper Co");
        assertTrue(activity.isFinishing());
        // A successful save finishes the editor with RESULT_OK and a result intent carrying the
        // new_vendor_created flag and the Vendor as a parcelable.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        Intent result = Shadows.shadowOf(activity).getResultIntent();
        assertTrue(result.getBooleanExtra("new_vendor_created", false));
        Vendor vendor = result.getParcelableExtra("vendor");
        assertEquals("Paper Co", vendor.getVendorName());
        VendorViewModel viewModel = activity.getVendorViewModel();
        // The phone is checked through the view model using the id of the vendor handed back.
        assertEquals("555", viewModel.getVendor(vendor.getVendorId()).getVendorPhone());
        assertEquals(1, viewModel.countVendors(7L));
    }

    @Test
    public void freeUserStopsAtTheLimit() {
        // Each of the first FREE_VENDOR_LIMIT saves must finish the editor. If the limit were 3,
        // vendors 0, 1 and 2 would pass.
        for (int i = 0; i < VendorViewModel.FREE_VENDOR_LIMIT; i++) {
            assertTrue(save(8L, "Vendor " + i).isFinishing());
        }
        CreateOrEditVendorActivity blocked = save(8L, "One too many");
        // The extra save leaves the editor open, and both the stored count and the
        // free_vendors_created counter stay at the limit rather than the limit plus one.
        assertFalse(blocked.isFinishing());
        assertEquals(VendorViewModel.FREE_VENDOR_LIMIT, blocked.getVendorViewModel().countVendors(8L));
        assertEquals(VendorViewModel.FREE_VENDOR_LIMIT,
                blocked.getViewModel().preferences.sharedPreferences.getInt("free_vendors_created", 0));
    }
}
