/*
 * Turns a JSON statistics string from native code into a tree of plain Java objects. The top-level
 * constructor parses the string once and hands each recognised section to a nested class that
 * reads its own keys. Statistics, QualityData and Transport receive already parsed JSONObject
 * values, while BandWidth, Bitrate, PacketLoss, Resolution and Quality receive a string that they
 * parse again. Every constructor prints and swallows JSONException, so a malformed or incomplete
 * section never throws to the caller but leaves the affected fields at their defaults. Absent
 * sections stay null, absent numbers stay 0, and all fields are public as well as writable through
 * setters.
 */
package org.dalsano.webrtc.sdk.config;

import com.baijiayun.CalledByNative;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Connection statistics report built from the JSON string handed over by native code.
 */
public class StatsReport {
    /**
     * Null unless the payload has a "statistics" key; it is read as a nested object rather than as
     * a string like the sections below.
     */
    public Statistics statistics;
    public BandWidth bandwidth;
    public Bitrate bitrate;
    public PacketLoss packetLoss;
    public Resolution resolution;
    public Quality quality;
    /**
     * Primitive int, so a missing "framerate" key and a frame rate of zero both read as 0.
     */
    public int framerate;
    /**
     * Both audio levels are boxed so that a missing key stays null; unboxing one without a null
     * check throws NullPointerException.
     */
    public Double avgAudioLevel;
    public Double audioLevel;
    /**
     * Null when the key is missing, and a zero-length array when the JSON array is empty.
     */
    public Transport[] transport;

    /**
     * Marked as called from native code, so its single String parameter is the entry point for the
     * native stats payload. One try block covers every section in the order written. A
     * JSONException from the outer parse or from fetching a section stops the rest, so sections
     * read earlier keep their values and later ones stay null or 0. For example, if reading
     * "quality" throws, statistics through resolution are set while framerate, both audio levels
     * and transport keep their defaults.
     */
    @CalledByNative
    public StatsReport(String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            // Each has() check makes its key optional; only an error while reading a key that is
            // present reaches the catch.
            if (jsonObject.has("statistics")) {
                // Statistics handles its own parse errors inside its constructor, so they cannot
                // abort the remaining sections. A "statistics" value that is not an object makes
                // getJSONObject throw here instead, which does end the whole report.
                statistics = new Statistics(jsonObject.getJSONObject("statistics"));
            }

            if (jsonObject.has("bandwidth")) {
                // The section is fetched with getString and parsed again by the nested
                // constructor. Failures in that second parse are caught there, while a failure of
                // getString here aborts every section after it.
                bandwidth = new BandWidth(jsonObject.getString("bandwidth"));
            }

            if (jsonObject.has("bitrate")) {
                bitrate = new Bitrate(jsonObject.getString("bitrate"));
            }

            if (jsonObject.has("packetLoss")) {
                packetLoss = new PacketLoss(jsonObject.getString("packetLoss"));
            }

            if (jsonObject.has("resolution")) {
                resolution = new Resolution(jsonObject.getString("resolution"));
            }

            if (jsonObject.has("quality")) {
                // Quality parses the string again and then passes its audio and video objects on
                // to QualityData as already parsed JSONObjects.
                quality = new Quality(jsonObject.getString("quality"));
            }

            if (jsonObject.has("framerate")) {
                // A value getInt cannot convert throws here and skips the audio levels and
                // transport that follow.
                framerate = jsonObject.getInt("framerate");
            }


            if (jsonObject.has("avgAudioLevel")) {
                // getDouble returns a primitive double that is autoboxed into the Double field.
                avgAudioLevel = jsonObject.getDouble("avgAudioLevel");
            }

            if (jsonObject.has("audioLevel")) {
                audioLevel = jsonObject.getDouble("audioLevel");
            }

            if (jsonObject.has("transport")) {
                // getJSONArray throws when the value is not an array, before transport is
                // assigned, so the field stays null.
                JSONArray jsonArray = jsonObject.getJSONArray("transport");
                // The array is assigned to the field before it is filled. If getJSONObject fails
                // at index i, the entries from i onward remain null. For three entries where the
                // second is not an object, transport has length 3 with only transport[0] set.
                transport = new Transport[jsonArray.length()];
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Transport catches its own field errors. A bad "rtt" in one entry therefore
                    // only leaves that entry's rtt at 0, and the loop continues with the next
                    // entry.
                    transport[i] = new Transport(jsonArray.getJSONObject(i));
                }
            }
        } catch (JSONException e) {
            // The exception is only printed, never rethrown, so callers can tell a partial report
            // from a complete one only by inspecting the fields.
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the payload had no "audioLevel" key.
     */
    public Double getAudioLevel() {
        return audioLevel;
    }

    public Double getAvgAudioLevel() {
        return avgAudioLevel;
    }

    public BandWidth getBandwidth() {
        return bandwidth;
    }

    public Bitrate getBitrate() {
        return bitrate;
    }

    public int getFramerate() {
        return framerate;
    }

    public PacketLoss getPacketLoss() {
        return packetLoss;
    }

    public Quality getQuality() {
        return quality;
    }

    public Resolution getResolution() {
        return resolution;
    }

    public Statistics getStatistics() {
        return statistics;
    }

    /**
     * Returns the field's own array rather than a copy, so changes made by the caller show up in
     * this report.
     */
    public Transport[] getTransport() {
        return transport;
    }

    /**
     * Setters only overwrite the public fields. They do no validation, and nothing else in the
     * report is recomputed from them.
     */
    public void setAudioLevel(Double audioLevel) {
        this.audioLevel = audioLevel;
    }

    public void setAvgAudioLevel(Double avgAudioLevel) {
        this.avgAudioLevel = avgAudioLevel;
    }

    public void setBandwidth(BandWidth bandwidth) {
        this.bandwidth = bandwidth;
    }

    public void setBitrate(Bitrate bitrate) {
        this.bitrate = bitrate;
    }

    public void setFramerate(int framerate) {
        this.framerate = framerate;
    }

    public void setPacketLoss(PacketLoss packetLoss) {
        this.packetLoss = packetLoss;
    }

    public void setQuality(Quality quality) {
        this.quality = quality;
    }

    public void setResolution(Resolution resolution) {
        this.resolution = resolution;
    }

    public void setStatistics(Statistics statistics) {
        this.statistics = statistics;
    }

    /**
     * Stores the caller's array reference itself, so later changes to that array are visible here.
     */
    public void setTransport(Transport[] transport) {
        this.transport = transport;
    }

    @Override
    public String toString() {
        // Some labels differ from the field names: transport is printed as transport_new and
        // statistics as statsStatistics, placed last. Arrays.toString prints "null" for a missing
        // transport array and each entry's own toString otherwise.
        return "VloudStatsReport{" +
                "bandwidth=" + bandwidth +
                ", bitrate=" + bitrate +
                ", packetLoss=" + packetLoss +
                ", resolution=" + resolution +
                ", quality=" + quality +
                ", framerate=" + framerate +
                ", avgAudioLevel=" + avgAudioLevel +
                ", audioLevel=" + audioLevel +
                ", transport_new=" + Arrays.toString(transport) +
                ", statsStatistics=" + statistics +
                '}';
    }

    /**
     * Upload and download figures, overall and split into audio and video, parsed from the string
     * the report fetched for "bandwidth".
     */
    public static class BandWidth {
        /**
         * All six start at 0, which is also what a failed or skipped read leaves behind.
         */
        public long upload = 0;
        public long download = 0;
        public long audioUpload = 0;
        public long audioDownload = 0;
        public long videoUpload = 0;
        public long videoDownload = 0;

        public BandWidth(String params) {
            try {
                // Invalid JSON text throws here and leaves all six fields at 0.
                JSONObject jsonObject = new JSONObject(params);
                if (jsonObject.has("upload")) {
                    // getInt returns an int that is widened into the long field, so parsed values
                    // are limited to the int range even though the setters accept any long.
                    upload = jsonObject.getInt("upload");
                }
                if (jsonObject.has("download")) {
                    download = jsonObject.getInt("download");
                }

                // Unlike the top-level keys, "audio" is required. getJSONObject throws when it is
                // absent, the catch ends parsing, and the video fields are never read. For
                // {"upload":5,"video":{"upload":7}} the result is upload 5 and every other field
                // 0, videoUpload included.
                JSONObject audioJsonObject = jsonObject.getJSONObject("audio");
                if (audioJsonObject.has("upload")) {
                    audioUpload = audioJsonObject.getInt("upload");
                }
                if (audioJsonObject.has("download")) {
                    audioDownload = audioJsonObject.getInt("download");
                }

                // Also required, and reached only after the audio object was read without error.
                JSONObject videoJsonObject = jsonObject.getJSONObject("video");
                if (videoJsonObject.has("upload")) {
                    videoUpload = videoJsonObject.getInt("upload");
                }
                if (videoJsonObject.has("download")) {
                    videoDownload = videoJsonObject.getInt("download");
                }

            } catch (JSONException e) {
                // Swallows the error after printing it, so the report still receives a BandWidth
                // instance.
                e.printStackTrace();
            }
        }

        public long getAudioDownload() {
            return audioDownload;
        }

        public long getAudioUpload() {
            return audioUpload;
        }

        public long getDownload() {
            return download;
        }

        public long getUpload() {
            return upload;
        }

        public long getVideoDownload() {
            return videoDownload;
        }

        public long getVideoUpload() {
            return videoUpload;
        }

        public void setAudioDownload(long audioDownload) {
            this.audioDownload = audioDownload;
        }

        public void setAudioUpload(long audioUpload) {
            this.audioUpload = audioUpload;
        }

        public void setDownload(long download) {
            this.download = download;
        }

        public void setUpload(long upload) {
            this.upload = upload;
        }

        public void setVideoDownload(long videoDownload) {
            this.videoDownload = videoDownload;
        }

        public void setVideoUpload(long videoUpload) {
            this.videoUpload = videoUpload;
        }

        @Override
        public String toString() {
            return "VldStatsBandWidth{" +
                    "upload=" + upload +
                    ", download=" + download +
                    ", audioUpload=" + audioUpload +
                    ", audioDownload=" + audioDownload +
                    ", videoUpload=" + videoUpload +
                    ", videoDownload=" + videoDownload +
                    '}';
        }
    }

    /**
     * Same layout and parsing rules as BandWidth, applied to the "bitrate" section; only the
     * toString labels differ, with snake_case names for the audio and video fields.
     */
    public static class Bitrate {
        public long upload = 0;
        public long download = 0;
        public long audioUpload = 0;
        public long audioDownload = 0;
        public long videoUpload = 0;
        public long videoDownload = 0;

        public Bitrate(String params) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                if (jsonObject.has("upload")) {
                    upload = jsonObject.getInt("upload");
                }
                if (jsonObject.has("download")) {
                    download = jsonObject.getInt("download");
                }

                // Required as in BandWidth: a missing "audio" object stops parsing and leaves
                // every audio and video field at 0.
                JSONObject audioJsonObject = jsonObject.getJSONObject("audio");
                if (audioJsonObject.has("upload")) {
                    audioUpload = audioJsonObject.getInt("upload");
                }
                if (audioJsonObject.has("download")) {
                    audioDownload = audioJsonObject.getInt("download");
                }

                JSONObject videoJsonObject = jsonObject.getJSONObject("video");
                if (videoJsonObject.has("upload")) {
                    videoUpload = videoJsonObject.getInt("upload");
                }
                if (videoJsonObject.has("download")) {
                    videoDownload = videoJsonObject.getInt("download");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public long getAudioDownload() {
            return audioDownload;
        }

        public long getAudioUpload() {
            return audioUpload;
        }

        public long getDownload() {
            return download;
        }

        public long getUpload() {
            return upload;
        }

        public long getVideoDownload() {
            return videoDownload;
        }

        public long getVideoUpload() {
            return videoUpload;
        }

        public void setAudioDownload(long audioDownload) {
            this.audioDownload = audioDownload;
        }

        public void setAudioUpload(long audioUpload) {
            this.audioUpload = audioUpload;
        }

        public void setDownload(long download) {
            this.download = download;
        }

        public void setUpload(long upload) {
            this.upload = upload;
        }

        public void setVideoDownload(long videoDownload) {
            this.videoDownload = videoDownload;
        }

        public void setVideoUpload(long videoUpload) {
            this.videoUpload = videoUpload;
        }

        @Override
        public String toString() {
            return "VldStatsBitrate{" +
                    "upload=" + upload +
                    ", download=" + download +
                    ", audio_upload=" + audioUpload +
                    ", audio_download=" + audioDownload +
                    ", video_upload=" + videoUpload +
                    ", video_download=" + videoDownload +
                    '}';
        }
    }

    /**
     * Loss figures made of a top-level total plus total, upload and download for audio and again
     * for video.
     */
    public static class PacketLoss {
        public long total = 0;
        public long audioTotal = 0;
        public long audioUpload = 0;
        public long audioDownload = 0;
        public long videoTotal = 0;
        public long videoUpload = 0;
        public long videoDownload = 0;

        public PacketLoss(String params) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                if (jsonObject.has("total")) {
                    // total is optional and read before the nested objects, so it keeps its value
                    // even when "audio" or "video" is missing.
                    total = jsonObject.getInt("total");
                }
                // Required: without an "audio" object the catch is reached and no audio or video
                // field is set.
                JSONObject audioJsonObject = jsonObject.getJSONObject("audio");
                if (audioJsonObject.has("total")) {
                    audioTotal = audioJsonObject.getInt("total");
                }
                if (audioJsonObject.has("upload")) {
                    audioUpload = audioJsonObject.getInt("upload");
                }
                if (audioJsonObject.has("download")) {
                    audioDownload = audioJsonObject.getInt("download");
                }

                // Required too, and read only after all three audio fields succeeded.
                JSONObject videoJsonObject = jsonObject.getJSONObject("video");
                if (videoJsonObject.has("total")) {
                    videoTotal = videoJsonObject.getInt("total");
                }
                if (videoJsonObject.has("upload")) {
                    videoUpload = videoJsonObject.getInt("upload");
                }
                if (videoJsonObject.has("download")) {
                    videoDownload = videoJsonObject.getInt("download");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public long getAudioDownload() {
            return audioDownload;
        }

        public long getAudioTotal() {
            return audioTotal;
        }

        public long getAudioUpload() {
            return audioUpload;
        }

        public long getTotal() {
            return total;
        }

        public long getVideoDownload() {
            return videoDownload;
        }

        public long getVideoTotal() {
            return videoTotal;
        }

        public long getVideoUpload() {
            return videoUpload;
        }

        public void setAudioDownload(long audioDownload) {
            this.audioDownload = audioDownload;
        }

        public void setAudioTotal(long audioTotal) {
            this.audioTotal = audioTotal;
        }

        public void setAudioUpload(long audioUpload) {
            this.audioUpload = audioUpload;
        }

        public void setTotal(long total) {
            this.total = total;
        }

        public void setVideoDownload(long videoDownload) {
            this.videoDownload = videoDownload;
        }

        public void setVideoTotal(long videoTotal) {
            this.videoTotal = videoTotal;
        }

        public void setVideoUpload(long videoUpload) {
            this.videoUpload = videoUpload;
        }

        @Override
        public String toString() {
            return "VldStatsPacketLoss{" +
                    "total=" + total +
                    ", audioTotal=" + audioTotal +
                    ", audioUpload=" + audioUpload +
                    ", audioDownload=" + audioDownload +
                    ", videoTotal=" + videoTotal +
                    ", videoUpload=" + videoUpload +
                    ", videoDownload=" + videoDownload +
                    '}';
        }
    }

    /**
     * Width and height, each optional and 0 when absent, so 0 by 0 means either no data or a
     * failed parse.
     */
    public static class Resolution {
        public int width = 0;
        public int height = 0;

        public Resolution(String params) {
            try {
                // Parses the string handed over by the report; a parse failure keeps both
                // dimensions at 0.
                JSONObject jsonObject = new JSONObject(params);
                if (jsonObject.has("width")) {
                    width = jsonObject.getInt("width");
                }
                if (jsonObject.has("height")) {
                    height = jsonObject.getInt("height");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        @Override
        public String toString() {
            return "VldStatsResolution{" +
                    "width=" + width +
                    ", height=" + height +
                    '}';
        }
    }

    /**
     * Holds one QualityData per media kind; either may be null when its key is absent or when
     * parsing stops early.
     */
    public static class Quality {
        public QualityData audio;
        public QualityData video;

        public Quality(String params) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                if (jsonObject.has("audio")) {
                    // Audio is read before video, so an error fetching audio also leaves video
                    // null.
                    audio = new QualityData(jsonObject.getJSONObject("audio"));
                }

                if (jsonObject.has("video")) {
                    video = new QualityData(jsonObject.getJSONObject("video"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public QualityData getAudio() {
            return audio;
        }

        public QualityData getVideo() {
            return video;
        }

        public void setAudio(QualityData audio) {
            this.audio = audio;
        }

        public void setVideo(QualityData video) {
            this.video = video;
        }

        @Override
        public String toString() {
            return "VldStatsQuality{" +
                    "audio=" + audio +
                    ", video=" + video +
                    '}';
        }
    }

    /**
     * Codec and counters for one media kind, read from an already parsed JSONObject, so there is
     * no text-parsing step here.
     */
    public static class QualityData {
        /**
         * Null when the key is absent; the numeric fields default to 0.
         */
        public String codec;
        public long ssrc = 0;
        public int nacks = 0;
        public int plis = 0;
        public int firs = 0;
        public int delay = 0;
        public long jitter = 0;

        /**
         * Keys are read in the order written inside one try, so a bad value stops everything after
         * it. If "plis" cannot be read as an int, codec, ssrc and nacks are set while plis, firs,
         * delay and jitter stay 0.
         */
        public QualityData(JSONObject jsonObject) {
            try {
                if (jsonObject.has("codec")) {
                    codec = jsonObject.getString("codec");
                }

                if (jsonObject.has("ssrc")) {
                    // ssrc is the only field in this class read with getLong, so it keeps the full
                    // long width.
                    ssrc = jsonObject.getLong("ssrc");
                }

                if (jsonObject.has("nacks")) {
                    nacks = jsonObject.getInt("nacks");
                }

                if (jsonObject.has("plis")) {
                    plis = jsonObject.getInt("plis");
                }

                if (jsonObject.has("firs")) {
                    firs = jsonObject.getInt("firs");
                }

                if (jsonObject.has("delay")) {
                    delay = jsonObject.getInt("delay");
                }

                if (jsonObject.has("jitter")) {
                    // jitter is a long field but is read with getInt, so parsed values stay within
                    // the int range.
                    jitter = jsonObject.getInt("jitter");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public String getCodec() {
            return codec;
        }

        public int getDelay() {
            return delay;
        }

        public int getFirs() {
            return firs;
        }

        public long getJitter() {
            return jitter;
        }

        public int getNacks() {
            return nacks;
        }

        public int getPlis() {
            return plis;
        }

        public long getSsrc() {
            return ssrc;
        }

        public void setCodec(String codec) {
            this.codec = codec;
        }

        public void setDelay(int delay) {
            this.delay = delay;
        }

        public void setFirs(int firs) {
            this.firs = firs;
        }

        public void setJitter(long jitter) {
            this.jitter = jitter;
        }

        public void setNacks(int nacks) {
            this.nacks = nacks;
        }

        public void setPlis(int plis) {
            this.plis = plis;
        }

        public void setSsrc(long ssrc) {
            this.ssrc = ssrc;
        }

        @Override
        public String toString() {
            // codec is wrapped in quotes, so a missing codec prints as 'null'.
            return "VldStatsQualityData{" +
                    "codec='" + codec + '\'' +
                    ", ssrc=" + ssrc +
                    ", nacks=" + nacks +
                    ", plis=" + plis +
                    ", firs=" + firs +
                    ", delay=" + delay +
                    ", jitter=" + jitter +
                    '}';
        }
    }

    /**
     * One transport entry: the strings ip, type, localIp, the two candidate types and networkType,
     * plus a numeric rtt, read from an already parsed JSONObject.
     */
    public static class Transport {
        /**
         * Each string field is null when its key is absent.
         */
        public String ip;
        public String type;
        public String localIp;
        public String localCandidateType;
        public String remoteCandidateType;
        public String networkType;
        public long rtt = 0;

        /**
         * Keys are read in the order written inside one try. An error at one key leaves that key
         * and every later one at its default, while earlier keys keep their values.
         */
        public Transport(JSONObject jsonObject) {
            try {
                if (jsonObject.has("ip")) {
                    ip = jsonObject.getString("ip");
                }

                if (jsonObject.has("type")) {
                    type = jsonObject.getString("type");
                }

                if (jsonObject.has("localIp")) {
                    localIp = jsonObject.getString("localIp");
                }

                if (jsonObject.has("localCandidateType")) {
                    localCandidateType = jsonObject.getString("localCandidateType");
                }

                if (jsonObject.has("remoteCandidateType")) {
                    remoteCandidateType = jsonObject.getString("remoteCandidateType");
                }

                if (jsonObject.has("networkType")) {
                    networkType = jsonObject.getString("networkType");
                }

                if (jsonObject.has("rtt")) {
                    // Read with getInt into a long, so rtt stays within the int range.
                    rtt = jsonObject.getInt("rtt");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public String getIp() {
            return ip;
        }

        public String getLocalCandidateType() {
            return localCandidateType;
        }

        public String getLocalIp() {
            return localIp;
        }

        public String getNetworkType() {
            return networkType;
        }

        public long getRtt() {
            return rtt;
        }

        public String getRemoteCandidateType() {
            return remoteCandidateType;
        }

        public String getType() {
            return type;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setLocalCandidateType(String localCandidateType) {
            this.localCandidateType = localCandidateType;
        }

        public void setLocalIp(String localIp) {
            this.localIp = localIp;
        }

        public void setNetworkType(String networkType) {
            this.networkType = networkType;
        }

        public void setRtt(long rtt) {
            this.rtt = rtt;
        }

        public void setRemoteCandidateType(String remoteCandidateType) {
            this.remoteCandidateType = remoteCandidateType;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            // Prints rtt under the label RTT and localIp as localIP.
            return "VldStatsNewTransport{" +
                    "ip='" + ip + '\'' +
                    ", type='" + type + '\'' +
                    ", localIP='" + localIp + '\'' +
                    ", localCandidateType='" + localCandidateType + '\'' +
                    ", remoteCandidateType='" + remoteCandidateType + '\'' +
                    ", networkType='" + networkType + '\'' +
                    ", RTT=" + rtt +
                    '}';
        }
    }

    /**
     * Byte and packet counters for audio and video. Unlike the other sections its fields are
     * private, so they are read and changed only through the getters and setters.
     */
    public static class Statistics {
        /**
         * These fields have no initializers; Java defaults them to 0, which is what remains when a
         * key or an object is missing.
         */
        private long audioBytesReceived;
        private long audioBytesSent;
        private long audioPacketsReceived;
        private long audioPacketsSent;
        private long videoBytesReceived;
        private long videoBytesSent;
        private long videoPacketsReceived;
        private long videoPacketsSent;

        /**
         * Receives the parsed "statistics" object directly from the report.
         */
        public Statistics(JSONObject jsonObject) {
            try {
                // Required: with no "audio" object the catch ends parsing and all eight counters
                // stay 0, the video ones included.
                JSONObject audioJsonObject = jsonObject.getJSONObject("audio");

                if (audioJsonObject.has("bytesReceived")) {
                    // Read with getLong, unlike the int reads in most other sections, so counts
                    // beyond the int range keep their full value.
                    audioBytesReceived = audioJsonObject.getLong("bytesReceived");
                }

                if (audioJsonObject.has("bytesSent")) {
                    audioBytesSent = audioJsonObject.getLong("bytesSent");
                }

                if (audioJsonObject.has("packetsReceived")) {
                    audioPacketsReceived = audioJsonObject.getLong("packetsReceived");
                }

                if (audioJsonObject.has("packetsSent")) {
                    audioPacketsSent = audioJsonObject.getLong("packetsSent");
                }

                // Read only after the four audio counters, so a missing "video" object leaves the
                // audio counters set and the video ones at 0.
                JSONObject videoJsonObject = jsonObject.getJSONObject("video");

                if (videoJsonObject.has("bytesReceived")) {
                    videoBytesReceived = videoJsonObject.getLong("bytesReceived");
                }

                if (videoJsonObject.has("bytesSent")) {
                    videoBytesSent = videoJsonObject.getLong("bytesSent");
                }

                if (videoJsonObject.has("packetsReceived")) {
                    videoPacketsReceived = videoJsonObject.getLong("packetsReceived");
                }

                if (videoJsonObject.has("packetsSent")) {
                    videoPacketsSent = videoJsonObject.getLong("packetsSent");
                }
            } catch (JSONException e) {
                // Printed and swallowed, so the report still holds a Statistics object even when
                // nothing could be read.
                e.printStackTrace();
            }
        }

        public long getAudioBytesReceived() {
            return audioBytesReceived;
        }

        public long getAudioBytesSent() {
            return audioBytesSent;
        }

        public long getAudioPacketsReceived() {
            return audioPacketsReceived;
        }

        public long getAudioPacketsSent() {
            return audioPacketsSent;
        }

        public long getVideoBytesReceived() {
            return videoBytesReceived;
        }

        public long getVideoBytesSent() {
            return videoBytesSent;
        }

        public long getVideoPacketsReceived() {
            return videoPacketsReceived;
        }

        public long getVideoPacketsSent() {
            return videoPacketsSent;
        }

        public void setAudioBytesReceived(long audioBytesReceived) {
            this.audioBytesReceived = audioBytesReceived;
        }

        public void setAudioBytesSent(long audioBytesSent) {
            this.audioBytesSent = audioBytesSent;
        }

        public void setAudioPacketsReceived(long audioPacketsReceived) {
            this.audioPacketsReceived = audioPacketsReceived;
        }

        public void setAudioPacketsSent(long audioPacketsSent) {
            this.audioPacketsSent = audioPacketsSent;
        }

        public void setVideoBytesReceived(long videoBytesReceived) {
            this.videoBytesReceived = videoBytesReceived;
        }

        public void setVideoBytesSent(long videoBytesSent) {
            this.videoBytesSent = videoBytesSent;
        }

        public void setVideoPacketsReceived(long videoPacketsReceived) {
            this.videoPacketsReceived = videoPacketsReceived;
        }

        public void setVideoPacketsSent(long videoPacketsSent) {
            this.videoPacketsSent = videoPacketsSent;
        }

        @Override
        public String toString() {
            return "VldStatsStatistics{" +
                    "audioBytesReceived=" + audioBytesReceived +
                    ", audioBytesSent=" + audioBytesSent +
                    ", audioPacketsReceived=" + audioPacketsReceived +
                    ", audioPacketsSent=" + audioPacketsSent +
                    ", videoBytesReceived=" + videoBytesReceived +
                    ", videoBytesSent=" + videoBytesSent +
                    ", videoPacketsReceived=" + videoPacketsReceived +
                    ", videoPacketsSent=" + videoPacketsSent +
                    '}';
        }
    }
}
