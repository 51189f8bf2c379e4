/*
 * Single callback type for the export screen, where kind selects one step. The steps are starting
 * an Intent, dimming or restoring export buttons from a record count, storing the loaded business
 * and loading currencies, starting a CSV export job for a list of records, and reacting to the
 * file path an export produced. Export kinds chain into result kinds: kinds 7 to 12 each build a
 * new ExportResultHandler of a result kind and hand it to a coroutine launched in the export
 * helper's scope. Kind 5 must store the business before kinds 7, 8, 9 or 12 run, since those read
 * it and throw on null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.content.Intent;
import android.os.Build;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.export.ExportActivity;
import com.google.android.material.textview.MaterialTextView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * kind is fixed at construction, so one instance always runs the same branch of invoke.
 */
public final class ExportResultHandler implements Function1<Object, Object> {
    // Selects which export step this callback handles.
    public final int kind;
    /**
     * Activity whose binding, export helper, business field and string resources the branches read
     * and write.
     */
    public final ExportActivity activity;

    /**
     * Kinds 0 to 20 each have their own branch; any other value, including 21, runs the clients
     * result branch.
     */
    public ExportResultHandler(ExportActivity exportActivity, int kind) {
        this.kind = kind;
        this.activity = exportActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // Used only by the notification branches, which tag each produced file as CSV_FILE.
        ExportFileType fileType = ExportFileType.CSV_FILE;
        ExportActivity exportActivity = this.activity;
        kotlin.Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                // Kind 0 expects an Intent and starts it from the activity with no further checks.
                exportActivity.startActivity((Intent) obj);
                return unit;
            }
            case 1: {
                // Kinds 1 to 4 and 6 take a record count. Null or any non-zero value restores full
                // opacity, and only exactly 0 dims the button to half; for example 0 gives 0.5 and
                // 3 gives 1.0.
                Integer count = (Integer) obj;
                if (count == null || count.intValue() != 0) {
                    // binding is null-checked before every write; a missing binding reaches
                    // throwUninitializedPropertyAccessException and throw null, so no view
                    // changes.
                    ActivityExportBinding binding = exportActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialTextView) binding.salesByItemsButton).setAlpha(1.0f);
                } else {
                    ActivityExportBinding binding = exportActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialTextView) binding.salesByItemsButton).setAlpha(0.5f);
                }
                return unit;
            }
            case 2: {
                Integer count = (Integer) obj;
                if (count == null || count.intValue() != 0) {
                    ActivityExportBinding binding = exportActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialTextView) binding.estimatesButton).setAlpha(1.0f);
                } else {
                    ActivityExportBinding binding = exportActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialTextView) binding.estimatesButton).setAlpha(0.5f);
                }
                return unit;
            }
            case 3: {
                Integer count = (Integer) obj;
                // Same count rule as kinds 1 and 2, applied to itemsButton.
                if (count == null || count.intValue() != 0) {
                    ActivityExportBinding binding = exportActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialTextView) binding.itemsButton).setAlpha(1.0f);
                } else {
                    ActivityExportBinding binding = exportActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialTextView) binding.itemsButton).setAlpha(0.5f);
                }
                return unit;
            }
            case 4: {
                Integer count = (Integer) obj;
                if (count == null || count.intValue() != 0) {
                    ActivityExportBinding binding = exportActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialTextView) binding.salesTrendingButton).setAlpha(1.0f);
                } else {
                    ActivityExportBinding binding = exportActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialTextView) binding.salesTrendingButton).setAlpha(0.5f);
                }
                // The second button needs two conditions to return at full opacity: the count must
                // be null or non-zero, and allOptionButton must not be dimmed. If either fails,
                // execution falls through to the dimming code below; for example, count 5 with
                // allOptionButton at 0.5 still gives 0.5.
                if (count == null || count.intValue() != 0) {
                    ActivityExportBinding binding = exportActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // An alpha below 1.0 means the all-options button is dimmed, which then dims
                    // salesByClientsButton even when records exist.
                    if (!(((MaterialTextView) binding.allOptionButton).getAlpha() < 1.0f)) {
                        ActivityExportBinding targetBinding = exportActivity.binding;
                        if (targetBinding != null) {
                            ((MaterialTextView) targetBinding.salesByClientsButton).setAlpha(1.0f);
                            return unit;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Reached when the count is 0 or when allOptionButton is dimmed; both cases leave
                // salesByClientsButton at half opacity.
                ActivityExportBinding binding = exportActivity.binding;
                if (binding != null) {
                    ((MaterialTextView) binding.salesByClientsButton).setAlpha(0.5f);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 5: {
                // Storing the business comes first because the export kinds later read
                // exportActivity.business and null-check it.
                Business business = (Business) obj;
                exportActivity.business = business;
                // CaseDispatcher 28 keeps the activity and this business. It is wrapped in an
                // ActionDispatcher2 and an ActionConsumer, and passed together with the activity
                // to the object that loadCurrencies returns.
                CaseDispatcher caseDispatcher = new CaseDispatcher(28, exportActivity, business);
                ((BusinessViewModel) exportActivity.businessViewModel.getValue()).loadCurrencies().d(exportActivity, new ActionConsumer(3, new ActionDispatcher2(9, exportActivity, caseDispatcher)));
                return unit;
            }
            case 6: {
                Integer count = (Integer) obj;
                // Kind 6 applies the count rule to invoicesButton, and then the two-condition rule
                // to expensesButton.
                if (count == null || count.intValue() != 0) {
                    ActivityExportBinding binding = exportActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialTextView) binding.invoicesButton).setAlpha(1.0f);
                } else {
                    ActivityExportBinding binding = exportActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialTextView) binding.invoicesButton).setAlpha(0.5f);
                }
                // Mirrors kind 4: expensesButton is restored only when the count is null or
                // non-zero and allOptionButton is not dimmed.
                if (count == null || count.intValue() != 0) {
                    ActivityExportBinding binding = exportActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (!(((MaterialTextView) binding.allOptionButton).getAlpha() < 1.0f)) {
                        ActivityExportBinding targetBinding = exportActivity.binding;
                        if (targetBinding != null) {
                            ((MaterialTextView) targetBinding.expensesButton).setAlpha(1.0f);
                            return unit;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                ActivityExportBinding binding = exportActivity.binding;
                if (binding != null) {
                    ((MaterialTextView) binding.expensesButton).setAlpha(0.5f);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 7: {
                // Kinds 7 to 12 take the list of records to export; the cast is unchecked, so the
                // element type is not verified here.
                List list = (List) obj;
                ExportHelper exportHelper = exportActivity.exportHelper;
                Business business = exportActivity.business;
                // These getClass calls act as null checks: a null list, helper or business throws
                // NullPointerException before any job starts.
                list.getClass();
                // Kind 18 is the result branch for invoices; it receives the path the job reports.
                ExportResultHandler onExported = new ExportResultHandler(exportActivity, 18);
                exportHelper.getClass();
                business.getClass();
                // Currency is read from the stored business at launch time, so replacing the
                // business through a later kind 5 call affects only later exports.
                CurrencyInfo currencyInfo = business.getCurrencyInfo();
                // The job runs in the helper's scope and is given onExported to report its result;
                // the null arguments and final value match every other launch in this file.
                CoroutineLauncher.launch(exportHelper.scope, null, null, new ExportCoroutine(exportActivity, list, business, currencyInfo, onExported, null, 8), 3);
                return unit;
            }
            case 8: {
                List list = (List) obj;
                ExportHelper exportHelper = exportActivity.exportHelper;
                Business business = exportActivity.business;
                list.getClass();
                // Estimates report to kind 16.
                ExportResultHandler onExported = new ExportResultHandler(exportActivity, 16);
                exportHelper.getClass();
                business.getClass();
                CurrencyInfo currencyInfo = business.getCurrencyInfo();
                CoroutineLauncher.launch(exportHelper.scope, null, null, new EstimateCsvExporter(exportActivity, list, business, currencyInfo, onExported, null), 3);
                return unit;
            }
            case 9: {
                List list = (List) obj;
                ExportHelper exportHelper = exportActivity.exportHelper;
                Business business = exportActivity.business;
                list.getClass();
                ExportResultHandler onExported = new ExportResultHandler(exportActivity, 20);
                exportHelper.getClass();
                business.getClass();
                CurrencyInfo currencyInfo = business.getCurrencyInfo();
                // Delivery notes report to kind 20, and their job gets the same list, business and
                // currency arguments as the estimates job.
                CoroutineLauncher.launch(exportHelper.scope, null, null, new DeliveryNoteCsvExportLambda(exportActivity, list, business, currencyInfo, onExported, null), 3);
                return unit;
            }
            case 10: {
                List list = (List) obj;
                ExportHelper exportHelper = exportActivity.exportHelper;
                list.getClass();
                ExportResultHandler onExported = new ExportResultHandler(exportActivity, 21);
                exportHelper.getClass();
                // Kinds 10 and 11 need no business or currency. Both launch ClientDeleteJob, with
                // selectors 6 and 7, and report to kind 21 (the clients branch) and kind 17
                // (items) respectively.
                CoroutineLauncher.launch(exportHelper.scope, null, null, new ClientDeleteJob(exportActivity, list, onExported, null, 6), 3);
                return unit;
            }
            case 11: {
                List list = (List) obj;
                ExportHelper exportHelper = exportActivity.exportHelper;
                list.getClass();
                ExportResultHandler onExported = new ExportResultHandler(exportActivity, 17);
                exportHelper.getClass();
                CoroutineLauncher.launch(exportHelper.scope, null, null, new ClientDeleteJob(exportActivity, list, onExported, null, 7), 3);
                return unit;
            }
            case 12: {
                List list = (List) obj;
                ExportHelper exportHelper = exportActivity.exportHelper;
                Business business = exportActivity.business;
                list.getClass();
                ExportResultHandler onExported = new ExportResultHandler(exportActivity, 19);
                exportHelper.getClass();
                business.getClass();
                CurrencyInfo currencyInfo = business.getCurrencyInfo();
                // Unlike kind 7, this call passes currencyInfo before business and uses selector
                // 7; rewriting it to look like kind 7 would change which argument the job receives
                // in each position.
                CoroutineLauncher.launch(exportHelper.scope, null, null, new ExportCoroutine(exportActivity, list, currencyInfo, business, onExported, null, 7), 3);
                return unit;
            }
            case 13: {
                // Result kinds receive the exported file path; a null path skips both the file
                // action and the message.
                String path = (String) obj;
                if (path != null) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    // The file is opened only below API 33 or when POST_NOTIFICATIONS is granted,
                    // that is, when checkPermission returns 0, the granted value.
                    if (sdkInt < 33 || ResultUtils.checkPermission(exportActivity, (new String[]{"android.permission.POST_NOTIFICATIONS"})[0]) == 0) {
                        LazyExtensions.openFile(exportActivity, new File(path));
                    }
                    // Kinds 13 and 14 differ only in their label, text_sales_trending or
                    // text_sales_by_clients.
                    String label = exportActivity.getString(R.string.text_sales_trending);
                    label.getClass();
                    // showMessage runs whether or not the permission check passed, and shows the
                    // section label together with the path.
                    exportActivity.showMessage(label, path);
                }
                return unit;
            }
            case 14: {
                String path = (String) obj;
                if (path != null) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt < 33 || ResultUtils.checkPermission(exportActivity, (new String[]{"android.permission.POST_NOTIFICATIONS"})[0]) == 0) {
                        LazyExtensions.openFile(exportActivity, new File(path));
                    }
                    String label = exportActivity.getString(R.string.text_sales_by_clients);
                    label.getClass();
                    exportActivity.showMessage(label, path);
                }
                return unit;
            }
            case 15: {
                String path = (String) obj;
                if (path != null) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    // Kinds 15 to 21 post a notification instead of opening the file directly,
                    // under the same API 33 permission rule.
                    if (sdkInt < 33 || ResultUtils.checkPermission(exportActivity, (new String[]{"android.permission.POST_NOTIFICATIONS"})[0]) == 0) {
                        File file = new File(path);
                        String titleFormat = exportActivity.getString(R.string.text_csv_export_title);
                        titleFormat.getClass();
                        // text_csv_export_title is a format string filled with the section name as
                        // its only argument, here text_sales_by_items; text_file_open_desc becomes
                        // the description, and the file is tagged CSV_FILE.
                        LazyExtensions.showExportNotification(exportActivity, file, String.format(titleFormat, Arrays.copyOf(new Object[]{exportActivity.getString(R.string.text_sales_by_items)}, 1)), exportActivity.getString(R.string.text_file_open_desc), fileType);
                    }
                    String label = exportActivity.getString(R.string.text_sales_by_items);
                    label.getClass();
                    exportActivity.showMessage(label, path);
                }
                return unit;
            }
            case 16: {
                String path = (String) obj;
                if (path != null) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt < 33 || ResultUtils.checkPermission(exportActivity, (new String[]{"android.permission.POST_NOTIFICATIONS"})[0]) == 0) {
                        File file = new File(path);
                        String titleFormat = exportActivity.getString(R.string.text_csv_export_title);
                        titleFormat.getClass();
                        LazyExtensions.showExportNotification(exportActivity, file, String.format(titleFormat, Arrays.copyOf(new Object[]{exportActivity.getString(R.string.text_estimates)}, 1)), exportActivity.getString(R.string.text_file_open_desc), fileType);
                    }
                    String label = exportActivity.getString(R.string.text_estimates);
                    label.getClass();
                    exportActivity.showMessage(label, path);
                }
                return unit;
            }
            case 17: {
                String path = (String) obj;
                if (path != null) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt < 33 || ResultUtils.checkPermission(exportActivity, (new String[]{"android.permission.POST_NOTIFICATIONS"})[0]) == 0) {
                        File file = new File(path);
                        String titleFormat = exportActivity.getString(R.string.text_csv_export_title);
                        titleFormat.getClass();
                        LazyExtensions.showExportNotification(exportActivity, file, String.format(titleFormat, Arrays.copyOf(new Object[]{exportActivity.getString(R.string.text_items)}, 1)), exportActivity.getString(R.string.text_file_open_desc), fileType);
                    }
                    String label = exportActivity.getString(R.string.text_items);
                    label.getClass();
                    exportActivity.showMessage(label, path);
                }
                return unit;
            }
            case 18: {
                String path = (String) obj;
                if (path != null) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt < 33 || ResultUtils.checkPermission(exportActivity, (new String[]{"android.permission.POST_NOTIFICATIONS"})[0]) == 0) {
                        File file = new File(path);
                        String titleFormat = exportActivity.getString(R.string.text_csv_export_title);
                        titleFormat.getClass();
                        LazyExtensions.showExportNotification(exportActivity, file, String.format(titleFormat, Arrays.copyOf(new Object[]{exportActivity.getString(R.string.text_invoices)}, 1)), exportActivity.getString(R.string.text_file_open_desc), fileType);
                    }
                    String label = exportActivity.getString(R.string.text_invoices);
                    label.getClass();
                    exportActivity.showMessage(label, path);
                }
                return unit;
            }
            case 19: {
                String path = (String) obj;
                if (path != null) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt < 33 || ResultUtils.checkPermission(exportActivity, (new String[]{"android.permission.POST_NOTIFICATIONS"})[0]) == 0) {
                        File file = new File(path);
                        String titleFormat = exportActivity.getString(R.string.text_csv_export_title);
                        titleFormat.getClass();
                        LazyExtensions.showExportNotification(exportActivity, file, String.format(titleFormat, Arrays.copyOf(new Object[]{exportActivity.getString(R.string.text_expenses)}, 1)), exportActivity.getString(R.string.text_file_open_desc), fileType);
                    }
                    String label = exportActivity.getString(R.string.text_expenses);
                    label.getClass();
                    exportActivity.showMessage(label, path);
                }
                return unit;
            }
            case 20: {
                String path = (String) obj;
                if (path != null) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt < 33 || ResultUtils.checkPermission(exportActivity, (new String[]{"android.permission.POST_NOTIFICATIONS"})[0]) == 0) {
                        File file = new File(path);
                        String titleFormat = exportActivity.getString(R.string.text_csv_export_title);
                        titleFormat.getClass();
                        LazyExtensions.showExportNotification(exportActivity, file, String.format(titleFormat, Arrays.copyOf(new Object[]{exportActivity.getString(R.string.text_delivery_notes)}, 1)), exportActivity.getString(R.string.text_file_open_desc), fileType);
                    }
                    String label = exportActivity.getString(R.string.text_delivery_notes);
                    label.getClass();
                    exportActivity.showMessage(label, path);
                }
                return unit;
            }
            // Covers kind 21, which kind 10 creates, and any kind not listed above, treating obj
            // as the path of a clients export.
            default: {
                String path = (String) obj;
                if (path != null) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt < 33 || ResultUtils.checkPermission(exportActivity, (new String[]{"android.permission.POST_NOTIFICATIONS"})[0]) == 0) {
                        File file = new File(path);
                        String titleFormat = exportActivity.getString(R.string.text_csv_export_title);
                        titleFormat.getClass();
                        LazyExtensions.showExportNotification(exportActivity, file, String.format(titleFormat, Arrays.copyOf(new Object[]{exportActivity.getString(R.string.text_clients)}, 1)), exportActivity.getString(R.string.text_file_open_desc), fileType);
                    }
                    String label = exportActivity.getString(R.string.text_clients);
                    label.getClass();
                    exportActivity.showMessage(label, path);
                }
                return unit;
            }
        }
    }
}
