/*
 * Passes TermsConditionsSelectActivity and an index straight to the ActivityViewModelParts
 * constructor and adds no members of its own.
 */
package unnamed;

import com.galvenix.invoiceapp.ui.document.terms.TermsConditionsSelectActivity;

/** View model producers of TermsConditionsSelectActivity (see ActivityViewModelParts). */
public final class TermsSelectViewModelProducer extends ActivityViewModelParts {

    public TermsSelectViewModelProducer(TermsConditionsSelectActivity activity, int index) {
        super(activity, index);
    }
}
