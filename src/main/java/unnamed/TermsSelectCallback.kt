/*
 * Two-step callback for the terms selection screen. Variant 0 inserts the held TermsConditions
 * through the activity's view model and observes the returned result with a variant-1 copy.
 * Variant 1 takes the Long id it receives, puts a selected copy with that id at the top of the
 * adapter's list, and refreshes the list and the empty state.
 */
package unnamed

import com.galvenix.invoiceapp.data.models.document.TermsConditions
import com.galvenix.invoiceapp.ui.document.terms.TermsConditionsSelectActivity

class TermsSelectCallback(private val activity: TermsConditionsSelectActivity, private val conditions: TermsConditions, private val variant: Int): Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        when (variant) {
            0 -> {
                val selected = o as TermsConditions
                val termsViewModel = activity.termsViewModel.value as TermsViewModel
                val conditions = conditions
                val observer = termsViewModel.insert(conditions)
                val callback2 = TermsSelectCallback(activity, conditions, 1)
                observer.observe(activity, TermsObserver(0, callback2))
            }

            else -> {
                val id = o as Long
                with(activity) {
                    val adapter = termsAdapter
                    // An adapter that is still null makes this throw instead of adding the row.
                    if (adapter == null) {
                        NullChecks.throwUninitialized("adapter")
                        throw NullPointerException()
                    }
                    val newTermsConditions = this@TermsSelectCallback.conditions.copy(termsId = id, isSelected = true)
                    adapter.items.add(0, newTermsConditions)
                    adapter.notifyChanged()
                    updateEmptyState()
                }
            }
        }
        return Unit
    }
}
