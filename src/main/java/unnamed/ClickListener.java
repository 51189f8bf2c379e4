package unnamed;

import kotlin.jvm.functions.Function0;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ViewAnimator;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.business.BusinessesActivity;
import com.galvenix.invoiceapp.ui.business.CreateBusinessActivity;
import com.galvenix.invoiceapp.ui.clients.ClientDashboardActivity;
import com.galvenix.invoiceapp.ui.document.customize.templates.SelectTemplateIntroActivity;
import com.galvenix.invoiceapp.ui.document.preview.PreviewAllPagesActivity;
import com.galvenix.invoiceapp.ui.expense.CreateOrEditExpenseActivity;
import com.galvenix.invoiceapp.ui.expense.ExpenseDetailActivity;
import com.galvenix.invoiceapp.ui.onboard.OnBoardActivity;
import com.galvenix.invoiceapp.ui.upgrade.AlreadyPremiumActivity;
import com.google.android.material.textview.MaterialTextView;

/**
 * One click listener class for several screens, told apart by kind: 0 closes the already-premium
 * screen, 2 adds a business (a premium feature), 4 is the client dashboard's client card (opens
 * the client in the editor, as the screen's Edit does), 10 closes the format picker, 12 is a receipts
 * list's add tile, 13 duplicates the
 * shown expense (ExpenseDetailActivity), 14 closes the
 * feedback dialog ("maybe later"), 15 moves the onboarding on a page and after the last page
 * opens the first-template screen, 17 opens the preview's pages in full (the preview screen starts
 * what its view model posts).
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((AlreadyPremiumActivity) this.target).finish();
                return;
            case 2: {
                BusinessesActivity activity = (BusinessesActivity) this.target;
                boolean premium = activity.getViewModel().preferences.isPremium();
                activity.getSecondaryViewModel().requestUpgrade(premium);
                if (premium) {
                    activity.newBusinessLauncher.launch(new Intent(activity, CreateBusinessActivity.class));
                }
                return;
            }
            case 4:
                new DashboardEventHandler((ClientDashboardActivity) this.target, 0).invoke(null);
                return;
            case 10:
                ((DataFormatPickerDialog) this.target).dismiss();
                return;
            case 13: {
                // The expense detail's Duplicate: the editor opens on a copy, as from the list's
                // row actions (free users only under their expense limit).
                ExpenseDetailActivity activity = (ExpenseDetailActivity) this.target;
                if (activity.getViewModel().canCreateExpense()) {
                    Intent intent = new Intent(activity, CreateOrEditExpenseActivity.class);
                    intent.putExtra("expense", activity.expense.duplicate());
                    intent.putExtra("copy_expense_request", true);
                    activity.detailActivityResultLauncher.launch(intent);
                } else {
                    activity.getSecondaryViewModel().showUpgrade(false);
                }
                return;
            }
            case 12:
                // A receipts list's add tile: its adapter's add job (the expense editor's picker).
                ((Function0<?>) this.target).invoke();
                return;
            case 14:
                ((FeedbackDialogFragment) this.target).dismiss();
                return;
            case 15: {
                OnBoardActivity activity = (OnBoardActivity) this.target;
                if (activity.currentPage < 3) {
                    activity.currentPage++;
                    ((ViewAnimator) activity.binding.viewAnimator).showNext();
                    activity.updateIndicators(activity.currentPage);
                    ((MaterialTextView) activity.binding.tvIntroText).startAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_in_right));
                } else {
                    activity.startActivity(new Intent(activity, SelectTemplateIntroActivity.class));
                    activity.finish();
                }
                return;
            }
            case 17:
                ((InvoiceListViewModel) ((TemplateController) this.target).invoiceViewModel).launchActivity(PreviewAllPagesActivity.class);
                return;
            default:
        }
    }
}
