// Stand-in for ChannelView (com.cheng.channel): only the members this app calls.
package com.cheng.channel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Plates of channels, each a title and a grid of four columns. The first plate is "mine": its first
 * fixed-count channels cannot be moved. Outside edit mode a tap on one of mine reports
 * channelItemClick. "编辑" (or a tap on a channel of another plate) starts edit mode
 * (channelEditStart); there a tap moves a channel of mine to the plate it came from (else the
 * second) and a channel of another plate to mine. "完成" ends edit mode with channelEditFinish(mine).
 */
public class ChannelView extends ScrollView {

    private final LinearLayout plates;
    private final List<String> titles = new ArrayList<>();
    private final List<List<Channel>> lists = new ArrayList<>();
    private final List<Integer> origins = new ArrayList<>();
    private final List<Channel> allOthers = new ArrayList<>();
    private int fixedCount;
    private int normalBackground;
    private int editBackground;
    private int focusedBackground;
    private int fixedBackground;
    private boolean titleBold;
    private boolean editing;
    private boolean inflated;
    private OnChannelListener listener;

    public ChannelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        plates = new LinearLayout(context);
        plates.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(12);
        plates.setPadding(pad, 0, pad, pad);
        addView(plates, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public void setChannelFixedCount(int count) {
        fixedCount = count;
        refresh();
    }

    /** Adds a plate; the first one added is the user's own channels. */
    public void addPlate(String title, List<Channel> channels) {
        titles.add(title);
        lists.add(new ArrayList<>(channels));
    }

    /** Shows the plates added so far. */
    public void inflateData() {
        inflated = true;
        refresh();
    }

    public void setChannelNormalBackground(int resId) {
        normalBackground = resId;
        refresh();
    }

    public void setChannelEditBackground(int resId) {
        editBackground = resId;
        refresh();
    }

    public void setChannelFocusedBackground(int resId) {
        focusedBackground = resId;
        refresh();
    }

    public void setChannelFixedBackground(int resId) {
        fixedBackground = resId;
        refresh();
    }

    public void setPlatesTitleBold(boolean bold) {
        titleBold = bold;
        refresh();
    }

    public void setOnChannelItemClickListener(OnChannelListener listener) {
        this.listener = listener;
    }

    private void startEdit() {
        editing = true;
        if (listener != null) {
            listener.channelEditStart();
        }
        refresh();
    }

    private void finishEdit() {
        editing = false;
        refresh();
        if (listener != null) {
            listener.channelEditFinish(new ArrayList<>(lists.get(0)));
        }
    }

    private void onChannelTap(int plate, int index) {
        Channel channel = lists.get(plate).get(index);
        if (plate == 0 && !editing) {
            if (listener != null) {
                listener.channelItemClick(index, channel);
            }
            return;
        }
        if (plate == 0) {
            if (index < fixedCount) {
                return;
            }
            lists.get(0).remove(index);
            int back = originOf(channel);
            lists.get(back).add(0, channel);
        } else {
            if (!editing) {
                startEdit();
                if (!editing || !isShown()) {
                    return;
                }
            }
            lists.get(plate).remove(index);
            remember(channel, plate);
            lists.get(0).add(channel);
        }
        refresh();
    }

    private void remember(Channel channel, int plate) {
        int at = allOthers.indexOf(channel);
        if (at >= 0) {
            origins.set(at, plate);
        } else {
            allOthers.add(channel);
            origins.add(plate);
        }
    }

    private int originOf(Channel channel) {
        int at = allOthers.indexOf(channel);
        if (at >= 0) {
            return origins.get(at);
        }
        return lists.size() > 1 ? 1 : 0;
    }

    private void refresh() {
        if (!inflated) {
            return;
        }
        plates.removeAllViews();
        Context context = getContext();
        for (int p = 0; p < lists.size(); p++) {
            LinearLayout titleRow = new LinearLayout(context);
            titleRow.setOrientation(LinearLayout.HORIZONTAL);
            titleRow.setGravity(Gravity.CENTER_VERTICAL);
            titleRow.setPadding(0, dp(12), 0, dp(8));
            TextView title = new TextView(context);
            title.setText(titles.get(p));
            title.setTextColor(Color.BLACK);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setTypeface(titleBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            titleRow.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            if (p == 0) {
                TextView edit = new TextView(context);
                edit.setText(editing ? "完成" : "编辑");
                edit.setTextColor(Color.RED);
                edit.setPadding(dp(8), dp(4), dp(8), dp(4));
                edit.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editing) {
                            finishEdit();
                        } else {
                            startEdit();
                        }
                    }
                });
                titleRow.addView(edit);
            }
            plates.addView(titleRow);

            GridLayout grid = new GridLayout(context);
            grid.setColumnCount(4);
            List<Channel> channels = lists.get(p);
            for (int i = 0; i < channels.size(); i++) {
                final int plate = p;
                final int index = i;
                TextView item = new TextView(context);
                item.setText(channels.get(i).getChannelName());
                item.setGravity(Gravity.CENTER);
                item.setSingleLine(true);
                item.setTextColor(Color.DKGRAY);
                item.setPadding(dp(4), dp(8), dp(4), dp(8));
                item.setBackground(background(p == 0 && i < fixedCount ? fixedBackground
                        : p == 0 && editing ? editBackground : normalBackground));
                // Only taps are handled. Unlike the ChannelView library, this stub offers no
                // dragging to reorder channels in edit mode.
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onChannelTap(plate, index);
                    }
                });
                GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                        GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
                params.width = 0;
                params.setMargins(dp(4), dp(4), dp(4), dp(4));
                grid.addView(item, params);
            }
            plates.addView(grid, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /** The given background, with the focused one while pressed. */
    private StateListDrawable background(int resId) {
        StateListDrawable drawable = new StateListDrawable();
        if (focusedBackground != 0) {
            drawable.addState(new int[]{android.R.attr.state_pressed},
                    ContextCompat.getDrawable(getContext(), focusedBackground));
        }
        if (resId != 0) {
            drawable.addState(new int[]{}, ContextCompat.getDrawable(getContext(), resId));
        }
        return drawable;
    }

    public interface OnChannelListener {
        void channelItemClick(int position, Channel channel);

        void channelEditFinish(List<Channel> channelList);

        void channelEditStart();
    }
}
