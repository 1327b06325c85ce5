// Stand-in for the MPAndroidChart 2.2 chart library, written for this project; holds only what the app calls.
package com.github.mikephil.charting.components;

/** Chart legend: one swatch plus label per data set. */
public class Legend extends ComponentBase {
    public enum LegendPosition { LEFT_OF_CHART_INSIDE }
    public enum LegendForm { LINE }

    private LegendPosition position = LegendPosition.LEFT_OF_CHART_INSIDE;
    private LegendForm form = LegendForm.LINE;

    public void setPosition(LegendPosition position) { this.position = position; }
    public LegendPosition getPosition() { return position; }
    public void setForm(LegendForm form) { this.form = form; }
    public LegendForm getForm() { return form; }
}
