/*
 * Immutable value for one stack trace frame: program counter, symbol, optional file, offset and
 * importance, with field-by-field equality, a matching hash and a Frame{...} text form.
 */
package unnamed;

/** A stack frame is a single frame in a stack trace. */
public final class StackFrame extends FrameData {
    public final long pc;
    public final String symbol;
    public final String file;
    public final long offset;
    public final int importance;

    /**
     * Parameter order differs from field order: pc, offset, symbol, importance, file.
     */
    public StackFrame(long pc, long offset, String symbol, int importance, String file) {
        this.pc = pc;
        this.symbol = symbol;
        this.file = file;
        this.offset = offset;
        this.importance = importance;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FrameData)) {
            return false;
        }
        StackFrame frame = (StackFrame) ((FrameData) obj);
        // symbol is compared with equals and must be non-null; file may be null, and two null
        // files count as equal.
        if (this.pc != frame.pc || !this.symbol.equals(frame.symbol)) {
            return false;
        }
        String str = this.file;
        String str2 = frame.file;
        return (str == null ? str2 == null : str.equals(str2)) && this.offset == frame.offset && this.importance == frame.importance;
    }

    public int hashCode() {
        long j = this.pc;
        // Each long is folded to an int by XOR of its high and low halves, as Long.hashCode does.
        // Fields are mixed with the multiplier 1000003 in the order pc, symbol, file, offset,
        // importance, and a null file adds 0.
        int hashCode = (((this.symbol.hashCode() ^ ((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003)) * 1000003) ^ (this.file == null ? 0 : this.file.hashCode())) * 1000003;
        long j2 = this.offset;
        return ((hashCode ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ this.importance;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Frame{pc=");
        sb.append(this.pc);
        sb.append(", symbol=");
        sb.append(this.symbol);
        sb.append(", file=");
        sb.append(this.file);
        sb.append(", offset=");
        sb.append(this.offset);
        sb.append(", importance=");
        return StringUtils2.appendIntAndClose(this.importance, "}", sb);
    }
}
