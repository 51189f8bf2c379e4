/* Stand-in (not the real library): a kotlinx.serialization JSON internal that JsonCodec and JsonStateWriter use. See README, "Stand-ins". */
package unnamed;

import java.util.List;

/** SerialDescriptor: b() serial name, c() kind, e(i) element name, h() nullable, annotations. */
interface SerialDescriptor {
    String b();

    Kind c();

    String e(int index);

    boolean h();

    List<java.lang.annotation.Annotation> getAnnotations();
}
