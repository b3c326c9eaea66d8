/*
 * Stand-in for the com.tb.emoji module, which was never published (Maven Central does not serve
 * it). A panel (androidx Fragment, built in code) with a grid of the emoji of EmojiUtil and a
 * delete key at the end; a tap on an emoji calls the host activity's onEmojiClick, the delete key
 * its onEmojiDelete (the host activity must implement OnEmojiClickListener).
 */
package com.tb.emoji;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.List;

public class FaceFragment extends Fragment {

    public interface OnEmojiClickListener {
        void onEmojiDelete();

        void onEmojiClick(Emoji emoji);
    }

    private OnEmojiClickListener listener;

    public static FaceFragment Instance() {
        return new FaceFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnEmojiClickListener) {
            listener = (OnEmojiClickListener) context;
        }
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final List<Emoji> emojis = EmojiUtil.getEmojis();
        final Context context = inflater.getContext();
        GridView grid = new GridView(context);
        grid.setNumColumns(8);
        grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return emojis.size() + 1;
            }

            @Override
            public Object getItem(int position) {
                return position < emojis.size() ? emojis.get(position) : null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
                int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
                cell.setPadding(0, pad, 0, pad);
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                cell.setText(position < emojis.size() ? emojis.get(position).getFace() : "\u232B");
                return cell;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (listener == null) {
                return;
            }
            if (position < emojis.size()) {
                listener.onEmojiClick(emojis.get(position));
            } else {
                listener.onEmojiDelete();
            }
        });
        return grid;
    }
}
