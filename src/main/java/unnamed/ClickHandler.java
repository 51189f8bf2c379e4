/*
 * ClickHandler serves as both a view listener and a dialog-button listener. The two-argument
 * constructor feeds onClick(View), which picks a screen by the runtime type of target and then a
 * button by kind. The three-argument constructor also sets other and feeds
 * onClick(DialogInterface, int), where kind 4 or 6 decides which of target and other is the
 * binding and which is the callback.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.document.Tax;
import java.math.BigDecimal;
import kotlin.jvm.functions.Function1;
import androidx.appcompat.app.AlertDialog;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.archive.ArchiveActivity;
import com.galvenix.invoiceapp.ui.backup.AutoBackupActivity;
import com.galvenix.invoiceapp.ui.backup.BackupAndRestoreActivity;
import com.galvenix.invoiceapp.ui.business.BusinessesActivity;
import com.galvenix.invoiceapp.ui.business.CreateBusinessActivity;
import com.galvenix.invoiceapp.data.models.commons.ImageShareMode;
import com.galvenix.invoiceapp.ui.dashboard.DashboardActivity;
import com.galvenix.invoiceapp.ui.document.invoices.InvoiceDetailActivity;
import com.galvenix.invoiceapp.ui.document.preview.PreviewActivity;
import com.galvenix.invoiceapp.ui.document.preview.PreviewAllPagesActivity;
import com.galvenix.invoiceapp.ui.document.delivery.DeliveryNotesActivity;
import com.galvenix.invoiceapp.ui.expense.ExpensesActivity;
import com.galvenix.invoiceapp.ui.export.ExportActivity;
import com.galvenix.invoiceapp.ui.receipt.ReceiptsActivity;
import com.galvenix.invoiceapp.ui.report.SalesReportActivity;
import com.galvenix.invoiceapp.ui.settings.SettingsActivity;
import com.galvenix.invoiceapp.ui.support.AboutActivity;
import com.galvenix.invoiceapp.ui.upgrade.UpgradeToPremiumActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import java.util.Calendar;

/**
 * Click listener shared by several screens; the target's class and kind pick the branch.
 * MoreFragment: the More tab's cards, kind as MoreFragment sets them (screens that hand a result
 * back go out on the tab's model, the upgrade screen on the shared model, the rest start plainly).
 * AutoBackupActivity: 0 time field (time picker), 1 day field (weekday list), 2 daily, 3 weekly,
 * 4 cancel, 5 save (stores the schedule, which schedules the worker, and closes).
 */
public final class ClickHandler implements View.OnClickListener, DialogInterface.OnClickListener {
    /**
     * Checked with instanceof, in the order AutoBackupActivity, MoreFragment,
     * InvoiceDetailActivity. A view click on any other type does nothing.
     */
    public final Object target;
    public final int kind;
    /**
     * Not final because the three-argument constructor fills it only after delegating. It stays
     * null for listeners made with the two-argument constructor.
     */
    public Object other;

    /** The amount dialogs' save (see DialogBinding): 4 tax (target the dialog, other the callback), 6 shipping (target the callback, other the dialog). */
    public ClickHandler(Object target, Object other, int kind) {
        this(target, kind);
        this.other = other;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Kinds 4 and 6 swap the roles of target and other, so the binding and the callback must
        // be passed in the order each kind expects.
        DialogBinding binding = (DialogBinding) (kind == 4 ? target : other);
        Function1 callback = (Function1) (kind == 4 ? other : target);
        if (kind == 4) {
            MultiViewBinding views = (MultiViewBinding) binding.third;
            Tax tax = (Tax) binding.first;
            // A decimal comma becomes a dot so BigDecimal can parse it, e.g. "7,5" becomes "7.5".
            String rate = ((TextView) views.third).getText().toString().replace(',', '.');
            tax.setTaxName(((TextView) views.second).getText().toString().trim());
            // An empty field or a lone separator gives a rate of zero instead of going to the
            // BigDecimal parser.
            tax.setTaxRate(rate.isEmpty() || rate.equals(".") ? BigDecimal.ZERO : new BigDecimal(rate));
            // The names the documents show: "VAT (18%)" in the editors and pick lists (one tax per
            // display name), "VAT 18%" on the templates (as the sample invoice's tax).
            String percent = tax.getTaxRate().stripTrailingZeros().toPlainString() + "%";
            tax.setTaxDisplayName(tax.getTaxName() + " (" + percent + ")");
            tax.setTaxDisplayNameForTemplate(tax.getTaxName() + " " + percent);
            // The callback gets the same Tax object, now edited in place with its name, rate and
            // both display names.
            callback.invoke(tax);
        } else if (kind == 6) {
            String text = ((EditTextHolder) binding.third).editText.getText().toString();
            // The raw text goes to the formatter with the binding's currency, and the callback
            // gets whatever parseAmount returns.
            callback.invoke(((AmountFormatter) binding.second).parseAmount(text, (CurrencyInfo) binding.first, false));
        }
    }

    public ClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (target instanceof AutoBackupActivity) {
            onAutoBackupClick((AutoBackupActivity) target);
        } else if (target instanceof MoreFragment) {
            onMoreClick((MoreFragment) target);
        } else if (target instanceof InvoiceDetailActivity) {
            onInvoiceDetailClick((InvoiceDetailActivity) target);
        }
    }

    /**
     * The invoice detail screen's buttons: 0 send, 1 share (as image when the share mode asks), 2
     * duplicate (within the free limit), 3 download or print, 4 the page opens the preview (all
     * pages for an archived invoice), 5 the status, 6 the free-export count offers the upgrade, 7
     * the attachments note.
     */
    private void onInvoiceDetailClick(InvoiceDetailActivity activity) {
        // Kind 7 and any kind not listed fall to the default branch.
        switch (kind) {
            case 0:
                activity.performAction(Context2.SEND);
                return;
            case 1:
                // Any share mode other than OFF asks first through ShareModeDialog, whose choice
                // goes to InvoiceDetailHandler kind 5.
                if (activity.getViewModel().getImageShareMode() != ImageShareMode.OFF) {
                    new ShareModeDialog(activity, new InvoiceDetailHandler(activity, 5)).show();
                } else {
                    activity.performAction(Context2.SHARE);
                }
                return;
            case 2:
                // When the invoice limit is reached, the duplicate is replaced by the upgrade
                // request.
                if (activity.getViewModel().canCreateInvoice()) {
                    activity.getBillingViewModel().startInvoiceCopy();
                } else {
                    activity.getSecondaryViewModel().requestUpgrade(false);
                }
                return;
            case 3:
                ExportUtils.askDownloadOrPrint(activity, new InvoiceDetailHandler(activity, 3));
                return;
            case 4:
                // Archived invoices open the all-pages preview; others open the single preview.
                activity.getBillingViewModel().launchActivity(activity.invoice.isArchived() ? PreviewAllPagesActivity.class : PreviewActivity.class);
                return;
            case 5:
                // An archived invoice cannot be edited (as the estimate's and delivery note's status).
                if (activity.invoice.isArchived()) {
                    Toast.makeText(activity, activity.getString(R.string.text_edit_disabled_invoice), Toast.LENGTH_SHORT).show();
                    return;
                }
                new InvoiceStatusDialog(activity, activity.invoice, activity.getInvoiceViewModel(),
                        (SuspendFunction2) (status, amount) -> new ActionLambda(5, activity).invoke(status, amount)).show();
                return;
            case 6:
                activity.getSecondaryViewModel().requestUpgrade(false);
                return;
            default: {
                // A null attachment list counts as zero.
                int count = activity.invoice.getAttachments() != null ? activity.invoice.getAttachments().size() : 0;
                // One of four messages, picked by the PDF-attachment setting and by whether
                // exactly one file is attached. For example, setting on with count 1 gives
                // text_attach_include_on_one. The count is also passed as the format argument.
                int messageId = activity.getViewModel().preferences.isPdfAttachmentEnabled()
                        ? count == 1 ? R.string.text_attach_include_on_one : R.string.text_attach_include_on
                        : count == 1 ? R.string.text_attach_include_off_one : R.string.text_attach_include_off;
                new MultiTypeHolder(activity, activity.getString(R.string.text_attachments), activity.getString(messageId, count), true).show();
            }
        }
    }

    private void onAutoBackupClick(AutoBackupActivity activity) {
        switch (kind) {
            case 0: {
                Calendar calendar = Calendar.getInstance();
                // A backupTime of zero or less means no time has been stored yet, so the picker
                // opens at the current time.
                if (activity.backupTime > 0L) calendar.setTimeInMillis(activity.backupTime);
                new TimePickerDialog(activity, (picker, hour, minute) -> {
                    // The chosen time is today's date at the picked hour and minute, with seconds
                    // and milliseconds zeroed. Picking 14:30 stores today at 14:30:00.000.
                    Calendar chosen = Calendar.getInstance();
                    chosen.set(Calendar.HOUR_OF_DAY, hour);
                    chosen.set(Calendar.MINUTE, minute);
                    chosen.set(Calendar.SECOND, 0);
                    chosen.set(Calendar.MILLISECOND, 0);
                    activity.backupTime = chosen.getTimeInMillis();
                    activity.updateFields();
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
                return;
            }
            case 1: {
                String[] days = new String[7];
                // Days are numbered 1 to 7, matching backupDayOfWeek.
                for (int i = 0; i < 7; i++) days[i] = AutoBackupViewModel.formatDayOfWeek(i + 1);
                new AlertDialog.Builder(activity)
                        .setSingleChoiceItems(days, activity.backupDayOfWeek - 1, (dialog, which) -> {
                            activity.backupDayOfWeek = which + 1;
                            activity.updateFields();
                            dialog.dismiss();
                        })
                        .show();
                return;
            }
            case 2:
                activity.selectFrequency(R.id.btnDaily);
                return;
            case 3:
                activity.selectFrequency(R.id.btnWeekly);
                return;
            case 4:
                activity.finish();
                return;
            default: {
                // Whether the schedule is weekly is read from the weekly button's selected state,
                // which selectFrequency sets.
                boolean weekly = ((MaterialButton) activity.binding.weeklyButton).isSelected();
                boolean keepRecent = ((MaterialSwitch) activity.binding.keepRecentSwitch).isChecked();
                // A daily schedule is saved with day 0, so the stored weekday only counts for
                // weekly backups.
                activity.getBackupViewModel().save(activity.backupTime, weekly ? activity.backupDayOfWeek : 0, keepRecent);
                // RESULT_OK tells the screen that opened this one that a schedule was saved.
                activity.setResult(android.app.Activity.RESULT_OK);
                activity.finish();
            }
        }
    }

    private void onMoreClick(MoreFragment fragment) {
        // Screens opened through openScreen use the tab's own model; showScreen and the upgrade
        // screen use the model shared with the host.
        MoreViewModel viewModel = fragment.getViewModel();
        MoreViewModel shared = fragment.getSharedViewModel();
        switch (this.kind) {
            case 0:
                viewModel.openScreen(DeliveryNotesActivity.class);
                return;
            case 1:
                viewModel.openScreen(ExpensesActivity.class);
                return;
            case 2:
                shared.showScreen(ExportActivity.class);
                return;
            case 3:
                shared.showScreen(ReceiptsActivity.class);
                return;
            case 4:
                viewModel.openScreen(ArchiveActivity.class);
                return;
            case 5:
                viewModel.openScreen(SettingsActivity.class);
                return;
            case 6:
                shared.showScreen(AboutActivity.class);
                return;
            case 7:
                // Without a business yet the card creates one; otherwise it lists them.
                viewModel.openScreen(fragment.isLoaded ? BusinessesActivity.class : CreateBusinessActivity.class);
                return;
            case 8:
                // The message is the subscription-cancelled text already shown in the tab's
                // binding.
                new AlertDialog.Builder(fragment.requireContext())
                        .setTitle(R.string.text_manage_subscription)
                        .setMessage(fragment._binding.tvSubsCancelledText.getText())
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                return;
            case 9:
                viewModel.openScreen(BackupAndRestoreActivity.class);
                return;
            case 10:
                viewModel.shareApp();
                return;
            case 11:
                viewModel.contactSupport();
                return;
            case 12:
                viewModel.openStorePage();
                return;
            case 13:
                shared.openScreen(UpgradeToPremiumActivity.class);
                return;
            case 14:
                viewModel.openSubscriptions();
                return;
            case 15:
                shared.showScreen(DashboardActivity.class);
                return;
            // Kind 16 and any unlisted kind open the sales report.
            default:
                shared.showScreen(SalesReportActivity.class);
        }
    }
}
