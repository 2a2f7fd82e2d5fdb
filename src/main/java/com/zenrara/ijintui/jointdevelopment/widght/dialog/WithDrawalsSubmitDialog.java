/*
 * Builds the withdrawal-submitted notice in code when the dialog is created: a vertical white card
 * with rounded corners that holds a title, a message and a button that dismisses it. Sizes are
 * given in dp and converted with the screen density. The window's own background is cleared so
 * only the card shows, and tapping outside the card also closes it.
 */
package com.zenrara.ijintui.jointdevelopment.widght.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提现申请已提交的提示框: says the withdrawal was submitted and waits for review; 知道了 closes
 * it.
 */
public class WithDrawalsSubmitDialog extends Dialog {

    public WithDrawalsSubmitDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title request has to come before setContentView below; asking for a window
        // feature after content is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        // Converts 20 dp to pixels, for example 60 px at density 3; the card's bottom padding and
        // the gaps around the texts use half of it, 30 px.
        int padding = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        root.setBackground(background);

        TextView title = new TextView(context);
        title.setText("提现申请已提交");
        title.setTextSize(18);
        title.setTextColor(Color.parseColor("#333333"));
        root.addView(title);

        TextView message = new TextView(context);
        message.setText("您的提现申请已提交，请耐心等待审核");
        message.setTextSize(14);
        message.setTextColor(Color.parseColor("#666666"));
        message.setGravity(Gravity.CENTER);
        message.setPadding(0, padding / 2, 0, padding / 2);
        root.addView(message);

        TextView ok = new TextView(context);
        ok.setText("知道了");
        ok.setTextSize(16);
        ok.setTextColor(Color.parseColor("#FF8C00"));
        ok.setGravity(Gravity.CENTER);
        ok.setPadding(padding, padding / 2, padding, padding / 2);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(ok);

        // The card is fixed at 280 dp wide, which is 840 px at density 3, and is as tall as its
        // content.
        setContentView(root, new ViewGroup.LayoutParams((int) (280 * density), ViewGroup.LayoutParams.WRAP_CONTENT));
        if (getWindow() != null) {
            // A transparent window background lets the card's rounded corners show instead of the
            // default dialog frame.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        setCanceledOnTouchOutside(true);
    }
}
