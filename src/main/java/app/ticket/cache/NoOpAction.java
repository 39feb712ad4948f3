package app.ticket.cache;

import io.reactivex.functions.Action;

/**
 * Action which does nothing on completion. It is singleton class.
 */
public final class NoOpAction implements Action {
  public static final NoOpAction INSTANCE = new NoOpAction();

  /**
   * The private constructor makes this the only instance ever created.
   */
  private NoOpAction() {}

  @Override
  public final void run() {}
}
