/*
 * Holds a TextInputEditText for later access. The LinearLayout passed to the constructor is not
 * stored.
 */
package unnamed;

import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

public final class EditTextHolder {
   public final TextInputEditText editText;

   public EditTextHolder(LinearLayout layout, TextInputEditText editText) {
      this.editText = editText;
   }
}
