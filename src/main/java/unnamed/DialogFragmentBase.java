package unnamed;

import androidx.fragment.app.DialogFragment;

/** The base of the app's rating and feedback dialogs: AndroidX's DialogFragment. */
public class DialogFragmentBase extends DialogFragment {
}
