package unnamed;

import android.view.View;

/** The empty-list placeholder (layout_empty) as some screens name its binding. */
public class EmptyViewBinding extends EmptyLayoutBinding {

    public EmptyViewBinding(View root) {
        super(root);
    }

    public static EmptyViewBinding bind(View view) {
        return new EmptyViewBinding(view);
    }
}
