package unnamed;

/**
 * A serial descriptor as kotlinx.serialization's JSON reader sees it (the library is not in the
 * build): its kind, and per element the name and annotations. DispatchAction 3 maps the elements'
 * alternative JSON names to their indices.
 */
public interface ElementDescriptor {
    Object getKind();

    int getElementsCount();

    String getElementName(int index);

    Iterable<?> getElementAnnotations(int index);
}
