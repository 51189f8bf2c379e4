package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

/**
 * One binding class for two layouts: activity_invoice_detail (built inline by InvoiceDetailActivity;
 * includeExportRemain is the export-remain binding and includeToolbar the wrapped toolbar, a
 * TypedDelegate of kind 14) and layout_tpl_item_header, the item table header row of the invoice
 * templates (inflate/bind). The views of the other layout stay null.
 */
public class ItemsBinding {
    public final View root;

    /** activity_invoice_detail. */
    public MaterialTextView btnDuplicate;
    public MaterialTextView btnExport;
    public MaterialTextView btnInvoiceReceipt;
    public MaterialTextView btnSend;
    public MaterialTextView btnShare;
    public FrameLayout flAttach;
    public FrameLayout flIcons;
    public Object includeExportRemain;
    public Object includeToolbar;
    public ImageView ivAttach;
    public ImageView ivPageZoom;
    public LinearLayout llBalanceDue;
    public LinearLayout llBottomViewInvoice;
    public MaterialCardView llTemplatePage;
    public TextView tvBalanceDue;
    public MaterialTextView tvClient;
    public MaterialTextView tvDueIn;
    public MaterialTextView tvInvoiceAmount;
    public MaterialButton tvInvoiceStatus;
    public TextView tvPaidAmount;

    /** layout_tpl_item_header. */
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

    /** activity_invoice_detail. */
    public ItemsBinding(LinearLayout root, MaterialTextView btnDuplicate, MaterialTextView btnExport,
            MaterialTextView btnInvoiceReceipt, MaterialTextView btnSend, MaterialTextView btnShare, FrameLayout flAttach,
            FrameLayout flIcons, Object includeExportRemain, Object includeToolbar, ImageView ivAttach,
            ImageView ivPageZoom, LinearLayout llBalanceDue, LinearLayout llBottomViewInvoice,
            MaterialCardView llTemplatePage, TextView tvBalanceDue, MaterialTextView tvClient, MaterialTextView tvDueIn,
            MaterialTextView tvInvoiceAmount, MaterialButton tvInvoiceStatus, TextView tvPaidAmount) {
        this.root = root;
        this.btnDuplicate = btnDuplicate;
        this.btnExport = btnExport;
        this.btnInvoiceReceipt = btnInvoiceReceipt;
        this.btnSend = btnSend;
        this.btnShare = btnShare;
        this.flAttach = flAttach;
        this.flIcons = flIcons;
        this.includeExportRemain = includeExportRemain;
        this.includeToolbar = includeToolbar;
        this.ivAttach = ivAttach;
        this.ivPageZoom = ivPageZoom;
        this.llBalanceDue = llBalanceDue;
        this.llBottomViewInvoice = llBottomViewInvoice;
        this.llTemplatePage = llTemplatePage;
        this.tvBalanceDue = tvBalanceDue;
        this.tvClient = tvClient;
        this.tvDueIn = tvDueIn;
        this.tvInvoiceAmount = tvInvoiceAmount;
        this.tvInvoiceStatus = tvInvoiceStatus;
        this.tvPaidAmount = tvPaidAmount;
    }

    /** layout_tpl_item_header. */
    private ItemsBinding(ConstraintLayout root) {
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

    public static ItemsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_tpl_item_header, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Binds a layout_tpl_item_header row. */
    public static ItemsBinding bind(View view) {
        return new ItemsBinding((ConstraintLayout) view);
    }

    public View getRoot() {
        return root;
    }
}
