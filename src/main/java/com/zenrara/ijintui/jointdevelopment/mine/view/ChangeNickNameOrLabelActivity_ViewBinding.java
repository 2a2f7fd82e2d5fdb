/*
 * Connects ChangeNickNameOrLabelActivity to its layout. The constructor looks up the title,
 * caption and edit-text views into the activity's fields. It also sends clicks on the back and
 * change buttons to the activity's click method. unbind undoes all of this by clearing those
 * fields and removing both click listeners, and it may run only once.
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

public class ChangeNickNameOrLabelActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which also serves as the flag that rejects a second unbind.
   */
  private ChangeNickNameOrLabelActivity target;

  /**
   * Holds the change button so that unbind can detach its listener.
   */
  private View view2131297409;

  /**
   * Holds the back button, for the same reason.
   */
  private View view2131296747;

  @UiThread
  public ChangeNickNameOrLabelActivity_ViewBinding(ChangeNickNameOrLabelActivity target) {
    // With no source view given, all lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeNickNameOrLabelActivity_ViewBinding(final ChangeNickNameOrLabelActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has the wrong type. The quoted
    // text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_nick_name_label_title, "field 'title'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.tv_nick_name_label_text, "field 'text'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_nick_name_label_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_nick_name_label_back, "method 'click'");
    view2131296747 = view;
    // The debouncing listener passes each click to the shared click method, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nick_name_label_change, "method 'click'");
    view2131297409 = view;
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
    ChangeNickNameOrLabelActivity target = this.target;
    // Because target is cleared first, a second call fails here instead of running on fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.text = null;
    target.etContent = null;

    view2131296747.setOnClickListener(null);
    view2131296747 = null;
    view2131297409.setOnClickListener(null);
    view2131297409 = null;
  }
}
