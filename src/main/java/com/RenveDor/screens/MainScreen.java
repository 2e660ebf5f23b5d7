/*
 * Builds and runs the title menu on a scene2d Stage sized to the game's width and height. Each
 * show() creates the stage, makes it the input processor and lays out a full-screen background. If
 * TextureFactory is already loaded, the animated fruit, menu buttons and title are added at once.
 * Otherwise a loading image first runs TextureFactory.initialize with this screen as the progress
 * listener, waits, fades out and only then builds the same actors. render() clears to grey and
 * lets the stage advance and draw every actor action.
 */
package com.RenveDor.screens;

import com.RenveDor.Factories.LoadTexturesProgress;
import com.RenveDor.Factories.TextureFactory;
import com.RenveDor.ZombieGame;
import com.RenveDor.actors.Button;
import com.RenveDor.actors.InputButtonEvent;
import com.RenveDor.actors.MainFruit;
import com.RenveDor.drawing.Point;
import com.RenveDor.drawing.Size;
import com.RenveDor.drawing.Table;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.FitViewport;

public class MainScreen extends AbstractScreen implements LoadTexturesProgress {
    /**
     * Created in show(); null until then, which is why resize() checks it.
     */
    private Stage stage;
    private Table table;
    private Texture background;

    public MainScreen(ZombieGame game) {
        super(game);
    }

    @Override
    public void show() {
        initialize();
    }

    private void initialize(){
        int h = game.getHeight();
        int w = game.getWidth();
        table = game.createTableLayout();
        // FitViewport keeps a w by h world scaled to fit the window, so every size and position
        // below is in these virtual units.
        stage = new Stage(new FitViewport(w, h));
        // Without this the stage gets no touch or click input and the menu buttons never fire.
        Gdx.input.setInputProcessor(stage);

        initializeScreen(w, h);
    }

    private void initializeScreen(int w, int h){
        background = new Texture("background.png");
        Image im = new Image(background);
        // The menu actors take their textures from TextureFactory, so they are only built once it
        // has been initialized, either already or by the loading sequence below.
        if(TextureFactory.isLoaded()){
            im.setPosition(0, 0);
            im.setSize(w, h);
            stage.addActor(im);
            initializeFruit(w, h);
            initializeButtons(w, h);
            initializeTittle(w, h);
        } else {
            // Both loading and ln are captured by the anonymous action below, which is why they
            // must stay final or effectively final.
            final Texture loading = new Texture("loading.png");
            Image ln = new Image(loading);
            im.setPosition(0, 0);
            im.setSize(w, h);
            stage.addActor(im);
            // The loading image spans 16 columns by 4 rows of the table, placed at cell (2, 4).
            Size sz = table.calculateSize(16, 4);
            Point pt = table.calculatePosition(2, 4);
            ln.setPosition(pt.getPosX(), pt.getPosY());
            ln.setSize(sz.getWidth(), sz.getHeight());
            // These actions run only as render() calls stage.act(): the texture load on the first
            // frame, then a 2 second pause, a 0.2 second fade, and finally the cleanup that builds
            // the menu, about 2.2 seconds after show().
            ln.addAction(Actions.sequence(
                    new RunnableAction(){
                        @Override
                        public void run() {
                            TextureFactory.initialize(MainScreen.this);
                        }
                    },
                    Actions.delay(2),
                    Actions.fadeOut(0.2f),
                    new RunnableAction(){

                        @Override
                        public void run() {
                            // The image is detached before its texture is disposed, so the stage
                            // never draws a freed texture.
                            ln.remove();
                            loading.dispose();
                            initializeFruit(w, h);
                            initializeButtons(w, h);
                            initializeTittle(w, h);
                        }
                    }
            ));
            stage.addActor(ln);
        }
    }

    private void initializeFruit(int w, int h){
        MainFruit mf = new MainFruit();
        int rw = 8;
        // The fruit is a square of 8 by 8 table cells at cell (6, 2).
        Size sz = table.calculateSize(rw, rw);
        Point pt = table.calculatePosition(6, 2);
        mf.setPosition(pt.getPosX(), pt.getPosY());
        mf.setSize(sz.getWidth(), sz.getHeight());

        Color cl = mf.getColor();
        // Alpha is set to 0 first because fadeIn animates from the current alpha to 1; at full
        // alpha it would have nothing to fade.
        cl.a = 0f;
        mf.setColor(cl);

        mf.addAction(Actions.fadeIn(0.40f));

        stage.addActor(mf);
    }

    private void initializeButtons(int w, int h){
        Button pl = new Button("play.png", "play2.png", new InputButtonEvent() {
            @Override
            public void execute() {
                game.startGame();
            }
        });

        Button ex = new Button("exit.png", "exit2.png", new InputButtonEvent() {
            @Override
            public void execute() {
                Gdx.app.exit();
            }
        });

        Button ab = new Button("btnabout.png", "btnabout2.png", new InputButtonEvent() {
            @Override
            public void execute() {
                game.aboutGame();
            }
        });

        Size sz1 = table.calculateSize(5, 2);
        Point pt1 = table.calculatePosition(2, 1);
        Point pt2 = table.calculatePosition(13, 1);
        // Centres the about button horizontally, e.g. w = 800 and a button 200 wide give 400 - 100
        // = 300.
        int pt3X = w / 2 - sz1.getWidth() / 2;

        pl.setSize(sz1.getWidth(), sz1.getHeight());
        // Play starts just off the left edge, exit just off the right edge and about just below
        // the bottom, and each slides to its slot in 0.2 seconds.
        pl.setPosition(0 - pl.getWidth(), pt1.getPosY());
        ex.setSize(sz1.getWidth(), sz1.getHeight());
        ex.setPosition(w, pt2.getPosY());
        ab.setSize(sz1.getWidth(), sz1.getHeight());
        ab.setPosition(pt3X, -1);
        pl.addAction(Actions.moveTo(pt1.getPosX(), pt1.getPosY(), 0.2f));
        ex.addAction(Actions.moveTo(pt2.getPosX(), pt2.getPosY(), 0.2f));
        // The about button rises to the Y of the exit slot while staying horizontally centred.
        ab.addAction(Actions.moveTo(pt3X, pt2.getPosY(), 0.2f));
        stage.addActor(pl);
        stage.addActor(ex);
        stage.addActor(ab);
    }

    private void initializeTittle(int w, int h){
        Image tiTl1 = new Image(TextureFactory.getTexture("MainZombie.png"));
        Image tiTl2 = new Image(TextureFactory.getTexture("MainFruits.png"));
        Image tiTl3 = new Image(TextureFactory.getTexture("party.png"));
        Size sz1 = table.calculateSize(8, 2);
        Point pt1 = table.calculatePosition(1, 9);
        Point pt2 = table.calculatePosition(11, 9);
        Size sz3 = table.calculateSize(3, 2);
        Point pt3 = table.calculatePosition(14, 8);

        tiTl1.setSize(sz1.getWidth(), sz1.getHeight());
        // The two title halves start off-screen on opposite sides and, after a 0.5 second delay,
        // slide in over 0.2 seconds; the third image waits 1 second and then drops from above the
        // top edge in 0.1 seconds.
        tiTl1.setPosition(0 - sz1.getWidth(), pt1.getPosY());
        tiTl2.setSize(sz1.getWidth(), sz1.getHeight());
        tiTl2.setPosition(w, pt2.getPosY());

        tiTl1.addAction(Actions.sequence(Actions.delay(0.5f),Actions.moveTo(pt1.getPosX(), pt1.getPosY(), 0.2f)));
        tiTl2.addAction(Actions.sequence(Actions.delay(0.5f),Actions.moveTo(pt2.getPosX(), pt2.getPosY(), 0.2f)));

        tiTl3.addAction(Actions.sequence(Actions.delay(1f),Actions.moveTo(pt3.getPosX(), pt3.getPosY(), 0.1f)));
        tiTl3.setSize(sz3.getWidth(), sz3.getHeight());
        tiTl3.setPosition(pt3.getPosX(), h + 1);

        stage.addActor(tiTl1);
        stage.addActor(tiTl2);
        stage.addActor(tiTl3);
    }
    @Override
    public void resize(int width, int height) {
        // resize can arrive before show() has created the stage, in which case only the superclass
        // is updated.
        if(stage != null)
            this.stage.getViewport().update(width, height, true);
        super.resize(width, height);
    }
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0.5f, 0.5f, 0.5f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // act() advances every queued action by the frame time; without it the loading sequence
        // and the slide-ins would never progress.
        stage.act();
        stage.draw();
    }

    @Override
    public void hide() {
        // The background is loaded again on the next show().
        background.dispose();
    }

    @Override
    public void dispose() {
        stage.dispose();
    }

    /**
     * Loading progress is reported here but ignored; the screen relies on the fixed delay instead.
     */
    @Override
    public void updateStatus(float percent) {
    }
}
