package unnamed;

public interface Sized extends SizedBase {
    int getSize();
}
