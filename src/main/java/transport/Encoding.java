/*
 * Named encoding value. The name is required, and equality and hash depend on it alone.
 */
package transport;

import app.room.dao.StringUtils;

public final class Encoding
{
    public final String name;

    public Encoding(String name)
    {
        // Rejecting null here means equals and hashCode never meet a null name.
        if (name == null)
        {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        else if (!(obj instanceof Encoding))
        {
            return false;
        }
        final Encoding other = (Encoding) obj;
        return name.equals(other.name);
    }

    @Override
    public final int hashCode()
    {
        // XOR with 1000003 changes the name's hash in a fixed way, so equal names still give equal
        // hashes.
        return name.hashCode() ^ 1000003;
    }

    @Override
    public final String toString()
    {
        return StringUtils.concat(new StringBuilder("Encoding{name=\""), name, "\"}");
    }
}
