/*
 * Callback that receives a progress value while textures load.
 */
package com.RenveDor.Factories;

public interface LoadTexturesProgress {
    void updateStatus(float progress);
}
