/*
 * Base fragment that subscribes to the shared EventBus only while resumed and reports page start
 * and end to the analytics SDK under getPageName. Because it unregisters in onPause, events posted
 * while the fragment is paused are not delivered to it.
 */
package ttw.ttsh.app.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import ttw.ttsh.app.common.server.ServerEvent;
import ttw.ttsh.app.common.server.SortEvent;

public abstract class BaseFragment extends Fragment {

    /**
     * Defaults to the runtime class name. Start and end must get the same value so the analytics
     * page records match.
     */
    protected String getPageName() {
        return getClass().getName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Event Bus 接收
     */
    public void onEvent(ServerEvent event) {
        // The default handler only prints; subclasses override it to react.
        System.out.println("baseEvent*-*-*-");
    }

    /**
     * Cart changes: a fragment that shows the cart overrides this; others ignore it.
     */
    public void onEvent(SortEvent event) {
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getPageName());
        // 去注册Event Bus
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getPageName());
        // 注册Event Bus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
