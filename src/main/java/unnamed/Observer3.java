package unnamed;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.document.Signature;
import com.galvenix.invoiceapp.data.models.others.DashboardFilter;
import com.galvenix.invoiceapp.ui.backup.BackupAndRestoreActivity;
import com.galvenix.invoiceapp.ui.clients.ClientDashboardActivity;
import com.galvenix.invoiceapp.ui.document.estimates.CreateOrEditEstimateActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives one observed value for a screen, chosen by kind:
 * 11 the backup screen's sign-in result (a signed-in account lets the waiting action run),
 * 17 the client dashboard's currency (the first of its list, or the one picked): the dashboard is
 * loaded in that currency (the first time over the whole time, with the period dropdown set up), 18 the client dashboard's settings, handed on to its handler,
 * 29 the estimate editor's signatures, of which the one picked on the signatures screen (by id) is
 * bound to the estimate.
 * The archive tabs' filter and sort items (CaseDispatcher 2, 4, 6, 8): kinds 1, 3, 7 and 8 receive
 * the business's documents (the first of each client) and open the filter over them (delivery
 * notes, archived estimates, archived expenses, archived invoices); kinds 2, 4, 5 and 9 receive the
 * index picked in the sort dialog, store that sort option and read the list again.
 */
public final class Observer3 implements Function1<Object, Object> {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public Observer3(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object value) {
        switch (this.kind) {
            case 11: {
                BackupAndRestoreActivity activity = (BackupAndRestoreActivity) this.owner;
                if (value != null && !activity.isFinishing()) {
                    ((Provider2) this.payload).invoke();
                }
                break;
            }
            case 17: {
                ClientDashboardActivity activity = (ClientDashboardActivity) this.owner;
                Business business = (Business) this.payload;
                // The codes are looked up in the app's currencies; the business's own currency is
                // always one of them.
                if (activity.currencies.isEmpty()) {
                    activity.currencies.addAll(new CurrencyRepository(activity).getCurrencyList());
                    if (activity.findCurrencyByCode(business.getCurrencyInfo().getCurrencyCode()) == null) {
                        activity.currencies.add(business.getCurrencyInfo());
                    }
                }
                CurrencyInfo currency = value == null ? null : activity.findCurrencyByCode((String) value);
                if (currency == null) {
                    break;
                }
                currency.updateFormatForCurrencyAndDate(business.getCurrencyInfo());
                DashboardFilter filter = activity.dashboardFilter;
                if (filter != null) {
                    filter.setCurrencyCode(currency.getCurrencyCode());
                    filter.setCurrencyInfo(currency);
                    activity.loadDashboard(filter, business.getBusinessId());
                    break;
                }
                // The first load: the period dropdown ("All time", then the report ranges, the
                // last a custom range) and the whole time in this currency.
                java.util.ArrayList<String> ranges = new java.util.ArrayList<>(java.util.Arrays.asList(
                        activity.getResources().getStringArray(com.galvenix.invoiceapp.invoicemaker.billingapp.R.array.report_days)));
                ranges.add(0, activity.getString(com.galvenix.invoiceapp.invoicemaker.billingapp.R.string.text_all_time));
                String[] options = ranges.toArray(new String[0]);
                activity.binding.tvDashboardDays.setSimpleItems(options);
                activity.binding.tvDashboardDays.setText(options[0], false);
                activity.selectedCurrencyCode = options[0];
                activity.binding.tvDashboardDays.setOnItemClickListener(new DateRangeClickListener(options, activity, business, currency, 0));
                activity.loadDashboard(new DashboardFilter(currency.getCurrencyCode(), null, null, currency), business.getBusinessId());
                break;
            }
            case 18: {
                ClientDashboardActivity activity = (ClientDashboardActivity) this.owner;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    ((Function1<Object, Object>) this.payload).invoke(value);
                }
                break;
            }
            case 29: {
                CreateOrEditEstimateActivity activity = (CreateOrEditEstimateActivity) this.owner;
                Long signatureId = (Long) this.payload;
                Signature picked = null;
                if (value != null && signatureId != null) {
                    for (Object item : (List<Object>) value) {
                        Signature signature = (Signature) item;
                        if (signature.getSignatureId() == signatureId.longValue()) {
                            picked = signature;
                            break;
                        }
                    }
                }
                activity.bindSignature(picked);
                break;
            }
            case 1: {
                ArchiveDlNotesFragment fragment = (ArchiveDlNotesFragment) this.owner;
                Business business = (Business) this.payload;
                List<String> clients = new java.util.ArrayList<>();
                for (Object note : (List<Object>) value) {
                    clients.add(((com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote) note).getClientInfo().getClientName());
                }
                new ExportTask(fragment.requireActivity(), fragment.getInvoiceFilter(), business.getCurrencyInfo(), clients,
                        new java.util.ArrayList<>(new CurrencyRepository(fragment.requireContext()).getCurrencyList()),
                        null, com.galvenix.invoiceapp.data.models.commons.DocType.DELIVERY_NOTE, new ArchivedEstimatesCallback(fragment, 1)).execute();
                break;
            }
            case 3:
                new ActionDispatcher(this.owner, this.payload, value, 1)
                        .invoke(new java.util.ArrayList<>(new CurrencyRepository(((androidx.fragment.app.Fragment) this.owner).requireContext()).getCurrencyList()));
                break;
            case 7:
                new ActionDispatcher(this.owner, this.payload, value, 3).invoke(value);
                break;
            case 8:
                new ActionDispatcher(this.owner, this.payload, value, 5)
                        .invoke(new java.util.ArrayList<>(new CurrencyRepository(((androidx.fragment.app.Fragment) this.owner).requireContext()).getCurrencyList()));
                break;
            case 2: {
                ArchiveDlNotesFragment fragment = (ArchiveDlNotesFragment) this.owner;
                fragment.setSortOption((com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNoteSortOption) picked(value));
                fragment.observeArchiveState();
                break;
            }
            case 4: {
                ArchiveEstimatesFragment fragment = (ArchiveEstimatesFragment) this.owner;
                fragment.setSortOption((com.galvenix.invoiceapp.data.models.document.EstimateSortOption) picked(value));
                fragment.observeArchive();
                break;
            }
            case 5: {
                ArchiveExpensesFragment fragment = (ArchiveExpensesFragment) this.owner;
                fragment.sortOption = (com.galvenix.invoiceapp.data.models.expensedata.ExpenseSortOption) picked(value);
                fragment.observeData();
                break;
            }
            case 9: {
                InvoicesFragment fragment = (InvoicesFragment) this.owner;
                fragment.setSortOption((com.galvenix.invoiceapp.data.models.document.InvoiceSortOption) picked(value));
                fragment.observeInvoices();
                break;
            }
            default:
                throw new IllegalStateException("Observer3 kind " + this.kind);
        }
        return Unit.INSTANCE;
    }

    /** The sort option of the pair at the index picked in the sort dialog (payload: the pairs). */
    private Object picked(Object index) {
        return ((DataPair) ((List) this.payload).get(((Integer) index).intValue())).first;
    }
}
