package unnamed;

import android.app.Activity;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

import java.io.IOException;
import java.io.Writer;

import kotlin.jvm.functions.Function1;

/**
 * Two jobs under one name, picked by constructor:
 * - the export code's CSV writer over a Writer: every field quoted, quotes doubled, one line a row;
 * - the main screen's import choice before a new client or item: import (contacts for clients, a
 *   CSV file for items; the callback gets true) or create one by hand (false). "Don't ask again"
 *   turns the preference off, so the add button then opens the editor at once.
 */
public final class CsvWriter {
    private final Writer writer;
    private final SettingsViewModel settings;
    private final Activity activity;
    private final boolean items;
    private final Function1 callback;

    public CsvWriter(Writer writer) {
        this.writer = writer;
        this.settings = null;
        this.activity = null;
        this.items = false;
        this.callback = null;
    }

    public CsvWriter(SettingsViewModel settings, Activity activity, boolean items, Function1 callback) {
        this.writer = null;
        this.settings = settings;
        this.activity = activity;
        this.items = items;
        this.callback = callback;
    }

    public final void writeNext(Object[] row) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < row.length; i++) {
            if (i > 0) {
                line.append(',');
            }
            String value = row[i] == null ? "" : String.valueOf(row[i]);
            line.append('"').append(value.replace("\"", "\"\"")).append('"');
        }
        line.append('\n');
        this.writer.write(line.toString());
    }

    public final void writeRow(Object[] row) throws IOException {
        writeNext(row);
    }

    public final void close() throws IOException {
        this.writer.close();
    }

    public final void show() {
        Activity activity = this.activity;
        CheckBox dontAsk = new CheckBox(activity);
        dontAsk.setText(R.string.text_dont_ask_again);
        String key = this.items ? "import_items_from_csv" : "import_contacts_from_phone";
        new AlertDialog.Builder(activity)
                .setTitle(this.items ? R.string.text_import_items_title : R.string.text_import_clients_title)
                .setMessage(this.items ? R.string.text_import_items_message : R.string.text_import_clients_message)
                .setView(dontAsk)
                .setPositiveButton(R.string.text_import, (dialog, which) -> answer(dontAsk, key, true))
                .setNegativeButton(R.string.text_create_new, (dialog, which) -> answer(dontAsk, key, false))
                .show();
    }

    private void answer(CheckBox dontAsk, String key, boolean doImport) {
        if (dontAsk.isChecked()) {
            this.settings.preferences.prefs.edit().putBoolean(key, false).apply();
        }
        this.callback.invoke(doImport);
    }
}
