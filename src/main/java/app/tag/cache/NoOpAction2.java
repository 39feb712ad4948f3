package app.tag.cache;

import io.reactivex.functions.Action;

/**
 * Action which does nothing on completion. It is singleton class.
 */
public final class NoOpAction2 implements Action {
  public static final NoOpAction2 INSTANCE = new NoOpAction2();

  /**
   * The private constructor makes this the only instance ever created.
   */
  private NoOpAction2() {}

  @Override
  public final void run() {}
}
