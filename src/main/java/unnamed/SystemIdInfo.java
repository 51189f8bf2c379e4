/*
 * Immutable value pairing a work spec id and its generation with an integer system id. The
 * constructor rejects a null id through getClass(). equals, hashCode and toString all cover
 * exactly these three fields, so two instances that differ only in generation are different keys.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SystemIdInfo {
    public final String workSpecId;

    public final int generation;

    public final int systemId;

    public SystemIdInfo(String workSpecId, int generation, int systemId) {
        workSpecId.getClass();

        this.workSpecId = workSpecId;
        this.generation = generation;
        this.systemId = systemId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof SystemIdInfo)) {
            return false;
        }

        SystemIdInfo systemIdInfo = (SystemIdInfo) obj;

        if (!Intrinsics.areEqual(this.workSpecId, systemIdInfo.workSpecId)) {
            return false;
        }

        if (this.generation != systemIdInfo.generation) {
            return false;
        }

        return this.systemId == systemIdInfo.systemId;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so the result is (h * 31 + generation) * 31 +
        // systemId. With h = 1, generation 2 and systemId 3 that gives 33 * 31 + 3 = 1026.
        int partial = (Integer.hashCode(this.generation) + this.workSpecId.hashCode() * 31) * 31;

        return Integer.hashCode(this.systemId) + partial;
    }

    @Override
    public final String toString() {
        return "SystemIdInfo(workSpecId=" + this.workSpecId + ", generation=" + this.generation + ", systemId=" + this.systemId + ')';
    }
}
