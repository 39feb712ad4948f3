package app.ticket.cache;

/**
 * Action which does nothing on completion. It is singleton class.
 */
public final class NoOpAction implements g.a.t.a_2 {
  public static final NoOpAction INSTANCE = new NoOpAction();

  /**
   * The private constructor makes this the only instance ever created.
   */
  private NoOpAction() {}

  @Override
  public final void run() {}
}
