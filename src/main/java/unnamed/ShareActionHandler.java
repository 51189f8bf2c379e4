/*
 * Drives a two-step share flow for delivery notes, estimates and invoices through Function1
 * callbacks. In an opening mode (0, 2 or 4), invoke receives the chosen Template. It then shows a
 * ShareOptionsDialog titled with the document number and passes it a new handler in the follow-up
 * mode (1, 3 or 5). That handler later receives the picked option as an Integer and shares an
 * image, sends, prints, duplicates or asks for a confirmation. Printer, position and documentId
 * are carried unchanged from one step to the next.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.app.Activity;
import android.os.Parcelable;

import com.galvenix.invoiceapp.data.models.commons.ImageShareMode;
import com.galvenix.invoiceapp.data.models.document.Estimate;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote;
import com.galvenix.invoiceapp.data.models.templatedata.Template;
import com.galvenix.invoiceapp.ui.document.delivery.DeliveryNotesActivity;
import com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceActivity;

import java.util.List;

/*
 * Modes 0, 2 and 4 open the share options for a delivery note, an estimate or an invoice;
 * modes 1, 3 and 5 handle the option picked there.
 */
public final class ShareActionHandler implements Function1<Object, Object> {
    /**
     * The value picks the branch in invoke; 0 to 4 have their own cases, and every other value, 5
     * included, reaches the invoice option branch.
     */
    public final int mode;
    public final Object host;
    /**
     * The role depends on the constructor. In the first it is the document, in the second it is
     * the Template, and in the third it is the delivery note.
     */
    public final Parcelable document;
    public final InvoicePrinter sharing;
    /**
     * The role depends on the constructor. In the first it is the option list, in the second it is
     * the estimate or invoice, and in the third it is the Template.
     */
    public final Object payload;
    /**
     * Together with documentId, it is used only to build the delete confirmation tasks.
     */
    public final int position;
    public final long documentId;

    /**
     * Builds the handler for an opening mode, where the caller passes the mode.
     */
    public ShareActionHandler(Object host, List list, Parcelable parcelable, InvoicePrinter invoicePrinter, int position, long documentId, int mode) {
        this.mode = mode;
        this.host = host;
        this.payload = list;
        this.document = parcelable;
        this.sharing = invoicePrinter;
        this.position = position;
        this.documentId = documentId;
    }

    /**
     * Builds the handler for estimate and invoice follow-up modes. It puts the Template into
     * document and the item into payload, which is why cases 3 and default cast them that way
     * round.
     */
    public ShareActionHandler(TemplateSelector templateSelector, Parcelable parcelable, InvoicePrinter invoicePrinter, Template template, int position, long documentId, int mode) {
        this.mode = mode;
        this.host = templateSelector;
        this.payload = parcelable;
        this.sharing = invoicePrinter;
        this.document = template;
        this.position = position;
        this.documentId = documentId;
    }

    /**
     * Builds the delivery note follow-up handler with its mode fixed at 1.
     */
    public ShareActionHandler(DeliveryNotesActivity deliveryNotesActivity, DeliveryNote deliveryNote, InvoicePrinter invoicePrinter, Template template, int position, long documentId) {
        this.mode = 1;
        this.host = deliveryNotesActivity;
        this.document = deliveryNote;
        this.sharing = invoicePrinter;
        this.payload = template;
        this.position = position;
        this.documentId = documentId;
    }

    @Override
    public final Object invoke(Object arg) {
        // SEND and PRINT tell the host's action method what to do, and SHARE is passed to the
        // image task when the share mode needs no dialog.
        Context2 share = Context2.SHARE;
        Context2 send = Context2.SEND;
        Context2 print = Context2.PRINT;
        kotlin.Unit unit = Unit.INSTANCE;
        Parcelable parcelable = this.document;
        Object payloadObject = this.payload;
        Object hostObject = this.host;
        switch (this.mode) {
            case 0: {
                DeliveryNotesActivity deliveryNotesActivity = (DeliveryNotesActivity) hostObject;
                List list = (List) payloadObject;
                DeliveryNote deliveryNote = (DeliveryNote) parcelable;
                // In an opening mode, arg must be the picked Template, or the cast throws
                // ClassCastException.
                Template template = (Template) arg;
                int defaultPosition = DeliveryNotesActivity.DEFAULT_POSITION;
                new ShareOptionsDialog(deliveryNotesActivity, list, deliveryNote.getDeliveryNoteDetail().getNumber(),
                        new ShareActionHandler(deliveryNotesActivity, deliveryNote, this.sharing, template, this.position, this.documentId)).showOptions();
                return unit;
            }
            case 1: {
                DeliveryNotesActivity deliveryNotesActivity = (DeliveryNotesActivity) hostObject;
                DeliveryNote deliveryNote = (DeliveryNote) parcelable;
                Template template = (Template) payloadObject;
                // In a follow-up mode, arg must be a non-null Integer, because unboxing null
                // throws NullPointerException.
                int choice = (Integer) arg;
                int defaultPosition = DeliveryNotesActivity.DEFAULT_POSITION;
                InvoicePrinter invoicePrinter = this.sharing;
                // Delivery note options: 0 shares an image, 1 sends, 2 prints, 3 duplicates for
                // business subscribers only, 4 confirms through ConfirmAction 21 and 5 confirms a
                // delete. Any other index does nothing.
                if (choice == 0) {
                    ShareImageTask shareTask = new ShareImageTask(deliveryNotesActivity, deliveryNote, invoicePrinter, template);
                    ImageShareMode imageShareMode = deliveryNotesActivity.getViewModel().getImageShareMode();
                    // The table is indexed by the image share mode's ordinal. Values 1 and 2 let
                    // the user pick through a ShareModeDialog; any other value, including an
                    // unmapped 0, shares at once with SHARE.
                    switch (DeliveryNoteShareModeMap.$SwitchMap$com$galvenix$invoiceapp$data$models$commons$ImageShareMode[imageShareMode.ordinal()]) {
                        case 1:
                        case 2:
                            // The dialog is shown only while the activity is neither finishing nor
                            // destroyed, because showing a dialog on a dead window fails.
                            if (!deliveryNotesActivity.isFinishing() && !deliveryNotesActivity.isDestroyed()) {
                                new ShareModeDialog(deliveryNotesActivity, new ResultRelay(28, shareTask)).show();
                            }
                            break;
                        default:
                            shareTask.j(share);
                            break;
                    }
                } else if (choice != 1) {
                    if (choice != 2) {
                        if (choice != 3) {
                            if (choice != 4) {
                                if (choice == 5) {
                                    ConfirmDialogs.confirm(deliveryNotesActivity, new DeleteConfirmationTask(deliveryNotesActivity, deliveryNote, this.position, this.documentId, 0));
                                }
                            } else {
                                ConfirmDialogs.confirm(deliveryNotesActivity, new ConfirmAction(21, deliveryNotesActivity, deliveryNote));
                            }
                        } else if (deliveryNotesActivity.getViewModel().isBusinessSubscribed()) {
                            deliveryNotesActivity.getDeliveryNotesViewModel().duplicateDeliveryNote();
                        } else {
                            deliveryNotesActivity.getBusinessSubscriptionDialog().display(false);
                        }
                    } else {
                        // getClass() throws NullPointerException for a null template before
                        // performAction runs.
                        template.getClass();
                        deliveryNotesActivity.performAction(deliveryNote, invoicePrinter, template, print);
                    }
                } else {
                    template.getClass();
                    deliveryNotesActivity.performAction(deliveryNote, invoicePrinter, template, send);
                }
                return unit;
            }
            case 2: {
                EstimatesFragment estimatesFragment = (EstimatesFragment) hostObject;
                List list = (List) payloadObject;
                Estimate estimate = (Estimate) parcelable;
                Template template = (Template) arg;
                new ShareOptionsDialog(estimatesFragment.P(), list, estimate.getEstimateDetail().getNumber(),
                        new ShareActionHandler(estimatesFragment, estimate, this.sharing, template, this.position, this.documentId, 3)).showOptions();
                return unit;
            }
            case 3: {
                EstimatesFragment estimatesFragment = (EstimatesFragment) hostObject;
                Estimate estimate = (Estimate) payloadObject;
                Template template = (Template) parcelable;
                int choice = (Integer) arg;
                InvoicePrinter invoicePrinter = this.sharing;
                // Estimate options: 0 image, 1 send, 2 print, 3 duplicate with premium, 4 convert
                // with pro, 5 ConfirmAction 25 and 6 delete. Delete sits one index higher here
                // than for delivery notes and invoices.
                switch (choice) {
                    case 0: {
                        ShareImageTask shareTask = new ShareImageTask(estimatesFragment, estimate, invoicePrinter, template, 6);
                        ImageShareMode imageShareMode = estimatesFragment.getSettingsViewModel().getImageShareMode();
                        switch (ImageShareModeOrdinals.$SwitchMap$com$galvenix$invoiceapp$data$models$commons$ImageShareMode[imageShareMode.ordinal()]) {
                            case 1:
                            case 2: {
                                Activity activity = estimatesFragment.h();
                                // h() is read again for the dialog context and null-checked, so a
                                // host that loses its activity between the two reads shows
                                // nothing.
                                if (estimatesFragment.t() && activity != null && !activity.isFinishing()
                                        && !activity.isDestroyed()) {
                                    ActivityContext context = estimatesFragment.h();
                                    if (context != null) {
                                        new ShareModeDialog(context, new ResultForwarder(1, shareTask)).show();
                                    }
                                }
                                // Returning here gives the same unit result as the break used by
                                // the other options.
                                return unit;
                            }
                            default: {
                                shareTask.j(share);
                                return unit;
                            }
                        }
                    }
                    case 1: {
                        template.getClass();
                        estimatesFragment.onEstimateAction(estimate, invoicePrinter, template, send);
                        break;
                    }
                    case 2: {
                        template.getClass();
                        estimatesFragment.onEstimateAction(estimate, invoicePrinter, template, print);
                        break;
                    }
                    case 3:
                        if (estimatesFragment.getSettingsViewModel().isPremiumUnlocked()) {
                            estimatesFragment.getEstimatesViewModel().duplicateEstimate();
                            break;
                        }
                        estimatesFragment.getPremiumFeatureDialog().display(true);
                        break;
                    case 4:
                        if (estimatesFragment.getSettingsViewModel().isProUnlocked()) {
                            // Conversion opens CreateOrEditInvoiceActivity and needs the pro
                            // unlock, while duplication checks the premium unlock instead.
                            DocumentConverter.convert(estimatesFragment.getEstimatesViewModel(), CreateOrEditInvoiceActivity.class);
                            break;
                        }
                        estimatesFragment.getPremiumFeatureDialog().display(true);
                        break;
                    case 5:
                        FragmentDialogs.confirm(estimatesFragment, new ConfirmAction(25, estimatesFragment, estimate));
                        break;
                    case 6:
                        FragmentDialogs.confirm(estimatesFragment, new DeleteConfirmationTask(estimatesFragment, estimate, this.position, this.documentId, 1));
                        break;
                    default:
                        break;
                }
                return unit;
            }
            case 4: {
                InvoiceTemplateController invoiceTemplateController = (InvoiceTemplateController) hostObject;
                List list = (List) payloadObject;
                Invoice invoice = (Invoice) parcelable;
                Template template = (Template) arg;
                new ShareOptionsDialog(invoiceTemplateController.P(), list, invoice.getInvoiceDetail().getNumber(),
                        new ShareActionHandler(invoiceTemplateController, invoice, this.sharing, template, this.position, this.documentId, 5)).showOptions();
                return unit;
            }
            default: {
                // Handles mode 5 and every mode outside 0 to 4.
                InvoiceTemplateController invoiceTemplateController = (InvoiceTemplateController) hostObject;
                Invoice invoice = (Invoice) payloadObject;
                Template template = (Template) parcelable;
                int choice = (Integer) arg;
                InvoicePrinter invoicePrinter = this.sharing;
                // Invoice options: 0 image, 1 send, 2 print, 3 duplicate with pro, 4 confirms
                // through DeleteTailRange 2 and 5 confirms a delete. Any other index does nothing.
                if (choice == 0) {
                    ShareImageTask shareTask = new ShareImageTask(invoiceTemplateController, invoice, invoicePrinter, template, 9);
                    ImageShareMode imageShareMode = invoiceTemplateController.getSettingsViewModel().getImageShareMode();
                    // This table is also indexed by the image share mode's ordinal and uses the
                    // same rule: 1 or 2 opens the mode dialog, and anything else shares directly.
                    switch (EstimateStatusMapOrdinals.$SwitchMap$com$galvenix$invoiceapp$data$models$commons$ImageShareMode[imageShareMode.ordinal()]) {
                        case 1:
                        case 2: {
                            Activity activity = invoiceTemplateController.h();
                            // The mode dialog appears only when t() is true and the host activity
                            // is present and alive; otherwise picking option 0 does nothing.
                            if (invoiceTemplateController.t() && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                                ActivityContext context = invoiceTemplateController.h();
                                if (context != null) {
                                    new ShareModeDialog(context, new ResultForwarder(8, shareTask)).show();
                                }
                            }
                            break;
                        }
                        default: {
                            shareTask.j(share);
                            break;
                        }
                    }
                } else if (choice != 1) {
                    if (choice != 2) {
                        if (choice != 3) {
                            if (choice != 4) {
                                if (choice == 5) {
                                    FragmentDialogs.confirm(invoiceTemplateController, new DeleteConfirmationTask(invoiceTemplateController, invoice, this.position, this.documentId, 3));
                                }
                            } else {
                                FragmentDialogs.confirm(invoiceTemplateController, new DeleteTailRange(2, invoiceTemplateController, invoice));
                            }
                        } else if (invoiceTemplateController.getSettingsViewModel().isProUnlocked()) {
                            invoiceTemplateController.getInvoicesViewModel().duplicateInvoice();
                        } else {
                            invoiceTemplateController.getPremiumFeatureDialog().display(true);
                        }
                    } else {
                        template.getClass();
                        invoiceTemplateController.onInvoiceAction(invoice, invoicePrinter, template, print);
                    }
                } else {
                    template.getClass();
                    invoiceTemplateController.onInvoiceAction(invoice, invoicePrinter, template, send);
                }
                return unit;
            }
        }
    }
}
