package com.RenveDor.actors;

/**
 * Button runs execute() 0.1 s after release. Subclasses override it to do the action.
 */
public class InputButtonEvent {
    public void execute() {
        // Does nothing unless overridden.
    }
}
