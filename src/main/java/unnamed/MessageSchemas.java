package unnamed;

/** Holds a descriptor pairing a STRING key type with a MESSAGE value type. */
public abstract class MessageSchemas {

    /**
     * Shared descriptor; the message default instance supplies the value default.
     */
    public static final FieldSizeCalculator SCHEMA =
            new FieldSizeCalculator(FieldType.STRING, FieldType.MESSAGE, ValueMessage.getDefaultInstance());

}
