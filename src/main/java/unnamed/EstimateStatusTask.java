package unnamed;

import com.galvenix.invoiceapp.data.models.document.Estimate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The estimates tab's follow-up once a row's new status is saved (kind 1, StatusUpdateTask's
 * estimate kind): the tab reads its list again, so under a status filter a row whose status no
 * longer matches leaves the list, and under All it shows its new status.
 */
public final class EstimateStatusTask implements Function1 {
    public final EstimatesFragment fragment;
    public final EstimateAdapter adapter;
    public final int position;
    public final Estimate.EstimateStatus status;
    public final Estimate estimate;
    public final int kind;

    public EstimateStatusTask(EstimatesFragment fragment, EstimateAdapter adapter, int position, Estimate.EstimateStatus status, Estimate estimate, int kind) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.position = position;
        this.status = status;
        this.estimate = estimate;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object savedId) {
        fragment.loadBusinessData();
        return Unit.INSTANCE;
    }
}
