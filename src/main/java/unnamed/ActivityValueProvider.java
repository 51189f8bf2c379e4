/*
 * Returns one of three values from an ExpensesHost built around the MainActivity, and index picks
 * which one. Both fields are fixed at construction, and a() builds a new host on every call, so
 * nothing is cached between calls. Indices 0 to 22 each name one of b(), d() or c().
 */
package unnamed;

import com.galvenix.invoiceapp.ui.home.MainActivity;

public final class ActivityValueProvider extends LambdaBase implements Provider2 {
    /**
     * Selects the ExpensesHost method that a() returns. The mapping does not repeat evenly: 12 and
     * 13 both give b(), and 15 to 17 give c(), d(), c().
     */
    public final int index;
    public final MainActivity activity;

    public ActivityValueProvider(MainActivity main, int i) {
        super(0);
        this.index = i;
        this.activity = main;
    }

    @Override
    public final Object a() {
        // MainActivity seen as the owner of its view models (store, factory, extras).
        ExpensesHost selectedTab = new ExpensesHost(this.activity);
        // For example, index 4 returns d(), index 13 returns b() and index 16 returns d().
        switch (this.index) {
            case 0: return selectedTab.b();
            case 1: return selectedTab.d();
            case 2: return selectedTab.c();
            case 3: return selectedTab.b();
            case 4: return selectedTab.d();
            case 5: return selectedTab.c();
            case 6: return selectedTab.b();
            case 7: return selectedTab.d();
            case 8: return selectedTab.c();
            case 9: return selectedTab.b();
            case 10: return selectedTab.d();
            case 11: return selectedTab.c();
            case 12: return selectedTab.b();
            case 13: return selectedTab.b();
            case 14: return selectedTab.d();
            case 15: return selectedTab.c();
            case 16: return selectedTab.d();
            case 17: return selectedTab.c();
            case 18: return selectedTab.b();
            case 19: return selectedTab.d();
            case 20: return selectedTab.c();
            case 21: return selectedTab.b();
            case 22: return selectedTab.d();
            // Covers 23 and above and every negative index, so any out-of-range value still
            // returns c().
            default: return selectedTab.c();
        }
    }
}
