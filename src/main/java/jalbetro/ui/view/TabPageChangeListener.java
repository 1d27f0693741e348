/*
 * Passes each selected ViewPager page index to LynxTabLayout.selectTab together with the tab
 * layout given at construction; scroll offset and scroll state callbacks do nothing.
 */
package jalbetro.ui.view;

import android.support.v4.view.ViewPager;

class TabPageChangeListener
	implements ViewPager.OnPageChangeListener
{
	TabPageChangeListener(LynxTabLayout tabLayout)
	{
		this.tabLayout = tabLayout;
	}
	
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){}

	@Override
	public void onPageSelected(int position)
	{
		LynxTabLayout.selectTab(tabLayout, position);
	}

	@Override
	public void onPageScrollStateChanged(int state){}
	
	
	final LynxTabLayout tabLayout;
}
