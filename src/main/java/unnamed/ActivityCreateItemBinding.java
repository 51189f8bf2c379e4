/*
 * Unlike a binding that is handed its views, this one looks each view up by id inside the view it
 * is given. inflate builds activity_create_item with no parent and passes the result to the
 * constructor. The toolbar and the divider are wrapped in small holder objects instead of being
 * stored as bare views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** Binding of activity_create_item, the item form. */
public class ActivityCreateItemBinding {
    public final LinearLayout root;
    public final ToolbarBinding includeToolbar;
    public final TextInputEditText etItemName;
    public final TextInputEditText etItemDescription;
    public final MaterialAutoCompleteTextView etUnit;
    public final TextInputLayout tilQty;
    public final TextInputEditText etItemQty;
    public final TextInputLayout tilPrice;
    public final TextInputEditText etItemPrice;
    public final LinearLayout llDiscount;
    public final MaterialAutoCompleteTextView etDiscountType;
    public final TextInputEditText etDiscount;
    public final TextInputLayout tilTax;
    public final TextInputEditText etTax;
    public final TextView tvTaxInfo;
    public final Divider includeDivider;
    public final LinearLayout llAmountLayout;
    public final TextView tvAmount;

    /** The included divider: only its root is read. */
    public static final class Divider {
        /**
         * The view found under includeDivider, stored as a plain View, so any view type with that
         * id is accepted.
         */
        public final View root;

        /**
         * Package-private, so only code in this package can build a Divider.
         */
        Divider(View root) {
            this.root = root;
        }
    }

    public ActivityCreateItemBinding(View view) {
        // The cast assumes the given view is the layout's LinearLayout root; any other root type
        // throws ClassCastException here.
        root = (LinearLayout) view;
        // The cast throws if the view with this id is not a MaterialToolbar. The number 14 is
        // passed to ToolbarBinding as given.
        includeToolbar = new ToolbarBinding(14, (MaterialToolbar) view.findViewById(R.id.includeToolbar));
        // findViewById searches the view and its descendants. A missing id returns null, which
        // leaves that final field null instead of failing here.
        etItemName = view.findViewById(R.id.etItemName);
        etItemDescription = view.findViewById(R.id.etItemDescription);
        etUnit = view.findViewById(R.id.etUnit);
        tilQty = view.findViewById(R.id.tilQty);
        etItemQty = view.findViewById(R.id.etItemQty);
        tilPrice = view.findViewById(R.id.tilPrice);
        etItemPrice = view.findViewById(R.id.etItemPrice);
        llDiscount = view.findViewById(R.id.llDiscount);
        etDiscountType = view.findViewById(R.id.etDiscountType);
        etDiscount = view.findViewById(R.id.etDiscount);
        tilTax = view.findViewById(R.id.tilTax);
        etTax = view.findViewById(R.id.etTax);
        tvTaxInfo = view.findViewById(R.id.tvTaxInfo);
        includeDivider = new Divider(view.findViewById(R.id.includeDivider));
        llAmountLayout = view.findViewById(R.id.llAmountLayout);
        tvAmount = view.findViewById(R.id.tvAmount);
    }

    public static ActivityCreateItemBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, inflate returns the new root itself, and the
        // layout_ attributes on that root are not applied because there is no parent to resolve
        // them against.
        return new ActivityCreateItemBinding(inflater.inflate(R.layout.activity_create_item, null, false));
    }

    /**
     * Returns the root typed as LinearLayout, so no cast is needed for layout calls.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
