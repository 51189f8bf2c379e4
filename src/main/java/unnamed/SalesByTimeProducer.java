package unnamed;

import com.galvenix.invoiceapp.ui.report.SalesByTimeActivity;

/** View model producers of SalesByTimeActivity (see ActivityViewModelParts). */
public final class SalesByTimeProducer extends ActivityViewModelParts {

    public SalesByTimeProducer(SalesByTimeActivity activity, int index) {
        super(activity, index);
    }
}
