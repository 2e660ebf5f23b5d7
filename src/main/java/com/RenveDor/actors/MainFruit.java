/*
 * An intro actor that plays one animation once when unpaused and then freezes on its last shown
 * frame. The animation has 27 frames of 0.06 s each: frames 1 to 7, frames 7 back to 1, then
 * thirteen "Z" frames.
 */
package com.RenveDor.actors;

import com.RenveDor.Factories.TextureFactory;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public class MainFruit extends AbstractActor {

    protected Animation<TextureRegion> an;
    protected Animation<TextureRegion> an2;

    private float stateTime = 0;
    private boolean anime = true;

    public MainFruit() {
        initialiceAnimation1();
    }

    private void initialiceAnimation1() {
        Array<TextureRegion> frames = new Array<>();

        for (int i = 1; i <= 7; i++) {
            frames.add(new TextureRegion(TextureFactory.getTexture(String.format("MainFruit%d.png", i))));
        }

        // Frame 7 is added twice in a row, once at each side of this turn, so it stays on screen
        // for 0.12 s.
        for (int i = 7; i >= 1; i--) {
            frames.add(new TextureRegion(TextureFactory.getTexture(String.format("MainFruit%d.png", i))));
        }

        for (int i = 1; i <= 13; i++) {
            frames.add(new TextureRegion(TextureFactory.getTexture(String.format("MainFruitZ%d.png", i))));
        }

        // Total length is 27 × 0.06 = 1.62 s. Before any act runs, the first frame is shown.
        an = new Animation(0.06f, frames);
        region = frames.get(0);
    }

    @Override
    public void act(float delta) {
        if (!isPause) {
            if (anime) {
                stateTime += delta;

                // The finished check comes before getKeyFrame, so looping never happens. Once
                // stateTime reaches 1.62 s, the anime flag stops any further frame updates.
                if (an.isAnimationFinished(stateTime)) anime = false;
                else region = an.getKeyFrame(stateTime, true);
            }

            super.act(delta);
        }
    }

    @Override
    public void dispose() {
        super.dispose();
    }
}
