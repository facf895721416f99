/*
 * Keeps game objects in insertion order and passes per-frame calls to them in that order.
 * updateAll calls m_OnUpdate on the objects that implement IUpdateable, and renderAll calls
 * m_OnRender on those that implement IRenderable. init must run before add, because init creates
 * the list.
 */
package com.norbetec.world;

class GameObjectContainer {
    bb_list_List5 objectList = null;

    public GameObjectContainer init() {
        this.objectList = new bb_list_List5().g_new();
        return this;
    }

    public void add(GameObject obj) {
        this.objectList.AddLast(obj);
    }

    public void updateAll() {
        bb_list_Enumerator6 enumerator = this.objectList.m_ObjectEnumerator();
        while (enumerator.m_HasNext()) {
            GameObject object = enumerator.m_NextObject();
            if (object instanceof IUpdateable) {
                ((IUpdateable) object).m_OnUpdate();
            }
        }
    }

    public void renderAll() {
        bb_list_Enumerator6 enumerator = this.objectList.m_ObjectEnumerator();
        while (enumerator.m_HasNext()) {
            GameObject object = enumerator.m_NextObject();
            if (object instanceof IRenderable) {
                ((IRenderable) object).m_OnRender();
            }
        }
    }
}
