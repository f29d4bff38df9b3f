// Stands in for Glide's DiskLruCache.Editor (com.bumptech.glide.disklrucache): the edit in progress on a
// cache entry; the tree's copy of the entry only holds one.
package editor;

public final class CacheEditor {
}
