package unnamed;

public final class MessageInfo {
    public final androidx.datastore.preferences.protobuf.MessageLite defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public MessageInfo(androidx.datastore.preferences.protobuf.AbstractMessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // The flags are packed into the leading chars of the info string, 13 bits per char
        char charAt = info.charAt(0);
        if (charAt < 55296) {
            this.flags = charAt;
            return;
        }
        int i = charAt & 8191;
        int i2 = 1;
        int i3 = 13;
        while (true) {
            int i4 = i2 + 1;
            char charAt2 = info.charAt(i2);
            if (charAt2 >= 55296) {
                i |= (charAt2 & 8191) << i3;
                i3 += 13;
                i2 = i4;
            } else {
                this.flags = charAt2 << i3 | i;
                return;
            }
        }
    }

    public final int getSyntax() {
        int i = this.flags;
        return (i & 1) != 0 ? 1 : (i & 4) == 4 ? 3 : 2;
    }
}
