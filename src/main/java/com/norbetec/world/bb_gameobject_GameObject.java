package com.norbetec.world;

class bb_gameobject_GameObject {
    /**
     * Subclasses call this first from their own g_new overrides.
     */
    public bb_gameobject_GameObject g_new() {
        return this;
    }
}
