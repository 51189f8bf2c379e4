/*
 * An Encoder whose behavior is picked by the type code given at construction. Code 1 encodes a
 * Map.Entry by writing its key and value under the MAP_KEY and MAP_VALUE field descriptors. Every
 * other code throws an EncodingException naming the value's canonical class.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.util.Map;

public final class EncoderDispatch implements Encoder {
   public final int type;

   public EncoderDispatch(int type) {
      this.type = type;
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      switch (this.type) {
         case 0: {
            StringBuilder message = new StringBuilder("Couldn't find encoder for type ");
            message.append(value.getClass().getCanonicalName());
            throw new EncodingException(message.toString());
         }
         case 1: {
            // The value must be a Map.Entry and the context an ObjectEncoderContext. Other types
            // fail these casts with ClassCastException.
            Map.Entry entry = (Map.Entry) value;
            ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
            encoderContext.add(FieldDescriptors.MAP_KEY, entry.getKey());
            encoderContext.add(FieldDescriptors.MAP_VALUE, entry.getValue());
            return;
         }
         default: {
            StringBuilder message = new StringBuilder("Couldn't find encoder for type ");
            message.append(value.getClass().getCanonicalName());
            throw new EncodingException(message.toString());
         }
      }
   }
}
