/*
 * Times one column visit. The start time is taken in seconds when the helper is built, and each
 * report sends it with the current time as the end. startTime is set only in the constructors, so
 * repeated reports share the first start.
 */
package pelmezo.mobilemusic.util;

import com.zendarel.bizz_v2.util.LogUtil;

/**
 * Description: 彩铃上报归属助手类
*/

public class RingReportHelper {
	private String startTime;
	private String columnId= "";


	public  RingReportHelper (){
		this.startTime = String.valueOf(System.currentTimeMillis() / 1000);
	}

	public RingReportHelper(String colId){
		this.columnId = colId;
		this.startTime = String.valueOf(System.currentTimeMillis() / 1000);
	}

	public void reportCurrent(){
		reportColumnVisit(columnId);
	}

	public void reportColumnVisit(String colId){
		// Stores colId so a later reportCurrent reports this same column.
		this.columnId = colId;
		String endTime = String.valueOf(System.currentTimeMillis() / 1000);
		//上报归属
		AnalyticsReporter.reportColumnVisitTimes(colId, startTime, endTime);
		LogUtil.d("RingReportHelper", "RingReportHelper--columnId="+colId +"--startTimeStr="+startTime+"--endTimeStr="+endTime);
	}

}
