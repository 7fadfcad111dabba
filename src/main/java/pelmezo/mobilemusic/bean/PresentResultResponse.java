/*
 * BaseVO response whose only own field is a list of PresentHistoryItem, null until set and
 * returned as stored.
 */
package pelmezo.mobilemusic.bean;

import com.zendarel.bizz_v2.entity.BaseVO;

import java.util.List;

public class PresentResultResponse extends BaseVO {
	
	private List<PresentHistoryItem> presentHistories;

	public List<PresentHistoryItem> getPresentHistories() {
		return presentHistories;
	}

	public void setPresentHistories(List<PresentHistoryItem> presentHistories) {
		this.presentHistories = presentHistories;
	}
	
}
