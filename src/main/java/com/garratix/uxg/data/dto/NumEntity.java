/*
 * A chip's text is fixed at construction, while its color and background ids are swapped as it is
 * selected or cleared.
 */
package com.garratix.uxg.data.dto;

import com.garratix.uxg.R;

/**
 * A number chip of the week/day grid. color and background are resource ids; a new chip has the
 * unselected look.
 */
public class NumEntity {

    private String num;

    /**
     * Holds a resource id, not a color value, so it must be resolved through the Resources before
     * use.
     */
    private int color = R.color.color_d1d2d4;

    private int background = R.drawable.shape_oval_f4f4f4;

    public NumEntity(String num) {
        this.num = num;
    }

    public String getNum() {
        return num;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }
}
