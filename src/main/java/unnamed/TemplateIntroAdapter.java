package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.templatedata.Template;
import com.galvenix.invoiceapp.ui.document.customize.templates.SelectTemplateIntroActivity;

import java.io.File;
import java.util.List;

/**
 * The template pages of the first-template screen: the cached preview image of each template, in
 * an endless loop (the pager starts near the middle of the range, page i shows template i modulo
 * the list size).
 */
public final class TemplateIntroAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final SelectTemplateIntroActivity activity;
    public final List<Template> templates;

    public TemplateIntroAdapter(SelectTemplateIntroActivity activity, List<Template> templates) {
        this.activity = activity;
        this.templates = templates;
    }

    /** The template shown on the given page. */
    public final Template getItem(int position) {
        return templates.get(position % templates.size());
    }

    @Override
    public int getItemCount() {
        return templates.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new RecyclerView.ViewHolder(image) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView image = (ImageView) holder.itemView;
        // The preview is the cached image of the template; none leaves the page blank.
        File file = AppFileHelper.getCachedTemplateFile(image.getContext(), getItem(position).getCustomizedOrTemplateIdForCache(), false);
        if (file != null) {
            com.bumptech.glide.Glide.with(image).load(file).into(image);
        } else {
            com.bumptech.glide.Glide.with(image).clear(image);
            image.setImageDrawable(null);
        }
    }
}
