/*
 * Routes clicks on the delivery-notes screen to one action, chosen by the type given at
 * construction. Types 0 and 1 open the create-or-edit screen when the activity's view model allows
 * a new delivery note; otherwise they ask the secondary view model for the upgrade prompt. Types 2
 * to 5 pass the clicked view to selectFilterTab, and type 8 shows a ConfirmationDialog. Types 6
 * and 7, and any other value, open the archive. Every action reaches the activity through the one
 * field passed in.
 */
package unnamed;

import android.view.View;

import com.galvenix.invoiceapp.ui.archive.ArchiveActivity;
import com.galvenix.invoiceapp.ui.document.delivery.CreateOrEditDeliveryNoteActivity;
import com.galvenix.invoiceapp.ui.document.delivery.DeliveryNotesActivity;

public final class DeliveryNotesClickListener implements View.OnClickListener {
    /**
     * This value is fixed at construction and picks the branch in onClick. Values outside 0 to 8
     * fall to the default and act like 6 and 7.
     */
    public final int type;
    public final DeliveryNotesActivity activity;

    public DeliveryNotesClickListener(DeliveryNotesActivity deliveryNotesActivity, int i) {
        this.type = i;
        this.activity = deliveryNotesActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        DeliveryNotesActivity activity = this.activity;
        switch (i) {
            case 0: {
                int defaultPosition = DeliveryNotesActivity.DEFAULT_POSITION;
                // canCreateDeliveryNote is read at click time, so the choice follows the view
                // model's state at the moment of the tap, not when the listener was made.
                if (activity.getViewModel().canCreateDeliveryNote()) {
                    DeliveryNoteViewModel.openActivity(activity.getDeliveryNoteViewModel(), CreateOrEditDeliveryNoteActivity.class);
                    return;
                } else {
                    activity.getSecondaryViewModel().showUpgrade(false);
                    return;
                }
            }
            case 1: {
                int defaultPosition = DeliveryNotesActivity.DEFAULT_POSITION;
                if (activity.getViewModel().canCreateDeliveryNote()) {
                    DeliveryNoteViewModel.openActivity(activity.getDeliveryNoteViewModel(), CreateOrEditDeliveryNoteActivity.class);
                    return;
                } else {
                    activity.getSecondaryViewModel().showUpgrade(false);
                    return;
                }
            }
            case 2: {
                int defaultPosition = DeliveryNotesActivity.DEFAULT_POSITION;
                // getClass() works as a null check here: a null view throws NullPointerException
                // before selectFilterTab ever receives it.
                view.getClass();
                activity.selectFilterTab(view);
                return;
            }
            case 3: {
                int defaultPosition = DeliveryNotesActivity.DEFAULT_POSITION;
                view.getClass();
                activity.selectFilterTab(view);
                return;
            }
            case 4: {
                int defaultPosition = DeliveryNotesActivity.DEFAULT_POSITION;
                view.getClass();
                activity.selectFilterTab(view);
                return;
            }
            case 5: {
                int defaultPosition = DeliveryNotesActivity.DEFAULT_POSITION;
                view.getClass();
                activity.selectFilterTab(view);
                return;
            }
            case 6: {
                int defaultPosition = DeliveryNotesActivity.DEFAULT_POSITION;
                // Opening the archive goes through the same openActivity helper used for creation;
                // only the target activity class differs.
                DeliveryNoteViewModel.openActivity(activity.getDeliveryNoteViewModel(), ArchiveActivity.class);
                return;
            }
            case 7: {
                int defaultPosition = DeliveryNotesActivity.DEFAULT_POSITION;
                DeliveryNoteViewModel.openActivity(activity.getDeliveryNoteViewModel(), ArchiveActivity.class);
                return;
            }
            case 8: {
                int defaultPosition = DeliveryNotesActivity.DEFAULT_POSITION;
                // A dialog cannot be shown on an activity that is finishing or destroyed, because
                // its window is no longer valid and Android throws. A click that arrives during
                // teardown therefore does nothing.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                int currentPosition = DeliveryNotesActivity.DEFAULT_POSITION;
                new ConfirmationDialog(activity).show();
                return;
            }
            // This branch is reached for any type not listed above, including negative values.
            default: {
                int defaultPosition = DeliveryNotesActivity.DEFAULT_POSITION;
                DeliveryNoteViewModel.openActivity(activity.getDeliveryNoteViewModel(), ArchiveActivity.class);
                return;
            }
        }
    }
}
