package unnamed;

import kotlin.Unit;
import com.galvenix.invoiceapp.data.models.commons.ImageShareMode;
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote;
import com.galvenix.invoiceapp.data.models.templatedata.Template;

/**
 * The archived delivery notes' action sheet (TemplateActionHandler case 0), as InvoiceShareAction
 * is the archived invoices': variant 0 gets the tapped action (0 share, 1 send, 2 print,
 * 3 duplicate, 4 unarchive, the order of the fragment's action list), variant 1 an output action
 * (Context2) for the note.
 */
public final class DeliveryNoteCallback implements UnaryFunction {
    public final int variant;
    public final ArchiveDlNotesFragment fragment;
    public final DeliveryNote note;
    public final InvoicePrinter printer;
    public final Template template;

    public DeliveryNoteCallback(ArchiveDlNotesFragment fragment, DeliveryNote note, InvoicePrinter printer, Template template, int variant) {
        this.variant = variant;
        this.fragment = fragment;
        this.note = note;
        this.printer = printer;
        this.template = template;
    }

    @Override
    public Object invoke(Object o) {
        if (variant != 0) {
            fragment.performDeliveryNoteAction(note, printer, template, (Context2) o);
            return Unit.INSTANCE;
        }
        int action = (Integer) o;
        DeliveryNoteViewModel viewModel = fragment.getArchiveViewModel();
        switch (action) {
            case 0:
                // With image sharing on, Share asks how first (images or a PDF); variant 1 runs the answer.
                if (((BaseActivity) fragment.requireActivity()).getViewModel().getImageShareMode() != ImageShareMode.OFF) {
                    new AlertDialogBuilder(fragment.getHostActivity(), new ClickWrapper(5, new DeliveryNoteCallback(fragment, note, printer, template, 1))).show();
                } else {
                    fragment.performDeliveryNoteAction(note, printer, template, Context2.SHARE);
                }
                break;
            case 1:
                fragment.performDeliveryNoteAction(note, printer, template, Context2.SEND);
                break;
            case 2:
                fragment.performDeliveryNoteAction(note, printer, template, Context2.PRINT);
                break;
            case 3: {
                // A copy is a new note: the free-tier limit applies.
                BaseActivity activity = (BaseActivity) fragment.requireActivity();
                if (activity.getViewModel().canCreateDeliveryNote()) {
                    viewModel.openCopyNoteEditor();
                } else {
                    activity.getSecondaryViewModel().requestUpgrade(false);
                }
                break;
            }
            case 4:
                new CaseDispatcher(1, fragment, note).invoke();
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
