package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

/** Inflates the invoice list's rows: the invoice row and the row of the other view type. */
public final class ListItemBinding {
    private ListItemBinding() {
    }

    public static InvoiceItemBinding inflateInvoice(LayoutInflater inflater, ViewGroup parent) {
        return InvoiceItemBinding.bind(inflater.inflate(R.layout.layout_invoice, parent, false));
    }

    public static InvoiceItemBinding inflateHeader(LayoutInflater inflater, ViewGroup parent) {
        return InvoiceItemBinding.bind(inflater.inflate(R.layout.layout_invoice_second, parent, false));
    }
}
