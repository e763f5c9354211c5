/*
 * Defines a Gson TypeToken for List<CategoryCat> and holds the category activity that creates it.
 */
package ttw.ttsh.app.module.goods;

import java.util.List;

import ttw.ttsh.app.module.search.model.CategoryCat;

class CategoryListTypeToken extends com.google.gson.reflect.TypeToken<List<CategoryCat>> {
	final GoodsCategoryActivity activity;
	CategoryListTypeToken(GoodsCategoryActivity activity) {
		this.activity = activity;
	}
}
