/*
 * Copies a loaded business into the create-business form: each text field gets the matching
 * business value, and the stored logo bytes, when present, are decoded and handed to the activity
 * to show. proceed() reads activity.business and activity.binding, so both must be set before it
 * is called.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.widget.TextView;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.ui.business.CreateBusinessActivity;

/**
 * Kind 0 (its only caller): once the business screen's business is loaded, proceed() shows its
 * details and logo in the form.
 */
public final class BusinessSuccessHandler {
    public final CreateBusinessActivity activity;
    public final int kind;

    public BusinessSuccessHandler(CreateBusinessActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public final void proceed() {
        CreateBusinessActivity activity = this.activity;
        Business business = activity.business;
        SalesTimeBinding binding = activity.binding;
        ((TextView) binding.etBusinessName).setText(business.getBusinessName());
        ((TextView) binding.etEmail).setText(business.getBusinessEmail());
        ((TextView) binding.etPhoneNumber).setText(business.getBusinessPhone());
        ((TextView) binding.etBillingAddressL1).setText(business.getBusinessBillingAddressL1());
        ((TextView) binding.etBillingAddressL2).setText(business.getBusinessBillingAddressL2());
        ((TextView) binding.etBusinessWebsite).setText(business.getBusinessWebsite());
        ((TextView) binding.etBusinessTaxName).setText(business.getBusinessTaxName());
        ((TextView) binding.etBusinessTaxId).setText(business.getBusinessTaxId());
        byte[] logo = business.getBusinessLogo();
        // A business without logo bytes leaves the logo view as it is, and no decode is tried.
        if (logo != null) {
            // decodeByteArray gives null for bytes that hold no image, and that null is passed on
            // to setLogoBitmap as it is.
            activity.setLogoBitmap(BitmapFactory.decodeByteArray(logo, 0, logo.length));
        }
    }
}
