/*
 * Maps each player kind to the player id sent in its ad requests.
 */
package app.ads.instreamatic;

public enum PlayerKind {
    RADIO(80571),
    PODCAST(80573);

    public final int playerId;

    PlayerKind(int playerId) {
        this.playerId = playerId;
    }
}
