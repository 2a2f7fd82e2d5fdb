// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A layout around one content view (e.g. a RecyclerView). Pulling the content down past the header
 * height starts a refresh; pulling it up at its end, or scrolling a RecyclerView / NestedScrollView
 * content to its end, starts a load-more. The listeners are told, and the header/footer stay shown
 * until finishRefresh / finishLoadMore. After finishLoadMoreWithNoMoreData no load-more starts
 * until resetNoMoreData.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private final TextView header;
    private final TextView footer;
    private final int barHeight;
    private final int touchSlop;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean manualLoadMore = false;
    private boolean loadMoreWhenContentNotFull = true;
    private boolean noMoreData = false;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private int state = IDLE;
    private float spinner;
    private float downY;
    private int dragDir;
    private boolean scrollHooked;

    private final Runnable finishRefreshTask = new Runnable() {
        @Override
        public void run() {
            finishRefresh();
        }
    };
    private final Runnable finishLoadMoreTask = new Runnable() {
        @Override
        public void run() {
            finishLoadMore();
        }
    };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                context.getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = createBar(context);
        footer = createBar(context);
        addView(header);
        addView(footer);
        updateTexts();
    }

    private static TextView createBar(Context context) {
        TextView bar = new TextView(context);
        bar.setGravity(Gravity.CENTER);
        bar.setTextColor(Color.GRAY);
        bar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return bar;
    }

    /**
     * Takes the first child that is not one of its own two text bars as the content.
     * SmartRefreshLayout instead recognizes header and footer views declared among its children,
     * so here a header declared first would be treated as the content.
     */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    // ---- switches and listeners ----

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    /** false: load-more only once the content is longer than the layout. */
    public SmartRefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        loadMoreWhenContentNotFull = enabled;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** Turns load-more on unless setEnableLoadMore was called. */
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        setOnLoadMoreListener(listener);
        return this;
    }

    // ---- starting and finishing ----

    private void startRefresh() {
        state = REFRESHING;
        setSpinner(barHeight);
        updateTexts();
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        state = LOADING;
        setSpinner(-barHeight);
        updateTexts();
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        removeCallbacks(finishRefreshTask);
        if (state == REFRESHING) {
            state = IDLE;
            // The header snaps back to 0 at once. SmartRefreshLayout animates it back instead.
            setSpinner(0);
            updateTexts();
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        removeCallbacks(finishRefreshTask);
        postDelayed(finishRefreshTask, Math.max(0, delayed));
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        removeCallbacks(finishLoadMoreTask);
        if (state == LOADING) {
            state = IDLE;
            setSpinner(0);
        }
        updateTexts();
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        removeCallbacks(finishLoadMoreTask);
        postDelayed(finishLoadMoreTask, Math.max(0, delayed));
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        return finishLoadMore();
    }

    @Override
    public SmartRefreshLayout resetNoMoreData() {
        noMoreData = false;
        updateTexts();
        return this;
    }

    private boolean contentFull(View content) {
        return content.canScrollVertically(-1) || content.canScrollVertically(1);
    }

    private boolean canPullUp(View content) {
        return enableLoadMore && !content.canScrollVertically(1)
                && (loadMoreWhenContentNotFull || contentFull(content));
    }

    // ---- header / footer ----

    private void setSpinner(float value) {
        // Every change of the offset here is applied immediately as a translation of the content
        // and both bars, so releasing, finishing or cancelling a pull jumps rather than animates
        // as it does in SmartRefreshLayout.
        spinner = value;
        View content = content();
        if (content != null) {
            content.setTranslationY(value);
        }
        header.setTranslationY(value);
        footer.setTranslationY(value);
    }

    private void updateTexts() {
        if (state == REFRESHING) {
            header.setText("正在刷新...");
        } else {
            header.setText(spinner >= barHeight ? "释放立即刷新" : "下拉可以刷新");
        }
        if (noMoreData) {
            footer.setText("没有更多数据了");
        } else if (state == LOADING) {
            footer.setText("正在加载...");
        } else {
            footer.setText(-spinner >= barHeight ? "释放立即加载" : "上拉加载更多");
        }
    }

    // ---- gestures ----

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        View content = content();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                dragDir = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getY() - downY;
                if (dragDir == 0 && state == IDLE && content != null) {
                    if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
                        dragDir = 1;
                    } else if (dy < -touchSlop && canPullUp(content)) {
                        dragDir = -1;
                    }
                    if (dragDir != 0) {
                        // The pull takes the gesture over from the content.
                        downY = e.getY();
                        MotionEvent cancel = MotionEvent.obtain(e);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (dragDir != 0) {
                    float pulled = (e.getY() - downY) / 2;
                    setSpinner(dragDir > 0 ? Math.max(0, pulled) : Math.min(0, pulled));
                    updateTexts();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragDir != 0) {
                    int dir = dragDir;
                    dragDir = 0;
                    if (dir > 0 && spinner >= barHeight) {
                        startRefresh();
                    } else if (dir < 0 && -spinner >= barHeight && !noMoreData) {
                        startLoadMore();
                    } else {
                        setSpinner(0);
                        updateTexts();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View content = content();
        if (scrollHooked) {
            return;
        }
        // Scrolling the content to its end asks for the next page, as a pull-up would.
        if (content instanceof RecyclerView) {
            scrollHooked = true;
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0) {
                        scrolledToEnd(recyclerView);
                    }
                }
            });
        } else if (content instanceof NestedScrollView) {
            scrollHooked = true;
            ((NestedScrollView) content).setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int x, int y, int oldX, int oldY) {
                    if (y > oldY) {
                        scrolledToEnd(v);
                    }
                }
            });
        }
    }

    private void scrolledToEnd(View content) {
        if (state == IDLE && !noMoreData && dragDir == 0 && canPullUp(content)) {
            startLoadMore();
        }
    }

    // ---- measure and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = content();
        int width = getPaddingLeft() + getPaddingRight();
        int height = getPaddingTop() + getPaddingBottom();
        if (content != null && content.getVisibility() != GONE) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width += content.getMeasuredWidth();
            height += content.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
        int barWidthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int barHeightSpec = MeasureSpec.makeMeasureSpec(barHeight, MeasureSpec.EXACTLY);
        header.measure(barWidthSpec, barHeightSpec);
        footer.measure(barWidthSpec, barHeightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        View content = content();
        if (content != null && content.getVisibility() != GONE) {
            int left = getPaddingLeft();
            int top = getPaddingTop();
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        header.layout(0, -barHeight, width, 0);
        footer.layout(0, height, width, height + barHeight);
    }
}
