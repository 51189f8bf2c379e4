package unnamed

import android.view.View

/** The customize screen's option buttons: index 0 colours, 1 headers, 2 page shades, 3 templates. */
class PresenterClickListener(val presenter: CustomizePresenter, val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        presenter.showPanel(index)
    }
}
