/*
 * Shows the logo screen's logos as fixed-height image rows, each loaded by Glide from a cached
 * WebP file named by the logo's id. The activity's selectedLogo is state shared with the screen:
 * each bind reads it to dim the other rows, and a tap from a pro user writes it and then redraws
 * every row. The list starts empty, so nothing shows until setLogos hands in the loaded logos.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.businessdata.BusinessLogo;
import com.galvenix.invoiceapp.ui.business.BusinessLogoActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The offered logos of the business logo screen, from their cached images. Choosing one is a
 * premium feature: for a free user a tap opens the upgrade screen instead.
 */
public final class BusinessLogoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final BusinessLogoActivity activity;
    public final boolean isPro;
    public List<BusinessLogo> logos = new ArrayList<>();

    public BusinessLogoAdapter(BusinessLogoActivity activity, boolean isPro) {
        this.activity = activity;
        this.isPro = isPro;
    }

    public final void setLogos(List<BusinessLogo> logos) {
        this.logos = logos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return logos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // This turns 96 dp into pixels, so a density of 2.0 gives rows 192 px high.
        int size = (int) (parent.getResources().getDisplayMetrics().density * 96);
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new RecyclerView.ViewHolder(image) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView image = (ImageView) holder.itemView;
        BusinessLogo logo = logos.get(position);
        // The path is the cache folder's logos/logo_<id>.webp, so the logo with id 7 loads
        // logo_7.webp.
        File file = new File(new File(image.getContext().getCacheDir(), "logos"), "logo_" + logo.getId() + ".webp");
        com.bumptech.glide.Glide.with(image).load(file).into(image);
        BusinessLogo selected = activity.selectedLogo;
        // With nothing selected every logo is fully opaque; otherwise only the logo whose id
        // matches the selection is, and the rest are drawn at 60%.
        image.setAlpha(selected == null || selected.getId() == logo.getId() ? 1f : 0.6f);
        image.setOnClickListener(v -> {
            if (!isPro) {
                activity.getSecondaryViewModel().requestUpgrade(false);
                return;
            }
            activity.selectedLogo = logo;
            // Every row is redrawn because the previously selected row must lose its full opacity
            // too.
            notifyDataSetChanged();
        });
    }
}
