package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class WeightedLayoutParams extends ViewGroup.LayoutParams
{
    public int gravity;
    public boolean isDecor;
    public boolean isExpanded;
    public float weight;
    
    public WeightedLayoutParams(final int n, final int n2) {
        super(n, n2);
        this.gravity = 0;
        this.weight = 0.0f;
    }
    
    public WeightedLayoutParams(final Context context, final AttributeSet set) {
        super(context, set);
        this.gravity = 0;
        this.weight = 0.0f;
    }
}
