/*
 * setModelList rebuilds the children as one round 56 dp bubble per model. onLayout spreads the
 * bubbles evenly on an ellipse that fills the view, starting at the top and going clockwise. A
 * click removes the bubble view, removes its model from the very list that was passed in, then
 * calls the listener, so the caller's list shrinks too.
 */
package com.example.kangsendmall.custome_view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.kangsendmall.R;
import com.example.kangsendmall.bean.WaterModel;

import java.util.List;

/**
 * π 值气泡：每个 WaterModel 一个圆形气泡，沿椭圆排开；点击气泡即收取（气泡和列表中的项一起去掉）并通知监听器
 */
public class WaterFlake extends FrameLayout {
    private OnWaterItemListener onWaterItemListener;

    public WaterFlake(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 两个 int 参数调用方都传 0，含义不明，不使用
     */
    public void setModelList(List<WaterModel> modelList, int x, int y) {
        removeAllViews();
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        for (WaterModel model : modelList) {
            TextView bubble = new TextView(getContext());
            bubble.setText(model.getValue() + "\n" + model.getDesc());
            bubble.setGravity(Gravity.CENTER);
            bubble.setTextSize(10);
            bubble.setTextColor(Color.WHITE);
            GradientDrawable background = new GradientDrawable();
            background.setShape(GradientDrawable.OVAL);
            background.setColor(ContextCompat.getColor(getContext(), R.color.color_commodity_pai));
            bubble.setBackground(background);
            bubble.setOnClickListener(v -> {
                removeView(v);
                // WaterModel does not override equals, so this removes this exact model object
                // from the caller's list.
                modelList.remove(model);
                if (onWaterItemListener != null) {
                    onWaterItemListener.onItemClick(model);
                }
            });
            addView(bubble, new LayoutParams(size, size));
        }
    }

    public void setOnWaterItemListener(OnWaterItemListener listener) {
        onWaterItemListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int count = getChildCount();
        // count is read again on each layout, so after a removal the remaining bubbles spread
        // evenly once more.
        for (int i = 0; i < count; i++) {
            View bubble = getChildAt(i);
            int w = bubble.getMeasuredWidth();
            int h = bubble.getMeasuredHeight();
            // Index 0 sits at -π/2, the top; four bubbles go to top, right, bottom and left.
            double angle = 2 * Math.PI * i / count - Math.PI / 2;
            // Maps cos from -1..1 to 0..(width − bubble width), which keeps bubbles inside; in a
            // 300 px view with 100 px bubbles, angle 0 gives x = 200.
            int x = (int) ((right - left - w) / 2.0 * (1 + Math.cos(angle)));
            int y = (int) ((bottom - top - h) / 2.0 * (1 + Math.sin(angle)));
            bubble.layout(x, y, x + w, y + h);
        }
    }

    public interface OnWaterItemListener {
        void onItemClick(WaterModel model);
    }
}
