package unnamed;

import android.view.View;

/**
 * The empty-list placeholder (layout_empty) with the names the list screens read: the image as
 * emptyImage or emptyIcon, the title as emptyTitle, the description as emptyMessage, message or
 * subtitle.
 */
public class EmptyStateBinding extends EmptyLayoutBinding {
    public final Object emptyImage;
    public final Object emptyIcon;
    public final Object emptyTitle;
    public final Object emptyMessage;
    public final Object message;
    public final Object subtitle;

    public EmptyStateBinding(View root) {
        super(root);
        this.emptyImage = image;
        this.emptyIcon = image;
        this.emptyTitle = title;
        this.emptyMessage = description;
        this.message = description;
        this.subtitle = description;
    }

    public static EmptyStateBinding bind(View view) {
        return new EmptyStateBinding(view);
    }
}
