/*
 * Loads every game texture once into a shared libGDX AssetManager and serves the textures by file
 * name. initialize queues the fixed file list, blocks until all of it has loaded, then sets the
 * loaded flag. getTexture and dispose both depend on initialize having run first, because the
 * manager is created there. dispose releases the manager together with its textures and clears the
 * flag.
 */
package com.RenveDor.Factories;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;

import java.util.ArrayList;

public class TextureFactory {

	/**
	 * Created in initialize and null until then, so calling getTexture or dispose earlier throws.
	 */
	private static AssetManager manager;
	private static boolean isLoaded;

	public static void initialize(LoadTexturesProgress progress) {
		manager = new AssetManager();

		ArrayList<String> array = initializePng();

		for (String fileName : array) {
			manager.load(fileName, Texture.class);
		}
		
		// blocking 
        while (!manager.update())
        {
        	// update() performs one loading step per call and returns true once the whole queue is
        	// done, so this loop spins on the calling thread; the callback is passed 0 on every
        	// unfinished pass.
        	progress.updateStatus(0);
        }
             
        // Set only after the loop ends, so isLoaded() returning true means every queued texture is
        // ready.
        isLoaded = true;
	}

	public static void dispose() {
		// Cleared before the release, so isLoaded() reports false once the manager's textures are
		// gone.
		isLoaded = false;
		manager.dispose();
	}

	/**
	 * name must be one of the file names queued in initializePng, for example "apple.png";
	 * AssetManager.get throws for any name that was not loaded.
	 */
	public static Texture getTexture(String name) {
		return manager.get(name);
	}

	/**
	 * File names are resolved by the manager's default resolver against the app's internal files.
	 * Each fruit has a plain image, an S image and six numbered Z images, and the list order only
	 * sets the order in which they load.
	 */
	private static ArrayList<String> initializePng() {
		ArrayList<String> array = new ArrayList<String>();

		array.add("egg.png");
		array.add("party.png");
		array.add("question.png");

		// orange
		array.add("orangeS.png");
		array.add("orange.png");
		array.add("orangeZ1.png");
		array.add("orangeZ2.png");
		array.add("orangeZ3.png");
		array.add("orangeZ4.png");
		array.add("orangeZ5.png");
		array.add("orangeZ6.png");

		// apple
		array.add("apple.png");
		array.add("appleS.png");
		array.add("appleZ1.png");
		array.add("appleZ2.png");
		array.add("appleZ3.png");
		array.add("appleZ4.png");
		array.add("appleZ5.png");
		array.add("appleZ6.png");

		// banana
		array.add("banana.png");
		array.add("bananaS.png");
		array.add("bananaZ1.png");
		array.add("bananaZ2.png");
		array.add("bananaZ3.png");
		array.add("bananaZ4.png");
		array.add("bananaZ5.png");
		array.add("bananaZ6.png");

		// lemon
		array.add("lemon.png");
		array.add("lemonS.png");
		array.add("lemonZ1.png");
		array.add("lemonZ2.png");
		array.add("lemonZ3.png");
		array.add("lemonZ4.png");
		array.add("lemonZ5.png");
		array.add("lemonZ6.png");

		// grapes
		array.add("grapes.png");
		array.add("grapesS.png");
		array.add("grapesZ1.png");
		array.add("grapesZ2.png");
		array.add("grapesZ3.png");
		array.add("grapesZ4.png");
		array.add("grapesZ5.png");
		array.add("grapesZ6.png");

		// pear
		array.add("pear.png");
		array.add("pearS.png");
		array.add("pearZ1.png");
		array.add("pearZ2.png");
		array.add("pearZ3.png");
		array.add("pearZ4.png");
		array.add("pearZ5.png");
		array.add("pearZ6.png");

		array.add("background.png");
		array.add("banner.png");
		array.add("continue.png");
		array.add("continue2.png");
		array.add("exit.png");
		array.add("game-over.png");
		array.add("life.png");
		array.add("loading.png");
		array.add("mainbackground.png");
		array.add("MainFruit1.png");
		array.add("MainFruit2.png");
		array.add("MainFruit3.png");
		array.add("MainFruit4.png");
		array.add("MainFruit5.png");
		array.add("MainFruit6.png");
		array.add("MainFruit7.png");
		array.add("MainFruitZ1.png");
		array.add("MainFruitZ2.png");
		array.add("MainFruitZ3.png");
		array.add("MainFruitZ4.png");
		array.add("MainFruitZ5.png");
		array.add("MainFruitZ6.png");
		array.add("MainFruitZ7.png");
		array.add("MainFruitZ8.png");
		array.add("MainFruitZ9.png");
		array.add("MainFruitZ10.png");
		array.add("MainFruitZ11.png");
		array.add("MainFruitZ12.png");
		array.add("MainFruitZ13.png");
		array.add("MainFruits.png");
		array.add("MainZombie.png");
		array.add("modal.png");
		array.add("options.png");
		array.add("options2.png");
		array.add("play.png");
		array.add("play2.png");
		array.add("popup.png");
		array.add("reset.png");
		array.add("reset2.png");
		array.add("square.png");
		array.add("exit.png");
		array.add("exit2.png");
		array.add("about.png");
		array.add("ok.png");
		array.add("ok2.png");
		array.add("btnabout.png");
		array.add("btnabout2.png");

		return array;
	}

	public static boolean isLoaded() {
		return isLoaded;
	}
}
