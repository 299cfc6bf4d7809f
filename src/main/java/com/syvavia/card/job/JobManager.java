/*
 * Creates a job queue in init and hands it out through queryJobManager, while forwarding finished
 * and cancelled jobs into two streams.
 */
package com.syvavia.card.job;

import android.app.Application;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.callback.JobManagerCallback;
import com.birbit.android.jobqueue.config.Configuration;

import rx.Observable;
import rx.subjects.AsyncSubject;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class JobManager {
  /**
   * An AsyncSubject emits only its last value, and only once it completes, so queryJobManager
   * subscribers get nothing until init runs and receive the queue whether they subscribe before or
   * after it.
   */
  private static final Subject<com.birbit.android.jobqueue.JobManager, com.birbit.android.jobqueue.JobManager>
      jobManagerSubject = AsyncSubject.create();

  /**
   * Publish subjects: a subscriber sees only the jobs that finish or are cancelled after it
   * subscribes.
   */
  private static final Subject<Job, Job> jobDoneSubject = PublishSubject.create();
  private static final Subject<Job, Job> jobCancelledSubject = PublishSubject.create();

  public static void init(Application app) {
    com.birbit.android.jobqueue.JobManager jobManager = new com.birbit.android.jobqueue.JobManager(
        new Configuration.Builder(app)
            .minConsumerCount(3)
            .maxConsumerCount(5)
            .loadFactor(3)
            .consumerKeepAlive(120)
            .build()
    );

    jobManager.addCallback(new JobManagerCallback() {
      @Override public void onJobAdded(Job job) {
      }

      @Override public void onJobRun(Job job, int resultCode) {
      }

      @Override
      public void onJobCancelled(Job job, boolean byCancelRequest, Throwable throwable) {
        jobCancelledSubject.onNext(job);
      }

      @Override public void onDone(Job job) {
        jobDoneSubject.onNext(job);
      }

      @Override public void onAfterJobRun(Job job, int resultCode) {
      }
    });
    jobManagerSubject.onNext(jobManager);
    // Completing right after onNext is what releases the queue to waiting subscribers.
    jobManagerSubject.onCompleted();
  }

  public static Observable<com.birbit.android.jobqueue.JobManager> queryJobManager() {
    return jobManagerSubject.asObservable();
  }
}
