package app.oid;

import asn1.ObjectIdentifier;

/**
 * OID常量：1.3.6.1.4.1.3029.1.5.1
 */
public abstract class OidRegistry {

    /**
     * Static final, so it is built once at class load and shared.
     */
    public static final ObjectIdentifier enterpriseOid = new ObjectIdentifier(
            new ObjectIdentifier(
                    new ObjectIdentifier(new ObjectIdentifier("1.3.6.1.4.1.3029"), "1"),
                    "5"),
            "1");
}
