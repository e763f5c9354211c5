package ttw.ttsh.app.common;

import android.graphics.Bitmap;
import android.os.Handler;

import com.c.a.b.d_2;
import com.c.a.b.f_2;

import ttw.ttsh.app.R;

/**
 * 图片加载的显示配置
 */
public interface ImageOptions {

    d_2 errorImageOptions = new f_2().a(R.mipmap.p_error_bg)
            .b(R.mipmap.p_error_bg)
            .a(true)
            .c(0)
            .b(true)
            .c(true)
            .d(false)
            .a(com.c.a.b.a.e.IN_SAMPLE_INT)
            .a(Bitmap.Config.RGB_565)
            .a(new com.c.a.b.c.b())
            .a(new Handler())
            .a();

    d_2 errorImageOptionsNoDiskCache = new f_2().a(R.mipmap.p_error_bg)
            .b(R.mipmap.p_error_bg)
            .a(true)
            .c(0)
            .b(false)
            .c(true)
            .d(false)
            .a(com.c.a.b.a.e.IN_SAMPLE_INT)
            .a(Bitmap.Config.RGB_565)
            .a(new com.c.a.b.c.b())
            .a(new Handler())
            .a();

}
