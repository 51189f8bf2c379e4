package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.delivery.DeliveryNoteDetailActivity;

import java.util.List;

import androidx.lifecycle.ViewModelProvider;

public final class DeliveryNoteItemHandler extends NoteListAdapter {
    
    public final ArchiveDlNotesFragment fragment;
    public final List notes2;
    
    public DeliveryNoteItemHandler(final ArchiveDlNotesFragment fragment, final List notes2, final Context a3, final int n) {
        super(a3, n);
        this.fragment = fragment;
        this.notes2 = notes2;
    }
    
    @Override
    public final void onItemClick(final View view, final int n) {
        final DeliveryNote selectedNote = this.getItem(n);
        this.fragment.selectedNote = selectedNote;
        if (view.getId() == R.id.tvDeliveryNoteStatus) {
            final Context hostActivity = this.fragment.getHostActivity();
            final String stringRes = this.fragment.getStringRes(R.string.text_edit_disabled_dl_note);
            Toast.makeText(hostActivity, stringRes, 0).show();
            return;
        }
        DeliveryNoteViewModel.openActivity(this.fragment.getArchiveViewModel(), DeliveryNoteDetailActivity.class);
    }
    
    @Override
    public final void onItemLongClick(final View view, final int n) {
        final DeliveryNote item = this.getItem(n);
        final ArchiveDlNotesFragment fragment = this.fragment;
        fragment.selectedNote = item;
        final NoteListAdapter adapter = fragment.adapter;
        if (adapter == null) {
            throw new IllegalStateException("lateinit property adapter has not been initialized");
        }
        final DeliveryNote selectedNote = adapter.getItem(n);
        final InvoicePrinter invoicePrinter = new InvoicePrinter(new InvoiceTemplateBuilder(fragment.getHostContext()), fragment);
        // The template view model of the fragment's own store
        {
            final ResultCallback templateData = new ViewModelProvider(fragment).get(TemplateListViewModel.class)
                    .loadTemplate(selectedNote.getBusinessInfo().getTemplate());
            final TemplateActionHandler handler = new TemplateActionHandler(fragment, this.notes2, selectedNote, invoicePrinter, 0);
            templateData.observe(fragment, new Observer2(0, handler));
            return;
        }
    }
}
