/*
 * Pull-to-refresh container that also pages through a ListView found among its children. A
 * pull-down calls onRefresh, which resets page to 1 and asks the PageChangeListener for it.
 * Reaching the last item with an upward swipe of at least the touch slop shows a footer and
 * requests the current page. Touch positions are recorded in dispatchTouchEvent and checked on
 * finger release and on each list scroll. Both kinds of request post a timeout that clears the
 * footer and the spinner after four seconds, and the caller advances the page with setPage(true).
 */
package ttw.ttsh.app.common.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import ttw.ttsh.app.R;

/**
 * 定制的下拉刷新布局
 */
public class TtwSwipeRefreshLayout extends SwipeRefreshLayout
        implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {
    private int touchSlop; // 滑动距离小于这个值视为点击
    private ListView listView; // 下拉刷新对应的列表
    private View footerView; // 列表底部加载指示页脚
    private boolean loading = false; // 是否正在加载下一页标志
    private int downY, upY; // 手指按下和抬起位置
    private int page = 1; // 当前页
    private boolean refreshing = false; // 是否正在刷新
    private PageChangeListener listener; // 页数变化监听器

    public TtwSwipeRefreshLayout(Context context) {
        this(context, null);
        init(context, null);
    }

    public TtwSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * parent递归查找ListView
     * @param parent
     * @return
     */
    private ListView findListView(View parent) {
        // Depth-first search that returns the view itself if it is a ListView, otherwise the first
        // ListView in child order, or null when there is none.
        if (parent == null) {
            return null;
        }
        if (parent instanceof ListView) {
            return (ListView) parent;
        }
        if (parent instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) parent).getChildCount(); i++) {
                View child = ((ViewGroup) parent).getChildAt(i);
                ListView listView = findListView(child);
                if (listView == null) {
                    continue;
                }
                if (listView instanceof ListView) {
                    return listView;
                }
            }
        }
        return null;
    }

    private void init(Context context, AttributeSet attrs) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop(); // 获取滑动距离
        footerView = LayoutInflater.from(context).inflate(R.layout.common_listview_footer, null, false);
        setColorSchemeResources(R.color.main_bg);
        setOnRefreshListener(this);
    }

    /**
     * 判断是否应该加载下一页
     * @return
     */
    private boolean canLoadMore() {
        // All three must hold: the list is at its last item, no page request is in flight, and the
        // swipe is long enough.
        return isLastItemVisible() && !loading && isPullEnough();
    }

    /**
     * 当前可见项目是否是最后一项
     * @return
     */
    private boolean isLastItemVisible() {
        // 可见位置等于Adapter的全部项目数量-1表示已经是最后一项
        return listView != null
                && listView.getAdapter() != null
                && (listView.getLastVisiblePosition() == (listView.getAdapter().getCount() - 1));
    }

    private boolean isPullEnough() {
        // downY is the press position and upY the latest move, so a finger moving up gives a
        // positive difference; for example 800 - 780 = 20 passes a slop of 16.
        return downY - upY >= touchSlop; // 下拉距离大于touch slop
    }

    private void loadNextPage() {
        if (listener != null) { // 设置了监听器
            // setLoading(true) runs first so the loading flag blocks further triggers from
            // onScroll while the request is pending.
            setLoading(true); // 设置列表页脚为正在加载状态
            // page is not advanced here; it stays the same until the caller calls setPage(true).
            listener.onPageRequest(page, refreshing); // 让监听器请求下一页
            // 超时提示隐藏
            postDelayed(new PageLoadTimeout(this), 4000);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Positions are recorded before super handles the event, so they are captured even when a
        // child or the refresh gesture consumes it.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE: // 移动
                // Raw screen coordinates are used, so the values do not shift as the list content
                // scrolls.
                upY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_DOWN: // 按下
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_UP: // 抬起
                if (canLoadMore()) {
                    loadNextPage();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This runs after XML children are attached, so only a ListView declared in the layout is
        // found; with none, no scroll listener is set and isLastItemVisible stays false.
        if (listView == null) { // listView为null
            listView = findListView(TtwSwipeRefreshLayout.this);
        }
        if (listView != null) {
            listView.setOnScrollListener(this); // 已经赋值, 设置滚动监听
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * 下拉刷新触发事件
     */
    @Override
    public void onRefresh() {
        // Resetting page to 1 makes the listener load the first page, and refreshing is passed to
        // it as isRefresh.
        refreshing = true;
        page = 1;
        listener.onPageRequest(page, refreshing);
        // 超时提示隐藏
        postDelayed(new RefreshTimeout(this), 4000);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Called on every scroll frame; the loading flag set in loadNextPage stops repeated
        // requests while one is pending.
        if (canLoadMore()) {
            loadNextPage();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    public void setLoading(boolean isLoading) {
        loading = isLoading;
        if (loading) {
            // Adding and removing the footer shows or hides the loading indicator at the end of
            // the list.
            listView.addFooterView(footerView); // 加载时, footer可见
        } else {
            listView.removeFooterView(footerView); // 不加载时, footer不可见
            // With both positions at 0 the difference is 0, so isPullEnough fails until new touch
            // events set them.
            downY = 0;
            upY = 0;
        }
    }

    public void setOnChangeListener(PageChangeListener listener) {
        this.listener = listener;
    }

    @Deprecated
    @Override
    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        // The argument is ignored and this layout stays the refresh listener; callers register
        // through setOnChangeListener instead.
        super.setOnRefreshListener(this);
    }

    public void setPage(boolean increment) {
        if (increment) {
            // Only an increment is possible; passing false leaves page unchanged.
            page++;
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Keeps the refreshing field in step with the spinner, so the timeouts'
        // setRefreshing(false) also clears the value that loadNextPage passes as isRefresh.
        this.refreshing = refreshing;
        super.setRefreshing(refreshing);
    }
}
