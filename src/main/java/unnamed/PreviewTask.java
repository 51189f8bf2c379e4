package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.templatedata.Template;

/**
 * Draws the first page of an invoice with a template into a page card (the preview and customize
 * screens). It runs once the card is laid out, at the card's width; cancel() drops a drawing that a
 * newer template made stale.
 */
public final class PreviewTask implements Runnable {
    public final Activity activity;
    public final ViewGroup page;
    public final InvoicePrinter printer;
    public final Invoice invoice;
    public final AmountFormatter formatter;
    public final Template template;
    private boolean cancelled;

    public PreviewTask(Activity activity, ViewGroup page, InvoicePrinter printer, Invoice invoice,
            AmountFormatter formatter, Template template) {
        this.activity = activity;
        this.page = page;
        this.printer = printer;
        this.invoice = invoice;
        this.formatter = formatter;
        this.template = template;
    }

    /** Posts a drawing to the card; the caller keeps it to cancel it. */
    public static PreviewTask start(Activity activity, ViewGroup page, InvoicePrinter printer, Invoice invoice,
            AmountFormatter formatter, Template template) {
        PreviewTask task = new PreviewTask(activity, page, printer, invoice, formatter, template);
        page.post(task);
        return task;
    }

    @Override
    public void run() {
        if (this.cancelled || this.activity.isFinishing() || this.activity.isDestroyed()) {
            return;
        }
        int width = this.page.getWidth();
        if (width <= 0) {
            width = this.activity.getResources().getDisplayMetrics().widthPixels;
        }
        View view = this.printer.buildPreviewPage(this.activity, this.invoice, width, this.formatter, this.template);
        this.page.removeAllViews();
        if (view != null) {
            this.page.addView(view);
        }
    }

    public void cancel() {
        this.cancelled = true;
        this.page.removeCallbacks(this);
    }
}
