/*
 * Computes, as a coroutine body, the net outstanding amount and the count of overdue invoices,
 * from an invoice list and a reference calendar. invoke follows the Kotlin suspend-lambda
 * protocol: it builds a fresh instance bound to the completion continuation and runs invokeSuspend
 * on it. invokeSuspend filters the invoices, sums totals and advances, and returns a DataPair of
 * the difference and the count. Both branches of create build the same computation and differ only
 * in the kind they carry.
 */
package unnamed;

import com.galvenix.invoiceapp.data.models.document.Invoice;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class OverdueInvoiceTotals extends CoroutineLambda implements SuspendFunction2 {
   public final int kind;

   public final List invoices;

   public final Calendar now;

   public OverdueInvoiceTotals(List invoices, Calendar now, Continuation continuation, int kind) {
      super(2, continuation);
      this.kind = kind;
      this.invoices = invoices;
      this.now = now;
   }

   @Override
   public final Continuation create(Continuation continuation, Object scope) {
      switch (this.kind) {
         case 0:
            return (Continuation)(new OverdueInvoiceTotals(this.invoices, this.now, continuation, 0));
         default:
            return (Continuation)(new OverdueInvoiceTotals(this.invoices, this.now, continuation, 1));
      }
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope)scope;
      Continuation continuation = (Continuation)completion;
      return ((OverdueInvoiceTotals)this.create(continuation, coroutineScope)).invokeSuspend(UnitValue.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Calendar now = this.now;
      // Rethrows if the resumed result holds a failure, before any work is done.
      ResultUtils.throwOnFailure(result);
      ArrayList overdue = new ArrayList();
      for (Object element : this.invoices) {
         Invoice invoice = (Invoice)element;
         // Overdue needs a positive due date, and daysBetween from now to that date must be
         // negative; a zero or negative due date is skipped.
         if (invoice.getInvoiceDetail().getDueDate() > 0L && DateUtils.daysBetween(now, invoice.getInvoiceDetail().getDueDate()) < 0L) {
            overdue.add(invoice);
         }
      }

      BigDecimal total = BigDecimal.valueOf(0L);
      total.getClass();
      Iterator totalIterator = overdue.iterator();

      while (totalIterator.hasNext()) {
         total = total.add(((Invoice)totalIterator.next()).getTotalAmount());
         total.getClass();
      }

      // Each sum is rounded half up to two decimals before subtracting, e.g. total 10.005 becomes
      // 10.01 and advance 2.004 becomes 2.00, giving 8.01.
      total = total.setScale(2, RoundingMode.HALF_UP);
      BigDecimal advance = BigDecimal.valueOf(0L);
      advance.getClass();
      Iterator advanceIterator = overdue.iterator();

      while (advanceIterator.hasNext()) {
         BigDecimal advanceAmount = ((Invoice)advanceIterator.next()).getTotalAdvanceAmount();
         // A missing advance counts as zero, so the sum does not fail on it.
         if (advanceAmount == null) {
            advanceAmount = BigDecimal.ZERO;
         }

         advanceAmount.getClass();
         advance = advance.add(advanceAmount);
         advance.getClass();
      }

      advance = advance.setScale(2, RoundingMode.HALF_UP);
      total.getClass();
      advance.getClass();
      return new DataPair(total.subtract(advance), Integer.valueOf(overdue.size()));
   }
}
