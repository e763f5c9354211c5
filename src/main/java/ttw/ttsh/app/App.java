/*
 * Keeps a static reference to the application so that the static accessors (getInstance,
 * getAppContext, getContext, getInflater) can reach the application context from anywhere.
 * onCreate then sets up the image loader, restores the login and the cart, and registers the two
 * broadcast receivers. The preferences and one shared editor are created lazily on first use. The
 * cache calls pass through to ApiClient's per-tag payload cache.
 */
package ttw.ttsh.app;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.view.LayoutInflater;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import ttw.ttsh.app.common.broadcast.CartSyncReceiver;
import ttw.ttsh.app.common.broadcast.CheckUpdateReceiver;
import ttw.ttsh.app.common.net.ApiClient;
import ttw.ttsh.app.module.cart.CartManager;
import ttw.ttsh.app.module.user.model.UserModel;

public class App extends Application {

    private static App instance;

    private SharedPreferences preferences;

    private SharedPreferences.Editor editor;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, because every static accessor returns this field and gets null
        // until it is set.
        instance = this;
        // Views inflated through getInflater() take the screens' theme, not the platform's dark one.
        setTheme(R.style.AppTheme);
        // The image loader has to be initialised once, here with its default configuration over
        // the application context, before it can load images.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // 恢复登录信息和购物车
        UserModel.getInstance().init();
        CartManager.getInstance().loadItems();
        // These receivers are registered on the application, so they stay registered for the life
        // of the process; they are triggered by broadcasts with the action strings
        // "cartSynchronize" and "checkUpdate".
        registerReceiver(new CartSyncReceiver(), new IntentFilter("cartSynchronize"));
        registerReceiver(new CheckUpdateReceiver(), new IntentFilter("checkUpdate"));
    }

    public SharedPreferences getPreferences() {
        // Created on first call as a private preferences file named after the package.
        if (preferences == null) {
            preferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        }
        return preferences;
    }

    /**
     * One editor for all callers, so a put and a later commit act on the same edit.
     */
    public SharedPreferences.Editor getEditor() {
        if (editor == null) {
            editor = getPreferences().edit();
        }
        return editor;
    }

    public boolean isDebug() {
        // True only when the debuggable bit is set in the application flags.
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static LayoutInflater getInflater() {
        return LayoutInflater.from(instance);
    }

    public static Context getAppContext() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * The last payload object received for this tag and url, or null.
     */
    public static Object getCache(Class<?> tag, String url) {
        return ApiClient.getCache(tag, url);
    }

    public static void onActivityDestroyed(Class<?> tag) {
        // Removes every url cached under this tag, so getCache returns null for that tag until a
        // new reply is cached.
        ApiClient.dropCache(tag);
    }
}
