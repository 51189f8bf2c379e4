/*
 * Orders JsValue elements for a sort and places undefined values after all others. When a
 * SortExpression is set, it is evaluated in the JsScope with the two values as its argument list,
 * and the sign of the resulting key decides the order. Without one, values compare by their
 * primitive string forms.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class ExpressionComparator implements Comparator {
    public final JsScope evaluator;
    public final SortExpression sortExpression;

    public ExpressionComparator(SortExpression sortExpression, JsScope jsScope) {
        this.sortExpression = sortExpression;
        this.evaluator = jsScope;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        JsValue jsValue = (JsValue) obj;
        JsValue jsValue2 = (JsValue) obj2;
        if (jsValue instanceof UndefinedValue) {
            // Two undefined values are equal. An undefined value against a defined one returns 1,
            // so undefined sorts last.
            return !(jsValue2 instanceof UndefinedValue) ? 1 : 0;
        }
        if (jsValue2 instanceof UndefinedValue) {
            return -1;
        }
        SortExpression sortExpression = this.sortExpression;
        if (sortExpression != null) {
            List list = Arrays.asList(new JsValue[]{jsValue, jsValue2});
            // Only the sign of the key counts, so a fractional result such as 0.5 still orders
            // the values.
            double key = SqlPlaceholderHelper.toSortKey(sortExpression.evaluate(this.evaluator, list).getValue());
            return key > 0 ? 1 : (key < 0 ? -1 : 0);
        }
        // This comparison is lexicographic. For example, 10 sorts before 9, because "10" is less
        // than "9".
        return jsValue.toPrimitiveString().compareTo(jsValue2.toPrimitiveString());
    }
}
