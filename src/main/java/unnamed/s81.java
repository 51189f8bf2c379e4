package unnamed;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;

public abstract class s81 {
   public static final Option decodeFormatOption;
   public static final Option disableAnimationOption;

   static {
      DecodeFormat defaultFormat = DecodeFormat.DEFAULT;
      String decodeFormatKey = "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat";
      // Defaults are DecodeFormat.DEFAULT for the decode format and false for disabling
      // animation. Each default is paired with its GifOptions key string.
      decodeFormatOption = Option.memory(decodeFormatKey, defaultFormat);
      Boolean animationDisabled = Boolean.FALSE;
      String disableAnimationKey = "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation";
      disableAnimationOption = Option.memory(disableAnimationKey, animationDisabled);
   }
}
