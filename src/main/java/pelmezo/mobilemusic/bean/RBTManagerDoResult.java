/*
 * NetResult response whose data list, bound by Gson to the JSON key data, holds one contentId and
 * respCode pair per entry.
 */
package pelmezo.mobilemusic.bean;

import com.google.gson.annotations.SerializedName;
import com.zendarel.android.entity.NetResult;

import java.util.List;

public class RBTManagerDoResult extends NetResult {
	
	@SerializedName("data")
	private List<BaseRespBean> data;

	public List<BaseRespBean> getData() {
		return data;
	}

	public void setData(List<BaseRespBean> data) {
		this.data = data;
	}
	
	/**
	 * Inner class, so each instance needs an enclosing RBTManagerDoResult; respCode is kept as
	 * text rather than a number.
	 */
	public class BaseRespBean{
		private String contentId;
		private String respCode;
		public String getContentId() {
			return contentId;
		}
		public void setContentId(String contentId) {
			this.contentId = contentId;
		}
		public String getRespCode() {
			return respCode;
		}
		public void setRespCode(String respCode) {
			this.respCode = respCode;
		}
		
	}
}
