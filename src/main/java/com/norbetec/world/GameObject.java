package com.norbetec.world;

class GameObject {
    /**
     * Subclasses call this first from their own g_new overrides.
     */
    public GameObject init() {
        return this;
    }
}
