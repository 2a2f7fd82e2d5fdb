/*
 * Wraps an android Dialog built from one layout: no title, transparent window background, content
 * inflated in the constructor. Subclasses fill the views in convert through a DialogViewHolder
 * that caches findViewById lookups by id. The setters change the dialog's window and return this,
 * so calls can be chained before showDialog.
 */
package base.project.baseproject.wdg;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.StyleRes;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * A dialog around one layout. The layout is inflated and {@link #convert} runs in the
 * constructor, so the caller's view fields are set before the dialog is first shown.
 */
public abstract class QuickDialog {

    private final Dialog dialog;

    public QuickDialog(Context context, @LayoutRes int layoutId) {
        dialog = new Dialog(context);
        // A window feature must be requested before content is set, which is why this precedes
        // setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with a null parent, so the root's layout_* attributes from the XML have no
        // parent to apply to.
        View contentView = LayoutInflater.from(context).inflate(layoutId, null);
        dialog.setContentView(contentView);
        // getWindow can return null, so every window change is guarded.
        if (dialog.getWindow() != null) {
            // With a transparent window background, only the inflated layout's own background is
            // drawn.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // The holder wraps the same view that is set as the dialog's content.
        convert(new DialogViewHolder(contentView));
    }

    public abstract void convert(DialogViewHolder holder);

    /**
     * Window enter/exit animations.
     */
    public QuickDialog animFromRes(@StyleRes int style) {
        if (dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(style);
        }
        // Returns this for chaining, e.g. new X(ctx,
        // layout){...}.animFromRes(s).backgroundLight(0.5f).showDialog(); showDialog returns void,
        // so it ends the chain.
        return this;
    }

    /**
     * How much the screen behind the dialog is dimmed.
     */
    public QuickDialog backgroundLight(float light) {
        if (dialog.getWindow() != null) {
            // The window dim amount runs from 0 (no dimming) to 1 (fully dark).
            dialog.getWindow().setDimAmount(light);
        }
        return this;
    }

    public QuickDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void setDialogDismissListener(DialogInterface.OnDismissListener listener) {
        // The dialog holds one dismiss listener, so each call replaces the previous one.
        dialog.setOnDismissListener(listener);
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void showDialog() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public static class DialogViewHolder {
        private final View convertView;
        /**
         * Views found so far, keyed by id, so repeated getView calls skip the tree search.
         */
        private final SparseArray<View> views = new SparseArray<>();

        DialogViewHolder(View convertView) {
            this.convertView = convertView;
        }

        @SuppressWarnings("unchecked")
        public <T extends View> T getView(@IdRes int id) {
            View view = views.get(id);
            // A missing id caches null, so it is searched again on the next call.
            if (view == null) {
                view = convertView.findViewById(id);
                views.put(id, view);
            }
            // Unchecked cast: asking for the wrong view type fails with ClassCastException where
            // the caller assigns the result.
            return (T) view;
        }
    }
}
