/*
 * PagerAdapter over a caller-supplied list of prebuilt views. Each page object is the View itself,
 * added to the pager on instantiate and removed on destroy, so isViewFromObject compares by
 * identity.
 */
package ttw.ttsh.app.common.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class TtwViewPagerAdapter extends PagerAdapter {
    //界面列表
    private List<View> views;

    public TtwViewPagerAdapter (List<View> views){
        this.views = views;
    }

    //销毁position位置的界面
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    //获得当前界面数
    @Override
    public int getCount() {
        // The list is kept by reference, so changing it calls for notifyDataSetChanged on this
        // adapter.
        return views.size();
    }

    //初始化position位置的界面
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            // A view can have only one parent, so one still held elsewhere is detached first; this
            // clears every child of that parent, not only this view.
            parent.removeAllViews();
        }
        container.addView(view);
        return view;
    }

    //判断是否由对象生成界面
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
