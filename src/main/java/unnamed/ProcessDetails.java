/*
 * An immutable value holding a process's name, pid, importance and a default-process flag,
 * compared and hashed on all four fields.
 */
package unnamed;

public final class ProcessDetails {
    public final String processName;
    public final int pid;
    public final int importance;
    public final boolean isDefaultProcess;

    public ProcessDetails(String processName, int pid, int importance, boolean isDefaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.isDefaultProcess = isDefaultProcess;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference is equal at once; otherwise all four fields must match, with the name
        // compared by equals, so processName must be non-null.
        if (this != other) {
            if (other instanceof ProcessDetails) {
                ProcessDetails that = (ProcessDetails) other;
                return this.processName.equals(that.processName)
                        && this.pid == that.pid
                        && this.importance == that.importance
                        && this.isDefaultProcess == that.isDefaultProcess;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The name hash times 31 is combined with pid, that result with importance, each by
        // HashCombiner.combine with 31, and the Boolean hash of isDefaultProcess is added last.
        return Boolean.hashCode(this.isDefaultProcess)
                + HashCombiner.combine(
                this.importance,
                HashCombiner.combine(
                        this.pid,
                        this.processName.hashCode() * 31,
                        31),
                31);
    }

    @Override
    public final String toString() {
        return "ProcessDetails(processName=" + this.processName
                + ", pid=" + this.pid
                + ", importance=" + this.importance
                + ", isDefaultProcess=" + this.isDefaultProcess + ")";
    }
}
