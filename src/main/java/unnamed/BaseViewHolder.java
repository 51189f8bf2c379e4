package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The RecyclerView.ViewHolder the app's list rows extend. */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
