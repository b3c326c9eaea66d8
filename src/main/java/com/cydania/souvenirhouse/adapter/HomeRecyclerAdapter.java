/*
 * Home page list with exactly two rows: row 0 is a category grid filled by HomeGridAdapter from
 * childrenList, and row 1 is the content layout. getItemViewType maps the position to type 1 or 2,
 * and onCreateViewHolder inflates a layout for that type. onBindViewHolder then tells the holders
 * apart by class.
 */
package com.cydania.souvenirhouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.model.home.Children;
import com.cydania.souvenirhouse.model.main.HomeContextBean;

import java.util.List;

/**
 * @program: souvenirhouse
 * @description:主页recyclerView的adapter
 */
public class HomeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Children> childrenList;
    private List<HomeContextBean> articleList;

    public HomeRecyclerAdapter(Context context, List<Children> childrenList, List<HomeContextBean> articleList) {
        this.context = context;
        this.childrenList = childrenList;
        this.articleList = articleList;
    }

    /**
     * These setters only replace the stored list; nothing is redrawn until a row is bound again,
     * for example after the caller notifies the adapter.
     */
    public void setBannerList(List<Children> list) {
        childrenList = list;
    }

    public void setArticleList(List<HomeContextBean> bean) {
        articleList = bean;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        // Type 1 is the grid; every other type gets the content layout.
        if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.item_gridview, null);
            holder = new GridViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.home_context_layout, null);
            holder = new ArticleViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The grid gets a fresh HomeGridAdapter on each bind, reading childrenList as it stands at
        // that moment.
        if (holder instanceof GridViewHolder) {
            ((GridViewHolder) holder).gridView.setAdapter(new HomeGridAdapter(childrenList, context));
        } else if (holder instanceof ArticleViewHolder) {
            ((ArticleViewHolder) holder).itemView.setOnLongClickListener(v -> {
                // Returning false leaves the long press unconsumed.
                return false;
            });
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at two regardless of the list sizes, matching the two view types below.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * 划分区域的viewHolder
     */
    public class GridViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once from the grid_view id when the holder is created.
         */
        private GridView gridView;

        public GridViewHolder(@NonNull View itemView) {
            super(itemView);
            gridView = itemView.findViewById(R.id.grid_view);
        }
    }

    /**
     * 内容页的viewHolder
     */
    public class ArticleViewHolder extends RecyclerView.ViewHolder {
        private TextView tv1;
        private ImageView iv;

        public ArticleViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }
}
