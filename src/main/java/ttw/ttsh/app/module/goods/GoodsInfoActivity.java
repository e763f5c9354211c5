/*
 * Shows one product's details: a swipeable picture strip with indicator dots, the name and prices,
 * a tab pager of detail pages, and a bottom bar with the cart count and total. onCreate binds the
 * views, reads the goods id and name from the intent, fills the cart badge and total, builds the
 * three-page tab pager and the picture pager, then posts a delayed load. Loaded goods data reaches
 * the screen through initAttrList and bindPictures. initAttrList also stores a cart item and a
 * collection record as view tags, which onClick reads later. The share, collect, add-to-cart,
 * checkout and cart-tab buttons all route through onClick.
 */
package ttw.ttsh.app.module.goods;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import ttw.ttsh.app.App;
import ttw.ttsh.app.R;
import ttw.ttsh.app.common.BaseActivity;
import ttw.ttsh.app.common.ExtraKey;
import ttw.ttsh.app.common.ImageOptions;
import ttw.ttsh.app.common.Navigator;
import ttw.ttsh.app.common.model.ImgModel;
import ttw.ttsh.app.common.net.DensityUtil;
import ttw.ttsh.app.common.net.ImageUrlBuilder;
import ttw.ttsh.app.common.server.SortEvent;
import ttw.ttsh.app.common.server.SortField;
import ttw.ttsh.app.common.widget.StretchScrollView;
import ttw.ttsh.app.common.widget.TtwHeightAutoViewPage;
import ttw.ttsh.app.common.widget.TtwViewPagerAdapter;
import ttw.ttsh.app.common.widget.anim.FlyAnimationHelper;
import ttw.ttsh.app.module.cart.CartItem;
import ttw.ttsh.app.module.cart.CartManager;
import ttw.ttsh.app.module.goods.model.GoodsInfoModel;
import ttw.ttsh.app.module.main.MainTab;
import ttw.ttsh.app.module.user.CollectionManager;
import ttw.ttsh.app.module.user.model.CollectionModel;

public class GoodsInfoActivity extends BaseActivity {
	@Bind(R.id.goods_info_viewpager)
	public TtwHeightAutoViewPage mFragmentviewPager;

	@Bind(R.id.goods_info_pictures_vp)
	public ViewPager pictures_vp;

	@Bind(R.id.goods_info_goods_pictures_vp_sign_ll)
	public LinearLayout pictures_vp_sign_ll;

	@Bind(R.id.goods_info_scrollView)
	public StretchScrollView mScrollview;

	/**
	 * Product id from the launching intent, 0 when the extra is absent. It is copied into the cart
	 * item, the collection record and the shared id text.
	 */
	int goodsId;

	@Bind(R.id.goods_info_viewpagertab)
	public SmartTabLayout viewPagerTab;

	@Bind(R.id.goods_info_goods_name_tv)
	public TextView goods_name_tv;

	@Bind(R.id.goods_info_goods_shop_price_tv)
	public TextView shop_price_tv;

	@Bind(R.id.goods_info_goods_market_price_tv)
	public TextView market_price_tv;

	@Bind(R.id.goods_info_goods_number_tv)
	public TextView goods_number_tv;

	@Bind(R.id.goods_info_goods_chajia_price_tv)
	public TextView chajia_price_tv;

	@Bind(R.id.goods_info_goods_cart_sum_tv)
	public TextView cart_sum_tv;

	@Bind(R.id.goods_info_goods_shop_cart_iv)
	public ImageView shop_cart;

	@Bind(R.id.goods_info_titlebar_fl)
	public FrameLayout titlebar_fl;

	@Bind(R.id.goods_info_title_tv)
	public TextView titleTv;

	@Bind(R.id.goods_info_goods_heji_tv)
	public TextView heji_tv;

	@Bind(R.id.goods_info_goods_add_cart_rl)
	public RelativeLayout add_cart_rl;

	@Bind(R.id.goods_info_brand_logo_iv)
	public ImageView brandLogoIv;

	@Bind(R.id.goods_info_goods_collection_iv)
	public ImageView collection_iv;

	private FragmentPagerItemAdapter tabAdapter;

	private TtwViewPagerAdapter pictureAdapter;

	private List<Fragment> fragments = new ArrayList<>();

	/**
	 * The activity owns these picture views and pictureAdapter displays them. bindPictures refills
	 * the list and currentPicture indexes it by the pager's current item, so the list order must
	 * match the page order.
	 */
	private List<View> pictureViews = new ArrayList<>();

	@OnClick(R.id.goods_info_titlebar_back_iv)
	public void back() {
		finish();
	}

	private DialogPlus shareDialog;

	/**
	 * The share fields are set by the share branch of onClick just before the dialog is built, so
	 * they reflect the screen at the moment of the tap.
	 */
	public Bitmap shareBitmap;
	public Bitmap shareShot;

	public String goodsName;
	public String goodsIdText;
	public String shareText;

	@OnClick({R.id.goods_info_goods_add_cart_rl, R.id.goods_info_jiezhang_rl, R.id.goods_info_count_rl, R.id.goods_info_goods_share_ll, R.id.goods_info_goods_collection_iv})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.goods_info_goods_share_ll:
				// Falls back to a bundled error image while no pictures are loaded. Otherwise the
				// current picture's drawable must be a BitmapDrawable for the cast below to
				// succeed.
				ImageView current = currentPicture();
				if(current==null){
					shareBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.p_error_bg);
				}else {
					BitmapDrawable bitmapDrawable = (BitmapDrawable) current.getDrawable();
					shareBitmap = bitmapDrawable.getBitmap();
				}

				goodsName =goods_name_tv.getText()+"";

				// substring(1) drops the first character of the shop price text, so that text must
				// be non-empty when share is tapped.
				shareText = MessageFormat.format("",
						shop_price_tv.getText().toString().substring(1),chajia_price_tv.getText()+"");

				goodsIdText = goodsId+"";

				ImgModel imgModel = new ImgModel();
				// The screen is captured through ImgModel.myShot before the dialog is created, so
				// the dialog is not yet on screen.
				shareShot = imgModel.myShot(this);

				View view = App.getInflater().inflate(R.layout.goods_info_share_dialog, null);
				// The dialog is rebuilt on every share tap: bottom-aligned, full width, and
				// expanded to 200dp converted to pixels. Its clicks go to a listener that holds
				// this activity and can read the public share fields.
				shareDialog = DialogPlus.newDialog(this)
						.setGravity(Gravity.BOTTOM)
						.setContentHolder(new ViewHolder(view))
						.setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
						.setExpanded(true, DensityUtil.dip2px(200.0F))
						.setOnClickListener(new GoodsInfoShareDialogListener(this))
						.create();

				shareDialog.show();
				break;
			case R.id.goods_info_goods_collection_iv:
				// The filled heart is set even while the tag is still null, which is the case
				// before initAttrList has run. In that case nothing is stored.
				collection_iv.setImageResource(R.mipmap.love_2);
				CollectionModel collectionModel = (CollectionModel) v.getTag();
				if (null != collectionModel) {
					CollectionManager.getInstance().addCollection(collectionModel);
				}


				break;
			case R.id.goods_info_goods_add_cart_rl:
				ImageView iv = currentPicture();
				// The fly animation runs only when a picture exists, from the picture pager's
				// window position to the cart badge's. The cart update below happens either way.
				if (null != iv) {

					int[] startLocation = new int[]{0, 0};
					pictures_vp.getLocationInWindow(startLocation);
					int[] endLocation = new int[]{0, 0};
					cart_sum_tv.getLocationInWindow(endLocation);

					Drawable drawable = iv.getDrawable();
					FlyAnimationHelper helper =
							new FlyAnimationHelper(drawable, startLocation, endLocation);
					helper.show(this, drawable, startLocation, endLocation);
				}
				// The tag is the CartItem that initAttrList built with count 1. It is null until
				// goods data has loaded, and the same object is handed to the cart on every tap.
				CartItem cartItem = (CartItem) v.getTag();
				if (null != cartItem) {
					CartManager.getInstance().putItem(cartItem);

					// This badge rule is repeated in onCreate and onEvent: the badge is hidden
					// when the valid count is 0 and shows the count otherwise. INVISIBLE keeps the
					// badge's layout space.
					if (CartManager.getInstance().getValidCount() == 0) {
						cart_sum_tv.setVisibility(View.INVISIBLE);
					} else {
						cart_sum_tv.setVisibility(View.VISIBLE);
						cart_sum_tv.setText(CartManager.getInstance().getValidCount() + "");
					}

				}
				break;

			case R.id.goods_info_jiezhang_rl:

				Navigator.openCheckout(GoodsInfoActivity.this);
				break;
			case R.id.goods_info_count_rl:
				Navigator.openMain(v.getContext(), MainTab.shopCart);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.goods_info_activity);
		ButterKnife.bind(this);
		// mutate() gives the title bar its own drawable state, so setting its alpha to 0 does not
		// affect other views that share the same background.
		titlebar_fl.getBackground().mutate().setAlpha(0);

		// Missing extras give an id of 0 and a null name. The name fills both title views until
		// initAttrList replaces goods_name_tv with the loaded name.
		goodsId = this.getIntent().getIntExtra(ExtraKey.INT_KEY.getKey(), 0);
		String goodsName = this.getIntent().getStringExtra(ExtraKey.STRING_KEY.getKey());
		titleTv.setText(goodsName);
		goods_name_tv.setText(goodsName);
		if (CartManager.getInstance().getValidCount() == 0) {
			cart_sum_tv.setVisibility(View.INVISIBLE);
		} else {
			cart_sum_tv.setVisibility(View.VISIBLE);
			cart_sum_tv.setText(CartManager.getInstance().getValidCount() + "");
		}
		// The initial total shows the raw value of getValidTotal, whereas onEvent writes it
		// through formatPrice.
		heji_tv.setText(CartManager.getInstance().getValidTotal() + "");
		FragmentPagerItems pages = new FragmentPagerItems(this);
		pages.add(FragmentPagerItem.of("", GoodsInfoGraphicFragment.class));
		pages.add(FragmentPagerItem.of("", GoodsInfoParametersFragment.class));
		pages.add(FragmentPagerItem.of("", GoodsInfoLikeFragment.class));

		tabAdapter = new GoodsInfoPagerAdapter(
				this, getSupportFragmentManager(), pages);
		// A limit of 3 keeps all three tab pages alive, so switching tabs does not recreate their
		// fragments or repeat their loads.
		mFragmentviewPager.setOffscreenPageLimit(3);
		mFragmentviewPager.setAdapter(tabAdapter);

		viewPagerTab.setViewPager(mFragmentviewPager);

		pictureAdapter = new TtwViewPagerAdapter(pictureViews);
		pictures_vp.setAdapter(pictureAdapter);
		pictures_vp.addOnPageChangeListener(pageChangeListener);

		// Loading is posted 100 ms later on a Handler tied to the calling thread's looper, so it
		// runs after onCreate has returned.
		new Handler().postDelayed(new GoodsInfoLoadRunnable(this), 100);

		mScrollview.setScrollChanged(new GoodsInfoScrollListener(this));

	}

	/**
	 * The picture of the current page; the pager's child order is not the page order.
	 */
	private ImageView currentPicture() {
		return pictureViews.isEmpty() ? null : (ImageView) pictureViews.get(pictures_vp.getCurrentItem());
	}

	/**
	 * The listener is created during instance construction, before onCreate runs, so it already
	 * exists when onCreate registers it on the picture pager.
	 */
	ViewPager.OnPageChangeListener pageChangeListener = new GoodsInfoPageChangeListener(this);

	void initAttrList(GoodsInfoModel goods) {
		CartItem temp = new CartItem();
		temp.goods_id = GoodsInfoActivity.this.goodsId;
		temp.name = goods.goods_name;
		temp.shop_price = goods.shop_price;
		temp.goods_number = goods.goods_number;
		temp.img.small = goods.img.small;
		temp.setCount(1);

		CollectionModel collectionModel = new CollectionModel();
		collectionModel.goods_id = temp.goods_id;
		collectionModel.name = temp.name;
		collectionModel.shop_price = temp.shop_price;
		collectionModel.img.small = temp.img.small;
		add_cart_rl.setTag(temp);
		collection_iv.setTag(collectionModel);


		ImageLoader.getInstance().displayImage(goods.brand_logo, brandLogoIv, ImageOptions.errorImageOptions);
		goods_name_tv.setText(goods.goods_name);
		shop_price_tv.setText(goods.shop_price);
		market_price_tv.setText(goods.market_price);
		goods_number_tv.setText(goods.goods_number + "");
		double chajiaDe = ImageUrlBuilder.toDouble(goods.market_price) - ImageUrlBuilder.toDouble(goods.shop_price);
		chajia_price_tv.setText(MessageFormat.format(
				GoodsInfoActivity.this.getString(R.string.p_format_goods_info_chajia), ImageUrlBuilder.formatPrice(chajiaDe)));

	}

	/**
	 * Rebuilds the picture list from goods.pictures, one center-cropped ImageView per thumb,
	 * loaded without the disk cache. It appends one indicator dot per picture and selects the
	 * first. Only pictureViews is cleared, and dots are appended to the existing container. An
	 * empty list leaves no pictures, so currentPicture returns null.
	 */
	final void bindPictures(GoodsInfoModel goods) {
		pictureViews.clear();
		List<ImgModel> pictures = goods.pictures;
		for (int i = 0; i < pictures.size(); i++) {
			ImgModel img = pictures.get(i);
			String pictureUrl = img.thumb;
			ImageView picture = new ImageView(this);
			picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
			ImageLoader.getInstance().displayImage(pictureUrl, picture, ImageOptions.errorImageOptionsNoDiskCache);
			pictureViews.add(picture);

			ImageView sign = new ImageView(this);
			sign.setImageResource(R.drawable.main_home_ad_sign_bg_selector);
			if (i == 0) sign.setSelected(true);
			pictures_vp_sign_ll.addView(sign);
		}
		// The adapter wraps this same list, so notifying it after the loop is what makes the pager
		// show the new pages.
		pictureAdapter.notifyDataSetChanged();
	}

	/**
	 * Receives a SortEvent. Only the price field refreshes the cart badge and the formatted total;
	 * other fields are ignored.
	 */
	public void onEvent(SortEvent event) {
		if (event.getSortField() == SortField.price) {
			if (CartManager.getInstance().getValidCount() == 0) {
				cart_sum_tv.setVisibility(View.INVISIBLE);
			} else {
				cart_sum_tv.setVisibility(View.VISIBLE);
				cart_sum_tv.setText(CartManager.getInstance().getValidCount() + "");
			}
			heji_tv.setText(ImageUrlBuilder.formatPrice(CartManager.getInstance().getValidTotal()) + "");
		}
	}

}
