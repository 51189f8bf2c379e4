package unnamed;

/** Stand-in, for TypedDelegate's library cases, of ViewPager2's accessibility provider: r is its pager. */
public class z43 {
    public Object r;
}
