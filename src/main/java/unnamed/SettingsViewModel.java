package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.galvenix.invoiceapp.data.models.commons.ImageShareMode;
import com.galvenix.invoiceapp.data.models.commons.ItemTaxDiscountMode;
import com.galvenix.invoiceapp.data.models.document.Estimate;
import com.galvenix.invoiceapp.data.models.document.EstimateSortOption;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.document.InvoiceSortOption;
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote;
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNoteSortOption;
import com.galvenix.invoiceapp.data.models.expensedata.ExpenseSortOption;
import com.galvenix.invoiceapp.data.models.templatedata.Template;

public final class SettingsViewModel extends AndroidViewModel {

    public final PreferenceStore2 preferences;
    /** The same store under the name the More tab reads it by. */
    public final PreferenceStore2 billingPreferences;
    /** The same store under the name the expense list reads it by. */
    public final PreferenceStore2 settings;

    public SettingsViewModel(Application application) {
        super(application);
        this.preferences = PreferenceStore2.Companion.get(application);
        this.billingPreferences = this.preferences;
        this.settings = this.preferences;
    }

    /**
     * Returns the language code that a user selected for the app.
     */
    public final String getAppLanguageCode() {
        String code = preferences.prefs.getString("app_language_code", "");
        if (code == null) {
            return "";
        }
        return code;
    }

    /**
     * Returns true if a user picked the app language.
     */
    public final boolean isUserPreferredLanguage() {
        return preferences.prefs.getBoolean("user_preferred_language", false);
    }

    public final int getInvoiceListType() {
        return preferences.prefs.getInt("invoice_list_type", 0);
    }

    /** The list type under the name the expense screens read it by (their row layout). */
    public final int getDisplayMode() {
        return getInvoiceListType();
    }

    public final InvoiceSortOption getInvoiceSortOption() {
        InvoiceSortOption.Companion companion = InvoiceSortOption.Companion;
        PreferenceStorage prefs = preferences.prefs;
        InvoiceSortOption option = InvoiceSortOption.ISSUE_DATE_DESC;
        String key = prefs.getString("invoice_sort_option", option.getKey());
        return companion.fromKey(key == null ? option.getKey() : key);
    }

    public final EstimateSortOption getEstimateSortOption() {
        EstimateSortOption.Companion companion = EstimateSortOption.Companion;
        PreferenceStorage prefs = preferences.prefs;
        EstimateSortOption option = EstimateSortOption.ISSUE_DATE_DESC;
        String key = prefs.getString("estimate_sort_option", option.getKey());
        return companion.fromKey(key == null ? option.getKey() : key);
    }

    public final DeliveryNoteSortOption getDeliveryNoteSortOption() {
        DeliveryNoteSortOption.Companion companion = DeliveryNoteSortOption.Companion;
        PreferenceStorage prefs = preferences.prefs;
        DeliveryNoteSortOption option = DeliveryNoteSortOption.ISSUE_DATE_DESC;
        String key = prefs.getString("delivery_note_sort_option", option.getKey());
        return companion.fromKey(key == null ? option.getKey() : key);
    }

    public final ExpenseSortOption getExpenseSortOption() {
        ExpenseSortOption.Companion companion = ExpenseSortOption.Companion;
        PreferenceStorage prefs = preferences.prefs;
        ExpenseSortOption option = ExpenseSortOption.DATE_DESC;
        String key = prefs.getString("expense_sort_option", option.getKey());
        return companion.fromKey(key == null ? option.getKey() : key);
    }

    public final boolean canCreateInvoice() {
        return preferences.isPremium() || preferences.prefs.getInt("free_invoices_created", 0) < 3;
    }

    public final boolean canCreateEstimate() {
        return preferences.isPremium() || preferences.prefs.getInt("free_estimates_created", 0) < 3;
    }

    public final boolean canCreateDeliveryNote() {
        return preferences.isPremium() || preferences.prefs.getInt("free_delivery_note_created", 0) < 3;
    }

    public final boolean canCreateExpense() {
        return preferences.isPremium() || preferences.prefs.getInt("free_expenses_created", 0) < 3;
    }

    public final void setFreeClientsCreated(int count) {
        if (!preferences.isPremium()) {
            PreferenceEditor editor = (PreferenceEditor) preferences.prefs.edit();
            editor.putInt("free_clients_created", count);
            editor.apply();
        }
    }

    public final void setFreeItemsCreated(int count) {
        if (!preferences.isPremium()) {
            PreferenceEditor editor = (PreferenceEditor) preferences.prefs.edit();
            editor.putInt("free_items_created", count);
            editor.apply();
        }
    }

    /**
     * Return true if the payment method field is shown on the list screen
     */
    public final boolean isPaymentMethodInList() {
        return preferences.prefs.getBoolean("payment_method_in_list", false);
    }

    public final boolean isArchiveNoticeEnabled() {
        return preferences.prefs.getBoolean("archive_notice", true);
    }

    public final void setArchiveNotice(boolean enabled) {
        PreferenceEditor editor = (PreferenceEditor) preferences.prefs.edit();
        editor.putBoolean("archive_notice", enabled);
        editor.apply();
    }

    /**
     * Get default invoice status to mark invoices with.
     */
    public final Invoice.InvoiceStatus getDefaultInvoiceStatus() {
        try {
            String status = preferences.prefs.getString("invoice_default_mark_as", "UNPAID");
            return Invoice.InvoiceStatus.valueOf(status != null ? status : "UNPAID");
        } catch (IllegalArgumentException e) {
            return Invoice.InvoiceStatus.UNPAID;
        }
    }

    /**
     * Set preferred default invoice status
     *
     * @param status invoice status
     */
    public final void setDefaultInvoiceStatus(Invoice.InvoiceStatus status) {
        String name = status.name();
        PreferenceEditor editor = (PreferenceEditor) preferences.prefs.edit();
        editor.putString("invoice_default_mark_as", name);
        editor.apply();
    }

    public final boolean isAutoSaveInvoiceChanges() {
        return preferences.prefs.getBoolean("auto_save_invoice_changes", false);
    }

    /** The same switch as read by the estimate and expense editors. */
    public final boolean isAutoSaveEnabled() {
        return isAutoSaveInvoiceChanges();
    }

    /**
     * Set preferred mode for tax and discount columns on items
     *
     * @param mode tax and discount mode
     */
    public final void setItemTaxDiscountMode(ItemTaxDiscountMode mode) {
        String key = mode.getKey();
        PreferenceEditor editor = (PreferenceEditor) preferences.prefs.edit();
        editor.putString("item_tax_discount_mode", key);
        editor.apply();
    }

    /**
     * Get option for sharing as image
     */
    public final ImageShareMode getImageShareMode() {
        ImageShareMode.Companion companion = ImageShareMode.Companion;
        PreferenceStorage prefs = preferences.prefs;
        ImageShareMode mode = ImageShareMode.OFF;
        String key = prefs.getString("share_as_image_option", mode.getKey());
        return companion.fromKey(key == null ? mode.getKey() : key);
    }

    /**
     * Set preferred mode for sharing as image
     *
     * @param mode image share mode
     */
    public final void setImageShareMode(ImageShareMode mode) {
        String key = mode.getKey();
        PreferenceEditor editor = (PreferenceEditor) preferences.prefs.edit();
        editor.putString("share_as_image_option", key);
        editor.apply();
    }

    /**
     * Return true if a user can export an estimate. A free user can only export an estimate
     * twice.
     *
     * @param estimate estimate to export
     */
    public final boolean canExportEstimate(Estimate estimate) {
        return preferences.isPremium() || estimate.getExportCount() < 2;
    }

    /**
     * Return true if a user can export an invoice. A free user can only export an invoice
     * twice.
     *
     * @param invoice invoice to export
     */
    public final boolean canExportInvoice(Invoice invoice) {
        return preferences.isPremium() || invoice.getExportCount() < 2;
    }

    /**
     * Return true if a user can export a delivery note. A free user can only export a
     * delivery note twice.
     *
     * @param deliveryNote delivery note
     */
    public final boolean canExportDeliveryNote(DeliveryNote deliveryNote) {
        return preferences.isPremium() || deliveryNote.getExportCount() < 2;
    }

    /**
     * Return true if the template is available for a user to export a document.
     *
     * @param template invoice template
     */
    public final boolean canUseTemplate(Template template) {
        return (!template.isPremium()) || this.preferences.isPremium();
    }
}
