/*
 * Describes one segment file of signal records by its first and last offset_timestamp, its file, a
 * loaded flag and a url. readOffsets scans the file's JSON array, setting startOffset from the
 * first record and endOffset from the last. SegmentIndex relies on endOffset and loaded to pick a
 * segment.
 */
package app.signal.file;

import com.baijiayun.playback.util.PBJsonUtils;

import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class SignalSegment {
    public int startOffset;
    public int endOffset;
    public File file;
    public boolean loaded;
    public String url;

    /**
     * startOffset -1 marks it as unset, so readOffsets takes the first record's offset.
     */
    public SignalSegment() {
        this.startOffset = -1;
    }

    /**
     * Each record overwrites endOffset, so it ends as the last record's offset. IO errors are
     * printed and leave whatever offsets were read, and the reader is closed in finally when it
     * was created.
     */
    public void readOffsets() {
        com.google.gson.stream.JsonReader jsonReader = null;
        try {
            jsonReader = PBJsonUtils.gson.newJsonReader(new FileReader(file));
            jsonReader.beginArray();
            while (jsonReader.hasNext()) {
                JsonElement record = TypeAdapters.JSON_ELEMENT.read(jsonReader);
                int offsetTimestamp = ((JsonObject) record).get("offset_timestamp").getAsInt();
                this.endOffset = offsetTimestamp;
                if(this.startOffset<=-1){
                    this.startOffset = offsetTimestamp;
                }
            }
            jsonReader.endArray();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if(jsonReader!=null){
                try {
                    jsonReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public SignalSegment(int startOffset, int endOffset, File file) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.file = file;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
