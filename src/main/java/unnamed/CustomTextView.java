package unnamed;

import androidx.emoji2.text.flatbuffer.Table;

/**
 * Adds nothing of its own; all behaviour comes from Table (the emoji2 flatbuffer table).
 */
public final class CustomTextView extends Table {
}
