/*
 * Pages through a fixed list of views given at construction, each page's view serving as its own
 * key object.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.android.qqxd.loan.IndicatorPagerActivity;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter{
	
	final IndicatorPagerActivity activity;
	public ViewPagerAdapter(IndicatorPagerActivity activity, ArrayList<View> views){
		this.activity = activity;
        this.views = views;
    }
	
	// 界面列表
    private ArrayList<View> views;
 
     
    // 销毁position位置的界面
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }
 
    // 获得当前界面数
    @Override
    public int getCount() {
        // A null list yields zero pages instead of an exception.
        if (views != null) {
            return views.size();
        }
        return 0;
    }
 
    // 初始化position位置的界面
    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(views.get(position), 0);
        // The view is both added to the container and returned as the key, which lets
        // isViewFromObject compare by identity.
        return views.get(position);
    }
 
    // 判断是否由对象生成界面
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Reference equality, matching the view that instantiateItem returned as the key.
        return (view == object);
    }
 
}
