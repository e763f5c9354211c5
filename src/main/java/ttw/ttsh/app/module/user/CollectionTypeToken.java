/*
 * Subclasses Gson's TypeToken so getType() returns List<CollectionModel> for
 * CollectionLoadCallback's parse.
 */
package ttw.ttsh.app.module.user;

import java.util.List;

import ttw.ttsh.app.module.user.model.CollectionModel;

class CollectionTypeToken extends com.google.gson.reflect.TypeToken<List<CollectionModel>> {

    final CollectionLoadCallback owner;

    CollectionTypeToken(CollectionLoadCallback owner) {
        this.owner = owner;
    }
}
