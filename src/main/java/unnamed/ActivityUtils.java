package unnamed;

/** The base of the signature and page preview screens: a BaseActivity. */
public abstract class ActivityUtils extends BaseActivity {
}
