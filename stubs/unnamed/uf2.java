package unnamed;

/** Stand-in, for TypedDelegate's library cases, of ProfileInstaller's DiagnosticsCallback. */
public interface uf2 {
    void m();

    void o(int code, Object resultData);
}
