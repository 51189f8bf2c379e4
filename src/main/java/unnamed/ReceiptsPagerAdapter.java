package unnamed;

import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.galvenix.invoiceapp.data.models.document.Attachment;

import java.util.List;

/** The pages of the expense receipts pager: one receipt image a page, fitted to the screen. */
public final class ReceiptsPagerAdapter extends RecyclerView.Adapter<ReceiptsPagerAdapter.PageHolder> {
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
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new PageHolder(image);
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        Attachment receipt = (Attachment) receipts.get(position);
        Glide.with(holder.image).load(Uri.parse(receipt.getUriPath())).fitCenter().into(holder.image);
    }

    public static final class PageHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public PageHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
