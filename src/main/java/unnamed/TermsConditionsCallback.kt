/*
 * Saves terms and conditions in two steps. With caseId 0 it saves conditions through the
 * activity's view model and observes that save, with the activity as lifecycle owner, using a new
 * callback in case 1. That callback appends a copy carrying the saved id, then refreshes the
 * adapter and the empty state.
 */
package unnamed

import com.galvenix.invoiceapp.data.models.document.TermsConditions
import com.galvenix.invoiceapp.ui.document.terms.TermsConditionsActivity

class TermsConditionsCallback(
    private final val activity: TermsConditionsActivity,
    private final val conditions: TermsConditions,
    private final val caseId: Int
) : Function1<Any?, Unit> {

    override fun invoke(o: Any?) {
        when (caseId) {
            0 -> {
                val saved = o as TermsConditions
                activity.termsViewModel.value.save(conditions).observe(
                    activity,
                    ActionConsumer(29, TermsConditionsCallback(activity, conditions, 1))
                )
            }
            else -> {
                // In case 1 the value must be a Long; anything else throws ClassCastException.
                val id = o as Long
                // Appended at the end with the saved id, then the whole list is
                // refreshed.
                activity.termsAdapter.items.add(conditions.copy(termsId = id))
                activity.termsAdapter.notifyDataSetChanged()
                activity.updateEmptyState()
            }
        }
    }
}
