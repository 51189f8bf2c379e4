/*
 * A multi-token auto-complete text field that adds background tint, compound drawable tint and
 * emoji input handling to the platform widget. The constructor reads the dropdown background from
 * the popupBackground attribute. It then creates three helpers and loads each one from the same
 * attributes and default style. Most overridden setters, drawable-state changes and
 * input-connection creation call the platform implementation first and then let the matching
 * helper react. The exception is setKeyListener, which passes the listener through the emoji
 * helper before the platform sees it.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.MultiAutoCompleteTextView;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

public final class AppMultiAutoCompleteTextView extends MultiAutoCompleteTextView {
    /**
     * Single-entry attribute array, so index 0 in the array obtained in the constructor refers to
     * popupBackground.
     */
    public static final int[] POPUP_ATTRS = {android.R.attr.popupBackground};
    public final BackgroundTintHelper backgroundTintHelper;
    public final CompoundDrawablesTintHelper compoundDrawablesTintHelper;
    public final EmojiEditTextHelper emojiEditTextHelper;

    public AppMultiAutoCompleteTextView(Context context, AttributeSet attributeSet) {
        // autoCompleteTextViewStyle is the default style here and in every helper's attribute
        // load, so all of them read the same themed values.
        super(context, attributeSet, R.attr.autoCompleteTextViewStyle);
        ThemeEnforcer.checkAppCompatTheme(context);
        ViewCompatInit.init(this, getContext());
        MapFieldInfo mapFieldInfoObtain = MapFieldInfo.obtain(getContext(), attributeSet, POPUP_ATTRS, R.attr.autoCompleteTextViewStyle);
        // The hasValue check keeps the platform's own dropdown background when neither the layout
        // nor the style sets one.
        if (((TypedArray) mapFieldInfoObtain.typedArray).hasValue(0)) {
            setDropDownBackgroundDrawable(mapFieldInfoObtain.getDrawable(0));
        }
        // Recycled only after the drawable has been read, because a recycled TypedArray must not
        // be accessed again.
        mapFieldInfoObtain.recycle();
        // The helpers are assigned to fields only after super() returns. The superclass
        // constructor may already call overridden methods such as setBackgroundDrawable, which is
        // why those overrides null-check the fields.
        BackgroundTintHelper backgroundTintHelper = new BackgroundTintHelper(this);
        this.backgroundTintHelper = backgroundTintHelper;
        backgroundTintHelper.loadFromAttributes(attributeSet, R.attr.autoCompleteTextViewStyle);
        CompoundDrawablesTintHelper compoundDrawablesTintHelper = new CompoundDrawablesTintHelper(this);
        this.compoundDrawablesTintHelper = compoundDrawablesTintHelper;
        compoundDrawablesTintHelper.loadFromAttributes(attributeSet, R.attr.autoCompleteTextViewStyle);
        // Applied once here because any compound drawables set during super() arrived while this
        // helper was still null.
        compoundDrawablesTintHelper.applyCompoundDrawablesTint();
        EmojiEditTextHelper emojiEditTextHelper = new EmojiEditTextHelper(this, 8);
        this.emojiEditTextHelper = emojiEditTextHelper;
        emojiEditTextHelper.i(attributeSet, R.attr.autoCompleteTextViewStyle);
        KeyListener keyListener = getKeyListener();
        // A NumberKeyListener is left as it is, and the constructor stops here.
        if (keyListener instanceof NumberKeyListener) {
            return;
        }
        // TextView.setKeyListener resets the input type, focusability and clickability, so these
        // are captured before the swap and restored after it.
        boolean zIsFocusable = isFocusable();
        boolean zIsClickable = isClickable();
        boolean zIsLongClickable = isLongClickable();
        int inputType = getInputType();
        KeyListener keyListenerFilterKeyListener = emojiEditTextHelper.h(keyListener);
        // When h hands back the same listener instance, there is nothing to replace and no state
        // to restore.
        if (keyListenerFilterKeyListener == keyListener) {
            return;
        }
        // super is called directly so that the override below does not pass the listener through h
        // a second time.
        super.setKeyListener(keyListenerFilterKeyListener);
        // setRawInputType restores the type without changing the key listener that was just set.
        setRawInputType(inputType);
        setFocusable(zIsFocusable);
        setClickable(zIsClickable);
        setLongClickable(zIsLongClickable);
    }

    /**
     * Runs on each drawable state change so that both tints follow the new state. The null checks
     * cover calls made while the superclass constructor is still running.
     */
    @Override // android.widget.AutoCompleteTextView, android.widget.TextView, android.view.View
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        BackgroundTintHelper backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.applySupportBackgroundTint();
        }
        CompoundDrawablesTintHelper compoundDrawablesTintHelper = this.compoundDrawablesTintHelper;
        if (compoundDrawablesTintHelper != null) {
            compoundDrawablesTintHelper.applyCompoundDrawablesTint();
        }
    }

    public ColorStateList getSupportBackgroundTintList() {
        BackgroundTintHelper backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            return backgroundTintHelper.getSupportBackgroundTintList();
        }
        return null;
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        BackgroundTintHelper backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            return backgroundTintHelper.getSupportBackgroundTintMode();
        }
        return null;
    }

    /**
     * Unlike the background accessors, this has no null check, so it is only valid once
     * construction has finished.
     */
    public ColorStateList getSupportCompoundDrawablesTintList() {
        return this.compoundDrawablesTintHelper.getSupportCompoundDrawablesTintList();
    }

    public PorterDuff.Mode getSupportCompoundDrawablesTintMode() {
        return this.compoundDrawablesTintHelper.getSupportCompoundDrawablesTintMode();
    }

    @Override // android.widget.TextView
    public final InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        // The connection from super, which can be null, goes through FileHelper and then through
        // the emoji helper. Whatever j returns is what the input method receives.
        InputConnection inputConnectionOnCreateInputConnection = super.onCreateInputConnection(editorInfo);
        FileHelper.configureInputConnection(editorInfo, inputConnectionOnCreateInputConnection, this);
        return this.emojiEditTextHelper.j(inputConnectionOnCreateInputConnection, editorInfo);
    }

    @Override // android.view.View
    public void setBackgroundDrawable(Drawable drawable) {
        // super runs first so that applyBackground works on the drawable that was just set.
        super.setBackgroundDrawable(drawable);
        BackgroundTintHelper backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.applyBackground();
        }
    }

    @Override // android.view.View
    public void setBackgroundResource(int i) {
        // The resource id is also handed to the helper after the platform has applied it.
        super.setBackgroundResource(i);
        BackgroundTintHelper backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.setBackgroundResource(i);
        }
    }

    @Override // android.widget.TextView
    public final void setCompoundDrawables(Drawable drawable, Drawable drawable2, Drawable drawable3, Drawable drawable4) {
        super.setCompoundDrawables(drawable, drawable2, drawable3, drawable4);
        CompoundDrawablesTintHelper compoundDrawablesTintHelper = this.compoundDrawablesTintHelper;
        if (compoundDrawablesTintHelper != null) {
            compoundDrawablesTintHelper.applyCompoundDrawablesTint();
        }
    }

    @Override // android.widget.TextView
    public final void setCompoundDrawablesRelative(Drawable drawable, Drawable drawable2, Drawable drawable3, Drawable drawable4) {
        super.setCompoundDrawablesRelative(drawable, drawable2, drawable3, drawable4);
        CompoundDrawablesTintHelper compoundDrawablesTintHelper = this.compoundDrawablesTintHelper;
        if (compoundDrawablesTintHelper != null) {
            compoundDrawablesTintHelper.applyCompoundDrawablesTint();
        }
    }

    @Override // android.widget.AutoCompleteTextView
    public void setDropDownBackgroundResource(int i) {
        // Resolves the id through CommonUtils.getDrawableCompat, so both ways of setting the
        // dropdown background end in setDropDownBackgroundDrawable.
        setDropDownBackgroundDrawable(CommonUtils.getDrawableCompat(getContext(), i));
    }

    public void setEmojiCompatEnabled(boolean z) {
        this.emojiEditTextHelper.p(z);
    }

    @Override // android.widget.TextView
    public void setKeyListener(KeyListener keyListener) {
        // Each listener set after construction also goes through h. Unlike the constructor, this
        // path has no NumberKeyListener exemption and does not restore the input type or focus
        // flags.
        super.setKeyListener(this.emojiEditTextHelper.h(keyListener));
    }

    /**
     * The background tint setters leave applying to the helper. The compound drawable setters
     * below apply the tint immediately.
     */
    public void setSupportBackgroundTintList(ColorStateList colorStateList) {
        BackgroundTintHelper backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.setSupportBackgroundTintList(colorStateList);
        }
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        BackgroundTintHelper backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.setSupportBackgroundTintMode(mode);
        }
    }

    /**
     * Applying right after storing makes the new tint visible without waiting for a drawable state
     * change.
     */
    public void setSupportCompoundDrawablesTintList(ColorStateList colorStateList) {
        CompoundDrawablesTintHelper compoundDrawablesTintHelper = this.compoundDrawablesTintHelper;
        compoundDrawablesTintHelper.setSupportCompoundDrawablesTintList(colorStateList);
        compoundDrawablesTintHelper.applyCompoundDrawablesTint();
    }

    public void setSupportCompoundDrawablesTintMode(PorterDuff.Mode mode) {
        CompoundDrawablesTintHelper compoundDrawablesTintHelper = this.compoundDrawablesTintHelper;
        compoundDrawablesTintHelper.setSupportCompoundDrawablesTintMode(mode);
        compoundDrawablesTintHelper.applyCompoundDrawablesTint();
    }

    @Override // android.widget.TextView
    public final void setTextAppearance(Context context, int i) {
        // The appearance resource is handed to the helper after the platform has applied it. It is
        // skipped while the helper is still null during construction.
        super.setTextAppearance(context, i);
        CompoundDrawablesTintHelper compoundDrawablesTintHelper = this.compoundDrawablesTintHelper;
        if (compoundDrawablesTintHelper != null) {
            compoundDrawablesTintHelper.onSetTextAppearance(context, i);
        }
    }
}
