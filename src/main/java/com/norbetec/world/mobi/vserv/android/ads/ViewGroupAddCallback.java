package com.norbetec.world.mobi.vserv.android.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * Renders into a caller's ViewGroup and replaces whatever it holds; timeouts are ignored.
 */
final class ViewGroupAddCallback implements IAddCallback {
    private final ViewGroup group;
    private VservManager manager;
    
    ViewGroupAddCallback(VservManager manager, ViewGroup group) {
        this.group = group;
        this.manager = manager;
    }
    
    public final void TimeOutOccured() {
    }
    
    public final void onLoadFailure() {
        this.group.removeAllViews();
    }
    
    public final void onLoadSuccess(View v) {
        // Clearing first removes the progress layout, so only the ad view remains.
        this.group.removeAllViews();
        this.group.addView(v);
    }
    
    public final void onNoFill() {
        this.group.removeAllViews();
    }
    
    public final void showProgressBar() {
        this.group.removeAllViews();
        this.manager.progressLayout = new LinearLayout(VservManager.context);
        // 1 is vertical orientation and 17 is centre gravity; below, 0 is VISIBLE and -2 is wrap
        // content.
        this.manager.progressLayout.setOrientation(1);
        this.manager.progressLayout.setGravity(17);
        ProgressBar bar = new ProgressBar(VservManager.context, null, 16842871);
        bar.setVisibility(0);
        bar.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        this.manager.progressLayout.addView(bar);
        this.group.addView(this.manager.progressLayout);
    }
}
