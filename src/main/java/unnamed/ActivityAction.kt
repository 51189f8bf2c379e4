package unnamed

import android.app.Activity
import android.content.Intent
import com.galvenix.invoiceapp.ui.document.customize.templates.SelectTemplateActivity

/**
 * Callbacks of SelectTemplateActivity. Kind 0 is the save menu: a template the user may use
 * (canUseTemplate: not premium, or a premium user) goes back to the caller under "template";
 * a premium template on the free tier starts the upgrade flow instead. Kind 1 starts the screen
 * an upgrade event names.
 */
class ActivityAction(
    val activity: SelectTemplateActivity,
    val kind: Int,
) : Function1Callback<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val template = activity.selectedTemplate
                if (activity.viewModel.canUseTemplate(template)) {
                    activity.setResult(Activity.RESULT_OK, Intent().putExtra("template", template))
                    activity.finish()
                } else {
                    activity.getSecondaryViewModel().requestUpgrade(false)
                }
            }
            else -> activity.resultLauncher.launch(value as Intent)
        }
    }
}
