package unnamed;

/**
 * State of the preview screen once an invoice is shown: the screen and its binding, its view
 * models, the invoice and the template it is drawn with, the template pages and the preview being
 * drawn. The fields are read through casts by the handlers that share it.
 */
public final class TemplateController {
    public Object activity;
    public Object binding;
    public Object invoiceViewModel;
    public Object templateViewModel;
    public Object amountFormatter;
    public Object callbacks;
    public Object templateBuilder;
    public Object invoice;
    public Object template;
    public Object pagerAdapter;
    public Object previewTask;
}
