/*
 * Writes the favourites map to preferences once the server create call reports back.
 */
package ttw.ttsh.app.module.user;

import ttw.ttsh.app.common.BooleanCallback;

class CollectionSaveCallback implements BooleanCallback {
  private final CollectionManager manager;

  CollectionSaveCallback(CollectionManager manager) {
    this.manager = manager;
  }

  @Override
  public void onChanged(boolean result) {
    // Saves whatever the result value is.
    manager.saveToPrefs();
  }
}
