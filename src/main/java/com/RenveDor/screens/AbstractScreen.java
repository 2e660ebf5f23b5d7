package com.RenveDor.screens;

import com.RenveDor.ZombieGame;
import com.badlogic.gdx.Screen;

/**
 * Screen of the game; subclasses build their stage in show() and free it in dispose().
 */
public abstract class AbstractScreen implements Screen {
    protected final ZombieGame game;

    public AbstractScreen(ZombieGame game) {
        this.game = game;
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }
}
