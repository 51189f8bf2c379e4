package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

/** One item under an invoice row of a detailed client statement (layout_statement_item), added to the row's container. */
public final class StatementItemBinding {
    public final View root;
    public final View tvName;
    public final View tvDescription;
    public final View tvQuantityAmount;

    private StatementItemBinding(View root) {
        this.root = root;
        this.tvName = root.findViewById(R.id.tvName);
        this.tvDescription = root.findViewById(R.id.tvDescription);
        this.tvQuantityAmount = root.findViewById(R.id.tvQuantityAmount);
    }

    /** Inflates the item with parent's layout params; the caller adds it once it is placed. */
    public static StatementItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new StatementItemBinding(inflater.inflate(R.layout.layout_statement_item, parent, false));
    }
}
