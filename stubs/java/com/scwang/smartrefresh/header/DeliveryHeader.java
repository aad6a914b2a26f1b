/* Stand-in for SmartRefreshLayout 1.1's DeliveryHeader, which no registry serves: a plain text indicator. */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class DeliveryHeader extends TextView {
    public DeliveryHeader(Context context) {
        super(context);
        setText("正在刷新…");
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
    }
}
