/*
 * Stand-in for PictureSelector 1.x: what the picture picker offers (type, single or multiple
 * choice, how many, camera, preview, crop), built with a Builder.
 */
package com.luck.picture.lib.model;

/**
 * The Builder writes straight into its single FunctionOptions, so create() returns that same
 * object and later setter calls still change it. Only select mode, maximum and count display can
 * be read back, and only within this package.
 */
public class FunctionOptions {
    private int type = 1;
    private int selectMode = 1;
    private int maxSelectNum = 9;
    private int cropMode;
    private boolean showCamera = true;
    private boolean enablePreview = true;
    private boolean enableCrop;
    private boolean checkNumMode;

    int getSelectMode() {
        return selectMode;
    }

    int getMaxSelectNum() {
        return maxSelectNum;
    }

    boolean isCheckNumMode() {
        return checkNumMode;
    }

    public static class Builder {
        private final FunctionOptions options = new FunctionOptions();

        public Builder() {
        }

        /** 1 pictures. */
        public Builder setType(int type) {
            options.type = type;
            return this;
        }

        /** 1 several pictures, 2 one picture. */
        public Builder setSelectMode(int selectMode) {
            options.selectMode = selectMode;
            return this;
        }

        public Builder setMaxSelectNum(int maxSelectNum) {
            options.maxSelectNum = maxSelectNum;
            return this;
        }

        public Builder setCropMode(int cropMode) {
            options.cropMode = cropMode;
            return this;
        }

        public Builder setShowCamera(boolean showCamera) {
            options.showCamera = showCamera;
            return this;
        }

        public Builder setEnablePreview(boolean enablePreview) {
            options.enablePreview = enablePreview;
            return this;
        }

        public Builder setEnableCrop(boolean enableCrop) {
            options.enableCrop = enableCrop;
            return this;
        }

        /** Shows how many are picked out of the maximum. */
        public Builder setCheckNumMode(boolean checkNumMode) {
            options.checkNumMode = checkNumMode;
            return this;
        }

        public FunctionOptions create() {
            return options;
        }
    }
}
