/*
 * Gives named access to every view of one printed item row, looked up once from an inflated
 * layout_tpl_item. Each column's text view has a divider view next to it, so a caller hiding a
 * column can hide its divider too. The bottom divider is separate from the column dividers.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

/** One item row of a printed invoice page (layout layout_tpl_item). */
public final class ItemRowBinding {
    public final View root;
    public final View itemLayout;
    public final View dividerStart;
    public final TextView tvNumber;
    public final View dividerNumber;
    public final View taxDiscountGroup;
    public final TextView tvName;
    public final TextView tvDescription;
    public final View dividerQuantity;
    public final TextView tvQuantity;
    public final View dividerPrice;
    public final TextView tvPrice;
    public final View dividerDiscount;
    public final TextView tvDiscount;
    public final View dividerTax;
    public final TextView tvTax;
    public final View dividerAmount;
    public final TextView tvAmount;
    public final View dividerEnd;
    public final View dividerBottom;

    /**
     * The constructor is private, so a binding only comes from inflate, and the ids are always
     * resolved against a fresh layout.
     */
    private ItemRowBinding(View root) {
        this.root = root;
        this.itemLayout = root.findViewById(R.id.llTplItem);
        this.dividerStart = root.findViewById(R.id.dividerStart);
        this.tvNumber = root.findViewById(R.id.tvNumber);
        this.dividerNumber = root.findViewById(R.id.dividerNumber);
        this.taxDiscountGroup = root.findViewById(R.id.taxDiscountGroup);
        this.tvName = root.findViewById(R.id.tvName);
        this.tvDescription = root.findViewById(R.id.tvDescription);
        this.dividerQuantity = root.findViewById(R.id.dividerQuantity);
        this.tvQuantity = root.findViewById(R.id.tvQuantity);
        this.dividerPrice = root.findViewById(R.id.dividerPrice);
        this.tvPrice = root.findViewById(R.id.tvPrice);
        this.dividerDiscount = root.findViewById(R.id.dividerDiscount);
        this.tvDiscount = root.findViewById(R.id.tvDiscount);
        this.dividerTax = root.findViewById(R.id.dividerTax);
        this.tvTax = root.findViewById(R.id.tvTax);
        this.dividerAmount = root.findViewById(R.id.dividerAmount);
        this.tvAmount = root.findViewById(R.id.tvAmount);
        this.dividerEnd = root.findViewById(R.id.dividerEnd);
        this.dividerBottom = root.findViewById(R.id.dividerBottom);
    }

    public static ItemRowBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout params of the layout's root are not applied. The caller
        // must add root to a container itself and give it params there.
        return new ItemRowBinding(inflater.inflate(R.layout.layout_tpl_item, null, false));
    }
}
