/*
 * One-method contract for choosing a promoted app; RandomMoreAppManagerImpl answers null when it
 * has none.
 */
package com.zallario.file.converter.randombutton;

/**
 * Picks the app shown in the cross-promotion slot.
 */
public interface RandomMoreAppManager {
    RandomMoreApp getRandomMoreApp();
}
