/*
 * One click listener shared by several controls, picked by an action code. Actions 0 and 2–5
 * forward the view to onOptionClicked, and 1, 6 and 7 open the archive screen. Any other code
 * shows a confirmation dialog, but only while the fragment and its activity are live.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.galvenix.invoiceapp.ui.archive.ArchiveActivity;

public final class FragmentClickListener implements View.OnClickListener {
    public final int action;
    public final InvoiceTemplateController fragment;


    public FragmentClickListener(InvoiceTemplateController  fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Throws a NullPointerException on a null view before forwarding it.
                view.getClass();
                 fragment.onOptionClicked(view);
                return;
            case 1:
                // requireContext throws if the fragment is not attached at click time.
                fragment.startActivity(new android.content.Intent(fragment.requireContext(), ArchiveActivity.class));
                return;
            case 2:
                view.getClass();
                fragment.onOptionClicked(view);
                return;
            case 3:

                view.getClass();
                 fragment.onOptionClicked(view);
                return;
            case 4:
                view.getClass();
                fragment.onOptionClicked(view);
                return;
            case 5:

                view.getClass();
                fragment.onOptionClicked(view);
                return;
            case 6:
                fragment.startActivity(new android.content.Intent(fragment.requireContext(), ArchiveActivity.class));
                return;
            case 7:
                fragment.startActivity(new android.content.Intent(fragment.requireContext(), ArchiveActivity.class));
                return;
            default:
                Activity activity = fragment.getActivity();
                // The dialog is shown only if the fragment is added and resumed and its activity
                // exists and is neither finishing nor destroyed. Otherwise the click is silently
                // dropped.
                if (fragment.isAdded() && fragment.isResumed() && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    androidx.fragment.app.FragmentActivity activityContext = fragment.requireHostActivity();
                    ConfirmationDialog confirmationDialog = new ConfirmationDialog(fragment,activityContext);
                    confirmationDialog.show();
                    return;
                }
        }
    }

}
