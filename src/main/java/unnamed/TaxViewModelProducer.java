package unnamed;

import com.galvenix.invoiceapp.ui.document.tax.TaxActivity;

/** View model producers of TaxActivity (see ActivityViewModelParts). */
public final class TaxViewModelProducer extends ActivityViewModelParts {

    public TaxViewModelProducer(TaxActivity activity, int index) {
        super(activity, index);
    }
}
