package unnamed;

import android.view.View;
import android.widget.Toast;

import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.delivery.DeliveryNoteDetailActivity;

import java.util.List;

public final class DeliveryNoteItemHandler extends NoteListAdapter {
    
    public final ArchiveDlNotesFragment fragment;
    public final List notes2;
    
    public DeliveryNoteItemHandler(final ArchiveDlNotesFragment fragment, final List notes2, final ActivityContext a3, final int n) {
        super(a3, n);
        this.fragment = fragment;
        this.notes2 = notes2;
    }
    
    @Override
    public final void onItemClick(final View view, final int n) {
        final DeliveryNote selectedNote = this.getItem(n);
        this.fragment.selectedNote = selectedNote;
        if (view.getId() == R.id.tvDeliveryNoteStatus) {
            final ActivityContext hostActivity = this.fragment.getHostActivity();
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
            NullChecks.throwUninitializedProperty("adapter");
            throw null;
        }
        final DeliveryNote selectedNote = adapter.getItem(n);
        final InvoicePrinter invoicePrinter = new InvoicePrinter(new InvoiceTemplateBuilder(fragment.getHostContext()), fragment);
        // Resolve the template view model through the fragment's store owner
        final FragmentSupplier fragmentSupplier = new FragmentSupplier(0, fragment);
        final StoreOwnerSupplier ownerSupplier = new StoreOwnerSupplier(0, fragmentSupplier);
        final LazyValue owner = LazyFactory.create(LazyMode.NONE, ownerSupplier);
        final ClassRef modelClass = ClassRefs.of(TemplateListViewModel.class);
        final ModelStore store = ((StoreOwner) owner.getValue()).getStore();
        final StoreOwner factoryValue = (StoreOwner) owner.getValue();
        final DefaultFactoryOwner factoryOwner;
        if (factoryValue instanceof DefaultFactoryOwner) {
            factoryOwner = (DefaultFactoryOwner) factoryValue;
        } else {
            factoryOwner = null;
        }
        ModelFactory factory;
        if (factoryOwner == null || (factory = factoryOwner.getDefaultFactory()) == null) {
            factory = fragment.getDefaultFactory();
        }
        final StoreOwner extrasValue = (StoreOwner) owner.getValue();
        DefaultFactoryOwner extrasOwner = null;
        if (extrasValue instanceof DefaultFactoryOwner) {
            extrasOwner = (DefaultFactoryOwner) extrasValue;
        }
        final ModelExtras extras;
        if (extrasOwner != null) {
            extras = extrasOwner.getDefaultExtras();
        } else {
            extras = EmptyModelExtras.INSTANCE;
        }
        final ModelProvider provider = new ModelProvider(store, factory, extras);
        final String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName != null) {
            final ObservableData templateData = ((TemplateListViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName)))
                    .loadTemplate(selectedNote.getBusinessInfo().getTemplate());
            final TemplateActionHandler handler = new TemplateActionHandler(fragment, this.notes2, selectedNote, invoicePrinter, 0);
            templateData.observe(fragment, new FunctionObserver(0, handler));
            return;
        }
        Errors.illegalArgument("Local and anonymous classes can not be ViewModels");
    }
}
