/*
 * Configures a RatingBar once in init: five stars, whole-star steps, a start value, and a change
 * listener that pushes values below 1 back up and passes every other value to
 * mEvaluationSelectListener as an int. onMeasure turns an exact width into an upper bound.
 */
package com.cydania.souvenirhouse.widget.evaluation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * Star rating of one goods row in the evaluation screen: 1 to 5 whole stars, starting at 1. Each
 * change reports the number of stars.
 */
public class EvaluationView extends AppCompatRatingBar {

    private EvaluationSelectListener mEvaluationSelectListener;

    public EvaluationView(Context context) {
        super(context);
        init();
    }

    public EvaluationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EvaluationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setNumStars(5);
        setStepSize(1);
        // The start value is set before the listener is attached, so it is not reported.
        setRating(1);
        setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // 至少一颗星
            if (rating < 1) {
                setRating(1);
                return;
            }
            if (mEvaluationSelectListener != null) {
                // With step size 1 the rating is already whole, so the cast only drops the
                // fraction: 3.0 reports 3.
                mEvaluationSelectListener.onEvaluationSelect((int) rating);
            }
        });
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 只占五颗星的宽度，不被父布局拉宽（拉宽后星星会重复铺满）
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            // An exact 1000 px becomes at most 1000 px, so the bar measures to its stars' width
            // when that is smaller.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setmEvaluationSelectListener(EvaluationSelectListener listener) {
        this.mEvaluationSelectListener = listener;
    }

    public interface EvaluationSelectListener {
        void onEvaluationSelect(int eValuationType);
    }
}
