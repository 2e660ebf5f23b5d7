/*
 * Base for screen parts that share one table layout; initialize() hands the stored layout to the
 * subclass hook, which must run before render adds actors.
 */
package com.RenveDor.screens;

import com.RenveDor.drawing.Table;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Disposable;

public abstract class AbstractScreenSection implements Disposable
{
    protected final Table layout;

    public AbstractScreenSection(final Table layout)
    {
        this.layout = layout;
    }

    public void initialize()
    {
        initialize(layout);
    }
    
    protected abstract void initialize(final Table layout);

    public abstract void render(final Stage scene);
}
