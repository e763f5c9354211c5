/*
 * Shows one swipeable tab per goods category passed in the launching intent, each tab backed by a
 * GoodsCategoryItemPageFragment made through GoodsCategoryPagerAdapter. The intent carries the
 * categories as a JSON array string, a title name, and an int read into initialPosition with a
 * default of 0. When the category list is empty, a single page named after the title is shown and
 * the tab strip is hidden.
 */
package ttw.ttsh.app.module.goods;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;
import java.util.List;

import ttw.ttsh.app.R;
import ttw.ttsh.app.common.BaseActivity;
import ttw.ttsh.app.common.ExtraKey;
import ttw.ttsh.app.common.util.JsonUtil;
import ttw.ttsh.app.module.search.model.CategoryCat;

public class GoodsCategoryActivity extends BaseActivity {
    List<CategoryCat> categories = new ArrayList<CategoryCat>();
    int initialPosition;

    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.goods_category);

        // The JSON array string is parsed into CategoryCat objects, using the generic list type
        // supplied by CategoryListTypeToken.
        String categoryStr = this.getIntent().getStringExtra(ExtraKey.JSONARRAY_KEY.getKey());
        this.categories.addAll(JsonUtil.<CategoryCat>parseList(categoryStr,
                new CategoryListTypeToken(this).getType()));

        String name = this.getIntent().getStringExtra(ExtraKey.STRING_KEY.getKey());
        initialPosition = this.getIntent().getIntExtra(ExtraKey.INT_KEY.getKey(), 0);
        this.showTitle(name);

        FragmentPagerItems pages = new FragmentPagerItems(this);
        // The fallback page keeps the pager from being empty when no categories were passed.
        if (this.categories.isEmpty()) {
            pages.add(FragmentPagerItem.of(name, GoodsCategoryItemPageFragment.class));
        }
        else {
            // Page order follows the list order, so tab i shows categories.get(i).
            for (int i = 0; i < categories.size(); ++i) {
                pages.add(FragmentPagerItem.of(categories.get(i).name, GoodsCategoryItemPageFragment.class));
            }
        }
        GoodsCategoryPagerAdapter adapter = new GoodsCategoryPagerAdapter(this, getSupportFragmentManager(),
                pages);
        this.viewPager = (ViewPager) this.findViewById(R.id.viewpager);
        this.viewPager.setAdapter(adapter);
        // Keeps all category pages alive while swiping so they are not rebuilt. With zero
        // categories the value is 0, which ViewPager raises to its default of 1.
        this.viewPager.setOffscreenPageLimit(this.categories.size());

        SmartTabLayout smartTabLayout = (SmartTabLayout) this.findViewById(R.id.goods_category_stl);
        smartTabLayout.setViewPager(this.viewPager);

        // Hiding the strip only changes its visibility; it stays bound to the pager.
        if (hasNoCategories()) {
            smartTabLayout.setVisibility(View.GONE);
        }
        else {
            smartTabLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * True only when the intent supplied no categories, which is the single fallback page case.
     */
    final boolean hasNoCategories() {
        return this.categories.isEmpty();
    }
}
