/*
 * Shows a BannerListLoader as a looping banner pager with a page indicator. bind wraps each banner
 * in a BannerPageItem and repeats the whole list until there are at least four pages. It then
 * hands the list to a LoopPagerAdapter and jumps to the loader's stored page. The paginator counts
 * only the real banners and maps each pager position back to one of them by modulo. Touching the
 * pager or clicking a page notifies the loader's listener.
 */
package com.evroren.recradio.recycler.holder.viewPager.banner;

import app.adapter.pager.LoopPagerAdapter;
import app.adapter.pager.PageItem;
import app.adapter.item.ListItem;
import app.ui.banners.BannerListLoader;
import app.playback2.SystemBarsUtils;

import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

import com.evroren.recradio.data.model.banners.Banner;
import com.evroren.recradio.recycler.holder.viewPager.BaseViewPagerHolder;
import com.evroren.recradio.view.viewPager.PaginatorView;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPagerHolder extends BaseViewPagerHolder<BannerListLoader> {

	public PaginatorView paginator;

	/**
	 * Banner count before padding, used as the modulo base for the paginator index.
	 */
	private int realBannerCount;

	public BannerViewPagerHolder(View itemView) {
		super(itemView);

		viewPager.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				BannerListLoader loader = (BannerListLoader) BannerViewPagerHolder.this.item;
				if (loader != null) {
					loader.listener.onLoaded();
				}
				// Returning false leaves the touch unconsumed, so the pager still receives it and
				// can swipe.
				return false;
			}
		});
		viewPager.setPadding(
				viewPager.getPaddingLeft(),
				SystemBarsUtils.getStatusBarHeight(itemView.getContext()),
				viewPager.getPaddingRight(),
				viewPager.getPaddingBottom()
		);
	}

	@Override
	public void updatePage(int position, PagerAdapter adapter) {
		if (paginator != null) {
			LoopPagerAdapter loopPagerAdapter = (LoopPagerAdapter) adapter;
			int realPosition = loopPagerAdapter.getRealPosition(position);
			if (realBannerCount > 0) {
				// With 3 banners padded to 6 pages, a real position of 4 becomes 4 % 3 = 1, the
				// second dot.
				realPosition = realPosition % realBannerCount;
			}
			paginator.setCurPage(realPosition);
		}
	}

	@Override
	public void bind(BannerListLoader bannerListLoader) {
		this.item = bannerListLoader;

		List<PageItem> pageItems = new ArrayList<>();
		for (Banner banner : bannerListLoader.a) {
			BannerPageItem page = new BannerPageItem(banner);
			page.content = bannerListLoader.listener;
			pageItems.add(page);
		}
		realBannerCount = pageItems.size();
		// Without this guard an empty banner source would add nothing on each pass, and the while
		// loop would never end.
		if (pageItems.size() > 0) {
			// Whole copies of the list are appended: 1 banner gives 4 pages, 2 give 4, and 3 give
			// 6.
			while (pageItems.size() < 4) {
				for (Banner banner : bannerListLoader.a) {
					BannerPageItem page = new BannerPageItem(banner);
					page.content = bannerListLoader.listener;
					pageItems.add(page);
				}
			}
		}
		LoopPagerAdapter adapter = new LoopPagerAdapter(pageItems);
		viewPager.setAdapter(adapter);

		if (bannerListLoader.page == null) {
			// The first bind starts at ten times the page count, for example 60 for 6 pages. The
			// value is stored on the loader, so a later bind with the same loader starts there
			// again.
			bannerListLoader.page = adapter.items.size() * 10;
		}
		viewPager.setCurrentItem(bannerListLoader.page, false);

		// This counts the real banners, not the padded list, so 3 banners give 3 paginator pages.
		int bannerCount = realBannerCount;
		// The empty-state view appears only when there are no real banners.
		noData.setVisibility(bannerCount != 0 ? View.GONE : View.VISIBLE);
		if (paginator != null) {
			paginator.setPageNumber(bannerCount);
		}
		int realPosition = adapter.getRealPosition(bannerListLoader.page);
		if (bannerCount > 0) {
			realPosition = realPosition % bannerCount;
		}
		if (paginator != null) {
			paginator.setCurPage(realPosition);
		}
	}
}
