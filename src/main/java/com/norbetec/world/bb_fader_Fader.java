/*
 * Tracks a fade position between 0 and 1. Each call to m_OnUpdate moves it by speed toward 1 while
 * fading out, or toward 0 while fading in, then sets state 1 and stops. g_new starts at position 1
 * and fading in, so with a speed of 0.05 the fade finishes after 20 updates. Subclasses draw the
 * position in m_OnRender.
 */
package com.norbetec.world;

abstract class bb_fader_Fader {
    float speed = 0.0f;
    int fadeState = 0; // 0 = fading out, 1 = stopped, 2 = fading in
    float position = 0.0f;

    public bb_fader_Fader g_new() {
        this.speed = 0.05f;
        this.fadeState = 2;
        this.position = 1.0f;
        return this;
    }

    public void m_FadeIn() {
        this.fadeState = 2;
    }

    public boolean m_IsFading() {
        return this.fadeState != 1;
    }

    public void m_OnUpdate() {
        if (this.fadeState == 0) {
            this.position += this.speed;
            if (this.position >= 1.0f) {
                this.position = 1.0f;
                this.fadeState = 1;
            }
        } else if (this.fadeState == 2) {
            this.position -= this.speed;
            if (this.position <= 0.0f) {
                this.position = 0.0f;
                this.fadeState = 1;
            }
        }
    }

    public abstract void m_OnRender();

    public void m_FadeOut() {
        this.fadeState = 0;
    }
}
