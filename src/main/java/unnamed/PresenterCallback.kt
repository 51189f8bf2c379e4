package unnamed

import com.galvenix.invoiceapp.data.models.templatedata.Template

/** Result bodies of the customize screen: kind 13 takes the business's template, loaded with its content. */
class PresenterCallback(val kind: Int, val presenter: CustomizePresenter) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            else -> presenter.onTemplateLoaded(value as Template)
        }
    }
}
