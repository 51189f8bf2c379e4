/*
 * Holds a name, code and address as an immutable value with field-wise equals and hashCode. The
 * constructor takes address first, although toString prints it last.
 */
package unnamed;

public final class Signal extends SignalBase {
    public final String name;
    public final String code;
    public final long address;

    public Signal(long address, String name, String code) {
        this.name = name;
        this.code = code;
        this.address = address;
    }

    @Override
    public String toString() {
        return "Signal{"
                + "name="
                + name
                + ", code="
                + code
                + ", address="
                + address
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SignalBase) {
            Signal that = (Signal) o;
            // Name and code are compared with equals and the address numerically, so all three
            // must match.
            return this.name.equals(that.name)
                 && this.code.equals(that.code)
                 && this.address == that.address;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        hash *= 1000003;
        hash ^= name.hashCode();
        hash *= 1000003;
        hash ^= code.hashCode();
        hash *= 1000003;
        // Folds the 64-bit address into 32 bits, because the compound ^= keeps only the low half
        // of the address XORed with its own high half. For example, 0x1_0000_0002 contributes 3.
        hash ^= (address >>> 32) ^ address;
        return hash;
    }
}
