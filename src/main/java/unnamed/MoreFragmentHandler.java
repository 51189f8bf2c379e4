/*
 * One Function1 shared by several callbacks of the more screen, with index choosing the behaviour.
 * Index 0 shows a loaded business, 1 routes an Intent to the matching result launcher or starts
 * it, 2 launches through resultLauncher0, and any other index starts the Intent directly. Every
 * branch reads or writes the fragment's state (business, isLoaded, binding, launchers) and returns
 * Unit. Each use of the binding is checked again and throws if it is still uninitialised, so case
 * 0 must run only while the view binding exists.
 */
package unnamed;

import kotlin.Unit;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.TextView;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.archive.ArchiveActivity;
import com.galvenix.invoiceapp.ui.backup.BackupAndRestoreActivity;
import com.galvenix.invoiceapp.ui.business.BusinessesActivity;
import com.galvenix.invoiceapp.ui.business.CreateBusinessActivity;
import com.galvenix.invoiceapp.ui.document.delivery.DeliveryNotesActivity;
import com.galvenix.invoiceapp.ui.expense.ExpensesActivity;
import com.galvenix.invoiceapp.ui.settings.SettingsActivity;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.jvm.functions.Function1;

public final class MoreFragmentHandler implements Function1 {
    public final int index;
    public final MoreFragment fragment;

    public MoreFragmentHandler(MoreFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        String className = null;
        Unit unit = Unit.INSTANCE;
        MoreFragment fragment = this.fragment;
        switch (this.index) {
            case 0:
                // getClass throws on a null business, so case 0 needs a non-null value.
                Business business = (Business) value;
                business.getClass();
                fragment.business = business;
                // An empty business name counts as not loaded. A name of length 0 gives false and
                // the new-business prompt is shown, while a name of length 4 gives true and the
                // name is shown.
                fragment.isLoaded = business.getBusinessName().length() > 0;
                FragmentMoreBinding fragmentMoreBinding = fragment.binding;
                if (fragment.isLoaded) {
                    if (fragmentMoreBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentMoreBinding.titleView.setText(R.string.text_businesses);
                    FragmentMoreBinding fragmentMoreBinding2 = fragment.binding;
                    if (fragmentMoreBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentMoreBinding2.nameView.setText(business.getBusinessName());
                    FragmentMoreBinding fragmentMoreBinding3 = fragment.binding;
                    if (fragmentMoreBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    byte[] businessLogo = business.getBusinessLogo();
                    // A null logo clears the image; bytes that BitmapFactory cannot decode also
                    // give null and clear it.
                    fragmentMoreBinding3.logoView.setImageBitmap(businessLogo != null ? BitmapFactory.decodeByteArray(businessLogo, 0, businessLogo.length) : null);
                    FragmentMoreBinding fragmentMoreBinding4 = fragment.binding;
                    if (fragmentMoreBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView = fragmentMoreBinding4.nameView;
                    Context requireContext = fragment.requireContext();
                    // The colour is resolved against the fragment's theme, and requireContext
                    // needs the fragment to be attached.
                    textView.setTextColor(requireContext.getResources().getColor(R.color.colorOnBackground, requireContext.getTheme()));
                    FragmentMoreBinding fragmentMoreBinding5 = fragment.binding;
                    if (fragmentMoreBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The hint is emptied because the field now holds a real name.
                    fragmentMoreBinding5.nameView.setHint("");
                } else {
                    // The new-business branch resets only the title, name and hint; it leaves the
                    // logo image and the text colour as they were.
                    if (fragmentMoreBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentMoreBinding.titleView.setText(R.string.text_new_business);
                    FragmentMoreBinding fragmentMoreBinding6 = fragment.binding;
                    if (fragmentMoreBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentMoreBinding6.nameView.setText("");
                    FragmentMoreBinding fragmentMoreBinding7 = fragment.binding;
                    if (fragmentMoreBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentMoreBinding7.nameView.setHint(R.string.text_add_info);
                }
                FragmentMoreBinding fragmentMoreBinding8 = fragment.binding;
                if (fragmentMoreBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The name view is made visible in both branches, after its text has been set.
                fragmentMoreBinding8.nameView.setVisibility(0);
                return unit;
            case 1:
                Intent intent = (Intent) value;
                // A null Intent is ignored and still returns Unit.
                if (intent != null) {
                    ComponentName component = intent.getComponent();
                    if (component != null) {
                        // An Intent with no explicit component leaves className null, and that
                        // null is what the class checks below receive.
                        className = component.getClassName();
                    }
                    // Branches are tried in order and the first match wins, so an explicit Intent
                    // to a listed activity uses that activity's launcher even if it also carries a
                    // VIEW action. These three screens get the current business as an extra and
                    // report back through resultLauncher4.
                    if (StringUtils2.isSameClass(CreateBusinessActivity.class, className) || StringUtils2.isSameClass(BusinessesActivity.class, className) || StringUtils2.isSameClass(SettingsActivity.class, className)) {
                        intent.putExtra("business", fragment.business);
                        fragment.resultLauncher4.launch(intent);
                    } else if (StringUtils2.isSameClass(BackupAndRestoreActivity.class, className)) {
                        fragment.resultLauncher3.launch(intent);
                    } else if (StringUtils2.isSameClass(ArchiveActivity.class, className)) {
                        fragment.resultLauncher2.launch(intent);
                    } else if (StringUtils2.isSameClass(DeliveryNotesActivity.class, className) || StringUtils2.isSameClass(ExpensesActivity.class, className)) {
                        fragment.resultLauncher5.launch(intent);
                    } else if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.VIEW")) {
                        try {
                            // Launching can throw ActivityNotFoundException when nothing handles
                            // the Intent; it is swallowed, so the tap simply does nothing.
                            fragment.resultLauncher1.launch(intent);
                        } catch (ActivityNotFoundException e) {
                            // No app can handle the link; ignore.
                        }
                    } else if ("android.intent.action.SENDTO".equalsIgnoreCase(intent.getAction())) {
                        Context context = fragment.getContext();
                        // SENDTO and SEND start only when the fragment is attached and some
                        // activity resolves the Intent; otherwise nothing happens and no error is
                        // raised.
                        if (context != null && intent.resolveActivity(context.getPackageManager()) != null) {
                            fragment.startActivity(intent);
                        }
                    } else if ("android.intent.action.SEND".equalsIgnoreCase(intent.getAction())) {
                        Context context2 = fragment.getContext();
                        if (context2 != null && intent.resolveActivity(context2.getPackageManager()) != null) {
                            fragment.startActivity(intent);
                        }
                    } else {
                        try {
                            // Any other Intent is started directly, and a missing handler is
                            // swallowed.
                            fragment.startActivity(intent);
                        } catch (ActivityNotFoundException e2) {
                            // No matching activity; ignore.
                        }
                    }
                }
                return unit;
            case 2:
                Intent intent2 = (Intent) value;
                ActivityResultLauncher activityResultLauncher = fragment.resultLauncher0;
                // Throws NullPointerException on a null Intent before anything is launched.
                intent2.getClass();
                activityResultLauncher.launch(intent2);
                return unit;
            default:
                // Unlike case 1, this path has no catch, so an Intent that nothing handles throws
                // to the caller.
                fragment.startActivity((Intent) value);
                return unit;
        }
    }
}
