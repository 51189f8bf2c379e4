package unnamed;

/** Observer body of the select-template screen: kind 0 hands the sample invoice to its BusinessTemplateHandler. */
public final class BusinessTemplateAction implements i61 {
    public final BusinessTemplateHandler handler;
    public final int kind;

    public BusinessTemplateAction(BusinessTemplateHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object j(Object value) {
        switch (kind) {
            default:
                return handler.j(value);
        }
    }
}
