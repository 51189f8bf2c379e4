/*
 * Shows the premium upgrade screen: three plan cards priced from the app's billing managers, a
 * continue card that repeats the chosen plan's price, a restore button, and an auto-scrolling
 * pager of feature pages with a tab-strip indicator. onCreate looks up and binds the views, then
 * merges the in-app and subscription product details. It fills the price, per-month and savings
 * texts, preselects the yearly plan and builds the pager, and its last step resets the loading
 * flags and asks the billing manager to query purchases. updatePremiumState acts only once
 * productsLoaded and purchasesLoaded are both true, consumes those flags and passes a
 * purchased-or-not result to the UI thread. A purchase listener and a lifecycle observer added in
 * onCreate are removed again in onDestroy.
 */
package com.galvenix.invoiceapp.ui.upgrade;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.galvenix.invoiceapp.InvoiceMakerApp;
import com.galvenix.invoiceapp.data.models.others.ProItem;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.custom.AutoScrollViewPager;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import unnamed.ActivityClientDashboardBinding;
import unnamed.BaseActivity;
import unnamed.BillingManager;
import unnamed.EdgeToEdgeConfig;
import unnamed.InAppBillingManager;
import unnamed.LocaleUtils;
import unnamed.PagerPageChangeListener;
import unnamed.PremiumStateUpdater;
import unnamed.ProItemPagerAdapter;
import unnamed.PurchaseUpdateListener;
import unnamed.UpgradeClickListener;
import unnamed.w81;
import java.util.Arrays;

public final class UpgradeToPremiumActivity extends BaseActivity {
    /**
     * Returned unchanged by getEdgeToEdgeConfig, so every call yields this one instance, built
     * once per activity.
     */
    public final EdgeToEdgeConfig activityConfig = new EdgeToEdgeConfig(244);
    /**
     * Holds a reference to this activity. It is added to the in-app billing manager's listener
     * list in onCreate and removed in onDestroy, so it must stay the same instance for the removal
     * to find it.
     */
    public final PurchaseUpdateListener purchaseListener = new PurchaseUpdateListener(3, this);

    public ActivityClientDashboardBinding b;
    /**
     * Set to true in onCreate just before purchases are queried, and set back to false by
     * updatePremiumState once both loads are done.
     */
    public boolean isRestoring;
    /**
     * Together with purchasesLoaded, this gates updatePremiumState: both must be true before it
     * acts, and it sets both back to false so each result is handled once per round. onCreate also
     * clears both before the purchase query.
     */
    public boolean productsLoaded;
    /**
     * Cleared in onCreate before each purchase query; see productsLoaded for how the pair is
     * consumed.
     */
    public boolean purchasesLoaded;
    public boolean purchasesPending;
    /**
     * Set in onCreate by casting getApplication(); it is null until then, which is why onDestroy
     * checks it before unregistering anything.
     */
    public InvoiceMakerApp app;
    /**
     * Raw list that updatePremiumState reads as Purchase objects. It is emptied in onCreate before
     * queryPurchases so entries from an earlier round are not counted.
     */
    public final ArrayList purchases = new ArrayList<>();
    /**
     * Raw map keyed by product id strings, filled in onCreate from the billing manager's in-app
     * map and then its subscription map. For a key present in both maps, the subscription entry
     * wins because it is put last.
     */
    public final HashMap productDetailsMap = new HashMap<>();

    // Runs once both the products and the purchases have been loaded
    public static final void updatePremiumState(UpgradeToPremiumActivity upgradeToPremiumActivity) {
        // The whole method is skipped while the activity is finishing, and in that case the flags
        // are left as they are.
        if (upgradeToPremiumActivity.productsLoaded && upgradeToPremiumActivity.purchasesLoaded && !upgradeToPremiumActivity.isFinishing()) {
            boolean hasPurchase = false;
            // The flags are reset before the check, so the next round needs both loads to report
            // again; isRestoring also ends here.
            upgradeToPremiumActivity.purchasesLoaded = false;
            upgradeToPremiumActivity.productsLoaded = false;
            upgradeToPremiumActivity.isRestoring = false;
            // An empty list gives false. The loop stops at the first match.
            Iterator iterator = upgradeToPremiumActivity.purchases.iterator();
            while (iterator.hasNext()) {
                // Only the PURCHASED state counts, so pending or unspecified purchases leave
                // hasPurchase false.
                if (((Purchase) iterator.next()).getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    hasPurchase = true;
                    break;
                }
            }
            // The result goes through runOnUiThread, which runs the updater at once when already
            // on the main thread and posts it otherwise, so callers need not be on the main
            // thread.
            upgradeToPremiumActivity.runOnUiThread(new PremiumStateUpdater(upgradeToPremiumActivity, hasPurchase));
        }
    }

    /**
     * Gives one card the selected look: the card gets the selected state, the upgrade-button
     * stroke and a white background. The branch matching its id then recolours that plan's texts
     * and writes its price into the continue price. The continue text is built from the price
     * view's current text; for example "$4.99" becomes "$4.99/" plus the month string, so prices
     * must be set before this runs. A card whose id matches none of the three gets the selected
     * colours but leaves the continue price unchanged. highlightSelectedPlan must reset the other
     * cards first.
     */
    public final void selectPlanCard(MaterialCardView selectedCard) {
        // Colours are resolved through the current theme, so theme overlays affect the selected
        // look.
        int selectedTextColor = getResources().getColor(R.color.colorOnBackground, getTheme());
        int selectedBackgroundColor = getResources().getColor(R.color.white, getTheme());
        int selectedStrokeColor = getResources().getColor(R.color.color_upgrade_button, getTheme());
        selectedCard.setSelected(true);
        selectedCard.setStrokeColor(selectedStrokeColor);
        selectedCard.setCardBackgroundColor(selectedBackgroundColor);
        if (selectedCard.getId() == R.id.cardMonthly) {
            b.monthlyTitle.setTextColor(selectedTextColor);
            b.monthlyPrice.setTextColor(selectedTextColor);
            b.monthlySubText.setTextColor(selectedTextColor);

            b.continuePrice.setText(b.monthlyPrice.getText().toString() + "/" + getString(R.string.text_month_text));
        } else if (selectedCard.getId() == R.id.cardYearly) {
            // The yearly card is drawn inverted. Its discount label turns white and the card
            // background is replaced by the stroke colour, overriding the white set above, while
            // its inner layout is tinted white instead.
            b.yearlyDiscount.setTextColor(getResources().getColor(R.color.white, getTheme()));
            b.yearlyCard.setCardBackgroundColor(selectedStrokeColor);
            b.yearlyTitle.setTextColor(selectedTextColor);
            b.yearlyPrice.setTextColor(selectedTextColor);
            b.yearlySubText.setTextColor(selectedTextColor);
            b.yearlyLayout.setBackgroundTintList(ColorStateList.valueOf(selectedBackgroundColor));

            b.continuePrice.setText(b.yearlyPrice.getText().toString() + "/" + getString(R.string.text_year_text));
        } else if (selectedCard.getId() == R.id.cardLifeTime) {
            b.lifetimeTitle.setTextColor(selectedTextColor);
            b.lifetimePrice.setTextColor(selectedTextColor);
            b.lifetimeSubText.setTextColor(selectedTextColor);

            // The billed-once string is lower-cased with Locale.ROOT, so the suffix does not
            // depend on the device locale's case rules, such as the Turkish dotted i.
            b.continuePrice.setText(b.lifetimePrice.getText().toString() + "/" +
                    getString(R.string.text_billed_once).toLowerCase(Locale.ROOT));
        }

    }

    /**
     * Resets all three plan cards to their unselected look, then selects the card whose id matches
     * selectedCardId through selectPlanCard. Any other id leaves every card unselected and the
     * continue price untouched. The reset must run first because selectPlanCard changes only the
     * chosen card.
     */
    public final void highlightSelectedPlan(int selectedCardId) {

        int selectedCardBackgroundColor = getResources().getColor(R.color.colorSecondaryContainer, getTheme());
        int defaultTextColor = getResources().getColor(R.color.darkgray, getTheme());

        // Stroke colour 0 is fully transparent, so the yearly card shows no border while
        // unselected. The other two cards instead use a stroke equal to their own background,
        // which hides their border the same way.
        b.yearlyCard.setStrokeColor(0);
        b.yearlyLayout.setBackgroundTintList(ColorStateList.valueOf(selectedCardBackgroundColor));
        b.monthlyCard.setStrokeColor(selectedCardBackgroundColor);
        b.monthlyCard.setCardBackgroundColor(selectedCardBackgroundColor);
        b.lifetimeCard.setStrokeColor(selectedCardBackgroundColor);
        b.lifetimeCard.setCardBackgroundColor(selectedCardBackgroundColor);


        // Default Text color
        b.monthlyTitle.setTextColor(defaultTextColor);
        b.monthlyPrice.setTextColor(defaultTextColor);
        b.monthlySubText.setTextColor(defaultTextColor);
        b.yearlyTitle.setTextColor(defaultTextColor);
        b.yearlyPrice.setTextColor(defaultTextColor);
        b.yearlySubText.setTextColor(defaultTextColor);
        b.lifetimeTitle.setTextColor(defaultTextColor);
        b.lifetimePrice.setTextColor(defaultTextColor);
        b.lifetimeSubText.setTextColor(defaultTextColor);

        // reset selected state
        b.yearlyCard.setSelected(false);
        b.monthlyCard.setSelected(false);
        b.lifetimeCard.setSelected(false);

        // The unselected yearly card keeps a background different from the other two, and its
        // discount label returns to the default grey.
        b.yearlyCard.setCardBackgroundColor(getResources().getColor(R.color.colorTernaryContainer, getTheme()));
        b.yearlyDiscount.setTextColor(defaultTextColor);


        if (selectedCardId == R.id.cardMonthly) {
            selectPlanCard(b.monthlyCard);
        } else if (selectedCardId == R.id.cardYearly) {
            selectPlanCard(b.yearlyCard);
        } else if (selectedCardId == R.id.cardLifeTime) {
            selectPlanCard(b.lifetimeCard);
        }
    }

    /**
     * Builds the screen in a fixed order. It binds the views, registers the purchase listener and
     * the billing lifecycle observer, and fills the price texts from the product details. It then
     * preselects the yearly plan, sets up the feature pager and its tab indicator, and finally
     * starts a purchase query. Each view lookup is null-checked in turn, so a missing view skips
     * all of that and reaches the exception at the end. Prices are read only from the product
     * details the billing manager's maps hold at this moment.
     */
    @Override
    public final void onCreate(Bundle b2) {
        super.onCreate(b2);
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_upgrade_to_premium, null, false);
        // i is updated before every lookup, so on failure it holds the id of the first view that
        // was not found.
        int i = R.id.btnContinuePro;
        MaterialCardView materialCardView = (MaterialCardView) w81.D(viewInflate, R.id.btnContinuePro);
        if (materialCardView != null) {
            i = R.id.btnRestore;
            MaterialButton materialButton = (MaterialButton) w81.D(viewInflate, R.id.btnRestore);
            if (materialButton != null) {
                i = R.id.cardLifeTime;
                MaterialCardView materialCardView2 = (MaterialCardView) w81.D(viewInflate, R.id.cardLifeTime);
                if (materialCardView2 != null) {
                    i = R.id.cardMonthly;
                    MaterialCardView materialCardView3 = (MaterialCardView) w81.D(viewInflate, R.id.cardMonthly);
                    if (materialCardView3 != null) {
                        i = R.id.cardYearly;
                        MaterialCardView materialCardView4 = (MaterialCardView) w81.D(viewInflate, R.id.cardYearly);
                        if (materialCardView4 != null) {
                            i = R.id.ivArrow;
                            ImageView imageView = (ImageView) w81.D(viewInflate, R.id.ivArrow);
                            if (imageView != null) {
                                i = R.id.ivClose;
                                ImageView imageView2 = (ImageView) w81.D(viewInflate, R.id.ivClose);
                                if (imageView2 != null) {
                                    i = R.id.llYearly;
                                    LinearLayout linearLayout = (LinearLayout) w81.D(viewInflate, R.id.llYearly);
                                    if (linearLayout != null) {
                                        i = R.id.tabIndicator;
                                        TabLayout tabLayout = (TabLayout) w81.D(viewInflate, R.id.tabIndicator);
                                        if (tabLayout != null) {
                                            i = R.id.tvContinuePrice;
                                            TextView textView = (TextView) w81.D(viewInflate, R.id.tvContinuePrice);
                                            if (textView != null) {
                                                i = R.id.tvPriceLifeTimeSubText;
                                                MaterialTextView materialTextView = (MaterialTextView) w81.D(viewInflate, R.id.tvPriceLifeTimeSubText);
                                                if (materialTextView != null) {
                                                    i = R.id.tvPriceLifetime;
                                                    MaterialTextView materialTextView2 = (MaterialTextView) w81.D(viewInflate, R.id.tvPriceLifetime);
                                                    if (materialTextView2 != null) {
                                                        i = R.id.tvPriceMonthly;
                                                        MaterialTextView materialTextView3 = (MaterialTextView) w81.D(viewInflate, R.id.tvPriceMonthly);
                                                        if (materialTextView3 != null) {
                                                            i = R.id.tvPriceMonthlySubText;
                                                            MaterialTextView materialTextView4 = (MaterialTextView) w81.D(viewInflate, R.id.tvPriceMonthlySubText);
                                                            if (materialTextView4 != null) {
                                                                i = R.id.tvPriceYearly;
                                                                MaterialTextView materialTextView5 = (MaterialTextView) w81.D(viewInflate, R.id.tvPriceYearly);
                                                                if (materialTextView5 != null) {
                                                                    i = R.id.tvPriceYearlySubText;
                                                                    MaterialTextView materialTextView6 = (MaterialTextView) w81.D(viewInflate, R.id.tvPriceYearlySubText);
                                                                    if (materialTextView6 != null) {
                                                                        i = R.id.tvSubTerms;
                                                                        MaterialTextView materialTextView7 = (MaterialTextView) w81.D(viewInflate, R.id.tvSubTerms);
                                                                        if (materialTextView7 != null) {
                                                                            i = R.id.tvTitleLifetime;
                                                                            MaterialTextView materialTextView8 = (MaterialTextView) w81.D(viewInflate, R.id.tvTitleLifetime);
                                                                            if (materialTextView8 != null) {
                                                                                i = R.id.tvTitleMonthly;
                                                                                MaterialTextView materialTextView9 = (MaterialTextView) w81.D(viewInflate, R.id.tvTitleMonthly);
                                                                                if (materialTextView9 != null) {
                                                                                    i = R.id.tvTitleYearly;
                                                                                    MaterialTextView materialTextView10 = (MaterialTextView) w81.D(viewInflate, R.id.tvTitleYearly);
                                                                                    if (materialTextView10 != null) {
                                                                                        i = R.id.tvYearlyDiscount;
                                                                                        MaterialTextView materialTextView11 = (MaterialTextView) w81.D(viewInflate, R.id.tvYearlyDiscount);
                                                                                        if (materialTextView11 != null) {
                                                                                            i = R.id.tvYearlyPerMonth;
                                                                                            MaterialTextView materialTextView12 = (MaterialTextView) w81.D(viewInflate, R.id.tvYearlyPerMonth);
                                                                                            if (materialTextView12 != null) {
                                                                                                i = R.id.viewPager;
                                                                                                AutoScrollViewPager autoScrollViewPager = (AutoScrollViewPager) w81.D(viewInflate, R.id.viewPager);
                                                                                                if (autoScrollViewPager != null) {
                                                                                                    // Reached only after all 23 lookups returned
                                                                                                    // non-null views. The root is cast to FrameLayout,
                                                                                                    // so the layout's root view must be one or a
                                                                                                    // ClassCastException follows.
                                                                                                    this.b = new ActivityClientDashboardBinding((FrameLayout) viewInflate, materialCardView, materialButton, materialCardView2, materialCardView3, materialCardView4, imageView, imageView2, linearLayout, tabLayout, textView, materialTextView, materialTextView2, materialTextView3, materialTextView4, materialTextView5, materialTextView6, materialTextView7, materialTextView8, materialTextView9, materialTextView10, materialTextView11, materialTextView12, autoScrollViewPager);
                                                                                                    setContentView(viewInflate);
                                                                                                    Application application = getApplication();
                                                                                                    // The cast fails with ClassCastException unless the
                                                                                                    // application object is an InvoiceMakerApp.
                                                                                                    this.app = (InvoiceMakerApp) application;

                                                                                                    // ScrollingMovementMethod lets the terms text scroll
                                                                                                    // inside its own bounds when it is longer than the
                                                                                                    // view.
                                                                                                    this.b.subTerms.setMovementMethod(new ScrollingMovementMethod());
                                                                                                    // setLineSpacing(1.0f, 1.0f) adds one pixel of extra
                                                                                                    // line spacing and leaves the multiplier unchanged,
                                                                                                    // here and for the three plan subtexts.
                                                                                                    this.b.subTerms.setLineSpacing(1.0f, 1.0f);
                                                                                                    this.b.monthlySubText.setLineSpacing(1.0f, 1.0f);
                                                                                                    this.b.yearlySubText.setLineSpacing(1.0f, 1.0f);
                                                                                                    this.b.lifetimeSubText.setLineSpacing(1.0f, 1.0f);

                                                                                                    // In right-to-left locales, a negative X scale
                                                                                                    // mirrors the arrow horizontally so it points along
                                                                                                    // the reading direction.
                                                                                                    if (LocaleUtils.isRtl(this)) {
                                                                                                        this.b.arrowIcon.setScaleX(-1f);
                                                                                                    }

                                                                                                    // Each clickable view gets its own
                                                                                                    // UpgradeClickListener with a distinct first
                                                                                                    // argument from 0 to 5. These six are the only click
                                                                                                    // listeners set in this class: the three plan cards,
                                                                                                    // the close icon, the continue card and the restore
                                                                                                    // button.
                                                                                                    this.b.yearlyCard.setOnClickListener(new UpgradeClickListener(0, this));
                                                                                                    this.b.monthlyCard.setOnClickListener(new UpgradeClickListener(1, this));
                                                                                                    this.b.lifetimeCard.setOnClickListener(new UpgradeClickListener(2, this));
                                                                                                    this.b.closeIcon.setOnClickListener(new UpgradeClickListener(3, this));
                                                                                                    this.b.continueCard.setOnClickListener(new UpgradeClickListener(4, this));
                                                                                                    this.b.restoreButton.setOnClickListener(new UpgradeClickListener(5, this));

                                                                                                    InvoiceMakerApp invoiceMakerApp = this.app;
                                                                                                    if (invoiceMakerApp != null) {
                                                                                                        BillingManager billingManager = invoiceMakerApp.getBillingManager();
                                                                                                        InAppBillingManager inAppBillingManager = invoiceMakerApp.getInAppBillingManager();
                                                                                                        ((ArrayList) inAppBillingManager.listeners).add(this.purchaseListener);
                                                                                                        // The two maps are read directly from the billing
                                                                                                        // manager's fields, which are raw HashMaps whose
                                                                                                        // values are cast to ProductDetails below.
                                                                                                        HashMap inAppProductDetails = billingManager.inAppProductDetails;
                                                                                                        HashMap subscriptionProductDetails = billingManager.subscriptionProductDetails;
                                                                                                        // Empty maps are skipped. The copy is taken once
                                                                                                        // here, so details that arrive later are not picked
                                                                                                        // up by productDetailsMap.
                                                                                                        if (inAppProductDetails.size() > 0) {
                                                                                                            this.productDetailsMap.putAll(inAppProductDetails);
                                                                                                        }
                                                                                                        if (subscriptionProductDetails.size() > 0) {
                                                                                                            this.productDetailsMap.putAll(subscriptionProductDetails);
                                                                                                        }
                                                                                                        // The billing manager is registered as an observer
                                                                                                        // of this activity's lifecycle; onDestroy removes
                                                                                                        // the same object.
                                                                                                        this.getLifecycle().addObserver(billingManager);
                                                                                                        // The defaults, an empty symbol and zero micros,
                                                                                                        // mean the product was not found; the texts derived
                                                                                                        // below become empty while these stay zero.
                                                                                                        String currencySymbol = "";
                                                                                                        long monthlyPriceMicros = 0L;
                                                                                                        long yearlyPriceMicros = 0L;
                                                                                                        // The three product ids are matched
                                                                                                        // case-insensitively and any other id in the map is
                                                                                                        // ignored. Monthly and yearly take their formatted
                                                                                                        // price and micros from the billing manager, and
                                                                                                        // lifetime takes its price from the in-app details'
                                                                                                        // one-time offer.
                                                                                                        for (String productId : (Set<String>) this.productDetailsMap.keySet()) {
                                                                                                            if ("invoice_app_sub_1_month".equalsIgnoreCase(productId)) {
                                                                                                                this.b.monthlyPrice.setText(billingManager.getFormattedPrice(productId));
                                                                                                                monthlyPriceMicros = billingManager.getPriceMicros(productId);
                                                                                                                continue;
                                                                                                            }
                                                                                                            if ("invoice_app_sub_12_months".equalsIgnoreCase(productId)) {
                                                                                                                this.b.yearlyPrice.setText(billingManager.getFormattedPrice(productId));
                                                                                                                // The first character of the formatted yearly price serves as the currency symbol
                                                                                                                currencySymbol = "";
                                                                                                                // The yearly details are looked up in the
                                                                                                                // subscription map, not the merged map. The symbol
                                                                                                                // comes from the first pricing phase of the first
                                                                                                                // offer, and it stays empty when there are no offers
                                                                                                                // or the price string is empty.
                                                                                                                ProductDetails subscriptionDetails = (ProductDetails) subscriptionProductDetails.get(productId);
                                                                                                                if (subscriptionDetails != null) {
                                                                                                                    List offers = subscriptionDetails.getSubscriptionOfferDetails();
                                                                                                                    if (offers != null && !offers.isEmpty()) {
                                                                                                                        String formattedPrice = ((ProductDetails.SubscriptionOfferDetails) offers.get(0)).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                                                                                                                        if (formattedPrice.length() > 0) {
                                                                                                                            currencySymbol = String.valueOf(formattedPrice.charAt(0));
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                                yearlyPriceMicros = billingManager.getPriceMicros(productId);
                                                                                                                continue;
                                                                                                            }
                                                                                                            if ("invoice_app_purchase".equalsIgnoreCase(productId)) {
                                                                                                                // Any missing link in the chain, whether no details,
                                                                                                                // no one-time offer or no formatted price, leaves
                                                                                                                // the lifetime price as an empty string.
                                                                                                                ProductDetails purchaseDetails = (ProductDetails) inAppProductDetails.get(productId);
                                                                                                                ProductDetails.OneTimePurchaseOfferDetails offer;
                                                                                                                String formattedPrice = "";
                                                                                                                if (purchaseDetails != null && (offer = purchaseDetails.getOneTimePurchaseOfferDetails()) != null && offer.getFormattedPrice() != null) {
                                                                                                                    formattedPrice = offer.getFormattedPrice();
                                                                                                                }
                                                                                                                this.b.lifetimePrice.setText(formattedPrice);
                                                                                                            }
                                                                                                        }

                                                                                                        String yearlyPerMonthText;
                                                                                                        // Worked example: 19,990,000 micros is 19.99, and
                                                                                                        // divided by 12 that is 1.66583. Formatted with
                                                                                                        // "%.2f" in the default locale it becomes "1.67", or
                                                                                                        // "1,67" where a comma is the decimal separator, so
                                                                                                        // the text reads the symbol, then "1.67/", then the
                                                                                                        // month string. The text is empty when no yearly
                                                                                                        // price was found.
                                                                                                        if (yearlyPriceMicros > 0L) {
                                                                                                            yearlyPerMonthText = currencySymbol + String.format(Locale.getDefault(), "%.2f", yearlyPriceMicros / 1E06F / 12.0F)
                                                                                                                    + "/" + getString(R.string.text_month_text);
                                                                                                        } else {
                                                                                                            yearlyPerMonthText = "";
                                                                                                        }
                                                                                                        this.b.yearlyPerMonth.setText(yearlyPerMonthText);

                                                                                                        String discountText;
                                                                                                        // Compares a year of monthly payments with the
                                                                                                        // yearly price. Example: 2,990,000 monthly micros
                                                                                                        // give 35.88 for twelve months, and a yearly 19.99
                                                                                                        // differs from that by 15.89. That is 44.28% of
                                                                                                        // 35.88, which the int cast truncates to "SAVE 44%".
                                                                                                        // The absolute value keeps the figure positive
                                                                                                        // whichever price is higher, and both prices are
                                                                                                        // needed or the text is empty.
                                                                                                        if (yearlyPriceMicros > 0L && monthlyPriceMicros > 0L) {
                                                                                                            float twelveMonthsPrice = monthlyPriceMicros / 1E06F * 12.0F;
                                                                                                            discountText = "SAVE " + (int) (Math.abs(twelveMonthsPrice - yearlyPriceMicros / 1E06F) / twelveMonthsPrice * 100.0F) + "%";
                                                                                                        } else {
                                                                                                            discountText = "";
                                                                                                        }
                                                                                                        this.b.yearlyDiscount.setText(discountText);

                                                                                                        // This must come after the price texts are set,
                                                                                                        // because selecting the yearly card copies the
                                                                                                        // yearly price into the continue price.
                                                                                                        highlightSelectedPlan(this.b.yearlyCard.getId());

                                                                                                        // Whether a yearly price was found decides how the
                                                                                                        // continue card looks. With a price, the arrow
                                                                                                        // animation starts and the card gets the upgrade
                                                                                                        // colour at full opacity. Without one, it is grey at
                                                                                                        // half opacity. Only its appearance changes here;
                                                                                                        // its click listener stays set.
                                                                                                        if (yearlyPriceMicros > 0L) {
                                                                                                            AnimatedVectorDrawableCompat arrowDrawable = AnimatedVectorDrawableCompat.create(this, R.drawable.animated_arrow);
                                                                                                            this.b.arrowIcon.setImageDrawable(arrowDrawable);
                                                                                                            arrowDrawable.start();
                                                                                                            this.b.continueCard.setCardBackgroundColor(getResources().getColor(R.color.color_upgrade_button, getTheme()));
                                                                                                            this.b.continueCard.setAlpha(1.0F);
                                                                                                        } else {
                                                                                                            this.b.continueCard.setCardBackgroundColor(Color.GRAY);
                                                                                                            this.b.continueCard.setAlpha(0.5F);
                                                                                                        }
                                                                                                    }

                                                                                                    // Fourteen feature pages; only the first has an
                                                                                                    // empty title and passes true as its flag.
                                                                                                    List proItems = Arrays.asList(new ProItem[]{
                                                                                                            new ProItem("", R.drawable.page1, true),
                                                                                                            new ProItem(getString(R.string.text_professional_templates), R.drawable.page2, false),
                                                                                                            new ProItem(getString(R.string.text_unlimited_invoice_estimate), R.drawable.page11, false),
                                                                                                            new ProItem(getString(R.string.text_unlimited_dl_notes), R.drawable.page13_dl_note, false),
                                                                                                            new ProItem(getString(R.string.text_unlimited_expenses), R.drawable.page14, false),
                                                                                                            new ProItem(getString(R.string.text_unlimited_clients), R.drawable.page3, false),
                                                                                                            new ProItem(getString(R.string.text_unlimited_items), R.drawable.page4, false),
                                                                                                            new ProItem(getString(R.string.text_unlimited_businesses), R.drawable.page6, false),
                                                                                                            new ProItem(getString(R.string.text_unlimited_taxes), R.drawable.page5, false),
                                                                                                            new ProItem(getString(R.string.text_unlimited_signatures), R.drawable.page9, false),
                                                                                                            new ProItem(getString(R.string.text_unlimited_notes), R.drawable.page12_note, false),
                                                                                                            new ProItem(getString(R.string.text_unlimited_terms_condition), R.drawable.page7, false),
                                                                                                            new ProItem(getString(R.string.text_unlimited_payments), R.drawable.page8, false),
                                                                                                            new ProItem(getString(R.string.text_sales_report), R.drawable.page10, false)
                                                                                                    });
                                                                                                    // The adapter gets its own ArrayList copy, because
                                                                                                    // the list from Arrays.asList is fixed-size.
                                                                                                    ProItemPagerAdapter proItemPagerAdapter = new ProItemPagerAdapter(this, new ArrayList<>(proItems));
                                                                                                    this.b.viewPager.setAdapter(proItemPagerAdapter);
                                                                                                    // The pager starts at position 1 without animation.
                                                                                                    // The page change listener is given the item count
                                                                                                    // plus two, which is 16 for these 14 items.
                                                                                                    this.b.viewPager.setCurrentItem(1, false);
                                                                                                    int pageCount = proItems.size() + 2;
                                                                                                    AutoScrollViewPager viewPager = this.b.viewPager;
                                                                                                    PagerPageChangeListener pageChangeListener = new PagerPageChangeListener(pageCount, this);
                                                                                                    viewPager.addOnPageChangeListener(pageChangeListener);

                                                                                                    // One indicator tab per page
                                                                                                    int itemCount = proItems.size();
                                                                                                    // Only the first tab is added as selected, because
                                                                                                    // the tab count is zero only on the first pass.
                                                                                                    for (int index = 0; index < itemCount; index++) {
                                                                                                        TabLayout tabIndicator = this.b.tabIndicator;
                                                                                                        tabIndicator.addTab(tabIndicator.newTab(), tabIndicator.getTabCount() == 0);
                                                                                                    }
                                                                                                    // Disabling every touchable view of the tab strip
                                                                                                    // stops taps on the indicators from changing the
                                                                                                    // selection by hand.
                                                                                                    for (View touchable : this.b.tabIndicator.getTouchables()) {
                                                                                                        touchable.setEnabled(false);
                                                                                                    }

                                                                                                    // Starts a fresh round: isRestoring is raised and
                                                                                                    // both loaded flags and the purchase list are
                                                                                                    // cleared before the query runs. updatePremiumState
                                                                                                    // acts only after both flags are set true again.
                                                                                                    this.isRestoring = true;
                                                                                                    this.productsLoaded = false;
                                                                                                    this.purchasesLoaded = false;
                                                                                                    this.purchases.clear();
                                                                                                    InvoiceMakerApp currentApp = this.app;
                                                                                                    if (currentApp != null) {
                                                                                                        BillingManager currentBillingManager = currentApp.getBillingManager();
                                                                                                        // With no billing manager the query is skipped, so
                                                                                                        // the flags stay false and updatePremiumState never
                                                                                                        // passes its gate this round.
                                                                                                        if (currentBillingManager != null) {
                                                                                                            currentBillingManager.queryPurchases();
                                                                                                        }
                                                                                                    }
                                                                                                    return;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name, such as package:id/btnRestore, of the first view
        // that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    /**
     * Unregisters what onCreate registered, behind the same null check on app. Without the
     * removal, the in-app billing manager's list would keep this listener, and through it this
     * activity, after destruction.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        InvoiceMakerApp invoiceMakerApp = this.app;
        if (invoiceMakerApp != null) {
            PurchaseUpdateListener purchaseUpdateListener = this.purchaseListener;
            ((ArrayList) invoiceMakerApp.getInAppBillingManager().listeners).remove(purchaseUpdateListener);
            // This matches the addObserver call made with the same billing manager in onCreate.
            this.getLifecycle().removeObserver(invoiceMakerApp.getBillingManager());
        }
    }

    /**
     * Returns the configuration held in activityConfig, the same object on every call.
     */
    @Override
    public final EdgeToEdgeConfig getEdgeToEdgeConfig() {
        return this.activityConfig;
    }
}
