package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * activity_list as the signature pick screen's callbacks read it: the list's bar as
 * signaturesHeader and the list as signaturesList (see ListScreenBinding).
 */
public class SignaturesSelectBinding extends ListScreenBinding {
    public final LinearLayout signaturesHeader;
    public final RecyclerView signaturesList;

    public SignaturesSelectBinding(View view) {
        super(view);
        signaturesHeader = footer;
        signaturesList = recyclerView;
    }
}
