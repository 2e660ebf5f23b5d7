/*
 * Holds the play board, a 10 by 5 grid of random fruits inside a region of the screen layout.
 * initialize() sizes the grid and the fruit. create() replaces every fruit with a new random one
 * and tells SceneObserver which fruit types are on the board, and render adds them to the stage. A
 * touch asks FruitSelectObserver about the fruit: on true it leaves the board and its type count
 * drops, otherwise it blinks. isAlive turns false once no fruit is left.
 */
package com.RenveDor.screens;

import com.RenveDor.Constants;
import com.RenveDor.Factories.FruitsFactory;
import com.RenveDor.actors.AbstractFruit;
import com.RenveDor.animations.LevelAnimation;
import com.RenveDor.drawing.Point;
import com.RenveDor.drawing.Rectangle;
import com.RenveDor.drawing.Size;
import com.RenveDor.drawing.Table;
import com.RenveDor.observers.FruitRemoveObserver;
import com.RenveDor.observers.FruitSelectObserver;
import com.RenveDor.observers.SceneObserver;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class GameScene extends AbstractScreenSection
{
	private int fruitSize;
    private Rectangle region;
    private Table table;
    private LevelAnimation levelAnimation;
    private int margin;
    private int marginY;
    /**
     * Every fruit currently on the board; touches remove matched fruits from it.
     */
    private final ArrayList<AbstractFruit> fruits = new ArrayList<AbstractFruit>();
    /**
     * Fruit type to the number of that type on the board; entries that reach 0 are kept, so
     * getFruitsTypesInScene skips them.
     */
    private final Map<Integer, Integer> fruitsTypesInScene = new HashMap<Integer,Integer>();
	
	public GameScene(final Table layout) {
		super(layout);
	}
	

	  @Override
	  protected void initialize(final Table layout) {
	        final Size sz = layout.calculateSize(Constants.TABLECOLUMNS, 10);
	        final Point pt = layout.calculatePosition(0,0);

	        region = new Rectangle(pt, sz);
	        // region de juego
	        table = new Table(region, 10, 5);

	        // calculamos el tamaño de la fruta.        
	        final Size sc = table.calculateSize(1, 1);
	        // margin is 15% of the cell height and is added to x, marginY centres the fruit in the
	        // cell width and is added to y; a 100 by 120 cell gives margin 15, fruitSize 70 and
	        // marginY (120 - 70) / 2 = 25.
	        margin = (sc.getHeight() * 15)/100;
	        fruitSize = sc.getHeight() - (margin*2);
	        marginY = (sc.getWidth() - fruitSize)/2;
	  }
	  
	  public Rectangle getRegion()
	  {
		  return region;
	  }
	  
	
	public void create()
	{
		// Clearing first takes the old fruits off the stage and restarts the type counts at zero.
		clean();
		onbuildScene();
		// notifica a los demas subescenarios quienes estan en juego.
		SceneObserver.getInstance().notify(getFruitsTypesInScene());
	}
		
	
	public void setAnimation(LevelAnimation animation)
	{
		// The previous animation is disposed before the new one replaces it; the new one is
		// started at once.
		if(levelAnimation != null){
			levelAnimation.dispose();
		}
		levelAnimation = animation;
		animation.Execute();
	}
	
    private void onbuildScene() 
    {
    	// Se crea un grilla a partir de la region del escenario.
    	// region de juego
        for (int x = 0; x <= table.getColumns() - 1; x++) {
            for (int y = 0; y <= table.getRows() - 1; y++) {
                buildFruit(x, y);
            }
        }
    }
	
    public Collection<AbstractFruit> getFruits()
    {
    	return fruits;
    }

	
	private void buildFruit(int x, int y)
	{
        final AbstractFruit fruit = FruitsFactory.createRandomFruit();
        fruit.addCaptureListener(new InputListener()
        {
        	@Override
        	public boolean touchDown(InputEvent event, float x, float y,
        			int pointer, int button) {
        		//registra la fruta.
        		if(FruitSelectObserver.getInstance().notify(fruit))
        		{
        			unregister(fruit);
        		}
        		else {
        			SequenceAction sa2 = new SequenceAction();
        	        sa2.addAction(Actions.alpha(0.5f, 0.1f));
        	        sa2.addAction(Actions.alpha(1.0f, 0.1f));
        			fruit.addAction(sa2);
        		}
        		// Returning true handles the touch on a miss as well.
        		return true;
        	}
        });
        fruit.setColumn(x);
        fruit.setRow(y);
        // calculamos la posicion de la fruta en el escenario de juego.
        final Point pt = table.calculatePosition(x, y);
        int pY =  marginY + pt.getPosY();
        fruit.setPosition(pt.getPosX()+ margin, pY);
        fruit.setSize(fruitSize, fruitSize);
        Color col = fruit.getColor();
        // Alpha starts at 0 so the fadeIn below makes the fruit appear over 0.2 seconds.
        col.a = 0f;
        fruit.setColor(col);
        SequenceAction sa2 = new SequenceAction();
        //la fruta aparece con un fundido
        sa2.addAction(Actions.fadeIn(0.2f));
		fruit.addAction(sa2);
        fruits.add(fruit);
        // Counts rise without notifying; create() sends one notification after the whole board is
        // built.
        updateFruitType(fruit.getFruitType(), 1, false);
	}
	
	private void clean()
	{
		for (AbstractFruit fr : fruits)
        {
        	// Each fruit leaves the stage and is disposed before the list is cleared.
        	fr.remove();
        	fr.dispose();
        }
		fruitsTypesInScene.clear();
		
		if(levelAnimation != null){
			levelAnimation.dispose();
			// Set to null so the next setAnimation does not dispose this animation again.
			levelAnimation = null;
		}
        fruits.clear();
	}
	
	public void setPause(boolean isPause)
	{
		for (AbstractFruit fr : fruits)
        {
        	fr.setPause(isPause);
        }
		
	}
	
    private void unregister(final AbstractFruit fruit)
    {
        // Taken out of the list first, so isAlive reflects the removal; the count then drops with
        // notification on.
        fruits.remove(fruit);
        fruit.remove();
        fruit.dispose();
        FruitRemoveObserver.getInstance().notify(fruit);
        updateFruitType(fruit.getFruitType(), -1, true);
    }

    public boolean isAlive()
    {
        // When this is false, GamePlayScreen.render builds a new scene.
        return (fruits.size() > 0);
    }
    

    @Override
    public void render(final Stage scene) {
        for (final AbstractFruit fruit : fruits) {
            scene.addActor(fruit);
            // Z-index 1 keeps fruits below the actors the other sections raise to 1000.
            fruit.setZIndex(1);
        }
    }
    

	@Override
	public void dispose() 
	{
		fruits.clear();
		fruitsTypesInScene.clear();
		levelAnimation.dispose();
	}

    private void updateFruitType(final int fruitType, final int operation, final boolean notify)
    {
    	//Cuenta las frutas por tipo 
        int count  = 0;
        // A type not yet in the map counts as 0, so the first fruit of a type is stored as 0 + 1 =
        // 1.
        if(fruitsTypesInScene.containsKey(fruitType))
        {
          count = fruitsTypesInScene.get(fruitType);
        }
        
        fruitsTypesInScene.put(fruitType, count + operation);
                
        // Only a removal that empties a type re-notifies: with two of type 3 left, one removal
        // gives 1 and is silent, the next gives 0 and sends the list without type 3.
        if(notify && count + operation == 0)
        {
        	SceneObserver.getInstance().notify(getFruitsTypesInScene());
        }
    }
    
    public ArrayList<Integer> getFruitsTypesInScene()
    {
    	ArrayList<Integer> rt = new ArrayList<Integer>();
    	
    	// HashMap iteration order is unspecified, so the returned types come in no set order.
    	for (Map.Entry<Integer, Integer> entry : fruitsTypesInScene.entrySet()) {
    		if(entry.getValue() != 0)
    		{
    			rt.add(entry.getKey());
    		}
    	}
    	
    	return rt;
    }
}
