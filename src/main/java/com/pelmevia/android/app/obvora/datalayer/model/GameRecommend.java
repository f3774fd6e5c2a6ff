/*
 * Adds nothing to Game; a distinct subclass with identical fields.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

public class GameRecommend extends Game {
}
