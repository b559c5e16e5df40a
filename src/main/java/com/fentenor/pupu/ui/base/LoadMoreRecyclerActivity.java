/*
 * Base activity for a paged list. Subclasses supply the layout, adapter and data methods, and this
 * class wires the RecyclerView around them. onCreate binds the views, installs the adapter and
 * adds a divider decoration, a scroll listener for paging and shadow fading, and a pull-to-refresh
 * listener, then calls initToolbar and initViews. The shared loading flag is set before
 * refreshData or loadMore runs and is cleared only in onLoadFinished, so no second request starts
 * until that is called.
 */
package com.fentenor.pupu.ui.base;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter.LoadMoreAdapter;
import com.fentenor.pupu.adapter.wrapper.LegacyAdapterWrapper;
import com.fentenor.pupu.util.DimenUtils;
import com.fentenor.pupu.util.SdkUtils;

/**
 * load more list layout activity
 *
 */
public abstract class LoadMoreRecyclerActivity<T> extends CurrentUserBaseActivity {

  @InjectView(R.id.swipe_refresh_layout) SwipeRefreshLayout mRefreshLayout;
  /**
   * Built by createAdapter in onCreate; its hasMore decides whether scrolling asks for another
   * page.
   */
  protected LoadMoreAdapter<T> adapter;

  private boolean loading;
  /**
   * Records whether the shadow was last faded in, so each fade starts only once per change.
   */
  private boolean footerShown;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutId());
    ButterKnife.inject(this);

    RecyclerView recyclerView = (RecyclerView) findView(R.id.recycler_view);
    adapter = createAdapter();
    // On SDKs where SdkUtils.needsWrapper is true, the adapter is wrapped in LegacyAdapterWrapper.
    if (SdkUtils.needsWrapper()) recyclerView.setAdapter(new LegacyAdapterWrapper(adapter));
    else recyclerView.setAdapter(adapter);

    final Animation in = new AlphaAnimation(0.0f, 1.0f);
    in.setDuration(getResources().getInteger(R.integer.duration_anim));
    // fillAfter keeps the final alpha, so the shadow stays hidden or shown after each fade.
    in.setFillAfter(true);

    final Animation out = new AlphaAnimation(1.0f, 0.0f);
    out.setDuration(getResources().getInteger(R.integer.duration_anim));
    out.setFillAfter(true);

    // Draws a divider below the second-to-last child once the end of the list is visible.
    recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
      private Paint paint;
      private int dividerHeight = dpToPx(1);
      @Override public void onDrawOver (Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The paint is created lazily on the first draw.
        if(paint == null) {
          paint = new Paint();
          paint.setColor(DimenUtils.getColor(context, R.color.pu_list_divider));
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // At least two children are required because the divider is drawn under the second-to-last
        // one.
        if(parent.getChildCount() > 1) {
          LinearLayoutManager manager = (LinearLayoutManager)parent.getLayoutManager();
          int first = manager.getChildCount();
          int total = manager.getItemCount();
          // The end counts as visible when the child count plus the first visible position reaches
          // the item total. For example, 5 children from position 15 of 20 items gives 20 ≥ 20, so
          // the line is drawn just below that child's bottom margin.
          if(first + manager.findFirstVisibleItemPosition() >= total) {
            View lastChild = parent.getChildAt(parent.getChildCount() - 2);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) lastChild.getLayoutParams();
            int top = lastChild.getBottom() + lp.bottomMargin;
            int bottom = top + dividerHeight;
            c.drawRect(left, top, right,bottom, paint);
          }
        }
      }
    });

    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrollStateChanged (RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override public void onScrolled (RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();

        // The shadow fades out when findFirstCompletelyVisibleItemPosition() is 0 and fades in otherwise. footerShown makes each fade
        // start only once per change.
        if(manager.findFirstCompletelyVisibleItemPosition() == 0) {
          if(footerShown) {
            shadowView.startAnimation(out);
            footerShown = false;
          }
        } else {
          if(!footerShown){
            // The view is made visible first so the fade-in is not applied to a hidden view.
            if(!shadowView.isShown()) {
              shadowView.setVisibility(View.VISIBLE);
            }
            shadowView.startAnimation(in);
            footerShown = true;
          }
        }

        // Only downward or zero scrolls can trigger paging.
        if(dy >= 0) {
          // Check if we need to infinite scroll, means we are near scroll end.
          if(!loading) {
            int visibleItemCount = manager.getChildCount();
            int totalItemCount = manager.getItemCount();
            // For example, 8 children shown from position 12 with 20 items gives 20 ≥ 20, so
            // another page is requested only if the adapter reports more.
            if(visibleItemCount + manager.findFirstVisibleItemPosition() >= totalItemCount) {
              if(adapter.hasMore()) {
                loading = true;
                loadMore();
              }
            }
          }
        }
      }
    });
    mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh () {
        // A pull while a request is pending is ignored.
        if(!loading) {
          loading = true;
          refreshData();
        }
      }
    });
    initToolbar(null);
    initViews();
  }

  /**
   * Stops the spinner and clears loading, which re-enables both refresh and paging.
   */
  @Override public void onLoadFinished () {
    super.onLoadFinished();
    mRefreshLayout.setRefreshing(false);
    loading = false;
  }

  protected void showEmptyView() {
    View container = findView(R.id.empty);
    TextView describe = (TextView) findView(R.id.textDescription);
    // Does nothing when the layout has no empty container. It then clears the adapter and shows
    // the HTML message with clickable links; describe is expected to exist whenever the container
    // does.
    if(container != null) {
      adapter.items.clear();
      adapter.reset();
      describe.setText(Html.fromHtml(getString(R.string.empty_member_subscription_message)));
      describe.setMovementMethod(LinkMovementMethod.getInstance());
      container.setVisibility(View.VISIBLE);
    }
  }

  protected abstract void initViews();
  /**
   * refreshData and loadMore are called with loading already true, and the subclass ends the
   * request through onLoadFinished.
   */
  protected abstract void refreshData();
  protected abstract void loadMore();
  protected abstract LoadMoreAdapter<T> createAdapter();
  protected abstract int getLayoutId();
}
