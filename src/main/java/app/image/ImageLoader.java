package app.image;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * 图片加载接口，实现此方法完成图片的加载功能
 *
 */
public interface ImageLoader {

    /**
     * 显示图片
     *
     * @param fragment  所在的Fragment
     * @param imagePath 图片资源的地址
     * @param imageView 要呈现的ImageView
     * @param callback  图片加载回调
     */
    void displayImage(@NonNull Fragment fragment, @NonNull String imagePath, ImageView imageView, @NonNull ImageCallback callback);

    /**
     * 清理内存缓存
     *
     * @param applicationContext 上下文
     */
    void clearMemory(@NonNull Context applicationContext);

    /**
     * 显示动图
     *
     * @param fragment  所在的Fragment
     * @param imagePath 图片资源的地址
     * @param imageView 要呈现的ImageView
     * @param callback  图片加载回调
     */
    void displayGifImage(@NonNull Fragment fragment, @NonNull String imagePath, ImageView imageView, @NonNull ImageCallback callback);

    /**
     * 停止加载
     *
     * @param fragment 所在的Fragment
     */
    void onStop(@NonNull Fragment fragment);

}
