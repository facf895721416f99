// Stands in for the ad SDK's core: the manager that shows a loaded ad in its dialog (with a close
// button that a dismiss-screen broadcast or a click closes) and reports the ad's result.
package com.norbetec.world.mobi.vserv.android.ads;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class VservManager {
    static Context context;
    boolean canShowAd = true;
    VservAd currentAd;
    AdDialog adDialog;
    AdClickReceiver adClickReceiver;
    LinearLayout progressLayout;

    VservManager(Context context) {
        VservManager.context = context;
    }

    void notifyAdResult(boolean shown) {
        VservTrackingManager.sent.add("result " + shown);
    }

    class AdDialog extends Dialog {
        final VservAd.DismissCallback dismissCallback;
        CloseButtonThread closeButtonThread;

        AdDialog(Context context, View adView, VservAd.DismissCallback dismissCallback) {
            super(context);
            this.dismissCallback = dismissCallback;
            FrameLayout frame = new FrameLayout(context);
            frame.addView(adView);
            ImageView close = new ImageView(context);
            close.setId(context.getResources().getIdentifier("closeButton", "id", context.getPackageName()));
            close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            close.setVisibility(View.INVISIBLE);
            close.setOnClickListener(new DismissClickListener(this));
            frame.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            setContentView(frame);
        }

        @Override
        protected void onStart() {
            closeButtonThread = new CloseButtonThread(this);
            closeButtonThread.start();
        }
    }

    class AdClickReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (adDialog != null) {
                adDialog.dismiss();
            }
        }
    }
}
