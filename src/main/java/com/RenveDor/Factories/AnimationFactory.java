/*
 * Picks one of five level animations at random, each with equal chance, and builds it for the
 * given scene, callback and level. Callers receive it only through the LevelAnimation type, so the
 * concrete kind stays hidden from them.
 */
package com.RenveDor.Factories;

import com.RenveDor.animations.AbstractLevelAnimation;
import com.RenveDor.animations.AnimationCallback;
import com.RenveDor.animations.HModScrollAnimation;
import com.RenveDor.animations.HScrollAnimation;
import com.RenveDor.animations.LevelAnimation;
import com.RenveDor.animations.StaticAnimation;
import com.RenveDor.animations.VModScrollAnimation;
import com.RenveDor.animations.VScrollAnimation;
import com.RenveDor.screens.GameScene;

import java.util.Random;

public class AnimationFactory {
	
	/**
	 * Shortcut that always uses level 1.
	 */
	public static LevelAnimation createAnimation(GameScene gameScene, AnimationCallback callback){
		return createAnimation(gameScene, 1, callback);
	}
	
	public static LevelAnimation createAnimation(GameScene gameScene, int level, AnimationCallback callback){
		
		// nextInt(5) yields 0 to 4, and a fresh Random is made on each call. Key 4 falls to the
		// default branch, so every key produces an animation.
		int key = new Random().nextInt(5);
		
		AbstractLevelAnimation animation;
		
		switch (key) {
		case 0:
			animation = new StaticAnimation(gameScene, callback, level);
			break;
		case 1:
			animation = new VScrollAnimation(gameScene, callback, level);
			break;
		case 2:
			animation = new HScrollAnimation(gameScene, callback, level);
			break;
		case 3:
			animation = new HModScrollAnimation(gameScene, callback, level);
			break;
		default:
			animation = new VModScrollAnimation(gameScene, callback, level);
			break;
		}

		return animation;
	}
}
