/*
 * Compound cart control that shows either an add-to-cart row or an edit row with a count and plus
 * and minus icons, chosen by the bound CartItem's count. init inflates the layout into this view
 * and binds its children, and setCartGoodsModel loads the stored count from CartManager. Clicks on
 * the add, reduce and cart icons change the count, refresh the display and write the change back
 * through syncCart. updateVisibility picks the row: a count above zero shows the edit row,
 * otherwise the cart row.
 */
package ttw.ttsh.app.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ttw.ttsh.app.R;
import ttw.ttsh.app.module.cart.CartItem;
import ttw.ttsh.app.module.cart.CartManager;

/**
 * 购物车编辑视图
 */
public class TtwCartEditView extends FrameLayout {
    @Bind(R.id.common_cart_edit_ll)
    public LinearLayout editLl;
    @Bind(R.id.common_cart_cart_ll)
    public LinearLayout cartLl;
    @Bind(R.id.common_cart_cart_iv)
    public ImageView cartIv;
    @Bind(R.id.common_cart_add_iv)
    public ImageView addIv;
    @Bind(R.id.common_cart_reduce_iv)
    public ImageView reduceIv;
    @Bind(R.id.common_cart_count_et)
    public TextView countEv;
    private Context context;

    public TtwCartEditView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TtwCartEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TtwCartEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    // 当前购物车对应的商品数据
    private CartItem goodsModel = new CartItem();

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        // attachToRoot true makes the inflated layout a child of this FrameLayout, which the bind
        // call below needs to find the ids.
        LayoutInflater.from(context).inflate(R.layout.common_cart_edit, this, true);
        ButterKnife.bind(this, this);
        // Field initializers run right after super(), so goodsModel already holds a fresh CartItem
        // here and its count can be read.
        updateVisibility();
    }

    /**
     * 刷新购物车数量显示
     */
    private void refreshCount() {
        // At zero or below the text is left as it was; the edit row that holds it is hidden by
        // updateVisibility instead.
        if (goodsModel.getCount() > 0) { // 数量大于0, 显示
            countEv.setText(goodsModel.getCount() + "");
        }
        updateVisibility();
    }

    /**
     * 更新显示状态
     */
    private void updateVisibility() {
        if (goodsModel.getCount() > 0) {
            editLl.setVisibility(VISIBLE);
            cartLl.setVisibility(GONE);
        } else {
            cartLl.setVisibility(VISIBLE);
            editLl.setVisibility(GONE);
        }
    }

    /**
     * 同步购物车
     */
    private void syncCart() {
        // A non-positive id or count removes the item, so reducing from 1 to 0 deletes the entry
        // rather than storing a zero count.
        if (goodsModel.goods_id <= 0 // 商品id <= 0
                || goodsModel.getCount() <= 0) { // 购物车数量 <= 0
            CartManager.getInstance().removeItem(goodsModel); // 删除购物车
            return;
        }
        // Both branches call putItem with the same model, so whether the item is already present
        // does not change what happens.
        if (CartManager.getInstance().containsItem(goodsModel.goods_id+"")) { // 添加商品数量时购物车项目已经存在
            CartManager.getInstance().putItem(goodsModel); // 存入购物车
        } else {
            CartManager.getInstance().putItem(goodsModel); // 存入购物车
        }
    }

    @OnClick({R.id.common_cart_add_iv, R.id.common_cart_reduce_iv, R.id.common_cart_cart_iv,
            R.id.common_cart_edit_ll, R.id.common_cart_cart_ll})
    public void onClick(View view) {
        // Only the add, reduce and cart icons have cases. Trace: with count 1, reduce gives 0, the
        // text keeps showing 1, the cart row is shown and syncCart removes the item.
        switch (view.getId()) {
            case R.id.common_cart_reduce_iv: // 减购物车数量
                goodsModel.setCount(goodsModel.getCount()-1);
                refreshCount();
                syncCart();
                break;
            case R.id.common_cart_add_iv: // 加购物车数量
                goodsModel.setCount(goodsModel.getCount()+1);
                refreshCount();
                syncCart();
                break;
            // Same steps as add; the first tap takes the count from 0 to 1, which switches the
            // view to the edit row.
            case R.id.common_cart_cart_iv: // 商品第一次加入购物车
                goodsModel.setCount(goodsModel.getCount()+1);
                refreshCount();
                syncCart();
                break;
        }
    }

    /**
     * 设置聚合包含的数据模型
     */
    public void setCartGoodsModel(CartItem goodsModel) {
        this.goodsModel = goodsModel;
        // 初始化数量
        goodsModel.setCount(CartManager.getItem(goodsModel.goods_id+"").getCount());
        updateVisibility();
        // refreshCount sets the text and then calls updateVisibility again.
        refreshCount();
    }

}
