package unnamed;

import com.galvenix.invoiceapp.data.models.clientitem.Item;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.businessdata.Business;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The items tab's answers: [kind] 0 a screen to open (the item editor, through the tab's launcher),
 * 1 the selected business arrived (the tab keeps it, shows its items in its currency), 2 the editor
 * closed and 3 the selected items were deleted (the list is loaded again; after a delete the
 * selection mode ends).
 */
public final class ItemSelectionCallback implements Function1<Object, Object> {
    public final ItemsFragment fragment;
    public final int kind;

    public ItemSelectionCallback(ItemsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 0) {
            if (value instanceof Intent) {
                Intent intent = (Intent) value;
                intent.putExtra("business", fragment.business);
                // An edit opens the row whose index the tab kept in selectedCount.
                if (intent.getBooleanExtra("intent_for_edit", false) && fragment.adapter != null) {
                    intent.putExtra("item", (Item) fragment.adapter.items.get(fragment.selectedCount));
                }
                fragment.itemPickerLauncher.launch(intent);
            }
            return UnitValue.INSTANCE;
        }
        if (kind == 1 && value instanceof Business) {
            fragment.business = (Business) value;
        }
        if (kind == 3 && fragment.actionMode != null) {
            fragment.actionMode.finish();
        }
        if (fragment.getView() == null || fragment.binding == null) {
            return UnitValue.INSTANCE;
        }
        if (fragment.adapter == null || kind == 1) {
            fragment.adapter = new ItemListAdapter(false, fragment, (AmountFormatter) fragment.reportViewModel.getValue(),
                    fragment.business.getCurrencyInfo());
            ((RecyclerView) fragment.binding.recyclerView).setAdapter(fragment.adapter);
        }
        CreateItemViewModel viewModel = fragment.getItemViewModel();
        LiveEvent items = new LiveEvent();
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), null, null,
                new ItemLoader(items, viewModel, fragment.business.getBusinessId(), null, 0), 3);
        items.observe(fragment.getViewLifecycleOwner(), list -> {
            ItemListAdapter adapter = fragment.adapter;
            if (adapter != null) {
                adapter.selectionMode = false;
                adapter.setItems((List) list);
                fragment.updateEmptyState(adapter.items.isEmpty());
            }
        });
        return UnitValue.INSTANCE;
    }
}
