/*
 * Immutable integer x and y position, set once and read through getters.
 */
package com.RenveDor.drawing;

public class Point {
    private final int posX;
    private final int posY;

    public Point(int posX, int posY){
        this.posX = posX;
        this.posY = posY;
    }

    public int getPosX() {
        return posX;
    }

    public int getPosY() {
        return posY;
    }
}
