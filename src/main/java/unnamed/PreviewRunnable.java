package unnamed;

import android.view.ViewGroup;

import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.templatedata.Template;
import com.galvenix.invoiceapp.ui.document.preview.PreviewActivity;

/**
 * Posted to the preview screen's page card when a template is picked (kind 19): draws the invoice
 * with that template and keeps the drawing on the controller, so the next pick can cancel it.
 */
public final class PreviewRunnable implements Runnable {
    public final int kind;
    public final TemplateController controller;
    public final Template template;

    public PreviewRunnable(int kind, TemplateController controller, Template template) {
        this.kind = kind;
        this.controller = controller;
        this.template = template;
    }

    @Override
    public void run() {
        TemplateController controller = this.controller;
        PreviewActivity activity = (PreviewActivity) controller.activity;
        ViewGroup page = (ViewGroup) ((ActivityPreviewBinding) controller.binding).llTemplatePage;
        controller.previewTask = PreviewTask.start(activity, page, (InvoicePrinter) controller.templateBuilder,
                (Invoice) controller.invoice, (AmountFormatter) controller.amountFormatter, this.template);
    }
}
