/*
 * A ContentHolderBase subtype built over a ContentSource, sharing one static NoteListConverter
 * across all instances.
 */
package unnamed;

public final class ContentViewHolder extends ContentHolderBase {
    public static final NoteListConverter DEFAULT_FORMATTER = new NoteListConverter(7);

    public ContentViewHolder(ContentSource source) {
        super(source);
    }
}
