package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.widget.LinearLayout;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote;
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNoteSortOption;
import com.galvenix.invoiceapp.data.models.others.InvoiceFilter;
import com.galvenix.invoiceapp.ui.document.delivery.CreateOrEditDeliveryNoteActivity;
import com.galvenix.invoiceapp.ui.document.delivery.DeliveryNoteDetailActivity;

import java.util.List;

public final class DeliveryNoteFragmentCallback implements OneArgFunction {

    public final int type;
    public final ArchiveDlNotesFragment fragment;
    public DeliveryNoteFragmentCallback(ArchiveDlNotesFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj2) {
        int i = this.type;
        kotlin.Unit unit = UnitValue.INSTANCE;
        ArchiveDlNotesFragment fragment = this.fragment;

        switch (i) {
            case 0: {
                InvoiceFilter param = (InvoiceFilter) obj2;
                param.getClass();

                fragment.resetList();
                fragment.applyFilter(param);

                return unit;
            }
            case 1: {
                Business business = (Business) obj2;
                fragment.business = business;

                NoteListAdapter adapter = fragment.adapter;
                if (adapter == null) {
                    RuntimeHelpers.throwUninitialized("adapter");
                    throw null;
                }
                CurrencyInfo currencyInfo = business.getCurrencyInfo();
                currencyInfo.getClass();
                adapter.currencyInfo = currencyInfo;

                DeliveryNotesViewModel viewModel = fragment.getViewModel();
                long businessId = business.getBusinessId();
                InvoiceFilter filter = fragment.filter;
                DeliveryNoteSortOption sortOption = fragment.sortOption;
                filter.getClass();
                sortOption.getClass();
                ObservableResult result = new ObservableResult();
                Coroutines.launch(Scopes.scopeOf(viewModel), null, null, new LoadTask(result, viewModel, businessId, sortOption, filter, null, 3), 3);

                LifecycleHolder owner = fragment.getViewLifecycleOwner();
                DeliveryNoteFragmentCallback listCallback = new DeliveryNoteFragmentCallback(fragment, 4);
                result.observe(owner, new Observer2(0, listCallback));

                return unit;
            }
            case 2: {
                Intent intent = (Intent) obj2;

                String className = null;
                ComponentName componentName = intent.getComponent();

                if (componentName!= null) {
                    className = componentName.getClassName();
                }

                if (StringUtils2.matchesClassName(DeliveryNoteDetailActivity.class, className)) {
                    FileHelper.putExtra(intent, "delivery_note", fragment.selectedNote, fragment.requireContext());

                    fragment.filePickerLauncher.launch(intent);
                } else if (StringUtils2.matchesClassName(CreateOrEditDeliveryNoteActivity.class, className)) {
                    if (intent.getBooleanExtra("copy_delivery_note_request", false)) {

                        DeliveryNote note = fragment.selectedNote;

                        FileHelper.putExtra(intent, "delivery_note", note != null ? note.duplicate() : null, fragment.requireContext());

                        fragment.saveFileLauncher.launch(intent);
                    }
                } else {
                    fragment.startActivity(intent);
                }

                return unit;
            }
            case 3: {
                Intent intent3 = (Intent) obj2;

                fragment.startActivity(intent3);

                return unit;
            }

            default: {
                List list = (List) obj2;

                NoteListAdapter adapter = fragment.adapter;
                if (adapter == null) {
                    RuntimeHelpers.throwUninitialized("adapter");
                    throw null;
                }
                list.getClass();
                adapter.filter2(fragment.listMode, list);

                boolean isEmpty = list.isEmpty();

                FragmentArchiveDlNotesBinding fragmentArchiveDlNotesBinding = fragment.binding;
                if (fragmentArchiveDlNotesBinding != null) {

                    ((LinearLayout) fragmentArchiveDlNotesBinding.emptyView.root).setVisibility(!isEmpty ? 8 : 0);
                } else {
                    RuntimeHelpers.throwUninitialized("binding");
                    throw null;
                }

                return unit;
            }
        }
    }
}
