package com.RenveDor.screens;

import com.RenveDor.actors.AbstractFruit;
import com.RenveDor.actors.Live;
import com.RenveDor.drawing.Rectangle;
import com.RenveDor.drawing.Table;
import com.RenveDor.observers.FruitSelectObservable;
import com.RenveDor.observers.FruitSelectObserver;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.util.ArrayList;

/**
 * Three hearts drawn right to left. It listens to fruit selections and takes a life on each failed
 * one.
 */
public class LiveSection extends AbstractScreenSection implements FruitSelectObservable
{
	private Live current;
	private int lives;
	private ArrayList<Live> lifeCollection = new ArrayList<Live>();
	private final Rectangle section;
	
	
	public LiveSection(final Rectangle section, final Table layout) {
		super(layout);
		this.section = section;
	}

    @Override
    public void dispose() 
    {
    	for (Live lv : lifeCollection) {
    		lv.dispose();
		}
    	lifeCollection.clear();
    }

    @Override
    protected void initialize(Table layout) 
    {

	   // w1 is a third of the section width. wz is the section's right edge.
	   int w1 = section.getSize().getWidth() / 3;
	   int wz = section.getPoint().getPosX() + section.getSize().getWidth();
	   //coloca las 3 vidas
       for (int i = 0; i<=2; i++)
       {
    	   Rectangle rc = getLiveRectangle(i, section, w1, wz);
   		//crea los 3 corazones
   		Live lv = new Live();
   		lv.setSize(rc.getSize().getWidth(), rc.getSize().getHeight());
   		lv.setPosition(rc.getPoint().getPosX(), rc.getPoint().getPosY());
		lifeCollection.add(lv);
       }
       // The counter starts at the last index, 2, and current is the leftmost heart.
       lives = lifeCollection.size() -1;
       current = lifeCollection.get(lives);
       // Registered to receive the result of every fruit selection.
       FruitSelectObserver.getInstance().register(this);
    }

    @Override
    public void render(Stage stage)
    {
    	for (Live lv : lifeCollection) {
    	 	stage.addActor(lv);
    	 	lv.setZIndex(1000);
		}
    }

    public void reorder() {
        for (Live lv : lifeCollection) {
            lv.setZIndex(1000);
        }
    }

    private Rectangle getLiveRectangle(int live, Rectangle lifeSection, int widthLive, int wz)
    {
    	// el ancho de cada vida no supera el alto de la seccion.
    	if(widthLive  > lifeSection.getSize().getHeight())
    	{
    		widthLive  = lifeSection.getSize().getHeight();
    	}

    	// Hearts are squares capped at the section height, laid out from the right edge. Example:
    	// x 600, width 300, height 60 gives side 60 and hearts at 840, 780 and 720.
    	int p = wz - ((live + 1)* widthLive);

    	return new Rectangle(p, lifeSection.getPoint().getPosY(), widthLive, widthLive);
    }
    
    public void reset()
    {
    	for (Live lv : lifeCollection) {
    		lv.reset();
    		lv.setZIndex(1000);
		}
        lives = lifeCollection.size() -1;
        current = lifeCollection.get(lives);
    }
    
	@Override
	public void notify(AbstractFruit fruit, boolean success) {
		// una seleccion fallida resta vida.
		if(!success)
		{
			//si la vida en curso sigue viva, la pierde;
			//si no, se pasa a la vida siguiente, que la pierde.
			if(current.isAlive())
			{
				current.loseLife();
			}
			else {
				if(lives > 0)
				{
		           current = lifeCollection.get(--lives);
		           current.loseLife();
				}
			}
		}
	}
	
	public boolean hasLives(){
		// True while the current heart is alive or a heart is left below it.
		return current.isAlive() || (lives > 0); 
	}
}
