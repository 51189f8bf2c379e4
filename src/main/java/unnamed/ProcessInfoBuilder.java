/*
 * Collects process details and builds a ProcessInfoData only when the name is set and all three
 * bits of initBits are on (7): bit 1 marks pid, bit 2 importance and bit 4 defaultProcess.
 */
package unnamed;

public final class ProcessInfoBuilder {
    public String processName;
    public int pid;
    public int importance;
    public boolean defaultProcess;
    public byte initBits;

    public final ProcessInfoData build() {
        if (this.initBits == 7) {
            String name = this.processName;
            if (name != null) {
                return new ProcessInfoData(name, this.pid, this.importance, this.defaultProcess);
            }
        }
        // Otherwise it throws, naming each missing field: initBits 5 with no name ends the message
        // with " processName importance".
        StringBuilder builder = new StringBuilder();
        if (this.processName == null) {
            builder.append(" processName");
        }
        if ((this.initBits & 1) == 0) {
            builder.append(" pid");
        }
        if ((this.initBits & 2) == 0) {
            builder.append(" importance");
        }
        if ((this.initBits & 4) == 0) {
            builder.append(" defaultProcess");
        }
        CoroutineErrors.throwIllegalState(StringUtils2.concat("Missing required properties:", builder));
        return null;
    }
}
