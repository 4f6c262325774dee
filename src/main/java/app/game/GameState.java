/*
 * Three states, INITIAL, PLAYING and GAME_OVER, whose ordinals follow that order.
 */
package app.game;

public enum GameState {
    INITIAL, PLAYING, GAME_OVER
}
