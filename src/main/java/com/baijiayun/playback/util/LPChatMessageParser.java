/*
 * Keeps a lookup from expression keys to image urls and answers which url a chat message maps to.
 */
package com.baijiayun.playback.util;

import com.baijiayun.playback.bean.models.LPExpressionModel;

import java.util.HashMap;
import java.util.List;

/** Maps chat expression keys such as "[smile]" to their image urls. */
public class LPChatMessageParser {
    private final HashMap<String, String> hmEmojiServer = new HashMap<>();

    public HashMap<String, String> getHmEmojiServer() {
        return hmEmojiServer;
    }

    public void setExpressions(List<LPExpressionModel> expressions) {
        hmEmojiServer.clear();
        if (expressions == null) return;
        for (LPExpressionModel expression : expressions) {
            // Keys are stored wrapped in brackets, so "smile" becomes "[smile]"; a repeated key
            // keeps the last url.
            hmEmojiServer.put("[" + expression.key + "]", expression.url);
        }
    }

    public String getEmojiUrl(String content) {
        // Surrounding spaces are trimmed, so " [smile] " still matches; an unmatched string
        // returns null.
        return content == null ? null : hmEmojiServer.get(content.trim());
    }
}
