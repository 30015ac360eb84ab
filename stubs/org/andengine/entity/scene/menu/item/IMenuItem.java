/* Stand-in for AndEngine (GLES2): an item of a MenuScene. */
package org.andengine.entity.scene.menu.item;

import org.andengine.entity.scene.ITouchArea;

public interface IMenuItem extends ITouchArea {
    int getID();
}
