package ttw.ttsh.app.module.main;

import java.util.List;

import ttw.ttsh.app.module.search.model.CategoryModel;

/**
 * The concrete type argument stays readable at runtime through the generic superclass, despite
 * erasure.
 */
class HomeCategoryTypeToken extends com.google.gson.reflect.TypeToken<List<CategoryModel>> {

    final HomeCategoryCallback header;

    HomeCategoryTypeToken(HomeCategoryCallback header) {
        this.header = header;
    }
}
