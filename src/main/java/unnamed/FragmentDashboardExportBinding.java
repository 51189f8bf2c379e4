package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;

/**
 * The export dialog (fragment_export): date range and currency pickers, the count of records to
 * export and the export button. The dialog's callbacks read the date range picker as
 * dateRangeInput or priorityReportsDir, the currency picker as reportsDir and the count text as
 * openSessionsDir.
 */
public final class FragmentDashboardExportBinding {
    public final View root;
    public final MaterialTextView title;
    public final MaterialAutoCompleteTextView dateRangeInput;
    public final MaterialAutoCompleteTextView priorityReportsDir;
    public final MaterialAutoCompleteTextView reportsDir;
    public final MaterialTextView openSessionsDir;
    public final MaterialButton exportButton;

    private FragmentDashboardExportBinding(View root) {
        this.root = root;
        this.title = root.findViewById(R.id.tvExportTitle);
        this.dateRangeInput = root.findViewById(R.id.dateRangeInput);
        this.priorityReportsDir = this.dateRangeInput;
        this.reportsDir = root.findViewById(R.id.currencyInput);
        this.openSessionsDir = root.findViewById(R.id.tvExportCount);
        this.exportButton = root.findViewById(R.id.btnExport);
    }

    public static FragmentDashboardExportBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new FragmentDashboardExportBinding(inflater.inflate(R.layout.fragment_export, parent, false));
    }

    public View getRoot() {
        return root;
    }
}
