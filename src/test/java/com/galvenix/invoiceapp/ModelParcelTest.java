/*
 * Round-trips a ReportFilter through a Parcel: it is written, rewound to position 0 so the read
 * starts where writing began, rebuilt by CREATOR, and compared with the original by equals.
 */
package com.galvenix.invoiceapp;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import com.galvenix.invoiceapp.data.models.others.ReportFilter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelParcelTest {
    @Test
    public void reportFilterSurvivesParcel() {
        ReportFilter filter = new ReportFilter(10L, 20L, "USD", 2, null);
        Parcel parcel = Parcel.obtain();
        filter.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(filter, ReportFilter.CREATOR.createFromParcel(parcel));
    }
}
