package unnamed;

import android.graphics.Color;

/**
 * The rows of the signature pick screen: a tap marks the row as the chosen one
 * ({@link #selectedPosition}, -1 for none), which the screen hands back on save.
 */
public final class SignatureSelectAdapter extends ListActionHolder {
    public int selectedPosition = -1;

    public SignatureSelectAdapter(SignatureViewModel viewModel) {
        super(null, viewModel);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.image.setBackgroundColor(position == selectedPosition ? 0x332196F3 : Color.TRANSPARENT);
    }

    @Override
    void confirmDelete(int position) {
        onRowClick(position);
    }

    @Override
    void onRowClick(int position) {
        int previous = selectedPosition;
        selectedPosition = position;
        if (previous >= 0) {
            notifyItemChanged(previous);
        }
        notifyItemChanged(position);
    }
}
