/*
 * The options button of the top banner, which owns the pause overlay (OptionsSection). initialize
 * builds the overlay and a square button inside the given rectangle. Pressing the button pauses
 * the owner and asks it to show the overlay. reset and isOptionShow pass through to that overlay.
 */
package com.RenveDor.screens;

import com.RenveDor.actors.Button;
import com.RenveDor.actors.InputButtonEvent;
import com.RenveDor.drawing.Rectangle;
import com.RenveDor.drawing.Table;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class SettingsSection extends AbstractScreenSection {

    private Button optionsButton;
    private OptionsSection optionsSection;
    private Rectangle section;
    private GamePlayScreen owner;

    public SettingsSection(GamePlayScreen owner, Rectangle section, Table layout) {
        super(layout);
        this.section = section;
        this.owner = owner;
    }

    @Override
    public void dispose() {
        owner = null;
        optionsButton.dispose();
        optionsSection.dispose();
    }

    @Override
    protected void initialize(Table layout) {
        // The overlay is built from the inherited layout field, not the parameter, and initialized
        // right away so it is ready on the first press.
        optionsSection = new OptionsSection(owner, this.layout);
        optionsSection.initialize();

        // The margin is 14% of the section height. Example: height 100 gives m = 14 and a 72-wide
        // button, shifted (width - height) / 2 to centre a height-sized square, then inset by m on
        // both axes.
        int m = (section.getSize().getHeight() * 14) / 100;
        int w = section.getSize().getHeight() - 2 * m;
        int x = section.getPoint().getPosX() + (section.getSize().getWidth() - section.getSize().getHeight()) / 2;
        int y = section.getPoint().getPosY();

        optionsButton = new Button("options.png", "options2.png", new InputButtonEvent(){

            @Override
            public void execute() {
                // Pausing comes first so the game is halted before the overlay appears.
                owner.pause();
                owner.showOptions(optionsSection);
            }
        });

        optionsButton.setSize(w, w);
        optionsButton.setPosition(x + m, y + m);
    }
    public void reorder(){
        optionsButton.setZIndex(10001);
    }

    public boolean isOptionShow() {
        return optionsSection.isShow();
    }

    public void reset() {
        // Detaches the overlay and moves the options button back to the top of the stage.
        optionsSection.remove();
        optionsButton.setZIndex(10001);
    }

    @Override
    public void render(Stage stage) {
        stage.addActor(optionsButton);
    }
}
