/*
 * libGDX action that steps its actor toward a fixed point by a set number of units per axis on
 * every act call. The action ends once the actor sits exactly on that point.
 */
package com.RenveDor.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class ScrollAction extends Action {

	private float posX;
	private float posY;
	private int speed;
	
	public ScrollAction(float posX, float posY, int speed){
		this.posX = posX;
		this.posY = posY;
		this.speed = speed;
	}

	@Override
	public void setTarget(Actor actor) {
		super.setTarget(actor);
	}

	@Override
	public boolean act(float delta) {
		update();
		return isFinish();
	}

	private void update() {
		// Direction
		int speedX;
		// The sign points each axis toward the destination, and both axes use the same speed.
		if(target.getX() > posX)
			speedX = speed * -1;
		else
			speedX = speed;
		
		
		int speedY;
		if(target.getY() > posY)
			speedY = speed * -1;
		else
			speedY = speed;
		
		// Calculation
		float mx = calcMove(posX, target.getX(), speedX);
		float my = calcMove(posY, target.getY(), speedY);

		target.setPosition(target.getX() + mx, target.getY() + my);
	}

	private boolean isFinish() {
		if (posX - target.getX() == 0 && posY - target.getY() == 0)
			return true;

		return false;
	}

	/**
	 * Returns speed, or the exact remaining gap when a full step would overshoot, so the actor
	 * lands precisely on endPos and the exact float check in isFinish can succeed. Example: with
	 * currentPos 8, endPos 10 and speed 4, 12 > 10, so the result is 2.
	 */
	private  float calcMove(float endPos, float currentPos, int speed) {
		float result;

		// we do not needs to move
		if (endPos == currentPos) {
			result = 0;
		}

		else {
			boolean isLess;

			if (speed < 0) {
				if (speed + currentPos < endPos) {
					isLess = true;
				} else {
					isLess = false;
				}
			} else {
				if (speed + currentPos > endPos)
					isLess = true;
				else
					isLess = false;
			}

			if (isLess) {
				result = endPos - currentPos;
			} else {
				result = speed;
			}
		}

		return result;
	}
}
