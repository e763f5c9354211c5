package ttw.ttsh.app.module.goods;

import java.util.List;

import ttw.ttsh.app.module.search.model.CategoryCat;

class CategoryListTypeToken extends com.a.a.c.a_2<List<CategoryCat>> {
	final GoodsCategoryActivity activity;
	CategoryListTypeToken(GoodsCategoryActivity activity) {
		this.activity = activity;
	}
}
