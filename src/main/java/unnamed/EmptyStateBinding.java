package unnamed;

import android.view.View;

/** The empty-list placeholder (layout_empty) as the list screens of activity_notes name its binding. */
public class EmptyStateBinding extends EmptyLayoutBinding {

    public EmptyStateBinding(View root) {
        super(root);
    }

    public static EmptyStateBinding bind(View view) {
        return new EmptyStateBinding(view);
    }
}
