package unnamed;

import java.nio.charset.Charset;

public abstract class Base64Codec {
   public static final Charset UTF_8 = Charset.forName("UTF-8");

   public static byte[] decode(String input) {
      byte[] bytes = input.getBytes(UTF_8);
      int length = bytes.length;
      int capacity = length * 3 / 4;
      byte[] output = new byte[capacity];
      int[] table = Base64Tables.DECODE_TABLE;
      int position = 0;
      int state = 0;
      int value = 0;
      int outIndex = 0;
      while (true) {
         scan: {
            if (position < length) {
               if (state == 0) {
                  // Fast path: decode four characters at a time while they are all valid digits.
                  while (true) {
                     int next = position + 4;
                     if (next <= length) {
                        value = table[bytes[position] & 0xff] << 18 | table[bytes[position + 1] & 0xff] << 12
                              | table[bytes[position + 2] & 0xff] << 6 | table[bytes[position + 3] & 0xff];
                        if (value >= 0) {
                           output[outIndex + 2] = (byte)value;
                           output[outIndex + 1] = (byte)(value >> 8);
                           output[outIndex] = (byte)(value >> 16);
                           outIndex += 3;
                           position = next;
                           continue;
                        }
                     }

                     if (position >= length) {
                        break scan;
                     }

                     break;
                  }
               }

               int next = position + 1;
               int digit = table[bytes[position] & 0xff];
               if (state != 0) {
                  if (state != 1) {
                     if (state != 2) {
                        if (state != 3) {
                           if (state != 4) {
                              if (state == 5 && digit != -1) {
                                 break;
                              }
                           } else if (digit == -2) {
                              state++;
                           } else if (digit != -1) {
                              break;
                           }
                        } else if (digit >= 0) {
                           digit |= value << 6;
                           output[outIndex + 2] = (byte)digit;
                           output[outIndex + 1] = (byte)(digit >> 8);
                           output[outIndex] = (byte)(digit >> 16);
                           outIndex += 3;
                           state = 0;
                           value = digit;
                        } else if (digit == -2) {
                           output[outIndex + 1] = (byte)(value >> 2);
                           output[outIndex] = (byte)(value >> 10);
                           outIndex += 2;
                           state = 5;
                        } else if (digit != -1) {
                           break;
                        }
                     } else if (digit < 0) {
                        if (digit == -2) {
                           output[outIndex] = (byte)(value >> 4);
                           state = 4;
                           outIndex++;
                        } else if (digit != -1) {
                           break;
                        }
                     } else {
                        digit |= value << 6;
                        state++;
                        value = digit;
                     }
                  } else if (digit < 0) {
                     if (digit != -1) {
                        break;
                     }
                  } else {
                     digit |= value << 6;
                     state++;
                     value = digit;
                  }
               } else if (digit < 0) {
                  if (digit != -1) {
                     break;
                  }
               } else {
                  state++;
                  value = digit;
               }

               position = next;
               continue;
            }
         }

         if (state != 1) {
            if (state != 2) {
               if (state != 3) {
                  if (state == 4) {
                     break;
                  }
               } else {
                  int nextIndex = outIndex + 1;
                  output[outIndex] = (byte)(value >> 10);
                  outIndex += 2;
                  output[nextIndex] = (byte)(value >> 2);
               }
            } else {
               output[outIndex] = (byte)(value >> 4);
               outIndex++;
            }

            if (outIndex == capacity) {
               return output;
            }

            byte[] trimmed = new byte[outIndex];
            System.arraycopy(output, 0, trimmed, 0, outIndex);
            return trimmed;
         }

         break;
      }

      ThrowUtils.fail("");
      return null;
   }

   public static byte[] encode(byte[] data) {
      int length = data.length;
      byte[] table = Base64Tables.ENCODE_TABLE;
      int fullSize = length / 3 * 4;
      byte[] output = new byte[length % 3 > 0 ? fullSize + 4 : fullSize];
      int position = 0;
      int outIndex = 0;
      // Starting below zero means the counter never reaches zero, so no line breaks are written.
      int lineCounter = -1;
      while (true) {
         int next = position + 3;
         if (next > length) {
            break;
         }

         int high = (data[position] & 0xff) << 16 | (data[position + 1] & 0xff) << 8;
         position += 2;
         int triple = data[position] & 0xff | high;
         output[outIndex] = table[triple >> 18 & 0x3f];
         output[outIndex + 1] = table[triple >> 12 & 0x3f];
         output[outIndex + 2] = table[triple >> 6 & 0x3f];
         output[outIndex + 3] = table[triple & 0x3f];
         int afterGroup = outIndex + 4;
         if (--lineCounter == 0) {
            outIndex += 5;
            output[afterGroup] = 10;
            lineCounter = 19;
         } else {
            outIndex = afterGroup;
         }

         position = next;
      }

      if (position == length - 1) {
         int bits = (data[position] & 0xff) << 4;
         output[outIndex] = table[bits >> 6 & 0x3f];
         int padIndex = outIndex + 2;
         output[outIndex + 1] = table[bits & 0x3f];
         outIndex += 3;
         output[padIndex] = 61;
         output[outIndex] = 61;
         return output;
      }

      length -= 2;
      if (position == length) {
         int highBits = (data[position] & 0xff) << 10;
         int bits = (data[position + 1] & 0xff) << 2 | highBits;
         output[outIndex] = table[bits >> 12 & 0x3f];
         int thirdIndex = outIndex + 2;
         output[outIndex + 1] = table[bits >> 6 & 0x3f];
         outIndex += 3;
         output[thirdIndex] = table[bits & 0x3f];
         output[outIndex] = 61;
      }

      return output;
   }
}
