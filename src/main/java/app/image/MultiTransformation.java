/*
 * Chains transformations in the given order, feeding each one the previous one's output and
 * releasing intermediate resources. Its cache key is every member's digest update in list order,
 * and equality and hash come from the list, so the same transformations in another order form a
 * different key.
 */
package app.image;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 变换
 */
public final class MultiTransformation implements Transformation{

    public final List transformations;

    public MultiTransformation(Transformation... transformations){
        // Rejects an empty chain, so the loop runs at least once.
        if(transformations.length == 0) throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        this.transformations = (List) Arrays.asList(transformations);
    }

    @Override
    public Resource transform(Context context, Resource resource, int outWidth, int outHeight){

        Resource current = resource;

        Resource transformed;
        for(Iterator i = transformations.iterator(); i.hasNext(); current = transformed){

            // Example with A then B: A's output replaces the input, then B's output replaces A's,
            // and A's output is recycled unless B returned it unchanged.
            transformed = ((Transformation) i.next()).transform(context, current, outWidth, outHeight);

            // Intermediate results are released; the input and the newest result are kept
            if(current != null && !current.equals(resource) && !current.equals(transformed)) current.recycle();
        }

        return current;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest){
        Iterator i = transformations.iterator();

        while(i.hasNext()){
            ((Transformation) i.next()).updateDiskCacheKey(messageDigest);
        }

    }

    @Override
    public boolean equals(Object o){
        if(o instanceof MultiTransformation){
            MultiTransformation other = (MultiTransformation) o;
            return transformations.equals(other.transformations);
        }else{
            return false;
        }
    }

    @Override
    public int hashCode(){
        return transformations.hashCode();
    }
}
