package com.talbeto.quizbot;

import android.os.AsyncTask;

/**
 * Starts loading the leaderboard, then busy-waits in the background until the server has answered
 * with the list of scores, even an empty one, or with an error.
 */
public class DataBaseTask_Classifica extends AsyncTask<Void, Integer, Integer> {
    private final LoadingTaskFinishedListener finishedListener;

    public DataBaseTask_Classifica(LoadingTaskFinishedListener finishedListener)
    {
        this.finishedListener = finishedListener;
    }

    @Override
    protected Integer doInBackground(Void... params) {

        boolean riprova_recupero = true;
        // Reset first so a list left over from an earlier load cannot end the wait early.
        PageClassifica.items_BT_Score = null;
        PageClassifica.erroreClassifica = null;
        PageClassifica.getScore( MainActivity.context);
            // attende finché il server non ha risposto: la classifica (anche vuota) o un errore
            while(riprova_recupero)
            {

                try
                {
                    if(PageClassifica.items_BT_Score != null || PageClassifica.erroreClassifica != null)
                    {
                        riprova_recupero = false;
                        break;
                    }

                }catch (Exception e)
                {
                    e.printStackTrace();
                    break;
                }

            }

        return 0;
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
    }

    @Override
    protected void onPostExecute(Integer statusCode) {
        super.onPostExecute(statusCode);
        finishedListener.onTaskFinished();
    }

    public interface LoadingTaskFinishedListener {
        void onTaskFinished();
    }

}
