/*
 * Stand-in for AndEngine's IEntity (this project has no OpenGL and draws nothing): the members
 * that the game and the other stand-ins reach through this type.
 */

package org.andengine.entity;

public interface IEntity {
	float getX();
	float getY();
	float getWidth();
	float getHeight();
	void setPosition(float pX, float pY);
	void setRotation(float pRotation);
	void setAlpha(float pAlpha);
	void setScale(float pScale);
	float[] getSceneCenterCoordinates();
}
