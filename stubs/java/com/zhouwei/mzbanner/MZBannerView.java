/*
 * Stand-in for MZBannerView (com.zhouwei.mzbanner), which no registry serves: only the members the
 * app calls. A ViewPager with one page per item; every page gets its own holder from the creator.
 * Pages report taps to the click listener that was set when setPages was called. start() turns the
 * pages every few seconds while the banner is on screen.
 */
package com.zhouwei.mzbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MZBannerView extends FrameLayout {
    private static final long DELAY = 3000;
    private final ViewPager viewPager;
    private BannerPageClickListener pageClickListener;
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // After the last page this goes back to page 0, scrolling across every page,
                // unlike the library, which loops on to the first page as though it followed the
                // last.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount());
            }
            postDelayed(this, DELAY);
        }
    };

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPages(List datas, MZHolderCreator creator) {
        viewPager.setAdapter(new BannerAdapter(new ArrayList<Object>(datas), creator, pageClickListener));
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        pageClickListener = listener;
    }

    /**
     * Auto-turning here never pauses while the user touches the banner, unlike the library, which
     * pauses it during a touch.
     */
    public void start() {
        removeCallbacks(turnPage);
        postDelayed(turnPage, DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    private static class BannerAdapter extends PagerAdapter {
        private final List<Object> datas;
        private final MZHolderCreator creator;
        private final BannerPageClickListener listener;

        BannerAdapter(List<Object> datas, MZHolderCreator creator, BannerPageClickListener listener) {
            this.datas = datas;
            this.creator = creator;
            this.listener = listener;
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            MZViewHolder holder = creator.createViewHolder();
            View page = holder.createView(container.getContext());
            holder.onBind(container.getContext(), position, datas.get(position));
            if (listener != null) {
                page.setOnClickListener(v -> listener.onPageClick(v, position));
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
