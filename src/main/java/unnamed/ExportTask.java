/*
 * Builds the lists' filter dialog in code: two date buttons, a name spinner (vendors for expenses,
 * clients otherwise), a currency spinner and, for expenses only, a second client spinner. The
 * constructor seeds the pending choice fields from the filter, so the dialog reopens on the
 * current choices. Date picks write issueDateFrom and issueDateTo at once, while spinner choices
 * are read only when Apply is tapped. Apply then hands the filter, this object and the callback to
 * InvoiceFilterApplyListener. Cancel leaves the filter alone; picked dates stay only in this
 * object's fields.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.commons.DocType;
import com.galvenix.invoiceapp.data.models.others.InvoiceFilter;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The lists' filter dialog (the filter menu item of the invoice, estimate, delivery-note and
 * expense lists): issue-date range, client (vendor for expenses) and currency, and for expenses
 * their client too. The dialog starts from the list's current filter; on apply,
 * InvoiceFilterApplyListener copies the choices held here into the filter, switches it on and
 * hands it to the callback, which reloads the list.
 */
public final class ExportTask {
    public final Context context;
    public final InvoiceFilter filter;
    public final CurrencyInfo currencyInfo;
    public final List clientNames;
    public final List currencies;
    public final List vendorNames;
    public final DocType docType;
    public final Function1 callback;

    /** The choices made in the dialog, read by InvoiceFilterApplyListener. */
    public long issueDateFrom;
    /**
     * In either date, 0 means no bound: it is shown as a dash and the picker opens on today.
     */
    public long issueDateTo;
    public String clientName;
    public String vendorName;
    public String currencyCode;

    public ExportTask(Context context, InvoiceFilter filter, CurrencyInfo currencyInfo, List clientNames, List currencies,
                      List vendorNames, DocType docType, Function1 callback) {
        this.context = context;
        this.filter = filter;
        this.currencyInfo = currencyInfo;
        this.clientNames = clientNames;
        this.currencies = currencies;
        this.vendorNames = vendorNames;
        this.docType = docType;
        this.callback = callback;
        this.issueDateFrom = filter.getIssueDateFrom();
        this.issueDateTo = filter.getIssueDateTo();
        this.clientName = filter.getClientName();
        this.vendorName = filter.getVendorName();
        this.currencyCode = filter.getCurrencyCode();
    }

    /** Shows the dialog. */
    public final void execute() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // 20 dp in pixels, e.g. density 2.0 gives 40 px at the sides, 20 px on top and none at the
        // bottom.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding / 2, padding, 0);

        Button from = new Button(context);
        Button to = new Button(context);
        showDate(from, issueDateFrom);
        showDate(to, issueDateTo);
        // Each listener captures its own button, so the picked date relabels the button that was
        // tapped.
        from.setOnClickListener(v -> pickDate(from, true));
        to.setOnClickListener(v -> pickDate(to, false));
        root.addView(from);
        root.addView(to);

        boolean expense = docType == DocType.EXPENSE;
        // The list starts with the "all" label, so position 0 stands for no name filter.
        List<String> names = names(expense ? vendorNames : clientNames,
                expense ? AppUtils.getAllVendorsLabel() : AppUtils.getAllClientsLabel());
        Spinner nameSpinner = spinner(root, expense ? R.string.text_vendor : R.string.text_client, names,
                expense ? vendorName : clientName);
        List<String> codes = currencyCodes();
        Spinner currencySpinner = spinner(root, R.string.text_currency, codes, currencyCode.isEmpty() ? "" : currencyCode);
        // Expenses are filtered by their clients too: the callers hand both name lists.
        Spinner clientSpinner = expense ? spinner(root, R.string.text_client, names(clientNames, AppUtils.getAllClientsLabel()), clientName) : null;

        new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.text_filter)
                .setView(root)
                .setPositiveButton(R.string.text_apply, (dialog, which) -> {
                    // The displayed string is stored as is, so choosing the first entry stores the
                    // "all" label text itself.
                    String name = (String) nameSpinner.getSelectedItem();
                    if (expense) {
                        vendorName = name;
                        clientName = (String) clientSpinner.getSelectedItem();
                    } else {
                        clientName = name;
                    }
                    // A position of 0 (the "" entry) or -1 (nothing selected) becomes "", meaning
                    // every currency; any other position takes the code at that index.
                    int at = currencySpinner.getSelectedItemPosition();
                    currencyCode = at <= 0 ? "" : codes.get(at);
                    // The choices must be written to the fields first, because the listener is
                    // handed this object to read them from.
                    new InvoiceFilterApplyListener(filter, this, callback).onClick(dialog, which);
                })
                .setNegativeButton(R.string.text_cancel, null)
                .show();
    }

    /**
     * LinkedHashSet keeps first-seen order and drops repeats, with the label first and null or
     * empty names skipped. For example, ["Acme", null, "", "Acme", "Bob"] with "All" gives ["All",
     * "Acme", "Bob"]. A null source gives just ["All"].
     */
    private List<String> names(List source, String allLabel) {
        LinkedHashSet<String> set = new LinkedHashSet<>();
        set.add(allLabel);
        if (source != null) {
            for (Object name : source) {
                if (name != null && !name.toString().isEmpty()) {
                    set.add(name.toString());
                }
            }
        }
        return new ArrayList<>(set);
    }

    /** The first entry ("") stands for every currency. */
    private List<String> currencyCodes() {
        // The order is "", then the business currency, then the list's codes, with repeats
        // dropped. For example, business USD and a list of USD and EUR give ["", "USD", "EUR"].
        // Non-CurrencyInfo items go through String.valueOf.
        LinkedHashSet<String> set = new LinkedHashSet<>();
        set.add("");
        if (currencyInfo != null) {
            set.add(currencyInfo.getCurrencyCode());
        }
        if (currencies != null) {
            for (Object item : currencies) {
                set.add(item instanceof CurrencyInfo ? ((CurrencyInfo) item).getCurrencyCode() : String.valueOf(item));
            }
        }
        return new ArrayList<>(set);
    }

    /**
     * Adds a label and then a spinner to root, so the dialog's rows follow the order of the calls.
     */
    private Spinner spinner(LinearLayout root, int label, List<String> items, String selected) {
        TextView title = new TextView(context);
        title.setText(label);
        root.addView(title);
        Spinner spinner = new Spinner(context);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // A saved value missing from the list, or null, gives -1 and falls back to position 0, the
        // "all" entry.
        int at = items.indexOf(selected);
        spinner.setSelection(Math.max(at, 0));
        root.addView(spinner);
        return spinner;
    }

    /** A date in the business's date format (Settings), as the app's other date ranges show it. */
    private void showDate(Button button, long millis) {
        // Uses the business's date pattern when currency info is present, and otherwise the
        // device's default date format.
        button.setText(millis == 0L ? "—" : currencyInfo != null ? ViewFinder.formatDate(currencyInfo.getDateFormatPattern(), millis)
                : DateFormat.getDateInstance().format(new Date(millis)));
    }

    /**
     * Opens on the current bound, or on today when the bound is 0.
     */
    private void pickDate(Button button, boolean start) {
        Calendar calendar = Calendar.getInstance();
        long current = start ? issueDateFrom : issueDateTo;
        if (current != 0L) {
            calendar.setTimeInMillis(current);
        }
        new DatePickerDialog(context, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            // clear() zeroes the time fields, so a start date is local midnight of the picked day.
            picked.clear();
            picked.set(year, month, day);
            if (start) {
                issueDateFrom = picked.getTimeInMillis();
            } else {
                // Next midnight minus 1 ms, e.g. picking 5 March gives 5 March 23:59:59.999, so
                // anything issued during the end day is included.
                picked.add(Calendar.DAY_OF_MONTH, 1);
                picked.add(Calendar.MILLISECOND, -1);
                issueDateTo = picked.getTimeInMillis();
            }
            showDate(button, start ? issueDateFrom : issueDateTo);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
