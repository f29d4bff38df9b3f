package compress;

import top.zibin.luban.InputStreamProvider;

/** A picked image as Luban reads it. */
public interface CompressItem extends InputStreamProvider {
}
