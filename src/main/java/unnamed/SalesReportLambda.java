/*
 * Runs one of three computations over the invoices held in source.element, as a coroutine body.
 * Label 0 groups the invoices by client name into SalesDataItem rows. Label 1 returns the plain
 * BigDecimal sum of totals. Label 2 returns that sum paired with the invoice count. invoke always
 * builds a fresh instance through l, with the same label and source, and runs its o with Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.Unit;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.report.SalesDataItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

/**
 * One coroutine body with three computations over the invoice list in source.element, chosen by label.
 */
public final class SalesReportLambda extends yx2 implements Function2<Object, Object, Object> {
    public final int label;
    public final Ref.ObjectRef source;

    public SalesReportLambda(Ref.ObjectRef holder, Continuation continuation, int i) {
        super(2, continuation);
        this.label = i;
        this.source = holder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        kotlin.Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // All three branches are identical: the label travels into the copy that l makes, and o
        // switches on it.
        switch (this.label) {
            case 0:
                return ((SalesReportLambda) l(continuation, coroutineScope)).o(unit);
            case 1:
                return ((SalesReportLambda) l(continuation, coroutineScope)).o(unit);
            default:
                return ((SalesReportLambda) l(continuation, coroutineScope)).o(unit);
        }
    }

    @Override
    public final Continuation l(Continuation continuation, Object obj) {
        switch (this.label) {
            case 0:
                return new SalesReportLambda(this.source, continuation, 0);
            case 1:
                return new SalesReportLambda(this.source, continuation, 1);
            default:
                return new SalesReportLambda(this.source, continuation, 2);
        }
    }

    @Override
    public final Object o(Object obj) {
        Map linkedHashMap;
        switch (this.label) {
            case 0:
                gv3.t(obj);
                ArrayList<Invoice> list = (ArrayList) this.source.element;
                // LinkedHashMap keeps clients in the order their first invoice appears, so the
                // output rows follow input order. Invoices with equal client names, null included,
                // share one group.
                linkedHashMap = new LinkedHashMap();
                for (Invoice invoice : list) {
                    String clientName = invoice.getClientInfo().getClientName();
                    Object obj2 = linkedHashMap.get(clientName);
                    if (obj2 == null) {
                        obj2 = new ArrayList();
                        linkedHashMap.put(clientName, obj2);
                    }
                    ((List) obj2).add(invoice);
                }
                ArrayList arrayList = new ArrayList(linkedHashMap.size());
                for (Map.Entry entry : (Iterable<Map.Entry>) linkedHashMap.entrySet()) {
                    String str = (String) entry.getKey();
                    List list2 = (List) entry.getValue();
                    // Example: two invoices for one client with totals 100.50 and 49.50 give a row
                    // with that name, count 2.0 and amount 150.0. The count is a float, and the
                    // sum becomes a double only at the end.
                    float size = (float) list2.size();
                    BigDecimal valueOf = BigDecimal.valueOf(0L);
                    Iterator it = list2.iterator();
                    while (it.hasNext()) {
                        // BigDecimal.add throws NullPointerException if any invoice has a null
                        // total, which stops the whole computation; the same holds in the other
                        // two branches.
                        valueOf = valueOf.add(((Invoice) it.next()).getTotalAmount());
                    }
                    arrayList.add(new SalesDataItem(str, size, valueOf.doubleValue()));
                }
                return arrayList;
            case 1:
                gv3.t(obj);
                ArrayList<Invoice> list3 = (ArrayList) this.source.element;
                BigDecimal valueOf2 = BigDecimal.valueOf(0L);
                for (Invoice invoice2 : list3) {
                    valueOf2 = valueOf2.add(invoice2.getTotalAmount());
                }
                return valueOf2;
            default:
                gv3.t(obj);
                ArrayList<Invoice> list4 = (ArrayList) this.source.element;
                BigDecimal valueOf3 = BigDecimal.valueOf(0L);
                for (Invoice invoice3 : list4) {
                    valueOf3 = valueOf3.add(invoice3.getTotalAmount());
                }
                // For an empty list this returns the pair (0, 0).
                return new Pair(valueOf3, Integer.valueOf(list4.size()));
        }
    }
}
