/*
 * A two-texture scene2d button. It shows the second texture while the pointer hovers or presses it
 * and the first texture otherwise. On release it runs its InputButtonEvent callback after a short
 * delay. Its size and origin come from the first texture, and the listener is added in the capture
 * phase, so it sees events before any ordinary listeners on this actor.
 */
package com.RenveDor.actors;

import com.RenveDor.Factories.TextureFactory;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Disposable;

public class Button extends Actor implements Disposable {

    protected TextureRegion region1;
    protected TextureRegion region2;

    protected TextureRegion currentTexture;

    protected InputButtonEvent buttonEvent;

    public Button(String texture1, String texture2, InputButtonEvent inputButtonEvent) {
        Texture tex1 = TextureFactory.getTexture(texture1);
        Texture tex2 = TextureFactory.getTexture(texture2);

        // Each region starts at the texture's top-left corner and covers the whole texture.
        region1 = new TextureRegion(tex1, tex1.getWidth(), tex1.getHeight());
        region2 = new TextureRegion(tex2, tex2.getWidth(), tex2.getHeight());

        // The second texture is drawn stretched to the first texture's size when the two differ.
        setSize(tex1.getWidth(), tex1.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        currentTexture = region1;
        buttonEvent = inputButtonEvent;

        this.addCaptureListener(new InputListener() {
            @Override
            public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
                currentTexture = region2;
            }

            @Override
            public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
                currentTexture = region1;
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                currentTexture = region2;
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The first texture is restored at once and then swapped back to the second one
                // 0.1 s later, just before the callback. The button therefore stays in its second
                // look until the next exit or touch.
                currentTexture = region1;

                //Small delay to see texture2
                addAction(Actions.sequence(
                    Actions.delay(0.1f),
                    Actions.run(new Runnable() {
                        // The callback runs from the actor's action queue, so it fires only while
                        // the stage keeps calling this actor's act.
                        public void run() {
                            currentTexture = region2;
                            buttonEvent.execute();
                        }
                    })
                ));
            }
        });
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color col = getColor();
        // Multiplying by parentAlpha lets a fading parent group fade the button with it.
        batch.setColor(col.r, col.g, col.b, col.a * parentAlpha);
        batch.draw(currentTexture, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }

    /**
     * Does not release the textures it got from TextureFactory.
     */
    @Override
    public void dispose() {

    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

}
