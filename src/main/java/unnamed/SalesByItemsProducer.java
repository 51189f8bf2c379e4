package unnamed;

import com.galvenix.invoiceapp.ui.report.SalesByItemsActivity;

/** View model producers of SalesByItemsActivity (see ActivityViewModelParts). */
public final class SalesByItemsProducer extends ActivityViewModelParts {

    public SalesByItemsProducer(SalesByItemsActivity activity, int index) {
        super(activity, index);
    }
}
