package unnamed;

import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import com.galvenix.invoiceapp.data.models.commons.ImageShareMode;
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote;
import com.galvenix.invoiceapp.data.models.others.Selection;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.delivery.DeliveryNoteDetailActivity;
import com.galvenix.invoiceapp.ui.document.delivery.DeliveryNotesActivity;

import java.util.List;

/**
 * Delivery note rows of DeliveryNotesActivity. A tap on a row opens the note, a tap on its status
 * button picks a new status, and a long press opens the row menu built from the activity's actions
 * (share, send, print, duplicate, archive, delete, in that order).
 */
public final class DeliveryNotesAdapter extends NoteListAdapter {
    public final DeliveryNotesActivity activity;
    public final List<Selection> actions;

    public DeliveryNotesAdapter(DeliveryNotesActivity activity, List<Selection> actions, int listType) {
        super(activity, listType);
        this.activity = activity;
        this.actions = actions;
    }

    public final void refreshItem(int position) {
        notifyItemChanged(position);
    }

    @Override
    public final void onItemClick(View view, int position) {
        DeliveryNote note = getItem(position);
        activity.selectedNote = note;
        if (view.getId() != R.id.tvDeliveryNoteStatus) {
            DeliveryNoteViewModel.Companion.openActivity(activity.getDeliveryNoteViewModel(), DeliveryNoteDetailActivity.class);
            return;
        }
        PopupMenu menu = new PopupMenu(activity, view);
        DeliveryNote.DeliveryStatus[] statuses = DeliveryNote.DeliveryStatus.values();
        int[] labels = {R.string.text_pending, R.string.text_delivered, R.string.text_cancel};
        for (int i = 0; i < statuses.length; i++) {
            menu.getMenu().add(Menu.NONE, i, i, labels[i]);
        }
        // The chosen status is saved, then the row is redrawn or leaves the filtered list.
        menu.setOnMenuItemClickListener(item -> {
            new StatusUpdateTask(note, activity, this, position, 0).invoke(statuses[item.getItemId()]);
            return true;
        });
        menu.show();
    }

    @Override
    public final void onItemLongClick(View view, int position) {
        DeliveryNote note = getItem(position);
        activity.selectedNote = note;
        PopupMenu menu = new PopupMenu(activity, view);
        for (int i = 0; i < actions.size(); i++) {
            menu.getMenu().add(Menu.NONE, i, i, actions.get(i).getName());
        }
        menu.setOnMenuItemClickListener(item -> {
            onAction(note, item.getItemId(), position);
            return true;
        });
        menu.show();
    }

    /** Runs the row action at the given position of the action list. */
    public final void onAction(DeliveryNote note, int action, int position) {
        DeliveryNoteViewModel viewModel = activity.getDeliveryNoteViewModel();
        switch (action) {
            case 0:
                shareWith(note, Context2.SHARE);
                return;
            case 1:
                shareWith(note, Context2.SEND);
                return;
            case 2:
                shareWith(note, Context2.PRINT);
                return;
            case 3:
                // A copy opens the editor on a duplicate of the note (the free limit applies).
                if (activity.getViewModel().canCreateDeliveryNote()) {
                    viewModel.openCopyNoteEditor();
                } else {
                    activity.getSecondaryViewModel().requestUpgrade(false);
                }
                return;
            case 4:
                new CaseDispatcher(21, activity, note).invoke();
                return;
            default:
                ConfirmDialogs.confirm(activity, new DeleteConfirmationTask(activity, note, position, note.getDeliveryNoteId(), 0));
        }
    }

    /**
     * The note's template is loaded first; the activity then exports with it (TemplateActionHandler
     * 5). A share with image sharing on asks images or PDF first (ShareModeDialog), its answer
     * going to the handler as SHARE_AS_IMAGE or SHARE through LambdaDispatcher 1, as on the
     * estimates tab.
     */
    private void shareWith(DeliveryNote note, Context2 action) {
        boolean askHow = action == Context2.SHARE && activity.getViewModel().getImageShareMode() != ImageShareMode.OFF;
        InvoicePrinter printer = new InvoicePrinter(new InvoiceTemplateBuilder(activity), activity);
        TemplateListViewModel templates = (TemplateListViewModel) activity.documentViewModel.getValue();
        templates.loadTemplate(note.getBusinessInfo().getTemplate()).observe(activity, template -> {
            TemplateActionHandler handler = new TemplateActionHandler(activity, note, printer, (com.galvenix.invoiceapp.data.models.templatedata.Template) template);
            if (askHow) {
                new ShareModeDialog(activity, new LambdaDispatcher(1, handler)).show();
            } else {
                handler.invoke(action);
            }
        });
    }
}
