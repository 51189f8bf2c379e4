/*
 * Routes each result passed to i into the delivery-note editor, choosing a branch by the
 * requestType fixed at construction. Every branch casts the value to e4 and acts only when its n
 * is -1, taking the returned Intent from o. Cases 0 to 5 unpack one Parcelable or list extra and
 * hand it to a host apply or update method. Case 6 changes the note's item list and the adapter's
 * list in step, case 7 starts a signature lookup, and case 8 and the default branch pass a
 * document Uri to handleDocumentUri. When n is not -1, no branch changes the host.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.clientitem.Client;
import com.galvenix.invoiceapp.data.models.clientitem.Item;
import com.galvenix.invoiceapp.data.models.document.DetailInfo;
import com.galvenix.invoiceapp.data.models.document.NoteItem;
import com.galvenix.invoiceapp.data.models.document.TermsConditions;
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote;
import com.galvenix.invoiceapp.data.models.templatedata.Template;
import com.galvenix.invoiceapp.ui.document.delivery.CreateOrEditDeliveryNoteActivity;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 配送单创建/编辑界面的 ActivityResult 回调处理器，根据 requestType 分多种情况处理。
 */
public final class DeliveryNoteResultHandler implements f4 {
   public final int requestType;
   public final CreateOrEditDeliveryNoteActivity activity;

   public DeliveryNoteResultHandler(CreateOrEditDeliveryNoteActivity activity, int requestType) {
      this.requestType = requestType;
      this.activity = activity;
   }

   @Override
   public final void i(Object value) {
      // Values 0 to 8 have their own branch; any other value, negatives included, takes the
      // default branch.
      switch(this.requestType) {
      case 0: {
         CreateOrEditDeliveryNoteActivity host = this.activity;
         int requestNone = CreateOrEditDeliveryNoteActivity.REQUEST_NONE;
         e4 result = (e4)value;
         // Calling getClass() on a null result throws a NullPointerException before n is read.
         result.getClass();
         // -1 is Activity.RESULT_OK, so a cancelled or other result code skips the branch.
         if(result.n == -1) {
            Intent data = result.o;
            Template template = null;
            if(data != null) {
               template = (Template)CommonUtils.getParcelableFromIntent(data, "template", Template.class);
            }

            // A null Intent or a missing "template" extra leaves template null, and the current
            // template is kept.
            if(template != null) {
               // The template is stored on the note's business info before updateTemplate runs, so
               // the refresh sees the new value.
               host.deliveryNote.getBusinessInfo().setTemplate(template);
               host.updateTemplate();
            }
         }

         return;
      }
      case 1: {
         CreateOrEditDeliveryNoteActivity host = this.activity;
         int requestNone = CreateOrEditDeliveryNoteActivity.REQUEST_NONE;
         e4 result = (e4)value;
         result.getClass();
         if(result.n == -1) {
            Intent data = result.o;
            DetailInfo info = null;
            if(data != null) {
               info = (DetailInfo)CommonUtils.getParcelableFromIntent(data, "delivery_note_info", DetailInfo.class);
            }

            // If "delivery_note_info" is absent, the note's detail info is left as it was.
            if(info != null) {
               host.applyDetailInfo(info);
            }
         }

         return;
      }
      case 2: {
         CreateOrEditDeliveryNoteActivity host = this.activity;
         int requestNone = CreateOrEditDeliveryNoteActivity.REQUEST_NONE;
         e4 result = (e4)value;
         result.getClass();
         if(result.n == -1) {
            Intent data = result.o;
            Business business = null;
            if(data != null) {
               business = (Business)CommonUtils.getParcelableFromIntent(data, "business", Business.class);
            }

            // A missing "business" extra leaves the business as it was.
            if(business != null) {
               host.applyBusiness(business);
            }
         }

         return;
      }
      case 3: {
         CreateOrEditDeliveryNoteActivity host = this.activity;
         int requestNone = CreateOrEditDeliveryNoteActivity.REQUEST_NONE;
         e4 result = (e4)value;
         result.getClass();
         // data is read before the result check but only used inside it.
         Intent data = result.o;
         if(result.n == -1) {
            Client client = null;
            boolean newClientCreated = false;
            if(data != null) {
               client = (Client)CommonUtils.getParcelableFromIntent(data, "client", Client.class);
            }

            if(client != null) {
               host.applyClient(client);
               if(data != null) {
                  // new_client_created is false when the extra is absent.
                  newClientCreated = data.getBooleanExtra("new_client_created", false);
               }

               // The flag is written even when false, replacing a true left by an earlier pick.
               host.newClientCreated = newClientCreated;
               if(newClientCreated) {
                  // setResult is only called when the flag is true, so a later pick without a new
                  // client does not clear a result already set.
                  Intent resultIntent = new Intent();
                  resultIntent.putExtra("new_client_created", true);
                  host.setResult(-1, resultIntent);
               }
            }
         }

         return;
      }
      case 4: {
         CreateOrEditDeliveryNoteActivity host = this.activity;
         int requestNone = CreateOrEditDeliveryNoteActivity.REQUEST_NONE;
         e4 result = (e4)value;
         result.getClass();
         if(result.n == -1) {
            Intent data = result.o;
            ArrayList termsList = null;
            if(data != null) {
               termsList = FileHelper.getListFromIntent(data, "terms_conditions_list", TermsConditions.class);
            }

            // A null list becomes empty, so applyTermsConditions still runs, with two empty lists.
            if(termsList == null) {
               termsList = new ArrayList();
            }

            // selectedTerms collects the terms whose isSelected() is true, in list order. For
            // example, three terms with only the second selected give a full list of 3 and a
            // selected list of 1.
            ArrayList selectedTerms = new ArrayList();
            Iterator iterator = termsList.iterator();

            while(true) {
               if(!iterator.hasNext()) {
                  // The apply call is made once, after the loop has seen every element.
                  host.applyTermsConditions(termsList, selectedTerms);
                  break;
               }

               Object terms = iterator.next();
               if(((TermsConditions)terms).isSelected()) {
                  selectedTerms.add(terms);
               }
            }
         }

         return;
      }
      case 5: {
         CreateOrEditDeliveryNoteActivity host = this.activity;
         int requestNone = CreateOrEditDeliveryNoteActivity.REQUEST_NONE;
         e4 result = (e4)value;
         result.getClass();
         if(result.n == -1) {
            Intent data = result.o;
            ArrayList notes = null;
            if(data != null) {
               notes = FileHelper.getListFromIntent(data, "note_list", NoteItem.class);
            }

            // As with the terms, a missing list still leads to applyNoteItems, with two empty
            // lists.
            if(notes == null) {
               notes = new ArrayList();
            }

            ArrayList selectedNotes = new ArrayList();
            Iterator iterator = notes.iterator();

            while(true) {
               if(!iterator.hasNext()) {
                  host.applyNoteItems(notes, selectedNotes);
                  break;
               }

               Object note = iterator.next();
               if(((NoteItem)note).isSelected()) {
                  selectedNotes.add(note);
               }
            }
         }

         return;
      }
      case 6: {
         CreateOrEditDeliveryNoteActivity host = this.activity;
         int requestNone = CreateOrEditDeliveryNoteActivity.REQUEST_NONE;
         e4 result = (e4)value;
         result.getClass();
         Intent data = result.o;
         if(result.n == -1) {
            Item item = null;
            Boolean editItem;
            if(data != null) {
               item = (Item)CommonUtils.getParcelableFromIntent(data, "item", Item.class);
            }

            // editItem and deleteItem are null only when data is null; with data present, a
            // missing extra gives false.
            if(data != null) {
               editItem = Boolean.valueOf(data.getBooleanExtra("edit_doc_item", false));
            } else {
               editItem = null;
            }

            Boolean deleteItem;
            if(data != null) {
               deleteItem = Boolean.valueOf(data.getBooleanExtra("delete_doc_item", false));
            } else {
               deleteItem = null;
            }

            DeliveryNote deliveryNote;
            DeliveryItemsAdapter adapter;
            // A returned item means add or replace. No item together with delete_doc_item true
            // means remove. Any other combination changes nothing.
            if(item != null) {
               boolean isEdit;
               if(editItem != null) {
                  isEdit = editItem.booleanValue();
               } else {
                  isEdit = false;
               }

               if(isEdit) {
                  deliveryNote = host.deliveryNote;
                  // Both the note's list and the adapter's list are changed at selectedItemIndex,
                  // which keeps them aligned.
                  deliveryNote.getItems().set(host.selectedItemIndex, item);
                  adapter = host.itemsAdapter;
                  if(adapter == null) {
                     // An unset itemsAdapter throws UninitializedPropertyAccessException; the
                     // throw null after it is never reached.
                     Intrinsics.throwUninitializedPropertyAccessException("adapterDeliveryNoteItems");
                     throw null;
                  }

                  int index = host.selectedItemIndex;
                  ArrayList items = (ArrayList)adapter.items;
                  // The adapter's copy is replaced and redrawn only when index is below its size;
                  // for example, index 2 with 3 items passes.
                  if(items.size() > index) {
                     items.set(index, item);
                     adapter.notifyItemChanged(index);
                  }
               } else {
                  deliveryNote = host.deliveryNote;
                  deliveryNote.getItems().add(item);
                  adapter = host.itemsAdapter;
                  if(adapter == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("adapterDeliveryNoteItems");
                     throw null;
                  }

                  ArrayList items = (ArrayList)adapter.items;
                  // position is read before add, so it is the new item's index; a list of 4 gives
                  // position 4.
                  int position = items.size();
                  items.add(item);
                  adapter.notifyItemInserted(position);
               }

               // Totals are recomputed after both a replace and an add.
               host.refreshTotals();
               boolean newItemCreated = false;
               if(data != null) {
                  // new_item_created is handled like new_client_created in case 3: it is stored on
                  // host, and a result is set only when it is true.
                  newItemCreated = data.getBooleanExtra("new_item_created", false);
               }

               host.newItemCreated = newItemCreated;
               if(newItemCreated) {
                  Intent resultIntent = new Intent();
                  resultIntent.putExtra("new_item_created", true);
                  host.setResult(-1, resultIntent);
               }
            } else if(Intrinsics.areEqual(deleteItem, Boolean.TRUE)) {
               deliveryNote = host.deliveryNote;
               // selectedItemIndex picks the position to remove from both lists.
               deliveryNote.getItems().remove(host.selectedItemIndex);
               adapter = host.itemsAdapter;
               if(adapter == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("adapterDeliveryNoteItems");
                  throw null;
               }

               int index = host.selectedItemIndex;
               ((ArrayList)adapter.items).remove(index);
               // The same index is passed to notifyItemRemoved so the row that was removed from
               // the data is the one dropped from the list view.
               adapter.notifyItemRemoved(index);
               host.refreshTotals();
            }
         }

         return;
      }
      case 7: {
         CreateOrEditDeliveryNoteActivity host = this.activity;
         int requestNone = CreateOrEditDeliveryNoteActivity.REQUEST_NONE;
         e4 result = (e4)value;
         result.getClass();
         if(result.n == -1) {
            Intent data = result.o;
            Long signatureId = null;
            if(data != null) {
               // With data present, a missing signature_id extra gives 0L, which is passed on as
               // the id. signatureId is null only when data is null.
               signatureId = Long.valueOf(data.getLongExtra("signature_id", 0L));
            }

            if(signatureId != null) {
               // The signature is looked up by both the note's business id and the returned id.
               SignatureViewModel viewModel = (SignatureViewModel)host.signatureState.getValue();
               DeliveryNote deliveryNote = host.deliveryNote;
               long businessId = deliveryNote.getBusinessInfo().getBusinessId();
               long signatureIdValue = signatureId.longValue();
               LiveEvent signatureEvent = viewModel.getSignature(businessId, signatureIdValue);
               DeliveryNoteResultHandler2 signatureCallback = new DeliveryNoteResultHandler2(host, 5);
               // host is passed as the owner of the observation, and the loaded value goes through
               // Observer2 tag 12 to a DeliveryNoteResultHandler2 built with code 5.
               signatureEvent.observe(host, new Observer2(12, signatureCallback));
            }
         }

         return;
      }
      case 8: {
         CreateOrEditDeliveryNoteActivity host = this.activity;
         int requestNone = CreateOrEditDeliveryNoteActivity.REQUEST_NONE;
         e4 result = (e4)value;
         result.getClass();
         if(result.n == -1) {
            // The Uri comes from host.pendingUri, not from the result Intent; nothing happens when
            // it is null.
            Uri pendingUri = host.pendingUri;
            if(pendingUri != null) {
               host.handleDocumentUri(pendingUri);
            }
         }

         return;
      }
      default: {
         CreateOrEditDeliveryNoteActivity host = this.activity;
         int requestNone = CreateOrEditDeliveryNoteActivity.REQUEST_NONE;
         e4 result = (e4)value;
         result.getClass();
         if(result.n == -1) {
            Intent data = result.o;
            if(data != null) {
               // The chosen document is the Intent's data Uri. A null Uri shows a short toast
               // (duration 0 is Toast.LENGTH_SHORT), while a null Intent shows nothing.
               Uri documentUri = data.getData();
               if(documentUri != null) {
                  host.handleDocumentUri(documentUri);
               } else {
                  Toast.makeText(host, "Unable to choose the document", 0).show();
               }
            }
         }

         return;
      }
      }
   }
}
