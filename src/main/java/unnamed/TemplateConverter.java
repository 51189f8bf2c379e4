package unnamed;

import com.galvenix.invoiceapp.data.models.templatedata.Template;

/** The database's type converters under the name part of the query code uses; see {@link Converters}. */
public class TemplateConverter extends Converters {
    public static Template parse(String json) {
        return toTemplate(json);
    }
}
