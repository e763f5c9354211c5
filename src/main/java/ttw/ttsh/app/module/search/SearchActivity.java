/*
 * Search screen with three lists: top-level categories, the selected category's sub-categories,
 * and goods found by keyword. onCreate binds the views, builds an adapter over each backing list
 * and attaches listener classes that read and change these package-private fields. It also starts
 * loading the categories. A keyword search runs from the search icon or the keyboard action, and
 * its reply reaches SearchResponseHandler, which refills resultItems through resultAdapter. The
 * backing lists are changed in place and never replaced, because each adapter holds the instance
 * it was given.
 */
package ttw.ttsh.app.module.search;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import ttw.ttsh.app.R;
import ttw.ttsh.app.common.BaseActivity;
import ttw.ttsh.app.common.SortOrder;
import ttw.ttsh.app.module.cart.CartItem;
import ttw.ttsh.app.module.search.model.CategoryCat;
import ttw.ttsh.app.module.search.model.CategoryModel;
import ttw.ttsh.app.module.search.server.SearchResultListViewAdapter;
import ttw.ttsh.app.module.search.server.SearchServer;

public class SearchActivity extends BaseActivity {


    @Bind(R.id.main_home_search_back_iv)
    public ImageView back_iv;
    @Bind(R.id.main_home_search_sys_iv)
    public ImageView sys_iv;
    @Bind(R.id.main_home_search_ss_iv)
    public ImageView ss_iv;
    @Bind(R.id.search_activity_key_et)
    public EditText keyEt;
    @Bind(R.id.main_home_search_result_lv)
    public ListView result_lv;
    @Bind(R.id.main_home_search_title_lv)
    public ListView search_lv;
    @Bind(R.id.main_home_search_secondtitle_lv)
    public ListView secondTitle_lv;


    @OnClick({R.id.main_home_search_back_ll, R.id.main_home_search_ss_iv, R.id.main_home_search_sys_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_home_search_back_ll:
                SearchActivity.this.finish();
                break;
            case R.id.main_home_search_sys_iv:
                Toast.makeText(SearchActivity.this, "该功能暂无，敬请期待！", Toast.LENGTH_SHORT).show();
                break;
            case R.id.main_home_search_ss_iv:
                search_lv.setVisibility(View.GONE);
                result_lv.setVisibility(View.VISIBLE);
                search(String.valueOf(keyEt.getText()), false);
                hideKeyboard();
                break;
        }
    }

    /**
     * Sub-categories of the selected category, refilled by CategoryItemClickListener.
     */
    List<CategoryCat> secondTitleItems = new ArrayList<>();
    List<CartItem> resultItems = new ArrayList<>();
    CategoryModelAdapter categoryAdapter;
    List<CategoryModel> categories = new ArrayList<>();
    SearchResultListViewAdapter resultAdapter;
    SearchSecondTitleListViewArrayAdapter secondTitleAdapter;


    /**
     * The sort and page sent with every query. searchPage starts at 0.
     */
    private SortOrder sortOrder = SortOrder.def;
    private int searchPage;

    private TextView.OnEditorActionListener editorActionListener = new SearchEditorActionListener(this);


    /**
     * Sends the current page and sort with the keyword. Passing silent as true suppresses the
     * not-found toast when the reply is empty.
     */
    final void search(String key, boolean silent) {
        SearchServer.getInstance().searchByKeyword(searchPage, sortOrder, key, new SearchResponseHandler(this, silent));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it and
        // throws if one is missing.
        setContentView(R.layout.main_home_search_activity);
        ButterKnife.bind(this);

        categoryAdapter = new CategoryModelAdapter(SearchActivity.this, R.layout.main_home_search_list_item, categories);
        secondTitleAdapter = new SearchSecondTitleListViewArrayAdapter(SearchActivity.this,
                R.layout.search_secondtitle_lv_item, secondTitleItems);
        resultAdapter = new SearchResultListViewAdapter(SearchActivity.this,
                R.layout.main_home_search_result_list_item, resultItems);
        result_lv.setAdapter(resultAdapter);

        search_lv.setAdapter(categoryAdapter);
        // Single choice mode lets the list track one checked category, alongside the isSelect
        // flags set on a tap.
        search_lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        secondTitle_lv.setAdapter(secondTitleAdapter);

        search_lv.setOnItemClickListener(new CategoryItemClickListener(this));
        result_lv.setOnItemClickListener(new SearchGoodsClickListener(this));
        // Categories are requested here and handled by CategoryLoadCallback when the reply
        // arrives.
        SearchServer.getInstance().loadCategories(new CategoryLoadCallback(this));
        secondTitle_lv.setOnItemClickListener(new CategoryCatClickListener(this));
        keyEt.setOnEditorActionListener(editorActionListener);
        keyEt.addTextChangedListener(new SearchKeyTextWatcher(this));
    }


}
