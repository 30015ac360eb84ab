/* Stand-in for AndEngine (GLES2): a scene of menu items in a centred column; a tap on an item calls
 * the click listener. */
package org.andengine.entity.scene.menu;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

import java.util.ArrayList;

public class MenuScene extends Scene implements IOnAreaTouchListener {
    private final Camera mCamera;
    private final ArrayList<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
    private IOnMenuItemClickListener mOnMenuItemClickListener;

    public MenuScene(final Camera pCamera) {
        mCamera = pCamera;
        setOnAreaTouchListener(this);
    }

    public void addMenuItem(final IMenuItem pMenuItem) {
        mMenuItems.add(pMenuItem);
        attachChild((Text) pMenuItem);
        registerTouchArea(pMenuItem);
    }

    public void setOnMenuItemClickListener(final IOnMenuItemClickListener pListener) {
        mOnMenuItemClickListener = pListener;
    }

    /** Lays the items out in a column centred on the camera. */
    public void buildAnimations() {
        float height = 0;
        for (final IMenuItem item : mMenuItems) {
            height += ((Text) item).getHeight();
        }
        float y = (mCamera.getHeight() - height) / 2;
        for (final IMenuItem item : mMenuItems) {
            final Text text = (Text) item;
            text.setPosition((mCamera.getWidth() - text.getWidth()) / 2, y);
            y += text.getHeight();
        }
    }

    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        // No item selection here: AndEngine's MenuScene calls onSelected on a press and
        // onUnselected after the click listener, and this stub calls neither.
        if (pSceneTouchEvent.isActionUp() && mOnMenuItemClickListener != null) {
            return mOnMenuItemClickListener.onMenuItemClicked(this, (IMenuItem) pTouchArea, pTouchAreaLocalX, pTouchAreaLocalY);
        }
        return true;
    }

    public interface IOnMenuItemClickListener {
        boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
    }
}
