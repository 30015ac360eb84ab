/* Stand-in for AndEngine (GLES2): runs a Callable off the main thread behind a progress dialog, then
 * dismisses the dialog and calls the Callback on the main thread. */
package org.andengine.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.andengine.util.call.Callable;
import org.andengine.util.call.Callback;

public class ActivityUtils {
    public static <T> void doAsync(final Context pContext, final int pTitleResID, final int pMessageResID, final Callable<T> pCallable, final Callback<T> pCallback) {
        final ProgressDialog dialog = ProgressDialog.show(pContext, pContext.getString(pTitleResID), pContext.getString(pMessageResID), true, false);
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            public void run() {
                T result = null;
                boolean done = false;
                try {
                    result = pCallable.call();
                    done = true;
                } catch (final Exception e) {
                    Log.e("AndEngine", "doAsync failed", e);
                }
                final T value = result;
                final boolean success = done;
                handler.post(new Runnable() {
                    public void run() {
                        dialog.dismiss();
                        if (success) {
                            pCallback.onCallback(value);
                        }
                    }
                });
            }
        }).start();
    }
}
