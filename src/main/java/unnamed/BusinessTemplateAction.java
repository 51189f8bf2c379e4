package unnamed;

import kotlin.jvm.functions.Function1;

/** Observer body of the select-template screen: kind 0 hands the sample invoice to its BusinessTemplateHandler. */
public final class BusinessTemplateAction implements Function1<Object, Object> {
    public final BusinessTemplateHandler handler;
    public final int kind;

    public BusinessTemplateAction(BusinessTemplateHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            default:
                return handler.invoke(value);
        }
    }
}
