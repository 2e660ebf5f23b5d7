/*
 * Builds the game over overlay: a full-screen backdrop image and a game over image placed in a
 * region of the layout. initialize() must run before render or remove, which use the images it
 * creates. render stacks both over the rest of the stage and sets isShow, and remove takes them
 * off and clears it. Touching the game over image calls the owner's exit().
 */
package com.RenveDor.screens;

import com.RenveDor.Factories.TextureFactory;
import com.RenveDor.drawing.Point;
import com.RenveDor.drawing.Rectangle;
import com.RenveDor.drawing.Size;
import com.RenveDor.drawing.Table;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class GameOverSection extends AbstractScreenSection
{
    private Image background;
    private Image gameOver;
    private boolean isShow = false;
    private GamePlayScreen owner;

    public GameOverSection(final GamePlayScreen owner, final Table layout)
    {
        super(layout);
        this.owner = owner;
    }

    @Override
    public void render(final Stage stage)
    {
        stage.addActor(background);
        // 1002 and 1003 put the backdrop and the image above the actors raised to 1000 in the
        // other sections, image on top.
        background.setZIndex(1002);
        stage.addActor(gameOver);
        gameOver.setZIndex(1003);
        isShow = true;
    }

    public void remove()
    {
        gameOver.remove();
        background.remove();
        isShow = false;
    }
    
    @Override
    public void dispose()
    {
        // Only the owner reference is dropped; the images are left as they are.
        owner = null;
    }
    
    public boolean isShow()
    {
        return isShow;
    }

	@Override
	protected void initialize(Table layout) {
		// The image covers 12 by 8 cells of the layout starting at cell (4, 2).
		Size sz1 = layout.calculateSize(12, 8);
		Point pt1 = layout.calculatePosition(4, 2);
		final Rectangle section = new Rectangle(pt1, sz1);

		background = new Image(TextureFactory.getTexture("modal.png"));
        gameOver = new Image(TextureFactory.getTexture("game-over.png"));
        // background
        background.setPosition(0, 0);
        final Size sc = layout.getLayout().getSize();
        background.setSize(sc.getWidth(), sc.getHeight());
        gameOver.setPosition(section.getPoint().getPosX(), section.getPoint().getPosY());
        gameOver.setSize(section.getSize().getWidth(), section.getSize().getHeight());
        gameOver.addCaptureListener(new InputListener(){
        	@Override
        	public boolean touchDown(InputEvent event, float x, float y,
        			int pointer, int button) {
        		// exit() hands control to the game's game over flow; returning true marks the
        		// touch as handled.
        		owner.exit();
        		return true;
        	}
        });
	}
}
