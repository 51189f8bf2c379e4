/*
 * Routes each result that comes back to the estimate editor into one of branches 0 to 19, or a
 * default branch, chosen by the id fixed at construction. Each branch casts its single argument to
 * the type it expects, then either updates the activity's estimate or starts the next screen.
 * Branches feed one another: branch 0 may pass branch 10 to pickBusiness, branch 1 starts a lookup
 * whose result reaches branch 13, and branch 5 ends by observing a write with id 20, which runs
 * the default branch. Branch 2 fills an outgoing intent with the extras its target screen reads
 * and picks a launcher by target class.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import unnamed.CoroutineLauncher.launch as launchCoroutine
import unnamed.ViewModelScopes.scopeOf as viewModelScopeOf
import com.galvenix.invoiceapp.data.models.businessdata.Business
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo
import com.galvenix.invoiceapp.data.models.commons.Discount
import com.galvenix.invoiceapp.data.models.commons.LanguageInfo
import com.galvenix.invoiceapp.data.models.document.Estimate
import com.galvenix.invoiceapp.ui.business.CreateBusinessActivity
import com.galvenix.invoiceapp.ui.clients.CreateOrEditClientActivity
import com.galvenix.invoiceapp.ui.clients.SelectClientActivity
import com.galvenix.invoiceapp.ui.document.customize.templates.SelectTemplateActivity
import com.galvenix.invoiceapp.ui.document.estimates.CreateOrEditEstimateActivity
import com.galvenix.invoiceapp.ui.document.estimates.CreateOrEditEstimateInfoActivity
import com.galvenix.invoiceapp.ui.document.estimates.EstimateDetailActivity
import com.galvenix.invoiceapp.ui.document.note.NotesSelectActivity
import com.galvenix.invoiceapp.ui.document.payment.PaymentMethodSelectActivity
import com.galvenix.invoiceapp.ui.document.preview.PreviewActivity
import com.galvenix.invoiceapp.ui.document.signature.SignaturesSelectActivity
import com.galvenix.invoiceapp.ui.document.tax.TaxSelectActivity
import com.galvenix.invoiceapp.ui.document.terms.TermsConditionsSelectActivity
import com.galvenix.invoiceapp.ui.items.CreateOrEditItemActivity
import com.galvenix.invoiceapp.ui.items.SelectItemActivity
import java.math.BigDecimal
import androidx.lifecycle.viewModelScope
import com.galvenix.invoiceapp.data.models.document.Tax
import kotlinx.coroutines.launch
import unnamed.DateUtils.isClass as isNamedClass
import unnamed.IntentExtras.putLarge as putSerializedExtra
import unnamed.LiveEvent as ResultLiveData

/** Callbacks of CreateOrEditEstimateActivity, selected by branch id. */
class EstimateResultHandler(
    private val activity: CreateOrEditEstimateActivity,
    private val branch: Int,
) : (Any?) -> Any {
    /**
     * The value's runtime type must match the branch, since each branch begins with an unchecked
     * cast that throws ClassCastException on a mismatch. Any id outside 0 to 19 runs the default
     * branch, and the result is always Unit.
     */
    override fun invoke(value: Any?): Any {
        when (branch) {
            0 -> {
                // Branch 0 binds the picked business and clears the language. For a copy request
                // it then hands branch 10 to pickBusiness; branch 10 takes a String, makes it the
                // estimate number and binds the estimate. Otherwise the estimate is bound at once.
                val business = value as Business
                activity.bindBusiness(business)
                activity.bindLanguage(null)
                if (activity.copyEstimateRequest) {
                    activity.pickBusiness(EstimateResultHandler(activity, 10))
                } else {
                    activity.bindEstimate()
                }
            }

            1 -> {
                val business = value as Business
                activity.bindBusiness(business)
                // A null language means the user's preferred language applies. Otherwise the
                // language is looked up in the activity's language list.
                val language: LanguageInfo? = if (activity.viewModel.isUserPreferredLanguage()) {
                    null
                } else {
                    activity.templateViewModel
                    BusinessViewModel.findLanguageInfo(activity.languages)
                }
                activity.bindLanguage(language)
                // pickBusiness receives a DispatchLambda built with id 2, the activity and the
                // business just bound.
                activity.pickBusiness(DispatchLambda(2, activity, business))
                activity.updateAttachmentsVisibility()
                val estimateViewModel = activity.estimateViewModel
                // The business id is read after bindBusiness, so the lookup below uses the newly
                // bound business.
                val businessId = activity.estimate.businessInfo.businessId
                // The most recent estimate of this business is loaded on the estimate view model's
                // scope into a fresh event. Branch 13 receives it once the activity observes it.
                val recentEstimate = ResultLiveData<Estimate?>()
                launchCoroutine(
                    viewModelScopeOf(estimateViewModel), null, null,
                    EstimateViewModelTask(recentEstimate, estimateViewModel, businessId, null, 4), 3)
                recentEstimate.observe(activity, LiveDataObserver(14, EstimateResultHandler(activity, 13)))
                activity.loadTemplateImage()
            }

            2 -> {
                val data = value as Intent
                // Branch 2 matches the intent's target class name against each screen in turn. A
                // null component, or a class not listed, falls through every test and launches
                // nothing.
                val className = data.component?.className
                if (isNamedClass(CreateOrEditEstimateInfoActivity::class.java, className)) {
                    data.putExtra("business", activity.estimate.businessInfo)
                    data.putExtra("estimate_info", activity.estimate.estimateDetail)
                    activity.cameraCaptureLauncher.launch(data)
                } else if (isNamedClass(PreviewActivity::class.java, className)) {
                    // The preview screen receives the estimate converted to an invoice rather than
                    // the estimate itself.
                    putSerializedExtra(data, "invoice", activity.estimate.toInvoice(), activity)
                    activity.galleryPickLauncher.launch(data)
                } else if (isNamedClass(EstimateDetailActivity::class.java, className)) {
                    putSerializedExtra(data, "estimate", activity.estimate, activity)
                    // The detail screen is started directly, not for a result, and returnResult is
                    // called right after it.
                    activity.startActivity(data)
                    activity.returnResult()
                } else if (isNamedClass(SelectTemplateActivity::class.java, className)) {
                    data.putExtra("business", activity.estimate.businessInfo)
                    activity.galleryPickLauncher.launch(data)
                } else if (isNamedClass(CreateBusinessActivity::class.java, className)) {
                    data.putExtra("business", activity.estimate.businessInfo)
                    activity.attachmentPickLauncher.launch(data)
                } else if (isNamedClass(CreateOrEditClientActivity::class.java, className)) {
                    // Editing a client and selecting a client add the same two extras and share
                    // signatureLauncher.
                    data.putExtra("business_id", activity.estimate.businessInfo.businessId)
                    data.putExtra("client", activity.estimate.clientInfo)
                    activity.signatureLauncher.launch(data)
                } else if (isNamedClass(SelectClientActivity::class.java, className)) {
                    data.putExtra("business_id", activity.estimate.businessInfo.businessId)
                    data.putExtra("client", activity.estimate.clientInfo)
                    activity.signatureLauncher.launch(data)
                } else if (isNamedClass(CreateOrEditItemActivity::class.java, className)) {
                    data.putExtra("business", activity.estimate.businessInfo)
                    data.putExtra("from_doc_screen", true)
                    // The item at pendingRequestCode is attached only when the intent asks for an
                    // edit and that index is below the item count. For example, with 3 items an
                    // index of 3 fails the size check, so the screen opens with no item.
                    if (data.getBooleanExtra("intent_for_edit", false) && activity.estimate.items.size > activity.pendingRequestCode) {
                        data.putExtra("item", activity.estimate.items[activity.pendingRequestCode])
                        data.putExtra("edit_doc_item", true)
                    }
                    activity.currencyPickLauncher.launch(data)
                } else if (isNamedClass(SelectItemActivity::class.java, className)) {
                    data.putExtra("business", activity.estimate.businessInfo)
                    data.putExtra("from_doc_screen", true)
                    activity.currencyPickLauncher.launch(data)
                } else if (isNamedClass(TermsConditionsSelectActivity::class.java, className)) {
                    data.putExtra("business_id", activity.estimate.businessInfo.businessId)
                    // Each list is wrapped in a new ArrayList because putParcelableArrayListExtra
                    // takes an ArrayList, not a List.
                    data.putParcelableArrayListExtra("terms_conditions_list", ArrayList(activity.estimate.termsConditionsList))
                    activity.templatePickLauncher.launch(data)
                } else if (isNamedClass(PaymentMethodSelectActivity::class.java, className)) {
                    data.putExtra("business_id", activity.estimate.businessInfo.businessId)
                    data.putParcelableArrayListExtra("payment_method_list", ArrayList(activity.estimate.paymentMethodList))
                    activity.itemPickLauncher.launch(data)
                } else if (isNamedClass(TaxSelectActivity::class.java, className)) {
                    data.putExtra("business_id", activity.estimate.businessInfo.businessId)
                    data.putParcelableArrayListExtra("tax_list", ArrayList(activity.estimate.taxList))
                    activity.businessPickLauncher.launch(data)
                } else if (isNamedClass(NotesSelectActivity::class.java, className)) {
                    data.putExtra("business_id", activity.estimate.businessInfo.businessId)
                    // A null note list is sent as an empty list.
                    data.putParcelableArrayListExtra("note_list", ArrayList(activity.estimate.noteList ?: emptyList()))
                    activity.clientPickLauncher.launch(data)
                } else if (isNamedClass(SignaturesSelectActivity::class.java, className)) {
                    data.putExtra("business_id", activity.estimate.businessInfo.businessId)
                    // An estimate without a signature sends signature id 0.
                    data.putExtra("signature_id", activity.estimate.signature?.signatureId ?: 0L)
                    activity.languagePickLauncher.launch(data)
                }
            }

            3 -> {
                val data = value as Intent
                // Branch 3 launches the received intent on shippingLauncher unchanged.
                activity.shippingLauncher.launch(data)
            }

            4 -> {
                val data = value as ValuePair
                // Branch 4 receives a pair of a camera image Uri and an intent. The Uri is stored
                // on the activity before the intent is launched.
                activity.cameraImageUri = data.first as Uri
                activity.discountLauncher.launch(data.second as Intent)
            }

            5 -> {
                val estimateId = value as Long
                // Branch 5 receives the id of a saved estimate. An id of 0 or less skips
                // everything below.
                if (estimateId > 0L) {
                    val appPreferences = activity.viewModel.preferences
                    // The first-estimate flag is written only while it is still unset.
                    if (!appPreferences.isFirstEstimateCreated()) {
                        val editor = appPreferences.preferences.edit()
                        editor.putBoolean("first_estimate_created", true)
                        editor.apply()
                    }
                    // Only an estimate that still has id 0 takes the saved id; one that already
                    // has an id keeps it.
                    if (activity.estimate.estimateId == 0L) {
                        activity.estimate = activity.estimate.copy(estimateId = estimateId)
                    }
                    // Only a new estimate or a copy counts, and only for a non-premium user.
                    // Editing an existing estimate leaves the counter alone, and a stored count of
                    // 2 becomes 3.
                    if (!activity.isExistingEstimate || activity.copyEstimateRequest) {
                        val usagePreferences = activity.viewModel.preferences
                        val premium = usagePreferences.isPremium()
                        val preferences = usagePreferences.preferences
                        if (!premium) {
                            val freeEstimates = preferences.getInt("free_estimates_created", 0) + 1
                            val editor = preferences.edit()
                            editor.putInt("free_estimates_created", freeEstimates)
                            editor.apply()
                        }
                    }
                    val templateViewModel = activity.templateViewModel
                    val businessInfo = activity.estimate.businessInfo
                    val templateResult = ResultLiveData<Any?>()
                    // Only the last estimate number and template are written (LastNumberQuery, as
                    // NextDocumentNumberTask 2 does), not the estimate's older copy of the profile.
                    templateViewModel.viewModelScope.launch {
                        // The write runs on the template view model's scope, and its result is
                        // posted to templateResult. Observing templateResult hands that result to
                        // id 20, the default branch.
                        templateResult.postValue(DatabaseCalls.perform(templateViewModel.repository.dao.db, false, true,
                            LastNumberQuery(businessInfo.lastEstimateNumber, null, businessInfo.template, businessInfo.businessId, 0)))
                    }
                    templateResult.observe(activity, LiveDataObserver(14, EstimateResultHandler(activity, 20)))
                }
            }

            6 -> {
                val selectedIndex = value as Int
                // Branch 6 receives an index into activity.languages, so it must be within that
                // list. A new LanguageInfo is built from the chosen entry's format pattern and
                // display.
                val selectedLanguage = activity.languages[selectedIndex]
                activity.bindLanguage(LanguageInfo(selectedLanguage.formatPattern, selectedLanguage.formatDisplay))
            }

            7 -> {
                // Branch 7 opens the client list for true and the client form for false.
                val openClientList = value as Boolean
                if (openClientList) {
                    EstimateViewModel.startNewEstimateActivity(activity.estimateViewModel, SelectClientActivity::class.java)
                } else {
                    EstimateViewModel.startNewEstimateActivity(activity.estimateViewModel, CreateOrEditClientActivity::class.java)
                }
            }

            8 -> {
                // Branch 8 shows a NoteEditDialog with the business currency and the given list.
                // Its callback is branch 19, which expects a CurrencyInfo.
                val notes = value as List<*>
                (NoteEditDialog(activity, activity.estimate.businessInfo.currencyInfo, notes, EstimateResultHandler(activity, 19))
                    .dialogBuilder as DialogBuilder).create().show()
            }

            9 -> {
                val discount = value as Discount
                // Branch 9 replaces the estimate's discount, then refreshes what the discount
                // affects through updateDiscount.
                activity.estimate.discount = discount
                activity.updateDiscount()
            }

            10 -> {
                val number = value as String
                // Branch 10 sets the number, then assignUUID, then rebinds, so the bound estimate
                // shows both new values.
                activity.estimate.estimateDetail.number = number
                activity.estimate.assignUUID()
                activity.bindEstimate()
            }

            11 -> {
                val shippingAmount = value as BigDecimal
                // Branch 11 stores the shipping total, and updateShipping refreshes its display.
                activity.estimate.totalShippingAmount = shippingAmount
                activity.updateShipping()
            }

            12 -> {
                val preferencesViewModel = activity.preferencesViewModel
                val selectedSummary = value as Int
                // Branch 12 maps 0 to the first option and 1 to the second; any other value is
                // ignored.
                if (selectedSummary == 0) {
                    preferencesViewModel.value.onFirstOptionSelected()
                } else if (selectedSummary == 1) {
                    preferencesViewModel.value.onSecondOptionSelected()
                }
            }

            13 -> {
                // Branch 13 does nothing when the business has no earlier estimate (null).
                // Otherwise it copies the title, and a copy of the signature so the current
                // estimate holds its own object. It then loads the business's terms, payment
                // methods, items and notes. Each load goes to a RecentEstimateCallback with index
                // 0 to 3 and the same recent estimate.
                val recentEstimate = value as Estimate?
                if (recentEstimate != null) {
                    activity.estimate.estimateDetail.title = recentEstimate.estimateDetail.title
                    activity.estimate.signature = recentEstimate.signature?.copy()
                    activity.bindSignature(activity.estimate.signature)
                    (activity.termsViewModelLazy.value as TermsViewModel).loadForBusiness(activity.estimate.businessInfo.businessId)
                        .observe(activity, LiveDataObserver(14, RecentEstimateCallback(activity, recentEstimate, 0)))
                    (activity.paymentMethodViewModelLazy.value as PaymentMethodViewModel).loadForBusiness(activity.estimate.businessInfo.businessId)
                        .observe(activity, LiveDataObserver(14, RecentEstimateCallback(activity, recentEstimate, 1)))
                    (activity.itemsViewModelLazy.value as ItemsViewModel).loadForBusiness(activity.estimate.businessInfo.businessId)
                        .observe(activity, LiveDataObserver(14, RecentEstimateCallback(activity, recentEstimate, 2)))
                    (activity.notesViewModelLazy.value as NotesViewModel).loadForBusiness(activity.estimate.businessInfo.businessId)
                        .observe(activity, LiveDataObserver(14, RecentEstimateCallback(activity, recentEstimate, 3)))
                }
            }

            14 -> {
                val openSelectList = value as Boolean
                if (openSelectList) {
                    EstimateViewModel.startNewEstimateActivity(activity.estimateViewModel, SelectItemActivity::class.java)
                } else {
                    EstimateViewModel.startNewEstimateActivity(activity.estimateViewModel, CreateOrEditItemActivity::class.java)
                }
            }

            15 -> {
                val businessTerms = value as List<*>
                // Branches 15 to 18 each bind the business's full list together with a copy of the
                // matching list on the estimate.
                activity.bindTermsConditions(businessTerms, copyList(activity.estimate.termsConditionsList))
            }

            16 -> {
                val businessPaymentMethods = value as List<*>
                activity.bindPaymentMethods(businessPaymentMethods, copyList(activity.estimate.paymentMethodList))
            }

            17 -> {
                val businessTaxes = value as List<*>
                activity.bindTaxes(businessTaxes, copyList(activity.estimate.taxList))
            }

            18 -> {
                val businessNotes = value as List<*>
                // A null note list on the estimate is bound as an empty copy.
                activity.bindNotes(businessNotes, copyList(activity.estimate.noteList ?: emptyList()))
            }

            19 -> {
                val currencyInfo = value as CurrencyInfo
                // Branch 19 builds a new currency info from the current one and the chosen one
                // with copyCountryCodeAndSymbol. It stores the result on the business info, then
                // calls updateCurrency.
                activity.estimate.businessInfo.currencyInfo =
                    activity.estimate.businessInfo.currencyInfo.copyCountryCodeAndSymbol(currencyInfo)
                activity.updateCurrency()
            }

            else -> {
                // The default branch handles id 20 and any id above 19. It stores the current
                // estimate through EstimateStoreTask on the estimate view model's scope, then runs
                // EstimateActivityAction with id 1.
                val estimateViewModel = activity.estimateViewModel
                val estimate = activity.estimate
                val storeResult = ResultLiveData<Any?>()
                launchCoroutine(
                    viewModelScopeOf(estimateViewModel), null, null,
                    EstimateStoreTask(storeResult, estimateViewModel, estimate, null), 3)
                val action = EstimateActivityAction(activity, 1)
                val copyCallback = action
                val languageList = activity.taxes
                // With business taxes to write back, the callback waits for updateAll to report back; with
                // an empty list it runs at once.
                if (!languageList.isEmpty()) {
                    (activity.itemsViewModelLazy.value as ItemsViewModel).updateAll(languageList)
                        .observe(activity, LiveDataObserver(14, { _: Any? -> copyCallback.run() }))
                } else {
                    copyCallback.run()
                }
            }
        }
        return Unit
    }
}

// The lists the editor binds are copies, so binding never clears the list it reads from.
private fun <T> copyList(list: List<T>): ArrayList<T> = ArrayList(list)

// The business's taxes are written back (their rates and names as last chosen); the event gets
// the number of rows written.
private fun ItemsViewModel.updateAll(taxes: List<*>): ResultLiveData<Any?> {
    // The event is created and returned before the coroutine runs, so callers observe it and
    // receive the count later.
    val result = ResultLiveData<Any?>()
    viewModelScope.launch {
        var count = 0
        // Updates run one after another in list order, and an element that is not a Tax throws
        // inside the coroutine. For example, three taxes that each update one row give a count of
        // 3.
        for (tax in taxes) count += repository.update(tax as Tax)
        // The count is posted once, after the last update.
        result.post(count)
    }
    return result
}
