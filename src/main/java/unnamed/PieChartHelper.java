package unnamed;

import android.content.Context;
import android.view.View;

import com.galvenix.invoiceapp.data.models.report.SalesByitemOrClient;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * A top-sales pie chart of the report screen (top clients, top items): one slice per row in the
 * row's share of the total. setData gives each row its slice colour and percent, so the list
 * beside the chart can show them.
 */
public final class PieChartHelper {
    public static final int[] COLORS = {0xFF1E88E5, 0xFF43A047, 0xFFFB8C00, 0xFF8E24AA, 0xFFE53935,
            0xFF00ACC1, 0xFFFDD835, 0xFF6D4C41, 0xFF546E7A, 0xFFD81B60};

    public final Context context;
    public final PieChart chart;

    public PieChartHelper(Context context, View chart) {
        this.context = context;
        this.chart = (PieChart) chart;
        this.chart.setNoDataText("No sales in this period.");
    }

    /** pair: (BigDecimal total, List of SalesByitemOrClient rows). A zero total empties the chart. */
    public void setData(DataPair pair) {
        BigDecimal total = pair.first instanceof BigDecimal ? (BigDecimal) pair.first : BigDecimal.ZERO;
        List<?> rows = pair.second instanceof List ? (List<?>) pair.second : new ArrayList<>();
        List<PieEntry> entries = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            SalesByitemOrClient row = (SalesByitemOrClient) rows.get(i);
            int color = COLORS[i % COLORS.length];
            row.setColor(color);
            row.setPercent(total.signum() == 0 ? 0.0
                    : row.getTotalSalesAmount().multiply(BigDecimal.valueOf(100)).divide(total, 2, RoundingMode.HALF_UP).doubleValue());
            entries.add(new PieEntry(row.getTotalSalesAmount().floatValue(), row.getName()));
            colors.add(color);
        }
        if (total.signum() == 0 || entries.isEmpty()) {
            chart.setCenterText("");
            chart.setData(null);
            chart.invalidate();
            return;
        }
        PieDataSet set = new PieDataSet(entries, "");
        set.setColors(colors);
        chart.setCenterText(total.setScale(2, RoundingMode.HALF_UP).toPlainString());
        chart.setData(new PieData(set));
        chart.invalidate();
    }
}
