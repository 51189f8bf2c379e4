package unnamed

/** Result bodies of the customize screen: kind 0 takes the formatting the settings loaded. */
class PresenterAction(val presenter: CustomizePresenter, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            else -> presenter.onFormattingLoaded(value)
        }
    }
}
