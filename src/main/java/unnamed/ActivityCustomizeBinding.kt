package unnamed

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout

/**
 * Views of the customize screen (layout activity_customize). The four option buttons (colours,
 * headers, page shades, templates) are also reached as first..fourthOptionButton; the option bar
 * (llCustomAction) is the panel shown at start and the colour list the one hidden.
 */
class ActivityCustomizeBinding(
    @JvmField val root: LinearLayout,
    @JvmField val btnColors: LinearLayout,
    @JvmField val btnHeaders: LinearLayout,
    @JvmField val btnShades: LinearLayout,
    @JvmField val btnTemplates: LinearLayout,
    @JvmField val includeToolbar: SingleViewBinding,
    @JvmField val llColorList: LinearLayout,
    @JvmField val llCustomAction: LinearLayout,
    @JvmField val llHeaderList: LinearLayout,
    @JvmField val llPageBgList: LinearLayout,
    @JvmField val llTemplatePage: MaterialCardView,
    @JvmField val llTemplatesList: LinearLayout,
    @JvmField val recyclerViewHeaderList: RecyclerView,
    @JvmField val recyclerViewPageList: RecyclerView,
    @JvmField val tabLayoutColors: TabLayout,
    @JvmField val tabLayoutTemplates: TabLayout,
    @JvmField val viewPagerColors: ViewPager2,
    @JvmField val viewPagerTemplates: ViewPager2,
) {
    val firstOptionButton: LinearLayout get() = btnColors
    val secondOptionButton: LinearLayout get() = btnHeaders
    val thirdOptionButton: LinearLayout get() = btnShades
    val fourthOptionButton: LinearLayout get() = btnTemplates
    val shownPanel: View get() = llCustomAction
    val hiddenPanel: View get() = llColorList
}
