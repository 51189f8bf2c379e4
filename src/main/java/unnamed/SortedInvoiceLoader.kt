/*
 * Each instance is one run of a suspend block that loads a list and hands it to listener.g. The
 * branches of o differ only in the view model cast, the sort option type and the load task built
 * from page, since, sortOption and filter. That task is passed to hn3.y with xg0.p, and whatever
 * comes back is published. invoke makes a fresh copy through l and runs o on it starting from
 * label 0.
 */
package unnamed

import com.galvenix.invoiceapp.data.models.document.EstimateSortOption
import com.galvenix.invoiceapp.data.models.document.InvoiceSortOption
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNoteSortOption
import com.galvenix.invoiceapp.data.models.others.InvoiceFilter
import unnamed.AnyMutableLiveData as b02

/** Loads a sorted, filtered page of delivery notes (kind 0), estimates (kind 1) or invoices (kind 2) and publishes it. */
class SortedInvoiceLoader : yx2, Function2<Any?, Any?, Any?> {
    /**
     * Set to 0 before the load starts and to 1 once the task has been handed to hn3.y; o copies it
     * into a local named coroutineSuspended before branching.
     */
    var label: Int = 0
    val kind: Int
    val listener: b02
    val page: Int
    /**
     * Typed t8 here but cast to the kind's view model in both l and o, so it must match kind or
     * the first call throws ClassCastException.
     */
    val source: t8
    val since: Long
    /**
     * Must be the sort option enum that matches kind, for the same reason as source.
     */
    val sortOption: Enum<*>
    /**
     * All kinds share this type, so it is passed on without a cast.
     */
    val filter: InvoiceFilter

    constructor(
        listener: b02,
        page: Int,
        source: t8,
        since: Long,
        sortOption: Enum<*>,
        filter: InvoiceFilter,
        completion: n50?,
        kind: Int,
    ) : super(2, completion) {
        this.kind = kind
        this.listener = listener
        this.page = page
        this.source = source
        this.since = since
        this.sortOption = sortOption
        this.filter = filter
    }

    /**
     * p1 is ignored by l, and the new instance starts at label 0, so every call begins a fresh
     * load.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (l(p2 as n50?, p1) as SortedInvoiceLoader).o(Unit)

    /**
     * Any kind other than 0 and 1 is rebuilt as kind 2, matching the else branch of o.
     */
    override fun l(completion: n50?, value: Any?): n50 =
        when (kind) {
            0 -> SortedInvoiceLoader(
                listener,
                page,
                source as DeliveryNoteViewModel,
                since,
                sortOption as DeliveryNoteSortOption,
                filter,
                completion,
                0,
            )
            1 -> SortedInvoiceLoader(
                listener,
                page,
                source as EstimateViewModel,
                since,
                sortOption as EstimateSortOption,
                filter,
                completion,
                1,
            )
            else -> SortedInvoiceLoader(
                listener,
                page,
                source as InvoiceListViewModel,
                since,
                sortOption as InvoiceSortOption,
                filter,
                completion,
                2,
            )
        }

    override fun o(result: Any?): Any? {
        when (kind) {
            0 -> {
                val coroutineSuspended = label
                val result2: Any? = when (coroutineSuspended) {
                    0 -> {
                        gv3.t(result)
                        label = 1
                        // If hn3.y returns without suspending, its value is published in this same
                        // call; otherwise the resume at label 1 receives it as result.
                        val current = hn3.y(
                            xg0.p,
                            DeliveryNoteLoad(
                                page,
                                source as DeliveryNoteViewModel,
                                since,
                                sortOption as DeliveryNoteSortOption,
                                filter,
                                null,
                            ),
                            this,
                        )
                        if (current == m60.COROUTINE_SUSPENDED) return m60.COROUTINE_SUSPENDED
                        current
                    }
                    1 -> {
                        gv3.t(result)
                        // On resume the loaded value arrives as result and is published exactly as
                        // on the non-suspending path.
                        result
                    }
                    else -> {
                        ErrorLog.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The nullable cast lets a null load result reach the listener as null, while a
                // non-list value throws ClassCastException.
                listener.g(result2 as List<*>?)
                return Unit
            }
            1 -> {
                val coroutineSuspended = label
                val result2: Any? = when (coroutineSuspended) {
                    0 -> {
                        gv3.t(result)
                        label = 1
                        // The same sequence as kind 0, with the estimate types and EstimateLoad.
                        val current = hn3.y(
                            xg0.p,
                            EstimateLoad(
                                page,
                                source as EstimateViewModel,
                                since,
                                sortOption as EstimateSortOption,
                                filter,
                                null,
                            ),
                            this,
                        )
                        if (current == m60.COROUTINE_SUSPENDED) return m60.COROUTINE_SUSPENDED
                        current
                    }
                    1 -> {
                        gv3.t(result)
                        result
                    }
                    else -> {
                        ErrorLog.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                listener.g(result2 as List<*>?)
                return Unit
            }
            else -> {
                val coroutineSuspended = label
                val result2: Any? = when (coroutineSuspended) {
                    0 -> {
                        gv3.t(result)
                        label = 1
                        // The same sequence again, with the invoice types and InvoiceLoad.
                        val current = hn3.y(
                            xg0.p,
                            InvoiceLoad(
                                page,
                                source as InvoiceListViewModel,
                                since,
                                sortOption as InvoiceSortOption,
                                filter,
                                null,
                            ),
                            this,
                        )
                        if (current == m60.COROUTINE_SUSPENDED) return m60.COROUTINE_SUSPENDED
                        current
                    }
                    1 -> {
                        gv3.t(result)
                        result
                    }
                    else -> {
                        ErrorLog.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                listener.g(result2 as List<*>?)
                return Unit
            }
        }
    }
}
