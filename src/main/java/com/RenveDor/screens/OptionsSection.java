/*
 * Pause overlay for the gameplay screen: a full-screen modal image, a popup panel and three
 * stacked buttons that exit, reset or resume the owning GamePlayScreen. initialize lays the actors
 * out once. render attaches them to a stage above the top banner and remove detaches them, with
 * isShow recording which of the two ran last. Each button removes the overlay before calling the
 * owner.
 */
package com.RenveDor.screens;

import com.RenveDor.Factories.TextureFactory;
import com.RenveDor.actors.Button;
import com.RenveDor.actors.InputButtonEvent;
import com.RenveDor.drawing.Point;
import com.RenveDor.drawing.Rectangle;
import com.RenveDor.drawing.Size;
import com.RenveDor.drawing.Table;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;

public class OptionsSection  extends AbstractScreenSection {

    private GamePlayScreen owner;
    private Image background;
    private Image popup;
    private ArrayList<Button> buttons;
    private boolean isShow = false;

    /**
     *
     * @param owner
     *      the screen the option buttons act on
     * @param layout
     *      the layout used
     */
    public OptionsSection(GamePlayScreen owner, Table layout) {
        super(layout);
        this.owner = owner;
    }
    @Override
    public void render(Stage stage) {
        stage.addActor(background);
        // scene2d clamps setZIndex to the last child index, so each call moves that actor to the
        // top. Calling it for background, popup, then buttons in that order is what stacks them;
        // the numbers only need to exceed the child count.
        background.setZIndex(1002);

        stage.addActor(popup);
        popup.setZIndex(1003);

        for(Button button : buttons){
            stage.addActor(button);
            button.setZIndex(1010);
        }

        isShow = true;
    }
    public void remove(){
        for(Button button : buttons){
            button.remove();
        }

        popup.remove();
        background.remove();
        isShow = false;
    }

    @Override
    public void dispose() {
        // The owner reference is dropped here, so button callbacks must not run after dispose.
        owner = null;
        for(Button button : buttons){
            button.dispose();
        }

        buttons.clear();
    }

    public boolean isShow() {
        return isShow;
    }

    @Override
    protected void initialize(Table layout){

        // The popup occupies 8 by 8 table cells starting at cell (6, 1).
        Size sz1 = layout.calculateSize(8, 8);
        Point pt1 = layout.calculatePosition(6,1 );
        Rectangle section = new Rectangle(pt1, sz1);

        background = new Image(TextureFactory.getTexture("modal.png"));
        popup = new Image(TextureFactory.getTexture("popup.png"));
        buttons = new ArrayList<Button>();
        buttons.add(new Button("exit.png", "exit2.png", new InputButtonEvent() {
            @Override
            public void execute() {
                // Detaching the overlay first leaves the stage clear before the owner exits,
                // resets or resumes.
                remove();
                owner.exit();
            }
        }));
        buttons.add(new Button("reset.png", "reset2.png", new InputButtonEvent() {
            @Override
            public void execute() {
                remove();
                owner.reset();
            }
        }));
        buttons.add(new Button("continue.png", "continue2.png", new InputButtonEvent() {
            @Override
            public void execute() {
                remove();
                owner.resume();
            }
        }));

        background.setPosition(0, 0);
        Size sc = layout.getLayout().getSize();
        // The modal image covers the whole layout area, behind the popup.
        background.setSize(sc.getWidth(), sc.getHeight());
        popup.setPosition(section.getPoint().getPosX(), section.getPoint().getPosY());
        popup.setSize(section.getSize().getWidth(), section.getSize().getHeight());

        // Example: a section 400 high with 3 buttons gives h = (400 - 48) / 3 = 117, Y offsets 12,
        // 141 and 270, and the top button ends at 387, about one margin below the section top.
        int mg = 12;

        // Stack the buttons vertically inside the popup, separated by equal margins
        int h = (section.getSize().getHeight() - (2 * mg + mg * (buttons.size() - 1))) / buttons.size();
        int w = section.getSize().getWidth() - 2 * mg;

        for(Button button : buttons){
            int pos = buttons.indexOf(button);
            // Stage Y grows upward, so the first button added, exit, sits lowest and continue sits
            // at the top.
            int posY = mg + mg * pos + h * pos;

            button.setPosition(section.getPoint().getPosX() + mg, section.getPoint().getPosY() + posY);
            button.setSize(w, h);
        }
    }
}
