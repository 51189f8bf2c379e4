package com.galvenix.invoiceapp.ui.export;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import unnamed.ActionConsumer;
import unnamed.ActionDispatcher2;
import unnamed.BaseActivity;
import unnamed.BusinessViewModel;
import unnamed.ExportBinding;
import unnamed.ExportClickListener;
import unnamed.ExportFragment;
import unnamed.ExportHelper;
import unnamed.ExportCategory;
import unnamed.ExportViewModel;
import unnamed.ExportResultHandler;
import unnamed.ToolbarBinding;

/**
 * Export to CSV (More tab): nine tiles (sales by items, invoices, estimates, delivery notes,
 * clients, items, expenses, sales trending, sales by clients). A tile opens the export dialog for
 * its kind ({@link ExportClickListener}); a tile whose kind has no records is dimmed
 * ({@link unnamed.ExportResultHandler} kinds 1 to 6) and only says so. The writers run in
 * {@link #exportHelper}'s scope and report the written file through {@link #showMessage}.
 */
public final class ExportActivity extends BaseActivity {
    public static final int defaultIndex = 0;

    public ExportBinding binding;
    public Business business;
    public ExportHelper exportHelper;
    /** The records of the kind being exported, refilled in place by the dialog's query. */
    public final ArrayList exportItems = new ArrayList();
    private ExportViewModel exportViewModel;
    /** The business list's view model (ExportResultHandler kind 5 reads the businesses through it). */
    public final kotlin.Lazy<BusinessViewModel> businessViewModel = kotlin.LazyKt.lazy(
            () -> new ViewModelProvider(this).get(BusinessViewModel.class));
    private Runnable pendingExport;

    private final ActivityResultLauncher<String> storagePermission = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), granted -> {
                Runnable export = this.pendingExport;
                this.pendingExport = null;
                if (granted && export != null) {
                    export.run();
                } else if (!granted) {
                    showAlertIfActive();
                }
            });

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The export dialog is made for the tile tapped, on this screen's business; a screen made
        // again (turned, or brought back after the system closed it) starts without it.
        super.onCreate(null);
        this.binding = ExportBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        setupToolbar(((ToolbarBinding) this.binding.toolbarHolder).toolbar, getString(R.string.text_exports), true);
        this.exportHelper = new ExportHelper(this);
        // The tile order is the listener's typeIndex: 0 sales by items ... 7 sales trending, 8 sales by clients.
        this.binding.salesByItemsView.setOnClickListener(new ExportClickListener(this, 0));
        this.binding.invoicesView.setOnClickListener(new ExportClickListener(this, 1));
        this.binding.estimatesView.setOnClickListener(new ExportClickListener(this, 2));
        this.binding.deliveryNotesView.setOnClickListener(new ExportClickListener(this, 3));
        this.binding.clientsView.setOnClickListener(new ExportClickListener(this, 4));
        this.binding.itemsView.setOnClickListener(new ExportClickListener(this, 5));
        this.binding.expensesView.setOnClickListener(new ExportClickListener(this, 6));
        this.binding.salesTrendingView.setOnClickListener(new ExportClickListener(this, 7));
        this.binding.salesByClientsView.setOnClickListener(new ExportClickListener(this, 8));
        // The selected business: kept for the writers, then the record counts dim the empty tiles.
        this.businessViewModel.getValue().loadSettings().observe(this, new ActionConsumer(17, new ActionDispatcher2(8, this, new ExportResultHandler(this, 5))));
    }

    public final ExportViewModel getExportViewModel() {
        if (this.exportViewModel == null) {
            this.exportViewModel = new ViewModelProvider(this).get(ExportViewModel.class);
        }
        return this.exportViewModel;
    }

    /** Opens the export dialog (date range, currency, records) for one kind. */
    public final void showExportDialog(ExportCategory type) {
        new ExportFragment(this, type).show(getSupportFragmentManager(), type.name());
    }

    /**
     * Runs the export at once where no storage permission is needed (Android 11 and later, or
     * when granted already); otherwise asks for it and runs the export once it is allowed.
     */
    public final void requestStoragePermission(Runnable export) {
        if (Build.VERSION.SDK_INT >= 30
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            export.run();
            return;
        }
        this.pendingExport = export;
        // The ExportPermissionDialog: says why storage is needed, and Allow asks for it.
        new unnamed.DialogBase(this, R.string.text_permission_needed, R.string.text_permission_csv_export, R.string.text_allow, R.string.text_cancel, true) {
            @Override
            public void onConfirm() {
                storagePermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }.show();
    }

    /** Tells where the CSV of one kind was written. */
    public final void showMessage(String label, String path) {
        Snackbar.make(this.binding.getRoot(), String.format(getString(R.string.text_csv_export_title), label) + "\n" + path, Snackbar.LENGTH_LONG).show();
    }
}
