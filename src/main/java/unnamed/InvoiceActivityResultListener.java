/*
 * Routes the results of the invoice editor's child screens back into CreateOrEditInvoiceActivity.
 * Only results with code -1 (Activity.RESULT_OK) change anything. Kinds 0, 9, 10 and the default
 * read a parcelable list, pick out the entries flagged selected and pass both lists to the
 * activity. Kind 1 adds, replaces or deletes a line item in both the invoice model and the items
 * adapter at activity.editingItemPosition, then refreshes the item count and subtotal. The
 * remaining kinds apply one returned object, add an attachment URI, or start observing the
 * business's signatures.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.clientitem.Client;
import com.galvenix.invoiceapp.data.models.clientitem.Item;
import com.galvenix.invoiceapp.data.models.document.DetailInfo;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.document.NoteItem;
import com.galvenix.invoiceapp.data.models.document.PaymentMethod;
import com.galvenix.invoiceapp.data.models.document.Tax;
import com.galvenix.invoiceapp.data.models.document.TermsConditions;
import com.galvenix.invoiceapp.data.models.templatedata.Template;
import com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceActivity;

import java.util.ArrayList;
import java.util.Iterator;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LiveData;

public final class InvoiceActivityResultListener implements ActivityResultCallback {
    /**
     * Kinds 0 to 10 are handled explicitly; any other value falls through to the notes branch.
     */
    public final int kind;
    public final CreateOrEditInvoiceActivity activity;

    public InvoiceActivityResultListener(CreateOrEditInvoiceActivity createOrEditInvoiceActivity, int i) {
        this.kind = i;
        this.activity = createOrEditInvoiceActivity;
    }

    // Each instance serves one of the activity's result launchers, selected by kind.
    @Override
    public final void onActivityResult(Object o) {
        CreateOrEditInvoiceActivity activity = this.activity;
        ActivityResult result = (ActivityResult) o;
        switch (this.kind) {
            case 0:
                {
                    if (result.getResultCode() == -1) {
                        Intent data = result.getData();
                        ArrayList taxes;
                        // With no intent or no "tax_list" extra the list becomes empty, and
                        // applyTaxes is still called, with two empty lists.
                        if (data == null || (taxes = ParcelableListHelper.getParcelableArrayListExtra(data, "tax_list", Tax.class)) == null) {
                            taxes = new ArrayList<>();
                        }
                        // The selected subset keeps the order of the full list, for example [A,
                        // B*, C*] gives [B, C].
                        ArrayList selected = new ArrayList<>();
                        Iterator iterator = taxes.iterator();
                        while (iterator.hasNext()) {
                            Object tax = iterator.next();
                            if (((Tax) tax).isSelected()) {
                                selected.add(tax);
                            }
                        }
                        activity.applyTaxes(taxes, selected);
                    }
                    return;
                }
            case 1:
                {
                    Intent data = result.getData();
                    if (result.getResultCode() == -1) {
                        Item item;
                        if (data != null) {
                            item = (Item) ParcelableHelper.getParcelable(data, "item", Item.class);
                        } else {
                            item = null;
                        }
                        Boolean editItem;
                        if (data != null) {
                            editItem = data.getBooleanExtra("edit_doc_item", false);
                        } else {
                            editItem = null;
                        }
                        // This is null when there is no intent; the later Boolean.TRUE.equals
                        // check treats null as not deleting.
                        Boolean deleteItem = data != null ? Boolean.valueOf(data.getBooleanExtra("delete_doc_item", false)) : null;
                        // A returned item takes precedence: if an item and the delete flag are
                        // both present, the item is added or replaced and nothing is removed.
                        if (item != null) {
                            // A missing edit flag counts as adding a new item.
                            boolean isEdit = editItem != null ? editItem.booleanValue() : false;
                            Invoice invoice = activity.invoice;
                            if (isEdit) {
                                // If editingItemPosition is past the end of the invoice list,
                                // neither list changes, but the item count and subtotal are still
                                // recalculated below.
                                if (invoice.getItems().size() > activity.editingItemPosition) {
                                    activity.invoice.getItems().set(activity.editingItemPosition, item);
                                    InvoiceItemsAdapter adapter = activity.invoiceItemsAdapter;
                                    int position = activity.editingItemPosition;
                                    ArrayList items = adapter.items;
                                    // The adapter's own list is bounds-checked separately before
                                    // the replaced row is notified.
                                    if (items.size() > position) {
                                        items.set(position, item);
                                        adapter.notifyItemChanged(position);
                                    }
                                }
                            } else {
                                invoice.getItems().add(item);
                                InvoiceItemsAdapter adapter = activity.invoiceItemsAdapter;
                                ArrayList items = adapter.items;
                                // The size is read before the add, so it equals the new row's
                                // index; with 3 rows the item lands at position 3 and
                                // notifyItemInserted(3) is sent.
                                int size = items.size();
                                items.add(item);
                                adapter.notifyItemInserted(size);
                            }
                            // Runs after both adding and editing, so the count and subtotal match
                            // the updated invoice items.
                            activity.updateItemCount();
                            activity.recalculateSubTotal();
                            boolean created = false;
                            if (data != null) {
                                created = data.getBooleanExtra("new_item_created", false);
                            }
                            // The field is overwritten on every returned item, so a later result
                            // without the extra resets it to false; an earlier setResult stays in
                            // place.
                            activity.newItemCreated = created;
                            if (created) {
                                Intent intent = new Intent();
                                intent.putExtra("new_item_created", true);
                                activity.setResult(-1, intent);
                            }
                        } else if (Boolean.TRUE.equals(deleteItem)) {
                            // Deletion removes the entry at editingItemPosition from the invoice
                            // list and from the adapter list, then notifies the removal at the
                            // same position.
                            activity.invoice.getItems().remove(activity.editingItemPosition);
                            InvoiceItemsAdapter adapter = activity.invoiceItemsAdapter;
                            int position = activity.editingItemPosition;
                            adapter.items.remove(position);
                            adapter.notifyItemRemoved(position);
                            activity.updateItemCount();
                            activity.recalculateSubTotal();
                        }
                    }
                    return;
                }
            case 2:
                {
                    if (result.getResultCode() == -1) {
                        Intent data = result.getData();
                        // The ID is 0 when the extra is absent and null when there is no intent;
                        // it is passed with the activity to the callback that receives the
                        // business's signature list.
                        Object signatureId = data != null ? Long.valueOf(data.getLongExtra("signature_id", 0L)) : null;
                        LiveData signatures = ((SignatureViewModel) activity.signatureViewModel.getValue()).getSignatures(activity.invoice.getBusinessInfo().getBusinessId());
                        BoundCallback callback = new BoundCallback(11, activity, signatureId);
                        // The observer is bound to the activity's lifecycle, and each OK result
                        // registers another one.
                        signatures.observe(activity, new Observer2(18, callback));
                    }
                    return;
                }
            case 3:
                {
                    if (result.getResultCode() == -1) {
                        Intent data = result.getData();
                        Template template = null;
                        if (data != null) {
                            template = (Template) ParcelableHelper.getParcelable(data, "template", Template.class);
                        }
                        if (template != null) {
                            // The template is stored on the business info before the preview
                            // reloads, so the preview reflects the new choice.
                            activity.invoice.getBusinessInfo().setTemplate(template);
                            activity.loadTemplatePreview();
                        }
                    }
                    return;
                }
            case 4:
                {
                    if (result.getResultCode() == -1) {
                        // The camera writes to the URI the activity prepared beforehand, so the
                        // result intent's data is not read here.
                        Uri uri = activity.cameraUri;
                        if (uri != null) {
                            activity.addAttachment(uri);
                        }
                    }
                    return;
                }
            case 5:
                {
                    if (result.getResultCode() == -1) {
                        Intent data = result.getData();
                        if (data != null) {
                            Uri uri = data.getData();
                            if (uri != null) {
                                activity.addAttachment(uri);
                            } else {
                                // Duration 0 is Toast.LENGTH_SHORT; when there is no intent at
                                // all, no message is shown.
                                Toast.makeText(activity, "Unable to choose the document", 0).show();
                            }
                        }
                    }
                    return;
                }
            case 6:
                {
                    if (result.getResultCode() == -1) {
                        Intent data = result.getData();
                        DetailInfo info = null;
                        if (data != null) {
                            info = (DetailInfo) ParcelableHelper.getParcelable(data, "invoice_info", DetailInfo.class);
                        }
                        if (info != null) {
                            activity.applyInvoiceDetail(info);
                        }
                    }
                    return;
                }
            case 7:
                {
                    if (result.getResultCode() == -1) {
                        Intent data = result.getData();
                        Business business = null;
                        if (data != null) {
                            business = (Business) ParcelableHelper.getParcelable(data, "business", Business.class);
                        }
                        if (business != null) {
                            activity.applyBusiness(business);
                        }
                    }
                    return;
                }
            case 8:
                {
                    Intent data = result.getData();
                    if (result.getResultCode() == -1) {
                        Client client = null;
                        if (data != null) {
                            client = (Client) ParcelableHelper.getParcelable(data, "client", Client.class);
                        }
                        if (client != null) {
                            // The client is applied before the creation flag is read, so the flag
                            // never blocks applying it.
                            activity.applyClient(client);
                            boolean created = false;
                            if (data != null) {
                                created = data.getBooleanExtra("new_client_created", false);
                            }
                            // As with items, a later client without the flag resets the field but
                            // leaves any earlier setResult unchanged.
                            activity.newClientCreated = created;
                            if (created) {
                                Intent intent = new Intent();
                                intent.putExtra("new_client_created", true);
                                activity.setResult(-1, intent);
                            }
                        }
                    }
                    return;
                }
            case 9:
                {
                    if (result.getResultCode() == -1) {
                        Intent data = result.getData();
                        ArrayList terms;
                        // A missing intent or missing "terms_conditions_list" extra yields empty
                        // lists, which are still passed to applyTerms.
                        if (data == null || (terms = ParcelableListHelper.getParcelableArrayListExtra(data, "terms_conditions_list", TermsConditions.class)) == null) {
                            terms = new ArrayList<>();
                        }
                        ArrayList selected = new ArrayList<>();
                        Iterator iterator = terms.iterator();
                        while (iterator.hasNext()) {
                            Object term = iterator.next();
                            if (((TermsConditions) term).isSelected()) {
                                selected.add(term);
                            }
                        }
                        activity.applyTerms(terms, selected);
                    }
                    return;
                }
            case 10:
                {
                    if (result.getResultCode() == -1) {
                        Intent data = result.getData();
                        ArrayList methods;
                        // A missing intent or missing "payment_method_list" extra yields empty
                        // lists, which are still passed to applyPaymentMethods.
                        if (data == null || (methods = ParcelableListHelper.getParcelableArrayListExtra(data, "payment_method_list", PaymentMethod.class)) == null) {
                            methods = new ArrayList<>();
                        }
                        ArrayList selected = new ArrayList<>();
                        Iterator iterator = methods.iterator();
                        while (iterator.hasNext()) {
                            Object method = iterator.next();
                            if (((PaymentMethod) method).isSelected()) {
                                selected.add(method);
                            }
                        }
                        activity.applyPaymentMethods(methods, selected);
                    }
                    return;
                }
            default:
                {
                    if (result.getResultCode() == -1) {
                        Intent data = result.getData();
                        ArrayList notes;
                        // A missing intent or missing "note_list" extra yields empty lists, which
                        // are still passed to applyNotes.
                        if (data == null || (notes = ParcelableListHelper.getParcelableArrayListExtra(data, "note_list", NoteItem.class)) == null) {
                            notes = new ArrayList<>();
                        }
                        ArrayList selected = new ArrayList<>();
                        Iterator iterator = notes.iterator();
                        while (iterator.hasNext()) {
                            Object note = iterator.next();
                            if (((NoteItem) note).isSelected()) {
                                selected.add(note);
                            }
                        }
                        activity.applyNotes(notes, selected);
                    }
                    return;
                }
        }
    }
}
