/*
 * Starts the game in a 1280 by 720 desktop window titled "Zombie Fruits", handing ZombieGame a
 * null ads controller.
 */
package com.RenveDor.desktop;

import com.RenveDor.ZombieGame;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Zombie Fruits");
        config.setWindowedMode(1280, 720);
        new Lwjgl3Application(new ZombieGame(null), config);
    }
}
