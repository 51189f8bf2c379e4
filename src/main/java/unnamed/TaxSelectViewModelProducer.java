package unnamed;

import com.galvenix.invoiceapp.ui.document.tax.TaxSelectActivity;

/** View model producers of TaxSelectActivity (see ActivityViewModelParts). */
public final class TaxSelectViewModelProducer extends ActivityViewModelParts {

    public TaxSelectViewModelProducer(TaxSelectActivity activity, int index) {
        super(activity, index);
    }
}
