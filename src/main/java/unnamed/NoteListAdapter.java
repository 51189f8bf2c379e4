/*
 * Abstract list adapter that shows each delivery note as a card with its number, issue date,
 * client name and a status button. Every row uses one of two layouts, picked once from the
 * constructor flag. Both bind paths fill the same four views and color the status button from
 * three resolved color pairs. Only the second layout first reformats the note's currency info with
 * the adapter's currencyInfo. filter2 replaces the contents and can then narrow them through
 * MultiTypeFilter with type 3, and subclasses supply the click handlers.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

public abstract class NoteListAdapter extends BaseAdapter implements Filterable {
    /**
     * filter2 fills this list with the same items as notes; the displayed rows are always read
     * from notes.
     */
    public final ArrayList filteredNotes;
    public final String emptyText = AppUtils.getUnknownClientLabel();
    public final boolean hasSecondLayout;
    public final int colorUnpaid;
    public final int colorUnpaidText;
    public final int colorPaid;
    public final int colorPaidText;
    public final int colorCancel;
    public final int colorCancelText;
    /**
     * View type ids returned by getItemViewType and compared in both onCreateViewHolder and
     * onBindViewHolder.
     */
    public final int viewTypeDefault = 1;
    public final int viewTypeSecond = 2;
    /**
     * Left null by this class. When it is non-null, second-layout rows apply it to each note
     * before formatting the date.
     */
    public CurrencyInfo currencyInfo;
    public ArrayList notes = new ArrayList();

    public NoteListAdapter(Context activityContext, int flag) {
        ArrayList copyNotes = new ArrayList();
        this.filteredNotes = copyNotes;
        // Any positive flag switches every row to the second layout; zero or a negative flag keeps
        // the default one.
        boolean secondLayout = flag > 0;
        this.hasSecondLayout = secondLayout;
        // Three background and text color pairs, one pair per delivery status: unpaid for pending,
        // paid for delivered and cancel for cancelled.
        this.colorUnpaid = ColorResolver.resolveColor(activityContext, R.color.color_unpaid);
        this.colorUnpaidText = ColorResolver.resolveColor(activityContext, R.color.color_unpaid_text);
        this.colorPaid = ColorResolver.resolveColor(activityContext, R.color.color_paid);
        this.colorPaidText = ColorResolver.resolveColor(activityContext, R.color.color_paid_text);
        this.colorCancel = ColorResolver.resolveColor(activityContext, R.color.color_cancel);
        this.colorCancelText = ColorResolver.resolveColor(activityContext, R.color.color_cancel_text);
    }

    @Override
    public final int getItemCount() {
        return this.notes.size();
    }

    @Override
    public final int getItemViewType(int index) {
        // The index is ignored, so all rows share the single type decided by hasSecondLayout.
        return this.hasSecondLayout ? this.viewTypeSecond : this.viewTypeDefault;
    }

    @Override
    public final Filter getFilter() {
        return new MultiTypeFilter(this, 3);
    }

    /**
     * Click hooks left to subclasses; each receives the clicked view and its position.
     */
    public abstract void onItemClick(View view, int position);

    public abstract void onItemLongClick(View view, int position);

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int i) {
        if (getItemViewType(i) == this.viewTypeSecond) {
            SecondNoteViewHolder secondNoteViewHolder = (SecondNoteViewHolder) holder;
            DeliveryNote deliveryNote = (DeliveryNote) this.notes.get(i);
            DeliveryNoteBinding deliveryNoteBinding = secondNoteViewHolder.binding;
            deliveryNote.getClass();
            NoteListAdapter owner = secondNoteViewHolder.owner;
            CurrencyInfo selectedCurrency = owner.currencyInfo;
            // The update runs before the date is formatted, so the date pattern read below already
            // reflects the selected currency.
            if (selectedCurrency != null) {
                deliveryNote.getBusinessInfo().getCurrencyInfo().updateFormatForCurrencyAndDate(selectedCurrency);
            }
            TextView numberView = deliveryNoteBinding.tvDeliveryNoteNo;
            MaterialButton statusButton = deliveryNoteBinding.tvDeliveryNoteStatus;
            numberView.setText(deliveryNote.getDeliveryNoteDetail().getNumber());
            TextView issueDateView = deliveryNoteBinding.tvIssueDate;
            long issueDate = deliveryNote.getDeliveryNoteDetail().getIssueDate();
            issueDateView.setText(UiHelpers.formatDate(deliveryNote.getBusinessInfo().getCurrencyInfo().getDateFormatPattern(), issueDate));
            TextView clientView = deliveryNoteBinding.tvClient;
            String clientName = deliveryNote.getClientInfo().getClientName();
            // An empty client name is replaced by the unknown-client label instead of leaving the
            // field blank.
            clientView.setText(clientName.length() == 0 ? AppUtils.getUnknownClientLabel() : clientName);
            DeliveryNote.DeliveryStatus deliveryStatus = deliveryNote.getDeliveryStatus();
            // Each status returns from its own case; a value that matches none of them goes to the
            // unreachable handler.
            switch (deliveryStatus) {
                case PENDING:
                    statusButton.setText(R.string.text_pending);
                    statusButton.setBackgroundTintList(ColorStateList.valueOf(owner.colorUnpaid));
                    statusButton.setTextColor(owner.colorUnpaidText);
                    return;
                case DELIVERED:
                    statusButton.setText(R.string.text_delivered);
                    statusButton.setBackgroundTintList(ColorStateList.valueOf(owner.colorPaid));
                    statusButton.setTextColor(owner.colorPaidText);
                    return;
                case CANCEL:
                    statusButton.setText(R.string.text_cancel);
                    statusButton.setBackgroundTintList(ColorStateList.valueOf(owner.colorCancel));
                    statusButton.setTextColor(owner.colorCancelText);
                    return;
                default:
                    Unreachable.noWhenBranchMatched();
                    return;
            }
        }
        // Default-layout path. It matches the branch above except that no currency update is made,
        // so the note's stored date pattern is used as it is.
        NoteViewHolder noteViewHolder = (NoteViewHolder) holder;
        DeliveryNote deliveryNote = (DeliveryNote) this.notes.get(i);
        NoteListAdapter owner = noteViewHolder.owner;
        deliveryNote.getClass();
        DeliveryNoteBinding deliveryNoteBinding = noteViewHolder.binding;
        TextView numberView = deliveryNoteBinding.tvDeliveryNoteNo;
        MaterialButton statusButton = deliveryNoteBinding.tvDeliveryNoteStatus;
        numberView.setText(deliveryNote.getDeliveryNoteDetail().getNumber());
        TextView issueDateView = deliveryNoteBinding.tvIssueDate;
        long issueDate = deliveryNote.getDeliveryNoteDetail().getIssueDate();
        issueDateView.setText(UiHelpers.formatDate(deliveryNote.getBusinessInfo().getCurrencyInfo().getDateFormatPattern(), issueDate));
        TextView clientView = deliveryNoteBinding.tvClient;
        String clientName = deliveryNote.getClientInfo().getClientName();
        clientView.setText(clientName.length() == 0 ? AppUtils.getUnknownClientLabel() : clientName);
        DeliveryNote.DeliveryStatus deliveryStatus = deliveryNote.getDeliveryStatus();
        switch (deliveryStatus) {
            case PENDING:
                statusButton.setText(R.string.text_pending);
                statusButton.setBackgroundTintList(ColorStateList.valueOf(owner.colorUnpaid));
                statusButton.setTextColor(owner.colorUnpaidText);
                return;
            case DELIVERED:
                statusButton.setText(R.string.text_delivered);
                statusButton.setBackgroundTintList(ColorStateList.valueOf(owner.colorPaid));
                statusButton.setTextColor(owner.colorPaidText);
                return;
            case CANCEL:
                statusButton.setText(R.string.text_cancel);
                statusButton.setBackgroundTintList(ColorStateList.valueOf(owner.colorCancel));
                statusButton.setTextColor(owner.colorCancelText);
                return;
            default:
                Unreachable.noWhenBranchMatched();
                return;
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // i is the view type from getItemViewType. missingId tracks the child being looked up, so
        // a failed check reports the first absent view.
        if (i == this.viewTypeSecond) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_delivery_note_second, viewGroup, false);
            int missingId = R.id.tvClient;
            MaterialTextView clientView = (MaterialTextView) ViewUtils.findChildViewById(itemView, R.id.tvClient);
            if (clientView != null) {
                missingId = R.id.tvDeliveryNoteNo;
                MaterialTextView numberView = (MaterialTextView) ViewUtils.findChildViewById(itemView, R.id.tvDeliveryNoteNo);
                if (numberView != null) {
                    missingId = R.id.tvDeliveryNoteStatus;
                    MaterialButton statusButton = (MaterialButton) ViewUtils.findChildViewById(itemView, R.id.tvDeliveryNoteStatus);
                    if (statusButton != null) {
                        missingId = R.id.tvIssueDate;
                        MaterialTextView issueDateView = (MaterialTextView) ViewUtils.findChildViewById(itemView, R.id.tvIssueDate);
                        if (issueDateView != null) {
                            // The layout's root view is cast to MaterialCardView, so both layouts
                            // need a card at the root.
                            return new SecondNoteViewHolder(this, new DeliveryNoteBinding((MaterialCardView) itemView, clientView, numberView, statusButton, issueDateView));
                        }
                    }
                }
            }
            ErrorUtils.fail("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
            return null;
        }
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_delivery_note, viewGroup, false);
        int missingId = R.id.tvClient;
        MaterialTextView clientView = (MaterialTextView) ViewUtils.findChildViewById(itemView, R.id.tvClient);
        if (clientView != null) {
            missingId = R.id.tvDeliveryNoteNo;
            MaterialTextView numberView = (MaterialTextView) ViewUtils.findChildViewById(itemView, R.id.tvDeliveryNoteNo);
            if (numberView != null) {
                missingId = R.id.tvDeliveryNoteStatus;
                MaterialButton statusButton = (MaterialButton) ViewUtils.findChildViewById(itemView, R.id.tvDeliveryNoteStatus);
                if (statusButton != null) {
                    missingId = R.id.tvIssueDate;
                    MaterialTextView issueDateView = (MaterialTextView) ViewUtils.findChildViewById(itemView, R.id.tvIssueDate);
                    if (issueDateView != null) {
                        return new NoteViewHolder(this, new DeliveryNoteBinding((MaterialCardView) itemView, clientView, numberView, statusButton, issueDateView));
                    }
                }
            }
        }
        ErrorUtils.fail("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
        return null;
    }

    /**
     * Both lists are cleared and then refilled from items, so earlier contents are dropped rather
     * than merged.
     */
    public final void filter2(String str, List items) {
        this.filteredNotes.clear();
        this.notes.clear();
        this.filteredNotes.addAll(items);
        this.notes.addAll(items);
        // All items are shown at once. A non-empty query then goes through the Filter, which works
        // asynchronously, so notes is not yet narrowed when this method returns.
        notifyDataSetChanged();
        // An empty query skips filtering and leaves every item shown. The query must be non-null,
        // because length() is called on it.
        if (str.length() != 0) {
            new MultiTypeFilter(this, 3).filter(str);
        }

    }

    public final DeliveryNote getItem(int i) {
        // Reads from notes, the list that backs the rows, so the position of a bound row maps to
        // the note shown there.
        return (DeliveryNote) notes.get(i);
    }
}
