/*
 * Encodes a video frame as JPEG: it converts the frame to I420, repacks the planes into an NV21
 * byte array, and compresses that with YuvImage at the given quality.
 */
package org.dalsano.webrtc.sdk.util;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.baijiayun.VideoFrame;
import com.baijiayun.YuvHelper;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public class VideoFrameJpegEncoder {
    public static byte[] encodeJpeg(VideoFrame frame, int quality){
        VideoFrame.I420Buffer i420Buffer = frame.getBuffer().toI420();
        // The Y plane plus two chroma planes at half height, rounded up. A 640x480 frame with
        // strides 640, 320 and 320 needs 307200 + 76800 + 76800 = 460800 bytes.
        int length = i420Buffer.getStrideY() * i420Buffer.getHeight() + i420Buffer.getStrideU() * ((i420Buffer.getHeight() + 1) / 2) + i420Buffer.getStrideV() * ((i420Buffer.getHeight() + 1) / 2);
        ByteBuffer buf = ByteBuffer.allocateDirect(length);
        // U and V planes swapped so the NV12 output is laid out as NV21
        YuvHelper.I420ToNV12(i420Buffer.getDataY(),i420Buffer.getStrideY(),i420Buffer.getDataV(),i420Buffer.getStrideV(),
                i420Buffer.getDataU(), i420Buffer.getStrideU(),buf,i420Buffer.getWidth(),i420Buffer.getHeight());
        byte[] nv21Bits = new byte[length];
        buf.rewind();
        buf.get(nv21Bits);
        YuvImage yuvImage = new YuvImage(nv21Bits, ImageFormat.NV21, i420Buffer.getWidth(), i420Buffer.getHeight() ,null);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(length);
        yuvImage.compressToJpeg(new Rect(0, 0, i420Buffer.getWidth(), i420Buffer.getHeight()), quality, byteArrayOutputStream);
        // Releases the I420 buffer returned by toI420 once compression has finished.
        i420Buffer.release();
        return byteArrayOutputStream.toByteArray();
    }
}
