package unnamed;

public final class DeliveryNoteHolder {

    public final li2 database;

    public final pr adapter;

    /**
     * Keeps the given database and creates a separate adapter for each holder.
     */
    public DeliveryNoteHolder(li2 database) {
        this.database = database;
        adapter = new pr(19);
    }

}
