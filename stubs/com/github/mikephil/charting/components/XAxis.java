// Stand-in for the MPAndroidChart 2.2 chart library, written for this project; holds only what the app calls.
package com.github.mikephil.charting.components;

/** Horizontal axis; the stand-in always draws its labels along the bottom. */
public class XAxis extends ComponentBase {
    public enum XAxisPosition { BOTTOM }

    private XAxisPosition position = XAxisPosition.BOTTOM;

    public void setPosition(XAxisPosition position) { this.position = position; }
    public XAxisPosition getPosition() { return position; }
}
