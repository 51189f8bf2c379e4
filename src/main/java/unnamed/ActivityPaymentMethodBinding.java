package unnamed;

import android.view.LayoutInflater;
import android.view.View;

/** Binding of activity_list under the name its screens use (see ListScreenBinding). */
public final class ActivityPaymentMethodBinding extends ListScreenBinding {

    public ActivityPaymentMethodBinding(View view) {
        super(view);
    }

    public static ActivityPaymentMethodBinding inflate(LayoutInflater inflater) {
        return new ActivityPaymentMethodBinding(inflateView(inflater));
    }
}
