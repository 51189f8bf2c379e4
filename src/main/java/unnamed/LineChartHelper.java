package unnamed;

import android.content.Context;
import android.view.View;

import com.galvenix.invoiceapp.data.models.report.SalesByDay;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The sales-trend line chart of the report screens: one line of the total sales per day, oldest
 * day first, and one of the amount paid per day.
 */
public final class LineChartHelper {
    public static final int SALES_COLOR = 0xFF1E88E5;
    public static final int PAID_COLOR = 0xFF43A047;

    public final Context context;
    public final LineChart chart;

    public LineChartHelper(Context context, View chart) {
        this.context = context;
        this.chart = (LineChart) chart;
        this.chart.setNoDataText("No sales in this period.");
    }

    /** Days may come in any order (the report sends newest first); the chart runs oldest first. */
    public void setData(List<SalesByDay> days) {
        if (days == null || days.isEmpty()) {
            chart.setData(null);
            chart.invalidate();
            return;
        }
        List<SalesByDay> ordered = new ArrayList<>(days);
        Collections.sort(ordered, (a, b) -> Long.compare(a.getDay(), b.getDay()));
        List<Entry> sales = new ArrayList<>();
        List<Entry> paid = new ArrayList<>();
        for (int i = 0; i < ordered.size(); i++) {
            sales.add(new Entry(i, ordered.get(i).getTotalSalesAmount().floatValue()));
            paid.add(new Entry(i, ordered.get(i).getTotalPaidAmount().floatValue()));
        }
        LineDataSet salesSet = new LineDataSet(sales, "Sales");
        salesSet.setColor(SALES_COLOR);
        LineDataSet paidSet = new LineDataSet(paid, "Paid");
        paidSet.setColor(PAID_COLOR);
        chart.setData(new LineData(salesSet, paidSet));
        chart.invalidate();
    }

    /** Clears the chart (the locked and empty states). */
    public void clear() {
        chart.setData(null);
        chart.invalidate();
    }
}
