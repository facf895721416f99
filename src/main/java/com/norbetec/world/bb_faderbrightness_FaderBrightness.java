/*
 * Draws the fade as a black rectangle the size of the screen, using the fader position as its
 * alpha, so a position of 1 hides the scene and 0 shows it. The current alpha and color are read
 * first and restored after drawing. Scale and rotation are set to 1 and 0 before the rectangle is
 * drawn.
 */
package com.norbetec.world;

class bb_faderbrightness_FaderBrightness extends bb_fader_Fader {
    @Override
    public bb_faderbrightness_FaderBrightness g_new() {
        super.g_new();
        return this;
    }

    @Override
    public void m_OnRender() {
        float alpha = bb_graphics.bb_graphics_GetAlpha();
        float[] color = bb_graphics.bb_graphics_GetColor();
        bb_graphics.bb_graphics_Scale(1.0f, 1.0f);
        bb_graphics.bb_graphics_SetAlpha(this.position);
        bb_graphics.bb_graphics_SetColor(0.0f, 0.0f, 0.0f);
        bb_graphics.bb_graphics_Rotate(0.0f);
        bb_graphics.bb_graphics_DrawRect(0.0f, 0.0f, bb_application_Application.g_GetInstance().f_width, bb_application_Application.g_GetInstance().f_height);
        bb_graphics.bb_graphics_SetColor(color[0], color[1], color[2]);
        bb_graphics.bb_graphics_SetAlpha(alpha);
    }
}
