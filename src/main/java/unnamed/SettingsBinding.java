/*
 * Holds the settings screen's views, all passed in and assigned once in the constructor, with no
 * inflation and no logic beyond getRoot. Thirteen of its fields are second references to views
 * already held under their own names; they are set in the constructor's last lines, so either name
 * reaches the same object. The view types differ by row: some rows are LinearLayout cards with a
 * separate tv label, others are single TextViews, and the toggles are MaterialSwitch.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * Binding of activity_settings, built inline by SettingsActivity. includeToolbar is the wrapped
 * toolbar (TypedDelegate of kind 14) and removeLogoSection the wrapper of the divider include under
 * the change-business row (WrapperCallback). The settings handler reads some views under a second
 * name: approvedStampSwitch, paidStampSwitch, businessNameText, editInfoText (tvBusiness), logoImage,
 * logoContainer (the change-business row), dateFormatText, currencyFormatText (number format), and the
 * sort labels as currencyText (invoices), dueTermsText (estimates), paymentMethodText (delivery notes),
 * noteText (expenses), roundOffText (item tax and discount display).
 */
public class SettingsBinding {
    public final LinearLayout root;
    /**
     * Most LinearLayout cards from here down have a tv label field with the same suffix, as
     * cardCurrency has tvCurrency. The exceptions are cardAdvanceSettings and
     * cardInvoiceListStyle, which have none, and cardShowImageShare, which is paired with
     * tvImageShareDesc.
     */
    public final LinearLayout cardAdvanceSettings;
    public final LinearLayout cardAppLanguage;
    /**
     * The only MaterialCardView among the rows.
     */
    public final MaterialCardView cardBusinessInfo;
    /**
     * The TextView-typed cards (this one, cardExpenseItem, cardNote, cardPaymentMethod,
     * cardSignature, cardTax, cardTermsConditions and cardVendor) have no tv field paired with
     * them.
     */
    public final TextView cardChangeBusiness;
    public final LinearLayout cardCurrency;
    public final LinearLayout cardDateFormat;
    public final LinearLayout cardDlNoteSorting;
    public final LinearLayout cardDueTerms;
    public final LinearLayout cardEstimateSorting;
    public final TextView cardExpenseItem;
    public final LinearLayout cardExpenseSorting;
    public final LinearLayout cardInvoiceLanguage;
    public final LinearLayout cardInvoiceListStyle;
    public final LinearLayout cardInvoiceSorting;
    public final LinearLayout cardItemTaxDiscDisplay;
    public final TextView cardNote;
    public final LinearLayout cardNumberFormat;
    public final TextView cardPaymentMethod;
    public final LinearLayout cardShowImageShare;
    public final TextView cardSignature;
    public final TextView cardTax;
    public final TextView cardTermsConditions;
    public final TextView cardVendor;
    /**
     * Typed Object, so readers must cast it to the wrapper type before use; a wrong cast fails
     * only at run time.
     */
    public final Object includeToolbar;
    /**
     * The logo image itself is ivBusinessLogo; this field is held as Object and needs a cast
     * before use.
     */
    public final Object removeLogoSection;
    public final ShapeableImageView ivBusinessLogo;
    /**
     * Eleven switches follow; only this one and switchPaidStampOnInvoice also have alias fields
     * below.
     */
    public final MaterialSwitch switchApprovedStampOnEstimate;
    public final MaterialSwitch switchArchiveNotice;
    public final MaterialSwitch switchAutoSaveInvoiceChanges;
    public final MaterialSwitch switchContactImportOption;
    public final MaterialSwitch switchCsvItemImportOption;
    public final MaterialSwitch switchIncludeAttachmentInPdf;
    public final MaterialSwitch switchItemLineNumber;
    public final MaterialSwitch switchPaidStampOnInvoice;
    public final MaterialSwitch switchPlaceSigntureBelowTotal;
    public final MaterialSwitch switchShareAsImageOption;
    public final MaterialSwitch switchShowLogoWatermark;
    public final TextView tvAppLanguage;
    /**
     * Not the business name label; that is tvBusinessName.
     */
    public final TextView tvBusiness;
    public final TextView tvBusinessName;
    /**
     * tvCurrency has no alias: currencyText below is a different view, the invoice sorting label.
     */
    public final TextView tvCurrency;
    public final TextView tvDateFormat;
    public final TextView tvDlNoteSorting;
    public final TextView tvDueTerms;
    public final TextView tvEstimateSorting;
    public final TextView tvExpenseSorting;
    /**
     * Label of cardShowImageShare; its name doesn't follow the card's.
     */
    public final TextView tvImageShareDesc;
    public final TextView tvInvoiceLanguage;
    public final TextView tvInvoiceSorting;
    public final TextView tvItemTaxDiscDisplay;
    public final TextView tvNumberFormat;
    /**
     * Start of the alias fields. Each is assigned from a constructor parameter that already fills
     * another field, so both names point at one view. Trust the assignments at the end of the
     * constructor over the alias names.
     */
    public final MaterialSwitch approvedStampSwitch;
    public final MaterialSwitch paidStampSwitch;
    public final TextView businessNameText;
    public final TextView editInfoText;
    public final ShapeableImageView logoImage;
    /**
     * Typed TextView, matching cardChangeBusiness, not a layout.
     */
    public final TextView logoContainer;
    public final TextView dateFormatText;
    /**
     * Holds tvNumberFormat, so number format text appears here; it is not tied to tvCurrency.
     */
    public final TextView currencyFormatText;
    public final TextView currencyText;
    public final TextView dueTermsText;
    /**
     * Unrelated to cardPaymentMethod.
     */
    public final TextView paymentMethodText;
    /**
     * Unrelated to cardNote; it is the same TextView as tvExpenseSorting.
     */
    public final TextView noteText;
    public final TextView roundOffText;

    /**
     * Takes the 52 views positionally, in field order. Long runs of parameters share a type
     * (TextView, LinearLayout, MaterialSwitch), so two swapped arguments still compile and show up
     * only as wrong rows on screen. Add a new view as both a parameter and a field at the matching
     * position.
     */
    public SettingsBinding(LinearLayout root, LinearLayout cardAdvanceSettings, LinearLayout cardAppLanguage, MaterialCardView cardBusinessInfo, TextView cardChangeBusiness, LinearLayout cardCurrency, LinearLayout cardDateFormat, LinearLayout cardDlNoteSorting, LinearLayout cardDueTerms, LinearLayout cardEstimateSorting, TextView cardExpenseItem, LinearLayout cardExpenseSorting, LinearLayout cardInvoiceLanguage, LinearLayout cardInvoiceListStyle, LinearLayout cardInvoiceSorting, LinearLayout cardItemTaxDiscDisplay, TextView cardNote, LinearLayout cardNumberFormat, TextView cardPaymentMethod, LinearLayout cardShowImageShare, TextView cardSignature, TextView cardTax, TextView cardTermsConditions, TextView cardVendor, Object includeToolbar, Object removeLogoSection, ShapeableImageView ivBusinessLogo, MaterialSwitch switchApprovedStampOnEstimate, MaterialSwitch switchArchiveNotice, MaterialSwitch switchAutoSaveInvoiceChanges, MaterialSwitch switchContactImportOption, MaterialSwitch switchCsvItemImportOption, MaterialSwitch switchIncludeAttachmentInPdf, MaterialSwitch switchItemLineNumber, MaterialSwitch switchPaidStampOnInvoice, MaterialSwitch switchPlaceSigntureBelowTotal, MaterialSwitch switchShareAsImageOption, MaterialSwitch switchShowLogoWatermark, TextView tvAppLanguage, TextView tvBusiness, TextView tvBusinessName, TextView tvCurrency, TextView tvDateFormat, TextView tvDlNoteSorting, TextView tvDueTerms, TextView tvEstimateSorting, TextView tvExpenseSorting, TextView tvImageShareDesc, TextView tvInvoiceLanguage, TextView tvInvoiceSorting, TextView tvItemTaxDiscDisplay, TextView tvNumberFormat) {
        this.root = root;
        this.cardAdvanceSettings = cardAdvanceSettings;
        this.cardAppLanguage = cardAppLanguage;
        this.cardBusinessInfo = cardBusinessInfo;
        this.cardChangeBusiness = cardChangeBusiness;
        this.cardCurrency = cardCurrency;
        this.cardDateFormat = cardDateFormat;
        this.cardDlNoteSorting = cardDlNoteSorting;
        this.cardDueTerms = cardDueTerms;
        this.cardEstimateSorting = cardEstimateSorting;
        this.cardExpenseItem = cardExpenseItem;
        this.cardExpenseSorting = cardExpenseSorting;
        this.cardInvoiceLanguage = cardInvoiceLanguage;
        this.cardInvoiceListStyle = cardInvoiceListStyle;
        this.cardInvoiceSorting = cardInvoiceSorting;
        this.cardItemTaxDiscDisplay = cardItemTaxDiscDisplay;
        this.cardNote = cardNote;
        this.cardNumberFormat = cardNumberFormat;
        this.cardPaymentMethod = cardPaymentMethod;
        this.cardShowImageShare = cardShowImageShare;
        this.cardSignature = cardSignature;
        this.cardTax = cardTax;
        this.cardTermsConditions = cardTermsConditions;
        this.cardVendor = cardVendor;
        this.includeToolbar = includeToolbar;
        this.removeLogoSection = removeLogoSection;
        this.ivBusinessLogo = ivBusinessLogo;
        this.switchApprovedStampOnEstimate = switchApprovedStampOnEstimate;
        this.switchArchiveNotice = switchArchiveNotice;
        this.switchAutoSaveInvoiceChanges = switchAutoSaveInvoiceChanges;
        this.switchContactImportOption = switchContactImportOption;
        this.switchCsvItemImportOption = switchCsvItemImportOption;
        this.switchIncludeAttachmentInPdf = switchIncludeAttachmentInPdf;
        this.switchItemLineNumber = switchItemLineNumber;
        this.switchPaidStampOnInvoice = switchPaidStampOnInvoice;
        this.switchPlaceSigntureBelowTotal = switchPlaceSigntureBelowTotal;
        this.switchShareAsImageOption = switchShareAsImageOption;
        this.switchShowLogoWatermark = switchShowLogoWatermark;
        this.tvAppLanguage = tvAppLanguage;
        this.tvBusiness = tvBusiness;
        this.tvBusinessName = tvBusinessName;
        this.tvCurrency = tvCurrency;
        this.tvDateFormat = tvDateFormat;
        this.tvDlNoteSorting = tvDlNoteSorting;
        this.tvDueTerms = tvDueTerms;
        this.tvEstimateSorting = tvEstimateSorting;
        this.tvExpenseSorting = tvExpenseSorting;
        this.tvImageShareDesc = tvImageShareDesc;
        this.tvInvoiceLanguage = tvInvoiceLanguage;
        this.tvInvoiceSorting = tvInvoiceSorting;
        this.tvItemTaxDiscDisplay = tvItemTaxDiscDisplay;
        this.tvNumberFormat = tvNumberFormat;
        // Each alias takes the same parameter as its plain field, so the two always name one view;
        // add any new alias the same way.
        this.approvedStampSwitch = switchApprovedStampOnEstimate;
        this.paidStampSwitch = switchPaidStampOnInvoice;
        this.businessNameText = tvBusinessName;
        this.editInfoText = tvBusiness;
        this.logoImage = ivBusinessLogo;
        // logoContainer gets the change-business TextView, not the logo image, which goes to
        // logoImage on the line above.
        this.logoContainer = cardChangeBusiness;
        this.dateFormatText = tvDateFormat;
        // Number format, not tvCurrency; the currency row's label has no second name.
        this.currencyFormatText = tvNumberFormat;
        // Check the right-hand side before reusing any of these five names for their apparent
        // meaning.
        this.currencyText = tvInvoiceSorting;
        this.dueTermsText = tvEstimateSorting;
        this.paymentMethodText = tvDlNoteSorting;
        this.noteText = tvExpenseSorting;
        this.roundOffText = tvItemTaxDiscDisplay;
    }

    /**
     * Returns the root passed in, the same LinearLayout every time.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
