/*
 * Caches the views of one search suggestion row: two texts and two icons under platform ids, plus
 * an edit_query icon.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

public final class SearchSuggestionViews {
    public final TextView title;
    public final TextView subtitle;
    public final ImageView primaryIcon;
    public final ImageView secondaryIcon;
    public final ImageView editIcon;

    public SearchSuggestionViews(View itemView) {
        // findViewById returns null for an id the row lacks, so any of these fields can be null.
        title = itemView.findViewById(android.R.id.text1);
        subtitle = itemView.findViewById(android.R.id.text2);
        primaryIcon = itemView.findViewById(android.R.id.icon1);
        secondaryIcon = itemView.findViewById(android.R.id.icon2);
        editIcon = itemView.findViewById(R.id.edit_query);
    }
}
