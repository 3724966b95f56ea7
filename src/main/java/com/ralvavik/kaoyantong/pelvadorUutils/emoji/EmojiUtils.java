/*
 * Replaces bracketed emoji codes in chat text with emoji characters from a fixed table and returns
 * the result as a SpannableString. getEmojiText scans the text with one regular expression and
 * looks each match up in the table; codes not in the table are left as written.
 */
package com.ralvavik.kaoyantong.pelvadorUutils.emoji;

import android.content.Context;
import android.text.SpannableString;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 聊天表情：把 [微笑] 这类表情码换成对应的表情字符
 */
public class EmojiUtils {
    /**
     * Matches "[" then one to four characters that are not brackets, then "]": "[微笑]" and "[OK]"
     * match, "[abcde]" does not, and in "[[强]" only "[强]" matches.
     */
    private static final Pattern CODE = Pattern.compile("\\[[^\\[\\]]{1,4}\\]");
    /**
     * Filled once in the static block; the insertion order is kept but lookups do not depend on
     * it.
     */
    private static final Map<String, String> EMOJI = new LinkedHashMap<>();

    static {
        EMOJI.put("[强]", "\uD83D\uDC4D");
        EMOJI.put("[弱]", "\uD83D\uDC4E");
        EMOJI.put("[微笑]", "\uD83D\uDE42");
        EMOJI.put("[大笑]", "\uD83D\uDE04");
        EMOJI.put("[哈哈]", "\uD83D\uDE02");
        EMOJI.put("[害羞]", "\uD83D\uDE0A");
        EMOJI.put("[流泪]", "\uD83D\uDE22");
        EMOJI.put("[大哭]", "\uD83D\uDE2D");
        EMOJI.put("[惊讶]", "\uD83D\uDE2E");
        EMOJI.put("[疑问]", "\u2753");
        EMOJI.put("[鼓掌]", "\uD83D\uDC4F");
        EMOJI.put("[握手]", "\uD83E\uDD1D");
        EMOJI.put("[胜利]", "\u270C\uFE0F");
        EMOJI.put("[OK]", "\uD83D\uDC4C");
        EMOJI.put("[玫瑰]", "\uD83C\uDF39");
        EMOJI.put("[爱心]", "\u2764\uFE0F");
        EMOJI.put("[心碎]", "\uD83D\uDC94");
        EMOJI.put("[礼物]", "\uD83C\uDF81");
        EMOJI.put("[太阳]", "\u2600\uFE0F");
        EMOJI.put("[月亮]", "\uD83C\uDF19");
    }

    /**
     * Null text gives an empty result instead of an exception.
     */
    public static SpannableString getEmojiText(Context context, String text) {
        if (text == null) return new SpannableString("");
        StringBuffer out = new StringBuffer();
        Matcher matcher = CODE.matcher(text);
        while (matcher.find()) {
            String emoji = EMOJI.get(matcher.group());
            // quoteReplacement stops "$" or "\" in the inserted text from being read as group
            // references.
            matcher.appendReplacement(out, Matcher.quoteReplacement(emoji == null ? matcher.group() : emoji));
        }
        // Copies the text after the last match; without it the tail of the message would be lost.
        matcher.appendTail(out);
        return new SpannableString(out.toString());
    }
}
