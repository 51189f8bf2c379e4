/*
 * Applies the result of a business load to CreateBusinessActivity, with the step picked by
 * variant. Variant 0 stores the given Business on the activity and calls proceed. Variant 1 starts
 * a load and reaches proceed only through a variant-0 copy. Any other variant merges a loaded
 * Business in and then calls proceed.
 */
package unnamed

import com.galvenix.invoiceapp.data.models.businessdata.Business
import com.galvenix.invoiceapp.data.models.templatedata.Template
import com.galvenix.invoiceapp.ui.business.CreateBusinessActivity

class CreateBusinessCallback(private val activity: CreateBusinessActivity, private val callback: BusinessSuccessHandler, private val variant: Int): Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        val next = callback
        val host = activity
        when (variant) {
            0 -> {
                val business = o as Business
                val default = CreateBusinessActivity.DEFAULT_VALUE
                host.business = business
                next.proceed()
            }
            1 -> {
                val flag = o as Boolean
                val default = CreateBusinessActivity.DEFAULT_VALUE
                val viewModel = host.getBusinessViewModel()
                val booleanValue = flag
                val resultCallback = LiveEvent<Any?>()
                CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), null, null, { LoadBusinessContinuation(booleanValue, viewModel, resultCallback)() }, 3)
                val callback2 = CreateBusinessCallback(host, next, 0)

                // The observer hands the event's value to a variant-0 copy with the same activity
                // and handler. That copy casts the value to Business, so proceed runs only after
                // the load has posted it.
                resultCallback.observe(host, LiveDataObserver(10, callback2))
            }
            else -> {
                val business = o as Business?
                if (business != null) {
                    // The loaded business replaces the current one but keeps the activity's
                    // current languageInfo and template. A null result leaves host.business
                    // unchanged, and proceed runs either way.
                    val existingTemplate: Template = host.business.template
                    host.business = business.copy(languageInfo = host.business.languageInfo, template = existingTemplate)
                } else CreateBusinessActivity.DEFAULT_VALUE
                next.proceed()
            }
        }
        return Unit
    }
}
