/*
 * Holds every view of the More screen as typed fields, filled from the constructor in parameter
 * order, with no lookup by id here. The three alias fields are set from the same arguments as the
 * business card's fields. They refer to the same view objects, so a change through either name
 * shows on one view.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/** Binding of fragment_more. The business card is also read as titleView (tvBusiness), nameView (tvBusinessName) and logoView (ivBusinessLogo). */
public class FragmentMoreBinding {
    public final NestedScrollView root;
    public final MaterialButton btnUpgradePro;
    public final TextView cardAboutUs;
    public final TextView cardArchived;
    /**
     * The backup-restore and manage-business rows are LinearLayouts and the join and subscription
     * cards are MaterialCardViews, unlike the TextView rows, so callers that set text or listeners
     * must treat them by these types.
     */
    public final LinearLayout cardBackupRestore;
    public final TextView cardDashboard;
    public final TextView cardDeliveryNotes;
    public final TextView cardExpenses;
    public final TextView cardExport;
    public final TextView cardInvoiceReceipts;
    public final MaterialCardView cardJoinPro;
    public final LinearLayout cardManageBusiness;
    public final MaterialCardView cardManageSubs;
    public final TextView cardRateUs;
    public final TextView cardSalesReport;
    public final TextView cardSettings;
    public final TextView cardShareApp;
    public final TextView cardSupport;
    public final ShapeableImageView ivBusinessLogo;
    public final ImageView ivSubCancelledHelp;
    public final ImageView ivSubPro;
    public final TextView tvBusiness;
    public final TextView tvBusinessName;
    public final TextView tvPremiumUserText;
    public final TextView tvProTitle;
    public final TextView tvSubsCancelledText;
    public final TextView titleView;
    public final TextView nameView;
    public final ShapeableImageView logoView;

    /**
     * The arguments are positional, root plus twenty-five views, and many share the type TextView.
     * Swapping two of them at a call site still compiles and binds the wrong view, so callers must
     * follow the parameter order exactly.
     */
    public FragmentMoreBinding(NestedScrollView root, MaterialButton btnUpgradePro, TextView cardAboutUs, TextView cardArchived, LinearLayout cardBackupRestore, TextView cardDashboard, TextView cardDeliveryNotes, TextView cardExpenses, TextView cardExport, TextView cardInvoiceReceipts, MaterialCardView cardJoinPro, LinearLayout cardManageBusiness, MaterialCardView cardManageSubs, TextView cardRateUs, TextView cardSalesReport, TextView cardSettings, TextView cardShareApp, TextView cardSupport, ShapeableImageView ivBusinessLogo, ImageView ivSubCancelledHelp, ImageView ivSubPro, TextView tvBusiness, TextView tvBusinessName, TextView tvPremiumUserText, TextView tvProTitle, TextView tvSubsCancelledText) {
        this.root = root;
        this.btnUpgradePro = btnUpgradePro;
        this.cardAboutUs = cardAboutUs;
        this.cardArchived = cardArchived;
        this.cardBackupRestore = cardBackupRestore;
        this.cardDashboard = cardDashboard;
        this.cardDeliveryNotes = cardDeliveryNotes;
        this.cardExpenses = cardExpenses;
        this.cardExport = cardExport;
        this.cardInvoiceReceipts = cardInvoiceReceipts;
        this.cardJoinPro = cardJoinPro;
        this.cardManageBusiness = cardManageBusiness;
        this.cardManageSubs = cardManageSubs;
        this.cardRateUs = cardRateUs;
        this.cardSalesReport = cardSalesReport;
        this.cardSettings = cardSettings;
        this.cardShareApp = cardShareApp;
        this.cardSupport = cardSupport;
        this.ivBusinessLogo = ivBusinessLogo;
        this.ivSubCancelledHelp = ivSubCancelledHelp;
        this.ivSubPro = ivSubPro;
        this.tvBusiness = tvBusiness;
        this.tvBusinessName = tvBusinessName;
        this.tvPremiumUserText = tvPremiumUserText;
        this.tvProTitle = tvProTitle;
        this.tvSubsCancelledText = tvSubsCancelledText;
        // The aliases are assigned from the original arguments, so titleView, nameView and
        // logoView always match tvBusiness, tvBusinessName and ivBusinessLogo.
        this.titleView = tvBusiness;
        this.nameView = tvBusinessName;
        this.logoView = ivBusinessLogo;
    }

    /**
     * Returns the scroll view the screen sets as its content.
     */
    public NestedScrollView getRoot() {
        return root;
    }
}
