package unnamed;

import java.util.List;

/**
 * Runs the SQL the repository builds for a list of invoice statuses (its "in (...)" placeholders
 * written by QueryPlaceholders): business, each status, currency, [client,] then the issue-date
 * range with each bound twice. Gives the Double sum, null when no invoice matches. OutstandingSqlQuery
 * is the form without a client.
 */
public final class ClientSqlQuery extends InvoiceSumQuery {
    public final int kind;

    public ClientSqlQuery(String sql, long businessId, List<?> statuses, InvoiceDaoImpl dao, int statusCount, String currencyCode, long clientId, Long startDate, Long endDate, int kind) {
        super(sql, false, args(businessId, statuses, statusCount, currencyCode, clientId, startDate, endDate));
        this.kind = kind;
    }

    public ClientSqlQuery(String sql, long businessId, List<?> statuses, InvoiceDaoImpl dao, int statusCount, String currencyCode, Long startDate, Long endDate, int kind) {
        super(sql, false, args(businessId, statuses, statusCount, currencyCode, null, startDate, endDate));
        this.kind = kind;
    }

    private static Object[] args(long businessId, List<?> statuses, int statusCount, String currencyCode, Long clientId, Long startDate, Long endDate) {
        Object[] head = new Object[statusCount + (clientId == null ? 2 : 3)];
        int i = 0;
        head[i++] = businessId;
        for (int s = 0; s < statusCount; s++) {
            head[i++] = statuses.get(s);
        }
        head[i++] = currencyCode;
        if (clientId != null) {
            head[i] = clientId;
        }
        return withRange(startDate, endDate, head);
    }
}
