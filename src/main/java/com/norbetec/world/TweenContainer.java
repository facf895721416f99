/*
 * Keeps a queue of x/y tween pairs for each sprite. m_MoveTo appends a pair that starts where the
 * last queued pair ends, or at the sprite's current position truncated to int. m_Update, called
 * once per tick, advances only the first pair of each sprite and writes its values into f_x and
 * f_y.
 */
package com.norbetec.world;

class TweenContainer {
	SpriteTweenMap f_tweens = null;

	public TweenContainer g_new() {
		f_tweens = new SpriteTweenMap().g_new();
		return this;
	}

	public int m_MoveTo(Sprite sprite, float x, float y, float steps, float stp) {
		Tween[] pair = {new Tween().g_new(), new Tween().g_new()};
		bb_list_List2 list = f_tweens.m_Get(sprite);
		int lastX = (int) sprite.f_x;
		int lastY = (int) sprite.f_y;
		// Queued moves start where the previous one ends
		if (list != null && !list.m_IsEmpty()) {
			Tween[] lastTween = list.m_Last();
			if (lastTween[0] != null) {
				lastX = (int) lastTween[0].f_p2;
			}
			if (lastTween[1] != null) {
				lastY = (int) lastTween[1].f_p2;
			}
		}
		pair[0].f_p1 = lastX;
		pair[0].f_p2 = x;
		pair[0].f_steps = steps;
		// Setting stp equal to steps makes the first update land on the target and drop the pair
		// in that same call.
		pair[0].f_stp = stp;
		pair[1].f_p1 = lastY;
		pair[1].f_p2 = y;
		pair[1].f_steps = steps;
		pair[1].f_stp = stp;

		if (f_tweens.m_Get(sprite) == null) {
			f_tweens.m_Set(sprite, new bb_list_List2().g_new());
		}
		f_tweens.m_Get(sprite).AddLast(pair);
		return 0;
	}

	public void m_Update() {
		bb_map_NodeEnumerator enumerator = f_tweens.m_ObjectEnumerator();
		while (enumerator.m_HasNext()) {
			bb_map_Node2 node = enumerator.m_NextObject();
			boolean spriteFinished = true;
			if (!node.m_Value().m_IsEmpty()) {
				Tween[] imageTweens = node.m_Value().m_First();
				for (int i = 0; i <= bb_std_lang.arrayLength(imageTweens) - 1; i++) {
					// Finished is checked before updating, so a pair stays for one more call, and
					// that call writes f_p2 exactly. With steps 2 and stp 0, successive calls give
					// p1, then the midpoint, then p2, and the pair is removed on the third call.
					if (!imageTweens[i].m_IsFinished()) {
						spriteFinished = false;
					}
					imageTweens[i].m_Update();
					switch (i) {
						case 0:
							node.m_Key().f_x = imageTweens[i].f_val;
							break;
						case 1:
							node.m_Key().f_y = imageTweens[i].f_val;
							break;
					}
				}
				if (spriteFinished) {
					node.m_Value().m_RemoveFirst();
				}
			}
		}
	}
}
