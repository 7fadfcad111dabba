/*
 * Carries two lists of RBTSongItem, list and localList, on top of whatever BaseVO holds. Each
 * setter stores the given list itself, and each getter returns it unchanged, so both are null
 * until set.
 */
package pelmezo.mobilemusic.bean.musiclibgson;

import com.zendarel.bizz_v2.entity.BaseVO;

import java.io.Serializable;
import java.util.List;

/**
 * 自定义铃声列表数据
 */
public class GsonDiyRingResponse extends BaseVO implements Serializable{
	private List<RBTSongItem> list;
	private List<RBTSongItem> localList;
	public List<RBTSongItem> getList() {
		return list;
	}
	public void setList(List<RBTSongItem> list) {
		this.list = list;
	}
	public List<RBTSongItem> getLocalList() {
		return localList;
	}
	public void setLocalList(List<RBTSongItem> localList) {
		this.localList = localList;
	}
}
