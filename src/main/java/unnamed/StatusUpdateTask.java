/*
 * Handles a status change on a delivery-note or estimate list item, chosen by kind. Kind 0 sets
 * the chosen delivery status on the note, saves it through the activity's view model and observes
 * the result with a kind-1 task built by the second constructor. Kind 1 updates the list row for
 * the activity's active filter. Any other kind sets the chosen status on an estimate, saves it and
 * observes the result on the fragment's view lifecycle with an EstimateStatusTask. Every call
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import android.os.Parcelable;

import com.galvenix.invoiceapp.data.models.document.Estimate;
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.delivery.DeliveryNotesActivity;
import kotlin.jvm.functions.Function1;

public final class StatusUpdateTask implements Function1 {
    public final int kind;
    /**
     * Its type depends on kind: the note or estimate for kind 0 and the estimate kind, and the new
     * DeliveryStatus for kind 1.
     */
    public final Object status;
    public final Object target;
    public final Object owner;
    /**
     * Adapter position of the item, captured when the task is made and used unchanged for refresh
     * or removal.
     */
    public final int position;

    public StatusUpdateTask(Parcelable parcelable, Object target, Object itemListAdapter, int position, int kind) {
        this.kind = kind;
        this.status = parcelable;
        this.target = target;
        this.owner = itemListAdapter;
        this.position = position;
    }

    /**
     * Always builds a kind-1 task that holds the status just saved.
     */
    public StatusUpdateTask(DeliveryNotesActivity deliveryNotesActivity, DeliveryNotesAdapter deliveryNotesAdapter, int position, DeliveryNote.DeliveryStatus deliveryStatus) {
        this.kind = 1;
        this.target = deliveryNotesActivity;
        this.owner = deliveryNotesAdapter;
        this.position = position;
        this.status = deliveryStatus;
    }

    @Override
    public final Object invoke(Object value) {
        DeliveryNotesAdapter deliveryNotesAdapter;
        int kind = this.kind;
        int position = this.position;
        Unit unit = Unit.INSTANCE;
        Object itemListAdapter = this.owner;
        Object targetValue = this.target;
        Object statusValue = this.status;
        switch (kind) {
            case 0:
                DeliveryNote.DeliveryStatus newStatus = (DeliveryNote.DeliveryStatus) value;
                DeliveryNotesActivity deliveryNotesActivity = (DeliveryNotesActivity) targetValue;
                DeliveryNotesAdapter notesAdapterForUpdate = (DeliveryNotesAdapter) itemListAdapter;
                // Throws if the chosen status is null, before the note is changed.
                newStatus.getClass();
                DeliveryNote deliveryNote = (DeliveryNote) statusValue;
                deliveryNote.setDeliveryStatus(newStatus);
                int defaultPosition = DeliveryNotesActivity.DEFAULT_POSITION;
                Observer2 observer = new Observer2(27, new StatusUpdateTask(deliveryNotesActivity, notesAdapterForUpdate, position, newStatus));
                deliveryNotesActivity.getDeliveryNoteViewModel().updateDeliveryNote(deliveryNote).observe(deliveryNotesActivity, observer);
                break;
            case 1:
                DeliveryNote.DeliveryStatus deliveryStatus = (DeliveryNote.DeliveryStatus) statusValue;
                Long updated = (Long) value;
                DeliveryNotesActivity notesActivity = (DeliveryNotesActivity) targetValue;
                DeliveryNotesAdapter notesAdapter = (DeliveryNotesAdapter) itemListAdapter;
                // The All filter refreshes the row in place. Pending, Delivered and Cancel remove
                // the row when the new status no longer matches the filter and leave it otherwise.
                // Example: with Pending active, a note changed to DELIVERED is removed at
                // position. Any other filter id changes nothing.
                int filterId = notesActivity.selectedFilterId;
                if (filterId == R.id.btnFilterAll) {
                    notesAdapter.refreshItem(position);
                    break;
                } else if (filterId == R.id.btnFilterPending) {
                    if (deliveryStatus != DeliveryNote.DeliveryStatus.PENDING) {
                        // Removal goes through the activity's adapter field, which must be set; a
                        // null field stops with an exception.
                        deliveryNotesAdapter = notesActivity.adapter;
                        if (deliveryNotesAdapter != null) {
                            // The item is removed from the backing list before notifyItemRemoved, so
                            // the adapter's count agrees with the notification.
                            deliveryNotesAdapter.notes.remove(position);
                            deliveryNotesAdapter.notifyItemRemoved(position);
                            break;
                        } else {
                            Intrinsics.s("adapter");
                            throw null;
                        }
                    } 
                } else if (filterId == R.id.btnFilterDelivered) {
                    if (deliveryStatus != DeliveryNote.DeliveryStatus.DELIVERED) {
                        deliveryNotesAdapter = notesActivity.adapter;
                        if (deliveryNotesAdapter != null) {
                            deliveryNotesAdapter.notes.remove(position);
                            deliveryNotesAdapter.notifyItemRemoved(position);
                            break;
                        } else {
                            Intrinsics.s("adapter");
                            throw null;
                        }
                    } 
                } else if (filterId == R.id.btnFilterCancel) {
                    if (deliveryStatus != DeliveryNote.DeliveryStatus.CANCEL) {
                        deliveryNotesAdapter = notesActivity.adapter;
                        if (deliveryNotesAdapter != null) {
                            deliveryNotesAdapter.notes.remove(position);
                            deliveryNotesAdapter.notifyItemRemoved(position);
                            break;
                        } else {
                            Intrinsics.s("adapter");
                            throw null;
                        }
                    }
                } else {
                    break;
                }
                break;
            default:
                Estimate.EstimateStatus estimateStatus = (Estimate.EstimateStatus) value;
                // Same pattern as kind 0 but for estimates: set the status, save it, and observe
                // the save on the fragment's view lifecycle owner.
                Estimate estimate = (Estimate) statusValue;
                EstimatesFragment estimatesFragment = (EstimatesFragment) targetValue;
                EstimateAdapter estimateAdapter = (EstimateAdapter) itemListAdapter;
                estimateStatus.getClass();
                estimate.setEstimateStatus(estimateStatus);
                LiveEvent liveEvent = estimatesFragment.getEstimatesViewModel().updateEstimate(estimate);
                androidx.lifecycle.LifecycleOwner lifecycleHolder = estimatesFragment.getViewLifecycleOwner();
                // this.position is passed on, so the follow-up task acts on the same row.
                EstimateStatusTask estimateStatusTask = new EstimateStatusTask(estimatesFragment, estimateAdapter, this.position, estimateStatus, estimate, 1);
                Observer2 observer2 = new Observer2(29, estimateStatusTask);
                liveEvent.observe(lifecycleHolder, observer2);
                break;
        }
    
        return unit;
    }
}
