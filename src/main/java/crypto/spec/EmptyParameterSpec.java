package crypto.spec;

import java.security.spec.AlgorithmParameterSpec;

/**
 * Spec with no parameters, for places that need a non-null AlgorithmParameterSpec.
 */
public final class EmptyParameterSpec implements AlgorithmParameterSpec {

    /**
     * Constructs a new instance of {@code EmptyParameterSpec}.
     */
    public EmptyParameterSpec() {}
}
