/*
 * Holds a dispatcher together with a DeliveryNoteDao that each holder creates for itself.
 */
package unnamed;

public final class ReportHolder {
    public final Dispatcher source;
    public final DeliveryNoteDao buffer;

    public ReportHolder(final Dispatcher source) {
        this.source = source;
        this.buffer = new DeliveryNoteDao(17);
    }
}
