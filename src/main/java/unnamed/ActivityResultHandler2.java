package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.clientitem.Client;
import com.galvenix.invoiceapp.data.models.clientitem.Item;
import com.galvenix.invoiceapp.data.models.document.DetailInfo;
import com.galvenix.invoiceapp.data.models.document.NoteItem;
import com.galvenix.invoiceapp.data.models.document.PaymentMethod;
import com.galvenix.invoiceapp.data.models.document.Tax;
import com.galvenix.invoiceapp.data.models.document.TermsConditions;
import com.galvenix.invoiceapp.data.models.templatedata.Template;
import com.galvenix.invoiceapp.ui.document.estimates.CreateOrEditEstimateActivity;

import java.util.ArrayList;
import java.util.List;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Single ActivityResultCallback impl with {@code kind} codes selecting behavior.
 */
public final class ActivityResultHandler2 implements ActivityResultCallback {

    /**
     * Case selector:<br>
     * 0 -> note_list result -> binds notes<br>
     * 1 -> tax list result -> binds taxes<br>
     * 2 -> item result -> adds/edits/deletes estimate item<br>
     * 3 -> signature result -> re-loads signature<br>
     * 4 -> template result -> binds template<br>
     * 5 -> camera result -> adds the captured image<br>
     * 6 -> document chooser result -> adds the chosen document<br>
     * 7 -> estimate_info result -> binds estimate detail<br>
     * 8 -> business result -> binds business<br>
     * 9 -> client result -> binds client<br>
     * 10 -> terms_conditions_list result -> binds terms conditions<br>
     * other -> payment_method_list result -> binds payment methods
     */
    public final int kind;

    /**
     * Activity reference used by all branches.
     */
    public final CreateOrEditEstimateActivity activity;

    public ActivityResultHandler2(CreateOrEditEstimateActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object targetObject) {
        switch (this.kind) {
            case 0: {
                ActivityResult e5 = (ActivityResult) targetObject;
                e5.getClass();
                int i = CreateOrEditEstimateActivity.STATIC_INDEX;
                if (e5.getResultCode() == -1) {
                    Intent intent = e5.getData();
                    List list;
                    if (intent == null || (list = FileHelper.getParcelableArrayList(intent, "note_list", NoteItem.class)) == null) {
                        list = new ArrayList<>();
                    }
                    ArrayList allNoteItem = new ArrayList();
                    for (Object obj : list) {
                        if (((NoteItem) obj).isSelected()) {
                            allNoteItem.add(obj);
                        }
                    }
                    this.activity.bindNotes(list, allNoteItem);
                }
                return;
            }
            case 1: {
                ActivityResult e5 = (ActivityResult) targetObject;
                e5.getClass();
                int i = CreateOrEditEstimateActivity.STATIC_INDEX;
                if (e5.getResultCode() == -1) {
                    Intent intent = e5.getData();
                    List list;
                    if (intent == null || (list = FileHelper.getParcelableArrayList(intent, "tax_list", Tax.class)) == null) {
                        list = new ArrayList<>();
                    }
                    ArrayList allTax = new ArrayList();
                    for (Object obj : list) {
                        if (((Tax) obj).isSelected()) {
                            allTax.add(obj);
                        }
                    }
                    this.activity.bindTaxes(list, allTax);
                }
                return;
            }
            case 2: {
                ActivityResult e5 = (ActivityResult) targetObject;
                e5.getClass();
                int i = CreateOrEditEstimateActivity.STATIC_INDEX;
                Intent intent = e5.getData();
                if (e5.getResultCode() == -1) {
                    Item importItem = intent != null ? (Item) CommonUtils.getParcelable(intent, "item", Item.class) : null;
                    Boolean navigateToItem = intent != null ? Boolean.valueOf(intent.getBooleanExtra("edit_doc_item", false)) : null;
                    Boolean removeFromInvoice = intent != null ? Boolean.valueOf(intent.getBooleanExtra("delete_doc_item", false)) : null;
                    if (importItem != null) {
                        boolean output = true;
                        boolean isNavigateToItem = navigateToItem != null ? navigateToItem.booleanValue() : false;
                        if (isNavigateToItem) {
                            List<Item> allInvoiceCreateItem = this.activity.estimate.getItems();
                            allInvoiceCreateItem.set(this.activity.pendingRequestCode, importItem);
                            EstimateItemsAdapter estimateItemAdapter = this.activity.adapterEstimateItems;
                            if (estimateItemAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapterEstimateItems");
                                throw null;
                            }
                            int int0 = this.activity.pendingRequestCode;
                            List var_items = estimateItemAdapter.items;
                            if (var_items.size() > int0) {
                                var_items.set(int0, importItem);
                                estimateItemAdapter.notifyItemChanged(int0);
                            }
                        } else {
                            this.activity.estimate.getItems().add(importItem);
                            EstimateItemsAdapter estimateItemAdapter = this.activity.adapterEstimateItems;
                            if (estimateItemAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapterEstimateItems");
                                throw null;
                            }
                            List var_items = estimateItemAdapter.items;
                            int lastItemIndex = var_items.size();
                            var_items.add(importItem);
                            estimateItemAdapter.notifyItemInserted(lastItemIndex);
                        }
                        this.activity.updateSubtotal();
                        this.activity.updateItemCount();
                        if (intent != null) {
                            output = intent.getBooleanExtra("new_item_created", false);
                        }
                        this.activity.newItemCreated = output;
                        if (output) {
                            Intent justCreated = new Intent();
                            justCreated.putExtra("new_item_created", true);
                            this.activity.setResult(-1, justCreated);
                        }
                    } else if (Intrinsics.areEqual(removeFromInvoice, true)) {
                        List everyRecentInvoice = this.activity.estimate.getItems();
                        everyRecentInvoice.remove(this.activity.pendingRequestCode);
                        EstimateItemsAdapter allRecentInvoice = this.activity.adapterEstimateItems;
                        if (allRecentInvoice == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapterEstimateItems");
                            throw null;
                        }
                        int everyItemInvoice = this.activity.pendingRequestCode;
                        allRecentInvoice.items.remove(everyItemInvoice);
                        allRecentInvoice.notifyItemRemoved(everyItemInvoice);
                        activity.updateSubtotal();
                        activity.updateItemCount();
                    }
                }
                return;
            }
            case 3: {
                ActivityResult e5 = (ActivityResult) targetObject;
                e5.getClass();
                int i = CreateOrEditEstimateActivity.STATIC_INDEX;
                Intent intent = e5.getData();
                if (e5.getResultCode() == -1) {
                    Long signatureId = intent != null ? Long.valueOf(intent.getLongExtra("signature_id", 0L)) : null;
                    LiveData liveData = ((LogoViewModel) this.activity.logoViewModel.getValue()).loadSignatures(this.activity.estimate.getBusinessInfo().getBusinessId());
                    Observer3 observableHandler = new Observer3(29, this.activity, signatureId);
                    liveData.observe(this.activity, new Observer2(14, observableHandler));
                }
                return;
            }
            case 4: {
                ActivityResult e5 = (ActivityResult) targetObject;
                e5.getClass();
                int i = CreateOrEditEstimateActivity.STATIC_INDEX;
                Intent intent = e5.getData();
                if (e5.getResultCode() == -1) {
                    Template template = intent != null ? (Template) CommonUtils.getParcelable(intent, "template", Template.class) : null;
                    if (template != null) {
                        this.activity.estimate.getBusinessInfo().setTemplate(template);
                        this.activity.loadTemplateImage();
                    }
                }
                return;
            }
            case 5: {
                ActivityResult cameraResult = (ActivityResult) targetObject;
                cameraResult.getClass();
                int i = CreateOrEditEstimateActivity.STATIC_INDEX;
                if (cameraResult.getResultCode() == -1 && this.activity.cameraImageUri != null) {
                    this.activity.addAttachment(this.activity.cameraImageUri);
                }
                return;
            }
            case 6: {
                ActivityResult documentResult = (ActivityResult) targetObject;
                documentResult.getClass();
                int i = CreateOrEditEstimateActivity.STATIC_INDEX;
                if (documentResult.getResultCode() == -1) {
                    Intent intent = documentResult.getData();
                    if (intent != null) {
                        Uri documentUri = intent.getData();
                        if (documentUri != null) {
                            this.activity.addAttachment(documentUri);
                        } else {
                            Toast.makeText(this.activity, "Unable to choose the document", 0).show();
                        }
                    }
                }
                return;
            }
            case 7: {
                ActivityResult e5 = (ActivityResult) targetObject;
                e5.getClass();
                int i = CreateOrEditEstimateActivity.STATIC_INDEX;
                Intent intent = e5.getData();
                if (e5.getResultCode() == -1) {
                    DetailInfo estimateInfo = intent != null ? (DetailInfo) CommonUtils.getParcelable(intent, "estimate_info", DetailInfo.class) : null;
                    if (estimateInfo != null) {
                        this.activity.bindEstimateDetail(estimateInfo);
                    }
                }
                return;
            }
            case 8: {
                ActivityResult e5 = (ActivityResult) targetObject;
                e5.getClass();
                int i = CreateOrEditEstimateActivity.STATIC_INDEX;
                Intent intent = e5.getData();
                if (e5.getResultCode() == -1) {
                    Business business = intent != null ? (Business) CommonUtils.getParcelable(intent, "business", Business.class) : null;
                    if (business != null) {
                        this.activity.bindBusiness(business);
                    }
                }
                return;
            }
            case 9: {
                ActivityResult e5 = (ActivityResult) targetObject;
                e5.getClass();
                int i = CreateOrEditEstimateActivity.STATIC_INDEX;
                Intent intent = e5.getData();
                if (e5.getResultCode() == -1) {
                    Client client = intent != null ? (Client) CommonUtils.getParcelable(intent, "client", Client.class) : null;
                    if (client != null) {
                        this.activity.bindClient(client);
                        boolean newClientCreated = intent != null ? intent.getBooleanExtra("new_client_created", false) : false;
                        this.activity.newClientCreated = newClientCreated;
                        if (newClientCreated) {
                            Intent intent2 = new Intent();
                            intent2.putExtra("new_client_created", true);
                            this.activity.setResult(-1, intent2);
                        }
                    }
                }
                return;
            }
            case 10: {
                ActivityResult e5 = (ActivityResult) targetObject;
                e5.getClass();
                int i = CreateOrEditEstimateActivity.STATIC_INDEX;
                if (e5.getResultCode() == -1) {
                    Intent intent = e5.getData();
                    List list;
                    if (intent == null || (list = FileHelper.getParcelableArrayList(intent, "terms_conditions_list", TermsConditions.class)) == null) {
                        list = new ArrayList<>();
                    }
                    ArrayList allTermsConditions = new ArrayList();
                    for (Object obj : list) {
                        if (((TermsConditions) obj).isSelected()) {
                            allTermsConditions.add(obj);
                        }
                    }
                    this.activity.bindTermsConditions(list, allTermsConditions);
                }
                return;
            }
            default: {
                ActivityResult e5 = (ActivityResult) targetObject;
                e5.getClass();
                int i = CreateOrEditEstimateActivity.STATIC_INDEX;
                if (e5.getResultCode() == -1) {
                    Intent intent = e5.getData();
                    List list;
                    if (intent == null || (list = FileHelper.getParcelableArrayList(intent, "payment_method_list", PaymentMethod.class)) == null) {
                        list = new ArrayList<>();
                    }
                    ArrayList allPaymentMethod = new ArrayList();
                    for (Object obj : list) {
                        if (((PaymentMethod) obj).isSelected()) {
                            allPaymentMethod.add(obj);
                        }
                    }
                    this.activity.bindPaymentMethods(list, allPaymentMethod);
                }
                return;
            }
        }
    }
}
