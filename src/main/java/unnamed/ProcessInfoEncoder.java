/*
 * Writes a ProcessInfo into an EncoderContext as four named fields: processName, pid, importance
 * and defaultProcess. INSTANCE is the shared encoder, and the four EncodingField keys are built
 * once in the static block.
 */
package unnamed;

import java.io.IOException;

public final class ProcessInfoEncoder implements ValueEncoder
{
    public static final ProcessInfoEncoder INSTANCE;
    public static final EncodingField processNameKey;
    public static final EncodingField pidKey;
    public static final EncodingField importanceKey;
    public static final EncodingField defaultProcessKey;
    
    static {
        INSTANCE = new ProcessInfoEncoder();
        processNameKey = EncodingField.of("processName");
        pidKey = EncodingField.of("pid");
        importanceKey = EncodingField.of("importance");
        defaultProcessKey = EncodingField.of("defaultProcess");
    }
    
    @Override
    public final void encode(final Object value, final Object target) throws IOException {
        // encode casts both arguments, and the value is read as ProcessInfoData. A value of any
        // other type fails with ClassCastException before anything is added.
        final ProcessInfo processInfo = (ProcessInfo)value;
        final EncoderContext encoderContext = (EncoderContext)target;
        final String processName = ((ProcessInfoData)processInfo).processName;
        // Fields are added in a fixed order, each with the add call that matches its type: text,
        // two ints, then a boolean.
        encoderContext.add(ProcessInfoEncoder.processNameKey, processName);
        final int pid = ((ProcessInfoData)processInfo).pid;
        encoderContext.addInt(ProcessInfoEncoder.pidKey, pid);
        final int importance = ((ProcessInfoData)processInfo).importance;
        encoderContext.addInt(ProcessInfoEncoder.importanceKey, importance);
        final ProcessInfoData processInfoData = (ProcessInfoData)processInfo;
        final boolean defaultProcess = processInfoData.defaultProcess;
        encoderContext.addBoolean(ProcessInfoEncoder.defaultProcessKey, defaultProcess);
    }
}
