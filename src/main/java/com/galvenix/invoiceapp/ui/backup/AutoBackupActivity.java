/*
 * Edits the automatic backup schedule: daily or weekly frequency, a time of day, a weekday for
 * weekly runs, and whether only recent backups are kept. onCreate checks and binds every view and
 * attaches the listeners. It then loads the stored day and time from the AutoBackupViewModel's
 * backup preferences, choosing weekly when both are positive and daily otherwise. selectFrequency
 * toggles the two buttons and the field visibility, then calls updateFields. updateFields reads
 * the buttons' selected state to fill the day and time inputs from backupDayOfWeek and backupTime,
 * substituting today and the current full hour when they are unset. The button selection state is
 * therefore the only record of the chosen frequency on this screen.
 */
package com.galvenix.invoiceapp.ui.backup;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;
import java.util.Locale;

import unnamed.AutoBackupViewModel;
import unnamed.BaseActivity;
import unnamed.CheckedChangeHandler;
import unnamed.ClickHandler;
import unnamed.EdgeToEdgeConfig;
import unnamed.ErrorHelper;
import unnamed.IncludeBinding;
import unnamed.Intrinsics;
import unnamed.LazyViewModel;
import unnamed.ProviderLambda;
import unnamed.Reflection;
import unnamed.SalesTimeBinding;
import unnamed.ViewUtils;

public final class AutoBackupActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public SalesTimeBinding binding;
    /**
     * Time as epoch milliseconds, the form Calendar.getTimeInMillis produces. Zero or less counts
     * as unset, and updateFields then replaces it with the current hour.
     */
    public long backupTime;
    /**
     * Weekday for weekly backups. When updateFields fills it, it is a Calendar.DAY_OF_WEEK value
     * from 1 for Sunday to 7 for Saturday, and 0 means none. It is forced to 0 whenever the daily
     * button is selected.
     */
    public int backupDayOfWeek;
    public final LazyViewModel viewModelLazy;
    /**
     * Built once here and returned by getEdgeToEdgeConfig, so every caller gets this same
     * instance.
     */
    public final EdgeToEdgeConfig config;
    /**
     * Kept in a field so updateKeepRecentSwitch can detach and later reattach this very same
     * listener instance.
     */
    public final CheckedChangeHandler keepRecentListener;

    /**
     * Only prepares the lazy view model holder, the shared config and the switch listener. No
     * views exist until onCreate.
     */
    public AutoBackupActivity() {
        ProviderLambda factoryProducer = new ProviderLambda(this, 0);
        // AutoBackupViewModel is held lazily, built from its Kotlin class and three ProviderLambda
        // instances around this activity that differ only in their integer argument.
        viewModelLazy = new LazyViewModel(Reflection.getOrCreateKotlinClass(AutoBackupViewModel.class),
                new ProviderLambda(this, 1), factoryProducer, new ProviderLambda(this, 2));
        config = new EdgeToEdgeConfig(239);
        keepRecentListener = new CheckedChangeHandler(this, 0);
    }

    /**
     * All AutoBackupViewModel access in this class goes through this cast of the lazy value. The
     * keep-recent flag instead comes from the base class getViewModel.
     */
    public final AutoBackupViewModel getBackupViewModel() {
        return (AutoBackupViewModel) this.viewModelLazy.getValue();
    }

    /** Switches between daily and weekly backups; the day field is shown only for weekly ones. */
    public final void selectFrequency(int selectDaily) {
        // The argument is compared against the two button ids. Any other id changes nothing and
        // does not call updateFields.
        if (selectDaily == com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.btnDaily) {
            SalesTimeBinding salesTimeBinding = this.binding;
            if (salesTimeBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((MaterialButton) salesTimeBinding.dailyButton).setSelected(true);
            SalesTimeBinding salesTimeBinding3 = this.binding;
            if (salesTimeBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((MaterialButton) salesTimeBinding3.weeklyButton).setSelected(false);
            // The time field is made VISIBLE (0) for both frequencies, so only the weekday field
            // differs between them.
            SalesTimeBinding salesTimeBinding4 = this.binding;
            if (salesTimeBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextInputLayout) salesTimeBinding4.timeLayout).setVisibility(0);
            // In daily mode the weekday field is set to GONE (8), so it takes up no space in the
            // layout at all.
            SalesTimeBinding salesTimeBinding5 = this.binding;
            if (salesTimeBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextInputLayout) salesTimeBinding5.weekLayout).setVisibility(8);
            // updateFields must run after the selected flags change, because it reads isSelected()
            // to decide how to fill the day field.
            updateFields();
            return;
        }
        if (selectDaily == com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.btnWeekly) {
            SalesTimeBinding salesTimeBinding6 = this.binding;
            if (salesTimeBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((MaterialButton) salesTimeBinding6.dailyButton).setSelected(false);
            SalesTimeBinding salesTimeBinding8 = this.binding;
            if (salesTimeBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((MaterialButton) salesTimeBinding8.weeklyButton).setSelected(true);
            SalesTimeBinding salesTimeBinding9 = this.binding;
            if (salesTimeBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextInputLayout) salesTimeBinding9.timeLayout).setVisibility(0);
            // Unlike the daily branch, the weekday field is made visible here.
            SalesTimeBinding salesTimeBinding10 = this.binding;
            if (salesTimeBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextInputLayout) salesTimeBinding10.weekLayout).setVisibility(0);
            updateFields();
            return;
        }
    }

    /** Fills the day and time fields, defaulting to today and the current full hour. */
    public final void updateFields() {
        SalesTimeBinding salesTimeBinding = this.binding;
        if (salesTimeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Daily resets the weekday to 0 and clears its text, so a stored weekday does not survive
        // a switch to daily. For example, a saved day 3 with a saved time of 0 makes onCreate pick
        // daily, and this branch drops the 3.
        if (((MaterialButton) salesTimeBinding.dailyButton).isSelected()) {
            this.backupDayOfWeek = 0;
            SalesTimeBinding salesTimeBinding2 = this.binding;
            if (salesTimeBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextInputEditText) salesTimeBinding2.dayOfWeekInput).setText("");
        } else {
            SalesTimeBinding salesTimeBinding3 = this.binding;
            if (salesTimeBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Weekly turns a missing weekday (0 or less) into today's Calendar.DAY_OF_WEEK, for
            // example 4 on a Wednesday. The text comes from AutoBackupViewModel.formatDayOfWeek.
            // If neither button is selected, the day field and backupDayOfWeek are left as they
            // are.
            if (((MaterialButton) salesTimeBinding3.weeklyButton).isSelected()) {
                if (this.backupDayOfWeek <= 0) {
                    getBackupViewModel();
                    this.backupDayOfWeek = Calendar.getInstance().get(7);
                }
                SalesTimeBinding salesTimeBinding4 = this.binding;
                if (salesTimeBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textInputEditText = (TextInputEditText) salesTimeBinding4.dayOfWeekInput;
                getBackupViewModel();
                textInputEditText.setText(AutoBackupViewModel.formatDayOfWeek(this.backupDayOfWeek));
            }
        }
        // An unset time becomes the current moment with minute, second and millisecond (Calendar
        // fields 12, 13, 14) set to zero. For example, 14:37:12.500 becomes 14:00:00.000 on the
        // same day. A time that is already set is kept unchanged.
        if (this.backupTime <= 0L) {
            getBackupViewModel();
            Calendar calendarInstance = Calendar.getInstance();
            calendarInstance.set(12, 0);
            calendarInstance.set(13, 0);
            calendarInstance.set(14, 0);
            this.backupTime = calendarInstance.getTimeInMillis();
        }
        SalesTimeBinding salesTimeBinding5 = this.binding;
        if (salesTimeBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textInputEditText2 = (TextInputEditText) salesTimeBinding5.timeInput;
        // The time is formatted with the "hh:mm a" pattern and upper-cased with Locale.ROOT, so
        // the casing does not depend on the device language's rules.
        String upperCase = ViewUtils.formatDate("hh:mm a", this.backupTime).toUpperCase(Locale.ROOT);
        textInputEditText2.setText(upperCase);
    }

    /** Sets the switch state without notifying the listener. */
    public final void updateKeepRecentSwitch(boolean keepRecent) {
        // The listener is removed before setChecked, so restoring a saved value does not run
        // keepRecentListener as if the user had flipped the switch. It is reattached afterwards so
        // later user changes are handled again.
        SalesTimeBinding salesTimeBinding = this.binding;
        if (salesTimeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialSwitch) salesTimeBinding.keepRecentSwitch).setOnCheckedChangeListener(null);
        SalesTimeBinding salesTimeBinding3 = this.binding;
        if (salesTimeBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialSwitch) salesTimeBinding3.keepRecentSwitch).setChecked(keepRecent);
        SalesTimeBinding salesTimeBinding4 = this.binding;
        if (salesTimeBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialSwitch) salesTimeBinding4.keepRecentSwitch).setOnCheckedChangeListener(this.keepRecentListener);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated detached, with a null parent and attachToRoot false. The root becomes the
        // content view only once every required child has been found.
        View view = getLayoutInflater()
                .inflate(com.galvenix.invoiceapp.invoicemaker.billingapp.R.layout.activity_auto_backup, null, false);
        // missingId is moved forward right before each lookup, so the failure message at the end
        // names the first view that is absent.
        int missingId = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.btnCancel;
        MaterialButton btnCancel = (MaterialButton) ViewUtils.findChildViewById(view,
                com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.btnCancel);
        if (btnCancel != null) {
            missingId = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.btnDaily;
            MaterialButton btnDaily = (MaterialButton) ViewUtils.findChildViewById(view,
                    com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.btnDaily);
            if (btnDaily != null) {
                missingId = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.btnSave;
                MaterialButton btnSave = (MaterialButton) ViewUtils.findChildViewById(view,
                        com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.btnSave);
                if (btnSave != null) {
                    missingId = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.btnWeekly;
                    MaterialButton btnWeekly = (MaterialButton) ViewUtils.findChildViewById(view,
                            com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.btnWeekly);
                    if (btnWeekly != null) {
                        missingId = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.cardAutobackup;
                        // cardAutobackup is only checked for presence and is not part of the
                        // binding.
                        if ((LinearLayout) ViewUtils.findChildViewById(view,
                                com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.cardAutobackup) != null) {
                            missingId = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.etDayOfWeek;
                            TextInputEditText etDayOfWeek = (TextInputEditText) ViewUtils.findChildViewById(view,
                                    com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.etDayOfWeek);
                            if (etDayOfWeek != null) {
                                missingId = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.etSelectTime;
                                TextInputEditText etSelectTime = (TextInputEditText) ViewUtils.findChildViewById(view,
                                        com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.etSelectTime);
                                if (etSelectTime != null) {
                                    missingId = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.includeToolbar;
                                    View toolbarView = ViewUtils.findChildViewById(view,
                                            com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.includeToolbar);
                                    if (toolbarView != null) {
                                        MaterialToolbar materialToolbar = (MaterialToolbar) toolbarView;
                                        // The toolbar gets its own IncludeBinding, which
                                        // setupToolbar later reads back through the binding's
                                        // toolbarDelegate field.
                                        IncludeBinding includeToolbar = new IncludeBinding(14, materialToolbar);
                                        missingId = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.llAutoBackBottom;
                                        LinearLayout llAutoBackBottom = (LinearLayout) ViewUtils.findChildViewById(view,
                                                com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.llAutoBackBottom);
                                        if (llAutoBackBottom != null) {
                                            missingId = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.switchKeepOnlyRecentBackups;
                                            MaterialSwitch switchKeepOnlyRecentBackups = (MaterialSwitch) ViewUtils.findChildViewById(view,
                                                    com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.switchKeepOnlyRecentBackups);
                                            if (switchKeepOnlyRecentBackups != null) {
                                                missingId = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tilSelectTime;
                                                TextInputLayout tilSelectTime = (TextInputLayout) ViewUtils.findChildViewById(view,
                                                        com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tilSelectTime);
                                                if (tilSelectTime != null) {
                                                    missingId = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tilSelectWeek;
                                                    TextInputLayout tilSelectWeek = (TextInputLayout) ViewUtils.findChildViewById(view,
                                                            com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tilSelectWeek);
                                                    if (tilSelectWeek != null) {
                                                        // The layout root must be a LinearLayout, or this
                                                        // cast throws ClassCastException.
                                                        LinearLayout rootLayout = (LinearLayout) view;
                                                        this.binding = new SalesTimeBinding(rootLayout, btnCancel, btnDaily,
                                                                btnSave, btnWeekly, etDayOfWeek, etSelectTime, includeToolbar,
                                                                llAutoBackBottom, switchKeepOnlyRecentBackups, tilSelectTime,
                                                                tilSelectWeek);
                                                        // The content view is set before insets, toolbar and
                                                        // listeners, so all of these work on views that are
                                                        // already attached.
                                                        setContentView(rootLayout);
                                                        // Every read of binding goes through this
                                                        // uninitialized-property guard. Because binding was
                                                        // assigned a new object just above, none of these
                                                        // guards can throw in this method.
                                                        SalesTimeBinding salesTimeBinding2 = this.binding;
                                                        if (salesTimeBinding2 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        // The bottom layout is the view handed to the base
                                                        // class applyWindowInsets. No other view of this
                                                        // screen is passed to it.
                                                        applyWindowInsets((LinearLayout) salesTimeBinding2.bottomLayout);
                                                        SalesTimeBinding salesTimeBinding3 = this.binding;
                                                        if (salesTimeBinding3 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        setupToolbar((MaterialToolbar) ((IncludeBinding) salesTimeBinding3.toolbarDelegate).view,
                                                                getString(com.galvenix.invoiceapp.invoicemaker.billingapp.R.string.text_auto_backup),
                                                                true);
                                                        // Six click listeners follow, one each for the time
                                                        // input, the day input, the daily, weekly, cancel
                                                        // and save buttons. Each is a separate ClickHandler
                                                        // around this activity with its own integer.
                                                        SalesTimeBinding salesTimeBinding4 = this.binding;
                                                        if (salesTimeBinding4 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        ((TextInputEditText) salesTimeBinding4.timeInput).setOnClickListener(new ClickHandler(this, 0));
                                                        SalesTimeBinding salesTimeBinding5 = this.binding;
                                                        if (salesTimeBinding5 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        ((TextInputEditText) salesTimeBinding5.dayOfWeekInput).setOnClickListener(new ClickHandler(this, 1));
                                                        SalesTimeBinding salesTimeBinding6 = this.binding;
                                                        if (salesTimeBinding6 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        ((MaterialButton) salesTimeBinding6.dailyButton).setOnClickListener(new ClickHandler(this, 2));
                                                        SalesTimeBinding salesTimeBinding7 = this.binding;
                                                        if (salesTimeBinding7 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        ((MaterialButton) salesTimeBinding7.weeklyButton).setOnClickListener(new ClickHandler(this, 3));
                                                        SalesTimeBinding salesTimeBinding8 = this.binding;
                                                        if (salesTimeBinding8 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        ((MaterialButton) salesTimeBinding8.cancelButton).setOnClickListener(new ClickHandler(this, 4));
                                                        SalesTimeBinding salesTimeBinding9 = this.binding;
                                                        if (salesTimeBinding9 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        ((MaterialButton) salesTimeBinding9.saveButton).setOnClickListener(new ClickHandler(this, 5));
                                                        // The keep-recent switch gets the shared listener
                                                        // field, the same instance that
                                                        // updateKeepRecentSwitch later detaches and
                                                        // restores.
                                                        SalesTimeBinding salesTimeBinding10 = this.binding;
                                                        if (salesTimeBinding10 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        ((MaterialSwitch) salesTimeBinding10.keepRecentSwitch).setOnCheckedChangeListener(this.keepRecentListener);
                                                        // The time is loaded before the day, so both values
                                                        // are known when the condition below combines them.
                                                        this.backupTime = getBackupViewModel().backupPreferences.getBackupTime();
                                                        // A stored day and time mean a weekly backup was configured.
                                                        if ((this.backupDayOfWeek = getBackupViewModel().backupPreferences.getBackupDay()) > 0
                                                                && this.backupTime > 0L) {
                                                            // Weekly keeps the loaded day, so updateFields shows
                                                            // it through formatDayOfWeek instead of substituting
                                                            // today.
                                                            selectFrequency(com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.btnWeekly);
                                                        } else {
                                                            // Both values must be positive for weekly. Day 2
                                                            // with time 0 lands here, and updateFields then
                                                            // clears the day and fills in the current hour.
                                                            selectFrequency(com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.btnDaily);
                                                        }
                                                        // selectFrequency has already called updateFields.
                                                        // This call finds both values already set or already
                                                        // zeroed, so it writes the same text again.
                                                        updateFields();
                                                        // The flag is read from the base class view model's
                                                        // shared preferences under
                                                        // "keep_only_recent_backups", defaulting to false
                                                        // when it was never stored. It is applied without
                                                        // triggering the listener.
                                                        updateKeepRecentSwitch(getViewModel().preferences.sharedPreferences
                                                                .getBoolean("keep_only_recent_backups", false));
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
        // Reached only when a lookup returned null, before any binding, content view or listener
        // exists. missingId's resource name identifies the first absent view.
        ErrorHelper.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final EdgeToEdgeConfig getEdgeToEdgeConfig() {
        return this.config;
    }
}
