package unnamed;

/** An element's alternative JSON names (kotlinx.serialization's @JsonNames). */
public interface JsonNamesAnnotation {
    String[] names();
}
