/*
 * View model with two i0_2 fields, progress and errors, and a Job that starts unset.
 */
package app.viewmodel;

import androidx.lifecycle.f1_2;
import androidx.lifecycle.i0_2;

import kotlinx.coroutines.Job;

public final class BrowseViewModel extends f1_2 {
    public final i0_2 progress = new i0_2();
    public final i0_2 errors = new i0_2();
    public Job job;
}
