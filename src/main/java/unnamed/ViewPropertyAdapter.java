package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class ViewPropertyAdapter extends ViewPropertyBase {
    public final int kind;

    @Override
    public final Object getValue(View view) {
        switch (this.kind) {
            case 0:
                return ViewCompatHelper.isScreenReaderFocusable(view);
            case 1:
                return ViewCompatHelper.getAccessibilityPaneTitle(view);
            case 2:
                return StateDescriptionHelper.getStateDescription(view);
            default:
                return ViewCompatHelper.isAccessibilityHeading(view);
        }
    }

    @Override
    public final void setValue(View view, Object obj) {
        switch (this.kind) {
            case 0:
                ViewCompatHelper.setScreenReaderFocusable(view, (Boolean)obj);
                return;
            case 1:
                ViewCompatHelper.setAccessibilityPaneTitle(view, (CharSequence)obj);
                return;
            case 2:
                StateDescriptionHelper.setStateDescription(view, (CharSequence)obj);
                return;
            default:
                ViewCompatHelper.setAccessibilityHeading(view, (Boolean)obj);
                return;
        }
    }

    @Override
    public final boolean differs(Object value1, Object value2) {
        boolean z = false;
        switch (this.kind) {
            case 0: {
                Boolean bool = (Boolean)value1;
                Boolean bool2 = (Boolean)value2;

                if ((bool != null && bool.booleanValue()) == (bool2 != null && bool2.booleanValue())) {
                    z = true;
                }
                return !z;
            }
            case 1:
                return !TextUtils.equals((CharSequence)value1, (CharSequence)value2);
            case 2:
                return !TextUtils.equals((CharSequence)value1, (CharSequence)value2);
            default: {
                Boolean bool3 = (Boolean)value1;
                Boolean bool4 = (Boolean)value2;

                if ((bool3 != null && bool3.booleanValue()) == (bool4 != null && bool4.booleanValue())) {
                    z = true;
                }
                return !z;
            }
        }
    }

    public ViewPropertyAdapter(int tagKey, Class type, int changeType, int minSdk, int kind) {
        super(0);
        this.kind = kind;
        this.tagKey = tagKey;
        this.type = type;
        this.changeType = changeType;
        this.minSdk = minSdk;

    }
}
