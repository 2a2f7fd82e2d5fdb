/*
 * Connects a TaskActivity to its layout: the constructor looks up the recycler, the title text and
 * the right icon by id and stores each, checked against its expected type, into the activity's
 * fields. It also sends clicks on the go-back icon through a debouncing listener to the activity's
 * onClick. unbind reverses all of this and may be called only once per binding.
 */
package com.zenrara.ijintui.jointdevelopment.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrara.ijintui.R;

public class TaskActivity_ViewBinding implements Unbinder {
  private TaskActivity target;

  /**
   * Kept so unbind can detach the click listener it set on the go-back icon.
   */
  private View view2131296770;

  @UiThread
  public TaskActivity_ViewBinding(TaskActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskActivity_ViewBinding(final TaskActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_text, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_go_back, "method 'onClick'");
    view2131296770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskActivity target = this.target;
    // Clearing target first makes the binding single-use; any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.title = null;
    target.right = null;

    view2131296770.setOnClickListener(null);
    view2131296770 = null;
  }
}
