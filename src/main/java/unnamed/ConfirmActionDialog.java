/*
 * Shows a confirmation dialog for one of three hosts, with the constructor that is called fixing
 * the behaviour. A backup screen passes a Uri, a backup list screen passes a file id, and the
 * settings screen passes a LanguageInfo. Each constructor records a kind number alongside the host
 * and payload. onPositive and onNegative switch on that kind and cast the host and payload back to
 * the matching types. The cast types must therefore stay paired with the kind set by each
 * constructor.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;

import com.galvenix.invoiceapp.data.models.commons.LanguageInfo;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.backup.BackupAndRestoreActivity;
import com.galvenix.invoiceapp.ui.backup.RestoreBackupListActivity;
import com.galvenix.invoiceapp.ui.settings.SettingsActivity;

public final class ConfirmActionDialog extends ConfirmDialog {
    /**
     * Set only by the constructors. Kind 0 pairs with a Uri payload, 1 with a String file id and 2
     * with a LanguageInfo.
     */
    public final int kind;
    public final BaseActivity host;
    public final Object payload;

    public ConfirmActionDialog(BackupAndRestoreActivity activity, String tag, Uri uri, Spanned message) {
        super(activity, message);
        this.kind = 0;
        this.host = activity;
        this.payload = uri;
    }

    public ConfirmActionDialog(RestoreBackupListActivity activity, String fileId, Spanned message) {
        super(activity, message);
        this.kind = 1;
        this.host = activity;
        this.payload = fileId;
    }

    public ConfirmActionDialog(SettingsActivity activity, LanguageInfo selectedLanguage) {
        // Unlike the other two kinds, this one builds its title, message and both button labels
        // from string resources rather than a caller-supplied message.
        super(activity, R.string.text_restart_required, R.string.text_restart_required_msg, R.string.text_restart_app, R.string.text_cancel, true);
        this.kind = 2;
        this.host = activity;
        this.payload = selectedLanguage;
    }

    @Override
    public void onNegative() {
        // Only kind 2 reacts to the negative button: it updates the app language and then
        // dismisses. Kinds 0 and 1 return without doing anything.
        switch (this.kind) {
            case 2:
                SettingsActivity.updateAppLanguage((SettingsActivity) this.host);
                dismissDialog();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPositive() {
        // Kinds 0 and 1 have their own cases; any other kind falls to the default, which assumes a
        // SettingsActivity host and a LanguageInfo payload.
        switch (this.kind) {
            case 0:
                final BackupAndRestoreActivity backupAndRestoreActivity = (BackupAndRestoreActivity) this.host;
                int unset = BackupAndRestoreActivity.UNSET_VALUE;
                HomeViewModel backupViewModel = backupAndRestoreActivity.getBackupViewModel();
                Uri uri = (Uri) this.payload;
                LiveEvent liveEvent = new LiveEvent();
                // Loads the file behind the Uri in a coroutine on the view model's scope, and the
                // coroutine posts its result to liveEvent. This branch does not dismiss the
                // dialog.
                CoroutineLauncher.launch(ViewModelScopes.scopeOf(backupViewModel), null, null, new UriFileLoaderCoroutine(backupViewModel, uri, liveEvent, null), 3);
                // Observes the event with the activity as lifecycle owner, so the callback only
                // reaches an activity that is still alive.
                liveEvent.d(backupAndRestoreActivity, new LiveDataObserver(4, new CallbackItem(backupAndRestoreActivity, 10)));
                return;
            case 1:
                Intent intent = new Intent();
                intent.putExtra("selected_backup_file_id", (String) this.payload);
                RestoreBackupListActivity restoreBackupListActivity = (RestoreBackupListActivity) this.host;
                // -1 is Activity.RESULT_OK, and the caller reads the chosen id under
                // "selected_backup_file_id". The dialog is dismissed before finish() so it is not
                // left attached to a closing window.
                restoreBackupListActivity.setResult(-1, intent);
                dismissDialog();
                restoreBackupListActivity.finish();
                return;
            default:
                BaseActivity activity = (SettingsActivity) this.host;
                int defaultMode = SettingsActivity.DEFAULT_MODE;
                SettingsViewModel viewModel = activity.getViewModel();
                LanguageInfo languageInfo = (LanguageInfo) this.payload;
                String languageCode = languageInfo.getLanguageCode();
                // The language code and name go under two separate keys, each through its own
                // editor and asynchronous apply().
                PreferenceEditor codeEditor = (PreferenceEditor) viewModel.preferences.prefs.edit();
                codeEditor.putString("app_language_code", languageCode);
                codeEditor.apply();
                SettingsViewModel nameViewModel = activity.getViewModel();
                String languageName = languageInfo.getLanguageName();
                PreferenceEditor nameEditor = (PreferenceEditor) nameViewModel.preferences.prefs.edit();
                nameEditor.putString("app_language_name", languageName);
                nameEditor.apply();
                // The follow-up task runs on the main thread after a 100 ms delay rather than
                // straight away.
                new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(20, activity), 100L);
                return;
        }
    }
}
