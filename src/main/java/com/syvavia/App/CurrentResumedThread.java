package com.syvavia.App;

/** The thread whose chat screen is in front, if any. */
public class CurrentResumedThread {

  private static final CurrentResumedThread INSTANCE = new CurrentResumedThread();

  private volatile String threadId;

  public static CurrentResumedThread getInstance() {
    return INSTANCE;
  }

  public String getThreadId() {
    return threadId;
  }
}
