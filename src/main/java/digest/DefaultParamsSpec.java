/*
 * Pairs a parameter class with a lookup name. Two shared instances cover the Bouncy Castle DH and
 * DSA parameter classes.
 */
package digest;

import org.bouncycastle.crypto.params.DHParameters;
import org.bouncycastle.crypto.params.DSAParameters;

public final class DefaultParamsSpec
{
    public static final DefaultParamsSpec dhSpec = new DefaultParamsSpec(DHParameters.class, "dhDefaultParams");
    public static final DefaultParamsSpec dsaSpec = new DefaultParamsSpec(DSAParameters.class, "dsaDefaultParams");

    public final String name;
    public final Class paramsClass;

    /**
     * Arguments come as class then name, the reverse of the field order.
     */
    public DefaultParamsSpec(Class paramsClass, String name)
    {
        this.name = name;
        this.paramsClass = paramsClass;
    }
}
