/*
 * A click listener on the estimate editor whose fixed index picks one action. Most indices open
 * another screen through EstimateViewModel.startNewEstimateActivity. Others open a dialog seeded
 * from the current estimate, or load data and observe it with the activity as owner. Each dialog
 * or observer hands its result to an EstimateResultHandler, whose code number picks how the
 * activity applies that result. Every branch returns at once, so one click runs exactly one
 * action.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.commons.DataFormat;
import com.galvenix.invoiceapp.data.models.commons.Discount;
import com.galvenix.invoiceapp.data.models.commons.LanguageInfo;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.business.CreateBusinessActivity;
import com.galvenix.invoiceapp.ui.document.customize.templates.SelectTemplateActivity;
import com.galvenix.invoiceapp.ui.document.estimates.CreateOrEditEstimateActivity;
import com.galvenix.invoiceapp.ui.document.estimates.CreateOrEditEstimateInfoActivity;
import com.galvenix.invoiceapp.ui.document.note.NotesSelectActivity;
import com.galvenix.invoiceapp.ui.document.payment.PaymentMethodSelectActivity;
import com.galvenix.invoiceapp.ui.document.preview.PreviewActivity;
import com.galvenix.invoiceapp.ui.document.signature.SignaturesSelectActivity;
import com.galvenix.invoiceapp.ui.document.tax.TaxSelectActivity;
import com.galvenix.invoiceapp.ui.document.terms.TermsConditionsSelectActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** Click handler of the estimate editor; {@code index} selects the action. */
public final class EstimateClickListener implements View.OnClickListener {
    /**
     * Values 0 through 17 have their own cases, and any other value falls to the default shipping
     * dialog.
     */
    public final int index;
    public final CreateOrEditEstimateActivity activity;

    public EstimateClickListener(CreateOrEditEstimateActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The switch matches by value, so the order of the cases below, with default placed before
        // case 5, does not change which one runs.
        int arg = index;
        CreateOrEditEstimateActivity activity = this.activity;
        switch (arg) {
            case 0: {
                int i = CreateOrEditEstimateActivity.REQUEST_CODE;
                // The estimate info screen is opened through the view model rather than by the
                // listener itself.
                EstimateViewModel.startNewEstimateActivity(activity.getEstimateViewModel(), CreateOrEditEstimateInfoActivity.class);
                return;
            }
            case 1: {
                int i = CreateOrEditEstimateActivity.REQUEST_CODE;
                EstimateViewModel.startNewEstimateActivity(activity.getEstimateViewModel(), SignaturesSelectActivity.class);
                return;
            }
            case 2: {
                int i = CreateOrEditEstimateActivity.REQUEST_CODE;
                EstimateViewModel.startNewEstimateActivity(activity.getEstimateViewModel(), TermsConditionsSelectActivity.class);
                return;
            }
            case 3: {
                int i = CreateOrEditEstimateActivity.REQUEST_CODE;
                EstimateViewModel.startNewEstimateActivity(activity.getEstimateViewModel(), PaymentMethodSelectActivity.class);
                return;
            }
            case 4: {
                int i = CreateOrEditEstimateActivity.REQUEST_CODE;
                EstimateViewModel.startNewEstimateActivity(activity.getEstimateViewModel(), NotesSelectActivity.class);
                return;
            }
            case 6: {
                int i = CreateOrEditEstimateActivity.REQUEST_CODE;
                // Cases 6 and 7 run the same image-source picker, so two views share this action.
                activity.pickImageSource();
                return;
            }
            case 7: {
                int i = CreateOrEditEstimateActivity.REQUEST_CODE;
                activity.pickImageSource();
                return;
            }
            case 8: {
                int i = CreateOrEditEstimateActivity.REQUEST_CODE;
                EstimateViewModel.startNewEstimateActivity(activity.getEstimateViewModel(), PreviewActivity.class);
                return;
            }
            case 9: {
                int i = CreateOrEditEstimateActivity.REQUEST_CODE;
                // Saving is left entirely to the activity.
                activity.saveEstimate();
                return;
            }
            case 10: {
                int i = CreateOrEditEstimateActivity.REQUEST_CODE;
                EstimateViewModel.startNewEstimateActivity(activity.getEstimateViewModel(), SelectTemplateActivity.class);
                return;
            }
            case 11: {
                int i = CreateOrEditEstimateActivity.REQUEST_CODE;
                EstimateViewModel.startNewEstimateActivity(activity.getEstimateViewModel(), CreateBusinessActivity.class);
                return;
            }
            case 14: {
                int i = CreateOrEditEstimateActivity.REQUEST_CODE;
                // The currencies are observed with the activity as owner; the result goes to handler
                // code 8.
                LiveEvent templates = activity.loadCurrencies();
                EstimateResultHandler handler = new EstimateResultHandler(activity, 8);
                templates.observe(activity, new Observer2(14, handler));
                return;
            }
            case 16: {
                CreateOrEditEstimateActivity activity2 = this.activity;
                // The discount dialog is seeded with the subtotal, the business currency, the
                // current discount and the formatter, and its result goes to handler code 9.
                BigDecimal subTotalAmount = activity2.estimate.getSubTotalAmount();
                CurrencyInfo currencyInfo = activity2.estimate.getBusinessInfo().getCurrencyInfo();
                Discount discount = activity2.estimate.getDiscount();
                AmountFormatter formatter = activity2.getAmountFormatter();
                EstimateResultHandler handler = new EstimateResultHandler(activity2, 9);
                // The dialog field may be null, which the check below guards before show is
                // called.
                Dialog dialog = (BaseNoteDialog) new DiscountEditDialog(activity2, subTotalAmount, currencyInfo, discount, formatter, handler).dialog;
                if (dialog != null) {
                    dialog.show();
                }
                return;
            }
            case 17: {
                int i = CreateOrEditEstimateActivity.REQUEST_CODE;
                EstimateViewModel.startNewEstimateActivity(activity.getEstimateViewModel(), TaxSelectActivity.class);
                return;
            }
            case 13: {
                // Items are loaded for the estimate's business id, and the result goes to handler
                // code 14. Cases 12, 13 and 14 all use observer tag 14 and differ only in the
                // handler code: clients 7, items 14, currencies 8.
                LiveEvent items = ((CreateItemViewModel) activity.createItemViewModelLazy.getValue()).loadItem(activity.estimate.getBusinessInfo().getBusinessId());
                EstimateResultHandler handler = new EstimateResultHandler(activity, 14);
                items.observe(activity, new Observer2(14, handler));
                return;
            }
            case 12: {
                // Clients are loaded for the same business id as the items, and the result goes to
                // handler code 7.
                LiveEvent clients = ((ClientViewModel) activity.clientViewModelLazy.getValue()).loadClients(activity.estimate.getBusinessInfo().getBusinessId());
                EstimateResultHandler handler = new EstimateResultHandler(activity, 7);
                clients.observe(activity, new Observer2(14, handler));
                return;
            }
            case 15: {
                CreateOrEditEstimateActivity activity2 = this.activity;
                LanguageInfo languageInfo = activity2.estimate.getBusinessInfo().getLanguageInfo();
                String languageCode = languageInfo.getLanguageCode();
                String languageName = languageInfo.getLanguageName();
                // The current language code and name form the entry the picker shows as selected.
                DataFormat format = new DataFormat(languageCode, languageName, null, 4, null);

                ArrayList languages = activity2.languages;
                if (languages == null) {
                    // The languages list must be filled before this click, and throw null stops
                    // the method if the helper returns.
                    PropertyChecks.throwUninitialized("languages");
                    throw null;
                }

                EstimateResultHandler handler = new EstimateResultHandler(activity2, 6);
                // The chosen language goes to handler code 6.
                DataFormatPickerDialog picker = new DataFormatPickerDialog(activity2, languages, format, R.string.text_invoice_language, false, handler::invoke);
                picker.show();
                return;
            }
            default: {
                CreateOrEditEstimateActivity activity2 = this.activity;
                // Shipping is edited from the current total shipping amount and currency, and the
                // result goes to handler code 11.
                CurrencyInfo currencyInfo = activity2.estimate.getBusinessInfo().getCurrencyInfo();
                BigDecimal totalShippingAmount = activity2.estimate.getTotalShippingAmount();
                AmountFormatter formatter = activity2.getAmountFormatter();
                EstimateResultHandler handler = new EstimateResultHandler(activity2, 11);
                // The dialog is read from the binding's fourth field, which may be null.
                Dialog dialog = (Dialog) new DialogBinding(activity2, currencyInfo, totalShippingAmount, formatter, handler).fourth;
                if (dialog != null) {
                    dialog.show();
                }
                return;
            }
            case 5: {
                int i = CreateOrEditEstimateActivity.REQUEST_CODE;
                CreateOrEditEstimateActivity instance = this.activity;
                // The view model returns the round-off options together with the entry that
                // matches the estimate's current method.
                DataPair pair = instance.getTemplateViewModel().buildRoundOffOptions(instance.estimate.getRoundOffMethod());
                List options = (List) pair.first;
                DataFormat selected = (DataFormat) pair.second;
                // The callback keeps both the option list and the activity, so it can act on the
                // entry the user chooses.
                DispatchLambda callback = new DispatchLambda(options, instance);
                DataFormatPickerDialog picker = new DataFormatPickerDialog(instance, options, selected, R.string.text_round_off_method, true, callback::invoke);
                picker.show();
                return;
            }
        }
    }
}
