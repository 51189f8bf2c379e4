/*
 * Turns activity results into screen updates for three kinds of host: the invoices tab controller,
 * the estimate editor and the business screen. onActivityResult picks the path by host type first,
 * then by kind, and every path acts only when the result code is -1 (RESULT_OK). For the estimate
 * editor, each kind reads its own extra from the returned Intent and binds it into the editor.
 * listExtra and selected turn a picker's returned list into the full list plus the picked rows.
 * Item and client results also set the editor's own result, so the screen that opened the editor
 * learns that a new item or client exists.
 */
package unnamed;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import androidx.lifecycle.Observer;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.clientitem.Client;
import com.galvenix.invoiceapp.data.models.clientitem.Item;
import com.galvenix.invoiceapp.data.models.document.DetailInfo;
import com.galvenix.invoiceapp.data.models.document.NoteItem;
import com.galvenix.invoiceapp.data.models.document.Signature;
import com.galvenix.invoiceapp.data.models.document.Tax;
import com.galvenix.invoiceapp.data.models.document.PaymentMethod;
import com.galvenix.invoiceapp.data.models.document.TermsConditions;
import com.galvenix.invoiceapp.data.models.templatedata.Template;
import com.galvenix.invoiceapp.ui.business.CreateBusinessActivity;
import com.galvenix.invoiceapp.ui.document.estimates.CreateOrEditEstimateActivity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * kind 0 refreshes the data, 1 the list, and any other kind the list plus the data when needed.
 * The estimate editor and the business screen register their launchers under this name too: for
 * them the kind is the launcher (see EstimateResultHandler branch 2 for the screen each opens).
 */
public final class ActivityResultHandler implements ActivityResultCallback {
    public final int kind;
    /**
     * The controller refreshed by kind 0, kind 1 and the default branch; it is null when a host is
     * set, so those branches must only run for the invoices tab.
     */
    public final InvoiceTemplateController owner;

    /** The estimate editor or business screen whose launcher this is; null for the invoices tab. */
    public final Object host;

    public ActivityResultHandler(InvoiceTemplateController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.host = null;
    }

    public ActivityResultHandler(CreateOrEditEstimateActivity host, int kind) {
        this.kind = kind;
        this.owner = null;
        this.host = host;
    }

    public ActivityResultHandler(CreateBusinessActivity host, int kind) {
        this.kind = kind;
        this.owner = null;
        this.host = host;
    }

    @Override
    public final void onActivityResult(Object result) {
        // Host checks come before the kind switch, because the same kind numbers mean different
        // launchers for each host.
        if (host instanceof CreateOrEditEstimateActivity) {
            onEstimateResult((CreateOrEditEstimateActivity) host, (ActivityResult) result);
            return;
        }
        if (host instanceof CreateBusinessActivity) {
            onLogoResult((CreateBusinessActivity) host, (ActivityResult) result);
            return;
        }
        int kind = this.kind;
        InvoiceTemplateController owner = this.owner;
        ActivityResult activityResult = (ActivityResult) result;
        switch (kind) {
            case 0: {
                // getClass() throws on a null result, so the branch stops before any result code
                // is read.
                activityResult.getClass();
                int code = activityResult.getResultCode();
                if (code == -1) {
                    owner.refreshData();
                }
                return;
            }
            case 1: {
                activityResult.getClass();
                int code = activityResult.getResultCode();
                if (code == -1) {
                    owner.refreshList();
                }
                return;
            }
            default: {
                activityResult.getClass();
                // The Intent may be null even on OK; the null checks below keep the refresh of the
                // main screen's tabs from running in that case.
                Intent data = activityResult.getData();
                int code = activityResult.getResultCode();
                if (code == -1) {
                    owner.refreshList();
                    // The list always reloads on OK, but the main screen's tabs reload only if a
                    // new item or client was created.
                    if (data != null && data.getBooleanExtra("new_item_created", false)
                            || data != null && data.getBooleanExtra("new_client_created", false)) {
                        ((com.galvenix.invoiceapp.ui.home.MainActivity) owner.requireActivity()).refreshFragments();
                    }
                }
                return;
            }
        }
    }

    /** A picked (0), cropped (1) or requested (2) logo image comes back as the result's Uri. */
    private static void onLogoResult(CreateBusinessActivity activity, ActivityResult result) {
        // A null Intent or a null Uri inside it ends the method just as a cancelled result does.
        Intent data = result.getData();
        Uri uri = data != null ? data.getData() : null;
        if (result.getResultCode() != -1 || uri == null) {
            return;
        }
        // try-with-resources closes the stream on success and on failure;
        // BitmapFactory.decodeStream returns null for data it cannot decode, and that null is
        // passed to setLogoBitmap as it is.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            activity.setLogoBitmap(BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            // Any failure to open or read the Uri is only reported, and setLogoBitmap is not
            // called.
            ErrorReporter.warn("Logo not read: " + e);
        }
    }

    private void onEstimateResult(CreateOrEditEstimateActivity activity, ActivityResult result) {
        Intent data = result.getData();
        // A cancelled result changes nothing in the editor, whatever the kind.
        if (result.getResultCode() != -1) {
            return;
        }
        // kind names the launcher that produced the result, and each case reads only its own
        // extra.
        switch (kind) {
            case 0: { // estimate info
                // A missing Intent or a missing estimate_info extra leaves the current detail as
                // it was.
                DetailInfo info = data == null ? null : (DetailInfo) ParcelableHelper.getParcelable(data, "estimate_info", DetailInfo.class);
                if (info != null) {
                    activity.bindEstimateDetail(info);
                }
                return;
            }
            case 1: { // template picker (the preview returns no template)
                Template template = data == null ? null : (Template) ParcelableHelper.getParcelable(data, "template", Template.class);
                if (template != null) {
                    activity.estimate.getBusinessInfo().setTemplate(template);
                    activity.loadTemplateImage();
                }
                return;
            }
            case 2: // camera capture into cameraImageUri
                // The returned Intent is not read here; only the editor's cameraImageUri is used,
                // and nothing is added when it is null.
                if (activity.cameraImageUri != null) {
                    activity.addAttachment(activity.cameraImageUri);
                }
                return;
            case 3: // picked document; a result without its Uri is told, as the handler does
                // A null Intent ends this case with no attachment and no toast.
                if (data != null && data.getData() != null) {
                    activity.addAttachment(data.getData());
                } else if (data != null) {
                    android.widget.Toast.makeText(activity, "Unable to choose the document", android.widget.Toast.LENGTH_SHORT).show();
                }
                return;
            case 4: {
                // listExtra gives an empty list for a missing extra, so bindTaxes then gets two
                // empty lists, never null; with taxes A (selected), B and C (selected) it gets all
                // three and [A, C].
                ArrayList<Tax> taxes = listExtra(data, "tax_list", Tax.class);
                activity.bindTaxes(taxes, selected(taxes));
                return;
            }
            case 5:
                onEstimateItem(activity, data);
                return;
            case 6: { // signature
                // With no Intent or no extra the id is 0, and the lookup is still made with that
                // id.
                long signatureId = data == null ? 0L : data.getLongExtra("signature_id", 0L);
                SignatureViewModel viewModel = (SignatureViewModel) activity.signatureViewModelLazy.getValue();
                // The signature reaches the editor through the observed LiveData, which delivers
                // its value to the lambda while the editor is at least started.
                viewModel.getSignature(activity.estimate.getBusinessInfo().getBusinessId(), signatureId)
                        .observe(activity, (Observer<Signature>) signature -> activity.bindSignature(signature));
                return;
            }
            case 7: {
                ArrayList<NoteItem> notes = listExtra(data, "note_list", NoteItem.class);
                activity.bindNotes(notes, selected(notes));
                return;
            }
            case 8: {
                ArrayList<PaymentMethod> methods = listExtra(data, "payment_method_list", PaymentMethod.class);
                activity.bindPaymentMethods(methods, selected(methods));
                return;
            }
            case 9: {
                ArrayList<TermsConditions> terms = listExtra(data, "terms_conditions_list", TermsConditions.class);
                activity.bindTermsConditions(terms, selected(terms));
                return;
            }
            case 10: { // client
                Client client = data == null ? null : (Client) ParcelableHelper.getParcelable(data, "client", Client.class);
                if (client != null) {
                    activity.bindClient(client);
                    // data cannot be null here, because the client was read from it.
                    activity.newClientCreated = data.getBooleanExtra("new_client_created", false);
                    // Reported at once, so the lists reload even if the estimate is then left.
                    if (activity.newClientCreated) {
                        activity.setResult(-1, new Intent().putExtra("new_client_created", true));
                    }
                }
                return;
            }
            // Kind 11 and every kind not listed above come here.
            default: { // 11: business
                Business business = data == null ? null : (Business) ParcelableHelper.getParcelable(data, "business", Business.class);
                if (business != null) {
                    activity.bindBusiness(business);
                }
            }
        }
    }

    /** An added, edited or deleted item row; pendingRequestCode is the edited row. */
    private static void onEstimateItem(CreateOrEditEstimateActivity activity, Intent data) {
        // Without an Intent nothing changes, and the adapter, count and subtotal are not
        // refreshed.
        if (data == null) {
            return;
        }
        Item item = (Item) ParcelableHelper.getParcelable(data, "item", Item.class);
        List<Item> items = activity.estimate.getItems();
        // pendingRequestCode is used as the row index for both edit and delete.
        int position = activity.pendingRequestCode;
        if (item != null && data.getBooleanExtra("edit_doc_item", false)) {
            // Out-of-range positions are ignored: with 3 items and position 3, 3 > 3 is false and
            // the list stays as it is.
            if (items.size() > position) {
                items.set(position, item);
            }
        } else if (item != null) {
            // An item without the edit flag is appended even if the position points at an existing
            // row.
            items.add(item);
            activity.newItemCreated = data.getBooleanExtra("new_item_created", false);
            if (activity.newItemCreated) {
                activity.setResult(-1, new Intent().putExtra("new_item_created", true));
            }
        } else if (data.getBooleanExtra("delete_doc_item", false) && items.size() > position) {
            // A delete needs no item, only the delete flag and a position inside the list.
            items.remove(position);
        }
        // The adapter's list is rebuilt from the estimate's list each time, so both hold the same
        // rows in the same order before the count and subtotal are updated.
        activity.adapterEstimateItems.items.clear();
        activity.adapterEstimateItems.items.addAll(items);
        activity.adapterEstimateItems.notifyDataSetChanged();
        activity.updateItemCount();
        activity.updateSubtotal();
    }

    /** The list the picker returned; a missing list is empty. */
    private static <T> ArrayList<T> listExtra(Intent data, String name, Class<T> type) {
        ArrayList<T> list = data == null ? null : ParcelableListHelper.getParcelableArrayListExtra(data, name, type);
        return list == null ? new ArrayList<>() : list;
    }

    /** The picked rows, in their order. */
    private static <T> ArrayList<T> selected(List<T> rows) {
        ArrayList<T> out = new ArrayList<>();
        for (T row : rows) {
            if (isSelected(row)) {
                out.add(row);
            }
        }
        return out;
    }

    /**
     * Only Tax, NoteItem and PaymentMethod are tested by type; any other row is cast to
     * TermsConditions, so selected accepts only these four row types.
     */
    private static boolean isSelected(Object row) {
        if (row instanceof Tax) return ((Tax) row).isSelected();
        if (row instanceof NoteItem) return ((NoteItem) row).isSelected();
        if (row instanceof PaymentMethod) return ((PaymentMethod) row).isSelected();
        return ((TermsConditions) row).isSelected();
    }
}
