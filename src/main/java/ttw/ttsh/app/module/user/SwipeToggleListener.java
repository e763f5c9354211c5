/*
 * Toggles a swipe row open or closed when its trigger is tapped.
 */
package ttw.ttsh.app.module.user;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;

class SwipeToggleListener implements View.OnClickListener {
  private final UserAddressArrayAdapter adapter;

  SwipeToggleListener(UserAddressArrayAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view) {
    // The tapped view's tag must hold the row's SwipeLayout.
    SwipeLayout swipeLayout = (SwipeLayout) view.getTag();
    // Any status other than Open, including a partly swiped row, opens it. Both directions
    // animate.
    if (com.daimajia.swipe.SwipeLayout.Status.Open == swipeLayout.getOpenStatus()) {
      swipeLayout.close(true);
    } else {
      swipeLayout.open(true);
    }
  }
}
