/*
 * Handles three activity results for the main screen, chosen by kind. Kind 0, on RESULT_OK,
 * refreshes the current tab and the fragments, then may show the rate dialog with a congratulation
 * message. Kind 1 takes a picked file, accepts it as CSV by name or MIME type, and fills the
 * pending import fragment's name and size views. It then shows progress and launches a CSV import
 * task whose LiveEvent result goes back to that fragment. Any other kind starts the update check
 * whatever the result was.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.widget.ContentLoadingProgressBar;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.home.MainActivity;

import java.util.Arrays;
import java.util.Locale;

public final class MainActivityResultCallback implements ActivityResultCallback<Object> {
    public final int kind;
    public final MainActivity activity;

    public MainActivityResultCallback(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.kind;
        int i2 = 0;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0: {
                ActivityResult activityResult = (ActivityResult) obj;
                int requestCode = MainActivity.DEFAULT_VALUE;
                activityResult.getClass();
                // -1 is Activity.RESULT_OK; a cancelled result leaves everything unchanged.
                if (activityResult.getResultCode() == -1) {
                    TabNavigator navSelection = mainActivity.navSelection;
                    if (navSelection != null) navSelection.select(navSelection.selectedIndex);
                    mainActivity.refreshFragments();
                    // If the app is already rated, the dialog is shown with no message and mode 7.
                    // Otherwise a message is required: the invoice message wins when both flags
                    // are true, and with neither flag set the string stays empty and no dialog
                    // appears.
                    if (mainActivity.getViewModel().preferences.isRated()) {
                        BaseActivity.showRateDialog(mainActivity, null, 7);
                    } else {
                        String strString = "";
                        if (mainActivity.getViewModel().preferences.hasCreatedInvoice()) {
                            strString = mainActivity.getString(R.string.text_congrats_invoice);
                        } else if (mainActivity.getViewModel().preferences.hasCreatedEstimate()) {
                            strString = mainActivity.getString(R.string.text_congrats_estimate);
                        }
                        strString.getClass();
                        if (strString.length() > 0) {
                            PreferenceStore2 preferenceStore = mainActivity.getViewModel().preferences;
                            if (!preferenceStore.isRated()) {
                                // The flag rate_dialog_display_on_first is set to true through
                                // apply, which saves asynchronously, before the dialog with the
                                // message and mode 4 is shown.
                                PreferenceEditor iPreferenceEditorEdit = (PreferenceEditor) preferenceStore.sharedPreferences.edit();
                                iPreferenceEditorEdit.putBoolean("rate_dialog_display_on_first", true);
                                iPreferenceEditorEdit.apply();
                            }
                            BaseActivity.showRateDialog(mainActivity, strString, 4);
                        }
                    }
                }
                break;
            }
            case 1: {
                ActivityResult activityResult2 = (ActivityResult) obj;
                int requestCode = MainActivity.DEFAULT_VALUE;
                activityResult2.getClass();
                if (activityResult2.getResultCode() == -1) {
                    Intent intent = activityResult2.getData();
                    if (intent != null) {
                        Uri data = intent.getData();
                        if (data != null) {
                            String fileName = FileNameResolver.getFileName(data, mainActivity);
                            String type = mainActivity.getContentResolver().getType(data);
                            // The file is rejected, with a toast, only when the name fails
                            // TextHelper.endsWith for ".csv" and the type is not exactly
                            // "text/csv"; passing either check is enough. A null name or null type
                            // does not crash, because the null name skips endsWith and
                            // Objects.equals handles the null type.
                            if ((fileName == null || !TextHelper.endsWith(fileName, ".csv", true)) && !java.util.Objects.equals(type, "text/csv")) {
                                // i2 is 0, which is Toast.LENGTH_SHORT.
                                Toast.makeText(mainActivity, "Please select valid CSV file", i2).show();
                            } else {
                                // With no pending import fragment, a valid file is dropped without
                                // any message.
                                CsvImportFragment csvImportFragment = mainActivity.pendingAction;
                                if (csvImportFragment != null) {
                                    CreateItemViewModel createItemViewModel = (CreateItemViewModel) mainActivity.configViewModel$delegate.getValue();
                                    ExpensesBinding expensesBinding = csvImportFragment.binding;
                                    // The Uri is stored on the fragment before the import starts.
                                    csvImportFragment.selectedUri = data;
                                    if (fileName == null) {
                                        // A fallback label for when the provider reports no
                                        // display name.
                                        fileName = "Csv File Selected";
                                    }
                                    expensesBinding.fileNameView.setText(fileName);
                                    Context context = csvImportFragment.getContext();
                                    context.getClass();
                                    // Reads the file size from the content provider; any failure leaves it unknown.
                                    Long l = null;
                                    try {
                                        Cursor cursor = context.getContentResolver().query(data, null, null, null, null);
                                        if (cursor != null) {
                                            Long size = null;
                                            try {
                                                if (cursor.moveToFirst()) {
                                                    // "_size" is the OpenableColumns.SIZE column. An
                                                    // empty cursor or a missing column (-1) leaves size
                                                    // null.
                                                    int columnIndex = cursor.getColumnIndex("_size");
                                                    if (columnIndex != -1) {
                                                        size = Long.valueOf(cursor.getLong(columnIndex));
                                                    }
                                                }
                                            } catch (Throwable t) {
                                                // closeFinally closes the cursor while keeping the
                                                // original throwable, which is then rethrown. The
                                                // outer catch handles it only if it is an Exception,
                                                // so an Error still propagates.
                                                kotlin.io.CloseableKt.closeFinally(cursor, t);
                                                throw t;
                                            }
                                            cursor.close();
                                            l = size;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // An unknown size becomes 0 and is shown as "0 Bytes".
                                    long jLongValue = l != null ? l.longValue() : 0L;
                                    String str = "0 Bytes";
                                    if (jLongValue > 0) {
                                        String[] strArr = {"Bytes", "KB", "MB", "GB", "TB"};
                                        // The unit index is the floor of the size's base-1024
                                        // logarithm. For example, 1,500,000 bytes gives 6.176 /
                                        // 3.010 = 2.05, so index 2 (MB), and 1,500,000 / 1,048,576
                                        // = 1.43 is shown as "1.4 MB". A size of 500 gives index 0
                                        // and "500.0 Bytes".
                                        int iLog10 = (int) (Math.log10(jLongValue) / Math.log10(1024.0d));
                                        double dPow = jLongValue / Math.pow(1024.0d, iLog10);
                                        // Locale.US fixes '.' as the decimal mark, whatever the
                                        // device locale.
                                        str = String.format(Locale.US, "%.1f %s", Arrays.copyOf(new Object[]{Double.valueOf(dPow), strArr[iLog10]}, 2));
                                    }
                                    expensesBinding.sizeView.setText(str);
                                    ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) expensesBinding.progressBar;
                                    // show is posted to the bar's message queue instead of being
                                    // called inline.
                                    progressBar.post(progressBar::show);
                                    NoteListConverter noteListConverter = new NoteListConverter();
                                    LiveEvent liveEvent = new LiveEvent();
                                    // The task gets the converter, the view model, the Uri and the
                                    // LiveEvent for its outcome. The observer registered below
                                    // with the activity as owner passes that outcome to the
                                    // fragment through a ClickWrapper built with 29.
                                    CoroutineLauncher.launch(ViewModelScopes.viewModelScope(createItemViewModel), null, null,
                                            new CsvImportTask(noteListConverter, createItemViewModel, data, liveEvent, null, null), 3);
                                    ClickWrapper clickWrapper = new ClickWrapper(29, csvImportFragment);
                                    liveEvent.observe(mainActivity, new ObserverAdapter(4, clickWrapper));
                                }
                            }
                        }
                    }
                }
                break;
            }
            default: {
                ActivityResult activityResult3 = (ActivityResult) obj;
                int requestCode = MainActivity.DEFAULT_VALUE;
                activityResult3.getClass();
                // This branch ignores the result code; getClass above only rejects a null result.
                mainActivity.checkForUpdate(new ExpenseUpdateAction(5));
                break;
            }
        }
    }
}
