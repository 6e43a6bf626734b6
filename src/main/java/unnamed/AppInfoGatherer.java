package unnamed;

import cn.lorreren.android.gatherer.a;
import cn.lorreren.android.util.h;
import cn.lorreren.android.util.i;

public final class AppInfoGatherer
		implements Runnable
{
	private a collector;

    public AppInfoGatherer(a collector)
    {
		this.collector = collector;
	}
    
	@Override
	public final void run()
    {

    	String packageString = null; 
    	try
    	{
    		long startTime;
    			
	    		startTime = h.a("AppInfoGatherer", "AppInfo 线程开始执行: ");
	    		h.a(5, "开始");
	    		
	    		packageString = a.b(collector);
	    		a.L().e = packageString;
	    		h.a(5, "runpackages");
	    		
	    		i sensorReader = new i(a.c(collector));
	    		
	    		packageString = sensorReader.q(); 
	    		
	    		a.L().f = packageString;
	    		h.a(5, "sensorlist");
	    		
	    		
	    		packageString = a.d(collector);
	    		a.L().d = packageString;
	    		h.a(5, "installPackage");
	    		
	    		long waitStart = System.currentTimeMillis();
	    		// 最多等待500毫秒
	    		while (!a.e)
	    	      {
	    	        if (System.currentTimeMillis() - waitStart > 500L)
	    	          break;
	    	      }
	    		a.e(collector);

	    		
	    		
	    		h.a(5, "batteryinfo");
	    		h.a("AppInfoGatherer", "AppInfo Expend Time：", startTime);
    	}

      
      catch (Exception e)
      {
        h.d("AppInfoGatherer", "数据获取出现异常！");
        if (h.k) e.printStackTrace();
        return;
      } 
      finally{
    	a.a(collector);
      }
      
    }
	
	
}
