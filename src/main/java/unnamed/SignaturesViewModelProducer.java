package unnamed;

import com.galvenix.invoiceapp.ui.document.signature.SignaturesActivity;

/** View model producers of SignaturesActivity (see ActivityViewModelParts). */
public final class SignaturesViewModelProducer extends ActivityViewModelParts {

    public SignaturesViewModelProducer(SignaturesActivity activity, int index) {
        super(activity, index);
    }
}
