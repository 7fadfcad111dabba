/*
 * Supplies the rows of an online search-suggestion list, showing each SearchEntity's name with its
 * highlight strings marked by RingUtils.highlightKeywords. A row layout is inflated and skinned
 * only when no recycled view is offered, and its child views are cached in a ViewHolder stored as
 * the view's tag, so recycled rows skip the lookups. The row position decides which divider lines
 * show. The list given to the constructor is kept by reference, and getSearchList returns that
 * same list.
 */
package pelmezo.mobilemusic.ui.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import pelmezo.mobilemusic.bean.thinkingsearch.SearchEntity;
import pelmezo.mobilemusic.util.RingUtils;

import com.zendarel.bizz_v2.util.SkinChangeUtil;
import com.zendarel.bizz_v2.util.StringUtils;
import com.zendarel.lib_ring.R;
import com.zendarel.skin.SkinManager;

import java.util.ArrayList;
import java.util.List;

public class KeyRingSearchOnlineAdapter extends BaseAdapter {
	private List<SearchEntity> searchList = new ArrayList<SearchEntity>();
	private Context context;
	private LayoutInflater inflater;
	private final int skin_MGTitleColor;

	public KeyRingSearchOnlineAdapter(Context context, List<SearchEntity> searchList) {
		super();
		this.searchList = searchList;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		// Read once and held in a final field, so every row this adapter binds uses the skin
		// colour current at construction.
		skin_MGTitleColor = SkinChangeUtil.getSkinColor(context, "skin_MGTitleColor");
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view asks for no rows.
		return searchList == null ? 0 : searchList.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public SearchEntity getItem(int position) {
		return searchList.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		final SearchEntity searchEntity = getItem(position);
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// A fresh row is inflated and skinned here; a recycled row already carries both its
			// skin and its holder tag.
			convertView = inflater.inflate(R.layout.key_ring_search_online_item_layout, null);
			SkinManager.getInstance().applySkin(convertView, true);
			viewHolder.ring_name = (TextView) convertView.findViewById(R.id.ring_name);
			viewHolder.ring_name_top_line = convertView.findViewById(R.id.ring_name_top_line);
			viewHolder.ring_name_bottom_line = convertView.findViewById(R.id.ring_name_bottom_line);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Divider rules: the first row shows both lines, the last shows neither, and the rows
		// between show only the bottom one. With three rows, row 0 shows both, row 1 only the
		// bottom and row 2 none. With a single row, position 0 is checked first, so both lines
		// show.
		if (position==0){
			viewHolder.ring_name_top_line.setVisibility(View.VISIBLE);
			viewHolder.ring_name_bottom_line.setVisibility(View.VISIBLE);
		}else if (position == searchList.size()-1){
			viewHolder.ring_name_top_line.setVisibility(View.GONE);
			viewHolder.ring_name_bottom_line.setVisibility(View.GONE);
		}else {
			viewHolder.ring_name_top_line.setVisibility(View.GONE);
			viewHolder.ring_name_bottom_line.setVisibility(View.VISIBLE);
		}
		if (StringUtils.isNotEmpty(searchEntity.getName())) {
			List<String> highlightStrList = null;
			// An empty highlight list is passed on as null, the same as a missing one.
			if(searchEntity.getHighlightStr() != null && searchEntity.getHighlightStr().size() > 0){
				highlightStrList = searchEntity.getHighlightStr();
			}
			viewHolder.ring_name.setTextColor(skin_MGTitleColor);
			viewHolder.ring_name.setText(RingUtils.highlightKeywords(searchEntity.getName(), highlightStrList));
		}
		return convertView;
	}

	private final class ViewHolder {
		public TextView ring_name;
		public View ring_name_top_line;
		public View ring_name_bottom_line;
	}

	public List<SearchEntity> getSearchList() {
		return searchList;
	}

}
