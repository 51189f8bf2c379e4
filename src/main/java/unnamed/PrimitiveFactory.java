/*
 * Builds a DeferredFactory from a KeyTemplate, throwing GeneralSecurityException on failure.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory {
    DeferredFactory create(KeyTemplate template) throws GeneralSecurityException;
}
