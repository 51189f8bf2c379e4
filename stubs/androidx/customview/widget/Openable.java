/*
 * Stand-in for androidx.customview.widget.Openable (customview 1.1.0, which is not served here;
 * the class path has customview 1.0.0). DrawerLayout 1.1.1 implements it, so javac needs it to
 * compile any AppCompatActivity subclass. Same three members as the library's interface.
 */
package androidx.customview.widget;

public interface Openable {
    boolean isOpen();

    void open();

    void close();
}
