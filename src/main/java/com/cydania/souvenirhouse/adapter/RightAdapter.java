/*
 * Supplies rows for a list in which each row is one category: its title above a grid of that
 * category's children. getView reuses a row's views through the ViewHold stored as the row's tag.
 * It then builds a fresh RightItemAdapter over the children and attaches it to the row's grid, so
 * the grid and its cells are bound again on every call.
 */
package com.cydania.souvenirhouse.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.model.home.CategoryBean;
import com.cydania.souvenirhouse.widget.GridViewForScrollView;

import java.util.List;

public class RightAdapter extends BaseAdapter
{

	private List<CategoryBean> categories;
	private Context context;

	public RightAdapter(Context context,List<CategoryBean> list)
	{
		this.context = context;
		this.categories=list;
	}

	@Override
	public int getCount() {
		// A null list is treated as empty and gives zero rows.
		if(categories!=null)
			return categories.size();
		else
			return 0;
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHold holder = null;
		CategoryBean category = categories.get(position);
		List<CategoryBean.DataListBean> children =  category.getChildren();

		// A new row is inflated and its two child views are looked up once. The holder is kept on
		// the row with setTag, so a recycled row skips findViewById.
		if (convertView == null)
		{
			convertView = View.inflate(context, R.layout.item_right_meau, null);
			holder = new ViewHold();
			holder.gridView = (GridViewForScrollView) convertView
					.findViewById(R.id.gridView);
			holder.blank = (TextView) convertView.findViewById(R.id.blank);
			convertView.setTag(holder);
		} else
		{
			holder = (ViewHold) convertView.getTag();
		}
		// The inner adapter is created on each call, so a recycled row never keeps the previous
		// category's children.
		final RightItemAdapter itemAdapter = new RightItemAdapter(
				context, children);
		holder.blank.setText(category.getTitle());
		holder.gridView.setAdapter(itemAdapter);
		itemAdapter.notifyDataSetChanged();
		return convertView;
	}

	private static class ViewHold
	{

		private TextView blank;
		private GridViewForScrollView gridView;
	}

}
