/*
 * Given a business and its templates, decides whether template previews must be rebuilt by
 * counting the entries in the app cache's templates folder. When there are fewer entries than
 * templates, it shows the activity's container, asks the template list view model to generate PDF
 * previews, and hands the setup task to the observer of that result. Otherwise the setup task runs
 * at once.
 */
package unnamed;

import kotlin.Unit;
import android.widget.FrameLayout;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.commons.LanguageInfo;
import com.galvenix.invoiceapp.ui.home.MainActivity;

import java.io.File;
import java.util.List;

public final class TemplateCacheLoader implements SuspendFunction2 {
    public final MainActivity activity;
    /**
     * Set to false on every call, before the cache is compared with the template count.
     */
    public final BooleanHolder wasEmpty;
    public final InvoicePrinter templateSource;
    public final MainSetupTask callback;
    /**
     * Its getValue() result is cast to CurrencyFormatter and passed to preview generation.
     */
    public final k3 pdfEngine;

    public TemplateCacheLoader(MainActivity mainActivity, BooleanHolder booleanHolder, InvoicePrinter invoicePrinter, MainSetupTask mainSetupTask, k3 dialogBinding) {
        this.activity = mainActivity;
        this.wasEmpty = booleanHolder;
        this.templateSource = invoicePrinter;
        this.callback = mainSetupTask;
        this.pdfEngine = dialogBinding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        File[] files;
        Business business = (Business) obj;
        List list2 = (List) obj2;
        int i = MainActivity.DEFAULT_VALUE;
        // A null business or template list throws NullPointerException here, before the cache is
        // read.
        business.getClass();
        list2.getClass();
        int i2 = 0;
        // A missing templates folder, a plain file in its place or a failed listing all count as
        // zero cached entries; listFiles counts subfolders too.
        File file = new File(new File(this.activity.getCacheDir(), "templates").getAbsolutePath());
        if (file.exists() && file.isDirectory() && (files = file.listFiles()) != null) {
            i2 = files.length;
        }
        this.wasEmpty.value = false;
        // For example, 3 cached entries and 5 templates rebuild the previews, while 5 entries and
        // 5 templates run the setup task directly.
        int size = list2.size();
        MainSetupTask mainSetupTask = this.callback;
        // Regenerate template previews only when fewer are cached than there are templates.
        if (i2 < size) {
            MainBinding activityBinding = this.activity.binding;
            if (activityBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((FrameLayout) activityBinding.container).setVisibility(0);
            TemplateListViewModel templateListViewModel = (TemplateListViewModel) this.activity.onboardingViewModel$delegate.getValue();
            CurrencyInfo currencyInfo = business.getCurrencyInfo();
            LanguageInfo languageInfo = business.getLanguageInfo();
            CurrencyFormatter formatter = (CurrencyFormatter) this.pdfEngine.getValue();
            LiveEvent generatePdfPreview = templateListViewModel.generatePdfPreview(this.activity, this.templateSource, currencyInfo, languageInfo, list2, formatter, false);
            LambdaDispatcher d = new LambdaDispatcher(9, mainSetupTask);
            generatePdfPreview.observe(this.activity, new ActionConsumer(7, d));
        } else {
            mainSetupTask.invoke();
        }
        return Unit.INSTANCE;
    }
}
