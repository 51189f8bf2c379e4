/*
 * Finds every view of one estimate row by id once, when the row is inflated. The status button is
 * handed to the base binding as the row's action view and also kept here, and the badge goes to
 * the base binding. Both factories give the same kind of binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/** Binding of item_estimate: an estimate row (number, client, dates, amount, status button). */
public class ItemEstimateBinding extends ItemBinding {
    public final MaterialTextView numberText;
    public final TextView clientNameText;
    public final MaterialTextView dateText;
    public final MaterialTextView dueText;
    public final MaterialTextView amountText;
    public final MaterialButton statusButton;

    public ItemEstimateBinding(View root) {
        // The status button is looked up twice, so action and statusButton are the same view.
        super(root, root.findViewById(R.id.ivEstimateRowBadge), root.findViewById(R.id.btnEstimateRowStatus));
        this.numberText = root.findViewById(R.id.tvEstimateRowNumber);
        this.clientNameText = root.findViewById(R.id.tvEstimateRowClient);
        this.dateText = root.findViewById(R.id.tvEstimateRowDate);
        this.dueText = root.findViewById(R.id.tvEstimateRowDue);
        this.amountText = root.findViewById(R.id.tvEstimateRowAmount);
        this.statusButton = root.findViewById(R.id.btnEstimateRowStatus);
    }

    public static ItemEstimateBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent supplies the layout params, but attachToRoot is false because the
        // RecyclerView adds the row itself.
        return new ItemEstimateBinding(inflater.inflate(R.layout.item_estimate, parent, false));
    }

    /** The row of the due-date list type: the same row, its due line telling the days left. */
    public static ItemEstimateBinding inflateWithDueDate(LayoutInflater inflater, ViewGroup parent) {
        // This gives a binding identical to inflate's, so anything special about the due-date row
        // comes from what is written into dueText.
        return inflate(inflater, parent);
    }
}
