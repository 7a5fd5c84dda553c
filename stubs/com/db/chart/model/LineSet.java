package com.db.chart.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for the chart library's line set (not served): the points of one line and how the
 * line, its dots and the area under it are painted.
 */
public class LineSet {
    private final List<Point> points = new ArrayList<>();
    private int color;
    private int fillColor;
    private int[] gradientColors;
    private float[] gradientPositions;
    private int innerChartBottomExtend;
    private int dotsColor;
    private boolean smooth;
    private float dotsRadius;
    private float thickness = 1f;

    public void addPoint(Point point) {
        points.add(point);
    }

    public List<Point> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public LineSet setColor(int color) {
        this.color = color;
        return this;
    }

    public int getFillColor() {
        return fillColor;
    }

    /** Fills the area under the line with a color (0: none). */
    public LineSet setFill(int color) {
        this.fillColor = color;
        return this;
    }

    public int[] getGradientColors() {
        return gradientColors;
    }

    public float[] getGradientPositions() {
        return gradientPositions;
    }

    /** Fills the area under the line with a vertical gradient. */
    public LineSet setGradientFill(int[] colors, float[] positions) {
        this.gradientColors = colors;
        this.gradientPositions = positions;
        return this;
    }

    public int getInnerChartBottomExtend() {
        return innerChartBottomExtend;
    }

    /** Room in dp kept below the lowest point, for the labels under the dots. */
    public LineSet setInnerChartBottomExtend(int dp) {
        this.innerChartBottomExtend = dp;
        return this;
    }

    public int getDotsColor() {
        return dotsColor;
    }

    public LineSet setDotsColor(int color) {
        this.dotsColor = color;
        return this;
    }

    public boolean isSmooth() {
        return smooth;
    }

    public LineSet setSmooth(boolean smooth) {
        this.smooth = smooth;
        return this;
    }

    public float getDotsRadius() {
        return dotsRadius;
    }

    public LineSet setDotsRadius(float radius) {
        this.dotsRadius = radius;
        return this;
    }

    public float getThickness() {
        return thickness;
    }

    /** The line's width in dp. */
    public LineSet setThickness(float thickness) {
        this.thickness = thickness;
        return this;
    }
}
