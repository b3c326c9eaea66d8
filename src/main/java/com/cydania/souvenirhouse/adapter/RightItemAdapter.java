/*
 * Supplies the cells of one category's grid, each showing a child's title and image. For a new
 * cell, getView inflates item_home_category and caches its two views in a ViewHold on the cell's
 * tag; a recycled cell reuses them. Title and image are set on every call, so nothing from the
 * earlier position remains.
 */
package com.cydania.souvenirhouse.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.model.home.CategoryBean;
import com.cydania.souvenirhouse.utils.ImageLoader;

import java.util.List;

public class RightItemAdapter extends BaseAdapter
{
	private List<CategoryBean.DataListBean> children;
	private Context context;
	public RightItemAdapter(Context context,List<CategoryBean.DataListBean> list)
	{
		this.context = context;
		this.children = list;
	}

	@Override
	public int getCount() {
		// A null children list yields zero cells rather than failing.
		if(children!=null)
			return children.size();
		else
			return 0;
	}

	@Override
	public Object getItem(int position) {
		return children.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHold holder = null;
		CategoryBean.DataListBean child = children.get(position);
		if (convertView == null) {
			convertView = View.inflate(context,R.layout.item_home_category, null);
			holder = new ViewHold();
			holder.tv_name = (TextView) convertView.findViewById(R.id.item_home_name);
			holder.iv_icon = (ImageView) convertView.findViewById(R.id.item_album);

			convertView.setTag(holder);
		} else
		{
			holder = (ViewHold) convertView.getTag();
		}
		holder.tv_name.setText(child.getTitle());
		// The image reference and the target view are handed to ImageLoader together with the
		// adapter's context.
		ImageLoader.load(context,child.getImg(), holder.iv_icon);

		return convertView;
	}

	private static class ViewHold {
		private TextView tv_name;
		private ImageView iv_icon;
	}

}
