/*
 * Interpolates linearly from f_p1 to f_p2 over f_steps calls to m_Update and keeps the current
 * value in f_val. With zero steps it gives f_p2 at once.
 */
package com.norbetec.world;

class Tween {
	float f_stp = 0.0f;
	float f_p1 = 0.0f;
	float f_steps = 100.0f;
	float f_p2 = 0.0f;
	float f_val = 0.0f;

	// Linear interpolation from p1 to p2, one step per call
	public int m_Update() {
		if (f_steps == 0.0f) {
			f_val = f_p2;
		} else {
			f_val = f_stp / f_steps;
			f_val = f_p2 * f_val + f_p1 * (1.0f - f_val);
			f_stp += 1.0f;
			// Clamping holds f_stp at f_steps, so further calls keep returning f_p2.
			if (f_stp > f_steps) {
				f_stp = f_steps;
			}
		}
		return 0;
	}

	public int m_Init() {
		f_stp = 0.0f;
		f_p1 = 0.0f;
		f_p2 = f_steps;
		m_Update();
		return 0;
	}

	public Tween g_new() {
		m_Init();
		return this;
	}

	public boolean m_IsFinished() {
		return f_stp >= f_steps;
	}
}
