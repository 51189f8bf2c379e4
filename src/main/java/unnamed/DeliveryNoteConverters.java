package unnamed;

/**
 * The DAO of the recent delivery note of each business (recent_delivery_note): its queries are query classes (BusinessDataQuery...) the repositories hand to the
 * runner with {@link #db}; its converters are the ones those classes read.
 */
public final class DeliveryNoteConverters extends ConverterHolder {
    public final ItemListConverter converter = itemListConverter;

    public DeliveryNoteConverters(AppDatabase db) {
        super(db);
    }
}
