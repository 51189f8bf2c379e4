package unnamed;

public final class GravityHelper extends ConfirmDialog
{
    static {
        String simpleName = GravityHelper.class.getSimpleName();
        new TagLogger(simpleName);
    }

    public final LayoutState state;

    public final PointValue offset;

    public int gravity;
    public boolean horizontalEnabled;
    public boolean verticalEnabled;
    public boolean scrollEnabled;

    public ScaleMode scaleMode;
    public boolean clipEnabled;

    public GravityHelper(LayoutState state, FieldSupplier fieldSupplier) {
        super(fieldSupplier);
        this.state = state;
        horizontalEnabled = true;
        verticalEnabled = true;
        scrollEnabled = true;
        clipEnabled = true;
        gravity = 51;
        scaleMode = ScaleMode.DEFAULT;
        offset = new PointValue();
    }

    /**
     * Returns the offset inside the free space for the gravity of one axis.
     */
    public static float getGravityOffset(float space,
                                         int gravity,
                                         boolean horizontal)
    {
        int absoluteGravity = horizontal ? (gravity & 7) : (gravity & 0x70);
        if (absoluteGravity != 1 && absoluteGravity != 16) {
            switch (absoluteGravity) {
                case 5:
                case 80:
                    return space;
                default:
                    return 0.0F;
            }
        }
        return 0.5F * space;
    }

    public final void computeBounds(boolean horizontal, ScrollRange range)
    {
        Bounds b = getBounds();
        int startBound = (int) (horizontal ? b.rect.left : b.rect.top);
        b = getBounds();
        int start = (int) (horizontal ? b.viewWidth : b.viewHeight);
        b = getBounds();
        int contentSize = (int) (horizontal ? b.rect.width() : b.rect.height());

        int margin = (int) getAxisOffset(horizontal, false);
        int flagsToKey = gravity;
        if (horizontal) {
            flagsToKey = flagsToKey & 0xf0;
        } else {
            flagsToKey = flagsToKey & (~0xf0);
        }
        if (contentSize > start) {
            range.min = -(contentSize - start);
            range.max = 0;
        } else {
            boolean freeRange = flagsToKey == 68 || flagsToKey == 0 || flagsToKey == 64 || flagsToKey == 4;
            if (freeRange) {
                range.min = 0;
                range.max = start - contentSize;
            } else {
                range.max = range.min = startBound + margin;
            }
        }

        range.position = startBound;
        range.hasClipped = margin != 0;
    }

    public final PointValue getOffset()
    {
        Number x = getAxisOffset(true, false);
        Number y = getAxisOffset(false, false);
        offset.x = x.floatValue();
        offset.y = y.floatValue();
        return offset;
    }

    public final float getHorizontalMargin() {
        ((ExportUtils) scaleMode).getClass();
        float margin = state.bounds.viewWidth * 0.1F;
        if (margin < 0.0F) {
            return 0.0F;
        }
        return margin;
    }

    public final float getVerticalMargin() {
        ((ExportUtils) scaleMode).getClass();
        float margin = state.bounds.viewHeight * 0.1F;
        if (margin < 0.0F) {
            return 0.0F;
        }
        return margin;
    }

    public final float getAxisOffset(boolean horizontal, boolean useValue) {
        Bounds b = getBounds();
        float startBound = horizontal ? b.rect.left : b.rect.top;
        b = getBounds();
        float start = horizontal ? b.viewWidth : b.viewHeight;
        b = getBounds();
        float end = horizontal ? b.rect.width() : b.rect.height();

        float margin;
        if ((horizontal ? horizontalEnabled : verticalEnabled) && useValue) {
            margin = horizontal ? getHorizontalMargin() : getVerticalMargin();
        } else {
            margin = 0.0F;
        }

        // Turns the gravity flags of this axis into a value for getGravityOffset
        int key;
        if (horizontal) {
            switch (gravity & 0xf0) {
                case 16:
                    key = 3;
                    break;
                case 32:
                    key = 5;
                    break;
                case 48:
                    key = 1;
                    break;
                default:
                    key = 0;
                    break;
            }
        } else {
            switch (gravity & ~0xf0) {
                case 1:
                    key = 48;
                    break;
                case 2:
                    key = 80;
                    break;
                case 3:
                    key = 16;
                    break;
                default:
                    key = 0;
                    break;
            }
        }

        float min = 0.0F;
        float max;
        if (end <= start) {
            max = start - end;
            if (key != 0) {
                min = getGravityOffset(max, key, horizontal);
                max = min;
            }
        } else {
            min = start - end;
            max = 0.0F;
        }
        return AppUtils.coerceInFloat(startBound, min - margin, max + margin) - startBound;
    }
}
