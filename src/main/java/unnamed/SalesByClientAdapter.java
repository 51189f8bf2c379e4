/*
 * Adapter for per-client sales rows showing a name, a formatted amount, a count, a tinted icon,
 * and a progress bar with percent text for the client's share. setClients replaces the list and
 * redraws. An empty list becomes three blank placeholder rows with isLoading set, so binding shows
 * each row's empty layout instead of its content. onCreateViewHolder inflates the row layout and
 * fails softly if any expected view is missing.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.report.SalesByitemOrClient;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

public final class SalesByClientAdapter extends BaseAdapter {
    /**
     * Used to format every amount. It is not final, so rows bound after a change use the new
     * currency.
     */
    public CurrencyInfo currency;
    public final ArrayList<SalesByitemOrClient> items;
    // When set, placeholder rows are shown instead of data.
    public boolean isLoading;
    /**
     * Passed to formatAmount on each bind.
     */
    public final AmountFormatter owner;

    public SalesByClientAdapter(AmountFormatter amountFormatter, CurrencyInfo currencyInfo) {
        super();
        this.owner = amountFormatter;
        this.currency = currencyInfo;
        this.items = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder view, int i) {
        SalesClientViewHolder holder = (SalesClientViewHolder) view;

        SalesByitemOrClient salesByClient = this.items.get(i);
        if (this.isLoading) {
            ((RelativeLayout) holder.binding.emptyLayout).setVisibility(View.VISIBLE);
            ((RelativeLayout) holder.binding.contentLayout).setVisibility(View.GONE);
            // Placeholder rows stop here, so their blank values are never formatted.
            return;
        }
        ProgressBar progressBar = (ProgressBar) holder.binding.progressBar;
        ((RelativeLayout) holder.binding.contentLayout).setVisibility(0);
        ((RelativeLayout) holder.binding.emptyLayout).setVisibility(View.GONE);
        MaterialTextView materialTextView = (MaterialTextView) holder.binding.nameView;
        materialTextView.setText(salesByClient.getName());
        ((MaterialTextView) holder.binding.amountView).setText(AmountFormatter.formatAmount(owner, salesByClient.getTotalSalesAmount(), this.currency));
        MaterialTextView materialTextView2 = (MaterialTextView) holder.binding.countView;
        materialTextView2.setText(salesByClient.getCountFormatted());
        ((ImageView) holder.binding.icon).setImageTintList(ColorStateList.valueOf(salesByClient.getColor()));
        progressBar.setProgressTintList(ColorStateList.valueOf(salesByClient.getColor()));
        // The bar gets the percent truncated to an int (42.7 shows as 42), while the text beside
        // it formats the full value.
        progressBar.setProgress((int) salesByClient.getPercent());
        ((MaterialTextView) holder.binding.percentView).setText(AmountFormatter.formatPercent(salesByClient.getPercent()));
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_sales_by_client_item, viewGroup, false);

        // Each lookup first stores its id in i, so if a view is missing the error names exactly
        // that id.
        int i = R.id.flBg;
        FrameLayout layout = (FrameLayout) w81.D(view, i);
        if (layout != null) {
            i = R.id.ivBg;
            ImageView imageView = (ImageView) w81.D(view, i);
            if (imageView != null) {
                i = R.id.ivBgEmpty;
                ImageView imageView2 = (ImageView) w81.D(view, i);
                if (imageView2 != null) {
                    i = R.id.llSalesEmpty;
                    RelativeLayout relativeLayout = (RelativeLayout) w81.D(view, i);
                    if (relativeLayout != null) {
                        i = R.id.llSalesItem;
                        RelativeLayout relativeLayout2 = (RelativeLayout) w81.D(view, i);
                        if (relativeLayout2 != null) {
                            i = R.id.progressBar;
                            ProgressBar progressBar = (ProgressBar) w81.D(view, i);
                            if (progressBar != null) {
                                i = R.id.tvAmount;
                                MaterialTextView materialTextView = (MaterialTextView) w81.D(view, i);
                                if (materialTextView != null) {
                                    i = R.id.tvClientName;
                                    MaterialTextView materialTextView2 = (MaterialTextView) w81.D(view, i);
                                    if (materialTextView2 != null) {
                                        i = R.id.tvNoOfInvoice;
                                        MaterialTextView materialTextView3 = (MaterialTextView) w81.D(view, i);
                                        if (materialTextView3 != null) {
                                            i = R.id.tvPercent;
                                            MaterialTextView materialTextView4 = (MaterialTextView) w81.D(view, i);
                                            if (materialTextView4 != null) {
                                                i = R.id.viewOne;
                                                MaterialTextView materialTextView5 = (MaterialTextView) w81.D(view, i);
                                                if (materialTextView5 != null) {
                                                    i = R.id.viewThree;
                                                    MaterialTextView materialTextView6 = (MaterialTextView) w81.D(view, i);
                                                    if (materialTextView6 != null) {
                                                        i = R.id.viewTwo;
                                                        MaterialTextView materialTextView7 = (MaterialTextView) w81.D(view, i);
                                                        if (materialTextView7 != null) {
                                                            // The binding gets the root and the views that
                                                            // binding uses; the remaining views are only checked
                                                            // to exist.
                                                            ComponentBundle vhBinding = new ComponentBundle((FrameLayout) view, imageView, relativeLayout, relativeLayout2, progressBar, materialTextView, materialTextView2, materialTextView3, materialTextView4);
                                                            return new SalesClientViewHolder(vhBinding);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; it logs the missing id and returns no holder.
        Logger2.error("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    public final void setClients(List<SalesByitemOrClient> items) {
        // Cleared first so rows from the previous list never mix with the new ones.
        this.items.clear();
        if (items.isEmpty()) {
            // Placeholders carry empty names and zero amounts; binding never shows these values
            // because isLoading is set.
            this.items.add(new SalesByitemOrClient("", 0.0f, java.math.BigDecimal.ZERO, 0, "", 0.0d));
            this.items.add(new SalesByitemOrClient("", 0.0f, java.math.BigDecimal.ZERO, 0, "", 0.0d));
            this.items.add(new SalesByitemOrClient("", 0.0f, java.math.BigDecimal.ZERO, 0, "", 0.0d));
            isLoading = true;
        } else {
            this.items.addAll(items);
            isLoading = false;
        }
        // Redraws every row, because both the row count and the display mode may have changed.
        notifyDataSetChanged();
    }
}
