package unnamed;

/** The converters the expense queries read through their DAO ({@link ExpenseDao}). */
public class ConverterHolder2 extends ConverterSet {
    public final NoteListConverter noteListConverter = new NoteListConverter();
}
