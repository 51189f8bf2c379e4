/*
 * Holds direct references to the invoice detail screen's views, so the screen's code can reach
 * them without lookups. The constructor only stores what it is given: nothing here inflates or
 * finds a view, and a null argument stays null.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;


/**
 * The invoice detail screen's views (activity_invoice_detail, built inline by InvoiceDetailActivity):
 * includeExportRemain is the export-remain binding and includeToolbar the wrapped toolbar, a
 * TypedDelegate of kind 14.
 */
public class InvoiceDetailBinding {
    /**
     * Declared as View although the constructor takes a LinearLayout, so callers that need layout
     * methods must cast. It is the only field that cannot be reassigned after construction.
     */
    public final View root;

    /**
     * These view fields are public and not final, so code elsewhere can swap a reference after
     * construction and getRoot is unaffected.
     */
    public MaterialTextView btnDuplicate;
    public MaterialTextView btnExport;
    public MaterialTextView btnInvoiceReceipt;
    public MaterialTextView btnSend;
    public MaterialTextView btnShare;
    public FrameLayout flAttach;
    public FrameLayout flIcons;
    /**
     * Both include fields are typed Object, so whoever reads them must cast to whatever type was
     * actually passed in.
     */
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
    /**
     * The status is a MaterialButton, unlike the other tv-prefixed fields, so button-only methods
     * work on it without a cast.
     */
    public MaterialButton tvInvoiceStatus;
    public TextView tvPaidAmount;

    public InvoiceDetailBinding(LinearLayout root, MaterialTextView btnDuplicate, MaterialTextView btnExport,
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

    /**
     * Returns the same object that was passed as the constructor's first argument.
     */
    public View getRoot() {
        return root;
    }
}
