package unnamed;

import android.view.LayoutInflater;
import android.view.View;

/**
 * Binding of activity_list under the name its screens use (see ListScreenBinding); the signature
 * pick screen's callbacks read it as SignaturesSelectBinding.
 */
public final class NotesBinding extends SignaturesSelectBinding {

    public NotesBinding(View view) {
        super(view);
    }

    public static NotesBinding inflate(LayoutInflater inflater) {
        return new NotesBinding(inflateView(inflater));
    }
}
