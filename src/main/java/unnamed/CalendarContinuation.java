package unnamed;

import java.util.Calendar;

public final class CalendarContinuation extends Continuation2
{
    public long millis;
    public Calendar calendar;
    public Object result;
    public int label;
    public final SummaryViewModel owner;
    
    public CalendarContinuation(final SummaryViewModel owner, final Continuation2 continuation2) {
        super(continuation2);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadInvoiceTotals(0L, null, this);
    }
}
