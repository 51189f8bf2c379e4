package unnamed;

/** A row of {@link NoteListAdapter}'s second layout (the one drawn in the chosen currency). */
public final class SecondNoteViewHolder extends NoteViewHolder {
    public SecondNoteViewHolder(NoteListAdapter owner, DeliveryNoteBinding binding) {
        super(owner, binding);
    }
}
