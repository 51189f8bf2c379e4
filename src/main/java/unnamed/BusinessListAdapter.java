/*
 * Shows Business records as cards in a RecyclerView, with each business's name and its logo
 * decoded from bytes. The card at selectedPosition gets its own stroke color, a wider stroke and
 * its own background. All four colors are read once from the activity's theme in the constructor
 * and reused on every bind. onCreateViewHolder inflates the card layout and checks that the edit
 * button, logo and name views exist before it wraps them in a BusinessViewHolder.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.business.BusinessesActivity;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

public final class BusinessListAdapter extends RecyclerAdapter {
    /**
     * The int field starts at 0, so the first item shows as selected until the field is changed.
     */
    public int selectedPosition;
    public final BusinessesActivity activity;
    /**
     * getItemCount and onBindViewHolder read this list directly. Changes to it show only after the
     * adapter is notified.
     */
    public final ArrayList items = new ArrayList();
    public final int selectedStrokeColor;
    public final int unselectedStrokeColor;
    public final int selectedBackgroundColor;
    public final int unselectedBackgroundColor;

    public BusinessListAdapter(BusinessesActivity activity) {
        this.activity = activity;
        // ThemeResolver.instance is created here if it is absent. The same check runs again before
        // each of the four color lookups.
        if (ThemeResolver.instance == null) {
            ThemeResolver.instance = new ThemeResolver(1);
        }
        selectedStrokeColor = ThemeResolver.resolveAttributeData(activity, R.attr.colorSecondary);
        if (ThemeResolver.instance == null) {
            ThemeResolver.instance = new ThemeResolver(1);
        }
        unselectedStrokeColor = ThemeResolver.resolveAttributeData(activity, R.attr.colorTertiaryContainer);
        if (ThemeResolver.instance == null) {
            ThemeResolver.instance = new ThemeResolver(1);
        }
        selectedBackgroundColor = ThemeResolver.resolveAttributeData(activity, R.attr.colorSurfaceVariant);
        if (ThemeResolver.instance == null) {
            ThemeResolver.instance = new ThemeResolver(1);
        }
        unselectedBackgroundColor = ThemeResolver.resolveAttributeData(activity, R.attr.colorPrimary);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        BusinessViewHolder holder = (BusinessViewHolder) baseViewHolder;
        Business current = (Business) items.get(position);
        LayoutBusinessBinding binding = holder.binding;
        MaterialTextView name = (MaterialTextView) binding.tvBusinessName;
        MaterialCardView cardView = (MaterialCardView) binding.card;
        name.setText(current.getBusinessName());
        ShapeableImageView ivBusinessLogo = (ShapeableImageView) binding.ivBusinessLogo;
        byte[] logoBytes = current.getBusinessLogo();
        // A business with no logo bytes gets a null bitmap, which clears a logo left behind by a
        // recycled view.
        ivBusinessLogo.setImageBitmap(logoBytes != null ? BitmapFactory.decodeByteArray(logoBytes, 0, logoBytes.length)
                : null);
        // Both branches set the stroke color, the width and the background, so a recycled card
        // never keeps the other state's look. A selected card uses a fixed width of 7 pixels, and
        // an unselected card uses the holder's strokeWidth.
        if (selectedPosition == position) {
            cardView.setStrokeColor(selectedStrokeColor);
            cardView.setStrokeWidth(7);
            cardView.setCardBackgroundColor(ColorStateList.valueOf(selectedBackgroundColor));
        } else {
            cardView.setStrokeColor(unselectedStrokeColor);
            cardView.setStrokeWidth(holder.strokeWidth);
            cardView.setCardBackgroundColor(ColorStateList.valueOf(unselectedBackgroundColor));
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_business, parent, false);
        // id is set to each child before that child is looked up, so the failure message names the
        // first view that is missing.
        int id = R.id.btnEdit;
        ImageView btnEdit = (ImageView) ViewBindings.findChildViewById(view, R.id.btnEdit);
        if (btnEdit != null) {
            // The inflated root is itself the card, and it is passed twice to the binding.
            MaterialCardView card = (MaterialCardView) view;
            id = R.id.ivBusinessLogo;
            ShapeableImageView ivBusinessLogo = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.ivBusinessLogo);
            if (ivBusinessLogo != null) {
                id = R.id.tvBusinessName;
                MaterialTextView tvBusinessName = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvBusinessName);
                if (tvBusinessName != null) {
                    LayoutBusinessBinding binding = new LayoutBusinessBinding(card, btnEdit, card, ivBusinessLogo, tvBusinessName, 12);
                    return new BusinessViewHolder(this, binding);
                }
            }
        }
        // Reached only when a required child is missing. The message includes that child's
        // resource name.
        ErrorUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
