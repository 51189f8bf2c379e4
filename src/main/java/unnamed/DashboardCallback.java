package unnamed;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.others.DashboardFilter;
import com.galvenix.invoiceapp.ui.dashboard.DashboardActivity;

import java.util.ArrayList;

public final class DashboardCallback implements kotlin.jvm.functions.Function0<Object> {
    public final int type;
    public final DashboardActivity activity;
    public final Business business;

    public DashboardCallback(DashboardActivity activity, Business business, int i) {
        this.type = i;
        this.activity = activity;
        this.business = business;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        kotlin.Unit unit = UnitValue.INSTANCE;

        switch (i) {
            case 0: {
                int filterIndex = DashboardActivity.DEFAULT_FILTER_INDEX;
                DashboardActivity activity = this.activity;
                Business business2 = this.business;

                DashboardCallback dashboardCallback = new DashboardCallback(activity, business2, 1);
                String currencyCode = business2.getCurrencyInfo().getCurrencyCode();

                SummaryViewModel summaryViewModel = activity.getDashboardViewModel();
                long businessId = business2.getBusinessId();
                currencyCode.getClass();
                LiveEvent result = new LiveEvent();
                kotlinx.coroutines.CoroutineScope scope = ViewModelScopes.getViewModelScope(summaryViewModel);
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                CoroutineLauncher.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), null, new CurrencyListTask(summaryViewModel, businessId, result, currencyCode, null), 2);

                TemplateActionHandler handler = new TemplateActionHandler(activity, currencyCode, dashboardCallback, business2, 4);
                result.observe(activity, new Observer2(25, handler));

                return unit;
            }

            default: {
                int filterIndex = DashboardActivity.DEFAULT_FILTER_INDEX;
                Business business = this.business;
                String currency = business.getCurrencyInfo().getCurrencyCode();
                DashboardActivity activity = this.activity;

                CurrencyInfo findCurrency = activity.findCurrency(currency);
                if (findCurrency != null) {
                    findCurrency.updateFormatForCurrencyAndDate(business.getCurrencyInfo());
                    String[] stringArray = activity.getResources().getStringArray(com.galvenix.invoiceapp.invoicemaker.billingapp.R.array.report_days);
                    stringArray.getClass();
                    ArrayList months = new ArrayList(java.util.Arrays.asList(stringArray));
                    months.add(0, activity.getString(com.galvenix.invoiceapp.invoicemaker.billingapp.R.string.text_all_time));

                    Object[] spinnerItems = months.toArray(new String[0]);
                    String[] objArray = (String[]) spinnerItems;

                    if (objArray.length != 0) {

                        ExpensesBinding binding = activity.binding;
                        if (binding == null) {
                            RuntimeHelpers.throwUninitializedProperty("binding");
                            throw null;
                        }
                        binding.periodView.setSimpleItems(objArray);

                        ExpensesBinding expensesBinding = activity.binding;
                        if (expensesBinding == null) {
                            RuntimeHelpers.throwUninitializedProperty("binding");
                            throw null;
                        }
                        expensesBinding.periodView.setText(objArray[0], false);

                        ExpensesBinding expensesBinding2 = activity.binding;
                        if (expensesBinding2 == null) {
                            RuntimeHelpers.throwUninitializedProperty("binding");
                            throw null;
                        }
                        activity.selectedCurrency = expensesBinding2.periodView.getText().toString();

                        ExpensesBinding binding1 = activity.binding;
                        if (binding1 == null) {
                            RuntimeHelpers.throwUninitializedProperty("binding");
                            throw null;
                        }

                        binding1.periodView.setOnItemClickListener(new DateRangeClickListener(objArray, activity, business, findCurrency, 1));

                        activity.applyFilter(new DashboardFilter(findCurrency.getCurrencyCode(), null, null, findCurrency), business.getBusinessId());
                    }
                }

                return unit;
            }
        }
    }
}
