package com.cydania.souvenirhouse.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydania.souvenirhouse.R;

/**
 * The screens' own title bar: a left button (icon and/or text) and a centred title. The screen
 * sets the icon, the text and the click listener of the left button itself.
 */
public class MyTitleView extends FrameLayout {

    private View leftBtn;
    private ImageView leftImg;
    private TextView leftText;
    private TextView titleText;

    public MyTitleView(Context context) {
        this(context, null);
    }

    public MyTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.my_title_view, this, true);
        leftBtn = findViewById(R.id.my_title_left);
        leftImg = findViewById(R.id.my_title_left_img);
        leftText = findViewById(R.id.my_title_left_text);
        titleText = findViewById(R.id.my_title_text);
        // 没有在布局里设置时，默认白底、48dp高
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        if (getBackground() == null) {
            setBackgroundResource(R.color.white);
        }
    }

    /**
     * 左边按钮的图标
     */
    public void setLeftView(int resId) {
        leftImg.setImageResource(resId);
        leftImg.setVisibility(VISIBLE);
    }

    /**
     * 左边按钮的文字，显示在图标右边
     */
    public void setLeftView(String text) {
        leftText.setText(text);
        leftText.setVisibility(VISIBLE);
    }

    public View getLeftBtn() {
        return leftBtn;
    }

    public void setTitleText(String title) {
        titleText.setText(title);
    }
}
