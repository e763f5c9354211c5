/*
 * Click listener for unavailable features: every tap shows a short toast, made with the home
 * fragment's context, saying the function is not available yet.
 */
package ttw.ttsh.app.module.main;

import android.view.View;
import android.widget.Toast;

class HomeComingSoonClickListener implements View.OnClickListener {

    final MainHomeFragment fragment;

    HomeComingSoonClickListener(MainHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(fragment.context, "该功能暂无，敬请期待！", Toast.LENGTH_SHORT).show();
    }
}
