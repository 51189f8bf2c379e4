/*
 * Binds one header-background option in a list. A click applies that option to the editor's
 * template and moves the selection highlight.
 */
package unnamed

import android.view.View

class PageHeaderViewHolder(
    val adapter: PageHeaderAdapter,
    val binding: PageHeaderBinding
) : BaseViewHolder(binding.root),
    View.OnClickListener {

    @Override
    override fun onClick(v: View) {
        val pos = bindingAdapterPosition
        adapter.items[pos].headerBgInfo?.let {
            // The template and the background are both copied, and the new object is handed to
            // updateTemplate.
            val template = adapter.editor.template.copy().apply {
                headerBgInfo = it.copy()
            }
            adapter.editor.updateTemplate(template)
        }

        val updatedPos = bindingAdapterPosition
        val itemToUnselect = adapter.selectedPosition
        adapter.selectedPosition = updatedPos

        // Both rows are redrawn, for example moving the selection from 2 to 5 refreshes rows 2 and
        // 5.
        adapter.notifyItemChanged(itemToUnselect)
        adapter.notifyItemChanged(adapter.selectedPosition)
    }

    init {
        binding.headerContainer.setOnClickListener(this)
    }
}
