package com.norbetec.world.mobi.vserv.android.ads;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * Shows an ad inside a ViewGroup supplied by the caller. Failure, no-fill, success and progress
 * requests each clear the group first, while timeouts leave it unchanged.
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
    
    public final void onLoadSuccess(View view) {
        // Clearing first also removes any spinner that showProgressBar added earlier.
        this.group.removeAllViews();
        this.group.addView(view);
    }
    
    public final void onNoFill() {
        this.group.removeAllViews();
    }
    
    public final void showProgressBar() {
        this.group.removeAllViews();
        // The spinner container is stored in the manager's progressLayout field, replacing any
        // earlier one, and the next removeAllViews on the group takes it out.
        this.manager.progressLayout = new LinearLayout(VservManager.context);
        this.manager.progressLayout.setOrientation(LinearLayout.VERTICAL);
        this.manager.progressLayout.setGravity(Gravity.CENTER);
        ProgressBar bar = new ProgressBar(VservManager.context, null, android.R.attr.progressBarStyle);
        bar.setVisibility(View.VISIBLE);
        bar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        this.manager.progressLayout.addView(bar);
        this.group.addView(this.manager.progressLayout);
    }
}
