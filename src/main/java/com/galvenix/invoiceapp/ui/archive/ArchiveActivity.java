/*
 * Builds the archive screen by inflating its layout, checking that every required view exists and
 * wrapping them in an ArchiveBinding. It then registers four tab buttons with one TabController,
 * pairing each with a new fragment for invoices, estimates, delivery notes or expenses, a title
 * and a tag. The first tab shown is chosen from the "archived_document_type" intent extra, and the
 * invoices tab is the fallback. Upgrade requests from the tabs go from a secondary view model into
 * startActivity. Settings are loaded from a lazily held BusinessViewModel and observed against
 * this activity. A missing view ends onCreate through ErrorHelper.fail with that view's resource
 * name.
 */
package com.galvenix.invoiceapp.ui.archive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import unnamed.ActivityCallback;
import unnamed.ActivityProvider;
import unnamed.AppFileHelper;
import unnamed.ArchiveDlNotesFragment;
import unnamed.ArchiveEstimatesFragment;
import unnamed.ArchiveExpensesFragment;
import unnamed.BaseActivity;
import unnamed.BusinessViewModel;
import unnamed.ErrorHelper;
import unnamed.IncludeBinding;
import unnamed.Intrinsics;
import unnamed.InvoicesFragment;
import unnamed.ArchiveBinding;
import unnamed.LazyViewModel;
import unnamed.LiveEvent;
import unnamed.ObserverWrapper;
import unnamed.Reflection;
import unnamed.TabController;
import unnamed.ViewUtils;

/**
 * binding and tabController are public fields that only onCreate assigns, so anything reading them
 * before onCreate has finished sees null.
 */
public final class ArchiveActivity extends BaseActivity {
    public ArchiveBinding binding;
    public TabController tabController;
    /**
     * Created in the constructor but resolved only through getValue(), which this class calls
     * after the layout and tabs are set up.
     */
    public final LazyViewModel viewModelLazy;

    /**
     * Runs before the activity is attached, so it only prepares the lazy holder and does not
     * resolve any view model.
     */
    public ArchiveActivity() {
        ActivityProvider factoryProducer = new ActivityProvider(this, 0);
        // The view model class is passed as a Kotlin class object together with three
        // ActivityProvider instances around this activity that differ only in their integer
        // argument.
        viewModelLazy = new LazyViewModel(Reflection.getOrCreateKotlinClass(BusinessViewModel.class),
                new ActivityProvider(this, 1), factoryProducer, new ActivityProvider(this, 2));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The base class setup runs first, before the observer below registers with this activity
        // as its owner.
        super.onCreate(savedInstanceState);
        // The tabs' upgrade requests (a free user's exports used up) open the upgrade screen.
        getSecondaryViewModel().upgradeEvent.observe(this, intent -> startActivity((Intent) intent));
        // Inflated with no parent and attachToRoot false, so the view comes back detached and
        // becomes the whole content view only after every lookup succeeds.
        View view = getLayoutInflater()
                .inflate(com.galvenix.invoiceapp.invoicemaker.billingapp.R.layout.activity_archive, null, false);
        // missingId is always set to the id about to be looked up. If a lookup returns null, the
        // fall-through at the end reports exactly that view. For example, if content_frame and the
        // toolbar exist but tabArchivedDeliveryNotes does not, the message names
        // tabArchivedDeliveryNotes.
        int missingId = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.content_frame;
        // content_frame is only checked for presence and is not kept in the binding.
        if ((FrameLayout) ViewUtils.findChildViewById(view,
                com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.content_frame) != null) {
            missingId = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.includeToolbar;
            View toolbarView = ViewUtils.findChildViewById(view,
                    com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.includeToolbar);
            if (toolbarView != null) {
                MaterialToolbar materialToolbar = (MaterialToolbar) toolbarView;
                // The toolbar gets its own IncludeBinding, which setupToolbar later reads back
                // through the binding's delegate field.
                IncludeBinding includeToolbar = new IncludeBinding(14, materialToolbar);
                missingId = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tabArchivedDeliveryNotes;
                MaterialButton tabArchivedDeliveryNotes = (MaterialButton) ViewUtils.findChildViewById(view,
                        com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tabArchivedDeliveryNotes);
                if (tabArchivedDeliveryNotes != null) {
                    missingId = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tabArchivedEstimates;
                    MaterialButton tabArchivedEstimates = (MaterialButton) ViewUtils.findChildViewById(view,
                            com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tabArchivedEstimates);
                    if (tabArchivedEstimates != null) {
                        missingId = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tabArchivedExpenses;
                        MaterialButton tabArchivedExpenses = (MaterialButton) ViewUtils.findChildViewById(view,
                                com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tabArchivedExpenses);
                        if (tabArchivedExpenses != null) {
                            missingId = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tabArchivedInvoices;
                            MaterialButton tabArchivedInvoices = (MaterialButton) ViewUtils.findChildViewById(view,
                                    com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tabArchivedInvoices);
                            if (tabArchivedInvoices != null) {
                                // The layout root must be a LinearLayout, or this cast throws
                                // ClassCastException.
                                LinearLayout rootLayout = (LinearLayout) view;
                                this.binding = new ArchiveBinding(rootLayout, includeToolbar, tabArchivedDeliveryNotes,
                                        tabArchivedEstimates, tabArchivedExpenses, tabArchivedInvoices);
                                // The content view is set before the toolbar and tabs are
                                // configured, so those steps work on views that are already
                                // attached.
                                setContentView(rootLayout);
                                // Every read of binding goes through this uninitialized-property
                                // guard. Because binding was assigned a new object just above,
                                // none of these guards can throw in this method.
                                ArchiveBinding dialogBinding = this.binding;
                                if (dialogBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The toolbar taken from the included binding is passed to the
                                // base class setupToolbar with the archived title and true as its
                                // last argument.
                                setupToolbar((MaterialToolbar) ((IncludeBinding) dialogBinding.delegate).view,
                                        getString(com.galvenix.invoiceapp.invoicemaker.billingapp.R.string.text_archived),
                                        true);
                                // One TabController with a new AppFileHelper holds all four tabs,
                                // and the field keeps it reachable after onCreate returns.
                                TabController tabController = this.tabController = new TabController(this, new AppFileHelper());
                                ArchiveBinding dialogBinding2 = this.binding;
                                if (dialogBinding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The invoices fragment is paired with the binding's fifth field.
                                // The "invoice" branch, the unknown-value branch and the no-extra
                                // branch below all select that same field, so these places must
                                // change together.
                                MaterialButton invoicesTab = (MaterialButton) dialogBinding2.fifth;
                                InvoicesFragment invoicesFragment = new InvoicesFragment();
                                String string2 = getString(com.galvenix.invoiceapp.invoicemaker.billingapp.R.string.text_invoices);
                                // Each registration passes a button, a new fragment instance, a
                                // localized title and a fixed tag, and each of the four tags is
                                // different.
                                tabController.register(invoicesTab, invoicesFragment, string2, "archived_invoices");
                                TabController tabController1 = this.tabController;
                                if (tabController1 != null) {
                                    ArchiveBinding dialogBinding3 = this.binding;
                                    if (dialogBinding3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // The estimates fragment is paired with the binding's second
                                    // field. The "estimate" branch below selects that same field,
                                    // so the two must stay in step.
                                    MaterialButton estimatesTab = (MaterialButton) dialogBinding3.second;
                                    ArchiveEstimatesFragment archiveEstimatesFragment = new ArchiveEstimatesFragment();
                                    String string3 = getString(com.galvenix.invoiceapp.invoicemaker.billingapp.R.string.text_estimates);
                                    tabController1.register(estimatesTab, archiveEstimatesFragment, string3, "archived_estimates");
                                }
                                TabController tabController2 = this.tabController;
                                if (tabController2 != null) {
                                    ArchiveBinding dialogBinding4 = this.binding;
                                    if (dialogBinding4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // The delivery notes fragment is paired with the binding's
                                    // third field, which the "delivery_note" branch below selects.
                                    MaterialButton deliveryNotesTab = (MaterialButton) dialogBinding4.third;
                                    ArchiveDlNotesFragment archiveDlNotesFragment = new ArchiveDlNotesFragment();
                                    String string4 = getString(com.galvenix.invoiceapp.invoicemaker.billingapp.R.string.text_delivery_notes);
                                    tabController2.register(deliveryNotesTab, archiveDlNotesFragment, string4, "archived_delivery_notes");
                                }
                                TabController tabController3 = this.tabController;
                                if (tabController3 != null) {
                                    ArchiveBinding dialogBinding5 = this.binding;
                                    if (dialogBinding5 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // The expenses fragment is paired with the binding's fourth
                                    // field, which the "expense" branch below selects.
                                    MaterialButton expensesTab = (MaterialButton) dialogBinding5.fourth;
                                    ArchiveExpensesFragment archiveExpensesFragment = new ArchiveExpensesFragment();
                                    String string5 = getString(com.galvenix.invoiceapp.invoicemaker.billingapp.R.string.text_expenses);
                                    tabController3.register(expensesTab, archiveExpensesFragment, string5, "archived_expenses");
                                }
                                // Select the tab for the requested document type, defaulting to invoices.
                                String stringExtra = getIntent().getStringExtra("archived_document_type");
                                // Matching ignores case, so "Invoice" or "ESTIMATE" are accepted.
                                // A differently spelled value such as "delivery-note" falls
                                // through to the invoices tab.
                                if (stringExtra != null) {
                                    if ("invoice".equalsIgnoreCase(stringExtra)) {
                                        TabController tabController4 = this.tabController;
                                        if (tabController4 != null) {
                                            ArchiveBinding dialogBinding6 = this.binding;
                                            if (dialogBinding6 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            // Selection runs only after all four registrations, so
                                            // whichever button is chosen has already been handed
                                            // to the controller.
                                            tabController4.select((MaterialButton) dialogBinding6.fifth);
                                        }
                                    } else if ("estimate".equalsIgnoreCase(stringExtra)) {
                                        TabController tabController5 = this.tabController;
                                        if (tabController5 != null) {
                                            ArchiveBinding dialogBinding7 = this.binding;
                                            if (dialogBinding7 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            tabController5.select((MaterialButton) dialogBinding7.second);
                                        }
                                    } else if ("delivery_note".equalsIgnoreCase(stringExtra)) {
                                        TabController tabController6 = this.tabController;
                                        if (tabController6 != null) {
                                            ArchiveBinding dialogBinding8 = this.binding;
                                            if (dialogBinding8 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            tabController6.select((MaterialButton) dialogBinding8.third);
                                        }
                                    } else if ("expense".equalsIgnoreCase(stringExtra)) {
                                        TabController tabController7 = this.tabController;
                                        if (tabController7 != null) {
                                            ArchiveBinding dialogBinding9 = this.binding;
                                            if (dialogBinding9 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            tabController7.select((MaterialButton) dialogBinding9.fourth);
                                        }
                                    } else {
                                        // Any value outside the four known types selects the same
                                        // invoices button as "invoice".
                                        TabController tabController8 = this.tabController;
                                        if (tabController8 != null) {
                                            ArchiveBinding dialogBinding10 = this.binding;
                                            if (dialogBinding10 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            tabController8.select((MaterialButton) dialogBinding10.fifth);
                                        }
                                    }
                                } else {
                                    // When the extra is absent, the invoices tab is also the one
                                    // selected.
                                    TabController tabController9 = this.tabController;
                                    if (tabController9 != null) {
                                        ArchiveBinding dialogBinding11 = this.binding;
                                        if (dialogBinding11 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        tabController9.select((MaterialButton) dialogBinding11.fifth);
                                    }
                                }
                                // loadSettings on the lazily held BusinessViewModel returns a
                                // LiveEvent. It is observed with this activity as owner through an
                                // ObserverWrapper around an ActivityCallback built on this
                                // activity.
                                LiveEvent settingsEvent = ((BusinessViewModel) this.viewModelLazy.getValue()).loadSettings();
                                ActivityCallback callback = new ActivityCallback(this, 2);
                                settingsEvent.observe(this, new ObserverWrapper(1, callback));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. At that point no binding, content view or tabs
        // exist, and missingId's resource name identifies the first absent view.
        ErrorHelper.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
