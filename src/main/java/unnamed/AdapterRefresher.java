/*
 * When invoked, removes the item at position from the owner's list adapter and then tells the
 * owner whether the list is now empty, passing timestamp through unchanged. Kind 0 treats owner as
 * an EstimatesFragment and any other kind treats it as an InvoiceTemplateController. If owner is
 * the wrong subclass for its kind, the cast throws ClassCastException. The input argument is not
 * read, and every call returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class AdapterRefresher implements Function1<Object, Object> {
    /**
     * 0 selects the estimates path and every other value selects the invoice path.
     */
    public final int kind;
    public final TemplateSelector owner;
    /**
     * Adapter index of the item to remove. The item after it moves into this slot once removal is
     * done.
     */
    public final int position;
    public final long timestamp;

    public AdapterRefresher(TemplateSelector target, int pos, long time, int kind) {
        this.kind = kind;
        this.owner = target;
        this.position = pos;
        this.timestamp = time;
    }

    @Override
    public final Object invoke(Object input) {
        kotlin.Unit unit = Unit.INSTANCE;
        long time = this.timestamp;
        int newPos = this.position;
        TemplateSelector controller = this.owner;
        switch (this.kind) {
            case 0:
                EstimateListAdapter adapter = ((EstimatesFragment) controller).adapter;
                // A null adapter means it has not been assigned yet. The Kotlin helper throws
                // UninitializedPropertyAccessException naming the field, so the following throw
                // null is not reached.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                adapter.removeItem(newPos);
                // The adapter is read again after removal, so the emptiness check sees the list
                // without the removed item. For example, removing the last of one item makes
                // isEmpty true.
                EstimateListAdapter adapter0 = ((EstimatesFragment) controller).adapter;
                if (adapter0 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                boolean isEmpty = adapter0.items.isEmpty();
                ((EstimatesFragment) controller).showEmptyState(isEmpty, time);
                return unit;
            // Same steps as case 0, but it uses the invoice adapter's removeInvoice and the
            // controller's own showEmptyState.
            default:
                InvoiceListAdapter adapter1 = ((InvoiceTemplateController) controller).adapter;
                if (adapter1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                adapter1.removeInvoice(newPos);
                InvoiceListAdapter adapter2 = ((InvoiceTemplateController) controller).adapter;
                if (adapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                boolean isEmpty0 = adapter2.items.isEmpty();
                ((InvoiceTemplateController) controller).showEmptyState(isEmpty0, time);
                return unit;
        }
    }
}
