/*
 * Connects MyFragment's annotated view fields and its click handler to the views of an inflated
 * layout, and undoes that in unbind. The constructor looks up each required view by id and casts
 * it to the field's type. Each of the eight clickable views gets a DebouncingOnClickListener that
 * forwards to MyFragment.click, and is kept in a field so unbind can detach its listener. unbind
 * clears the target's view fields and listeners, and it may be called only once.
 */
package com.zenrara.ijintui.jointdevelopment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.view.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings are already
   * cleared.
   */
  private MyFragment target;

  /**
   * Holds the userHeadImg view so unbind can remove its click listener.
   */
  private View view2131297499;

  /**
   * Holds the userLv view so unbind can remove its click listener.
   */
  private View view2131297502;

  /**
   * Holds the mineCheckIn view so unbind can remove its click listener.
   */
  private View view2131296908;

  private View view2131296918;

  private View view2131296911;

  private View view2131296917;

  private View view2131296913;

  private View view2131296687;

  /**
   * The findRequired lookups fail with a message naming the field or method when an id is absent
   * from source, so every id bound here must exist in the layout.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.mineFun1List, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.mineFun2List, "field 'rv2'", RecyclerView.class);
    // userHeadImg is both a field and a click source, so it is looked up once and then cast,
    // rather than through findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.userHeadImg, "field 'photo' and method 'click'");
    target.photo = Utils.castView(view, R.id.userHeadImg, "field 'photo'", CircleImageView.class);
    view2131297499 = view;
    // The debouncing listener ignores a click that comes before the previous one has been reset,
    // so a quick double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.nickName = Utils.findRequiredViewAsType(source, R.id.userNickName, "field 'nickName'", TextView.class);
    target.tvTicket = Utils.findRequiredViewAsType(source, R.id.mineCpCount, "field 'tvTicket'", TextView.class);
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.mineGzCount, "field 'tvFocus'", TextView.class);
    target.tvDynamic = Utils.findRequiredViewAsType(source, R.id.mineDtCount, "field 'tvDynamic'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.mineFstCount, "field 'tvFans'", TextView.class);
    // userLv is handled like userHeadImg: one lookup serves both the level field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.userLv, "field 'level' and method 'click'");
    target.level = Utils.castView(view, R.id.userLv, "field 'level'", TextView.class);
    view2131297502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvID = Utils.findRequiredViewAsType(source, R.id.userId, "field 'tvID'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_my_label, "field 'tvLabel'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_my_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The views from here on are bound only for clicks and have no field in MyFragment.
    view = Utils.findRequiredView(source, R.id.mineCheckIn, "method 'click'");
    view2131296908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineMsg, "method 'click'");
    view2131296918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineDtLayout, "method 'click'");
    view2131296911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineGzLayout, "method 'click'");
    view2131296917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineFstLayout, "method 'click'");
    view2131296913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemCpLayout, "method 'click'");
    view2131296687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * target is nulled first, so a second call finds null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, MyFragment no longer holds these views, and any later use of them in MyFragment
    // would hit null.
    target.rv1 = null;
    target.rv2 = null;
    target.photo = null;
    target.nickName = null;
    target.tvTicket = null;
    target.tvFocus = null;
    target.tvDynamic = null;
    target.tvFans = null;
    target.level = null;
    target.tvID = null;
    target.tvLabel = null;
    target.refreshLayout = null;

    // Detaching each listener drops the views' references to target held through the anonymous
    // listener classes.
    view2131297499.setOnClickListener(null);
    view2131297499 = null;
    view2131297502.setOnClickListener(null);
    view2131297502 = null;
    view2131296908.setOnClickListener(null);
    view2131296908 = null;
    view2131296918.setOnClickListener(null);
    view2131296918 = null;
    view2131296911.setOnClickListener(null);
    view2131296911 = null;
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
    view2131296913.setOnClickListener(null);
    view2131296913 = null;
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
  }
}
