/*
 * Axis-aligned rectangle made of an origin point and a size, which can produce an inset copy of
 * itself.
 */
package com.RenveDor.drawing;

public class Rectangle {
    private Size size;
    private Point point;

    public Rectangle(int posX, int posY, int width, int height){
        this.size = new Size(width, height);
        this.point = new Point(posX, posY);
    }

    public Rectangle(Point point, Size size){
        this.size = size;
        this.point = point;
    }

    public Size getSize() {
        return size;
    }

    public Point getPoint() {
        return point;
    }

    /**
     * Left and down shift the origin, and all four sides shrink the size: (0,0,100,200) with left
     * 10, right 5, top 20 and down 15 gives (10,15,85,165).
     */
    public Rectangle createSubRectangle(Margin padding){
        return new Rectangle(point.getPosX() + padding.getLeft(), point.getPosY() + padding.getDown(),
                size.getWidth() - (padding.getLeft() + padding.getRight()), size.getHeight() - (padding.getTop() + padding.getDown()));
    }
}
