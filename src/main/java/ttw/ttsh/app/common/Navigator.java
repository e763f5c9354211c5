/*
 * Static helpers that start the app's screens and send its app-wide broadcasts. Each open method
 * acts only when given a BaseActivity; any other Context, including the application context, makes
 * it a silent no-op. Arguments travel as intent extras named by ExtraKey, so the opened screen
 * must read them back with the same key and type. The two broadcast methods use the application
 * instance instead and need no Activity.
 */
package ttw.ttsh.app.common;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.util.List;

import ttw.ttsh.app.App;
import ttw.ttsh.app.common.util.JsonUtil;
import ttw.ttsh.app.module.cart.CartManager;
import ttw.ttsh.app.module.goods.GoodsCategoryActivity;
import ttw.ttsh.app.module.goods.GoodsInfoActivity;
import ttw.ttsh.app.module.main.MainAboutTutuActivity;
import ttw.ttsh.app.module.main.MainActivity;
import ttw.ttsh.app.module.main.MainGuideActivity;
import ttw.ttsh.app.module.main.MainTab;
import ttw.ttsh.app.module.order.OrderMeActivity;
import ttw.ttsh.app.module.order.OrderPayTypeActivity;
import ttw.ttsh.app.module.order.OrderTrackActivity;
import ttw.ttsh.app.module.order.OrderVerifyActivity;
import ttw.ttsh.app.module.search.SearchActivity;
import ttw.ttsh.app.module.search.model.CategoryCat;
import ttw.ttsh.app.module.user.RegisterType;
import ttw.ttsh.app.module.user.UserAddressActivity;
import ttw.ttsh.app.module.user.UserAddressEditActivity;
import ttw.ttsh.app.module.user.UserCollectionActivity;
import ttw.ttsh.app.module.user.UserInfoEditActivity;
import ttw.ttsh.app.module.user.UserLoginActivity;
import ttw.ttsh.app.module.user.UserRegisterActivity;
import ttw.ttsh.app.module.user.model.UserModel;
import ttw.ttsh.app.module.web.WebActivity;

public class Navigator {

    /**
     * Sends a bare broadcast with no extras. Its action string must match the filter of whichever
     * receiver listens for cart syncs.
     */
    public static void broadcastCartSync() {
        Intent intent = new Intent("cartSynchronize");
        App.getInstance().sendBroadcast(intent);
    }

    public static void openGuide(Context context) {
        if (context instanceof BaseActivity) {
            Intent intent = new Intent(context, MainGuideActivity.class);
            context.startActivity(intent);
        }
    }

    public static void openAddressEdit(Context context, int id) {
        if (context instanceof BaseActivity) {
            Intent intent = new Intent(context, UserAddressEditActivity.class);
            intent.putExtra(ExtraKey.INT_KEY.getKey(), id);
            context.startActivity(intent);
        }
    }

    public static void openGoodsInfo(Context context, int id, String goodsName) {
        if (context instanceof BaseActivity) {
            Intent intent = new Intent(context, GoodsInfoActivity.class);
            // id
            intent.putExtra(ExtraKey.INT_KEY.getKey(), id);
            intent.putExtra(ExtraKey.STRING_KEY.getKey(), goodsName);
            context.startActivity(intent);
        }
    }

    public static void openWeb(Context context, String url) {
        if (context instanceof BaseActivity) {
            Intent intent = new Intent(context, WebActivity.class);
            // The URL travels under the same string key that openGoodsInfo uses for a name, so the
            // key alone does not tell the receiver what the string holds.
            intent.putExtra(ExtraKey.STRING_KEY.getKey(), url);
            context.startActivity(intent);
        }
    }

    public static void openGoodsCategory(Context context, List<CategoryCat> data, String goodsName, int categoryId) {
        if (context instanceof BaseActivity) {
            // The list is sent as one JSON string under the array key, so the receiving screen
            // must parse it back into CategoryCat items.
            String jsonStr = JsonUtil.toJson(data);
            Intent intent = new Intent(context, GoodsCategoryActivity.class);
            intent.putExtra(ExtraKey.JSONARRAY_KEY.key, jsonStr);
            intent.putExtra(ExtraKey.STRING_KEY.key, goodsName);
            intent.putExtra(ExtraKey.INT_KEY.key, categoryId);
            context.startActivity(intent);
        }
    }

    public static void openMain(Context context, MainTab tab) {
        if (context instanceof BaseActivity) {
            Intent intent = new Intent(context, MainActivity.class);
            // The tab enum goes in as a Serializable under the int key, not as an int, so the
            // receiver must read it with getSerializableExtra.
            intent.putExtra(ExtraKey.INT_KEY.getKey(), tab);
            context.startActivity(intent);
        }
    }

    public static void openRegister(Context context, RegisterType registerType) {
        if (context instanceof BaseActivity) {
            Intent intent = new Intent(context, UserRegisterActivity.class);
            // Only the ordinal is sent, so the receiver must map it back through
            // RegisterType.values(). Reordering the constants changes what a sent value means.
            // Example: the second constant arrives as 1.
            intent.putExtra(ExtraKey.INT_KEY.getKey(), registerType.ordinal());
            context.startActivity(intent);
        }
    }

    /**
     * Like broadcastCartSync, this is sent through the application instance with only an action
     * string.
     */
    public static void broadcastCheckUpdate() {
        Intent intent = new Intent("checkUpdate");
        App.getInstance().sendBroadcast(intent);
    }

    public static void openSearch(Context context) {
        if (context instanceof BaseActivity) {
            Intent intent = new Intent(context, SearchActivity.class);
            context.startActivity(intent);
        }
    }

    public static void openLogin(Context context) {
        if (context instanceof BaseActivity) {
            Intent intent = new Intent(context, UserLoginActivity.class);
            context.startActivity(intent);
        }
    }

    public static void openAddressList(Context context) {
        if (context instanceof BaseActivity) {
            Intent intent = new Intent(context, UserAddressActivity.class);
            context.startActivity(intent);
        }
    }

    public static void openInfoEdit(Context context) {
        if (context instanceof BaseActivity) {
            Intent intent = new Intent(context, UserInfoEditActivity.class);
            context.startActivity(intent);
        }
    }

    public static void openOrderTrack(Context context) {
        if (context instanceof BaseActivity) {
            Intent intent = new Intent(context, OrderTrackActivity.class);
            context.startActivity(intent);
        }
    }

    public static void openCollection(Context context) {
        if (context instanceof BaseActivity) {
            Intent intent = new Intent(context, UserCollectionActivity.class);
            context.startActivity(intent);
        }
    }

    public static void openAboutTutu(Context context) {
        if (context instanceof BaseActivity) {
            Intent intent = new Intent(context, MainAboutTutuActivity.class);
            context.startActivity(intent);
        }
    }

    public static void openOrderMe(Context context) {
        if (context instanceof BaseActivity) {
            Intent intent = new Intent(context, OrderMeActivity.class);
            context.startActivity(intent);
        }
    }

    public static void openCheckout(Context context) {
        if (context instanceof BaseActivity) {
            // Checks run in order. An empty cart, meaning no valid items, stops here with a toast
            // even for a logged-in user. Otherwise a logged-out user gets a toast and the login
            // screen. Only a logged-in user with at least one valid item reaches order
            // verification. Example: a valid count of 3 with isLogin false opens login, not
            // checkout.
            if (CartManager.getInstance().getValidCount() == 0) {
                Toast.makeText(context, "购物车没有商品哦~", Toast.LENGTH_LONG).show();
            } else {
                if (!UserModel.getInstance().isLogin) {
                    Toast.makeText(context, "您还有登陆哦~", Toast.LENGTH_LONG).show();
                    // openLogin repeats the BaseActivity check, which has already passed here.
                    openLogin(context);
                } else {
                    Intent intent = new Intent(context, OrderVerifyActivity.class);
                    context.startActivity(intent);
                }
            }
        }
    }

    public static void openPayType(Context context) {
        if (context instanceof BaseActivity) {
            Intent intent = new Intent(context, OrderPayTypeActivity.class);
            context.startActivity(intent);
        }
    }

}
