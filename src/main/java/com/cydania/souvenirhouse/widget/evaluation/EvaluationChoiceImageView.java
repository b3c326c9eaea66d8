/*
 * Keeps the add tile as the last child of a four-column GridLayout and inserts each new picture
 * tile just before it, so picture tiles sit at indices 0, 1, 2… in the order they were added. A
 * picture tile is a FrameLayout holding a CENTER_CROP ImageView filled by Glide and a small delete
 * label in its top-end corner. Tap and delete positions are looked up with indexOfChild at the
 * moment of the tap, so they follow the shifts caused by earlier deletions. No paths are kept
 * here, so a caller that keeps its own path list must remove the entry at each reported delete
 * position to stay aligned.
 */
package com.cydania.souvenirhouse.widget.evaluation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.cydania.souvenirhouse.R;

/**
 * Picture chooser of one evaluation row: the chosen pictures in a grid, each with a delete mark,
 * followed by an add tile. It only shows pictures and reports taps; the screen picks the files and
 * calls addImage. Positions count the pictures in the order they were added.
 */
public class EvaluationChoiceImageView extends GridLayout {

    /**
     * Side of every tile in pixels, converted once: 70 dp at density 3.0 gives 210 px.
     */
    private final int tileSize;
    private final TextView addTile;
    private OnClickAddImageListener onClickAddImageListener;
    private OnClickDeleteImageListener onClickDeleteImageListener;
    private OnClickImageListener onClickImageListener;

    public EvaluationChoiceImageView(Context context) {
        this(context, null);
    }

    public EvaluationChoiceImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EvaluationChoiceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Four tiles per row; the fifth child, picture or add tile, wraps to a second row.
        setColumnCount(4);
        tileSize = dp(70);
        addTile = new TextView(context);
        addTile.setText(R.string.choice_image_add);
        addTile.setTextSize(28);
        addTile.setGravity(Gravity.CENTER);
        addTile.setTextColor(ContextCompat.getColor(context, R.color.widget_text_grey));
        addTile.setBackgroundResource(R.color.grey_bg);
        addTile.setOnClickListener(v -> {
            if (onClickAddImageListener != null) {
                onClickAddImageListener.onClickAddImage();
            }
        });
        // The add tile is the first child; every later insertion goes before it, so it stays last.
        addView(addTile, tileParams());
    }

    /**
     * 添加一张图片（本地路径），放在添加按钮前面
     */
    public void addImage(String path) {
        final FrameLayout tile = new FrameLayout(getContext());
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        tile.addView(imageView, new FrameLayout.LayoutParams(tileSize, tileSize));
        Glide.with(getContext()).load(path).into(imageView);
        // The index is read at tap time rather than captured here. With tiles A, B and C, deleting
        // A makes a tap on C report 1, not 2.
        imageView.setOnClickListener(v -> {
            if (onClickImageListener != null) {
                onClickImageListener.onClickImage(indexOfChild(tile));
            }
        });

        TextView deleteTv = new TextView(getContext());
        deleteTv.setText(R.string.choice_image_delete);
        deleteTv.setGravity(Gravity.CENTER);
        deleteTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        deleteTv.setBackgroundResource(R.color.widget_mask);
        tile.addView(deleteTv, new FrameLayout.LayoutParams(dp(20), dp(20), Gravity.TOP | Gravity.END));
        deleteTv.setOnClickListener(v -> {
            // The index is taken before removeView, because afterwards indexOfChild returns -1 for
            // this tile. The tile is removed even when no delete listener is set.
            int position = indexOfChild(tile);
            removeView(tile);
            if (onClickDeleteImageListener != null) {
                onClickDeleteImageListener.onClickDeleteImage(position);
            }
        });
        // Inserting at the add tile's index pushes the add tile one place right: with two pictures
        // it is at 2, the new tile takes 2, and the add tile moves to 3.
        addView(tile, indexOfChild(addTile), tileParams());
    }

    /**
     * New params for each child, so no two children share a LayoutParams object; 4 dp on every
     * side leaves 8 dp between neighbouring tiles.
     */
    private LayoutParams tileParams() {
        LayoutParams params = new LayoutParams();
        params.width = tileSize;
        params.height = tileSize;
        params.setMargins(dp(4), dp(4), dp(4), dp(4));
        return params;
    }

    /**
     * Truncates toward zero: 70 dp at density 2.625 gives (int) 183.75 = 183 px.
     */
    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    public void setOnClickAddImageListener(OnClickAddImageListener listener) {
        this.onClickAddImageListener = listener;
    }

    public void setOnClickDeleteImageListener(OnClickDeleteImageListener listener) {
        this.onClickDeleteImageListener = listener;
    }

    public void setOnClickImageListener(OnClickImageListener listener) {
        this.onClickImageListener = listener;
    }

    public interface OnClickAddImageListener {
        void onClickAddImage();
    }

    public interface OnClickDeleteImageListener {
        void onClickDeleteImage(int position);
    }

    public interface OnClickImageListener {
        void onClickImage(int position);
    }
}
