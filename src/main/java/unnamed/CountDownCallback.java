package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.galvenix.invoiceapp.ui.settings.SettingsActivity;

/**
 * Activity result callback; kind 1 is the settings screen's: back from a business screen it opened
 * (business details, change business) the settings are loaded again for the business now in use,
 * whatever the answer (the list's Back follows edits made from its rows), and on OK the settings
 * screen's own caller is told that settings changed.
 */
public final class CountDownCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object target;

    public CountDownCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (kind == 1) {
            SettingsActivity activity = (SettingsActivity) this.target;
            activity.loadSettings();
            if (result.getResultCode() == -1) {
                activity.setResult(-1);
            }
        }
    }
}
