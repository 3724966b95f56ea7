package app.subtitle.webvtt;

import android.text.TextUtils;

import app.subtitle.engine.WebvttParseException;

import com.baijiayun.videoplayer.log.BJLog;
import com.baijiayun.videoplayer.subtitle.Subtitle;
import com.baijiayun.videoplayer.subtitle.SubtitleDecoder;
import com.baijiayun.videoplayer.subtitle.webvtt.WebvttCssStyle;
import com.baijiayun.videoplayer.subtitle.webvtt.WebvttCue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class WebvttSubtitleDecoder implements SubtitleDecoder {

    public final WebvttCueParser cueParser;

    public final WebvttCue.Builder cueBuilder;

    public final List<WebvttCssStyle> styles;

    public WebvttSubtitleDecoder() {
        cueParser = new WebvttCueParser();
        cueBuilder = new WebvttCue.Builder();
        styles = new ArrayList<>();
    }

    @Override
    public Subtitle decode(InputStream is) throws IOException {
        BJLog.d("webvtt decode start");
        InputStreamReader reader = new InputStreamReader(is);
        BufferedReader webvttData = new BufferedReader(reader);
        String signatureLine = webvttData.readLine();
        WebvttUtil.validateHeader(signatureLine);
        String line;
        while (!TextUtils.isEmpty(line = webvttData.readLine())) {
            BJLog.d("webvtt skip " + line);
        }
        ArrayList<WebvttCue> subtitles = new ArrayList<>();
        line = webvttData.readLine();
        while (line != null) {
            if ("STYLE".equals(line)) {
                if (!subtitles.isEmpty()) {
                    throw new WebvttParseException(
                            "A style block was found after the first cue.");
                }
            } else if (line.startsWith("NOTE")) {
                skipBlock(webvttData);
            } else if (cueParser.parseCue(line, webvttData, cueBuilder, styles)) {
                subtitles.add(cueBuilder.a());
                cueBuilder.b();
            }
            line = webvttData.readLine();
        }
        BJLog.d("webvtt decode end");
        return new WebvttSubtitle(subtitles);
    }

    // Reads lines up to and including the next empty line.
    public static void skipBlock(BufferedReader reader) throws IOException {
        while (!TextUtils.isEmpty(reader.readLine())) {
        }
    }
}
