/*
 * Routes each callback result from the delivery note edit screen to the matching update, using an
 * index that is fixed when the handler is built. Several branches start asynchronous work and pass
 * a new handler with another index to receive the result, so one flow can span several instances.
 * Loading a business (1) requests the next number (7) and the last note (8). A positive saved id
 * (12) requests the next number, and that result, handled by 15, triggers a save of the note and
 * of any new terms. Other branches fill intents with the note's data and choose the launcher for
 * the target screen, or write one value onto the note and redraw it. All state lives on the
 * activity and its note; the handler keeps only the activity and the index.
 */
package unnamed

import android.content.Intent
import android.net.Uri

import androidx.lifecycle.viewModelScope

import com.galvenix.invoiceapp.data.models.businessdata.Business
import com.galvenix.invoiceapp.data.models.commons.LanguageInfo
import com.galvenix.invoiceapp.data.models.document.DetailInfo
import com.galvenix.invoiceapp.data.models.document.NoteItem
import com.galvenix.invoiceapp.data.models.document.Signature
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote
import com.galvenix.invoiceapp.ui.business.CreateBusinessActivity
import com.galvenix.invoiceapp.ui.clients.CreateOrEditClientActivity
import com.galvenix.invoiceapp.ui.clients.SelectClientActivity
import com.galvenix.invoiceapp.ui.document.customize.templates.SelectTemplateActivity
import com.galvenix.invoiceapp.ui.document.delivery.CreateOrEditDeliveryNoteActivity
import com.galvenix.invoiceapp.ui.document.delivery.CreateOrEditDlNoteInfoActivity
import com.galvenix.invoiceapp.ui.document.delivery.DeliveryNoteDetailActivity
import com.galvenix.invoiceapp.ui.document.note.NotesSelectActivity
import com.galvenix.invoiceapp.ui.document.preview.PreviewActivity
import com.galvenix.invoiceapp.ui.document.signature.SignaturesSelectActivity
import com.galvenix.invoiceapp.ui.document.terms.TermsConditionsSelectActivity
import com.galvenix.invoiceapp.ui.items.CreateOrEditItemActivity
import com.galvenix.invoiceapp.ui.items.SelectItemActivity

import kotlinx.coroutines.launch

/**
 * Used as a plain (Any?) -> Unit function object. The result must have the type that the chosen
 * branch casts it to, or the cast throws.
 */
class DeliveryNoteResultHandler2(val activity: CreateOrEditDeliveryNoteActivity, val index: Int) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        // Result types by index: 0 and 1 take a Business, 2 and 3 an Intent, 4 a Pair, 5 a
        // nullable Signature, 6 and 14 an Int, 7 and 9 a String, 8 a nullable DeliveryNote, 10 and
        // 13 a Boolean, 11 a DeliveryStatus, 12 a Long, and 16 and every other index a List.
        when (index){
            0 -> {
                activity.setBusiness(
                    result as Business
                )
                // After a business change, the language is cleared to null.
                activity.setLanguage(null)
                // A duplicate needs a fresh number under the new business; handler 9 writes the
                // returned String as the note number, assigns a UUID and refreshes the number
                // view. A non-duplicate keeps its number and only redraws it.
                if (activity.isDuplicate) {
                    activity.requestNextNumber(
                        DeliveryNoteResultHandler2(
                            activity,
                            9
                        )
                    )
                } else {
                    activity.refreshNumberView()
                }
            }
            1 -> {
                activity.setBusiness(
                    result as Business
                )
                // The language stays null when the user has a preferred language set. Otherwise it
                // is looked up from activity.languages.
                val currentCurrency: LanguageInfo? = if (activity.preferences().isUserPreferredLanguage()) {
                    null
                } else {
                    activity.businessViewModel()
                    BusinessViewModel.findLanguageInfo(activity.languages)
                }
                activity.setLanguage(currentCurrency)
                // Handler 7 wraps the returned String in a DetailInfo and assigns the note a UUID.
                activity.requestNextNumber(
                    DeliveryNoteResultHandler2(
                        activity,
                        7
                    )
                )
                activity.renderStatus()
                activity.renderDetails()
                val vm = activity.deliveryNoteViewModel()
                val businessId = activity.deliveryNote.businessInfo.businessId

                // The LastNoteLoader coroutine delivers its result through this LiveEvent, which
                // is observed below with handler 8. That handler copies the title, signature,
                // terms and notes from the previous note of this business.
                val result = LiveEvent<Any?>()
                vm.viewModelScope.launch(block = LastNoteLoader(result, vm, businessId, null, 3))

                result.observe(activity,
                    LiveDataObserver(
                        12,
                        DeliveryNoteResultHandler2(
                            activity,
                            8
                        )
                    )
                )
                activity.onBusinessLoaded()
            }

            // The target screen is picked by the intent's component class name. A class that
            // matches no branch falls through this when, which has no else, so the intent is never
            // launched.
            2 -> {
                val launcher = activity.itemLauncher

                val invoiceActivityLauncher = activity.clientLauncher
                val previewActivityLauncher = activity.previewLauncher
                val intent = result as Intent
                val intentClassName = intent.component?.className
                when {
                    DateUtils.isClass(CreateOrEditDlNoteInfoActivity::class.java, intentClassName) -> {
                        intent.putExtra("business", activity.deliveryNote.businessInfo)
                        intent.putExtra("delivery_note_info", activity.deliveryNote.deliveryNoteDetail)
                        activity.detailInfoLauncher.launch(intent)
                    }

                    // The preview receives the note converted by toInvoice, not the DeliveryNote
                    // itself.
                    DateUtils.isClass(PreviewActivity::class.java, intentClassName) -> {
                        IntentExtras.putLarge(intent,
                            "invoice",
                            activity.deliveryNote.toInvoice(),
                            activity
                        )
                        previewActivityLauncher.launch(intent)
                    }

                    DateUtils.isClass(
                        DeliveryNoteDetailActivity::class.java, intentClassName
                    ) -> {
                        // The detail screen is started without a result launcher, and this edit
                        // screen is then closed.
                        IntentExtras.putLarge(intent,
                            "delivery_note",
                            activity.deliveryNote,
                            activity
                        )
                        activity.startActivity(intent)
                        activity.closeScreen()
                    }

                    DateUtils.isClass(
                        SelectTemplateActivity::class.java, intentClassName
                    ) -> {
                        // The template picker reuses previewLauncher, so its result arrives on the
                        // same callback as the preview's result.
                        intent.putExtra("business", activity.deliveryNote.businessInfo)
                        intent.putExtra("from_doc_screen_name", "delivery_note")
                        previewActivityLauncher.launch(intent)
                    }

                    DateUtils.isClass(CreateBusinessActivity::class.java, intentClassName) -> {
                        intent.putExtra("business", activity.deliveryNote.businessInfo)
                        activity.businessLauncher.launch(intent)
                    }

                    // The create/edit client screen and the select client screen get the same two
                    // extras and share clientLauncher.
                    DateUtils.isClass(CreateOrEditClientActivity::class.java, intentClassName) -> {
                        intent.putExtra("business_id", activity.deliveryNote.businessInfo.businessId)
                        intent.putExtra("client", activity.deliveryNote.clientInfo)
                        invoiceActivityLauncher.launch(intent)
                    }

                    DateUtils.isClass(SelectClientActivity::class.java, intentClassName) -> {
                        intent.putExtra("business_id", activity.deliveryNote.businessInfo.businessId)
                        intent.putExtra("client", activity.deliveryNote.clientInfo)
                        invoiceActivityLauncher.launch(intent)
                    }

                    DateUtils.isClass(CreateOrEditItemActivity::class.java, intentClassName) -> {
                        intent.putExtra("business", activity.deliveryNote.businessInfo)
                        intent.putExtra("from_doc_screen", true)
                        intent.putExtra(
                            "from_doc_screen_name", "delivery_note"
                        )
                        // An existing item is sent only when the edit flag is set and
                        // selectedItemIndex is below the item count; otherwise the screen opens
                        // without an item.
                        if (intent.getBooleanExtra("intent_for_edit", false) && activity.deliveryNote.items.size > activity.selectedItemIndex) {
                            intent.putExtra("item", activity.deliveryNote.items[activity.selectedItemIndex])
                            intent.putExtra("edit_doc_item", true)
                        }
                        launcher.launch(intent)
                    }

                    // The item picker gets the same extras as the item editor but never an
                    // existing item.
                    DateUtils.isClass(SelectItemActivity::class.java, intentClassName) -> {
                        intent.putExtra("business", activity.deliveryNote.businessInfo)
                        intent.putExtra("from_doc_screen", true)
                        intent.putExtra(
                            "from_doc_screen_name", "delivery_note"
                        )
                        launcher.launch(intent)
                    }

                    DateUtils.isClass(
                        TermsConditionsSelectActivity::class.java, intentClassName
                    ) -> {
                        intent.putExtra("business_id", activity.deliveryNote.businessInfo.businessId)
                        // The terms are copied into a new ArrayList because
                        // putParcelableArrayListExtra needs an ArrayList.
                        intent.putParcelableArrayListExtra(
                            "terms_conditions_list",
                            ArrayList(activity.deliveryNote.termsConditionsList)
                        )
                        activity.termsLauncher.launch(intent)
                    }

                    DateUtils.isClass(NotesSelectActivity::class.java, intentClassName) -> {
                        intent.putExtra("business_id", activity.deliveryNote.businessInfo.businessId)
                        // A null note list is sent as an empty list, so the notes screen always
                        // receives the extra.
                        val notes = activity.deliveryNote.noteList ?: emptyList()
                        intent.putParcelableArrayListExtra(
                            "note_list",
                            ArrayList<NoteItem>(notes)
                        )
                        activity.notesLauncher.launch(intent)
                    }

                    DateUtils.isClass(
                        SignaturesSelectActivity::class.java, intentClassName
                    ) -> {
                        intent.putExtra("business_id", activity.deliveryNote.businessInfo.businessId)
                        // 0L is sent when the note has no signature.
                        intent.putExtra(
                            "signature_id", activity.deliveryNote.signature?.signatureId ?: 0L
                        )
                        activity.signatureLauncher.launch(intent)
                    }
                }
            }
            3 -> {
                activity.intentLauncher.launch(result as Intent)
            }
            // The Pair carries the capture target Uri first and the capture Intent second. The Uri
            // is stored on the activity before the capture is launched.
            4 -> {
                val pair = result as Pair<*, *>
                activity.pendingUri = pair.first as Uri
                activity.captureLauncher.launch(pair.second as Intent)
            }
            5 -> {
                // None when the picker was saved with no signature chosen.
                activity.showSignature(
                    result as Signature?
                )
            }
            // 0 takes a photo and 1 picks an image. Any other value does nothing. imagePicker is
            // read through .value each time.
            6 -> {
                val barcodeFormType = activity.imagePicker
                when (result as Int) {
                    0 -> barcodeFormType.value.takePhoto()
                    1 -> barcodeFormType.value.pickImage()
                }
            }
            // The returned String becomes a fresh DetailInfo, replacing the current detail info,
            // and the note then gets a UUID.
            7 -> {
                activity.setDetailInfo(
                    DetailInfo(result as String)
                )
                activity.deliveryNote.assignUUID()
            }
            // A null result, meaning there is no previous note, leaves the note untouched.
            // Otherwise the previous note's title and a copy of its signature are taken over.
            8 -> {
                val note = result as DeliveryNote?
                note?.let { dn ->
                    activity.deliveryNote.deliveryNoteDetail.title =
                        dn.deliveryNoteDetail.title
                    activity.deliveryNote.signature = dn.signature?.copy()
                    activity.showSignature(activity.deliveryNote.signature)
                    // Terms and notes are looked up for the current business. Each result goes to
                    // a PreviousNoteHandler with the previous note: index 0 for terms and index 1
                    // for notes.
                    activity.termsViewModel.value.termsForBusiness(
                        activity.deliveryNote.businessInfo.businessId
                    ).observe(
                        activity, LiveDataObserver(
                            12,
                            PreviousNoteHandler(activity, dn, 0)
                        )
                    )
                    activity.notesViewModel.value.notesForBusiness(
                        activity.deliveryNote.businessInfo.businessId
                    ).observe(
                        activity, LiveDataObserver(
                            12,
                            PreviousNoteHandler(activity, dn, 1)
                        )
                    )
                }
            }
            9 -> {
                activity.deliveryNote.deliveryNoteDetail.number = result as String
                activity.deliveryNote.assignUUID()
                activity.refreshNumberView()
            }
            // true opens the client picker; false opens the client editor.
            10 -> {
                val isFromDocumentScreen = result as Boolean
                if (isFromDocumentScreen) {
                    DeliveryNoteViewModel.openActivity(activity.deliveryNoteViewModel(), SelectClientActivity::class.java)
                } else {
                    DeliveryNoteViewModel.openActivity(activity.deliveryNoteViewModel(), CreateOrEditClientActivity::class.java)
                }
            }

            // The status is stored on the note first so that renderStatus draws the new value.
            11 -> {
                activity.deliveryNote.deliveryStatus = result as DeliveryNote.DeliveryStatus
                activity.renderStatus()
            }

            // The result is the saved note's id. A value of 0 or less is ignored entirely: no
            // flags, no counter change and no follow-up save.
            12 -> {
                val deliveryNoteId = result as Long
                if (deliveryNoteId > 0) {
                    val commonPrefHelper = activity.preferences()

                    // The first-created flag is only written while it is still false.
                    if (!commonPrefHelper.preferences.isFirstDeliveryNoteCreated()) {
                        val sharedPref =
                            commonPrefHelper.preferences
                        sharedPref.prefs.edit().putBoolean("first_delivery_note_created", true).apply()
                    }
                    // The returned id is adopted only when the note has none yet (0L). An existing
                    // id is kept.
                    if (activity.deliveryNote.deliveryNoteId == 0L) {
                        activity.deliveryNote = activity.deliveryNote.copy(
                            deliveryNoteId = deliveryNoteId
                        )
                    }
                    // Only new or duplicated notes count toward the free total, and only for
                    // non-premium users. For example, a stored count of 2 becomes 3.
                    if (!activity.isEditMode || activity.isDuplicate) {
                        val commonPrefHel2 =
                            activity.preferences()
                        if (!commonPrefHel2.preferences.isPremium()) {
                            val prefs = commonPrefHel2.preferences.prefs
                            val createdCount = prefs.getInt("free_delivery_note_created", 0) + 1
                            prefs.edit().putInt("free_delivery_note_created", createdCount).apply()
                        }
                    }
                    val vm = activity.businessViewModel()
                    val businessInfo = activity.deliveryNote.businessInfo

                    val objCallback = LiveEvent<Any?>()
                    // NextDocumentNumberTask runs for the note's business. Its result goes to
                    // handler 15, which ignores the value and saves the note.
                    vm.viewModelScope.launch(block = NextDocumentNumberTask(1, vm, null, objCallback, businessInfo))
                    objCallback.observe(activity,
                        LiveDataObserver(
                            12,
                            DeliveryNoteResultHandler2(
                                activity,
                                15
                            )
                        )
                    )
                }
            }

            13 -> {
                val isFromDocumentScreen = result as Boolean

                if (isFromDocumentScreen) {
                    DeliveryNoteViewModel.openActivity(activity.deliveryNoteViewModel(), SelectItemActivity::class.java)
                } else {
                    DeliveryNoteViewModel.openActivity(activity.deliveryNoteViewModel(), CreateOrEditItemActivity::class.java)
                }
            }

            14 -> {
                // The Int indexes activity.languages, so an out-of-range value throws. A new
                // LanguageInfo is built from the entry's pattern and display.
                val format = activity.languages[result as Int]

                activity.setLanguage(
                    LanguageInfo(
                        format.formatPattern,
                        format.formatDisplay
                    )
                )
            }

            15 -> {
                val vm = activity.deliveryNoteViewModel()
                val invoiceData = activity.deliveryNote
                val objCallback = LiveEvent<Any?>()
                // The note save is launched before the terms are handled; afterSave waits only on
                // the terms.
                vm.viewModelScope.launch(block = DeliveryNoteSaver(objCallback, vm, invoiceData, null))
                val afterSave = DeferredAction(14, activity, SaveCompleteHandler(activity, 1))
                val newTerms = activity.newTerms
                // With new terms, afterSave is handed to an ActionTrigger that observes the terms
                // save instead of being run here. With none, it runs at once.
                if (!newTerms.isEmpty()) {
                    activity.termsViewModel.value.saveTerms(newTerms).observe(activity,
                        LiveDataObserver(
                            12,
                            ActionTrigger(9, afterSave)
                        )
                    )
                } else {
                    afterSave.run()
                }
            }

            16 -> {
                // The new terms list is passed with a copy of the note's current terms.
                val terms = result as List<*>
                activity.updateTerms(
                    terms,
                    CollectionHelpers.copyToList(activity.deliveryNote.termsConditionsList)
                )
            }

            else -> {
                // Every index not matched above, including 17 or higher and any negative index,
                // lands here. A null note list is treated as empty before copying.
                val notes = result as List<*>
                activity.updateNotes(
                    notes,
                    CollectionHelpers.copyToList(activity.deliveryNote.noteList ?: emptyList<NoteItem>())
                )
            }
        }    }
}
