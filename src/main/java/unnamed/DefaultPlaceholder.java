package unnamed;

import androidx.emoji2.text.flatbuffer.Table;

/**
 * Declares no members, so it behaves exactly as Table (the emoji2 flatbuffer table).
 */
public final class DefaultPlaceholder extends Table {
}
