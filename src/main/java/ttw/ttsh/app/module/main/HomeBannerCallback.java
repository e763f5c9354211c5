/*
 * Builds the home banner carousel from a server reply. It reads the "player" array from the raw
 * JSON. For each entry it makes a center-cropped ImageView whose image loads without disk caching
 * and whose click target URL is stored as the view's tag. Each entry also adds an indicator dot to
 * the fragment's sign row, and the first dot is preselected. The fragment's banner adapter is then
 * told that its list changed.
 */
package ttw.ttsh.app.module.main;

import cz.msebera.android.httpclient.Header;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ttw.ttsh.app.R;
import ttw.ttsh.app.common.ImageOptions;
import ttw.ttsh.app.common.net.ImageUrlBuilder;
import ttw.ttsh.app.common.server.JsonResponseHandler;

class HomeBannerCallback extends JsonResponseHandler {

    final MainHomeFragment fragment;

    HomeBannerCallback(MainHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Header[] headers, JSONArray data, JSONObject raw) {
        JSONArray player = null;
        List<String> ads = new ArrayList<String>();
        try {
            // A missing or non-array "player" key leaves player null, so the loop below runs zero
            // times and only the adapter refresh happens.
            player = raw.getJSONArray("player");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        for (int j = 0; j < (player != null ? player.length() : 0); j++) {
            try {
                JSONObject photo = player.getJSONObject(j).getJSONObject("photo");
                String adUrl = ImageUrlBuilder.build(photo.getString("url"));
                ImageView adImg = new ImageView(fragment.context);
                adImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.getInstance().displayImage(adUrl, adImg,
                        ImageOptions.errorImageOptionsNoDiskCache);
                // HomeBannerClickListener reads this tag back as the address of the web page to
                // open.
                adImg.setTag(player.getJSONObject(j).getString("url"));
                adImg.setOnClickListener(new HomeBannerClickListener(this));
                fragment.adViews.add(adImg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ImageView dotImg = new ImageView(fragment.context);
            dotImg.setImageResource(R.drawable.main_home_ad_sign_bg_selector);
            if (j == 0) {
                dotImg.setSelected(true);
            }
            fragment.ll_ad_sign.addView(dotImg);
        }
        fragment.adAdapter.notifyDataSetChanged();
    }
}
