/*
 * Holds one goods record and turns its HTML description into image URLs. getImgStr finds each <img
 * ...> match with one regex, then pulls the src values out of that match with a second regex.
 * getGoods_desc runs this on goods_desc and prefixes relative sources with UrlConfig.baseUrl.
 * goods_desc has no default, so it must be set first: a null reaches Pattern.matcher, which throws
 * NullPointerException.
 */
package ttw.ttsh.app.module.goods.model;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ttw.ttsh.app.common.UrlConfig;
import ttw.ttsh.app.common.model.ImgModel;

public class GoodsInfoModel {

	public String goods_sn = "";
	public String market_price = "";
	public String shop_price = "";
	public String integral = "";
	public String goods_weight = "";
	public String goods_name = "";
	public int id;
	public int cat_id;
	public int brand_id;
	public String brand_logo = "";
	public int click_count;
	public int goods_number;
	public String goods_desc;

	public ImgModel img = new ImgModel();

	public List<ImgModel> pictures = new ArrayList<>();

	public static List<String> getImgStr(String htmlStr) {
		List<String> listImg = new ArrayList<>();
		Matcher m = Pattern.compile("<img.*src=(.*?)[^>]*?>", Pattern.CASE_INSENSITIVE).matcher(htmlStr);
		while (m.find()) {
			// only the current <img> tag, so earlier sources are not added again
			Matcher n = Pattern.compile("src=\"?(.*?)(\"|>|\\s+)").matcher(m.group());
			while (n.find()) {
				// group(1) is the text after src= up to the first quote, > or whitespace; for
				// src="a.jpg" the optional quote is skipped and a.jpg is captured.
				listImg.add(n.group(1));
			}
		}
		return listImg;

	}

	public List<String> getGoods_desc() {
		List<String> list = getImgStr(this.goods_desc);
		List<String> listUrl = new ArrayList<>();
		for (String url : list) {
			// Any source containing http anywhere is kept as is; /img/a.jpg becomes
			// UrlConfig.baseUrl followed by /img/a.jpg.
			if (!url.contains("http")) {
				url = UrlConfig.baseUrl + url;
			}
			listUrl.add(url);
		}
		return listUrl;

	}
}
