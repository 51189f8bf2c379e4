package unnamed;

/**
 * A serial descriptor of a class (kotlinx.serialization's generated descriptors; the library is not
 * in the build): the element names e and, for each element, its own descriptor, whose serial name
 * is b(). LambdaDispatcher 12 writes an element as "name: serialName".
 */
public class e72 {
    public final String serialName;
    public final String[] e;
    public final e72[] elements;

    public e72(String serialName, String[] names, e72[] elements) {
        this.serialName = serialName;
        this.e = names;
        this.elements = elements;
    }

    public e72 j(int index) {
        return elements[index];
    }

    public String b() {
        return serialName;
    }
}
