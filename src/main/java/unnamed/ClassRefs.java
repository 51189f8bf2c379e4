package unnamed;

/** ClassReferences under the shorter name some screens use. */
public class ClassRefs extends ClassReferences {
}
