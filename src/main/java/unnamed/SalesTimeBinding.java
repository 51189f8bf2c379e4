/*
 * Holds the views of five unrelated screens in one class: each constructor fills only the shared
 * root and its own screen's fields, and every other field stays null. All fields are public,
 * mutable and typed Object, so a reader must know which constructor ran before casting a field.
 * The overloads differ only by parameter types, and those types decide which screen a call builds.
 * Several views are stored under more than one name, and getRoot casts the stored root back to
 * View.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * One binding class for five screens, each built inline by its activity (the constructor is told
 * apart by the argument types): activity_create_business, activity_delivery_notes,
 * activity_sales_by_time, activity_auto_backup and activity_onboard. Views are held as Object;
 * callers cast them to the type the layout gives. Some callers read a view under a second name
 * (sales by time: listView is recyclerView, periodDropdown, dateRangeInput and rangeField are tvReportDays,
 * dateRangeLabel is tvDates, autoComplete is tvCurrencyCode).
 */
public class SalesTimeBinding {
    /**
     * Every constructor sets this, always to a layout subclass of View, which is what lets getRoot
     * cast it.
     */
    public Object root;
    /**
     * Four constructors set this, the create-business one by copying its toolbar here; the
     * onboarding constructor leaves it null.
     */
    public Object includeToolbar;
    /**
     * Set only for delivery notes and sales by time; null on the other three screens.
     */
    public Object recyclerView;

    /** activity_create_business. */
    public Object etBillingAddressL1;
    public Object etBillingAddressL2;
    public Object etBusinessName;
    public Object etBusinessTaxId;
    public Object etBusinessTaxName;
    public Object etBusinessWebsite;
    public Object etEmail;
    public Object etPhoneNumber;
    /**
     * After the create-business constructor this is the same object as includeToolbar, so code
     * reading either name finds the toolbar.
     */
    public Object toolbar;
    public Object businessLogo;
    public Object nestedScrollView;

    /** activity_delivery_notes. */
    public Object btnFilterAll;
    public Object btnFilterCancel;
    public Object btnFilterDelivered;
    public Object btnFilterPending;
    public Object btnNew;
    public Object flFloatingHint;
    public Object includeArchiveNotice;
    /**
     * Holds an EmptyLayoutBinding; the sales-by-time share card below is passed in with that same
     * type.
     */
    public Object includeEmptyLayout;
    public Object tvFloatHint;

    /** activity_sales_by_time. */
    public Object includeCardShareSales;
    public Object lineChart;
    /**
     * Alias of recyclerView on the sales-by-time screen only; it stays null on delivery notes,
     * where only recyclerView is set.
     */
    public Object listView;
    public Object tvCurrencyCode;
    /**
     * Alias of tvCurrencyCode, assigned with it.
     */
    public Object autoComplete;
    public Object tvDates;
    public Object dateRangeLabel;
    public Object tvReportDays;
    /**
     * periodDropdown, dateRangeInput and rangeField all hold tvReportDays, giving that one
     * dropdown four names.
     */
    public Object periodDropdown;
    public Object dateRangeInput;
    public Object rangeField;
    /**
     * These three totals are set only by the sales-by-time constructor.
     */
    public Object tvTotalSales;
    public Object tvTotalSalesInvoice;
    public Object tvTotalSalesPaid;

    /** activity_auto_backup. */
    public Object cancelButton;
    public Object dailyButton;
    public Object saveButton;
    public Object weeklyButton;
    public Object dayOfWeekInput;
    public Object timeInput;
    /**
     * Set only by the auto-backup constructor, to the same object as includeToolbar.
     */
    public Object toolbarDelegate;
    public Object bottomLayout;
    public Object keepRecentSwitch;
    /**
     * timeLayout and weekLayout are the TextInputLayouts passed as tilSelectTime and
     * tilSelectWeek.
     */
    public Object timeLayout;
    public Object weekLayout;

    /** activity_onboard. */
    public Object btnContinue;
    public Object ivArrow;
    public Object ivIntroOne;
    public Object llIndicator;
    public Object tvIntroText;
    public Object tvNext;
    public Object viewAnimator;
    /**
     * The onboarding constructor takes these four in the order first, fourth, second, third, so a
     * caller must pass them in that order and not in page order.
     */
    public Object indicatorFirst;
    public Object indicatorFourth;
    public Object indicatorSecond;
    public Object indicatorThird;

    /** activity_create_business; toolbar is the wrapped toolbar (TypedDelegate of kind 14). */
    public SalesTimeBinding(LinearLayout root, TextInputEditText etBillingAddressL1,
            TextInputEditText etBillingAddressL2, TextInputEditText etBusinessName,
            TextInputEditText etBusinessTaxId, TextInputEditText etBusinessTaxName,
            TextInputEditText etBusinessWebsite, TextInputEditText etEmail, TextInputEditText etPhoneNumber,
            Object toolbar, ShapeableImageView businessLogo, NestedScrollView nestedScrollView) {
        this.root = root;
        this.etBillingAddressL1 = etBillingAddressL1;
        this.etBillingAddressL2 = etBillingAddressL2;
        this.etBusinessName = etBusinessName;
        this.etBusinessTaxId = etBusinessTaxId;
        this.etBusinessTaxName = etBusinessTaxName;
        this.etBusinessWebsite = etBusinessWebsite;
        this.etEmail = etEmail;
        this.etPhoneNumber = etPhoneNumber;
        this.toolbar = toolbar;
        this.includeToolbar = toolbar;
        this.businessLogo = businessLogo;
        this.nestedScrollView = nestedScrollView;
    }

    /** activity_delivery_notes; includeArchiveNotice is the archive notice binding. */
    public SalesTimeBinding(LinearLayout root, MaterialButton btnFilterAll, MaterialButton btnFilterCancel,
            MaterialButton btnFilterDelivered, MaterialButton btnFilterPending, FloatingActionButton btnNew,
            FrameLayout flFloatingHint, Object includeArchiveNotice, EmptyLayoutBinding includeEmptyLayout,
            ToolbarBinding includeToolbar, RecyclerView recyclerView, TextView tvFloatHint) {
        // Shares its first five parameter types with the auto-backup constructor. The sixth
        // argument, a FloatingActionButton here and a TextInputEditText there, decides which
        // overload a call binds.
        this.root = root;
        this.btnFilterAll = btnFilterAll;
        this.btnFilterCancel = btnFilterCancel;
        this.btnFilterDelivered = btnFilterDelivered;
        this.btnFilterPending = btnFilterPending;
        this.btnNew = btnNew;
        this.flFloatingHint = flFloatingHint;
        this.includeArchiveNotice = includeArchiveNotice;
        this.includeEmptyLayout = includeEmptyLayout;
        this.includeToolbar = includeToolbar;
        this.recyclerView = recyclerView;
        this.tvFloatHint = tvFloatHint;
    }

    /** activity_sales_by_time; includeToolbar is the wrapped toolbar, lineChart the chart. */
    public SalesTimeBinding(RelativeLayout root, EmptyLayoutBinding includeCardShareSales, Object includeToolbar,
            View lineChart, RecyclerView recyclerView, MaterialAutoCompleteTextView tvCurrencyCode,
            MaterialTextView tvDates, MaterialAutoCompleteTextView tvReportDays, MaterialTextView tvTotalSales,
            MaterialTextView tvTotalSalesInvoice, MaterialTextView tvTotalSalesPaid) {
        // The only constructor with a RelativeLayout root; it also fills the alias fields, so each
        // sales-by-time view is reachable under every name listed for it.
        this.root = root;
        this.includeCardShareSales = includeCardShareSales;
        this.includeToolbar = includeToolbar;
        this.lineChart = lineChart;
        this.recyclerView = recyclerView;
        this.listView = recyclerView;
        this.tvCurrencyCode = tvCurrencyCode;
        this.autoComplete = tvCurrencyCode;
        this.tvDates = tvDates;
        this.dateRangeLabel = tvDates;
        this.tvReportDays = tvReportDays;
        this.periodDropdown = tvReportDays;
        this.dateRangeInput = tvReportDays;
        this.rangeField = tvReportDays;
        this.tvTotalSales = tvTotalSales;
        this.tvTotalSalesInvoice = tvTotalSalesInvoice;
        this.tvTotalSalesPaid = tvTotalSalesPaid;
    }

    /** activity_auto_backup. */
    public SalesTimeBinding(LinearLayout root, MaterialButton btnCancel, MaterialButton btnDaily,
            MaterialButton btnSave, MaterialButton btnWeekly, TextInputEditText etDayOfWeek,
            TextInputEditText etSelectTime, IncludeBinding includeToolbar, LinearLayout llAutoBackBottom,
            MaterialSwitch switchKeepOnlyRecentBackups, TextInputLayout tilSelectTime,
            TextInputLayout tilSelectWeek) {
        // Parameter names differ from the fields they fill (btnCancel goes to cancelButton,
        // etSelectTime to timeInput and so on), so readers must use the field names.
        this.root = root;
        this.cancelButton = btnCancel;
        this.dailyButton = btnDaily;
        this.saveButton = btnSave;
        this.weeklyButton = btnWeekly;
        this.dayOfWeekInput = etDayOfWeek;
        this.timeInput = etSelectTime;
        // The auto-backup toolbar arrives as an IncludeBinding, while the other screens pass
        // theirs as Object or ToolbarBinding.
        this.includeToolbar = includeToolbar;
        this.toolbarDelegate = includeToolbar;
        this.bottomLayout = llAutoBackBottom;
        this.keepRecentSwitch = switchKeepOnlyRecentBackups;
        this.timeLayout = tilSelectTime;
        this.weekLayout = tilSelectWeek;
    }

    /** activity_onboard. */
    public SalesTimeBinding(FrameLayout root, MaterialCardView btnContinue, ImageView ivArrow,
            ImageView ivIntroOne, LinearLayout llIndicator, MaterialTextView tvIntroText, MaterialTextView tvNext,
            ViewAnimator viewAnimator, ImageView viewIndicatorFirst, ImageView viewIndicatorFourth,
            ImageView viewIndicatorSecond, ImageView viewIndicatorThird) {
        // Onboarding sets neither includeToolbar nor recyclerView, so both stay null.
        this.root = root;
        this.btnContinue = btnContinue;
        this.ivArrow = ivArrow;
        this.ivIntroOne = ivIntroOne;
        this.llIndicator = llIndicator;
        this.tvIntroText = tvIntroText;
        this.tvNext = tvNext;
        this.viewAnimator = viewAnimator;
        this.indicatorFirst = viewIndicatorFirst;
        this.indicatorFourth = viewIndicatorFourth;
        this.indicatorSecond = viewIndicatorSecond;
        this.indicatorThird = viewIndicatorThird;
    }

    /**
     * Casts the stored root. Because root is a public field, assigning it a non-View later would
     * make this throw ClassCastException, and reassigning any field does not update its aliases.
     */
    public View getRoot() {
        return (View) root;
    }
}
