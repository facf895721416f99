/*
 * Sentinel head whose successor and predecessor point to itself, marking an empty ring.
 */
package com.norbetec.world;

class bb_list_HeadNode extends bb_list_Node {
    public bb_list_HeadNode init() {
        super.initEmpty();
        _succ=(this);
        _pred=(this);
        return this;
    }

}
