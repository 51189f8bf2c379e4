/*
 * Inflates and holds the views of one item table header row: the index, description, price,
 * discount, tax and amount cells, the dividers between and around them, and a background view. The
 * inflate methods create the row and pass it to bind. bind casts the root and looks up each child
 * by id once, so callers can style or hide the cells through these fields without further lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

/** One item table header row of the invoice templates (layout_tpl_item_header). */
public class TplItemHeaderBinding {
    public final View root;

    public TextView textIndexItem;
    public View viewDividerItemIndex;
    public LinearLayout layoutDescription;
    public View viewDividerQty;
    public TextView textPrice;
    public View viewDividerPrice;
    public TextView textDiscount;
    public View viewDividerDiscount;
    public TextView textTax;
    public View viewDividerTax;
    public TextView textItemAmount;
    public View viewDividerAmount;
    public View viewDividerLeft;
    public View viewDividerRight;
    public View viewDividerBottom;
    public View viewItemBackground;

    /**
     * Each lookup runs once here. A missing id leaves its field null instead of failing, because
     * findViewById returns null.
     */
    private TplItemHeaderBinding(ConstraintLayout root) {
        this.root = root;
        this.textIndexItem = root.findViewById(R.id.textIndexItem);
        this.viewDividerItemIndex = root.findViewById(R.id.viewDividerItemIndex);
        this.layoutDescription = root.findViewById(R.id.layoutDescription);
        this.viewDividerQty = root.findViewById(R.id.viewDividerQty);
        this.textPrice = root.findViewById(R.id.textPrice);
        this.viewDividerPrice = root.findViewById(R.id.viewDividerPrice);
        this.textDiscount = root.findViewById(R.id.textDiscount);
        this.viewDividerDiscount = root.findViewById(R.id.viewDividerDiscount);
        this.textTax = root.findViewById(R.id.textTax);
        this.viewDividerTax = root.findViewById(R.id.viewDividerTax);
        this.textItemAmount = root.findViewById(R.id.textItemAmount);
        this.viewDividerAmount = root.findViewById(R.id.viewDividerAmount);
        this.viewDividerLeft = root.findViewById(R.id.viewDividerLeft);
        this.viewDividerRight = root.findViewById(R.id.viewDividerRight);
        this.viewDividerBottom = root.findViewById(R.id.viewDividerBottom);
        this.viewItemBackground = root.findViewById(R.id.viewItemBackground);
    }

    public static TplItemHeaderBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied, because LayoutInflater
        // needs a parent to build layout params.
        return inflate(inflater, null, false);
    }

    public static TplItemHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching keeps the root's layout params from the
        // XML. attachToParent then adds the view with addView, so parent must be non-null in that
        // case.
        View view = inflater.inflate(R.layout.layout_tpl_item_header, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Binds a layout_tpl_item_header row. */
    public static TplItemHeaderBinding bind(View view) {
        // The root must be a ConstraintLayout, or this cast fails.
        return new TplItemHeaderBinding((ConstraintLayout) view);
    }

    public View getRoot() {
        return root;
    }
}
