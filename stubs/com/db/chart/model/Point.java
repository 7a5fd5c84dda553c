package com.db.chart.model;

/**
 * Replacement for the chart library's point (not served): a labelled value, drawn as a dot, filled
 * or hollow, with its value printed above (showTop) or below it.
 */
public class Point {
    private final String label;
    private final float value;
    private boolean showTop;
    private boolean hollow;
    private float strokeWidth = 2f;

    public Point(String label, float value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public float getValue() {
        return value;
    }

    public boolean isShowTop() {
        return showTop;
    }

    public void setShowTop(boolean showTop) {
        this.showTop = showTop;
    }

    public boolean isHollow() {
        return hollow;
    }

    public void setHollow(boolean hollow) {
        this.hollow = hollow;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }
}
