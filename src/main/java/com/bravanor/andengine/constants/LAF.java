package com.bravanor.andengine.constants;

/**
 * Look-and-feel constants. Sizes are given for a 480-unit-wide design and scaled by init.
 */
public class LAF {
    public enum ButtonStyle { Plain, Highlights }

    public static float[] TEXT_COLOR = {.9f, .9f, .9f};
    public static float[] TEXT_HI_COLOR = {1f, 1f, 1f};
    public static float[] TEXT_REL_COLOR = {1f, 1f, .2f};
    public static float[] MENU_COLOR = {1f, 1f, 1f};
    public static float[] TITLE_COLOR = {1f, 1f, 1f};
    public static float[] COPY_COLOR = {.5f, .5f, .5f};
    public static float[] CHECK_COLOR = {.2f, .8f, .2f};
    public static float[] BAND_COLOR = {.3f, .3f, .3f};
    public static float[] BUTTON_COLOR = {.2f, .2f, .2f};
    public static float[] BUTTON_TEXT_COLOR = {.9f, .9f, .9f};
    public static float[] BUTTON_SEL_COLOR = {.4f, .4f, .4f};
    /** Text colour of a disabled button. */
    public static float[] BUTTON_DIS_COLOR = {.45f, .45f, .45f};
    public static float BAND_ALPHA = .5f;
    public static float BUTTON_ALPHA = 1f;
    public static float BUTTON_SEL_ALPHA = 1f;
    public static ButtonStyle BUTTON_STYLE = ButtonStyle.Plain;

    public static int FONT_GUI_STD_H, FONT_GUI_MENU_H, FONT_GUI_TITLE_H;
    public static float PAD_X, PAD_Y, BUTTON_HEIGHT, BUTTON_TEXT_OFF_Y, BUTTON_LINE_T;

    private static float scale;

    static {
        init(480);
    }

    /**
     * Sets the scale from the screen width and resets the sizes to their scaled defaults.
     */
    public static void init(float screenWidth) {
        scale = screenWidth / 480f;
        FONT_GUI_STD_H = mInt(24);
        FONT_GUI_MENU_H = mInt(40);
        FONT_GUI_TITLE_H = mInt(48);
        PAD_X = mFloat(10);
        PAD_Y = mFloat(10);
        BUTTON_HEIGHT = mFloat(56);
        BUTTON_TEXT_OFF_Y = mFloat(14);
        BUTTON_LINE_T = mFloat(2);
    }

    /** The scale, 1 before init. */
    public static float m() {
        return scale;
    }

    public static float mFloat(float v) {
        return v * scale;
    }

    public static int mInt(int v) {
        return Math.round(v * scale);
    }
}
