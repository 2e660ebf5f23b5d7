/*
 * A concrete fruit that builds its two animations from the base name FruitTexture gives its type.
 * The unselected animation is 12 copies of the plain texture, so it shows as a still image. The
 * selected animation plays Z1 to Z6 and then Z6 to Z1. Size and centred origin come from the first
 * frame.
 */
package com.RenveDor.actors;

import com.RenveDor.Factories.FruitTexture;
import com.RenveDor.Factories.TextureFactory;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public class NormalFruit extends AbstractFruit {
    public NormalFruit(int fruitType) {
        super(fruitType);
    }

    @Override
    public void initialize() {
        final String text = FruitTexture.getFruitTexture(fruitType);
        final Array<TextureRegion> frames = new Array<>();
        final Array<TextureRegion> framesZ = new Array<>();

        for (int i = 1; i <= 6; i++) {
            frames.add(new TextureRegion(TextureFactory.getTexture(String.format("%s.png", text))));
            framesZ.add(new TextureRegion(TextureFactory.getTexture(String.format("%sZ%d.png", text, i))));
        }

        // The reverse pass makes the selected animation go back and forth, and it repeats Z6 and
        // Z1 at the turns. At 0.1 s per frame, one 12-frame cycle lasts 1.2 s before
        // AbstractFruit.act loops it.
        for (int i = 6; i >= 1; i--) {
            frames.add(new TextureRegion(TextureFactory.getTexture(String.format("%s.png", text))));
            framesZ.add(new TextureRegion(TextureFactory.getTexture(String.format("%sZ%d.png", text, i))));
        }

        TextureRegion firstFrame = frames.get(0);
        region = firstFrame;

        setSize(firstFrame.getRegionWidth(), firstFrame.getRegionHeight());
        setOrigin(getWidth() / 2f, getHeight() / 2f);

        an = new Animation(0.1f, frames);
        anZ = new Animation(0.1f, framesZ);
    }
}
