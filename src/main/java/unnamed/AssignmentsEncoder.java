/*
 * Writes an AssignmentsData value into an object encoder context as a single "assignments" field
 * holding its list; the value must be an AssignmentsDataImpl, and the shared INSTANCE keeps no
 * state of its own.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class AssignmentsEncoder implements Encoder {
    public static final AssignmentsEncoder INSTANCE = new AssignmentsEncoder();
    public static final FieldName ASSIGNMENTS_KEY = FieldName.of("assignments");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        AssignmentsData data = (AssignmentsData) value;
        ObjectEncoderContext ctx = (ObjectEncoderContext) context;
        List assignments = ((AssignmentsDataImpl) data).assignments;
        ctx.add(ASSIGNMENTS_KEY, assignments);
    }
}
