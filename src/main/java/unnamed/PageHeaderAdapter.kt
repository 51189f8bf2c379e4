package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.galvenix.invoiceapp.data.models.templatedata.Template
import com.galvenix.invoiceapp.ui.document.customize.CustomizeActivity

/**
 * The customize screen's header (kind 0, rows of PageHeaderViewHolder) or page-shade (kind 1, rows
 * of PageHeaderHolder) list: each template's header or page background; a tap applies it to the
 * template being edited ([editor]). The row whose background the edited template has starts selected.
 */
class PageHeaderAdapter(
    val editor: CustomizeActivity,
    val items: List<Template>,
    private val kind: Int,
) : RecyclerView.Adapter<BaseViewHolder>() {
    var selectedPosition = items.indexOfFirst { background(it) == background(editor.template) }

    private fun background(template: Template) = if (kind == 0) template.headerBgInfo else template.pageBgInfo

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = PageHeaderBinding.inflate(LayoutInflater.from(parent.context), parent)
        return if (kind == 0) PageHeaderViewHolder(this, binding) else PageHeaderHolder(this, binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val image = (if (holder is PageHeaderHolder) holder.binding else (holder as PageHeaderViewHolder).binding).ivBackground
        // As the printed page draws it: a "#" colour, else the named image; none leaves it blank.
        val name = background(items[position])?.background?.trim()
        image.setBackgroundColor(if (name != null && name.startsWith("#")) LocaleUtils.parseColor(name) else 0)
        image.setImageDrawable(if (name.isNullOrEmpty() || name.startsWith("#")) null else ShapeFactory(image.context).loadDrawable(image.context, name))
        holder.itemView.isSelected = position == selectedPosition
        holder.itemView.alpha = if (position == selectedPosition) 1f else 0.6f
    }
}
