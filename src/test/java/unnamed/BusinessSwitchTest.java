/*
 * Checks through BusinessViewModel and ItemsViewModel that the selected business decides which
 * taxes load. Two businesses are created and one VAT tax is attached to the second, so loading for
 * each selected business gives zero taxes and then one. Every view model call here returns a
 * LiveEvent, and settle polls it until a value appears.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.document.Tax;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Switching the selected business changes what a business's list (its taxes) shows. */
@RunWith(RobolectricTestRunner.class)
public class BusinessSwitchTest {

    /** The event's value once posted (the view models answer on the main or the IO dispatcher). */
    private static Object settle(LiveEvent<?> event) throws InterruptedException {
        // Allows up to 200 rounds of 10 ms, about two seconds. The sleep gives background work
        // time to finish, and idling runs what that work posted to the main thread. A value still
        // null after that is returned as it is.
        for (int i = 0; i < 200 && event.getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return event.getValue();
    }

    @Test
    public void switchingBusinessChangesTheTaxList() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        BusinessViewModel businesses = new BusinessViewModel(app);
        ItemsViewModel items = new ItemsViewModel(app);
        // A blank Business goes in, and the created one comes back from the event carrying its id.
        Business first = (Business) settle(businesses.createBusiness(new Business()));
        Business second = (Business) settle(businesses.createBusiness(new Business()));
        Tax tax = new Tax();
        tax.setTaxBusinessId(second.getBusinessId());
        tax.setTaxName("VAT");
        settle(items.insertTax(tax));

        businesses.saveSelectedBusiness(first);
        // loadSettings is read after each save to confirm the selection took effect before taxes
        // are loaded for it.
        Business selected = (Business) settle(businesses.loadSettings());
        assertEquals(first.getBusinessId(), selected.getBusinessId());
        // The first business has no taxes, since the only tax was given the second business's id.
        assertEquals(0, ((List<?>) settle(items.loadForBusiness(selected.getBusinessId()))).size());

        businesses.saveSelectedBusiness(second);
        selected = (Business) settle(businesses.loadSettings());
        assertEquals(second.getBusinessId(), selected.getBusinessId());
        List<?> taxes = (List<?>) settle(items.loadForBusiness(selected.getBusinessId()));
        assertEquals(1, taxes.size());
        assertEquals("VAT", ((Tax) taxes.get(0)).getTaxName());
    }
}
