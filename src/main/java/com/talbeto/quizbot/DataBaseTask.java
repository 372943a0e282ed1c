/*
 * Waits a fixed two seconds on a background thread, then calls the listener's onTaskFinished on
 * the UI thread. The string params are ignored and the result is always 0.
 */
package com.talbeto.quizbot;

import android.os.AsyncTask;
import android.widget.ProgressBar;

public class DataBaseTask extends AsyncTask<String, Integer, Integer> {
    private final ProgressBar progressBar;
    private final LoadingTaskFinishedListener finishedListener;

    public DataBaseTask(ProgressBar progressBar,
                        LoadingTaskFinishedListener finishedListener)
    {
        this.progressBar = progressBar;
        this.finishedListener = finishedListener;
    }

    @Override
    protected Integer doInBackground(String... params) {
        try
        {
            // An interrupt only ends the wait early; the task still completes and notifies the
            // listener.
            Thread.sleep(2000);
        }
        catch (InterruptedException e)
        {
        }
        return 0;
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        progressBar.setProgress(progress[0]);
    }

    @Override
    protected void onPostExecute(Integer statusCode) {
        super.onPostExecute(statusCode);
        finishedListener.onTaskFinished();
    }

    public interface LoadingTaskFinishedListener {
        /**
         * Called by the DbTask when it has finished executing.
         */
        void onTaskFinished();
    }

}
