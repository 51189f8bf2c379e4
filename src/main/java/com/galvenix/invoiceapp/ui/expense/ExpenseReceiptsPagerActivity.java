/*
 * Shows the receipt attachments of one expense in a swipeable pager, using only data carried by
 * the launching Intent. onCreate inflates the layout, finds the toolbar and the ViewPager2, and
 * wraps them in a PagerBinding. It then titles the toolbar with the "doc_number" extra, gives the
 * "expense_receipts" Attachment list to a ReceiptsPagerAdapter, and jumps to the page in the
 * "position" extra. The binding field is set once and read back by each later step.
 */
package com.galvenix.invoiceapp.ui.expense;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.galvenix.invoiceapp.data.models.document.Attachment;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.FileHelper;
import unnamed.LateinitChecks;
import unnamed.Logger2;
import unnamed.NotesAdapter;
import unnamed.ReceiptsPagerAdapter;
import unnamed.PagerBinding;
import unnamed.TypedDelegate;
import unnamed.ViewLookup;

public final class ExpenseReceiptsPagerActivity extends BaseActivity {

    /**
     * Assigned only in onCreate, and only after both required views are found; every read here is
     * guarded so a null binding goes to LateinitChecks.throwUninitialized.
     */
    public PagerBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and attachToRoot false, so the root LinearLayout is returned
        // unattached and can be passed to setContentView.
        View inflate = getLayoutInflater().inflate(R.layout.activity_expense_receipts, null, false);
        LinearLayout linearLayout = (LinearLayout) inflate;
        // i always holds the id of the lookup in progress, so a failed lookup reports the view
        // that was missing.
        int i = R.id.includeToolbar;
        View findChildView = ViewLookup.findChildView(inflate, R.id.includeToolbar);
        if (findChildView != null) {
            TypedDelegate typedDelegate = new TypedDelegate(14, (MaterialToolbar) findChildView);
            int i2 = R.id.viewPagerExpReceipts;
            ViewPager2 viewPager2 = (ViewPager2) ViewLookup.findChildView(inflate, R.id.viewPagerExpReceipts);
            if (viewPager2 != null) {
                this.binding = new PagerBinding(linearLayout, typedDelegate, viewPager2, 3);
                setContentView(linearLayout);
                // May be null when the extra is absent; it is passed unchanged to setupToolbar as
                // the title.
                String stringExtra = getIntent().getStringExtra("doc_number");
                PagerBinding pagerBinding = this.binding;
                if (pagerBinding == null) {
                    LateinitChecks.throwUninitialized("binding");
                    throw null;
                }
                setupToolbar((MaterialToolbar) ((TypedDelegate) pagerBinding.toolbar).delegate, stringExtra, true);
                Intent intent = getIntent();
                // With no receipt list the method returns here: the toolbar is already set up but
                // the pager never gets an adapter.
                ArrayList parcelableListExtra = FileHelper.getParcelableListExtra(intent, "expense_receipts", Attachment.class);
                if (parcelableListExtra == null) {
                    return;
                }
                // Defaults to 0, so a caller that sends no position opens the first receipt.
                int intExtra = getIntent().getIntExtra("position", 0);
                PagerBinding pagerBinding2 = this.binding;
                if (pagerBinding2 == null) {
                    LateinitChecks.throwUninitialized("binding");
                    throw null;
                }
                ViewPager2 viewPager22 = (ViewPager2) pagerBinding2.pager;
                ReceiptsPagerAdapter notesAdapter = new ReceiptsPagerAdapter(parcelableListExtra, viewPager22);
                PagerBinding pagerBinding3 = this.binding;
                if (pagerBinding3 != null) {
                    ((ViewPager2) pagerBinding3.pager).setAdapter(notesAdapter);
                    // setCurrentItem with false jumps straight to the page without a smooth
                    // scroll, so opening at position 3 never shows pages 0 to 2 flashing past.
                    PagerBinding pagerBinding4 = this.binding;
                    if (pagerBinding4 != null) {
                        ((ViewPager2) pagerBinding4.pager).setCurrentItem(intExtra, false);
                        return;
                    } else {
                        LateinitChecks.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    LateinitChecks.throwUninitialized("binding");
                    throw null;
                }
            }
            // Reached only when the pager lookup failed, so i now names the pager id instead of
            // the toolbar id.
            i = i2;
        }
        // Reached when either lookup returned null; the resource name for i is what Logger2.fail
        // receives.
        String resourceName = inflate.getResources().getResourceName(i);
        Logger2.fail("Missing required view with ID: ".concat(resourceName));
    }
}
