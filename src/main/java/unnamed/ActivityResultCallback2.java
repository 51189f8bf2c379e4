package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.galvenix.invoiceapp.data.models.clientitem.Client;
import com.galvenix.invoiceapp.ui.clients.ClientDashboardActivity;
import com.galvenix.invoiceapp.ui.expense.item.ExpenseItemActivity;
import com.galvenix.invoiceapp.ui.expense.item.SelectExpenseItemActivity;
import com.galvenix.invoiceapp.ui.report.SalesReportActivity;

/**
 * The results of the screens a list screen starts; kind names the screen that registered it.
 * 15: the expense item list reloads its items once the item editor closes. 26: the expense item
 * pick list hands an item that came back to the expense being edited and closes; with none it
 * reloads its items (the editor may have stored a new one). 25 and 27: the client and item pick
 * lists hand the client or item that their new-client or new-item form saved on to the document
 * being edited and close. 4: the client dashboard shows the client that its client editor saved.
 * 5 and 18: the clients and items tabs load their lists again once a screen they opened closes.
 * 24: the sales report, back from the upgrade screen, shows its locks as the subscription now says
 * and loads its report again.
 */
public final class ActivityResultCallback2 implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object owner;

    public ActivityResultCallback2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (kind) {
            case 15:
                ((ExpenseItemActivity) owner).observeExpenseItems();
                break;
            case 5:
                new ClientSelectionCallback((ClientsListFragment) owner, 0).invoke(null);
                break;
            case 18:
                new ItemSelectionCallback((ItemsFragment) owner, 2).invoke(null);
                break;
            case 26: {
                SelectExpenseItemActivity activity = (SelectExpenseItemActivity) owner;
                if (result.getResultCode() == android.app.Activity.RESULT_OK && result.getData() != null) {
                    activity.setResult(android.app.Activity.RESULT_OK, result.getData());
                    activity.finish();
                } else {
                    LiveEvent items = ((ExpenseItemViewModel) activity.expenseViewModel.getValue()).getExpenseItems(activity.business.getBusinessId());
                    items.observe(activity, new ActionObserver(19, new SelectExpenseItemCallback(activity, 2)));
                }
                break;
            }
            case 25:
            case 27: {
                android.app.Activity activity = (android.app.Activity) owner;
                if (result.getResultCode() == android.app.Activity.RESULT_OK && result.getData() != null) {
                    activity.setResult(android.app.Activity.RESULT_OK, result.getData());
                    activity.finish();
                }
                break;
            }
            case 24: {
                SalesReportActivity activity = (SalesReportActivity) owner;
                activity.updateChartVisibility();
                activity.applyFilter(activity.reportFilter);
                break;
            }
            case 4:
                if (result.getData() != null) {
                    new DashboardEventHandler((ClientDashboardActivity) owner, 1).invoke(CommonUtils.getParcelableFromIntent(result.getData(), "client", Client.class));
                }
                break;
            default:
                break;
        }
    }
}
