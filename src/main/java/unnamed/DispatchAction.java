/*
 * Runs one of many unrelated UI and data actions from get(), chosen by kind, and returns Unit
 * (kind 3 returns a name map). The branches close an invoice screen, handle invoice-list menu
 * clicks, confirm archiving or restoring, show PDF-export dialogs and start sales report loads,
 * whose results come back through LiveEvent observers. Other branches build a JSON
 * alternative-name index or unregister a shared network callback. The receiver and argument are
 * fixed at construction, so every get() call repeats the same action on the same objects.
 */
package unnamed;

import kotlin.Unit;
import android.content.Context;
import android.net.ConnectivityManager;
import android.text.Html;
import android.text.Spanned;
import android.view.MenuItem;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.commons.DataFormat;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.document.InvoiceSortOption;
import com.galvenix.invoiceapp.data.models.others.InvoiceFilter;
import com.galvenix.invoiceapp.data.models.others.ReportFilter;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.backup.RestoreBackupListActivity;
import com.galvenix.invoiceapp.ui.document.invoices.InvoiceDetailActivity;
import com.galvenix.invoiceapp.ui.report.SalesByClientsActivity;
import com.galvenix.invoiceapp.ui.report.SalesByItemsActivity;
import com.galvenix.invoiceapp.ui.report.SalesByTimeActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;


public final class DispatchAction implements Provider2 {
    /**
     * Values 0 to 10 select a named branch; any other value takes the network-callback branch.
     */
    public final int kind;
    /**
     * Receiver and argument are untyped, and each branch casts them to its own types, so a pairing
     * that does not match kind throws ClassCastException.
     */
    public final Object receiver;
    public final Object argument;

    public DispatchAction(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                InvoiceDetailActivity activity = (InvoiceDetailActivity) this.receiver;
                LoadingDialog progressDialog = (LoadingDialog) this.argument;
                // Sets -1 (Activity.RESULT_OK) before finishing, so the caller receives success.
                // The progress dialog is dismissed before finish() tears down the screen.
                activity.setResult(-1);
                progressDialog.dismissDialog();
                activity.finish();
                return Unit.INSTANCE;
            }
            case 1: {
                MenuItem item = (MenuItem) this.receiver;
                InvoiceTemplateController controller = (InvoiceTemplateController) this.argument;
                InvoiceFilter invoiceFilter = controller.invoiceFilter;
                int id = item.getItemId();
                // Filter item: an active filter is cleared, the menu icon is updated and the list
                // reloads. Otherwise this business's invoices are loaded and handed to a
                // BusinessFilterCallback.
                if (id == R.id.action_filter) {
                    if (invoiceFilter.getFilterOn()) {
                        invoiceFilter.clearFilter();
                        MenuItem it = controller.filterMenuItem;
                        if (it != null) {
                            // The state is read again after clearFilter, so the icon shows
                            // whatever state clearing left.
                            if (invoiceFilter.getFilterOn()) {
                                it.setIcon(R.drawable.ic_filter_on);
                            } else {
                                it.setIcon(R.drawable.ic_filter_off);
                            }
                        }
                        controller.reloadInvoices();
                    } else {
                        Business business = controller.business;
                        // With no business loaded, tapping the filter while it is off does
                        // nothing.
                        if (business != null) {
                            InvoiceListViewModel viewModel = controller.getListViewModel();
                            long businessId = business.getBusinessId();
                            
                            // The coroutine runs in the view model's scope and posts to result,
                            // which is observed with the controller's lifecycle owner.
                            LiveEvent result = new LiveEvent();
                            CoroutineLauncher.launch(ViewModelScopes.viewModelScope(viewModel), null, null, new InvoiceLoadCoroutine(result, viewModel, businessId, null, 3), 3);
                            androidx.lifecycle.LifecycleOwner owner = controller.getLifecycleHost();
                            
                            BusinessFilterCallback observerHelper = new BusinessFilterCallback(controller, business, 1);
                            
                            result.observe(owner, new ActionConsumer(5, observerHelper));
                        }
                    }
                } else if (id == R.id.action_sort) {
                    InvoiceSortOption.Companion companion = InvoiceSortOption.Companion;
                    Iterable dataPairs = companion.getDataPairs(controller.requireContext());
                    
                    DataFormat format = companion.getSelectedData(controller.requireContext(), controller.sortOption);
                    Context here = controller.requireContext();
                    
                    ArrayList listDataFormat = new ArrayList(CollectionSizes.sizeOrDefault(dataPairs, 10));
                    for (DataPair pair : (Iterable<DataPair>) dataPairs) {
                        listDataFormat.add((DataFormat) pair.second);
                    }
                    
                    ActionDispatcher2 callback = new ActionDispatcher2(15, controller, dataPairs);
                    new DataFormatPickerDialog(here, listDataFormat, format, R.string.text_invoice_sort, false, callback)
                    .show();
                }
                // Menu ids other than filter and sort fall through to here and still return Unit.
                return Unit.INSTANCE;
            }
            case 2: {
                InvoiceTemplateController controller = (InvoiceTemplateController) this.receiver;
                Invoice invoiceModel = (Invoice) this.argument;
                // Builds the bold, quoted button hint from two localized strings joined by a right
                // arrow. If they read More and Archived, this gives <b>'More→Archived'</b>.
                String btn = "<b>'" + controller.getString(R.string.text_more) + "\u2192"
                        + controller.getString(R.string.text_archived) + "'</b>";
                String successMsg = controller.getFormattedString(R.string.text_archived_success_inv_msg,
                        new Object[] { invoiceModel.getInvoiceDetail().getNumber() });
                androidx.fragment.app.FragmentActivity hostActivity = controller.requireHostActivity();
                String message = controller.getString(R.string.text_archive_invoice_msg);
                Object[] formatArgs = new Object[2];
                // The message format takes two arguments: the bold, quoted invoice number and the
                // button hint. formatHtml renders the filled HTML as a Spanned.
                formatArgs[0] = "<b>'" + invoiceModel.getInvoiceDetail().getNumber() + "'</b>";
                formatArgs[1] = btn;
                Spanned spanned = LocaleUtils.formatHtml(message, formatArgs);
                // The success message, filled with the same invoice number, goes to the dialog
                // together with the confirmation text.
                ArchiveConfirmDialog dialog = new ArchiveConfirmDialog(controller, invoiceModel, successMsg, hostActivity, spanned);
                dialog.show();
                return Unit.INSTANCE;
            }
            case 3: {
                ElementDescriptor descriptor = (ElementDescriptor) this.receiver;
                JsonCodec json = (JsonCodec) this.argument;
                // Maps each alternative JSON name to the index of the element that declares it.
                // LinkedHashMap keeps the declaration order.
                Map lookup = new LinkedHashMap();
                // The getClass() result is discarded; the call only throws NullPointerException
                // early when json is null.
                json.getClass();
                int count = descriptor.getElementsCount();
                for (int index = 0; index < count; index++) {
                    Iterable annotations = descriptor.getElementAnnotations(index);
                    ArrayList matches = new ArrayList();
                    for (Object annotation : annotations) {
                        if (annotation instanceof JsonNamesAnnotation) {
                            matches.add(annotation);
                        }
                    }
                    // An element is used only when exactly one of its annotations is a
                    // JsonNamesAnnotation; with zero or several it is skipped.
                    JsonNamesAnnotation jsonNames = (JsonNamesAnnotation) (matches.size() == 1 ? matches.get(0) : null);
                    if (jsonNames != null) {
                        String[] names = jsonNames.names();
                        if (names != null) {
                            for (String name : names) {
                                // The error text says "enum value" for enum descriptors and
                                // "property" for anything else.
                                String type = Intrinsics.b(descriptor.getKind(), DescriptorKinds.ENUM)
                                        ? "enum value"
                                        : "property";
                                // A name may belong to only one element. If element 0 lists id and
                                // element 2 also lists id, lookup already maps id to 0, so a
                                // JsonException naming both elements is thrown. An element that
                                // lists the same name twice also throws, and names itself twice.
                                if (lookup.containsKey(name)) {
                                    int otherIndex = ((Number) lookup.get(name)).intValue();
                                    String errorMsg = "The suggested name '" + name + "' for " + type + " "
                                            + descriptor.getElementName(index)
                                            + " is already one of the names for " + type + " "
                                            + descriptor.getElementName(otherIndex) + " in " + descriptor;
                                    throw new JsonException(errorMsg);
                                }
                                // The index is boxed to Integer, which is why the duplicate check
                                // reads it back through Number.
                                lookup.put(name, index);
                            }
                        }
                    }
                }
                // With no names found, the shared immutable empty map is returned; otherwise the
                // caller gets the mutable LinkedHashMap.
                return lookup.isEmpty() ? java.util.Collections.emptyMap() : lookup;
            }
            case 4: {
                String serviceLabel = (String) this.argument;
                RestoreBackupListActivity activity = (RestoreBackupListActivity) this.receiver;
                int messageRes = R.string.text_confirm_restore_msg;
                String titleE = activity.pendingRestoreName;
                if (titleE == null) {
                    // A null restore name becomes empty, so the bold title is blank instead of the
                    // text null.
                    titleE = "";
                }
                String s = "<b>" + titleE + "</b><br/><br/>" + activity.getString(messageRes);
                // Flag 0 is Html.FROM_HTML_MODE_LEGACY; the <br/> tags put two line breaks between
                // the title and the message.
                Spanned message = Html.fromHtml(s, 0);
                ConfirmActionDialog dialog = new ConfirmActionDialog(activity, serviceLabel, message);
                dialog.show();
                return Unit.INSTANCE;
            }
            case 5: {
                String filePath = (String) this.argument;
                SalesByClientsActivity activity = (SalesByClientsActivity) this.receiver;
                int noValue = SalesByClientsActivity.NO_VALUE;
                String titleFormat = activity.getString(R.string.text_pdf_export_title);
                // Fills the export-title format with the report name. A format of "%s exported"
                // would give "Sales by clients exported".
                String title = String.format(titleFormat, new Object[] { activity.getString(R.string.text_sales_by_clients) });
                // The saved file path goes on its own line after the export message.
                String msg2 = activity.getString(R.string.text_pdf_export_message) + "\n" + filePath;
                MultiTypeHolder h2 = new MultiTypeHolder(activity, title, msg2, true);
                h2.showDialog();
                return Unit.INSTANCE;
            }
            case 6: {
                ReportFilter filter = (ReportFilter) this.argument;
                SalesByClientsActivity activity = (SalesByClientsActivity) this.receiver;
                int exportSuccess = SalesByClientsActivity.NO_VALUE;
                LazyViewModel viewModelLazy = activity.reportViewModel;
                // One filter starts two loads. The event from loadSalesReport goes to callback
                // mode 0, and a SalesReportCoroutine in the view model scope posts to a new event
                // that goes to mode 1. activity.business must be set, or getBusinessId() throws
                // NullPointerException.
                LiveEvent salesEvent = ((ReportViewModel) viewModelLazy.getValue())
                        .loadSalesReport(activity.business.getBusinessId(), filter, activity.isDemoMode);
                SalesByClientsCallback salesCallback = new SalesByClientsCallback(activity, 0);
                salesEvent.observe(activity, new ActionConsumer(14, salesCallback));
                ReportViewModel viewModel = (ReportViewModel) viewModelLazy.getValue();
                long businessId = activity.business.getBusinessId();
                boolean demoData = activity.isDemoMode;
                
                LiveEvent ss = new LiveEvent();
                CoroutineLauncher.launch(ViewModelScopes.viewModelScope(viewModel), null, null, new SalesReportCoroutine(businessId, null, ss, viewModel, filter, false, demoData), 3);
                SalesByClientsCallback cl = new SalesByClientsCallback(activity, 1);
                ss.observe(activity, new ActionConsumer(14, cl));
                return Unit.INSTANCE;
            }
            case 7: {
                String filePath = (String) this.argument;
                SalesByItemsActivity activity = (SalesByItemsActivity) this.receiver;
                int i = SalesByItemsActivity.RESERVED_FLAG;
                String idText = activity.getString(R.string.text_pdf_export_title);
                // Same export dialog as kind 5, titled with the sales-by-items report name.
                String title = String.format(idText, new Object[] { activity.getString(R.string.text_sales_by_items) });
                String failure2 = activity.getString(R.string.text_pdf_export_message) + "\n" + filePath;
                MultiTypeHolder numberOf = new MultiTypeHolder(activity, title, failure2, true);
                numberOf.showDialog();
                return Unit.INSTANCE;
            }
            case 8: {
                ReportFilter filter = (ReportFilter) this.argument;
                SalesByItemsActivity activity = (SalesByItemsActivity) this.receiver;
                int reservedFlag = SalesByItemsActivity.RESERVED_FLAG;
                ReportViewModel reportViewModel = (ReportViewModel) activity.filterViewModel.getValue();
                long businessId = activity.business.getBusinessId();
                boolean isDemo = activity.isDemoMode;
                
                LiveEvent status = new LiveEvent();
                // Only one load runs here: a ReportExportCoroutine posts to status, which
                // SalesByItemsCallback mode 1 observes.
                CoroutineLauncher.launch(ViewModelScopes.viewModelScope(reportViewModel), null, null, new ReportExportCoroutine(businessId, null, status, reportViewModel, filter, isDemo, false), 3);
                SalesByItemsCallback itemsCallback = new SalesByItemsCallback(activity, 1);
                status.observe(activity, new ActionConsumer(15, itemsCallback));
                return Unit.INSTANCE;
            }
            case 9: {
                String filePath = (String) this.argument;
                SalesByTimeActivity activity = (SalesByTimeActivity) this.receiver;
                int i = SalesByTimeActivity.RESERVED_FLAG;
                String pdfTitle = activity.getString(R.string.text_pdf_export_title);
                // Same export dialog as kind 5, titled with the sales-trending report name.
                String titlePdf = String.format(pdfTitle, new Object[] { activity.getString(R.string.text_sales_trending) });
                String subject = activity.getString(R.string.text_pdf_export_message) + "\n" + filePath;
                MultiTypeHolder progress = new MultiTypeHolder(activity, titlePdf, subject, true);
                progress.showDialog();
                return Unit.INSTANCE;
            }
            case 10: {
                ReportFilter filter = (ReportFilter) this.argument;
                SalesByTimeActivity activity = (SalesByTimeActivity) this.receiver;
                int RESERVED_FLAG = SalesByTimeActivity.RESERVED_FLAG;
                DialogBinding filterViewModelVariable = activity.filterViewModel;
                
                ReportViewModel viewModel = (ReportViewModel) filterViewModelVariable.getValue();
                long businessId3 = activity.business.getBusinessId();
                boolean isDemoMode2 = activity.isDemoMode;
                
                // One filter starts three loads. The first continuation posts to
                // collectorLiveEvent3 for callback 0. loadSalesReport feeds callback 1. A second
                // continuation, which also gets the business currency, posts to listLiveEvent3 for
                // ReportFilterCallback.
                LiveEvent collectorLiveEvent3 = new LiveEvent();
                CoroutineLauncher.launch(ViewModelScopes.viewModelScope(viewModel), null, null, new ReportLoadContinuation(isDemoMode2, collectorLiveEvent3, viewModel, businessId3, filter, null), 3);
                SalesByTimeCallback trendCallback = new SalesByTimeCallback(activity, 0);
                collectorLiveEvent3.observe(activity, new ActionConsumer(16, trendCallback));
                LiveEvent invoiceLiveEvent = ((ReportViewModel) filterViewModelVariable
                  .getValue()).loadSalesReport(activity.business.getBusinessId(), filter, activity.isDemoMode);
                SalesByTimeCallback trendCallback2 = new SalesByTimeCallback(activity, 1);
                invoiceLiveEvent.observe(activity, new ActionConsumer(16, trendCallback2));
                // The view model, business id and demo flag are read again from the same fields
                // before the third launch, so they match the first launch unless those fields
                // changed in between.
                viewModel = (ReportViewModel) filterViewModelVariable.getValue();
                businessId3 = activity.business.getBusinessId();
                CurrencyInfo currencyInfo = activity.business.getCurrencyInfo();
                isDemoMode2 = activity.isDemoMode;
                
                LiveEvent listLiveEvent3 = new LiveEvent();
                CoroutineLauncher.launch(ViewModelScopes.viewModelScope(viewModel), null, null, new ReportLoadContinuation(isDemoMode2, viewModel, businessId3, filter, listLiveEvent3, currencyInfo, null), 3);
                ReportFilterCallback chartCallback = new ReportFilterCallback(14, activity, filter);
                listLiveEvent3.observe(activity, new ActionConsumer(16, chartCallback));
                return Unit.INSTANCE;
            }
            default: {
                ActionDispatcher2 networkCallback2 = (ActionDispatcher2) this.receiver;
                ConnectivityManager cm2 = (ConnectivityManager) this.argument;
                
                // Removal and any unregistering happen while holding the shared lock, so other
                // code that takes this lock never sees a half-reset state.
                synchronized (SharedNetworkCallbackState.lock) {
                    Map networkCallbacks2 = SharedNetworkCallbackState.listeners;
                    networkCallbacks2.remove(networkCallback2);
                    // Only removing the last listener unregisters the single system callback and
                    // clears the cached network, capabilities and registered flag, so a later
                    // registration starts fresh; while other listeners remain, the callback stays
                    // registered.
                    if (networkCallbacks2.isEmpty()) {
                        androidx.work.Logger.get().debug(NetworkConstraintTags.TAG, "NetworkRequestConstraintController unregister shared callback");
                        cm2.unregisterNetworkCallback(SharedNetworkCallbackState.callback);
                        SharedNetworkCallbackState.lastCapabilities = null;
                        SharedNetworkCallbackState.lastNetwork = null;
                        SharedNetworkCallbackState.registered = false;
                    } 
                  } 
                return Unit.INSTANCE;
            }
            
        }
    }
}
