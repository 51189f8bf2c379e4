package unnamed;

/** Gets a crypto engine (KeyAgreement, Mac...) by algorithm name, from provider when one is given. */
public interface EngineFactory {
    Object getCipherInstance(String str, java.security.Provider provider);
}
