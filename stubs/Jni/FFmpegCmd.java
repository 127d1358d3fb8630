// Stand-in for the EpMedia library's Jni.FFmpegCmd: runs the system's ffmpeg program instead of the native library.
package Jni;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import VideoHandle.OnEditorListener;

/**
 * Runs one FFmpeg command on a background thread and reports to the listener from that thread.
 */
public class FFmpegCmd {

    /**
     * @param cmds     argv as for the ffmpeg program; cmds[0] is the program name ("ffmpeg") and
     *                 the last argument the output file
     * @param duration length of the result in microseconds, for progress reports; 0 reports only
     *                 the final 1.0
     * @param listener onProgress(1f) then onSuccess() when ffmpeg exits with 0 and the output file
     *                 is not empty, else onFailure()
     */
    public static void exec(final String[] cmds, final long duration, final OnEditorListener listener) {
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = runCommand(cmds, duration, listener);
                if (listener == null) return;
                if (ok) {
                    listener.onProgress(1F);
                    listener.onSuccess();
                } else {
                    listener.onFailure();
                }
            }
        }, "FFmpegCmd");
        worker.setDaemon(true);
        worker.start();
    }

    private static boolean runCommand(String[] cmds, long duration, OnEditorListener listener) {
        if (cmds == null || cmds.length < 2) return false;
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        // No prompt (e.g. "Overwrite?") can block the run: stdin is closed and outputs are replaced.
        command.add("-nostdin");
        command.add("-y");
        command.add("-hide_banner");
        if (duration > 0) {
            command.add("-progress");
            command.add("pipe:1");
        }
        for (int i = 1; i < cmds.length; i++) command.add(cmds[i]);
        File output = new File(cmds[cmds.length - 1]);
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            process.getOutputStream().close();
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (duration > 0 && listener != null && line.startsWith("out_time_us=")) {
                        try {
                            long doneUs = Long.parseLong(line.substring("out_time_us=".length()).trim());
                            listener.onProgress(Math.max(0F, Math.min(1F, doneUs / (float) duration)) * 0.95F);
                        } catch (NumberFormatException ignored) {
                            // "N/A" before the first frame
                        }
                    }
                }
            }
            // ffmpeg can exit with 0 and leave an empty file, e.g. when the start lies past the end.
            return process.waitFor() == 0 && output.isFile() && output.length() > 0;
        } catch (Exception e) {
            return false;
        }
    }
}
