/*
 * Gathers the invoice editor's views into final fields, filled once by a constructor that takes
 * one argument per field in declaration order. The fields fall into action buttons, row and
 * section containers, icons, two RecyclerViews for line items and attachments, and text views for
 * invoice details and totals. There is no inflate or getRoot method, so the root is read straight
 * from the root field.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of activity_create_invoice, the invoice editor. CreateOrEditInvoiceActivity finds the views
 * itself and hands them in; fields are named by the views' ids. includeToolbar wraps the toolbar
 * (TypedDelegate of kind 14, read back as .view); dividerAdvanceTotal holds the divider as .content.
 */
public class ActivityCreateInvoiceBinding {
    /**
     * Read directly, since this class has no getRoot accessor.
     */
    public final LinearLayout root;
    /**
     * Despite the btn prefix this is a MaterialCardView, not a MaterialButton, so button-only
     * methods are not available on it.
     */
    public final MaterialCardView btnAddAttachment;
    public final MaterialButton btnAddItem;
    public final MaterialButton btnPreviewInvoice;
    public final MaterialButton btnSaveInvoice;
    public final LinearLayout cardAddAttachment;
    /**
     * The card fields have two types: RelativeLayout rows (discount, shipping, tax, advance,
     * currency, language, template, mark-as, rounding) and LinearLayout sections. Changing a
     * card's root type in the layout means changing both its field and its parameter type here.
     */
    public final RelativeLayout cardAddDiscount;
    public final RelativeLayout cardAddShipping;
    public final RelativeLayout cardAddTax;
    public final RelativeLayout cardAdvanceDisplay;
    public final RelativeLayout cardAdvancePayment;
    public final LinearLayout cardBalanceDue;
    public final LinearLayout cardBillTo;
    public final LinearLayout cardBusinessInfo;
    public final RelativeLayout cardInvoiceCurrency;
    public final LinearLayout cardInvoiceDetail;
    public final RelativeLayout cardInvoiceLanguage;
    public final RelativeLayout cardInvoiceTemplate;
    public final RelativeLayout cardMarkAs;
    public final LinearLayout cardNotes;
    public final LinearLayout cardPaymentMethod;
    public final RelativeLayout cardRoundingMethod;
    public final LinearLayout cardSignature;
    public final LinearLayout cardTermsConditions;
    /**
     * Holds a SelectionSheet object wrapping the divider rather than the view itself, unlike its
     * neighbouring fields.
     */
    public final SelectionSheet dividerAdvanceTotal;
    public final ImageView icAddAttachment;
    public final TypedDelegate includeToolbar;
    public final ImageView ivAddDiscount;
    public final ImageView ivAddShipping;
    public final ImageView ivAddTaxes;
    public final ImageView ivSelectedTemplate;
    public final ImageView ivSignature;
    public final LinearLayout llBottomSaveInvoice;
    /**
     * Two separate lists, attachments and line items. This class sets no adapter or layout manager
     * on either one.
     */
    public final RecyclerView recyclerViewAttachments;
    public final RecyclerView recyclerViewItems;
    /**
     * tvAdvance through tvTotalAmount are 24 consecutive TextView fields. Totals such as subtotal,
     * tax amount, discount, shipping, advance, balance due and total are independent views, and
     * nothing here computes or links their values.
     */
    public final TextView tvAdvance;
    public final TextView tvAttachmentDesc;
    public final TextView tvBalanceDue;
    public final TextView tvBusinessDetail;
    public final TextView tvClientDetail;
    public final TextView tvCurrency;
    public final TextView tvDiscount;
    public final TextView tvDiscountText;
    public final TextView tvDueDate;
    public final TextView tvInvoiceLanguage;
    public final TextView tvInvoiceNumber;
    /**
     * tvInvoiceStatus sits apart from cardMarkAs; this binding keeps the status text and the row
     * that holds it in separate fields.
     */
    public final TextView tvInvoiceStatus;
    public final TextView tvIssueDate;
    public final TextView tvItemCount;
    public final TextView tvNotes;
    public final TextView tvPaymentMethods;
    public final TextView tvPoNumber;
    public final TextView tvShipping;
    public final TextView tvSignature;
    public final TextView tvSubtotal;
    public final TextView tvTaxAmount;
    public final TextView tvTaxes;
    public final TextView tvTermsConditions;
    public final TextView tvTotalAmount;

    public ActivityCreateInvoiceBinding(LinearLayout root,
            MaterialCardView btnAddAttachment,
            MaterialButton btnAddItem,
            MaterialButton btnPreviewInvoice,
            MaterialButton btnSaveInvoice,
            LinearLayout cardAddAttachment,
            RelativeLayout cardAddDiscount,
            RelativeLayout cardAddShipping,
            RelativeLayout cardAddTax,
            RelativeLayout cardAdvanceDisplay,
            RelativeLayout cardAdvancePayment,
            LinearLayout cardBalanceDue,
            LinearLayout cardBillTo,
            LinearLayout cardBusinessInfo,
            RelativeLayout cardInvoiceCurrency,
            LinearLayout cardInvoiceDetail,
            RelativeLayout cardInvoiceLanguage,
            RelativeLayout cardInvoiceTemplate,
            RelativeLayout cardMarkAs,
            LinearLayout cardNotes,
            LinearLayout cardPaymentMethod,
            RelativeLayout cardRoundingMethod,
            LinearLayout cardSignature,
            LinearLayout cardTermsConditions,
            SelectionSheet dividerAdvanceTotal,
            ImageView icAddAttachment,
            TypedDelegate includeToolbar,
            ImageView ivAddDiscount,
            ImageView ivAddShipping,
            ImageView ivAddTaxes,
            ImageView ivSelectedTemplate,
            ImageView ivSignature,
            LinearLayout llBottomSaveInvoice,
            RecyclerView recyclerViewAttachments,
            RecyclerView recyclerViewItems,
            TextView tvAdvance,
            TextView tvAttachmentDesc,
            TextView tvBalanceDue,
            TextView tvBusinessDetail,
            TextView tvClientDetail,
            TextView tvCurrency,
            TextView tvDiscount,
            TextView tvDiscountText,
            TextView tvDueDate,
            TextView tvInvoiceLanguage,
            TextView tvInvoiceNumber,
            TextView tvInvoiceStatus,
            TextView tvIssueDate,
            TextView tvItemCount,
            TextView tvNotes,
            TextView tvPaymentMethods,
            TextView tvPoNumber,
            TextView tvShipping,
            TextView tvSignature,
            TextView tvSubtotal,
            TextView tvTaxAmount,
            TextView tvTaxes,
            TextView tvTermsConditions,
            TextView tvTotalAmount) {
        // Plain field-by-field assignment with no checks. The parameter list is positional, with
        // long runs of the same type (24 TextViews in a row, mixed RelativeLayout and LinearLayout
        // cards), so swapping two arguments of one type at the call site still compiles but binds
        // the wrong views.
        this.root = root;
        this.btnAddAttachment = btnAddAttachment;
        this.btnAddItem = btnAddItem;
        this.btnPreviewInvoice = btnPreviewInvoice;
        this.btnSaveInvoice = btnSaveInvoice;
        this.cardAddAttachment = cardAddAttachment;
        this.cardAddDiscount = cardAddDiscount;
        this.cardAddShipping = cardAddShipping;
        this.cardAddTax = cardAddTax;
        this.cardAdvanceDisplay = cardAdvanceDisplay;
        this.cardAdvancePayment = cardAdvancePayment;
        this.cardBalanceDue = cardBalanceDue;
        this.cardBillTo = cardBillTo;
        this.cardBusinessInfo = cardBusinessInfo;
        this.cardInvoiceCurrency = cardInvoiceCurrency;
        this.cardInvoiceDetail = cardInvoiceDetail;
        this.cardInvoiceLanguage = cardInvoiceLanguage;
        this.cardInvoiceTemplate = cardInvoiceTemplate;
        this.cardMarkAs = cardMarkAs;
        this.cardNotes = cardNotes;
        this.cardPaymentMethod = cardPaymentMethod;
        this.cardRoundingMethod = cardRoundingMethod;
        this.cardSignature = cardSignature;
        this.cardTermsConditions = cardTermsConditions;
        // The divider and the toolbar are stored as the wrapper objects passed in.
        this.dividerAdvanceTotal = dividerAdvanceTotal;
        this.icAddAttachment = icAddAttachment;
        this.includeToolbar = includeToolbar;
        this.ivAddDiscount = ivAddDiscount;
        this.ivAddShipping = ivAddShipping;
        this.ivAddTaxes = ivAddTaxes;
        this.ivSelectedTemplate = ivSelectedTemplate;
        this.ivSignature = ivSignature;
        this.llBottomSaveInvoice = llBottomSaveInvoice;
        this.recyclerViewAttachments = recyclerViewAttachments;
        this.recyclerViewItems = recyclerViewItems;
        this.tvAdvance = tvAdvance;
        this.tvAttachmentDesc = tvAttachmentDesc;
        this.tvBalanceDue = tvBalanceDue;
        this.tvBusinessDetail = tvBusinessDetail;
        this.tvClientDetail = tvClientDetail;
        this.tvCurrency = tvCurrency;
        this.tvDiscount = tvDiscount;
        this.tvDiscountText = tvDiscountText;
        this.tvDueDate = tvDueDate;
        this.tvInvoiceLanguage = tvInvoiceLanguage;
        this.tvInvoiceNumber = tvInvoiceNumber;
        this.tvInvoiceStatus = tvInvoiceStatus;
        this.tvIssueDate = tvIssueDate;
        this.tvItemCount = tvItemCount;
        this.tvNotes = tvNotes;
        this.tvPaymentMethods = tvPaymentMethods;
        this.tvPoNumber = tvPoNumber;
        this.tvShipping = tvShipping;
        this.tvSignature = tvSignature;
        this.tvSubtotal = tvSubtotal;
        this.tvTaxAmount = tvTaxAmount;
        this.tvTaxes = tvTaxes;
        this.tvTermsConditions = tvTermsConditions;
        // Last assignment. With every field final, the binding cannot be repointed afterwards, so
        // views built again from the layout need a new binding.
        this.tvTotalAmount = tvTotalAmount;
    }
}
