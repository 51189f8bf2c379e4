package unnamed;

import android.app.Activity;

import com.galvenix.invoiceapp.data.models.commons.ImageShareMode;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.templatedata.Template;
import com.galvenix.invoiceapp.ui.archive.ArchiveActivity;

public final class InvoiceShareAction implements UnaryFunction {
    
    public final int variant;
    public final InvoicesFragment fragment;
    public final Invoice invoice;
    public final InvoicePrinter holder;
    public final Template template;
    
    public InvoiceShareAction(final InvoicesFragment fragment, final Invoice invoice, final InvoicePrinter holder, final Template template, final int variant) {
        this.variant = variant;
        this.fragment = fragment;
        this.invoice = invoice;
        this.holder = holder;
        this.template = template;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final int variant = this.variant;
        final kotlin.Unit result = UnitValue.INSTANCE;
        switch (variant) {
            case 0: {
                // o is the index of the chosen menu action
                final int action = (Integer) o;
                final InvoicesFragment invoicesFragment = this.fragment;
                final Invoice invoice = this.invoice;
                final InvoicePrinter holder = this.holder;
                final Template template = this.template;
                if (action == 0) {
                    final InvoiceShareAction shareAction = new InvoiceShareAction(invoicesFragment, invoice, holder, template, 1);
                    final ImageShareMode shareMode = invoicesFragment.getPreferences().getImageShareMode();
                    switch (ImageShareModeOrdinals.$SwitchMap$com$galvenix$invoiceapp$data$models$commons$ImageShareMode[shareMode.ordinal()]) {
                        case 1:
                        case 2: {
                            final Activity activityOrNull = invoicesFragment.getActivity();
                            if (invoicesFragment.isAdded() && activityOrNull != null && !activityOrNull.isFinishing() && !activityOrNull.isDestroyed()) {
                                final Activity activityContext = invoicesFragment.getActivity();
                                if (activityContext != null) {
                                    new AlertDialogBuilder(activityContext, new ClickWrapper(5, shareAction)).show();
                                }
                            }
                            break;
                        }
                        default: {
                            shareAction.invoke(Context2.SHARE);
                            break;
                        }
                    }
                } else if (action == 1) {
                    invoicesFragment.performInvoiceAction(invoice, holder, template, Context2.SEND);
                } else if (action == 2) {
                    invoicesFragment.performInvoiceAction(invoice, holder, template, Context2.PRINT);
                } else if (action == 3) {
                    if (invoicesFragment.getPreferences().canCreateInvoice()) {
                        invoicesFragment.duplicateInvoice(invoice);
                    } else {
                        ((BaseActivity) invoicesFragment.requireActivity()).getSecondaryViewModel().requestUpgrade(false);
                    }
                } else if (action == 4) {
                    final ArchiveActivity archiveActivity = (ArchiveActivity) invoicesFragment.getActivity();
                    if (archiveActivity != null) {
                        ConfirmDialogs.show(archiveActivity, new CaseDispatcher(7, invoicesFragment, invoice));
                    }
                }
                return result;
            }
            default: {
                final Context2 outputAction = (Context2) o;
                this.fragment.performInvoiceAction(this.invoice, this.holder, this.template, outputAction);
                return result;
            }
        }
    }
}
