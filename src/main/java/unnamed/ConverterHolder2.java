package unnamed;

/** The converters the expense queries read through their DAO ({@link ExpenseDaoImpl}). */
public class ConverterHolder2 {
    public final NoteListConverter noteListConverter = new NoteListConverter();
}
