/*
 * Shows a fixed about page with a full-screen background, an about image and an ok button that
 * returns to the main game, all placed with the game's table layout. show() builds a new Stage
 * with a w by h FitViewport and routes input to it. render() then clears to grey and acts and
 * draws that stage each frame, resize() refits its viewport and dispose() releases it.
 */
package com.RenveDor.screens;

import com.RenveDor.Factories.TextureFactory;
import com.RenveDor.ZombieGame;
import com.RenveDor.actors.Button;
import com.RenveDor.actors.InputButtonEvent;
import com.RenveDor.drawing.Point;
import com.RenveDor.drawing.Size;
import com.RenveDor.drawing.Table;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.FitViewport;

public class AboutScreen extends AbstractScreen
{


	private Stage stage;
	private Table table;

	public AboutScreen(final ZombieGame game) {
        super(game);
    }

	@Override
	public void show() {
		initialize();
	}
	
	private void initialize() {
		int h = game.getHeight();
		int w = game.getWidth();
		table = game.createTableLayout();
		// The world stays w by h units whatever the window size, so every size and position
		// computed below is in those units.
		stage = new Stage(new FitViewport( w, h ));
		// Without this the ok button would receive no touches.
		Gdx.input.setInputProcessor(stage);
		initializeScreen(w,h);
	}
	
	private void initializeScreen(int w, int h)
	{
		Image im = new Image(TextureFactory.getTexture("background.png"));
		Image im2 = new Image(TextureFactory.getTexture("about.png"));		
		im.setPosition(0, 0);

		im.setSize(w,h);
		
		Size sz = table.calculateSize(14, 3);
		// The about image covers 14 by 3 table cells, starting at column 3 and at row index
		// getRows() - 4.
		Point pt = table.calculatePosition(3, table.getRows() - 4);
		
		im2.setSize(sz.getWidth(), sz.getHeight());
		im2.setPosition(pt.getPosX(), pt.getPosY());
		
		Button ex = new Button("ok.png", "ok2.png", new InputButtonEvent() {
			@Override
			public void execute() {
				game.mainGame();
			}
		});
		
		Size sz1 = table.calculateSize(5, 2);
		Point pt1 = table.calculatePosition(2, 1);
		// Only the row comes from the table; x centres the button on the screen, e.g. w = 800 and
		// a button width of 200 give 400 - 100 = 300.
		int pt3X = (w/2) - (sz1.getWidth()/2);
		ex.setSize(sz1.getWidth(), sz1.getHeight());
		ex.setPosition(pt3X, pt1.getPosY());
		
		// Actors are drawn in the order they are added, so the background goes first and the other
		// two draw over it.
		stage.addActor(im);
		stage.addActor(im2);
		stage.addActor(ex);
		
		
	}
	
	   /**
     * Metodo que se llama cuando se cambia de tamaño de la ventana.
     * @param width
     * @param height
     */
    @Override
    public void resize(int width, int height)
    {
       // resize can be called before show() has created the stage.
       if (null != stage)
       {
    	   stage.getViewport().update(width, height, true);
       }
       super.resize(width, height);
    }

    /**
     * Metodo que se llama en cada fotograma.
     */
    @Override
    public void render(float delta)
    {
        Gdx.gl.glClearColor(0.5f, 0.5f, 0.5f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.act();
        stage.draw();
        
    }
    
	@Override
	public void hide() 
	{
		
	}
    /**
     * Metodo que se llama cuando se libera la memoria.
     */
    @Override
    public void dispose()
    {
    	stage.dispose();
    }


	
	
	
}
