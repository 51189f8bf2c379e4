package unnamed;

import com.galvenix.invoiceapp.data.models.clientitem.ClientStatementType;

/** What the client statement dialog hands back: the statement type and whether to print it (else download). */
public interface ClientStatementListener {
    void onStatementAction(ClientStatementType type, boolean print);
}
