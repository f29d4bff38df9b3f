/*
 * Wraps a copied list together with an index. Equality and hashing use only the items, so two
 * wrappers with equal items and different indexes are equal.
 */
package cache;

import java.util.ArrayList;
import java.util.List;

public final class IndexedList
{
    public final ArrayList items;
    public final int index;

    public IndexedList(List list, int index)
    {
        // Copying keeps later changes to the caller's list out of this wrapper.
        items = new ArrayList(list);
        this.index = index;
    }

    public final boolean equals(Object obj)
    {
        if(!(obj instanceof IndexedList))
            return false;
        else
            return items.equals(((IndexedList)obj).items);
    }

    public final int hashCode()
    {
        return items.hashCode();
    }

    public final String toString()
    {
        return (new StringBuilder("{ ")).append(items).append(" }").toString();
    }
}
