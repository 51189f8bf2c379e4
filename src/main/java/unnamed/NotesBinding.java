package unnamed;

import android.view.LayoutInflater;
import android.view.View;

/** Binding of activity_list under the name its screens use (see ListScreenBinding). */
public final class NotesBinding extends ListScreenBinding {

    public NotesBinding(View view) {
        super(view);
    }

    public static NotesBinding inflate(LayoutInflater inflater) {
        return new NotesBinding(inflateView(inflater));
    }
}
