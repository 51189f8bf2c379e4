/*
 * Gives ViewPager2 one page per entry of receipts: onCreateViewHolder builds a full-page
 * ZoomImageView tied to the pager, and onBindViewHolder loads that entry's image into it through
 * Glide. The list is held as passed, so changes to it need the adapter's notify calls.
 */
package unnamed;

import android.net.Uri;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.galvenix.invoiceapp.data.models.document.Attachment;
import com.galvenix.invoiceapp.ui.custom.ZoomImageView;

import java.util.List;

/**
 * The pages of the expense receipts pager: one receipt image a page, fitted to the screen and
 * zoomable; the pager does not swipe while a page is zoomed in.
 */
public final class ReceiptsPagerAdapter extends RecyclerView.Adapter<ZoomImageViewHolder> {
    /**
     * Raw list: each element is cast to Attachment when bound, so an element of another type fails
     * there.
     */
    public final List receipts;
    public final ViewPager2 pager;

    public ReceiptsPagerAdapter(List receipts, ViewPager2 pager) {
        this.receipts = receipts;
        this.pager = pager;
    }

    @Override
    public int getItemCount() {
        return receipts.size();
    }

    @Override
    public ZoomImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Built in code with no attribute set, filling the page.
        ZoomImageView image = new ZoomImageView(parent.getContext(), null);
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setOnZoomStateChanged(zoomed -> {
            pager.setUserInputEnabled(!(Boolean) zoomed);
            return null;
        });
        LockFileHolder binding = new LockFileHolder();
        binding.root = image;
        return new ZoomImageViewHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(ZoomImageViewHolder holder, int position) {
        Attachment receipt = (Attachment) receipts.get(position);
        ZoomImageView image = (ZoomImageView) holder.itemView;
        // fitCenter shows the whole image, and loading into a reused view replaces its earlier
        // request.
        Glide.with(image).load(Uri.parse(receipt.getUriPath())).fitCenter().into(image);
    }
}
