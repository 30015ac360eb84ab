/* Stand-in for AndEngine (GLES2): the entity interface, as far as the game and the modifiers use it. */
package org.andengine.entity;

import org.andengine.entity.modifier.IEntityModifier;

public interface IEntity {
    float getX();
    float getY();
    void setPosition(float pX, float pY);
    void setScale(float pScale);
    void setColor(float pRed, float pGreen, float pBlue);
    void setAlpha(float pAlpha);
    boolean hasParent();
    IEntity getParent();
    void setParent(IEntity pParent);
    void attachChild(IEntity pEntity);
    boolean detachChild(IEntity pEntity);
    void onUpdate(float pSecondsElapsed);
    void registerEntityModifier(IEntityModifier pEntityModifier);
    float[] convertLocalToSceneCoordinates(float pX, float pY);
}
