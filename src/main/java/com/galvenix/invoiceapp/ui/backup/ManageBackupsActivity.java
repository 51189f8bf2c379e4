/*
 * Shows the backup files passed in through the launching Intent as a list. onCreate inflates the
 * layout and looks up the toolbar and the RecyclerView. It wraps them in a LockFileHolder, sets
 * the toolbar title with back navigation, then reads the "backup_files" extra into a
 * BackupFileAdapter on the RecyclerView. The constructor only builds two LazyViewModel holders
 * from six ManageBackupsProvider instances, and onCreate does not read either of them.
 */
package com.galvenix.invoiceapp.ui.backup;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.backup.BackupFile;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;

import unnamed.BackupFileAdapter;
import unnamed.BaseActivity;
import unnamed.FileHelper;
import unnamed.HomeViewModel;
import unnamed.DriveSession;
import unnamed.LazyViewModel;
import unnamed.Intrinsics;
import unnamed.LockFileHolder;
import unnamed.Logger2;
import unnamed.ManageBackupsProvider;
import unnamed.Reflection;
import unnamed.TypedDelegate;
import unnamed.ViewBindings;

public final class ManageBackupsActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public LockFileHolder binding;
    /**
     * Filled from the "backup_files" Intent extra in onCreate, and null when that extra is absent,
     * in which case no adapter is created.
     */
    public ArrayList backupFiles;
    /**
     * Set only when backupFiles is non-null, so it stays null for an Intent without the extra.
     */
    public BackupFileAdapter adapter;
    public final LazyViewModel fileViewModel;
    public final LazyViewModel backupViewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_manage_backups, null, false);
        // Holds the id of the view being looked up so the log at the end can name the missing one:
        // it stays includeToolbar if the toolbar lookup fails and becomes recyclerView only after
        // the toolbar was found.
        int i = R.id.includeToolbar;
        View view = ViewBindings.findChildViewById(inflate, R.id.includeToolbar);
        if (view != null) {
            TypedDelegate typedDelegate = new TypedDelegate(14, (MaterialToolbar) view);
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerView);
            if (recyclerView != null) {
                // The binding must exist before setContentView and the lookups below, which all
                // read views through it rather than calling findViewById again.
                this.binding = new LockFileHolder((LinearLayout) inflate, typedDelegate, recyclerView);
                setContentView(inflate);
                LockFileHolder lockFileHolder = this.binding;
                if (lockFileHolder != null) {
                    setupToolbar(
                            (MaterialToolbar) ((TypedDelegate) lockFileHolder.toolbarBinding).delegate,
                            getString(R.string.text_manage_backup),
                            true);
                    // The extra is read as a parcelable list of BackupFile; a missing extra gives
                    // null and skips the adapter setup below.
                    this.backupFiles = FileHelper.getParcelableArrayListExtra(getIntent(), "backup_files", BackupFile.class);
                    ArrayList arrayList = this.backupFiles;
                    // With a null list, onCreate returns with the toolbar set up but no adapter
                    // attached, so the RecyclerView shows nothing.
                    if (arrayList != null) {
                        BackupFileAdapter backupFileAdapter = new BackupFileAdapter(this, arrayList);
                        this.adapter = backupFileAdapter;
                        LockFileHolder lockFileHolder2 = this.binding;
                        if (lockFileHolder2 != null) {
                            ((RecyclerView) lockFileHolder2.recyclerView).setAdapter(backupFileAdapter);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Reached only when the toolbar was found but the RecyclerView was not, so the log
            // names recyclerView instead of includeToolbar.
            i = R.id.recyclerView;
        }
        // A required child view is missing from the inflated layout
        Logger2.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * The view models are not created here; each LazyViewModel gets its target class and three
     * providers told apart by the index 0 to 5, with indexes 0 and 3 passed in the middle slot,
     * and the model is obtained later through getValue.
     */
    public ManageBackupsActivity() {
        ManageBackupsProvider manageBackupsProvider = new ManageBackupsProvider(this, 0);
        this.backupViewModel = new LazyViewModel(Reflection.getOrCreateKotlinClass(HomeViewModel.class), new ManageBackupsProvider(this, 1), manageBackupsProvider, new ManageBackupsProvider(this, 2));
        ManageBackupsProvider manageBackupsProvider2 = new ManageBackupsProvider(this, 3);
        this.fileViewModel = new LazyViewModel(Reflection.getOrCreateKotlinClass(DriveSession.class), new ManageBackupsProvider(this, 4), manageBackupsProvider2, new ManageBackupsProvider(this, 5));
    }
}
