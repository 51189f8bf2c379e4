/*
 * Routes each tap in the invoice editor to one action, chosen by the index fixed when the listener
 * is made. Most cases only ask the editor's view model to open a selection screen. Others open a
 * dialog whose callback writes the choice back into the editor, or first load the business's
 * clients or items and let a callback decide from the result. Some indexes share a handler (1 and
 * 2, 9 and 10), and any index outside 0 to 20 falls to the shipping dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.galvenix.invoiceapp.data.models.commons.DataFormat;
import com.galvenix.invoiceapp.data.models.commons.LanguageInfo;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.business.CreateBusinessActivity;
import com.galvenix.invoiceapp.ui.document.customize.templates.SelectTemplateActivity;
import com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceActivity;
import com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceInfoActivity;
import com.galvenix.invoiceapp.ui.document.note.NotesSelectActivity;
import com.galvenix.invoiceapp.ui.document.payment.PaymentMethodSelectActivity;
import com.galvenix.invoiceapp.ui.document.preview.PreviewActivity;
import com.galvenix.invoiceapp.ui.document.signature.SignaturesSelectActivity;
import com.galvenix.invoiceapp.ui.document.tax.TaxSelectActivity;
import com.galvenix.invoiceapp.ui.document.terms.TermsConditionsSelectActivity;

import java.util.List;

/** Click handler of the invoice editor; {@code index} selects the action. */
public final class InvoiceClickListener implements View.OnClickListener {
    public final CreateOrEditInvoiceActivity activity;
    /**
     * Picks the branch in onClick; values 0 to 20 have cases of their own and every other value
     * opens the shipping dialog.
     */
    public final int index;

    public InvoiceClickListener(CreateOrEditInvoiceActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        CreateOrEditInvoiceActivity activity = this.activity;
        // Read on each click, so every dialog starts from whatever invoice the editor holds at
        // that moment.
        Invoice invoice = activity.invoice;
        // Screens are opened through the view model; the activity routes the intent it sends back.
        InvoiceListViewModel navigator = activity.getBusinessViewModel();
        switch (index) {
            case 0:
                navigator.launchActivity(CreateOrEditInvoiceInfoActivity.class);
                return;
            case 1:
            case 2:
                // Indexes 1 and 2 both open the same advance payment dialog.
                activity.showAdvancePaymentDialog();
                return;
            case 3:
                navigator.launchActivity(SignaturesSelectActivity.class);
                return;
            case 4:
                navigator.launchActivity(TermsConditionsSelectActivity.class);
                return;
            case 5:
                navigator.launchActivity(PaymentMethodSelectActivity.class);
                return;
            case 6:
                navigator.launchActivity(NotesSelectActivity.class);
                return;
            case 7:
                // Mark as paid, partially paid or unpaid; the callback applies the choice.
                new InvoiceStatusDialog(activity, invoice, activity.getAmountFormatter(), new CreateOrEditInvoiceCallback(activity, 0)).show();
                return;
            case 8: {
                // The invoice's current round-off method is preselected.
                DataPair pair = activity.getSettingsViewModel().buildRoundOffOptions(invoice.getRoundOffMethod());
                // pair.first holds the choices and pair.second the one to preselect; the same
                // options list is handed to DispatchLambda kind 12 along with the activity, which
                // receives the picker's result.
                List options = (List) pair.first;
                new DataFormatPickerDialog(activity, options, (DataFormat) pair.second, R.string.text_round_off_method, true, new DispatchLambda(12, activity, options)::invoke).show();
                return;
            }
            case 9:
            case 10:
                // Indexes 9 and 10 both open the attachment picker.
                activity.showAttachmentPicker();
                return;
            case 11:
                navigator.launchActivity(SelectTemplateActivity.class);
                return;
            case 12:
                navigator.launchActivity(PreviewActivity.class);
                return;
            case 13:
                // Saves in place; unlike its neighbours, this case opens no screen.
                activity.saveInvoice();
                return;
            case 14:
                navigator.launchActivity(CreateBusinessActivity.class);
                return;
            case 15: {
                // Whether the business has clients decides between the list and a new client.
                LiveEvent clients = ((ClientViewModel) activity.clientViewModel.getValue()).loadClients(invoice.getBusinessInfo().getBusinessId());
                // The loaded clients reach CreateOrEditInvoiceCallback 15 through LiveDataObserver
                // kind 18; only the invoice's own business is queried.
                clients.observe(activity, new LiveDataObserver(18, new CreateOrEditInvoiceCallback(activity, 15)));
                return;
            }
            case 16: {
                // Same path as the clients case, with the business's items going to callback 16.
                LiveEvent items = ((CreateItemViewModel) activity.itemViewModel.getValue()).loadItem(invoice.getBusinessInfo().getBusinessId());
                items.observe(activity, new LiveDataObserver(18, new CreateOrEditInvoiceCallback(activity, 16)));
                return;
            }
            case 17:
                // The currency list is returned directly rather than observed, so callback 17 is
                // invoked at once with it.
                new CreateOrEditInvoiceCallback(activity, 17).invoke(new CurrencyRepository(activity).getCurrencyList());
                return;
            case 18: {
                LanguageInfo language = invoice.getBusinessInfo().getLanguageInfo();
                // Preselects the invoice's current language by wrapping its code and name in a
                // DataFormat.
                DataFormat selected = new DataFormat(language.getLanguageCode(), language.getLanguageName(), null, 4, null);
                // Language options come from activity.mediaList; the picker's result goes to
                // callback 14.
                new DataFormatPickerDialog(activity, activity.mediaList, selected, R.string.text_invoice_language, false, new CreateOrEditInvoiceCallback(activity, 14)).show();
                return;
            }
            case 19: {
                // The dialog is read from a field right after construction and can be null, in
                // which case the tap does nothing.
                Dialog dialog = (Dialog) new DiscountEditDialog(activity, invoice.getSubTotalAmount(), invoice.getBusinessInfo().getCurrencyInfo(), invoice.getDiscount(), activity.getAmountFormatter(), new CreateOrEditInvoiceCallback(activity, 12)).dialog;
                if (dialog != null) {
                    dialog.show();
                }
                return;
            }
            case 20:
                navigator.launchActivity(TaxSelectActivity.class);
                return;
            default: {
                // Shipping.
                Dialog dialog = (Dialog) new DialogBinding(activity, invoice.getBusinessInfo().getCurrencyInfo(), invoice.getTotalShippingAmount(), activity.getAmountFormatter(), new CreateOrEditInvoiceCallback(activity, 11)).fourth;
                if (dialog != null) {
                    dialog.show();
                }
            }
        }
    }
}
