/*
 * Handles results sent to the main screen through the one handleEvent entry point; the kind code
 * decides how the untyped argument is cast and used, and every branch returns Unit. Kinds 0 to 2
 * pass an Intent to one of two activity result launchers. Kinds 3 and 4 take a Boolean that
 * chooses between a premium-only import flow and opening the item or client editor. Kind 5 starts
 * a contact import for a Business and observes its result, and kind 6 and the default report
 * update counts with toasts. Callers must pass the argument type that matches the kind, or the
 * cast throws ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.clients.CreateOrEditClientActivity;
import com.galvenix.invoiceapp.ui.home.MainActivity;
import com.galvenix.invoiceapp.ui.items.CreateOrEditItemActivity;

import java.util.List;

public final class MainActivityCallback implements ValueFunction {
    public final int kind;
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object handleEvent(Object argument) {
        int kind = this.kind;
        // Every branch returns Unit.INSTANCE as its no-value result, which is what the
        // ValueFunction caller receives.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Intent intent;
        boolean booleanValue;
        int i;
        MainActivity activity = this.activity;
        switch (kind) {
            case 0:
                // Kinds 0 and 1 do the same thing and both launch on firstLauncher, while kind 2
                // uses secondLauncher, so each result reaches the callback that its launcher was
                // registered with.
                intent = (Intent) argument;
                activity.firstLauncher.launch(intent);
                return unit;
            case 1:
                intent = (Intent) argument;
                activity.firstLauncher.launch(intent);
                return unit;
            case 2:
                intent = (Intent) argument;
                activity.secondLauncher.launch(intent);
                return unit;
            case 3: {
                // Unboxing throws NullPointerException on a null argument; true starts the
                // premium-only CSV import, and false opens the single-item editor.
                booleanValue = ((Boolean) argument).booleanValue();
                i = MainActivity.DEFAULT_VALUE;
                if (booleanValue) {
                    if (activity.getViewModel().preferences.isPremium()) {
                        // The dialog is kept in pendingAction before it is shown, so the activity
                        // holds a reference to it; it is skipped while the activity is finishing
                        // or destroyed.
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            CsvImportFragment dialog = new CsvImportFragment(activity, new ProtectionActionCallback(activity, 1), new ActionLambda(6, activity));
                            activity.pendingAction = dialog;
                            activity.pendingAction.show();
                        }
                    } else {
                        activity.showPaywall();
                    }
                } else {
                    MainViewModel mainActivityViewModel = activity.getMainViewModel();
                    mainActivityViewModel.openScreen(CreateOrEditItemActivity.class);
                }
                return unit;
            }
            case 4: {
                booleanValue = ((Boolean) argument).booleanValue();
                i = MainActivity.DEFAULT_VALUE;
                if (booleanValue) {
                    if (activity.getViewModel().preferences.isPremium()) {
                        // Contact import needs READ_CONTACTS. A check result other than 0
                        // (PERMISSION_GRANTED) requests the permission with request code 2 and
                        // SalesItemsCallback kind 4, and a granted permission goes straight to
                        // checkPremiumStatus.
                        String[] permissions = { "android.permission.READ_CONTACTS" };
                        int i2 = androidx.core.content.ContextCompat.checkSelfPermission(activity, permissions[0]);

                        if (i2 != 0) {
                            activity.requestPermissions(new String[]{ "android.permission.READ_CONTACTS" }, 2, new SalesItemsCallback(4, activity)
                            );
                        } else {
                            activity.checkPremiumStatus();
                        }
                    } else {
                        activity.showPaywall();
                    }
                } else {
                    // When the flag is false, the client editor opens no matter what the premium
                    // status is.
                    MainViewModel mainActivityViewModel = activity.getMainViewModel();
                    mainActivityViewModel.openScreen(CreateOrEditClientActivity.class);
                }
                return unit;
            }
            case 5:
                // Launches ContactImportCoroutine in the scope of the data view model to fill
                // mutableResult for this business's id; the final 3 is passed to launch as given.
                Business business = (Business) argument;
                i = MainActivity.DEFAULT_VALUE;
                ContactSource contactSource = activity.getDataViewModel();
                long businessId = business.getBusinessId();
                LiveResult mutableResult = new LiveResult();
                int i3 = 3;
                CoroutineLauncher.launch(ViewModelScopes.scopeFor(contactSource), null, null,
                        new ContactImportCoroutine(mutableResult, contactSource, businessId, null), i3);
                // The result is observed with the activity as owner, and each value goes to
                // ActionDispatcher2 kind 23 together with the business.
                ActionDispatcher2 action = new ActionDispatcher2(23, activity, business);
                ActionConsumer consumer = new ActionConsumer(7, action);
                mutableResult.observe(activity, consumer);
                return unit;
            case 6:
                List contacts = (List) argument;
                i = MainActivity.DEFAULT_VALUE;
                // A non-empty list refreshes the fragments and toasts the count joined straight
                // onto the clients_updated text, so 3 contacts gives "3" followed by that string
                // with no separator added here. An empty list only reports that the clients are up
                // to date.
                if (!contacts.isEmpty()) {
                    activity.refreshFragments();
                    Toast.makeText(activity, contacts.size() + activity.getString(R.string.clients_updated), 0).show();
                    return unit;
                } else {
                    String upToDateMessage = activity.getString(R.string.clients_up_to_date);
                    Toast.makeText(activity, upToDateMessage, 0).show();
                    return unit;
                }
            default:
                // The default kind expects an Integer count. Fragments refresh only when it is
                // above zero, but the toast with the count formatted into text_items_updated
                // appears for zero too.
                Integer updatedCount = (Integer) argument;
                i = MainActivity.DEFAULT_VALUE;
                if (updatedCount.intValue() > 0) {
                    activity.refreshFragments();
                }
                String message = activity.getString(R.string.text_items_updated, updatedCount.toString());
                Toast.makeText(activity, message, 0).show();
                return unit;
        }
    }
}
