/*
 * Top banner of the gameplay screen, two table rows high across all columns at the top edge.
 * initialize splits it into four rectangles, left to right: fruit selection, settings, score and
 * lives. It builds a child section for each and calls initialize on it right after construction.
 * Behind a banner image it places a strip cropped from the top of background.png. render, reorder
 * and reset fan out to the children, while pause, resume, hasLives and isOptionShow each go to a
 * single child.
 */
package com.RenveDor.screens;

import com.RenveDor.Constants;
import com.RenveDor.Factories.TextureFactory;
import com.RenveDor.drawing.Point;
import com.RenveDor.drawing.Rectangle;
import com.RenveDor.drawing.Size;
import com.RenveDor.drawing.Table;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class TopSection extends AbstractScreenSection {

    private GamePlayScreen owner;
    private FruitSelectSection fruitSelectedSection;
    private LiveSection liveSection;
    private SettingsSection settingsSection;
    private ScoreSection scoreSection;
    private Image background;
    private Image bn;
    private Texture tx;

    public TopSection(GamePlayScreen owner, Table layout) {
        super(layout);
        this.owner = owner;
    }

    @Override
    public void dispose() {
        owner = null;
        settingsSection.dispose();
        fruitSelectedSection.dispose();
        scoreSection.dispose();
        liveSection.dispose();
        tx.dispose();
    }

    @Override
    protected void initialize(Table layout) {
        // Height of 2 rows across Constants.TABLECOLUMNS; y puts its bottom edge one banner-height
        // below the top of the layout.
        Size sz =layout.calculateSize(Constants.TABLECOLUMNS, 2);

        int y = layout.getLayout().getSize().getHeight() - sz.getHeight();

        Size sF = new Size(sz.getHeight(), sz.getHeight());
        Point pF = new Point(0, y);

        Size sS = new Size(sz.getHeight(), sz.getHeight());
        Point pS = new Point(sz.getHeight(), y);

        Size sL = layout.calculateSize(6, 2);
        Point pL = new Point(sz.getWidth() - sL.getWidth(), y);

        // The score area takes what the other three leave. Example: width 1280, banner 80 high,
        // lives 480 wide gives fruit 0-80, settings 80-160, score 160-800 (640 wide) and lives
        // 800-1280.
        Size sC = new Size(sz.getWidth() - (sF.getWidth() +  sS.getWidth() + sL.getWidth()), sz.getHeight());
        Point pC = new Point(sF.getWidth() * 2, y);

        background = new Image(TextureFactory.getTexture("banner.png"));
        Point pt = new Point(0, layout.getLayout().getSize().getHeight() - sz.getHeight());

        // Pixmap rows run from the top, so this copies the topmost sz.getHeight() pixel rows at
        // full image width; the image then stretches them to the banner width.
        Pixmap bigTexture = new Pixmap(Gdx.files.getFileHandle("background.png", Files.FileType.Internal));
        Pixmap partTexture = new Pixmap(bigTexture.getWidth(), sz.getHeight(), Pixmap.Format.RGBA8888);
        partTexture.drawPixmap(bigTexture, 0, 0,0, 0, bigTexture.getWidth(), sz.getHeight());
        tx =  new Texture(partTexture, Pixmap.Format.RGBA8888, false);
        // The texture is not managed, so it never reloads from the pixmaps once uploaded.
        bigTexture.dispose();
        partTexture.dispose();
        bn = new Image(tx);
        bn.setSize(sz.getWidth(), sz.getHeight());
        bn.setPosition(pt.getPosX(), pt.getPosY());

        background.setSize(sz.getWidth(), sz.getHeight());
        background.setPosition(pt.getPosX(), pt.getPosY());

        fruitSelectedSection = new FruitSelectSection(new Rectangle(pF, sF), layout);
        fruitSelectedSection.initialize();
        liveSection = new LiveSection(new Rectangle(pL, sL), layout);
        liveSection.initialize();
        settingsSection = new SettingsSection(owner, new Rectangle(pS, sS), layout);
        settingsSection.initialize();
        scoreSection = new ScoreSection(new Rectangle(pC, sC), layout);
        scoreSection.initialize();
    }

    @Override
    public void render(Stage stage) {
        stage.addActor(bn);
        stage.addActor(background);
        // Each large z-index moves its actor to the top in call order: the cropped strip first,
        // then the banner image over it, then the child sections' actors above both.
        bn.setZIndex(1000);
        background.setZIndex(1001);
        settingsSection.render(stage);
        fruitSelectedSection.render(stage);
        scoreSection.render(stage);
        liveSection.render(stage);
    }
    public void pause(){
        fruitSelectedSection.pause();
    }
    public void resume(){
        fruitSelectedSection.resume();
    }

    public boolean isOptionShow(){
        return settingsSection.isOptionShow();
    }

    /**
     * Re-raises every banner actor in the same order, so actors added to the stage later do not
     * cover the banner.
     */
    public void reorder(){
        bn.setZIndex(1000);
        background.setZIndex(1001);
        settingsSection.reorder();
        fruitSelectedSection.reorder();
        liveSection.reorder();
        scoreSection.reorder();
    }

    public void reset(){
        // Reordering comes before the child resets; the score reset also reapplies its own z-index
        // afterwards.
        reorder();
        fruitSelectedSection.reset();
        liveSection.reset();
        scoreSection.reset();
    }

    public boolean hasLives() {
        return liveSection.hasLives();
    }
}
