/*
 * A cart line built on GoodsModel. It holds a count and an isValid tick flag that starts true, and
 * it derives its prices from shop_price. Example: a unit price of 12.5 with a count of 3 gives a
 * sum of 37.5, which the Format getters show as ￥37.5 with one decimal.
 */
package ttw.ttsh.app.module.cart;

import java.text.DecimalFormat;

import ttw.ttsh.app.common.model.GoodsModel;
import ttw.ttsh.app.common.net.ImageUrlBuilder;

public class CartItem extends GoodsModel {
    private double unit_price;
    private int count = 0;
    public boolean isValid = true;
	public int goods_number;
    
	public int getCount() {
		return count;
	}
	
	public String getFormatSum_price() {
		return "￥" + new DecimalFormat("#0.0").format(getSum_price());
	}
	
	public String getFormatUnit_price() {
		return "￥" + new DecimalFormat("#0.0").format(getUnit_price());
	}
	
	public double getSum_price() {
		return getUnit_price() * count;
	}
	
	public double getUnit_price() {
		return ImageUrlBuilder.toDouble(shop_price);
	}

	/**
	 * Negative values are stored as 0; for example, setCount(-2) leaves count at 0.
	 */
	public void setCount(int subCount) {
		this.count = subCount;
		if (subCount < 0) {
			this.count = 0;
		}
	}
	
}
