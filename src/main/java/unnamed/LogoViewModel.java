/*
 * Lists the logo files found in the cache folder logos as BusinessLogo ids in ascending order,
 * reading the disk on the calling thread.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.galvenix.invoiceapp.data.models.businessdata.BusinessLogo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The logos offered on the business logo screen. */
public final class LogoViewModel extends AndroidViewModel {

    public LogoViewModel(Application application) {
        super(application);
    }

    /** The logos cached as logo_&lt;id&gt;.webp under cache/logos, by id. */
    public final List<BusinessLogo> loadLogos() {
        List<BusinessLogo> logos = new ArrayList<>();
        // listFiles gives null when the folder does not exist, which yields an empty list.
        File[] files = new File(getApplication().getCacheDir(), "logos").listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                if (name.startsWith("logo_") && name.endsWith(".webp")) {
                    try {
                        // Both "logo_" and ".webp" are five characters, so "logo_12.webp" (length
                        // 12) gives substring(5, 7), which is "12". A non-numeric middle throws,
                        // and that file is skipped.
                        logos.add(new BusinessLogo(Integer.parseInt(name.substring(5, name.length() - 5))));
                    } catch (NumberFormatException ignored) {
                        // not one of the offered logos
                    }
                }
            }
        }
        // listFiles order is unspecified, hence the sort.
        Collections.sort(logos, (a, b) -> Integer.compare(a.getId(), b.getId()));
        return logos;
    }
}
