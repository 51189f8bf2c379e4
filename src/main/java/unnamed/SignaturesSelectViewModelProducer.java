/*
 * Passes the signature pick screen and an index unchanged to ActivityViewModelParts, adding no
 * behaviour of its own.
 */
package unnamed;

import com.galvenix.invoiceapp.ui.document.signature.SignaturesSelectActivity;

/** View model producers of SignaturesSelectActivity (see ActivityViewModelParts). */
public final class SignaturesSelectViewModelProducer extends ActivityViewModelParts {

    public SignaturesSelectViewModelProducer(SignaturesSelectActivity activity, int index) {
        super(activity, index);
    }
}
