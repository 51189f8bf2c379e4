/*
 * Hosts a date selector in a fragment and keeps its theme, selector and calendar constraints
 * across state saves. A reads the three values from the saved bundle, or from s when there is
 * none. B inflates the selector's view under that theme, and H writes the values back under the
 * same three keys.
 */
package unnamed;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DatePickerDialogFragment<S> extends o62 {
    public int themeResId;
    public uf0 dateSelector;
    public ut calendarConstraints;

    @Override
    public final void A(Bundle bundle) {
        super.A(bundle);
        if (bundle == null) {
            bundle = s;
        }
        // These keys must match the ones written in H; otherwise a restored fragment gets 0 and
        // null values.
        this.themeResId = bundle.getInt("THEME_RES_ID_KEY");
        this.dateSelector = (uf0) bundle.getParcelable("DATE_SELECTOR_KEY");
        this.calendarConstraints = (ut) bundle.getParcelable("CALENDAR_CONSTRAINTS_KEY");
    }

    @Override
    public final View B(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Cloning the inflater into a ContextThemeWrapper makes every view the selector inflates
        // use themeResId.
        LayoutInflater layoutInflaterCloneInContext = layoutInflater.cloneInContext(new ContextThemeWrapper(j(), this.themeResId));
        return this.dateSelector.u(layoutInflaterCloneInContext, viewGroup, this.calendarConstraints, new SelectionListener(1, this));
    }

    @Override
    public final void H(Bundle bundle) {
        bundle.putInt("THEME_RES_ID_KEY", this.themeResId);
        bundle.putParcelable("DATE_SELECTOR_KEY", this.dateSelector);
        bundle.putParcelable("CALENDAR_CONSTRAINTS_KEY", this.calendarConstraints);
    }
}
