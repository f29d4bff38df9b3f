// Stands in for Glide's DiskLruCache (com.bumptech.glide.disklrucache, whose members these are private
// there): the directory, entries in access order, journal and redundant-op count that the tree's copies
// of its Entry and cleanup task use, with the trim and journal rebuild they call.
package disklru;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class DiskCache {
    final File directory;
    final int appVersion;
    final int valueCount;
    final long maxSize;
    long size;
    final LinkedHashMap<String, Entry> lruEntries = new LinkedHashMap<>(0, 0.75f, true);
    Writer journal;
    int opCount;

    public DiskCache(File directory, int appVersion, int valueCount, long maxSize) {
        this.directory = directory;
        this.appVersion = appVersion;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
    }

    /** Removes least recently used entries that no editor holds until size is at most maxSize. */
    synchronized void trim() throws IOException {
        Iterator<Entry> it = lruEntries.values().iterator();
        while (size > maxSize && it.hasNext()) {
            Entry entry = it.next();
            if (entry.currentEditor != null) continue;
            for (int i = 0; i < valueCount; i++) {
                File file = entry.cleanFiles[i];
                if (file.exists() && !file.delete()) throw new IOException("failed to delete " + file);
                size -= entry.lengths[i];
                entry.lengths[i] = 0;
            }
            opCount++;
            journal.append("REMOVE ").append(entry.key).append('\n');
            it.remove();
        }
    }

    /** The journal is compacted once it holds at least 2000 redundant lines and more of them than entries. */
    boolean needsRebuild() {
        return opCount >= 2000 && opCount >= lruEntries.size();
    }

    /** Writes a new journal of the live entries and swaps it in for the current one. */
    synchronized void rebuild() throws IOException {
        if (journal != null) journal.close();
        File journalFile = new File(directory, "journal");
        File tmp = new File(directory, "journal.tmp");
        try (Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(tmp), StandardCharsets.US_ASCII))) {
            writer.write("libcore.io.DiskLruCache\n1\n" + appVersion + "\n" + valueCount + "\n\n");
            for (Entry entry : lruEntries.values()) {
                writer.write(entry.currentEditor != null ? "DIRTY " + entry.key + '\n'
                        : "CLEAN " + entry.key + entry.getLengthsString() + '\n');
            }
        }
        if (!tmp.renameTo(journalFile)) throw new IOException("failed to rename " + tmp);
        journal = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(journalFile, true), StandardCharsets.US_ASCII));
    }
}
