package com.RenveDor.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;

/**
 * Actor that draws its current region and can be paused; subclasses set region and check isPause
 * in act().
 */
public abstract class AbstractActor extends Actor implements Disposable {
    protected TextureRegion region;
    protected boolean isPause = false;

    public void setPause(boolean pause) {
        isPause = pause;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color col = getColor();
        batch.setColor(col.r, col.g, col.b, col.a * parentAlpha);
        batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }

    @Override
    public void dispose() {
    }
}
