/*
 * Passes TermsConditionsActivity and an index straight to the ActivityViewModelParts constructor
 * and adds no members of its own.
 */
package unnamed;

import com.galvenix.invoiceapp.ui.document.terms.TermsConditionsActivity;

/** View model producers of TermsConditionsActivity (see ActivityViewModelParts). */
public final class TermsConditionsViewModelProducer extends ActivityViewModelParts {

    public TermsConditionsViewModelProducer(TermsConditionsActivity activity, int index) {
        super(activity, index);
    }
}
