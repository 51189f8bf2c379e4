package unnamed;

import android.view.View;

/**
 * A delivery note row of {@link NoteListAdapter}: a tap on the row or on its status button goes to
 * the adapter's onItemClick (which tells them apart by the view's id), a long press to
 * onItemLongClick.
 */
public class NoteViewHolder extends BaseViewHolder {
    public final NoteListAdapter owner;
    public final DeliveryNoteBinding binding;

    public NoteViewHolder(NoteListAdapter owner, DeliveryNoteBinding binding) {
        super(binding.root);
        this.owner = owner;
        this.binding = binding;
        View.OnClickListener click = view -> {
            int position = getBindingAdapterPosition();
            if (position != -1) {
                owner.onItemClick(view, position);
            }
        };
        binding.root.setOnClickListener(click);
        binding.tvDeliveryNoteStatus.setOnClickListener(click);
        binding.root.setOnLongClickListener(view -> {
            int position = getBindingAdapterPosition();
            if (position != -1) {
                owner.onItemLongClick(view, position);
            }
            return true;
        });
    }
}
