/*
 * Gives ActivityViewModelParts its activity and index unchanged and adds no behaviour, only a
 * narrower constructor parameter type.
 */
package unnamed;

import com.galvenix.invoiceapp.ui.document.signature.CreateSignatureActivity;

/** View model producers of CreateSignatureActivity (see ActivityViewModelParts). */
public final class CreateSignatureViewModelProducer extends ActivityViewModelParts {

    public CreateSignatureViewModelProducer(CreateSignatureActivity activity, int index) {
        super(activity, index);
    }
}
