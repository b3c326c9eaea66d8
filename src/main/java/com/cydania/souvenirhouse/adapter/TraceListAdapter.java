/*
 * Shows a vertical timeline of logistics trace entries in a RecyclerView, with one item_trace row
 * for each ExpressRootData. getItemViewType marks position 0 as the top row and every other
 * position as a normal row. onBindViewHolder styles the row by that type first and then calls
 * ViewHolder.bindHolder to fill in the time and status text. The adapter keeps the list it was
 * given, so counting and binding read that list as it is at call time.
 */
package com.cydania.souvenirhouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.bean.logistics.ExpressRootData;

import java.util.List;

public class TraceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * View-type codes returned by getItemViewType and checked in onBindViewHolder.
         */
        private static final int TYPE_TOP = 0;
        private static final int TYPE_NORMAL = 1;
        private LayoutInflater inflater;
        private Context context;
        /**
         * Entry i is drawn as row i, so the first entry in the list becomes the highlighted top
         * row.
         */
        private List<ExpressRootData> traceList;

        public TraceListAdapter(Context context, List<ExpressRootData> traceList) {
            inflater = LayoutInflater.from(context);
            this.traceList = traceList;
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Both view types inflate the same layout, so the only difference between them is the
            // styling applied in onBindViewHolder.
            return new ViewHolder(inflater.inflate(R.layout.item_trace, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever returns this inner ViewHolder.
            ViewHolder mHolder = (ViewHolder) holder;
            // The top row hides its upper connector line, colours both texts with the primary
            // colour and uses the checked dot drawable.
            if (getItemViewType(position) == TYPE_TOP) {
                mHolder.tvTopLine.setVisibility(View.INVISIBLE);//第一项头上的线不显示
                mHolder.tvAcceptTime.setTextColor(context.getResources().getColor(R.color.colorPrimary));//主色调
                mHolder.tvAcceptStation.setTextColor(context.getResources().getColor(R.color.colorPrimary));//主色调
                mHolder.tvDot.setBackgroundResource(R.drawable.ic_checked_);
            } else if (getItemViewType(position) == TYPE_NORMAL) {
                mHolder.tvTopLine.setVisibility(View.VISIBLE);//中间线条的样式
                // 0xff999999 is an opaque ARGB grey used for both texts of every non-top row.
                mHolder.tvAcceptTime.setTextColor(0xff999999);
                mHolder.tvAcceptStation.setTextColor(0xff999999);
                // The cast requires tvDot's parent in item_trace to be a RelativeLayout; any other
                // parent type throws ClassCastException here.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mHolder.tvDot.getLayoutParams();
                // These sizes are raw pixels, so the dot is 10×10 px on every screen density.
                lp.width = 10;
                lp.height = 10;
                mHolder.tvDot.setLayoutParams(lp);
                mHolder.tvDot.setBackgroundResource(R.drawable.timelline_dot_normal);//圆圈本身的样式
            }

            // Text is bound after the type styling, and this happens for both types.
            mHolder.bindHolder(traceList.get(position));
        }


        @Override
        public int getItemCount() {
            // An empty list shows no rows.
            return traceList.size();
        }

        /**
         * Holds the four row views, which are looked up once when the row is inflated.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tvAcceptTime;
            private TextView tvAcceptStation;
            private TextView tvTopLine;
            private TextView tvDot;

            public ViewHolder(View view) {
                super(view);
                tvAcceptTime = view.findViewById(R.id.tvAcceptTime);
                tvAcceptStation = view.findViewById(R.id.tvAcceptStation);
                tvTopLine = view.findViewById(R.id.tvTopLine);
                tvDot = view.findViewById(R.id.tvDot);
            }

            /**
             * The entry's time goes to tvAcceptTime and its status goes to tvAcceptStation.
             */
            public void bindHolder(ExpressRootData notification) {
                tvAcceptTime.setText(notification.getTime());
                tvAcceptStation.setText(notification.getStatus());
            }
        }

        //确定各个type
        @Override
        public int getItemViewType(int position) {
            // For example, position 0 yields TYPE_TOP and position 3 yields TYPE_NORMAL.
            int type = 0;
            if (position == 0) {
                type = TYPE_TOP;
            } else {
                type = TYPE_NORMAL;
            }
            return type;
        }
    }
