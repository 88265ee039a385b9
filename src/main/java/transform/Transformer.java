/*
 * Produces the next StartupViewModel from the current one and a DownloadProgressEvent.
 */
package transform;

import progress.DownloadProgressEvent;
import viewmodel.StartupViewModel;

public interface Transformer {
    StartupViewModel transform(StartupViewModel startupViewModel, DownloadProgressEvent downloadProgressEvent);
}
