/*
 * Runs the app's settings screen. onCreate inflates activity_settings and looks up each required
 * child view, ending in an error that names the first missing view, or else stores them all in a
 * SettingsBinding that every view-touching method reads through the binding field. After binding,
 * it builds the option lists kept in fields, restores switch and label states from shared
 * preferences through loadSettings, and only then attaches click and toggle listeners. The update
 * methods redraw single labels from the business field and the inherited view model, and
 * showSortDialog turns one document type's sort options into a picker dialog. Two view models are
 * reached through DialogBinding holders, and results from both are observed as LiveEvent objects
 * with this activity as owner.
 */
package com.galvenix.invoiceapp.ui.settings;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.commons.DataFormat;
import com.galvenix.invoiceapp.data.models.commons.DocType;
import com.galvenix.invoiceapp.data.models.commons.ImageShareMode;
import com.galvenix.invoiceapp.data.models.commons.ItemTaxDiscountMode;
import com.galvenix.invoiceapp.data.models.document.EstimateSortOption;
import com.galvenix.invoiceapp.data.models.document.InvoiceSortOption;
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNoteSortOption;
import com.galvenix.invoiceapp.data.models.expensedata.ExpenseSortOption;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.materialswitch.MaterialSwitch;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActionConsumer;
import unnamed.ActivityResultLauncher2;
import unnamed.ArrayUtils;
import unnamed.BaseActivity;
import unnamed.BusinessViewModel;
import unnamed.BusinessViewModel2;
import unnamed.ClassRefs;
import unnamed.CollectionJoiner;
import unnamed.CollectionSizes;
import unnamed.CountDownCallback;
import unnamed.DataFormatPickerDialog;
import unnamed.DataPair;
import unnamed.DatePickerDialogs;
import unnamed.DialogBinding;
import unnamed.InvoiceSamples;
import unnamed.EmptyLists;
import unnamed.ErrorUtils;
import unnamed.ExportUtils;
import unnamed.ListFactory;
import unnamed.LiveEvent;
import unnamed.NullChecks;
import unnamed.ProviderLambda;
import unnamed.ResultContract;
import unnamed.SettingsActionHandler;
import unnamed.SettingsViewModel;
import unnamed.SettingsBinding;
import unnamed.SettingsClickListener;
import unnamed.SettingsToggleListener;
import unnamed.SortCallback;
import unnamed.TypedDelegate;
import unnamed.Unreachable;
import unnamed.ViewUtils;
import unnamed.WrapperCallback;

/**
 * Extends BaseActivity, whose inherited getViewModel() supplies the SettingsViewModel that holds
 * the preferences read throughout. Every method that writes to a view needs binding, and binding
 * is only set once onCreate has found every required view, so none of those methods may run before
 * that point.
 */
public final class SettingsActivity extends BaseActivity {

    /**
     * Passed to SortCallback as the mode for the invoice case in showSortDialog. The estimate,
     * expense and delivery-note cases pass the literals 1, 2 and 3 in the same position, so these
     * four numbers are what tells the callbacks apart apart from their pair lists.
     */
    public static final int DEFAULT_MODE = 0;
    /**
     * Created once in the constructor and never reassigned. It pairs a CountDownCallback bound to
     * this activity with a ResultContract built from 2, and the value returned by registerLauncher
     * is cast to ActivityResultLauncher2.
     */
    public final ActivityResultLauncher2 languageLauncher;
    /**
     * Filled in onCreate from InvoiceSamples.buildDueTermsOptions with the entry keyed -2 removed,
     * as (key, label) DataPairs in the map's iteration order. It stays null until onCreate reaches
     * that step, and it is EmptyLists.EMPTY when the map has no entries left.
     */
    public List appLanguages;
    /**
     * Six DataFormat entries built in onCreate, one per pattern in
     * DatePickerDialogs.numberFormatPatterns, each carrying the pattern and the amount 1000000
     * formatted with it. It is null until onCreate builds it.
     */
    public ArrayList numberFormats;
    /**
     * Six DataFormat entries built in onCreate, each pairing a pattern from
     * DatePickerDialogs.dateFormatPatterns with one fixed date formatted by that pattern. It is
     * null until onCreate builds it.
     */
    public ArrayList dateFormats;
    /**
     * Set by updateDueTerms to the business's default due days and the exact label shown for them.
     * It stays null until updateDueTerms runs with dueDaysMap already built, because that method
     * changes nothing while the map is null.
     */
    public DataPair dueDaysChoice;
    /**
     * Due-term labels keyed by day count, built in onCreate by its own buildDueTermsOptions call.
     * Because that call is separate from the one that fills appLanguages, the -2 removal there
     * does not touch this map. updateDueTerms does nothing while this is null.
     */
    public LinkedHashMap dueDaysMap;
    /**
     * Non-null from construction on: it starts as a Business made from null, zero and false
     * arguments plus two trailing values. updateCurrencyText, updateDueTerms and
     * updateInvoiceLanguageText read this field directly, so they show whichever Business was last
     * assigned to it.
     */
    public Business business;
    /**
     * Null until onCreate has found every required view. Each use in this class re-reads the field
     * and checks it, ending in an exception when it is null, so a view method called too early
     * fails instead of writing to nothing.
     */
    public SettingsBinding binding;
    /**
     * This holder is built for BusinessViewModel.class, and getSettingsViewModel casts its value
     * to BusinessViewModel. loadSettings asks it to load settings, and onCreate takes its
     * Application as context for building option lists.
     */
    public final DialogBinding settingsViewModel;
    /**
     * Holder built for BusinessViewModel2.class. getBusinessViewModel casts its value, and
     * onCreate observes that view model's events field as its last step.
     */
    public final DialogBinding businessViewModel;

    /**
     * Runs before onCreate, so nothing here may touch views or binding. It only sets up the two
     * view-model holders, the initial business and the language launcher, all of which later code
     * expects to exist.
     */
    public SettingsActivity() {
        // Each ProviderLambda receives this activity and is told apart only by its integer, 0 to 2
        // for this holder and 3 to 5 for the next one. The lambda with 0 is created first but is
        // passed as the third constructor argument.
        ProviderLambda settingsFactory = new ProviderLambda(this, 0);
        // Argument order is the class reference, ProviderLambda 1, the lambda with 0, then
        // ProviderLambda 2. The second holder repeats this order with 4, 3 and 5, so keeping the
        // two calls in step means keeping that order.
        this.settingsViewModel = new DialogBinding(ClassRefs.kotlinClass(BusinessViewModel.class), new ProviderLambda(this, 1), settingsFactory, new ProviderLambda(this, 2));
        ProviderLambda businessFactory = new ProviderLambda(this, 3);
        this.businessViewModel = new DialogBinding(ClassRefs.kotlinClass(BusinessViewModel2.class), new ProviderLambda(this, 4), businessFactory, new ProviderLambda(this, 5));
        // Every field value passed here is null, zero or false, so labels drawn from business
        // before it is replaced show what such a Business yields. Changing this call changes what
        // updateCurrencyText and the other readers show in that early window.
        this.business = new Business(0L, null, null, null, null, null, null, null, null, null, null, null, false, 0, null, false, false, 0L, 0L, null, null, null, null, 8388607, null);
        // The contract is built just before registration and is not kept in a field; only the
        // returned launcher is stored.
        ResultContract contract = new ResultContract(2);
        // Registration happens while the object is still being constructed, ahead of onCreate and
        // any lifecycle state, so the launcher exists before any other method can use it. The cast
        // assumes registerLauncher hands back an ActivityResultLauncher2.
        this.languageLauncher = (ActivityResultLauncher2) this.registerLauncher(new CountDownCallback(1, this), contract);
    }

    /**
     * Takes the activity as a parameter instead of using this. It reads the language code from the
     * view model and the display name from the app_language_name preference, then lets
     * setAppLanguageText decide what the label shows.
     */
    public static void updateAppLanguage(SettingsActivity activity) {
        String code = activity.getViewModel().getAppLanguageCode();
        // SharedPreferences.getString returns the given default "" when the key is missing. The
        // null check on the next line still maps any null result to "", which matters because
        // setAppLanguageText calls length() on the name.
        String name = activity.getViewModel().preferences.sharedPreferences.getString("app_language_name", "");
        // If either value is empty, setAppLanguageText shows the system-language label instead of
        // the name. For example, a stored code "fr" with no stored name shows text_system, and
        // only a non-empty code and name together show the name.
        activity.setAppLanguageText(code, name != null ? name : "");
    }

    /**
     * Each call goes through settingsViewModel.getValue(), and the cast throws ClassCastException
     * if the holder yields anything other than a BusinessViewModel.
     */
    public final BusinessViewModel getSettingsViewModel() {
        return (BusinessViewModel) this.settingsViewModel.getValue();
    }

    /**
     * Each call goes through businessViewModel.getValue(), and the cast throws ClassCastException
     * if the holder yields anything other than a BusinessViewModel2.
     */
    public final BusinessViewModel2 getBusinessViewModel() {
        return (BusinessViewModel2) this.businessViewModel.getValue();
    }

    /** The app-wide settings (preferences) view model, as the settings handlers read it. */
    public final SettingsViewModel getAppPreferences() {
        // Returns the same object as settingsModel and the inherited getViewModel(); there is no
        // separate preferences store in this class.
        return getViewModel();
    }

    /**
     * Same result as getAppPreferences: both forward to the inherited getViewModel(), so code may
     * use either name.
     */
    public final SettingsViewModel settingsModel() {
        return getViewModel();
    }

    /** Shows the business's invoice options again: currency, due terms and invoice language. */
    public final void updateInvoiceOptions() {
        // updateCurrencyText and updateInvoiceLanguageText need binding, while updateDueTerms does
        // nothing until onCreate has built dueDaysMap. Call this after onCreate and after business
        // holds the business to show. onCreate does not call it, so those three labels stay as the
        // layout sets them until it runs.
        updateCurrencyText();
        updateDueTerms();
        updateInvoiceLanguageText();
    }

    /**
     * Copies stored preference values into the switches and labels, then asks the settings view
     * model to load and observes the result. onCreate calls it before any toggle listener is
     * attached, so these setChecked calls do not notify listeners there. A later call notifies
     * each attached listener whose switch state changes.
     */
    public final void loadSettings() {
        // binding is re-read and null-checked before every use in this class. The throw null after
        // throwUninitialized ends the branch, so the code below only ever runs with a non-null
        // binding.
        SettingsBinding settingsBinding = this.binding;
        if (settingsBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }

        // business_logo_watermark, like signature_below_the_total and item_index_in_invoice below,
        // defaults to false when nothing has been stored under that key.
        settingsBinding.switchShowLogoWatermark.setChecked(this.getViewModel().preferences.sharedPreferences.getBoolean("business_logo_watermark", false));
        settingsBinding = this.binding;
        if (settingsBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }

        // The signature switch reads signature_below_the_total; the key is a plain string, so any
        // code writing this preference must use exactly the same spelling or this read falls back
        // to false.
        settingsBinding.switchPlaceSigntureBelowTotal.setChecked(this.getViewModel().preferences.sharedPreferences.getBoolean("signature_below_the_total", false));
        settingsBinding = this.binding;
        if (settingsBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }

        // The auto-save state, like the archive-notice state below, comes from a view-model method
        // instead of a direct preference read, so its key and default are decided there and not
        // here.
        settingsBinding.switchAutoSaveInvoiceChanges.setChecked(this.getViewModel().isAutoSaveInvoiceChanges());
        settingsBinding = this.binding;
        if (settingsBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }

        // The item line-number switch reads item_index_in_invoice, defaulting to false.
        settingsBinding.switchItemLineNumber.setChecked(this.getViewModel().preferences.sharedPreferences.getBoolean("item_index_in_invoice", false));
        settingsBinding = this.binding;
        if (settingsBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }

        // Archive-notice state comes from the view model like the auto-save state above.
        settingsBinding.switchArchiveNotice.setChecked(this.getViewModel().isArchiveNoticeEnabled());
        settingsBinding = this.binding;
        if (settingsBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }

        // Both import options, this one and the CSV item import below, default to true, unlike
        // every other switch here, so with nothing stored they show as on.
        settingsBinding.switchContactImportOption.setChecked(this.getViewModel().preferences.sharedPreferences.getBoolean("import_contacts_from_phone", true));
        settingsBinding = this.binding;
        if (settingsBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }

        // import_items_from_csv defaults to true, matching the contact-import option above.
        settingsBinding.switchCsvItemImportOption.setChecked(this.getViewModel().preferences.sharedPreferences.getBoolean("import_items_from_csv", true));
        settingsBinding = this.binding;
        if (settingsBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }

        // The PDF attachment flag is read through a method on the preferences object rather than a
        // raw key, so its key and default are decided there.
        settingsBinding.switchIncludeAttachmentInPdf.setChecked(this.getViewModel().preferences.isPdfAttachmentEnabled());
        // updateImageShareMode sets the share switch and its description together, so after this
        // line both match the stored mode.
        this.updateImageShareMode(this.getViewModel().getImageShareMode());
        ItemTaxDiscountMode.Companion companion = ItemTaxDiscountMode.Companion;
        // PERCENTAGE serves twice: its key is the default for the preference read and also the
        // fallback when that read returns null.
        ItemTaxDiscountMode defaultMode = ItemTaxDiscountMode.PERCENTAGE;
        // With the default supplied here, the lookup only returns null for a null stored value;
        // the check on the next line covers that case so fromKey always receives a non-null
        // string.
        String key = this.getViewModel().preferences.sharedPreferences.getString("item_tax_discount_mode", defaultMode.getKey());
        // fromKey turns the stored string into a mode, and this mode decides only the label text
        // below.
        ItemTaxDiscountMode mode = companion.fromKey(key == null ? defaultMode.getKey() : key);
        settingsBinding = this.binding;
        if (settingsBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }

        // The label shows the mode's own status text, resolved with this activity as context.
        settingsBinding.tvItemTaxDiscDisplay.setText(mode.getStatusText(this));
        // Each call to loadSettings registers one more observer, with this activity as owner, on
        // the LiveEvent the settings view model returns. Results are handled by
        // SettingsActionHandler 1, wrapped in ActionConsumer 24.
        LiveEvent settingsEvent = this.getSettingsViewModel().loadSettings();
        SettingsActionHandler handler = new SettingsActionHandler(this, 1);
        settingsEvent.observe(this, new ActionConsumer(24, handler));
    }

    /**
     * Shows the language name, or the text_system label when code or name is empty. Both arguments
     * must be non-null because length() is called on each.
     */
    public final void setAppLanguageText(String code, String name) {
        SettingsBinding settingsBinding;
        // Either empty value counts as no complete language choice: code "de" with name "" shows
        // text_system. The code is only tested for emptiness and never displayed.
        if (code.length() == 0 || name.length() == 0) {
            settingsBinding = this.binding;
            if (settingsBinding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }

            // The system label comes from resources, so it follows the app's current locale.
            settingsBinding.tvAppLanguage.setText(this.getString(R.string.text_system));
            return;
        }

        settingsBinding = this.binding;
        if (settingsBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }

        settingsBinding.tvAppLanguage.setText(name);
    }

    /**
     * Builds the currency label from the business's code and symbol, leaving out whichever is
     * empty. For example, code "USD" and symbol "$" give "USD $", code "" with symbol "€" gives
     * "€", and both empty give an empty label.
     */
    public final void updateCurrencyText() {
        String currencyCode = this.business.getCurrencyInfo().getCurrencyCode();
        // An empty code becomes null so that filterNotNull below drops it instead of leaving a
        // stray separator at the front.
        String code = currencyCode.length() <= 0 ? null : currencyCode;
        String currencySymbol = this.business.getCurrencyInfo().getCurrencySymbol();
        // The symbol gets the same empty-to-null treatment inline, and the remaining values are
        // joined by a single space, code before symbol.
        String text = CollectionJoiner.joinToString(ArrayUtils.filterNotNull(new String[]{code, currencySymbol.length() <= 0 ? null : currencySymbol}), " ", null, null, null, 62);
        SettingsBinding settingsBinding = this.binding;
        if (settingsBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }

        // An empty result is still set, which clears the label instead of keeping an older value.
        settingsBinding.tvCurrency.setText(text);
    }

    /**
     * Shows the due-term label for the business's default due days and stores the shown pair in
     * dueDaysChoice. While dueDaysMap is null, before onCreate builds it, nothing changes, not
     * even dueDaysChoice.
     */
    public final void updateDueTerms() {
        LinkedHashMap dueDays = this.dueDaysMap;
        if (dueDays != null) {
            // The lookup uses the Integer from getDefaultDueDays as the key. A value with no
            // predefined label gives null and takes the custom branch below.
            String label = (String) dueDays.get(this.business.getDefaultDueDays());
            Business current = this.business;
            if (label == null) {
                // No predefined option for this value: show "<n> days"
                Integer days = current.getDefaultDueDays();
                // For example, default due days 45 with no entry for 45 gives "45 " followed by
                // the text_days string, and dueDaysChoice becomes the pair of 45 and that label.
                String prefix = this.business.getDefaultDueDays() + " ";
                String customLabel = prefix + this.getString(R.string.text_days);
                // Stored as a pair so that code reading dueDaysChoice gets both the day count and
                // exactly the label the user sees, even for a count the map does not list.
                this.dueDaysChoice = new DataPair(days, customLabel);
                SettingsBinding settingsBinding = this.binding;
                if (settingsBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }

                settingsBinding.tvDueTerms.setText(customLabel);
                return;
            }

            // Known value: the map's own label is both stored here and shown below, so after
            // either branch dueDaysChoice and tvDueTerms agree.
            this.dueDaysChoice = new DataPair(current.getDefaultDueDays(), label);
            SettingsBinding settingsBinding = this.binding;
            if (settingsBinding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }

            settingsBinding.tvDueTerms.setText(label);
        }
    }

    /**
     * Turns the share-as-image switch on for every mode except OFF, shows the description only
     * while the switch is on, and sets the description to the mode's status text.
     */
    public final void updateImageShareMode(ImageShareMode mode) {
        SettingsBinding settingsBinding = this.binding;
        if (settingsBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }

        // Once onCreate has attached listeners, this setChecked notifies the
        // switchShareAsImageOption toggle listener whenever the state changes.
        settingsBinding.switchShareAsImageOption.setChecked(mode != ImageShareMode.OFF);
        settingsBinding = this.binding;
        if (settingsBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }

        TextView imageShareDesc = settingsBinding.tvImageShareDesc;
        // Visibility reads back the switch just set: 0 is View.VISIBLE and 8 is View.GONE, so with
        // OFF the description takes no space in the layout.
        imageShareDesc.setVisibility(settingsBinding.switchShareAsImageOption.isChecked() ? 0 : 8);
        settingsBinding = this.binding;
        if (settingsBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }

        // Text is set even while the description is hidden, so showing it later only needs a
        // visibility change.
        settingsBinding.tvImageShareDesc.setText(mode.getStatusText(this));
    }

    /**
     * Shows the business's language name when the view model reports a user-preferred invoice
     * language, otherwise the text_same_as_app_lang label. For the first case, business must
     * already hold the business whose language should be shown.
     */
    public final void updateInvoiceLanguageText() {
        boolean userPreferred = this.getViewModel().isUserPreferredLanguage();
        // binding is read once before branching, and each branch null-checks it before writing the
        // label.
        SettingsBinding settingsBinding = this.binding;
        if (userPreferred) {
            if (settingsBinding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }

            // The name comes from business.getLanguageInfo(), so the label follows whichever
            // Business was last assigned to the field.
            settingsBinding.tvInvoiceLanguage.setText(this.business.getLanguageInfo().getLanguageName());
            return;
        }

        if (settingsBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }

        // When no invoice language is preferred, the label comes from resources and does not
        // depend on business.
        settingsBinding.tvInvoiceLanguage.setText(this.getString(R.string.text_same_as_app_lang));
    }

    /**
     * Opens a picker for the sort order of one document type. Each case builds its type's option
     * pairs, finds the option the view model currently holds, copies the DataFormat of each pair
     * into items in the same order, and shows a DataFormatPickerDialog titled for that type with a
     * SortCallback that receives the full pair list and a mode number.
     */
    public final void showSortDialog(DocType docType) {
        SortCallback callback;
        ArrayList items;
        List dataPairs;
        DataFormat selectedData;
        // Only four doc types have cases here; any other value reaches Unreachable.fail(), and a
        // null docType throws NullPointerException at the switch itself.
        switch (docType) {
            case INVOICE:
                InvoiceSortOption.Companion invoiceCompanion = InvoiceSortOption.Companion;
                // getDataPairs takes this activity as context; each pair's second element is the
                // DataFormat the dialog lists.
                dataPairs = invoiceCompanion.getDataPairs(this);
                // getSelectedData turns the stored invoice sort option into the DataFormat that
                // the dialog receives as its current selection.
                selectedData = invoiceCompanion.getSelectedData(this, this.getViewModel().getInvoiceSortOption());
                // The capacity hint comes from collectionSizeOrDefault with 10 as its fallback; it
                // affects only allocation, not what the list holds.
                items = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(dataPairs, 10));

                // The loop body is empty because the add sits in the update clause and runs after
                // each next(). Three pairs give three items, each at the same position as its
                // pair.
                for (Iterator iterator = dataPairs.iterator(); iterator.hasNext(); items.add((DataFormat) ((DataPair) iterator.next()).second)) {
                }

                // SortCallback gets dataPairs rather than items, because items kept only each
                // pair's second element; the invoice case passes DEFAULT_MODE as its mode.
                callback = new SortCallback(this, dataPairs, DEFAULT_MODE);
                (new DataFormatPickerDialog(this, items, selectedData, R.string.text_invoice_sorting, false, callback)).show();
                return;
            // Same steps as the invoice case, using the estimate options and stored estimate
            // option, title text_estimate_sorting and mode 1.
            case ESTIMATE:
                EstimateSortOption.Companion estimateCompanion = EstimateSortOption.Companion;
                dataPairs = estimateCompanion.getDataPairs(this);
                selectedData = estimateCompanion.getSelectedData(this, this.getViewModel().getEstimateSortOption());
                items = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(dataPairs, 10));

                for (Iterator iterator = dataPairs.iterator(); iterator.hasNext(); items.add((DataFormat) ((DataPair) iterator.next()).second)) {
                }

                callback = new SortCallback(this, dataPairs, 1);
                (new DataFormatPickerDialog(this, items, selectedData, R.string.text_estimate_sorting, false, callback)).show();
                return;
            // Same steps using the expense options, title text_expense_sorting and mode 2; the
            // copy loop is written as a while loop here but fills items the same way.
            case EXPENSE:
                ExpenseSortOption.Companion expenseCompanion = ExpenseSortOption.Companion;
                dataPairs = expenseCompanion.getDataPairs(this);
                selectedData = expenseCompanion.getSelectedData(this, this.getViewModel().getExpenseSortOption());
                items = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(dataPairs, 10));
                Iterator expenseIterator = dataPairs.iterator();

                while (expenseIterator.hasNext()) {
                    items.add((DataFormat) ((DataPair) expenseIterator.next()).second);
                }

                callback = new SortCallback(this, dataPairs, 2);
                (new DataFormatPickerDialog(this, items, selectedData, R.string.text_expense_sorting, false, callback)).show();
                return;
            // Same steps using the delivery-note options, title text_dl_note_sorting and mode 3.
            case DELIVERY_NOTE:
                DeliveryNoteSortOption.Companion deliveryNoteCompanion = DeliveryNoteSortOption.Companion;
                dataPairs = deliveryNoteCompanion.getDataPairs(this);
                selectedData = deliveryNoteCompanion.getSelectedData(this, this.getViewModel().getDeliveryNoteSortOption());
                items = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(dataPairs, 10));

                for (Iterator iterator = dataPairs.iterator(); iterator.hasNext(); items.add((DataFormat) ((DataPair) iterator.next()).second)) {
                }

                callback = new SortCallback(this, dataPairs, 3);
                (new DataFormatPickerDialog(this, items, selectedData, R.string.text_dl_note_sorting, false, callback)).show();
                return;
            default:
                // The return after this call ends the method if fail() ever returns normally, so
                // no dialog is shown for an unlisted type.
                Unreachable.fail();
                return;
        }
    }

    /**
     * Builds the whole screen in a fixed order: inflate, bind every view, set the content and
     * toolbar, build option lists, restore states, attach listeners, then observe business events.
     * A required view missing from activity_settings skips all of that and ends in
     * ErrorUtils.fail.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Android requires onCreate to call through to super; doing it first lets BaseActivity
        // finish its own setup before this method reads any state.
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attachToRoot false, so the tree is not shown until
        // setContentView attaches it below.
        View root = this.getLayoutInflater().inflate(R.layout.activity_settings, null, false);
        // id always holds the ID being looked up. When a lookup returns null, the nested ifs fall
        // through with id still set, and the failure message at the end names that ID; for
        // example, a missing tvCurrency reports the resource name of R.id.tvCurrency.
        int id = R.id.cardAdvanceSettings;
        // Each cast assumes the layout declares that view with the matching widget type. A view of
        // the wrong type throws ClassCastException here instead of reaching the missing-view
        // message.
        LinearLayout cardAdvanceSettings = (LinearLayout) ViewUtils.findChildViewById(root, R.id.cardAdvanceSettings);
        if (cardAdvanceSettings != null) {
            id = R.id.cardAppLanguage;
            LinearLayout cardAppLanguage = (LinearLayout) ViewUtils.findChildViewById(root, R.id.cardAppLanguage);
            if (cardAppLanguage != null) {
                id = R.id.cardBusinessInfo;
                // cardBusinessInfo is the only MaterialCardView among the cards; the rest are
                // LinearLayout or TextView.
                MaterialCardView cardBusinessInfo = (MaterialCardView) ViewUtils.findChildViewById(root, R.id.cardBusinessInfo);
                if (cardBusinessInfo != null) {
                    id = R.id.cardChangeBusiness;
                    // Several cards, this one included, are plain TextViews; below they only
                    // receive click listeners, which any View accepts.
                    TextView cardChangeBusiness = (TextView) ViewUtils.findChildViewById(root, R.id.cardChangeBusiness);
                    if (cardChangeBusiness != null) {
                        id = R.id.cardCurrency;
                        LinearLayout cardCurrency = (LinearLayout) ViewUtils.findChildViewById(root, R.id.cardCurrency);
                        if (cardCurrency != null) {
                            id = R.id.cardDateFormat;
                            LinearLayout cardDateFormat = (LinearLayout) ViewUtils.findChildViewById(root, R.id.cardDateFormat);
                            if (cardDateFormat != null) {
                                id = R.id.cardDlNoteSorting;
                                LinearLayout cardDlNoteSorting = (LinearLayout) ViewUtils.findChildViewById(root, R.id.cardDlNoteSorting);
                                if (cardDlNoteSorting != null) {
                                    id = R.id.cardDueTerms;
                                    LinearLayout cardDueTerms = (LinearLayout) ViewUtils.findChildViewById(root, R.id.cardDueTerms);
                                    if (cardDueTerms != null) {
                                        id = R.id.cardEstimateSorting;
                                        LinearLayout cardEstimateSorting = (LinearLayout) ViewUtils.findChildViewById(root, R.id.cardEstimateSorting);
                                        if (cardEstimateSorting != null) {
                                            id = R.id.cardExpenseItem;
                                            TextView cardExpenseItem = (TextView) ViewUtils.findChildViewById(root, R.id.cardExpenseItem);
                                            if (cardExpenseItem != null) {
                                                id = R.id.cardExpenseSorting;
                                                LinearLayout cardExpenseSorting = (LinearLayout) ViewUtils.findChildViewById(root, R.id.cardExpenseSorting);
                                                if (cardExpenseSorting != null) {
                                                    id = R.id.cardInvoiceLanguage;
                                                    LinearLayout cardInvoiceLanguage = (LinearLayout) ViewUtils.findChildViewById(root, R.id.cardInvoiceLanguage);
                                                    if (cardInvoiceLanguage != null) {
                                                        id = R.id.cardInvoiceListStyle;
                                                        LinearLayout cardInvoiceListStyle = (LinearLayout) ViewUtils.findChildViewById(root, R.id.cardInvoiceListStyle);
                                                        if (cardInvoiceListStyle != null) {
                                                            id = R.id.cardInvoiceSorting;
                                                            LinearLayout cardInvoiceSorting = (LinearLayout) ViewUtils.findChildViewById(root, R.id.cardInvoiceSorting);
                                                            if (cardInvoiceSorting != null) {
                                                                id = R.id.cardItemTaxDiscDisplay;
                                                                LinearLayout cardItemTaxDiscDisplay = (LinearLayout) ViewUtils.findChildViewById(root, R.id.cardItemTaxDiscDisplay);
                                                                if (cardItemTaxDiscDisplay != null) {
                                                                    id = R.id.cardManageBusiness;
                                                                    // cardManageBusiness is looked up and must exist,
                                                                    // but it is not passed to SettingsBinding below.
                                                                    LinearLayout cardManageBusiness = (LinearLayout) ViewUtils.findChildViewById(root, R.id.cardManageBusiness);
                                                                    if (cardManageBusiness != null) {
                                                                        id = R.id.cardNote;
                                                                        TextView cardNote = (TextView) ViewUtils.findChildViewById(root, R.id.cardNote);
                                                                        if (cardNote != null) {
                                                                            id = R.id.cardNumberFormat;
                                                                            LinearLayout cardNumberFormat = (LinearLayout) ViewUtils.findChildViewById(root, R.id.cardNumberFormat);
                                                                            if (cardNumberFormat != null) {
                                                                                id = R.id.cardPaymentMethod;
                                                                                TextView cardPaymentMethod = (TextView) ViewUtils.findChildViewById(root, R.id.cardPaymentMethod);
                                                                                if (cardPaymentMethod != null) {
                                                                                    id = R.id.cardShowImageShare;
                                                                                    LinearLayout cardShowImageShare = (LinearLayout) ViewUtils.findChildViewById(root, R.id.cardShowImageShare);
                                                                                    if (cardShowImageShare != null) {
                                                                                        id = R.id.cardSignature;
                                                                                        TextView cardSignature = (TextView) ViewUtils.findChildViewById(root, R.id.cardSignature);
                                                                                        if (cardSignature != null) {
                                                                                            id = R.id.cardTax;
                                                                                            TextView cardTax = (TextView) ViewUtils.findChildViewById(root, R.id.cardTax);
                                                                                            if (cardTax != null) {
                                                                                                id = R.id.cardTermsConditions;
                                                                                                TextView cardTermsConditions = (TextView) ViewUtils.findChildViewById(root, R.id.cardTermsConditions);
                                                                                                if (cardTermsConditions != null) {
                                                                                                    id = R.id.cardVendor;
                                                                                                    TextView cardVendor = (TextView) ViewUtils.findChildViewById(root, R.id.cardVendor);
                                                                                                    if (cardVendor != null) {
                                                                                                        id = R.id.includeToolbar;
                                                                                                        // The included toolbar is fetched as a plain View
                                                                                                        // and then cast, so the root of that include must be
                                                                                                        // a MaterialToolbar or this line throws
                                                                                                        // ClassCastException.
                                                                                                        View includeToolbar = ViewUtils.findChildViewById(root, R.id.includeToolbar);
                                                                                                        if (includeToolbar != null) {
                                                                                                            MaterialToolbar toolbar = (MaterialToolbar) includeToolbar;
                                                                                                            // The toolbar is kept inside a TypedDelegate;
                                                                                                            // setupToolbar later reads it back through the
                                                                                                            // delegate field with a cast.
                                                                                                            TypedDelegate toolbarBinding = new TypedDelegate(14, toolbar);
                                                                                                            id = R.id.includedivChangeBusiness;
                                                                                                            View includedivChangeBusiness = ViewUtils.findChildViewById(root, R.id.includedivChangeBusiness);
                                                                                                            if (includedivChangeBusiness != null) {
                                                                                                                // The view found for includedivChangeBusiness is
                                                                                                                // wrapped as an Object without a cast, so any View
                                                                                                                // type is accepted here.
                                                                                                                WrapperCallback changeBusinessBinding = new WrapperCallback((Object) includedivChangeBusiness);
                                                                                                                id = R.id.ivBusinessLogo;
                                                                                                                ShapeableImageView ivBusinessLogo = (ShapeableImageView) ViewUtils.findChildViewById(root, R.id.ivBusinessLogo);
                                                                                                                if (ivBusinessLogo != null) {
                                                                                                                    id = R.id.switchApprovedStampOnEstimate;
                                                                                                                    // All switches are MaterialSwitch. Of the eleven,
                                                                                                                    // loadSettings sets the state of nine; it does not
                                                                                                                    // set switchApprovedStampOnEstimate or
                                                                                                                    // switchPaidStampOnInvoice.
                                                                                                                    MaterialSwitch switchApprovedStampOnEstimate = (MaterialSwitch) ViewUtils.findChildViewById(root, R.id.switchApprovedStampOnEstimate);
                                                                                                                    if (switchApprovedStampOnEstimate != null) {
                                                                                                                        id = R.id.switchArchiveNotice;
                                                                                                                        MaterialSwitch switchArchiveNotice = (MaterialSwitch) ViewUtils.findChildViewById(root, R.id.switchArchiveNotice);
                                                                                                                        if (switchArchiveNotice != null) {
                                                                                                                            id = R.id.switchAutoSaveInvoiceChanges;
                                                                                                                            MaterialSwitch switchAutoSaveInvoiceChanges = (MaterialSwitch) ViewUtils.findChildViewById(root, R.id.switchAutoSaveInvoiceChanges);
                                                                                                                            if (switchAutoSaveInvoiceChanges != null) {
                                                                                                                                id = R.id.switchContactImportOption;
                                                                                                                                MaterialSwitch switchContactImportOption = (MaterialSwitch) ViewUtils.findChildViewById(root, R.id.switchContactImportOption);
                                                                                                                                if (switchContactImportOption != null) {
                                                                                                                                    id = R.id.switchCsvItemImportOption;
                                                                                                                                    MaterialSwitch switchCsvItemImportOption = (MaterialSwitch) ViewUtils.findChildViewById(root, R.id.switchCsvItemImportOption);
                                                                                                                                    if (switchCsvItemImportOption != null) {
                                                                                                                                        id = R.id.switchIncludeAttachmentInPdf;
                                                                                                                                        MaterialSwitch switchIncludeAttachmentInPdf = (MaterialSwitch) ViewUtils.findChildViewById(root, R.id.switchIncludeAttachmentInPdf);
                                                                                                                                        if (switchIncludeAttachmentInPdf != null) {
                                                                                                                                            id = R.id.switchItemLineNumber;
                                                                                                                                            MaterialSwitch switchItemLineNumber = (MaterialSwitch) ViewUtils.findChildViewById(root, R.id.switchItemLineNumber);
                                                                                                                                            if (switchItemLineNumber != null) {
                                                                                                                                                id = R.id.switchPaidStampOnInvoice;
                                                                                                                                                MaterialSwitch switchPaidStampOnInvoice = (MaterialSwitch) ViewUtils.findChildViewById(root, R.id.switchPaidStampOnInvoice);
                                                                                                                                                if (switchPaidStampOnInvoice != null) {
                                                                                                                                                    id = R.id.switchPlaceSigntureBelowTotal;
                                                                                                                                                    MaterialSwitch switchPlaceSigntureBelowTotal = (MaterialSwitch) ViewUtils.findChildViewById(root, R.id.switchPlaceSigntureBelowTotal);
                                                                                                                                                    if (switchPlaceSigntureBelowTotal != null) {
                                                                                                                                                        id = R.id.switchShareAsImageOption;
                                                                                                                                                        MaterialSwitch switchShareAsImageOption = (MaterialSwitch) ViewUtils.findChildViewById(root, R.id.switchShareAsImageOption);
                                                                                                                                                        if (switchShareAsImageOption != null) {
                                                                                                                                                            id = R.id.switchShowLogoWatermark;
                                                                                                                                                            MaterialSwitch switchShowLogoWatermark = (MaterialSwitch) ViewUtils.findChildViewById(root, R.id.switchShowLogoWatermark);
                                                                                                                                                            if (switchShowLogoWatermark != null) {
                                                                                                                                                                id = R.id.tvAppLanguage;
                                                                                                                                                                // The TextViews from here to the end of the chain
                                                                                                                                                                // are the labels that loadSettings and the update
                                                                                                                                                                // methods write into.
                                                                                                                                                                TextView tvAppLanguage = (TextView) ViewUtils.findChildViewById(root, R.id.tvAppLanguage);
                                                                                                                                                                if (tvAppLanguage != null) {
                                                                                                                                                                    id = R.id.tvBusiness;
                                                                                                                                                                    TextView tvBusiness = (TextView) ViewUtils.findChildViewById(root, R.id.tvBusiness);
                                                                                                                                                                    if (tvBusiness != null) {
                                                                                                                                                                        id = R.id.tvBusinessName;
                                                                                                                                                                        TextView tvBusinessName = (TextView) ViewUtils.findChildViewById(root, R.id.tvBusinessName);
                                                                                                                                                                        if (tvBusinessName != null) {
                                                                                                                                                                            id = R.id.tvCurrency;
                                                                                                                                                                            TextView tvCurrency = (TextView) ViewUtils.findChildViewById(root, R.id.tvCurrency);
                                                                                                                                                                            if (tvCurrency != null) {
                                                                                                                                                                                id = R.id.tvDateFormat;
                                                                                                                                                                                TextView tvDateFormat = (TextView) ViewUtils.findChildViewById(root, R.id.tvDateFormat);
                                                                                                                                                                                if (tvDateFormat != null) {
                                                                                                                                                                                    id = R.id.tvDlNoteSorting;
                                                                                                                                                                                    TextView tvDlNoteSorting = (TextView) ViewUtils.findChildViewById(root, R.id.tvDlNoteSorting);
                                                                                                                                                                                    if (tvDlNoteSorting != null) {
                                                                                                                                                                                        id = R.id.tvDueTerms;
                                                                                                                                                                                        TextView tvDueTerms = (TextView) ViewUtils.findChildViewById(root, R.id.tvDueTerms);
                                                                                                                                                                                        if (tvDueTerms != null) {
                                                                                                                                                                                            id = R.id.tvEstimateSorting;
                                                                                                                                                                                            TextView tvEstimateSorting = (TextView) ViewUtils.findChildViewById(root, R.id.tvEstimateSorting);
                                                                                                                                                                                            if (tvEstimateSorting != null) {
                                                                                                                                                                                                id = R.id.tvExpenseSorting;
                                                                                                                                                                                                TextView tvExpenseSorting = (TextView) ViewUtils.findChildViewById(root, R.id.tvExpenseSorting);
                                                                                                                                                                                                if (tvExpenseSorting != null) {
                                                                                                                                                                                                    id = R.id.tvImageShareDesc;
                                                                                                                                                                                                    TextView tvImageShareDesc = (TextView) ViewUtils.findChildViewById(root, R.id.tvImageShareDesc);
                                                                                                                                                                                                    if (tvImageShareDesc != null) {
                                                                                                                                                                                                        id = R.id.tvInvoiceLanguage;
                                                                                                                                                                                                        TextView tvInvoiceLanguage = (TextView) ViewUtils.findChildViewById(root, R.id.tvInvoiceLanguage);
                                                                                                                                                                                                        if (tvInvoiceLanguage != null) {
                                                                                                                                                                                                            id = R.id.tvInvoiceSorting;
                                                                                                                                                                                                            TextView tvInvoiceSorting = (TextView) ViewUtils.findChildViewById(root, R.id.tvInvoiceSorting);
                                                                                                                                                                                                            if (tvInvoiceSorting != null) {
                                                                                                                                                                                                                id = R.id.tvItemTaxDiscDisplay;
                                                                                                                                                                                                                TextView tvItemTaxDiscDisplay = (TextView) ViewUtils.findChildViewById(root, R.id.tvItemTaxDiscDisplay);
                                                                                                                                                                                                                if (tvItemTaxDiscDisplay != null) {
                                                                                                                                                                                                                    id = R.id.tvNumberFormat;
                                                                                                                                                                                                                    TextView tvNumberFormat = (TextView) ViewUtils.findChildViewById(root, R.id.tvNumberFormat);
                                                                                                                                                                                                                    if (tvNumberFormat != null) {
                                                                                                                                                                                                                        // SettingsBinding receives every found view in a
                                                                                                                                                                                                                        // fixed order, and the root cast means
                                                                                                                                                                                                                        // activity_settings must have a LinearLayout as its
                                                                                                                                                                                                                        // root view. Adding a view means adding its lookup
                                                                                                                                                                                                                        // to this chain and its argument here in the order
                                                                                                                                                                                                                        // SettingsBinding expects.
                                                                                                                                                                                                                        this.binding = new SettingsBinding(
                                                                                                                                                                                                                                (LinearLayout) root, cardAdvanceSettings, cardAppLanguage, cardBusinessInfo, cardChangeBusiness, cardCurrency, cardDateFormat,
                                                                                                                                                                                                                                cardDlNoteSorting, cardDueTerms, cardEstimateSorting, cardExpenseItem, cardExpenseSorting, cardInvoiceLanguage,
                                                                                                                                                                                                                                cardInvoiceListStyle, cardInvoiceSorting, cardItemTaxDiscDisplay, cardNote, cardNumberFormat, cardPaymentMethod,
                                                                                                                                                                                                                                cardShowImageShare, cardSignature, cardTax, cardTermsConditions, cardVendor, toolbarBinding, changeBusinessBinding,
                                                                                                                                                                                                                                ivBusinessLogo, switchApprovedStampOnEstimate, switchArchiveNotice, switchAutoSaveInvoiceChanges,
                                                                                                                                                                                                                                switchContactImportOption, switchCsvItemImportOption, switchIncludeAttachmentInPdf, switchItemLineNumber,
                                                                                                                                                                                                                                switchPaidStampOnInvoice, switchPlaceSigntureBelowTotal, switchShareAsImageOption, switchShowLogoWatermark,
                                                                                                                                                                                                                                tvAppLanguage, tvBusiness, tvBusinessName, tvCurrency, tvDateFormat, tvDlNoteSorting, tvDueTerms,
                                                                                                                                                                                                                                tvEstimateSorting, tvExpenseSorting, tvImageShareDesc, tvInvoiceLanguage, tvInvoiceSorting,
                                                                                                                                                                                                                                tvItemTaxDiscDisplay, tvNumberFormat);
                                                                                                                                                                                                                        // binding was assigned on the line above, so this
                                                                                                                                                                                                                        // check always passes here; it keeps every read of
                                                                                                                                                                                                                        // binding in the same shape.
                                                                                                                                                                                                                        SettingsBinding settingsBinding = this.binding;
                                                                                                                                                                                                                        if (settingsBinding == null) {
                                                                                                                                                                                                                            NullChecks.throwUninitialized("binding");
                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                        }

                                                                                                                                                                                                                        // The bound root, inflated without a parent, becomes
                                                                                                                                                                                                                        // the activity's whole content.
                                                                                                                                                                                                                        this.setContentView((View) settingsBinding.root);
                                                                                                                                                                                                                        settingsBinding = this.binding;
                                                                                                                                                                                                                        if (settingsBinding == null) {
                                                                                                                                                                                                                            NullChecks.throwUninitialized("binding");
                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                        }

                                                                                                                                                                                                                        // The toolbar is taken back out of the TypedDelegate
                                                                                                                                                                                                                        // and given the action_settings title; the true flag
                                                                                                                                                                                                                        // is passed to setupToolbar as it stands.
                                                                                                                                                                                                                        this.setupToolbar((MaterialToolbar) ((TypedDelegate) settingsBinding.includeToolbar).delegate, this.getString(R.string.action_settings), true);

                                                                                                                                                                                                                        // The view model's Application is passed as context,
                                                                                                                                                                                                                        // so building the options needs no activity context.
                                                                                                                                                                                                                        Application application = this.getSettingsViewModel().getApplication();
                                                                                                                                                                                                                        LinkedHashMap options = InvoiceSamples.buildDueTermsOptions(application);
                                                                                                                                                                                                                        // The removal touches only this local map;
                                                                                                                                                                                                                        // dueDaysMap below comes from a second, separate
                                                                                                                                                                                                                        // call and still holds a -2 key if the builder adds
                                                                                                                                                                                                                        // one.
                                                                                                                                                                                                                        options.remove(Integer.valueOf(-2));
                                                                                                                                                                                                                        List pairs;
                                                                                                                                                                                                                        // These branches turn the map into a list of
                                                                                                                                                                                                                        // DataPairs in iteration order: no entries give
                                                                                                                                                                                                                        // EmptyLists.EMPTY, one entry gives a single-element
                                                                                                                                                                                                                        // list from ListFactory.listOf, and more give an
                                                                                                                                                                                                                        // ArrayList sized to the map. For example, entries 0
                                                                                                                                                                                                                        // to "a" and 7 to "b" become the pairs (0, "a") and
                                                                                                                                                                                                                        // (7, "b").
                                                                                                                                                                                                                        if (options.size() != 0) {
                                                                                                                                                                                                                            Iterator iterator = options.entrySet().iterator();
                                                                                                                                                                                                                            if (iterator.hasNext()) {
                                                                                                                                                                                                                                Map.Entry first = (Map.Entry) iterator.next();
                                                                                                                                                                                                                                if (!iterator.hasNext()) {
                                                                                                                                                                                                                                    pairs = ListFactory.listOf(new DataPair(first.getKey(), first.getValue()));
                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                    ArrayList pairList = new ArrayList<>(options.size());
                                                                                                                                                                                                                                    pairList.add(new DataPair(first.getKey(), first.getValue()));
                                                                                                                                                                                                                                    // A do-while fits here because the check just above
                                                                                                                                                                                                                                    // has already shown that a second entry exists.
                                                                                                                                                                                                                                    do {
                                                                                                                                                                                                                                        Map.Entry next = (Map.Entry) iterator.next();
                                                                                                                                                                                                                                        pairList.add(new DataPair(next.getKey(), next.getValue()));
                                                                                                                                                                                                                                    } while (iterator.hasNext());
                                                                                                                                                                                                                                    pairs = pairList;
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                pairs = EmptyLists.EMPTY;
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                            pairs = EmptyLists.EMPTY;
                                                                                                                                                                                                                        }

                                                                                                                                                                                                                        this.appLanguages = pairs;
                                                                                                                                                                                                                        application = this.getSettingsViewModel().getApplication();
                                                                                                                                                                                                                        // dueDaysMap must be set before updateDueTerms can
                                                                                                                                                                                                                        // show anything; onCreate builds it here but does
                                                                                                                                                                                                                        // not call updateDueTerms itself.
                                                                                                                                                                                                                        this.dueDaysMap = InvoiceSamples.buildDueTermsOptions(application);
                                                                                                                                                                                                                        this.getSettingsViewModel();
                                                                                                                                                                                                                        String[] datePatterns = DatePickerDialogs.dateFormatPatterns;
                                                                                                                                                                                                                        // dateFormatPatterns must hold at least six entries,
                                                                                                                                                                                                                        // since the loop below indexes 0 to 5 without
                                                                                                                                                                                                                        // checking the array length; entries after the sixth
                                                                                                                                                                                                                        // are never offered.
                                                                                                                                                                                                                        ArrayList dateList = new ArrayList<>();
                                                                                                                                                                                                                        // Sample date: 31 December of the current year
                                                                                                                                                                                                                        Calendar calendar = Calendar.getInstance();
                                                                                                                                                                                                                        // The six-argument set leaves MILLISECOND at its
                                                                                                                                                                                                                        // current value. Field 1 is Calendar.YEAR, and
                                                                                                                                                                                                                        // months count from zero, so 11 selects the last
                                                                                                                                                                                                                        // month.
                                                                                                                                                                                                                        calendar.set(calendar.get(1), 11, 31, 0, 0, 0);

                                                                                                                                                                                                                        for (int index = 0; index < 6; index++) {
                                                                                                                                                                                                                            String pattern = datePatterns[index];
                                                                                                                                                                                                                            // Every pattern formats the same timestamp, so the
                                                                                                                                                                                                                            // six samples differ only in format; the pattern
                                                                                                                                                                                                                            // string is kept alongside its sample.
                                                                                                                                                                                                                            dateList.add(new DataFormat(pattern, ViewUtils.formatDate(pattern, calendar.getTimeInMillis()), null, 4, null));
                                                                                                                                                                                                                        }

                                                                                                                                                                                                                        this.dateFormats = dateList;
                                                                                                                                                                                                                        this.getSettingsViewModel();
                                                                                                                                                                                                                        String[] numberPatterns = DatePickerDialogs.numberFormatPatterns;
                                                                                                                                                                                                                        ArrayList numberList = new ArrayList<>();
                                                                                                                                                                                                                        // Built from a string, the BigDecimal is exactly
                                                                                                                                                                                                                        // 1000000, so the samples involve no floating-point
                                                                                                                                                                                                                        // rounding.
                                                                                                                                                                                                                        BigDecimal amount = new BigDecimal("1000000");

                                                                                                                                                                                                                        // As with dates, numberFormatPatterns must hold at
                                                                                                                                                                                                                        // least six patterns because indexes 0 to 5 are read
                                                                                                                                                                                                                        // without a length check.
                                                                                                                                                                                                                        for (int index = 0; index < 6; index++) {
                                                                                                                                                                                                                            String pattern = numberPatterns[index];
                                                                                                                                                                                                                            // formatAmount receives the loop index as well as
                                                                                                                                                                                                                            // the pattern, so a pattern's position in
                                                                                                                                                                                                                            // numberFormatPatterns matters, not only its text.
                                                                                                                                                                                                                            String sample = ExportUtils.formatAmount(index, pattern, amount);
                                                                                                                                                                                                                            numberList.add(new DataFormat(pattern, sample, null, 4, null));
                                                                                                                                                                                                                        }

                                                                                                                                                                                                                        this.numberFormats = numberList;
                                                                                                                                                                                                                        // Runs after binding and the option lists exist.
                                                                                                                                                                                                                        // Moving it below the listener setup would make
                                                                                                                                                                                                                        // every restored switch state that differs from the
                                                                                                                                                                                                                        // layout fire its toggle listener as if the user had
                                                                                                                                                                                                                        // changed it.
                                                                                                                                                                                                                        this.loadSettings();
                                                                                                                                                                                                                        settingsBinding = this.binding;
                                                                                                                                                                                                                        if (settingsBinding == null) {
                                                                                                                                                                                                                            NullChecks.throwUninitialized("binding");
                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                        }

                                                                                                                                                                                                                        // Click listeners: each card gets a
                                                                                                                                                                                                                        // SettingsClickListener built with this activity and
                                                                                                                                                                                                                        // its own integer, and across the cards the integers
                                                                                                                                                                                                                        // 0 to 22 each appear exactly once. The listeners
                                                                                                                                                                                                                        // are told apart only by that integer, so swapping
                                                                                                                                                                                                                        // two numbers swaps what the two cards trigger.
                                                                                                                                                                                                                        settingsBinding.cardBusinessInfo.setOnClickListener(new SettingsClickListener(this, 0));
                                                                                                                                                                                                                        settingsBinding = this.binding;
                                                                                                                                                                                                                        if (settingsBinding == null) {
                                                                                                                                                                                                                            NullChecks.throwUninitialized("binding");
                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                        }

                                                                                                                                                                                                                        settingsBinding.cardChangeBusiness.setOnClickListener(new SettingsClickListener(this, 1));
                                                                                                                                                                                                                        settingsBinding = this.binding;
                                                                                                                                                                                                                        if (settingsBinding == null) {
                                                                                                                                                                                                                            NullChecks.throwUninitialized("binding");
                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                        }

                                                                                                                                                                                                                        // cardTax takes 11, and the next cards take 16 to 22
                                                                                                                                                                                                                        // in order; the numbers are not assigned in
                                                                                                                                                                                                                        // attachment order.
                                                                                                                                                                                                                        settingsBinding.cardTax.setOnClickListener(new SettingsClickListener(this, 11));
                                                                                                                                                                                                                        settingsBinding = this.binding;
                                                                                                                                                                                                                        if (settingsBinding == null) {
                                                                                                                                                                                                                            NullChecks.throwUninitialized("binding");
                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                        }

                                                                                                                                                                                                                        settingsBinding.cardTermsConditions.setOnClickListener(new SettingsClickListener(this, 16));
                                                                                                                                                                                                                        settingsBinding = this.binding;
                                                                                                                                                                                                                        if (settingsBinding == null) {
                                                                                                                                                                                                                            NullChecks.throwUninitialized("binding");
                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                        }

                                                                                                                                                                                                                        // The explicit View.OnClickListener casts on this
                                                                                                                                                                                                                        // and later lines are upcasts with no effect on
                                                                                                                                                                                                                        // behavior, since the earlier lines pass the same
                                                                                                                                                                                                                        // type without a cast.
                                                                                                                                                                                                                        settingsBinding.cardPaymentMethod.setOnClickListener((View.OnClickListener) (new SettingsClickListener(this, 17)));
                                                                                                                                                                                                                        settingsBinding = this.binding;
                                                                                                                                                                                                                        if (settingsBinding == null) {
                                                                                                                                                                                                                            NullChecks.throwUninitialized("binding");
                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                        }

                                                                                                                                                                                                                        settingsBinding.cardSignature.setOnClickListener((View.OnClickListener) (new SettingsClickListener(this, 18)));
                                                                                                                                                                                                                        settingsBinding = this.binding;
                                                                                                                                                                                                                        if (settingsBinding == null) {
                                                                                                                                                                                                                            NullChecks.throwUninitialized("binding");
                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                        }

                                                                                                                                                                                                                        settingsBinding.cardNote.setOnClickListener((View.OnClickListener) (new SettingsClickListener(this, 19)));
                                                                                                                                                                                                                        settingsBinding = this.binding;
                                                                                                                                                                                                                        if (settingsBinding == null) {
                                                                                                                                                                                                                            NullChecks.throwUninitialized("binding");
                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                        }

                                                                                                                                                                                                                        settingsBinding.cardExpenseItem.setOnClickListener((View.OnClickListener) (new SettingsClickListener(this, 20)));
                                                                                                                                                                                                                        settingsBinding = this.binding;
                                                                                                                                                                                                                        if (settingsBinding == null) {
                                                                                                                                                                                                                            NullChecks.throwUninitialized("binding");
                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                        }

                                                                                                                                                                                                                        settingsBinding.cardVendor.setOnClickListener((View.OnClickListener) (new SettingsClickListener(this, 21)));
                                                                                                                                                                                                                        settingsBinding = this.binding;
                                                                                                                                                                                                                        if (settingsBinding == null) {
                                                                                                                                                                                                                            NullChecks.throwUninitialized("binding");
                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                        }

                                                                                                                                                                                                                        // cardAdvanceSettings takes 22, the highest
                                                                                                                                                                                                                        // click-listener number used.
                                                                                                                                                                                                                        settingsBinding.cardAdvanceSettings.setOnClickListener((View.OnClickListener) (new SettingsClickListener(this, 22)));
                                                                                                                                                                                                                        settingsBinding = this.binding;
                                                                                                                                                                                                                        if (settingsBinding == null) {
                                                                                                                                                                                                                            NullChecks.throwUninitialized("binding");
                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                        }

                                                                                                                                                                                                                        // Toggle listeners: each of the eleven switches gets
                                                                                                                                                                                                                        // a SettingsToggleListener with its own integer, and
                                                                                                                                                                                                                        // 0 to 10 each appear exactly once.
                                                                                                                                                                                                                        // switchIncludeAttachmentInPdf takes 0 and
                                                                                                                                                                                                                        // switchShareAsImageOption 1 even though both are
                                                                                                                                                                                                                        // attached last.
                                                                                                                                                                                                                        settingsBinding.switchPaidStampOnInvoice.setOnCheckedChangeListener(new SettingsToggleListener(this, 2));
                                                                                                                                                                                                                        settingsBinding = this.binding;
                                                                                                                                                                                                                        if (settingsBinding == null) {
                                                                                                                                                                                                                            NullChecks.throwUninitialized("binding");
                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                        }

                                                                                                                                                                                                                        settingsBinding.switchApprovedStampOnEstimate.setOnCheckedChangeListener(new SettingsToggleListener(this, 3));
                                                                                                                                                                                                                        settingsBinding = this.binding;
                                                                                                                                                                                                                        if (settingsBinding == null) {
                                                                                                                                                                                                                            NullChecks.throwUninitialized("binding");
                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                        }

                                                                                                                                                                                                                        settingsBinding.switchShowLogoWatermark.setOnCheckedChangeListener(new SettingsToggleListener(this, 4));
                                                                                                                                                                                                                        settingsBinding = this.binding;
                                                                                                                                                                                                                        if (settingsBinding == null) {
                                                                                                                                                                                                                            NullChecks.throwUninitialized("binding");
                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                        }

                                                                                                                                                                                                                        settingsBinding.switchPlaceSigntureBelowTotal.setOnCheckedChangeListener(new SettingsToggleListener(this, 5));
                                                                                                                                                                                                                        settingsBinding = this.binding;
                                                                                                                                                                                                                        if (settingsBinding == null) {
                                                                                                                                                                                                                            NullChecks.throwUninitialized("binding");
                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                        }

                                                                                                                                                                                                                        settingsBinding.switchAutoSaveInvoiceChanges.setOnCheckedChangeListener(new SettingsToggleListener(this, 6));
                                                                                                                                                                                                                        settingsBinding = this.binding;
                                                                                                                                                                                                                        if (settingsBinding == null) {
                                                                                                                                                                                                                            NullChecks.throwUninitialized("binding");
                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                        }

                                                                                                                                                                                                                        settingsBinding.switchItemLineNumber.setOnCheckedChangeListener(new SettingsToggleListener(this, 7));
                                                                                                                                                                                                                        settingsBinding = this.binding;
                                                                                                                                                                                                                        if (settingsBinding == null) {
                                                                                                                                                                                                                            NullChecks.throwUninitialized("binding");
                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                        }

                                                                                                                                                                                                                        settingsBinding.switchArchiveNotice.setOnCheckedChangeListener(new SettingsToggleListener(this, 8));
                                                                                                                                                                                                                        settingsBinding = this.binding;
                                                                                                                                                                                                                        if (settingsBinding == null) {
                                                                                                                                                                                                                            NullChecks.throwUninitialized("binding");
                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                        }

                                                                                                                                                                                                                        settingsBinding.switchContactImportOption.setOnCheckedChangeListener(new SettingsToggleListener(this, 9));
                                                                                                                                                                                                                        settingsBinding = this.binding;
                                                                                                                                                                                                                        if (settingsBinding == null) {
                                                                                                                                                                                                                            NullChecks.throwUninitialized("binding");
                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                        }

                                                                                                                                                                                                                        settingsBinding.switchCsvItemImportOption.setOnCheckedChangeListener(new SettingsToggleListener(this, 10));
                                                                                                                                                                                                                        settingsBinding = this.binding;
                                                                                                                                                                                                                        if (settingsBinding == null) {
                                                                                                                                                                                                                            NullChecks.throwUninitialized("binding");
                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                        }

                                                                                                                                                                                                                        // The PDF attachment switch takes toggle number 0;
                                                                                                                                                                                                                        // loadSettings sets its state from the preferences
                                                                                                                                                                                                                        // object before this listener exists.
                                                                                                                                                                                                                        settingsBinding.switchIncludeAttachmentInPdf.setOnCheckedChangeListener(new SettingsToggleListener(this, 0));
                                                                                                                                                                                                                        settingsBinding = this.binding;
                                                                                                                                                                                                                        if (settingsBinding == null) {
                                                                                                                                                                                                                            NullChecks.throwUninitialized("binding");
                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                        }

                                                                                                                                                                                                                        // This toggle listener and the cardShowImageShare
                                                                                                                                                                                                                        // click listener attached next are separate: one
                                                                                                                                                                                                                        // reacts to checked changes of the switch, the other
                                                                                                                                                                                                                        // to clicks on the card view.
                                                                                                                                                                                                                        settingsBinding.switchShareAsImageOption.setOnCheckedChangeListener(new SettingsToggleListener(this, 1));
                                                                                                                                                                                                                        settingsBinding = this.binding;
                                                                                                                                                                                                                        if (settingsBinding == null) {
                                                                                                                                                                                                                            NullChecks.throwUninitialized("binding");
                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                        }

                                                                                                                                                                                                                        settingsBinding.cardShowImageShare.setOnClickListener((View.OnClickListener) (new SettingsClickListener(this, 2)));
                                                                                                                                                                                                                        settingsBinding = this.binding;
                                                                                                                                                                                                                        if (settingsBinding == null) {
                                                                                                                                                                                                                            NullChecks.throwUninitialized("binding");
                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                        }

                                                                                                                                                                                                                        // Sorting cards take numbers 3 to 6, for invoice,
                                                                                                                                                                                                                        // estimate, expense and delivery-note sorting in
                                                                                                                                                                                                                        // that order of attachment.
                                                                                                                                                                                                                        settingsBinding.cardInvoiceSorting.setOnClickListener((View.OnClickListener) (new SettingsClickListener(this, 3)));
                                                                                                                                                                                                                        settingsBinding = this.binding;
                                                                                                                                                                                                                        if (settingsBinding == null) {
                                                                                                                                                                                                                            NullChecks.throwUninitialized("binding");
                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                        }

                                                                                                                                                                                                                        settingsBinding.cardEstimateSorting.setOnClickListener((View.OnClickListener) (new SettingsClickListener(this, 4)));
                                                                                                                                                                                                                        settingsBinding = this.binding;
                                                                                                                                                                                                                        if (settingsBinding == null) {
                                                                                                                                                                                                                            NullChecks.throwUninitialized("binding");
                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                        }

                                                                                                                                                                                                                        settingsBinding.cardExpenseSorting.setOnClickListener((View.OnClickListener) (new SettingsClickListener(this, 5)));
                                                                                                                                                                                                                        settingsBinding = this.binding;
                                                                                                                                                                                                                        if (settingsBinding == null) {
                                                                                                                                                                                                                            NullChecks.throwUninitialized("binding");
                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                        }

                                                                                                                                                                                                                        settingsBinding.cardDlNoteSorting.setOnClickListener((View.OnClickListener) (new SettingsClickListener(this, 6)));
                                                                                                                                                                                                                        settingsBinding = this.binding;
                                                                                                                                                                                                                        if (settingsBinding == null) {
                                                                                                                                                                                                                            NullChecks.throwUninitialized("binding");
                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                        }

                                                                                                                                                                                                                        // cardDueTerms takes 7; dueDaysMap and dueDaysChoice
                                                                                                                                                                                                                        // are the due-term data this activity keeps for it.
                                                                                                                                                                                                                        settingsBinding.cardDueTerms.setOnClickListener((View.OnClickListener) (new SettingsClickListener(this, 7)));
                                                                                                                                                                                                                        settingsBinding = this.binding;
                                                                                                                                                                                                                        if (settingsBinding == null) {
                                                                                                                                                                                                                            NullChecks.throwUninitialized("binding");
                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                        }

                                                                                                                                                                                                                        settingsBinding.cardInvoiceLanguage.setOnClickListener((View.OnClickListener) (new SettingsClickListener(this, 8)));
                                                                                                                                                                                                                        settingsBinding = this.binding;
                                                                                                                                                                                                                        if (settingsBinding == null) {
                                                                                                                                                                                                                            NullChecks.throwUninitialized("binding");
                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                        }

                                                                                                                                                                                                                        // cardCurrency takes 9; tvCurrency is written only
                                                                                                                                                                                                                        // by updateCurrencyText, which reads the business
                                                                                                                                                                                                                        // field.
                                                                                                                                                                                                                        settingsBinding.cardCurrency.setOnClickListener((View.OnClickListener) (new SettingsClickListener(this, 9)));
                                                                                                                                                                                                                        settingsBinding = this.binding;
                                                                                                                                                                                                                        if (settingsBinding == null) {
                                                                                                                                                                                                                            NullChecks.throwUninitialized("binding");
                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                        }

                                                                                                                                                                                                                        // cardDateFormat takes 10 and cardNumberFormat,
                                                                                                                                                                                                                        // next, takes 12; dateFormats and numberFormats
                                                                                                                                                                                                                        // built above are the sample lists kept for them.
                                                                                                                                                                                                                        settingsBinding.cardDateFormat.setOnClickListener((View.OnClickListener) (new SettingsClickListener(this, 10)));
                                                                                                                                                                                                                        settingsBinding = this.binding;
                                                                                                                                                                                                                        if (settingsBinding == null) {
                                                                                                                                                                                                                            NullChecks.throwUninitialized("binding");
                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                        }

                                                                                                                                                                                                                        settingsBinding.cardNumberFormat.setOnClickListener((View.OnClickListener) (new SettingsClickListener(this, 12)));
                                                                                                                                                                                                                        settingsBinding = this.binding;
                                                                                                                                                                                                                        if (settingsBinding == null) {
                                                                                                                                                                                                                            NullChecks.throwUninitialized("binding");
                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                        }

                                                                                                                                                                                                                        settingsBinding.cardInvoiceListStyle.setOnClickListener((View.OnClickListener) (new SettingsClickListener(this, 13)));
                                                                                                                                                                                                                        settingsBinding = this.binding;
                                                                                                                                                                                                                        if (settingsBinding == null) {
                                                                                                                                                                                                                            NullChecks.throwUninitialized("binding");
                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                        }

                                                                                                                                                                                                                        // cardAppLanguage takes 14; tvAppLanguage is written
                                                                                                                                                                                                                        // only through setAppLanguageText, which
                                                                                                                                                                                                                        // updateAppLanguage also calls.
                                                                                                                                                                                                                        settingsBinding.cardAppLanguage.setOnClickListener((View.OnClickListener) (new SettingsClickListener(this, 14)));
                                                                                                                                                                                                                        settingsBinding = this.binding;
                                                                                                                                                                                                                        if (settingsBinding == null) {
                                                                                                                                                                                                                            NullChecks.throwUninitialized("binding");
                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                        }

                                                                                                                                                                                                                        // cardItemTaxDiscDisplay takes 15; loadSettings
                                                                                                                                                                                                                        // fills tvItemTaxDiscDisplay from the stored mode.
                                                                                                                                                                                                                        settingsBinding.cardItemTaxDiscDisplay.setOnClickListener((View.OnClickListener) (new SettingsClickListener(this, 15)));
                                                                                                                                                                                                                        // Business events are observed last, after every
                                                                                                                                                                                                                        // view and listener exists, so any work
                                                                                                                                                                                                                        // SettingsActionHandler 0 does on views finds them
                                                                                                                                                                                                                        // bound.
                                                                                                                                                                                                                        LiveEvent businessEvents = this.getBusinessViewModel().events;
                                                                                                                                                                                                                        SettingsActionHandler businessHandler = new SettingsActionHandler(this, 0);
                                                                                                                                                                                                                        businessEvents.observe(this, new ActionConsumer(24, businessHandler));
                                                                                                                                                                                                                        // Normal exit: this return skips the failure call
                                                                                                                                                                                                                        // that every missing view falls through to.
                                                                                                                                                                                                                        return;
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            } else {
                                                                                                                // Only sets id to includedivChangeBusiness, the ID
                                                                                                                // whose lookup just returned null, before falling
                                                                                                                // through to the failure call.
                                                                                                                id = R.id.includedivChangeBusiness;
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a required view is missing. getResourceName turns the remembered id
        // into a name of the form package:type/entry, and ErrorUtils.fail receives the full
        // message.
        ErrorUtils.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
