/*
 * Holds two data characters and a finder pattern as one key for hashed maps and sets. Equality and
 * hash both come from all three fields, and each field may be null.
 */
package cache;

import com.google.zxing.oned.rss.DataCharacter;
import com.google.zxing.oned.rss.FinderPattern;

import java.util.Objects;

public final class CacheKey
{
    public final DataCharacter first;
    public final DataCharacter second;
    public final FinderPattern third;

    public final boolean equals(Object obj)
    {
        if (!(obj instanceof CacheKey))
        {
            return false;
        } else
        {
            CacheKey other = (CacheKey)obj;
            // Objects.equals treats two nulls as equal, so keys with null parts still match each
            // other.
            return Objects.equals(first, other.first) && Objects.equals(second, other.second) && Objects.equals(third, other.third);
        }
    }

    public final int hashCode()
    {
        // Objects.hashCode gives 0 for null. XOR ignores which character is first, so keys with
        // the two characters swapped get the same hash but stay unequal.
        return Objects.hashCode(first) ^ Objects.hashCode(second) ^ Objects.hashCode(third);
    }

    public final String toString()
    {
        StringBuilder builder = new StringBuilder("[ ");
        builder.append(first);
        builder.append(" , ");
        builder.append(second);
        builder.append(" : ");
        FinderPattern pattern = third;
        String patternText;
        // The pattern is shown by its getValue number, as in [ a , b : 3 ]; a null pattern prints
        // as null.
        if(pattern == null)
            patternText = "null";
        else
            patternText = Integer.valueOf(pattern.getValue()).toString();
        builder.append(patternText);
        builder.append(" ]");
        return builder.toString();
    }

    public CacheKey(DataCharacter firstCharacter, DataCharacter secondCharacter, FinderPattern finderPattern)
    {
        first = firstCharacter;
        second = secondCharacter;
        third = finderPattern;
    }
}
