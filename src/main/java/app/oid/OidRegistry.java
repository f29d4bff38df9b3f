/*
 * Built with BouncyCastle by branching the arcs 1, 5 and 1 off the base arc, one arc per call.
 */
package app.oid;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * OID常量：1.3.6.1.4.1.3029.1.5.1
 */
public abstract class OidRegistry {

    public static final ASN1ObjectIdentifier enterpriseOid =
            new ASN1ObjectIdentifier("1.3.6.1.4.1.3029").branch("1").branch("5").branch("1");
}
