package unnamed;

/**
 * Views of the preview screen (layout activity_preview), set one by one as the screen finds them.
 * The handlers that share the screen read them through casts.
 */
public final class ActivityPreviewBinding {
    public Object flPreviewIcons;
    public Object includeToolbar;
    public Object ivZoomPreview;
    public Object llTemplatePage;
    public Object tabLayoutTemplates;
    public Object viewPagerTemplates;
}
