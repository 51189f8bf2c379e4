package unnamed;

import com.galvenix.invoiceapp.data.models.clientitem.ClientStatementType;

/** Told which statement type was chosen in ClientStatementDialog, and whether to print it (else download). */
public interface ClientStatementListener {
    void onStatementAction(ClientStatementType type, boolean print);
}
