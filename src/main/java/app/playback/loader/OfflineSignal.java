/*
 * Turns a packed playback signal file into a PBRoomData that points at local files. load either
 * reuses a folder unpacked earlier or unpacks the file into outDir and keeps the resulting names
 * in entries. It then picks out the all, command and expression files, the numbered chat files and
 * the png/jpg images by name suffix, and sends either the result or an LPError through the
 * emitter. findFile and collectChatFiles read entries and outDir, so they work only after load has
 * set them.
 */
package app.playback.loader;

import android.text.TextUtils;

import app.playback.report.ErrorReporter;

import com.baijiayun.playback.bean.PBRoomData;
import com.baijiayun.playback.context.LPError;
import com.baijiayun.playback.mocklive.PBRoomImpl;
import com.baijiayun.playback.util.FileUtils;

import io.reactivex.ObservableEmitter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import p.a.a.b.c.q.a_2;
import p.a.a.b.c.q.b;
import p.a.a.b.g.o_2;

public class OfflineSignal {
    public File signalFile; // 信令包
    public File outDir; // 解压信令包的目标文件夹
    /**
     * Holds paths relative to outDir, either listed from disk or returned by unpacking, and is
     * null when unpacking failed.
     */
    public List<String> entries;
    public PBRoomImpl.OfflineEntry offlineEntry;
    public long roomId;

    public OfflineSignal(String signalFilePath, File outDirParent, long roomId) {
        signalFile = new File(signalFilePath);
        // This constructor uses the parent itself as outDir and leaves offlineEntry null, so load
        // records no signalSize.
        outDir = outDirParent;
        this.roomId = roomId;

        ErrorReporter.getInstance().logError("signalFilePath:" + signalFilePath + ", outDir:" + outDir.getAbsolutePath());
    }


    /**
     * 解压目录名由roomId、subRoomId（大于0时）和sessionId（大于0时）拼接而成
     */
    public OfflineSignal(String signalFilePath, File outDirParentDir, long roomId, long subRoomId, int sessionId,
                  PBRoomImpl.OfflineEntry offlineEntry) {

        signalFile = new File(signalFilePath);
        String name = String.valueOf(roomId);
        if (subRoomId > 0) {
            name = name + "_" + subRoomId;
        }
        if (sessionId > 0) {
            name = name + "_" + sessionId;
        }

        // Example: roomId 100, subRoomId 0 and sessionId 3 give the folder name "100_3", and with
        // subRoomId 7 the name is "100_7_3".
        outDir = new File(outDirParentDir, name);
        this.roomId = roomId;

        this.offlineEntry = offlineEntry;

        ErrorReporter.getInstance().logError("signalFilePath:" + signalFilePath + ", outDir:" + outDir.getAbsolutePath());
    }

    public void load(ObservableEmitter<? super PBRoomData> emitter) {
        // 解压数据文件到outDir
        boolean isSignalDirExist = false;
        // A folder counts as already unpacked only if both outDir and its roomId subfolder hold
        // files; when the subfolder is empty or missing, load unpacks again.
        if (outDir.exists() && outDir.listFiles().length > 0) {
            File dir = new File(outDir, String.valueOf(roomId));
            if (dir.exists() && dir.listFiles().length > 0) {
                isSignalDirExist = true;
            }
        }

        if (isSignalDirExist) {
            // outDir moves into the roomId subfolder, so every later new File(outDir, entry) and
            // the size measurement resolve there. File.list returns only that folder's direct
            // children, as bare names.
            outDir = new File(outDir, String.valueOf(roomId));
            //文件夹存在，直接读取文件列表
            entries = new ArrayList<>(Arrays.asList(outDir.list()));
            ErrorReporter.getInstance().logError("isSignalDirExist true。 mOutDir.size=" + outDir.list().length);
        } else {
            //如果没有解压后的回放数据包，就去解压缩数据包
            try {
                entries = unpackSignal(signalFile, outDir.getAbsolutePath());
            } catch (IOException e) {
                ErrorReporter.getInstance().logInfo("unTar error:" + e.getMessage());
                e.printStackTrace();
                // A failed unpack, including an entry rejected by the target-folder check, leaves
                // entries null, and load then ends with the LPError below.
                entries = null;
            }
        }

        if (offlineEntry != null) {
            // The size is measured before the empty check, so signalSize is set even when load
            // goes on to emit an error.
            offlineEntry.signalSize = FileUtils.sizeOfDirectory(outDir);
        }

        // 解析文件列表 将回放数据包中的文件解析到PBRoomData
        PBRoomData pbRoomData = new PBRoomData();
        //创建回放信号实体
        pbRoomData.signal = new PBRoomData.PBSignal();
        //创建表情json实体
        pbRoomData.signal.expression = new PBRoomData.FileUrl();
        //创建表情文件夹实体
        pbRoomData.signal.expressionDir = new PBRoomData.FileUrl();
        //获取所有聊天消息数据分片文件
        File[] chatFiles = entries == null ? new File[0] : collectChatFiles();
        //将聊天消息数据分片文件保存到回放信号实体中
        if (chatFiles.length > 0) {
            // chat stays null when no chat files are found; otherwise element i points at
            // chat_i.json under outDir.
            pbRoomData.signal.chat = new PBRoomData.FileUrl[chatFiles.length];
            for (int i = 0; i < pbRoomData.signal.chat.length; i++) {
                pbRoomData.signal.chat[i] = new PBRoomData.FileUrl();
                pbRoomData.signal.chat[i].localFile = chatFiles[i];
                pbRoomData.signal.chat[i].name = "chat_" + i + ".json";
            }
        }
        //创建ppt文件表
        pbRoomData.pptFiles = new HashMap<>();
        // On this path onError is emitted and onNext is not, and the partly built PBRoomData is
        // dropped.
        if (entries == null || entries.size() == 0) {
            ErrorReporter.getInstance().logInfo("数据文件解压失败，请检查文件完整性");
            emitter.onError(new LPError(1, "数据文件解压失败，请检查文件完整性"));
            return;
        }
        //在entries中查找以all.json结尾的回放信号文件
        String allJsonFilePath = findFile("all.json");
        if (!TextUtils.isEmpty(allJsonFilePath)) {
            pbRoomData.signal.all = new PBRoomData.FileUrl();
            //将回放互动数据文件保存到回放信号实体中
            pbRoomData.signal.all.localFile = new File(outDir, allJsonFilePath);
        }
        String commandJsonFilePath = findFile("command.json");
        if (!TextUtils.isEmpty(commandJsonFilePath)) {
            pbRoomData.signal.command = new PBRoomData.FileUrl();
            //将command数据文件保存到回放信号实体中
            pbRoomData.signal.command.localFile = new File(outDir, commandJsonFilePath);
        }
        String expressionJsonFilePath = findFile("expression.json");
        if (TextUtils.isEmpty(expressionJsonFilePath)) {
            pbRoomData.signal.expression.localFile = null;
        } else {
            //将表情数据文件保存到回放信号实体中
            pbRoomData.signal.expression.localFile = new File(outDir, expressionJsonFilePath);
        }
        // After unpacking, the suffix ends in File.separator, so only a name ending in
        // "expression" plus the separator matches. A reused folder is listed by File.list with no
        // trailing separators, so the plain suffix is used there.
        String expressionDirPath = findFile("expression" + (isSignalDirExist ? "" : File.separator));
        if (!TextUtils.isEmpty(expressionDirPath)) {
            pbRoomData.signal.expressionDir.localFile = new File(outDir, expressionDirPath);
        } else {
            pbRoomData.signal.expressionDir.localFile = null;
        }
        //遍历entries中以png或jpg结尾且不属于表情的文件
        for (String item : entries) {
            // The map key is the bare file name, so of two images with the same name in different
            // subfolders only the later one is kept. Any path that contains "expression" is
            // skipped.
            if ((item.endsWith(".png") || item.endsWith(".jpg")) && !item.contains("expression")) {
                File localFile = new File(outDir, item);
                pbRoomData.pptFiles.put(localFile.getName(), localFile.getAbsolutePath());
            }
        }
        //发送解析结果
        emitter.onNext(pbRoomData);
    }

    /**
     * Returns the first entry, in entries order, whose name ends with the suffix, or "" when none
     * does; callers test the result with TextUtils.isEmpty.
     */
    public final String findFile(String endWith) {

        for (String name :
                entries) {
            if (name.endsWith(endWith)) {
                return name;
            }
        }
        return "";
    }

    /**
     * Finds the largest n among entries named chat_n.json and builds paths for chat_0 through
     * chat_n in the folder of the first chat entry seen, whether or not each index was listed.
     * Example: the entries "a/chat_0.json" and "a/chat_2.json" give n = 2 and the paths
     * outDir/a/chat_0.json, chat_1.json and chat_2.json. With no chat entries count stays -1 and
     * the array is empty. A name such as chat_x.json makes parseInt throw NumberFormatException.
     */
    public final File[] collectChatFiles() {
        String firstChatFile = "";
        int count = -1;
        for (String file : entries) {
            if (file.endsWith(".json")) {
                String[] frag = file.split(File.separator);
                if (frag.length > 0 && frag[frag.length - 1].startsWith("chat_")) {
                    String fragName = frag[frag.length - 1];
                    // substring(5) drops the five-character "chat_" prefix, and element 0 of the
                    // split keeps the number, so "12.json" gives "12".
                    fragName = fragName.substring(5);
                    String fragNum = fragName.split(".json")[0];
                    int orderNum = Integer.parseInt(fragNum);
                    if (TextUtils.isEmpty(firstChatFile)) {
                        firstChatFile = file;
                    }
                    count = Math.max(count, orderNum);
                }
            }
        }
        // 按第一个chat文件所在目录拼出所有分片文件的路径
        String[] frag = firstChatFile.split(File.separator);
        StringBuilder front = new StringBuilder();
        for (int i = 0; i < frag.length - 1; i++) {
            front.append(File.separator).append(frag[i]);
        }
        // When the first chat entry has no folder part, the prefix is just the separator and the
        // files sit directly under outDir.
        front.append(File.separator);
        File[] chatFiles = new File[count + 1];
        for (int i = 0; i < chatFiles.length; i++) {
            chatFiles[i] = new File(outDir, front.toString() + "chat_" + i + ".json");
        }
        return chatFiles;
    }

    /**
     * Writes each entry under outDir, creating folders as needed, and returns the entry names in
     * the order they are met, directories included. Any entry whose canonical path falls outside
     * outDir stops the whole unpack with an IOException, and files already written stay on disk.
     */
    public static List<String> unpackSignal(File signalFile, String outDir) throws IOException {
        FileInputStream fin = new FileInputStream(signalFile);
        try {
            b tarIn = new b(new p.a.a.b.e.k.a_2(fin));

            a_2 tarEntry = tarIn.p();

            List<String> entries = new ArrayList<>();
            String basePath = new File(outDir).getCanonicalPath();
            // The trailing separator keeps a sibling folder such as /data/out2 from passing as
            // inside /data/out.
            String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            while (tarEntry != null) {// create a file with the same name as the tarEntry
                String destPath = outDir + File.separator + tarEntry.getName();

                File dest = new File(destPath);
                String destCanonical = dest.getCanonicalPath();
                // Canonical paths resolve ".." and symbolic links, so a name like ../x is
                // rejected, while a path equal to the target folder itself is accepted.
                if (!destCanonical.equals(basePath) && !destCanonical.startsWith(basePrefix)) {
                    throw new IOException("entry is outside of the target dir: " + tarEntry.getName());
                }

                if (tarEntry.isDirectory()) {
                    if (!dest.isDirectory() && !dest.mkdirs()) {
                        throw new IOException("failed to create directory " + dest);
                    }
                    entries.add(tarEntry.getName());
                } else {
                    File dir = dest.getParentFile();
                    if (!dir.isDirectory() && !dir.mkdirs()) {
                        throw new IOException("failed to create directory " + dir);
                    }

                    FileOutputStream fout = new FileOutputStream(dest);
                    try {
                        o_2.b(tarIn, fout);
                    } finally {
                        // Closing in finally releases the output file even when the copy step
                        // throws.
                        fout.close();
                    }
                    entries.add(tarEntry.getName());
                }

                tarEntry = tarIn.p();
            }
            return entries;
        } finally {
            fin.close();
        }
    }
}
