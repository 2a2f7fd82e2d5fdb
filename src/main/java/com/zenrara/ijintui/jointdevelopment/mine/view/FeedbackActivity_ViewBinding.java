/*
 * Looks up the feedback screen's title, text input and character-count views under a root view and
 * stores them on the activity's fields. It then routes taps on the back icon and the submit label
 * to the activity's click method. The two views that get listeners are also kept here so unbind
 * can detach those listeners. unbind then clears every reference and works only once.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrara.ijintui.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View view2131296452;

  private View view2131297050;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Searches the whole window, so this form works only after the activity has set its content
    // view; a missing id makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_text, "field 'title'", TextView.class);
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_feedback_content_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_go_back, "method 'click'");
    view2131296452 = view;
    // The debouncing listener ignores a further tap that comes before a re-enable posted to the
    // main thread has run, so a quick double tap on back or submit calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback_submit, "method 'click'");
    view2131297050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.etFeedback = null;
    target.tvCount = null;

    view2131296452.setOnClickListener(null);
    view2131296452 = null;
    view2131297050.setOnClickListener(null);
    view2131297050 = null;
  }
}
