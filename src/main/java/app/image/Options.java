/*
 * Holds option values keyed by Option and serves as a cache key whose digest is built from each
 * entry through that option's updater.
 */
package app.image;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

/**
 * 选项集
 */
public final class Options implements Key{

    public final CachedHashCodeArrayMap values = new CachedHashCodeArrayMap<>();

    public Object get(Option option){
        // containsKey is checked rather than a null result, so an explicitly stored null is
        // returned as null while an absent option yields its default value.
        return values.containsKey(option) ? values.get(option) : option.value;
    }

    @Override
    public boolean equals(Object o){
        if(o instanceof Options){
            Options other = (Options) o;
            return values.equals(other.values);
        }else return false;
    }

    @Override
    public int hashCode(){
        return values.hashCode();
    }

    @Override
    public String toString(){
        return "Options{values=" + values + '}';
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest){

        // Walks entries by map index; each option's updater receives the cached key bytes and the
        // stored value, not the option's default.
        for(int newI = 0; newI < values.size(); ++newI){

            Option option = (Option) values.keyAt(newI);

            Object value = values.valueAt(newI);

            KeyUpdater updater = option.updater;

            // Key bytes are computed once and cached on the option
            if(option.keyBytes == null) option.keyBytes = option.key.getBytes(Key.CHARSET);

            updater.update(option.keyBytes, value, messageDigest);
        }

    }
}
