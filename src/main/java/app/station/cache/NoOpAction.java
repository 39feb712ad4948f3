package app.station.cache;

/**
 * Action which does nothing on completion. It is singleton class.
 */
public final class NoOpAction implements g.a.t.a_2 {
  /**
   * The private constructor makes this the only instance ever created.
   */
  public static final NoOpAction INSTANCE = new NoOpAction();

  private NoOpAction() {}

  @Override
  public final void run() {}
}
