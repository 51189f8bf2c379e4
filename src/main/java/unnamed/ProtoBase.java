package unnamed;

public abstract class ProtoBase extends ProtoSupport {
}
