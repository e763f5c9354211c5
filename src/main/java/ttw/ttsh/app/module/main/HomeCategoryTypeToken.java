/*
 * TypeToken subclass whose generic superclass captures List<CategoryModel>, so Gson can parse the
 * home category array into that type.
 */
package ttw.ttsh.app.module.main;

import java.util.List;

import ttw.ttsh.app.module.search.model.CategoryModel;

class HomeCategoryTypeToken extends com.google.gson.reflect.TypeToken<List<CategoryModel>> {

    final HomeCategoryCallback callback;

    HomeCategoryTypeToken(HomeCategoryCallback callback) {
        this.callback = callback;
    }
}
