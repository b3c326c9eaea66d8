/*
 * Collects crop options in a chainable builder: each setter stores its value and returns the same
 * builder, so calls can be strung together. ImagePicker.Callback.cropConfig receives this builder
 * type.
 */
package com.cydania.souvenirhouse.image.cropper;

/**
 * 图片裁剪
 */
public class CropImage {

    /**
     * 裁剪参数
     */
    public static class ActivityBuilder {
        private boolean multiTouchEnabled;
        /**
         * Defaults are grid lines on touch, a rectangular shape and a 1:1 ratio. Multi-touch stays
         * off and the requested size stays 0 until they are set.
         */
        private CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
        private CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
        private int requestedWidth;
        private int requestedHeight;
        private int aspectRatioX = 1;
        private int aspectRatioY = 1;

        /**
         * 是否允许多点触控缩放裁剪框
         */
        public ActivityBuilder setMultiTouchEnabled(boolean multiTouchEnabled) {
            this.multiTouchEnabled = multiTouchEnabled;
            return this;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            this.guidelines = guidelines;
            return this;
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
            this.cropShape = cropShape;
            return this;
        }

        /**
         * 裁剪结果的宽高（px）
         */
        public ActivityBuilder setRequestedSize(int requestedWidth, int requestedHeight) {
            // Stored as given with no range check, so zero or negative sizes are kept.
            this.requestedWidth = requestedWidth;
            this.requestedHeight = requestedHeight;
            return this;
        }

        /**
         * 裁剪框宽高比
         */
        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            // The pair is stored unreduced, so 4:3 and 8:6 stay different values, and nothing
            // guards against zero.
            this.aspectRatioX = aspectRatioX;
            this.aspectRatioY = aspectRatioY;
            return this;
        }
    }
}
