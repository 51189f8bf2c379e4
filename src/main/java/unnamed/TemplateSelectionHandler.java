package unnamed;

import kotlin.jvm.functions.Function1;
import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.ui.document.customize.templates.SelectTemplateIntroActivity;

import java.util.List;

/**
 * The first-template screen's step once the business settings are loaded: the template previews
 * are drawn with the business's currency and language into the preview cache, then the options
 * show the templates (TemplateOptions kind 0).
 */
public final class TemplateSelectionHandler implements Function1<Object, Object> {
    public final SelectTemplateIntroActivity activity;
    public final InvoicePrinter printer;
    public final List templates;
    public final LazyViewModel amountFormatter;
    public final TemplateOptions options;

    public TemplateSelectionHandler(SelectTemplateIntroActivity activity, InvoicePrinter printer, List templates,
            LazyViewModel amountFormatter, TemplateOptions options) {
        this.activity = activity;
        this.printer = printer;
        this.templates = templates;
        this.amountFormatter = amountFormatter;
        this.options = options;
    }

    @Override
    public final Object invoke(Object value) {
        Business business = (Business) value;
        TemplateListViewModel viewModel = (TemplateListViewModel) activity.navigationViewModel.getValue();
        ResultCallback previews = viewModel.generatePdfPreview(activity, printer, business.getCurrencyInfo(),
                business.getLanguageInfo(), templates, (AmountFormatter) amountFormatter.getValue(), false);
        previews.d(activity, new ActionConsumer(22, done -> {
            options.execute();
            return UnitValue.INSTANCE;
        }));
        return UnitValue.INSTANCE;
    }
}
