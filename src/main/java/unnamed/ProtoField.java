package unnamed;

import com.google.firebase.encoders.proto.Protobuf;

public @interface ProtoField {
    int tag();

    Protobuf.IntEncoding intEncoding() default Protobuf.IntEncoding.DEFAULT;
}
