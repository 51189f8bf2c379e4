/*
 * Shows one page header choice. A click applies that choice's page background to a copy of the
 * editor's template and moves the adapter's selection highlight from the old row to the clicked
 * row.
 */
package unnamed

import android.view.View

import com.galvenix.invoiceapp.data.models.templatedata.Template

class PageHeaderHolder(
    val adapter: PageHeaderAdapter,
    val binding: PageHeaderBinding
) : BaseViewHolder(binding.root), View.OnClickListener {

    init {
        binding.itemLayout.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val clickedPosition = bindingAdapterPosition

        val parentViewModel =
            adapter.editor
        val pageStyleInfo = adapter.items[clickedPosition]

        // Items without a page background only change the selection; the template is left as it
        // is.
        pageStyleInfo.pageBgInfo?.let {
            // The template and the background are both copied, so the new template is passed to
            // updateTemplate without altering the current template object.
            val template =
                (parentViewModel.template as Template).copy()
            template.pageBgInfo = it.copy()
            parentViewModel.updateTemplate(template)
        }

        val oldPosition = adapter.selectedPosition
        // set newPosition as selectedPosition of adapter
        adapter.selectedPosition = bindingAdapterPosition
        // The old row is redrawn so that it loses its selected state.
        adapter.notifyItemChanged(oldPosition)
        // refresh the newly selected item
        adapter.notifyItemChanged(adapter.selectedPosition)
    }
}
