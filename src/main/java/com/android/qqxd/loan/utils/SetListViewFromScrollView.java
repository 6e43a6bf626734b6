/*
 * Sizes a ListView to the combined height of all its rows so it can sit inside a ScrollView
 * without scrolling on its own. It measures every adapter row and writes the sum into the view's
 * layout params.
 */
package com.android.qqxd.loan.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**动态的设置listview在scrollview里面不能滚动的问题  
 * */  
public class SetListViewFromScrollView {  
    /**
     * With no adapter the height is left unchanged.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView){  
        ListAdapter listAdapter = listView.getAdapter();  
        if(listAdapter == null)  
            return;  
          
        int totalHeight = 0;  
        /**布局中listView的高度应该为所有listView的高度和加上分割线的高度和*/  
        for(int i = 0;i<listAdapter.getCount();i++){  
            // Passing null as the convertView makes the adapter build a fresh view for each row.
            View listItem = listAdapter.getView(i, null,listView);  
            /**未指定确切的高度，及MeasureSpec.UNSPECIFIED*/  
            int uspecifiedSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);  
            listItem.measure(uspecifiedSpec, uspecifiedSpec);  
            totalHeight+=listItem.getMeasuredHeight();  
        }  
        ViewGroup.LayoutParams params = listView.getLayoutParams();  
        // Dividers sit only between rows: 3 rows of 40px with a 2px divider give 120 + 2*2 = 124,
        // and Math.max keeps an empty adapter at 0 dividers.
        params.height = totalHeight + (listView.getDividerHeight()*Math.max(0, listAdapter.getCount()-1));  
        ViewGroup.MarginLayoutParams mp;
		// This cast requires the parent to supply MarginLayoutParams, or it throws
		// ClassCastException.
		mp = (ViewGroup.MarginLayoutParams) params;  
        mp.setMargins(0, 5, 0, 5);//下面几个是:Left,Top,Right,Bottom   
        // Setting the params again makes the view lay out with the new height.
        listView.setLayoutParams(params);  
    }  
}
