package com.norbetec.world;

class GameObject {
    /**
     * Subclasses call this first from their own init overrides.
     */
    public GameObject init() {
        return this;
    }
}
