/*
 * Wraps one list of WindItem on top of BaseVO, stored and returned without copying. The field is
 * named orderRbtTones but the accessors say rbtTones, so field-based and property-based mappers
 * see different names.
 */
package pelmezo.mobilemusic.bean.musiclibgson;

import com.zendarel.bizz_v2.entity.BaseVO;

import java.io.Serializable;
import java.util.List;

public class WindResponse extends BaseVO implements Serializable{
	private List<WindItem> orderRbtTones;

	public List<WindItem> getRbtTones() {
		return orderRbtTones;
	}

	public void setRbtTones(List<WindItem> rbtTones) {
		this.orderRbtTones = rbtTones;
	}
}
