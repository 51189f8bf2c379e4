/*
 * Handles the on/off switches of the settings screen with one listener class, and settingKey,
 * given at construction, picks the switch. Most keys write the new checked state as a boolean
 * preference and apply the edit. Keys 2 and 3 change a field on the activity's business object and
 * launch a coroutine on the settings view model's scope. Key 8 uses its own preference setter and
 * sets the activity result, and key 1 controls the image share mode and can open a picker dialog.
 */
package unnamed;

import android.widget.CompoundButton;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.commons.DataFormat;
import com.galvenix.invoiceapp.data.models.commons.ImageShareMode;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.settings.SettingsActivity;

import java.util.List;
import java.util.Objects;

public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener
{
    /**
     * Values 0 to 9 have their own case; any other value falls to the default, which writes
     * import_items_from_csv.
     */
    public final int settingKey;
    public final SettingsActivity activity;

    public SettingsToggleListener(SettingsActivity settingsActivity, int i)
    {
        this.settingKey = i;
        this.activity = settingsActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
    {
        int key = this.settingKey;
        SettingsActivity settingsActivity = this.activity;
        switch (key)
        {
            case 0:
            {
                int defaultMode = SettingsActivity.DEFAULT_MODE;
                // Each preference case writes one key and calls apply(); only the preference name
                // differs between cases 0, 4, 5, 6, 7, 9 and the default.
                PreferenceEditor editor = (PreferenceEditor) settingsActivity.getAppPreferences().preferences.preferences.edit();
                editor.putBoolean("include_attachments_in_pdf", isChecked);
                editor.apply();
                return;
            }
            case 1:
            {
                int defaultMode = SettingsActivity.DEFAULT_MODE;
                boolean isOff = true;
                // Checking the switch opens the picker only when the stored mode is OFF; if a
                // share mode is already stored, nothing happens.
                if (isChecked)
                {
                    ImageShareMode currentMode = settingsActivity.getAppPreferences().getImageShareMode();
                    if (currentMode != ImageShareMode.OFF) {
                        isOff = false;
                    }
                    if (isOff)
                    {
                        settingsActivity.updateImageShareMode(ImageShareMode.OFF);
                        // The two formats are built in a fixed order, SEPARATE at index 0 and
                        // COMBINED at index 1, and the index picked below depends on that order.
                        DataFormat dataFormat = new DataFormat("SEPARATE", Objects.requireNonNull(settingsActivity.getString(R.string.text_share_seperate)), Objects.requireNonNull(settingsActivity.getString(R.string.text_share_seperate_desc)));
                        DataFormat dataFormat2 = new DataFormat("COMBINED", Objects.requireNonNull(settingsActivity.getString(R.string.text_share_combine)), Objects.requireNonNull(settingsActivity.getString(R.string.text_share_combine_desc)));
                        List dataFormatsList = java.util.Arrays.asList(new DataFormat[]{dataFormat, dataFormat2});
                        ImageShareMode selectedMode;
                        // A stored OFF falls back to SEPARATE, so the dialog opens with a real
                        // option preselected: OFF and SEPARATE give index 0, and COMBINED gives
                        // index 1.
                        if (settingsActivity.getAppPreferences().getImageShareMode() == ImageShareMode.OFF) {
                            selectedMode = ImageShareMode.SEPARATE;
                        } else {
                            selectedMode = settingsActivity.getAppPreferences().getImageShareMode();
                        }
                        DataFormat selectedFormat = (DataFormat) dataFormatsList.get(selectedMode == ImageShareMode.COMBINED ? 1 : 0);
                        // The choice goes to a SettingsActionHandler built with code 7; this
                        // listener does not store it.
                        DataFormatPickerDialog dataFormatPickerDialog = new DataFormatPickerDialog(settingsActivity, dataFormatsList, selectedFormat, R.string.text_show_share_as_image_option, true, new SettingsActionHandler(settingsActivity, 7));
                        dataFormatPickerDialog.show();
                        return;
                    }
                    return;
                }
                // Unchecking stores OFF and updates the screen to match.
                settingsActivity.getAppPreferences().setImageShareMode(ImageShareMode.OFF);
                settingsActivity.updateImageShareMode(ImageShareMode.OFF);
                return;
            }
            case 2:
            {
                // The flag is set on the activity's business object, and that same object is
                // passed to BusinessSettingsContinuation with code 3, or code 2 for the estimate
                // stamp below, launched on the view model's scope.
                settingsActivity.business.setPaidStampOnInvoice(isChecked);
                BusinessViewModel viewModel = settingsActivity.getSettingsViewModel();
                Business business = settingsActivity.business;
                business.getClass();
                ResultHolder result = new ResultHolder();
                CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), null, null, new BusinessSettingsContinuation(3, viewModel, null, result, business), 3);
                return;
            }
            case 3:
            {
                settingsActivity.business.setApprovedStampOnEstimate(isChecked);
                BusinessViewModel viewModel = settingsActivity.getSettingsViewModel();
                Business business = settingsActivity.business;
                business.getClass();
                ResultHolder result = new ResultHolder();
                CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), null, null, new BusinessSettingsContinuation(2, viewModel, null, result, business), 3);
                return;
            }
            case 4:
            {
                int defaultMode = SettingsActivity.DEFAULT_MODE;
                PreferenceEditor editor = (PreferenceEditor) settingsActivity.getAppPreferences().preferences.preferences.edit();
                editor.putBoolean("business_logo_watermark", isChecked);
                editor.apply();
                return;
            }
            case 5:
            {
                int defaultMode = SettingsActivity.DEFAULT_MODE;
                PreferenceEditor editor = (PreferenceEditor) settingsActivity.getAppPreferences().preferences.preferences.edit();
                editor.putBoolean("signature_below_the_total", isChecked);
                editor.apply();
                return;
            }
            case 6:
            {
                int defaultMode = SettingsActivity.DEFAULT_MODE;
                PreferenceEditor editor = (PreferenceEditor) settingsActivity.getAppPreferences().preferences.preferences.edit();
                editor.putBoolean("auto_save_invoice_changes", isChecked);
                editor.apply();
                return;
            }
            case 7:
            {
                int defaultMode = SettingsActivity.DEFAULT_MODE;
                PreferenceEditor editor = (PreferenceEditor) settingsActivity.getAppPreferences().preferences.preferences.edit();
                editor.putBoolean("item_index_in_invoice", isChecked);
                editor.apply();
                return;
            }
            case 8:
            {
                int defaultMode = SettingsActivity.DEFAULT_MODE;
                settingsActivity.getAppPreferences().setArchiveNotice(isChecked);
                // -1 is Activity.RESULT_OK, returned to the activity that started this screen.
                settingsActivity.setResult(-1);
                return;
            }
            case 9:
            {
                int defaultMode = SettingsActivity.DEFAULT_MODE;
                PreferenceEditor editor = (PreferenceEditor) settingsActivity.getAppPreferences().preferences.preferences.edit();
                editor.putBoolean("import_contacts_from_phone", isChecked);
                editor.apply();
                return;
            }
            default:
            {
                int defaultMode = SettingsActivity.DEFAULT_MODE;
                PreferenceEditor editor = (PreferenceEditor) settingsActivity.getAppPreferences().preferences.preferences.edit();
                editor.putBoolean("import_items_from_csv", isChecked);
                editor.apply();
                return;
            }
        }
    }
}
