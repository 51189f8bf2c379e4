package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.commons.DocType;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.templatedata.Template;

import java.io.File;
import java.util.ArrayList;

/**
 * One page of the template picker: the templates of the "templates" argument as a grid (or a row
 * when "is_grid" is false) of their cached preview images. The template at "position" starts
 * selected; a tap selects another and tells the hosting screen (a TemplateSelectionListener).
 */
public final class TemplatePageFragment extends Fragment {
    /**
     * A page of the preview screen's template pager: the templates in one row, the one at position
     * selected; isCustomList marks the page of the user's customized templates.
     */
    public static TemplatePageFragment createPageInfo(com.galvenix.invoiceapp.data.models.document.Invoice invoice,
            java.util.List templates, int position, boolean isCustomList) {
        TemplatePageFragment fragment = new TemplatePageFragment();
        Bundle args = new Bundle();
        args.putParcelable("invoice", invoice);
        args.putParcelableArrayList("templates", new ArrayList<Template>(templates));
        args.putInt("position", position);
        args.putBoolean("is_custom_list", isCustomList);
        args.putBoolean("is_grid", false);
        fragment.setArguments(args);
        return fragment;
    }

    public ArrayList<Template> templates = new ArrayList<>();
    public int selectedPosition;
    private RecyclerView recyclerView;
    /** Drawn for a delivery note (the "invoice" argument's type): its previews are cached apart. */
    private boolean deliveryNote;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        ArrayList<Template> list = args.getParcelableArrayList("templates");
        if (list != null) {
            templates = list;
        }
        selectedPosition = args.getInt("position", 0);
        Invoice invoice = args.getParcelable("invoice");
        deliveryNote = invoice != null && invoice.getDocType() == DocType.DELIVERY_NOTE;
        recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(args.getBoolean("is_grid", true)
                ? new GridLayoutManager(requireContext(), 2)
                : new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(new Adapter());
        return recyclerView;
    }

    /**
     * Selects the given template on this page: a customized one by its customized id, a built-in
     * one by its template id. A template not on the page leaves the selection as it is.
     */
    public final void showTemplate(Template template) {
        for (int i = 0; i < templates.size(); i++) {
            Template item = templates.get(i);
            boolean same = template.isCustomized()
                    ? item.getCustomizedId() == template.getCustomizedId()
                    : item.getTemplateId() == template.getTemplateId();
            if (same) {
                selectedPosition = i;
                if (recyclerView != null && recyclerView.getAdapter() != null) {
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
                return;
            }
        }
    }

    private final class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return templates.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            int height = (int) (parent.getResources().getDisplayMetrics().density * 220);
            image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            int pad = (int) (parent.getResources().getDisplayMetrics().density * 6);
            image.setPadding(pad, pad, pad, pad);
            return new RecyclerView.ViewHolder(image) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView image = (ImageView) holder.itemView;
            Template template = templates.get(position);
            // The preview is the cached image of the template (a delivery note's from its own
            // cache); none leaves the cell blank.
            File file = AppFileHelper.getCachedTemplateFile(image.getContext(), template.getCustomizedOrTemplateIdForCache(), deliveryNote);
            if (file != null) {
                com.bumptech.glide.Glide.with(image).load(file).into(image);
            } else {
                com.bumptech.glide.Glide.with(image).clear(image);
                image.setImageDrawable(null);
            }
            image.setSelected(position == selectedPosition);
            image.setAlpha(position == selectedPosition ? 1f : 0.6f);
            image.setOnClickListener(v -> {
                int previous = selectedPosition;
                selectedPosition = holder.getBindingAdapterPosition();
                notifyItemChanged(previous);
                notifyItemChanged(selectedPosition);
                if (getActivity() instanceof TemplateSelectionListener) {
                    ((TemplateSelectionListener) getActivity()).onTemplateSelected(templates.get(selectedPosition));
                }
            });
        }
    }
}
