/*
 * Receives activity results for the expense editor and for the expense archive, with one instance
 * per launcher. The constructor used decides the mode. When a fragment is set, a RESULT_OK (-1)
 * makes the archive reload and pass RESULT_OK to its host activity, and classId is ignored.
 * Otherwise classId tells which picker returned, and the matching branch writes taxes, a business,
 * a vendor, a client, an item or a receipt into the editor activity. Item and receipt changes are
 * written both to the activity's expense and to the adapter's own list, and the two must stay in
 * step.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.clientitem.Client;
import com.galvenix.invoiceapp.data.models.document.Attachment;
import com.galvenix.invoiceapp.data.models.document.Tax;
import com.galvenix.invoiceapp.data.models.expensedata.Expense;
import com.galvenix.invoiceapp.data.models.expensedata.ExpenseItem;
import com.galvenix.invoiceapp.data.models.vendordata.Vendor;
import com.galvenix.invoiceapp.ui.expense.CreateOrEditExpenseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ExpenseResultHandler implements ActivityResultCallback {
    /**
     * Selects the switch branch in onActivityResult: 0 taxes, 1 business, 2 vendor, 3 client, 4
     * item, 5 a receipt from receiptUri, and any other value a receipt URI carried in the result
     * intent.
     */
    public final int classId;
    public final CreateOrEditExpenseActivity activity;

    /** The expense archive's launchers (0 detail, 1 a copy's editor); set for those only. */
    public final ArchiveExpensesFragment fragment;

    /**
     * Editor mode: fragment stays null, so onActivityResult goes to the classId switch.
     */
    public ExpenseResultHandler(CreateOrEditExpenseActivity createOrEditExpenseActivity, int i) {
        this.classId = i;
        this.activity = createOrEditExpenseActivity;
        this.fragment = null;
    }

    /**
     * An expense the archive opened or copied may have changed, so the archive reloads and reports
     * it, as the archived delivery notes' ActivityResultHandler3 does (the expense list then lists a saved copy).
     */
    public ExpenseResultHandler(ArchiveExpensesFragment fragment, int i) {
        this.classId = i;
        this.activity = null;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.classId;
        CreateOrEditExpenseActivity createOrEditExpenseActivity = this.activity;
        ActivityResult activityResult = (ActivityResult) obj;
        // The fragment check comes first, so an archive handler never reaches the switch that
        // dereferences the null activity field.
        if (this.fragment != null) {
            if (activityResult.getResultCode() == -1) {
                this.fragment.observeBusiness();
                // getActivity() returns null once the fragment is detached. The reload still runs
                // in that case, but no result is set.
                if (this.fragment.getActivity() != null) {
                    this.fragment.getActivity().setResult(-1);
                }
            }
            return;
        }
        switch (i) {
            case 0:
                // getClass() acts as a null check: a null result throws NullPointerException here.
                activityResult.getClass();
                if (activityResult.getResultCode() == -1) {
                    Intent data = activityResult.getData();
                    // A missing intent and a missing extra both produce an empty list, so
                    // applyTaxes always receives non-null lists.
                    ArrayList parcelableListFromIntent = data != null ? FileHelper.getParcelableListFromIntent(data, "tax_list", Tax.class) : null;
                    if (parcelableListFromIntent == null) {
                        parcelableListFromIntent = new ArrayList();
                    }
                    ArrayList list = parcelableListFromIntent;
                    // Holds the selected subset in its original order. For example, taxes [A
                    // selected, B not, C selected] lead to applyTaxes([A, B, C], [A, C]).
                    ArrayList arrayList = new ArrayList();
                    for (Object obj2 : list) {
                        Tax tax = (Tax) obj2;
                        if (tax.isSelected()) {
                            arrayList.add(obj2);
                        }
                    }
                    createOrEditExpenseActivity.applyTaxes(list, arrayList);
                    break;
                }
                break;
            case 1:
                activityResult.getClass();
                if (activityResult.getResultCode() == -1) {
                    Intent data2 = activityResult.getData();
                    Business business = data2 != null ? (Business) CommonUtils.getParcelableFromIntent(data2, "business", Business.class) : null;
                    // A RESULT_OK that carries no business extra leaves the expense unchanged.
                    if (business != null) {
                        createOrEditExpenseActivity.applyBusiness(business);
                        break;
                    }
                }
                break;
            case 2:
                activityResult.getClass();
                if (activityResult.getResultCode() == -1) {
                    Intent data3 = activityResult.getData();
                    Vendor vendor = data3 != null ? (Vendor) CommonUtils.getParcelableFromIntent(data3, "vendor", Vendor.class) : null;
                    if (vendor != null) {
                        // Only the vendor's name and id are kept, not the whole vendor object.
                        createOrEditExpenseActivity.applyVendor(vendor.getVendorName(), vendor.getVendorId());
                        createOrEditExpenseActivity.loadVendor(new ExpenseUpdateAction(0));
                        break;
                    }
                }
                break;
            case 3:
                activityResult.getClass();
                // Unlike cases 0 to 2, the intent is read before the result code check here; the
                // outcome is the same.
                Intent data4 = activityResult.getData();
                if (activityResult.getResultCode() == -1) {
                    Client client = data4 != null ? (Client) CommonUtils.getParcelableFromIntent(data4, "client", Client.class) : null;
                    if (client != null) {
                        createOrEditExpenseActivity.applyClient(client.getClientName(), client.getClientId());
                        createOrEditExpenseActivity.loadClient(new ExpenseUpdateAction(0));
                        // data4 cannot be null at this point, because a client was just read from
                        // it.
                        createOrEditExpenseActivity.newClientCreated = data4 != null ? data4.getBooleanExtra("new_client_created", false) : false;
                        if (createOrEditExpenseActivity.newClientCreated) {
                            // When the picker created a client, this editor sets its own RESULT_OK
                            // with the same flag, so whatever opened the editor also learns about
                            // the new client.
                            Intent intent = new Intent();
                            intent.putExtra("new_client_created", true);
                            createOrEditExpenseActivity.setResult(-1, intent);
                            break;
                        }
                    }
                }
                break;
            case 4:
                activityResult.getClass();
                Intent data5 = activityResult.getData();
                if (activityResult.getResultCode() == -1) {
                    ExpenseItem expenseItem = data5 != null ? (ExpenseItem) CommonUtils.getParcelableFromIntent(data5, "item", ExpenseItem.class) : null;
                    // Both flags are null only when there is no intent, and in that case
                    // expenseItem is null as well.
                    Boolean boolValueOf = data5 != null ? Boolean.valueOf(data5.getBooleanExtra("edit_doc_item", false)) : null;
                    Boolean boolValueOf2 = data5 != null ? Boolean.valueOf(data5.getBooleanExtra("delete_doc_item", false)) : null;
                    if (expenseItem != null) {
                        boolean boolValue = boolValueOf != null ? boolValueOf.booleanValue() : false;
                        Expense expense = createOrEditExpenseActivity.expense;
                        // When edit_doc_item is true, the item replaces the one at the activity's
                        // selectedIndex; otherwise it is appended.
                        if (boolValue) {
                            expense.getItems().set(createOrEditExpenseActivity.selectedIndex, expenseItem);
                            ExpenseItemsAdapter expenseItemsAdapter = createOrEditExpenseActivity.expenseItemsAdapter;
                            if (expenseItemsAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapterExpenseAddedItems");
                                throw null;
                            }
                            int i7 = createOrEditExpenseActivity.selectedIndex;
                            List<ExpenseItem> list2 = expenseItemsAdapter.items;
                            // The adapter's copy is only written when it actually has that index.
                            if (list2.size() > i7) {
                                list2.set(i7, expenseItem);
                                expenseItemsAdapter.notifyItemChanged(i7);
                            }
                        } else {
                            expense.getItems().add(expenseItem);
                            ExpenseItemsAdapter expenseItemsAdapter2 = createOrEditExpenseActivity.expenseItemsAdapter;
                            if (expenseItemsAdapter2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapterExpenseAddedItems");
                                throw null;
                            }
                            List<ExpenseItem> list3 = expenseItemsAdapter2.items;
                            // The size is read before adding, so it is the new item's position.
                            // With 2 items, the new one lands at index 2 and notifyItemInserted(2)
                            // is sent.
                            int size = list3.size();
                            list3.add(expenseItem);
                            expenseItemsAdapter2.notifyItemInserted(size);
                        }
                        // Totals and the items section are refreshed after an edit or an append,
                        // once both lists agree.
                        createOrEditExpenseActivity.updateSubtotal();
                        createOrEditExpenseActivity.updateItemsSection();
                        createOrEditExpenseActivity.newItemCreated = data5 != null ? data5.getBooleanExtra("new_item_created", false) : false;
                        // Follows the same pattern as new_client_created: the editor's own result
                        // reports a newly created item.
                        if (createOrEditExpenseActivity.newItemCreated) {
                            Intent intent2 = new Intent();
                            intent2.putExtra("new_item_created", true);
                            createOrEditExpenseActivity.setResult(-1, intent2);
                        }
                    } else if (Intrinsics.areEqual(boolValueOf2, Boolean.TRUE)) {
                        // selectedIndex is an int, so remove(int) drops the entry by position
                        // rather than by value.
                        createOrEditExpenseActivity.expense.getItems().remove(createOrEditExpenseActivity.selectedIndex);
                        ExpenseItemsAdapter expenseItemsAdapter3 = createOrEditExpenseActivity.expenseItemsAdapter;
                        if (expenseItemsAdapter3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapterExpenseAddedItems");
                            throw null;
                        }
                        int i8 = createOrEditExpenseActivity.selectedIndex;
                        expenseItemsAdapter3.items.remove(i8);
                        expenseItemsAdapter3.notifyItemRemoved(i8);
                        createOrEditExpenseActivity.updateSubtotal();
                        createOrEditExpenseActivity.updateItemsSection();
                    }
                }
                break;
            case 5:
                activityResult.getClass();
                // This branch reads no intent. The URI comes from the activity's receiptUri field,
                // so nothing happens when that field is null.
                if (activityResult.getResultCode() == -1 && createOrEditExpenseActivity.receiptUri != null) {
                    List<Attachment> receipts = createOrEditExpenseActivity.expense.getReceipts();
                    Uri uri = createOrEditExpenseActivity.receiptUri;
                    // Each attachment stores the URI string and a display name from
                    // FileNameResolver.
                    receipts.add(new Attachment(Objects.requireNonNull(uri.toString()), FileNameResolver.resolveName(uri, createOrEditExpenseActivity)));
                    List<Attachment> receipts2 = createOrEditExpenseActivity.expense.getReceipts();
                    AttachmentAdapter attachmentAdapter = createOrEditExpenseActivity.receiptsAdapter;
                    if (attachmentAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapterAttachedReceipts");
                        throw null;
                    }
                    receipts2.getClass();
                    // The adapter list is cleared and refilled from all receipts rather than
                    // receiving one inserted row, so it mirrors the expense exactly.
                    // notifyDataSetChanged then redraws every row.
                    List<Attachment> list4 = attachmentAdapter.attachments;
                    list4.clear();
                    list4.addAll(receipts2);
                    attachmentAdapter.notifyDataSetChanged();
                    createOrEditExpenseActivity.updateReceiptsSection();
                    break;
                }
                break;
            // Any classId outside 0 to 5 lands here, and the document URI comes from the result
            // intent's data.
            default:
                activityResult.getClass();
                if (activityResult.getResultCode() == -1) {
                    Intent data6 = activityResult.getData();
                    // A missing intent ends the branch silently. An intent without a URI shows a
                    // short toast (duration 0 is LENGTH_SHORT).
                    if (data6 != null) {
                        Uri data7 = data6.getData();
                        if (data7 != null) {
                            List<Attachment> receipts3 = createOrEditExpenseActivity.expense.getReceipts();
                            String string = Objects.requireNonNull(data7.toString());
                            receipts3.add(new Attachment(string, FileNameResolver.resolveName(data7, createOrEditExpenseActivity)));
                            List<Attachment> receipts4 = createOrEditExpenseActivity.expense.getReceipts();
                            AttachmentAdapter attachmentAdapter2 = createOrEditExpenseActivity.receiptsAdapter;
                            if (attachmentAdapter2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapterAttachedReceipts");
                                throw null;
                            }
                            receipts4.getClass();
                            List<Attachment> list5 = attachmentAdapter2.attachments;
                            list5.clear();
                            list5.addAll(receipts4);
                            attachmentAdapter2.notifyDataSetChanged();
                            createOrEditExpenseActivity.updateReceiptsSection();
                        } else {
                            Toast.makeText(createOrEditExpenseActivity, "Unable to choose the document", 0).show();
                        }
                    }
                }
                break;
        }
    }
}
