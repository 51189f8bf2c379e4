package unnamed;

import android.content.Context;

/**
 * The app's settings store, one for the process. Screens read and write the preferences through
 * {@link #prefs} (also reached as {@link #sharedPreferences} and {@link #preferences}); the free-tier
 * counters ("free_*_created") and flags live there. The premium state is only read here: it is the
 * "subscription" or "lifetime_pro" flag, which only billing writes.
 */
public final class PreferenceStore2 {
    public static final Companion Companion = new Companion();
    private static volatile PreferenceStore2 instance;

    public final PreferenceStorage prefs;
    public final PreferenceStorage sharedPreferences;
    public final PreferenceStorage preferences;

    public PreferenceStore2(Context context) {
        this.prefs = new PreferenceStorage(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE));
        this.sharedPreferences = prefs;
        this.preferences = prefs;
    }

    public static PreferenceStore2 getInstance(Context context) {
        PreferenceStore2 store = instance;
        if (store == null) {
            synchronized (PreferenceStore2.class) {
                store = instance;
                if (store == null) {
                    store = new PreferenceStore2(context.getApplicationContext());
                    instance = store;
                }
            }
        }
        return store;
    }

    public final boolean isPremium() {
        return prefs.getBoolean("subscription", false) || isLifetimePro();
    }

    public final boolean isPremiumUser() {
        return isPremium();
    }

    public final boolean isLifetimePro() {
        return prefs.getBoolean("lifetime_pro", false);
    }

    /** True once the rate prompt was shown after the first document was made. */
    public final boolean isRated() {
        return prefs.getBoolean("rate_dialog_display_on_first", false);
    }

    public final boolean isFirstInvoiceCreated() {
        return prefs.getBoolean("first_invoice_created", false);
    }

    public final boolean isFirstEstimateCreated() {
        return prefs.getBoolean("first_estimate_created", false);
    }

    public final boolean isFirstDeliveryNoteCreated() {
        return prefs.getBoolean("first_delivery_note_created", false);
    }

    /** The settings switch "include attachments in PDF" (on until turned off). */
    public final boolean isPdfAttachmentEnabled() {
        return prefs.getBoolean("include_attachments_in_pdf", true);
    }

    public final boolean hasCreatedInvoice() {
        return isFirstInvoiceCreated();
    }

    public final boolean hasCreatedEstimate() {
        return isFirstEstimateCreated();
    }

    public static final class Companion {
        public final PreferenceStore2 get(Context context) {
            return getInstance(context);
        }
    }
}
