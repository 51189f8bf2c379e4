package unnamed;

public @interface ProtoField {
    int tag();

    ProtoIntEncoding intEncoding() default ProtoIntEncoding.DEFAULT;
}
