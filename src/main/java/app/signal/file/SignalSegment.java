package app.signal.file;

import com.baijiayun.playback.util.PBJsonUtils;

import g.g.d.a0.p.n_2;
import g.g.d.l_2;
import g.g.d.o_2;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class SignalSegment {
    public int startOffset;
    public int endOffset;
    public File file;
    public boolean loaded;
    public String label;

    public SignalSegment() {
    }

    public void readOffsets() {
        g.g.d.c0.a_2 jsonReader = null;
        try {
            jsonReader = PBJsonUtils.gson.v(new FileReader(file));
            jsonReader.a();
            while (jsonReader.m()) {
                l_2 record = n_2.X.e(jsonReader);
                int offsetTimestamp = ((o_2) record).H("offset_timestamp").m();
                this.endOffset = offsetTimestamp;
                if(this.startOffset<-1){
                    this.startOffset = offsetTimestamp;
                }
            }
            jsonReader.g();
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
