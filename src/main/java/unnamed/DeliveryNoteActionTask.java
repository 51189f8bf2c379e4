/*
 * Runs one of several actions on the delivery note detail screen, with $r8$classId choosing which
 * one execute performs on the held activity. Case 0 observes the template, passing a nested task
 * with id 5 that runs setupViews. Cases 1 and 3 show archive and unarchive confirmation dialogs.
 * Case 2 archives the note through the view model and observes the result. Case 4 shows the delete
 * dialog, and any id not handled explicitly posts a deferred task. Every branch returns
 * Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import android.text.Spanned;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.delivery.DeliveryNoteDetailActivity;

public final class DeliveryNoteActionTask implements Provider2 {
    public final int $r8$classId;
    public final DeliveryNoteDetailActivity activity;

    public DeliveryNoteActionTask(DeliveryNoteDetailActivity deliveryNoteDetailActivity, int i ) {
        this.$r8$classId = i;
        this.activity = deliveryNoteDetailActivity;
    }

    @Override 
    public final Object execute() {
        int i = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        DeliveryNoteDetailActivity deliveryNoteDetailActivity = this.activity;
        switch (i) {
            case 0:
                int i5 = DeliveryNoteDetailActivity.$r8$clinit;
                // The nested task with id 5 is the callback handed to observeTemplate; when run it
                // calls setupViews.
                deliveryNoteDetailActivity.observeTemplate(new DeliveryNoteActionTask(deliveryNoteDetailActivity,5));
                return unit;
            case 1:
                int i8 = DeliveryNoteDetailActivity.$r8$clinit;
                // Builds a bold quoted menu path from two localized labels: labels A and B give
                // <b>'A→B'</b>.
                String archivedPath = LayoutInflaterHelper.concatAll("<b>'", deliveryNoteDetailActivity.getString(R.string.text_more), "→", deliveryNoteDetailActivity.getString(R.string.text_archived), "'</b>");
                // The success text takes the note number as a format argument, while the
                // confirmation text below takes both the bold number and the menu path.
                String string = deliveryNoteDetailActivity.getString(R.string.text_archived_success_dln_msg, deliveryNoteDetailActivity.deliveryNote.getDeliveryNoteDetail().getNumber());
                string.getClass();
                String string2 = deliveryNoteDetailActivity.getString(R.string.text_archive_dl_note_msg);
                string2.getClass();
                // The trailing 0 sets this archive dialog apart from the unarchive one, which case
                // 3 builds with 1.
                new StatusChangeDialog(deliveryNoteDetailActivity, string, LocaleUtils.formatHtml(string2, LayoutInflaterHelper.concat("<b>'", deliveryNoteDetailActivity.deliveryNote.getDeliveryNoteDetail().getNumber(), "'</b>"), archivedPath), 0).show();
                return unit;
            case 2:
                int i9 = DeliveryNoteDetailActivity.$r8$clinit;
                // The status button is updated before archiving starts; the bottom view is toggled
                // only after the observer is attached.
                deliveryNoteDetailActivity.updateStatusButton();
                LiveEvent liveEventArchive = deliveryNoteDetailActivity.getDeliveryNoteViewModel().archive(deliveryNoteDetailActivity.deliveryNote);
                DeliveryNoteActionHandler deliveryNoteActionHandler = new DeliveryNoteActionHandler(deliveryNoteDetailActivity, 0);
                // Observer2 with id 26 wraps the handler, and the activity is passed as owner of
                // the observation.
                liveEventArchive.observe(deliveryNoteDetailActivity, new Observer2(26, deliveryNoteActionHandler));
                deliveryNoteDetailActivity.toggleBottomView();
                return unit;
            case 3:
                // Unlike case 1, the unarchive confirmation carries only the bold number and no
                // menu path.
                String string3 = deliveryNoteDetailActivity.getString(R.string.text_unarchived_success_dln_msg, deliveryNoteDetailActivity.deliveryNote.getDeliveryNoteDetail().getNumber());
                string3.getClass();
                String string4 = deliveryNoteDetailActivity.getString(R.string.text_unarchive_dl_note_msg);
                string4.getClass();
                new StatusChangeDialog(deliveryNoteDetailActivity, string3, LocaleUtils.formatHtml(string4, LayoutInflaterHelper.concat("<b>'", deliveryNoteDetailActivity.deliveryNote.getDeliveryNoteDetail().getNumber(), "'</b>")), 1).show();
                return unit;
            case 4:
                int i10 = DeliveryNoteDetailActivity.$r8$clinit;
                String string5 = deliveryNoteDetailActivity.getString(R.string.text_delete_dl_note_msg);
                string5.getClass();
                // Only the activity and the formatted message are passed; the note itself is not
                // handed to this dialog.
                new DeliveryNoteDialog(deliveryNoteDetailActivity, LocaleUtils.formatHtml(string5, LayoutInflaterHelper.concat("<b>'", deliveryNoteDetailActivity.deliveryNote.getDeliveryNoteDetail().getNumber(), "'</b>"))).show();
                return unit;
            case 5:
                int i11 = DeliveryNoteDetailActivity.$r8$clinit;
                deliveryNoteDetailActivity.setupViews();
                return unit;
            // Any id above 5 or below 0 reaches this branch.
            default:
                int i12 = DeliveryNoteDetailActivity.$r8$clinit;
                deliveryNoteDetailActivity.postDeferredTask();
                return unit;
        }
    }
}
