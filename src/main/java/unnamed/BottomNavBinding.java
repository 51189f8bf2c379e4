package unnamed;

import android.widget.TextView;

/** Binding of the bottom navigation card of the main screen: one tab per section. */
public class BottomNavBinding {
    public final TextView tabClients;
    public final TextView tabEstimates;
    public final TextView tabInvoices;
    public final TextView tabItems;
    public final TextView tabMore;

    public BottomNavBinding(TextView tabClients, TextView tabEstimates, TextView tabInvoices, TextView tabItems,
            TextView tabMore) {
        this.tabClients = tabClients;
        this.tabEstimates = tabEstimates;
        this.tabInvoices = tabInvoices;
        this.tabItems = tabItems;
        this.tabMore = tabMore;
    }
}
