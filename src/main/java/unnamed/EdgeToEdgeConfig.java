/*
 * Immutable set of window edge-to-edge options decoded from a bit mask, compared by value. Each
 * field is true when its bit is clear, so flags 0 turns every option on and flags 3 turns off only
 * forceEdgeToEdge and isDarkStatusBar.
 */
package unnamed;

public final class EdgeToEdgeConfig
{
    public final boolean forceEdgeToEdge;
    public final boolean isDarkStatusBar;
    public final boolean applyBottomOnly;
    public final boolean delegateBottomInset;
    public final boolean fullScreen;

    public EdgeToEdgeConfig(int flags)
    {
        this.forceEdgeToEdge = (flags & 1) == 0;
        this.isDarkStatusBar = (flags & 2) == 0;
        this.applyBottomOnly = (flags & 8) == 0;
        this.delegateBottomInset = (flags & 16) == 0;
        this.fullScreen = (flags & 32) == 0;
    }

    public final boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o instanceof EdgeToEdgeConfig)
        {
            EdgeToEdgeConfig edgeToEdgeConfig = (EdgeToEdgeConfig) o;
            return this.forceEdgeToEdge == edgeToEdgeConfig.forceEdgeToEdge &&
                    this.isDarkStatusBar == edgeToEdgeConfig.isDarkStatusBar &&
                    this.applyBottomOnly == edgeToEdgeConfig.applyBottomOnly &&
                    this.delegateBottomInset == edgeToEdgeConfig.delegateBottomInset &&
                    this.fullScreen == edgeToEdgeConfig.fullScreen;
        }
        return false;
    }

    public final int hashCode()
    {
        // Folds the fields with multiplier 31 in declaration order, with a fixed false between
        // isDarkStatusBar and applyBottomOnly that matches the isDarkNavigationBar=false printed
        // by toString.
        return Integer.hashCode(0) + HashCombiner.combine(0, HashHelper.hashBoolean(HashHelper.hashBoolean(HashHelper.hashBoolean(HashHelper.hashBoolean(HashHelper.hashBoolean(Boolean.hashCode(this.forceEdgeToEdge) * 31, 31, this.isDarkStatusBar), 31, false), 31, this.applyBottomOnly), 31, this.delegateBottomInset), 31, this.fullScreen), 31);
    }

    public final String toString()
    {
        // The navigation bar flag and both colors are printed as fixed values, not read from
        // fields.
        return "EdgeToEdgeConfig(forceEdgeToEdge=" + this.forceEdgeToEdge + ", isDarkStatusBar=" + this.isDarkStatusBar + ", isDarkNavigationBar=false, applyBottomOnly=" + this.applyBottomOnly + ", delegateBottomInset=" + this.delegateBottomInset + ", fullScreen=" + this.fullScreen + ", navigationBarColor=0, statusBarColor=0)";
    }
}
