/*
 * Each row is a bare MaterialRadioButton, so the rows act as one radio group only through
 * selectedPosition. Binding checks the row that equals it. A tap writes the tapped row to both
 * selectedPosition and the dialog's selectedIndex, then redraws the old and new rows so only the
 * new one stays checked.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.commons.DataFormat;
import com.google.android.material.radiobutton.MaterialRadioButton;

import java.util.List;

/**
 * The rows of {@link DataFormatPickerDialog}: one radio row per format, the one at
 * {@link #selectedPosition} checked; a tap moves the selection there. Variant 0 shows a format's
 * description under its name, variant 1 (the sort options) the name alone.
 */
public final class DataFormatAdapter extends RecyclerView.Adapter<DataFormatAdapter.RowHolder> {
    public final Context context;
    public final List<DataFormat> formats;
    public final DataFormatPickerDialog dialog;
    public final int variant;
    /**
     * Starts at 0, so the first row shows checked until a caller sets another position.
     */
    public int selectedPosition;

    /**
     * The raw list is used as a list of DataFormat, so it must hold only DataFormat or the read in
     * onBindViewHolder fails.
     */
    @SuppressWarnings("unchecked")
    public DataFormatAdapter(Context context, List formats, DataFormatPickerDialog dialog, int variant) {
        this.context = context;
        this.formats = formats;
        this.dialog = dialog;
        this.variant = variant;
    }

    /** Redraws every row. */
    public final void d() {
        notifyDataSetChanged();
    }

    /** Redraws the row at position. */
    public final void e(int position) {
        notifyItemChanged(position);
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MaterialRadioButton button = new MaterialRadioButton(context);
        // RecyclerView.LayoutParams with MATCH_PARENT width makes the whole row width the tappable
        // button.
        button.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RowHolder(button);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        DataFormat format = formats.get(position);
        String description = format.getDescription();
        // A format named A with description B reads A, a line break, then B in variant 0; an empty
        // description or variant 1 gives just A.
        holder.button.setText(variant == 0 && !description.isEmpty() ? format.getFormatDisplay() + "\n" + description : format.getFormatDisplay());
        holder.button.setChecked(position == selectedPosition);
        holder.button.setOnClickListener(view -> {
            // The position is read when tapped, not when bound, and previous is saved before it is
            // overwritten so the old row is redrawn unchecked; with 2 selected, a tap on 4 redraws
            // rows 2 and 4.
            int previous = selectedPosition;
            selectedPosition = holder.getBindingAdapterPosition();
            dialog.selectedIndex = selectedPosition;
            e(previous);
            e(selectedPosition);
        });
    }

    @Override
    public int getItemCount() {
        return formats.size();
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final MaterialRadioButton button;

        public RowHolder(MaterialRadioButton button) {
            super(button);
            this.button = button;
        }
    }
}
