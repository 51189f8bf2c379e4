package unnamed;

import kotlin.jvm.functions.Function1;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.galvenix.invoiceapp.data.models.commons.DocType;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.templatedata.Template;
import com.galvenix.invoiceapp.ui.document.customize.CustomizeActivity;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.archive.ArchiveActivity;
import com.galvenix.invoiceapp.ui.backup.BackupAndRestoreActivity;
import com.galvenix.invoiceapp.ui.dashboard.DashboardActivity;
import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.ui.backup.ManageBackupsActivity;
import com.galvenix.invoiceapp.ui.backup.RestoreBackupListActivity;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

/**
 * Callbacks of a screen, chosen by kind (the backup screen's kinds are told at onBackupEvent;
 * the archive screen's kind 2 is its settings; the dashboard's kind 0 its business). For the
 * customize screen: 0 the save menu (a changed
 * template is saved as a customized one and handed back under "template"; a premium template on
 * the free tier starts the upgrade flow instead), 1 the template list is loaded (the templates
 * pager), 2 the template shown changed (the page is drawn again), 3 an upgrade event (its screen
 * is started).
 */
public final class ActivityCallback implements Function1<Object, Object> {
    public final Object activity;
    public final int kind;
    private PreviewTask drawing;
    private InvoicePrinter printer;

    public ActivityCallback(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.activity instanceof BackupAndRestoreActivity) {
            onBackupEvent((BackupAndRestoreActivity) this.activity, value);
            return UnitValue.INSTANCE;
        }
        if (this.activity instanceof DashboardActivity && this.kind == 0) {
            // The dashboard's business has arrived (its name is already the toolbar subtitle,
            // DispatchLambda 20): the currency list is loaded into the screen (DispatchLambda 21),
            // then the business's currencies, and the figures with them.
            DashboardActivity dashboard = (DashboardActivity) this.activity;
            ((BusinessViewModel) dashboard.currencyViewModel$delegate.getValue()).loadCurrencies().observe(dashboard,
                    new Observer2(25, new DispatchLambda(21, dashboard, new DashboardCallback(dashboard, (Business) value, 0))));
            return UnitValue.INSTANCE;
        }
        if (this.activity instanceof DashboardActivity) {
            // Kind 1, the dashboard's last load (BusinessDataTask): the balance due, shown in the
            // dashboard's currency by CurrencyInfoCallback 4.
            return UnitValue.INSTANCE;
        }
        if (this.activity instanceof ArchiveActivity) {
            // Kind 2, the settings the archive screen asks for once its tabs are set up: the
            // business in use is the toolbar's subtitle, as on the receipts and export screens
            // (each archived list loads its own business).
            Business business = (Business) value;
            if (business.getBusinessName().length() > 0) {
                ((ArchiveActivity) this.activity).binding.delegate.view.setSubtitle(business.getBusinessName());
            }
            return UnitValue.INSTANCE;
        }
        CustomizeActivity activity = (CustomizeActivity) this.activity;
        switch (this.kind) {
            case 0:
                save(activity);
                break;
            case 1:
                showTemplates(activity, (List) value);
                break;
            case 2:
                onTemplateChanged((Template) value);
                break;
            default:
                activity.startActivity((Intent) value);
                break;
        }
        return UnitValue.INSTANCE;
    }

    /**
     * The backup screen's events. 0 and 9: the Drive backups listed for a restore (picked on the
     * restore list, whose choice comes back to BackupResultHandler kind 0) or for managing them;
     * null when Drive could not be read. 1 and 3: an intent to start (3 is the auto-backup screen,
     * after which the Drive and auto-backup status are shown again). 2 and 4: the Drive sign-in
     * changed. 5: the chooser's pick, 0 Google Drive and 1 this device. 6 and 8: a backup made to
     * Drive (the outcome and its error) or to the device. 7: a restore's outcome.
     */
    private void onBackupEvent(BackupAndRestoreActivity activity, Object value) {
        switch (this.kind) {
            case 0:
            case 9: {
                activity.postDeferredTask();
                if (value == null) {
                    android.widget.Toast.makeText(activity, R.string.text_timeout_or_reconnect, android.widget.Toast.LENGTH_SHORT).show();
                    return;
                }
                ArrayList files = new ArrayList((java.util.Collection) value);
                if (this.kind == 0 && files.isEmpty()) {
                    android.widget.Toast.makeText(activity, R.string.text_no_backups_found, android.widget.Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(activity, this.kind == 0 ? RestoreBackupListActivity.class : ManageBackupsActivity.class);
                intent.putParcelableArrayListExtra("backup_files", files);
                if (this.kind == 0) {
                    activity.restoreFileLauncher.launch(intent);
                } else {
                    activity.startActivity(intent);
                }
                return;
            }
            case 1:
                if (value instanceof Intent) {
                    activity.startActivity((Intent) value);
                }
                return;
            case 2:
            case 4:
                activity.updateDriveStatus();
                return;
            case 3:
                if (value instanceof Intent) {
                    activity.driveAccountLauncher.launch(value);
                }
                return;
            case 5: {
                int index = ((Number) value).intValue();
                if (index == 0) {
                    // Google Drive: the listing or the upload runs once signed in.
                    if (!activity.getDriveAuthViewModel().isSignedIn()) {
                        activity.getDriveAuthViewModel().link();
                    }
                    if (activity.getDriveAuthViewModel().isSignedIn()) {
                        activity.handleDriveAction(activity.getDriveAuthViewModel().getDrive());
                    }
                } else if (BackupMode.RESTORE == activity.mode) {
                    // This device: the backup file is picked with the system file picker.
                    Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                    pick.setType("*/*");
                    pick.addCategory(Intent.CATEGORY_OPENABLE);
                    activity.backupFileLauncher.launch(pick);
                } else {
                    activity.loadDeviceBackups();
                }
                return;
            }
            case 6: {
                activity.postDeferredTask();
                boolean done = value instanceof DataPair && Boolean.TRUE.equals(((DataPair) value).first);
                android.widget.Toast.makeText(activity, done ? R.string.text_backup_success : R.string.text_backup_failed, android.widget.Toast.LENGTH_SHORT).show();
                return;
            }
            case 7:
                activity.handleRestoreResult(Boolean.TRUE.equals(value));
                return;
            case 8: {
                activity.postDeferredTask();
                boolean done = value != null && !Boolean.FALSE.equals(value);
                android.widget.Toast.makeText(activity, done ? R.string.text_backup_success : R.string.text_backup_failed, android.widget.Toast.LENGTH_SHORT).show();
                return;
            }
            default:
                return;
        }
    }

    private static void save(CustomizeActivity activity) {
        CustomizePresenter presenter = activity.getPresenter();
        if (presenter == null) {
            return;
        }
        Template template = (Template) presenter.getCurrentTemplate();
        if (!activity.getViewModel().canUseTemplate(template)) {
            activity.getSecondaryViewModel().requestUpgrade(false);
            return;
        }
        if (template.equals(presenter.getSavedTemplate())) {
            finishWith(activity, template);
            return;
        }
        presenter.getTemplateViewModel().saveTemplate(template).observe(activity, new ActionConsumer(23, id -> {
            template.setCustomizedId(((Number) id).longValue());
            // Its preview image (custom_<id>), which the editors and template pages show; for a
            // delivery note also its drawing as a note, cached apart, which the note's editor and
            // pickers show (as the preview screen and pickers draw a note's).
            drawPreview(activity, template, false, () -> {
                if (presenter.getInvoice().getDocType() == DocType.DELIVERY_NOTE) {
                    drawPreview(activity, template, true, () -> finishWith(activity, template));
                } else {
                    finishWith(activity, template);
                }
            });
            return UnitValue.INSTANCE;
        }));
    }

    /** Draws the template's preview image (as a delivery note's, cached apart, when asked), then runs then. */
    private static void drawPreview(CustomizeActivity activity, Template template, boolean deliveryNote, Runnable then) {
        CustomizePresenter presenter = activity.getPresenter();
        Business business = presenter.getInvoice().getBusinessInfo();
        presenter.getTemplateViewModel().generatePdfPreview(activity, new InvoicePrinter(new InvoiceTemplateBuilder(activity), activity),
                business.getCurrencyInfo(), business.getLanguageInfo(), java.util.Collections.singletonList(template),
                new ViewModelProvider(activity).get(AmountFormatter.class), deliveryNote).d(activity, new ActionConsumer(23, done -> {
            then.run();
            return UnitValue.INSTANCE;
        }));
    }

    private static void finishWith(CustomizeActivity activity, Template template) {
        activity.setResult(-1, new Intent().putExtra("template", template));
        activity.finish();
    }

    /** The templates pager: page 0 the built-in templates in one row (the invoice's selected), page 1 the customized ones. */
    private static void showTemplates(CustomizeActivity activity, List templates) {
        CustomizePresenter presenter = activity.getPresenter();
        if (presenter == null) {
            return;
        }
        Invoice invoice = presenter.getInvoice();
        int selected = invoice == null ? 0
                : Math.max(0, TemplateListViewModel.indexOfTemplateId(templates, invoice.getBusinessInfo().getTemplate().getTemplateId()));
        Bundle args = new Bundle();
        args.putParcelableArrayList("templates", new ArrayList<Template>(templates));
        args.putInt("position", selected);
        args.putBoolean("is_grid", false);
        TemplatePageFragment page = new TemplatePageFragment();
        page.setArguments(args);
        // The header and page-shade panels list the templates of this panel's pages.
        activity.getHeaderList().addAll(templates);
        TemplatePagerAdapter adapter = new TemplatePagerAdapter(activity);
        adapter.pages.add(page);
        presenter.setPagerAdapter(adapter);
        ViewPager2 pager = activity.binding.viewPagerTemplates;
        pager.setAdapter(adapter);
        new TabLayoutMediator(activity.binding.tabLayoutTemplates, pager, (tab, position) -> { }).attach();
        // Page 1: the customized templates, when there are any (Back shows a saved one there).
        new androidx.lifecycle.ViewModelProvider(activity).get(TemplateListViewModel.class).getCustomizedTemplates().observe(activity, customized -> {
            List list = (List) customized;
            if (!list.isEmpty() && adapter.pages.size() == 1) {
                activity.getHeaderList().addAll(list);
                // The customized template in use starts selected and shown, as on the preview screen.
                long customizedId = invoice == null ? 0 : invoice.getBusinessInfo().getTemplate().getCustomizedId();
                adapter.pages.add(TemplatePageFragment.createPageInfo(invoice, list, Math.max(0, TemplateListViewModel.indexOfCustomizedId(customizedId, list)), true));
                adapter.notifyItemInserted(1);
                presenter.setCustomized(presenter.isCustomized());
            }
        });
    }

    /** The customize screen draws its invoice with the template being edited. */
    public final void onTemplateChanged(Template template) {
        CustomizeActivity activity = (CustomizeActivity) this.activity;
        CustomizePresenter presenter = activity.getPresenter();
        if (presenter == null || presenter.getInvoice() == null) {
            return;
        }
        if (this.drawing != null) {
            this.drawing.cancel();
        }
        AmountFormatter formatter = new ViewModelProvider(activity).get(AmountFormatter.class);
        if (this.printer == null) {
            this.printer = new InvoicePrinter(new InvoiceTemplateBuilder(activity), activity);
        }
        this.drawing = PreviewTask.start(activity, (ViewGroup) activity.binding.llTemplatePage, this.printer,
                presenter.getInvoice(), formatter, template);
    }
}
