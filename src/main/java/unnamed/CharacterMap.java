package unnamed;

import java.nio.ByteBuffer;

public final class CharacterMap {

    public final int index;
    public volatile int cache;
    public final EmptyLayoutBinding buffer;
    public static final ThreadLocal<CustomTextView> tableCache = new ThreadLocal<CustomTextView>();

    public CharacterMap(EmptyLayoutBinding buffer, int position) {
        this.cache = 0;
        this.buffer = buffer;
        this.index = position;
    }

    /**
     * Returns the codepoint at the given index, or 0 if there is none.
     *
     * @param codepointIndex index of the codepoint
     * @return Codepoint
     */
    public final int getCodepoint(int codepointIndex) {
        CustomTextView table = getTable();
        int o = table.offset(16);
        if (o != 0) {
            ByteBuffer byteBuffer = (ByteBuffer) table.byteBuffer;
            int vectorOffset = o + table.position;
            return byteBuffer.getInt(codepointIndex * 4 + (byteBuffer.getInt(vectorOffset) + vectorOffset + 4));
        }
        return 0;
    }

    public final CustomTextView getTable() {
        CustomTextView itemTable = tableCache.get();
        if (itemTable == null) {
            itemTable = new CustomTextView();
            tableCache.set(itemTable);
        }
        DefaultPlaceholder up = (RootTable) buffer.root;
        int _o = up.offset(6);
        if (_o != 0) {
            int vectorOffset = _o + up.position;
            int vectorStart = ((ByteBuffer) up.byteBuffer).getInt(vectorOffset) + vectorOffset + 4;
            int _b = index * 4 + vectorStart;
            int tablePosition = ((ByteBuffer) up.byteBuffer).getInt(_b) + _b;
            ByteBuffer byteBuffer = (ByteBuffer) up.byteBuffer;
            itemTable.byteBuffer = byteBuffer;
            if (byteBuffer != null) {
                itemTable.position = tablePosition;
                int vtableOffset = itemTable.vtableOffset = tablePosition - byteBuffer.getInt(tablePosition);
                itemTable.vtableSize = ((ByteBuffer) itemTable.byteBuffer).getShort(vtableOffset);
                return itemTable;
            }
            itemTable.position = 0;
            itemTable.vtableOffset = 0;
            itemTable.vtableSize = 0;
        }
        return itemTable;
    }

    /**
     * Lists the id and the codepoints in hex.
     */
    @Override
    public final String toString() {
        StringBuilder b = new StringBuilder();
        b.append(super.toString()).append("");
        CustomTextView table = getTable();
        int o = table.offset(4);
        b.append(Integer.toHexString(o != 0 ? ((ByteBuffer) table.byteBuffer).getInt(o + table.position) : 0)).append(", codepoints:");
        table = getTable();
        o = table.offset(16);
        int len;
        if (o != 0) {
            int vectorOffset = o + table.position;
            int vectorStart = ((ByteBuffer) table.byteBuffer).getInt(vectorOffset) + vectorOffset;
            len = ((ByteBuffer) table.byteBuffer).getInt(vectorStart);
        } else {
            len = 0;
        }
        for (int j = 0; j < len; j++) {
            b.append(Integer.toHexString(getCodepoint(j))).append(" ");
        }
        return b.toString();
    }

}
