package com.baijiayun.playback.bean.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A whiteboard shape; coordinates are fractions of the page size. */
public class LPShapeModel {
    public String id;
    public String number;
    /** point, line, arrow, rectangle, oval, doodle, text */
    public String type;
    public List<Point> points;
    @SerializedName("line_width")
    public float lineWidth = 2;
    @SerializedName("line_color")
    public String lineColor;
    public String text;
    @SerializedName("font_size")
    public float fontSize = 24;

    public static class Point {
        public float x;
        public float y;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LPShapeModel && id != null && id.equals(((LPShapeModel) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
