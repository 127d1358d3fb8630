// Stand-in for the EpMedia library's VideoHandle.OnEditorListener: the callbacks of one FFmpeg run.
package VideoHandle;

/**
 * Called on the worker thread that runs FFmpeg.
 */
public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    /** Share of the work done, 0..1; 1 just before onSuccess. */
    void onProgress(float progress);
}
