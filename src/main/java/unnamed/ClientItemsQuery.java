package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The item lists (the stored JSON) of one client's invoices in one currency whose issue date lies
 * in a range, both ends inclusive: what the client report groups into sales by item.
 */
public final class ClientItemsQuery implements Function1<Object, List<String>> {
    public final long clientId;
    public final long startDate;
    public final long endDate;
    public final String currencyCode;

    public ClientItemsQuery(long clientId, long startDate, long endDate, String currencyCode) {
        this.clientId = clientId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.currencyCode = currencyCode;
    }

    @Override
    public List<String> invoke(Object connection) {
        SqlStatement statement = ((DatabaseConnection) connection).compileStatement(
                "SELECT item_list FROM invoices WHERE client_id=? AND currency_code=? AND invoice_issue_date >= ? AND invoice_issue_date <= ?");
        try {
            statement.bindLong(1, clientId);
            statement.bindText(2, currencyCode);
            statement.bindLong(3, startDate);
            statement.bindLong(4, endDate);
            List<String> lists = new ArrayList<>();
            while (statement.step()) {
                if (!statement.isNull(0)) {
                    lists.add(statement.getText(0));
                }
            }
            return lists;
        } finally {
            statement.close();
        }
    }
}
