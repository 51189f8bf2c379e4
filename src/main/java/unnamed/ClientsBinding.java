package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

/**
 * The clients tab's views (fragment_clients): root {@code o}, the empty placeholder {@code p}
 * (an {@link EmptyLayoutBinding}) and the list {@code q}.
 */
public final class ClientsBinding {
    public final Object o;
    public final Object p;
    public final Object q;

    public ClientsBinding(View root, EmptyLayoutBinding empty, RecyclerView list) {
        this.o = root;
        this.p = empty;
        this.q = list;
    }

    public static ClientsBinding t(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_clients, null, false);
        return new ClientsBinding(root, EmptyLayoutBinding.bind(root.findViewById(R.id.includeEmptyLayout)),
                (RecyclerView) root.findViewById(R.id.recyclerView));
    }
}
