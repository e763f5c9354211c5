/*
 * Binds OrderTrackActivity's map image view from the source, failing with the field name if the
 * layout lacks it, and clears it again in unbind.
 */
package ttw.ttsh.app.module.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import ttw.ttsh.app.R;

public class OrderTrackActivity$$ViewBinder<T extends OrderTrackActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_track_map_iv, "field 'map_iv'");
    target.map_iv = finder.castView(view, R.id.order_track_map_iv, "field 'map_iv'");
  }

  @Override public void unbind(T target) {
    target.map_iv = null;
  }
}
