package com.RenveDor.screens;

import com.RenveDor.actors.FruitSelect;
import com.RenveDor.drawing.Rectangle;
import com.RenveDor.drawing.Table;
import com.RenveDor.observers.FruitSelectObserver;
import com.RenveDor.observers.SceneObserver;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Holds the fruit-selection actor, kept in a square at the left of its section.
 */
public class FruitSelectSection extends AbstractScreenSection
{
    private FruitSelect fruitSelect;
    private final Rectangle section;

    public FruitSelectSection(final Rectangle section, final Table layout)
    {
        super(layout);
        this.section = section;
    }

    @Override
    public void dispose() 
    {
    }

    @Override
    protected void initialize(Table layout) 
    {
        fruitSelect = new FruitSelect();
        // recibe los tipos de fruta que quedan en la escena.
        SceneObserver.getInstance().register(fruitSelect);

        int m = 10;
        // The side is the section height minus a 10-pixel margin on each side. Example: height 100
        // gives an 80 by 80 square at posY + 10.
        int w = section.getSize().getHeight() - (m*2);
        int h = w;
        int x = m;
        int y = section.getPoint().getPosY() + m;

        fruitSelect.setPosition(x, y);
        fruitSelect.setSize(w, h);

        FruitSelectObserver.getInstance().initialize(fruitSelect);
    }

    public void pause() 
    {
        fruitSelect.setPause(true);
    }
    
    public void resume() 
    {
        fruitSelect.setPause(false);
    }
    
    // al resetear el juego, se quita la pausa y se
    // vuelve a poner la seleccion por encima.
    public void reset()
    {
        fruitSelect.setPause(false);
        fruitSelect.setZIndex(1000);
    }

    /**
     * Newly added fruits land on top, so the z-index is set again after each new scene.
     */
    public void reorder()
    {
        fruitSelect.setZIndex(1000);
    }
    
    @Override
    public void render(Stage stage)
    {
        stage.addActor(fruitSelect);
        // se dibuja por encima de las frutas del escenario.
        fruitSelect.setZIndex(1000);
    }
}
