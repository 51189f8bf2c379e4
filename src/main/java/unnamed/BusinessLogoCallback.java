package unnamed;

import android.content.Intent;
import android.view.View;

import com.galvenix.invoiceapp.data.models.businessdata.BusinessLogo;
import com.galvenix.invoiceapp.ui.business.BusinessLogoActivity;

import java.util.List;

/**
 * Callbacks of the business logo screen, by kind: 0 the toolbar's save (hands the chosen logo's
 * id back to the caller; without a choice the screen stays open), 1 the loaded logos (into the
 * list, the progress hidden).
 */
public final class BusinessLogoCallback implements Function1Callback<Object, Object> {
    public final BusinessLogoActivity activity;
    public final int kind;

    public BusinessLogoCallback(BusinessLogoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(Object value) {
        BusinessLogoActivity activity = this.activity;
        if (kind == 0) {
            BusinessLogo logo = activity.selectedLogo;
            if (logo != null) {
                activity.setResult(-1, new Intent().putExtra("logo_id", logo.getId()));
                activity.finish();
            }
        } else {
            activity.binding.progressBar.setVisibility(View.GONE);
            activity.logoAdapter.setLogos((List<BusinessLogo>) value);
        }
        return kotlin.Unit.INSTANCE;
    }
}
