/*
 * Reacts to a pick in a settings sort list: the picked index leads back to its sort option, whose
 * key goes to the app preferences and whose label replaces that row's text, before the screen's
 * result is set.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.content.SharedPreferences;

import com.galvenix.invoiceapp.data.models.document.EstimateSortOption;
import com.galvenix.invoiceapp.data.models.document.InvoiceSortOption;
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNoteSortOption;
import com.galvenix.invoiceapp.data.models.expensedata.ExpenseSortOption;
import com.galvenix.invoiceapp.ui.settings.SettingsActivity;

import java.util.List;

/**
 * Answer of the settings screen's sort pickers: the chosen index picks the option of the
 * (option, DataFormat) pairs; it is stored under the document type's sort key (mode 0 invoices,
 * 1 estimates, 2 expenses, 3 delivery notes), its label shown, and the caller told that settings
 * changed.
 */
public final class SortCallback implements Function1<Object, Object> {
    /**
     * Gives the binding with the sorting rows, the view model owning the preferences, and the
     * Context labels are read with.
     */
    public final SettingsActivity activity;
    public final List dataPairs;
    public final int mode;

    public SortCallback(SettingsActivity activity, List dataPairs, int mode) {
        this.activity = activity;
        this.dataPairs = dataPairs;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object value) {
        SettingsActivity activity = this.activity;
        // The index must lie inside dataPairs, e.g. value 2 picks the third pair; the cast fails
        // if that option is not this mode's type.
        Object option = ((DataPair) dataPairs.get(((Integer) value).intValue())).first;
        SettingsBinding binding = activity.binding;
        SharedPreferences.Editor editor = activity.getViewModel().preferences.prefs.edit();
        // Any mode outside 0 to 2 falls to the default and is treated as delivery notes.
        switch (mode) {
            case 0:
                editor.putString("invoice_sort_option", ((InvoiceSortOption) option).getKey());
                binding.tvInvoiceSorting.setText(((InvoiceSortOption) option).getLabel(activity));
                break;
            case 1:
                editor.putString("estimate_sort_option", ((EstimateSortOption) option).getKey());
                binding.tvEstimateSorting.setText(((EstimateSortOption) option).getLabel(activity));
                break;
            case 2:
                editor.putString("expense_sort_option", ((ExpenseSortOption) option).getKey());
                binding.tvExpenseSorting.setText(((ExpenseSortOption) option).getLabel(activity));
                break;
            default:
                editor.putString("delivery_note_sort_option", ((DeliveryNoteSortOption) option).getKey());
                binding.tvDlNoteSorting.setText(((DeliveryNoteSortOption) option).getLabel(activity));
                break;
        }
        // apply writes in the background; nothing is stored until this runs, after the label has
        // already changed.
        editor.apply();
        // -1 is RESULT_OK, so the screen that opened settings learns the sort order changed.
        activity.setResult(-1);
        return kotlin.Unit.INSTANCE;
    }
}
