package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigDecimal;

/**
 * Keeps a number field to at most {@code digits} decimals (either separator) and, when a limit is
 * set, at most that value: an edit that breaks a rule is undone.
 */
public class DecimalInputWatcher implements TextWatcher {
    public EditText field;
    public int digits = 2;
    public BigDecimal max;
    private String before = "";
    /** Run after every edit that is kept (the expense item form recomputes its totals). */
    private Runnable onChange;

    public DecimalInputWatcher() {
    }

    public DecimalInputWatcher(Context context, Runnable onChange) {
        this.onChange = onChange;
    }

    public void bindWithLimit(EditText field, int digits, BigDecimal max) {
        this.field = field;
        this.digits = digits;
        this.max = max;
    }

    public static void bindWithDigits(DecimalInputWatcher watcher, EditText field, int digits) {
        watcher.bindWithLimit(field, digits, null);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        before = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (text.isEmpty() || field == null) {
            if (onChange != null) onChange.run();
            return;
        }
        String plain = text.replace(',', '.');
        int dot = plain.indexOf('.');
        boolean bad = dot >= 0 && (plain.indexOf('.', dot + 1) >= 0 || plain.length() - dot - 1 > digits || digits == 0);
        if (!bad && max != null && !plain.equals(".")) {
            try {
                bad = new BigDecimal(plain).compareTo(max) > 0;
            } catch (NumberFormatException e) {
                bad = true;
            }
        }
        if (bad) {
            field.removeTextChangedListener(this);
            field.setText(before);
            field.setSelection(before.length());
            field.addTextChangedListener(this);
        } else if (onChange != null) {
            onChange.run();
        }
    }
}
