/*
 * Builds a modal egg popup: a full-screen backdrop image and an egg image placed in a region of
 * the layout. initialize() must run first, as render and remove use the images it creates. render
 * stacks both over the stage and sets isShow, remove takes them off and clears it. Touching the
 * egg image removes the popup and asks the owning play screen to resume.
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

public class EggSection  extends AbstractScreenSection 
{
    private Image background;
    private Image popup;
    private boolean isShow = false;
    private GamePlayScreen owner;
    
	public EggSection(final GamePlayScreen owner,final Table layout) {
		super(layout);
		this.owner = owner;
	}

	@Override
	public void render(Stage stage) {
        stage.addActor(background);
        // 1002 and 1003 lift the backdrop and the egg above the actors set to 1000 in the other
        // sections, with the egg on top.
        background.setZIndex(1002);
        stage.addActor(popup);
        popup.setZIndex(1003);
        isShow = true;
	}
	
	public void remove()
	{
        popup.remove();
        background.remove();
        isShow = false;		
	}
    
	@Override
	public void dispose() {

	}

	public boolean isShow()
	{
		return isShow;
	}

	@Override
	protected void initialize(Table layout) {
		// The egg covers 18 by 8 cells of the layout starting at cell (1, 1).
		Size sz1 = layout.calculateSize(18, 8);
		Point pt1 = layout.calculatePosition(1, 1);
		final Rectangle section = new Rectangle(pt1, sz1);
		
		background = new Image(TextureFactory.getTexture("modal.png"));
		popup = new Image(TextureFactory.getTexture("egg.png"));
        // background
        background.setPosition(0, 0);
        // The backdrop spans the whole layout size, not just the popup region.
        final Size sc = layout.getLayout().getSize();
        background.setSize(sc.getWidth(), sc.getHeight());
        popup.setPosition(section.getPoint().getPosX(), section.getPoint().getPosY());
        popup.setSize(section.getSize().getWidth(), section.getSize().getHeight());
        popup.addCaptureListener(new InputListener(){
        	@Override
        	public boolean touchDown(InputEvent event, float x, float y,
        			int pointer, int button) {
        		// The popup is hidden first; owner.resume() then unpauses only when the top
        		// section's options are not shown.
        		remove();
        		owner.resume();
        		return true;
        	}
        });
        
	}

}
