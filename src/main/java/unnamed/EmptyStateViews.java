package unnamed;

import android.view.View;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

/**
 * The empty state of the list screens (layout_list_empty), its views under each name the screens
 * use. Views are held as Object; callers cast them.
 */
public final class EmptyStateViews {
    public final Object root;
    public final Object emptyIcon;
    public final Object emptyImage;
    public final Object icon;
    public final Object image;
    public final Object emptyTitle;
    public final Object title;
    public final Object emptyMessage;
    public final Object message;
    public final Object subtitle;

    public EmptyStateViews(View view) {
        root = view;
        emptyIcon = view.findViewById(R.id.ivEmptyIcon);
        emptyImage = emptyIcon;
        icon = emptyIcon;
        image = emptyIcon;
        emptyTitle = view.findViewById(R.id.tvEmptyTitle);
        title = emptyTitle;
        emptyMessage = view.findViewById(R.id.tvEmptyDescription);
        message = emptyMessage;
        subtitle = emptyMessage;
    }
}
