/*
 * Holds the views of two unrelated screens in one object; whichever constructor runs fills its own
 * group of fields plus the shared root. Nothing here looks views up: callers find each view and
 * pass it in. The dashboard constructor also stores several views twice, once under the id-named
 * field and once under a second alias field, so two fields point at one view object. getRoot hands
 * back whichever root was given.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;

/**
 * One binding class for two screens, each built inline by its activity (told apart by the root
 * type): activity_client_dashboard (LinearLayout root) and activity_upgrade_to_premium (FrameLayout
 * root). The views of the other screen stay null.
 *
 * <p>Client dashboard: handlers read the sales total and invoice count as totalAmountView and
 * totalCountView, the expense total, count and profit as amountText, expenseCountText and
 * balanceText, the currency dropdown as currencyDropdown, the period dropdown as
 * dateRangeDropdown, and pBar as progressBar; the paid, unpaid, overdue and balance-due figures by
 * their ids.
 *
 * <p>Upgrade screen: viewPager is the auto-scrolling pager.
 */
public class ActivityClientDashboardBinding {
    /**
     * The one field both constructors assign. It is typed as View so that either a LinearLayout or
     * a FrameLayout root fits in it.
     */
    public final View root;

    /** activity_client_dashboard. */
    public MaterialButton btnExportStatement;
    public MaterialCardView cardClientInfo;
    public SimpleBinding includeToolbar;
    /**
     * pBar and progressBar receive the same argument in the dashboard constructor, so both name
     * one progress bar. Neither is final, so reassigning one later leaves the other still pointing
     * at the old view.
     */
    public ContentLoadingProgressBar pBar;
    public ContentLoadingProgressBar progressBar;
    public MaterialTextView tvClientAddress;
    public MaterialTextView tvClientBalanceInvoicesCount;
    public MaterialTextView tvClientDetail;
    public MaterialTextView tvClientEmail;
    public MaterialTextView tvClientExpenseCount;
    public MaterialTextView tvClientOverdueInvoiceCount;
    public MaterialTextView tvClientPaidInvoicesCount;
    public MaterialTextView tvClientPhone;
    public MaterialTextView tvClientTotalBalanceDue;
    public MaterialTextView tvClientTotalExpense;
    public MaterialTextView tvClientTotalInvoicesCount;
    public MaterialTextView tvClientTotalOverdue;
    public MaterialTextView tvClientTotalPaid;
    public MaterialTextView tvClientTotalProfit;
    public MaterialTextView tvClientTotalSale;
    public MaterialTextView tvClientTotalUnpaid;
    public MaterialTextView tvClientUnpaidInvoiceCount;
    /**
     * tvCurrencyCode and tvDashboardDays are the two dropdown views; currencyDropdown and
     * dateRangeDropdown below are second names for these same objects.
     */
    public MaterialAutoCompleteTextView tvCurrencyCode;
    public MaterialAutoCompleteTextView tvDashboardDays;
    /**
     * totalAmountView through dateRangeDropdown add no views of their own. Each is copied from a
     * field assigned earlier in the same constructor, so text set through either name shows in the
     * same view.
     */
    public MaterialTextView totalAmountView;
    public MaterialTextView totalCountView;
    public MaterialTextView amountText;
    public MaterialTextView expenseCountText;
    public MaterialTextView balanceText;
    public MaterialAutoCompleteTextView currencyDropdown;
    public MaterialAutoCompleteTextView dateRangeDropdown;

    /** activity_upgrade_to_premium. */
    public MaterialCardView continueCard;
    /**
     * restoreButton is the only MaterialButton in the upgrade group; the continue, lifetime,
     * monthly and yearly entries are MaterialCardView cards.
     */
    public MaterialButton restoreButton;
    public MaterialCardView lifetimeCard;
    public MaterialCardView monthlyCard;
    public MaterialCardView yearlyCard;
    public ImageView arrowIcon;
    public ImageView closeIcon;
    public LinearLayout yearlyLayout;
    public TabLayout tabIndicator;
    /**
     * continuePrice is a plain TextView while the other price and title texts are
     * MaterialTextView, so only TextView methods can be used on it.
     */
    public TextView continuePrice;
    public MaterialTextView lifetimeSubText;
    public MaterialTextView lifetimePrice;
    public MaterialTextView monthlyPrice;
    public MaterialTextView monthlySubText;
    public MaterialTextView yearlyPrice;
    public MaterialTextView yearlySubText;
    public MaterialTextView subTerms;
    public MaterialTextView lifetimeTitle;
    public MaterialTextView monthlyTitle;
    public MaterialTextView yearlyTitle;
    public MaterialTextView yearlyDiscount;
    public MaterialTextView yearlyPerMonth;
    /**
     * Set only by the FrameLayout constructor, so it is null whenever the dashboard constructor
     * was used.
     */
    public com.galvenix.invoiceapp.ui.custom.AutoScrollViewPager viewPager;

    /** activity_client_dashboard. */
    public ActivityClientDashboardBinding(LinearLayout root, MaterialButton btnExportStatement,
            MaterialCardView cardClientInfo, SimpleBinding includeToolbar, ContentLoadingProgressBar pBar,
            MaterialTextView tvClientAddress, MaterialTextView tvClientBalanceInvoicesCount,
            MaterialTextView tvClientDetail, MaterialTextView tvClientEmail, MaterialTextView tvClientExpenseCount,
            MaterialTextView tvClientOverdueInvoiceCount, MaterialTextView tvClientPaidInvoicesCount,
            MaterialTextView tvClientPhone, MaterialTextView tvClientTotalBalanceDue,
            MaterialTextView tvClientTotalExpense, MaterialTextView tvClientTotalInvoicesCount,
            MaterialTextView tvClientTotalOverdue, MaterialTextView tvClientTotalPaid,
            MaterialTextView tvClientTotalProfit, MaterialTextView tvClientTotalSale,
            MaterialTextView tvClientTotalUnpaid, MaterialTextView tvClientUnpaidInvoiceCount,
            MaterialAutoCompleteTextView tvCurrencyCode, MaterialAutoCompleteTextView tvDashboardDays) {
        // Assigns every dashboard field and no upgrade field, and checks no argument, so a null
        // view passed in is simply stored as null.
        this.root = root;
        this.btnExportStatement = btnExportStatement;
        this.cardClientInfo = cardClientInfo;
        this.includeToolbar = includeToolbar;
        this.pBar = pBar;
        // progressBar is copied from pBar rather than taken as its own argument, which is what
        // makes the two names share one bar.
        this.progressBar = pBar;
        this.tvClientAddress = tvClientAddress;
        this.tvClientBalanceInvoicesCount = tvClientBalanceInvoicesCount;
        this.tvClientDetail = tvClientDetail;
        this.tvClientEmail = tvClientEmail;
        this.tvClientExpenseCount = tvClientExpenseCount;
        this.tvClientOverdueInvoiceCount = tvClientOverdueInvoiceCount;
        this.tvClientPaidInvoicesCount = tvClientPaidInvoicesCount;
        this.tvClientPhone = tvClientPhone;
        this.tvClientTotalBalanceDue = tvClientTotalBalanceDue;
        this.tvClientTotalExpense = tvClientTotalExpense;
        this.tvClientTotalInvoicesCount = tvClientTotalInvoicesCount;
        this.tvClientTotalOverdue = tvClientTotalOverdue;
        this.tvClientTotalPaid = tvClientTotalPaid;
        this.tvClientTotalProfit = tvClientTotalProfit;
        this.tvClientTotalSale = tvClientTotalSale;
        this.tvClientTotalUnpaid = tvClientTotalUnpaid;
        this.tvClientUnpaidInvoiceCount = tvClientUnpaidInvoiceCount;
        this.tvCurrencyCode = tvCurrencyCode;
        this.tvDashboardDays = tvDashboardDays;
        // No new views from here on: totalAmountView gets tvClientTotalSale, totalCountView gets
        // tvClientTotalInvoicesCount, amountText gets tvClientTotalExpense, expenseCountText gets
        // tvClientExpenseCount and balanceText gets tvClientTotalProfit.
        this.totalAmountView = tvClientTotalSale;
        this.totalCountView = tvClientTotalInvoicesCount;
        this.amountText = tvClientTotalExpense;
        this.expenseCountText = tvClientExpenseCount;
        this.balanceText = tvClientTotalProfit;
        // The dropdown aliases copy the two MaterialAutoCompleteTextView arguments, so a listener
        // set on currencyDropdown is set on tvCurrencyCode.
        this.currencyDropdown = tvCurrencyCode;
        this.dateRangeDropdown = tvDashboardDays;
    }

    /** activity_upgrade_to_premium. */
    public ActivityClientDashboardBinding(FrameLayout root, MaterialCardView btnContinuePro, MaterialButton btnRestore,
            MaterialCardView cardLifeTime, MaterialCardView cardMonthly, MaterialCardView cardYearly, ImageView ivArrow,
            ImageView ivClose, LinearLayout llYearly, TabLayout tabIndicator, TextView tvContinuePrice,
            MaterialTextView tvPriceLifeTimeSubText, MaterialTextView tvPriceLifetime, MaterialTextView tvPriceMonthly,
            MaterialTextView tvPriceMonthlySubText, MaterialTextView tvPriceYearly,
            MaterialTextView tvPriceYearlySubText, MaterialTextView tvSubTerms, MaterialTextView tvTitleLifetime,
            MaterialTextView tvTitleMonthly, MaterialTextView tvTitleYearly, MaterialTextView tvYearlyDiscount,
            MaterialTextView tvYearlyPerMonth, com.galvenix.invoiceapp.ui.custom.AutoScrollViewPager viewPager) {
        // Parameter names follow the layout ids while the fields use shorter names: btnContinuePro
        // goes to continueCard, ivClose to closeIcon and llYearly to yearlyLayout. Every dashboard
        // field, including the aliases, stays null.
        this.root = root;
        this.continueCard = btnContinuePro;
        this.restoreButton = btnRestore;
        this.lifetimeCard = cardLifeTime;
        this.monthlyCard = cardMonthly;
        this.yearlyCard = cardYearly;
        this.arrowIcon = ivArrow;
        this.closeIcon = ivClose;
        this.yearlyLayout = llYearly;
        // tabIndicator and viewPager keep their parameter names; every other upgrade field is
        // renamed on assignment.
        this.tabIndicator = tabIndicator;
        this.continuePrice = tvContinuePrice;
        this.lifetimeSubText = tvPriceLifeTimeSubText;
        this.lifetimePrice = tvPriceLifetime;
        this.monthlyPrice = tvPriceMonthly;
        this.monthlySubText = tvPriceMonthlySubText;
        this.yearlyPrice = tvPriceYearly;
        this.yearlySubText = tvPriceYearlySubText;
        this.subTerms = tvSubTerms;
        this.lifetimeTitle = tvTitleLifetime;
        this.monthlyTitle = tvTitleMonthly;
        this.yearlyTitle = tvTitleYearly;
        this.yearlyDiscount = tvYearlyDiscount;
        this.yearlyPerMonth = tvYearlyPerMonth;
        this.viewPager = viewPager;
    }

    /**
     * Returns the root from whichever constructor ran, widened to View. Code that needs
     * LinearLayout or FrameLayout methods must cast, and the cast only succeeds for the matching
     * screen.
     */
    public View getRoot() {
        return root;
    }
}
