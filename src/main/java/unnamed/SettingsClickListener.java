/*
 * Dispatches on the kind fixed at construction, so one class serves every card of the settings
 * screen. Navigation kinds pass an Activity class to the BusinessViewModel2. Picker kinds build a
 * list of DataFormat entries and preselect the entry that matches the current setting. They then
 * route the user's pick to a SettingsActionHandler mode, to ActionLambda, to ConfirmActionDialog,
 * or to an inline save of the business. Sorting kinds leave everything to the activity's
 * showSortDialog.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.galvenix.invoiceapp.data.models.commons.DataFormat;
import com.galvenix.invoiceapp.data.models.commons.DocType;
import com.galvenix.invoiceapp.data.models.commons.ImageShareMode;
import com.galvenix.invoiceapp.data.models.commons.ItemTaxDiscountMode;
import com.galvenix.invoiceapp.data.models.commons.LanguageInfo;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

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
import com.galvenix.invoiceapp.ui.vendors.VendorActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Clicks of the settings screen's cards, by kind: the cards that open a sub-screen send its intent
 * through the settings navigation (BusinessViewModel2.events): 0 business details, 1 change
 * business, 11 taxes, 16 terms, 17 payment methods, 18 signatures, 19 notes, 20 expense items, 21 vendors,
 * 22 advanced settings. The rows with a choice open a picker whose answer goes to the matching
 * SettingsActionHandler mode (or SortCallback): 2 share-as-image mode, 3 to 6 sorting of invoices,
 * estimates, expenses and delivery notes, 7 default due terms, 10 date format, 12 number format,
 * 15 item tax and discount display, 8 invoice language, 9 currency, 14 app language, 13 invoice list
 * style (ActionLambda 8).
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
        // Fetched for every kind, though only the navigation cases use it.
        BusinessViewModel2 navigation = this.activity.getBusinessViewModel();
        // The cases aren't in numeric order; a kind with no case falls to default and the click
        // does nothing.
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
            case 21:
                navigation.openScreen(VendorActivity.class);
                return;
            case 22:
                navigation.openScreen(AdvanceSettingsActivity.class);
                return;
            case 2:
                showShareModePicker();
                return;
            case 3:
                // All four sort kinds differ only in the DocType handed to the activity.
                this.activity.showSortDialog(DocType.INVOICE);
                return;
            case 4:
                this.activity.showSortDialog(DocType.ESTIMATE);
                return;
            case 5:
                this.activity.showSortDialog(DocType.EXPENSE);
                return;
            case 6:
                this.activity.showSortDialog(DocType.DELIVERY_NOTE);
                return;
            case 7:
                showDueTermsPicker();
                return;
            case 10: {
                List formats = this.activity.dateFormats;
                // The business's current date format, so the dialog opens with it marked.
                DataFormat selected = BusinessViewModel.buildDateFormat(this.activity.business);
                // The handler is built fresh on each click and receives whatever the dialog passes
                // to its callback.
                new DataFormatPickerDialog(this.activity, formats, selected, R.string.text_date_format, false, new SettingsActionHandler(this.activity, 3)::invoke).show();
                return;
            }
            case 12: {
                List formats = this.activity.numberFormats;
                // Same flow as the date format, with the business's number format preselected and
                // mode 6 as the receiver.
                DataFormat selected = BusinessViewModel.buildCurrencyFormat(this.activity.business);
                new DataFormatPickerDialog(this.activity, formats, selected, R.string.text_number_format, false, new SettingsActionHandler(this.activity, 6)::invoke).show();
                return;
            }
            case 15:
                showTaxDiscountModePicker();
                return;
            case 13:
                showListStylePicker();
                return;
            case 8:
                // The business's language, which new documents then use (user_preferred_language).
                showLanguagePicker(R.string.text_invoice_language, this.activity.business.getLanguageInfo(), chosen -> {
                    // The change goes onto the in-memory business first; updateBusiness then saves
                    // that same object.
                    SettingsActivity activity = this.activity;
                    activity.business.setLanguageInfo(chosen);
                    // The preference flag is written at once, before the save's result arrives.
                    activity.getViewModel().preferences.prefs.edit().putBoolean("user_preferred_language", true).apply();
                    // The label refresh and RESULT_OK (-1) wait for the save's LiveData to emit,
                    // and are tied to the activity's lifecycle.
                    activity.getSettingsViewModel().updateBusiness(activity.business).observe(activity, saved -> {
                        activity.updateInvoiceLanguageText();
                        activity.setResult(-1);
                    });
                });
                return;
            case 9:
                // The currency picker; SettingsActionHandler mode 12 saves the choice.
                new SettingsActionHandler(this.activity, 2).invoke(new CurrencyRepository(this.activity).getCurrencyList());
                return;
            case 14: {
                // Unlike case 8, the current app language comes from the settings view model and
                // preferences, not from the business.
                SettingsViewModel settings = this.activity.getViewModel();
                // The restart dialog (ConfirmActionDialog) stores it and starts the app again; its
                // cancel shows the stored one again.
                showLanguagePicker(R.string.text_app_language, new LanguageInfo(settings.getAppLanguageCode(),
                        settings.preferences.prefs.getString("app_language_name", "")), chosen -> {
                    // The label shows the choice at once, before the dialog confirms it.
                    this.activity.setAppLanguageText(chosen.getLanguageCode(), chosen.getLanguageName());
                    new ConfirmActionDialog(this.activity, chosen).show();
                });
                return;
            }
            default:
        }
    }

    /** The languages a document can be printed in, the one picked handed to onChosen. */
    private void showLanguagePicker(int titleRes, LanguageInfo current, Consumer<LanguageInfo> onChosen) {
        // Rebuilt on each call; the dialog's index is resolved against this same list, so the two
        // must not diverge.
        List<DataFormat> languages = this.activity.getSettingsViewModel().buildLanguageFormats();
        // Wraps the current language so the picker can match it: the code as formatPattern and the
        // name as formatDisplay, the same shape the language entries are read back in.
        DataFormat selected = new DataFormat(current.getLanguageCode(), current.getLanguageName(), null, 4, null);
        new DataFormatPickerDialog(this.activity, languages, selected, titleRes, false, index -> {
            // Maps the index back to an entry: index 2 gives languages.get(2), whose pattern and
            // display become the new LanguageInfo's code and name.
            DataFormat language = languages.get((Integer) index);
            onChosen.accept(new LanguageInfo(language.getFormatPattern(), language.getFormatDisplay()));
            return kotlin.Unit.INSTANCE;
        }).show();
    }

    /** Share as image: separate or combined pages (index 0 or 1, as SettingsActionHandler mode 7 reads them). */
    private void showShareModePicker() {
        SettingsActivity activity = this.activity;
        List<DataFormat> formats = new ArrayList<>();
        // The entries are added in a fixed order, SEPARATE at 0 and COMBINED at 1, and the
        // preselection below relies on that order.
        formats.add(new DataFormat("SEPARATE", activity.getString(R.string.text_share_seperate), activity.getString(R.string.text_share_seperate_desc)));
        formats.add(new DataFormat("COMBINED", activity.getString(R.string.text_share_combine), activity.getString(R.string.text_share_combine_desc)));
        // COMBINED preselects index 1; any other mode, including null, preselects 0.
        DataFormat selected = formats.get(activity.getViewModel().getImageShareMode() == ImageShareMode.COMBINED ? 1 : 0);
        // Unlike the other pickers here, this one passes true as the dialog's fifth argument.
        new DataFormatPickerDialog(activity, formats, selected, R.string.text_show_share_as_image_option, true, new SettingsActionHandler(activity, 7)::invoke).show();
    }

    /** The default due terms (the custom entry left out); the chosen (days, label) pair goes to SettingsActionHandler mode 5. */
    private void showDueTermsPicker() {
        SettingsActivity activity = this.activity;
        // appLanguages is read here as DataPair entries; any other element type fails the cast
        // below.
        List pairs = activity.appLanguages;
        List<DataFormat> formats = new ArrayList<>();
        DataFormat selected = null;
        for (Object item : pairs) {
            DataPair pair = (DataPair) item;
            // The days become the pattern and the label the display; the description is left
            // empty.
            DataFormat format = new DataFormat(String.valueOf(pair.first), (String) pair.second, "");
            formats.add(format);
            // Matched as strings: defaultDueDays 30 matches a pair whose first is 30 through its
            // text form. With no match, selected stays null and nothing is preselected.
            if (String.valueOf(activity.business.getDefaultDueDays()).equals(format.getFormatPattern())) {
                selected = format;
            }
        }
        SettingsActionHandler handler = new SettingsActionHandler(activity, 5);
        // The index is turned back into the original pair, since formats and pairs share order, so
        // mode 5 receives the DataPair, not the index.
        new DataFormatPickerDialog(activity, formats, selected, R.string.text_due_terms, false, index -> handler.invoke(pairs.get((Integer) index))).show();
    }

    /**
     * The lists' row style (listType 0 or 1) and whether a paid row names its payment method; OK
     * hands both to ActionLambda 8, which stores them.
     */
    private void showListStylePicker() {
        SettingsActivity activity = this.activity;
        SettingsViewModel settings = activity.getViewModel();
        // Any list type above 0 collapses to 1, so 2 preselects style two. The value is held in an
        // array so the dialog lambdas can change it.
        int[] style = {settings.getInvoiceListType() > 0 ? 1 : 0};
        CheckBox paymentMethod = new CheckBox(activity);
        paymentMethod.setText(R.string.text_show_payment_method_in_list);
        paymentMethod.setChecked(settings.isPaymentMethodInList());
        String[] styles = {activity.getString(R.string.text_list_style_one), activity.getString(R.string.text_list_style_two)};
        new MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.text_invoice_list_style)
                .setSingleChoiceItems(styles, style[0], (dialog, which) -> style[0] = which)
                .setView(paymentMethod)
                .setPositiveButton(R.string.text_ok, (dialog, which) -> new ActionLambda(8, activity).invoke(style[0], paymentMethod.isChecked()))
                .setNegativeButton(R.string.text_cancel, null)
                .show();
    }

    /** Item tax and discount shown as percentage, amount or both (index 0, 1, 2, as SettingsActionHandler mode 4 reads them). */
    private void showTaxDiscountModePicker() {
        SettingsActivity activity = this.activity;
        List<DataFormat> formats = new ArrayList<>();
        ItemTaxDiscountMode[] modes = {ItemTaxDiscountMode.PERCENTAGE, ItemTaxDiscountMode.AMOUNT, ItemTaxDiscountMode.BOTH};
        DataFormat selected = null;
        // A missing key falls back to PERCENTAGE's key, and the null check below repeats that
        // fallback for a stored null.
        String key = activity.getViewModel().preferences.prefs.getString("item_tax_discount_mode", ItemTaxDiscountMode.PERCENTAGE.getKey());
        ItemTaxDiscountMode current = ItemTaxDiscountMode.Companion.fromKey(key == null ? ItemTaxDiscountMode.PERCENTAGE.getKey() : key);
        // The entries keep the array's order, so the picker's indexes follow it; if the stored
        // mode isn't one of the three, selected stays null.
        for (ItemTaxDiscountMode mode : modes) {
            DataFormat format = new DataFormat(mode.getKey(), mode.getStatusText(activity), "");
            formats.add(format);
            if (mode == current) {
                selected = format;
            }
        }
        new DataFormatPickerDialog(activity, formats, selected, R.string.text_item_tax_disc_display, false, new SettingsActionHandler(activity, 4)::invoke).show();
    }
}
