/*
 * Shows the shopping cart tab. It has a list of CartItem rows backed by cartItems, a select-all
 * checkbox and a total, plus placeholder blocks for a logged-out user or an empty cart.
 * onViewCreated builds the adapter over cartItems. onResume refills that same list from
 * CartManager and chooses which blocks are visible. onEvent rewrites the total whenever a
 * SortEvent for SortField.price arrives, and the fragment posts such events itself after view
 * creation and after select-all changes.
 */
package ttw.ttsh.app.module.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import ttw.ttsh.app.R;
import ttw.ttsh.app.common.BaseFragment;
import ttw.ttsh.app.common.Navigator;
import ttw.ttsh.app.common.net.ImageUrlBuilder;
import ttw.ttsh.app.common.server.SortEvent;
import ttw.ttsh.app.common.server.SortField;
import ttw.ttsh.app.module.cart.CartArrayAdapter;
import ttw.ttsh.app.module.cart.CartItem;
import ttw.ttsh.app.module.cart.CartManager;
import ttw.ttsh.app.module.user.RegisterType;
import ttw.ttsh.app.module.user.model.UserModel;

/**
 * 购物车选项
 */

public class MainShopCartFragment extends BaseFragment {

    /**
     * Set in onAttach. The adapter and every Navigator call use it.
     */
    private Context context;

    @Bind(R.id.main_shopcart_adapter_all_cb)
    public CheckBox all_cb;

    @Bind(R.id.main_shopcart_adapter_all_cb_tv)
    public TextView all_cb_tv;

    @Bind(R.id.main_shopcart_adapter_sum_tv)
    public TextView sum_tv;

    @Bind(R.id.main_shopcart_not_adapter_fl)
    public FrameLayout not_adapter_fl;  // 没有购物车内容整体框

    @Bind(R.id.main_shopcart_adapter_box_ll)
    public LinearLayout adapter_box_ll;  // 有购物车内容整体框

    @Bind(R.id.main_shopcart_not_login_rl)
    public RelativeLayout not_login_box_rl;  // 购物车未登录

    @Bind(R.id.main_shopcart_is_login_rl)
    public RelativeLayout is_login_rl;  // 购物车已登录

    @Bind(R.id.main_shopcart_slv)
    public ListView shopcart_slv;

    /**
     * Created in onViewCreated. checkedChanged and onResume call notifyDataSetChanged on it, so
     * they rely on it already existing.
     */
    private CartArrayAdapter cartAdapter;

    /**
     * The same instance is handed to cartAdapter. onResume clears and refills it instead of
     * replacing it.
     */
    private List<CartItem> cartItems = new ArrayList<>();

    private View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @OnCheckedChanged(R.id.main_shopcart_adapter_all_cb)
    public void checkedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every item's isValid is set to the checkbox state: checking selects all items and
        // unchecking clears all of them. With an empty list, only the refresh and the event
        // happen.
        for (CartItem item : cartItems) {
            if (isChecked) {
                item.isValid = true;
                continue;
            }
            item.isValid = false;
        }
        cartAdapter.notifyDataSetChanged();
        // Asks onEvent to recompute the total now that the selection has changed.
        EventBus.getDefault().post(new SortEvent(SortField.price));
    }

    @OnClick({R.id.main_shopcart_login_btn,                // 登录
            R.id.main_shopcart_register_btn,          // 注册
            R.id.main_shopcart_jiezhang_rl,            // 结账
            R.id.main_shopcart_adapter_all_cb_tv,     // 全选
            R.id.main_shopcart_wyqgg_tv,              // 无购物车内容 去购物
            R.id.main_shopcart_ckspml_tv              // 商品
    })
    public void click(View v) {
        // Ids missing from the switch are ignored.
        switch (v.getId()) {
            case R.id.main_shopcart_login_btn:
                Navigator.openLogin(context);
                break;
            case R.id.main_shopcart_register_btn:
                Navigator.openRegister(context, RegisterType.register);
                break;
            case R.id.main_shopcart_jiezhang_rl:
                Navigator.openCheckout(context);
                break;
            case R.id.main_shopcart_adapter_all_cb_tv:
                // setChecked fires the checked-change listener only when the state actually
                // changes. So this selects all items through checkedChanged when the box was
                // unchecked, and does nothing if it was already checked.
                all_cb.setChecked(true);
                break;
            case R.id.main_shopcart_wyqgg_tv:
                Navigator.openMain(context, MainTab.home);
                break;
            case R.id.main_shopcart_ckspml_tv:
                Navigator.openSearch(context);
                break;
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The root is inflated on the first call and reused afterwards. A reused root is detached
        // from its previous parent first, because a view can have only one parent.
        if (rootView == null) {
            try {
                rootView = inflater.inflate(R.layout.main_shopcart_fragment, container, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // Binding on every call reassigns the fields and puts new listeners on the views.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onViewCreated runs after onCreateView, so shopcart_slv is already bound here. It also
        // runs before onResume, which needs cartAdapter to exist.
        CartManager.getInstance().refresh();

        cartAdapter = new CartArrayAdapter(context,
                R.layout.main_shopcart_adapter_fragment, cartItems);
        shopcart_slv.setAdapter(cartAdapter);

        // Fills the total text on first display, through onEvent.
        EventBus.getDefault().post(new SortEvent(SortField.price));
    }

    @Override public void onResume() {
        super.onResume();

        // The manager is refreshed first, then its items are copied into the shared list, and the
        // adapter is told the list has changed.
        CartManager.getInstance().refresh();
        cartItems.clear();
        cartItems.addAll(CartManager.getInstance().getAllItems());
        cartAdapter.notifyDataSetChanged();

        // There are three cases. Logged out shows the empty frame with the login block. Logged in
        // with an empty cart shows the empty frame with the logged-in block. Logged in with items
        // shows the list box, hides the empty frame and leaves the two inner blocks as they were.
        if (UserModel.getInstance().isLogin) {
            if (CartManager.getInstance().isEmpty()) {
                not_adapter_fl.setVisibility(View.VISIBLE);
                is_login_rl.setVisibility(View.VISIBLE);
                not_login_box_rl.setVisibility(View.GONE);
                adapter_box_ll.setVisibility(View.GONE);
            } else {
                adapter_box_ll.setVisibility(View.VISIBLE);
                not_adapter_fl.setVisibility(View.GONE);
            }
        } else {
            adapter_box_ll.setVisibility(View.GONE);
            not_adapter_fl.setVisibility(View.VISIBLE);
            not_login_box_rl.setVisibility(View.VISIBLE);
            is_login_rl.setVisibility(View.GONE);
        }
    }

    // 价格变动时刷新合计金额
    public void onEvent(SortEvent e) {
        // The base handler runs first. For price events the total is then set to ￥ followed by
        // CartManager's valid total, formatted by ImageUrlBuilder.formatPrice. Other sort fields
        // leave the text unchanged.
        super.onEvent(e);
        if (e.getSortField() == SortField.price) {
            sum_tv.setText("￥" +
                    ImageUrlBuilder.formatPrice(CartManager.getInstance().getValidTotal()));
        }
    }

}
