/*
 * Keeps the state of SummaryViewModel.computeSummary across suspensions: its cursor, filter,
 * amounts, counts and the last resumed value, so computeSummary can continue when invokeSuspend
 * calls it again.
 */
package unnamed;

import com.galvenix.invoiceapp.data.models.others.DashboardFilter;

import java.math.BigDecimal;

/**
 * Continuation state for {@link SummaryViewModel#computeSummary}.
 */
public final class SuspendStateMachine
        extends Continuation2 {

    public int cursor;
    public long chasedFrom;
    public DashboardFilter originFilter;

    public BigDecimal localizedTax;
    public BigDecimal localizedSubtotal;
    public BigDecimal localizedTotal;
    public Object suspendOutcome;

    public int remainingCount;
    public int processedCount;

    public final SummaryViewModel owner;

    public SuspendStateMachine(SummaryViewModel receiver, Continuation2 cont) {
        super(cont);
        this.owner = receiver;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.suspendOutcome = value;
        // Setting the sign bit on cursor marks this call as a resumption carrying value as its
        // result.
        this.cursor |= Integer.MIN_VALUE;
        return SummaryViewModel.computeSummary(this.owner, 0L, null, this);
    }
}
