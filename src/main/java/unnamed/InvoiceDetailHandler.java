/*
 * Handles callbacks for the invoice detail screen, where kind decides what the value is and what
 * is done with it. Kind 0 routes an outgoing Intent by its target activity, attaching the invoice
 * and choosing the launcher. Kinds 3 and 5 turn a yes or no answer into a download, print or share
 * action. Kind 7 fits the options menu to the archived state, and the default kind handles menu
 * clicks. Kinds 2, 4 and 6 set the screen's result to OK after a business refresh or a status
 * change, and every branch returns Unit.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.customize.CustomizeActivity;
import com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceActivity;
import com.galvenix.invoiceapp.ui.document.invoices.InvoiceDetailActivity;
import com.galvenix.invoiceapp.ui.document.preview.PreviewActivity;
import com.galvenix.invoiceapp.ui.document.preview.PreviewAllPagesActivity;
import kotlin.jvm.functions.Function1;

public final class InvoiceDetailHandler implements Function1Callback {
    public final int kind;
    public final InvoiceDetailActivity activity;

    public InvoiceDetailHandler(InvoiceDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        kotlin.Unit unit = UnitValue.INSTANCE;
        InvoiceDetailActivity activity = this.activity;
        switch (kind) {
            case 0: {
                Intent intent = (Intent) value;
                int defaultState = InvoiceDetailActivity.DEFAULT_STATE;
                ComponentName component = intent.getComponent();
                // An Intent without a component gives a null class name here.
                String className = component != null ? component.getClassName() : null;
                if (StringUtils2.isSame(PreviewActivity.class, className) || StringUtils2.isSame(CustomizeActivity.class, className)) {
                    // The preview and customize screens get the invoice and are started through
                    // attachLauncher, so their result comes back to this screen.
                    FileHelper.putObjectExtra(intent, "invoice", activity.invoice, activity);
                    activity.attachLauncher.launch(intent);
                } else if (StringUtils2.isSame(PreviewAllPagesActivity.class, className)) {
                    FileHelper.putObjectExtra(intent, "invoice", activity.invoice, activity);
                    // The all-pages preview is started without a launcher, so no result is
                    // delivered for it.
                    activity.startActivity(intent);
                } else if (StringUtils2.isSame(CreateOrEditInvoiceActivity.class, className)) {
                    // Copy and edit requests open the same editor class but return through
                    // different launchers, so their results are handled separately.
                    boolean booleanExtra = intent.getBooleanExtra("copy_request", false);
                    Invoice invoice = activity.invoice;
                    if (booleanExtra) {
                        FileHelper.putObjectExtra(intent, "invoice", invoice.duplicate(), activity);
                        activity.shareLauncher.launch(intent);
                    } else {
                        FileHelper.putObjectExtra(intent, "invoice", invoice, activity);
                        activity.exportLauncher.launch(intent);
                    }
                } else {
                    // Any other target is started without the invoice extra.
                    activity.startActivity(intent);
                }
                return unit;
            }
            case 1: {
                Intent intent = (Intent) value;
                ActivityResultLauncher2 sendLauncher = activity.sendLauncher;
                intent.getClass();
                sendLauncher.launch(intent);
                return unit;
            }
            case 2: {
                Long id = (Long) value;
                int defaultState = InvoiceDetailActivity.DEFAULT_STATE;
                // The Long value is not used; the refresh works from the invoice's business info.
                LiveEvent businessEvent = ((BusinessViewModel) activity.purchaseViewModel.getValue()).refreshBusiness(activity.invoice.getBusinessInfo());
                // The observer is handed a kind-4 handler, and the kind 4 branch sets the result
                // to OK.
                InvoiceDetailHandler handler = new InvoiceDetailHandler(activity, 4);
                businessEvent.observe(activity, new ActionConsumer(4, handler));
                return unit;
            }
            case 3: {
                boolean booleanValue = (Boolean) value;
                int defaultState = InvoiceDetailActivity.DEFAULT_STATE;
                if (booleanValue) {
                    activity.getClass();
                    // From API 30 on, no storage permission is checked; below that, a check result
                    // of 0 (granted) is needed before downloading.
                    if (Build.VERSION.SDK_INT >= 30 || ResultUtils.checkPermission(activity, (new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})[0]) == 0) {
                        activity.performAction(Context2.DOWNLOAD);
                    } else if (!activity.isFinishing() && !activity.isDestroyed()) {
                        new StoragePermissionDialog(activity).show();
                    }
                } else {
                    // false means print instead of download.
                    activity.performAction(Context2.PRINT);
                }
                return unit;
            }
            case 4: {
                Integer integer = (Integer) value;
                int defaultState = InvoiceDetailActivity.DEFAULT_STATE;
                // The value is ignored; only the screen's result is set to -1 (RESULT_OK).
                activity.setResult(-1);
                return unit;
            }
            case 5: {
                boolean booleanValue = (Boolean) value;
                int defaultState = InvoiceDetailActivity.DEFAULT_STATE;
                if (booleanValue) {
                    activity.performAction(Context2.SHARE_AS_IMAGE);
                } else {
                    activity.performAction(Context2.SHARE);
                }
                return unit;
            }
            case 6: {
                Long id = (Long) value;
                int defaultState = InvoiceDetailActivity.DEFAULT_STATE;
                // A status change refreshes the badge and marks the result OK, with the id
                // ignored.
                activity.updateStatusBadge();
                activity.setResult(-1);
                return unit;
            }
            case 7: {
                Menu menu = (Menu) value;
                int defaultState = InvoiceDetailActivity.DEFAULT_STATE;
                menu.getClass();
                // Archived invoices show only unarchive among these three items, and active ones
                // show archive and delete; missing items are skipped, but the edit item must
                // exist.
                boolean archived = activity.invoice.isArchived();
                MenuItem unarchiveItem = menu.findItem(R.id.action_unarchive);
                if (unarchiveItem != null) unarchiveItem.setVisible(archived);
                MenuItem archiveItem = menu.findItem(R.id.action_archive);
                if (archiveItem != null) archiveItem.setVisible(!archived);
                MenuItem deleteItem = menu.findItem(R.id.action_delete_invoice);
                if (deleteItem != null) deleteItem.setVisible(!archived);
                MenuItem editItem = menu.findItem(R.id.action_edit_invoice);
                Drawable icon = editItem.getIcon();
                // Edit stays visible for archived invoices, dimmed to alpha 65 out of 255.
                if (icon != null) icon.setAlpha(archived ? 65 : 255);
                return unit;
            }
            default: {
                MenuItem item = (MenuItem) value;
                int defaultState = InvoiceDetailActivity.DEFAULT_STATE;
                item.getClass();
                int itemId = item.getItemId();
                if (itemId == R.id.action_delete_invoice) {
                    // Delete, archive and unarchive each go through a confirm dialog, whose
                    // callback kind (0, 3 or 5) carries out the action.
                    ConfirmDialogs.show(activity, new InvoiceDetailCallback(activity, 0));
                } else if (itemId == R.id.action_edit_invoice) {
                    // Editing an archived invoice only shows a short toast (duration 0 is
                    // LENGTH_SHORT).
                    if (activity.invoice.isArchived()) {
                        String string = activity.getString(R.string.text_edit_disabled_invoice);
                        string.getClass();
                        Toast.makeText(activity, string, 0).show();
                    } else {
                        activity.getBillingViewModel().launchActivity(CreateOrEditInvoiceActivity.class);
                    }
                } else if (itemId == R.id.action_customize) {
                    activity.getBillingViewModel().launchActivity(CustomizeActivity.class);
                } else if (itemId == R.id.action_archive) {
                    ConfirmDialogs.show(activity, new InvoiceDetailCallback(activity, 3));
                } else if (itemId == R.id.action_unarchive) {
                    ConfirmDialogs.show(activity, new InvoiceDetailCallback(activity, 5));
                }
                // Unknown item ids fall through and still return Unit.
                return unit;
            }
        }
    }
}
