/*
 * Two shared display settings for the image loader. They are identical except that the second
 * skips the disk cache and keeps images in memory only. Both show the same placeholder while
 * loading and on failure, and both clear the view before each load. They decode at RGB_565, which
 * takes two bytes per pixel against four for ARGB_8888.
 */
package ttw.ttsh.app.common;

import android.graphics.Bitmap;
import android.os.Handler;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import ttw.ttsh.app.R;

/**
 * 图片加载的显示配置
 */
public interface ImageOptions {

    /**
     * These constants are built when the interface first loads. new Handler() binds to the Looper
     * of the thread that first touches it, so that first access must happen on a thread that has a
     * Looper, normally the main thread.
     */
    DisplayImageOptions errorImageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.p_error_bg)
            .showImageOnFail(R.mipmap.p_error_bg)
            .resetViewBeforeLoading(true)
            .delayBeforeLoading(0)
            .cacheOnDisk(true)
            .cacheInMemory(true)
            .considerExifParams(false)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .displayer(new SimpleBitmapDisplayer())
            .handler(new Handler())
            .build();

    DisplayImageOptions errorImageOptionsNoDiskCache = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.p_error_bg)
            .showImageOnFail(R.mipmap.p_error_bg)
            .resetViewBeforeLoading(true)
            .delayBeforeLoading(0)
            .cacheOnDisk(false)
            .cacheInMemory(true)
            .considerExifParams(false)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .displayer(new SimpleBitmapDisplayer())
            .handler(new Handler())
            .build();

}
