/*
 * Sends a request body stored in the job's extras through
 * AppBootstrap.favouritesManager.sendPushRequest and reports the outcome to the job scheduler.
 * onStartJob reads the string under key_request_body and subscribes on an I/O thread, with results
 * delivered on the main thread. The observer calls jobFinished and asks for a retry on errors or
 * 5xx replies, and onStartJob does the same when the body is missing. onStopJob disposes the
 * shared CompositeDisposable, which cancels the request.
 */
package it.belrolix.base.feature.push.service;

import android.app.job.JobParameters;
import android.app.job.JobService;

import io.reactivex.Observer;

import it.belrolix.base.AppBootstrap;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import retrofit2.Response;

import io.reactivex.disposables.Disposable;

import io.reactivex.disposables.CompositeDisposable;

public class PushNotificationsJobService extends JobService {

    private static final String TAG = PushNotificationsJobService.class.getName();

    /**
     * Holds the request subscription so onStopJob can cancel it.
     */
    private final CompositeDisposable disposables;

    public PushNotificationsJobService() {
        disposables = new CompositeDisposable();
    }

    private void subscribeToPush(String requestBody, final JobParameters parameters) {
        AppBootstrap.favouritesManager.sendPushRequest(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    // Only the status code matters: for example, 200 or 404 end the job for good,
                    // while 503 asks for a retry.
                    @Override
                    public void onNext(Response<Object> value) {
                        // Server errors (5xx) get the job rescheduled
                        jobFinished(parameters, value.code() >= 500);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure before any response always requests a retry.
                        jobFinished(parameters, true);
                    }

                    // Left empty because onNext has already reported the job as finished.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public boolean onStartJob(final JobParameters parameters) {
        final String requestBody;
        // The body is read only when the parameters exist and their extras contain
        // key_request_body; in every other case it stays null.
        if (parameters != null && (!(parameters.getExtras().isEmpty()) && parameters.getExtras().containsKey("key_request_body"))) {
            requestBody = parameters.getExtras().getString("key_request_body");
        } else {
            requestBody = null;
        }

        if (requestBody != null) {
            try {
                subscribeToPush(requestBody, parameters);
            } catch (Exception e) {
                jobFinished(parameters, true);
            }
        } else {
            jobFinished(parameters, true);
        }
        // Returning true keeps the job open until jobFinished is called, and that includes the
        // immediate calls above.
        return true;
    }

    @Override
    public boolean onStopJob(final JobParameters parameters) {
        // Cancels the pending request; returning true asks the scheduler to run the job again.
        disposables.dispose();
        return true;
    }
}
