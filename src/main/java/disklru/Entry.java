/*
 * Per-key record of a DiskCache that derives one clean file and one temporary file per cache
 * value. It also tracks the values' lengths, whether the entry is readable, and its current
 * editor.
 */
package disklru;

import com.bumptech.glide.disklrucache.DiskLruCache;

import java.io.File;

public final class Entry {

    public final DiskCache cache;
    public final String key;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;
    public final long[] lengths;

    public boolean readable;
    public DiskLruCache.Editor currentEditor;

    public Entry(DiskCache cache, String key) {
        this.cache = cache;
        this.key = key;
        int valueCount = cache.valueCount;
        this.lengths = new long[valueCount];
        this.cleanFiles = new File[valueCount];
        this.dirtyFiles = new File[valueCount];

        // Names are key plus index, with the temporary one adding .tmp; e.g. key "abc" with
        // valueCount 2 gives abc.0, abc.0.tmp, abc.1, abc.1.tmp.
        StringBuilder fileBuilder = new StringBuilder(key);
        fileBuilder.append('.');
        int truncateTo = fileBuilder.length();
        for (int i = 0; i < cache.valueCount; i++) {
            fileBuilder.append(i);
            cleanFiles[i] = new File(cache.directory, fileBuilder.toString());
            fileBuilder.append(".tmp");
            dirtyFiles[i] = new File(cache.directory, fileBuilder.toString());
            // Cuts the builder back to "key." so the next index is not appended after the previous
            // name.
            fileBuilder.setLength(truncateTo);
        }
    }

    public final String getLengthsString() {
        StringBuilder result = new StringBuilder();
        for (long size : lengths) {
            // Each length gets a leading space, e.g. lengths {12, 34} give " 12 34"; a valueCount
            // of 0 gives an empty string.
            result.append(' ').append(size);
        }
        return result.toString();
    }
}
