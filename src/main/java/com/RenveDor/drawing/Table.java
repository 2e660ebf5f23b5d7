/*
 * Grid laid over a rectangle that turns column and row counts into pixel sizes and positions.
 * Every cell is sized by integer division of the layout.
 */
package com.RenveDor.drawing;

import com.RenveDor.Constants;

public class Table {
    private final int columns;
    private final int rows;

    private final Size cell;
    private final Rectangle layout;

    /**
     * Takes the grid dimensions from Constants and anchors the layout at 0,0.
     */
    public Table(int width, int height){
        this.columns = Constants.TABLECOLUMNS;
        this.rows = Constants.TABLEROWS;

        int w = width / columns;
        int h = height / rows;
        cell = new Size(w, h);
        this.layout = new Rectangle(0, 0, width, height);
    }

    public Table(Rectangle layout, int columns, int rows){
        this.columns = columns;
        this.rows = rows;

        int w = layout.getSize().getWidth() / this.columns;
        int h = layout.getSize().getHeight() / this.rows;
        cell = new Size(w, h);
        this.layout = layout;
    }

    public int getRows() {
        return rows;
    }

    public int getColumns() {
        return columns;
    }

    public Rectangle getLayout(){
        return layout;
    }

    /**
     * Spanning all columns or rows returns the full layout size, which recovers the pixels lost to
     * rounding. Width 100 in 3 columns gives cells of 33, so col 2 yields 66 but col 3 yields 100.
     */
    public Size calculateSize(int col, int row){
        final int w = (col == getColumns() ? getLayout().getSize().getWidth() : cell.getWidth() * col);
        final int i = (row == getRows() ? getLayout().getSize().getHeight() : cell.getHeight() * row);
        return new Size(w, i);
    }

    /**
     * Offsets from the layout origin by whole cells; index 0 is the origin itself.
     */
    public Point calculatePosition(int col, int row){
        return new Point(layout.getPoint().getPosX() + (cell.getWidth() * col), layout.getPoint().getPosY() + (cell.getHeight() * row));
    }
}
