package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.archive.ArchiveActivity;
import com.galvenix.invoiceapp.ui.backup.BackupAndRestoreActivity;
import com.galvenix.invoiceapp.ui.business.BusinessesActivity;
import com.galvenix.invoiceapp.ui.business.CreateBusinessActivity;
import com.galvenix.invoiceapp.ui.dashboard.DashboardActivity;
import com.galvenix.invoiceapp.ui.document.delivery.DeliveryNotesActivity;
import com.galvenix.invoiceapp.ui.expense.ExpensesActivity;
import com.galvenix.invoiceapp.ui.export.ExportActivity;
import com.galvenix.invoiceapp.ui.receipt.ReceiptsActivity;
import com.galvenix.invoiceapp.ui.report.SalesReportActivity;
import com.galvenix.invoiceapp.ui.settings.SettingsActivity;
import com.galvenix.invoiceapp.ui.support.AboutActivity;
import com.galvenix.invoiceapp.ui.upgrade.UpgradeToPremiumActivity;

/**
 * Click listener of the More tab's cards; index as MoreFragment sets them. Screens that hand a
 * result back (business, settings, backup, archive, delivery notes, expenses) and links go out on
 * the tab's model (routed by MoreFragmentHandler 1); the upgrade screen on the shared model's
 * result channel; the report, export, receipt and about screens are started plainly.
 */
public final class ClickHandler implements View.OnClickListener {
    public final MoreFragment fragment;
    public final int index;

    public ClickHandler(MoreFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        MoreFragment fragment = this.fragment;
        MoreViewModel viewModel = fragment.getViewModel();
        MoreViewModel shared = fragment.getSharedViewModel();
        switch (this.index) {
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
            default:
                shared.showScreen(SalesReportActivity.class);
        }
    }
}
