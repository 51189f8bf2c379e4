package unnamed

import android.content.Intent
import com.galvenix.invoiceapp.data.models.document.TermsConditions
import com.galvenix.invoiceapp.ui.document.terms.TermsConditionsSelectActivity
import java.util.Locale

/**
 * The terms pick screen's callbacks: 0 (save menu) returns the list and finishes, 1 and 2 start
 * the intent they receive, any other kind merges the loaded terms with the ones passed in.
 */
class TermsSelectCallback2(
    private val activity: TermsConditionsSelectActivity,
    private val kind: Int,
) : Function1Callback<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val intent = Intent()
                intent.putParcelableArrayListExtra("terms_conditions_list", ArrayList(activity.termsAdapter.items as List<TermsConditions>))
                // -1 is Activity.RESULT_OK.
                activity.setResult(-1, intent)
                activity.finish()
            }
            1, 2 -> activity.startActivity(value as Intent)
            else -> {
                val loaded = value as List<TermsConditions>
                val passed = activity.selectedTerms as List<TermsConditions>
                // A passed entry also found among the loaded ones gets id 0, so the loaded copy wins.
                val current = passed.map { t -> if (loaded.any { it.termsId == t.termsId }) t.copy(termsId = 0) else t }
                val passedTexts = passed.map { it.termsAndConditionsDesc }
                for (item in loaded) {
                    item.isSelected = item.termsAndConditionsDesc in passedTexts
                }
                // One entry per case-insensitive text: the last with a nonzero id, or else the first.
                val merged = (loaded + current).groupBy { it.termsAndConditionsDesc.lowercase(Locale.ROOT) }.values.map {
                    it.reduce { acc, item -> if (item.termsId != 0L) item else acc }
                }
                val adapter = activity.termsAdapter
                adapter.items.clear()
                adapter.items.addAll(merged)
                adapter.notifyDataSetChanged()
                activity.updateEmptyState()
            }
        }
    }
}
