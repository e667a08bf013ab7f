// Stand-in for the Weex engine's content measurement of a component.
package com.taobao.weex.layout;

public abstract class ContentBoxMeasurement {
    protected float mMeasureWidth;
    protected float mMeasureHeight;

    public abstract void measureInternal(float width, float height, int widthMeasureMode, int heightMeasureMode);

    public abstract void layoutBefore();

    public abstract void layoutAfter(float width, float height);

    // host
    public void measure(float width, float height, int widthMeasureMode, int heightMeasureMode) {
        mMeasureWidth = width;
        mMeasureHeight = height;
        measureInternal(width, height, widthMeasureMode, heightMeasureMode);
    }

    public float getWidth() {
        return mMeasureWidth;
    }

    public float getHeight() {
        return mMeasureHeight;
    }
}
