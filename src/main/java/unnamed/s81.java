package unnamed;

public abstract class s81 {
   public static final g42 decodeFormatOption;
   public static final g42 disableAnimationOption;

   static {
      DecodeFormatType defaultFormat = DecodeFormatType.DEFAULT;
      String decodeFormatKey = "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat";
      // Defaults are DecodeFormatType.DEFAULT for the decode format and false for disabling
      // animation. Each default is paired with its GifOptions key string.
      decodeFormatOption = g42.a(defaultFormat, decodeFormatKey);
      Boolean animationDisabled = Boolean.FALSE;
      String disableAnimationKey = "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation";
      disableAnimationOption = g42.a(animationDisabled, disableAnimationKey);
   }
}
