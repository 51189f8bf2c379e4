/*
 * Builds the import dialog's views in code in the constructor and shows them once onCreate sets
 * the content view. Choose calls pickFile. Import calls onImport only after selectedUri has been
 * set from outside. The binding exposes the file name, size and progress views so the file
 * picker's result can fill them.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.widget.ContentLoadingProgressBar;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The main screen's item import from a CSV file: "Choose CSV file" runs pickFile (MainActivity
 * opens the file picker; its result fills fileNameView and sizeView through binding and sets
 * selectedUri), "Import" hands the chosen file on to onImport with its options.
 */
public final class CsvImportFragment extends AppCompatDialog {
    public final ExpensesBinding binding;
    /**
     * Null until the picker result sets it; while it is null, Import does nothing.
     */
    public Uri selectedUri;
    private final Function0 pickFile;
    private final Function2 onImport;
    private final LinearLayout root;

    public CsvImportFragment(Context context, Function0 pickFile, Function2 onImport) {
        super(context);
        this.pickFile = pickFile;
        this.onImport = onImport;
        this.root = new LinearLayout(context);
        this.root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp turned into pixels and truncated: density 2.0 gives 32, and 2.625 gives 42.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        this.root.setPadding(pad, pad, pad, pad);
        Button choose = new Button(context);
        choose.setText(R.string.text_choose_csv_file);
        choose.setOnClickListener(v -> this.pickFile.invoke());
        TextView fileName = new TextView(context);
        TextView size = new TextView(context);
        ContentLoadingProgressBar progressBar = new ContentLoadingProgressBar(context);
        // Starts hidden, so the bar shows only once the importing code shows it.
        progressBar.hide();
        Button doImport = new Button(context);
        doImport.setText(R.string.text_import);
        doImport.setOnClickListener(v -> {
            if (this.selectedUri != null) {
                // The options map is created empty on every click.
                this.onImport.invoke(this.selectedUri, new HashMap<String, String>());
            }
        });
        this.root.addView(choose);
        this.root.addView(fileName);
        this.root.addView(size);
        this.root.addView(progressBar);
        this.root.addView(doImport);
        // Only the three views assigned below are filled in; every other field of this binding
        // stays null.
        this.binding = new ExpensesBinding(this.root, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null);
        this.binding.fileNameView = fileName;
        this.binding.sizeView = size;
        this.binding.progressBar = progressBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.text_import_items_title);
        // The views already exist from the constructor, so the binding can be filled before the
        // dialog is first shown.
        setContentView(this.root);
    }
}
