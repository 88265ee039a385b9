// Stand-in for com.media.ffmpeg.FFMpegCmd, the app's native FFmpeg binding (no registry serves it):
// runs Debian's ffmpeg binary (/usr/bin/ffmpeg, package `ffmpeg`) with the same arguments.
package com.media.ffmpeg;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FFMpegCmd {
    public static String binary = "/usr/bin/ffmpeg";

    private FFMpegCmd() {}

    /** Runs argv (argv[0] is the program name, as in ffmpeg's main); returns ffmpeg's exit code. */
    public static int exec(int argc, String[] argv) {
        List<String> cmd = new ArrayList<>();
        cmd.add(binary);
        cmd.add("-y");
        cmd.add("-nostdin");
        cmd.addAll(Arrays.asList(argv).subList(1, argv.length));
        try {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.to(new File(System.getProperty("java.io.tmpdir"), "ffmpeg.log")))
                    .start();
            return p.waitFor();
        } catch (Exception e) {
            return -1;
        }
    }
}
