/*
 * A lives indicator that starts with 4 lives and never goes below zero. It is drawn with opacity
 * in proportion to the lives left.
 */
package com.RenveDor.actors;

import com.RenveDor.Factories.TextureFactory;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Live extends AbstractActor {

    private int life = 4;

    public Live() {
        initialize("life.png");
    }

    protected void initialize(String sTexture) {
        Texture tex = TextureFactory.getTexture(sTexture);
        region = new TextureRegion(tex, tex.getWidth(), tex.getHeight());

        setSize(tex.getWidth(), tex.getHeight());
        setOrigin(getWidth() / 2f, getHeight() / 2f);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color col = getColor();
        // For example, 3 lives gives alpha 0.75 and 0 lives draws it fully transparent.
        batch.setColor(col.r, col.g, col.b, col.a * parentAlpha * getAlpha());
        batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }

    public boolean isAlive() {
        return life > 0;
    }

    public void loseLife() {
        if (life > 0) life--;
    }

    /**
     * Also clears the pause flag inherited from AbstractActor.
     */
    public void reset() {
        isPause = false;
        life = 4;
    }

    private float getAlpha() {
        return life / 4f;
    }
}
