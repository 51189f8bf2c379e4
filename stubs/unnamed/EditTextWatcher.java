/* Stand-in (not the real library): a library internal that shares MultiTypeHolder (Tink, protobuf, Crashlytics, Play services client, logging); the app never builds that role. See README, "Stand-ins". */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/** An EditText's text watcher (an emoji/text helper of a library); it changes nothing here. */
final class EditTextWatcher implements TextWatcher {
    final EditText editText;
    final int flags;

    EditTextWatcher(EditText editText, int flags) {
        this.editText = editText;
        this.flags = flags;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
