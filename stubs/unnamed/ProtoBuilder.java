/* Stand-in (not the real library): a library internal that shares MultiTypeHolder (Tink, protobuf, Crashlytics, Play services client, logging); the app never builds that role. See README, "Stand-ins". */
package unnamed;

/** A message builder: copies its message before the first change after build(). */
final class ProtoBuilder {
    Object instance;
    private boolean built;

    ProtoBuilder(Object instance) {
        this.instance = instance;
    }

    void copyOnWrite() {
        if (built && instance instanceof KeyDataMessage) {
            KeyDataMessage old = (KeyDataMessage) instance;
            KeyDataMessage copy = new KeyDataMessage();
            copy.typeUrl = old.typeUrl;
            copy.value = old.value;
            copy.materialType = old.materialType;
            instance = copy;
        }
        built = false;
    }

    Object build() {
        built = true;
        return instance;
    }
}
