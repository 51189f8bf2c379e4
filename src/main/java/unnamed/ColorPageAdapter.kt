/*
 * Lays the palette out as pages, each page one horizontal row of equal-width swatches. The adapter
 * keeps no selection of its own: the shared ColorViewModel's selectedColor decides each swatch's
 * opacity. A tap writes that field, recolours the template, then rebinds every page so the
 * highlight moves.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

import com.galvenix.invoiceapp.ui.document.customize.CustomizeActivity

/**
 * The customize screen's colour panel: the palette [colors] in pages of [PER_PAGE] swatches. A tap
 * colours the template being edited (CustomizeActivity.applyBackgroundColor) and marks the colour
 * picked ([ColorViewModel.selectedColor]).
 */
class ColorPageAdapter(
    private val activity: CustomizeActivity,
    private val colors: List<String>,
    private val viewModel: ColorViewModel,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rounds up, so 17 colours give (17 + 7) / 8 = 3 pages, the last holding one swatch; an empty
     * palette gives 0 pages.
     */
    override fun getItemCount() = (colors.size + PER_PAGE - 1) / PER_PAGE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = LinearLayout(parent.context)
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return object : RecyclerView.ViewHolder(row) { }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder.itemView as LinearLayout
        // Rows are recycled, so the old swatches are cleared first; without this a reused row
        // would keep the previous page's swatches.
        row.removeAllViews()
        val margin = (row.resources.displayMetrics.density * 4).toInt()
        // Page 2 of 17 colours takes subList(16, min(17, 24)), one colour.
        for (color in colors.subList(position * PER_PAGE, minOf(colors.size, (position + 1) * PER_PAGE))) {
            val swatch = View(row.context)
            swatch.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f).apply { setMargins(margin, margin, margin, margin) }
            swatch.setBackgroundColor(LocaleUtils.parseColor(color))
            // With nothing picked every swatch is opaque; once a colour is picked, all others dim
            // to 0.6.
            swatch.alpha = if (viewModel.selectedColor == null || viewModel.selectedColor == color) 1f else 0.6f
            swatch.setOnClickListener {
                viewModel.selectedColor = color
                activity.applyBackgroundColor(color)
                // Rebinds all pages because the previous pick may sit on another page.
                notifyDataSetChanged()
            }
            row.addView(swatch)
        }
    }

    companion object {
        const val PER_PAGE = 8
    }
}
