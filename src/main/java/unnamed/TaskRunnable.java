package unnamed;

import android.view.View;

import com.galvenix.invoiceapp.ui.document.invoices.InvoiceDetailActivity;

/**
 * Small jobs posted to a view or handler, chosen by kind. Only the kinds whose callers are in
 * the build are written; other kinds throw.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 14:
                // Posted once the detail screen's icons are mirrored for RTL: the template page is laid
                // out again, as the delivery note detail screen does.
                ((View) ((InvoiceDetailActivity) this.target).binding.llTemplatePage).requestLayout();
                return;
            default:
                throw new IllegalStateException("TaskRunnable kind " + this.kind);
        }
    }
}
