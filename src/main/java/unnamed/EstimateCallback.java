/*
 * Carries one archived-estimate choice to the fragment and its view model; the constructor's
 * variant fixes what invoke receives, an Integer action index for variant 1 and a Context2 for any
 * other. Output actions go to handleEstimateAction with the stored printer and template. Duplicate
 * and convert first check the activity's quota and otherwise ask the secondary view model for an
 * upgrade. Unarchive clears the archive fields and reloads once the update reports back. Every
 * path returns Unit.
 */
package unnamed;

import kotlin.Unit;
import com.galvenix.invoiceapp.data.models.document.Estimate;
import com.galvenix.invoiceapp.data.models.templatedata.Template;

/**
 * The archived estimates' action sheet (TemplateActionHandler case 1), as InvoiceShareAction is the
 * archived invoices': variant 1 gets the tapped action (0 share, 1 send, 2 print, 3 duplicate,
 * 4 to an invoice, 5 unarchive, the order of the fragment's action list), any other variant an
 * output action (Context2) for the estimate.
 */
public final class EstimateCallback implements UnaryFunction {
    public final int variant;
    public final ArchiveEstimatesFragment fragment;
    public final Estimate estimate;
    public final InvoicePrinter printer;
    public final Template template;

    public EstimateCallback(ArchiveEstimatesFragment fragment, Estimate estimate, InvoicePrinter printer, Template template, int variant) {
        this.variant = variant;
        this.fragment = fragment;
        this.estimate = estimate;
        this.printer = printer;
        this.template = template;
    }

    @Override
    public Object invoke(Object o) {
        // The argument goes straight through, so a value that is not a Context2 throws
        // ClassCastException here.
        if (variant != 1) {
            fragment.handleEstimateAction(estimate, printer, template, (Context2) o);
            return Unit.INSTANCE;
        }
        // Unboxing makes a null argument throw; indexes outside 0 to 5 reach default and do
        // nothing.
        int action = (Integer) o;
        EstimateViewModel viewModel = fragment.getArchiveViewModel();
        BaseActivity activity = (BaseActivity) fragment.requireActivity();
        switch (action) {
            case 0:
                fragment.handleEstimateAction(estimate, printer, template, Context2.SHARE);
                break;
            case 1:
                fragment.handleEstimateAction(estimate, printer, template, Context2.SEND);
                break;
            case 2:
                fragment.handleEstimateAction(estimate, printer, template, Context2.PRINT);
                break;
            case 3:
                // New documents count against the free tier.
                if (activity.getViewModel().canCreateEstimate()) {
                    viewModel.duplicate(estimate);
                } else {
                    activity.getSecondaryViewModel().requestUpgrade(false);
                }
                break;
            case 4:
                if (activity.getViewModel().canCreateInvoice()) {
                    viewModel.convertToInvoice(estimate);
                } else {
                    activity.getSecondaryViewModel().requestUpgrade(false);
                }
                break;
            case 5:
                // Both archive fields are reset before the update, so the row reads as never
                // archived (archivedOn 0).
                estimate.setArchived(false);
                estimate.setArchivedOn(0L);
                // The reload waits for the update's result and is tied to the view lifecycle, so
                // it stops if the view is destroyed first.
                viewModel.updateEstimate(estimate).observe(fragment.getViewLifecycleOwner(), value -> fragment.reload());
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
