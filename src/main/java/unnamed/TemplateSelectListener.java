package unnamed;

/** The preview screen's name for a TemplateSelectionListener. */
public interface TemplateSelectListener extends TemplateSelectionListener {
}
