/*
 * Lets the user choose a backup to restore from a list passed in the launching Intent. onCreate
 * looks up the cancel and select buttons, the toolbar, the bottom bar and the RecyclerView in that
 * order, and any failed lookup falls through to one log line naming the missing id. On success it
 * builds a DialogBinding, applies window insets to the root, sets the toolbar, and attaches a
 * BackupRestoreAdapter when the "backup_files" extra is present. It then wires two buttons to
 * RestoreBackupClickListener with indexes 0 and 1. getEdgeToEdgeConfig hands back the fixed config
 * built in the constructor.
 */
package com.galvenix.invoiceapp.ui.backup;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.backup.BackupFile;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

import unnamed.BackupRestoreAdapter;
import unnamed.BaseActivity;
import unnamed.EdgeToEdgeConfig;
import unnamed.FileHelper;
import unnamed.Intrinsics;
import unnamed.DialogBinding;
import unnamed.Logger2;
import unnamed.RestoreBackupClickListener;
import unnamed.TypedDelegate;
import unnamed.ViewBindings;

public final class RestoreBackupListActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public DialogBinding binding;
    public String pendingRestoreName;
    public String pendingRestorePath;
    /**
     * Built once in the constructor and returned by getEdgeToEdgeConfig on every call.
     */
    public final EdgeToEdgeConfig edgeToEdgeHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_restore_backup_list, null, false);
        // Each successful lookup moves i to the next id before that id is searched, so when any
        // check fails i still holds the id that was not found and the final log can name it.
        int i = R.id.btnCancel;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btnCancel);
        if (materialButton != null) {
            i = R.id.btnSelect;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btnSelect);
            if (materialButton2 != null) {
                i = R.id.includeToolbar;
                View view = ViewBindings.findChildViewById(inflate, R.id.includeToolbar);
                if (view != null) {
                    TypedDelegate typedDelegate = new TypedDelegate(14, (MaterialToolbar) view);
                    i = R.id.llBottomRestore;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llBottomRestore);
                    if (linearLayout != null) {
                        i = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerView);
                        if (recyclerView != null) {
                            // The binding's fields are read back by position below: first as the
                            // root layout, second and third as the two buttons, fourth as the
                            // toolbar delegate and fifth as the RecyclerView.
                            this.binding = new DialogBinding((LinearLayout) inflate, materialButton, materialButton2, typedDelegate, linearLayout, recyclerView);
                            setContentView(inflate);
                            DialogBinding dialogBinding = this.binding;
                            if (dialogBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Insets are applied to the root layout only after setContentView has
                            // attached it to the window.
                            applyWindowInsets((LinearLayout) dialogBinding.first);
                            DialogBinding dialogBinding2 = this.binding;
                            if (dialogBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            setupToolbar((MaterialToolbar) ((TypedDelegate) dialogBinding2.fourth).delegate, getString(R.string.text_restore_backup), true);
                            // Unlike the manage-backups screen, a missing extra does not end
                            // onCreate here: the button listeners below are still set, so the
                            // screen stays usable with an empty list.
                            ArrayList<BackupFile> backupFiles = FileHelper.getParcelableArrayListExtra(getIntent(), "backup_files", BackupFile.class);
                            if (backupFiles != null) {
                                // The adapter is kept only by the RecyclerView, not in a field.
                                BackupRestoreAdapter backupRestoreAdapter = new BackupRestoreAdapter(this, backupFiles);
                                DialogBinding dialogBinding3 = this.binding;
                                if (dialogBinding3 != null) {
                                    ((RecyclerView) dialogBinding3.fifth).setAdapter(backupRestoreAdapter);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            // The button held in field third gets listener index 0 and the one in
                            // field second gets index 1; both listeners receive this activity.
                            DialogBinding dialogBinding4 = this.binding;
                            if (dialogBinding4 != null) {
                                ((MaterialButton) dialogBinding4.third).setOnClickListener(new RestoreBackupClickListener(this, 0));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            DialogBinding dialogBinding5 = this.binding;
                            if (dialogBinding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((MaterialButton) dialogBinding5.second).setOnClickListener(new RestoreBackupClickListener(this, 1));
                            return;
                        }
                    }
                }
            }
        }
        // A required child view is missing from the inflated layout
        Logger2.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * The value 239 is passed through as given; this single instance is what getEdgeToEdgeConfig
     * returns.
     */
    public RestoreBackupListActivity() {
        this.edgeToEdgeHelper = new EdgeToEdgeConfig(239);
    }

    /**
     * Returns the same instance on every call rather than building a new config.
     */
    @Override
    public final EdgeToEdgeConfig getEdgeToEdgeConfig() {
        return this.edgeToEdgeHelper;
    }
}
