// A plain stand-in for Play services' OnCompleteListener (tasks), written for this project.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
