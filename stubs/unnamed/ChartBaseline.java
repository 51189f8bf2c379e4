/*
 * Stand-in (not the real library): MPAndroidChart: the fill formatter (where a line's fill ends), one of the library roles R8 merged into
 * AppFileHelper (see StorageStandIns.java). In a file of its own so that the Kotlin compiler finds it.
 */
package unnamed;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;

interface ChartBaseline {
    float getBaseline(LineDataSet dataSet, LineChart chart);
}
