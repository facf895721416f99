package com.norbetec.world;

/**
 * Maps each sprite to its list of queued tween pairs.
 */
class SpriteTweenMap extends bb_map_Map2 {
	@Override
	public SpriteTweenMap g_new() {
		super.g_new();
		return this;
	}

	// Only identity matters: any two different sprites compare as unequal
	@Override
	public int m_Compare(Sprite lhs, Sprite rhs) {
		return lhs == rhs ? 0 : -1;
	}
}
