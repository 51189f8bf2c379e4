package unnamed;

import android.view.LayoutInflater;
import android.view.View;

/** Binding of activity_list under the name its screens use (see ListScreenBinding). */
public final class ListBinding extends ListScreenBinding {

    public ListBinding(View view) {
        super(view);
    }

    public static ListBinding inflate(LayoutInflater inflater) {
        return new ListBinding(inflateView(inflater));
    }
}
