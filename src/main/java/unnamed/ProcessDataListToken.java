package unnamed;

import com.android.qqxd.loan.entity.ProcessData;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ProcessDataListToken extends TypeToken<ArrayList<ProcessData>>
{

final RequestProcessTask requestTask;
	
ProcessDataListToken(RequestProcessTask requestProcessTask)
{
	requestTask = requestProcessTask;
	
}
	
}
