/*
 * Cache option identified solely by its non-empty key, carrying a default value and an updater
 * that writes it into a digest.
 */
package app.image;

import app.room.dao.StringUtils;

import android.text.TextUtils;


/**
 * 选项
 */
public final class Option{

    /**
     * Writes nothing, so options made through of() never change the disk cache key.
     */
    public static final KeyUpdater DEFAULT_UPDATER = (keyBytes, value, messageDigest) -> { };

    public final Object value;
    public final String key;                    // 键
    public final KeyUpdater updater;
    public volatile byte[] keyBytes;

    public Option(String key, Object value, KeyUpdater updater){
        if(TextUtils.isEmpty(key)) throw new IllegalArgumentException("Must not be null or empty");
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    /**
     * Takes the value before the key, the reverse of the constructor's order.
     */
    public static Option of(Object value, String key){
        return new Option(key, value, DEFAULT_UPDATER);
    }

    @Override
    public boolean equals(Object o){
        if(o instanceof Option){
            Option other = (Option) o;
            // Value and updater are ignored, so two options with the same key are equal and
            // collide as map keys.
            return key.equals(other.key);
        }else return false;
    }

    @Override
    public int hashCode(){
        return key.hashCode();
    }

    @Override
    public String toString(){
        return StringUtils.concat(new StringBuilder("Option{key='"), key, "'}");
    }
}
