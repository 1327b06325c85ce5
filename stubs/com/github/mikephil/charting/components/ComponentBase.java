// Stand-in for the MPAndroidChart 2.2 chart library, written for this project; holds only what the app calls.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

/** Shared settings of legend and axes: enabled flag, offsets (dp) and typeface. */
public abstract class ComponentBase {
    protected boolean enabled = true;
    protected float xOffset = 5f;
    protected float yOffset = 5f;
    protected Typeface typeface;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }
    public void setXOffset(float xOffset) { this.xOffset = xOffset; }
    public float getXOffset() { return xOffset; }
    public void setYOffset(float yOffset) { this.yOffset = yOffset; }
    public float getYOffset() { return yOffset; }
    public void setTypeface(Typeface typeface) { this.typeface = typeface; }
    public Typeface getTypeface() { return typeface; }
}
