/*
 * No-op completion hook; animations call callback, and subclasses override it to react.
 */
package com.RenveDor.animations;

public class AnimationCallback {
    public void callback(){
        // Empty
    }
}
