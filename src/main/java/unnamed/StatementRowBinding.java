package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

/**
 * One invoice row of a detailed client statement (layout_statement_row): date, number, total,
 * paid, paid on and due, over the container its items are placed in.
 */
public final class StatementRowBinding {
    public final View root;
    public final View itemsContainer;
    public final View tvDate;
    public final View tvInvoiceNumber;
    public final View tvTotal;
    public final View tvPaid;
    public final View tvPaidOn;
    public final View tvDue;

    private StatementRowBinding(View root) {
        this.root = root;
        this.itemsContainer = root.findViewById(R.id.itemsContainer);
        this.tvDate = root.findViewById(R.id.tvDate);
        this.tvInvoiceNumber = root.findViewById(R.id.tvInvoiceNumber);
        this.tvTotal = root.findViewById(R.id.tvTotal);
        this.tvPaid = root.findViewById(R.id.tvPaid);
        this.tvPaidOn = root.findViewById(R.id.tvPaidOn);
        this.tvDue = root.findViewById(R.id.tvDue);
    }

    public static StatementRowBinding inflate(LayoutInflater inflater) {
        return new StatementRowBinding(inflater.inflate(R.layout.layout_statement_row, null, false));
    }
}
