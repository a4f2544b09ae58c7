/*
 * Runs a.a.a.d.a() off the main thread and reports its boolean on the splash screen. True shows a
 * granted message, opens MainActivity with a fade and finishes the splash; false only shows a
 * denied message.
 */
package io.github.dravilor.airdebugclient;

import android.content.Intent;
import android.os.AsyncTask;

class RootCheckTask extends AsyncTask<Void, Void, Boolean> {

    final SplashActivity activity;

    RootCheckTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override protected Boolean doInBackground(Void... voids) {
        return a.a.a.d.a();
    }

    @Override protected void onPostExecute(Boolean result) {
        if (result) {
            activity.textView.setText("Root access granted :)");
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            activity.finish();
        } else {
            activity.textView.setText("Root access denied :(");
        }
    }
}
