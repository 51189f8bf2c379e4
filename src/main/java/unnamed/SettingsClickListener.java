package unnamed;

import android.view.View;

import com.galvenix.invoiceapp.ui.business.BusinessesActivity;
import com.galvenix.invoiceapp.ui.business.CreateBusinessActivity;
import com.galvenix.invoiceapp.ui.document.note.NotesActivity;
import com.galvenix.invoiceapp.ui.document.payment.PaymentMethodActivity;
import com.galvenix.invoiceapp.ui.document.signature.SignaturesActivity;
import com.galvenix.invoiceapp.ui.document.tax.TaxActivity;
import com.galvenix.invoiceapp.ui.document.terms.TermsConditionsActivity;
import com.galvenix.invoiceapp.ui.expense.item.ExpenseItemActivity;
import com.galvenix.invoiceapp.ui.settings.AdvanceSettingsActivity;
import com.galvenix.invoiceapp.ui.settings.SettingsActivity;

/**
 * Clicks of the settings screen's cards, by kind: the cards that open a sub-screen send its intent
 * through the settings navigation (BusinessViewModel2.events): 0 business details, 1 change
 * business, 11 taxes, 16 terms, 17 payment methods, 18 signatures, 19 notes, 20 expense items,
 * 22 advanced settings.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int kind;

    public SettingsClickListener(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        BusinessViewModel2 navigation = this.activity.getBusinessViewModel();
        switch (this.kind) {
            case 0:
                navigation.openScreen(CreateBusinessActivity.class);
                return;
            case 1:
                navigation.openScreen(BusinessesActivity.class);
                return;
            case 11:
                navigation.openScreen(TaxActivity.class);
                return;
            case 16:
                navigation.openScreen(TermsConditionsActivity.class);
                return;
            case 17:
                navigation.openScreen(PaymentMethodActivity.class);
                return;
            case 18:
                navigation.openScreen(SignaturesActivity.class);
                return;
            case 19:
                navigation.openScreen(NotesActivity.class);
                return;
            case 20:
                navigation.openScreen(ExpenseItemActivity.class);
                return;
            case 22:
                navigation.openScreen(AdvanceSettingsActivity.class);
                return;
            default:
        }
    }
}
