/*
 * Shows one invoice's detail screen: the status badge and due line, the balance and paid amounts,
 * the remaining free exports and the buttons that share, download or print the invoice. onCreate
 * builds the view binding by hand from the inflated layout, reads the Invoice from the launching
 * Intent's "invoice" extra and then observes the business, billing and upgrade events. The
 * invoice, template and binding fields are shared state that every update method reads. Each of
 * those methods throws UninitializedPropertyAccessException while binding is still null, so none
 * may run before onCreate has assigned it. performAction checks the export quota first and only
 * then hands the invoice, template and formatter to InvoicePrinter.
 */
package com.galvenix.invoiceapp.ui.document.invoices;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvenix.invoiceapp.data.models.commons.ImageShareMode;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.templatedata.Template;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Locale;

import unnamed.AmountFormatter;
import unnamed.ActivityLambda;
import unnamed.ActionConsumer;
import unnamed.ActionDispatcher2;
import unnamed.ActivityClickListener;
import unnamed.ActivityResultLauncher2;
import unnamed.ArraySetDefaults;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.BusinessViewModel;
import unnamed.ClickHandler;
import unnamed.ColorResolver;
import unnamed.CommonUtils;
import unnamed.Context2;
import unnamed.CopyHandler;
import unnamed.DialogBinding;
import unnamed.EdgeToEdgeConfig;
import unnamed.ExportCompletionHandler;
import unnamed.ParcelableHelper;
import unnamed.InvoiceDetailHandler;
import unnamed.InvoiceListViewModel;
import unnamed.InvoiceLoadHandler;
import unnamed.InvoicePrinter;
import unnamed.InvoiceSamples;
import unnamed.InvoiceTemplateBuilder;
import unnamed.InvoiceDetailBinding;
import unnamed.LiveEvent;
import unnamed.LockFileHolder;
import unnamed.Logger2;
import unnamed.ConfirmDialogs;
import unnamed.Provider2;
import unnamed.ReceiptsViewModel;
import unnamed.ResultContract;
import unnamed.ResultHandler;
import unnamed.StringUtils2;
import unnamed.TaskRunnable;
import unnamed.TemplateListViewModel;
import unnamed.TypedDelegate;
import unnamed.Unreachable;
import unnamed.w81;

/**
 * The activity owns the invoice being shown and the template used to render it, so every export
 * goes through this activity's fields and not through Intent data read again later.
 */
public final class InvoiceDetailActivity extends BaseActivity {
    /**
     * Starts as an empty Invoice so the bind methods always have an object to read; onCreate
     * replaces it only when the Intent carries an invoice and ConfirmDialogs.check returns false.
     */
    public Invoice invoice;
    /**
     * Starts as a Template whose fields are all zero, false or null apart from the values passed
     * literally in the constructor; performAction passes whatever value this holds at call time to
     * the printer.
     */
    public Template template;
    /**
     * Built once in the constructor and returned as the same instance by every getEdgeToEdgeConfig
     * call.
     */
    public final EdgeToEdgeConfig appBarConfig;
    /**
     * Resolved through getValue() by getInvoiceViewModel, which casts the result to
     * AmountFormatter; every amount on this screen is formatted through it.
     */
    public final DialogBinding invoiceViewModel;
    /**
     * Resolved through getValue() by getBillingViewModel; that model records exports, supplies the
     * Application used for the due-term labels and publishes the results observed in onCreate.
     */
    public final DialogBinding billingViewModel;
    /**
     * Read only in loadTemplate, which casts its value to TemplateListViewModel.
     */
    public final DialogBinding templateViewModel;
    /**
     * Null until onCreate has found every required view; each reader checks it and throws
     * UninitializedPropertyAccessException rather than dereferencing null.
     */
    public InvoiceDetailBinding binding;
    /**
     * Despite its name, this holder resolves a BusinessViewModel; onCreate observes its business
     * event after accepting the incoming invoice.
     */
    public final DialogBinding purchaseViewModel;
    public final DialogBinding documentViewModel;
    /**
     * Shared by all export paths in performAction; it is built with an InvoiceTemplateBuilder
     * bound to this activity.
     */
    public final InvoicePrinter pdfExporter;
    /**
     * All four launchers are registered in the constructor with the same ResultContract(2); only
     * the ResultHandler index, 0 to 3, tells their callbacks apart.
     */
    public final ActivityResultLauncher2 exportLauncher;
    public final ActivityResultLauncher2 attachLauncher;
    public final ActivityResultLauncher2 sendLauncher;
    public final ActivityResultLauncher2 shareLauncher;
   public static final int DEFAULT_STATE = 0;


    /**
     * Every final field is assigned here, so the view-model holders, the printer and the result
     * launchers already exist when onCreate runs.
     */
    public InvoiceDetailActivity() {
        super();
        // Each holder gets three ActivityLambda instances with distinct index values; across the
        // five holders the fifteen indices 0 to 14 never repeat, so no two holders share a
        // callback index.
        invoiceViewModel = new DialogBinding(Reflection.getOrCreateKotlinClass(AmountFormatter.class), new ActivityLambda(this, 7), new ActivityLambda(this, 6), new ActivityLambda(this, 8));
       billingViewModel = new DialogBinding(Reflection.getOrCreateKotlinClass(InvoiceListViewModel.class), new ActivityLambda(this, 10), new ActivityLambda(this, 9), new ActivityLambda(this, 11));
        purchaseViewModel = new DialogBinding(Reflection.getOrCreateKotlinClass(BusinessViewModel.class), new ActivityLambda(this, 13), new ActivityLambda(this, 12), new ActivityLambda(this, 14));
       pdfExporter = new InvoicePrinter(new InvoiceTemplateBuilder(this), this);
        invoice = new Invoice();
        // Builds the placeholder template from literal zero, false and null values; the literal
        // arguments are passed through unchanged.
        template = new Template(0, false, 0, 0, 0, null, null, null, null, null, null, null, null, null, false, null, null, null, null, 0L, null, null, null, null, 16777215, null);
       templateViewModel = new DialogBinding(Reflection.getOrCreateKotlinClass(TemplateListViewModel.class), new ActivityLambda(this, 1), new ActivityLambda(this, 0), new ActivityLambda(this, 2));
       documentViewModel = new DialogBinding(Reflection.getOrCreateKotlinClass(ReceiptsViewModel.class), new ActivityLambda(this, 4), new ActivityLambda(this, 3), new ActivityLambda(this, 5));
      appBarConfig = new EdgeToEdgeConfig(239);
        // The handler index matches the launcher field: 0 for export, 1 for attach, 2 for send and
        // 3 for share.
        exportLauncher = (ActivityResultLauncher2) registerForResult(new ResultHandler(this, 0), new ResultContract(2));
        attachLauncher = (ActivityResultLauncher2) registerForResult(new ResultHandler(this, 1), new ResultContract(2));
        sendLauncher = (ActivityResultLauncher2) registerForResult(new ResultHandler(this, 2), new ResultContract(2));
        shareLauncher = (ActivityResultLauncher2) registerForResult(new ResultHandler(this, 3), new ResultContract(2));
    }

    /**
     * Static helper that shows or hides the balance row for the given activity and, when it shows
     * the row, also fills in the balance-due and paid-amount texts. When show is false the texts
     * keep whatever they held before, because only the visible row is read. updateStatusBadge
     * hides the row first and calls this again with true only for unpaid invoices that have an
     * advance.
     */
    public static void setBalanceVisibility(InvoiceDetailActivity activity, boolean show) {
        InvoiceDetailBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view = binding.llBalanceDue;
        // Hidden uses INVISIBLE (4), not GONE, so the row keeps its space in the layout; 0 is
        // VISIBLE.
        view.setVisibility(!show ? 4 : 0);
        InvoiceDetailBinding binding2 = activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view2 = binding2.llBalanceDue;
        // Only the top padding changes: it is the 3dp margin dimension while the row is shown and
        // 0 while it is hidden, and the other three sides are kept.
        view2.setPadding(view2.getPaddingLeft(), show ? view2.getResources().getDimensionPixelOffset(R.dimen.activity_margin_3dp) : 0, view2.getPaddingRight(), view2.getPaddingBottom());
        if (show) {
            InvoiceDetailBinding binding3 = activity.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView = binding3.tvBalanceDue;
            // A null total balance is formatted as BigDecimal.ZERO, so the text reads as the zero
            // amount followed by the balance-due label. For example, a balance of 120 in the
            // business currency gives the formatted 120, a space and the label.
            String append = new StringBuilder().append(AmountFormatter.formatAmount(activity.getInvoiceViewModel(), activity.invoice.getTotalBalanceDue() != null ? activity.invoice.getTotalBalanceDue() : BigDecimal.ZERO, activity.invoice.getBusinessInfo().getCurrencyInfo())).append(" ").append(activity.getString(R.string.text_balance_due)).toString();
            textView.setText(append);
            InvoiceDetailBinding binding4 = activity.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The paid text is the formatted paid amount, a space and the "paid" label, built in
            // the business currency like the balance text.
            binding4.tvPaidAmount.setText(AmountFormatter.formatAmount(activity.getInvoiceViewModel(), activity.invoice.getPaidAmount(), activity.invoice.getBusinessInfo().getCurrencyInfo()) + " " + activity.getString(R.string.text_paid));
        }
    }

    /**
     * Premium users never see the quota row, because it is set to GONE. Other users see how many
     * of their two free exports remain for this invoice. The count is 2 minus the invoice's export
     * count when canExportInvoice allows an export, and 0 otherwise. A count of 0 from either
     * branch shows the out-of-credits text in the upgrade color and returns early.
     */
    public final void updateExportRemain() {
        int exportCount;
        if (!getViewModel().preferences.isPremium()) {
            InvoiceDetailBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LinearLayout) ((LockFileHolder) binding.includeExportRemain).container).setVisibility(0);
            if (getViewModel().canExportInvoice(this.invoice)) {
                // For example, an export count of 0 gives 2 and shows the plural label; a count of
                // 1 gives 1 and shows the singular label.
                exportCount = 2 - this.invoice.getExportCount();
            } else {
                exportCount = 0;
            }
            // Only a count of exactly 1 takes the singular label; 0 never reaches the label text
            // because of the early return below, and every other value takes the plural.
            String string = getString(exportCount == 1 ? R.string.text_export : R.string.text_exports);
            // getClass() only forces a NullPointerException if getString returned null; its result
            // is discarded, and the same pattern appears wherever a string is checked this way
            // below.
            string.getClass();
            InvoiceDetailBinding binding2 = this.binding;
            if (exportCount == 0) {
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialTextView) ((LockFileHolder) binding2.includeExportRemain).label).setTextColor(getResources().getColor(R.color.color_upgrade_button, getTheme()));
                InvoiceDetailBinding binding3 = this.binding;
                if (binding3 != null) {
                    ((MaterialTextView) ((LockFileHolder) binding3.includeExportRemain).label).setText(getString(R.string.text_out_of_credits));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView = (MaterialTextView) ((LockFileHolder) binding2.includeExportRemain).label;
            // Lowercasing with Locale.ROOT keeps the result independent of the device locale; for
            // example, a Turkish locale would otherwise change how "I" is lowercased.
            String s = string.toLowerCase(Locale.ROOT);
            s.getClass();

            // The text reads as the number, the lowercased export label and the "left" text, each
            // separated by one space, e.g. "1 export" followed by that text.
            StringBuilder text = new StringBuilder().append(exportCount).append(" ").append(s).append(" ").append(getString(R.string.text_export_left_invoice));
            textView.setText(text.toString());
            InvoiceDetailBinding binding4 = this.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // CommonUtils.instance is created on first need before the theme-color lookup;
            // updateStatusBadge repeats the same check.
            if (CommonUtils.instance == null) {
                CommonUtils.instance = new CommonUtils(1);
            }
            ((MaterialTextView) ((LockFileHolder) binding4.includeExportRemain).label).setTextColor(CommonUtils.getThemeColor(this, R.attr.colorTertiary));
            return;
        }
        InvoiceDetailBinding binding5 = this.binding;
        if (binding5 != null) {
            ((LinearLayout) ((LockFileHolder) binding5.includeExportRemain).container).setVisibility(8);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Rebuilds the status badge and the due line from the invoice's status and due date. Each
     * status sets three things: the badge text, its background tint and its text color. It also
     * sets the due line's text and color. Afterwards it mirrors the icon area for Arabic and posts
     * a task to the template card. All labels and colors are resolved up front, so each branch
     * only assigns them.
     */
    public final void updateStatusBadge() {
        String string = getString(R.string.text_full_paid);
        string.getClass();
        String string2 = getString(R.string.text_paid);
        string2.getClass();
        String string3 = getString(R.string.text_overdue);
        string3.getClass();
        String string4 = getString(R.string.text_due_in);
        string4.getClass();
        String string5 = getString(R.string.text_due_today);
        string5.getClass();
        String string6 = getString(R.string.text_due_next_day);
        string6.getClass();
        String string7 = getString(R.string.text_days);
        string7.getClass();
        String string8 = getString(R.string.text_no_due_date);
        string8.getClass();
        // The colors come in pairs: plain colors are used as badge background tints, and the
        // *_text colors are used for the badge and due-line text.
        int e = ColorResolver.getColor(this, R.color.color_paid);
        int e2 = ColorResolver.getColor(this, R.color.color_overdue);
        int e3 = ColorResolver.getColor(this, R.color.color_overdue_text);
        int e4 = ColorResolver.getColor(this, R.color.color_unpaid);
        int e5 = ColorResolver.getColor(this, R.color.color_partially_paid);
        int e6 = ColorResolver.getColor(this, R.color.color_partially_paid_text);
        int e7 = ColorResolver.getColor(this, R.color.color_paid_text);
        int e8 = ColorResolver.getColor(this, R.color.color_unpaid_text);
        if (CommonUtils.instance == null) {
            CommonUtils.instance = new CommonUtils(1);
        }
        // The theme's colorOnBackground is used only for the "no due date" case, so that line
        // looks like normal text and not like a status color.
        int onBackgroundColor = CommonUtils.getThemeColor(this, R.attr.colorOnBackground);
        // This calendar is the reference point handed to w81.daysUntil for the unpaid due-date
        // case.
        Calendar calendar = w81.currentCalendar();
        long j;
        InvoiceDetailBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialTextView) binding.tvDueIn).setVisibility(View.VISIBLE);
        // The balance row starts hidden; only the UNPAID branch can show it again, so PAID and
        // PARTIALLY_PAID always leave it hidden.
        setBalanceVisibility(this, false);
        switch (this.invoice.getInvoiceStatus()) {
            case UNPAID:
                // A due date of 0 or less is treated as "no due date" and goes to the else branch;
                // only a positive value is compared with the calendar.
                if (this.invoice.getInvoiceDetail().getDueDate() > 0) {
                    // j is the day count from the calendar to the due date; 0 or more means not
                    // yet overdue, and a negative value means overdue by -j days.
                    j = w81.daysUntil(calendar, this.invoice.getInvoiceDetail().getDueDate());
                    InvoiceDetailBinding binding2 = this.binding;
                    if (j >= 0) {
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((MaterialButton) binding2.tvInvoiceStatus).setText(R.string.text_unpaid);
                        InvoiceDetailBinding binding3 = this.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((MaterialButton) binding3.tvInvoiceStatus).setBackgroundTintList(ColorStateList.valueOf(e4));
                        InvoiceDetailBinding binding4 = this.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((MaterialButton) binding4.tvInvoiceStatus).setTextColor(e8);
                        InvoiceDetailBinding binding5 = this.binding;
                        if (binding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((MaterialTextView) binding5.tvDueIn).setTextColor(e8);
                        InvoiceDetailBinding binding6 = this.binding;
                        // Day counts 0 and 1 get their own labels. Any larger count is written as
                        // the due-in label, the number and the days label, e.g. j = 5 gives "<due
                        // in> 5 <days>".
                        if (j == 0) {
                            if (binding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((MaterialTextView) binding6.tvDueIn).setText(string5);
                        } else if (j == 1) {
                            if (binding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((MaterialTextView) binding6.tvDueIn).setText(string6);
                        } else {
                            if (binding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            StringBuilder builder = new StringBuilder(string4);
                            String text = builder.append(" " + j + " ").append(string7).toString();
                            ((MaterialTextView) binding6.tvDueIn).setText(text);
                        }
                    } else {
                        // Overdue invoices replace the unpaid badge with the overdue label and use
                        // the overdue tint and overdue text color for both the badge and the due
                        // line.
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((MaterialButton) binding2.tvInvoiceStatus).setText(R.string.text_overdue);
                        InvoiceDetailBinding binding7 = this.binding;
                        if (binding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((MaterialButton) binding7.tvInvoiceStatus).setTextColor(e3);
                        InvoiceDetailBinding binding8 = this.binding;
                        if (binding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((MaterialTextView) binding8.tvDueIn).setTextColor(e3);
                        InvoiceDetailBinding binding9 = this.binding;
                        if (binding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((MaterialButton) binding9.tvInvoiceStatus).setBackgroundTintList(ColorStateList.valueOf(e2));
                        InvoiceDetailBinding binding10 = this.binding;
                        if (binding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView textView = (MaterialTextView) binding10.tvDueIn;
                        StringBuilder build = new StringBuilder().append(string3).append(" - ");
                        // Negating j turns the negative count positive, so j = -3 gives "<overdue>
                        // - 3 <days>".
                        String s = -j + " ";
                        String text2 = build.append(s).append(string7).toString();
                        textView.setText(text2);
                    }
                } else {
                    // Without a due date, the badge still reads "unpaid" with the unpaid tint, but
                    // the due line shows the no-due-date label in the theme's on-background color.
                    InvoiceDetailBinding binding11 = this.binding;
                    if (binding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialTextView) binding11.tvDueIn).setVisibility(View.VISIBLE);
                    InvoiceDetailBinding binding12 = this.binding;
                    if (binding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialButton) binding12.tvInvoiceStatus).setText(R.string.text_unpaid);
                    InvoiceDetailBinding binding13 = this.binding;
                    if (binding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialButton) binding13.tvInvoiceStatus).setTextColor(e8);
                    InvoiceDetailBinding binding14 = this.binding;
                    if (binding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialTextView) binding14.tvDueIn).setText(string8);
                    InvoiceDetailBinding binding15 = this.binding;
                    if (binding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialTextView) binding15.tvDueIn).setTextColor(onBackgroundColor);
                    InvoiceDetailBinding binding16 = this.binding;
                    if (binding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialButton) binding16.tvInvoiceStatus).setBackgroundTintList(ColorStateList.valueOf(e4));
                }
                // A null advance amount counts as zero, so only an advance strictly above zero,
                // e.g. 50, brings back the balance row with its balance-due and paid texts.
                BigDecimal totalAdvanceAmount = this.invoice.getTotalAdvanceAmount();
                if ((totalAdvanceAmount != null ? totalAdvanceAmount : BigDecimal.ZERO).compareTo(BigDecimal.ZERO) > 0) {
                    setBalanceVisibility(this, true);
                }
                break;
            // Paid invoices use the paid tint and paid text color, and the due line shows the
            // full-paid label instead of any date.
            case PAID:
                InvoiceDetailBinding binding17 = this.binding;
                if (binding17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) binding17.tvInvoiceStatus).setText(R.string.text_paid);
                InvoiceDetailBinding binding18 = this.binding;
                if (binding18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) binding18.tvInvoiceStatus).setBackgroundTintList(ColorStateList.valueOf(e));
                InvoiceDetailBinding binding19 = this.binding;
                if (binding19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) binding19.tvInvoiceStatus).setTextColor(e7);
                InvoiceDetailBinding binding20 = this.binding;
                if (binding20 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialTextView) binding20.tvDueIn).setText(string);
                InvoiceDetailBinding binding21 = this.binding;
                if (binding21 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialTextView) binding21.tvDueIn).setTextColor(e7);
                break;
            // Partially paid invoices show the formatted partially-paid amount followed by the
            // "paid" label on the due line, in the partially-paid text color.
            case PARTIALLY_PAID:
                InvoiceDetailBinding binding22 = this.binding;
                if (binding22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) binding22.tvInvoiceStatus).setText(R.string.text_paid_partially);
                InvoiceDetailBinding binding23 = this.binding;
                if (binding23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) binding23.tvInvoiceStatus).setBackgroundTintList(ColorStateList.valueOf(e5));
                InvoiceDetailBinding binding24 = this.binding;
                if (binding24 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) binding24.tvInvoiceStatus).setTextColor(e6);
                InvoiceDetailBinding binding25 = this.binding;
                if (binding25 != null) {
                    ((MaterialTextView) binding25.tvDueIn).setText(AmountFormatter.formatAmount(getInvoiceViewModel(), this.invoice.getPartiallyPaidAmount(), this.invoice.getBusinessInfo().getCurrencyInfo()) + " " + string2);
                    InvoiceDetailBinding binding26 = this.binding;
                    if (binding26 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialTextView) binding26.tvDueIn).setTextColor(e6);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // Any status outside the three cases goes to Unreachable.fail(); the return here also
            // skips the RTL handling and the posted task below.
            default:
                Unreachable.fail();
                return;
        }
        // RTL handling applies only when the business language code equals "ar", ignoring case;
        // any other code, such as "en", keeps the left-to-right layout.
        boolean ar_true = "ar".equalsIgnoreCase(this.invoice.getBusinessInfo().getLanguageInfo().getLanguageCode());
        InvoiceDetailBinding binding27 = this.binding;
        if (binding27 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The icon container gets the RTL layout, and the attach and zoom icons are mirrored to
        // match it, with the same flag passed to all three calls.
        ArraySetDefaults.applyRtl((FrameLayout) binding27.flIcons, ar_true);

        InvoiceDetailBinding binding28 = this.binding;
        if (binding28 != null) {
            ArraySetDefaults.mirrorForRtl((ImageView) binding28.ivAttach, ar_true);
            InvoiceDetailBinding binding29 = this.binding;
            if (binding29 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ArraySetDefaults.mirrorForRtl((ImageView) binding29.ivPageZoom, ar_true);
            InvoiceDetailBinding binding30 = this.binding;
            if (binding30 != null) {
                ((MaterialCardView) binding30.llTemplatePage).post(new TaskRunnable(14, this));
                return;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Runs one export action for the current invoice, but only if canExportInvoice allows it;
     * otherwise it asks for an upgrade and records nothing. Branches are chosen by the action's
     * ordinal, so reordering the Context2 constants changes which path each action takes. Ordinals
     * 0, 3 and 4 share with the user's image share mode, 1 prints, 2 downloads, and any other
     * value reaches Unreachable.fail().
     */
    public final void performAction(Context2 action) {
        // The completion handlers for sharing and downloading wrap this handler; printing passes
        // no completion handler, so the handler is built on every call but used only on those
        // paths.
        CopyHandler copyHandler = new CopyHandler(this, 2);
        if (getViewModel().canExportInvoice(this.invoice)) {
            if (!getViewModel().preferences.isPremium()) {
                // For non-premium users the export is counted when it is requested, before the
                // printer runs. The quota row is then refreshed at once, so it already shows the
                // reduced count.
                getBillingViewModel().recordExport(this.invoice);
                updateExportRemain();
                // -1 is Activity.RESULT_OK, so the caller can see that this invoice's export count
                // changed.
                setResult(-1);
            }
            int ordinal = action.ordinal();
            // These three actions pass the user's image share mode. Download and print use
            // shareInvoiceSeparately instead.
            if (ordinal == 0 || ordinal == 3 || ordinal == 4) {
                // The snackbar is shown before the export starts; the share completion handler is
                // built with index 0, and the download one with index 1.
                BaseActivity.showSnackbarWithDefaults(this, null, 3);
                Invoice invoice = this.invoice;
                AmountFormatter formatter = getInvoiceViewModel();
                Template template = this.template;
                ImageShareMode mode = getViewModel().getImageShareMode();
                ExportCompletionHandler completion = new ExportCompletionHandler(0, copyHandler, this);
                this.pdfExporter.shareInvoice(this, invoice, formatter, template, action, mode, completion);
                return;
            }
            // Ordinal 1 skips this block and falls through to the print call below.
            if (ordinal != 1) {
                if (ordinal == 2) {
                    BaseActivity.showSnackbarWithDefaults(this, null, 3);
                    Invoice invoice2 = this.invoice;
                    AmountFormatter formatter2 = getInvoiceViewModel();
                    Template template = this.template;
                    ExportCompletionHandler completion = new ExportCompletionHandler(1, copyHandler, this);
                    // Download reuses shareInvoiceSeparately with Context2.DOWNLOAD, so it takes
                    // no image share mode, unlike the three share actions.
                    InvoicePrinter.shareInvoiceSeparately(this.pdfExporter, this, invoice2, formatter2, template, Context2.DOWNLOAD,  completion, 32);
                    return;
                } else {
                    Unreachable.fail();
                    return;
                }
            }
            Invoice invoice3 = this.invoice;
            AmountFormatter formatter3 = getInvoiceViewModel();
            Template template = this.template;
            // Printing shows no snackbar and passes a null completion handler, unlike the share
            // and download paths.
            InvoicePrinter.shareInvoiceSeparately(this.pdfExporter, this, invoice3, formatter3, template, Context2.PRINT,  null, 96);
            return;
        }
        // The quota was already used up here, so the export count stays unchanged and only the
        // upgrade request is sent.
        getSecondaryViewModel().requestUpgrade(false);
    }

    public final AmountFormatter getInvoiceViewModel() {
        return (AmountFormatter) this.invoiceViewModel.getValue();
    }

    public final InvoiceListViewModel getBillingViewModel() {
        return (InvoiceListViewModel) this.billingViewModel.getValue();
    }

    /**
     * Asks the template model for the template referenced by the invoice's business info and
     * observes the result with this activity as the lifecycle owner. The dispatcher receives this
     * activity and the given action together.
     */
    public final void loadTemplate(Provider2 action) {
        LiveEvent templateEvent = ((TemplateListViewModel) this.templateViewModel.getValue()).loadTemplate(this.invoice.getBusinessInfo().getTemplate());
        ActionDispatcher2 dispatcher = new ActionDispatcher2(13, this,  action);
        templateEvent.observe(this,  new ActionConsumer(4, dispatcher));
    }

    /**
     * Fills the static invoice details and wires every click listener, then calls
     * updateStatusBadge and updateExportRemain last. That order matters: the due-terms text
     * written here is replaced by updateStatusBadge, and the quota row depends on the current
     * invoice.
     */
    public final void bindInvoiceInfo() {

        InvoiceDetailBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The toolbar title becomes the invoice number, replacing the generic title that onCreate
        // set.
        setupToolbar((MaterialToolbar) ((TypedDelegate) binding.includeToolbar).toolbar, this.invoice.getInvoiceDetail().getNumber(), true);
        // Archived invoices get an "archived" subtitle; for other invoices no subtitle is set.
        if (this.invoice.isArchived()) {
            InvoiceDetailBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((MaterialToolbar) ((TypedDelegate) binding2.includeToolbar).toolbar).setSubtitle(getString(R.string.text_archived));
        }
        InvoiceDetailBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialTextView) binding3.tvInvoiceAmount).setText(AmountFormatter.formatAmount(getInvoiceViewModel(),
                this.invoice.getTotalAmount(), this.invoice.getBusinessInfo().getCurrencyInfo()));
        InvoiceDetailBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((FrameLayout) binding4.flAttach).setVisibility(this.invoice.hasAttachments() ? 0 : 8);
        InvoiceDetailBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView clientView = (MaterialTextView) binding5.tvClient;
        String clientName = this.invoice.getClientInfo().getClientName();
        // An empty client name shows the unknown-client label in place of blank text.
        clientView.setText(clientName.length() == 0 ? AppUtils.getUnknownClientLabel() : clientName);
        // The invoice's due-day value is looked up with get() in the options that
        // buildDueTermsOptions builds from the billing model's Application; a null entry leaves
        // the due line empty.
        String s = (String) InvoiceSamples.buildDueTermsOptions(getBillingViewModel().getApplication()).get(this.invoice.getInvoiceDetail().getDueDays());
        InvoiceDetailBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialTextView) binding6.tvDueIn).setText(s != null ? "Due in ".concat(s) : "");
        InvoiceDetailBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialTextView) binding7.btnSend).setOnClickListener(new ClickHandler(this, 0));
        InvoiceDetailBinding binding8 = this.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialTextView) binding8.btnShare).setOnClickListener(new ClickHandler(this, 1));
        InvoiceDetailBinding binding9 = this.binding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialTextView) binding9.btnDuplicate).setOnClickListener(new ClickHandler(this, 2));
        InvoiceDetailBinding binding10 = this.binding;
        if (binding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialTextView) binding10.btnInvoiceReceipt).setOnClickListener(new ActivityClickListener(1));
        InvoiceDetailBinding binding11 = this.binding;
        if (binding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialTextView) binding11.btnExport).setOnClickListener(new ClickHandler(this, 3));
        InvoiceDetailBinding binding12 = this.binding;
        if (binding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialCardView) binding12.llTemplatePage).setOnClickListener(new ClickHandler(this, 4));
        InvoiceDetailBinding binding13 = this.binding;
        if (binding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) binding13.tvInvoiceStatus).setOnClickListener(new ClickHandler(this, 5));
        InvoiceDetailBinding binding14 = this.binding;
        if (binding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LinearLayout) ((LockFileHolder) binding14.includeExportRemain).container).setOnClickListener(new ClickHandler(this, 6));
        InvoiceDetailBinding binding15 = this.binding;
        if (binding15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((FrameLayout) binding15.flAttach).setOnClickListener(new ClickHandler(this, 7));
        
        // These two calls run only after every view has its listener and base text, because they
        // overwrite the due line and the quota row.
        updateStatusBadge();
        updateExportRemain();
    }

    /**
     * Refreshes the quota row only when its visibility disagrees with the premium state. For
     * example, a premium user whose row is still visible has it hidden, and a non-premium user
     * whose row is GONE has it rebuilt. In every other case the row is already correct and nothing
     * is done.
     */
    public final void refreshExportVisibility() {
        if (getViewModel().preferences.isPremium()) {
            InvoiceDetailBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            if (((LinearLayout) ((LockFileHolder) binding.includeExportRemain).container).getVisibility() == 0) {
                updateExportRemain();
                return;
            }
        }
        // From here on only non-premium users continue, which covers both premium cases already
        // handled above.
        if (getViewModel().preferences.isPremium()) {
            return;
        }
        InvoiceDetailBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A non-premium row that is already visible keeps its current text, and only a row set to
        // GONE (8) is rebuilt.
        if (((LinearLayout) ((LockFileHolder) binding2.includeExportRemain).container).getVisibility() != 8) {
            return;
        }
        updateExportRemain();
    }

    /** The toolbar's items (edit, customize, archive, unarchive, delete); InvoiceDetailHandler 7 and 8 show and run them. */
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        getMenuInflater().inflate(R.menu.menu_invoice_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first; everything below then builds the binding before any
        // method that reads binding can be called.
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent and without attaching, and its root is later
        // cast to LinearLayout and passed to setContentView.
        View inflate = this.getLayoutInflater().inflate(R.layout.activity_invoice_detail, null, false);

        // id always holds the view being looked up at that moment, so when a lookup returns null
        // the error below names exactly that view.
        int id = R.id.btnDuplicate;
        MaterialTextView btnDuplicate = (MaterialTextView) w81.findView(inflate, R.id.btnDuplicate);
        if (btnDuplicate != null) {
            id = R.id.btnExport;
            MaterialTextView btnExport = (MaterialTextView) w81.findView(inflate, R.id.btnExport);
            if (btnExport != null) {
                id = R.id.btnInvoiceReceipt;
                MaterialTextView btnInvoiceReceipt = (MaterialTextView) w81.findView(inflate, R.id.btnInvoiceReceipt);
                if (btnInvoiceReceipt != null) {
                    id = R.id.btnSend;
                    MaterialTextView btnSend = (MaterialTextView) w81.findView(inflate, R.id.btnSend);
                    if (btnSend != null) {
                        id = R.id.btnShare;
                        MaterialTextView btnShare = (MaterialTextView) w81.findView(inflate, R.id.btnShare);

                        if (btnShare != null) {
                            id = R.id.flAttach;
                            FrameLayout flAttach = (FrameLayout) w81.findView(inflate, R.id.flAttach);

                            if (flAttach != null) {
                                id = R.id.flIcons;
                                FrameLayout flIcons = (FrameLayout) w81.findView(inflate, R.id.flIcons);

                                if (flIcons != null) {
                                    id = R.id.includeExportRemain;
                                    View includeExportRemain = w81.findView(inflate, R.id.includeExportRemain);

                                    if (includeExportRemain != null) {
                                        // The included export-quota layout is bound by
                                        // LockFileHolder.bind, whose container and label are what
                                        // updateExportRemain changes.
                                        LockFileHolder includeExportRemain2 = LockFileHolder.bind(includeExportRemain);

                                        id = R.id.includeToolbar;
                                        View includeToolbar = w81.findView(inflate, R.id.includeToolbar);

                                        if (includeToolbar != null) {
                                            MaterialToolbar toolbar = (MaterialToolbar) includeToolbar;
                                            // The included toolbar view is wrapped in a
                                            // TypedDelegate, whose toolbar field is what
                                            // setupToolbar and bindInvoiceInfo read.
                                            TypedDelegate toolbarBinding = new TypedDelegate(14, toolbar);
                                            id = R.id.ivAttach;
                                            ImageView ivAttach = (ImageView) w81.findView(inflate, R.id.ivAttach);

                                            if (ivAttach != null) {
                                                id = R.id.ivPageZoom;
                                                ImageView ivPageZoom = (ImageView) w81.findView(inflate, R.id.ivPageZoom);

                                                if (ivPageZoom != null) {
                                                    id = R.id.llBalanceDue;
                                                    LinearLayout llBalanceDue = (LinearLayout) w81.findView(inflate, R.id.llBalanceDue);

                                                    if (llBalanceDue != null) {
                                                        id = R.id.llBottomViewInvoice;
                                                        LinearLayout llBottomViewInvoice = (LinearLayout) w81.findView(inflate, R.id.llBottomViewInvoice);

                                                        if (llBottomViewInvoice != null) {
                                                            id = R.id.llInvoiceInfo;
                                                            LinearLayout llInvoiceInfo = (LinearLayout) w81.findView(inflate, R.id.llInvoiceInfo);

                                                            if (llInvoiceInfo != null) {
                                                                id = R.id.llTemplatePage;
                                                                MaterialCardView llTemplatePage = (MaterialCardView) w81.findView(inflate, R.id.llTemplatePage);

                                                                if (llTemplatePage != null) {
                                                                    id = R.id.tvBalanceDue;
                                                                    TextView tvBalanceDue = (TextView) w81.findView(inflate, R.id.tvBalanceDue);

                                                                    if (tvBalanceDue != null) {
                                                                        id = R.id.tvClient;
                                                                        MaterialTextView tvClient = (MaterialTextView) w81.findView(inflate, R.id.tvClient);

                                                                        if (tvClient != null) {
                                                                            id = R.id.tvDueIn;
                                                                            MaterialTextView tvDueIn = (MaterialTextView) w81.findView(inflate, R.id.tvDueIn);

                                                                            if (tvDueIn != null) {
                                                                                id = R.id.tvInvoiceAmount;
                                                                                MaterialTextView tvInvoiceAmount = (MaterialTextView) w81.findView(inflate, R.id.tvInvoiceAmount);

                                                                                if (tvInvoiceAmount != null) {
                                                                                    id = R.id.tvInvoiceStatus;
                                                                                    MaterialButton tvInvoiceStatus = (MaterialButton) w81.findView(inflate, R.id.tvInvoiceStatus);

                                                                                    if (tvInvoiceStatus != null) {
                                                                                        id = R.id.tvPaidAmount;
                                                                                        TextView tvPaidAmount = (TextView) w81.findView(inflate, R.id.tvPaidAmount);

                                                                                        if (tvPaidAmount != null) {
                                                                                            // The binding is assigned only after all twenty
                                                                                            // lookups have succeeded, so a partial binding never
                                                                                            // exists.
                                                                                            binding = new InvoiceDetailBinding((LinearLayout) inflate, btnDuplicate, btnExport, btnInvoiceReceipt, btnSend, btnShare, flAttach, flIcons, includeExportRemain2, toolbarBinding, ivAttach, ivPageZoom, llBalanceDue, llBottomViewInvoice, llTemplatePage, tvBalanceDue, tvClient, tvDueIn, tvInvoiceAmount, tvInvoiceStatus, tvPaidAmount);
                                                                                            this.setContentView(inflate);
                                                                                            InvoiceDetailBinding binding2 = this.binding;
                                                                                            if (binding2 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            // Window insets are applied to the bottom action
                                                                                            // bar, keeping the buttons clear of the system bars.
                                                                                            this.applyWindowInsets(binding2.llBottomViewInvoice);
                                                                                            InvoiceDetailBinding binding3 = this.binding;
                                                                                            if (binding3 != null) {
                                                                                                // A generic title is set first; bindInvoiceInfo
                                                                                                // later replaces it with the invoice number.
                                                                                                this.setupToolbar((MaterialToolbar) ((TypedDelegate) binding3.includeToolbar).toolbar, this.getString(R.string.text_invoice_details), true);
                                                                                                // The two handlers for the toolbar menu are
                                                                                                // registered together here, before any invoice data
                                                                                                // arrives.
                                                                                                this.addDualListener(new InvoiceDetailHandler(this, 7), new InvoiceDetailHandler(this, 8));
                                                                                                // Billing results and upgrade events are observed
                                                                                                // for the activity's lifetime, each through its own
                                                                                                // InvoiceDetailHandler index.
                                                                                                LiveEvent invoiceEvent = getBillingViewModel().results;
                                                                                                InvoiceDetailHandler invoiceHandler = new InvoiceDetailHandler(this, 0);
                                                                                                invoiceEvent.observe(this, new ActionConsumer(4, invoiceHandler));
                                                                                                LiveEvent upgradeEvent = getSecondaryViewModel().upgradeEvent;
                                                                                                InvoiceDetailHandler upgradeHandler = new InvoiceDetailHandler(this, 1);
                                                                                                upgradeEvent.observe(this, new ActionConsumer(4, upgradeHandler));
                                                                                                Intent intent = getIntent();
                                                                                                intent.getClass();
                                                                                                // The invoice comes from the Intent's "invoice"
                                                                                                // extra, read as a Parcelable of type Invoice.
                                                                                                Invoice invoice2 = (Invoice) ParcelableHelper.getParcelable(intent, "invoice", Invoice.class);

                                                                                                // The invoice is replaced and the business observed
                                                                                                // only when ConfirmDialogs.check returns false and
                                                                                                // the extra is non-null; otherwise the empty default
                                                                                                // invoice stays and no business observer is added.
                                                                                                if (!ConfirmDialogs.check(this, invoice2)) {
                                                                                                    if (invoice2 != null) {
                                                                                                        this.invoice = invoice2;
                                                                                                        CopyHandler copyHandler = new CopyHandler(this, 6);
                                                                                                        LiveEvent businessEvent = ((BusinessViewModel) purchaseViewModel.getValue()).getBusiness();
                                                                                                        InvoiceLoadHandler loadHandler = new InvoiceLoadHandler(0, copyHandler, this);
                                                                                                        // The business event is observed only after the
                                                                                                        // invoice field is set, so the load handler sees the
                                                                                                        // incoming invoice.
                                                                                                        businessEvent.observe(this, new ActionConsumer(4, loadHandler));
                                                                                                    }
                                                                                                }
                                                                                                return;
                                                                                            } else {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when any required view is missing. The error is logged, but no content view is
        // set and binding stays null, so any later update method would throw.
        Logger2.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final EdgeToEdgeConfig getEdgeToEdgeConfig() {
        return this.appBarConfig;
    }
}
