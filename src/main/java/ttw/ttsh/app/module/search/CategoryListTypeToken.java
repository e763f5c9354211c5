/*
 * Captures the generic type List<CategoryModel> so that CategoryLoadCallback can parse typed
 * category objects.
 */
package ttw.ttsh.app.module.search;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ttw.ttsh.app.module.search.model.CategoryModel;

class CategoryListTypeToken extends TypeToken<List<CategoryModel>> {
    final CategoryLoadCallback parent;

    CategoryListTypeToken(CategoryLoadCallback parent) {
        this.parent = parent;
    }
}
