/*
 * Stand-in for SatelliteMenu (csy.menu.satellitemenulib.view), which no registry serves. The app
 * only inflates it, so it has just the XML constructor: a round button in the top-left corner that
 * opens and closes its XML children as a quarter-circle fan around itself.
 */
package csy.menu.satellitemenulib.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SatelliteMenu extends FrameLayout {
    private final TextView button;
    private boolean open;

    public SatelliteMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        button = new TextView(context);
        button.setText("+");
        button.setTextColor(Color.WHITE);
        button.setGravity(Gravity.CENTER);
        GradientDrawable round = new GradientDrawable();
        round.setShape(GradientDrawable.OVAL);
        round.setColor(Color.DKGRAY);
        button.setBackground(round);
        button.setOnClickListener(v -> {
            open = !open;
            showItems();
        });
        addView(button, new LayoutParams(size, size));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showItems();
    }

    private void showItems() {
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(open ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int items = getChildCount() - 1;
        int radius = 2 * button.getWidth();
        for (int i = 1; i <= items; i++) {
            View item = getChildAt(i);
            double angle = items == 1 ? Math.PI / 4 : Math.PI / 2 * (i - 1) / (items - 1);
            int x = (int) (Math.cos(angle) * radius);
            int y = (int) (Math.sin(angle) * radius);
            item.layout(x, y, x + item.getMeasuredWidth(), y + item.getMeasuredHeight());
        }
    }
}
