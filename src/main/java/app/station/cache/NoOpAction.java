package app.station.cache;

import io.reactivex.functions.Action;

/**
 * Action which does nothing on completion. It is singleton class.
 */
public final class NoOpAction implements Action {
  /**
   * The private constructor makes this the only instance ever created.
   */
  public static final NoOpAction INSTANCE = new NoOpAction();

  private NoOpAction() {}

  @Override
  public final void run() {}
}
