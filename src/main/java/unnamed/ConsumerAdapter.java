/*
 * A Consumer that routes each value by kind. Kind 0 casts it to RecordEntry and passes it, with a
 * fresh empty list, to the RecordCollector target. Any other kind hands the entry to the
 * RecordHandler target's handle.
 */
package unnamed;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class ConsumerAdapter implements Consumer {
    public final int kind;
    public final Object target;

    public ConsumerAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                RecordEntry recordEntry = (RecordEntry) obj;
                // The list is new on each call and dropped after collect returns, so nothing the
                // collector adds to it is kept.
                ArrayList list = new ArrayList<>();
                ((RecordCollector) obj2).collect(recordEntry, list);
                break;
            default:
                ((RecordHandler) obj2).handle((RecordEntry) obj);
                break;
        }
    }
}
