/*
 * Groups the two option enums that CropImage.ActivityBuilder stores: how grid lines are shown and
 * the crop frame's shape.
 */
package com.cydania.souvenirhouse.image.cropper;

/**
 * 裁剪界面的选项
 */
public class CropImageView {

    /**
     * 裁剪框网格线：不显示、触摸时显示、一直显示
     */
    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }

    /**
     * 裁剪框形状：矩形、椭圆
     */
    public enum CropShape {
        RECTANGLE,
        OVAL
    }
}
