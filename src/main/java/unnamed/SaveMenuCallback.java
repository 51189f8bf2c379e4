/*
 * Runs the business form's save when its menu item fires. It reads the create-business fields of
 * the shared SalesTimeBinding and writes them into the activity's Business in place. It then hands
 * the Business to BusinessViewModel, whose returned LiveEvent later delivers the saved business so
 * the activity can finish.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.business.CreateBusinessActivity;

import java.io.ByteArrayOutputStream;

/**
 * Kind 0 (its only caller): the business screen's save. The form goes into the business (a name
 * is required), a picked logo with it; a stored business is updated, a new one created; the saved
 * business goes back to the caller.
 */
public final class SaveMenuCallback implements Function1Callback<Object, Object> {
    public final CreateBusinessActivity activity;
    public final int kind;

    public SaveMenuCallback(CreateBusinessActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object menuItem) {
        CreateBusinessActivity activity = this.activity;
        SalesTimeBinding binding = activity.binding;
        // Trimmed by text(), so a name made only of spaces counts as empty.
        String name = text(binding.etBusinessName);
        if (name.isEmpty()) {
            ((TextView) binding.etBusinessName).setError(activity.getString(R.string.text_business_name));
            // Returns before any setter runs, so a rejected save leaves the Business untouched.
            return kotlin.Unit.INSTANCE;
        }
        Business business = activity.business;
        business.setBusinessName(name);
        business.setBusinessEmail(text(binding.etEmail));
        business.setBusinessPhone(text(binding.etPhoneNumber));
        business.setBusinessBillingAddressL1(text(binding.etBillingAddressL1));
        business.setBusinessBillingAddressL2(text(binding.etBillingAddressL2));
        business.setBusinessWebsite(text(binding.etBusinessWebsite));
        business.setBusinessTaxName(text(binding.etBusinessTaxName));
        business.setBusinessTaxId(text(binding.etBusinessTaxId));
        Bitmap logo = activity.logoBitmap;
        // With no newly picked logo, the stored logo and its default flag stay as they were.
        if (logo != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect on the bytes.
            logo.compress(Bitmap.CompressFormat.PNG, 100, out);
            business.setBusinessLogo(out.toByteArray());
            business.setDefaultLogo(false);
        }
        BusinessViewModel viewModel = activity.getBusinessViewModel();
        // An id of 0 marks a business that was never stored, so it is created; any other id is
        // updated.
        LiveEvent saved = business.getBusinessId() != 0L ? viewModel.updateBusiness(business) : viewModel.createBusiness(business);
        saved.observe(activity, value -> {
            // -1 is Activity.RESULT_OK; the saved business travels back under the key business.
            activity.setResult(-1, new Intent().putExtra("business", (Business) value));
            activity.finish();
        });
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Casts to TextView, reads its text, and maps null to an empty string before trimming.
     */
    private static String text(Object view) {
        CharSequence text = ((TextView) view).getText();
        return text == null ? "" : text.toString().trim();
    }
}
