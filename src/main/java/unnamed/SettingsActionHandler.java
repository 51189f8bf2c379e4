/*
 * A single callback for the settings screen whose mode, fixed at construction, selects one of
 * fourteen behaviours in invoke: routing intents, filling the screen from a loaded business,
 * opening the currency dialog, applying picked date, currency, discount, share and due-day
 * options, and reacting once a save finishes. Several modes save the business through the view
 * model and observe the returned event with a new handler of a follow-up mode: 3 chains to 9, 6 to
 * 11, 12 to 13, 5 to 8, and 2 opens a dialog whose choice goes to 12. Each mode casts dataInput to
 * the one type it expects, so a value of the wrong type throws ClassCastException. Every branch
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.commons.ImageShareMode;
import com.galvenix.invoiceapp.data.models.commons.ItemTaxDiscountMode;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.business.BusinessesActivity;
import com.galvenix.invoiceapp.ui.business.CreateBusinessActivity;
import com.galvenix.invoiceapp.ui.settings.SettingsActivity;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class SettingsActionHandler implements Function1<Object, Object> {
    /**
     * Cases 0 to 12 each have a branch; any other value, including 13 used after a currency save,
     * runs the default branch.
     */
    public final int mode;

    public final SettingsActivity settingsActivity;

    public SettingsActionHandler(SettingsActivity activity, int mode) {
        this.mode = mode;
        this.settingsActivity = activity;
    }

    @Override
    public final Object invoke(Object dataInput) {
        switch (this.mode) {
            case 0:
                // Mode 0 receives the Intent the screen wants to open.
                Intent intent = (Intent) dataInput;
                final SettingsActivity activity = this.settingsActivity;
                int defaultMode0 = SettingsActivity.DEFAULT_MODE;
                ComponentName component = intent.getComponent();
                // An intent without an explicit component gives a null class name, which matches
                // neither test below and so takes the last branch, which adds business_id.
                String className = component != null ? component.getClassName() : null;
                // Screens that create or list businesses receive the whole business and go through
                // languageLauncher, so their result returns to the activity; all other screens are
                // started directly.
                if (CreateBusinessActivity.class.getName().equals(className) || BusinessesActivity.class.getName().equals(className)) {
                    intent.putExtra("business", activity.business);
                    activity.languageLauncher.launch(intent);
                } else if (DialogBinding.class.getName().equals(className)) {
                    activity.startActivity(intent);
                } else {
                    // All other targets receive only the business id.
                    intent.putExtra("business_id", activity.business.getBusinessId());
                    activity.startActivity(intent);
                }
                return Unit.INSTANCE;
            case 1:
                // Mode 1 receives the business just loaded for this screen.
                Business loadedBusiness = (Business) dataInput;
                int defaultMode1 = SettingsActivity.DEFAULT_MODE;
                SettingsActivity activity1 = this.settingsActivity;
                // The loaded business is stored on the activity first, because the helpers called
                // later read activity1.business rather than this local.
                activity1.business = loadedBusiness;
                // A non-empty name shows the name, the edit label, the decoded logo, the logo
                // container and the remove-logo section. An empty name hides both sections and
                // shows the new-business placeholder icon and text with a blank edit label.
                if (loadedBusiness.getBusinessName().length() > 0) {
                    SettingsBinding binding1 = activity1.binding;
                    if (binding1 == null) {
                        // binding is set later than construction. If it is still null, this helper
                        // throws, so the throw null after it is never reached; every repeated
                        // check below works the same way.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding1.businessNameText.setText(loadedBusiness.getBusinessName());
                    SettingsBinding binding2 = activity1.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.editInfoText.setText(R.string.text_edit_business_info);
                    SettingsBinding binding3 = activity1.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AppCompatImageView logoView = binding3.logoImage;
                    byte[] businessLogo = loadedBusiness.getBusinessLogo();
                    // A null logo clears the image, and BitmapFactory.decodeByteArray also returns
                    // null for bytes it cannot decode, which clears the image too.
                    logoView.setImageBitmap(businessLogo != null ? BitmapFactory.decodeByteArray(businessLogo, 0, businessLogo.length) : null);
                    SettingsBinding binding4 = activity1.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // 0 is View.VISIBLE, and the 8 used in the empty-name branch is View.GONE.
                    binding4.logoContainer.setVisibility(0);
                    SettingsBinding binding5 = activity1.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((View) ((WrapperCallback) binding5.removeLogoSection).wrapped).setVisibility(0);
                } else {
                    SettingsBinding binding6 = activity1.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding6.logoContainer.setVisibility(8);
                    SettingsBinding binding7 = activity1.binding;
                    if (binding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((View) ((WrapperCallback) binding7.removeLogoSection).wrapped).setVisibility(8);
                    SettingsBinding binding8 = activity1.binding;
                    if (binding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding8.logoImage.setImageResource(R.drawable.ic_business_new);
                    SettingsBinding binding9 = activity1.binding;
                    if (binding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding9.businessNameText.setText(R.string.text_new_business);
                    SettingsBinding binding10 = activity1.binding;
                    if (binding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding10.editInfoText.setText("");
                }
                SettingsBinding binding11 = activity1.binding;
                if (binding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // From here on every field is refreshed whatever the name was: the two stamp
                // switches, due terms, currency, date and currency formats, invoice options, app
                // language and four sort labels.
                binding11.paidStampSwitch.setChecked(loadedBusiness.getPaidStampOnInvoice());
                SettingsBinding binding12 = activity1.binding;
                if (binding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding12.approvedStampSwitch.setChecked(loadedBusiness.getApprovedStampOnEstimate());
                activity1.updateDueTerms();
                activity1.updateCurrencyText();
                SettingsBinding binding13 = activity1.binding;
                if (binding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activity1.getSettingsViewModel();
                // The display text is built from the stored business by the static
                // BusinessViewModel helper.
                binding13.dateFormatText.setText(BusinessViewModel.buildDateFormat(activity1.business).getFormatDisplay());
                SettingsBinding binding14 = activity1.binding;
                if (binding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activity1.getSettingsViewModel();
                binding14.currencyFormatText.setText(BusinessViewModel.buildCurrencyFormat(activity1.business).getFormatDisplay());
                activity1.updateInvoiceOptions();
                SettingsActivity.updateAppLanguage(activity1);
                SettingsBinding binding15 = activity1.binding;
                if (binding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // These four views show, in order, the labels of the invoice, estimate, delivery
                // note and expense sort options read from settingsModel, each resolved against the
                // activity.
                binding15.currencyText.setText(activity1.settingsModel().getInvoiceSortOption().getLabel(activity1));
                SettingsBinding binding16 = activity1.binding;
                if (binding16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding16.dueTermsText.setText(activity1.settingsModel().getEstimateSortOption().getLabel(activity1));
                SettingsBinding binding17 = activity1.binding;
                if (binding17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding17.paymentMethodText.setText(activity1.settingsModel().getDeliveryNoteSortOption().getLabel(activity1));
                SettingsBinding binding18 = activity1.binding;
                if (binding18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding18.noteText.setText(activity1.settingsModel().getExpenseSortOption().getLabel(activity1));
                return Unit.INSTANCE;
            case 2:
                // Mode 2 receives the list of currencies to offer.
                List<CurrencyInfo> currencies = (List) dataInput;
                SettingsActivity activity2 = this.settingsActivity;
                CurrencyInfo currencyInfo = activity2.business.getCurrencyInfo();
                SettingsActionHandler currencyHandler = new SettingsActionHandler(activity2, 12);
                // The dialog starts from the business's current currency info, and the user's
                // choice goes to a new handler in mode 12.
                NoteEditDialog noteEditDialog = new NoteEditDialog(activity2, currencyInfo, currencies, currencyHandler);
                noteEditDialog.dialogBuilder.create().show();
                return Unit.INSTANCE;
            case 3:
                // Mode 3 receives the index of the chosen date format.
                int dateFormatIndex = ((Integer) dataInput).intValue();
                SettingsActivity activity3 = this.settingsActivity;
                CurrencyInfo currencyInfo2 = activity3.business.getCurrencyInfo();
                // The index is written first and read back, so the pattern below always matches
                // the value now stored. For example, index 2 selects DATE_PATTERNS[2] and index 7
                // selects DATE_PATTERNS[0].
                currencyInfo2.setDateFormat(dateFormatIndex);
                activity3.getSettingsViewModel();
                int dateFormat = currencyInfo2.getDateFormat();
                String[] datePatterns = DatePickerDialogs.DATE_PATTERNS;
                // indexes past the known formats fall back to the first pattern
                currencyInfo2.setDateFormatPattern(dateFormat < 6 ? datePatterns[dateFormat] : datePatterns[0]);
                // Saving returns an event; a handler in mode 9 refreshes the date-format text and
                // sets the result once the save reports back.
                LiveEvent businessLiveEvent = activity3.getSettingsViewModel().updateBusiness(activity3.business);
                final SettingsActionHandler dateFormatHandler = new SettingsActionHandler(activity3, 9);
                businessLiveEvent.observe(activity3, new LambdaObserver(24, dateFormatHandler));
                return Unit.INSTANCE;
            case 4:
                // Mode 4 receives the index of the chosen tax and discount mode.
                int discountModeIndex = ((Integer) dataInput).intValue();
                int defaultMode4 = SettingsActivity.DEFAULT_MODE;
                SettingsActivity activity4 = this.settingsActivity;
                // 1 maps to AMOUNT and 2 to BOTH; every other index, 0 and out-of-range values
                // included, maps to PERCENTAGE.
                ItemTaxDiscountMode itemTaxDiscountMode = discountModeIndex != 1 ? discountModeIndex != 2 ? ItemTaxDiscountMode.PERCENTAGE : ItemTaxDiscountMode.BOTH : ItemTaxDiscountMode.AMOUNT;
                // This choice goes to settingsModel, not to the business, so no save or follow-up
                // handler is needed.
                activity4.settingsModel().setItemTaxDiscountMode(itemTaxDiscountMode);
                SettingsBinding binding19 = activity4.binding;
                if (binding19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding19.roundOffText.setText(itemTaxDiscountMode.getStatusText(activity4));
                return Unit.INSTANCE;
            case 5:
                // Mode 5 receives a pair whose first element is the number of due days; the second
                // element is not read.
                DataPair dueDaysPair = (DataPair) dataInput;
                SettingsActivity activity5 = this.settingsActivity;
                int defaultMode5 = SettingsActivity.DEFAULT_MODE;
                activity5.business.setDefaultDueDays(((Number) dueDaysPair.first).intValue());
                // A fresh event is handed to the work launched in the view model's scope, and a
                // handler in mode 8 observes it for the count it reports.
                LiveEvent<Integer> resultEvent = new LiveEvent<>();
                BusinessViewModel viewModel = activity5.getSettingsViewModel();
                Business business = activity5.business;
                CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), null, null, new BusinessSettingsContinuation(1, viewModel, null, (LiveEvent) resultEvent, business), 3);
                final SettingsActionHandler dueDaysHandler = new SettingsActionHandler(activity5, 8);
                resultEvent.observe(activity5, new LambdaObserver(24, dueDaysHandler));
                return Unit.INSTANCE;
            case 6:
                // Mode 6 does for the currency format what mode 3 does for the date format: store
                // the index, read it back, pick a pattern with the same fallback, save, then
                // observe with mode 11.
                int currencyFormatIndex = ((Integer) dataInput).intValue();
                SettingsActivity activity6 = this.settingsActivity;
                CurrencyInfo currencyInfo3 = activity6.business.getCurrencyInfo();
                currencyInfo3.setCurrencyFormat(currencyFormatIndex);
                activity6.getSettingsViewModel();
                int currencyFormat = currencyInfo3.getCurrencyFormat();
                String[] currencyPatterns = DatePickerDialogs.CURRENCY_PATTERNS;
                // indexes past the known formats fall back to the first pattern
                currencyInfo3.setCurrencyFormatPattern(currencyFormat < 6 ? currencyPatterns[currencyFormat] : currencyPatterns[0]);
                LiveEvent businessLiveEvent2 = activity6.getSettingsViewModel().updateBusiness(activity6.business);
                final SettingsActionHandler currencyFormatHandler = new SettingsActionHandler(activity6, 11);
                businessLiveEvent2.observe(activity6, new LambdaObserver(24, currencyFormatHandler));
                return Unit.INSTANCE;
            case 7:
                // Mode 7 receives a share-mode index: only 1 selects COMBINED, and every other
                // value selects SEPARATE.
                int shareModeIndex = ((Integer) dataInput).intValue();
                int defaultMode7 = SettingsActivity.DEFAULT_MODE;
                SettingsActivity activity7 = this.settingsActivity;
                final ImageShareMode imageShareMode = shareModeIndex == 1 ? ImageShareMode.COMBINED : ImageShareMode.SEPARATE;
                activity7.settingsModel().setImageShareMode(imageShareMode);
                // The mode is stored in settingsModel first and then shown, so the display matches
                // the stored setting.
                activity7.updateImageShareMode(imageShareMode);
                return Unit.INSTANCE;
            case 8:
                // Mode 8 receives the count reported after the due-days save.
                Integer updatedCount = (Integer) dataInput;
                int defaultMode8 = SettingsActivity.DEFAULT_MODE;
                SettingsActivity activity8 = this.settingsActivity;
                // Only a positive count refreshes the due-terms text; zero or a negative count
                // leaves the screen unchanged.
                if (updatedCount.intValue() > 0) {
                    activity8.updateDueTerms();
                }
                return Unit.INSTANCE;
            case 9:
                // Mode 9 runs after a date-format save and reads the activity's business rather
                // than the argument.
                Business savedBusiness = (Business) dataInput;
                SettingsActivity activity9 = this.settingsActivity;
                int defaultMode9 = SettingsActivity.DEFAULT_MODE;
                SettingsBinding binding20 = activity9.binding;
                if (binding20 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activity9.getSettingsViewModel();
                binding20.dateFormatText.setText(BusinessViewModel.buildDateFormat(activity9.business).getFormatDisplay());
                // -1 is Activity.RESULT_OK, which tells the caller of this screen that settings
                // changed; modes 10, 11 and the default branch set it too.
                activity9.setResult(-1);
                return Unit.INSTANCE;
            case 10:
                Business savedBusiness2 = (Business) dataInput;
                SettingsActivity activity10 = this.settingsActivity;
                int defaultMode10 = SettingsActivity.DEFAULT_MODE;
                // Mode 10 only refreshes invoice options and sets the result.
                activity10.updateInvoiceOptions();
                activity10.setResult(-1);
                return Unit.INSTANCE;
            case 11:
                Business savedBusiness3 = (Business) dataInput;
                SettingsActivity activity11 = this.settingsActivity;
                int defaultMode11 = SettingsActivity.DEFAULT_MODE;
                // Mode 11 runs after a currency-format save and mirrors mode 9 for the
                // currency-format text.
                SettingsBinding binding21 = activity11.binding;
                if (binding21 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activity11.getSettingsViewModel();
                binding21.currencyFormatText.setText(BusinessViewModel.buildCurrencyFormat(activity11.business).getFormatDisplay());
                activity11.setResult(-1);
                return Unit.INSTANCE;
            case 12:
                // Mode 12 receives the currency picked in the dialog opened by mode 2.
                CurrencyInfo selectedInfo = (CurrencyInfo) dataInput;
                int defaultMode12 = SettingsActivity.DEFAULT_MODE;
                SettingsActivity activity12 = this.settingsActivity;
                Business currentBusiness = activity12.business;
                // Only the country code and symbol are taken from the choice; the other settings
                // in the current currency info, such as the formats, are kept.
                currentBusiness.setCurrencyInfo(currentBusiness.getCurrencyInfo().copyCountryCodeAndSymbol(selectedInfo));
                LiveEvent businessLiveEvent3 = activity12.getSettingsViewModel().updateBusiness(activity12.business);
                final SettingsActionHandler currencyTextHandler = new SettingsActionHandler(activity12, 13);
                businessLiveEvent3.observe(activity12, new LambdaObserver(24, currencyTextHandler));
                return Unit.INSTANCE;
            default:
                // The default branch, reached as mode 13 after a currency save, refreshes the
                // currency text and sets the result.
                Business savedBusiness4 = (Business) dataInput;
                SettingsActivity activity13 = this.settingsActivity;
                int defaultMode13 = SettingsActivity.DEFAULT_MODE;
                activity13.updateCurrencyText();
                activity13.setResult(-1);
                return Unit.INSTANCE;
        }
    }
}
