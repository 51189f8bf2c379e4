/*
 * Hands out the Random held by a c6 built with argument 4, throwing NullPointerException if that
 * holder yields null.
 */
package unnamed;

import java.util.Random;

public final class RandomProvider extends y0 {
    public final c6 randomHolder;

    public RandomProvider() {
        randomHolder = new c6(4);
    }

    @Override
    public final Random b() {
        Object value = randomHolder.get();
        value.getClass();
        return (Random) value;
    }
}
